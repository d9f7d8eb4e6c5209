/*
 * Stores the accounts found blocking the user: inserting a row whose key already exists keeps the
 * stored row, and the count LiveData emits again whenever `block_me` changes.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priverex.follower.model.BlockMe

/**
 * The `block_me` table: the accounts found blocking the signed-in user.
 */
@Dao
interface BlockMeDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserBlockMe(me: BlockMe)

    /**
     * Lower is_new values page first, and among rows with equal is_new the highest id leads.
     */
    @Query("SELECT * FROM block_me order by is_new asc, id desc")
    fun loadAllUserBlockMe(): PagingSource<Int, BlockMe>

    @Query("SELECT * FROM block_me")
    suspend fun loadAllUser(): List<BlockMe>

    @Query("SELECT count(*) FROM block_me")
    fun getCount(): LiveData<Int>

    @Query("delete from block_me where id = :id")
    suspend fun deleteUserBlockMe(id: Long)
}
