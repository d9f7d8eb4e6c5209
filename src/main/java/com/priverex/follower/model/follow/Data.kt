/*
 * Wraps the follow reply payload found under the xdt_create_friendship JSON key.
 */
package com.priverex.follower.model.follow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("xdt_create_friendship")
    val xdtCreateFriendship: XdtCreateFriendship
)
