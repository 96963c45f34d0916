/*
 * Suspends until a boolean locationRequiresConsent value is available, either already in
 * Configuration or later through configuration change events.
 */
package com.yahoo.ads.recommendscontrol

import com.yahoo.ads.Configuration
import com.yahoo.ads.events.Events
import kotlin.coroutines.resume

/**
 * Waits for the value of `locationRequiresConsent` to be set in [Configuration].
 *
 * @return the configured `locationRequiresConsent` value
 */
internal suspend fun RecommendsControl.waitForLocationRequiresConsent(
) = suspendCancellableCoroutineWithTimeout<Boolean> { continuation ->
    subscriber = LocationConsentReceiver(continuation)
    RecommendsControl.logger.d("Subscribing to configuration change events")
    // Subscribing before the read means a change arriving after the check still reaches the
    // receiver holding the continuation.
    Events.subscribe(subscriber, "com.yahoo.ads.configuration.change")
    (Configuration.getObject(
        "com.yahoo.ads.core",
        "locationRequiresConsent",
        null
    ) as? Boolean)?.let { locationRequiresConsent ->
        RecommendsControl.logger.d("Location requires consent set to $locationRequiresConsent in Configuration")
        // When the value is already set, the subscription is dropped and the coroutine resumes at
        // once.
        Events.unsubscribe(subscriber, "com.yahoo.ads.configuration.change")
        continuation.resume(locationRequiresConsent)
    } ?: run {
        RecommendsControl.logger.d("Location requires consent is not set in Configuration")
    }
}
