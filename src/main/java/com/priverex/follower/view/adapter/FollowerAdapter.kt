package com.priverex.follower.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.priverex.follower.bus.ShowDetailUser
import com.priverex.follower.databinding.ItemUserBinding
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.UserActivity
import com.priverex.follower.model.UserCommon

/**
 * Rows of followers (FollowerActivity) and of the activity log (ActivityFrag), on item_user. A row
 * tap sends a ShowDetailUser and the follow button the row's UserCommon to callBack.
 */
class FollowerAdapter(private val callBack: (Any) -> Unit) :
    PagingDataAdapter<Any, FollowerAdapter.UserViewHolder>(UserRowDiff()) {

    /** The row's two clicks, as ItemUserBindingImpl calls them: the row, then its follow button. */
    interface FollowerHandleClick {
        fun itemClick(user: UserCommon?)

        fun manageAction(user: UserCommon?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserViewHolder.create(parent, callBack)

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(getItem(position)?.let { toUserCommon(it) })
    }

    class UserViewHolder(private val binding: ItemUserBinding, private val callBack: (Any) -> Unit) :
        RecyclerView.ViewHolder(binding.root), FollowerHandleClick {

        fun bind(user: UserCommon?) {
            binding.setUser(user)
            binding.setFollowerHandleClick(this)
            binding.executePendingBindings()
        }

        override fun itemClick(user: UserCommon?) {
            user ?: return
            callBack(ShowDetailUser(user.id, user.fullName, user.username, user.profilePicUrl))
        }

        override fun manageAction(user: UserCommon?) {
            user ?: return
            callBack(user)
        }

        companion object {
            fun create(parent: ViewGroup, callBack: (Any) -> Unit) =
                UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false), callBack)
        }
    }

    /** Same account: same row type and id. Same content: equal rows (they are data classes). */
    class UserRowDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) =
            oldItem.javaClass == newItem.javaClass && toUserCommon(oldItem)?.id == toUserCommon(newItem)?.id

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}

/**
 * The list rows as the follow actions take them; a missing id, text or flag becomes 0, "" or
 * false, as DialogProcess does. is_load, set while an action on the account runs, shows as loading.
 */
internal fun toUserCommon(item: Any): UserCommon? = when (item) {
    is UserCommon -> item
    is Follower -> userCommon(item.id, item.username, item.fullName, item.profilePicUrl, item.followedByViewer, item.requestedByViewer, item.isLoad)
    is Following -> userCommon(item.id, item.username, item.fullName, item.profilePicUrl, item.followedByViewer, item.requestedByViewer, item.isLoad)
    is UserActivity -> userCommon(item.id, item.username, item.fullName, item.profilePicUrl, item.followedByViewer, item.requestedByViewer, item.isLoad)
    else -> null
}

private fun userCommon(id: Long?, username: String?, fullName: String?, pic: String?, followed: Boolean?, requested: Boolean?, isLoad: Boolean?) =
    UserCommon(id ?: 0L, username ?: "", fullName ?: "", pic ?: "", followed ?: false, requested ?: false).apply {
        isLoading = isLoad ?: false
    }
