/*
 * Shows one work note, received as JSON in the "data" argument, and lets the viewer comment on it,
 * submit or edit a solution with photos, and manage who it is assigned to. onViewCreated first
 * fills the static views from the parsed note. It then sets up the two lists, requests comments
 * (and solution details for one note type) from the activity-scoped WorkNoteViewModel, and starts
 * the flow collectors and click listeners. Captured photos, their upload paths, SKU images and
 * selected answers live in that shared view model, so this screen clears them on entry and again
 * after an upload. updateUI decides from the current user and the note's flags which panels
 * appear, then rebuilds the question list.
 */
package com.velsator.work_note.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.google.gson.Gson
import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.gone
import com.velsator.core.utils.invisible
import com.velsator.core.utils.isVisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toUppercaseType
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentNoteDetailsWnBinding
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.model.WorkNoteReport
import com.velsator.work_note.view.adapter.AssignedUserWnAdapter
import com.velsator.work_note.view.adapter.NoteCommentAdapter
import com.velsator.work_note.view.adapter.SolutionDetailsAdapter
import com.velsator.work_note.view.adapter.SolutionDetailsAdapterIndia
import com.velsator.work_note.view.dialogs.UserDialogFragment
import com.velsator.work_note.viewModel.WorkNoteViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Inflates fragment_note_details_wn and expects a "data" argument string holding a
 * WorkNoteReport.Data JSON.
 */
