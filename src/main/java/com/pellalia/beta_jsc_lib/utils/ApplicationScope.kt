/*
 * A main-thread scope whose SupervisorJob keeps one failed child from cancelling the others.
 */
package com.pellalia.beta_jsc_lib.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The library's application-wide coroutine scope.
 */
object ApplicationScope : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Main
}
