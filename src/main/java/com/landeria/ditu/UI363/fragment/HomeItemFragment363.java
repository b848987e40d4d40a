/*
 * Lists user-uploaded spots from a search tagged "baidu", page by page. initViews builds the
 * adapter, wires load-more and requests page 0. Each response comes back through EventBus to
 * getStreetListEvent, which replaces the list or appends to it depending on pageIndex. Tapping a
 * VIP spot while payment is needed and MAP_VR is not usable leads to the VIP purchase dialog,
 * after a login prompt if no user name is stored. Any other spot opens WebActivity363.
 */
package com.landeria.ditu.UI363.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.dialog.PayVipDialog;
import app.ui.dialog.LoginDialog;

import app.widget.dialog.PromptDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.activity363.SeaAddressActivity363;
import com.landeria.ditu.UI363.activity363.WebActivity363;
import com.landeria.ditu.UI363.adapter.MainItemSearchAdapter363;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.FragmentItemHomeBinding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.StreetViewListAPI;
import com.landeria.ditu.net.common.dto.SearchScenicSpotDto;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged feed of user-uploaded spots. onLoadMore comes from OnLoadMoreListener, and each page arrives as an
 * EventBus event.
 */
public class HomeItemFragment363 extends BaseFragment<FragmentItemHomeBinding> implements OnLoadMoreListener {

    public MainItemSearchAdapter363 adapter;
    /**
     * Zero-based. Page 0 replaces the adapter's spots and later pages are appended. onLoadMore
     * increments it before each request.
     */
    public int pageIndex = 0;
    /**
     * Not sent with the request. It is only compared with the size of the returned page to decide
     * whether load-more stays on.
     */
    public int pageSize = 20;
    public PayVipDialog payVipDialog;

    /**
     * Builds a fresh request from the current pageIndex. The result arrives later as a
     * SearchHometownListMessageEvent delivered to getStreetListEvent.
     */
    public final void loadStreetList() {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setInternational(false);
        dto.setUserUpload(true);
        dto.setKeyword("");
        dto.setTag("baidu");
        dto.setPageIndex(pageIndex);
        StreetViewListAPI.getStreetListNew(dto, new StreetMessageEvent.SearchHometownListMessageEvent());
    }

    public final void initAdapter() {
        adapter = new MainItemSearchAdapter363(new MainItemSearchAdapter363.OnSearchItemListener() {
            @Override
            public void onSpotClick(ScenicSpotVO vo) {
                // All three conditions must hold to block the spot. If the spot is not VIP,
                // payment is not needed or MAP_VR is usable, it opens directly.
                if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    // A non-empty stored user name counts as logged in, so only the VIP purchase dialog
                    // is shown, with no login prompt.
                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                        payVipDialog = new PayVipDialog(requireActivity());
                        if (!payVipDialog.isShowing()) {
                            payVipDialog.show();
                        }
                    } else {
                        PromptDialog.Builder builder = new PromptDialog.Builder();
                        builder.setTitle("提示");
                        builder.setWidth(0.8f);
                        builder.configParams(params -> params.cancelable = true);
                        builder.setMaxHeight(0.6f);
                        builder.setText("你还未登录，是否立即登录？");
                        builder.setNegative("取消", null);
                        // After a successful login the purchase dialog is shown, the same as for a
                        // user who is already logged in.
                        builder.setPositive("登录", v -> {
                            LoginDialog dialog = new LoginDialog(requireActivity());
                            dialog.setLoginListener(new LoginDialog.OnLoginSuccessListener() {
                                @Override
                                public void onLoginSuccess() {
                                    payVipDialog = new PayVipDialog(requireActivity());
                                    if (!payVipDialog.isShowing()) {
                                        payVipDialog.show();
                                    }
                                }
                            });
                            dialog.show();
                            return true;
                        });
                        builder.show(requireActivity().getSupportFragmentManager());
                    }
                } else {
                    WebActivity363.startMe(requireActivity(), vo);
                }

            }

            @Override
            public void onMoreClick() {
                SeaAddressActivity363.startIntent(requireActivity(), 1);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is used. Pull-to-refresh is off, so pageIndex only grows.
        binding.refreshLayout.setEnableRefresh(false);
        // The first request goes out with the current pageIndex, 0 on a new fragment.
        loadStreetList();
    }

    @Override
    public boolean needsHelper() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Delivered on the main thread, so the adapter and refresh layout are touched directly.
     * Example: a page of 20 spots keeps load-more on, and a page of 12 turns it off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {
        if (event != null) {
            PagedList data = event.response.getData();
            if (data != null) {
                List<ScenicSpotVO> content = data.getContent();
                if (content != null) {
                    if (pageIndex == 0) {
                        adapter.setSpots(content);
                    } else {
                        adapter.addSpots(content);
                    }
                    binding.refreshLayout.setEnableLoadMore(content.size() >= pageSize);
                }
            }
        }
        // Runs even when the event, data or content is null, so the load-more indicator always
        // stops.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the response handler treats the result as a later
        // page and appends it.
        pageIndex++;
        loadStreetList();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_item_home;
    }

    @Override
    public void initViews() {
        initAdapter();
    }
}
