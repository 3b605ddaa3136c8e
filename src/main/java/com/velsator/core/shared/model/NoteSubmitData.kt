/*
 * Holds one note submission as an immutable value, with every field defaulted so an empty instance
 * can be built and filled in through copy.
 */
package com.velsator.core.shared.model

import com.velsator.core.utils.Image

/**
 * Numbers and coordinates default to zero and text to empty strings, so an unset field looks the
 * same as a real zero or empty value.
 */
data class NoteSubmitData(
    val id: Int = 0,
    val noteId: String = "",
    val commonNote: String = "",
    val noteTypeId: Int = 0,
    val noteTypeName: String = "",
    val lineData: String = "",
    val assignedEmployees: String = "",
    val siteCode: String = "",
    val siteName: String = "",
    val distributionCode: String = "",
    val distributionCheckInDateTime: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val imageListStr: String = "",
    val imageListFile: List<Image> = listOf(),
    val folderName: String = "",
    val dateTime: String = "",
    val geroAddress: String = "",
    val isSync: Int = 0,
    val isTemp: Int = 0,
    val qrCode: String = "",
    val machineId: Int = 0,
    val groupPhotos: String = ""
)
