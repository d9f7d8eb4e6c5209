/*
 * Wraps a FollowingDao, the type the FollowingDao factory returns, in a FollowingRepository built
 * by DatabaseModule.INSTANCE.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.FollowingDao;
import com.priverex.follower.database.repository.FollowingRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideFollowingRepositoryFactory implements Provider {
  public static FollowingRepository provideFollowingRepository(FollowingDao followingDao) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFollowingRepository(followingDao));
  }
}
