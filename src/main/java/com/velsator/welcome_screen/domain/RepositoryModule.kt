/*
 * Dagger module that binds the single WelcomeScreenServiceImpl type to three repository
 * interfaces, each binding marked singleton. Use cases can then inject only the interface they
 * need.
 */
package com.velsator.welcome_screen.domain

import com.velsator.welcome_screen.domain.repo.AchievementRepository
import com.velsator.welcome_screen.domain.repo.QuestInfoRepository
import com.velsator.welcome_screen.domain.repo.WelcomeScreenRepository
import com.velsator.welcome_screen.domain.repoImpl.WelcomeScreenServiceImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * Binds only aliases the implementation, so Dagger must also be able to construct
     * WelcomeScreenServiceImpl itself.
     */
    @Binds
    @Singleton
    abstract fun bindCoWorkRepository(
        impl: WelcomeScreenServiceImpl
    ): WelcomeScreenRepository

    @Binds
    @Singleton
    abstract fun bindAchievementRepository(
        impl: WelcomeScreenServiceImpl
    ): AchievementRepository

    @Binds
    @Singleton
    abstract fun bindQuestInfoRepository(
        impl: WelcomeScreenServiceImpl
    ): QuestInfoRepository
}
