/*
 * Lets Hilt inject MyApplication as a singleton by casting the application context. The cast
 * throws ClassCastException if the running application class is not MyApplication.
 */
package com.priverex.follower.di

import android.content.Context
import com.priverex.follower.MyApplication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ContextModule {
    @Provides
    @Singleton
    fun provideAppLocation(@ApplicationContext appContext: Context): MyApplication =
        appContext as MyApplication
}
