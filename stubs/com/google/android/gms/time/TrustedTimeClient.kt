// Stand-in for TrustedTimeClient of play-services-time (not served by the registries): a clock that the user cannot move.
package com.google.android.gms.time

import android.os.SystemClock

/**
 * Anchored once to a wall-clock reading and then advanced only by the time elapsed since boot, so
 * changing the device clock afterwards does not change what it reports.
 */
class TrustedTimeClient internal constructor(
    private val anchorEpochMillis: Long,
    private val anchorElapsedMillis: Long
) {
    fun computeCurrentUnixEpochMillis(): Long? =
        anchorEpochMillis + (SystemClock.elapsedRealtime() - anchorElapsedMillis)
}
