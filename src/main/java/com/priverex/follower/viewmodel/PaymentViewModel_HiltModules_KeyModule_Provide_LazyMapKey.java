package com.priverex.follower.viewmodel;

/**
 * Must stay identical to the Binds key, so both maps track renames together.
 */
public abstract class PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Fully qualified view model class name used as the map key.
    public static String lazyClassKeyName = "com.priverex.follower.viewmodel.PaymentViewModel";
}
