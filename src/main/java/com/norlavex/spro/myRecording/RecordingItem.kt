/*
 * Pairs a recording's displayed file name with its absolute path.
 */
package com.norlavex.spro.myRecording

data class RecordingItem(val fileName: String, val filePath: String)
