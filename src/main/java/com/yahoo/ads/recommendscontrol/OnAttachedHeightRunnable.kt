/*
 * Runnable posted by the pre-draw listener that resizes the web view inside its frame layout. It
 * uses the measured visible height when the control is visible and zero when it is not.
 */
package com.yahoo.ads.recommendscontrol

import android.graphics.Point
import android.graphics.Rect
import android.widget.FrameLayout
import com.yahoo.ads.webview.YASAdsWebView

internal class OnAttachedHeightRunnable(
    private val newHeight: Int,
    strongWebViewFrameLayout: FrameLayout,
    strongRecommendsWebView: YASAdsWebView,
    private val listener: OnAttachedPreDrawListener,
    private val rect: Rect,
    private val point: Point,
    private val visible: Boolean
) : Runnable {
    private val strongWebViewFrameLayout = strongWebViewFrameLayout
    private val strongRecommendsWebView = strongRecommendsWebView
    override fun run() {
        // Copies the web view's current params so only the height changes.
        val frameLayoutParams = FrameLayout.LayoutParams(
            strongRecommendsWebView.layoutParams
        )
        frameLayoutParams.height = if (visible) newHeight else 0
        strongWebViewFrameLayout.updateViewLayout(strongRecommendsWebView, frameLayoutParams)
    }
}
