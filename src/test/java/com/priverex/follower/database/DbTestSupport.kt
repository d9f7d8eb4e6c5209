/*
 * Helpers that read Room results synchronously in Robolectric tests: await pumps the main looper
 * until a LiveData emits, and firstPage runs one refresh load of up to 50 rows.
 */
package com.priverex.follower.database

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import org.robolectric.Shadows.shadowOf

/** The value a Room LiveData computes, once its query has run (it posts to the main looper). */
fun <T> LiveData<T>.await(): T? {
    var seen = false
    var value: T? = null
    val observer = androidx.lifecycle.Observer<T> { seen = true; value = it }
    observeForever(observer)
    val end = System.currentTimeMillis() + 5_000
    while (!seen && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    removeObserver(observer)
    // Throws after the five-second deadline, so a timeout is never mistaken for a genuine null
    // value.
    check(seen) { "LiveData gave no value" }
    return value
}

/** The first page of a paging source, as a pager's first load asks for it. */
suspend fun <V : Any> PagingSource<Int, V>.firstPage(): List<V> =
    (load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page).data
