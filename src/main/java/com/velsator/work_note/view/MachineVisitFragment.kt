/*
 * Shows a machine passed in as JSON and lets the user assign people, capture and share photos, and
 * submit a visit note. The machine is parsed lazily from the "machine" argument and bound to the
 * labels. Assigned users, photos and answers live in the activity-scoped WorkNoteViewModel, so
 * dialogs and this screen share them. Submitting turns every loaded question into an Answer, sends
 * the note and observes the returned state. On success the photos are uploaded, and the page pops
 * back only when the upload callback runs; a queued submission pops back at once without
 * uploading.
 */
package com.velsator.work_note.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.isVisible
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentMachineVisitBinding
import com.velsator.work_note.model.Answer
import com.velsator.work_note.model.MachineAvailabilityResponse
import com.velsator.work_note.view.adapter.AssignedUserWnAdapter
import com.velsator.work_note.view.dialogs.UserDialogFragment
import com.velsator.work_note.viewModel.WorkNoteViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlinx.coroutines.launch

class MachineVisitFragment : Fragment(R.layout.fragment_machine_visit) {

    /**
     * Parsed on first access, which is initView; the "machine" argument must hold a JSON object of
     * this type for the labels to bind.
     */
    val machine: MachineAvailabilityResponse.Machine by lazy {
        val machineData = arguments?.getString("machine")
        Gson().fromJson(machineData, MachineAvailabilityResponse.Machine::class.java)
    }

    val binding by viewBinding(FragmentMachineVisitBinding::bind)
    /**
     * Scoped to the activity, so selectedUser, photos and folderName outlive this fragment;
     * clearAllInput and the upload callback are what reset them.
     */
    val viewModel: WorkNoteViewModel by activityViewModels()
    private val adapterAssignedUser by lazy { AssignedUserWnAdapter() }
    /**
     * Built once on first use; shown on Loading and dismissed either on Error or in the upload
     * callback, never directly on Success.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initRecyclerView()
        setupClickListener()
        setupObserver()

        // Fills the list from users the shared view model already holds, so earlier assignments
        // reappear when the screen is rebuilt.
        submitAssignedListToView()
        loge(machine, "laksjdfl")
    }

    private fun initView() {
        binding.apply {
            machineName.text = machine.name ?: "-"
            machineCode.text = machine.code ?: "-"
            machineBu.text = machine.businessUnitName ?: "-"
            machineLocation.text = machine.locationName ?: "-"
            machineBuilding.text = machine.buildingName ?: "-"
            machineSection.text = machine.sectionName ?: "-"
            machineLevel.text = machine.levelName ?: "-"
            machineLine.text = machine.lineName ?: "-"
        }
    }

    private fun initRecyclerView() {
        binding.rvAssignedUser.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterAssignedUser
        }
    }

    private fun setupClickListener() = binding.apply {
        btnBack.setBounceClickListener { onBackPressed(it) }
        btnAssign.setBounceClickListener {
            val isShowFactory = "Factory"
            UserDialogFragment(isShowFactory).apply {
                show(this@MachineVisitFragment.parentFragmentManager, "UserDialog")
                // The item click only re-reads viewModel.selectedUser into the list and count
                // label; this fragment does not change the selection here.
                onItemClick = {
                    submitAssignedListToView()
                }
            }
        }

        adapterAssignedUser.onDelete = {
            // Redisplay runs after removeSelectedUser returns inside the same coroutine, so the
            // list never shows the removed user.
            lifecycleScope.launch {
                viewModel.removeSelectedUser(it.aempId)
                submitAssignedListToView()
            }
        }

        btnCaptureImage.setBounceClickListener {
            // New captures are appended, and photoPaths is rebuilt for every photo as
            // folderName/fileName, so it always matches photos in length and order.
            CaptureDialogFragment(true, photoList = { capturedPhotos ->
                viewModel.photos.addAll(capturedPhotos)
                viewModel.photoPaths =
                    viewModel.photos.map { "${viewModel.folderName}/${it.name}" }

                viewModel.photos.take(2).forEachIndexed { index, file ->
                    if (index == 0) image1.loadDrawable(file)
                    // Only the first two photos get thumbnails; the rest are summarised by the
                    // extra-count label.
                    if (index == 1) image2.loadDrawable(file)
                }

                val images = listOf(cardImage1, cardImage2, otherImagesHolder)
                images.take(viewModel.photos.size).forEachIndexed { index, view ->
                    view.setBounceClickListener {
                        if (viewModel.photos.size > index) {
                            FullScreenImageDialogFragment(viewModel.photos, index)
                                .show(childFragmentManager, "f")
                        }
                    }
                }

                if (viewModel.photos.size > 2) {
                    // For example, five photos give "+3".
                    tvExtraCount.text = "+${viewModel.photos.size - 2}"
                    tvExtraCount.visible()
                }
            }).show(childFragmentManager, "CaptureFragment")
        }

        ivShare.setBounceClickListener {
            // An empty photo list shows an error toast and never starts a share.
            if (viewModel.photos.isEmpty()) return@setBounceClickListener toastyError(
                getString(R.string.nothing_to_share)
            )
            shareImages(viewModel.photos)
        }

        btnSubmit.setBounceClickListener {
            if (!validate()) return@setBounceClickListener
            submitNote()
        }

        ivAssignedArrow.setBounceClickListener {
            showHideAssignList()
        }

    }

    private fun validate(): Boolean {
        // Only null or empty text is rejected, so a note of spaces passes.
        if (binding.etCommonNote.text.isNullOrEmpty()) {
            toastyError(getString(R.string.please_enter_a_note))
            return false
        }

        return true
    }

    private fun submitNote() {
        val note = binding.etCommonNote.text.toString()
        // Each question is answered with its first option and added to selectedAnswers, which are
        // cleared after success or a queued result.
        viewModel.questionData.forEach {
            val answer = Answer(
                it.noteTypeId,
                it.noteTypeName,
                it.questionId,
                it.questionName,
                it.options[0].answerId,
                it.options[0].answerName
            )
            viewModel.addSelectedAnswer(answer)
        }

        val call = viewModel.submitNote(
            commonNote = note,
            qrCode = machine.qrCode,
            machineId = machine.id,
            noteTypeName = "Factory Floor Visit",
            noteTypeId = 16
        )

        // Success leaves the progress dialog up; the upload callback dismisses it and leaves the
        // page.
        call.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Idle -> Unit

                is RequestState.Loading -> progressDialog.show()

                is RequestState.Success -> {
                    // The success data is cast to UploadResponse to read its message.
                    toastySuccess((state.data as UploadResponse).message)
                    uploadImages()
                    // The spread in uploadImages copies photos into a new array before this clear
                    // runs, so the upload still receives every file.
                    clearAllInput()
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    when (state.errorType) {
                        // A queued request shows an info toast, drops the answers and leaves the
                        // page, keeping the photos in the view model and uploading nothing.
                        ErrorType.QUEUE -> {
                            toastyInfo(state.error, 1)
                            viewModel.selectedAnswers.value?.clear()
                            finishThisPage()
                        }

                        else -> toastyError(state.error)
                    }
                }
            }
        }
    }

    /**
     * Runs on lifecycleScope and reads selectedUser each time, so the count label and list always
     * agree.
     */
    fun submitAssignedListToView() {
        lifecycleScope.launch {
            adapterAssignedUser.submitItems(viewModel.selectedUser)
            binding.tvAssignCount.text = getString(
                R.string.person_s_has_been_assigned, viewModel.selectedUser.size
            )
        }
    }

