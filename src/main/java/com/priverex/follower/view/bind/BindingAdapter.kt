/*
 * Data-binding adapters that layouts call by attribute name. They cover image loading through
 * Glide, a bottom margin, counts as text, the follow button's text and the main screen's title.
 * Each writes straight into the view it is given and keeps no state. A null count reads as 0, and
 * a null user leaves the button unchanged.
 */
package com.priverex.follower.view.bind

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.priverex.follower.R
import com.priverex.follower.model.UserCommon
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.FormatTimeUtils

@BindingAdapter("loadImage")
fun loadImage(view: ImageView, url: String?) {
    // The avatar drawable stands in while the image loads and when loading fails.
    Glide.with(view).load(url).placeholder(R.drawable.ic_no_avatar).error(R.drawable.ic_no_avatar).into(view)
}

@BindingAdapter("loadImageResource")
fun loadImageResource(view: ImageView, resource: Int) {
    Glide.with(view).load(resource).into(view)
}

@BindingAdapter("loadImageResourceIcon")
fun loadImageResourceIcon(view: ImageView, icon: Drawable?) {
    view.setImageDrawable(icon)
}

/** margin is in dp. */
@BindingAdapter("setBottomMargin")
fun setBottomMargin(view: View, margin: Int) {
    // A view whose layout params carry no margins is left unchanged.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = CommonUtils.dpToPx(margin.toFloat(), view.context).toInt()
    // Setting the params again is what makes the view lay out with the new margin.
    view.layoutParams = params
}

@BindingAdapter("setNumberFollow")
fun setNumberFollow(view: TextView, count: Int?) {
    view.text = FormatTimeUtils.formatNumber(count ?: 0)
}

@BindingAdapter("setNumberPeople")
fun setNumberPeople(view: TextView, count: Int?) {
    // The plural form comes from the raw count, the shown number from formatNumberGrouped; null
    // counts as 0.
    view.text = view.resources.getQuantityString(R.plurals.people_count, count ?: 0, FormatTimeUtils.formatNumberGrouped(count ?: 0))
}

/** The button's text for the user's state; its colours come from the row's own bindings. */
@BindingAdapter("setStateFollow")
fun setStateFollow(view: TextView, user: UserCommon?) {
    if (user == null) return
    view.setText(
        when {
            // Requested is checked first, so a user who is both requested and followed shows as
            // requested.
            user.requestedByViewer -> R.string.requested
            !user.followedByViewer -> R.string.follow
            else -> R.string.unfollow
        }
    )
}

/** The main screen's title for the tab index: home, the three lists, then the activity log. */
@BindingAdapter("setTitleHome")
fun setTitleHome(view: TextView, index: Int?) {
    view.setText(
        when (index) {
            // Indexes match MainPagerAdapter's positions. Anything else, null included, shows the
            // app name.
            1 -> R.string.dont_follow_you_back
            2 -> R.string.you_dont_follow_back
            3 -> R.string.mutual_follow
            4 -> R.string.activity_log
            else -> R.string.app_name
        }
    )
}
