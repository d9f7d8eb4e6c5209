/*
 * Holds one Gson-mapped response: a nullable, mutable list of User entries, a nullable next_max_id
 * string and a status string.
 */
package com.priverex.follower.model.following

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Following(
    @SerializedName("users")
    val users: MutableList<User>?,
    @SerializedName("next_max_id")
    val next_max_id: String?,
    @SerializedName("status")
    val status: String
)
