package com.yahoo.ads.recommendscontrol

import android.webkit.WebViewClient

/**
 * Keeps the template's links inside the WebView.
 */
internal class RecommendsWebViewClient : WebViewClient()
