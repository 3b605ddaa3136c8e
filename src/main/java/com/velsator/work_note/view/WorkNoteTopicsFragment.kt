/*
 * Runs the work-note home screen. On attach it clears the shared photo state and asks the
 * activity-scoped WorkNoteViewModel for note types and dashboard counts. onViewCreated then sets
 * up the two lists, the flow collectors and the click listeners. Tapping a note type routes by its
 * noteTypeCode to the camera, a QR scanner, other destinations or a generic add-note screen; a
 * scan feeds a machine-availability check whose success opens the machine visit screen. Submitting
 * reads the outlet and distributor codes kept in view tags, the stopwatch time and a noteTypeId
 * derived from viewModel.currentNoteType, then uploads the captured photos and resets the inputs.
 */
package com.velsator.work_note.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blikoon.qrcodescanner.QrCodeActivity
import com.google.gson.Gson
import com.velsator.core.R as CoreR
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.navigation.CoreNavGraph.navigateFromLibraryModule
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.NavType
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.gone
import com.velsator.core.utils.isVisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.log
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.stopWatch.StopwatchViewModel
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentWorkNoteTopicsBinding
import com.velsator.work_note.model.MachineAvailabilityResponse
import com.velsator.work_note.model.WorkNoteDashResponse
import com.velsator.work_note.view.adapter.AssignedUserWnAdapter
import com.velsator.work_note.view.adapter.NoteTypeAdapter
import com.velsator.work_note.view.dialogs.CustomMarkiDialog
import com.velsator.work_note.view.dialogs.DistributionDialogFragment
import com.velsator.work_note.view.dialogs.OutletDialogFragment
import com.velsator.work_note.view.dialogs.UserDialogFragment
import com.velsator.work_note.viewModel.WorkNoteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch
import java.io.File
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class WorkNoteTopicsFragment : Fragment(R.layout.fragment_work_note_topics) {

    /**
     * Bound from the layout given to the Fragment constructor, so it is only touched from view
     * callbacks, listeners and view-lifecycle coroutines.
     */
    private val binding by viewBinding(FragmentWorkNoteTopicsBinding::bind)
    /**
     * Scoped to the activity, so photos, selected users, the outlet name, currentNoteType and the
     * request states are shared with every other fragment of the same activity.
     */
    val viewModel: WorkNoteViewModel by activityViewModels()
    /**
     * Created lazily because requireContext() needs an attached fragment. The same instance is
     * shown and dismissed for every request on this screen.
     */
    val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Also activity-scoped. Its currentTime string becomes workingDuration when a note is
     * submitted.
     */
    private val stopwatchViewModel: StopwatchViewModel by activityViewModels()
    /**
     * lateinit because the adapter needs viewLifecycleOwner, which only exists once the view is
     * created. It is assigned in prepareRv.
     */
    internal lateinit var adapterNoteType: NoteTypeAdapter
    private val adapterAssignedUser by lazy {AssignedUserWnAdapter()}
    // Navigation argument arrives as URL-safe Base64 encoded JSON
    @OptIn(ExperimentalEncodingApi::class)
    private val navData: NavData<NavType> by lazy {
        // The argument is URL-safe Base64 of a JSON NavType. The sentinel "no_data", a missing
        // argument, or any decode or parse exception all leave navType null.
        val navType = arguments?.getString("nav_arg")?.let { navArg ->
            try {
                if (navArg != "no_data") {
                    Gson().fromJson(Base64.UrlSafe.decode(navArg).decodeToString(), NavType::class.java)
                } else null
            } catch (e: Exception) {
                null
            }
        }
        // The first field is true only when a type was parsed and isFromAppModule() holds. The
        // second keeps navType unless it was parsed and isDataNull() is true. For example,
        // "no_data" gives NavData(false, null).
        NavData(
            navType != null && navType.isFromAppModule,
            if (navType == null || !navType.isDataNull) navType else null
        )
    }
    /**
     * Appended to on every successful note-type fetch. navigateToMachineDetailsFragment reads it
     * to find the MNT011 questions.
     */
    val list = mutableListOf<NoteDto.Data>()

    /**
     * Registered in a property initializer so that registration happens before the fragment
     * starts, as the Activity Result API requires. It receives QrCodeActivity's result.
     */
    private val scannerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode != Activity.RESULT_OK) {
            // On a non-OK result, the alert appears only when the scanner supplied a
            // decoding-error extra. A result without that extra ends silently.
            result.data?.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image")?.also { message ->
                AlertDialog.Builder(requireContext())
                    .create()
                    .apply {
                        setTitle(getString(R.string.scan_error))
                        setMessage(getString(R.string.qr_code_could_not_be_scanned))
                        setButton(
                            AlertDialog.BUTTON_NEUTRAL,
                            getString(R.string.ok)
                        ) { dialogInterface, _ -> dialogInterface.dismiss() }
                        show()
                    }
            }
            return@registerForActivityResult
        }

        // The scanned text is passed on as the machine number. A missing value only produces an
        // error toast.
        val qrResult: String? = result.data?.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult")
        log("Have scan result in your app activity :$qrResult", "LOG_TAG")
        if (qrResult != null) {
            // The outcome arrives later through the machineAvailability collector set up in
            // observeData.
            checkMachineAvailability(qrResult)
        }else toastyError(getString(R.string.qr_code_could_not_be_scanned))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // prepareRv must run before observeData, because the note-type collector calls
        // adapterNoteType.submitList and would hit the uninitialised lateinit adapter otherwise.
        prepareRv()
        observeData()
        setupListener()
        binding.holderAssign.gone()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before the view exists, so leftover photos from an earlier visit are
        // dropped and both requests start before the collectors in observeData are registered.
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
        fetchData()
    }

    private fun setupListener() = with(binding){

        btnBack.setBounceClickListener { findNavController().popBackStack() }

        btnReport.setBounceClickListener {
            findNavController().navigate(R.id.action_navWorkNote_to_navWorkNoteReport)
        }

        btnCaptureImage.setBounceClickListener {
            openCamera()
        }
        // Shares only the photos the view model currently holds. The upload callback and
        // clearAllInput empty that list.
        ivShare.setBounceClickListener {
            if (viewModel.photos.isEmpty()) {
                toastyError(getString(R.string.nothing_to_share))
                return@setBounceClickListener
            }
            shareImages(viewModel.photos)
        }
        ivCloseOutlet.setBounceClickListener {
            binding.tvOutletName.text = ""
            // "N" is the value used for "no outlet selected", the same one clearAllInput sets. The
            // tag is emptied so a later submit sends an empty outlet code.
            viewModel.selectedOutletName = "N"
            binding.tvOutletName.tag = ""
            binding.tvOutletName.tag = ""
            binding.holderSelectedOutlet.gone()
        }

        btnAssign.setBounceClickListener {
            UserDialogFragment()
                .apply {
                    show(this@WorkNoteTopicsFragment.parentFragmentManager, "UserDialog")
                    // After each pick, the assigned list and count are redrawn from
                    // viewModel.selectedUser.
                    onItemClick = {
                        submitAssignedListToView()
                    }
                }
        }

        btnSubmit.setBounceClickListener {
            val note = etCommonNote.text.toString()
            // Codes are read from the view tags, not the visible text. If a tag was never set,
            // an empty code is sent.
            val outlet = tvOutletName.tag?.toString() ?: ""
            val distributor = tvDistribution.tag?.toString() ?: ""
            // The timer is paused before it is read, so the duration is frozen at the moment of
            // submission.
            stopwatchViewModel.pauseTimer()
            val workingDuration =stopwatchViewModel.currentTime.value

            loge("emitIssue: btnSubmit clicked")

            val responseState = viewModel.submitNote(
                commonNote = note,
                siteCode = outlet,
                siteName = viewModel.selectedOutletName,
                distributionCode = distributor,
                meetingTime = workingDuration ?: "00:00:00",
                qrCode = "",
                machineId = 0,
                noteTypeName = viewModel.currentNoteType,
                noteTypeId = when (viewModel.currentNoteType) {
                    "Market/Retail Visit" -> 10
                    "Meeting/Training" -> 4
                    else -> 0
                }
            )

            // Every click attaches a new observer to the returned LiveData. It is bound to
            // viewLifecycleOwner, so it is removed when the view is destroyed.
            responseState.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is RequestState.Idle -> {
                        loge("emitIssue: idle")
                    }

                    is RequestState.Loading -> {
                        progressDialog.show()
                    }

                    is RequestState.Success -> {
                        loge("emitIssue: success")
                        toastySuccess(response.data.message)
                        // The progress dialog stays visible here; the upload callback dismisses
                        // it. toTypedArray inside uploadImages copies the photos before
                        // clearAllInput on the next line empties the list.
                        uploadImages()
                        clearAllInput()
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        // A QUEUE error is reported as information, not failure. The answers are
                        // cleared and the screen closes.
                        if (response.errorType == ErrorType.QUEUE) {
                            toastyInfo(response.error, 1)
                            viewModel.selectedAnswers.value?.clear()
                            findNavController().popBackStack()
                        } else {
                            toastyError(response.error)
                        }
                    }
                }
            }
        }

        ivAssignedArrow.setBounceClickListener { showHideAssignList() }
        holderAssignedUsers.setBounceClickListener { showHideAssignList() }

        // Each card sets a different assignedToMe value before opening the same report
        // destination, which decides the filter used there.
        cardSent.setBounceClickListener {
            viewModel.isAssignedToMe = "AssignedByMe"
            findNavController().navigate(R.id.action_navWorkNote_to_navWorkNoteReport)
        }

        cardReceived.setBounceClickListener {
            viewModel.isAssignedToMe = "AssignedToMe"
            findNavController().navigate(R.id.action_navWorkNote_to_navWorkNoteReport)
        }

        cardUnsolved.setBounceClickListener {
            viewModel.isAssignedToMe = "totalAssignedToMe"
            findNavController().navigate(R.id.action_navWorkNote_to_navWorkNoteReport)
        }
    }

    private fun showHideAssignList(){
        // The arrow is chosen from the visibility before the toggle. A list that is visible now
        // gets the down arrow because it is about to hide.
        if(binding.rvAssignedUser.isVisible())
            binding.ivAssignedArrow.setImageResource(CoreR.drawable.ic_arrow_down)
        else binding.ivAssignedArrow.setImageResource(CoreR.drawable.ic_arrow_up)
        binding.rvAssignedUser.showOrHideWithAnimation()
    }

    private fun prepareRv() {
        // The adapter receives the stopwatch, the lifecycle owner and the view model.
        adapterNoteType = NoteTypeAdapter(stopwatchViewModel, viewLifecycleOwner, viewModel)
        binding.rvNoteTypes.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterNoteType
            adapterNoteType.onClick = { noteDto ->
                navigateToNextPage(noteDto)
            }
            adapterNoteType.onOutletClick = {
                OutletDialogFragment()
                    .apply {
                        show(this@WorkNoteTopicsFragment.parentFragmentManager, "OutletDialog")
                        // The outlet name goes to the text and to viewModel.selectedOutletName,
                        // and the code goes to the tag, which btnSubmit reads.
                        onItemClick = { item ->
                            binding.tvOutletName.text = item.outletName
                            viewModel.selectedOutletName = item.outletName
                            binding.tvOutletName.tag = item.outletCode
                            binding.holderSelectedOutlet.show()
                        }
                    }
            }
            adapterNoteType.onDistributorClick = {
                DistributionDialogFragment()
                    .apply {
                        show(this@WorkNoteTopicsFragment.parentFragmentManager, "DistributionDialog")
                        // As with the outlet, the distributor code is kept in the tag and only the
                        // name is shown.
                        setOnDistributionClick { item ->
                            binding.tvDistribution.text = item.dlrmName
                            binding.tvDistribution.tag = item.dlrmCode
                            binding.holderSelectedDistributor.show()
                        }
                    }
            }
            // The value the adapter passes is used directly as the adapter position to scroll to.
            adapterNoteType.onItemExpandListener = { isGroupNumber -> lifecycleScope.launch{ binding.rvNoteTypes.smoothScrollToPosition(isGroupNumber) } }
        }

        binding.rvAssignedUser.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterAssignedUser
            // A deleted user is removed from the shared selection, and then the list and count are
            // redrawn from it.
            adapterAssignedUser.onDelete = {
                lifecycleScope.launch {
                    viewModel.removeSelectedUser(it.aempId)
                    submitAssignedListToView()
                }
            }
        }
    }

    private fun navigateToNextPage(noteDto: NoteDto.Data) {
        // Each matched branch sets currentNoteType first, because later submits and noteTypeId depend
        // on it, and then returns. Unmatched codes fall through to the generic add-note screen
        // below.
        when (noteDto.noteTypeCode) {
            "MNT100" -> {
                viewModel.currentNoteType = "Quick Note"
                openCamera()
                return
            }

            "MNT011" -> {
                viewModel.currentNoteType = "Factory Floor Visit"
                val intent = Intent(requireContext(), QrCodeActivity::class.java)
                scannerLauncher.launch(intent)
                return
            }

            "MNT002" -> {
                viewModel.currentNoteType = "Distribution Visit"
                findNavController().navigate(
                    R.id.action_navWorkNote_to_distributorFragment,
                    null,
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.fragment_enter)
                        .setExitAnim(R.anim.fragment_exit)
                        .setPopEnterAnim(R.anim.fragment_pop_enter)
                        .setPopExitAnim(R.anim.fragment_pop_exit)
                        .build()
                )
                return
            }

            "MNT007" -> {
                viewModel.currentNoteType = "Asset Monitoring"
                findNavController().navigate(R.id.action_navWorkNote_to_assetTrackingFragment)
                return
            }

            "MNT012" ->{
                viewModel.currentNoteType = "Merchandising"
                // This target lives in another module, so navigation goes through CoreNavGraph
                // instead of a local action.
                Screens.MerchandiseNavigation.SurveyForm.navigateFromLibraryModule()
                return
            }
        }

        loge(noteDto.noteTypeCode, "noteTypeCode")
        // Fallback Navigation
        viewModel.currentNoteType = if (noteDto.noteTypeCode == "MNT010")  "Market/Retail Visit" else "Meeting/Training"
        // The whole NoteDto is serialised to JSON under "item" for the add-note screen.
        findNavController().navigate(
            R.id.action_navWorkNote_to_workNoteAddDialogFragment,
            bundleOf(
                "item" to noteDto.toJson()
            )
        )
    }

    internal fun submitAssignedListToView(){
        lifecycleScope.launch {
            adapterAssignedUser.submitItems(viewModel.selectedUser)
            // The count string is formatted with the current number of selected users, for example
            // 3 when three are selected.
            binding.tvAssignCount.text = getString(R.string.person_s_has_been_assigned, viewModel.selectedUser.size)
        }
    }

    private fun fetchData() {
        viewModel.fetchNoteTypes()
        viewModel.noteDashBoard()
    }

    /**
     * Each collector runs inside repeatOnLifecycle(STARTED), so collection stops while the view is
     * below STARTED and restarts from the current flow state when it returns.
     */
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only Success updates the dashboard; loading and error states are ignored here.
                viewModel.noteDashBoard.collect {
                    when (it) {
                        is RequestState.Success -> {
                            updateDashBoard(it.data)
                        }

                        else -> {}
                    }
                }
            }
        }

        stopwatchViewModel.currentTime.observe(viewLifecycleOwner) {
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeNoteTypes(this@WorkNoteTopicsFragment)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeMachineAvailability(this@WorkNoteTopicsFragment)
            }
        }
    }

    /**
     * Resets only what submit used: the outlet, answers, timer, photos and stored meeting points.
     */
    private fun clearAllInput() {
        binding.tvOutletName.tag = ""
        binding.tvOutletName.text = ""
        viewModel.selectedOutletName = "N"
        viewModel.selectedAnswers.value?.clear()
        stopwatchViewModel.resetTimer()
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
        store.save("meetingPoints", emptyList<String>())
    }

    private fun shareImages(photos: MutableList<File>) {

        val imageUris = arrayListOf<Uri>()
        photos.forEach { photoPath ->
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.norlavex.spro.provider",
                    photoPath
                )
            } else Uri.fromFile(photoPath)
            imageUris.add(uri)
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            type = "image/*"
            // Grants the receiving app read access to the content URIs in EXTRA_STREAM.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(
            Intent.createChooser(shareIntent, "Share images to")
        )
    }

    private fun uploadImages() {
        // The photos are spread as vararg files. The callback closes the progress shown for the
        // submit, drops the uploaded photos and reloads the dashboard counts.
        AWSBucket.uploadAWS(
            requireContext(),
            viewModel.folderName,
            user.bucketImagePath,
            { message, _ ->
                toastyInfo(message)
                progressDialog.dismiss()
                viewModel.photos.clear()
                viewModel.photoPaths = emptyList()
                viewModel.noteDashBoard()
            },
            *viewModel.photos.toTypedArray()
        )
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the saves below: the timer continues when the screen returns.
        stopwatchViewModel.resumeTimer()
    }

    override fun onPause() {
        super.onPause()
        // The state is saved in onPause, onStop and onDestroy, so whichever runs last leaves the
        // latest time stored.
        stopwatchViewModel.saveTimerState()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopwatchViewModel.saveTimerState()
    }

    override fun onStop() {
        super.onStop()
        stopwatchViewModel.saveTimerState()
    }

    /**
     * Builds the synthetic Quick Note entry with code MNT100, which navigateToNextPage routes to
     * the camera.
     */
    internal fun addMarkiToList(): NoteDto.Data {
        val prefix = this.getString(R.string.quick_note)
        val fullText = "$prefix (Not counted as VISIT)"
        val spannable = SpannableString(fullText)
        // Apply red color to "(Not counted as VISIT)"
        val startIndex = prefix.length
        val endIndex = spannable.length
        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return NoteDto.Data(
            100,
            "MNT100",
            spannable,
            "Capture photos, add notes instantly!",
            0,
            0,
            0,
            100,
            ArrayList(),
            false
        )
    }

    /**
     * Empty captures do nothing and open no dialog. Otherwise the photos replace the old ones, and
     * each path becomes folderName + "/" + name, so a.jpg in folder f gives "f/a.jpg".
     */
    private fun openCamera(){
        CaptureDialogFragment(isWaterMarkAllowed = true, photoList = { photos ->
            if(photos.isNotEmpty()){
                viewModel.photos.clear()
                viewModel.photoPaths = emptyList()
                viewModel.photos.addAll(photos)
                viewModel.photoPaths = viewModel.photos.map {
                    viewModel.folderName + "/" + it.name
                }
                openDialog()
            }
        }).show(childFragmentManager, "CaptureFragment")
    }

    internal fun updateDashBoard(data: WorkNoteDashResponse){
        // Expects at least one noteAssigned entry; an empty list makes [0] throw. A count
        // overwrites its TextView only when its string form is non-empty.
        data.receiveData.dashboard.noteAssigned[0].let { receData ->
            receData.ownTask.toString().also {
                if(it.isNotEmpty())
                    binding.tvSent.text = it
            }
            receData.assignFrom.toString().also {
                if(it.isNotEmpty())
                    binding.tvReceived.text = it
            }
            receData.totalUnsolved.toString().also {
                if(it.isNotEmpty())
                    binding.tvUnsolved.text = it
            }
        }
    }

    /**
     * machineNo defaults to empty, which is what the Quick Note path from openCamera uses.
     */
    private fun openDialog(machineNo: String = ""){
        loge(this, "famdldgnlaofnk")
        CustomMarkiDialog(
            context = requireContext(),
            viewModel = viewModel,
            machineNumber = machineNo,
            onSubmit = submit@{ noteText ->
                loge(this, "famdldgnlaofnk")
                // The timer is paused and the answers are cleared before the empty-note check, so
                // a rejected empty note still leaves the timer paused.
                stopwatchViewModel.pauseTimer()
                viewModel.selectedAnswers.value?.clear()
                val time = stopwatchViewModel.currentTime.value
                if (noteText.isEmpty()) {
                    toastyError(getString(R.string.please_enter_a_note))
                    return@submit
                }
                // noteTypeId is fixed at 12 for this path, whatever currentNoteType holds.
                val responseState = viewModel.submitNote(
                    commonNote = noteText,
                    meetingTime = time ?: "00:00:00",
                    qrCode = machineNo,
                    machineId = 0,
                    noteTypeName = viewModel.currentNoteType,
                    noteTypeId = 12
                )
                responseState.observe(viewLifecycleOwner) { response ->
                    when (response) {
                        is RequestState.Idle -> {}

                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            toastySuccess(response.data.message)
                            uploadImages()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(response.error)
                        }
                    }
                }
            },
            onAssign = { dialog ->
                UserDialogFragment()
                    .apply {
                        // Picking a user refreshes the list inside the open dialog rather than on
                        // this screen.
                        show(this@WorkNoteTopicsFragment.parentFragmentManager, "UserDialog")
                        onItemClick = {
                            dialog.submitAssignedUserToView()
                        }
                    }
            }
        ).apply dialog@{
            // Fills the dialog with the users already selected before it is shown.
            submitAssignedUserToView()
            window?.setBackgroundDrawableResource(CoreR.drawable.dialog_rounded_background)
        }.show()
    }

    /**
     * The result is not returned; it arrives through the machineAvailability collector in
     * observeData.
     */
    private fun checkMachineAvailability(machineNo: String){
        viewModel.checkMachineAvailability(qrCode = machineNo)
    }

    internal fun navigateToMachineDetailsFragment(machine: MachineAvailabilityResponse.Machine){
        val questionList = mutableListOf<NoteDto.Data.Question>()
        // Gathers the questions of every MNT011 entry in list and appends them to
        // viewModel.questionData, which the machine visit screen shares through the
        // activity-scoped view model.
        list.forEach {
            if(it.noteTypeCode == "MNT011") {
                questionList.addAll(it.questions)
            }
        }

        viewModel.questionData.addAll(questionList)
        loge(questionList.toJson(), "DebugNoteQestion1")

        // The machine is passed as JSON under "machine".
        findNavController().navigate(
            R.id.action_navWorkNote_to_machineVisitFragment,
            args = bundleOf(
                "machine" to machine.toJson()
            )
        )
    }
}
