// Stand-in for the ads SDK's WebView.
package com.yahoo.ads.webview

import android.content.Context
import android.webkit.WebView
import com.yahoo.ads.ErrorInfo

class YASAdsWebView(context: Context, private val listener: YASAdsWebViewListener) : WebView(context) {
    interface YASAdsWebViewListener {
        fun onError(errorInfo: ErrorInfo)
    }

    interface LoadListener {
        fun onComplete(errorInfo: ErrorInfo?)
    }

    fun loadDataWithBaseURL(
        baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?,
        loadListener: LoadListener
    ) {
        if (data == null) {
            val errorInfo = ErrorInfo(YASAdsWebView::class.java.name, "No data to load", -1)
            listener.onError(errorInfo)
            loadListener.onComplete(errorInfo)
        } else {
            loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
            loadListener.onComplete(null)
        }
    }
}
