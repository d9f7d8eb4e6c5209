/*
 * Lists the accounts given to updateData, then always one extra row past the last account. A tap
 * on an account row calls swapAccount with that user; a tap on the extra row calls addAccount. An
 * empty list still shows the add row alone.
 */
package com.priverex.follower.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priverex.follower.R
import com.priverex.follower.model.User
import com.priverex.follower.view.bind.loadImage

/**
 * The drawer's other accounts, then one add-account row.
 */
class AccountAdapter(private val callBack: CallBackAccountAdapter) : RecyclerView.Adapter<AccountAdapter.ViewHolder>() {
    private val listUser = arrayListOf<User>()

    /**
     * Replaces the whole list and redraws every row. The users are copied in, so later changes to
     * the passed list do not show.
     */
    fun updateData(users: List<User>) {
        listUser.clear()
        listUser.addAll(users)
        notifyDataSetChanged()
    }

    /**
     * One more than the accounts. Three users give four rows: positions 0 to 2 are accounts and 3
     * is the add row.
     */
    override fun getItemCount() = listUser.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_account, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull returns null only at the last position, which marks the add row.
        val user = listUser.getOrNull(position)
        if (user == null) {
            holder.txtAccountName.setText(R.string.add_account)
            holder.imgAccount.setImageResource(R.drawable.ic_followers)
            // The text, image and listener are set on every bind, since a recycled holder may last
            // have shown the other kind of row.
            holder.itemView.setOnClickListener { callBack.addAccount() }
        } else {
            holder.txtAccountName.text = user.userName
            loadImage(holder.imgAccount, user.profilePicUrl)
            holder.itemView.setOnClickListener { callBack.swapAccount(user) }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgAccount: ImageView = view.findViewById<ImageView>(R.id.imgAccount)!!
        val txtAccountName: TextView = view.findViewById<TextView>(R.id.txtAccountName)!!
    }
}
