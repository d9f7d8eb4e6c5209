/*
 * Maps one account entry in a follower page; each snake_case property binds to the JSON key of the
 * same name.
 */
package com.priverex.follower.model.follower

import androidx.annotation.Keep

@Keep
data class User(
    val account_badges: List<Any>,
    val full_name: String,
    val has_anonymous_profile_picture: Boolean,
    val has_highlight_reels: Boolean,
    val is_private: Boolean,
    val is_verified: Boolean,
    val latest_reel_media: Int,
    val pk: Long,
    val profile_pic_id: String,
    val profile_pic_url: String,
    val similar_user_id: Any,
    val username: String
)
