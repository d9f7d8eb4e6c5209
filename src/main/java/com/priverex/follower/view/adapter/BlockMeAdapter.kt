/*
 * Binds paged BlockMe items from a PagingData stream into item_block_me rows through data binding.
 * DIFF lets the adapter update only rows whose items changed between submissions.
 */
package com.priverex.follower.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.priverex.follower.databinding.ItemBlockMeBinding
import com.priverex.follower.model.BlockMe

/**
 * The accounts whose profile no longer loads for the signed-in user (block_me rows, item_block_me).
 */
class BlockMeAdapter : PagingDataAdapter<BlockMe, BlockMeAdapter.BlockMeViewHolder>(DIFF) {

    class BlockMeViewHolder(val binding: ItemBlockMeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BlockMeViewHolder(ItemBlockMeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BlockMeViewHolder, position: Int) {
        /**
         * getItem gives null for a placeholder not yet loaded, and the binding then gets null.
         */
        holder.binding.setBlockMe(getItem(position))
        /**
         * Binds at once so the row has its contents before RecyclerView measures it.
         */
        holder.binding.executePendingBindings()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BlockMe>() {
            // Rows are the same when ids match; contents are compared with BlockMe's equals.
            override fun areItemsTheSame(oldItem: BlockMe, newItem: BlockMe) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BlockMe, newItem: BlockMe) = oldItem == newItem
        }
    }
}
