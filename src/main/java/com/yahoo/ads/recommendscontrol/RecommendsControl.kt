/*
 * Hosts a web view that shows an HTML template read from a URL, and keeps a pre-draw listener
 * registered only while it is attached. load waits for the location-consent setting, reads the
 * template off the main thread, then hands the text, or null on failure, to the web view setup.
 */
package com.yahoo.ads.recommendscontrol

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.yahoo.ads.ErrorInfo
import com.yahoo.ads.Logger
import com.yahoo.ads.events.EventReceiver
import com.yahoo.ads.webview.YASAdsWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/**
 * Shows the recommends page in a WebView inside itself, sized to what is visible of this control.
 */
class RecommendsControl(context: Context) : FrameLayout(context) {
    internal var webViewFrameLayout: FrameLayout? = null
    internal var recommendsWebView: YASAdsWebView? = null
    internal var globalVisibleRect = Rect()
    internal var fullyVisible = false
    internal lateinit var subscriber: EventReceiver
    /**
     * The script gets this Boolean result back through the bridge's onClick.
     */
    var clickHandler: (String, Boolean) -> Boolean = ClickHandler
    var errorHandler: (ErrorInfo) -> Unit = ErrorHandler
    var successHandler: (String) -> Unit = SuccessHandler
    private val preDrawListener = OnAttachedPreDrawListener(this)

    /**
     * Waits for the location consent setting, then loads the template at templateUrl.
     */
    suspend fun load(templateUrl: String, advertiserIdInfo: AdvertisingIdClient.Info?) {
        waitForLocationRequiresConsent()
        val template = withContext(Dispatchers.IO) {
            try {
                URL(templateUrl).readText()
            } catch (e: IOException) {
                null
            }
        }
        // This call also runs when the template is null. successHandler fires only when text was
        // read.
        loadWebViewContent(advertiserIdInfo, template)
        if (template != null) {
            successHandler(templateUrl)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is kept in a field, so the removal on detach removes the same instance.
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    companion object {
        internal val logger = Logger.getInstance(RecommendsControl::class.java)
    }
}
