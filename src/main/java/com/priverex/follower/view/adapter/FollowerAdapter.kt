/*
 * Turns every row model the lists use into one UserCommon, so a single item_user layout and click
 * interface serve every list. UserRowAdapter calls toUserCommon both to bind rows and to compare
 * them in its diff. An unknown type gives null, which a row binds as empty and ignores on tap.
 */
package com.priverex.follower.view.adapter

import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.NewFollower
import com.priverex.follower.model.Pending
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserActivity
import com.priverex.follower.model.UserCommon

/** Rows of followers (FollowerActivity) and of the activity log (ActivityFrag), of any row type. */
class FollowerAdapter(callBack: (Any) -> Unit) : UserRowAdapter<Any>(callBack) {

    /** The row's two clicks, as ItemUserBindingImpl calls them: the row, then its follow button. */
    interface FollowerHandleClick {
        /**
         * Row tap. UserRowAdapter's holder ignores a null user.
         */
        fun itemClick(user: UserCommon?)

        /**
         * Follow-button tap, with the same row user as itemClick.
         */
        fun manageAction(user: UserCommon?)
    }
}

/**
 * The list rows as the follow actions take them; a missing id, text or flag becomes 0, "" or
 * false, as DialogProcess does. is_load, set while an action on the account runs, shows as loading.
 * A pending request shows as neither followed nor requested.
 */
internal fun toUserCommon(item: Any): UserCommon? = when (item) {
    is UserCommon -> item
    is Follower -> userCommon(item.id, item.username, item.fullName, item.profilePicUrl, item.followedByViewer, item.requestedByViewer, item.isLoad)
    is Following -> userCommon(item.id, item.username, item.fullName, item.profilePicUrl, item.followedByViewer, item.requestedByViewer, item.isLoad)
    is UserActivity -> userCommon(item.id, item.username, item.fullName, item.profilePicUrl, item.followedByViewer, item.requestedByViewer, item.isLoad)
    is NewFollower -> userCommon(item.id, item.username, item.fullName, item.profilePicUrl, item.followedByViewer, item.requestedByViewer, item.isLoad)
    is UnFollower -> userCommon(item.id, item.username, item.fullName, item.profilePicUrl, item.followedByViewer, item.requestedByViewer, item.isLoad)
    is Pending -> userCommon(item.id, item.username, item.fullName, item.profilePicUrl, false, false, item.isLoad)
    else -> null
}

/**
 * Every null falls back. A null id becomes 0L, so two rows of one type with missing ids compare as
 * the same account in UserRowDiff.
 */
private fun userCommon(id: Long?, username: String?, fullName: String?, pic: String?, followed: Boolean?, requested: Boolean?, isLoad: Boolean?) =
    UserCommon(id ?: 0L, username ?: "", fullName ?: "", pic ?: "", followed ?: false, requested ?: false).apply {
        isLoading = isLoad ?: false
    }
