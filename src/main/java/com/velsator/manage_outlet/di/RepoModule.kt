/*
 * Tells Dagger to supply ManageOutletRepoImpl wherever ManageOutletRepo is injected.
 */
package com.velsator.manage_outlet.di

import com.velsator.manage_outlet.data.repo.ManageOutletRepoImpl
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface RepoModule {

    @Binds
    @Singleton
    fun bindManageOutletRepo(repo: ManageOutletRepoImpl): ManageOutletRepo
}
