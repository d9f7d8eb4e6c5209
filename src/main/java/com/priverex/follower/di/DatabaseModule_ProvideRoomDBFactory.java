/*
 * Opens the RoomDB from a Context via DatabaseModule.INSTANCE; all the DAO factories except
 * UserDao read from it.
 */
package com.priverex.follower.di;

import android.content.Context;

import com.priverex.follower.database.room.RoomDB;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideRoomDBFactory implements Provider {
  public static RoomDB provideRoomDB(Context context) {
    // A null database from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRoomDB(context));
  }
}
