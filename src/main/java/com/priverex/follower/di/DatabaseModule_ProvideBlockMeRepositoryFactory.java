/*
 * Wraps a BlockMeDao in a WhoBlockMeRepository built by DatabaseModule.INSTANCE, so the repository
 * and DAO names differ.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.BlockMeDao;
import com.priverex.follower.database.repository.WhoBlockMeRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideBlockMeRepositoryFactory implements Provider {
  public static WhoBlockMeRepository provideBlockMeRepository(BlockMeDao blockMeDao) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBlockMeRepository(blockMeDao));
  }
}
