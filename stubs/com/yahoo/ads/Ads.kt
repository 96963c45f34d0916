// Stand-in for the ads SDK core: error info, logging and configuration.
package com.yahoo.ads

import android.util.Log
import com.yahoo.ads.events.Events

data class ErrorInfo(val who: String, val description: String, val errorCode: Int)

class Logger private constructor(private val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }

    companion object {
        fun getInstance(cls: Class<*>) = Logger(cls.simpleName)
    }
}

object Configuration {
    private val values = HashMap<String, Any?>()

    fun getObject(domain: String, key: String, defaultValue: Any?): Any? =
        values["$domain/$key"] ?: defaultValue

    fun set(value: Any?, domain: String, key: String) {
        values["$domain/$key"] = value
        Events.sendEvent("com.yahoo.ads.configuration.change", key)
    }
}
