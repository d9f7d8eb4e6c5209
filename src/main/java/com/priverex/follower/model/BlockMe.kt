package com.priverex.follower.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in block_me: an account whose profile no longer loads for the signed-in user. isNew marks
 * it unseen.
 */
@Keep
@Entity(tableName = "block_me")
data class BlockMe(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "userName")
    var userName: String? = null,
    @ColumnInfo(name = "full_name")
    var fullName: String? = null,
    @ColumnInfo(name = "profilePicUrl")
    var profilePicUrl: String? = null,
    @ColumnInfo(name = "is_new")
    var isNew: Boolean? = null
)
