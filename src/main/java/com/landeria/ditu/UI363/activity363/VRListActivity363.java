package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.ScenicSpotListBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.landeria.ditu.R;
import com.landeria.ditu.bean.ScenicSpotVOListAdapterBean;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.ActivityList363Binding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.StreetViewListAPI;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class VRListActivity363 extends BaseActivity363<ActivityList363Binding>
        implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Zero-based page number; onLoadMore raises it before requesting, and getStreetListEvent reads
     * it to decide between replacing and appending.
     */
    private int pageIndex = 0;
    /**
     * 类型 2:谷歌，3:720yun，其他:百度
     */
    private int type = 3;
    /**
     * The whole first page is a single ScenicSpotVOListAdapterBean row in this adapter; the binder
     * below owns the inner adapter that later pages are added to.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();
    public ScenicSpotListBinder scenicSpotVOItemOutBinder;
    public List<Object> mData = new ArrayList<>();

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_list363;
    }

    @Override
    public void initView363() {
        super.initView363();
        if (getIntent() != null) {
            // Falls back to 3 when the extra is missing; it must be read before initRecyclerView,
            // which passes type to the binder.
            type = getIntent().getIntExtra("type", 3);
        }
        setTitle("VR全景");
        initRecyclerView();
        requestData();
        // The search icon appears only when CacheUtils.isNeedPay() is true; tapping it opens
        // search for the same type.
        if (CacheUtils.isNeedPay()) {
            setRightImage363(R.mipmap.sousuo1);
        }

    }

    private void initRecyclerView() {
        scenicSpotVOItemOutBinder = new ScenicSpotListBinder((o) -> {
            openScenicSpot(o);
        }, type);
        adapter.addItemBinder(ScenicSpotVOListAdapterBean.class,scenicSpotVOItemOutBinder);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so new data arrives only through load-more.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.recyclerView.setAdapter(adapter);
    }

    private void requestData() {
        showProgress();
        // Type 2 maps to "google" with the flag true, 3 to "720yun", and any other value to
        // "baidu"; type 5 requests "baidu".
        StreetViewListAPI.getStreetListNew("", type == 2 ? "google" : type == 3 ? "720yun" : "baidu",
                type == 2, pageIndex, new StreetMessageEvent.StreetViewListMessageEvent());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the response handler sees a non-zero page and appends.
        pageIndex++;
        requestData();
    }

    /**
     * Only resets the page counter and sends no request; refresh is disabled in initRecyclerView.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        pageIndex = 0;

    }


    @Override
    public void onRightImageClick363(View view) {
        SearchQlvActivity363.startIntent(this, type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the ad in adContainer on every resume.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public boolean isUserEvent363() {
        return true;
    }

    private void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        //VIP 内容且不可用时弹出会员弹窗
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog(0);
            return;
        }
        WebActivity363.startMe(this, scenicSpotVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent streetListEvent) {
        // Hidden before any checks, so the spinner clears even when the response carries no data.
        hideProgress();
        if (streetListEvent != null) {
            PagedList<ScenicSpotVO> data = streetListEvent.response.getData();
            if (data != null && data.getContent() != null) {
                List<ScenicSpotVO> content = data.getContent();
                // Page 0 wraps the whole page in one bean and resets the list; later pages go
                // straight into the binder's inner adapter.
                if (pageIndex == 0) {
                    mData = new ArrayList<>();
                    mData.add(new ScenicSpotVOListAdapterBean(content));
                    adapter.setList(mData);
                } else {
                    scenicSpotVOItemOutBinder.adapter.addData(content);
                }
                // Treats a page of fewer than 20 as the last; 20 items keep load-more on, 13 turn
                // it off.
                viewBinding.refreshLayout.setEnableLoadMore(content.size() >= 20);
            }
            // Both loading states finish even when no data came back, so the refresh layout stops
            // its indicator.
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }

    }

    public static void startIntent(Context context, int streetType) {
        Intent starter = new Intent(context, VRListActivity363.class);
        starter.putExtra("type", streetType);
        context.startActivity(starter);
    }

    public void onHookEpsilon() {
    }

    public void onHookZeta() {
    }

    @Override
    public void onHookAlpha() {
    }

    @Override
    public void onHookBeta() {
    }

    public void onHookEta() {
    }

    public void onHookTheta() {
    }

    public void onHookIota() {
    }

    @Override
    public void onHookGamma() {
    }

    @Override
    public void onHookDelta() {
    }

    public void onHookKappa() {
    }

    public void onHookLambda() {
    }
}
