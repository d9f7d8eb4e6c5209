/*
 * Wraps an UnFollowerDao, the type the UnFollowerDao factory returns, in an UnFollowerRepository
 * built by DatabaseModule.INSTANCE.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.UnFollowerDao;
import com.priverex.follower.database.repository.UnFollowerRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideUnFollowerRepositoryFactory implements Provider {
  public static UnFollowerRepository provideUnFollowerRepository(UnFollowerDao unFollowerDao) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUnFollowerRepository(unFollowerDao));
  }
}
