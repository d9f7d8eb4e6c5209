/*
 * Reverses the shared follower list in place, changing its order everywhere.
 */
package com.priverex.follower.viewmodel

internal fun jobRevertList() {
    MainActivityViewModel.listUserFollower.reverse()
}
