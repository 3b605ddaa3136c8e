/*
 * Keeps a stopwatch whose elapsed milliseconds are measured against SystemClock.elapsedRealtime
 * and published as HH:MM:SS text through currentTime. startTimer sets startTime and launches
 * runTimer. runTimer is a coroutine loop that recomputes elapsedTime and the text once a second
 * while isTimerRunning holds. pauseTimer clears that flag, which ends the loop on its next pass.
 * startTime, elapsedTime and the running flag are written to the stopwatch_prefs SharedPreferences
 * on pause and when the ViewModel is cleared. They are read back in init, so a new instance picks
 * up the saved time.
 */
package com.velsator.core.utils.stopWatch

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.utils.loge
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StopwatchViewModel @Inject constructor(@ApplicationContext private val context: Context) :
    ViewModel() {
    private var startTime: Long = 0L
    private var elapsedTime: Long = 0L
    private var isTimerRunning: Boolean = false
    private val _currentTime = MutableLiveData<String>()
    val currentTime: LiveData<String> get() = _currentTime
    var timerRunning: Boolean = false
    private var isPaused:Boolean = false
    /**
     * Declared before the init block because property initializers and init run in declaration
     * order, and restoreTimerState reads this preference file.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("stopwatch_prefs", Context.MODE_PRIVATE)

    init {
        restoreTimerState()  // Restore timer state when ViewModel is initialized
    }

    fun startTimer() {
        if (!isTimerRunning && !isPaused) {
            isTimerRunning = true
            startTime = SystemClock.elapsedRealtime()
            runTimer()
        } else {
            isTimerRunning = true
            isPaused = false
            // Backdating startTime by the stored elapsedTime makes the count continue: with 5000
            // ms elapsed, the first tick shows 00:00:05 rather than restarting at zero.
            startTime = SystemClock.elapsedRealtime() - elapsedTime
            runTimer()
        }
    }

    fun resumeTimer() {
        if (isTimerRunning) {
            runTimer()
        } else {
            restoreTimerState()
        }
    }

    private fun runTimer() {
        viewModelScope.launch {
            // The flag is checked once per pass, so after pauseTimer the loop exits when its
            // current one-second delay ends; viewModelScope cancels it when the ViewModel is
            // cleared.
            while (isTimerRunning) {
                val currentTime = SystemClock.elapsedRealtime()
                elapsedTime = currentTime - startTime
                updateTimeText()
                delay(1000)  // Update every second
            }
        }
    }

    fun pauseTimer() {
        if (isTimerRunning) {
            elapsedTime = SystemClock.elapsedRealtime() - startTime
        }
        isTimerRunning = false
        isPaused = true
        saveTimerState()  // Save state when paused
    }

    fun resetTimer() {
        // pauseTimer saves state before elapsedTime is zeroed, so the zeroed value is saved
        // again afterwards.
        pauseTimer()
        elapsedTime = 0L
        saveTimerState()
        updateTimeText()
    }

    private fun updateTimeText() {
        val hours = TimeUnit.MILLISECONDS.toHours(elapsedTime)
        // The modulo keeps only the part past whole hours: 3,725,000 ms gives 1 hour, 62 % 60 = 2
        // minutes and 3725 % 60 = 5 seconds, shown as 01:02:05.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTime) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTime) % 60
        loge(this, "Stopwatch hour = $hours, minutes = $minutes, seconds = $seconds")
        _currentTime.value = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    // Save the timer's state
    fun saveTimerState() {
        val editor = sharedPreferences.edit()
        editor.putLong("start_time", startTime)
        editor.putLong("elapsed_time", elapsedTime)
        editor.putBoolean("is_running", isTimerRunning)
        editor.apply()
    }

    // Restore the timer state when the ViewModel is initialized
    private fun restoreTimerState() {
        elapsedTime = sharedPreferences.getLong("elapsed_time", 0L)
        isTimerRunning = sharedPreferences.getBoolean("is_running", false)
        val savedStartTime = sharedPreferences.getLong("start_time", 0L)

        if (isTimerRunning) {
            val currentTime = SystemClock.elapsedRealtime()
            val elapsed = if (savedStartTime <= currentTime) currentTime - savedStartTime else elapsedTime
            startTime = SystemClock.elapsedRealtime() - elapsed  // Resume from where it left off
            runTimer()
        } else {
            isPaused = true
            updateTimeText()  // Just show the saved time if paused
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Save the state when the ViewModel is cleared to avoid losing time
        saveTimerState()
    }
}
