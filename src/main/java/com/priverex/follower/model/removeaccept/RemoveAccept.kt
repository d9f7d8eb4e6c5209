/*
 * Maps a JSON reply that holds only a status string.
 */
package com.priverex.follower.model.removeaccept

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoveAccept(
    @SerializedName("status")
    val status: String
)
