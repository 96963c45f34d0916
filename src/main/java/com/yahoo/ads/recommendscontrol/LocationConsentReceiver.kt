/*
 * Waits on the event bus until the core configuration holds a Boolean locationRequiresConsent,
 * then resumes a suspended caller with that value exactly once.
 */
package com.yahoo.ads.recommendscontrol

import com.yahoo.ads.Configuration
import com.yahoo.ads.events.EventReceiver
import com.yahoo.ads.events.Events
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation once `locationRequiresConsent` is set in [Configuration].
 */
internal class LocationConsentReceiver(private val continuation: CancellableContinuation<Boolean>) :
    EventReceiver() {
    /**
     * Every event re-reads the setting, and a missing or non-Boolean value keeps the receiver
     * subscribed. It unsubscribes before resuming so that a later event cannot resume the
     * continuation a second time, which would throw.
     */
    override fun onEvent(topic: String, data: Any?) {
        (Configuration.getObject(
            "com.yahoo.ads.core",
            "locationRequiresConsent",
            null
        ) as? Boolean)?.let { locationRequiresConsent ->
            Events.unsubscribe(this, topic)
            continuation.resume(locationRequiresConsent)
        }
    }
}
