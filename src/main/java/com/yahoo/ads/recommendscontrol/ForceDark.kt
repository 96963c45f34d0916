/*
 * Sets the WebView's forced dark mode on or off; on Android versions before Q (API 29) the call
 * does nothing.
 */
package com.yahoo.ads.recommendscontrol

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Turns the WebView's forced dark mode on or off where the platform has it.
 */
internal fun forceDark(webView: WebView, enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        webView.settings.forceDark =
            if (enabled) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
    }
}
