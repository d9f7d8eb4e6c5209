package com.priverex.follower.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A signed-in account, stored in the accounts database's user table with its session cookie.
 */
@Keep
@Entity(tableName = "user", indices = [Index(value = ["id"], unique = true)])
data class User(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "myId")
    var myId: Long? = null,
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "username")
    var userName: String? = null,
    @ColumnInfo(name = "full_name")
    var fullName: String? = null,
    @ColumnInfo(name = "profile_pic_url")
    var profilePicUrl: String? = null,
    @ColumnInfo(name = "follower_count")
    var followerCount: Int? = null,
    @ColumnInfo(name = "following_count")
    var followingCount: Int? = null,
    @ColumnInfo(name = "cookie")
    var cookie: String? = null,
    @ColumnInfo(name = "is_private")
    var isPrivate: Boolean? = null
)
