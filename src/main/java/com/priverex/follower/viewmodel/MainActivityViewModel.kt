/*
 * Exposes paged lists, counts and network-state streams from local and network repositories to the
 * main screen, starts following and pending sync, and runs a strictly ordered post-sync
 * calculation pipeline. Account operations (swap, add, logout, insert) run on Dispatchers.IO and
 * report back through string values posted to listenState or stateSyncData. Sync progress lives in
 * the companion object, so the follower, following and pending lists, cookie and percentProcess
 * are shared by every instance. The init block starts an RxJava interval that keeps timeRefresh
 * current until onCleared disposes it.
 */
package com.priverex.follower.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.priverex.follower.MyApplication
import com.priverex.follower.database.repository.ActivityRepository
import com.priverex.follower.database.repository.CountFollowRepository
import com.priverex.follower.database.repository.FollowerRepository
import com.priverex.follower.database.repository.FollowingRepository
import com.priverex.follower.database.repository.NewFollowerRepository
import com.priverex.follower.database.repository.PendingRepository
import com.priverex.follower.database.repository.UnFollowerRepository
import com.priverex.follower.database.repository.UserRepository
import com.priverex.follower.database.repository.WhoBlockMeRepository
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.Pending
import com.priverex.follower.model.User
import com.priverex.follower.network.repository.LoadUserFollowerRepository
import com.priverex.follower.network.repository.LoadUserFollowingRepository
import com.priverex.follower.network.repository.LoadUserInfoRepository
import com.priverex.follower.network.repository.LoadUserPendingRepository
import com.priverex.follower.utils.AnimUtils
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.FormatTimeUtils
import com.priverex.follower.utils.LogEventUtils
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.utils.UserFlow
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the application and SavedStateHandle for BaseViewModel, plus one repository per table or
 * network call that the members below read from or write to.
 */
