/*
 * Holds a content string paired with an Int res, kept by @Keep.
 */
package com.priverex.follower.model

import androidx.annotation.Keep

@Keep
data class Premium(val content: String, val res: Int)
