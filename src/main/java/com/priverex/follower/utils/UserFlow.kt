/*
 * Steps in the user's path through the app; LogEventUtils.userFlow sends the chosen name,
 * uppercased, as the "state" of a "user_flow" event.
 */
package com.priverex.follower.utils

enum class UserFlow {
    LOAD_CONFIG,
    LOGIN_SUCCESS,
    IAP_INTRO,
    MAIN,
    LOAD_FIRST_DATA_SUCCESS,
    YOUR_PROFILE_VISITOR,
    WATCH_STORIES_SECRET,
    NEW_FOLLOWER,
    LOST_FOLLOWER,
    BLOCK_YOU,
    DONT_FOLLOW_BACK,
    YOU_DONT_FOLLOW_BACK,
    MUTUAL_FOLLOW,
    NOTIFICATION,
    FOLLOWER,
    FOLLOWING,
    FOLLOW_REQUEST,
    MY_STORE,
    INSTALL_APP_STORY_SAVER,
}
