/*
 * Wraps the JSON "user" object, left null when the key is absent.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Viewer(@SerializedName("user") val user: ViewerUser?)
