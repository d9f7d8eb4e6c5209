/*
 * Wraps FollowerDao for Follower rows: non-suspend search and existence queries, plus suspend
 * batch insert, full load and clear.
 */
package com.priverex.follower.database.repository

import com.priverex.follower.database.dao.FollowerDao
import com.priverex.follower.model.Follower

class FollowerRepository(private val myUserFollowerDao: FollowerDao) {

    /**
     * Wraps the text as a pattern, so "ann" becomes "%ann%", which matches the text anywhere when
     * used with LIKE.
     */
    fun getUserFollower(textSearch: String) = myUserFollowerDao.loadAllUsersSearch("%$textSearch%")

    suspend fun insert(userList: List<Follower>) {
        myUserFollowerDao.insertAll(userList)
    }

    suspend fun getAllFollower() = myUserFollowerDao.loadAllUsersNoLive()

    fun checkExitFollower(userId: Long) = myUserFollowerDao.checkExitUserLive(userId)

    suspend fun deleteAll() {
        myUserFollowerDao.deleteAllUser()
    }
}
