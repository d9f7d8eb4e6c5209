package com.priverex.follower.viewmodel;

public abstract class RefreshSuccessViewModel_HiltModules$KeyModule {
    /**
     * Always returns true, so this map entry only marks the view model.
     */
    public static boolean provide() {
        return true;
    }
}
