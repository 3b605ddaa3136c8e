/*
 * Tells Dagger to supply CoWorkServiceImpl wherever a CoWorkRepository is injected, sharing one
 * instance within the singleton scope.
 */
package com.ralrorex.di.module

import com.ralrorex.di.repositories.CoWorkRepository
import com.ralrorex.di.repositoryImpl.CoWorkServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Singleton
    @Binds
    abstract fun bindCoWorkRepository(coWorkServiceImpl: CoWorkServiceImpl): CoWorkRepository

}
