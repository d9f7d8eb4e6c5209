package com.priverex.follower.view.adapter

import com.priverex.follower.model.UnFollower

/** The lost followers (un_follower rows), with the follow state kept for each. */
class UnFollowerAdapter(callBack: (Any) -> Unit) : UserRowAdapter<UnFollower>(callBack)
