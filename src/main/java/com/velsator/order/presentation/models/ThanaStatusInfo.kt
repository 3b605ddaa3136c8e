/*
 * Holds one thana's download status and time, and derives status flags and a relative-age label
 * from them.
 */
package com.velsator.order.presentation.models

data class ThanaStatusInfo(
    val thanaId: String,
    val status: ThanaDownloadStatus,
    val lastDownloadTime: Long,
    val outletCount: Int
) {
    /**
     * True for every status except NOT_DOWNLOADED, so DOWNLOADING and DOWNLOAD_FAILED also count
     * as downloaded.
     */
    val isDownloaded: Boolean
        get() = status != ThanaDownloadStatus.NOT_DOWNLOADED

    val isRecentDownload: Boolean
        get() = status == ThanaDownloadStatus.DOWNLOADED_RECENT

    val formattedLastDownloadTime: String
        get() {
            return if (lastDownloadTime > 0) {
                val timeDiff = System.currentTimeMillis() - lastDownloadTime
                when {
                    timeDiff < 60000 -> "Just now"
                    // Integer division truncates, so a gap of 150000 ms gives "2 minutes ago". A
                    // lastDownloadTime of 0 or less skips all this and yields "Never downloaded".
                    timeDiff < 3600000 -> "${timeDiff / 60000} minutes ago"
                    timeDiff < 86400000 -> "${timeDiff / 3600000} hours ago"
                    else -> "${timeDiff / 86400000} days ago"
                }
            } else "Never downloaded"
        }
}
