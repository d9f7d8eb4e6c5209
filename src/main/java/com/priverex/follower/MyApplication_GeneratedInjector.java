/*
 * Declares one method, injectMyApplication, which receives the MyApplication instance to inject.
 */
package com.priverex.follower;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
