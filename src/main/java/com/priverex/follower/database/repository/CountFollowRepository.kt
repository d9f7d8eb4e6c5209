/*
 * Exposes the follower, following and pending counts from one object built with all three DAOs,
 * and holds nothing beyond those references.
 */
package com.priverex.follower.database.repository

import com.priverex.follower.database.dao.FollowerDao
import com.priverex.follower.database.dao.FollowingDao
import com.priverex.follower.database.dao.PendingDao

/**
 * Read-only counts over three DAOs; each call asks its DAO anew.
 */
class CountFollowRepository(private val myUserFollowerDao: FollowerDao, private val myUserFollowingDao: FollowingDao, private val myUserPendingDao: PendingDao) {
    fun getCountUserFollower() = myUserFollowerDao.getCountFollower()

    fun getCountUserFollowing() = myUserFollowingDao.getCountFollowing()

    fun getCountUserPending() = myUserPendingDao.getCountPending()
}
