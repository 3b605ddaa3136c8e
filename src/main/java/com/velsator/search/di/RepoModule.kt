/*
 * Dagger module interface that declares no bindings or provider methods.
 */
package com.velsator.search.di

import dagger.Module

@Module
interface RepoModule
