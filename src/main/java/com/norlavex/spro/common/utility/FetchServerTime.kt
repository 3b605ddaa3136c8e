/*
 * The app's entry to the server clock: fetches the time through core's FetchServerTime and keeps
 * it as the user's last server time, which the attendance and order time checks compare with.
 */
package com.norlavex.spro.common.utility

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FetchServerTime {

    /** Fetches in the background and then runs onEnd on the main thread, whether or not it got a time. */
    fun fetch(context: Context, onEnd: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            fetchAsync(context)
            onEnd()
        }
    }

    /** The server time as "yyyy-MM-dd HH:mm:ss", or null when it could not be fetched. */
    suspend fun fetchAsync(context: Context?): String? {
        if (context == null) return null
        val time = com.velsator.core.utils.FetchServerTime.fetchServerTime(context) ?: return null
        User(context).setLastServerTime(time)
        return time
    }
}
