/*
 * Lists spots for a source type from the "type" argument, with the same mapping as the left list,
 * but each response arrives through EventBus. The outer BaseBinderAdapter holds a single
 * ScenicSpotVOListAdapterBean wrapping page 0, drawn by ScenicSpotListBinder. Later pages are
 * added to that binder's inner adapter. Tapping the empty text opens CityClassesActivity363.
 */
package com.landeria.ditu.UI363.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.ScenicSpotListBinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.landeria.ditu.R;
import com.landeria.ditu.UI363.activity363.CityClassesActivity363;
import com.landeria.ditu.UI363.activity363.InternalListActivity363;
import com.landeria.ditu.UI363.activity363.WebActivity363;
import com.landeria.ditu.bean.ScenicSpotVOListAdapterBean;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.FragmentInternalListRightBinding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.StreetViewListAPI;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InternalListRightFragment363 extends BaseFragment<FragmentInternalListRightBinding> implements OnLoadMoreListener {

    /**
     * Created with the field. Its item binder is registered in initAdapter before any data
     * arrives.
     */
    public BaseBinderAdapter adapter = new BaseBinderAdapter();

    public int pageIndex = 0;

    /**
     * Kept so later pages can be appended to its inner adapter. It is set in initAdapter, which
     * runs before the first request.
     */
    public ScenicSpotListBinder itemBinder;

    public int listType = 1;

    public static InternalListRightFragment363 newInstance(int type) {
        InternalListRightFragment363 fragment = new InternalListRightFragment363();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same gate as the left list. Blocked VIP spots go to the host's showVipDialog, and the others
     * open in WebActivity363.
     */
    private void openScenicSpot(ScenicSpotVO vo) {
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            if (getActivity() != null) {
                ((InternalListActivity363)getActivity()).showVipDialog(0);
            }
        } else {
            WebActivity363.startMe(requireActivity(), vo);
        }
    }

    private void openCityClasses(View v) {
        // Starts the city list with no extras.
        Intent intent = new Intent(requireActivity(), CityClassesActivity363.class);
        startActivity(intent);
    }

    public final void initContent() {
        if (getArguments() != null) {
            listType = getArguments().getInt("type");
        }
        // listType is read before initAdapter, because the binder is built with it.
        initAdapter();
        loadData();
        binding.emptyText.setOnClickListener(v -> {
            openCityClasses(v);
        });
    }

    public final void loadData() {
        showLoading();
        // Example: type 2 gives "google" with the flag true, and type 1 or an absent type gives
        // "baidu".
        String type = listType == 2 ? "google" : (listType == 3 ? "720yun" : "baidu");
        // The response is posted as a StreetViewListMessageEvent and handled by
        // getStreetListEvent.
        StreetViewListAPI.getStreetListNew("", type, listType == 2, pageIndex, new StreetMessageEvent.StreetViewListMessageEvent());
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
     * Runs on the main thread. The loading dialog is dismissed before the event is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent event) {
        dismissProgressDialog();
        if (event != null) {
            PagedList data = event.response.getData();
            if (data != null) {
                List<ScenicSpotVO> content = data.getContent();
                if (content != null) {
                    // Page 0 replaces items with a new list holding one bean that wraps every spot
                    // of the page.
                    if (pageIndex == 0) {
                        items = new ArrayList<>();
                        if (listType == 3) {
                            items.add(new ScenicSpotVOListAdapterBean(content));
                        } else {
                            items.add(new ScenicSpotVOListAdapterBean(content));
                        }
                        adapter.setList(items);
                    } else {
                        // Later pages extend the inner list inside that single row, so the outer
                        // list keeps one item.
                        itemBinder.adapter.addData(content);
                    }
                    // Example: 20 spots keep load-more on, and 7 turn it off.
                    binding.refreshLayout.setEnableLoadMore(content.size() >= 20);
                }
            }
            // Skipped when the event itself is null.
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Rebuilt on page 0 and handed to the outer adapter.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before loading, so the handler appends instead of replacing.
        ++pageIndex;
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_internal_list_right;
    }

    @Override
    public void initViews() {
        initContent();
    }

    public final void initAdapter() {
        // Taps on spots inside the binder's rows go through openScenicSpot.
        itemBinder = new ScenicSpotListBinder((vo) -> {
            openScenicSpot(vo);
        }, listType);
        // Every ScenicSpotVOListAdapterBean in the outer list is drawn by this binder.
        adapter.addItemBinder(ScenicSpotVOListAdapterBean.class, itemBinder);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setAdapter(adapter);
    }


}
