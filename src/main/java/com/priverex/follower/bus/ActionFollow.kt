/*
 * Lists seven follow-related actions as an enum that can be written with Java serialization.
 */
package com.priverex.follower.bus

import java.io.Serializable

enum class ActionFollow : Serializable {
    FOLLOW, REQUESTED, UN_FOLLOW, ACCEPT, CANCEL, REMOVE, REMOVE_ACCEPT
}
