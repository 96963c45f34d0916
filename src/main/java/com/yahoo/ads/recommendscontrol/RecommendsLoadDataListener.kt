/*
 * Logs at debug level the error passed when a template load ends, or null when there was none.
 */
package com.yahoo.ads.recommendscontrol

import com.yahoo.ads.ErrorInfo
import com.yahoo.ads.webview.YASAdsWebView

/**
 * Logs how loading the template ended.
 */
internal object RecommendsLoadDataListener : YASAdsWebView.LoadListener {
    override fun onComplete(errorInfo: ErrorInfo?) {
        RecommendsControl.logger.d("Template load complete, error = $errorInfo")
    }
}
