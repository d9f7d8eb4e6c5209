package com.priverex.follower.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.priverex.follower.model.NewFollower
import com.priverex.follower.model.UserCommon

/**
 * The new followers (new_follower rows), with the follow state kept for each.
 */
class NewFollowerAdapter(onItem: (Any) -> Unit) : UserRowAdapter<NewFollower>(onItem, DIFF) {

    override fun toUserCommon(item: NewFollower) = UserCommon(
        item.id ?: 0L,
        item.username.orEmpty(),
        item.fullName.orEmpty(),
        item.profilePicUrl.orEmpty(),
        item.followedByViewer == true,
        item.requestedByViewer == true
    ).apply { isLoading = item.isLoad == true }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<NewFollower>() {
            override fun areItemsTheSame(oldItem: NewFollower, newItem: NewFollower) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NewFollower, newItem: NewFollower) =
                oldItem == newItem
        }
    }
}
