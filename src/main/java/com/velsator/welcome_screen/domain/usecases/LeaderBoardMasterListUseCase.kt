/*
 * Callable use case that fetches the master leaderboard from WelcomeScreenRepository and returns
 * its RequestState untouched.
 */
package com.velsator.welcome_screen.domain.usecases

import com.velsator.core.domain.RequestState
import com.velsator.welcome_screen.data.models.LeaderboardItem
import com.velsator.welcome_screen.domain.repo.WelcomeScreenRepository

import javax.inject.Inject

class LeaderBoardMasterListUseCase @Inject constructor(
    private val useCaseRepository: WelcomeScreenRepository
) {
    suspend operator fun invoke(): RequestState<LeaderboardItem> {
        return useCaseRepository.getMasterLeaderBoardList()
    }
}
