/*
 * ViewModel over the offline outlet data. It runs routine database maintenance and records when it
 * last ran in preferences. It checks, by comparing the current epoch milliseconds with stored
 * timestamps, whether the thana list or a single thana is stale. Thana status, outlet count and
 * integrity checks are passed on to ThanaStatusManager, and failures are mostly turned into logs
 * or default values.
 */
package com.velsator.order.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.velsator.core.roomDb.repository.OfflineOutletRepository
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.loge
import com.velsator.order.presentation.models.ThanaDownloadStatus
import com.velsator.order.presentation.models.ThanaStatusInfo
import com.velsator.order.utils.ThanaStatusManager
import java.util.concurrent.TimeUnit

class OrderViewModel(
    private val offlineOutletRepo: OfflineOutletRepository,
    private val thanaStatusManager: ThanaStatusManager
) : ViewModel() {

    // Alternative comprehensive database maintenance
    suspend fun performDatabaseMaintenance() {
        // Every exception in the steps is caught and only logged, so callers never see a failure,
        // and the maintenance timestamp is written only when all earlier steps complete.
        try {
            loge("Starting database maintenance", "OrderViewModel")

            // STEP 1: Clean up old offline data
            cleanupOldOfflineData(7)

            // STEP 2: Get database statistics
            val stats = getDatabaseStatistics()
            // For example, two thanas with counts 3000 and 12000 give a total of 15000 across 2
            // thanas.
            val total = stats.sumOf { it.count }
            loge("Database contains $total outlets across ${stats.size} thanas", "OrderViewModel")

            // STEP 3: Check for large tables that might need optimization
            stats.forEach { stat ->
                if (stat.count > 10000) {
                    // The check is strict, so a thana with exactly 10000 outlets is not reported,
                    // and this step only logs without changing any data.
                    loge("Thana ${stat.thanaId} has ${stat.count} outlets - consider cleanup", "OrderViewModel")
                }
            }

            // STEP 4: Update maintenance timestamp
            getPref().put("last_maintenance_timestamp", System.currentTimeMillis())

            loge("Database maintenance completed successfully", "OrderViewModel")

        } catch (e: Exception) {
            loge("Database maintenance failed: ${e.message}", "OrderViewModel")
        }
    }

    // Check if database maintenance is needed
    fun isDatabaseMaintenanceNeeded(): Boolean {
        // A missing timestamp defaults to 0, so the elapsed time equals the current epoch
        // milliseconds and maintenance is reported as needed on first run.
        val lastMaintenance = getPref().get("last_maintenance_timestamp", 0L)
        val maintenanceInterval = 24 * 60 * 60 * 1000L // 24 hours

        // The interval is 86,400,000 ms and the comparison is >=, so exactly 24 hours since the
        // last run already counts as due.
        return (System.currentTimeMillis() - lastMaintenance) >= maintenanceInterval
    }

    // Enhanced method to get optimized outlet count
    suspend fun getOptimizedOutletCount(thanaId: String): Int {
        return try {
            // Any repository exception yields 0, so callers cannot tell a failure apart from a
            // thana with no outlets.
            offlineOutletRepo.getOutletCountByThanaId(thanaId).toInt()
        } catch (e: Exception) {
            loge("Failed to get optimized outlet count for $thanaId: ${e.message}", "OrderViewModel")
            0
        }
    }

    fun getLastThanaDownloadTime_2(): Long {
        return getPref().get("thana_list_last_download", 0L)
    }

    fun shouldRefreshThanaList(): Boolean {
        val currentTime = System.currentTimeMillis()
        val fiveMinutes = TimeUnit.MINUTES.toMillis(5)
        // With no stored time the difference is huge, so a refresh is requested; a download 4
        // minutes ago gives false, 5 minutes gives true.
        return (currentTime - getLastThanaDownloadTime_2()) >= fiveMinutes
    }

    private fun isThanaDownloadedRecently(thanaId: String): Boolean {
        val lastDownloadTime = getLastDownloadTimeForThana(thanaId)
        val fiveMinutes = TimeUnit.MINUTES.toMillis(5)
        // A stored 0 means never downloaded, and the boundary is the reverse of the refresh check:
        // 299,999 ms ago is recent, exactly 300,000 ms is not.
        return lastDownloadTime > 0L && (System.currentTimeMillis() - lastDownloadTime) < fiveMinutes
    }

    // Thana status lookups delegated to the status manager
    suspend fun getThanaDownloadStatus(thanaId: String): ThanaDownloadStatus {
        return thanaStatusManager.getThanaDownloadStatus(thanaId)
    }

    suspend fun getThanaStatusInfo(thanaId: String): ThanaStatusInfo {
        return thanaStatusManager.getThanaStatusInfo(thanaId)
    }

    suspend fun getThanaOutletCount(thanaId: String): Int {
        return thanaStatusManager.getOutletCountForThana(thanaId)
    }

    // Validate offline data, repairing any inconsistent thana
    suspend fun validateOfflineDataIntegrity(): Boolean {
        return try {
            var dataIntegrityValid = true

            // Check each available thana
            thanaStatusManager.getAllAvailableThanaIds().forEach { thanaId ->
                if (!thanaStatusManager.validateThanaDataIntegrity(thanaId)) {
                    // The loop keeps going after a failure so every inconsistent thana gets a
                    // repair attempt, and the result stays false even if the repairs succeed.
                    dataIntegrityValid = false

                    // Attempt repair
                    thanaStatusManager.repairThanaDataInconsistency(thanaId)
                }
            }

            dataIntegrityValid
        } catch (e: Exception) {
            // An exception here returns false, possibly after some repairs have already run.
            false
        }
    }

    suspend fun getMultipleThanaStatusInfo(thanaIds: List<String>): List<ThanaStatusInfo> {
        return thanaStatusManager.getMultipleThanaStatusInfo(thanaIds)
    }
}
