/*
 * In-memory user for lists; it is not a Room entity. It is Serializable so it can go into a
 * Bundle.
 */
package com.priverex.follower.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A user as the lists and the follow actions show it. isLoading marks a follow action in progress,
 * isAccept a pending request that was accepted.
 */
@Keep
data class UserCommon(
    var id: Long,
    var username: String,
    var fullName: String,
    var profilePicUrl: String,
    var followedByViewer: Boolean,
    var requestedByViewer: Boolean
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and copy() resets it
     * to false.
     */
    var isLoading: Boolean = false
    var isAccept: Boolean = false
}
