/*
 * Seeds four following rows and four follower rows that overlap on ids 3 and 4, then checks the
 * sets the tabs page through and the counts the main screen shows. From that seed, following-only,
 * follower-only and mutual each hold two accounts. The search pattern is matched against the user
 * name or the full name. Paged results are read with firstPage, and counts with await.
 */
package com.priverex.follower.database

import android.app.Application
import com.orhanobut.hawk.Hawk
import com.priverex.follower.database.repository.CountFollowRepository
import com.priverex.follower.database.repository.FollowerRepository
import com.priverex.follower.database.repository.FollowingRepository
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The main screen's counts and the tabs' lists: sets made of following and follower, searched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainTabsTest {
    private lateinit var db: RoomDB
    private lateinit var following: FollowingRepository

    @Before
    fun open() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        db = RoomDB.getInstance(RuntimeEnvironment.getApplication(), "main_tabs")
        following = FollowingRepository(db.mMyUserFollowingDao())
        runBlocking {
            // ann and bob I follow only, cat and dan both ways, eve and fay follow me only
            following.insert(listOf("ann", "bob", "cat", "dan").mapIndexed { i, n -> followingOf(i + 1L, n) })
            // These ids overlap with the following rows, whose ids run 1 to 4 from the index plus
            // one, so cat and dan share ids 3 and 4.
            FollowerRepository(db.mMyUserFollowerDao())
                .insert(listOf(3L to "cat", 4L to "dan", 5L to "eve", 6L to "fay").map { followerOf(it.first, it.second) })
        }
    }

    @After
    fun close() = RoomDB.releaseRoom()

    @Test
    fun setsWithSearch() = runBlocking {
        // the view model's search pattern: "%" + text + "%"
        assertEquals(listOf("bob", "ann"), following.getDonFollowMeBack("%%").firstPage().map { it.username })
        // Rows come back with the higher id first, for example fay (6) before eve (5).
        assertEquals(listOf("fay", "eve"), following.getUserYouDonFollowBack("%%").firstPage().map { it.username })
        assertEquals(listOf("dan", "cat"), following.getUserMutual("%%").firstPage().map { it.username })

        assertEquals(listOf("ann"), following.getDonFollowMeBack("%an%").firstPage().map { it.username })
        // This pattern matches the full name built by followerOf, so a search also finds text
        // outside the user name.
        assertEquals(listOf("eve"), following.getUserYouDonFollowBack("%Eve Full%").firstPage().map { it.username })
        assertEquals(listOf("dan"), following.getUserMutual("%da%").firstPage().map { it.username })
        // Both plain lists are called with an empty string and still return all four rows, highest
        // id first.
        assertEquals(listOf("dan", "cat", "bob", "ann"), following.getUserFollowing("").firstPage().map { it.username })
        assertEquals(listOf("fay", "eve", "dan", "cat"),
            FollowerRepository(db.mMyUserFollowerDao()).getUserFollower("").firstPage().map { it.username })
    }

    @Test
    fun mainScreenCounts() {
        val counts = CountFollowRepository(db.mMyUserFollowerDao(), db.mMyUserFollowingDao(), db.mUserPendingDao())
        assertEquals(4, counts.getCountUserFollower().await())
        assertEquals(4, counts.getCountUserFollowing().await())
        assertEquals(0, counts.getCountUserPending().await())
        // The counts agree with the paged sets: ids 1 and 2 are followed only, 5 and 6 only follow
        // back, and 3 and 4 are mutual.
        assertEquals(2, following.getCountDonFollowMeBack().await())
        assertEquals(2, following.getCountYouFollowBackFrag().await())
        assertEquals(2, following.getCountMutual().await())
    }

    /**
     * Full names read like "Ann Full", with the first letter upper-cased, which the full-name
     * search relies on.
     */
    private fun followingOf(id: Long, name: String) =
        Following(null, id, name, "${name.replaceFirstChar { it.uppercase() }} Full", "http://p/$id", true, false, false)

    private fun followerOf(id: Long, name: String) =
        Follower(null, id, name, "${name.replaceFirstChar { it.uppercase() }} Full", "http://p/$id", false, false, false)
}
