/*
 * Shows a four-column grid of countries loaded from the network and opens a country's list screen
 * when one is tapped. initView363 builds the adapter and the grid, then starts the request; the
 * callback moves to the UI thread and adds the returned countries to the adapter. Ads are enabled
 * so that onResume can show one in the top layout.
 */
package com.landeria.ditu.UI363.activity363;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.CountryItemBinder;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.landeria.ditu.R;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.ActivityCityClassess363Binding;
import com.landeria.ditu.net.NetManagerInteface;
import com.landeria.ditu.net.NetRequest1Manager;
import com.landeria.ditu.net.common.vo.CountryVO;
import com.landeria.ditu.view.SpacesItemDecoration;

import java.util.List;

/**
 * @class describe 街景 -国家类别选择
 */
public class CityClassesActivity363 extends BaseActivity363<ActivityCityClassess363Binding> {

    private BaseBinderAdapter adapter;

    //国家列表
    private void requestCountries() {
        NetRequest1Manager.getCouListNet(new StreetMessageEvent.CountryListMessageEvent(), new NetManagerInteface() {
            @Override
            public void netBack(final BaseMessageEvent messageEvent) {
                // The network callback is not assumed to arrive on the main thread, so adapter
                // changes are posted to it.
                runOnUiThread(()-> addCountries(messageEvent));
            }
        });
    }

    private void addCountries(BaseMessageEvent messageEvent){
        // A null event or an empty list leaves the grid as it is; otherwise items are added with
        // addData on top of whatever the adapter already holds.
        StreetMessageEvent.CountryListMessageEvent event = (StreetMessageEvent.CountryListMessageEvent) messageEvent;
        if (event != null) {
            List<CountryVO> list = event.response.getData();
            if (list != null && list.size() > 0){
                adapter.addData(list);

            }
        }
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public void initView363() {
        super.initView363();
        setTitle("国家类别");
        GridLayoutManager layoutManager =new GridLayoutManager(this,4);
        adapter = new BaseBinderAdapter();
        adapter.addItemBinder(CountryVO.class, new CountryItemBinder(new CountryItemBinder.OnCountryClickListener() {
            @Override
            public void onCountryClick(CountryVO countryVO) {
                // Only the country's id and name are passed to the next screen, not the whole
                // object.
                ForeignCountryListActivity363.startIntent(CityClassesActivity363.this, countryVO.getId(), countryVO.getName());
            }
        }));
        viewBinding.classesRecycler.addItemDecoration(new SpacesItemDecoration(20));
        viewBinding.classesRecycler.setPadding(20,0,0,0);
        viewBinding.classesRecycler.setLayoutManager(layoutManager);
        viewBinding.classesRecycler.setAdapter(adapter);
        requestCountries();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl is non-null here because isUserADControl363 returns true above.
        adControl.showAd(viewBinding.topLayout, this);
    }


    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_city_classess363;
    }

    public void s234ets() {}

    @Override
    public void s2e234t3s() {}

    @Override
    public void s2et234s() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    @Override
    public void s344ets323() {}

    @Override
    public void s34e234ts() {}

    public void s34ets() {}

    public void sldfjls() {}
}
