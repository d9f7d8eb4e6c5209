/*
 * Declares Room queries over the `following` table and its overlaps with `follower`, matched on
 * id. Nearly every read and count leaves out rows whose username appears in follow_boost. Results
 * come in three forms: paged search feeds, fixed 50-row slices taken from either end of the myId
 * order, and count LiveData that reruns when the tables they read change.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following

/**
 * The `following` table, and the sets it makes with `follower`: mutual (in both), don't follow
 * you back (following less follower), you don't follow back (follower less following).
 */
@Dao
interface FollowingDao {
    /**
     * REPLACE means a row that clashes with an existing key takes its place, so inserting again
     * refreshes every column. The follower insert adapter instead keeps the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<Following>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserFollowing(following: Following)

    /**
     * The inner join keeps only ids present in both tables, which is the mutual set, after the
     * follow_boost exclusion.
     */
    @Query("SELECT count(*)  FROM following INNER JOIN follower ON following.id = follower.id where following.username not in (SELECT username from follow_boost)")
    fun getCountMutual(): LiveData<Int?>

    /**
     * name is bound as given, so the caller supplies any % wildcards. Results come newest myId
     * first.
     */
    @Query("SELECT *  FROM following INNER JOIN follower ON following.id = follower.id where (following.username like :name or following.fullName like :name) and following.username not in (SELECT username from follow_boost) order by myId desc")
    fun loadUsersTotalSearch(name: String): PagingSource<Int, Following>

    /**
     * Top and Bottom share the same filter and differ only in sort direction: Top gives the 50
     * highest myId values and Bottom the 50 lowest. With 120 matching rows the two lists share
     * nothing; with 70 they share 30.
     */
    @Query("SELECT *  FROM following INNER JOIN follower ON following.id = follower.id where following.username not in (SELECT username from follow_boost) order by myId desc limit 50")
    suspend fun loadUsersTotalTop(): List<Following>

    @Query("SELECT *  FROM following INNER JOIN follower ON following.id = follower.id where following.username not in (SELECT username from follow_boost) order by myId asc limit 50")
    suspend fun loadUsersTotalBottom(): List<Following>

    /**
     * Rows of `following` whose id has no match in `follower`, again without follow_boost
     * usernames, taking the 50 highest myId values.
     */
    @Query("SELECT *  FROM following where id not in (SELECT id from follower) and following.username not in (SELECT username from follow_boost) order by myId desc limit 50")
    suspend fun loadUsersDonFollowMeTop(): List<Following>

    @Query("SELECT *  FROM following where id not in (SELECT id from follower) and username not in (SELECT username from follow_boost) order by myId asc limit 50")
    suspend fun loadUsersDonFollowMeBottom(): List<Following>

    @Query("SELECT count(*) FROM following  where id not in (SELECT id from follower) and username not in (SELECT username from follow_boost)")
    fun loadCountUsersDonFollowMe(): LiveData<Int?>

    @Query("SELECT *  FROM following where id not in (SELECT id from follower) and username not in (SELECT username from follow_boost) and (following.username like :name or following.fullName like :name) order by myId desc")
    fun loadUsersDonFollowMeSearch(name: String): PagingSource<Int, Following>

    /**
     * The reverse direction: `follower` rows whose id has no match in `following`.
     */
    @Query("SELECT count(*)  FROM follower where id not in (SELECT id from following) and username not in (SELECT username from follow_boost)")
    fun getCountYouFollowBack(): LiveData<Int?>

    @Query("SELECT *  FROM follower where (follower.username like :name or follower.fullName like :name) and id not in (SELECT id from following) and username not in (SELECT username from follow_boost) order by myId desc")
    fun loadUsersYouFollowBackSearch(name: String): PagingSource<Int, Follower>

    /**
     * Searches `following` alone with no join, using the same caller-supplied LIKE pattern on
     * username or fullName.
     */
    @Query("SELECT * FROM following where username not in (SELECT username from follow_boost) and (username like :name or fullName like :name) order by myId desc")
    fun loadAllUsersSearch(name: String): PagingSource<Int, Following>

    @Query("SELECT * FROM following where username not in (SELECT username from follow_boost) order by myId desc limit 50")
    fun loadAllUsersNoLiveTop(): List<Following>

    @Query("SELECT * FROM following where username not in (SELECT username from follow_boost) order by myId asc limit 50")
    suspend fun loadAllUsersNoLiveBottom(): List<Following>

    @Query("select count(*) from following where following.username not in (SELECT username from follow_boost)")
    fun getCountFollowing(): LiveData<Int?>

    /**
     * Sets the flag for one id only, and changes nothing if that id is absent.
     */
    @Query("update following set is_load = :isLoad where id = :id")
    suspend fun updateIsLoad(id: Long, isLoad: Boolean)

    @Query("update following set is_load = 'false' where is_load = 1")
    suspend fun updateIsLoad()

    /**
     * Removes only the row with this id, so an unknown id leaves the table unchanged.
     */
    @Query("DELETE FROM following WHERE id = :id")
    suspend fun deleteUser(id: Long)

    @Query("DELETE FROM following")
    suspend fun deleteAllUser()
}
