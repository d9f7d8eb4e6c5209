/*
 * A base for AndroidViewModel subclasses that holds a CompositeDisposable, cleared in onCleared,
 * and a search text. saveDataStore writes the text into the SavedStateHandle and restoreData reads
 * it back; subclasses read textSearch when they build their queries.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.priverex.follower.MyApplication
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the screens' view models: the Rx subscriptions they hold, and the search text of their
 * list, which the screen saves with its instance state and reads back after the process was
 * recreated.
 */
abstract class BaseViewModel(application: MyApplication, protected val handle: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * Created on first use; onCleared clears it, so any subscription added here ends with the view
     * model.
     */
    val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * The text the list is filtered by, in the form the list's query takes.
     */
    protected var textSearch = ""

    fun saveDataStore() {
        handle[KEY_TEXT_SEARCH] = textSearch
    }

    open fun restoreData() {
        // Falls back to empty when nothing was saved.
        textSearch = handle[KEY_TEXT_SEARCH] ?: ""
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    private companion object {
        const val KEY_TEXT_SEARCH = "text_search"
    }
}
