package com.priverex.follower;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component for ViewModels. Its entry point exposes the factories HiltViewModelFactory uses to
 * create them.
 */
public abstract class MyApplication_HiltComponents$ViewModelC
    implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
