/*
 * Sets the web view's frame layout to a fixed height given in dips, converted to pixels for the
 * control's context.
 */
package com.yahoo.ads.recommendscontrol

import android.widget.FrameLayout
import com.yahoo.ads.support.utils.ViewUtils

internal class SetFixedHeightRunnable(
    strongWebViewFrameLayout: FrameLayout,
    private val control: RecommendsControl,
    private val height: Int
) : Runnable {
    private val strongWebViewFrameLayout = strongWebViewFrameLayout
    override fun run() {
        // Clearing this lets the pre-draw listener resume visible-height resizing.
        control.fullyVisible = false

        // Set the height.
        val frameLayoutParams = FrameLayout.LayoutParams(
            strongWebViewFrameLayout.layoutParams
        )
        frameLayoutParams.height = ViewUtils.convertDipsToPixels(control.context, height)
        RecommendsControl.logger.d("setFixedHeight: height = " + frameLayoutParams.height)
        // Applied through the control, which is the frame layout's parent.
        control.updateViewLayout(control.webViewFrameLayout, frameLayoutParams)
    }
}
