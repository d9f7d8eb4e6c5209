package com.priverex.follower.model.usersearch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.priverex.follower.model.following.User

/**
 * Answer of the search query: the accounts whose username or full name matched.
 */
@Keep
data class UserSearchResponse(
    @SerializedName("users")
    val users: List<User>?,
    @SerializedName("status")
    val status: String?
)