    private fun showHideAssignList() {
        // The arrow is set from the state before toggling: a visible list is about to hide, so it
        // gets the down arrow.
        if (binding.rvAssignedUser.isVisible()) {
            binding.ivAssignedArrow.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
        } else {
            binding.ivAssignedArrow.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
        }
        binding.rvAssignedUser.showOrHideWithAnimation()
    }

    private fun uploadImages() {
        AWSBucket.uploadAWS(requireContext(),
            viewModel.folderName,
            user.bucketImagePath,
            { message, _ ->
                // message is the upload result message
                toastyInfo(message)
                progressDialog.dismiss()
                viewModel.photos.clear()
                viewModel.photoPaths = listOf()
                finishThisPage()
            },
            *viewModel.photos.toTypedArray())
    }

    private fun finishThisPage() {
        findNavController().popBackStack()
    }

    private fun shareImages(imageUris: List<File>) {
        val uris = ArrayList<Uri>()
        for (imageFile in imageUris) {
            val kk = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(requireContext(), "com.norlavex.spro.provider", imageFile)
            } else {
                Uri.fromFile(imageFile)
            }
            uris.add(kk)
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            type = "image/*"
        }
        // Lets the chosen app read the content URIs without holding storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_images_to)))
    }

    private fun clearAllInput() {
        viewModel.selectedAnswers.value?.clear()
        viewModel.photos.clear()
        viewModel.photoPaths = listOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on the shared view model when this fragment is destroyed, so its effect reaches
        // whatever screen the activity shows next.
        viewModel.noteDashBoard()
    }

    private fun setupObserver() {}

}
