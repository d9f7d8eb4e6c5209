/*
 * A holder class with a private constructor, so it is never instantiated; its KeyModule's provide
 * always returns true.
 */
package com.priverex.follower.viewmodel;

public final class FollowerActivityViewModel_HiltModules {
  private FollowerActivityViewModel_HiltModules() {}

  public abstract static class KeyModule {
      /**
       * Always returns true, so this map entry only marks the view model.
       */
      public static boolean provide() {
          return true;
      }
  }
}
