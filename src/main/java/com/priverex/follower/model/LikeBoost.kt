/*
 * Room row in like_boost whose only column is its key, id_media. Left at 0, the key is generated
 * on insert; otherwise the given id is stored.
 */
package com.priverex.follower.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "like_boost")
data class LikeBoost(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_media")
    var idMedia: Long = 0
)
