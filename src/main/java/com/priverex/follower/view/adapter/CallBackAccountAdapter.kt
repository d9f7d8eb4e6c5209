/*
 * Implemented by the screen hosting AccountAdapter, which calls these from its row clicks.
 */
package com.priverex.follower.view.adapter

import com.priverex.follower.model.User

/**
 * The drawer's account list: a tap on an account, or on the add-account row after them.
 */
interface CallBackAccountAdapter {
    fun swapAccount(user: User)

    fun addAccount()
}
