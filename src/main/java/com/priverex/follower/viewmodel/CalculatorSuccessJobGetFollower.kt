package com.priverex.follower.viewmodel

private suspend fun MainActivityViewModel.jobGetFollower(listFollowerOld: ArrayList<Follower>) {
    // Appends to the caller's list without clearing it, so earlier entries remain.
    listFollowerOld.addAll(followerRepository.getAllFollower())
}
