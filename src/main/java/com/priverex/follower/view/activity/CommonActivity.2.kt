package com.priverex.follower.view.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits delayTime ms, then runs callback once when the activity is resumed; leaving lifecycleScope
 * cancels it before running.
 */
fun AppCompatActivity.launchWhenResumed(delayTime: Long = 0, callback: () -> Unit) {
    lifecycleScope.launch {
        delay(delayTime)
        lifecycle.withResumed { callback() }
    }
}
