/*
 * Has the same one-boolean shape as HideKeyboard, but as a separate type its generated equals
 * never matches a HideKeyboard.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep

@Keep
data class HideSearch(val state: Boolean)
