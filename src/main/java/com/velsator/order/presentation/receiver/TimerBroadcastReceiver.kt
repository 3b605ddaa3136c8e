/*
 * Forwards the timer_value long extra of each broadcast to TimerRepository; a missing extra gives
 * 0, and a null intent is ignored.
 */
package com.velsator.order.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velsator.order.data.repository.TimerRepository

class TimerBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.getLongExtra("timer_value", 0L)?.let { timerValue ->
            TimerRepository.updateTimer(timerValue)
        }
    }
}
