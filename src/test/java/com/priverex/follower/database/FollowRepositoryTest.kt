/*
 * These tests check the local rows the follow actions write, against a real Room database opened
 * before each test and released by releaseRoom after it. An accepted request moves an account out
 * of pending and un_follower into followers and new followers. A request followed by a follow
 * flips the viewer flags in followers and in the activity log. The flag and load updates are
 * expected to reach every table that holds the account. Each test inserts its own starting rows by
 * hand, then calls the repositories in the order their callers use.
 */
package com.priverex.follower.database

import android.app.Application
import com.orhanobut.hawk.Hawk
import com.priverex.follower.database.repository.NewFollowerRepository
import com.priverex.follower.database.repository.UnFollowerRepository
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.NewFollower
import com.priverex.follower.model.Pending
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserCommon
import com.priverex.follower.network.repository.FollowRepository
import com.priverex.follower.utils.TimeUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local writes of the follow actions, in the order their callers make them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowRepositoryTest {
    private lateinit var db: RoomDB
    private lateinit var repo: FollowRepository
    /**
     * Every repository call below is keyed on this id 7, the same id the hand-inserted rows use;
     * both viewer flags start false, which the activity-log assertions rely on.
     */
    private val pam = UserCommon(7, "pam", "Pam", "p7", false, false)

    @Before
    fun open() {
        // Hawk storage is built before any database call in each test.
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        // Each test class opens its database under its own name, so these rows stay apart from the
        // other classes' data.
        db = RoomDB.getInstance(RuntimeEnvironment.getApplication(), "follow_actions")
        repo = FollowRepository(db.mMyUserFollowingDao(), db.mMyUserFollowerDao(), db.mUserNewFollowerDao(),
            db.mUnFollowerDao(), db.mUserActivityDao(), db.mUserPendingDao())
    }

    @After
    fun close() = RoomDB.releaseRoom()

    @Test
    fun acceptedRequestLeavesPendingAndJoinsFollowersAndNewFollowers() = runBlocking {
        // Starting state: the account has a pending request and sits in un_follower, and the
        // accept path must clear both.
        db.mUserPendingDao().insertAll(listOf(Pending(null, 7, "pam", "Pam", "p7", true, false)))
        db.mUnFollowerDao().insertAll(listOf(UnFollower(null, 7, "pam", "Pam", "p7", false, false, 20240101, true, false)))
        // ManagerFollowDataSource.acceptFollow, once the server said ok
        repo.insertFollower(Follower(null, pam.id, pam.username, pam.fullName, pam.profilePicUrl, false, false, false))
        NewFollowerRepository(db.mUserNewFollowerDao()).insert(
            NewFollower(null, pam.id, pam.username, pam.fullName, pam.profilePicUrl, false, false, TimeUtils.getTimeFollow(), true, false))
        // Removal goes by the account id, not the row key, and checkEmpty reading 0 below confirms
        // the row is gone.
        UnFollowerRepository(db.mUnFollowerDao()).delete(pam.id)
        repo.deleteFollowerPending(pam.id)

        // checkExitUser returns a count, so 0 means no pending row is left; the new follower row
        // keeps the isNew true it was inserted with.
        assertEquals(0, db.mUserPendingDao().checkExitUser(7))
        assertEquals(0, db.mUnFollowerDao().checkEmpty())
        assertEquals(listOf(7L), db.mMyUserFollowerDao().loadAllUsersNoLive().map { it.id })
        assertEquals(listOf(true), db.mUserNewFollowerDao().loadAllUsersAll().map { it.isNew })
    }

    @Test
    fun requestThenAcceptedFollowIsLogged() = runBlocking {
        repo.insertFollower(Follower(null, 7, "pam", "Pam", "p7", false, false, false))
        // DialogDetailUserViewModel.requested
        repo.followerUpdateRequestedByViewer(pam.id, true)
        // The log row takes the flags exactly as passed, so it records followed false and
        // requested true.
        repo.insertUserActivity(userCommon = pam, followedByViewer = pam.followedByViewer, requestedByViewer = true)
        val requested = db.mUserActivityDao().loadAllUsersAll().single()
        assertEquals(false to true, requested.followedByViewer to requested.requestedByViewer)
        assertTrue(repo.checkIsRequested(pam.id))
        assertEquals(true, db.mMyUserFollowerDao().loadAllUsersNoLive().single().requestedByViewer)

        // the writes of a follow that went through
        repo.insertFollowing(Following(null, pam.id, pam.username, pam.fullName, pam.profilePicUrl, true, pam.requestedByViewer, false))
        // The follower row now shows followedByViewer true, which the last assertion of this test
        // reads back.
        repo.followerUpdateFollowedByViewer(pam.id, true)
        // Passing pam.requestedByViewer, still false, records the follow as not requested;
        // single() proves the log row for id 7 was replaced, not added to.
        repo.insertUserActivity(userCommon = pam, followedByViewer = true, requestedByViewer = pam.requestedByViewer)
        val followed = db.mUserActivityDao().loadAllUsersAll().single()
        assertEquals(true to false, followed.followedByViewer to followed.requestedByViewer)
        assertFalse(repo.checkIsRequested(pam.id))
        assertEquals(true, db.mMyUserFollowerDao().loadAllUsersNoLive().single().followedByViewer)
        // The mutual count is 1 because id 7 now sits both in following and in followers.
        assertEquals(1, db.mMyUserFollowingDao().getCountMutual().await())
    }

    @Test
    fun bothFlagsLandInTheirColumnsAndLoadFlagsReset() = runBlocking {
        // All three rows start with the opposite of the flags set below, so each update's effect
        // on both columns is visible.
        repo.insertFollower(Follower(null, 7, "pam", "Pam", "p7", false, true, false))
        db.mUserNewFollowerDao().insert(NewFollower(null, 7, "pam", "Pam", "p7", false, true, 1, true, false))
        db.mUnFollowerDao().insertAll(listOf(UnFollower(null, 7, "pam", "Pam", "p7", false, true, 1, true, false)))
        repo.followerUpdateFollowedByViewerAndRequestedByViewer(7, followedByViewer = true, requestedByViewer = false)
        repo.newFollowerUpdateFollowedByViewerAndRequestedByViewer(7, followedByViewer = true, requestedByViewer = false)
        repo.unFollowerUpdateFollowedByViewerAndRequestedByViewer(7, followedByViewer = true, requestedByViewer = false)
        val f = db.mMyUserFollowerDao().loadAllUsersNoLive().single()
        val n = db.mUserNewFollowerDao().loadAllUsersAll().single()
        // un_follower is read through a helper that moves to Dispatchers.IO.
        val u = db.mUnFollowerDao().flagsOfTheOnlyRow()
        assertEquals(listOf(true to false, true to false, true to false),
            listOf(f.followedByViewer to f.requestedByViewer, n.followedByViewer to n.requestedByViewer, u))

        // isLoad is set for the one account only, then cleared for all rows.
        repo.updateIsLoad(7, true)
        assertEquals(true, db.mMyUserFollowerDao().loadAllUsersNoLive().single().isLoad)
        // The test expects updateIsLoadFalse to clear isLoad in new_follower as well as in
        // followers.
        repo.updateIsLoadFalse()
        assertEquals(false, db.mMyUserFollowerDao().loadAllUsersNoLive().single().isLoad)
        assertEquals(false, db.mUserNewFollowerDao().loadAllUsersAll().single().isLoad)

        repo.deleteFollower(7)
        assertTrue(db.mMyUserFollowerDao().loadAllUsersNoLive().isEmpty())
    }

    /**
     * Runs the blocking un_follower read on Dispatchers.IO and returns the only row's two viewer
     * flags as a pair.
     */
    private fun com.priverex.follower.database.dao.UnFollowerDao.flagsOfTheOnlyRow() =
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { loadAllUsersAll().single().let { it.followedByViewer to it.requestedByViewer } }
}
