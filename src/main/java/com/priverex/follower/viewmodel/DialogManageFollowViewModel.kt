/*
 * One suspend call picks one of four FollowingRepository queries by tab and by end of list, and
 * returns the rows in a new ArrayList.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.AndroidViewModel
import com.priverex.follower.MyApplication
import com.priverex.follower.database.repository.FollowingRepository
import com.priverex.follower.database.repository.UserRepository
import com.priverex.follower.model.Following
import com.priverex.follower.view.dialog.DialogManageFollow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bulk unfollow of a tab: the accounts it takes, 50 at a time, newest first (isTop) or oldest
 * first, for DialogProcess to unfollow one by one.
 */
class DialogManageFollowViewModel(
    private val application: MyApplication,
    private val followingRepository: FollowingRepository,
    private val userRepository: UserRepository
) : AndroidViewModel(application) {

    suspend fun getListUnFollow(typeTab: DialogManageFollow.TypeTab, isTop: Boolean): ArrayList<Following> =
        withContext(Dispatchers.IO) {
            // Copied into an ArrayList so that the result has the declared type, whatever list the
            // repository returns.
            ArrayList(
                when (typeTab) {
                    DialogManageFollow.TypeTab.DON_FOLLOW_YOU_BACK ->
                        if (isTop) followingRepository.loadUsersDonFollowMeTop() else followingRepository.loadUsersDonFollowMeBottom()
                    DialogManageFollow.TypeTab.MUTUAL ->
                        if (isTop) followingRepository.loadUsersTotalTop() else followingRepository.loadUsersTotalBottom()
                }
            )
        }
}
