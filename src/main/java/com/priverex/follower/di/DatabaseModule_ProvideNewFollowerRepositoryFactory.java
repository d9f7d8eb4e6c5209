/*
 * Wraps a NewFollowerDao, the type the NewFollowerDao factory returns, in a NewFollowerRepository
 * built by DatabaseModule.INSTANCE.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.NewFollowerDao;
import com.priverex.follower.database.repository.NewFollowerRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideNewFollowerRepositoryFactory implements Provider {
  public static NewFollowerRepository provideNewFollowerRepository(NewFollowerDao newFollowerDao) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNewFollowerRepository(newFollowerDao));
  }
}
