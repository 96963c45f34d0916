// Stand-in for the ads SDK's thread helper.
package com.yahoo.ads.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    fun postOnUiThread(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
