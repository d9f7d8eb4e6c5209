/*
 * Builds the app's view models by hand from NetworkModule and DatabaseModule, on a
 * NetworkServerStub started from a copy of the default seed and on the Room databases. OkHttp sits
 * in front of the server, with an interceptor that can answer 429. Each view model is registered
 * in one ViewModelStore, so closeScreens and close clear them as finishing a screen would. signIn
 * puts a session in the shared static state. After that, main() and refresh can run, and refresh
 * replays MainActivity's observer chain until one end arrives. The top-level helpers until, value
 * and items wait by idling the main looper, so LiveData and paged flows fed on Dispatchers.Main
 * can deliver.
 */
package com.priverex.follower.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import com.priverex.follower.MyApplication
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.database.repository.CountFollowRepository
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.di.DatabaseModule
import com.priverex.follower.di.NetworkModule
import com.priverex.follower.di.NetworkModule_ProvideApiServiceFactory
import com.priverex.follower.di.NetworkModule_ProvideApiWebServiceFactory
import com.priverex.follower.di.NetworkModule_ProvideConverterFactoryFactory
import com.priverex.follower.di.NetworkModule_ProvideOkHttpClientFactory
import com.priverex.follower.di.NetworkModule_ProvideRetrofitClientFactory
import com.priverex.follower.di.NetworkModule_ProvideRetrofitClientWebFactory
import com.priverex.follower.model.User
import com.priverex.follower.network.datasource.LoadUserFollowerDataSource
import com.priverex.follower.network.datasource.LoadUserFollowingDataSource
import com.priverex.follower.network.datasource.LoadUserInfoDataSource
import com.priverex.follower.network.datasource.LoadUserPendingDataSource
import com.priverex.follower.network.repository.LoadUserFollowerRepository
import com.priverex.follower.network.repository.LoadUserFollowingRepository
import com.priverex.follower.network.repository.LoadUserInfoRepository
import com.priverex.follower.network.repository.LoadUserPendingRepository
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.utils.NetworkErrorHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import networkstub.NetworkServerStub
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The view models with the arguments DaggerMyApplication_HiltComponents_SingletonC passes them, on
 * the network stand-in (seeded with pages large enough that the following list comes in one page,
 * so the sync's pause between pages does not run) and the real databases. Answers on a path
 * containing [rateLimited] come back as the server's "rate limited" (HTTP 429).
 */
class TestGraph(rateLimited: String? = null) : AutoCloseable {
    /**
     * The cast needs the test application to be MyApplication.
     */
    val app = RuntimeEnvironment.getApplication() as MyApplication
    val stub: NetworkServerStub = NetworkServerStub.start(seed())

    /**
     * Runs after stub has started and before client and the rest are built, since property
     * initialisers and init blocks run in declaration order. The companion lists are static and
     * shared by every MainActivityViewModel, so they are emptied here. Otherwise a previous test's
     * accounts would add to this test's counts.
     */
    init {
        Hawk.init(app).build()
        Hawk.deleteAll()
        MainActivityViewModel.listUserFollowing.clear()
        MainActivityViewModel.listUserFollower.clear()
        MainActivityViewModel.listFollowerPending.clear()
    }

    private val module = NetworkModule()
    private val client = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(module, app, NetworkErrorHandler(app))
        .newBuilder().addInterceptor { chain ->
            val request = chain.request()
            // For example, with rateLimited = "/followers" a request to a path containing it never
            // reaches the server and gets this 429 instead; with null, every request goes through.
            if (rateLimited == null || !request.url.encodedPath.contains(rateLimited)) chain.proceed(request)
            else Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(429).message("Too Many Requests")
                .body("{\"message\":\"rate limited\",\"status\":\"fail\"}".toResponseBody("application/json".toMediaType())).build()
        }.build()
    private val converter = NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory(module)
    /**
     * api and web use the same client, so the rate limit applies to both base URLs.
     */
    val api = NetworkModule_ProvideApiServiceFactory.provideApiService(
        module, NetworkModule_ProvideRetrofitClientFactory.provideRetrofitClient(module, stub.baseUrl, client, converter)
    )
    val web = NetworkModule_ProvideApiWebServiceFactory.provideApiWebService(
        module, NetworkModule_ProvideRetrofitClientWebFactory.provideRetrofitClientWeb(module, stub.baseUrlWeb, client, converter)
    )

    private val roomDB = DatabaseModule.provideRoomDB(app)
    private val followerDao = DatabaseModule.provideFollowerDao(roomDB)
    private val followingDao = DatabaseModule.provideFollowingDao(roomDB)
    private val pendingDao = DatabaseModule.providePendingDao(roomDB)
    private val newFollowerDao = DatabaseModule.provideNewFollowerDao(roomDB)
    private val unFollowerDao = DatabaseModule.provideUnFollowerDao(roomDB)
    private val activityDao = DatabaseModule.provideActivityDao(roomDB)
    val followers = DatabaseModule.provideFollowerRepository(followerDao)
    val following = DatabaseModule.provideFollowingRepository(followingDao)
    val pending = DatabaseModule.providePendingRepository(pendingDao)
    val newFollowers = DatabaseModule.provideNewFollowerRepository(newFollowerDao)
    val unFollowers = DatabaseModule.provideUnFollowerRepository(unFollowerDao)
    val activity = DatabaseModule.provideActivityRepository(activityDao)
    val blockMe = DatabaseModule.provideBlockMeRepository(DatabaseModule.provideBlockMeDao(roomDB))
    /**
     * Users come from the database of provideDataRoomDB, apart from the database holding the
     * follower lists.
     */
    val users = DatabaseModule.provideUserRepository(DatabaseModule.provideUserDao(DatabaseModule.provideDataRoomDB(app)))

    /** Cleared with the graph, as a screen's store clears them. */
    private val store = ViewModelStore()

    /**
     * The factory hands back the view model already built. The key grows with the store's size
     * (vm0, vm1, and so on), so a second main() call gets its own entry. With a fixed key,
     * ViewModelProvider would return the first instance held under that key instead.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> kept(vm: T): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V = vm as V
    })["vm${store.keys().size}", vm.javaClass]

    /**
     * Each view model gets its own info repository and data source.
     */
    private fun loadUserInfoRepository() = LoadUserInfoRepository(LoadUserInfoDataSource(web))
    private fun countFollowRepository() = CountFollowRepository(followerDao, followingDao, pendingDao)

    fun loginWebView() = kept(LoginWebViewViewModel(app, loadUserInfoRepository(), users))
    fun main() = kept(MainActivityViewModel(
        app, SavedStateHandle(), LoadUserFollowingRepository(LoadUserFollowingDataSource(api)), loadUserInfoRepository(),
        LoadUserFollowerRepository(LoadUserFollowerDataSource(api)), LoadUserPendingRepository(LoadUserPendingDataSource(api)),
        followers, following, pending, unFollowers, blockMe, activity, newFollowers, users, countFollowRepository()
    ))
    fun notification() = kept(NotificationViewModel(app, SavedStateHandle(), loadUserInfoRepository(), unFollowers, activity, newFollowers, blockMe))

    /** Clears the view models made so far, as closing their screens does. */
    fun closeScreens() = store.clear()

    /** The session of a seeded account, kept where the login keeps it; its database opens at the next use. */
    fun signIn(pk: Long, userName: String) {
        // The open account database is released first, so the next use opens the one for this
        // account.
        RoomDB.releaseRoom()
        // Same shape as a full login cookie: csrftoken, ds_user_id and sessionid.
        val cookie = "csrftoken=t0ken; ds_user_id=$pk; sessionid=s-$pk"
        ManageDataLocal.cookie = cookie
        // Both the ManageDataLocal values and the MainActivityViewModel companion fields are set,
        // so code reading either place sees this account.
        MainActivityViewModel.cookie = cookie
        ManageDataLocal.userIdCurrent = pk
        ManageDataLocal.userNameCurrent = userName
        MainActivityViewModel.idCurrent = pk
    }

    /**
     * A refresh as MainActivity runs it: the profile, then the sync; the followers once the
     * following list is complete; the result once followers and pending are both loaded. Returns
     * "end_sync_data", or the message the refresh failed with.
     */
    fun refresh(vm: MainActivityViewModel): String {
        // Set by whichever observer reaches an end first; the wait below stops on the first
        // non-null value.
        var end: String? = null
        val removers = mutableListOf<() -> Unit>()
        // Each observer is recorded so that all of them are removed before returning. If they
        // stayed attached to the view model's LiveData, they would act again during the next
        // refresh of the same view model.
        fun <T> LiveData<T>.watch(block: (T) -> Unit) {
            val observer = Observer<T> { block(it) }
            observeForever(observer)
            removers += { removeObserver(observer) }
        }
        // Followers and pending each count once when loaded; the second to load, whichever it is,
        // brings countProcess to 2 and calls calculatorSuccess. A failure of either one ends the
        // refresh with its message, or "" if it has none.
        fun counted(state: NetworkState) = when (state.status) {
            "loaded" -> if (vm.countProcess.incrementAndGet() == 2) vm.calculatorSuccess() else Unit
            "failed" -> end = state.message ?: ""
            else -> Unit
        }
        vm.resultUserInfo.watch { user: User ->
            vm.viewModelScope.launch {
                // Reset before the sync starts, so that a count left at 2 by an earlier refresh
                // does not reach 3 and 4 and miss the 2 that triggers calculatorSuccess.
                vm.countProcess.set(0)
                vm.insertUser(user)
                vm.beginSyncData()
            }
        }
        // Any state other than "loaded" or "loading" ends the refresh with that state as its
        // result.
        vm.stateGetUserInfo.watch { if (it != "loaded" && it != "loading") end = it }
        vm.getNetworkStateFollowing.watch {
            when (it.status) {
                "load_all" -> vm.getUserFollower()
                "failed" -> end = it.message ?: ""
            }
        }
        vm.getNetworkStateFollower.watch { counted(it) }
        vm.getNetworkStateUserPending.watch { counted(it) }
        // the end of an earlier refresh is still held: it comes first and is passed over
        var earlier = vm.stateSyncData.value != null
        vm.stateSyncData.watch { if (earlier) earlier = false else if (it == "end_sync_data") end = "end_sync_data" }
        // Starts the chain: the profile arrives in resultUserInfo and triggers the sync above.
        vm.getUserInfo(MainActivityViewModel.idCurrent)
        until { end != null }
        removers.forEach { it() }
        return end!!
    }

    /**
     * The view models are cleared first, cancelling their viewModelScope, before the server and
     * the database they use are closed.
     */
    override fun close() {
        store.clear()
        stub.close()
        RoomDB.releaseRoom()
    }

    private companion object {
        fun seed(): File {
            // The default seed is copied with max_page_size set to 50 into a temporary file that
            // is deleted when the JVM exits.
            val seed = JsonParser.parseString(File(NetworkServerStub.DEFAULT_SEED).readText()).asJsonObject
            seed.addProperty("max_page_size", 50)
            return File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        }
    }
}

/** Runs the main looper until the condition holds. */
fun until(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    // The condition is checked before the first idle, so one that already holds returns at once.
    // Past the deadline, check throws IllegalStateException("timed out").
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling runs what is posted to the main looper; the 5 ms sleep lets work on background
        // threads get on.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** The value a LiveData holds once it has one. */
fun <T> LiveData<T>.value(): T? {
    // observeForever delivers the held value at once if there is one. seen tells a held null apart
    // from no value yet, and the first value delivered is the one returned.
    var seen = false
    var value: T? = null
    val observer = Observer<T> { seen = true; value = it }
    observeForever(observer)
    until { seen }
    removeObserver(observer)
    return value
}

/** What a screen's list shows of a paged flow once its first load is in. */
fun <T : Any> Flow<PagingData<T>>.items(): List<T> {
    // Items compare by equality. The list callback ignores changes because only the final snapshot
    // is read; the differ updates on Main and diffs on IO.
    val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        },
        Dispatchers.Main, Dispatchers.IO
    )
    var shown = false
    var refresh: LoadState? = null
    // Both are needed, since refresh reads NotLoading before any load starts; a page update alone
    // does not show that the first load has finished.
    differ.addOnPagesUpdatedListener { shown = true }
    differ.addLoadStateListener { refresh = it.refresh }
    // collectLatest hands each new PagingData to the differ; the job is cancelled once the first
    // load is in.
    val job = CoroutineScope(Dispatchers.Main).launch { collectLatest { differ.submitData(it) } }
    until { shown && refresh is LoadState.NotLoading }
    job.cancel()
    return differ.snapshot().items
}
