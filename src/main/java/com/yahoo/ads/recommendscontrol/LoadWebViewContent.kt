/*
 * Builds the control's web content by adding a new FrameLayout that wraps a YASAdsWebView to the
 * control. The web view then gets dark mode forced off, a JavaScript bridge, a client and the
 * template HTML. The frame layout and web view are stored on the control so the pre-draw listener
 * and height runnables can resize them later.
 */
package com.yahoo.ads.recommendscontrol

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.yahoo.ads.webview.YASAdsWebView

internal fun RecommendsControl.loadWebViewContent(
    advertiserIdInfo: AdvertisingIdClient.Info?,
    recommendsTemplate: String?
) {
    // Create a FrameLayout for the WebView.
    webViewFrameLayout = FrameLayout(context)
    val webView = YASAdsWebView(context, RecommendsWebViewListener(this))
    recommendsWebView = webView
    webViewFrameLayout?.let { frameLayout ->
        frameLayout.addView(webView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(frameLayout, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    recommendsWebView?.let { webView ->
        forceDark(webView, false)
        // Registered before loading so the page's script can call it under this name.
        webView.addJavascriptInterface(
            RecommendsJavascriptInterface(
                this,
                advertiserIdInfo
            ),
            "RecommendsInjectedFunctions"
        )
        webView.webViewClient = RecommendsWebViewClient()
        webView.loadDataWithBaseURL(
            "https://recommends.example",
            recommendsTemplate,
            "text/html",
            "UTF-8",
            null,
            RecommendsLoadDataListener
        )
    }
}
