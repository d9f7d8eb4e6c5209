/*
 * Forwards NewFollower reads and writes to NewFollowerDao. Only delete adds logic of its own, an
 * existence check before the removal.
 */
package com.priverex.follower.database.repository

import com.priverex.follower.database.dao.NewFollowerDao
import com.priverex.follower.model.NewFollower

class NewFollowerRepository(private val newFollowerDao: NewFollowerDao) {
    fun getNewFollower() = newFollowerDao.loadAllUsers()

    suspend fun insert(newFollows: List<NewFollower>) {
        newFollowerDao.insertAll(newFollows)
    }

    /**
     * Single-row counterpart of the batch insert above; both go straight to the DAO.
     */
    suspend fun insert(newFollow: NewFollower) {
        newFollowerDao.insert(newFollow)
    }

    suspend fun getListNewFollow() = newFollowerDao.loadAllUsersAll()

    fun getCount() = newFollowerDao.getCount()

    suspend fun updateIsNew() {
        newFollowerDao.updateIsNew()
    }

    suspend fun checkEmpty() = newFollowerDao.checkEmpty()

    suspend fun deleteAll() {
        newFollowerDao.deleteAllUser()
    }

    suspend fun delete(userId: Long) {
        // The lookup runs first; a result of 0 returns without a delete call, and any other value
        // deletes by id.
        val check = newFollowerDao.checkExitUser(userId)

        if (check == 0) {
            return
        } else {
            newFollowerDao.deleteUser(userId)
        }
    }
}
