/*
 * Drives LoginWebViewViewModel through TestGraph, first with cookies that must be refused and then
 * with a full session cookie and headers. It checks what lands in the user database,
 * ManageDataLocal and Hawk. Each test gets its own graph, which clears Hawk when made and closes
 * the server and database afterwards, so stored session values do not carry over between tests.
 */
package com.priverex.follower.viewmodel

import com.orhanobut.hawk.Hawk
import com.priverex.follower.utils.ManageDataLocal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web login, at the view-model level. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelsTest {
    private lateinit var graph: TestGraph

    @Before
    fun setUp() {
        graph = TestGraph()
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun webLoginKeepsTheSessionAndSavesTheProfileButNothingWithoutASession() {
        val vm = graph.loginWebView()
        // A null cookie and one with no sessionid: after both, no user row exists and the stored
        // cookie is still empty.
        vm.login(null)
        vm.login("csrftoken=t0ken; ds_user_id=$ME")
        assertNull(runBlocking { graph.users.loadAllUsersNoLive() }.firstOrNull())
        assertEquals("", ManageDataLocal.cookie)

        // The headers map is kept as well; its User-Agent is read back from Hawk below.
        vm.login(COOKIE, mapOf("User-Agent" to "Mozilla/5.0 (test)", "X-IG-App-ID" to "1217981644879628"))
        assertEquals("login_success", vm.state.value())
        val user = runBlocking { graph.users.loadUserNoLive() }!!
        assertEquals(listOf("ava.lindqvist", "Ava Lindqvist", COOKIE), listOf(user.userName, user.fullName, user.cookie))
        // 5 and 9 are the seeded counts for account 1001, the ds_user_id in COOKIE.
        assertEquals(listOf(5, 9), listOf(user.followerCount, user.followingCount))
        assertEquals(ME, ManageDataLocal.userIdCurrent)
        assertEquals("ava.lindqvist", ManageDataLocal.userNameCurrent)
        assertEquals(COOKIE, ManageDataLocal.cookie)
        assertEquals("Mozilla/5.0 (test)", Hawk.get<String>("User-Agent"))
        // the first sync of a new account records no new or lost followers
        assertTrue(ManageDataLocal.isFromNewAccount)
    }

    private companion object {
        const val ME = 1001L
        /**
         * ds_user_id matches ME; the sessionid part is what the second refused cookie lacks.
         */
        const val COOKIE = "csrftoken=t0ken; ds_user_id=1001; sessionid=s-1001"
    }
}
