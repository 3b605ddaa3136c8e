/*
 * Holds one thana with mutable UI state (selection, download status, last download time, outlet
 * count and progress) and turns that state into display strings. updateFromStatusInfo copies only
 * the status, time and count from a ThanaStatusInfo, so callers must set the selection and
 * progress fields separately.
 */
package com.velsator.order.presentation.models

data class ThanaWithStatus(
    val thana: Thana,
    var isSelected: Boolean = false,
    var downloadStatus: ThanaDownloadStatus = ThanaDownloadStatus.NOT_DOWNLOADED,
    var lastDownloadTime: Long = 0L,
    var outletCount: Int = 0,
    var isDownloading: Boolean = false,
    var downloadProgress: Int = 0
) {
    fun updateFromStatusInfo(statusInfo: ThanaStatusInfo) {
        this.downloadStatus = statusInfo.status
        this.lastDownloadTime = statusInfo.lastDownloadTime
        this.outletCount = statusInfo.outletCount
    }
    
    fun isDownloaded(): Boolean {
        // Returns true for DOWNLOADED_RECENT, DOWNLOADED_OLD and DOWNLOAD_FAILED, because only
        // NOT_DOWNLOADED and DOWNLOADING are excluded.
        return downloadStatus != ThanaDownloadStatus.NOT_DOWNLOADED && downloadStatus != ThanaDownloadStatus.DOWNLOADING
    }
    
    fun isRecentDownload(): Boolean {
        return downloadStatus == ThanaDownloadStatus.DOWNLOADED_RECENT
    }
    
    fun getStatusText(): String {
        return when (downloadStatus) {
            ThanaDownloadStatus.NOT_DOWNLOADED -> "Not Downloaded"
            ThanaDownloadStatus.DOWNLOADING -> "Downloading"
            ThanaDownloadStatus.DOWNLOADED_RECENT -> "Downloaded (Recent)"
            ThanaDownloadStatus.DOWNLOADED_OLD -> "Downloaded (Old)"
            ThanaDownloadStatus.DOWNLOAD_FAILED -> "Download Failed"
        }
    }
    
    fun getFormattedLastDownloadTime(): String {
        // A zero or negative time means no download was recorded.
        if (lastDownloadTime <= 0) return "Never downloaded"
        
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastDownloadTime
        
        return when {
            timeDiff < 60000 -> "Just now" // Less than 1 minute
            // Integer division rounds down, so a gap of 150000 ms shows as 2 minutes ago.
            timeDiff < 3600000 -> "${timeDiff / 60000} minutes ago" // Less than 1 hour
            timeDiff < 86400000 -> "${timeDiff / 3600000} hours ago" // Less than 1 day
            else -> "${timeDiff / 86400000} days ago"
        }
    }
    
    fun getOutletCountText(): String {
        return if (outletCount > 0) {
            "$outletCount outlets"
        } else {
            "No outlets"
        }
    }
}
