/*
 * Gives the page's script advertising-ID data, passes clicks to the control's click handler and
 * posts height changes to the UI thread.
 */
package com.yahoo.ads.recommendscontrol

import android.webkit.JavascriptInterface
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.yahoo.ads.utils.ThreadUtils

/**
 * The functions that the page's scripts call as RecommendsInjectedFunctions.
 */
internal class RecommendsJavascriptInterface(
    private val control: RecommendsControl,
    private val advertiserIdInfo: AdvertisingIdClient.Info?
) {
    @JavascriptInterface
    fun getAdvertisingId(): String? = advertiserIdInfo?.id

    /**
     * With no advertising info, it reports tracking as limited.
     */
    @JavascriptInterface
    fun isLimitAdTrackingEnabled(): Boolean = advertiserIdInfo?.isLimitAdTrackingEnabled ?: true

    @JavascriptInterface
    fun setFixedHeight(height: Int) {
        // Bridge calls arrive off the UI thread, so the resize is posted. Until the frame layout
        // exists, the call does nothing.
        control.webViewFrameLayout?.let { frameLayout ->
            ThreadUtils.postOnUiThread(SetFixedHeightRunnable(frameLayout, control, height))
        }
    }

    @JavascriptInterface
    fun onClick(url: String, flag: Boolean): Boolean = control.clickHandler(url, flag)
}
