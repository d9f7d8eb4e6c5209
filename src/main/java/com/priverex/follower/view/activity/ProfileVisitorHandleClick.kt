/*
 * Single-method callback that receives a clicked visitor's username, so callers can pass a lambda.
 */
package com.priverex.follower.view.activity

import androidx.annotation.Keep

@Keep
fun interface ProfileVisitorHandleClick {
    fun profileVisitorClick(userName: String)
}
