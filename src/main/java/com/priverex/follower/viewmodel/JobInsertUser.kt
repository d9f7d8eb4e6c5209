package com.priverex.follower.viewmodel

import com.priverex.follower.model.User

/**
 * Any failure from insertUser propagates unchanged to the caller.
 */
private suspend fun MainActivityViewModel.jobInsertUser(user: User){
    userRepository.insertUser(user)
}
