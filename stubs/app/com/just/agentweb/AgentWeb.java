// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: a WebView put into the
// given parent, set up by the given settings and client, that loads the given url.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    private final CommonBuilder builder;
    private WebView webView;

    private AgentWeb(CommonBuilder builder) {
        this.builder = builder;
    }

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    /** The WebView loads urls itself, javascript: urls included. */
    public WebView getUrlLoader() {
        return webView;
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Takes the WebView out of its parent and frees it. */
    public void destroy() {
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    private void create() {
        webView = new WebView(builder.activity);
        builder.parent.addView(webView, builder.layoutParams);
        if (builder.settings != null) {
            builder.settings.bindAgentWebSupport(this);
        }
        if (builder.client != null) {
            webView.setWebViewClient(builder.client);
        }
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public static class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient client;
        private AbsAgentWebSettings settings;

        private CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** This stand-in draws no loading bar. */
        public CommonBuilder useDefaultIndicator() {
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        /** This stand-in adds no JavaScript interface, so no check has anything to guard. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Creates the WebView in its parent, once. */
        public PreAgentWeb ready() {
            if (agentWeb.webView == null) {
                agentWeb.create();
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
