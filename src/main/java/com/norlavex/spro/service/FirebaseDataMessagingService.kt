/*
 * Receives push messages, stores each one as a notice in the local database, and shows it as a
 * system notification that opens the main menu screen. The notification channel is registered in
 * onCreate so it exists before any message arrives, and the builder uses the same channel id
 * string. Message fields are taken first from the data payload and fall back to the notification
 * payload. When coordinates or a mobile number are absent from the data, they are parsed out of
 * the body text and attached as intent extras. Refreshed push tokens are saved to shared
 * preferences.
 */
package com.norlavex.spro.service

import android.app.NotificationManager
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.noticeBoard.model.NoticeItem
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseDataMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * Name of the shared preferences file where onNewToken saves the token under the key
         * nameToken.
         */
        const val MY_PREFS_TOKEN: String = "MyPrefsFile"
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26. Below that, NotificationCompat ignores the channel id,
        // and the priority, sound and vibration set on the builder apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "com.norlavex.spro.notifications"
            val channelName = "SPRO Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(channelId, channelName, importance).apply {
                enableLights(true)
                enableVibration(true)
                lightColor = Color.TRANSPARENT
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            }

            // Register the channel with the system
            val notificationManager = getSystemService(NotificationManager::class.java)
            // Registering a channel id that already exists keeps the user's existing settings for
            // it, so calling this on every service creation does not reset them.
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val sp1 = getSharedPreferences(MY_PREFS_TOKEN, MODE_PRIVATE)
        val editor = sp1.edit()
        editor.putString("nameToken", token)
        editor.apply()
        Log.d(
            "TAG",
            "onNewToken: " + token
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        var title = data["title"]
        var body = data["body"]
        var image = data["image_url"]
        val lat = data["lat"]
        val lon = data["lon"]
        val mobile = data["mobile"]
        Log.e("onMessageReceived", "title:data: " + title)
        Log.e("onMessageReceived", "body:data: " + body)
        val notification = remoteMessage.notification
        if (notification != null) {
            // Data values take precedence. The defaults are used only when a notification payload
            // exists but lacks the field, so a data-only message without a title or body leaves
            // them null.
            if (title == null)
                title = notification.title ?: "Default Title"
            if (body == null)
                body = notification.body ?: "Default Body"
            if (image == null && notification.imageUrl != null) {
                image = notification.imageUrl.toString()
            }

        }
        val item = NoticeItem()
        item.createdAt = Utils.getCurrentDateTime()
        item.noticeTitle = title
        item.noticeBody = body
        // The image is stored only when it is non-empty, so an empty image_url leaves the item's
        // image unset.
        if (!image.isNullOrEmpty()) {
            item.image = image

        }
        // The insert runs on an IO coroutine so the database write does not block, and the
        // notification below does not wait for it to finish.
        CoroutineScope(Dispatchers.IO).launch {
            CommonDao(applicationContext).addNotification(item)
        }
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r: Ringtone = RingtoneManager.getRingtone(applicationContext, defaultSoundUri)
        // The ringtone plays in addition to the sound set on the builder.
        r.play()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            r.isLooping = false
        }
        val vibrator: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        val pattern = longArrayOf(100, 300, 300, 300)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Waveform timings alternate off and on, starting with a delay: wait 450 ms, vibrate
            // 2000 ms, pause 500 ms. A repeat index of -1 plays it once. Below API 26, the pattern
            // 100, 300, 300, 300 is used instead.
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        450, 2000, 500
                    ), -1
                ), audioAttributes
            )
        } else {
            vibrator.vibrate(pattern, -1)
        }

        val notificationBuilder = NotificationCompat.Builder(this, "com.norlavex.spro.notifications")
            .setSmallIcon(R.drawable.ic_spro)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSound(defaultSoundUri)
            .setVibrate(pattern)
            .setLights(Color.BLUE, 300, 1000)

        val intent = Intent(this, MainMenuActivity::class.java).apply {
            putExtra("title", title)
            putExtra("body", body)
        }

        // The body is parsed only when the data payload has no lat. The text must contain
        // something after the marker, and the split must yield exactly two comma-separated pieces.
        // A piece that is not a number throws NumberFormatException, which is logged so the
        // notification is still shown.
        if (lat == null && body != null && body.contains("Location:")) {
            val parts = body.split("Location:".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (parts.size > 1) {
                val coordinates = parts[1].split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (coordinates.size == 2) {
                    try {
                        val extractedLat = coordinates.getOrNull(0)?.trim()
                        val extractedLon = coordinates.getOrNull(1)?.trim()
                        Log.e("onMessageReceived", "body.contains: lat: $extractedLat")
                        Log.e("onMessageReceived", "body.contains: lon: $extractedLon")
                        intent.putExtra("lat", extractedLat?.toDouble())
                        intent.putExtra("lon", extractedLon?.toDouble())
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        Log.e("onMessageReceived", "body.contains: " + e.localizedMessage)
                    }
                }
            }
        } else if (lat != null && lon != null) {
            intent.putExtra("lat", lat.toDouble())
            intent.putExtra("lon", lon.toDouble())
        }

        // A mobile value in the data payload wins over the body text, which is parsed only when it
        // contains the marker.
        if (mobile == null && body != null && body.contains("Mobile No:")) {
            val mobileNo = extractMobileNumber(body)
            Log.e("onMessageReceived", "body.contains: mobileNo: $mobileNo")
            intent.putExtra("mobile", mobileNo)
        } else if (mobile != null) {
            intent.putExtra("mobile", mobile)
        }
        // FLAG_IMMUTABLE is included from API 23. FLAG_UPDATE_CURRENT replaces the extras of a
        // matching pending intent, and the request code from getRandomId keeps separate
        // notifications from sharing one.
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        val resultPendingIntent =
            PendingIntent.getActivity(this, getRandomId(), intent, pendingIntentFlag)
        notificationBuilder.setContentIntent(resultPendingIntent)


        // Show notification
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // A fresh id for each message means every notification is shown separately instead of
        // replacing the previous one.
        val intRandomId = getRandomId()
        notificationManager.notify(intRandomId, notificationBuilder.build())
    }

    /**
     * Takes the text after the first "Mobile No:" up to the next newline, trimmed. For example,
     * "Order 5\nMobile No: 12345\nThanks" splits into "Order 5\n" and " 12345\nThanks". The first
     * line of the second part is " 12345", which gives "12345". If nothing follows the marker, the
     * trailing empty piece is dropped, only one part remains, and an empty string is returned.
     */
    private fun extractMobileNumber(body: String?): String {
        body?.let {
            it.split("Mobile No:".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()
                .let { parts ->
                    if (parts.size > 1) {
                        parts[1].split("\\n".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }
                            .toTypedArray()[0]
                            .let { mobileNo ->
                                return mobileNo.trim()
                            }
                    }
                }
        }
        return ""
    }


    private fun getRandomId(): Int {
        // Random(100) is seeded, so nextInt adds the same offset on every call. The varying part
        // is the low 32 bits of System.nanoTime() that toInt keeps, and an overflowing sum simply
        // wraps.
        return System.nanoTime().toInt() + Random(100).nextInt()
    }


}
