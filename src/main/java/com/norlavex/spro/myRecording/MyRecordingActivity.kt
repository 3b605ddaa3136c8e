/*
 * Lists the .mp3 files in the app's external files directory and wires start, stop and refresh
 * buttons to the core recording helpers. onCreate sets the layout manager, loads the data, wires
 * the clicks, and then, on API 23 and up, opens the overlay permission screen if that permission
 * is missing. Each refresh rescans the directory and builds a new RecordingAdapter. The adapter
 * owns the MediaPlayer, so onDestroy releases it through stopPlayback.
 */
package com.norlavex.spro.myRecording

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivityMyRecordingBinding
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.startRecording
import com.velsator.core.utils.stopRecording
import com.wada811.viewbindingktx.viewBinding
import java.io.File

class MyRecordingActivity : AppCompatActivity(R.layout.activity_my_recording) {
    /**
     * The layout comes from the constructor's layout id, and binding is first used after
     * super.onCreate.
     */
    private val binding: ActivityMyRecordingBinding by viewBinding(ActivityMyRecordingBinding::bind)
    /**
     * Always assigned by getAndSetData in onCreate before onDestroy can read it, and replaced on
     * every refresh.
     */
    private lateinit var adapter: RecordingAdapter
    /**
     * Assigned only in the API 23+ branch of onCreate, so it must not be used on older devices.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Intent>


    val TAG = "MyRecordingActivity"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout manager is set first, so the adapter attached next already has a layout.
        prepareRv()

        getAndSetData()

        initClicks()


        // Settings.canDrawOverlays exists only from API 23 (M), so older versions skip the whole
        // permission step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Registered in onCreate because registerForActivityResult must be called before the
            // activity is started.
            requestPermissionLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    // Overlay permission is checked again after the settings screen returns
                    if (!Settings.canDrawOverlays(this)) {
                        Log.e(TAG, "Permission to draw over other apps is required.")
                    }
                }
            if (!Settings.canDrawOverlays(this)) {
                // Opens the system overlay settings screen, and the callback above only logs if
                // permission is still missing.
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                requestPermissionLauncher.launch(intent)
            }
        }
    }

    private fun prepareRv() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * A fresh scan on every call lets refresh show files that were added or removed since the last
     * load.
     */
    private fun getAndSetData(){
        val recordings = getRecordings()
        if (::adapter.isInitialized) adapter.stopPlayback()
        adapter = RecordingAdapter(recordings)
        binding.recyclerView.adapter = adapter
    }

    private fun initClicks() {

        binding.btnStartRecording.setOnClickListener {
            // The value the helper passes back is only logged through the loge extension.
            startRecording(this) {
                it.loge("recording1122")
            }
        }
        binding.btnStopRecording.setOnClickListener {
            stopRecording(this)
        }
        binding.btnRefresh.setBounceClickListener {
            getAndSetData()
        }
    }


    private fun getRecordings(): List<RecordingItem> {
        // getExternalFilesDir may return null when storage is unavailable, and the safe calls
        // below then yield an empty list.
        val directory = getExternalFilesDir(null)
        // The suffix match is case-sensitive, so "take.MP3" is skipped, and listFiles returns null
        // if the directory can't be read.
        val files = directory?.listFiles { file ->
            file.name.endsWith(".mp3")
        }
        val recordings = files?.map {
            RecordingItem(it.name, it.absolutePath)
        } ?: emptyList()

        // Log the saved recordings
        recordings.forEach { recording ->
            Log.d(
                "VoiceRecordingService",
                "Recording: ${recording.fileName}, Path: ${recording.filePath}"
            )
        }

        return recordings
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.stopPlayback()
    }
}
