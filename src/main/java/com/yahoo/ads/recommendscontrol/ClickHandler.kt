/*
 * Click callback that ignores its arguments and always returns false.
 */
package com.yahoo.ads.recommendscontrol

internal object ClickHandler : (String, Boolean) -> Boolean {
    override fun invoke(value: String, flag: Boolean): Boolean {
        return false
    }
}
