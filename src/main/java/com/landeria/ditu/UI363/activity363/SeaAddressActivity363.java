/*
 * Searches places by keyword and lists the matches, with a two-column grid of up to six
 * recommended spots shown before any text is typed. The "type" extra read at start sets the mode.
 * Type 2 is international mode, where a search runs only from the search button or the keyboard's
 * done or enter key. Any other value searches on every text change. Each search posts a request
 * whose answer arrives on the main thread in processStreetViewListData, which clears the in-flight
 * flag and reruns a search that was held back. Tapping a place opens AddressPoiActivity363, and
 * tapping a recommended spot opens WebActivity363 unless it is locked VIP content.
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.app.util.tool.StreetCache;
import app.name.gen.ToastUtil;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.adapter.MainTabAdapter363;
import com.landeria.ditu.UI363.adapter.SearchAddressAdapter363;
import com.landeria.ditu.bean.PoiModel;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.ActivitySearch363Binding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.NetManagerInteface;
import com.landeria.ditu.net.NetRequest1Manager;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.SearchAPI;
import com.landeria.ditu.net.common.dto.SearchScenicSpotDto;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;
import com.landeria.ditu.net.util.PublicUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeaAddressActivity363 extends BaseActivity363<ActivitySearch363Binding> implements View.OnClickListener {


    /**
     * Launch mode read from the "type" extra in initView363; it stays 1 when the extra is absent.
     */
    private int type = 1;
    /**
     * Set from type in initView363 and true only when type is 2. It decides whether typing sends
     * searches and whether result rows are selectable.
     */
    private boolean isSearchInternational = false;

    private SearchAddressAdapter363 searchAddressAdapter;
    private MainTabAdapter363 mainSearchAdapter;
    /**
     * True from the moment a search request is sent until processStreetViewListData handles its
     * result. Searches started in between are not sent; searchAgain marks that one was asked for.
     */
    private boolean isRequesting;
    /**
     * Set when search is called while isRequesting is true. The response handler clears it and
     * calls search once more, so several held-back calls collapse into one request for the latest
     * text.
     */
    private boolean searchAgain;


    @Override
    public boolean isUserEvent363() {
        return true;
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_search363;
    }

    @Override
    public void initView363() {
        super.initView363();

        Intent intent = getIntent();
        if (intent != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        // For example, type 3 gives false, so such a launch behaves like type 1 here.
        isSearchInternational = type == 2;


        // In pay mode the right title image is set and, further down, the VIP tip is made visible;
        // otherwise the tip is INVISIBLE and still keeps its space.
        if (CacheUtils.isNeedPay()) {
            setRightImage363(R.mipmap.icon_right_douyin);
        }

        viewBinding.btnInternalList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InternalListActivity363.startIntent(SeaAddressActivity363.this, 0);
            }
        });
        initSearchViews();

        initRecyclerView();
        setInitData();


        // Each search replaces the whole list through setAddresses, so both pull gestures are
        // turned off.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableRefresh(false);

        viewBinding.vipTip.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public void onRightImageClick363(View view) {
    }

    private void changeSearchType() {
        isSearchInternational = !isSearchInternational;
    }

    /**
     * Rows are built with openPoi as their tap action, so a tapped place opens its detail screen.
     */
    private void initRecyclerView() {
        //设置布局方式
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //初始化适配器
        searchAddressAdapter = new SearchAddressAdapter363(this::openPoi);
        viewBinding.recyclerView.setAdapter(searchAddressAdapter);
    }

    private void initSearchViews() {
        viewBinding.eSearchClear.setOnClickListener(this);
        viewBinding.fSearch.setOnClickListener(this);

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, including the clear button's setText(""). In domestic mode
            // each edit sends a search and hides the recommendations. When the text becomes empty,
            // search returns at once and the block below hides the results and brings the
            // recommendations back.
            public void afterTextChanged(Editable s) {
                viewBinding.eSearchClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (!isSearchInternational) {
                    search(false);
                    viewBinding.recommendLayout.setVisibility(View.GONE);
                }
                if (s.length() == 0) {
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultLayout.setVisibility(View.GONE);
                    viewBinding.recommendLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME done action or a hardware enter key starts the search; returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SeaAddressActivity363.this);

                    search(false);

                    return true;
                }
                return false;
            }
        });

    }


    private void openPoi(PoiModel poiModel) {
        AddressPoiActivity363.startIntent(SeaAddressActivity363.this, poiModel);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown into adContainer on every resume, not only the first.
        adControl.showAd(viewBinding.adContainer, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.e_search_clear:
                // Emptying the field fires afterTextChanged, which hides the results and shows the
                // recommendations again.
                viewBinding.etSearch.setText("");
                break;
            case R.id.f_search:
                search(false);
                break;
        }
    }

    /**
     * Blank or whitespace-only keywords are ignored, but the untrimmed text is what gets sent.
     * While a request is in flight every other call returns at once, including the per-keystroke
     * ones; the text as it then stands is searched when the answer is in.
     */
    private void search(boolean isAppend) {
        String keyword = viewBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword.trim())) {
            return;
        }

        if (isRequesting) {
            searchAgain = true;
            return;
        }
        isRequesting = true;

        showProgress();
        // processStreetViewListData subscribes to the event type passed here, so that is where the
        // answer is handled.
        SearchAPI.searchBaiduWorldApi(isSearchInternational, keyword, "",
                new StreetMessageEvent.SearchDomesticListMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processStreetViewListData(StreetMessageEvent.SearchDomesticListMessageEvent messageEvent) {
        hideProgress();
        // Cleared first so the repeat search at the end of this method is not held back.
        isRequesting = false;

        if (messageEvent.success) {
            List<PoiModel> poiModels = messageEvent.response.getData();
            if (poiModels != null && !poiModels.isEmpty()) {

                // Rows are selectable only in international mode.
                searchAddressAdapter.setSelectable(isSearchInternational);
                searchAddressAdapter.setAddresses(poiModels);
                viewBinding.refreshLayout.finishRefresh();

                viewBinding.resultLayout.setVisibility(View.VISIBLE);
                viewBinding.emptyView.setVisibility(View.GONE);
                viewBinding.resultHeader.setVisibility(View.VISIBLE);

            } else {
                // A successful answer with a null or empty list is treated like a failure: the
                // empty view is shown and a toast appears.
                viewBinding.resultLayout.setVisibility(View.GONE);
                viewBinding.emptyView.setVisibility(View.VISIBLE);
                viewBinding.resultHeader.setVisibility(View.GONE);

                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                ToastUtil.show(SeaAddressActivity363.this, "没有搜索到结果", Toast.LENGTH_SHORT);
            }
        } else {
            viewBinding.resultLayout.setVisibility(View.GONE);
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.resultHeader.setVisibility(View.GONE);

            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
            ToastUtil.show(SeaAddressActivity363.this, "没有搜索到结果", Toast.LENGTH_SHORT);
        }
        // isRequesting is already false at this point, so this repeat call sends a request unless
        // the current text is blank.
        if (searchAgain) {
            searchAgain = false;
            search(false);
        }
    }


    private void setInitData() {

        mainSearchAdapter = new MainTabAdapter363(this::openScenicSpot);
        viewBinding.recommendList.setAdapter(mainSearchAdapter);
        viewBinding.recommendList.setLayoutManager(new GridLayoutManager(this, 2));

        //请求数据
        SearchScenicSpotDto request = new SearchScenicSpotDto();
        // Asks for page 0 with 6 entries, an empty keyword, domestic results and no user uploads.
        // The answer comes back through the callback below, not through a subscriber method.
        request.setUserUpload(false);
        request.setKeyword("");
        request.setTag("baidu");
        request.setInternational(false);
        request.setPageIndex(0);
        request.setPageSize(6);
        NetRequest1Manager.getStreetListNew(request, new StreetMessageEvent.SearchHometownListMessageEvent(), new NetManagerInteface() {
            @Override
            public void netBack(final BaseMessageEvent messageEvent) {
                // The view updates are posted with runOnUiThread so they run on the main thread
                // whichever thread calls netBack.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This cast relies on the callback receiving the same event type that was
                        // passed to getStreetListNew.
                        StreetMessageEvent.SearchHometownListMessageEvent event = (StreetMessageEvent.SearchHometownListMessageEvent) messageEvent;

                        PagedList<ScenicSpotVO> data = event.response.getData();
                        if (data != null) {
                            // With null or empty content the recommendation layout keeps its
                            // current visibility.
                            if (data.getContent() != null && !data.getContent().isEmpty()) {
                                viewBinding.recommendLayout.setVisibility(View.VISIBLE);

                                mainSearchAdapter.setSpots(data.getContent());
                            }
                        }
                    }
                });
            }
        });

    }

    private void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        // The VIP dialog appears only when all three hold: the spot is VIP, pay mode is on, and
        // MAP_VR cannot be used. For example, a VIP spot with canUse true opens directly.
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog(0);
        } else {
            WebActivity363.startMe(SeaAddressActivity363.this, scenicSpotVO);
        }
    }


    /**
     * Passing type 2 opens the screen in international mode; any other value opens it in domestic
     * mode.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SeaAddressActivity363.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SeaAddressStreetViewListMessageEvent vEvent) {
        hideProgress();
        if (vEvent == null) {
            return;
        }


        // Only null data or null content is skipped; an empty list is still saved.
        PagedList<ScenicSpotVO> data = vEvent.response.getData();
        if (data != null && data.getContent() != null) {
            List<ScenicSpotVO> content = data.getContent();
            if (type == 2) {
                StreetCache.save("worldStreet", content);
            } else if (type == 3) {
                StreetCache.save("720yunStreet", content);
            } else {
                StreetCache.save("baiduStreet", content);
            }
        }

    }

    public void s234234ets() {}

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
