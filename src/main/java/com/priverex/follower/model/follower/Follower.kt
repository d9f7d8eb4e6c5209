/*
 * Maps one page of a follower list, with its users and a next_max_id value.
 */
package com.priverex.follower.model.follower

import androidx.annotation.Keep

@Keep
data class Follower(
    val big_list: Boolean,
    val next_max_id: String?,
    val page_size: Int,
    val status: String,
    val users: List<User>?
)
