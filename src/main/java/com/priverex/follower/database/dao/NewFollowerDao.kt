/*
 * Declares the Room queries over the new_follower table, which NewFollowerDao_Impl carries out.
 * Rows enter through REPLACE inserts. They are read as a live count, as a paged newest-first list
 * or as one full list. They change through flag updates that also clear is_load, or through
 * deletes.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priverex.follower.model.NewFollower

/**
 * The `new_follower` table: the new followers found by the refresh or an accepted request.
 */
@Dao
interface NewFollowerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<NewFollower>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(newFollower: NewFollower)

    @Query("SELECT count(*) FROM new_follower")
    fun getCount(): LiveData<Int?>

    /**
     * Newest time comes first; rows with equal time fall back to the larger myId first.
     */
    @Query("SELECT * FROM new_follower order by time desc, myId desc")
    fun loadAllUsers(): PagingSource<Int, NewFollower>

    /**
     * Unlike loadAllUsers, time sorts ascending here, oldest first; only myId is descending.
     */
    @Query("SELECT * FROM new_follower order by time, myId desc")
    suspend fun loadAllUsersAll(): List<NewFollower>

    /**
     * Returns how many rows have this id, so 0 means the user is absent.
     */
    @Query("SELECT COUNT(*) from new_follower where id = :id")
    suspend fun checkExitUser(id: Long): Int

    @Query("SELECT COUNT(*) from new_follower")
    suspend fun checkEmpty(): Int

    @Query("update new_follower set followedByViewer = :followedByViewer, is_load = 0 where id = :id")
    suspend fun updateFollowedByViewer(id: Long, followedByViewer: Boolean)

    @Query("update new_follower set requestedByViewer = :requestedByViewer, is_load = 0 where id = :id")
    suspend fun updateRequestedByViewer(id: Long, requestedByViewer: Boolean)

    @Query("update new_follower set followedByViewer = :followedByViewer, requestedByViewer = :requestedByViewer, is_load = 0 where id = :id")
    suspend fun updateFollowedByViewerAndRequestedByViewer(
        id: Long,
        followedByViewer: Boolean,
        requestedByViewer: Boolean
    )

    @Query("UPDATE new_follower set is_new = 0")
    suspend fun updateIsNew()

    @Query("update new_follower set is_load = :isLoad where id = :id")
    suspend fun updateIsLoad(id: Long, isLoad: Boolean)

    /**
     * Resets is_load on every row that has it set, unlike the overload that sets one row by id.
     */
    @Query("update new_follower set is_load = 0 where is_load = 1")
    suspend fun updateIsLoad()

    @Query("DELETE FROM new_follower WHERE id = :id")
    suspend fun deleteUser(id: Long)

    @Query("DELETE FROM new_follower")
    suspend fun deleteAllUser()
}
