/*
 * Decides, after a startup wait, whether the app opens the login screen or the main screen, and
 * reports that choice as a string on a LiveData. A one-second RxJava interval started in init
 * calls goToLoadDataBase. That coroutine reads the stored user. A missing user or a null or empty
 * cookie leads to goToLogin. A usable cookie runs resetLoading, which clears a load flag through
 * FollowRepository before goToMain stores the cookie and posts "go_to_main". The class also
 * inserts users and fetches user info for callers.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priverex.follower.MyApplication
import com.priverex.follower.database.repository.UserRepository
import com.priverex.follower.model.User
import com.priverex.follower.network.repository.FollowRepository
import com.priverex.follower.network.repository.LoadUserInfoRepository
import com.priverex.follower.utils.ManageDataLocal
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(
    private val application: MyApplication,
    val loadUserInfoRepository: LoadUserInfoRepository,
    private val userRepository: UserRepository,
    private val followRepository: FollowRepository
) : AndroidViewModel(application) {

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Posted from IO coroutines with postValue; observers see it only through the read-only state
     * property.
     */
    private val listenState by lazy {
        MutableLiveData<String>()
    }
    /**
     * Set on the first entry to goToLoadDataBase and never reset, so later calls return early.
     */
    private val isGoTo = AtomicBoolean(false)

    val state: LiveData<String>
        get() = listenState



    companion object {}

    init {
        // Loads the stored user once, on the tick numbered 10 of the one-second interval.
        compositeDisposable.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The interval emits 0 after one second, then 1, 2 and so on, so the value 10
                    // arrives about eleven seconds after subscription.
                    if (it == 10L) {
                        goToLoadDataBase()
                    }
                }
        )
    }

    fun goToLoadDataBase() {
        viewModelScope.launch(Dispatchers.IO) {
            if (isGoTo.get()) {
                return@launch
            }
            isGoTo.set(true)
            try {
                val currentUser = userRepository.loadUserNoLive()
                if (currentUser == null) {
                    goToLogin()
                    return@launch
                }
                // If this second read returns null, the method returns without posting any state.
                val user = userRepository.loadUserNoLive()
                if (user == null) {
                    return@launch
                }
                if (user.cookie == null){
                    goToLogin()
                    return@launch
                }else{
                    // A null cookie was handled above, so this branch catches only an empty
                    // string.
                    if ((user.cookie ?: "").isEmpty()){
                        goToLogin()
                        return@launch
                    }
                }
                // Only a stored, non-empty cookie gets this far.
                resetLoading(user.cookie ?: "")
            } catch (e: Exception) {
                // An exception ends the check without posting any state.
                e.message
            }
        }
    }

    private fun goToLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            // The cached current user is cleared before the one-second delay and the post.
            ManageDataLocal.userIdCurrent = 0
            ManageDataLocal.userNameCurrent = ""
            delay(1000)
            listenState.postValue(
                "go_to_login"
            )
        }
    }

    private fun goToMain(cookie: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both holders get the cookie before the 1.5 second delay, so it is already in place
            // when "go_to_main" is posted.
            MainActivityViewModel.cookie = cookie
            ManageDataLocal.cookie = cookie
            delay(1500)
            listenState.postValue(
                "go_to_main"
            )
        }
    }

    private fun resetLoading(cookie: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val job = launch {
                followRepository.updateIsLoadFalse()
            }
            // Joining makes updateIsLoadFalse finish before goToMain starts.
            job.join()
            goToMain(cookie = cookie)
        }
    }

    fun insertUser(user: User, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val job = async {
                userRepository.insertUser(user = user)
            }
            // The callback runs on the main thread only after the insert has completed.
            job.join()
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }

    fun executeGetUserInfo(id: Long) = loadUserInfoRepository.executeGetUserInfo(id)

    override fun onCleared() {
        super.onCleared()
        // Disposes the interval, so no tick reaches goToLoadDataBase after the ViewModel is
        // cleared.
        compositeDisposable.clear()
    }
}
