/*
 * Holds "pk" and "id" as strings from JSON; either may be null.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewerUser(
    @SerializedName("pk") val pk: String?,
    @SerializedName("id") val id: String?
)
