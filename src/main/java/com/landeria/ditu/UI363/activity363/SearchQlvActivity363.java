/*
 * Searches street-view spots by keyword and shows them in a two-column grid, loading further pages
 * through load more. The "type" extra picks the tag string sent with each request, and for type 2
 * alone it also sets the international flag. At start it looks in StreetCache for recommendations
 * under a key per type and requests them if nothing is stored; getStreetListEvent caches the
 * answer. Keyword searches go out from the search button or the keyboard action, and load more
 * asks for the next page. search, onLoadMore and getSearchStreetListEvent share pageIndex,
 * pageIndexSearch and isRequesting, so one keyword request is in flight at a time and each result
 * replaces or extends the grid by page.
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import common.app.util.tool.StreetCache;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.google.gson.reflect.TypeToken;
import com.landeria.ditu.R;
import com.landeria.ditu.UI363.adapter.SearchListTabAdapter363;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.ActivitySearchStreet363Binding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.StreetViewListAPI;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;
import com.landeria.ditu.net.util.PublicUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchQlvActivity363 extends BaseActivity363<ActivitySearchStreet363Binding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {


    private SearchListTabAdapter363 searchListAdapter;
    /**
     * Read from the "type" extra in initView363. Values 2 and 3 each have their own tag and cache
     * key, and every other value shares the default ones.
     */
    private int type = 1;
    /**
     * Set by search when a keyword request goes out and cleared only by getSearchStreetListEvent;
     * the recommendation request leaves it alone.
     */
    private boolean isRequesting;
    private boolean isSearchInternational = false;

    /**
     * The page of the last search request that went out.
     */
    private int pageIndexSearch = 0;

    /**
     * Page being requested or shown. At 0 the next result replaces the grid, and higher values
     * append to it.
     */
    private int pageIndex = 0;
    /**
     * Used only as the threshold for more pages: load more stays enabled when a page returns at
     * least this many items.
     */
    private int pageSize = 20;


    @Override
    public boolean isUserEvent363() {
        return true;
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_search_street363;
    }

    @Override
    public void initView363() {
        super.initView363();

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }


        initRecyclerView();
        initSearchViews();
        requestData();

        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearchQlvActivity363.this);
                SearchQlvActivity363.this.finish();
            }
        });


        // handleMessage never inspects the message, so any message sent to this handler opens the
        // keyboard.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                PublicUtil.openKeyboard(viewBinding.etSearch, SearchQlvActivity363.this);
            }
        };
        // 延迟300毫秒后弹出软键盘
        handler.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public void onRightImageClick363(View view) {

    }


    private void initRecyclerView() {
        //设置布局方式
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        //初始化适配器
        searchListAdapter = new SearchListTabAdapter363(this::openScenicSpot);
        viewBinding.recyclerView.setAdapter(searchListAdapter);

        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);

        // Pull to refresh is disabled, and load more is not changed here; getSearchStreetListEvent
        // sets it after each keyword result.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void initSearchViews() {
        viewBinding.eSearchClear.setOnClickListener(this);
        viewBinding.fSearch.setOnClickListener(this);

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Typing sends no request. Emptying the text hides the header, empty view and results,
            // but the adapter keeps its items.
            public void afterTextChanged(Editable s) {
                viewBinding.eSearchClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultLayout.setVisibility(View.GONE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearchQlvActivity363.this);

                    search(false);

                    return true;
                }
                return false;
            }
        });

    }


    private void requestData() {

        List<ScenicSpotVO> spotVOS;

        // The cache key follows type (2, 3, or any other value), matching the keys
        // getStreetListEvent writes.
        if (type == 2) {
            spotVOS = (List<ScenicSpotVO>) StreetCache.load("worldStreet", new TypeToken<List<ScenicSpotVO>>() {
            }.getType());
        } else if (type == 3) {
            spotVOS = (List<ScenicSpotVO>) StreetCache.load("720yunStreet", new TypeToken<List<ScenicSpotVO>>() {
            }.getType());
        } else {
            spotVOS = (List<ScenicSpotVO>) StreetCache.load("baiduStreet", new TypeToken<List<ScenicSpotVO>>() {
            }.getType());
        }

        // The recommendation request is sent only when this type's cache entry is null or empty,
        // with an empty keyword and page 0.
        if (spotVOS == null || spotVOS.isEmpty()) {
            //请求数据
            showProgress();
            String tag;
            if (type == 2) {
                tag = "google";
            } else if (type == 3) {
                tag = "720yun";
            } else {
                tag = "baidu";
            }
            // The international flag is true only for type 2.
            if (type == 2) {
                StreetViewListAPI.getStreetListNew("", tag
                        , true, 0, new StreetMessageEvent.StreetViewListSearchRecommendMessageEvent());
            } else {
                StreetViewListAPI.getStreetListNew("", tag
                        , false, 0, new StreetMessageEvent.StreetViewListSearchRecommendMessageEvent());
            }

        }
    }

    /**
     * A VIP spot opens only when pay mode is off or MAP_VR can be used; otherwise the VIP dialog
     * is shown and the keyboard is left as it is.
     */
    private void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        //判断是否需要支付
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog(0);
        } else {
            PublicUtil.closeKeyboard(viewBinding.etSearch, SearchQlvActivity363.this);
            WebActivity363.startMe(SearchQlvActivity363.this, scenicSpotVO);
        }
    }


    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SearchQlvActivity363.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.e_search_clear:
                // Clearing hides the result views through the text watcher but leaves pageIndex
                // and the grid contents unchanged.
                viewBinding.etSearch.setText("");
                break;
            case R.id.f_search:
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearchQlvActivity363.this);
                search(false);
                break;
        }
    }

    /**
     * A fresh search resets to page 0 before the keyword is checked. An appending search keeps the
     * index onLoadMore has already advanced. A search that does not go out (blank keyword, or a
     * request in flight) goes back to the page last asked for and ends its own indicator.
     */
    private void search(boolean isAddToList) {
        if (!isAddToList) {
            pageIndex = 0;
        }
        String keyword = viewBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword.trim()) || isRequesting) {
            // Example: page 2 is showing (pageIndexSearch 2) and a request is in flight.
            // onLoadMore raises pageIndex to 3, and this line puts it back to 2 and ends the
            // load-more indicator. The next pull then asks for page 3 again.
            pageIndex = pageIndexSearch;
            if (isAddToList) {
                viewBinding.refreshLayout.finishLoadMore();
            } else {
                viewBinding.refreshLayout.finishRefresh();
            }
            return;
        }
        isRequesting = true;
        // Recorded so that a later call that cannot go out can restore pageIndex to this page.
        pageIndexSearch = pageIndex;

        showProgress();


        String tag;
        if (type == 2) {
            tag = "google";
        } else if (type == 3) {
            tag = "720yun";
        } else {
            tag = "baidu";
        }
        // The keyword goes out as typed, outer spaces included, with the current page.
        // getSearchStreetListEvent subscribes to the event type passed here.
        if (type == 2) {
            StreetViewListAPI.getStreetListNew(keyword, tag,
                    true, pageIndex
                    , new StreetMessageEvent.SearchStreetViewListMessageEvent());
        } else {
            StreetViewListAPI.getStreetListNew(keyword, tag
                    , false, pageIndex
                    , new StreetMessageEvent.SearchStreetViewListMessageEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Works like a fresh search, since search also resets pageIndex to 0.
        pageIndex = 0;
        search(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before search so the request asks for the next page; search undoes the step if
        // the request cannot go out.
        pageIndex++;
        search(true);
    }

    /**
     * Stores the recommendations under the same keys requestData reads. The in-flight flag belongs
     * to the keyword search, so it is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListSearchRecommendMessageEvent vEvent) {
        // Hides the shared progress indicator, which a keyword search may also have shown.
        hideProgress();
        if (vEvent == null) {
            return;
        }


        // An empty list is saved as well; only null data or null content is skipped.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(StreetMessageEvent.SearchStreetViewListMessageEvent vEvent) {
        hideProgress();
        // Cleared before the null check so a null event still lets the next search go out.
        isRequesting = false;
        if (vEvent == null) {
            return;
        }


        PagedList<ScenicSpotVO> data = vEvent.response.getData();
        if (data != null) {
            if (data.getContent() != null) {
                List<ScenicSpotVO> spots = data.getContent();
                // pageIndex here equals the page that was requested, because search restored it on
                // any call made while waiting. Page 0 replaces the grid, and later pages append to
                // it.
                if (pageIndex == 0) {
                    searchListAdapter.setSpots(spots);
                } else {
                    searchListAdapter.addSpots(spots);
                }

                if (spots != null) {
                    // Visibility follows the whole list, so an empty later page keeps the results.
                    viewBinding.resultHeader.setVisibility(searchListAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    viewBinding.emptyView.setVisibility(searchListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    viewBinding.resultLayout.setVisibility(searchListAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

                    // Example with pageSize 20: a page of 20 items keeps load more on, while a
                    // page of 13 turns it off.
                    viewBinding.refreshLayout.setEnableLoadMore(spots.size() >= pageSize);
                }

            }
        }
        // Both indicators are ended on every non-null answer, even when its data or content is
        // null.
        viewBinding.refreshLayout.finishLoadMore();
        viewBinding.refreshLayout.finishRefresh();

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
