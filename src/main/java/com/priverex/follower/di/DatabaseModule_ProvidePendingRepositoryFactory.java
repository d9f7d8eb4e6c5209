/*
 * Wraps a PendingDao, the type the PendingDao factory returns, in a PendingRepository built by
 * DatabaseModule.INSTANCE.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.PendingDao;
import com.priverex.follower.database.repository.PendingRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidePendingRepositoryFactory implements Provider {
  public static PendingRepository providePendingRepository(PendingDao pendingDao) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePendingRepository(pendingDao));
  }
}
