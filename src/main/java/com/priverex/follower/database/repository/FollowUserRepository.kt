/*
 * Forwards each follow-state change to ManagerFollowDataSource as a suspend call and returns the
 * data source's result unchanged. It keeps no state of its own.
 */
package com.priverex.follower.database.repository

import com.priverex.follower.model.UserCommon
import com.priverex.follower.network.datasource.ManagerFollowDataSource

class FollowUserRepository(private val managerFollowDataSource: ManagerFollowDataSource) {
    suspend fun follow(userId: Long) = managerFollowDataSource.follow(userId)

    suspend fun unFollow(userId: Long) = managerFollowDataSource.unFollow(userId)

    suspend fun cancelFollow(userId: Long) = managerFollowDataSource.cancelFollow(userId)

    /**
     * The other actions pass only a user id, but accepting passes the whole UserCommon.
     */
    suspend fun acceptFollow(common: UserCommon) = managerFollowDataSource.acceptFollow(common)

    suspend fun removeFollow(userId: Long) = managerFollowDataSource.removeFollow(userId)

    suspend fun removeAccept(userId: Long) = managerFollowDataSource.removeAccept(userId)

    /**
     * This is a getter, so each read takes the data source's current property rather than a value
     * captured when the repository was built.
     */
    val networkFollowManagerAcceptFollow get() = managerFollowDataSource.networkFollowManagerAcceptFollow
}
