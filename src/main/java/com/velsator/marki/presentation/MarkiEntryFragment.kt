/*
 * Opens a capture dialog when the view is created and shows the captured photos for confirmation.
 * On confirm it stores one record per photo and leaves the screen. Retaking starts the capture
 * again. Confirming writes the records through the repository and, only when every insert
 * succeeds, starts the uploader for pending data and images.
 */
package com.velsator.marki.presentation

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.velsator.core.user
import com.velsator.core.roomDb.entity.MarkiImageEntity
import com.velsator.core.roomDb.repository.MarkiImageRepository
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.MarkiDialog
import com.velsator.core.utils.toDate
import com.velsator.core.utils.toDateTimeServer
import com.velsator.core.utils.dataUploader.DataUploader
import com.velsator.marki.R

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MarkiEntryFragment : Hilt_MarkiEntryFragment(R.layout.fragment_empty_marki)
{

    @Inject
    lateinit var markiImageRepository: MarkiImageRepository


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            openCamera()
    }

    private fun openCamera()
    {
        // An empty capture result does nothing, so the empty layout stays on screen.
        val dialog = CaptureDialogFragment(
            maxAllowed = 10,
            photoList = { photoFiles ->

                if (photoFiles.isNotEmpty()) {

                    // This is computed once per capture, so every photo in a batch shares one
                    // folder path, built from the user's image folder and the current date.
                    val folderName = "spro1/${user.imageFolder}/marki/${System.currentTimeMillis().toDate()}"

                    MarkiDialog(
                        context = requireContext(),
                        photo = photoFiles,
                        onSubmit = {
                            saveMarkiImages(photoFiles, folderName)
                            findNavController().popBackStack()
                        },
                        onAddMore = {
                            openCamera()
                        }
                    ).show()

                }


            }
        )
        dialog.show(parentFragmentManager, "CaptureFragment")
    }



    private fun saveMarkiImages(
        photoFiles: List<File>,
        folderName: String
    ) {
        val serverDate = System.currentTimeMillis().toDateTimeServer()
        val userId = user.empId
        val shopId = serverDate.replace(":", "").replace("-", "")

        // isSynced = 0 marks each record as pending; a file named p1.jpg gets path
        // "<folderName>/p1.jpg".
        val entities = photoFiles.map { file ->
            MarkiImageEntity(
                path = "$folderName/${file.name}",
                absolutePath = file.absolutePath,
                folderName = folderName,
                dateTime = serverDate,
                isSynced = 0
            )
        }

        val context = requireContext().applicationContext
        CoroutineScope(Dispatchers.Main).launch {
            // The block runs once and is tied to no view or fragment, so popping the screen right
            // after confirming does not cancel the save or the upload.
            val isAllInserted = markiImageRepository.insertAll(entities)

            // Upload starts only when insertAll reports that every record was stored.
            if (isAllInserted) {
                DataUploader.start(context)
            }
        }
    }





}
