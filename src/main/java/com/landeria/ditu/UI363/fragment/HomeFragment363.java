/*
 * Builds the home screen from three image galleries, a search list of user-uploaded spots and a
 * row of menu entries that open other activities. initViews sets up the listeners and gallery
 * flags and then starts three list requests and one event-bus request. The network callbacks fill
 * three spot lists and their banner items. The subtitle click moves a per-gallery index, and a
 * gallery click opens the spot at that index. Gallery clicks and search-list clicks both pass a
 * VIP check before WebActivity363 opens the spot. A blocked click shows either a login prompt or a
 * purchase dialog instead.
 */
package com.landeria.ditu.UI363.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ui.dialog.PayVipDialog;
import app.ui.dialog.LoginDialog;
import app.name.gen.PermissionUtils;
import app.widget.dialog.PromptDialog;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.activity363.CompbumActivity363;
import com.landeria.ditu.UI363.activity363.InternalListActivity363;
import com.landeria.ditu.UI363.activity363.MainActivity363;
import com.landeria.ditu.UI363.activity363.PressureActivity363;
import com.landeria.ditu.UI363.activity363.RadarActivity363;
import com.landeria.ditu.UI363.activity363.SeaAddressActivity363;
import com.landeria.ditu.UI363.activity363.TcyActivity363;
import com.landeria.ditu.UI363.activity363.VRListActivity363;
import com.landeria.ditu.UI363.activity363.WebActivity363;
import com.landeria.ditu.UI363.adapter.MainItemSearchAdapter363;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.FragmentHome2Binding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.NetManagerInteface;
import com.landeria.ditu.net.NetRequest1Manager;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.StreetViewListAPI;
import com.landeria.ditu.net.common.dto.SearchScenicSpotDto;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;

import media.gallery.model.BannerItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are reached through the inherited binding field, typed by FragmentHome2Binding, with
 * fragment_home2 as the layout that getLayoutId names.
 */
public class HomeFragment363 extends BaseFragment<FragmentHome2Binding> {

    /**
     * Each of the three spot lists stays null until its request returns a non-empty page. Every
     * click handler that reads one checks for null first, so a gallery without data ignores taps.
     */
    public List<ScenicSpotVO> yunStreets;
    public List<ScenicSpotVO> baiduStreets;
    public List<ScenicSpotVO> googleStreets;
    /**
     * Each list holds one banner item per spot, in the same order as the matching spot list. The
     * items are appended inside the request callbacks and handed whole to one gallery.
     */
    public List<BannerItem> yunItems = new ArrayList<>();
    public List<BannerItem> baiduItems = new ArrayList<>();
    public List<BannerItem> googleItems = new ArrayList<>();
    /**
     * Created in initSearchAdapter; getStreetListEvent writes into it, so it must exist before the
     * user-upload request can answer.
     */
    public MainItemSearchAdapter363 searchAdapter;
    /**
     * The three index fields mark which spot each gallery treats as current. Each starts at 0, the
     * subtitle click advances it with wrap-around, and the gallery click reads it. For a list of 3
     * spots the index goes 0, 1, 2, 0.
     */
    public int yunIndex = 0;
    public int baiduIndex = 0;
    public int googleIndex = 0;

