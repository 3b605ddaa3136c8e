/*
 * A note's solution as the queued form of submitSolution records it: the note, where and what was
 * solved, the new status code and the photos to upload, each photo an Asset.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.shared.model.GroupPhotoModel

data class NoteSolutionModel(
    val noteId: Int,
    val location: String,
    val solution: String,
    val latitude: String,
    val longitude: String,
    val assets: List<Asset>,
    val groupPhotoPaths: List<GroupPhotoModel>,
    val status: Int
)

/**
 * One photo of a solution: its file name and the folder it is uploaded under.
 */
data class Asset(
    val subFolderName: String,
    val fileName: String
)
