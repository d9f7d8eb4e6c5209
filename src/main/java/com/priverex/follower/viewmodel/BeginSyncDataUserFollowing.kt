package com.priverex.follower.viewmodel

import com.priverex.follower.utils.CommonUtils

private suspend fun MainActivityViewModel.syncUserFollowing() {
    // The user id is taken from the stored cookie through subId.
    val userId = CommonUtils.subId(MainActivityViewModel.cookie)
    loadUserFollowingRepository.getUserFollowing(userId)
}
