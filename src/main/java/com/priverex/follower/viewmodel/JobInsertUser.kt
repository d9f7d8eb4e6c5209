/*
 * Suspends while the view model's user repository stores the given user.
 */
package com.priverex.follower.viewmodel

import com.priverex.follower.model.User

internal suspend fun jobInsertUser(mainActivityViewModel: MainActivityViewModel, user: User) {
    mainActivityViewModel.userRepository.insertUser(user)
}
