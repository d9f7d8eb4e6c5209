package com.priverex.follower.viewmodel

/**
 * The pending step of beginSyncData. The followers are loaded after the following list is
 * complete (MainActivity calls getUserFollower on "load_all"), so beside the following sync this
 * step loads the follow requests.
 */
internal suspend fun syncPending(mainActivityViewModel: MainActivityViewModel) {
    // Unlike the following sync, no user id is passed here.
    mainActivityViewModel.loadUserPendingRepository.getUserPending()
}
