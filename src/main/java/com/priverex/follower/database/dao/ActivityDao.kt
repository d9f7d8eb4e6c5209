/*
 * Room data-access interface for the user_activity table, whose implementation Room generates. It
 * inserts activity rows, reads them paged or in full in id order, updates follow, request and load
 * flags, clears the table, and answers existence and count queries.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priverex.follower.model.UserActivity

@Dao
interface ActivityDao {
    /**
     * A row whose key conflicts with a stored one replaces it, so re-inserting a user overwrites
     * all its stored columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserActivity(user: UserActivity)

    /**
     * Conflicting rows are skipped and the stored ones kept, so a batch never overwrites flags
     * already saved.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(user: List<UserActivity>)

    /**
     * Matches username anywhere; an empty search matches every non-null name.
     */
    @Query("SELECT * FROM user_activity WHERE username LIKE '%' || :search || '%' ORDER BY id ASC")
    fun loadUsersActivitySearch(search: String): PagingSource<Int, UserActivity>

    /**
     * Loads the whole table at once, unpaged; an empty table gives an empty list.
     */
    @Query("SELECT * FROM user_activity ORDER BY id ASC")
    suspend fun loadAllUsersAll(): List<UserActivity>

    @Query(
        "UPDATE user_activity SET followedByViewer = :followedByViewer, " +
                "requestedByViewer = :requestedByViewer WHERE id = :userId"
    )
    /**
     * When no row has this id, the update touches nothing and raises no error.
     */
    suspend fun updateFollowedByViewerAndRequestedByViewer(
        userId: Long,
        followedByViewer: Boolean,
        requestedByViewer: Boolean
    )

    @Query("DELETE FROM user_activity")
    suspend fun deleteAllUser()

    @Query("UPDATE user_activity SET is_load = :isLoad WHERE id = :userId")
    suspend fun updateIsLoad(userId: Long, isLoad: Boolean)

    /**
     * Marks every row as loaded, unlike the overload that targets one id.
     */
    @Query("UPDATE user_activity SET is_load = 1")
    suspend fun updateIsLoad()

    /**
     * A null result means the table has no rows.
     */
    @Query("SELECT * FROM user_activity LIMIT 1")
    suspend fun checkEmpty(): UserActivity?

    @Query("SELECT EXISTS(SELECT * FROM user_activity WHERE id = :userId)")
    suspend fun checkExitUser(userId: Long): Boolean

    /**
     * True only when the row exists with requestedByViewer set and followedByViewer clear: a
     * follow request still waiting.
     */
    @Query(
        "SELECT EXISTS(SELECT * FROM user_activity " +
                "WHERE id = :userId AND requestedByViewer = 1 AND followedByViewer = 0)"
    )
    suspend fun checkExitUserRequest(userId: Long): Boolean

    /**
     * Room re-runs this query and emits a new count whenever user_activity changes.
     */
    @Query("SELECT COUNT(id) FROM user_activity")
    fun getCount(): LiveData<Int>

}
