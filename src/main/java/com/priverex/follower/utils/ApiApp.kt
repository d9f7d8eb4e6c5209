/*
 * Enum holding the single constant FEED_BACK and no other members.
 */
package com.priverex.follower.utils

enum class ApiApp {
    FEED_BACK,

}
