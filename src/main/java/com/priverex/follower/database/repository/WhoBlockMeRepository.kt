/*
 * Wraps BlockMeDao with one call per method: count and list reads that take no account id, and
 * suspend inserts and deletes by id, with no caching or checks of its own.
 */
package com.priverex.follower.database.repository

import com.priverex.follower.database.dao.BlockMeDao
import com.priverex.follower.model.BlockMe

class WhoBlockMeRepository(private val blockMeDao: BlockMeDao) {
    fun getCount() = blockMeDao.getCount()

    fun getUserBlockMe() = blockMeDao.loadAllUserBlockMe()

    suspend fun getUser() = blockMeDao.loadAllUser()

    suspend fun insertUser(blockMe: BlockMe) {
        blockMeDao.insertUserBlockMe(blockMe)
    }

    suspend fun deleteUser(id: Long) {
        blockMeDao.deleteUserBlockMe(id)
    }
}
