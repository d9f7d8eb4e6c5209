/*
 * Suspends while the unfollower repository deletes its duplicate entries.
 */
package com.priverex.follower.viewmodel

internal suspend fun jobDeleteUserDuplicate(mainActivityViewModel: MainActivityViewModel) {
    mainActivityViewModel.unFollowerRepository.deleteDuplicate()
}
