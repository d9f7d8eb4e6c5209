/*
 * Reads the UnFollowerDao off a RoomDB through the shared DatabaseModule.INSTANCE, the same
 * database other DAOs use.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.UnFollowerDao;
import com.priverex.follower.database.room.RoomDB;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideUnFollowerDaoFactory implements Provider {
  public static UnFollowerDao provideUnFollowerDao(RoomDB roomDB) {
    // If the module hands back null, checkNotNullFromProvides throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUnFollowerDao(roomDB));
  }
}
