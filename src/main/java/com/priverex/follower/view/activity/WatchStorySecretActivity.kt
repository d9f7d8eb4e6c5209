/*
 * Displays a paged grid of stories in three columns. Pages collected from the view model's flow
 * feed StoryAdapter, and the adapter's load states drive a loading flag and an empty-state text.
 * Tapping a story opens MyStoreActivity, while the back button and system back both just finish
 * the activity.
 */
package com.priverex.follower.view.activity

import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.priverex.follower.databinding.ActivityWatchStorySecretBinding
import com.priverex.follower.utils.LogEventUtils
import com.priverex.follower.utils.UserFlow
import com.priverex.follower.view.adapter.StoryAdapter
import com.priverex.follower.viewmodel.WatchStorySecretViewModel
import com.pellalia.beta_jsc_lib.utils.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class WatchStorySecretActivity :
    Hilt_WatchStorySecretActivity(ActivityWatchStorySecretBinding::inflate) {

    private val watchStorySecretViewModel: WatchStorySecretViewModel by viewModels()
    /**
     * Held as a field so that the span lookup, the load-state listener and the paging collector
     * all share one instance. The click callback does not use the tapped item.
     */
    private val storyAdapter: StoryAdapter = StoryAdapter {
        goToNewActivity(MyStoreActivity::class.java)
    }

    override fun initViewModel() {

    }

    override fun initData() {
        lightStatusBar()
        marginStatusBar(arrayListOf(binding.btnBack))
        val layoutManager = GridLayoutManager(this, 3).apply {
            // With 3 spans, a TYPE_STORY item returning 1 fills a third of a row, so three stories
            // sit side by side. Any other item returning 3 takes a full row by itself.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Stories take one of the three columns; every other view type spans the whole row.
                    return if (storyAdapter.getItemViewType(position) == StoryAdapter.TYPE_STORY) 1 else 3
                }
            }
        }
        binding.rclStory.apply {
            // Declares that content changes never resize the RecyclerView itself, which lets it
            // skip relayout of its own bounds.
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = storyAdapter
            CommonUtils.setClearAnimRecycleView(this)
        }
        LogEventUtils.userFlow(UserFlow.WATCH_STORIES_SECRET)
    }

    override fun listeners() {
        binding.btnBack.setOnClickListener {
            backAction()
        }
        // System back goes through the same backAction as the toolbar button, so any change to
        // backAction affects both.
        onBackPressedDispatcher.addCallback {
            this@WatchStorySecretActivity.backAction()
        }
    }

    override fun listenLiveData() {
        storyAdapter.addLoadStateListener {
            // True only while a refresh is loading. Appending or prepending later pages does not
            // set it.
            binding.isLoading = it.refresh is LoadState.Loading
            // The empty-state text is shown on a refresh error and hidden again once a later
            // refresh succeeds.
            if (it.refresh is LoadState.Error) {
                binding.txtNoItem.visibility = View.VISIBLE
            } else if (it.refresh is LoadState.NotLoading) {
                binding.txtNoItem.visibility = View.GONE
            }
        }

        lifecycleScope.launch {
            // collectLatest drops handling of the previous PagingData when a newer one arrives,
            // and submitData suspends while its data is current. Only the latest stream is shown,
            // and collection stops when lifecycleScope is cancelled.
            watchStorySecretViewModel.storyPagedFrag.collectLatest {
                withContext(Dispatchers.Main) {
                    storyAdapter.submitData(it)
                }
            }
        }
    }

    private fun backAction() {
        finish()
    }

}
