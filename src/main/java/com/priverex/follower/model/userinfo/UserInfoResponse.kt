/*
 * Top-level JSON reply model wrapping data, status and extensions; Gson leaves any missing key
 * null.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfoResponse(
    @SerializedName("data") val data: GraphQLData?,
    @SerializedName("status") val status: String?,
    @SerializedName("extensions") val extensions: Extensions?
)
