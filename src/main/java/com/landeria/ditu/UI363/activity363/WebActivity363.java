/*
 * Opens one scenic spot's page in an AgentWeb view placed in rightLayout, with an ad in
 * leftLayout. The URL comes from the ScenicSpotVO passed by startMe: Google-type spots get a built
 * street-view URL, and all others use the spot's own URL. Once a page starts loading, a
 * main-thread handler re-runs hideLogoProcess every 50 ms until onDestroy, injecting JavaScript
 * that hides page elements chosen by the spot's open type or tags. The WebViewClient fetches some
 * GET requests itself with HttpURLConnection and adds cross-origin headers to the replies. It also
 * swallows baidumap links, reloading the spot's URL the first time one is seen.
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebViewClient;
import app.name.gen.MapUrlUtils;
import app.name.gen.StrUtils;
import b.n.a.d.a_2;

import com.just.agentweb.AgentWeb;
import com.landeria.ditu.R;
import com.landeria.ditu.databinding.ActivityWeb363Binding;
import com.landeria.ditu.net.common.dto.OpenTypeEnum;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.util.SharePreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class WebActivity363 extends BaseActivity363<ActivityWeb363Binding> {
    private ScenicSpotVO scenicSpotVO;
    private String url;
    private AgentWeb mAgentWeb;

    /**
     * Uses the same "ScenicSpotVO" key that onSaveInstanceState and onRestoreInstanceState use.
     */
    public static void startMe(Context context, ScenicSpotVO scenicSpotVO) {
        Intent starter = new Intent(context, WebActivity363.class);
        starter.putExtra("ScenicSpotVO", scenicSpotVO);
        context.startActivity(starter);
    }

    private final static int EVENT_HIDE_LOGO = 1;
    /**
     * Each message runs the hiding and then schedules itself again 50 ms later, so once started
     * the loop repeats until onDestroy clears the messages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    private void closeMusic() {
        // Each helper loads two javascript: URLs, the first defining a named function and the
        // second calling it; the class names it targets are specific to the loaded page.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    private void hideGoogleLogo() {
        // Hides every element of the first class, but only the first match of the other two.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    /**
     * 根据来源隐藏页面上的标识
     */
    private void hideLogoProcess() {
        // GOOGLE open type takes precedence; otherwise only a "720yun" tag, in any letter case,
        // triggers hiding, and a null spot does nothing.
        if (scenicSpotVO != null) {
            if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                hideGoogleLogo();
            } else if ("720yun".equalsIgnoreCase(scenicSpotVO.getTags())) {
                hideVRLogo();
            }
        }
    }

    private void hideRight() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    private void hideTop() {
        // Unlike most helpers, this one hides every match, not just the first.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    private void hideVRLogo() {
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    public void initWebView() {
        // The web view fills rightLayout; leftLayout holds the ad shown in onResume.
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.rightLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator();
        builder.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // onPageStarted fires on each navigation; the hasMessages check stops a second 50
                // ms loop from starting, while the first start hides at once and schedules the
                // loop.
                if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                    hideLogoProcess();
                    mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                }
            }

            /**
             * 对指定站点的请求自行拉取，并在响应中加上跨域头。
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A request passes through unchanged if it is local or an asset, matches neither
                // the "en90.com" check nor a_2.T, or is not a GET; a POST to an en90.com URL
                // passes through.
                String url = request.getUrl().toString();
                Log.i("shouldInterceptRequest", url);
                // only GET is fetched here: another method's body can't be read from the request
                if (url.startsWith("http://localhost") || url.startsWith("file:///android_asset") ||
                        (!url.contains("en90.com") && !a_2.T(url)) || !"GET".equals(request.getMethod())) {
                    return super.shouldInterceptRequest(view, request);
                }
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    //设置连接超时时间
                    c.setConnectTimeout(5000);
                    //设置以什么方式获取数据 GET
                    c.setRequestMethod("GET");
                    //带上页面请求的请求头
                    for (Map.Entry<String, String> header : request.getRequestHeaders().entrySet()) {
                        // Copies the page's request headers so the outgoing request carries them.
                        c.setRequestProperty(header.getKey(), header.getValue());
                    }
                    // Only HTTP 200 produces a response; any other code disconnects and returns
                    // null, which lets the WebView load the resource itself.
                    if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = c.getInputStream();
                        // The MIME type is taken from Content-Type, then the lowercase header
                        // name, then sniffed from the stream's first bytes.
                        String mimeType = c.getHeaderField("Content-Type");
                        if (StrUtils.isEmpty(mimeType))
                            mimeType = c.getHeaderField("content-type");
                        if (StrUtils.isEmpty(mimeType)) {
                            //获取类型
                            mimeType = URLConnection.guessContentTypeFromStream(is);
                        }
                        //responseHeaders
                        HashMap<String, String> responseHeaders = new HashMap<>();
                        // These headers let pages from any origin read the response, including
                        // with credentials.
                        responseHeaders.put("Access-Control-Allow-Origin", "*");
                        responseHeaders.put("Access-Control-Allow-Headers", "X-Requested-With");
                        responseHeaders.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                        responseHeaders.put("Access-Control-Allow-Credentials", "true");
                        // The status is always reported as 200 "ok" with UTF-8 encoding; the
                        // connection is left open because the WebView still reads the stream.
                        return new WebResourceResponse(
                                mimeType, "UTF-8", 200, "ok",
                                responseHeaders, is);
                    }
                    c.disconnect();
                } catch (MalformedURLException e) {
                    // Every failure is logged and falls through to return null, so the WebView
                    // loads the request normally.
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url)) {
                    // baidumap links are never followed; only the first one ever seen, tracked by
                    // "isFirstLoad" in SharedPreferences across launches, reloads the spot's URL,
                    // and later ones are ignored.
                    if (url.startsWith("baidumap")) {
                        boolean isFirst = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                        if (isFirst) {
                            // WebActivity363.this.url is the activity's spot URL, not the local
                            // url of the clicked link.
                            mAgentWeb.getUrlLoader().loadUrl(WebActivity363.this.url);
                            SharePreferenceUtils.put("isFirstLoad", false);
                        }
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb webCreator) {
                // Applies AgentWeb's defaults first, so the settings below override them.
                super.toSetting(webCreator.getWebCreator().getWebView());
                WebSettings settings = getWebSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);//本地存储
                settings.setLoadsImagesAutomatically(true);//加载图片
                settings.setBlockNetworkImage(false);
                settings.setUseWideViewPort(true);//自适应屏幕
                settings.setLoadWithOverviewMode(true);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Every request from this view reports this fixed mobile browser user agent.
                settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X)" +
                        " AppleWebKit/605.1.15 (KHTML, like Gecko) " +
                        "Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        AgentWeb.PreAgentWeb preparer = builder.createAgentWeb();
        preparer.ready();
        mAgentWeb = preparer.go(url);
    }

    @Override
    public void initView363() {
        super.initView363();
        if (getIntent() != null) {
            scenicSpotVO = (ScenicSpotVO) getIntent().getSerializableExtra("ScenicSpotVO");
            if (scenicSpotVO != null) {
                // Only GOOGLE builds a URL from latitude, longitude and pano id; BAIDU, URL and
                // every other type use getUrl() unchanged.
                if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                    url = MapUrlUtils.googleStreetViewUrl(scenicSpotVO.getLatitude(), scenicSpotVO.getLongitude(), scenicSpotVO.getPanoId());
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.BAIDU) {
                    url = scenicSpotVO.getUrl();
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.URL) {
                    url = scenicSpotVO.getUrl();
                } else {
                    url = scenicSpotVO.getUrl();
                }
                if (!TextUtils.isEmpty(scenicSpotVO.getTitle())) {
                    setTitle(scenicSpotVO.getTitle());
                } else {
                    setTitle("");
                }
            }
        }
        // Runs whether or not a spot was found, loading whatever url holds.
        initWebView();
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_web363;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed, then every pending handler message is cleared, which ends the
        // 50 ms hiding loop.
        if (mAgentWeb != null)
            mAgentWeb.destroy();
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        scenicSpotVO = (ScenicSpotVO) savedInstanceState.getSerializable("ScenicSpotVO");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad goes into leftLayout, beside the web view in rightLayout.
        adControl.showAd(viewBinding.leftLayout, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key the launching intent uses, and read back into the field by
        // onRestoreInstanceState.
        outState.putSerializable("ScenicSpotVO", scenicSpotVO);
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
