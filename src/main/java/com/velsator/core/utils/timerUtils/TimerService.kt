/*
 * Runs an elapsed-time counter as a foreground service. start() passes a start timestamp and an
 * outlet name in an intent. onStartCommand promotes the service to the foreground with an ongoing
 * notification, then showNotificationAndTimerView shows a floating overlay when allowed and starts
 * updateRunnable. That runnable ticks once a second on the main looper and pushes the elapsed time
 * to the overlay, to a local "TIMER_UPDATE" broadcast and to the notification under
 * NOTIFICATION_ID. stop() first delivers an ACTION_STOP_TIMER intent, which ends the loop and the
 * notification, and then stops the service, whose onDestroy removes the overlay.
 */
package com.velsator.core.utils.timerUtils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velsator.core.R
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loge

class TimerService : Service() {

    /**
     * Posting and removing updateRunnable must go through this same handler, or removeCallbacks
     * will not find the pending tick.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Epoch milliseconds from which elapsed time is counted; set once per initialization and read
     * on every tick.
     */
    private var startTime: Long = 0
    /**
     * Cached from the last overlay check; the runnable touches the overlay only while this is
     * true.
     */
    private var hasOverlayPermission = false
    /**
     * Becomes true only after a successful foreground start, and is cleared on stop and destroy so
     * a later start initializes again.
     */
    var isInitialized = false

    private var timerView: FloatingTimerView? = null

    companion object {
        private const val CHANNEL_ID = "timer_channel"
        private const val NOTIFICATION_ID = 12345

        /**
         * On Android O and later the service is started with startForegroundService, which
         * requires startForeground to be called soon after; onStartCommand does that on its first
         * pass.
         */
        fun start(context: Context, startTime: Long = System.currentTimeMillis(), outletName: String = "") {
            val serviceIntent = Intent(context, TimerService::class.java).apply {
                putExtra("start_time", startTime)
                putExtra("outlet_name", outletName)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }

        /**
         * The order matters: the action intent is delivered through onStartCommand, where the loop
         * and notification are torn down, and stopService then ends the service.
         */
        fun stop(context: Context) {
            val stopIntent = Intent(context, TimerService::class.java)
            stopIntent.action = "ACTION_STOP_TIMER"
            context.startService(stopIntent)
            context.stopService(Intent(context, TimerService::class.java))
        }
    }

    override fun onCreate() {
        super.onCreate()
        loge("TimerService Created")
    }

override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    loge("TimerService StartedCommnand called")
    // Stop branch: it runs even when the service was not initialized, and it ends by returning
    // START_NOT_STICKY so the system does not recreate the service.
    if (intent?.action == "ACTION_STOP_TIMER") {
        handler.removeCallbacks(updateRunnable)
        isInitialized = false
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        
        // Aggressive notification removal for sticky notifications
        try {
            stopForeground(STOP_FOREGROUND_REMOVE)
            
            // Create and immediately cancel a minimal notification
            val minimalNotification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_clock)
                .setContentTitle("Timer Stopped")
                .setContentText("Swipe to dismiss")
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOngoing(false)
                .setAutoCancel(true)
                .setTimeoutAfter(100) // Auto-dismiss after 100ms
                .build()
            
            // Posts a non-ongoing, auto-cancelling replacement under the same ID and then cancels
            // it, so whatever remains under this ID has a 100 ms timeout.
            notificationManager.notify(NOTIFICATION_ID, minimalNotification)
            
            notificationManager.cancel(NOTIFICATION_ID)
            
        } catch (e: Exception) {
            loge("Error in stop sequence: ${e.message}")
        }
        
        stopSelf()

        // Retry the cancel after several delays
        val handler = Handler(Looper.getMainLooper())
        // These cancels use a new local handler, not the field, so removeCallbacks(updateRunnable)
        // does not touch them; they keep firing for up to 2 seconds after stopSelf.
        listOf(50L, 100L, 200L, 500L, 1000L, 2000L).forEach { delay ->
            handler.postDelayed({
                try {
                    notificationManager.cancel(NOTIFICATION_ID)
                } catch (e: Exception) {
                    // Ignore
                }
            }, delay)
        }
        return START_NOT_STICKY
    }
    // A repeated start while running ignores the new extras, so a second start() with another
    // outlet name leaves the timer and overlay as they are.
    if (isInitialized) {
        loge("TimerService already initialized, returning")
        return START_STICKY
    }

