/*
 * Carries the outcome of one follow action on a user: which action, whether it succeeded, and an
 * optional message that defaults to null.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep
import com.priverex.follower.model.UserCommon
import java.io.Serializable

@Keep
data class ActionResult(val userCommon: UserCommon, val actionFollow: ActionFollow, val isSuccess: Boolean, val message: String? = null) : Serializable
