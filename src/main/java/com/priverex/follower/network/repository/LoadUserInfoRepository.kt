/*
 * Forwards profile loading to LoadUserInfoDataSource in two styles. One is the suspending
 * getUserInfo beside the user and state LiveData. The other is executeGetUserInfo, which returns a
 * Flow of ResultData. Both use the same injected data source.
 */
package com.priverex.follower.network.repository

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.ResultData
import com.priverex.follower.model.User
import com.priverex.follower.network.datasource.LoadUserInfoDataSource
import kotlinx.coroutines.flow.Flow

class LoadUserInfoRepository(private val loadUserInfoDataSource: LoadUserInfoDataSource) {

    fun getUser(): LiveData<User> = loadUserInfoDataSource.user

    /**
     * "loading", "loaded", "failed" or the error text of the last profile load.
     */
    fun getNetWorkState(): LiveData<String> = loadUserInfoDataSource.networkState

    suspend fun getUserInfo(id: Long) = loadUserInfoDataSource.getUserInfo(id)

    fun executeGetUserInfo(id: Long): Flow<ResultData> = loadUserInfoDataSource.executeGetUserInfo(id)
}
