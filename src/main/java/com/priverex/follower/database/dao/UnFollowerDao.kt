/*
 * Declares the Room queries over un_follower, whose columns match new_follower: REPLACE inserts, a
 * live count, a newest-first paged list, a full list, existence and emptiness counts, flag updates
 * and deletes. One of the deletes removes the ids that are also in the follower table.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priverex.follower.model.UnFollower

/**
 * The `un_follower` table: the lost followers found by the refresh.
 */
@Dao
interface UnFollowerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<UnFollower>)

    @Query("SELECT count(*) FROM un_follower")
    fun getCount(): LiveData<Int?>

    @Query("SELECT * FROM un_follower order by time desc, myId desc")
    fun loadAllUsers(): PagingSource<Int, UnFollower>

    /**
     * Sorts by time ascending and then myId descending; this function is not suspend, so the query
     * runs on the calling thread.
     */
    @Query("SELECT * FROM un_follower order by time, myId desc")
    fun loadAllUsersAll(): List<UnFollower>

    /**
     * Returns how many rows have this id; 0 means the user is absent.
     */
    @Query("SELECT COUNT(*) from  un_follower where id = :id")
    suspend fun checkExitUser(id: Long): Int

    @Query("SELECT COUNT(*) from  un_follower")
    suspend fun checkEmpty(): Int

    @Query("update un_follower set followedByViewer = :followedByViewer, is_load = 'false' where id = :id")
    suspend fun updateFollowedByViewer(id: Long, followedByViewer: Boolean)

    @Query("update un_follower set requestedByViewer = :requestedByViewer, is_load = 'false' where id = :id")
    suspend fun updateRequestedByViewer(id: Long, requestedByViewer: Boolean)

    /**
     * Takes requestedByViewer before followedByViewer, the reverse of NewFollowerDao's method of
     * the same name, so positional calls must follow this order.
     */
    @Query("update un_follower set requestedByViewer = :requestedByViewer, followedByViewer = :followedByViewer, is_load = 'false' where id = :id")
    suspend fun updateFollowedByViewerAndRequestedByViewer(
        id: Long,
        requestedByViewer: Boolean,
        followedByViewer: Boolean
    )

    @Query("UPDATE un_follower set is_new = 0")
    suspend fun updateIsNew()

    /**
     * Sets is_load to the given value for one id only.
     */
    @Query("update un_follower set is_load = :isLoad where id = :id")
    suspend fun updateIsLoad(id: Long, isLoad: Boolean)

    @Query("update un_follower set is_load = 'false' where is_load = 1")
    suspend fun updateIsLoad()

    @Query("DELETE FROM un_follower WHERE id = :id")
    suspend fun deleteUser(id: Long)

    /**
     * Drops the lost followers who follow again.
     */
    @Query("DELETE FROM un_follower WHERE id in (select id from follower)")
    suspend fun deleteUserDuplicate()

    @Query("DELETE FROM un_follower")
    suspend fun deleteAllUser()
}
