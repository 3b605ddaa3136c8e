/*
 * Tells Dagger to supply the single ManageDealerRepoImpl wherever ManageDealerRepo is injected
 * within the singleton component.
 */
package com.velsator.manage_dealer.di

import com.velsator.manage_dealer.data.repo.ManageDealerRepoImpl
import com.velsator.manage_dealer.domain.repo.ManageDealerRepo
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface RepoModule {

    @Binds
    @Singleton
    fun bindManageOutletRepo(repo: ManageDealerRepoImpl): ManageDealerRepo
}
