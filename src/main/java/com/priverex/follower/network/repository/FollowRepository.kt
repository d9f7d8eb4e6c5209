/*
 * Keeps a user's viewer-relation flags and load state in step across six local tables: followers,
 * following, pending, new followers, unfollowers and activity. It does this by sending each call
 * to one or more DAOs. Every per-user flag update, and most deletes, first asks that table's
 * checkExitUser and writes only when the user is present, so calls for absent users do nothing.
 * Load-state changes go out to all six tables in a fixed order. Activity rows are either updated
 * in place or inserted fresh.
 */
package com.priverex.follower.network.repository

import com.priverex.follower.database.dao.ActivityDao
import com.priverex.follower.database.dao.FollowerDao
import com.priverex.follower.database.dao.FollowingDao
import com.priverex.follower.database.dao.NewFollowerDao
import com.priverex.follower.database.dao.PendingDao
import com.priverex.follower.database.dao.UnFollowerDao
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.UserActivity
import com.priverex.follower.model.UserCommon

/**
 * Holds no state beyond the six DAOs passed in. Each suspend method runs its DAO calls one after
 * another in the caller's coroutine, and the repository adds no transaction around writes that
 * touch several tables.
 */
class FollowRepository(
    private val followingDao: FollowingDao,
    private val followerDao: FollowerDao,
    private val newFollowerDao: NewFollowerDao,
    private val unFollowerDao: UnFollowerDao,
    private val userActivityDao: ActivityDao,
    private val userPendingDao: PendingDao,
) {
    /**
     * Writes the same value for id to all six tables without checking existence first, unlike the
     * per-user methods below. The order is follower, following, pending, new follower, unfollower,
     * activity.
     */
    suspend fun updateIsLoad(id: Long, value: Boolean) {
        followerDao.updateIsLoad(id, value)
        followingDao.updateIsLoad(id, value)
        userPendingDao.updateIsLoad(id, value)
        newFollowerDao.updateIsLoad(id, value)
        unFollowerDao.updateIsLoad(id, value)
        userActivityDao.updateIsLoad(id, value)
    }

    /**
     * Calls each DAO's parameterless updateIsLoad in the same table order as updateIsLoad(id,
     * value); which rows and what value are affected is decided inside the DAOs.
     */
    suspend fun updateIsLoadFalse() {
        followerDao.updateIsLoad()
        followingDao.updateIsLoad()
        userPendingDao.updateIsLoad()
        newFollowerDao.updateIsLoad()
        unFollowerDao.updateIsLoad()
        userActivityDao.updateIsLoad()
    }


    /**
     * Inserts directly with no existence check, so what happens on a duplicate is left to the DAO.
     */
    suspend fun insertFollowing(item: Following) {
        followingDao.insertUserFollowing(item)
    }

    suspend fun followerUpdateFollowedByViewer(userId: Long, value: Boolean) {
        // For these tables checkExitUser returns a count, and any non-zero value means present; a
        // user with no row makes the call a silent no-op.
        if (followerDao.checkExitUser(userId) != 0)
            followerDao.updateFollowedByViewer(userId, value)
    }

    suspend fun gainFollowerUpdateFollowedByViewer(userId: Long, value: Boolean) {
        if (newFollowerDao.checkExitUser(userId) != 0)
            newFollowerDao.updateFollowedByViewer(userId, value)
    }

    suspend fun lostFollowerUpdateFollowedByViewer(userId: Long, value: Boolean) {
        if (unFollowerDao.checkExitUser(userId) != 0)
            unFollowerDao.updateFollowedByViewer(userId, value)
    }

    suspend fun insertUserActivity(
        userCommon: UserCommon,
        requestedByViewer: Boolean,
        followedByViewer: Boolean
    ) {
        val userId = userCommon.id
        // An existing row only has its flags updated. Name, username and picture URL from
        // userCommon are not refreshed.
        if (userActivityDao.checkExitUser(userId)) {
            // Flags go in as (requested, followed); the callee hands them to the DAO as
            // (followed, requested).
            userActivityUpdateFollowedByViewerAndRequestedByViewer(
                userId,
                requestedByViewer,
                followedByViewer
            )

        } else {
            // The new row takes null first, then the id, username, full name and picture URL from
            // userCommon. The flags go in followed first, then requested, and the last flag is
            // false.
            val userActivity = UserActivity(
                null,
                userCommon.id,
                userCommon.username,
                userCommon.fullName,
                userCommon.profilePicUrl,
                followedByViewer,
                requestedByViewer,
                false
            )
            userActivityDao.insertUserActivity(userActivity)
        }
    }


    /**
     * Same check-then-write pattern as the followed-by-viewer updates, applied to the requested
     * flag.
     */
    suspend fun followerUpdateRequestedByViewer(userId: Long, value: Boolean) {
        if (followerDao.checkExitUser(userId) != 0)
            followerDao.updateRequestedByViewer(userId, value)
    }

    suspend fun newFollowerUpdateRequestedByViewer(userId: Long, value: Boolean) {
        if (newFollowerDao.checkExitUser(userId) != 0)
            newFollowerDao.updateRequestedByViewer(userId, value)
    }

    suspend fun unFollowerUpdateRequestedByViewer(userId: Long, value: Boolean) {
        if (unFollowerDao.checkExitUser(userId) != 0)
            unFollowerDao.updateRequestedByViewer(userId, value)
    }

    suspend fun followerUpdateFollowedByViewerAndRequestedByViewer(
        userId: Long,
        followedByViewer: Boolean,
        requestedByViewer: Boolean
    ) {
        // Both flags are written in one DAO call, in followed-then-requested order.
        if (followerDao.checkExitUser(userId) != 0)
            followerDao.updateFollowedByViewerAndRequestedByViewer(
                userId,
                followedByViewer,
                requestedByViewer
            )
    }

    suspend fun newFollowerUpdateFollowedByViewerAndRequestedByViewer(
        userId: Long,
        followedByViewer: Boolean,
        requestedByViewer: Boolean
    ) {
        if (newFollowerDao.checkExitUser(userId) != 0)
            newFollowerDao.updateFollowedByViewerAndRequestedByViewer(
                userId,
                followedByViewer,
                requestedByViewer
            )
    }

    suspend fun unFollowerUpdateFollowedByViewerAndRequestedByViewer(
        userId: Long,
        followedByViewer: Boolean,
        requestedByViewer: Boolean
    ) {
        if (unFollowerDao.checkExitUser(userId) != 0)
            unFollowerDao.updateFollowedByViewerAndRequestedByViewer(
                userId,
                requestedByViewer,
                followedByViewer
            )
    }

    /**
     * Only reached from insertUserActivity after that method has already found the row, so this
     * second check passes unless the row disappears in between.
     */
    private suspend fun userActivityUpdateFollowedByViewerAndRequestedByViewer(
        userId: Long,
        requestedByViewer: Boolean,
        followedByViewer: Boolean
    ) {
        if (userActivityDao.checkExitUser(userId))
            userActivityDao.updateFollowedByViewerAndRequestedByViewer(
                userId,
                followedByViewer,
                requestedByViewer
            )
    }

    /**
     * True when the activity log holds a follow request to userId that is still waiting.
     */
    suspend fun checkIsRequested(userId: Long): Boolean {
        return userActivityDao.checkExitUserRequest(userId)
    }

    suspend fun deleteFollowing(userId: Long) {
        // Unlike deleteFollower, this deletes without checking existence first.
        followingDao.deleteUser(userId)
    }


    suspend fun deleteFollower(userId: Long) {
        // Checks before deleting, so a follower that is not stored is skipped.
        if (followerDao.checkExitUser(userId) != 0)
            followerDao.deleteUser(userId)
    }

    suspend fun insertFollower(item: Follower) {
        followerDao.insertUserFollower(item)
    }


    suspend fun deleteFollowerPending(userId: Long) {
        // Acts only on the pending table, guarded the same way as deleteFollower.
        if (userPendingDao.checkExitUser(userId) != 0)
            userPendingDao.deleteUser(userId)
    }
}
