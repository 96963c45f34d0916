/*
 * Success callback that takes a template URL string and ignores it.
 */
package com.yahoo.ads.recommendscontrol

internal object SuccessHandler : (String) -> Unit {
    override fun invoke(templateUrl: String) {
    }
}
