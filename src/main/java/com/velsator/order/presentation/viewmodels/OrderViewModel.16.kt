/*
 * Wraps an offline outlet repository and shared preferences for order screens. It decides whether
 * a sync is due from a stored timestamp and deletes records older than a cutoff, either for all
 * data or for one thana. It also reads per-thana statistics and takes a one-shot snapshot of
 * outlets. Every repository failure is logged and becomes a no-op or an empty list.
 */
package com.velsator.order.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.velsator.core.roomDb.entity.OfflineOutletEntity
import com.velsator.core.roomDb.entity.ThanaStatistics
import com.velsator.core.roomDb.repository.OfflineOutletRepository
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.loge
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

class OrderViewModel(
    private val offlineOutletRepo: OfflineOutletRepository,
) : ViewModel() {

    /**
     * Get the last synchronization timestamp
     */
    fun getLastSyncTimestamp(): Long = getPref().preferences.getLong("last_sync_timestamp", 0L)

    /**
     * Check if synchronization is needed based on time
     */
    fun isSynchronizationNeeded(): Boolean {
        // A missing key gives 0L, so a device that has never synced sees a huge gap and always
        // reports that a sync is needed.
        val lastSyncTime = getLastSyncTimestamp()
        val currentTime = System.currentTimeMillis()
        val minSyncInterval = TimeUnit.MINUTES.toMillis(30) // 30 minutes minimum

        // Example: last sync at 10:00 and now 10:29 gives 29 minutes and returns false, while
        // exactly 10:30 returns true because of >=. A clock set earlier than the stored time gives
        // a negative gap and false.
        return (currentTime - lastSyncTime) >= minSyncInterval
    }

    /**
     * Clean up old offline data
     */
    suspend fun cleanupOldOfflineData(retentionDays: Int = 7) {
        try {
            // With the default 7 days, the cutoff is now minus 604,800,000 ms.
            val cutoffTimestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(retentionDays.toLong())
            val deletedCount = offlineOutletRepo.deleteOldData(cutoffTimestamp)

            loge("Cleaned up $deletedCount old offline outlet records older than $retentionDays days", "OrderViewModel")

            // Reached only if the delete did not throw, so a failed cleanup leaves the previous
            // cleanup timestamp in place.
            val pref = getPref()
            pref.editor.putLong("last_cleanup_timestamp", System.currentTimeMillis())
            pref.editor.apply()
        } catch (e: Exception) {
            loge("Failed to cleanup old offline data: ${e.message}", "OrderViewModel")
        }
    }

    /**
     * Clean up old data for specific thana with custom retention
     */
    suspend fun cleanupOldThanaData(thanaId: String, retentionHours: Int = 24) {
        try {
            // Unlike the global cleanup, this one never records a cleanup timestamp.
            val cutoffTimestamp = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(retentionHours.toLong())
            val deletedCount = offlineOutletRepo.deleteOldDataByThana(thanaId, cutoffTimestamp)

            loge("Cleaned up $deletedCount old records for thana $thanaId older than $retentionHours hours", "OrderViewModel")
        } catch (e: Exception) {
            loge("Failed to cleanup old thana data for $thanaId: ${e.message}", "OrderViewModel")
        }
    }

    /**
     * Get database statistics per thana
     */
    suspend fun getDatabaseStatistics(): List<ThanaStatistics> {
        return try {
            val stats = offlineOutletRepo.getThanaStatistics()
            loge("Retrieved database statistics for ${stats.size} thanas", "OrderViewModel")
            stats
        } catch (e: Exception) {
            loge("Failed to get database statistics: ${e.message}", "OrderViewModel")
            // A failure returns the same empty list as having no thanas, so callers cannot tell
            // the two apart.
            emptyList()
        }
    }

    /**
     * Get optimized outlets by thanas with recency filter
     */
    suspend fun getOptimizedOutletsByThanas(
        thanaIds: List<String>,
        includeRecent: Boolean = true
    ): List<OfflineOutletEntity> {
        return try {
            if (includeRecent) {
                // Get only recent data (last 5 minutes)
                val recentTimestamp = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5)
                // first() takes only the current emission, so the caller gets a fixed list rather
                // than live updates.
                offlineOutletRepo.getRecentOutletsByThanaIds(thanaIds, recentTimestamp).first()
            } else {
                // Get all data for specified thanas
                offlineOutletRepo.getOutletsByThanaIds(thanaIds).first()
            }
        } catch (e: Exception) {
            loge("Failed to get optimized outlets: ${e.message}", "OrderViewModel")
            emptyList()
        }
    }

}
