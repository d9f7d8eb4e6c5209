package com.priverex.follower.view.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.priverex.follower.model.Follower

/**
 * Rows of your followers that you do not follow: the you-don't-follow-back page.
 * A row tap sends a ShowDetailUser and the follow button the row's UserCommon to callBack.
 */
class YouDontFollowBackAdapter(private val callBack: (Any) -> Unit) :
    PagingDataAdapter<Follower, FollowerAdapter.UserViewHolder>(FollowerAdapter.UserRowDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FollowerAdapter.UserViewHolder.create(parent, callBack)

    override fun onBindViewHolder(holder: FollowerAdapter.UserViewHolder, position: Int) {
        holder.bind(getItem(position)?.let { toUserCommon(it) })
    }
}
