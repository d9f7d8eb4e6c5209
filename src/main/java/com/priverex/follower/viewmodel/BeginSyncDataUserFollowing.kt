/*
 * Passes the user id that CommonUtils.subId takes from the class-level cookie to the following
 * repository's load.
 */
package com.priverex.follower.viewmodel

import com.priverex.follower.utils.CommonUtils

internal suspend fun syncFollowing(mainActivityViewModel: MainActivityViewModel) {
    val userId = CommonUtils.subId(MainActivityViewModel.cookie)
    mainActivityViewModel.loadUserFollowingRepository.getUserFollowing(userId)
}
