/*
 * Writes the follower, following and pending-follower lists held statically on
 * MainActivityViewModel into their repositories, one insert after another.
 */
package com.priverex.follower.viewmodel

internal suspend fun jobInsertFollow(mainActivityViewModel: MainActivityViewModel) {
    mainActivityViewModel.followerRepository.insert(MainActivityViewModel.listUserFollower)
    mainActivityViewModel.followingRepository.insert(MainActivityViewModel.listUserFollowing)
    mainActivityViewModel.userPendingRepository.insert(MainActivityViewModel.listFollowerPending)
}
