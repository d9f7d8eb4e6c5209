/*
 * Declares reads and writes on the user table: suspend calls for one-shot work and LiveData
 * queries that callers observe, matching rows by the id column.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priverex.follower.model.User

@Dao
interface UserDao {

    /**
     * A row that clashes on a key is removed and the new row is written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User)

    // All stored users except the one with the given id, newest first
    @Query("SELECT * FROM user where id !=? order by myId desc")

    fun loadAllUsers(id : Long):  LiveData<List<User>>

    @Query("select * from user where id = ?")

    fun loadUserLive(id: Long): LiveData<User?>

    @Query("select * from user order by myId desc")

    suspend fun loadUserNoLive() : List<User>

    @Query("select * from user where id =?")
    suspend fun loadUser(id: Long): User?

    @Query("DELETE FROM user WHERE id = ?")
    suspend fun deleteUser(id: Long)

}
