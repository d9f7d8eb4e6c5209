/*
 * Pairs a user with two flags, followedBy and requestByUser, as one immutable value.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep
import com.priverex.follower.model.UserCommon

@Keep
data class BusUserAccept(val user: UserCommon, val followedBy: Boolean, val requestByUser: Boolean)
