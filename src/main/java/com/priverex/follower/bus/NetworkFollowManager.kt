/*
 * Reports a network follow state for the given id, with an optional message.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep

@Keep
data class NetworkFollowManager(val id: Long, val stateFollowFromNetwork: StateFollowFromNetwork, val message: String? = null)
