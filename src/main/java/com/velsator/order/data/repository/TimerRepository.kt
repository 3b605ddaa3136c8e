/*
 * Process-wide holder for one Long timer value, starting at 0; collectors of timerFlow see the
 * latest value passed to updateTimer.
 */
package com.velsator.order.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object TimerRepository {
    private val _timerFlow = MutableStateFlow(0L)
    val timerFlow: StateFlow<Long> = _timerFlow

    fun updateTimer(time: Long) {
        _timerFlow.value = time  // Update the timer flow
    }
}
