/*
 * Backs the notification screens with three paged lists (new followers, unfollowers and
 * whoBlockMeRepository users) and a serial scan over candidate profiles. findBlockYou merges
 * unfollowers with already recorded users into listUnFollow. getUserInfo then requests one profile
 * at a time, and the observer registered in init handles each network state. It inserts or deletes
 * the current BlockMe record, or skips it, then advances positionBlockYou. When the index passes
 * the list's end, the list and index reset and stateBlock receives true.
 */
package com.priverex.follower.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.priverex.follower.MyApplication
import com.priverex.follower.database.repository.ActivityRepository
import com.priverex.follower.database.repository.NewFollowerRepository
import com.priverex.follower.database.repository.UnFollowerRepository
import com.priverex.follower.database.repository.WhoBlockMeRepository
import com.priverex.follower.model.BlockMe
import com.priverex.follower.model.UnFollower
import com.priverex.follower.network.repository.LoadUserInfoRepository
import com.priverex.follower.utils.AnimUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationViewModel(private val application: MyApplication, handle: SavedStateHandle,
                            private val loadUserInfoRepository: LoadUserInfoRepository, private val unFollowerRepository: UnFollowerRepository,
                            private val activityRepository: ActivityRepository, private val newFollowerRepository: NewFollowerRepository,
                            val whoBlockMeRepository: WhoBlockMeRepository
) : BaseViewModel(application, handle) {
    /**
     * Set by getUserInfo before each load, so the observer's insert or delete always acts on the
     * entry currently being checked.
     */
    private lateinit var blockMe: BlockMe

    /** Index into listUnFollow of the user being checked; each instance keeps its own. */
    var positionBlockYou = 0

    /** The scan's observer of the profile loads, removed when the view model is cleared. */
    private lateinit var networkObserver: Observer<String>

    /**
     * The Pager is built on first access, and cachedIn shares one paging stream per view model, so
     * re-collecting it does not reload pages.
     */
    val loadUserNewFollower by lazy {
        Pager(
            PagingConfig(pageSize = 12)
        ) { newFollowerRepository.getNewFollower() }.flow.cachedIn(viewModelScope)
    }

    val listUnFollower by lazy {
        Pager(
            PagingConfig(pageSize = 12)
        ) { unFollowerRepository.getUnFollower() }.flow.cachedIn(viewModelScope)
    }

    private val listenState by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Filled by findBlockYou and cleared at the end of every pass, so the next call starts from an
     * empty list.
     */
    private val listUnFollow by lazy {
        ArrayList<UnFollower>()
    }

    /**
     * Only true is ever posted, once per finished or empty scan.
     */
    val stateBlock : LiveData<Boolean> by lazy {
        listenState
    }

    /**
     * Registers the observer before any load can be started, so no state from getUserInfo is
     * emitted unobserved.
     */
    init {
        getNetwork()
    }

    val listBlockYou by lazy {
        Pager(
            PagingConfig(pageSize = 12)
        ) { whoBlockMeRepository.getUserBlockMe() }.flow.cachedIn(viewModelScope)
    }


    fun initPopupClearAll(viewAnchor: View) {
        AnimUtils.initPopupClearAll(viewAnchor, activityRepository, newFollowerRepository, unFollowerRepository)
    }

    /**
     * With 3 unfollowers and 1 recorded user, the list holds 4 entries, and the scan visits
     * positions 0 to 3.
     */
    fun findBlockYou() {
        viewModelScope.launch(Dispatchers.IO) {
            listUnFollow.addAll(unFollowerRepository.getUnFollow())
            whoBlockMeRepository.getUser().map {
                listUnFollow.add(UnFollower(0,it.id.toLong(),it.userName,it.fullName,it.profilePicUrl))
            }

            if (listUnFollow.isEmpty()) {
                listenState.postValue(true)
            } else {
                getUserInfo(positionBlockYou)
            }
        }
    }

    /**
     * The bounds check resets the scan if positionBlockYou is already past the end, for example
     * after a second findBlockYou call.
     */
    private fun getUserInfo(i: Int) {


        if (i >= listUnFollow.size) {
            listUnFollow.clear()
            positionBlockYou = 0
            listenState.postValue(true)
            return
        }

        // Each entry needs all four fields set, because the !! calls throw on null.
        val id = listUnFollow[i].id!!.toString()
        val userName = listUnFollow[i].username!!
        val fullName = listUnFollow[i].fullName!!
        val picUrl = listUnFollow[i].profilePicUrl!!
        blockMe = BlockMe(id, userName, fullName, picUrl, true)
        loadUserInfo(listUnFollow[i].id!!)
    }

    private fun loadUserInfo(id : Long) {
        viewModelScope.launch(Dispatchers.IO) {
            loadUserInfoRepository.getUserInfo(id)
        }
    }

    private fun getNetwork() {
        // observeForever is not tied to a lifecycle, which is why the observer is kept in
        // networkObserver for onCleared.
        loadUserInfoRepository.getNetWorkState().observeForever(Observer<String> {
            if (it == "loading") {
                // still loading, nothing to do yet
            } else if (it!!.contains("HTTP 404")) {
                viewModelScope.launch(Dispatchers.IO) {
                    val insert = launch {
                        whoBlockMeRepository.insertUser(blockMe)
                    }

                    // Waiting for the insert makes the database write finish before the next
                    // profile load can change blockMe.
                    insert.join()
                    positionBlockYou++
                    getUserInfoNext()
                }
            } else if (it == "loaded") {
                // A "loaded" state removes this user's record, so a user recorded earlier is
                // dropped once their profile loads again.
                viewModelScope.launch(Dispatchers.IO) {
                    val delete = launch {
                        whoBlockMeRepository.deleteUser(blockMe.id.toLong())
                    }
                    delete.join()
                    positionBlockYou++
                    getUserInfoNext()
                }
            } else {
                // Any other state is a failed load: the user stays as recorded and the scan goes
                // on to the next one.
                viewModelScope.launch(Dispatchers.IO) {
                    positionBlockYou++
                    getUserInfoNext()
                }
            }
        }.also { networkObserver = it })
    }

    /**
     * After the fourth of 4 entries, positionBlockYou is 4, which is not below 4, so the pass ends
     * and resets.
     */
    private fun getUserInfoNext() {

        if (positionBlockYou < listUnFollow.size) {
            getUserInfo(positionBlockYou)
        } else {
            listUnFollow.clear()
            positionBlockYou = 0
            listenState.postValue(true)
        }
    }

    /**
     * Without removing the forever observer, the repository's LiveData would keep this view model
     * referenced and keep running its callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        loadUserInfoRepository.getNetWorkState().removeObserver(networkObserver)
    }
}
