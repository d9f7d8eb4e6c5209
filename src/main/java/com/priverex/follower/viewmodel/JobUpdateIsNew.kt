package com.priverex.follower.viewmodel

/**
 * Calls updateIsNew on the new-follower and unfollower repositories, one after the other.
 */
private suspend fun MainActivityViewModel.jobUpdateIsNew(){
    newFollowerRepository.updateIsNew()
    unFollowerRepository.updateIsNew()
}
