/*
 * Cancellation callback for a suspended ad load: resumes the waiting continuation with null when
 * it is still active.
 */
package com.pellalia.beta_jsc_lib.ads

import kotlinx.coroutines.CancellableContinuation

internal class LoadCoreCancellationHandler(
    private val continuation: CancellableContinuation<Any?>,
    private val unitId: String
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (continuation.isActive) {
            continuation.resume(null) { }
        }
    }
}
