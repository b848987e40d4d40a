// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry here serves.
package com.just.agentweb;

/** Android's WebViewClient does the work; callers override its callbacks. */
public class WebViewClient extends android.webkit.WebViewClient {
}
