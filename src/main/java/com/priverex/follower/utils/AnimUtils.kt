/*
 * Holds stateless helpers the main screen calls directly. Some are view animations built on
 * ObjectAnimator or RotateAnimation. The others are PopupMenus anchored to a view, whose clicks
 * either open DialogManageFollow or clear three database repositories. Nothing is kept between
 * calls, so each call builds a fresh animator or menu.
 */
package com.priverex.follower.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import com.priverex.follower.R
import com.priverex.follower.database.repository.ActivityRepository
import com.priverex.follower.database.repository.NewFollowerRepository
import com.priverex.follower.database.repository.UnFollowerRepository
import com.priverex.follower.view.dialog.DialogManageFollow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The main screen's small animations and the popups of its 3-dot button.
 */
object AnimUtils {
    /**
     * Shared length, in milliseconds, of the rotate, fade and slide animations.
     */
    private const val DURATION = 300L

    /** Turns the view round once a second until its animation is cleared. */
    fun rotateRefresh(view: View) {
        // Pivots of 0.5 relative to the view itself turn it about its centre rather than its
        // top-left corner.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1000L
        rotate.repeatCount = Animation.INFINITE
        // The linear interpolator keeps the speed even, so the repeats join without slowing at
        // each full turn.
        rotate.interpolator = LinearInterpolator()
        view.startAnimation(rotate)
    }

    fun rotateView(view: View, from: Float, to: Float) {
        // ROTATION is in degrees, so rotateView(view, 0f, 180f) turns the view half round in 300
        // ms.
        ObjectAnimator.ofFloat(view, View.ROTATION, from, to).setDuration(DURATION).start()
    }

    fun alphaView(view: View, from: Float, to: Float) {
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(DURATION).start()
    }

    fun slideLeftRight(view: View, from: Float, to: Float) {
        // TRANSLATION_X is an offset in pixels from the view's laid-out position, not an absolute
        // x.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).setDuration(DURATION).start()
    }

    /** The bulk unfollow: the first or the last 50 accounts of the page's list. */
    fun initPopupUnFollow(fragmentManager: FragmentManager, viewAnchor: View, typeTab: DialogManageFollow.TypeTab) {
        PopupMenu(viewAnchor.context, viewAnchor).apply {
            menu.add(0, 0, 0, R.string.unfollow_first)
            menu.add(0, 1, 1, R.string.unfollow_last)
            setOnMenuItemClickListener {
                // Item id 0 is the "first" entry, so it passes true and id 1 passes false.
                DialogManageFollow.newInstance(typeTab, it.itemId == 0).show(fragmentManager, "DialogManageFollow")
                true
            }
        }.show()
    }

    /**
     * The you-don't-follow-back page has no bulk action: its 3-dot button stays hidden
     * (LayoutToolBarMainBindingImpl shows it on pages 1 and 3 only), so there is nothing to show.
     */
    fun initPopupFollow(viewAnchor: View) {
    }

    /** "Clear all" empties the activity log and the new and lost followers. */
    fun initPopupClearAll(
        viewAnchor: View,
        activityRepository: ActivityRepository,
        newFollowerRepository: NewFollowerRepository,
        unFollowerRepository: UnFollowerRepository
    ) {
        PopupMenu(viewAnchor.context, viewAnchor).apply {
            menu.add(R.string.clear_all)
            setOnMenuItemClickListener {
                // The three deletes run off the main thread, one after another in this order, in a
                // scope tied to no lifecycle, so closing the screen does not cancel them.
                CoroutineScope(Dispatchers.IO).launch {
                    activityRepository.deleteAll()
                    newFollowerRepository.deleteAll()
                    unFollowerRepository.deleteAll()
                }
                true
            }
        }.show()
    }
}
