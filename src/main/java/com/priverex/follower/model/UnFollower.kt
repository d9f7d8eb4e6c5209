/*
 * Maps one row of the Room table un_follower, with the same columns as new_follower. The unique
 * index on id permits one row per account id, and a null myId lets Room generate the key on
 * insert.
 */
package com.priverex.follower.model

import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "un_follower", indices = [Index(value = ["id"], unique = true)])
data class UnFollower(
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "myId")
    var myId: Long? = null,
    @NonNull
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @NonNull
    @ColumnInfo(name = "username")
    var username: String? = null,
    @NonNull
    @ColumnInfo(name = "fullName")
    var fullName: String? = null,
    @NonNull
    @ColumnInfo(name = "profilePicUrl")
    var profilePicUrl: String? = null,
    @NonNull
    @ColumnInfo(name = "followedByViewer")
    var followedByViewer: Boolean? = null,
    @NonNull
    @ColumnInfo(name = "requestedByViewer")
    var requestedByViewer: Boolean? = null,
    @NonNull
    @ColumnInfo(name = "time")
    var time: Int? = 0,
    @NonNull
    @ColumnInfo(name = "is_new")
    var isNew: Boolean? = false,
    //check load
    @NonNull
    @ColumnInfo(name = "is_load")
    var isLoad: Boolean? = null
)
