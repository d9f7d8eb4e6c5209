/*
 * Wraps a FollowerDao, the type the FollowerDao factory returns, in a FollowerRepository built by
 * DatabaseModule.INSTANCE.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.FollowerDao;
import com.priverex.follower.database.repository.FollowerRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideFollowerRepositoryFactory implements Provider {
  public static FollowerRepository provideFollowerRepository(FollowerDao followerDao) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFollowerRepository(followerDao));
  }
}
