/*
 * Supplies the main ViewPager2's pages by position. FragmentStateAdapter creates each page on
 * demand and may destroy and recreate it, so each one comes from a fresh newInstance call.
 */
package com.priverex.follower.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.priverex.follower.view.fragment.ActivityFrag
import com.priverex.follower.view.fragment.DontFollowYouBackFrag
import com.priverex.follower.view.fragment.HomeFrag
import com.priverex.follower.view.fragment.MutualFrag
import com.priverex.follower.view.fragment.YouDontFollowBackFrag

/**
 * The main screen's five pages, in the order of the tab icons and of HomeFrag's tab switches:
 * 0 home, 1 don't follow you back, 2 you don't follow back, 3 mutual, 4 activity log.
 */
class MainPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Fixed at five. A new page needs a branch below and a matching title in setTitleHome.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Any position outside 1 to 4, 0 included, gives the home page.
            1 -> DontFollowYouBackFrag.newInstance()
            2 -> YouDontFollowBackFrag.newInstance()
            3 -> MutualFrag.newInstance()
            4 -> ActivityFrag.newInstance()
            else -> HomeFrag.newInstance()
        }
    }
}
