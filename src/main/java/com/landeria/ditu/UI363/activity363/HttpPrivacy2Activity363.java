/*
 * Shows a user agreement, a privacy policy or both in a WebView, chosen by the int "type" extra.
 * Bundled HTML assets cover the agreement case and the combined case. The policy case fills a
 * remote URL template with the app name, company name and support QQ taken from manifest metadata.
 * The same three values are also exposed to page scripts through AppInfoBridge under the name
 * "DuanZiObject".
 */
package com.landeria.ditu.UI363.activity363;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.landeria.ditu.R;
import com.landeria.ditu.databinding.ActivityPrivacyBinding;
import com.landeria.ditu.net.util.PublicUtil;
import com.landeria.ditu.view.LollipopFixedWebView;

public class HttpPrivacy2Activity363 extends BaseActivity363<ActivityPrivacyBinding> {

    /**
     * Values for the "type" extra; any other value selects the combined page.
     */
    public static final int USER_AGREEMENT = 1;
    public static final int PRIVACY_POLICY = 2;

    private int type = USER_AGREEMENT;

    private String userAgreementUrl = "file:///android_asset/user_agreement.html";
    /**
     * Its three %s placeholders are filled in order with the app name, the COMPANY_NAME metadata
     * and the KEFU_QQ metadata.
     */
    private String privacyPolicyUrl = "http://privacy.example/policy.html?n=%s&gs=%s&qq=%s";
    private String agreementAndPrivacyUrl = "file:///android_asset/user_agreement_and_privacy.html";

    /**
     * Callers pass USER_AGREEMENT, PRIVACY_POLICY, or any other int to get the combined page.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity363.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView363() {
        if (getIntent() != null) {
            // A missing extra falls back to USER_AGREEMENT.
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        LollipopFixedWebView webView = findViewById(R.id.wv_content);
        // Registered before any loadUrl, so the bridge is available to the page that loads next.
        webView.addJavascriptInterface(new AppInfoBridge(this,
                PublicUtil.getAppName(this),
                PublicUtil.metadata(this, "COMPANY_NAME"),
                PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject");
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for page scripts to call the bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Drops any interfaces registered under these names, leaving DuanZiObject as the one this
        // code adds.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (type == USER_AGREEMENT) {
            setTitle("用户协议");
            webView.loadUrl(userAgreementUrl);
        } else if (type == PRIVACY_POLICY) {
            setTitle("隐私政策");
            String url = String.format(privacyPolicyUrl,
                    PublicUtil.getAppName(this),
                    PublicUtil.metadata(this, "COMPANY_NAME"),
                    PublicUtil.metadata(this, "KEFU_QQ"));
            webView.loadUrl(url);
        } else {
            setTitle("用户协议和隐私政策");
            webView.loadUrl(agreementAndPrivacyUrl);
        }
    }

    public static class AppInfoBridge {
        public String appName;
        public String kefuQq;
        public String company;

        /**
         * Argument order is appName, company, kefuQq, matching the call in initView363; the
         * context is not stored.
         */
        public AppInfoBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }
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
