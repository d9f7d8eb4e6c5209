/*
 * Wraps the single url string of the hd_profile_pic_url_info object.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HdProfilePicUrlInfo(
    @SerializedName("url")
    val url: String?
)
