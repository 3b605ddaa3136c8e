/*
 * Binds UserRepository to UserRepositoryImpl, so Dagger injects the implementation wherever the
 * interface is requested and constructs it itself.
 */
package com.velsator.visitor_request.di

import com.velsator.visitor_request.data.repository.UserRepository
import com.velsator.visitor_request.data.repository.UserRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UserRepositoryModule {

    @Binds
    abstract fun bindUserRepository(
        userRepositoryImpl: UserRepositoryImpl
    ): UserRepository
}
