/*
 * Binds pending requests like any user row, then replaces the follow-state text on the button.
 */
package com.priverex.follower.view.adapter

import com.priverex.follower.R
import com.priverex.follower.model.Pending

/**
 * The follow requests waiting for an answer (user_pending rows). Their button answers the
 * request, so it reads "Answer" rather than a follow state.
 */
class UserPendingAdapter(callBack: (Any) -> Unit) : UserRowAdapter<Pending>(callBack) {

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Runs after super, whose executePendingBindings already applied setStateFollow, so this
        // text is the one that stays.
        holder.binding.btnManageFollow.setText(R.string.answer_request)
    }
}
