/*
 * Lists street-view spots for one country, passed in as a parcelable extra, in a two-column grid
 * with paged loading. initView363 reads the country, builds the list and requests page 0. Results
 * arrive through EventBus on the main thread, where page 0 replaces the list and later pages are
 * appended. Load more raises the page index and requests again. Tapping a spot either opens it in
 * the web screen or, for VIP spots the user cannot use yet, shows the VIP dialog.
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.adapter.SearchListTabAdapter363;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.ActivityList363Binding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.StreetViewListAPI;
import com.landeria.ditu.net.common.vo.CountryVO;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;
import com.landeria.ditu.net.constants.SysConfigEnum;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @class describe   海外街景 - 国家街景选择
 */
public class CountrySubActivity363 extends BaseActivity363<ActivityList363Binding> implements OnLoadMoreListener,OnRefreshListener {

    private SearchListTabAdapter363 adapter;
    /**
     * Zero-based page number sent with each request; it also decides whether a response replaces
     * the list or extends it.
     */
    private int pageIndex = 0;
    private CountryVO countryVO;
    /**
     * Chooses the provider string and the overseas flag that are sent with each request.
     */
    private boolean isInternational = true;// 是否国际化


    @Override
    public boolean isUserEvent363() {
        return true;
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    private void initRecyclerView() {
        adapter = new SearchListTabAdapter363(item -> openStreetView(item));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so only load more drives paging.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void requestData() {
        showProgress();
        // The overseas flag is true only when international is set and the country id differs from
        // the configured China id. The event object passed here is the type getStreetListEvent
        // subscribes to, which is how the result comes back.
        StreetViewListAPI.getStreetListNew("", isInternational ? "google" : "baidu", countryVO.getId(), countryVO.getId() != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID) && isInternational, pageIndex,new StreetMessageEvent.CountrySubListMessageEvent());
    }


    //处理点击效果
    private void openStreetView(ScenicSpotVO item) {
    //是否设置需要VIP并且需要手动解锁
        if (item.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            // Shown only when the spot is VIP, payment is required and the feature is not already
            // unlocked; if any of the three is false, the spot opens directly.
            showVipDialog(0);
        } else {
        WebActivity363.startMe(this, item);  //街景地址
        }
    }



    //页面跳转
    public static void startIntent(Context context, CountryVO countryVO) {
        Intent intent = new Intent(context, CountrySubActivity363.class);
        intent.putExtra("countryVO", countryVO);
        context.startActivity(intent);
    }

    @Override
    public void initView363() {
        super.initView363();
        if (getIntent() != null) {
            // A missing extra falls back to an empty CountryVO, so the title and the request below
            // always have an object to read.
            countryVO = getIntent().getParcelableExtra("countryVO");
        }
        if (countryVO == null) {
            countryVO = new CountryVO();
        }
        setTitle(countryVO.getName() + "街景");
        initRecyclerView();
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.topLayout, this);
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_list363;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.CountrySubListMessageEvent messageEvent) {
        // The progress dialog from requestData is closed first, whatever the response holds.
        hideProgress();
        if (messageEvent != null) {
            PagedList<ScenicSpotVO> response = messageEvent.response.getData();
            List<ScenicSpotVO> data = null;
            if (response != null && response.getContent() != null) {
                data = response.getContent();
                if (pageIndex == 0) {
                    adapter.setSpots(data);
                } else {
                    adapter.addSpots(data);
                }
                // A full page of 20 means more may follow: 20 items turn load more on, and 13
                // items turn it off.
                viewBinding.refreshLayout.setEnableLoadMore(data.size() >= 20); //列表为20 则存在下一页
            }
            // The spinners are stopped even when the response had no content.
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is raised before the request, so the reply counts as a later page and is
        // appended.
        pageIndex = pageIndex + 1;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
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
