/*
 * Checks two database setups. The first is a per-account Room database, opened under
 * ManageDataLocal.userNameCurrent and swapped by RoomDB.releaseRoom. The second is the accounts
 * database behind UserRepository, where the current account is the row matching userIdCurrent.
 * Each test starts with an empty Hawk and ends by releasing Room.
 */
package com.priverex.follower.database

import android.app.Application
import com.orhanobut.hawk.Hawk
import com.priverex.follower.database.repository.UserRepository
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.di.DatabaseModule
import com.priverex.follower.model.Follower
import com.priverex.follower.model.User
import com.priverex.follower.utils.ManageDataLocal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** One database per account (switch, add, log out) and the accounts' own database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun hawk() {
        Hawk.init(app).build()
        Hawk.deleteAll()
    }

    @After
    fun close() = RoomDB.releaseRoom()

    @Test
    fun eachAccountSeesOnlyItsOwnRows() = runBlocking {
        ManageDataLocal.userNameCurrent = "alice"
        // Opened while userNameCurrent is alice, so this DAO writes to alice's database.
        val followers = DatabaseModule.provideFollowerDao(DatabaseModule.provideRoomDB(app))
        followers.insertAll(listOf(Follower(null, 1, "ann", "Ann", "p1", false, false, false)))

        // switch (jobDeleteData, logoutJob): release, then open under the next account's name
        RoomDB.releaseRoom()
        ManageDataLocal.userNameCurrent = "bob"
        val bob = RoomDB.getInstance(app, "bob")
        assertEquals(emptyList<Long?>(), bob.mMyUserFollowerDao().loadAllUsersNoLive().map { it.id })
        // The DAO taken before the switch now writes into bob's database, as the next check shows:
        // it follows the open instance, not the one it came from.
        followers.insertAll(listOf(Follower(null, 2, "bea", "Bea", "p2", false, false, false)))
        assertEquals(listOf(2L), bob.mMyUserFollowerDao().loadAllUsersNoLive().map { it.id })
        assertEquals(bob, RoomDB.getInstance(app, "bob"))

        // add account (jobAddAccount): release only; the new account's name comes with its login
        RoomDB.releaseRoom()
        // Only the name changes here, yet the old DAO reads carol's empty database, while alice's
        // row stays in alice's.
        ManageDataLocal.userNameCurrent = "carol"
        assertEquals(emptyList<Long?>(), followers.loadAllUsersNoLive().map { it.id })

        RoomDB.releaseRoom()
        assertEquals(listOf(1L), RoomDB.getInstance(app, "alice").mMyUserFollowerDao().loadAllUsersNoLive().map { it.id })
    }

    @Test
    fun accountsListCurrentAccountAndLogout() = runBlocking {
        val users = DatabaseModule.provideUserRepository(DatabaseModule.provideUserDao(DatabaseModule.provideDataRoomDB(app)))
        users.insertUser(user = User(null, 11, "alice", "Alice", "pa", 10, 20, "ds_user_id=11", false))
        users.insert(User(null, 22, "bob", "Bob", "pb", 1, 2, "ds_user_id=22", true))
        // signing in again replaces the account's row
        users.insertUser(User(null, 11, "alice", "Alice A", "pa", 12, 20, "ds_user_id=11; new", false))
        ManageDataLocal.userIdCurrent = 11

        assertEquals("ds_user_id=11; new", users.loadUserNoLive()?.cookie)
        assertEquals("Alice A", users.loadUserLive().await()?.fullName)
        // The list of other accounts leaves out the current one, id 11.
        assertEquals(listOf("bob"), users.getListUser().await()?.map { it.userName })
        assertEquals(listOf(11L, 22L), users.loadAllUsersNoLive().map { it.id })

        // Deleting the current account leaves no current row, while bob's row stays.
        users.delete(11)
        assertNull(users.loadUserNoLive())
        assertEquals(listOf(22L), users.loadAllUsersNoLive().map { it.id })
    }
}
