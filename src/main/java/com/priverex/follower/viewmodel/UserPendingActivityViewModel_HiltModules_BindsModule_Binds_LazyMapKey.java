package com.priverex.follower.viewmodel;

/**
 * Must change whenever the view model is renamed or moved, because lookups use this string.
 */
public abstract class UserPendingActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    // Fully qualified view model class name used as the map key.
    public static String lazyClassKeyName = "com.priverex.follower.viewmodel.UserPendingActivityViewModel";
}
