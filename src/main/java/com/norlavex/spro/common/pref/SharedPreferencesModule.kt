/*
 * Provides singleton preference access: the raw SharedPreferences and an SpManagerHelper wrapper,
 * both backed by the private file named by SpManager.SP_APP.
 */
package com.norlavex.spro.common.pref

import android.content.Context
import android.content.SharedPreferences

import com.velsator.core.shared.pref.SpManagerHelper
import com.velsator.core.shared.pref.SpManagerHelperImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharedPreferencesModule {
    @Provides
    @Singleton
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(SpManager.SP_APP, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideSpManagerHelper(
        @ApplicationContext context: Context
    ): SpManagerHelper {

        // Initialize the SP manager
        SpManager.init(context)

        // init has to run first because SpManager.sp is lateinit, and reading it before assignment
        // would throw.
        return SpManagerHelperImpl(SpManager.sp)
    }
}
