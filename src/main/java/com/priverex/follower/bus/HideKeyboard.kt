/*
 * Immutable single-flag value, and two instances with the same state compare equal.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep

@Keep
data class HideKeyboard(val state: Boolean)
