/*
 * Holds the key module for WatchStorySecretViewModel; the private constructor keeps the holder
 * itself from ever being instantiated.
 */
package com.priverex.follower.viewmodel;

public final class WatchStorySecretViewModel_HiltModules {
  private WatchStorySecretViewModel_HiltModules() {}

  public abstract static class KeyModule {
      /**
       * Always returns true, so this map entry only marks the view model.
       */
      public static boolean provide() {
          return true;
      }
  }
}
