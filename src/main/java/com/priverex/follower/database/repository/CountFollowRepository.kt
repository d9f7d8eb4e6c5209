package com.priverex.follower.database.repository

import com.priverex.follower.database.dao.FollowerDao
import com.priverex.follower.database.dao.FollowingDao
import com.priverex.follower.database.dao.PendingDao

/**
 * Read-only counts over three DAOs; each getter calls its DAO anew on every access.
 */
class CountFollowRepository(private val myUserFollowerDao: FollowerDao, private val myUserFollowingDao: FollowingDao, private val myUserPendingDao: PendingDao) {
    val countUserFollower get() = myUserFollowerDao.getCountFollower()

    val countUserFollowing get() = myUserFollowingDao.getCountFollowing()

    val countUserPending get() = myUserPendingDao.getCountPending()
}
