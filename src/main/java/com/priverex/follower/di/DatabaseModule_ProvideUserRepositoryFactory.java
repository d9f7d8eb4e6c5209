/*
 * Wraps a UserDao in a UserRepository built by the shared DatabaseModule.INSTANCE.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.UserDao;
import com.priverex.follower.database.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideUserRepositoryFactory implements Provider {
  public static UserRepository provideUserRepository(UserDao userDao) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserRepository(userDao));
  }
}
