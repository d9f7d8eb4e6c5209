/*
 * Maps one JSON user entry, by its SerializedName keys, to a full name, numeric pk, username,
 * picture URL, and private and verified flags.
 */
package com.priverex.follower.model.following

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("is_private")
    val isPrivate: Boolean,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("pk")
    val pk: Long,
    @SerializedName("profile_pic_url")
    val profilePicUrl: String,
    @SerializedName("username")
    val username: String

)
