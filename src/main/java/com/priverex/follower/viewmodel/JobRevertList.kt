package com.priverex.follower.viewmodel

private fun jobRevertList(){
    // Reverses in place; calling it twice restores the original order.
    MainActivityViewModel.listUserFollower.reverse()
}
