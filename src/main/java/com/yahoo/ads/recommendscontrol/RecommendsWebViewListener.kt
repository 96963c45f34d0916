/*
 * Passes each web view error to the control's errorHandler, which is read at call time, so a
 * handler set after construction is the one used.
 */
package com.yahoo.ads.recommendscontrol

import com.yahoo.ads.ErrorInfo
import com.yahoo.ads.webview.YASAdsWebView

/**
 * Hands each WebView error to the control's error handler.
 */
internal class RecommendsWebViewListener(private val control: RecommendsControl) :
    YASAdsWebView.YASAdsWebViewListener {
    override fun onError(errorInfo: ErrorInfo) {
        control.errorHandler(errorInfo)
    }
}
