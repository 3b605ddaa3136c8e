/*
 * Tells Dagger to supply ManageOutletRepoImpl wherever ManageOutletRepo is injected.
 */
package com.velsator.manage_outlet.di

import com.velsator.manage_outlet.data.repo.ManageOutletRepoImpl
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo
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
    fun bindManageOutletRepo(repo: ManageOutletRepoImpl): ManageOutletRepo
}
