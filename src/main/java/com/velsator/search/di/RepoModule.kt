/*
 * Dagger module interface that declares no bindings or provider methods.
 */
package com.velsator.search.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepoModule
