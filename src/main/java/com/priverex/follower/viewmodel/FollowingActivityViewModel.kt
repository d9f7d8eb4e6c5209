/*
 * Gives the following screen a paged flow of the accounts you follow and a live count. search only
 * stores the text. The Pager's factory reads textSearch whenever it builds a source, so a new
 * search applies once the adapter refreshes.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.priverex.follower.MyApplication
import com.priverex.follower.database.repository.CountFollowRepository
import com.priverex.follower.database.repository.FollowingRepository

/**
 * The following screen: the stored accounts you follow, filtered by the search text, and their
 * count.
 */
class FollowingActivityViewModel(
    private val application: MyApplication,
    handle: SavedStateHandle,
    private val followingRepository: FollowingRepository,
    private val countFollowRepository: CountFollowRepository
) : BaseViewModel(application, handle) {

    /**
     * Each new paging source (the screen refreshes its adapter after a search) reads the text
     * current at that time.
     */
    private val pagedFollowing by lazy {
        // Pages of 12 rows, cached in viewModelScope, so a recreated screen gets the loaded pages
        // back and collectors share one upstream.
        Pager(PagingConfig(pageSize = 12)) {
            followingRepository.getUserFollowing(textSearch)
        }.flow.cachedIn(viewModelScope)
    }

    /**
     * Built once on first use; every caller gets the same count source.
     */
    private val liveCountFollowing by lazy { countFollowRepository.getCountUserFollowing() }

    /**
     * Sets only the text; nothing reloads until the paging source is recreated.
     */
    fun search(text: String) {
        textSearch = text
    }

    fun getListFollowing() = pagedFollowing

    fun getCountFollowing() = liveCountFollowing
}
