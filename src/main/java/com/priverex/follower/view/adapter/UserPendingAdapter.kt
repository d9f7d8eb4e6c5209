package com.priverex.follower.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.priverex.follower.R
import com.priverex.follower.model.Pending
import com.priverex.follower.model.UserCommon

/**
 * The follow requests waiting for an answer (user_pending rows). Their button answers the
 * request, so it reads "Answer" rather than a follow state.
 */
class UserPendingAdapter(onItem: (Any) -> Unit) : UserRowAdapter<Pending>(onItem, DIFF) {

    override fun toUserCommon(item: Pending) = UserCommon(
        item.id ?: 0L,
        item.username.orEmpty(),
        item.fullName.orEmpty(),
        item.profilePicUrl.orEmpty(),
        followedByViewer = false,
        requestedByViewer = false
    ).apply { isLoading = item.isLoad == true }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.btnManageFollow.setText(R.string.answer_request)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Pending>() {
            override fun areItemsTheSame(oldItem: Pending, newItem: Pending) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Pending, newItem: Pending) = oldItem == newItem
        }
    }
}
