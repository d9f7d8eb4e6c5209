/*
 * Gives the refresh-success screen the current account as LiveData, read from UserRepository.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.priverex.follower.MyApplication
import com.priverex.follower.database.repository.UserRepository
import com.priverex.follower.model.User

/**
 * The refresh-success screen shows the current account's picture.
 */
class RefreshSuccessViewModel(
    private val application: MyApplication,
    handle: SavedStateHandle,
    private val userRepository: UserRepository
) : BaseViewModel(application, handle) {

    /**
     * Returns the repository's LiveData as it is; its value is typed nullable, so the screen must
     * handle a missing account.
     */
    fun loadUserFromLocalLive(): LiveData<User?> = userRepository.loadUserLive()
}
