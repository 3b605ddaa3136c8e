// Stand-in for TrustedTime of play-services-time (not served by the registries): creates the anchored TrustedTimeClient.
package com.google.android.gms.time

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TrustedTime {
    @JvmStatic
    fun createClient(context: Context): Task<TrustedTimeClient> =
        Tasks.forResult(TrustedTimeClient(System.currentTimeMillis(), SystemClock.elapsedRealtime()))
}
