package com.priverex.follower.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Stored in following: the accounts the signed-in user follows. myId is the generated key; the unique index on id keeps one row per account id.
 */
@Keep
@Entity(tableName = "following", indices = [Index(value = ["id"], unique = true)])
data class Following(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "myId")
    var myId: Long? = null,
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "username")
    var username: String? = null,
    @ColumnInfo(name = "fullName")
    var fullName: String? = null,
    @ColumnInfo(name = "profilePicUrl")
    var profilePicUrl: String? = null,
    @ColumnInfo(name = "followedByViewer")
    var followedByViewer: Boolean? = null,
    @ColumnInfo(name = "requestedByViewer")
    var requestedByViewer: Boolean? = null,
    @ColumnInfo(name = "is_load")
    var isLoad: Boolean? = null
)
