/*
 * Every user list adapter derives from this. Each paged item goes through toUserCommon and is
 * bound into item_user, and the holder is the row's click handler. Both clicks go to the one
 * callBack, so the receiver tells them apart by type: ShowDetailUser or UserCommon. Diffing
 * converts items too, so a row's identity is its type plus its id.
 */
package com.priverex.follower.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.priverex.follower.bus.ShowDetailUser
import com.priverex.follower.databinding.ItemUserBinding
import com.priverex.follower.model.UserCommon

/**
 * Rows of item_user for one row type: the main tabs, the people screens and the notifications. A
 * row tap sends a ShowDetailUser (the detail dialog) and the follow button the row's UserCommon (the
 * follow action) to callBack; a row without a user does nothing.
 */
open class UserRowAdapter<T : Any>(private val callBack: (Any) -> Unit) :
    PagingDataAdapter<T, UserRowAdapter.UserViewHolder>(UserRowDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false), callBack)

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // A null placeholder, or an item toUserCommon does not know, binds a null user.
        holder.bind(getItem(position)?.let { toUserCommon(it) })
    }

    class UserViewHolder(val binding: ItemUserBinding, private val callBack: (Any) -> Unit) :
        RecyclerView.ViewHolder(binding.root), FollowerAdapter.FollowerHandleClick {

        fun bind(user: UserCommon?) {
            binding.setUser(user)
            // The holder is its own click handler, so the layout's clicks land in itemClick and
            // manageAction.
            binding.setFollowerHandleClick(this)
            binding.executePendingBindings()
        }

        override fun itemClick(user: UserCommon?) {
            user ?: return
            // Only these four fields travel; the follow flags and loading state stay behind.
            callBack(ShowDetailUser(user.id, user.fullName, user.username, user.profilePicUrl))
        }

        override fun manageAction(user: UserCommon?) {
            user ?: return
            // The whole UserCommon goes, follow flags included, for the follow action to read.
            callBack(user)
        }
    }

    /** Same account: same row type and id. Same content: equal rows (they are data classes). */
    class UserRowDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) =
            oldItem.javaClass == newItem.javaClass && toUserCommon(oldItem)?.id == toUserCommon(newItem)?.id

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
