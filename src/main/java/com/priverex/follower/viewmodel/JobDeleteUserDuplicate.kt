package com.priverex.follower.viewmodel

/**
 * Deduplication happens in the repository; this only forwards the suspend call.
 */
private suspend fun MainActivityViewModel.jobDeleteUserDuplicate(){
    unFollowerRepository.deleteDuplicate()
}
