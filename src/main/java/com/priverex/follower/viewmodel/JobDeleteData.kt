/*
 * Switches the local database to another account: releases the current Room instance, stores the
 * account's id and name with the new-account and notification flags cleared, then opens the
 * database again for that user name.
 */
package com.priverex.follower.viewmodel

import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.utils.ManageDataLocal

internal fun jobDeleteData(id: Long, userName: String, mainActivityViewModel: MainActivityViewModel) {
    RoomDB.releaseRoom()
    ManageDataLocal.userIdCurrent = id
    ManageDataLocal.userNameCurrent = userName
    ManageDataLocal.isFromNewAccount = false
    ManageDataLocal.isStatusNotification = false
    RoomDB.getInstance(mainActivityViewModel.getApplication(), userName)
}
