/*
 * Checks the writes a refresh makes and the lists the notifications screen pages through, against
 * a Room database with one repository per table. The first test inserts, replaces and diffs
 * followers, new followers and un-followers, then checks the activity log's re-insert rule and its
 * search. The second pages new followers and un-followers, and records and removes block-scan
 * entries whose ids are text. The database is opened before each test and released after it.
 */
package com.priverex.follower.database

import android.app.Application
import com.orhanobut.hawk.Hawk
import com.priverex.follower.database.repository.ActivityRepository
import com.priverex.follower.database.repository.FollowerRepository
import com.priverex.follower.database.repository.FollowingRepository
import com.priverex.follower.database.repository.NewFollowerRepository
import com.priverex.follower.database.repository.PendingRepository
import com.priverex.follower.database.repository.UnFollowerRepository
import com.priverex.follower.database.repository.WhoBlockMeRepository
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.model.BlockMe
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.NewFollower
import com.priverex.follower.model.Pending
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The refresh's writes (its diff into new and lost followers, the activity log) and the notifications screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshAndNotificationsTest {
    private lateinit var db: RoomDB
    private lateinit var followers: FollowerRepository
    private lateinit var newFollowers: NewFollowerRepository
    private lateinit var unFollowers: UnFollowerRepository
    private lateinit var activity: ActivityRepository

    @Before
    fun open() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        db = RoomDB.getInstance(RuntimeEnvironment.getApplication(), "refresh")
        followers = FollowerRepository(db.mMyUserFollowerDao())
        newFollowers = NewFollowerRepository(db.mUserNewFollowerDao())
        unFollowers = UnFollowerRepository(db.mUnFollowerDao())
        activity = ActivityRepository(db.mUserActivityDao())
    }

    @After
    fun close() = RoomDB.releaseRoom()

    @Test
    fun refreshReplacesListsAndKeepsTheDiff() = runBlocking {
        val following = FollowingRepository(db.mMyUserFollowingDao())
        val pending = PendingRepository(db.mUserPendingDao())
        followers.insert(listOf(Follower(null, 1, "ann", "Ann", "p1", false, false, false)))
        following.insert(listOf(Following(null, 9, "zed", "Zed", "p9", true, false, false)))
        pending.insert(listOf(Pending(null, 7, "pam", "Pam", "p7", true, false)))
        // getAllFollower is a plain suspend read, while pending is exposed as a paging source and
        // read through firstPage.
        assertEquals(listOf(1L), followers.getAllFollower().map { it.id })
        assertEquals(listOf("pam"), pending.followerPending.firstPage().map { it.username })

        // a new follower and a lost one, then the same rows again with fresh flags (replaced, not doubled)
        newFollowers.insert(listOf(NewFollower(null, 2, "bob", "Bob", "p2", false, false, 20240101, true, false)))
        unFollowers.insert(listOf(UnFollower(null, 1, "ann", "Ann", "p1", false, false, 20240101, true, false)))
        // The row is loaded, changed in memory and inserted again, which is how this flag gets
        // updated.
        val storedNew = newFollowers.getListNewFollow().single().apply { followedByViewer = true }
        newFollowers.insert(listOf(storedNew))
        // The list still has one element, now with followedByViewer true.
        assertEquals(listOf(true), newFollowers.getListNewFollow().map { it.followedByViewer })
        // getUnFollow blocks, so it is wrapped in io rather than called on the runBlocking thread.
        assertEquals(listOf(1L), io { unFollowers.getUnFollow() }.map { it.id })
        // checkEmpty gives the row count, 1 here.
        assertEquals(1, newFollowers.checkEmpty())

        // the lists are replaced by the fetched ones; a lost follower who follows again leaves un_follower
        followers.deleteAll(); following.deleteAll(); pending.deleteAll()
        followers.insert(listOf(Follower(null, 1, "ann", "Ann", "p1", false, false, false), Follower(null, 2, "bob", "Bob", "p2", false, false, false)))
        // Id 1 was inserted into followers again just above, and the test expects deleteDuplicate
        // to drop its un_follower row.
        unFollowers.deleteDuplicate()
        assertTrue(io { unFollowers.getUnFollow() }.isEmpty())
        // Following and pending were emptied, so the mutual and pending counts both drop to 0.
        assertEquals(0, FollowingRepository(db.mMyUserFollowingDao()).getCountMutual().await())
        assertEquals(0, db.mUserPendingDao().getCountPending().await())

        // The stored new follower was inserted with isNew true, and this clears it.
        newFollowers.updateIsNew()
        assertEquals(listOf(false), newFollowers.getListNewFollow().map { it.isNew })
        // delete takes the account id 2, after which the LiveData count reads 0.
        newFollowers.delete(2)
        assertEquals(0, newFollowers.getCount().await())

        // the activity log keeps its stored rows on a re-insert of the same ids
        activity.insert(listOf(UserActivity(null, 2, "bob", "Bob", "p2", false, true, false)))
        // This second insert carries the other flags and is ignored, so requestedByViewer stays
        // true from the first insert.
        activity.insert(listOf(UserActivity(null, 2, "bob", "Bob", "p2", true, false, false)))
        assertEquals(listOf(true), activity.getListUserActivity().map { it.requestedByViewer })
        // Search takes the same "%" + text + "%" pattern as the tabs.
        assertEquals(listOf("bob"), activity.getUserActivity("%bo%").firstPage().map { it.username })
        assertEquals(1, activity.getCountUserActivity().await())
    }

    @Test
    fun notificationsListsAndBlockScan() = runBlocking {
        val blocks = WhoBlockMeRepository(db.mUserBlockMeDao())
        // The single-row insert overload is used here, unlike the list overload in the first test.
        newFollowers.insert(NewFollower(null, 2, "bob", "Bob", "p2", false, false, 20240101, true, false))
        newFollowers.insert(NewFollower(null, 3, "cat", "Cat", "p3", false, false, 20240202, true, false))
        unFollowers.insert(listOf(UnFollower(null, 1, "ann", "Ann", "p1", false, false, 20240101, true, false)))
        assertEquals(listOf("cat", "bob"), newFollowers.getNewFollower().firstPage().map { it.username })
        assertEquals(listOf("ann"), unFollowers.getUnFollower().firstPage().map { it.username })

        // the block scan records an account by its id as text and removes it by the number
        blocks.insertUser(BlockMe("1", "ann", "Ann", "p1", true))
        blocks.insertUser(BlockMe("4", "dan", "Dan", "p4", true))
        assertEquals(listOf("4", "1"), blocks.getUserBlockMe().firstPage().map { it.id })
        assertEquals(2, blocks.getCount().await())
        // Only the row whose text id is "1" goes, leaving the one recorded for id 4.
        blocks.deleteUser(1L)
        assertEquals(listOf("dan"), blocks.getUser().map { it.userName })
    }

    /** The app reads un_follower's blocking list off the main thread. */
    private suspend fun <T> io(block: () -> T) = withContext(Dispatchers.IO) { block() }
}
