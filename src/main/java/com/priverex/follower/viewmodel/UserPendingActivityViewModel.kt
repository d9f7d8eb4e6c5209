/*
 * Pages the stored pending requests twelve at a time and filters each page in memory by
 * textSearch. search and restoreData invalidate the remembered source, so Paging builds a new one
 * and the filter runs again.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.filter
import com.priverex.follower.MyApplication
import com.priverex.follower.database.repository.CountFollowRepository
import com.priverex.follower.database.repository.PendingRepository
import com.priverex.follower.model.Pending
import kotlinx.coroutines.flow.map

/**
 * The pending requests screen: the stored follow requests and their count. The screen searches
 * with a LIKE pattern ("%ab%", or "" for all); the pending table has no search query, so the rows
 * are matched here, on user name or full name, ignoring case as SQLite's LIKE does.
 */
class UserPendingActivityViewModel(
    private val application: MyApplication,
    handle: SavedStateHandle,
    private val pendingRepository: PendingRepository,
    private val countFollowRepository: CountFollowRepository
) : BaseViewModel(application, handle) {

    private var source: PagingSource<Int, Pending>? = null

    val countUserPending by lazy { countFollowRepository.getCountUserPending() }

    val listUserPending by lazy {
        Pager(PagingConfig(pageSize = 12)) {
            // The factory runs on every invalidation; keeping the newest source is what lets
            // search reach it.
            pendingRepository.followerPending.also { source = it }
        }.flow.map { data ->
            val text = textSearch.trim('%')
            data.filter {
                // After '%' is trimmed from both ends, "%ab%" becomes "ab" and matches a username
                // "Abby"; a % inside the text stays literal.
                text.isEmpty() || it.username.orEmpty().contains(text, true) || it.fullName.orEmpty().contains(text, true)
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * The screen does not refresh its adapter after a search, so the list is reloaded here.
     */
    fun search(text: String) {
        textSearch = text
        // If the list was never collected, source is null and the new text takes effect only at
        // the first load.
        source?.invalidate()
    }

    override fun restoreData() {
        super.restoreData()
        source?.invalidate()
    }
}
