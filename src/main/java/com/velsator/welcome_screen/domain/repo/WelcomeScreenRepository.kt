/*
 * Suspending source for three leaderboards, all returned as LeaderboardItem in RequestState. The
 * plain list is the one LeaderZoneListUseCase reads.
 */
package com.velsator.welcome_screen.domain.repo

import com.velsator.core.domain.RequestState
import com.velsator.welcome_screen.data.models.LeaderboardItem

interface WelcomeScreenRepository {
    suspend fun getLeaderBoardList(): RequestState<LeaderboardItem>
    suspend fun getMasterLeaderBoardList(): RequestState<LeaderboardItem>
    suspend fun getNationalLeaderBoardList(): RequestState<LeaderboardItem>
}
