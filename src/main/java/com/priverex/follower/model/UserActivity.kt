package com.priverex.follower.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Stored in user_activity: one row per follow action the user took, shown in the activity log. myId is the generated key; the unique index on id keeps one row per account id.
 */
@Keep
@Entity(tableName = "user_activity", indices = [Index(value = ["id"], unique = true)])
data class UserActivity(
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
