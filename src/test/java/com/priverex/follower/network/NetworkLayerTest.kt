/*
 * Builds the app's Retrofit services with NetworkModule's generated Dagger factory methods, as the
 * injected graph would, and runs them against NetworkServerStub. The tests cover paging, follow
 * and unfollow, pending requests, and failure messages. setUp wipes Hawk, sets the base-URL
 * properties before the base URLs are provided, and shares one OkHttpClient and converter between
 * the API and web Retrofit clients. It then signs in as account 1001. Helpers page through lists
 * the way the data sources do, and each test changes server state that later requests in the same
 * test read back.
 */
package com.priverex.follower.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.orhanobut.hawk.Hawk
import com.priverex.follower.di.NetworkModule
import com.priverex.follower.di.NetworkModule_ProvideApiServiceFactory
import com.priverex.follower.di.NetworkModule_ProvideApiWebServiceFactory
import com.priverex.follower.di.NetworkModule_ProvideBaseURLFactory
import com.priverex.follower.di.NetworkModule_ProvideBaseURLWebFactory
import com.priverex.follower.di.NetworkModule_ProvideConverterFactoryFactory
import com.priverex.follower.di.NetworkModule_ProvideOkHttpClientFactory
import com.priverex.follower.di.NetworkModule_ProvideRetrofitClientFactory
import com.priverex.follower.di.NetworkModule_ProvideRetrofitClientWebFactory
import com.priverex.follower.network.datasource.LoadFriendshipDataSource
import com.priverex.follower.network.repository.LoadFriendshipRepository
import com.priverex.follower.network.retrofit.APIInterface
import com.priverex.follower.network.retrofit.ApiWebService
import com.priverex.follower.utils.GraphQLUtils
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.utils.NetworkErrorHandler
import java.io.IOException
import kotlinx.coroutines.runBlocking
import networkstub.NetworkServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The network layer as the app builds it (NetworkModule through its committed Dagger factories),
 * pointed at the network server stand-in by the base-URL setting, signed in with a seeded cookie.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var stub: NetworkServerStub
    private lateinit var api: APIInterface
    private lateinit var web: ApiWebService

    @Before
    fun setUp() {
        // Hawk is initialised and emptied for every test, so no value stored by an earlier test
        // remains.
        Hawk.init(context).build()
        Hawk.deleteAll()
        stub = NetworkServerStub.start()
        // Set before the provideBaseURL and provideBaseURLWeb calls below, so the Retrofit clients
        // are built against the server's URLs.
        System.setProperty(NetworkModule.BASE_URL, stub.baseUrl)
        System.setProperty(NetworkModule.BASE_URL_WEB, stub.baseUrlWeb)
        val module = NetworkModule()
        // A single client and converter serve both the API and the web Retrofit instances.
        val client = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(module, context, NetworkErrorHandler(context))
        val converter = NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory(module)
        api = NetworkModule_ProvideApiServiceFactory.provideApiService(
            module,
            NetworkModule_ProvideRetrofitClientFactory.provideRetrofitClient(
                module, NetworkModule_ProvideBaseURLFactory.provideBaseURL(module), client, converter
            )
        )
        web = NetworkModule_ProvideApiWebServiceFactory.provideApiWebService(
            module,
            NetworkModule_ProvideRetrofitClientWebFactory.provideRetrofitClientWeb(
                module, NetworkModule_ProvideBaseURLWebFactory.provideBaseURLWeb(module), client, converter
            )
        )
        signIn(ME)
    }

    @After
    fun tearDown() {
        stub.close()
        System.clearProperty(NetworkModule.BASE_URL)
        System.clearProperty(NetworkModule.BASE_URL_WEB)
    }

    /** The session cookie as the login screen keeps it; requests carry it through CommonUtils.createBuilder. */
    private fun signIn(pk: Long) {
        // Both session parts carry pk: 1001 gives ds_user_id=1001 and sessionid=s-1001. Tests that
        // need a mismatched session write the cookie themselves.
        ManageDataLocal.cookie = "csrftoken=t0ken; ds_user_id=$pk; sessionid=s-$pk"
    }

    /** Pages the way LoadUserFollowingDataSource does: no cursor first, then each next_max_id. */
    private suspend fun following(id: Long): Pair<List<Long>, Int> {
        val ids = mutableListOf<Long>()
        var pages = 0
        var maxId: String? = null
        do {
            // The first request omits max_id. Each later one passes the previous next_max_id, and
            // the loop ends when that is null. Every page must report ok.
            val response = if (maxId == null) api.getUserFollowing(id.toString())
            else api.getUserFollowing(id.toString(), max_id = maxId)
            val body = response.body()!!
            assertEquals("ok", body.status)
            ids += body.users!!.map { it.pk }
            pages++
            maxId = body.next_max_id
        } while (maxId != null)
        return ids to pages
    }

    private suspend fun followers(id: Long): List<Long> {
        val ids = mutableListOf<Long>()
        // The follower endpoint takes its cursor as a plain argument, with an empty string for the
        // first page; a null next_max_id becomes empty and ends the loop.
        var maxId = ""
        do {
            val body = api.getUserFollower(id.toString(), maxId).body()!!
            ids += body.users!!.map { it.pk }
            maxId = body.next_max_id ?: ""
        } while (maxId.isNotEmpty())
        return ids
    }

    /**
     * A single request with an empty cursor, so only the first page is read.
     */
    private suspend fun pending(): List<Long> = api.getUserPending("").body()!!.users.map { it.pk }

    /** The variables ManagerFollowDataSource sends for a follow or an unfollow. */
    private fun target(id: Long) =
        "{\"target_user_id\":\"$id\",\"container_module\":\"profile\",\"nav_chain\":\"PolarisProfilePostsTabRoot:profilePage:1:via_cold_start\"}"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun followingListLongerThanOnePageComesBackWhole() = runBlocking {
        // Nine ids, newest first as the server orders them, gathered over more than one page.
        val (ids, pages) = following(ME)
        assertTrue("more than one page", pages > 1)
        assertEquals(listOf(1011L, 1010, 1009, 1008, 1007, 1006, 1005, 1004, 1002), ids)
    }

    @Test
    fun followShowsInFollowingAndOnAPrivateAccountAsRequested() = runBlocking {
        val friendship = LoadFriendshipRepository(LoadFriendshipDataSource(api))

        // Following a public account creates the edge at once, so it heads the next following
        // list.
        val toPublic = web.followUser(variables = target(PUBLIC)).body()!!.data.xdtCreateFriendship.friendshipStatus
        assertTrue(toPublic.following)
        assertEquals(PUBLIC, following(ME).first.first())

        // A private account answers with an outgoing request and no edge, so it stays out of the
        // following list.
        val toPrivate = web.followUser(variables = target(PRIVATE)).body()!!.data.xdtCreateFriendship.friendshipStatus
        assertFalse(toPrivate.following)
        assertTrue(toPrivate.outgoingRequest)
        assertFalse(PRIVATE in following(ME).first)
        // The repository publishes through LiveData, so the values are read only after idle has
        // run the main looper.
        friendship.getFriendship(PRIVATE)
        idle()
        assertEquals("loaded", friendship.getStateNetworkFriendship().value!!.status)
        assertTrue(friendship.getFriendship().value!!.outgoing_request)
        assertFalse(friendship.getFriendship().value!!.following)

        // unfollow drops the edge and cancel withdraws the request: the next list and status show it
        val unfollowed = web.unfollowUser(variables = target(PUBLIC)).body()!!
        // Unfollow reports following false, and the account leaves the list; unfollowing PRIVATE
        // withdraws the pending request.
        assertFalse(unfollowed.data!!.xdtDestroyFriendship!!.friendshipStatus.following)
        assertFalse(PUBLIC in following(ME).first)
        web.unfollowUser(variables = target(PRIVATE))
        friendship.getFriendship(PRIVATE)
        idle()
        assertFalse(friendship.getFriendship().value!!.outgoing_request)
    }

    @Test
    fun approveMovesAPendingUserIntoFollowersAndIgnoreAndRemoveDropThem() = runBlocking {
        // Two requests are pending and 1004 is not yet a follower.
        assertEquals(listOf(1003L, 1004), pending())
        assertFalse(1004L in followers(ME))

        // Accepting removes 1004 from pending and puts it at the head of the followers list.
        assertEquals("ok", api.acceptFollow("1004").body()!!.status)
        assertEquals(listOf(1003L), pending())
        assertEquals(1004L, followers(ME).first())

        // Ignoring 1003 empties pending without adding a follower.
        assertEquals("ok", api.removeAcceptFollow("1003").body()!!.status)
        assertEquals(emptyList<Long>(), pending())
        assertFalse(1003L in followers(ME))

        assertTrue(1002L in followers(ME))
        // Removing 1002 leaves the five remaining followers in server order.
        assertEquals("ok", api.removeFollower("1002").body()!!.status)
        assertEquals(listOf(1004L, 1012, 1011, 1006, 1005), followers(ME))
    }

    @Test
    fun unknownProfileMissingSessionAndNoNetworkEndInTheMessagesTheScreensMatch() = runBlocking {
        // Returns the IOException message. If the call succeeds, fail throws an AssertionError,
        // which this catch does not intercept.
        fun failure(call: suspend () -> Unit): String? = try {
            runBlocking { call() }
            fail("the call should fail")
            null
        } catch (e: IOException) {
            e.message
        }
        // the block scan records a block on "HTTP 404"
        assertEquals("HTTP 404", failure { web.getUserInfo(variables = GraphQLUtils.buildUserInfoVariables("424242", "sample.account")) })
        // An id the server knows returns its profile, including the incoming request seeded for
        // it.
        val known = web.getUserInfo(variables = GraphQLUtils.buildUserInfoVariables(PRIVATE.toString(), "sample.account")).body()!!
        assertEquals("cleo.marsh", known.data!!.user!!.username)
        assertTrue(known.data!!.user!!.friendshipStatus!!.incomingRequest)

        // MainActivity asks to log in again on "login_required": no cookie, or a session of another user
        ManageDataLocal.cookie = ""
        assertEquals("login_required", failure { following(ME) })
        // The cookie names account 1001 but holds another account's session, so the friendship
        // request is refused.
        ManageDataLocal.cookie = "csrftoken=t0ken; ds_user_id=$ME; sessionid=s-1002"
        val friendship = LoadFriendshipRepository(LoadFriendshipDataSource(api))
        friendship.getFriendship(PUBLIC)
        idle()
        // The repository reports the refusal through its state LiveData as failed, with the
        // message login_required.
        assertEquals("failed", friendship.getStateNetworkFriendship().value!!.status)
        assertEquals("login_required", friendship.getStateNetworkFriendship().value!!.message)

        // without a network the call fails at once with the text MainActivity shows as "check internet"
        signIn(ME)
        // Clearing the active network makes the next call fail before it reaches the server, with
        // the message asserted below.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals("No address associated with hostname", failure { pending() })
    }

    private companion object {
        /**
         * PUBLIC and PRIVATE are treated by the server as a public and a private account; PRIVATE
         * is also one of the seeded pending requests.
         */
        const val ME = 1001L
        const val PUBLIC = 1013L
        const val PRIVATE = 1003L
    }
}
