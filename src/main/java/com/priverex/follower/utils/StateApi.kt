/*
 * Stages of an API call; LogEventUtils.requestAPI logs the name, uppercased, as the "state"
 * parameter.
 */
package com.priverex.follower.utils

enum class StateApi {
    REQUEST,
    SUCCESS,
    FAIL,
    CANCEL

}
