/*
 * Exposes the stories tray as a paging flow, built on first access and cached in viewModelScope.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.priverex.follower.MyApplication
import com.priverex.follower.network.datasource.LoadStoryDataSource

/**
 * The stories tray of the accounts you follow. The tray comes whole in one page; cachedIn keeps it
 * across configuration changes, so the one data source is loaded once.
 */
class WatchStorySecretViewModel(
    private val application: MyApplication,
    handle: SavedStateHandle,
    private val loadStoryDataSource: LoadStoryDataSource
) : BaseViewModel(application, handle) {

    val storyPagedFrag by lazy {
        // The factory hands back the one injected data source each time rather than creating a new
        // one; pageSize 20 sets the requested load size.
        Pager(PagingConfig(pageSize = 20)) { loadStoryDataSource }.flow.cachedIn(viewModelScope)
    }
}
