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
 * Rows of item_user for the stored users of one table (new followers, lost followers, pending
 * requests). A tap on the row hands a [ShowDetailUser] to [onItem] (the detail dialog), a tap on
 * its button hands the row's [UserCommon] (the follow action); a row without a user does nothing.
 */
abstract class UserRowAdapter<T : Any>(
    private val onItem: (Any) -> Unit,
    diff: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, UserRowAdapter.UserViewHolder>(diff), FollowerAdapter.FollowerHandleClick {

    class UserViewHolder(val binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root)

    /** The row's user as the list and the follow actions show it. */
    protected abstract fun toUserCommon(item: T): UserCommon

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setFollowerHandleClick(this)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.binding.setUser(getItem(position)?.let { toUserCommon(it) })
        holder.binding.executePendingBindings()
    }

    override fun itemClick(user: UserCommon?) {
        if (user == null) return
        onItem(ShowDetailUser(user.id, user.fullName, user.username, user.profilePicUrl))
    }

    override fun manageAction(user: UserCommon?) {
        if (user == null) return
        onItem(user)
    }
}
