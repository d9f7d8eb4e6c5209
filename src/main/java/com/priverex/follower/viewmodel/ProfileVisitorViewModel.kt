/*
 * On first access, builds a flow that reads the current account's visitor list once and emits it
 * as a single static page, shared through cachedIn.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.priverex.follower.MyApplication
import com.priverex.follower.database.firebase.FirebaseReference
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.view.activity.ProfileVisitor
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

/**
 * Who visited the current account's profile: the visitors stored in the Realtime Database under
 * the account's id, read once into one page. A failed read shows an empty list.
 */
class ProfileVisitorViewModel(
    private val application: MyApplication,
    handle: SavedStateHandle
) : BaseViewModel(application, handle) {

    val profileVisitor by lazy {
        flow {
            val visitors = try {
                // The path uses userIdCurrent as it stands when the flow first runs; children that
                // don't map to ProfileVisitor are dropped.
                FirebaseReference.newInstance("profile_visitor/${ManageDataLocal.userIdCurrent}").get().await()
                    .children.mapNotNull { it.getValue(ProfileVisitor::class.java) }
            } catch (e: Exception) {
                // Any exception, from the read or the mapping, ends in an empty page.
                emptyList()
            }
            emit(PagingData.from(visitors))
        }.cachedIn(viewModelScope)
    }
}
