/*
 * Before each draw, records the control's global visible rectangle. Until the control is marked
 * fully visible, it also posts a runnable that sizes the web view to the visible height.
 */
package com.yahoo.ads.recommendscontrol

import android.graphics.Point
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.yahoo.ads.utils.ThreadUtils

internal class OnAttachedPreDrawListener(private val control: RecommendsControl) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val offset = Point()
        val rect = Rect()
        val visible = control.getGlobalVisibleRect(rect, offset)
        if (rect != control.globalVisibleRect) {
            control.globalVisibleRect = rect
        }
        if (control.recommendsWebView != null && !control.fullyVisible) {
            control.webViewFrameLayout?.let { frameLayout->
                val h = rect.bottom - offset.y
                // Once the frame already matches that height while visible, further resizing
                // stops.
                if (visible && frameLayout.height == h) {
                    control.fullyVisible = true
                }
                // Resize the WebView to the visible height on the UI thread.
                ThreadUtils.postOnUiThread(
                    OnAttachedHeightRunnable(
                        h,
                        frameLayout,
                        control.recommendsWebView!!,
                        this,
                        rect,
                        offset,
                        visible
                    )
                )
            }
        }
        // Returning true lets the draw proceed.
        return true
    }
}
