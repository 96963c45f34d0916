/*
 * Suspends the caller and hands the cancellable continuation to block, which must resume or cancel
 * it later.
 */
package com.yahoo.ads.recommendscontrol

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun <T> suspendCancellableCoroutineWithTimeout(
    crossinline block: (CancellableContinuation<T>) -> Unit
) = suspendCancellableCoroutine { continuation ->
    block(continuation)
}
