/*
 * Holds only constant ints, which code passes to setVariable or notifyPropertyChanged in place of
 * variable names.
 */
package com.priverex.follower;

/**
 * Ids of the data-binding variables, in name order; the bindings' setVariable and the mapper's
 * BR lookup use the same numbers.
 */
public class BR {
  /**
   * Id 0 stands for every property: notifyPropertyChanged with _all tells a binding to re-read all
   * of its bound values.
   */
  public static final int _all = 0;

  public static final int adsHandleClick = 1;

  public static final int blockMe = 2;

  public static final int countFollower = 3;

  public static final int countFollowing = 4;

  public static final int countPeople = 5;

  public static final int countUserPending = 6;

  public static final int followerHandleClick = 7;

  public static final int isLoading = 8;

  public static final int isPurchase = 9;

  public static final int mainActivityViewModel = 10;

  public static final int otherApp = 11;

  public static final int paymentViewModel = 12;

  public static final int profilePicUrl = 13;

  public static final int profileVisitorHandleClick = 14;

  public static final int status = 15;

  public static final int storyHandlerClick = 16;

  public static final int timeRefresh = 17;

  public static final int tray = 18;

  public static final int user = 19;

  public static final int userName = 20;
}
