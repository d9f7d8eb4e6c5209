/*
 * Forwards UserActivity reads and writes to ActivityDao and keeps no data of its own. The suspend
 * members wrap the DAO's suspending load, insert, empty-check and clear calls. The other members
 * return the DAO's query results directly to the caller.
 */
package com.priverex.follower.database.repository

import androidx.lifecycle.MutableLiveData
import com.priverex.follower.database.dao.ActivityDao
import com.priverex.follower.model.UserActivity

class ActivityRepository(private val userActivityDao: ActivityDao) {
    private val filterTextAll by lazy { MutableLiveData<Any>() }

    /**
     * Every call asks the DAO again instead of caching one result.
     */
    fun getCountUserActivity() = userActivityDao.getCount()

    suspend fun insert(userList: List<UserActivity>) {
        userActivityDao.insertAll(userList)
    }

    /**
     * The search text reaches the DAO as given, with no % added, unlike the follower and following
     * searches.
     */
    fun getUserActivity(textSearch: String) = userActivityDao.loadUsersActivitySearch(textSearch)

    suspend fun checkEmpty() = userActivityDao.checkEmpty()

    suspend fun deleteAll() {
        userActivityDao.deleteAllUser()
    }

    suspend fun getListUserActivity() = userActivityDao.loadAllUsersAll()
}
