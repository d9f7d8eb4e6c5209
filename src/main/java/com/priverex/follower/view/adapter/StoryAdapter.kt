/*
 * Shows one story cell per Tray from a PagingData stream. A binding adapter writes a tray's time
 * as relative text. The adapter is each cell's StoryHandlerClick, so a tap reaches openProfile and
 * then storyClick with the tray's user. Trays are matched across submissions by user name.
 */
package com.priverex.follower.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.priverex.follower.databinding.ItemStoryBinding
import com.priverex.follower.model.story_demo.Tray
import com.priverex.follower.model.story_demo.User
import com.priverex.follower.utils.TimeUtils

/**
 * A tap on a story cell. ItemStoryBindingImpl passes the tray's user, which may be null.
 */
fun interface StoryHandlerClick {
    fun openProfile(user: User?)
}

/**
 * The time of the tray's newest story (seconds since the epoch) as "2 h ago", "3 d ago" and so on.
 */
@BindingAdapter("setTime")
fun setTime(view: TextView, time: Long) {
    view.text = TimeUtils.timeLongToDateMediaFeed(time)
}

/**
 * The stories tray, one cell per account (item_story). Every cell is of view type [TYPE_STORY],
 * which the screen's grid gives one of its three columns. A tap on a cell hands its user to
 * [storyClick].
 */
class StoryAdapter(private val storyClick: (User?) -> Unit) :
    PagingDataAdapter<Tray, StoryAdapter.StoryViewHolder>(DIFF), StoryHandlerClick {

    class StoryViewHolder(val binding: ItemStoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One type for every position. The value is public so the grid's span lookup can compare
     * against it.
     */
    override fun getItemViewType(position: Int): Int = TYPE_STORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val binding = ItemStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The handler is the adapter itself and never changes, so it is set once per holder.
        binding.setStoryHandlerClick(this)
        return StoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        // getItem returns null for a placeholder not yet loaded; the binding then gets a null
        // tray.
        holder.binding.setTray(getItem(position))
        holder.binding.executePendingBindings()
    }

    override fun openProfile(user: User?) {
        storyClick(user)
    }

    companion object {
        const val TYPE_STORY = 1

        private val DIFF = object : DiffUtil.ItemCallback<Tray>() {
            override fun areItemsTheSame(oldItem: Tray, newItem: Tray) =
                oldItem.user?.username == newItem.user?.username

            // Contents are compared with Tray's equals.
            override fun areContentsTheSame(oldItem: Tray, newItem: Tray) = oldItem == newItem
        }
    }
}
