// Stand-in for the ads SDK's view helper.
package com.yahoo.ads.support.utils

import android.content.Context

object ViewUtils {
    fun convertDipsToPixels(context: Context, dips: Int) =
        (dips * context.resources.displayMetrics.density).toInt()
}
