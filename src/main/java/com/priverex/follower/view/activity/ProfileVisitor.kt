/*
 * Holds a visitor's id, username, full name and picture URL.
 */
package com.priverex.follower.view.activity

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

/**
 * Defaults on every field give Firebase a no-argument constructor; unknown keys are ignored.
 */
@IgnoreExtraProperties
@Keep
data class ProfileVisitor(
    val id: Long? = 0L,
    val username: String? = "",
    val fullName: String? = "",
    val profilePicUrl: String? = "",
)
