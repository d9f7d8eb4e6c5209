/*
 * Reads the UserDao off a DataRoomDB, unlike the other DAO factories, which read from RoomDB.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.UserDao;
import com.priverex.follower.database.room.DataRoomDB;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideUserDaoFactory implements Provider {
  public static UserDao provideUserDao(DataRoomDB roomDB) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(roomDB));
  }
}
