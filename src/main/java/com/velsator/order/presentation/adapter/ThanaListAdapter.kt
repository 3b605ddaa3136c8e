/*
 * Shows one row per thana with its download state and turns progress and completion events into
 * list updates. Each public update method copies the list last submitted, finds the row by thana
 * id, swaps in an edited copy of the item and submits the new list; once the diff is applied it also
 * notifies that row with payload names such as "status" or "progress". The diff callback builds
 * the same kind of name list from changed fields, and the view holder redraws only the views each
 * name covers. A per-thana timestamp map, shared by the download and refresh progress methods and
 * cleared on completion, limits how often progress redraws the row.
 */
package com.velsator.order.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.velsator.order.R
import com.velsator.order.presentation.models.ThanaDownloadStatus
import com.velsator.order.presentation.models.ThanaWithStatus

/**
 * The two callbacks are invoked from the row buttons with the item as it was when the row was last
 * fully bound; the adapter does not start any download itself.
 */
class ThanaListAdapter(
    private val onDownloadClick: (ThanaWithStatus) -> Unit,
    private val onRefreshClick: (ThanaWithStatus) -> Unit
) : ListAdapter<ThanaWithStatus, ThanaListAdapter.ThanaViewHolder>(ThanaDiffCallback()) {

    // Throttle rapid progress updates per thana
    private val lastUpdateTimes = mutableMapOf<String, Long>()
    /**
     * Minimum gap in milliseconds between two progress redraws of the same thana, so at most about
     * ten per second.
     */
    private val updateThrottleMs = 100L
    /**
     * The list last submitted, which each update builds on; currentList keeps the previous list
     * until the background diff commits, so a second update built from it would drop the first.
     */
    private var latestList: List<ThanaWithStatus> = emptyList()

    override fun submitList(list: List<ThanaWithStatus>?) = submitList(list, null)

    override fun submitList(list: List<ThanaWithStatus>?, commitCallback: Runnable?) {
        latestList = list ?: emptyList()
        super.submitList(list, commitCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThanaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_thana_status, parent, false)
        return ThanaViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThanaViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * With no payloads this falls through to the two-argument overload and a full bind; otherwise
     * only the first payload is read.
     */
    override fun onBindViewHolder(holder: ThanaViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            // Because of type erasure this cast only confirms the payload is a List; anything else
            // yields null and a full bind.
            val changes = payloads.firstOrNull() as? List<String>
            if (changes != null) {
                holder.bindPartial(item, changes)
            } else {
                holder.bind(item)
            }
        }
    }

    /**
     * Submitted lists are diffed in the background, so currentList reflects the new list only
     * after the diff commits.
     */
    fun updateThanaList(newList: List<ThanaWithStatus>) {
        submitList(newList)
    }

    fun getCurrentThanaList(): List<ThanaWithStatus> {
        return currentList
    }

    /**
     * Progress is kept only while the new status is DOWNLOADING and reset to 0 otherwise, so a row
     * leaving the download state never shows a stale percentage.
     */
    fun updateThanaStatus(thanaId: String, status: ThanaDownloadStatus) {
        // A copy is needed because ListAdapter ignores a resubmitted list that is the same
        // instance as its current one.
        val currentList = latestList.toMutableList()
        // An unknown id gives -1 and the call does nothing.
        val index = currentList.indexOfFirst { it.thana.id == thanaId }
        if (index != -1) {
            val currentItem = currentList[index]
            currentList[index] = currentItem.copy(
                downloadStatus = status,
                isDownloading = status == ThanaDownloadStatus.DOWNLOADING,
                downloadProgress = if (status == ThanaDownloadStatus.DOWNLOADING) currentItem.downloadProgress else 0
            )
            // The index was found in a copy with the same order, so it still names the same row
            // when the commit callback runs.
            submitList(currentList) {
                // This explicit payload arrives alongside any payload the diff itself produced;
                // the row only reads whichever comes first.
                notifyItemChanged(index, listOf("status"))
            }
        }
    }

    /**
     * Applies a full status snapshot, for example one read from storage, rather than a live
     * progress event.
     */
    fun updateCompleteThanaStatus(
        thanaId: String,
        status: ThanaDownloadStatus,
        lastDownloadTime: Long,
        outletCount: Int
    ) {
        val currentList = latestList.toMutableList()
        val index = currentList.indexOfFirst { it.thana.id == thanaId }
        if (index != -1) {
            val currentItem = currentList[index]
            // Only these three statuses count as finished. NOT_DOWNLOADED and DOWNLOADING keep the
            // item's current isDownloading flag.
            val isFinished = status == ThanaDownloadStatus.DOWNLOADED_RECENT || 
                            status == ThanaDownloadStatus.DOWNLOADED_OLD ||
                            status == ThanaDownloadStatus.DOWNLOAD_FAILED
            
            currentList[index] = currentItem.copy(
                downloadStatus = status,
                lastDownloadTime = lastDownloadTime,
                outletCount = outletCount,
                isDownloading = if (isFinished) false else currentItem.isDownloading,
                downloadProgress = if (status == ThanaDownloadStatus.DOWNLOADED_RECENT) 100 else currentItem.downloadProgress
            )
            submitList(currentList) {
                notifyItemChanged(index, listOf("status", "downloading", "timestamp", "count"))
            }
        }
    }

    /**
     * Example: a redraw at 1000 ms followed by a call for 40% at 1050 ms is dropped because only
     * 50 ms passed; a call at 1100 ms passes. Zero and 100 always pass, so the start and end of a
     * job are never dropped.
     */
    fun showDownloadProgress(thanaId: String, percentage: Int) {
        val currentTime = System.currentTimeMillis()
        val lastUpdate = lastUpdateTimes[thanaId] ?: 0L
        
        if (percentage == 0 || percentage == 100 || currentTime - lastUpdate >= updateThrottleMs) {
            val currentList = latestList.toMutableList()
            val index = currentList.indexOfFirst { it.thana.id == thanaId }
            if (index != -1) {
                val currentItem = currentList[index]
                
                // Drops a repeat of the percentage already shown on a running row, before the
                // timestamp is updated, so duplicates do not reset the throttle window.
                if (currentItem.downloadProgress == percentage && currentItem.isDownloading) {
                    return
                }
                
                // A row that was NOT_DOWNLOADED is moved to DOWNLOADING by its first progress
                // event; any other status, such as DOWNLOADED_OLD during a refresh, is kept.
                currentList[index] = currentItem.copy(
                    downloadStatus = if (currentItem.downloadStatus == ThanaDownloadStatus.NOT_DOWNLOADED) 
                        ThanaDownloadStatus.DOWNLOADING 
                    else currentItem.downloadStatus,
                    isDownloading = true, 
                    downloadProgress = percentage
                )
                
                lastUpdateTimes[thanaId] = currentTime
                
                submitList(currentList) {
                    notifyItemChanged(index, listOf("progress"))
                }
            }
        }
    }

    /**
     * Same throttle and duplicate check as showDownloadProgress, but the status is always left as
     * it is, so a refreshed row keeps its downloaded status while the bar fills.
     */
    fun showRefreshProgress(thanaId: String, percentage: Int) {
        val currentTime = System.currentTimeMillis()
        val lastUpdate = lastUpdateTimes[thanaId] ?: 0L
        
        if (percentage == 0 || percentage == 100 || currentTime - lastUpdate >= updateThrottleMs) {
            val currentList = latestList.toMutableList()
            val index = currentList.indexOfFirst { it.thana.id == thanaId }
            if (index != -1) {
                val currentItem = currentList[index]
                
                if (currentItem.downloadProgress == percentage && currentItem.isDownloading) {
                    return
                }

                currentList[index] = currentItem.copy(
                    downloadStatus = currentItem.downloadStatus, 
                    isDownloading = true, 
                    downloadProgress = percentage
                )

                lastUpdateTimes[thanaId] = currentTime

                submitList(currentList) {
                    notifyItemChanged(index, listOf("progress"))
                }
            }
        }
    }

    /**
     * Resets progress to 0 and sets DOWNLOADING; the row then shows the progress bar with the
     * "Processing..." text, because none of the zero-progress cases matches DOWNLOADING.
     */
    fun startDownload(thanaId: String) {
        updateDownloadState(thanaId, true, 0, ThanaDownloadStatus.DOWNLOADING)
    }

    /**
     * Keeps the row's current status so a DOWNLOADED row at 0% shows "Refreshing..."; the lookup
     * here only reads that status, and updateDownloadState searches again.
     */
    fun startRefresh(thanaId: String) {
        val currentList = latestList.toMutableList()
        val index = currentList.indexOfFirst { it.thana.id == thanaId }
        if (index != -1) {
            val currentItem = currentList[index]
            updateDownloadState(thanaId, true, 0, currentItem.downloadStatus)
        }
    }

    /**
     * Shared by startDownload and startRefresh. It sends only the "downloading" name, which
     * redraws the buttons and the progress block.
     */
    private fun updateDownloadState(thanaId: String, isDownloading: Boolean, progress: Int, status: ThanaDownloadStatus) {
        val currentList = latestList.toMutableList()
        val index = currentList.indexOfFirst { it.thana.id == thanaId }
        if (index != -1) {
            val currentItem = currentList[index]
            currentList[index] = currentItem.copy(
                downloadStatus = status,
                isDownloading = isDownloading,
                downloadProgress = progress
            )
            submitList(currentList) {
                notifyItemChanged(index, listOf("downloading"))
            }
        }
    }

    /**
     * Ends a download or refresh in either direction. Success stores the current time, the given
     * outlet count and 100%. Failure keeps the old time and count and resets progress to 0, so the
     * row shows Retry with the bar hidden.
     */
    fun completeDownload(thanaId: String, success: Boolean, outletCount: Int = 0) {
        // Removed before the lookup, so the throttle entry is cleared even when the id is not in
        // the list.
        lastUpdateTimes.remove(thanaId)

        val currentList = latestList.toMutableList()
        val index = currentList.indexOfFirst { it.thana.id == thanaId }
        if (index != -1) {
            val currentItem = currentList[index]
            val downloadStatus = if (success) {
                ThanaDownloadStatus.DOWNLOADED_RECENT
            } else {
                ThanaDownloadStatus.DOWNLOAD_FAILED
            }
            val finalProgress = if (success) 100 else 0

            currentList[index] = currentItem.copy(
                downloadStatus = downloadStatus,
                lastDownloadTime = if (success) System.currentTimeMillis() else currentItem.lastDownloadTime,
                outletCount = if (success) outletCount else currentItem.outletCount,
                isDownloading = false,
                downloadProgress = finalProgress
            )

            submitList(currentList) {
                notifyItemChanged(index, listOf("status", "downloading", "timestamp", "count"))
            }
        }
    }

    /**
     * Changes only the time field, so the row redraws just its "Last updated" text.
     */
    fun updateLastDownloadTime(thanaId: String, timestamp: Long) {
        val currentList = latestList.toMutableList()
        val index = currentList.indexOfFirst { it.thana.id == thanaId }
        if (index != -1) {
            val currentItem = currentList[index]
            currentList[index] = currentItem.copy(lastDownloadTime = timestamp)
            submitList(currentList) {
                notifyItemChanged(index, listOf("timestamp"))
            }
        }
    }

    /**
     * Looks up every child view once, when the holder is created, so bind and bindPartial only
     * assign values.
     */
    inner class ThanaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textThanaName: TextView = itemView.findViewById(R.id.textThanaName)
        private val textStatus: TextView = itemView.findViewById(R.id.textStatus)
        private val textLastDownload: TextView = itemView.findViewById(R.id.textLastDownload)
        private val textOutletCount: TextView = itemView.findViewById(R.id.textOutletCount)
        private val layoutProgress: LinearLayout = itemView.findViewById(R.id.layoutProgress)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBarDownload)
        private val textProgressPercent: TextView = itemView.findViewById(R.id.textProgressPercent)
        private val textProgressStatus: TextView = itemView.findViewById(R.id.textProgressStatus)
        private val btnDownload: MaterialButton = itemView.findViewById(R.id.btnDownload)
        private val btnRefresh: MaterialButton = itemView.findViewById(R.id.btnRefresh)

        /**
         * Full redraw of every view. The progress block is shown when either isDownloading is set
         * or the status is DOWNLOADING.
         */
        fun bind(thanaWithStatus: ThanaWithStatus) {
            textThanaName.text = thanaWithStatus.thana.name
            textStatus.text = thanaWithStatus.getStatusText()
            updateStatusColor(thanaWithStatus)
            
            textLastDownload.text = "Last updated: ${thanaWithStatus.getFormattedLastDownloadTime()}"
            textOutletCount.text = thanaWithStatus.getOutletCountText()

            if (thanaWithStatus.isDownloading || thanaWithStatus.downloadStatus == ThanaDownloadStatus.DOWNLOADING) {
                layoutProgress.visibility = View.VISIBLE
                progressBar.progress = thanaWithStatus.downloadProgress
                textProgressPercent.text = "${thanaWithStatus.downloadProgress}%"
                
                // Cases are checked in order. For example, progress 0 with DOWNLOADED_OLD gives
                // "Refreshing...", 50 gives "Downloading...", and 0 with DOWNLOADING gives
                // "Processing...".
                val statusText = when {
                    thanaWithStatus.downloadProgress == 0 && thanaWithStatus.downloadStatus == ThanaDownloadStatus.NOT_DOWNLOADED -> "Starting download..."
                    thanaWithStatus.downloadProgress == 0 && (thanaWithStatus.downloadStatus == ThanaDownloadStatus.DOWNLOADED_RECENT || thanaWithStatus.downloadStatus == ThanaDownloadStatus.DOWNLOADED_OLD) -> "Refreshing..."
                    thanaWithStatus.downloadProgress in 1..99 -> "Downloading..."
                    thanaWithStatus.downloadProgress == 100 -> "Completing..."
                    else -> "Processing..."
                }
                textProgressStatus.text = statusText
            } else {
                layoutProgress.visibility = View.GONE
            }

            updateButtonStates(thanaWithStatus)

            // Listeners are set again on each full bind, so they capture the item from the latest
            // full bind, not from partial updates.
            btnDownload.setOnClickListener {
                // The isEnabled check stops a second tap from firing the callback twice before the
                // adapter's state catches up.
                if (thanaWithStatus.isDownloading || !btnDownload.isEnabled) return@setOnClickListener
                // The row switches to a 0% progress display and disables its button at once,
                // before any adapter update arrives.
                layoutProgress.visibility = View.VISIBLE
                progressBar.progress = 0
                textProgressPercent.text = "0%"
                textProgressStatus.text = "Starting download..."
                btnDownload.isEnabled = false
                onDownloadClick(thanaWithStatus)
            }

            btnRefresh.setOnClickListener {
                if (thanaWithStatus.isDownloading || !btnRefresh.isEnabled) return@setOnClickListener
                layoutProgress.visibility = View.VISIBLE
                progressBar.progress = 0
                textProgressPercent.text = "0%"
                textProgressStatus.text = "Refreshing..."
                btnRefresh.isEnabled = false
                onRefreshClick(thanaWithStatus)
            }
        }

        /**
         * Each name redraws only its own views. Names with no branch here, such as "selection",
         * change nothing.
         */
        fun bindPartial(thanaWithStatus: ThanaWithStatus, changes: List<String>) {
            for (change in changes) {
                when (change) {
                    "status" -> {
                        // Rewords and recolours the status text and resets the buttons.
                        textStatus.text = thanaWithStatus.getStatusText()
                        updateStatusColor(thanaWithStatus)
                        updateButtonStates(thanaWithStatus)
                    }
                    "downloading" -> {
                        updateButtonStates(thanaWithStatus)
                        // Same visibility rule and label table as the full bind, so the progress
                        // block matches whether the row was fully or partially bound.
                        if (thanaWithStatus.isDownloading || thanaWithStatus.downloadStatus == ThanaDownloadStatus.DOWNLOADING) {
                            layoutProgress.visibility = View.VISIBLE
                            progressBar.progress = thanaWithStatus.downloadProgress
                            textProgressPercent.text = "${thanaWithStatus.downloadProgress}%"
                            
                            val statusText = when {
                                thanaWithStatus.downloadProgress == 0 && thanaWithStatus.downloadStatus == ThanaDownloadStatus.NOT_DOWNLOADED -> "Starting download..."
                                thanaWithStatus.downloadProgress == 0 && (thanaWithStatus.downloadStatus == ThanaDownloadStatus.DOWNLOADED_RECENT || thanaWithStatus.downloadStatus == ThanaDownloadStatus.DOWNLOADED_OLD) -> "Refreshing..."
                                thanaWithStatus.downloadProgress in 1..99 -> "Downloading..."
                                thanaWithStatus.downloadProgress == 100 -> "Completing..."
                                else -> "Processing..."
                            }
                            textProgressStatus.text = statusText
                        } else {
                            layoutProgress.visibility = View.GONE
                        }
                    }
                    "progress" -> {
                        if (thanaWithStatus.isDownloading || thanaWithStatus.downloadStatus == ThanaDownloadStatus.DOWNLOADING) {
                            layoutProgress.visibility = View.VISIBLE
                            // Skips the redraw when the bar already shows this value, for example
                            // when the explicit payload and the diff payload both carry
                            // "progress".
                            if (progressBar.progress != thanaWithStatus.downloadProgress) {
                                progressBar.progress = thanaWithStatus.downloadProgress
                                textProgressPercent.text = "${thanaWithStatus.downloadProgress}%"
                                
                                val statusText = when {
                                    thanaWithStatus.downloadProgress == 0 && thanaWithStatus.downloadStatus == ThanaDownloadStatus.NOT_DOWNLOADED -> "Starting download..."
                                    thanaWithStatus.downloadProgress == 0 && (thanaWithStatus.downloadStatus == ThanaDownloadStatus.DOWNLOADED_RECENT || thanaWithStatus.downloadStatus == ThanaDownloadStatus.DOWNLOADED_OLD) -> "Refreshing..."
                                    thanaWithStatus.downloadProgress in 1..99 -> "Downloading..."
                                    thanaWithStatus.downloadProgress == 100 -> "Completing..."
                                    else -> "Processing..."
                                }
                                textProgressStatus.text = statusText
                            }
                        } else {
                            layoutProgress.visibility = View.GONE
                        }
                        
                        // Progress events can move a row from NOT_DOWNLOADED to DOWNLOADING, so
                        // the status wording and buttons are refreshed here as well.
                        val statusText = thanaWithStatus.getStatusText()
                        if (textStatus.text != statusText) {
                            textStatus.text = statusText
                        }
                        
                        updateButtonStates(thanaWithStatus)
                    }
                    "timestamp" -> {
                        textLastDownload.text = "Last updated: ${thanaWithStatus.getFormattedLastDownloadTime()}"
                    }
                    "count" -> {
                        textOutletCount.text = thanaWithStatus.getOutletCountText()
                    }
                }
            }
        }

        /**
         * Every status has its own colour; the when covers all of them.
         */
        private fun updateStatusColor(thanaWithStatus: ThanaWithStatus) {
            when (thanaWithStatus.downloadStatus) {
                ThanaDownloadStatus.NOT_DOWNLOADED -> {
                    textStatus.setTextColor(
                        ContextCompat.getColor(itemView.context, android.R.color.darker_gray)
                    )
                }
                ThanaDownloadStatus.DOWNLOADING -> {
                    textStatus.setTextColor(
                        ContextCompat.getColor(itemView.context, android.R.color.holo_blue_dark)
                    )
                }
                ThanaDownloadStatus.DOWNLOADED_RECENT -> {
                    textStatus.setTextColor(
                        ContextCompat.getColor(itemView.context, android.R.color.holo_green_dark)
                    )
                }
                ThanaDownloadStatus.DOWNLOADED_OLD -> {
                    textStatus.setTextColor(
                        ContextCompat.getColor(itemView.context, android.R.color.holo_orange_dark)
                    )
                }
                ThanaDownloadStatus.DOWNLOAD_FAILED -> {
                    textStatus.setTextColor(
                        ContextCompat.getColor(itemView.context, android.R.color.holo_red_dark)
                    )
                }
            }
        }

        /**
         * Exactly one of the two buttons is visible. Download (or Retry after a failure) is shown
         * when nothing is stored, and Refresh is shown for either downloaded status. While a job
         * runs, the visible button is disabled.
         */
        private fun updateButtonStates(thanaWithStatus: ThanaWithStatus) {
            when (thanaWithStatus.downloadStatus) {
                ThanaDownloadStatus.NOT_DOWNLOADED -> {
                    btnDownload.visibility = View.VISIBLE
                    btnDownload.text = "Download"
                    btnDownload.isEnabled = !thanaWithStatus.isDownloading
                    btnRefresh.visibility = View.GONE
                }
                // During DOWNLOADING the button is disabled whatever the isDownloading flag says.
                ThanaDownloadStatus.DOWNLOADING -> {
                    btnDownload.visibility = View.VISIBLE
                    btnDownload.text = "Download"
                    btnDownload.isEnabled = false
                    btnRefresh.visibility = View.GONE
                }
                ThanaDownloadStatus.DOWNLOADED_RECENT, ThanaDownloadStatus.DOWNLOADED_OLD -> {
                    btnDownload.visibility = View.GONE
                    btnRefresh.visibility = View.VISIBLE
                    btnRefresh.text = "Refresh"
                    btnRefresh.isEnabled = !thanaWithStatus.isDownloading
                }
                ThanaDownloadStatus.DOWNLOAD_FAILED -> {
                    btnDownload.visibility = View.VISIBLE
                    btnDownload.text = "Retry"
                    btnDownload.isEnabled = !thanaWithStatus.isDownloading
                    btnRefresh.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Rows are matched by thana id, so edited copies with the same id count as the same row and
     * are updated in place rather than removed and re-added.
     */
    private class ThanaDiffCallback : DiffUtil.ItemCallback<ThanaWithStatus>() {
        override fun areItemsTheSame(oldItem: ThanaWithStatus, newItem: ThanaWithStatus): Boolean {
            return oldItem.thana.id == newItem.thana.id
        }

        override fun areContentsTheSame(oldItem: ThanaWithStatus, newItem: ThanaWithStatus): Boolean {
            // Lists every field the row displays or depends on, so a change to any of them
            // triggers a rebind.
            return oldItem.isSelected == newItem.isSelected &&
                    oldItem.downloadStatus == newItem.downloadStatus &&
                    oldItem.lastDownloadTime == newItem.lastDownloadTime &&
                    oldItem.outletCount == newItem.outletCount &&
                    oldItem.isDownloading == newItem.isDownloading &&
                    oldItem.downloadProgress == newItem.downloadProgress &&
                    oldItem.thana == newItem.thana
        }

        /**
         * Returns the names of the changed fields, which bindPartial reads. For example, a change
         * from 30% to 40% gives ["progress"]. Null is returned only if no tracked field differs,
         * which leads to a full rebind.
         */
        override fun getChangePayload(oldItem: ThanaWithStatus, newItem: ThanaWithStatus): Any? {
            val changes = mutableListOf<String>()
            if (oldItem.isSelected != newItem.isSelected) changes.add("selection")
            if (oldItem.downloadStatus != newItem.downloadStatus) changes.add("status")
            if (oldItem.isDownloading != newItem.isDownloading) changes.add("downloading")
            if (oldItem.downloadProgress != newItem.downloadProgress) changes.add("progress")
            if (oldItem.lastDownloadTime != newItem.lastDownloadTime) changes.add("timestamp")
            if (oldItem.outletCount != newItem.outletCount) changes.add("count")
            return if (changes.isNotEmpty()) changes else null
        }
    }
}
