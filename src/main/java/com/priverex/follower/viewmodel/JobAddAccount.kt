/*
 * Releases the Room database, then sets the add-account flag in local data.
 */
package com.priverex.follower.viewmodel

import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.utils.ManageDataLocal

internal suspend fun jobAddAccount() {
    RoomDB.releaseRoom()
    ManageDataLocal.isAddAccount = true
}
