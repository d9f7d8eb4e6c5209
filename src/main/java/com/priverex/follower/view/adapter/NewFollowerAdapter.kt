package com.priverex.follower.view.adapter

import com.priverex.follower.model.NewFollower

/** The new followers (new_follower rows), with the follow state kept for each. */
class NewFollowerAdapter(callBack: (Any) -> Unit) : UserRowAdapter<NewFollower>(callBack)
