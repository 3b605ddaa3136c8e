/*
 * Shows each recording's name, size and mm:ss duration, and plays recordings through one shared
 * MediaPlayer. Binding a row reads the file length and opens a temporary player to get the
 * duration. Tapping play releases any earlier player before creating a new one, so at most one
 * plays at a time. stopPlayback releases the shared player and is called by the activity when it
 * is destroyed.
 */
package com.norlavex.spro.myRecording

import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import java.io.File

class RecordingAdapter(private val recordings: List<RecordingItem>) : RecyclerView.Adapter<RecordingAdapter.ViewHolder>() {
    /**
     * Shared by all rows, and null when no recording has been loaded.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * -1 until a start succeeds, after which it holds the adapter position that last began
     * playing.
     */
    private var currentPlayingPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * Every bind runs getFileSize and getDuration, and the duration step prepares the file
     * synchronously on the calling thread.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recording = recordings[position]
        holder.fileName.text = recording.fileName
        val fileSize = getFileSize(recording.filePath)
        val duration = getDuration(recording.filePath)
        holder.fileSize.text = "$fileSize ($duration)"

        // The listener captures the position and path as they were at bind time.
        holder.btnPlay.setOnClickListener {
            playRecording(recording.filePath, position, holder)
        }
    }

    override fun getItemCount() = recordings.size

    private fun playRecording(filePath: String, position: Int, holder: ViewHolder) {
        // Stop any currently playing recording
        mediaPlayer?.release()
        mediaPlayer = null

        // Start playing the selected recording
        mediaPlayer = MediaPlayer().apply {
            // On failure the error is only logged, and the unstarted player is still stored, so
            // the next play or stopPlayback releases it.
            try {
                setDataSource(filePath)
                prepare()
                start()
                currentPlayingPosition = position
                Log.d("RecordingAdapter", "Playing: $filePath")
            } catch (e: Exception) {
                Log.e("RecordingAdapter", "Error playing file: ${e.message}")
            }
        }
    }

    fun stopPlayback() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Picks the largest unit that is at least 1. For example, 1,572,864 bytes gives 1536 KB and
     * then 1.50 MB, so the result is "1.50 MB". Under 1024 bytes prints whole bytes, and a missing
     * file reports a length of 0, which gives "0 bytes".
     */
    private fun getFileSize(filePath: String): String {
        val file = File(filePath)
        val size = file.length()
        val sizeKb = size / 1024.0
        val sizeMb = sizeKb / 1024.0
        val sizeGb = sizeMb / 1024.0

        return when {
            // String.format uses the default locale, so the decimal separator may be a comma.
            sizeGb >= 1 -> String.format("%.2f GB", sizeGb)
            sizeMb >= 1 -> String.format("%.2f MB", sizeMb)
            sizeKb >= 1 -> String.format("%.2f KB", sizeKb)
            else -> String.format("%d bytes", size)
        }
    }

    /**
     * Integer division drops milliseconds, so 125,400 ms gives 125 s and "02:05". Minutes are not
     * wrapped into hours, so 3,725 s gives "62:05".
     */
    private fun getDuration(filePath: String): String {
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.prepare()
        } catch (e: Exception) {
            Log.e("RecordingAdapter", "Error getting duration: ${e.message}")
        }
        val duration = mediaPlayer.duration
        val seconds = duration / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        // The player is only used to read the duration, so it is released on every call.
        mediaPlayer.release()
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * The row is inflated with attachToRoot false, because RecyclerView attaches the view itself.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_recording, parent, false)
    ) {
        val fileName: TextView = itemView.findViewById(R.id.tvFileName)
        val fileSize: TextView = itemView.findViewById(R.id.tvFileSize)
        val btnPlay: Button = itemView.findViewById(R.id.btnPlay)
    }
}
