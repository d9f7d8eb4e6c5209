/*
 * Wraps FollowingDao for Following rows and for the mutual, don't-follow-me-back and
 * you-follow-back views built on them. Non-suspend members return the DAO's queries for callers to
 * observe. Suspend members run one-shot loads, batch insert and clear. The Top and Bottom loads
 * come as a matched pair for each of the three views.
 */
package com.priverex.follower.database.repository

import com.priverex.follower.database.dao.FollowingDao
import com.priverex.follower.model.Following

class FollowingRepository(private val myUserFollowingDao: FollowingDao) {
    /**
     * Counts call the DAO on each call; nothing is cached here.
     */
    fun getCountMutual() = myUserFollowingDao.getCountMutual()

    fun getCountDonFollowMeBack() = myUserFollowingDao.loadCountUsersDonFollowMe()

    fun getCountYouFollowBackFrag() = myUserFollowingDao.getCountYouFollowBack()

    /**
     * This method and getUserFollowing wrap the input as %input%, so "ann" becomes "%ann%".
     */
    fun getDonFollowMeBack(input: String) = myUserFollowingDao.loadUsersDonFollowMeSearch("%$input%")

    fun getUserFollowing(textSearch: String) = myUserFollowingDao.loadAllUsersSearch("%$textSearch%")

    /**
     * Unlike the two searches above, the text goes to the DAO unwrapped, with no % on either side.
     */
    fun getUserMutual(textSearch: String) = myUserFollowingDao.loadUsersTotalSearch(textSearch)

    /**
     * The text is passed through as given, the same as getUserMutual.
     */
    fun getUserYouDonFollowBack(textSearch: String) = myUserFollowingDao.loadUsersYouFollowBackSearch(textSearch)

    suspend fun loadUsersDonFollowMeTop() = myUserFollowingDao.loadUsersDonFollowMeTop()

    suspend fun loadUsersTotalTop() = myUserFollowingDao.loadUsersTotalTop()

    suspend fun loadAllUsersNoLiveTop() = myUserFollowingDao.loadAllUsersNoLiveTop()

    suspend fun loadUsersDonFollowMeBottom() = myUserFollowingDao.loadUsersDonFollowMeBottom()

    suspend fun loadUsersTotalBottom() = myUserFollowingDao.loadUsersTotalBottom()

    suspend fun loadAllUsersNoLiveBottom() = myUserFollowingDao.loadAllUsersNoLiveBottom()

    suspend fun insert(userList: List<Following>) {
        myUserFollowingDao.insertAll(userList)
    }

    suspend fun deleteAll() {
        myUserFollowingDao.deleteAllUser()
    }
}
