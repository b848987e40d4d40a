/*
 * Lists scenic spots for one country, given by id and name, in a two-column grid that loads more
 * pages as the user scrolls. requestData builds a search request from the current pageIndex and
 * country. Its callback replaces the list for page 0 and appends for later pages, then leaves
 * load-more on only when a full page of 20 came back. onLoadMore advances pageIndex before each
 * request, so pages are fetched as 0, 1, 2 and so on. Tapping a spot opens it in WebActivity363
 * unless it is VIP-only and the VR map feature is unavailable, in which case a VIP dialog is shown
 * instead.
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.dialog.PayVipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.adapter.MainTabAdapter363;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.ActivityList363Binding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.NetManagerInteface;
import com.landeria.ditu.net.NetRequest1Manager;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.common.dto.SearchScenicSpotDto;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;

import java.util.List;

public class ForeignCountryListActivity363 extends BaseActivity363<ActivityList363Binding> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Read from the "cid" and "name" extras written by startIntent; the id defaults to 0 if the
     * extra is missing.
     */
    private long countryId;
    private String countryName;
    /**
     * Zero-based page sent with each request; 0 means the adapter's list is replaced rather than
     * extended.
     */
    private int pageIndex = 0;
    private MainTabAdapter363 mainSearchAdapter;
    private PayVipDialog mVipDialog;
    /**
     * Search type passed to SearchQlvActivity363 when the right-hand icon is tapped.
     */
    private int type = 2;

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_list363;
    }

    @Override
    public void initView363() {
        super.initView363();
        if (getIntent() != null) {
            countryId = getIntent().getLongExtra("cid", 0);
            countryName = getIntent().getStringExtra("name");

        }
        setTitle(countryName);
        initRecyclerView();
        requestData();
        // The search icon appears only when payment is required; taps on it are handled in
        // onRightImageClick363.
        if (CacheUtils.isNeedPay()) {
            setRightImage363(R.mipmap.sousuo1);
        }

    }

    @Override
    public boolean isUserEvent363() {
        return false;
    }

    private void initRecyclerView() {
        mainSearchAdapter = new MainTabAdapter363(this::openScenicSpot);
        viewBinding.recyclerView.setAdapter(mainSearchAdapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Pull-to-refresh is off, so only load-more at the bottom triggers requests, and onRefresh
        // stays empty.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 请求
     */
    private void requestData() {
        showProgress();
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(false);
        dto.setKeyword("");
        dto.setTag("google");
        // The international flag is set only for names other than "中国". countryName is
        // dereferenced here, so the "name" extra has to be present.
        if (!countryName.equals("中国")) {
            dto.setInternational(true);
        }
        dto.setPageIndex(pageIndex);
        dto.setCountryId(countryId);
        NetRequest1Manager.getStreetListNew(dto, new StreetMessageEvent.SearchHometownListMessageEvent(), new NetManagerInteface() {
            @Override
            public void netBack(final BaseMessageEvent event) {
                hideProgress();
                // handleResponse goes through runOnUiThread because it changes the adapter and the
                // refresh layout.
                runOnUiThread(() -> handleResponse(event));
            }

            private void handleResponse(BaseMessageEvent event) {
                PagedList<ScenicSpotVO> data = ((StreetMessageEvent.SearchHometownListMessageEvent) event).response.getData();
                if (data != null && data.getContent() != null && !data.getContent().isEmpty()) {
                    List<ScenicSpotVO> content = data.getContent();
                    if (pageIndex == 0) {
                        mainSearchAdapter.setSpots(content);
                    } else {
                        mainSearchAdapter.addSpots(content);
                    }
                    //网络分页
                    viewBinding.refreshLayout.setEnableLoadMore(content.size() >= 20);
                } else {
                    // an empty or failed page ends paging, so no later page is asked for
                    viewBinding.refreshLayout.setEnableLoadMore(false);
                }
                // Runs in every branch, so the load-more indicator stops even when paging ends or
                // the page is empty.
                viewBinding.refreshLayout.finishLoadMore();
            }


        });
    }

    private void openScenicSpot(ScenicSpotVO vo) {
        // VIP spots are gated only when payment is required, and even then access to
        // FeatureEnum.MAP_VR lets them open.
        if (vo.isVip() && CacheUtils.isNeedPay()) {
            if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                showVipDialog(0);
                return;
            }
        }
        WebActivity363.startMe(this, vo);
    }

    /**
     * The extra keys here must match the ones read in initView363.
     */
    public static void startIntent(Context context, long cid, String name) {
        Intent intent = new Intent(context, ForeignCountryListActivity363.class);
        intent.putExtra("name", name);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the first load-more asks for page 1 after the initial
        // page 0. A failed page still leaves the index advanced.
        pageIndex++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.headerLayout, this);
    }

    @Override
    public void onRightImageClick363(View view) {
        SearchQlvActivity363.startIntent(this, type);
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
