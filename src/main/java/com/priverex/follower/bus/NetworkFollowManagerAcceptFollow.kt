/*
 * Reports a network follow state for a full BusUserAccept rather than a numeric id, with an
 * optional message.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep

@Keep
data class NetworkFollowManagerAcceptFollow(val busUserAccept: BusUserAccept, val stateFollowFromNetwork: StateFollowFromNetwork, val message: String? = null)
