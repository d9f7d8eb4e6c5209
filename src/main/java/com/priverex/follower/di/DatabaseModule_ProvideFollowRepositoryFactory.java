/*
 * Assembles the FollowRepository, which lives in the network package, from six DAOs: following,
 * follower, new follower, unfollower, activity and pending.
 */
package com.priverex.follower.di;

import com.priverex.follower.database.dao.ActivityDao;
import com.priverex.follower.database.dao.FollowerDao;
import com.priverex.follower.database.dao.FollowingDao;
import com.priverex.follower.database.dao.NewFollowerDao;
import com.priverex.follower.database.dao.PendingDao;
import com.priverex.follower.database.dao.UnFollowerDao;
import com.priverex.follower.network.repository.FollowRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvideFollowRepositoryFactory implements Provider {
  public static FollowRepository provideFollowRepository(FollowingDao followingDao,
      FollowerDao followerDao, NewFollowerDao newFollowerDao, UnFollowerDao unFollowerDao,
      ActivityDao activityDao, PendingDao pendingDao) {
    // The DAOs are passed on in the same order the module method declares them; since all six are
    // distinct types, a swapped argument fails to compile rather than miswiring. A null repository
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFollowRepository(followingDao, followerDao, newFollowerDao, unFollowerDao, activityDao, pendingDao));
  }
}
