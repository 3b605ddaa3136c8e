/*
 * Callable use case for the zone tab that returns getLeaderBoardList's RequestState from
 * WelcomeScreenRepository untouched.
 */
package com.velsator.welcome_screen.domain.usecases

import com.velsator.core.domain.RequestState
import com.velsator.welcome_screen.data.models.LeaderboardItem
import com.velsator.welcome_screen.domain.repo.WelcomeScreenRepository

import javax.inject.Inject

class LeaderZoneListUseCase @Inject constructor(
    private val useCaseRepository: WelcomeScreenRepository
) {
    suspend operator fun invoke(): RequestState<LeaderboardItem> {
        return useCaseRepository.getLeaderBoardList()
    }
}
