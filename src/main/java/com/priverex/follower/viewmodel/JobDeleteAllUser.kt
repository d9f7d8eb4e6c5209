/*
 * Empties the follower, following and pending-user repositories, one after another.
 */
package com.priverex.follower.viewmodel

internal suspend fun jobDeleteAllUser(mainActivityViewModel: MainActivityViewModel) {
    mainActivityViewModel.followerRepository.deleteAll()
    mainActivityViewModel.followingRepository.deleteAll()
    mainActivityViewModel.userPendingRepository.deleteAll()
}
