/*
 * Gives the followers screen a paged flow of followers and a live count. search only stores the
 * text. The Pager's factory reads textSearch each time it creates a source, so a new search takes
 * effect when the adapter refreshes.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.priverex.follower.MyApplication
import com.priverex.follower.database.repository.CountFollowRepository
import com.priverex.follower.database.repository.FollowerRepository

/**
 * The followers screen: the stored followers, filtered by the search text, and their count.
 */
class FollowerActivityViewModel(
    private val application: MyApplication,
    handle: SavedStateHandle,
    private val followerRepository: FollowerRepository,
    private val countFollowRepository: CountFollowRepository
) : BaseViewModel(application, handle) {

    /**
     * Each new paging source (the screen refreshes its adapter after a search) reads the text
     * current at that time.
     */
    private val pagedFollower by lazy {
        // Pages of 12 rows. cachedIn(viewModelScope) keeps loaded pages across the screen's
        // recreation and shares one upstream among all collectors.
        Pager(PagingConfig(pageSize = 12)) {
            followerRepository.getUserFollower(textSearch)
        }.flow.cachedIn(viewModelScope)
    }

    /**
     * Built once on first use; every caller gets the same count source.
     */
    private val liveCountFollower by lazy { countFollowRepository.getCountUserFollower() }

    /**
     * Sets only the text; nothing reloads until the paging source is recreated.
     */
    fun search(text: String) {
        textSearch = text
    }

    fun getListFollower() = pagedFollower

    fun getCountFollower() = liveCountFollower
}
