/*
 * Runs refreshes, block scans and account changes on MainActivityViewModel and
 * NotificationViewModel built by TestGraph, each test opening and closing its own graph through
 * use. Every test calls signIn first, so the session and the account database are set before any
 * view model is made. Changes on the server between refreshes go straight through graph.api.
 * Results are read from the repositories or from freshly made view models, as a reopened screen
 * would read them.
 */
package com.priverex.follower.viewmodel

import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.model.BlockMe
import com.priverex.follower.model.UnFollower
import com.priverex.follower.utils.ManageDataLocal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The refresh and the accounts, with the notification lists, at the view-model level. */
@RunWith(RobolectricTestRunner::class)
class RefreshViewModelTest {

    @Test
    fun firstRefreshStoresTheListsAndTheNextRecordsTheLostAndTheNewFollower() = TestGraph().use { graph ->
        graph.signIn(ME, "ava.lindqvist")
        // Marks the first sync as a new account's, so it records no new followers;
        // countNewFollower stays 0 below.
        ManageDataLocal.isFromNewAccount = true
        val vm = graph.main()
        assertEquals("end_sync_data", graph.refresh(vm))
        // The seeded account has 5 followers, 9 followed accounts and 2 pending requests.
        assertEquals(listOf(5, 9, 2), listOf(vm.countFollower.value(), vm.countFollowing.value(), vm.countUserPending.value()))
        assertEquals(listOf(1002L, 1005, 1006, 1011, 1012), runBlocking { graph.followers.getAllFollower() }.mapNotNull { it.id }.sorted())
        assertEquals(0, vm.countNewFollower.value() ?: 0)

        // 1002 stops following; 1004's request is accepted
        runBlocking {
            // One follower leaves and one pending request becomes a follower, so the second
            // refresh should see 5 - 1 + 1 = 5 followers and 2 - 1 = 1 pending.
            graph.api.removeFollower("1002")
            graph.api.acceptFollow("1004")
        }
        assertEquals("end_sync_data", graph.refresh(vm))
        // counts as the main screen reads them next
        val after = graph.main()
        assertEquals(listOf(5, 1), listOf(after.countFollower.value(), after.countUserPending.value()))
        val notification = graph.notification()
        assertEquals(listOf(1004L), notification.loadUserNewFollower.items().map { it.id })
        val lost = notification.listUnFollower.items().single()
        assertEquals(1002L, lost.id)
        // still followed by you, new, and dated
        assertEquals(listOf(true, true), listOf(lost.followedByViewer, lost.isNew))
        assertTrue(lost.time!! > 0)
    }

    @Test
    fun aRateLimitedAnswerEndsTheRefreshInItsMessage() = TestGraph(rateLimited = "/followers").use { graph ->
        graph.signIn(ME, "ava.lindqvist")
        // Every path containing "/followers" gets the 429 answer, and refresh returns the message
        // from its body.
        assertEquals("rate limited", graph.refresh(graph.main()))
    }

    @Test
    fun aBlockScanClosedHalfWayLeavesTheNextOneToStartAtTheFirstAccount() = TestGraph().use { graph ->
        graph.signIn(ME, "ava.lindqvist")
        runBlocking {
            graph.unFollowers.insert(listOf(UnFollower(null, 1003, "cleo.marsh", "Cleo Marsh", "", false, false, 2)))
            graph.blockMe.insertUser(BlockMe("1003", "cleo.marsh", "Cleo Marsh", "", true))
        }
        // cleo loads, so she is taken off the list; the screen closes before the next account
        graph.notification().findBlockYou()
        // Waits for cleo to leave the block list, then gives the scan a moment to go on before the
        // screens close. Closing cancels each view model's viewModelScope, stopping the scan part
        // way.
        until { runBlocking { graph.blockMe.getUser() }.isEmpty() }
        Thread.sleep(200)
        graph.closeScreens()

        // the next scan checks dario, listed before, who loads again
        runBlocking {
            graph.unFollowers.deleteAll()
            // With the unfollowers cleared, dario is the only account the next scan has to check.
            graph.blockMe.insertUser(BlockMe("1004", "dario.conti", "Dario Conti", "", true))
        }
        val next = graph.notification()
        next.findBlockYou()
        // stateBlock turning true marks the end of the scan; the empty list shows dario was
        // checked and taken off.
        assertEquals(true, next.stateBlock.value())
        assertEquals(emptyList<BlockMe>(), runBlocking { graph.blockMe.getUser() })
    }

    @Test
    fun theBlockScanEndsThoughAProfileFailsToLoad() = TestGraph(rateLimited = "/query").use { graph ->
        graph.signIn(ME, "ava.lindqvist")
        // Profile lookups go through a path containing "/query", which is rate limited here, so
        // cleo's profile fails to load.
        runBlocking { graph.unFollowers.insert(listOf(UnFollower(null, 1003, "cleo.marsh", "Cleo Marsh", "", false, false, 2))) }
        val scan = graph.notification()
        scan.findBlockYou()
        assertEquals(true, scan.stateBlock.value())
    }

    @Test
    fun accountsSwitchAddWhenPaidAndLogOut() = TestGraph().use { graph ->
        graph.signIn(ME, "ava.lindqvist")
        ManageDataLocal.isFromNewAccount = true
        val ava = graph.main()
        assertEquals("end_sync_data", graph.refresh(ava))

        // unpaid, MainActivity opens the paywall (ADD_ACCOUNT) instead of adding an account
        assertFalse(BillingManager.isPurchase())
        ManageSaveLocal.setIsPurchase(true)
        ava.addAccount()
        assertEquals("add_account_success", ava.state.value())
        // With isAddAccount set, the next web login adds account 1002 alongside ava instead of
        // replacing her.
        assertTrue(ManageDataLocal.isAddAccount)
        val web = graph.loginWebView()
        web.login("csrftoken=t0ken; ds_user_id=1002; sessionid=s-1002")
        assertEquals("login_success", web.state.value())
        val ben = graph.main()
        assertEquals("end_sync_data", graph.refresh(ben))
        // The second account's seeded counts: 3 followers, 1 followed.
        assertEquals(listOf(3, 1), listOf(ben.countFollower.value(), ben.countFollowing.value()))

        // Switching back reopens ava's lists; listUser names only the other account, ben.
        ben.swapAccount(ME, "ava.lindqvist")
        assertEquals("swap_success", ben.state.value())
        val again = graph.main()
        assertEquals(listOf(5, 9), listOf(again.countFollower.value(), again.countFollowing.value()))
        assertEquals(listOf("ben.okafor"), again.listUser.value()!!.map { it.userName })

        // logging out of ava leaves ben's account, and ava's rows are gone
        again.logout(ME)
        assertEquals("go_to_main", again.state.value())
        assertEquals(listOf(1002L), runBlocking { graph.users.loadAllUsersNoLive() }.map { it.id })
        assertEquals(1002L, ManageDataLocal.userIdCurrent)
        assertEquals(listOf(3, 1), listOf(graph.main().countFollower.value(), graph.main().countFollowing.value()))
        // Releasing and reopening the database named after ava finds no follower rows, so the
        // logout removed her data and did more than switch the current account.
        RoomDB.releaseRoom()
        assertEquals(0, runBlocking { RoomDB.getInstance(graph.app, "ava.lindqvist").mMyUserFollowerDao().loadAllUsersNoLive() }.size)
    }

    private companion object {
        const val ME = 1001L
    }
}
