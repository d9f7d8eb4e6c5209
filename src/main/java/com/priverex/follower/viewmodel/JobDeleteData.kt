package com.priverex.follower.viewmodel

import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.utils.ManageDataLocal

internal fun MainActivityViewModel.jobDeleteData(id: Long, userName:String){
    // The old database is released before the stored current user changes, then reopened under
    // userName.
    RoomDB.releaseRoom()
    ManageDataLocal.setUserIdCurrent(id)
    ManageDataLocal.setUserNameCurrent(userName)
    ManageDataLocal.setIsFromNewAccount(false)
    ManageDataLocal.setStatusNotification(false)
    RoomDB.getInstance(getApplication(), userName)
}
