/*
 * Forwards UnFollower reads and writes to UnFollowerDao, in the same shape as
 * NewFollowerRepository plus a duplicate-removal step. Reads return the DAO's queries directly,
 * and writes are suspend calls.
 */
package com.priverex.follower.database.repository

import com.priverex.follower.database.dao.UnFollowerDao
import com.priverex.follower.model.UnFollower

class UnFollowerRepository(private val unFollowerDao: UnFollowerDao) {

    fun getUnFollower() = unFollowerDao.loadAllUsers()

    /**
     * Backed by loadAllUsersAll, a different query from getUnFollower's loadAllUsers.
     */
    fun getUnFollow() = unFollowerDao.loadAllUsersAll()

    fun getCount() = unFollowerDao.getCount()

    suspend fun insert(list: List<UnFollower>) {
        unFollowerDao.insertAll(list)
    }

    suspend fun updateIsNew() {
        unFollowerDao.updateIsNew()
    }

    suspend fun deleteAll() {
        unFollowerDao.deleteAllUser()
    }

    suspend fun checkEmpty() = unFollowerDao.checkEmpty()

    suspend fun delete(userId: Long) {
        // Deletes only when checkExitUser reports non-zero; a result of 0 returns early, so an id
        // that is not stored issues no delete.
        val check = unFollowerDao.checkExitUser(userId)

        if (check == 0) {
            return
        } else {
            unFollowerDao.deleteUser(userId)
        }
    }

    suspend fun deleteDuplicate() {
        // Which rows count as duplicates is decided entirely by the DAO query; this method adds no
        // filtering.
        unFollowerDao.deleteUserDuplicate()
    }


}
