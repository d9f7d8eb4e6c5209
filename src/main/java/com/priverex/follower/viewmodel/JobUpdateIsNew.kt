/*
 * Calls updateIsNew on the new-follower repository, then on the unfollower repository.
 */
package com.priverex.follower.viewmodel

internal suspend fun jobUpdateIsNew(mainActivityViewModel: MainActivityViewModel) {
    mainActivityViewModel.newFollowerRepository.updateIsNew()
    mainActivityViewModel.unFollowerRepository.updateIsNew()
}
