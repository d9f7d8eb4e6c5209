package com.priverex.follower.view.adapter

import com.priverex.follower.model.Following

/** Rows of accounts you follow: the don't-follow-you-back and mutual pages and FollowingActivity. */
class DontFollowYouBackAdapter(callBack: (Any) -> Unit) : UserRowAdapter<Following>(callBack)
