/*
 * Declares the Room queries over user_pending: a bulk REPLACE insert, a paged list by myId, a live
 * count, an existence check, is_load updates and deletes, all carried out by PendingDao_Impl.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priverex.follower.model.Pending

/**
 * The `user_pending` table: the follow requests waiting for the signed-in user's answer.
 */
@Dao
interface PendingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<Pending>)

    /**
     * Sorting by myId ascending keeps the order stable across pages.
     */
    @Query("SELECT * FROM user_pending order by myId asc")
    fun loadAllUsers(): PagingSource<Int, Pending>

    @Query("SELECT count(*) FROM user_pending")
    fun getCountPending(): LiveData<Int?>

    @Query("SELECT COUNT(*) from user_pending where id = :id")
    suspend fun checkExitUser(id: Long): Int

    @Query("update user_pending set is_load = :isLoad where id = :id")
    suspend fun updateIsLoad(id: Long, isLoad: Boolean)

    /**
     * Resets is_load on every row that has it set, unlike the overload that works on one id.
     */
    @Query("update user_pending set is_load = 0 where is_load = 1")
    suspend fun updateIsLoad()

    @Query("DELETE FROM user_pending WHERE id = :id")
    suspend fun deleteUser(id: Long)

    @Query("DELETE FROM user_pending")
    suspend fun deleteAllUser()
}
