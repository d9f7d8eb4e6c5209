package com.priverex.follower.database.repository

import androidx.lifecycle.MutableLiveData
import com.priverex.follower.database.dao.ActivityDao
import com.priverex.follower.model.Activity

class ActivityRepository(private val userActivityDao: ActivityDao) {
    private val filterTextAll by lazy { MutableLiveData<Any>() }

    /**
     * Getter, so every read asks the DAO again instead of caching one result.
     */
    val countUserActivity get() = userActivityDao.getCount()

    suspend fun insert(userList: List<Activity>) {
        userActivityDao.insertAll(userList)
    }

    /**
     * Search text goes through unchanged; no % wildcards are added here, unlike
     * FollowerRepository.
     */
    fun getUserActivity(textSearch: String) = userActivityDao.loadUsersActivitySearch(textSearch)

    suspend fun checkEmpty() = userActivityDao.checkEmpty()

    suspend fun deleteAll() {
        userActivityDao.deleteAllUser()
    }

    suspend fun getListUserActivity() = userActivityDao.loadAllUsersAll()
}
