/*
 * Shows one page at a time of spots for a source type taken from the "type" argument. Type 2 maps
 * to "google", 3 to "720yun" and anything else to "baidu". Each request shows the loading dialog
 * and passes a callback instead of using EventBus. The callback switches to the UI thread through
 * the host activity, which it casts to InternalListActivity363, then dismisses the dialog and
 * replaces or appends spots by pageIndex.
 */
package com.landeria.ditu.UI363.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.activity363.InternalListActivity363;
import com.landeria.ditu.UI363.activity363.WebActivity363;
import com.landeria.ditu.UI363.adapter.InternalListLeftAdapter363;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.FragmentInternalListLeftBinding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.NetManagerInteface;
import com.landeria.ditu.net.NetRequest1Manager;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;

import java.util.List;

public class InternalListLeftFragment363 extends BaseFragment<FragmentInternalListLeftBinding> implements OnLoadMoreListener {

    public int pageIndex = 0;
    public InternalListLeftAdapter363 adapter;
    /**
     * Stays 1 ("baidu") when the fragment has no arguments.
     */
    public int listType = 1;

    /**
     * Stores the type in the arguments, where initContent reads it back.
     */
    public static InternalListLeftFragment363 newInstance(int type) {
        InternalListLeftFragment363 fragment = new InternalListLeftFragment363();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initAdapter() {
        adapter = new InternalListLeftAdapter363(new InternalListLeftAdapter363.OnSpotClickListener() {
            @Override
            public void onSpotClick(ScenicSpotVO vo) {
                // A blocked VIP spot is handed to the host's showVipDialog rather than handled
                // here.
                if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    // Skipped when the fragment is detached, since getActivity is then null.
                    if (getActivity() != null) {
                        ((InternalListActivity363)getActivity()).showVipDialog(0);
                    }
                } else {
                    WebActivity363.startMe(requireActivity(), vo);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void initContent() {
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent, which maps to "baidu" with the flag false,
            // the same as type 1.
            listType = getArguments().getInt("type");
        }
        initAdapter();
        loadData();

    }

    public final void loadData() {
        showLoading();
        // Example: listType 3 gives "720yun" and listType 2 gives "google". Only type 2 passes
        // true as the third argument.
        String type = listType == 2 ? "google" : (listType == 3 ? "720yun" : "baidu");
        NetRequest1Manager.getInternalListNew("", type, listType == 2, pageIndex,
                new StreetMessageEvent.StreetViewListMessageEvent(), new NetManagerInteface() {

                    @Override
                    public void netBack(BaseMessageEvent messageEvent) {
                        // The callback is not assumed to run on the main thread, so the UI work is
                        // posted through the activity. With no activity attached, the result is
                        // ignored.
                        InternalListActivity363 activity = (InternalListActivity363) getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {

                                dismissProgressDialog();

                                StreetMessageEvent.StreetViewListMessageEvent event = (StreetMessageEvent.StreetViewListMessageEvent) messageEvent;
                                if (event != null) {
                                    PagedList data = event.response.getData();
                                    if (data != null) {
                                        List<ScenicSpotVO> content = data.getContent();
                                        if (content != null) {
                                            // Page 0 goes through setSpots; every later page is
                                            // appended.
                                            if (pageIndex == 0) {
                                                adapter.setSpots(content);
                                            } else {
                                                // Later pages go straight into the adapter's own
                                                // list, followed by a full refresh.
                                                adapter.spots.addAll(content);
                                                adapter.notifyDataSetChanged();
                                            }
                                            // 20 is the expected full page size. A shorter page
                                            // means there is nothing more to load.
                                            binding.refreshLayout.setEnableLoadMore(content.size() >= 20);
                                        }
                                    }
                                    // Only reached when the event is non-null.
                                    binding.refreshLayout.finishLoadMore();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented first, so the callback sees a non-zero index and appends.
        ++pageIndex;
        loadData();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_internal_list_left;
    }

    @Override
    public void initViews() {
        initContent();
    }

    @Override
    public boolean needsHelper() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

}