class MainActivityViewModel(
    private val application: MyApplication,
    handle: SavedStateHandle,
    internal val loadUserFollowingRepository: LoadUserFollowingRepository,
    val loadUserInfoRepository: LoadUserInfoRepository,
    private val loadUserFollowerRepository: LoadUserFollowerRepository,
    internal val loadUserPendingRepository: LoadUserPendingRepository,
    internal val followerRepository: FollowerRepository,
    internal val followingRepository: FollowingRepository,
    internal val userPendingRepository: PendingRepository,
    internal val unFollowerRepository: UnFollowerRepository,
    private val blockRepository: WhoBlockMeRepository,
    internal val activityRepository: ActivityRepository,
    internal val newFollowerRepository: NewFollowerRepository,
    internal val userRepository: UserRepository,
    private val countFollowRepository: CountFollowRepository
) : BaseViewModel(application, handle) {

    /**
     * Kept separate from the base compositeDisposable, so clearComposite can drop sync
     * subscriptions without stopping the refresh-time ticker.
     */
    private val compositeDisposableTimeLast by lazy { CompositeDisposable() }
    private val listenStateSearch by lazy { MutableLiveData<Any>() }
    private val stateExecuteData by lazy { MutableLiveData<Any>() }
    internal val listenState by lazy { MutableLiveData<Any>() }
    internal val listenStateGainLost by lazy { MutableLiveData<Any>() }
    private val listenStatusFollow by lazy { SingleLiveEvent<Any>() }
    private val listenIndexTag by lazy { SingleLiveEvent<Any>() }


    val loading = AtomicBoolean(false)
    val countProcess = AtomicInteger(0)
    val timeRefresh = ObservableField("")
    val indexCurrentTag = ObservableField(0)

    val indexTag: LiveData<Any> by lazy { listenIndexTag }
    val stateSearch: LiveData<Any> by lazy { listenStateSearch }
    val stateGainLost: LiveData<Any> by lazy { listenStateGainLost }
    val state: LiveData<Any> by lazy { listenState }
    /**
     * Each lazy below calls its repository once, on first access, and then returns that same
     * object for the rest of the ViewModel's life.
     */
    val listUser by lazy { userRepository.getListUser() }
    val stateFollow: LiveData<Any> by lazy { listenStatusFollow }
    val stateSyncData: LiveData<Any> by lazy { stateExecuteData }
    val getNetworkStateFollower by lazy { loadUserFollowerRepository.getStateNetworkLoadFollower() }
    val getNetworkStateFollowing by lazy { loadUserFollowingRepository.getStateNetworkLoadFollowing() }
    val getNetworkStateUserPending by lazy { loadUserPendingRepository.getNetworkState() }
    val userFromLocal by lazy { userRepository.loadUserLive() }
    val resultUserInfo by lazy { loadUserInfoRepository.getUser() }
    val stateGetUserInfo by lazy { loadUserInfoRepository.getNetWorkState() }
    val userLive by lazy { userRepository.loadUserLive() }
    val countFollower by lazy { countFollowRepository.getCountUserFollower() }
    val countFollowing by lazy { countFollowRepository.getCountUserFollowing() }
    val countUserPending by lazy { countFollowRepository.getCountUserPending() }

    val countNewFollower by lazy { newFollowerRepository.getCount() }
    val countNewUnFollower by lazy { unFollowerRepository.getCount() }
    val countBlockPeople by lazy { blockRepository.getCount() }

    private fun startTimeRefresh() {
        // Resetting the cached text guarantees that the first updateTimeLastSync call sees a
        // change and fills timeRefresh right away, instead of waiting one interval period.
        FormatTimeUtils.timeLast = ""
        updateTimeLastSync()
        // Observable.interval waits one full period before its first tick, which is why
        // updateTimeLastSync is also called directly above; the period comes from
        // getDistanceTimeUpdate, in seconds.
        val observable: Observable<Long> =
            Observable.interval(FormatTimeUtils.getDistanceTimeUpdate(), TimeUnit.SECONDS)
        compositeDisposableTimeLast.add(observable.subscribe {
            updateTimeLastSync()
        })
    }

    /**
     * Runs after the initializers declared above it; compositeDisposableTimeLast is lazy, so it is
     * created on its first use inside startTimeRefresh.
     */
    init {
        startTimeRefresh()
    }



    /**
     * The pagingSourceFactory reads textSearch each time a new PagingSource is created, so a new
     * search pattern only applies once the current source is invalidated. cachedIn keeps loaded
     * pages in viewModelScope so collectors share them; the three lists below follow the same
     * pattern.
     */
    val listUserDonFollowMeBack by lazy {
        val pagerData: Pager<Int, Following> = Pager(
            config = PagingConfig(
                pageSize = 12
            ),
            pagingSourceFactory = {
                followingRepository.getDonFollowMeBack(textSearch)
            }
        )
        pagerData.flow.cachedIn(viewModelScope)
    }

    val countDonfollowMeBack by lazy { followingRepository.getCountDonFollowMeBack() }

    val listYouDonFollowBack by lazy {
        val pagerData: Pager<Int, Follower> = Pager(
            config = PagingConfig(
                pageSize = 12
            ),
            pagingSourceFactory = {
                followingRepository.getUserYouDonFollowBack(textSearch)
            }
        )
        pagerData.flow.cachedIn(viewModelScope)
    }

    val countYouDonFollowBack by lazy {
        followingRepository.getCountYouFollowBackFrag()
    }

    val listMutual by lazy {
        val pagerData: Pager<Int, Following> = Pager(
            config = PagingConfig(
                pageSize = 12
            ),
            pagingSourceFactory = {
                followingRepository.getUserMutual(textSearch)
            }
        )
        pagerData.flow.cachedIn(viewModelScope)
    }

    val countMutual by lazy {
        followingRepository.getCountMutual()
    }

    val listUserActivity by lazy {
        val pagerData = Pager(
            config = PagingConfig(
                pageSize = 12
            ),
            pagingSourceFactory = {
                activityRepository.getUserActivity(textSearch)
            }
        )
        pagerData.flow.cachedIn(viewModelScope)
    }


    val countActivity by lazy {
        activityRepository.getCountUserActivity()
    }

    /**
     * withContext returns only after both async children finish, so the caller resumes once
     * following and pending sync are done.
     */
    suspend fun beginSyncData() {
        // clearComposite and clearList run first, so the shared lists start empty and
        // percentProcess is 0 before the two syncs start; the two async children then run
        // concurrently. If either one throws, the other is cancelled and the exception is rethrown
        // from withContext.
        withContext(Dispatchers.IO) {
                clearComposite()
                clearList()
                async { syncFollowing(this@MainActivityViewModel) }
                async { syncPending(this@MainActivityViewModel) }
            }
    }

    fun getUserFollower() {
        viewModelScope.launch {
            // cookie is read from the companion object when the coroutine runs, so it must already
            // be set by then.
            loadUserFollowerRepository.getUserFollower(CommonUtils.subId(cookie))
        }
    }

    /**
     * The default value is read from ManageDataLocal each time the method is called without an
     * argument, not once.
     */
    fun calculatorSuccess(isFromNewAccount: Boolean = ManageDataLocal.isFromNewAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            stateExecuteData.postValue("calculating")
            // Each async is awaited at once, so the six jobs run one after another in exactly this
            // order, with no overlap.
            async { jobUpdateIsNew(this@MainActivityViewModel) }.await()
            async { jobCalculate(isFromNewAccount, this@MainActivityViewModel) }.await()
            async { jobDeleteAllUser(this@MainActivityViewModel) }.await()
            async { jobRevertList() }.await()
            async { jobInsertFollow(this@MainActivityViewModel) }.await()
            async { jobDeleteUserDuplicate(this@MainActivityViewModel) }.await()
            // Reached only if every job completes, so a failure leaves isFromNewAccount set, skips
            // the timestamp write and never posts end_sync_data.
            ManageDataLocal.isFromNewAccount = false
            // Stores the current epoch time in milliseconds under time_last_refresh.
            Hawk.put("time_last_refresh", Calendar.getInstance().time.time)
            LogEventUtils.userFlow(UserFlow.LOAD_FIRST_DATA_SUCCESS)
            // postValue is used because this coroutine runs on an IO thread, where setValue is not
            // allowed.
            stateExecuteData.postValue("end_sync_data")
        }
    }

    internal suspend fun deleteData(idCurrent: Long) {
        withContext(Dispatchers.IO) {
            // Clears every table wholesale, then removes only the user row matching idCurrent.
            activityRepository.deleteAll()
            newFollowerRepository.deleteAll()
            unFollowerRepository.deleteAll()
            userPendingRepository.deleteAll()
            followingRepository.deleteAll()
            followerRepository.deleteAll()
            userRepository.delete(idCurrent)
        }
    }

    fun swapAccount(id: Long, userName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            launch { jobDeleteData(id, userName, this@MainActivityViewModel) }.join()
            // swap_success is posted 100 ms after jobDeleteData has finished.
            delay(100)
            listenState.postValue("swap_success")
        }
    }

    fun addAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            launch { jobAddAccount() }.join()
            listenState.postValue("add_account_success")
        }
    }

    fun logout(idCurrent: Long) {
        // A fresh reference is made for each call, starting as false, and is handed to
        // logoutAccount.
        val isNoUserContinue = Ref.BooleanRef()
        viewModelScope.launch(Dispatchers.IO) {
            logoutAccount(isNoUserContinue, this@MainActivityViewModel, idCurrent)
        }
    }

    fun getUserInfo(idCurrent: Long) {
        viewModelScope.launch {
            loadUserInfoRepository.getUserInfo(idCurrent)
        }
    }

    suspend fun insertUser(user: User) {
        withContext(Dispatchers.IO) {
            userRepository.insert(user)
        }
    }

    fun insertUser(user: User, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // If jobInsertUser throws, the parent launch is cancelled and the callback is never
            // invoked.
            async { jobInsertUser(this@MainActivityViewModel, user) }.join()
            // Switches to the main thread so the callback can touch views.
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    fun clearComposite() {
        // clear disposes the current subscriptions but leaves the container usable for new ones,
        // unlike dispose.
        compositeDisposable.clear()
    }

    private fun clearList() {
        // These lists live in the companion object, so clearing them here resets them for every
        // instance.
        listUserFollower.clear()
        listUserFollowing.clear()
        listFollowerPending.clear()
        percentProcess = 0f
    }

    private fun updateTimeLastSync() {
        val timeNow = FormatTimeUtils.timeLast()
        // timeRefresh is set only when the formatted text changes, so ticks that produce the same
        // string do not notify bound views.
        if (FormatTimeUtils.timeLast != timeNow) {
            timeRefresh.set(timeNow)
            FormatTimeUtils.timeLast = timeNow
        }
    }

    fun initPopupClearAll(viewAnchor: View) {
        AnimUtils.initPopupClearAll(
            viewAnchor,
            activityRepository,
            newFollowerRepository,
            unFollowerRepository
        )
    }

    fun executeGetUserInfo(id: Long) = loadUserInfoRepository.executeGetUserInfo(id)

    fun setStateSearch(it: Any) {
        // Uses setValue, so callers must be on the main thread.
        listenStateSearch.value = it
    }

    fun checkUpdate() {
        val currentVersion = ManageDataLocal.currentVersion
        // Example: 0 posts check_updated, 61 posts check_update, and 60 or any negative value
        // falls to the else branch and posts check_updated. setValue requires the main thread.
        when {
            currentVersion == 0L -> listenState.value = "check_updated"
            currentVersion > 60L -> {
                listenState.value = "check_update"
            }
            else -> listenState.value = "check_updated"
        }
    }

    /**
     * Every assignment is pushed to listenIndexTag, even when the new index equals the old one.
     */
    var tagIndexCurrent = 0
        set(index) {
            field = index
            listenIndexTag.value = index
        }

    fun searchUserFollower(input: String) {
        // LIKE pattern used by the paged search queries
        textSearch = "%$input%"
    }

    /**
     * Disposes both containers, stopping the interval ticker started in init.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        compositeDisposableTimeLast.clear()
    }

    /**
     * Static state shared by all instances; it outlives any single ViewModel and is reset only
     * through clearList or direct assignment.
     */
    companion object {
        var cookie = ""
        var percentProcess = 0f
        val listUserFollowing = arrayListOf<Following>()
        val listUserFollower = arrayListOf<Follower>()
        val listFollowerPending = arrayListOf<Pending>()
        var error = false
        var idCurrent = 0L
        var isResume = false
        /**
         * Starts at 1 rather than 0.
         */
        var totalUser = 1
        var widthDevice = 0
    }
}
