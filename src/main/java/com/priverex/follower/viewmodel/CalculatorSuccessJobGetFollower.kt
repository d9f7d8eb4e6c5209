/*
 * Appends all followers from the follower repository to the caller's list, keeping its existing
 * entries.
 */
package com.priverex.follower.viewmodel

import com.priverex.follower.model.Follower

internal suspend fun jobGetFollower(listFollowerOld: MutableList<Follower>, mainActivityViewModel: MainActivityViewModel) {
    listFollowerOld.addAll(mainActivityViewModel.followerRepository.getAllFollower())
}
