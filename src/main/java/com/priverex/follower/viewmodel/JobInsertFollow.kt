package com.priverex.follower.viewmodel

/**
 * Inserts the three shared companion lists in order: followers, following, pending.
 */
private suspend fun MainActivityViewModel.jobInsertFollow(){
    followerRepository.insert(MainActivityViewModel.listUserFollower)
    followingRepository.insert(MainActivityViewModel.listUserFollowing)
    userPendingRepository.insert(MainActivityViewModel.listFollowerPending)
}
