/*
 * A visit's audio recording as kept in the recording_files table: the file, the check-in it
 * belongs to and whether it has been uploaded (is_synced 1).
 */
package com.velsator.core.utils.recording

data class RecordingFile(
    var id: Int = 0,
    var recordingFileName: String = "",
    var recordingFilePath: String = "",
    var checkInOutId: Int = 0,
    var isSynced: Int = 0
) {
    // The check-in screen sets the flag under this name; its setter needs its own JVM name, as
    // isSynced's setter is already setSynced.
    @set:JvmName("setSyncedFlag")
    var synced: Int by this::isSynced
}
