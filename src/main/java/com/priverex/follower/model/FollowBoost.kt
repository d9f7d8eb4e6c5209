/*
 * Room row in follow_boost that holds a username. An id of 0 lets Room assign the next key on
 * insert.
 */
package com.priverex.follower.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "follow_boost")
data class FollowBoost(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "username")
    var username: String
)
