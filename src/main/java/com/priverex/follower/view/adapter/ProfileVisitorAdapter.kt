/*
 * Shows paged ProfileVisitor rows. The adapter is set as every row's click handler, so all rows
 * report through one profileVisitorClick. The handler is set once per holder because it is the
 * same for every item. Only the user is rebound as rows are recycled.
 */
package com.priverex.follower.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.priverex.follower.databinding.ItemUserVisitorProfileBinding
import com.priverex.follower.view.activity.ProfileVisitor
import com.priverex.follower.view.activity.ProfileVisitorHandleClick

/**
 * The profile visitors (item_user_visitor_profile). The row's button hands the visitor's user name
 * to [visitorClick], which opens that profile.
 */
class ProfileVisitorAdapter(private val visitorClick: (String) -> Unit) :
    PagingDataAdapter<ProfileVisitor, ProfileVisitorAdapter.VisitorViewHolder>(DIFF),
    ProfileVisitorHandleClick {

    class VisitorViewHolder(val binding: ItemUserVisitorProfileBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorViewHolder {
        val binding =
            ItemUserVisitorProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Set here rather than on bind because the handler never changes between items.
         */
        binding.setProfileVisitorHandleClick(this)
        return VisitorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        // Null for a placeholder not yet loaded.
        holder.binding.setUser(getItem(position))
        holder.binding.executePendingBindings()
    }

    /**
     * Passes the user name straight on; the row's binding picks which name to send.
     */
    override fun profileVisitorClick(userName: String) {
        visitorClick(userName)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ProfileVisitor>() {
            // Identity by id; contents by ProfileVisitor's equals.
            override fun areItemsTheSame(oldItem: ProfileVisitor, newItem: ProfileVisitor) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ProfileVisitor, newItem: ProfileVisitor) =
                oldItem == newItem
        }
    }
}
