/*
 * Error callback that accepts an ErrorInfo and does nothing with it.
 */
package com.yahoo.ads.recommendscontrol

import com.yahoo.ads.ErrorInfo

internal object ErrorHandler : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
    }
}
