/*
 * Builds the Room databases and what reads them, all as app-wide singletons: the accounts
 * database, the per-account RoomDB, the DAOs and the repositories over them. The account DAOs are
 * proxies from currentDao that look up the open database on each call. That way repositories built
 * once still follow the current account. provideRoomDB has to run before any proxy is used,
 * because it records the context the proxies open databases with. UserDao is bound straight to the
 * DataRoomDB built here.
 */
package com.priverex.follower.di

import android.content.Context
import androidx.room.Room
import com.priverex.follower.database.dao.ActivityDao
import com.priverex.follower.database.dao.BlockMeDao
import com.priverex.follower.database.dao.FollowerDao
import com.priverex.follower.database.dao.FollowingDao
import com.priverex.follower.database.dao.NewFollowerDao
import com.priverex.follower.database.dao.PendingDao
import com.priverex.follower.database.dao.UnFollowerDao
import com.priverex.follower.database.dao.UserDao
import com.priverex.follower.database.repository.ActivityRepository
import com.priverex.follower.database.repository.FollowerRepository
import com.priverex.follower.database.repository.FollowingRepository
import com.priverex.follower.database.repository.NewFollowerRepository
import com.priverex.follower.database.repository.PendingRepository
import com.priverex.follower.database.repository.UnFollowerRepository
import com.priverex.follower.database.repository.UserRepository
import com.priverex.follower.database.repository.WhoBlockMeRepository
import com.priverex.follower.database.room.DataRoomDB
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.network.repository.FollowRepository
import com.priverex.follower.utils.ManageDataLocal
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import javax.inject.Singleton

/**
 * RoomDB is the current account's database (ManageDataLocal.userNameCurrent); DataRoomDB holds
 * the accounts.
 */
@Suppress("UNUSED_PARAMETER") // the DAOs take RoomDB so that provideRoomDB runs first
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Set only by provideRoomDB. Calling a proxy before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    @Provides
    @Singleton
    fun provideRoomDB(@ApplicationContext context: Context): RoomDB {
        // Keeps the application context and not the caller's context, so the module holds no
        // activity.
        appContext = context.applicationContext
        // This is only the database that is open when RoomDB is first injected; the DAO proxies do
        // not keep it.
        return RoomDB.getInstance(context, ManageDataLocal.userNameCurrent)
    }

    /**
     * Hilt keeps each DAO for the app's life, but a switch, an added account or a logout closes
     * the account's RoomDB (RoomDB.releaseRoom). So every call goes to the DAO of the database
     * open now, opened for ManageDataLocal.userNameCurrent when none is.
     */
    private inline fun <reified T : Any> currentDao(crossinline dao: RoomDB.() -> T): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val target = RoomDB.getInstance(appContext, ManageDataLocal.userNameCurrent).dao()
            try {
                // args is null for methods that take no parameters, so an empty array is spread in
                // its place. Suspend DAO methods pass their continuation as the last argument, and
                // equals, hashCode and toString on the proxy also go to the current DAO.
                method.invoke(target, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // Reflection wraps whatever the DAO throws. Rethrowing the target exception gives
                // callers the DAO's own exception; rethrowing the checked wrapper would reach them
                // as UndeclaredThrowableException.
                throw e.targetException
            }
        } as T

    @Provides
    @Singleton
    fun provideDataRoomDB(@ApplicationContext context: Context): DataRoomDB =
        Room.databaseBuilder(context, DataRoomDB::class.java, "data_room_db").build()

    @Provides
    @Singleton
    fun provideFollowerDao(roomDB: RoomDB): FollowerDao = currentDao { mMyUserFollowerDao() }

    @Provides
    @Singleton
    fun provideFollowingDao(roomDB: RoomDB): FollowingDao = currentDao { mMyUserFollowingDao() }

    @Provides
    @Singleton
    fun provideNewFollowerDao(roomDB: RoomDB): NewFollowerDao = currentDao { mUserNewFollowerDao() }

    @Provides
    @Singleton
    fun provideUnFollowerDao(roomDB: RoomDB): UnFollowerDao = currentDao { mUnFollowerDao() }

    @Provides
    @Singleton
    fun provideActivityDao(roomDB: RoomDB): ActivityDao = currentDao { mUserActivityDao() }

    @Provides
    @Singleton
    fun providePendingDao(roomDB: RoomDB): PendingDao = currentDao { mUserPendingDao() }

    @Provides
    @Singleton
    fun provideBlockMeDao(roomDB: RoomDB): BlockMeDao = currentDao { mUserBlockMeDao() }

    /**
     * Uses DataRoomDB directly, so the user table is the same whichever account is current.
     */
    @Provides
    @Singleton
    fun provideUserDao(roomDB: DataRoomDB): UserDao = roomDB.userDao()

    @Provides
    @Singleton
    fun provideFollowerRepository(followerDao: FollowerDao) = FollowerRepository(followerDao)

    @Provides
    @Singleton
    fun provideFollowingRepository(followingDao: FollowingDao) = FollowingRepository(followingDao)

    @Provides
    @Singleton
    fun provideNewFollowerRepository(newFollowerDao: NewFollowerDao) =
        NewFollowerRepository(newFollowerDao)

    @Provides
    @Singleton
    fun provideUnFollowerRepository(unFollowerDao: UnFollowerDao) =
        UnFollowerRepository(unFollowerDao)

    @Provides
    @Singleton
    fun providePendingRepository(pendingDao: PendingDao) = PendingRepository(pendingDao)

    @Provides
    @Singleton
    fun provideActivityRepository(activityDao: ActivityDao) = ActivityRepository(activityDao)

    @Provides
    @Singleton
    fun provideBlockMeRepository(blockMeDao: BlockMeDao) = WhoBlockMeRepository(blockMeDao)

    @Provides
    @Singleton
    fun provideUserRepository(userDao: UserDao) = UserRepository(userDao)

    /**
     * Receives the same singleton proxy DAOs that the single-DAO repositories get, so it follows
     * the current account as well.
     */
    @Provides
    @Singleton
    fun provideFollowRepository(
        followingDao: FollowingDao,
        followerDao: FollowerDao,
        newFollowerDao: NewFollowerDao,
        unFollowerDao: UnFollowerDao,
        activityDao: ActivityDao,
        pendingDao: PendingDao
    ) = FollowRepository(followingDao, followerDao, newFollowerDao, unFollowerDao, activityDao, pendingDao)
}
