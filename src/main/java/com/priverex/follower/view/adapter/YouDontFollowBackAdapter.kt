package com.priverex.follower.view.adapter

import com.priverex.follower.model.Follower

/** Rows of your followers that you do not follow: the you-don't-follow-back page. */
class YouDontFollowBackAdapter(callBack: (Any) -> Unit) : UserRowAdapter<Follower>(callBack)
