/*
 * Declares the Room database over the User table alone, with no exported schema; UserDao is its
 * only data access point.
 */
package com.priverex.follower.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.priverex.follower.database.dao.UserDao
import com.priverex.follower.model.User

/**
 * The accounts signed in on this device, with their session cookies; shared by all accounts.
 */
@Database(entities = [User::class], version = 1, exportSchema = false)
abstract class DataRoomDB : RoomDatabase() {
    abstract fun userDao(): UserDao
}
