/*
 * Loads the stories tray with one request and hands it to Paging as a single page. A failed,
 * non-"ok" or throwing answer becomes LoadResult.Error, so the Pager shows an error state instead
 * of crashing.
 */
package com.priverex.follower.network.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.priverex.follower.model.story_demo.Tray
import com.priverex.follower.network.retrofit.ApiWebService
import java.io.IOException

/**
 * The stories tray as one page: the query returns the whole tray, so there is no next key. A
 * PagingSource loads once: a Pager needs a new instance for each refresh.
 */
class LoadStoryDataSource(private val apiWebService: ApiWebService) : PagingSource<Int, Tray>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Tray> {
        return try {
            val response = apiWebService.getListStoryMyUser()
            val body = response.body()
            if (response.isSuccessful && body != null && body.status == "ok") {
                // A missing data object or tray gives an empty page, not an error.
                LoadResult.Page(body.data?.tray ?: emptyList(), prevKey = null, nextKey = null)
            } else {
                LoadResult.Error(IOException(response.message()))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Null starts every refresh from a null key, and load ignores the key anyway.
     */
    override fun getRefreshKey(state: PagingState<Int, Tray>): Int? = null
}
