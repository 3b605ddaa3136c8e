/*
 * Binds DashboardRepoImpl as the one app-wide DashboardRepo instance that Dagger injects.
 */
package com.velsator.dashboard.di

import com.velsator.dashboard.data.repo.DashboardRepoImpl
import com.velsator.dashboard.domain.repo.DashboardRepo
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface RepoModule {

    @Singleton @Binds fun bindDashboardRepo(impl: DashboardRepoImpl): DashboardRepo
}
