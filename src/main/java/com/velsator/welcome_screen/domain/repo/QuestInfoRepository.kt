/*
 * Suspending source of quest progress data, returned wrapped in RequestState.
 */
package com.velsator.welcome_screen.domain.repo

import com.velsator.core.domain.RequestState
import com.velsator.welcome_screen.data.models.QuestProgressItem

interface QuestInfoRepository {
    suspend fun getQuestInfo(): RequestState<QuestProgressItem>
}
