/*
 * Supplies one ProgressDialog that every injection point shares.
 */
package com.velsator.core.di

import android.content.Context
import com.velsator.core.ui.dialogs.ProgressDialog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CommonModule {

    /**
     * Built from the application context, not from an activity, so the single instance can outlive
     * any one screen.
     */
    @Provides
    @Singleton
    fun provideProgressDialog(@ApplicationContext context: Context) =
        ProgressDialog.Builder(context)
            .build()

}
