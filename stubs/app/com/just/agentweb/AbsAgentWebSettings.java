// Stand-in for AgentWeb's AbsAgentWebSettings (com.just.agentweb), which no registry here serves.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Set up by bindAgentWebSupport once the WebView exists. */
public abstract class AbsAgentWebSettings {
    private WebSettings webSettings;

    public abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /** Takes the settings of webView, which getWebSettings then hands out. */
    public void toSetting(WebView webView) {
        webSettings = webView.getSettings();
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
