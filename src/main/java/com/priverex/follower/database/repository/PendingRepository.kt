/*
 * Forwards Pending rows to PendingDao for batch insert, full clear and a list read through a
 * property.
 */
package com.priverex.follower.database.repository

import androidx.lifecycle.MutableLiveData
import com.priverex.follower.database.dao.PendingDao
import com.priverex.follower.model.Pending

class PendingRepository(private val userPendingDao: PendingDao) {

    val filterTextAll = MutableLiveData<Any?>()

    /**
     * This is a getter, so every read calls loadAllUsers again instead of returning a result
     * stored here.
     */
    val followerPending get() = userPendingDao.loadAllUsers()

    suspend fun insert(userPendingList: List<Pending>) {
        userPendingDao.insertAll(userPendingList)
    }

    suspend fun deleteAll() {
        userPendingDao.deleteAllUser()
    }
}