    // A missing extra, or the null intent of a sticky restart, yields -1; any value of zero or
    // less is replaced with the current time, so a restarted service counts from the restart.
    startTime = intent?.getLongExtra("start_time", -1) ?: -1L
    val outletName = intent?.getStringExtra("outlet_name") ?: ""
    startTime = when {
        startTime > 0 -> startTime
        else -> System.currentTimeMillis()
    }
    try {
        // The first notification shows the raw millisecond value; the first tick, posted right
        // away, replaces it with HH:MM:SS.
        val initialTime = "$startTime"
        val notification = createNotification(initialTime)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, 
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        showNotificationAndTimerView(outletName)
        // Left false if startForeground or the overlay throws, so the next start attempts the
        // whole setup again.
        isInitialized = true

    } catch (e: Exception) {
        // Log the error
        loge("TimerService Exception: ${e.message}")
    }

    // START_STICKY lets the system recreate the service with a null intent, which takes the
    // fallback path above.
    return START_STICKY
}


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The channel is created on every call; creating a channel that already exists is allowed, and
     * its user-changed settings are kept.
     */
    private fun createNotification(initialTime: String): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Floating Timer",
                NotificationManager.IMPORTANCE_MIN
            ).apply {
                enableVibration(false)
                vibrationPattern = longArrayOf(0)
                setSound(null, null)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                setShowBadge(false)
            }
            manager.createNotificationChannel(channel)
        }

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Outlet Timer Running")
            .setContentText("Time: $initialTime")
            .setSmallIcon(R.drawable.ic_clock)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setVibrate(null)
            .setSound(null)
            .setDefaults(0)
            .setOngoing(true)
            .setSilent(true)
            .build()
    }

    /**
     * Notifying with the same ID replaces the existing entry, and setSilent keeps the
     * once-a-second refresh from alerting the user.
     */
    private fun updateNotification(time: String) {
        val updatedNotification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Outlet Timer Running")
            .setContentText("Time: $time")
            .setSmallIcon(R.drawable.ic_clock)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setVibrate(null)
            .setSound(null)
            .setDefaults(0)
            .setOngoing(true)
            .setSilent(true)
            .build()
        
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(NOTIFICATION_ID, updatedNotification)
    }
    private fun showNotificationAndTimerView(outletName: String) {
        // Before Android M, overlay permission is granted at install time, so it is treated as
        // present.
        hasOverlayPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this)
        } else {
            true
        }

        if (hasOverlayPermission) {
            loge("TimerService System Overlay is possible")
            // The view is reused across calls; its click handler adds FLAG_ACTIVITY_NEW_TASK
            // because the activity is started from a service context.
            if (timerView == null) {
                timerView = FloatingTimerView(this, onClick = {
                    val url = Uri.parse("spro://navigation/new_order/order_outlet_details/no_data")
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                })
            }

            timerView?.show(outletName = outletName)
        } else {
            loge("TimerService System Overlay is not possible")
            // Without permission, any overlay left from an earlier call is removed.
            timerView?.remove()
        }

        // Restart the periodic updates
        handler.removeCallbacks(updateRunnable)
        // Removing the callbacks first ensures only one tick chain runs even if this method is
        // called again.
        handler.post(updateRunnable)
    }

    /**
     * Example: 3,725,000 ms gives 3725 s, 3725/3600 = 1 h, (3725 % 3600)/60 = 2 min and 3725 % 60
     * = 5 s, so the text is "01:02:05"; hours do not wrap, so 90000 s shows "25:00:00".
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            val currentTime = System.currentTimeMillis()
            val diffMs = currentTime - startTime
            val diffSeconds = diffMs / 1000
            val hours = diffSeconds / 3600
            val minutes = (diffSeconds % 3600) / 60
            val seconds = diffSeconds % 60
            val timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            if (hasOverlayPermission) {
                timerView?.update(diffSeconds)
            }
            // Also send broadcast for other components that might need to know
            sendTimerBroadcast(diffSeconds)
            updateNotification(timeString)
            // The runnable reschedules itself; only removeCallbacks on this handler ends the
            // chain.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * The Long sent is the elapsed whole seconds, not a formatted string, placed under
     * "timer_value".
     */
    private fun sendTimerBroadcast(timeStr: Long) {
        val intent = Intent("TIMER_UPDATE")
        intent.putExtra("timer_value", timeStr)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        isInitialized = false
        // The overlay is removed only after the tick chain is cancelled, so no tick can update it
        // after removal.
        handler.removeCallbacks(updateRunnable)
        if (timerView.isNotNull()) {
            timerView?.remove()
        }
    }
}
