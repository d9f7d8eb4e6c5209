/*
 * Logs out one account: finds it among the stored users and deletes its data, then either flags
 * that no account remains or makes a neighbouring account current and reopens the database under
 * its name.
 */
package com.priverex.follower.viewmodel

import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.utils.ManageDataLocal
import kotlin.jvm.internal.Ref

internal suspend fun MainActivityViewModel.logoutJob(idCurrent:Long, isNoUserContinue:Ref.BooleanRef) {
    ManageDataLocal.isStatusNotification = false
    val userAllAccount = userRepository.loadAllUsersNoLive()
    val size = userAllAccount.size
    var index = -1
    // Searches by id; index stays -1 if the account is not stored.
    for (i in 0 until size) {
        val user = userAllAccount[i]
        if (user.id!! == idCurrent) {
            index = i
            break
        }
    }

    // no other account left to switch to
    if (index == -1 || userAllAccount.size <= 1) {
        isNoUserContinue.element = true
        deleteData(idCurrent)
    }else {
        var userNameNext = ""
        // The next account is the one before it in the list, or the second one when it is first;
        // for example, with four users and index 2, user 1 becomes current.
        if (index == 0) {
            userNameNext = userAllAccount[1].userName!!
            ManageDataLocal.userIdCurrent = userAllAccount[1].id!!
        }
        else if (index == userAllAccount.size - 1 && userAllAccount.size == 2) {
            userNameNext = userAllAccount[0].userName!!
            ManageDataLocal.userIdCurrent = userAllAccount[0].id!!
        }
        else {
            userNameNext = userAllAccount[index - 1].userName!!
            ManageDataLocal.userIdCurrent = userAllAccount[index - 1].id!!
        }

        ManageDataLocal.userNameCurrent = userNameNext
        // delete all data user
        deleteData(idCurrent)
        // Releasing before getInstance lets the database be reopened for the next account.
        RoomDB.releaseRoom()
        RoomDB.getInstance(getApplication(), userNameNext)
    }
}
