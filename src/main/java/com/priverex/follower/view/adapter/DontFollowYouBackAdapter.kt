package com.priverex.follower.view.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.priverex.follower.model.Following

/**
 * Rows of accounts you follow: the don't-follow-you-back and mutual pages and FollowingActivity.
 * A row tap sends a ShowDetailUser and the follow button the row's UserCommon to callBack.
 */
class DontFollowYouBackAdapter(private val callBack: (Any) -> Unit) :
    PagingDataAdapter<Following, FollowerAdapter.UserViewHolder>(FollowerAdapter.UserRowDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FollowerAdapter.UserViewHolder.create(parent, callBack)

    override fun onBindViewHolder(holder: FollowerAdapter.UserViewHolder, position: Int) {
        holder.bind(getItem(position)?.let { toUserCommon(it) })
    }
}
