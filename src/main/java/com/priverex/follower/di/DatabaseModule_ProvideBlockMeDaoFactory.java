/*
 * Reads the BlockMeDao off a RoomDB through the shared DatabaseModule.INSTANCE.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.BlockMeDao;
import com.priverex.follower.database.room.RoomDB;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideBlockMeDaoFactory implements Provider {
  public static BlockMeDao provideBlockMeDao(RoomDB roomDB) {
    // If the module hands back null, checkNotNullFromProvides throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBlockMeDao(roomDB));
  }
}
