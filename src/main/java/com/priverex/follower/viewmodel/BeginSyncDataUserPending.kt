package com.priverex.follower.viewmodel

private suspend fun MainActivityViewModel.syncUserPending() {
    // Unlike the following sync, no user id is passed here.
    loadUserPendingRepository.getUserPending()
}
