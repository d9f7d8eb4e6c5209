package com.priverex.follower.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserCommon

/**
 * The lost followers (un_follower rows), with the follow state kept for each.
 */
class UnFollowerAdapter(onItem: (Any) -> Unit) : UserRowAdapter<UnFollower>(onItem, DIFF) {

    override fun toUserCommon(item: UnFollower) = UserCommon(
        item.id ?: 0L,
        item.username.orEmpty(),
        item.fullName.orEmpty(),
        item.profilePicUrl.orEmpty(),
        item.followedByViewer == true,
        item.requestedByViewer == true
    ).apply { isLoading = item.isLoad == true }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<UnFollower>() {
            override fun areItemsTheSame(oldItem: UnFollower, newItem: UnFollower) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UnFollower, newItem: UnFollower) =
                oldItem == newItem
        }
    }
}