class NoteDetailsFragment : Fragment(R.layout.fragment_note_details_wn) {
    /**
     * Bound to the fragment's view, so it may only be read between onViewCreated and the view's
     * destruction.
     */
    private val binding by viewBinding(FragmentNoteDetailsWnBinding::bind)
    /**
     * Scoped to the activity, so photo lists, selections and flows outlive this fragment and are
     * shared with other fragments of the same activity until they are cleared.
     */
    internal val viewModel by activityViewModels<WorkNoteViewModel>()
    /**
     * Parsed once on first access. Every later read returns that same object, so the values shown
     * never change while the fragment lives.
     */
    internal val data: WorkNoteReport.Data by lazy {
        Gson().fromJson(
            arguments?.getString("data"),
            WorkNoteReport.Data::class.java
        )
    }
    /**
     * Built on first use from requireContext(), so it must not be touched before the fragment is
     * attached.
     */
    internal val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }
    internal val adapterComments by lazy { NoteCommentAdapter() }
    /**
     * When true, submitAssignedListToView shows viewModel.selectedUser instead of the note's
     * original assignees, and updateUI may grant the creator edit rights. It is internal so other
     * code in the module can switch it.
     */
    internal var isEditCommonNote = false
    private var noteEditable = false
    private val adapterAssignedUser by lazy { AssignedUserWnAdapter() }
    /**
     * Computed once per fragment from user.imageFolder and the current time passed through
     * toDateServer. Every photo path recorded during this visit therefore shares one folder
     * prefix.
     */
    private val folderName by lazy {
        "${user.imageFolder}/note/${System.currentTimeMillis().toDateServer()}"
    }

    /**
     * loadSolutionData reads its questions from here. It starts as a default-constructed
     * NoteDto.Data and is a public var so it can be replaced before updateUI runs.
     */
    var solutionData = NoteDto.Data()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it reads the parsed note and calls clearAllInput before any
        // capture callback can add photos.
        initView()
        prepareRv()
        fetchData()
        setupObservers()
        setupListener()
        // Run last, so answers left in the shared view model by an earlier note never carry into
        // this one.
        viewModel.clearSelectedAnswers()

    }

    /**
     * Wires solution photo capture, preview, sharing and the assignee controls. It then preloads
     * the assignee list from the note, but only when at least one entry has an assignee.
     */
    private fun setupSolutionImageCapture() {
        binding.btnCaptureImage.setBounceClickListener {
            // Each selection replaces the view model's photos rather than adding to them. It also
            // records one upload path per photo as folderName + "/" + file name.
            val bottomSheet =
                CaptureDialogFragment(
                    isWaterMarkAllowed = true,
                    photoList = { files ->
                        viewModel.photos.clear()
                        viewModel.photos.addAll(files)
                        viewModel.photoPaths = viewModel.photos.map { folderName + "/" + it.name }
                        when {
                            // At most two thumbnails are shown. For example, 5 selected files load
                            // files[0] and files[1] and set the label to "+3".
                            files.size == 1 -> {
                                binding.imageSol1.load(files[0])
                                binding.imageSol2.setImageDrawable(null)
                                binding.tvExtraCountSol.visibility = View.GONE

                            }

                            files.size == 2 -> {
                                binding.imageSol1.load(files[0])
                                binding.imageSol2.load(files[1])
                                binding.tvExtraCountSol.visibility = View.GONE

                            }

                            files.size > 2 -> {
                                binding.imageSol1.load(files[0])
                                binding.imageSol2.load(files[1])
                                binding.tvExtraCountSol.text = "+${files.size - 2}"
                                binding.tvExtraCountSol.visibility = View.VISIBLE

                            }
                        }
                    })
            bottomSheet.show(this@NoteDetailsFragment.childFragmentManager, "CaptureSheetFragment")
        }
        // Each preview opens the full-screen viewer at its own index, and only when that many
        // photos exist, so the start index is always inside the list.
        binding.imageSol1.setBounceClickListener {
            if (viewModel.photos.isNotEmpty()) {
                FullScreenImageDialogFragment(viewModel.photos, 0).show(this.childFragmentManager,
                    "FullScreenImageDialog")
            }
        }
        binding.imageSol2.setBounceClickListener {
            if (viewModel.photos.size > 1) {
                FullScreenImageDialogFragment(viewModel.photos, 1).show(this.childFragmentManager,
                    "FullScreenImageDialog")
            }

        }
        binding.otherImagesHolderSol.setBounceClickListener {
            if (viewModel.photos.size > 2) {
                FullScreenImageDialogFragment(viewModel.photos, 2).show(this.childFragmentManager,
                    "FullScreenImageDialog")
            }

        }
        // An empty photo list shows an error toast instead of launching the share chooser.
        binding.ivShareSol.setBounceClickListener {
            if (viewModel.photos.isEmpty()) {
                toastyError(getString(R.string.nothing_to_share))
                return@setBounceClickListener
            }
            shareImages(viewModel.photos) // Pass List<File>

        }
        // Once a user is picked in the dialog, the visible assignee list is rebuilt from the view
        // model.
        binding.btnAssign.setBounceClickListener {
            val dialog = UserDialogFragment()
            dialog.show(parentFragmentManager, "UserDialog")
            dialog.onItemClick = {
                submitAssignedListToView()
            }

        }
        // The arrow and the whole header row both toggle the same list.
        binding.ivAssignedArrow.setBounceClickListener {
            showHideAssignList()
        }
        binding.holderAssignedUsers.setBounceClickListener {
            showHideAssignList()
        }

        // Only preload the assigned list when at least one entry has an assignee
        if (data.assignTo.isEmpty() || data.assignTo.all {
                it.assignTo.isNullOrEmpty()
            }) return


        // Turns each note assignment into the user DTO the adapter shows. aempId takes assignTo
        // and empId takes assignToAempId. The string templates render a null image, name or mobile
        // as the text "null".
        val assignedList = data.assignTo.map {
            AroundUserResponseDto.Data(
                aempCode = it.assignTo,
                aempId = it.assignToAempId,
                aempLimg = "${it.image}",
                aempName = "${it.name}",
                aempMobile = "${it.mobile}"
            )
        }
        loge(assignedList, "debug_AssignedList_initial")
        // Stored as the list that submitAssignedListToView shows while the note is not in edit
        // mode.
        viewModel.initialAssignedList = assignedList.toMutableList()

        submitAssignedListToView()

    }

    /**
     * Attaches vertical layouts and adapters to the comment list and the assignee list.
     */
    private fun prepareRv() {
        binding.rvComments.layoutManager = LinearLayoutManager(requireContext())
        binding.rvComments.adapter = adapterComments

        binding.rvAssignedUser.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAssignedUser.adapter = adapterAssignedUser

        // The delete callback runs deleteAssignedUser inside a coroutine on the fragment's
        // lifecycleScope.
        adapterAssignedUser.onDelete = {
            lifecycleScope.launch {
                RemoveUserTask(this@NoteDetailsFragment, it).run()
            }

        }

    }

    /**
     * Solution details are requested only for note type code "MNT010". Comments are requested for
     * every note, and the results arrive through the flows collected in setupObservers.
     */
    private fun fetchData() {
        if (data.noteTypeCode == "MNT010") {
            viewModel.fetchNoteSolutionDetails(data.noteId)
        }
        viewModel.fetchNoteComments(data.noteId)

    }

    /**
     * Wires back, edit, solution submit, comment submit and the original note's image previews.
     */
    private fun setupListener() {
        binding.btnBack.setBounceClickListener(BackPressedAction(this))
        // enterEditMode is run in a coroutine of the view's lifecycle, which ends with the view.
        binding.btnEdit.setBounceClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                LocationCheckTask(this@NoteDetailsFragment).run()
            }

        }
        // The branch follows the note's isEditable flag. A value of 0 submits the text as a new
        // solution. Any other value sends it as a note update, whose result comes back through the
        // updateNote flow collector.
        binding.btnSubmitSolution.setBounceClickListener {
            if (data.isEditable == 0) {
                val note = binding.etSolutionComment.text.toString()
                if (note.isEmpty()) {
                    binding.etSolutionComment.error =
                        getString(R.string.this_field_can_t_be_empty)
                    binding.etSolutionComment.requestFocus()
                    return@setBounceClickListener
                }
                // submitSolution returns a fresh LiveData, observed for the life of the view.
                // Loading shows the progress dialog, and every other state except Idle dismisses
                // it.
                val solutionResult =
                    viewModel.submitSolution(data.noteTypeCode, data.noteId, note)
                solutionResult.observe(viewLifecycleOwner) { requestState ->
                    when (requestState) {
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(requestState.error)
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            val response = requestState.data
                            // Photos are uploaded only after the server accepts the solution.
                            // uploadImages then leaves the screen once the upload finishes.
                            if (response.success) {
                                uploadImages()
                                toastyInfo(response.message)
                            } else {
                                toastyError(response.message)
                            }

                        }

                        is RequestState.Idle -> {}
                        else -> {
                            progressDialog.dismiss()
                        }

                    }
                }
            } else {
                val note = binding.etSolutionComment.text.toString()
                if (note.isEmpty()) {
                    binding.etSolutionComment.error =
                        getString(R.string.this_field_can_t_be_empty)
                    binding.etSolutionComment.requestFocus()
                    return@setBounceClickListener
                }
                // Sends the note id as text. isEditCommonNote carries whether the common edit mode is
                // on.
                viewModel.updateNote(
                    noteId = "${data.noteId}",
                    commonNote = note,
                    isEditCommonNote = isEditCommonNote
                )
            }
        }
        // On success the comment box is emptied and the comments are fetched again, so the list
        // picks up the new entry through the noteComments flow.
        binding.btnSubmitComment.setBounceClickListener {
            val note = binding.etNoteComment.text.toString()
            if (note.isEmpty()) {
                binding.etNoteComment.error = getString(R.string.this_field_can_t_be_empty)
                binding.etNoteComment.requestFocus()
                return@setBounceClickListener
            }
            val commentResult = viewModel.submitComment(data.noteId, note)
            commentResult.observe(viewLifecycleOwner) { requestState ->
                when (requestState) {
                    is RequestState.Loading -> {
                        progressDialog.show()
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(requestState.error)
                    }

                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        val response = requestState.data
                        toastySuccess(response.message)
                        binding.etNoteComment.setText("")
                        viewModel.fetchNoteComments(data.noteId)
                    }

                    is RequestState.Idle -> {}
                }
            }
        }
        // These previews open the note's own images, from data.nimgImag, not the newly captured
        // solution photos.
        binding.image1.setBounceClickListener {
            FullScreenImageDialogFragment(data.nimgImag, 0).show(childFragmentManager,
                "photo_view")
        }
        binding.image2.setBounceClickListener {
            FullScreenImageDialogFragment(data.nimgImag, 1).show(childFragmentManager,
                "photo_view")
        }
        binding.holderExtraCount.setBounceClickListener {
            FullScreenImageDialogFragment(data.nimgImag, 2).show(childFragmentManager,
                "photo_view")
        }

    }

    /**
     * Each collector runs in the view lifecycle's scope, so it is cancelled when the view is
     * destroyed. collectLatest drops work still running for an older value when a newer one
     * arrives.
     */
    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.noteComments.collectLatest(
                CommentsStateHandler(
                    this@NoteDetailsFragment
                )::handle
            )


        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.noteSolutionDetails.collectLatest(
                DetailsStateHandler(
                    this@NoteDetailsFragment
                )::handle
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateNote.collectLatest(
                UploadStateHandler(
                    this@NoteDetailsFragment
                )::handle
            )
        }
        // Capture setup runs after initView, so the assignee preload inside it replaces the zero
        // count that initView writes.
        setupSolutionImageCapture()
    }


    /**
     * Fills the header card, the image strips and the solution panel from the parsed note, then
     * resets the shared inputs.
     */
    private fun initView() {
        binding.holderNoteDetails.apply {
            // Handle note tag visibility
            if (data.noteTypeName.isNullOrEmpty()) {
                noteTag.invisible()
            } else {
                noteTag.show()
                tvNoteType.text = data.noteTypeName
            }
            // Both the outlet text and the check below depend on siteName. When the name is
            // missing, the row is hidden, so the combined text is never seen.
            tvOutlet.text = data.siteName + "(${data.siteCode})"
            // Handle outlet visibility
            if (data.siteName.isNullOrEmpty()) {
                holderOutlet.gone()
                tvOutlet.gone()
            } else {
                tvOutlet.show()
            }


            // For note type code "MNT011", the outlet row is relabelled as a machine row and the
            // business unit, section and location rows are shown. This overrides any hiding done
            // above. All other types hide those three rows.
            if (data.noteTypeCode == "MNT011") {
                tvTitleOutlet.text = tvTitleOutlet.context.getString(R.string.machine_)
                holderOutlet.show()
                tvOutlet.show()
                tvTitleOutlet.show()
                holderBu.show()
                holderSection.show()
                holderLocation.show()

                tvOutlet.text = data.machineName
                tvBU.text = data.businessUnit
                tvSection.text = data.section
                tvLocation.text = data.location

            } else {
                holderBu.gone()
                holderSection.gone()
                holderLocation.gone()
            }

            // Falls back to the body when the title is empty.
            tvNote.text = data.noteTitle.ifEmpty { data.noteBody }
            tvOutletAddress.text = data.geoAddr
            tvAssignForm.text = data.assignFormEmp

            // One assignee per line, with a null or empty name shown as "N/A". For example,
            // entries named X and null give "X\nN/A".
            tvAssignTo.text = data.assignTo.joinToString(
                separator = "\n", transform = {
                    it.assignToEmp.orEmpty().ifEmpty { "N/A" }
                })
            tvDate.text = data.noteDate
            holderStatus.show()
            tvStatus.text = data.status.toUppercaseType()
            // The raw status is compared with the lowercased pending and done string resources.
            // Any other status keeps the card's default stroke colour.
            if (data.status == getString(R.string.pending).lowercase()) {
                parentHolder.setStrokeColor(
                    ContextCompat.getColor(
                        binding.holderNoteDetails.parentHolder.context,
                        R.color.colorYellowDark
                    )
                )
            } else if (data.status == getString(R.string.done).lowercase()) {
                parentHolder.setStrokeColor(
                    ContextCompat.getColor(
                        binding.holderNoteDetails.parentHolder.context,
                        com.velsator.core.R.color.core_green_deep
                    )
                )

            }



            // Handle map icon click
            mapIcon.setBounceClickListener {
                // Opens a map at the note's stored latitude and longitude.
                it.context.openGoogleMaps(data.geoLat, data.geoLon)
            }

        }
        // Handle images
        if (data.nimgImag.isNotEmpty()) {
            binding.image1.load(data.nimgImag[0])
            binding.cardImage1.show()
            Log.e("data_images", "initView: " + data.nimgImag.size)
            if (data.nimgImag.size > 1) {
                binding.image2.load(data.nimgImag[1])
                binding.cardImage2.show()
                if (data.nimgImag.size > 2) {
                    binding.holderExtraCount.show()
                    binding.tvExtraCount.text = "+${data.nimgImag.size - 2}"
                } else {
                    binding.holderExtraCount.gone()
                }
            } else {
                binding.cardImage2.gone()
                binding.holderExtraCount.gone()
            }
        } else {
            binding.holderImage.gone()
        }

        // Only the first solution is shown, read-only, and its form is hidden. Without any
        // solution, the form appears when the note has assignees and assignForm, formatted with
        // "%s" (null becomes "null"), differs from the current user name.
        if (data.solutions.isNotEmpty()) {
            binding.holderSubmitSolution.gone()
            binding.holderSolution.show()
            binding.tvSolutionNote.text = data.solutions[0].jobSolution
            binding.tvJobAssignTime.text = data.solutions[0].jobAssignTime
            binding.tvJobDoneTime.text = data.solutions[0].jobDoneTime
            binding.tvJobStatus.text = data.solutions[0].jobStatus
            // Follows the same two-thumbnail and "+N" rule as the note images, but with solution
            // images. No solution images hides that strip.
            if (data.solutions[0].jobSolutionImg.isNotEmpty()) {
                loge(
                    data.solutions[0].jobSolutionImg[0],
                    "jobSolutionImg"
                )
                binding.image3.load(data.solutions[0].jobSolutionImg[0])
                binding.image3.setBounceClickListener {
                    FullScreenImageDialogFragment(
                        data.solutions[0].jobSolutionImg,
                        0
                    ).show(childFragmentManager, "photo_view")
                }
                if (data.solutions[0].jobSolutionImg.size > 1) {
                    binding.image4.load(data.solutions[0].jobSolutionImg[1])

                    binding.image4.setBounceClickListener {
                        FullScreenImageDialogFragment(
                            data.solutions[0].jobSolutionImg,
                            1
                        ).show(childFragmentManager, "photo_view")
                    }
                    if (data.solutions[0].jobSolutionImg.size > 2) {
                        binding.holderExtraCount2.show()
                        binding.holderExtraCount2.setBounceClickListener {
                            FullScreenImageDialogFragment(
                                data.solutions[0].jobSolutionImg,
                                2
                            ).show(childFragmentManager, "photo_view")
                        }
                        binding.tvExtraCount2.text =
                            "+${data.solutions[0].jobSolutionImg.size - 2}"
                    } else {
                        binding.holderExtraCount2.gone()
                    }
                } else {
                    binding.cardImage4.gone()
                    binding.holderExtraCount2.gone()

                }
            } else {
                binding.holderImage2.gone()
            }

        } else if (data.assignTo.isNotEmpty() && String.format("%s", data.assignForm) != user.userName.toString()) {
            binding.holderSubmitSolution.show()
            binding.holderSolution.gone()
        }
        loge(data.isEditable, "isEditable")
        // The edit button appears only when isEditable is exactly 1.
        if (data.isEditable == 1) {
            binding.btnEdit.show()
        } else {
            binding.btnEdit.gone()
        }
        // Starts at zero. submitAssignedListToView later overwrites it with the real count, inside
        // its own coroutine.
        binding.tvAssignCount.text = context?.getString(R.string.person_s_has_been_assigned, 0)
        // Clears photos and selections left in the shared view model by another screen, so they
        // are not uploaded with this note.
        clearAllInput()


    }

    private fun shareImages(photos: List<File>) {
        val uris = photos.map { file ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.norlavex.spro.provider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
        }
        val intent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            type = "image/*"
            // Grants the receiving app read access to the content URIs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        }
        startActivity(Intent.createChooser(intent, getString(R.string.share_images_to)))

    }

    /**
     * Joins assignee names one per line; a null name becomes the text "null".
     */
    private fun formatString(list: List<WorkNoteReport.Data.AssignedUser>): String {
        return list.joinToString(separator = "\n") { "${it.assignToEmp}" }
    }


    /**
     * Uploads the captured photos followed by the SKU images, combined into one vararg array, to
     * viewModel.folderName under user.bucketImagePath. The array is built before the call. The
     * photo and SKU lists are cleared only in the completion callback, which then pops back to the
     * previous screen.
     */
    internal fun uploadImages() {
        loge(viewModel.photos.size, "debug_uploadImages")
        AWSBucket.uploadAWS(requireContext(), viewModel.folderName,
            user.bucketImagePath,
            { message, _ ->
                toastyInfo(message)
                progressDialog.dismiss()
                viewModel.photos.clear()
                viewModel.photoPaths = listOf()
                viewModel.skuImages.clear()
                viewModel.skuImagePaths.clear()
                findNavController().popBackStack()
            }, *(viewModel.photos.toTypedArray() + viewModel.skuImages.toTypedArray()))
    }


    /**
     * The arrow is chosen from the state before toggling: a list that is visible now is about to
     * hide, so the arrow points down.
     */
    private fun showHideAssignList() {

        if (binding.rvAssignedUser.isVisible()) {
            binding.ivAssignedArrow.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
        } else {
            binding.ivAssignedArrow.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
        }
        binding.rvAssignedUser.showOrHideWithAnimation()


    }

    /**
     * In edit mode, shows viewModel.selectedUser; otherwise it shows the note's initial assignees.
     * The count text uses the list's size, so 3 users format the string with 3.
     */
    internal fun submitAssignedListToView() {
        lifecycleScope.launch {
            val initAssignedList: MutableList<AroundUserResponseDto.Data> = if (isEditCommonNote) {
                viewModel.selectedUser.toMutableList()

            } else viewModel.initialAssignedList

            if (isEditCommonNote)
                loge(viewModel.selectedUser, "debug_AssignedList_PreviouseSelected")
            else
                loge(viewModel.initialAssignedList, "debug_AssignedList_initial")

            loge(initAssignedList, "debug_AssignedList_updated")
            adapterAssignedUser.submitItems(initAssignedList)
            binding.tvAssignCount.text =
                getString(R.string.person_s_has_been_assigned, initAssignedList.size)
        }


    }

    /**
     * Resets every shared capture and selection collection. selectedAnswers is cleared only if its
     * LiveData currently holds a value.
     */
    internal fun clearAllInput() {
        viewModel.selectedAnswers.value?.clear()
        viewModel.photos.clear()
        viewModel.photoPaths = listOf()
        viewModel.groupPhotos.clear()
        viewModel.groupPhotoPaths.clear()
        viewModel.skuImages.clear()
        viewModel.skuImagePaths.clear()
    }

    /**
     * The creator check wins. If the user matches assignFrom, both panels open only when
     * isEditable is 1 and edit mode is on. An assignee who is not the creator gets only the
     * solution panel, and only while isSolved is not 1. Anyone else gets neither. For example, an
     * assignee with isSolved 0 sees the solution form, and the questions are editable without full
     * access.
     */
    fun updateUI(assignFrom: String, assignedTo: String, isEditable: Int, isSolved: Int) {
        var isNoteEditable = false
        var isNoteSolutionable = false
        val isAssignFrom = user.userName.toString() == assignFrom
        val isAssignTo = user.userName.toString() == assignedTo
        if (isAssignFrom) {
            if (isEditable == 1 && isEditCommonNote) {
                isNoteEditable = true
                isNoteSolutionable = true
                loge(binding, "debugw editable")
            } else {
                isNoteEditable = false
                loge(binding, "debugw not Editable")
            }

        } else {
            if (isAssignTo) {
                if (isSolved == 1) {

                    isNoteSolutionable = false
                    loge(binding, "debugw solution given")
                } else {

                    isNoteSolutionable = true
                    loge(binding, "debugw solutionable")
                }

            }
        }
        if (isNoteEditable) {
            binding.holderAssignedUsers.showWithFadeInAnimation()

        } else {
            binding.holderAssignedUsers.gone()
        }
        // When the creator may edit, the solution panel is reused as the note editor. It is
        // prefilled with noteTitle and the button is relabelled to update.
        if (isNoteSolutionable) {
            binding.holderSubmitSolution.showWithFadeInAnimation()
            if (isNoteEditable) {
                binding.tvSolutionTitle.text = getString(R.string.edit_note)
                binding.etSolutionComment.setText(data.noteTitle)
                binding.btnSubmitSolution.text = getString(R.string.update)

            }

        } else {
            binding.holderSubmitSolution.gone()

        }
        // The question list is rebuilt on every call, using the permissions just decided.
        loadSolutionData(isEditable = isNoteSolutionable, allAccessAble = isNoteEditable)

    }

    /**
     * Builds a new adapter over solutionData.questions on every call, which drops any previous
     * adapter's state. When user.countryId is 9 the SolutionDetailsAdapterIndia variant is used;
     * otherwise SolutionDetailsAdapter. Both receive the shared view model and the two permission
     * flags.
     */
    private fun loadSolutionData(isEditable: Boolean, allAccessAble: Boolean) {
        if (user.countryId == 9) {
            val adapter = SolutionDetailsAdapterIndia(
                solutionData.questions,
                viewModel,
                this@NoteDetailsFragment.parentFragmentManager,
                activity,
                isEditable, allAccessAble

            )
            binding.questionsRecyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            binding.questionsRecyclerView.adapter = adapter
            binding.questionsRecyclerView.setHasFixedSize(true)
            adapter.notifyDataSetChanged()

        } else {
            val adapter = SolutionDetailsAdapter(
                solutionData.questions,
                viewModel,
                this@NoteDetailsFragment.parentFragmentManager,
                activity,
                isEditable, allAccessAble

            )
            binding.questionsRecyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            binding.questionsRecyclerView.adapter = adapter
            binding.questionsRecyclerView.setHasFixedSize(true)
            adapter.notifyDataSetChanged()
        }


    }
}
