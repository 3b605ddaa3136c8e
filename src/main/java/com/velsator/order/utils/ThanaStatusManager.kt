/*
 * Tracks each thana's offline outlet data by pairing a row count from the outlet repository with a
 * last-download timestamp held in preferences under a key built from the thana id. Status methods
 * combine the two: no rows means not downloaded, otherwise the timestamp is checked against a
 * 24-hour window to choose recent or old. The integrity check requires rows and a positive
 * timestamp to agree. The repair path either stamps the current time or deletes the rows and
 * zeroes the timestamp. Repository failures are swallowed and read as zero rows, an empty id list
 * or false.
 */
package com.velsator.order.utils

import com.velsator.core.roomDb.repository.OfflineOutletRepository
import com.velsator.core.utils.datastore.pref
import com.velsator.order.presentation.models.ThanaDownloadStatus
import com.velsator.order.presentation.models.ThanaStatusInfo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Utility class to manage thana download status and determine UI states
 */
@Singleton
class ThanaStatusManager @Inject constructor(
    private val offlineOutletRepository: OfflineOutletRepository
) {
    
    companion object {
        /**
         * The timestamp key is prefix + id + suffix, so id "12" gives "thana_12_last_download".
         * Three methods rebuild this key separately, so they must build it the same way.
         */
        private const val THANA_DOWNLOAD_TIME_PREFIX = "thana_"
        private const val THANA_DOWNLOAD_TIME_SUFFIX = "_last_download"
        /**
         * This is 1440 minutes, converted to milliseconds in isThanaDownloadedRecently.
         */
        private const val RECENT_DOWNLOAD_THRESHOLD_MINUTES = 24 * 60L // 24 hours
    }
    
    /**
     * Determine the download status for a specific thana
     */
    suspend fun getThanaDownloadStatus(thanaId: String): ThanaDownloadStatus {
        val dataCount = getOutletCountForThana(thanaId)
        val lastDownloadTime = getLastDownloadTimeForThana(thanaId)
        
        return when {
            // The row count is checked first, so a thana with a fresh timestamp but no rows still
            // reads as not downloaded.
            dataCount == 0 -> ThanaDownloadStatus.NOT_DOWNLOADED
            // Rows with a missing timestamp (0) fail the recency check and fall through to
            // DOWNLOADED_OLD.
            isThanaDownloadedRecently(lastDownloadTime) -> ThanaDownloadStatus.DOWNLOADED_RECENT
            else -> ThanaDownloadStatus.DOWNLOADED_OLD
        }
    }
    
    /**
     * Get comprehensive status information for a thana
     */
    suspend fun getThanaStatusInfo(thanaId: String): ThanaStatusInfo {
        // Count and timestamp are queried again below rather than reused, so status and dataCount
        // can disagree if rows change between the calls.
        val status = getThanaDownloadStatus(thanaId)
        val lastDownloadTime = getLastDownloadTimeForThana(thanaId)
        val dataCount = getOutletCountForThana(thanaId)
        
        return ThanaStatusInfo(
            thanaId = thanaId,
            status = status,
            lastDownloadTime = lastDownloadTime,
            outletCount = dataCount
        )
    }
    
    /**
     * Update the last download time for a specific thana
     */
    fun updateThanaDownloadTime(thanaId: String, timestamp: Long = System.currentTimeMillis()) {
        val key = "$THANA_DOWNLOAD_TIME_PREFIX$thanaId$THANA_DOWNLOAD_TIME_SUFFIX"
        pref.editor.putLong(key, timestamp)
        pref.editor.apply()
    }
    
    /**
     * Get the last download time for a specific thana
     */
    fun getLastDownloadTimeForThana(thanaId: String): Long {
        val key = "$THANA_DOWNLOAD_TIME_PREFIX$thanaId$THANA_DOWNLOAD_TIME_SUFFIX"
        // A result of 0 means the time was never recorded or was cleared by clearThanaData.
        return pref.preferences.getLong(key, 0L)
    }
    
    /**
     * Check if data is available for a specific thana
     */
    suspend fun isThanaDataAvailable(thanaId: String): Boolean {
        return getOutletCountForThana(thanaId) > 0
    }
    
    /**
     * Get outlet count for a specific thana
     */
    suspend fun getOutletCountForThana(thanaId: String): Int {
        return try {
            // Only the first emission of the flow is taken, so the count is a one-time snapshot
            // and not a live value.
            offlineOutletRepository.getOutletsByThanaId(thanaId).first().size
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failing query counts as zero rows, which callers treat as not downloaded.
            0
        }
    }
    
    /**
     * Clear thana data for a specific thana
     */
    suspend fun clearThanaData(thanaId: String) {
        try {
            // Clear the data from the database
            offlineOutletRepository.deleteByThanaId(thanaId)
            
            // Then reset the download time
            val key = "$THANA_DOWNLOAD_TIME_PREFIX$thanaId$THANA_DOWNLOAD_TIME_SUFFIX"
            // The key is zeroed rather than removed; because the read default is also 0, both
            // cases read back the same.
            pref.editor.putLong(key, 0L)
            pref.editor.apply()
        } catch (e: Exception) {
            // The delete runs before the reset, so if the delete throws, the timestamp is left
            // unchanged.
            e.printStackTrace()
        }
    }
    
    /**
     * Get multiple thana status information
     */
    suspend fun getMultipleThanaStatusInfo(thanaIds: List<String>): List<ThanaStatusInfo> {
        return thanaIds.map { thanaId ->
            getThanaStatusInfo(thanaId)
        }
    }
    
    /**
     * Check if a thana was downloaded recently (within threshold)
     */
    private fun isThanaDownloadedRecently(lastDownloadTime: Long): Boolean {
        // Zero or negative means no download was recorded.
        if (lastDownloadTime <= 0) return false
        
        val currentTime = System.currentTimeMillis()
        val timeSinceDownload = currentTime - lastDownloadTime
        val thresholdMs = TimeUnit.MINUTES.toMillis(RECENT_DOWNLOAD_THRESHOLD_MINUTES)
        
        // For a download at time T, a check at T+23h gives 82,800,000 < 86,400,000, so it is
        // recent; at exactly T+24h it is not. A timestamp in the future gives a negative
        // difference and counts as recent.
        return timeSinceDownload < thresholdMs
    }
    
    /**
     * Get all available thana IDs that might have downloaded data
     */
    suspend fun getAllAvailableThanaIds(): List<String> {
        return try {
            offlineOutletRepository.getAllThanaIds()
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Validate thana data integrity
     */
    suspend fun validateThanaDataIntegrity(thanaId: String): Boolean {
        return try {
            val outlets = offlineOutletRepository.getOutletsByThanaId(thanaId).first()
            val lastDownloadTime = getLastDownloadTimeForThana(thanaId)
            
            // Data is valid if we have outlets and a download time, or no outlets and no download time
            (outlets.isNotEmpty()) == (lastDownloadTime > 0L)
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Repair thana data inconsistencies
     */
    suspend fun repairThanaDataInconsistency(thanaId: String) {
        try {
            val outlets = offlineOutletRepository.getOutletsByThanaId(thanaId).first()
            val lastDownloadTime = getLastDownloadTimeForThana(thanaId)
            
            when {
                // If we have data but no download time, set current time (assume it was downloaded now)
                outlets.isNotEmpty() && lastDownloadTime <= 0L -> {
                    // With no argument, the default parameter stamps the current system time.
                    updateThanaDownloadTime(thanaId)
                }
                // If we have download time but no data, clear the thana data and its download time
                outlets.isEmpty() && lastDownloadTime > 0L -> {
                    // This also runs the repository delete even though no rows were found, then
                    // zeroes the timestamp.
                    clearThanaData(thanaId)
                }
                // Otherwise, data is already consistent
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Check if any thana has downloaded data
     */
    suspend fun hasAnyDownloadedThana(): Boolean {
        return try {
            val allThanaIds = getAllAvailableThanaIds()
            // Each id triggers its own count query; `any` stops at the first thana that has rows.
            allThanaIds.any { thanaId -> 
                getOutletCountForThana(thanaId) > 0 
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * Get list of all thana IDs that have downloaded data
     */
    suspend fun getAllDownloadedThanaIds(): List<String> {
        return try {
            val allThanaIds = getAllAvailableThanaIds()
            // The filter runs one count query per id, so the cost grows with the number of thanas.
            allThanaIds.filter { thanaId ->
                getOutletCountForThana(thanaId) > 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
