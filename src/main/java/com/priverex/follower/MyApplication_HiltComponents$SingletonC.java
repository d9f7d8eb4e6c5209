package com.priverex.follower;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component: it injects MyApplication and builds the activity-retained component beneath it.
 */
public abstract class MyApplication_HiltComponents$SingletonC
    implements MyApplication_GeneratedInjector,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {}
