/*
 * Opens the DataRoomDB from a Context via DatabaseModule.INSTANCE; the UserDao factory reads from
 * this database.
 */
package com.priverex.follower.di;

import android.content.Context;

import com.priverex.follower.database.room.DataRoomDB;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideDataRoomDBFactory implements Provider {
  public static DataRoomDB provideDataRoomDB(Context context) {
    // A null database from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDataRoomDB(context));
  }
}
