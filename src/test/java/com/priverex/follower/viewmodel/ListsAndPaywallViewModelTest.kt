package com.priverex.follower.viewmodel

import android.app.Activity
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.iap.StatePurchase
import com.priverex.follower.bus.ActionFollow
import com.priverex.follower.bus.ActionResult
import com.priverex.follower.model.BlockMe
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Pending
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserCommon
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 8: the people lists, the block scan, the stories and the paywall, at the view-model level. */
@RunWith(RobolectricTestRunner::class)
class ListsAndPaywallViewModelTest {
    private lateinit var graph: TestGraph

    @Before
    fun setUp() {
        graph = TestGraph()
        graph.signIn(ME, "ava.lindqvist")
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun followersListWithASearchTerm() {
        runBlocking {
            graph.followers.insert(
                listOf(
                    Follower(null, 1002, "ben.okafor", "Ben Okafor", "p", true, false, false),
                    Follower(null, 1005, "eun.park", "Eun Park", "p", true, false, false),
                    Follower(null, 1012, "lena.vogel", "Lena Vogel", "p", false, false, false)
                )
            )
        }
        val vm = graph.followerActivity()
        vm.search("park")
        assertEquals(listOf("eun.park"), vm.getListFollower().items().map { it.username })
        assertEquals(3, vm.getCountFollower().value())
    }

    @Test
    fun acceptingARequestMovesItIntoFollowersAndIgnoringOneRemovesIt() {
        runBlocking {
            graph.pending.insert(
                listOf(
                    Pending(null, 1004, "dario.conti", "Dario Conti", "p", false, false),
                    Pending(null, 1003, "cleo.marsh", "Cleo Marsh", "p", true, false)
                )
            )
        }
        val pending = graph.userPendingActivity()
        pending.search("%CLEO%")
        assertEquals(listOf(1003L), pending.listGainFollower.items().map { it.id })

        val manager = graph.followManager()
        fun act(id: Long, name: String, action: ActionFollow): ActionResult {
            manager.followWithAction(UserCommon(id, name, "", "p", false, false), actionFollow = action)
            var result: ActionResult? = null
            val observer = androidx.lifecycle.Observer<ActionResult> { if (it.userCommon.id == id) result = it }
            manager.actionResult.observeForever(observer)
            until { result != null }
            manager.actionResult.removeObserver(observer)
            return result!!
        }
        val accepted = act(1004, "dario.conti", ActionFollow.ACCEPT)
        assertTrue(accepted.isSuccess)
        assertTrue(accepted.userCommon.isAccept)
        assertTrue(act(1003, "cleo.marsh", ActionFollow.REMOVE_ACCEPT).isSuccess)

        assertEquals(0, pending.countUserPending.value())
        assertEquals(listOf(1004L), runBlocking { graph.followers.getAllFollower() }.map { it.id })
        val server = runBlocking { graph.api.getUserPending("").body()!!.users }
        assertEquals(emptyList<Long>(), server.map { it.pk })
        assertTrue(1004L in runBlocking { graph.api.getUserFollower("$ME", "").body()!!.users!!.map { it.pk } })
    }

    @Test
    fun blockScanRecordsAnUnknownUserAndClearsAFoundOne() {
        runBlocking {
            graph.unFollowers.insert(listOf(UnFollower(null, 424242, "gone.user", "Gone User", "p", false, false, 1, true, false)))
            graph.blockMe.insertUser(BlockMe("1003", "cleo.marsh", "Cleo Marsh", "p", true))
        }
        NotificationViewModel.positionBlockYou = 0
        val vm = graph.notification()
        vm.findBlockYou()
        assertEquals(true, vm.stateBlock.value())
        assertEquals(listOf("424242"), runBlocking { graph.blockMe.getUser() }.map { it.id })
    }

    @Test
    fun storiesListFromTheAccountsYouFollow() {
        val trays = graph.watchStorySecret().storyPagedFrag.items()
        assertEquals(listOf("eun.park", "ben.okafor"), trays.map { it.user!!.username })
    }

    @Test
    fun paywallOpenedUnpaidStaysUnpaidAndReturnsNoSuccessCode() {
        val vm = graph.payment()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        vm.purchase(activity)
        assertEquals(StatePurchase.ERROR, vm.resultPurchase.value()!!.statePurchase)
        assertFalse(vm.isPayingIap.get()!!)
        assertFalse(BillingManager.isPurchase())
        assertEquals(Activity.RESULT_CANCELED, vm.resultCode)
    }

    private companion object {
        const val ME = 1001L
    }
}
