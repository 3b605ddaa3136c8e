/*
 * Callable use case that asks QuestInfoRepository for quest progress and returns its RequestState
 * unchanged.
 */
package com.velsator.welcome_screen.domain.usecases

import com.velsator.core.domain.RequestState
import com.velsator.welcome_screen.data.models.QuestProgressItem
import com.velsator.welcome_screen.domain.repo.QuestInfoRepository

import javax.inject.Inject

class QuestInfoUseCase @Inject constructor(
    private val useCaseRepository: QuestInfoRepository
) {
    suspend operator fun invoke(): RequestState<QuestProgressItem> {
        return useCaseRepository.getQuestInfo()
    }
}
