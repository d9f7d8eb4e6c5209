/*
 * Passes each account query or write straight to UserDao, filling in ManageDataLocal.userIdCurrent
 * wherever a query is about the current account.
 */
package com.priverex.follower.database.repository

import com.priverex.follower.database.dao.UserDao
import com.priverex.follower.model.User
import com.priverex.follower.utils.ManageDataLocal

/**
 * The accounts signed in on this device. "Current" is the account ManageDataLocal.userIdCurrent
 * names.
 */
class UserRepository(private val userDao: UserDao) {
    /**
     * The other accounts, for the account switcher.
     */
    fun getListUser() = userDao.loadAllUsers(ManageDataLocal.userIdCurrent)

    /**
     * The id is read when this is called, so a result obtained before the account is switched
     * keeps following the old id; call again after switching.
     */
    fun loadUserLive() = userDao.loadUserLive(ManageDataLocal.userIdCurrent)

    /**
     * The current account, or null when none is stored.
     */
    suspend fun loadUserNoLive() = userDao.loadUser(ManageDataLocal.userIdCurrent)

    /**
     * Every account, newest first.
     */
    suspend fun loadAllUsersNoLive() = userDao.loadUserNoLive()

    suspend fun insert(user: User) {
        userDao.insertUser(user)
    }

    suspend fun insertUser(user: User) {
        userDao.insertUser(user)
    }

    suspend fun delete(id: Long) {
        userDao.deleteUser(id)
    }
}
