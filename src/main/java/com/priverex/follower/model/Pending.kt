/*
 * Room entity for one row of table user_pending: a profile record plus a load flag.
 */
package com.priverex.follower.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "user_pending",
    indices = [Index(value = ["id"], unique = true)]
)
/**
 * Leaving myId null lets Room generate the key on insert; the unique index rejects a second row
 * with the same id, though SQLite permits many null ids.
 */
data class Pending(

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

    @ColumnInfo(name = "isPrivate")
    var isPrivate: Boolean? = null,

    @ColumnInfo(name = "is_load")
    var isLoad: Boolean? = null

)
