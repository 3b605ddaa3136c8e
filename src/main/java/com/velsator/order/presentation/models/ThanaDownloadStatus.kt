/*
 * Download states for a thana, from which ThanaStatusInfo derives its flags.
 */
package com.velsator.order.presentation.models

enum class ThanaDownloadStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED_RECENT,
    DOWNLOADED_OLD,
    DOWNLOAD_FAILED
}