    /**
     * Reports only whether the GPS provider is enabled, not whether a location fix exists. The
     * menu handlers call it only on API 23 and above.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * After a successful login only the VIP purchase dialog is shown here. The dialog is not stored in
     * payVipDialog.
     */
    private boolean showLoginHint(View view) {
        LoginDialog loginDialog = new LoginDialog(requireActivity());
        loginDialog.setLoginListener(new LoginDialog.OnLoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                PayVipDialog dialog = new PayVipDialog(requireActivity());
                dialog.show();
            }
        });
        loginDialog.show();
        // The boolean return lets this method serve as the positive-button callback passed to
        // setPositive in checkLoginAndShow.
        return true;
    }

    /**
     * Only the search adapter's click paths and setPayVipDialog assign this field. The other
     * places that offer a purchase dialog build a local one.
     */
    public PayVipDialog payVipDialog;

    /**
     * Serves as the "unlock" action of the VIP prompt in openScenicSpot. An empty user name counts
     * as logged out. In that case the chain runs prompt, then showLoginHint, then the login
     * dialog, then the purchase dialog.
     */
    private boolean checkLoginAndShow(View view) {

        // A logged-in user skips the prompt and only gets the VIP purchase dialog.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            PromptDialog.Builder builder = new PromptDialog.Builder();
            builder.setTitle("提示");
            builder.setWidth(0.8f);
            builder.configParams(params -> {
                params.cancelable = true;
            });
            builder.setMaxHeight(0.6f);
            builder.setText("你还未登录，是否立即登录？");
            builder.setNegative("取消", null);
            builder.setPositive("登录", this::showLoginHint);
            // This prompt goes to the activity's support fragment manager, while the VIP prompt
            // that leads here uses the child fragment manager.
            builder.show(requireActivity().getSupportFragmentManager());
        } else {
            PayVipDialog dialog = new PayVipDialog(requireActivity());
            // This dialog is local and is not assigned to payVipDialog.
            dialog.show();
        }
        return true;
    }

    private void openTcyActivity(View view) {
        Intent intent = new Intent(requireActivity(), TcyActivity363.class);
        startActivity(intent);
    }

    private void openVrList(View view) {
        VRListActivity363.startIntent(requireActivity(), 3);
    }

    private void openSeaAddress(View view) {
        SeaAddressActivity363.startIntent(requireActivity(), 1);
    }

    /**
     * The isSearchWorld argument is always false here, and nothing in this class reads it back.
     */
    public static HomeFragment363 newInstance() {
        HomeFragment363 fragment = new HomeFragment363();
        Bundle args = new Bundle();
        args.putBoolean("isSearchWorld", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home2;
    }

    @Override
    public void initViews() {
        // The order matters. bindClickListeners also runs initGalleryViews and loadStreetLists, so
        // the gallery listeners exist before any list arrives. initSearchAdapter must run before
        // loadUserStreets, because the event handler calls searchAdapter.setSpots.
        bindClickListeners();
        initSearchAdapter();
        loadUserStreets();
    }

    /**
     * A spot is blocked only when three things all hold: it is VIP, pay mode is on, and MAP_VR
     * cannot be used. Every other case falls through to WebActivity363. For example, a VIP spot
     * with pay mode off opens directly, and so does a non-VIP spot with pay mode on.
     */
    public final void openScenicSpot(ScenicSpotVO item) {
        if (item.isVip()) {
            if (CacheUtils.isNeedPay()) {
                if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    PromptDialog.Builder builder = new PromptDialog.Builder();
                    builder.setTitle("VIP会员专享");
                    builder.setWidth(0.8f);
                    builder.configParams(params -> {
                        params.cancelable = true;
                    });
                    builder.setMaxHeight(0.5f);
                    builder.setText("当前无法操作，请先解锁VIP会员");
                    builder.setNegative("取消", null);
                    builder.setPositive("解锁", this::checkLoginAndShow);
                    // Returning here keeps the spot closed; the user reaches it only after
                    // unlocking and tapping again.
                    builder.show(getChildFragmentManager());
                    return;
                }
            }
        }
        WebActivity363.startMe(requireActivity(), item);
    }

    /**
     * Sends three independent first-page requests of 50 spots that differ only in tag and
     * international flag; the first sets no international flag. The callbacks may finish in any
     * order, and each one fills only its own spot list, banner items and gallery.
     */
    public final void loadStreetLists() {
        SearchScenicSpotDto param = new SearchScenicSpotDto();
        param.setUserUpload(false);
        param.setKeyword("");
        param.setTag("720yun");
        param.setPageIndex(0);
        param.setPageSize(50);
        NetRequest1Manager.getStreetListNew(param, new StreetMessageEvent.SearchHometownListMessageEvent(), new NetManagerInteface() {
            @Override
            public void netBack(BaseMessageEvent event) {
                // A null activity means the fragment is detached, and the result is dropped.
                // Otherwise the list and binding updates are posted to the UI thread.
                MainActivity363 mainActivity = (MainActivity363) getActivity();
                if (mainActivity != null) {
                    mainActivity.runOnUiThread(() -> {
                        StreetMessageEvent.SearchHometownListMessageEvent messageEvent = (StreetMessageEvent.SearchHometownListMessageEvent) event;
                        PagedList<ScenicSpotVO> pagedList = messageEvent.response.getData();

                        // A missing or empty page leaves the spot list null and the gallery
                        // without data, so the gallery's click and the subtitle advance both skip
                        // it.
                        if (pagedList != null && pagedList.getContent() != null) {
                            if (!pagedList.getContent().isEmpty()) {
                                yunStreets = pagedList.getContent();
                                // Each image URL is the configured prefix followed by the spot's
                                // poster value. For example, prefix P and poster a.jpg give
                                // Pa.jpg.
                                String baseUrl = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.streetview.example/static/mapvr/");
                                for(int i = 0; i < yunStreets.size(); i++) {
                                    BannerItem item = new BannerItem();
                                    item.imageUrl = (baseUrl + yunStreets.get(i).getPoster());
                                    item.title = (yunStreets.get(i).getTitle());
                                    item.vip = (yunStreets.get(i).isVip());
                                    // Items are added to the existing list rather than replacing
                                    // it, so a second successful callback would put both pages
                                    // into the gallery.
                                    yunItems.add(item);
                                }
                                binding.bannerGallery.setData(yunItems);
                            }
                        }
                    });
                }
            }
        });

        SearchScenicSpotDto param2 = new SearchScenicSpotDto();
        param2.setUserUpload(false);
        param2.setKeyword("");
        param2.setTag("baidu");
        // Marked non-international, unlike the third request below, which sets the flag to true.
        param2.setInternational(false);
        param2.setPageIndex(0);
        param2.setPageSize(50);
        NetRequest1Manager.getStreetListNew(param2, new StreetMessageEvent.SearchHometownListMessageEvent(), new NetManagerInteface() {
            @Override
            public void netBack(BaseMessageEvent event) {
                MainActivity363 mainActivity = (MainActivity363) getActivity();
                if (mainActivity != null) {
                    mainActivity.runOnUiThread(() -> {
                        StreetMessageEvent.SearchHometownListMessageEvent messageEvent = (StreetMessageEvent.SearchHometownListMessageEvent) event;
                        PagedList<ScenicSpotVO> pagedList = messageEvent.response.getData();
                        if (pagedList != null && pagedList.getContent() != null) {
                            if (!pagedList.getContent().isEmpty()) {
                                baiduStreets = pagedList.getContent();
                                String baseUrl = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.streetview.example/static/mapvr/");
                                for(int i = 0; i < baiduStreets.size(); i++) {
                                    BannerItem item = new BannerItem();
                                    item.imageUrl = (baseUrl + baiduStreets.get(i).getPoster());
                                    item.title = (baiduStreets.get(i).getTitle());
                                    item.vip = (baiduStreets.get(i).isVip());
                                    baiduItems.add(item);
                                }
                                binding.iconGallery.setData(baiduItems);
                            }
                        }
                    });
                }
            }
        });

        SearchScenicSpotDto param3 = new SearchScenicSpotDto();
        param3.setUserUpload(false);
        param3.setKeyword("");
        param3.setTag("google");
        // The only request of the three that asks for international spots.
        param3.setInternational(true);
        param3.setPageIndex(0);
        param3.setPageSize(50);
        NetRequest1Manager.getStreetListNew(param3, new StreetMessageEvent.SearchHometownListMessageEvent(), new NetManagerInteface() {
            @Override
            public void netBack(BaseMessageEvent event) {
                MainActivity363 mainActivity = (MainActivity363) getActivity();
                if (mainActivity != null) {
                    mainActivity.runOnUiThread(() -> {
                        StreetMessageEvent.SearchHometownListMessageEvent messageEvent = (StreetMessageEvent.SearchHometownListMessageEvent) event;
                        PagedList<ScenicSpotVO> pagedList = messageEvent.response.getData();
                        if (pagedList != null && pagedList.getContent() != null) {
                            if (!pagedList.getContent().isEmpty()) {
                                googleStreets = pagedList.getContent();
                                String baseUrl = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.streetview.example/static/mapvr/");
                                for(int i = 0; i < googleStreets.size(); i++) {
                                    BannerItem item = new BannerItem();
                                    item.imageUrl = (baseUrl + googleStreets.get(i).getPoster());
                                    item.title = (googleStreets.get(i).getTitle());
                                    item.vip = (googleStreets.get(i).isVip());
                                    googleItems.add(item);
                                }
                                binding.sectionGallery.setData(googleItems);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 通过 getStreetListNew 加载用户上传的街景数据，结果经事件总线返回
     */
    public final void loadUserStreets() {
        SearchScenicSpotDto param = new SearchScenicSpotDto();
        // 1. 基础参数：非国际 + 用户上传
        param.setInternational(false);
        param.setUserUpload(true);

        // 2. 关键词
        param.setKeyword("");

        // 3. 标签
        param.setTag("baidu");

        // 4. 分页参数
        param.setPageIndex(0);

        // No page size is set here, unlike loadStreetLists, so whatever default
        // SearchScenicSpotDto carries applies. The result arrives later in getStreetListEvent
        // rather than through a callback.
        StreetViewListAPI.getStreetListNew(param,
                new StreetMessageEvent.SearchHometownListMessageEvent());
    }

    /**
     * Besides wiring the menu, header, footer and subtitle taps, this method ends by configuring
     * the galleries and starting the three gallery requests.
     */
    public final void bindClickListeners() {
        binding.firstMenuLayout.setOnClickListener(this::openTcyActivity);
        binding.thirdMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The GPS gate applies only on API 23 and above; older devices go straight to the
                // permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isGpsEnabled(context)) {  //get current gps status

                        PromptDialog.Builder builder = new PromptDialog.Builder();
                        builder.setTitle("提示");
                        builder.setWidth(0.8f);
                        builder.configParams(params -> {
                            params.cancelable = true;
                        });
                        builder.setMaxHeight(0.5f);
                        builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                        builder.setNegative("暂不", null);
                        // Inside the anonymous listener, this refers to the listener, so the
                        // reference points at its own openGpsSettings rather than a fragment
                        // method.
                        builder.setPositive("打开", this::openGpsSettings);
                        builder.show(getChildFragmentManager());


                        // After the GPS prompt, no permission request is made; the user has to tap
                        // the menu again once GPS is on.
                        return;
                    }

                }
                // The radar screen opens only when the permissions are granted; a denial leaves
                // the user on this screen with no message.
                PermissionUtils.requestPermissions(requireActivity(),
                        PermissionUtils.LOCATION_TIP,
                        PermissionUtils.PERMISSIONS,
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(requireActivity(), RadarActivity363.class);
                                startActivity(intent);

                            }

                            @Override
                            public void onDenied() {

                            }
                        });
            }

            private boolean openGpsSettings(View view) {
                Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // This request code is 9006, while the second menu's settings launch uses 9008, so
                // the two launches can be told apart.
                startActivityForResult(gpsOptionsIntent, 9006);
                return true;
            }
        });

        binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InternalListActivity363.startIntent(requireActivity(), 0);
            }
        });
        // Same flow as the third menu, GPS check then permission request, but a grant opens
        // PressureActivity363.
        binding.secondMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isGpsEnabled(context)) {  //get current gps status

                        PromptDialog.Builder builder = new PromptDialog.Builder();
                        builder.setTitle("提示");
                        builder.setWidth(0.8f);
                        builder.configParams(params -> {
                            params.cancelable = true;
                        });
                        builder.setMaxHeight(0.5f);
                        builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                        builder.setNegative("暂不", null);
                        builder.setPositive("打开", this::openGpsSettings);
                        builder.show(getChildFragmentManager());

                        return;
                    }

                }
                PermissionUtils.requestPermissions(requireActivity(),
                        PermissionUtils.LOCATION_TIP,
                        PermissionUtils.PERMISSIONS,
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(requireActivity(), PressureActivity363.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied() {

                            }
                        });


            }

            private boolean openGpsSettings(View view) {
                Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(gpsOptionsIntent, 9008);
                return true;
            }
        });
        binding.fourthMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), CompbumActivity363.class);
                startActivity(intent);
            }
        });
        // Opens the VR list with mode 3. headerLayout below opens the sea-address screen with 1,
        // the same target as the search list's "more" entry.
        binding.titleText.setOnClickListener(this::openVrList);

        binding.headerLayout.setOnClickListener(this::openSeaAddress);

        // 根据支付模式设置 headerLayout 可见性
        binding.headerLayout.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);

        // 点击后三个轮播图各自切换到下一张，并更新当前位置
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    // Each non-null list posts its own advance 100 ms later. The index wraps by
                    // comparing against the list size at run time, so with 4 spots an index of 3
                    // becomes 0. The gallery itself steps with showNext, and only the index field
                    // decides which spot a gallery tap opens.
                    if (yunStreets != null) {
                        binding.bannerGallery.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                binding.bannerGallery.showNext();
                                if (yunIndex == yunStreets.size() - 1) {
                                    yunIndex = 0;
                                } else {
                                    yunIndex += 1;
                                }
                                Log.e("url", "position1= " + yunIndex);
                            }
                        }, 100);
                    }
                    if (baiduStreets != null) {
                        binding.iconGallery.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                binding.iconGallery.showNext();
                                if (baiduIndex == baiduStreets.size() - 1) {
                                    baiduIndex = 0;
                                } else {
                                    baiduIndex += 1;
                                }
                                Log.e("url", "position2= " + baiduIndex);
                            }
                        }, 100);
                    }
                    if (googleStreets != null) {
                        binding.sectionGallery.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                binding.sectionGallery.showNext();
                                if (googleIndex == googleStreets.size() - 1) {
                                    googleIndex = 0;
                                } else {
                                    googleIndex += 1;
                                }
                                Log.e("url", "position2= " + googleIndex);
                            }
                        }, 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        initGalleryViews();
        loadStreetLists();
    }

    /**
     * Runs on the main thread for every SearchHometownListMessageEvent delivered to this fragment,
     * and hands its content to searchAdapter. An empty list is still passed on, unlike the
     * galleries, which skip empty pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {
        if (event != null ) {
            // 获取分页数据
            PagedList<ScenicSpotVO> pagedList = event.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> spots = pagedList.getContent();
                // 更新搜索列表适配器
                searchAdapter.setSpots(spots);
            }
        }
    }


    /**
     * Opts this fragment in to event-bus delivery, which getStreetListEvent depends on to receive
     * the user-upload results.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * These static helpers read and write the fragment's fields directly, with the fragment passed
     * in as the first argument. The list getters and setters use raw List types.
     */
    public static PayVipDialog getPayVipDialog(HomeFragment363 fragment363) {
        return fragment363.payVipDialog;
    }

    public static PayVipDialog setPayVipDialog(HomeFragment363 fragment363, PayVipDialog payVipDialog) {
        fragment363.payVipDialog = payVipDialog;
        return payVipDialog;
    }

    public static java.util.List getYunStreets(HomeFragment363 fragment363) {
        return fragment363.yunStreets;
    }

    public static java.util.List getGoogleItems(HomeFragment363 fragment363) {
        return fragment363.googleItems;
    }

    public static java.util.List setYunStreets(HomeFragment363 fragment363, java.util.List list) {
        fragment363.yunStreets = list;
        return fragment363.yunStreets;
    }

    public static int getYunIndex(HomeFragment363 fragment363) {
        return fragment363.yunIndex;
    }

    public static int setYunIndex(HomeFragment363 fragment363, int i) {
        fragment363.yunIndex = i;
        return fragment363.yunIndex;
    }

    /**
     * Returns the value before the increment and does not wrap: an index of 2 returns 2 and leaves
     * 3, even if the list holds only 3 spots.
     */
    public static int incrementYunIndex(HomeFragment363 fragment363) {
        return fragment363.yunIndex++;
    }

    public static java.util.List getBaiduStreets(HomeFragment363 fragment363) {
        return fragment363.baiduStreets;
    }

    public static java.util.List setBaiduStreets(HomeFragment363 fragment363, java.util.List list) {
        fragment363.baiduStreets = list;
        return fragment363.baiduStreets;
    }

    public static int getBaiduIndex(HomeFragment363 fragment363) {
        return fragment363.baiduIndex;
    }

    public static int setBaiduIndex(HomeFragment363 fragment363, int i) {
        fragment363.baiduIndex = i;
        return fragment363.baiduIndex;
    }

    public static int incrementBaiduIndex(HomeFragment363 fragment363) {
        return fragment363.baiduIndex++;
    }

    public static java.util.List getGoogleStreets(HomeFragment363 fragment363) {
        return fragment363.googleStreets;
    }

    public static java.util.List setGoogleStreets(HomeFragment363 fragment363, java.util.List list) {
        fragment363.googleStreets = list;
        return fragment363.googleStreets;
    }

    public static int getGoogleIndex(HomeFragment363 fragment363) {
        return fragment363.googleIndex;
    }

    public static int setGoogleIndex(HomeFragment363 fragment363, int i) {
        fragment363.googleIndex = i;
        return fragment363.googleIndex;
    }

    public static int incrementGoogleIndex(HomeFragment363 fragment363) {
        return fragment363.googleIndex++;
    }

    public static java.util.List getYunItems(HomeFragment363 fragment363) {
        return fragment363.yunItems;
    }

    public static java.util.List getBaiduItems(HomeFragment363 fragment363) {
        return fragment363.baiduItems;
    }

    /**
     * Builds the adapter whose click callbacks repeat the VIP gate, then attaches it to
     * recyclerView. It must run before any user-upload result can arrive.
     */
    public final void initSearchAdapter() {
        // 2. 初始化适配器并设置点击回调
        searchAdapter = new MainItemSearchAdapter363(new MainItemSearchAdapter363.OnSearchItemListener() {
            // Login success here stores the new purchase dialog in payVipDialog, unlike
            // showLoginHint, which keeps its dialog local.
            private boolean openLoginDialog(View view) {
                LoginDialog loginDialog = new LoginDialog(requireActivity());
                loginDialog.setLoginListener(new LoginDialog.OnLoginSuccessListener() {
                    @Override
                    public void onLoginSuccess() {
                        payVipDialog = new PayVipDialog(requireActivity());
                        if (!payVipDialog.isShowing()) {
                            payVipDialog.show();
                        }
                    }
                });
                loginDialog.show();
                return true;
            }

            // This mirrors openScenicSpot. It differs in that a logged-in user without MAP_VR gets
            // the VIP purchase dialog, while a logged-out user gets the login prompt. Either way the spot
            // is not opened.
            @Override
            public void onSpotClick(ScenicSpotVO item) {
                // 处理点击跳转逻辑：未解锁的 VIP 景点需先登录
                if (item.isVip()) {
                    if (CacheUtils.isNeedPay()) {
                        if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                // Each click creates a new dialog and overwrites the payVipDialog
                                // field, so isShowing is checked on the fresh instance.
                                payVipDialog = new PayVipDialog(requireActivity());
                                if (!payVipDialog.isShowing()) {
                                    payVipDialog.show();
                                }
                            } else {
                                PromptDialog.Builder builder = new PromptDialog.Builder();
                                builder.setTitle("提示");
                                builder.setWidth(0.8f);
                                builder.configParams(params -> {
                                    params.cancelable = true;
                                });
                                builder.setMaxHeight(0.6f);
                                builder.setText("你还未登录，是否立即登录？");
                                builder.setNegative("取消", null);
                                builder.setPositive("登录", this::openLoginDialog);
                                builder.show(requireActivity().getSupportFragmentManager());
                            }
                            return;
                        }
                    }
                }
                WebActivity363.startMe(requireActivity(), item);
            }

            // Opens the same screen, with the same argument, as a tap on headerLayout.
            @Override
            public void onMoreClick() {
                // 处理“更多”点击，跳转列表页
                SeaAddressActivity363.startIntent(requireActivity(), 1);
            }
        });

        // 3. 设置适配器到RecyclerView
        binding.recyclerView.setAdapter(searchAdapter);
    }

    /**
     * Reads pay mode and MAP_VR access once and copies them to all three galleries. A later change
     * in either value does not reach the galleries unless this method runs again.
     */
    public final void initGalleryViews() {
        boolean showWatermark = CacheUtils.isNeedPay();
        boolean showIcon = CacheUtils.canUse(FeatureEnum.MAP_VR);
        binding.bannerGallery.payMode = (showWatermark);
        binding.bannerGallery.vipUnlocked = (showIcon);
        binding.iconGallery.payMode = (showWatermark);
        binding.iconGallery.vipUnlocked = (showIcon);
        binding.sectionGallery.payMode = (showWatermark);
        binding.sectionGallery.vipUnlocked = (showIcon);

        binding.bannerGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yunStreets != null) {
                    // Opens the spot at the current index, which only moves through the subtitle
                    // tap, so without that tap each gallery keeps opening its first spot.
                    openScenicSpot(yunStreets.get(yunIndex));
                }
            }
        });
        binding.iconGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (baiduStreets != null) {
                    // Uses the second list and its own index, which is independent of the other
                    // two galleries.
                    openScenicSpot(baiduStreets.get(baiduIndex));
                }
            }
        });
        binding.sectionGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (googleStreets != null) {
                    // Uses the third list and its own index; the VIP gate in openScenicSpot
                    // applies to all three galleries alike.
                    openScenicSpot(googleStreets.get(googleIndex));
                }
            }
        });
    }

}
