/*
 * Reads the FollowerDao off a RoomDB through the shared DatabaseModule.INSTANCE.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.FollowerDao;
import com.priverex.follower.database.room.RoomDB;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideFollowerDaoFactory implements Provider {
  public static FollowerDao provideFollowerDao(RoomDB roomDB) {
    // If the module hands back null, checkNotNullFromProvides throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFollowerDao(roomDB));
  }
}
