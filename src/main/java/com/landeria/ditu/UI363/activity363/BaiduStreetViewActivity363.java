/*
 * Shows Baidu street view in an AgentWeb page inside webLayout. With a "url" extra the page is
 * loaded directly. Otherwise the latitude and longitude extras are converted to Mercator x and y
 * and sent as a GET request, whose reply comes back on the main thread as a
 * BaiduLocationMessageEvent. processBaiduLocationData takes the first panorama ID from that reply,
 * builds a mobile street-view URL and loads it the same way. EventBus is registered in initView363
 * and unregistered in onDestroy, which also destroys the web view.
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.landeria.ditu.R;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.databinding.ActivityBaiduStreetview363Binding;
import com.landeria.ditu.net.HttpManager;
import com.landeria.ditu.net.util.SharePreferenceUtils;
import com.mapkit.core.util.CoordinateConverter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduStreetViewActivity363 extends BaseActivity363<ActivityBaiduStreetview363Binding> implements View.OnClickListener {

    /**
     * Assigned at the end of loadStreetByUrl and replaced by each later call. The link handler
     * reloads through it, and onDestroy destroys it.
     */
    private AgentWeb mAgentWeb;

    @Override
    public void initView363() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        // Missing extras default to 0. startMe passes only the two coordinates, never url or
        // title, so screens opened through it always take the data path with an empty title.
        double lat = intent.getDoubleExtra("latitude", 0);
        double lng = intent.getDoubleExtra("longitude", 0);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("");
        }
        if (!TextUtils.isEmpty(url)) {
            // 加载网页模式
            loadStreetByUrl(url);
        } else {
            // 加载街景模式
            loadStreetData(lat, lng);
        }
    }

    /**
     * Builds a new AgentWeb filling webLayout, with a link handler, strict security and custom
     * settings, then opens url. The handler reads mAgentWeb, which is assigned only when go
     * returns.
     */
    private void loadStreetByUrl(String url) {
        LinearLayout linearLayout = findViewById(R.id.webLayout);
        AgentWeb.CommonBuilder commonBuilder = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        commonBuilder.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                // Links with the baidumap scheme are never followed, because returning true stops
                // the navigation. The first such link also reloads the original page, tracked by
                // the stored isFirstLoad preference across launches; later ones are just dropped.
                if (!TextUtils.isEmpty(requestUrl) && requestUrl.startsWith("baidumap")) {
                    Boolean isFirstLoad = (Boolean) SharePreferenceUtils.get("isFirstLoad", true);
                    if (isFirstLoad) {
                        // 重新加载原先的网页
                        mAgentWeb.getUrlLoader().loadUrl(url);
                        SharePreferenceUtils.put("isFirstLoad", false);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        commonBuilder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        commonBuilder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                WebView webView = agentWeb.getWebCreator().getWebView();
                super.toSetting(webView);
                WebSettings webSettings = getWebSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setBlockNetworkImage(false);
                // 设置适应屏幕
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                // 设置缓存模式
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        // ready is called before go, as AgentWeb's builder chain expects; go loads url and returns
        // the instance.
        AgentWeb.PreAgentWeb preAgentWeb = commonBuilder.createAgentWeb();
        preAgentWeb.ready();
        mAgentWeb = preAgentWeb.go(url);
    }

    /**
     * convertToMercator takes longitude first. intValue truncates x and y to whole numbers before
     * they go into the query, e.g. 12958160.97 becomes 12958160. The reply is expected as a
     * BaiduLocationMessageEvent, which processBaiduLocationData subscribes to.
     */
    private void loadStreetData(double lat, double lng) {
        Map<String, Double> mercatorCoordinates = CoordinateConverter.convertToMercator(lng, lat);
        int x = mercatorCoordinates.get("x").intValue();
        int y = mercatorCoordinates.get("y").intValue();
        String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);
        HttpManager.getInstance().doGet(url, new StreetMessageEvent.BaiduLocationMessageEvent());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIcon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view exists only once loadStreetByUrl has run, so a data-mode screen closed
        // before the reply arrives has nothing to destroy.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent messageEvent) {
        // A failed request and an empty body end in the same error toast. A non-empty body without
        // an ID still loads the page, with an empty pid.
        if (messageEvent.success) {
            String result = messageEvent.result;
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(BaiduStreetViewActivity363.this, "加载街景出错", Toast.LENGTH_SHORT).show();
            } else {
                // Heading and pitch are fixed in the URL; only pid changes per request.
                String url = "https://map.baidu.com/mobile/" +
                        "webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1" +
                        "&pid=" + getBaiduStreetId(result);
                loadStreetByUrl(url);
            }
        } else {
            Toast.makeText(BaiduStreetViewActivity363.this, "加载街景出错", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the "ID" of the first object in the "content" array, e.g. {"content":[{"ID":"abc"}]}
     * gives abc. Malformed JSON, a missing or empty array, or a first element that is not an
     * object all give an empty string, and optString does the same when ID is absent.
     */
    private String getBaiduStreetId(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray contentArray = object.optJSONArray("content");
            if (contentArray != null && contentArray.length() > 0) {
                JSONObject jsonObject = contentArray.optJSONObject(0);
                if (jsonObject != null) {
                    return jsonObject.optString("ID");
                }
            }
        } catch (JSONException e) {
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad goes into the title bar container on every resume, after super.onResume.
        LinearLayout linearLayout = findViewById(R.id.titleLayout);
        adControl.showAd(linearLayout, this);
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_baidu_streetview363;
    }


    @Override
    public boolean isUserADControl363() {
        return true;
    }

    public static void startMe(Context context, double lat, double lng) {
        Intent intent = new Intent(context, BaiduStreetViewActivity363.class);
        intent.putExtra("longitude", lng);
        intent.putExtra("latitude", lat);
        context.startActivity(intent);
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
