/*
 * Wraps an ActivityDao, the same type the ActivityDao factory returns, in an ActivityRepository
 * built by DatabaseModule.INSTANCE.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.ActivityDao;
import com.priverex.follower.database.repository.ActivityRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideActivityRepositoryFactory implements Provider {
  public static ActivityRepository provideActivityRepository(ActivityDao activityDao) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideActivityRepository(activityDao));
  }
}
