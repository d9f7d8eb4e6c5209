/*
 * A user detail dialog's ViewModel that loads a user's info and friendship, then records a follow
 * or a follow request locally. getInfoUser starts both loads at once, and the results are read
 * through values taken lazily from the repositories. followSuccess and requested each start
 * several concurrent repository writes keyed by the user's id and wait for all of them.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.priverex.follower.MyApplication
import com.priverex.follower.database.repository.FollowerRepository
import com.priverex.follower.model.Following
import com.priverex.follower.model.UserCommon
import com.priverex.follower.network.repository.FollowRepository
import com.priverex.follower.network.repository.LoadFriendshipRepository
import com.priverex.follower.network.repository.LoadUserInfoRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogDetailUserViewModel(
  private val application: MyApplication,
  val loadUserInfoRepository: LoadUserInfoRepository,
  val loadFriendshipRepository: LoadFriendshipRepository,
  private val followerRepository: FollowerRepository,
  val followRepository: FollowRepository
) : AndroidViewModel(application) {
  /**
   * Lazy, so the repository is asked only on first access and the same object is returned after
   * that.
   */
  val user by lazy {
    loadUserInfoRepository.getUser()
  }

  val friendShip by lazy {
    loadFriendshipRepository.getFriendship()
  }

  val stateNetworkFriendship by lazy {
    loadFriendshipRepository.getStateNetworkFriendship()
  }

  /**
   * The LiveData element type is left open, so callers must cast what it emits.
   */
  fun isHaveInFollower(id: Long): LiveData<*> = followerRepository.checkExitFollower(id)

  fun getInfoUser(id: Long) {
    // The two child launches run concurrently with no order between them, and a failure in one
    // cancels the other.
    viewModelScope.launch(Dispatchers.IO) {
      launch {
        loadUserInfoRepository.getUserInfo(id)
      }
      launch {
        loadFriendshipRepository.getFriendship(id)
      }
    }
  }

  fun followSuccess(userCommon: UserCommon) {
    viewModelScope.launch(Dispatchers.IO) {
      // Nothing is written while a request to this id is still pending.
      if (checkIsRequested(userCommon.id)) return@launch
      // All five async blocks start at once, so no write can depend on another having finished
      // first.
      val followingDef = async {
        followRepository.insertFollowing(
          Following(
            null,
            userCommon.id,
            userCommon.username,
            userCommon.fullName,
            userCommon.profilePicUrl,
            true,
            userCommon.requestedByViewer,
            false
          )
        )
      }
      val followerDef = async { followRepository.followerUpdateFollowedByViewer(userCommon.id, true) }
      val newFollowerDef = async { followRepository.gainFollowerUpdateFollowedByViewer(userCommon.id, true) }
      val unFollowerDef = async { followRepository.lostFollowerUpdateFollowedByViewer(userCommon.id, true) }
      val userActivityDef = async {
        followRepository.insertUserActivity(
          userCommon = userCommon,
          followedByViewer = true,
          requestedByViewer = userCommon.requestedByViewer
        )
      }
      // Awaiting keeps the launch open until every write ends, and any failure is rethrown here.
      followingDef.await()
      followerDef.await()
      newFollowerDef.await()
      unFollowerDef.await()
      userActivityDef.await()

    }
  }

  /**
   * Unlike followSuccess, there is no pending-request check, and followedByViewer is passed
   * through from userCommon unchanged.
   */
  fun requested(userCommon: UserCommon) {
    viewModelScope.launch(Dispatchers.IO) {
      val followerDef = async { followRepository.followerUpdateRequestedByViewer(userCommon.id, true) }
      val newFollowerDef = async { followRepository.newFollowerUpdateRequestedByViewer(userCommon.id, true) }
      val unFollowerDef = async { followRepository.unFollowerUpdateRequestedByViewer(userCommon.id, true) }
      val userActivityDef = async {
        followRepository.insertUserActivity(
          userCommon = userCommon,
          followedByViewer = userCommon.followedByViewer,
          requestedByViewer = true
        )
      }
      followerDef.await()
      newFollowerDef.await()
      unFollowerDef.await()
      userActivityDef.await()
    }
  }

  /**
   * Safe to call from any dispatcher; from followSuccess it is already on IO, so the switch
   * changes nothing there.
   */
  suspend fun checkIsRequested(id: Long) = withContext(Dispatchers.IO) {
    followRepository.checkIsRequested(id)
  }
}
