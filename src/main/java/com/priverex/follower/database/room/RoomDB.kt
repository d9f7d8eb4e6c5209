/*
 * Declares the Room database for one account's follower data and keeps at most one open instance
 * in the companion. getInstance opens the file named after the account only when no instance
 * exists, so releaseRoom must run before another account's file is requested. releaseRoom closes
 * and forgets the instance under the same lock.
 */
package com.priverex.follower.database.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.priverex.follower.database.dao.ActivityDao
import com.priverex.follower.database.dao.BlockMeDao
import com.priverex.follower.database.dao.FollowerDao
import com.priverex.follower.database.dao.FollowingDao
import com.priverex.follower.database.dao.NewFollowerDao
import com.priverex.follower.database.dao.PendingDao
import com.priverex.follower.database.dao.UnFollowerDao
import com.priverex.follower.model.BlockMe
import com.priverex.follower.model.FollowBoost
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.LikeBoost
import com.priverex.follower.model.NewFollower
import com.priverex.follower.model.Pending
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserActivity

/**
 * The signed-in account's own database: one file per account, opened by getInstance and closed by
 * releaseRoom when the account is switched, added or logged out.
 */
@Database(
    entities = [Follower::class, Following::class, UserActivity::class, NewFollower::class,
        Pending::class, UnFollower::class, BlockMe::class, FollowBoost::class, LikeBoost::class],
    version = 5,
    exportSchema = false
)
abstract class RoomDB : RoomDatabase() {
    abstract fun mMyUserFollowerDao(): FollowerDao

    abstract fun mMyUserFollowingDao(): FollowingDao

    abstract fun mUserActivityDao(): ActivityDao

    abstract fun mUserNewFollowerDao(): NewFollowerDao

    abstract fun mUserPendingDao(): PendingDao

    abstract fun mUnFollowerDao(): UnFollowerDao

    abstract fun mUserBlockMeDao(): BlockMeDao

    companion object {
        /**
         * Volatile, so the unlocked first check in getInstance sees an instance that another
         * thread has just stored.
         */
        @Volatile
        private var instance: RoomDB? = null

        /**
         * The open database, or the one of userName's file when none is open.
         */
        fun getInstance(context: Context, userName: String): RoomDB =
            instance ?: synchronized(this) {
                // Checked again under the lock so that two threads that both saw null build only
                // one database; with userName "alpha", the file is room_db_alpha.
                instance ?: Room.databaseBuilder(
                    context.applicationContext, RoomDB::class.java, "room_db_$userName"
                ).build().also { instance = it }
            }

        fun releaseRoom() {
            synchronized(this) {
                // Closes before clearing, so the next getInstance starts from null and opens a
                // fresh connection; when nothing is open this does nothing.
                instance?.close()
                instance = null
            }
        }
    }
}
