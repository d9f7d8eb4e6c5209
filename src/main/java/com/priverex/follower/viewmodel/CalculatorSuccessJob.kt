/*
 * Detects gained and lost followers by comparing the fetched follower list with the stored one,
 * then refreshes stored rows with the current viewer flags. jobGetFollower fills the stored list
 * first. Two passes then build NewFollower and UnFollower rows, and each pass deletes the same id
 * from the opposite repository. Stored new-follow, unfollow and activity rows that match a fetched
 * user get followedByViewer and requestedByViewer copied over and are written back. Nothing runs
 * for a new account.
 */
package com.priverex.follower.viewmodel

import com.priverex.follower.model.Follower
import com.priverex.follower.model.NewFollower
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserActivity
import com.priverex.follower.utils.TimeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads the shared companion lists MainActivityViewModel.listUserFollower and listUserFollowing,
 * so these must already hold the fetched data when this is called.
 */
internal suspend fun CoroutineScope.jobCalculate(isFromNewAccount: Boolean, mainActivityViewModel: MainActivityViewModel) {
    if (isFromNewAccount) {
        return
    }

    val listNewFollower = mutableListOf<NewFollower>()
    val listUnFollower = mutableListOf<UnFollower>()
    val listFollowerOld = mutableListOf<Follower>()
    // join() makes sure listFollowerOld is fully filled before both comparisons below read it.
    launch { jobGetFollower(listFollowerOld,mainActivityViewModel) }.join()
    // One timestamp is taken here and shared by every row created in this call.
    val timeCurrent = TimeUtils.getTimeFollow()

    // Fetched followers absent from the stored list become NewFollower rows; a null id falls back
    // to 0L.
    MainActivityViewModel.listUserFollower.forEach { follower ->
        if (listFollowerOld.find { follower.id == it.id } == null) {
            // Clears any unfollow row for a follower who is back, so the id is not kept as both
            // gained and lost.
            mainActivityViewModel.unFollowerRepository.delete(follower.id ?: 0L)
            listNewFollower.add(NewFollower(null, follower.id, follower.username, follower.fullName, follower.profilePicUrl, follower.followedByViewer, follower.requestedByViewer, timeCurrent, true, false))
        }
    }

    if (listNewFollower.isNotEmpty()) {
        mainActivityViewModel.listenStateGainLost.postValue("have_gain")
    }

    // Stored entries absent from the fetched follower list become UnFollower rows, the reverse of
    // the pass above.
    listFollowerOld.forEach { followerOld ->
        if (MainActivityViewModel.listUserFollower.find { followerOld.id == it.id } == null) {
            // This flag is taken from the fetched following list, not from followerOld.
            val checkFollowing = MainActivityViewModel.listUserFollowing.find { followerOld.id == it.id } != null

            // The mirror of the delete in the first pass: a lost follower's row is removed from
            // the new-follower store.
            mainActivityViewModel.newFollowerRepository.delete(followerOld.id ?: 0L)

            listUnFollower.add(
                UnFollower(
                    null, followerOld.id,
                    followerOld.username, followerOld.fullName,
                    followerOld.profilePicUrl, checkFollowing,
                    followerOld.requestedByViewer, timeCurrent, isNew = true,
                    isLoad = false
                )
            )
        }
    }

    if (listUnFollower.isNotEmpty()) {
        mainActivityViewModel.listenStateGainLost.postValue("have_gain")
    }

    // Stored new-follow rows are only refreshed and re-inserted when their id matches a follower
    // gained in this run; every other stored row is left untouched.
    val listNewFollowFromDb = mainActivityViewModel.newFollowerRepository.getListNewFollow()

    if (listNewFollowFromDb.isNotEmpty()) {
        listNewFollowFromDb.forEach {
            // Stop right after adding, the list being iterated was just modified
            for (user in listNewFollower) {
                if (it.id == user.id) {
                    it.followedByViewer = user.followedByViewer
                    it.requestedByViewer = user.requestedByViewer
                    listNewFollower.add(it)
                    break
                }
            }
        }
    }
    // Reversing puts the appended stored rows ahead of the fresh ones in the insert order.
    listNewFollower.reverse()

    mainActivityViewModel.newFollowerRepository.insert(listNewFollower)

    val listUnFollowerFromDb = mainActivityViewModel.unFollowerRepository.getUnFollow()

    // Stored unfollow rows are matched against the fetched following list rather than the follower
    // list, and take their flags from it.
    if (listUnFollowerFromDb.isNotEmpty()) {
        listUnFollowerFromDb.forEach {
            for (user in MainActivityViewModel.listUserFollowing) {
                if (it.id == user.id) {
                    it.followedByViewer = user.followedByViewer
                    it.requestedByViewer = user.requestedByViewer
                    listUnFollower.add(it)
                    break
                }
            }
        }
    }
    listUnFollower.reverse()

    mainActivityViewModel.unFollowerRepository.insert(listUnFollower)
    val listUserActivity = arrayListOf<UserActivity>()
    val listUserActivityFromDb = mainActivityViewModel.activityRepository.getListUserActivity()
    // An activity row is re-inserted only if its id is among the fetched followers, carrying that
    // follower's current flags; rows with no match are skipped here.
    listUserActivityFromDb.forEach { userActivity ->
        for (follower in MainActivityViewModel.listUserFollower) {
            if (userActivity.id == follower.id) {
                userActivity.followedByViewer = follower.followedByViewer
                userActivity.requestedByViewer = follower.requestedByViewer
                listUserActivity.add(userActivity)
                break
            }
        }
    }
    mainActivityViewModel.activityRepository.insert(listUserActivity)
}
