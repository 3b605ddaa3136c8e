/*
 * Runs a survey screen for a note tied to an outlet: it decodes the navigation arguments, loads
 * note data through the activity-scoped WorkNoteViewModel, and turns "nested_checkbox" questions
 * of "MNT010" notes into grouped survey items. It also collects assigned users, a challenge
 * reason, photos and a common note before saving. onViewCreated runs argument handling, list
 * setup, click wiring, observers and the fetch in that order. Every state from viewModel.data
 * reaches observerData, and also observeViewModelData when outlet data came in navigation. Shared
 * state (photos, selected answers, processed groups, isSurveyItemAvailable) lives in the view
 * model, is re-applied on resume and is cleared in onDestroyView.
 */
package com.velsator.work_note.view

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.gone
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentSurvayIndiaBinding
import com.velsator.work_note.model.Answer
import com.velsator.work_note.model.ChallengeData
import com.velsator.work_note.model.SurveyIndia
import com.velsator.work_note.view.adapter.AssignedUserWnAdapter
import com.velsator.work_note.view.adapter.ChallengeAdapter
import com.velsator.work_note.view.adapter.SurveyIndiaAdapter
import com.velsator.work_note.view.dialogs.UserDialogFragment2
import com.velsator.work_note.viewModel.WorkNoteViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch
import com.velsator.core.R as CoreR

class SurveyIndiaFragment : Fragment(R.layout.fragment_survay_india) {
    /**
     * Bound from the fragment's view, so it is only usable from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentSurvayIndiaBinding::bind)
    /**
     * Created on first use with the attached context, then reused for every Loading, Success and
     * Error state.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Scoped to the activity, so photos, answers and selected users outlive this fragment's view
     * until onDestroyView clears them.
     */
    private val viewModel by activityViewModels<WorkNoteViewModel>()
    private val adapterAssignedUser: AssignedUserWnAdapter by lazy { AssignedUserWnAdapter() }
    /**
     * Receives the shared view model so that item interactions in the survey list can update the
     * same state this fragment validates and saves.
     */
    private val rvSurveyItemAdapter: SurveyIndiaAdapter by lazy { SurveyIndiaAdapter(viewModel, fragmentManager) }
    private val rvChallengeSpinnerAdapter: ChallengeAdapter by lazy { ChallengeAdapter() }
    /**
     * Tracks whether the assigned-user list is open; each header click flips it and picks the
     * arrow's rotation direction.
     */
    private var isAssignedUsersExpanded = false

    // The "nav_arg" argument holds URL-safe Base64 encoded JSON, or "no_data"
    @OptIn(ExperimentalEncodingApi::class)
    private val navData by lazy {
        // Any of these yields null: no argument, the literal "no_data", or a decode or JSON parse
        // exception. Otherwise the Base64 text is decoded to UTF-8 JSON and parsed with Gson.
        val navObj: WorkNoteNavData? = arguments?.getString("nav_arg")?.let { navArg ->
            try {
                if (navArg != "no_data") {
                    Gson().fromJson(
                        Base64.UrlSafe.decode(navArg).decodeToString(),
                        WorkNoteNavData::class.java
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        }
        // The first flag is true only when an object was decoded and its isFromAppModule is set.
        // The object itself is dropped when its isDataNull is true, so obj can be null even after
        // a successful decode.
        NavData(
            navObj != null && navObj.isFromAppModule,
            navObj?.takeUnless { it.isDataNull }
        )
    }
    /**
     * Set either from the "item" JSON argument or from the market visit note in handleMarketVisit.
     * The submit button reads noteTypeId and noteTypeName from it, so it must be assigned before
     * then.
     */
    lateinit var item: NoteDto.Data
    /**
     * Read from arguments on first access and only logged in handleMarketVisit.
     */
    private val type: String? by lazy {
        arguments?.getString("type")
    }

    /**
     * processNavData comes first because it may assign item and start the outlet observer.
     * fetchData comes after both observers so the resulting states are collected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        processNavData()
        init()
        setupClickListener()
        observerData()
        fetchData()
        submitAssignedListToView()
    }

    /**
     * With no outlet name (null or empty), the note comes from the "item" argument. Otherwise the
     * outlet header is filled and a collector is started that picks the market visit note from the
     * loaded data.
     */
    private fun processNavData() {
        loge("outlet name: ${navData.obj?.outletName}", "CRASH_NOTE_123")
        if (navData.obj?.outletName.isNullOrEmpty()) {
            val obj = arguments?.getString("item")
            item = Gson().fromJson(obj, NoteDto.Data::class.java)
            init()
        } else {
            setupOutletUI()
            observeViewModelData()
        }
    }

    private fun setupOutletUI() {
        navData.obj?.let { outlet ->
            loge(outlet, "Deep_Outlet_Name")
            // The header stays clickable unless navigatedFrom equals "Order", ignoring case.
            binding.holderOutlet.isClickable = !outlet.navigatedFrom.equals("Order", true)
            binding.apply {
                tvOutletName.apply {
                    text = outlet.outletName
                    tag = outlet.outletCode
                }
                // An empty address shows a fallback text instead of a blank field.
                tvOutletAddress.text = outlet.outletAddress.ifEmpty {
                    "No Address Found"
                }
                ivOutlet.loadDrawable(outlet.outletImage, CoreR.drawable.ic_store)
            }
            // Fixes the view model's note type and remembers the outlet name, which
            // handleMarketVisit later passes to saveNote. A null name is stored as "N".
            viewModel.currentNoteType = "Market/Retail Visit"
            viewModel.selectedOutletName = outlet.outletName ?: "N"
        }
    }

    /**
     * Collects only while the view is at least STARTED and stops with the view's lifecycle. It
     * listens to the same flow as observerData, so each state is handled by both collectors.
     */
    private fun observeViewModelData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collect { state ->
                    when (state) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(message = state.error)
                        }

                        RequestState.Idle -> {}

                        RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            handleMarketVisit(state.data.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the first note whose noteTypeCode is "MNT010" and makes it the current item. When that
     * note is missing or has no questions, it saves a note with empty text. In that case
     * noteTypeId stays 0 and noteTypeName stays "" if no note was found.
     */
    private fun handleMarketVisit(state: List<NoteDto.Data>) {
        type?.let {
            loge(it, "current_type")
        }
        loge("state: ${state.toJson()}", "CRASH_NOTE_123")
        val marketVisitItem = state.find { it.noteTypeCode == "MNT010" }
        loge("marketVisitItem: ${marketVisitItem.toJson()}", "CRASH_NOTE_123")
        var noteTypeId = 0
        var noteTypeName = ""
        marketVisitItem?.let {
            item = it
            noteTypeId = it.noteTypeId
            noteTypeName = it.noteTypeName.toString()
        }
        // Example: if the "MNT010" note has an empty questions list, item is set to it, saveNote
        // is called with its noteTypeId, and init still runs afterwards because the note exists.
        if (marketVisitItem == null || marketVisitItem.questions.isEmpty()) {
            // Compared case-sensitively here. When it matches, outlet id and code come from the
            // navigation object, which must be non-null for the !! to pass. Otherwise they come
            // from viewModel.selectedOutlet.
            val isNavigatedFromOrder: Boolean = navData.obj?.navigatedFrom == "Order"
            viewLifecycleOwner.lifecycleScope.launch {
                val id = if (isNavigatedFromOrder)
                    navData.obj!!.outletId
                else
                    viewModel.selectedOutlet.outletId
                val code = if (isNavigatedFromOrder)
                    navData.obj?.outletCode!!
                else
                    viewModel.selectedOutlet.outletCode
                val name = viewModel.selectedOutletName
                viewModel.saveNote(
                    "",
                    id,
                    code,
                    name, noteTypeId, noteTypeName
                )
            }
        }
        if (marketVisitItem != null)
            init()
    }

    /**
     * Wires the three lists. The assigned-user list starts hidden, and the challenge list is
     * filled from viewModel.challengeList as it stands now; observerData refills it after each
     * successful load.
     */
    private fun init() {
        binding.apply {
            rvUserAssigned.layoutManager = LinearLayoutManager(requireContext())
            rvUserAssigned.gone()
            rvUserAssigned.adapter = adapterAssignedUser
            //Survey Item
            rvSurveyItem.layoutManager = LinearLayoutManager(requireContext())
            rvSurveyItem.setHasFixedSize(true)
            rvSurveyItem.adapter = rvSurveyItemAdapter

            //Challenge
            rvChallenge.layoutManager = LinearLayoutManager(requireContext())
            rvChallenge.setHasFixedSize(true)
            if (rvChallenge.itemDecorationCount == 0) rvChallenge.addItemDecoration(
                MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                    // Insets are in pixels, and the last row gets no divider.
                    dividerInsetStart = 10
                    dividerInsetEnd = 32
                    dividerColor = ContextCompat.getColor(requireContext(), CoreR.color.color_et_stroke)
                    isLastItemDecorated = false
                }
            )
            rvChallenge.adapter = rvChallengeSpinnerAdapter
            rvChallengeSpinnerAdapter.submitList(viewModel.challengeList)
        }
    }

    private fun setupClickListener() {
        binding.apply {
            holderAssignedUser.setBounceClickListener {
                // The flag must flip before rotateIcon reads it, so the arrow turns the right way.
                isAssignedUsersExpanded = !isAssignedUsersExpanded
                rotateIcon(isAssignedUsersExpanded)
                rvUserAssigned.showOrHideWithAnimation()

            }
            btnAssignUser.setBounceClickListener {
                // After a user is picked in the bottom sheet, the list and count are rebuilt from
                // viewModel.selectedUser.
                val bottomSheet = UserDialogFragment2()
                bottomSheet.show(parentFragmentManager, "UserBottomSheet")
                bottomSheet.onItemClick = {
                    submitAssignedListToView()
                }
            }
            adapterAssignedUser.onDelete = { user ->
                lifecycleScope.launch {
                    // The list is refreshed only in the callback, after the view model has removed
                    // the user.
                    viewModel.removeSelectedUser(user.aempId) {
                        submitAssignedListToView()
                    }
                }
            }
            // Tab 0 marks survey items as available (1) and shows the list. Tab 1 sets 0 and hides
            // it, which makes validateData require a challenge, a reason and, for "Others", a
            // text.
            holderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        0 -> {
                            viewModel.isSurveyItemAvailable = 1
                            rvSurveyItem.show()
                            rvSurveyItem.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.fragment_enter
                                )
                            )
                            cbChallenge.setText(R.string.challenges)
                            holderChallenge.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fragment_enter))
                        }

                        1 -> {
                            viewModel.isSurveyItemAvailable = 0
                            rvSurveyItem.gone()
                            cbChallenge.setText(R.string.challenges_)
                            holderChallenge.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fragment_enter))
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
            holderChallengeList.setBounceClickListener {
                binding.rvChallenge.showOrHideWithAnimation()
            }
            // The chosen challenge's name goes into tvOthers' text and its id into the tag. Submit
            // reads both back to build ChallengeData. The name "Others", ignoring case, reveals
            // and focuses the free-text field.
            rvChallengeSpinnerAdapter.onItemClick = { challenge, i ->
                binding.apply {
                    tvOthers.text = challenge.name
                    tvOthers.tag = challenge.id
                    tvOthers
                        .setTextColor(resources.getColor(CoreR.color.color_text_assigned_user_name))
                    rvChallenge.gone()
                    if (challenge.name.equals("Others", true)) {
                        etOtherChallenge.show()
                        etOtherChallenge.requestFocus()
                    } else {
                        etOtherChallenge.gone()
                        etOtherChallenge.clearFocus()
                    }
                }
            }
            // The comment area is visible only while the challenge checkbox is checked.
            cbChallenge.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) holderChallengeCmnt.show()
                else holderChallengeCmnt.gone()
            }
            ivCapture.setBounceClickListener {
                openCamera()
            }
            ivShare.setBounceClickListener {
                // Sharing needs at least one captured photo. The common note is passed along as
                // text and may be empty.
                if (viewModel.photos.isEmpty()) {
                    toastyError(getString(R.string.nothing_to_share))
                    return@setBounceClickListener
                } else shareImages(viewModel.photos, etCommonNote.text.toString())
            }
            btnSubmit.setBounceClickListener {
                if (!validateData()) return@setBounceClickListener
                // A name still equal to the placeholder "Select Challenge Reason" becomes an empty
                // string. The id is the tag's string form, or null when no challenge was chosen.
                val challengeData = ChallengeData(
                    selectedChallenge = tvOthers.text.toString().takeUnless { it.equals("Select Challenge Reason", true) }.orEmpty(),
                    challengeId = tvOthers.tag.takeIf { it.isNotNull() }?.toString(),
                    challengeComment = etChallengeComment.text.toString(),
                    otherChallenge = etOtherChallenge.text.toString().ifEmpty { "" },
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    // Without an outlet in the navigation object, the outlet comes from
                    // viewModel.selectedOutlet and selectedOutletName. Only a true result shows
                    // success and leaves the screen; false keeps the user on the form.
                    val isSaved = viewModel.saveSurveyIndia(
                        etCommonNote.text.toString(),
                        navData.obj?.outletId ?: viewModel.selectedOutlet.outletId,
                        navData.obj?.outletCode ?: viewModel.selectedOutlet.outletCode,
                        navData.obj?.outletName ?: viewModel.selectedOutletName,
                        item.noteTypeId,
                        item.noteTypeName.toString(),
                        challengeData.toJson()
                    )
                    if (isSaved) {
                        toastySuccess("Survey saved successfully")
                        findNavController().popBackStack()
                    } else {
                        toastyError("Something went wrong")
                    }
                }
            }
            btnReport.setBounceClickListener {
                navigateSafe(R.id.action_survayIndiaFragment_to_navWorkNoteReport)
            }
            btnBack.setBounceClickListener { findNavController().popBackStack() }
        }
    }

    /**
     * Rotation is relative, by ±180 degrees over 300 ms, so calls that alternate with the expanded
     * flag return the arrow to its start angle.
     */
    fun rotateIcon(isExpanded: Boolean) {
        if (isExpanded) binding.userAssignedArrow.animate().rotationBy(180f).setDuration(300).start()
        else binding.userAssignedArrow.animate().rotationBy(-180f).setDuration(300).start()
    }

    /**
     * Only starts the load; results arrive through viewModel.data to the collectors.
     */
    private fun fetchData() {
        viewModel.fetchNoteTypeSKU()
    }

    /**
     * Shows the current selected users and their count in a formatted string, and sets the count
     * text to a fixed dark color.
     */
    private fun submitAssignedListToView() {
        viewLifecycleOwner.lifecycleScope.launch {
            val users = viewModel.selectedUser
            adapterAssignedUser.submitItems(users)
            binding.tvAssignedUsers.text = getString(R.string.person_s_has_been_assigned, viewModel.selectedUser.size)
            binding.tvAssignedUsers.setTextColor(Color.parseColor("#121212"))
        }
    }

    /**
     * On Success it converts the response's challenges into viewModel.challengeList before
     * updateUi, so both lists show data from the same response.
     */
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collect { state ->
                    when (state) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(message = state.error)
                        }

                        RequestState.Idle -> {}

                        RequestState.Loading -> progressDialog.show()

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            viewModel.challengeList = NoteDto.ChallengeDTO.run { state.data.challenges.toChallengeList() }
                            updateUi(state.data.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * A mutable copy is kept in surveyProcessedData because reloadAdapter later changes its items
     * in place to restore earlier answers.
     */
    private fun updateUi(noteDto: List<NoteDto.Data>) {
        val surveyList = getSurveyData(noteDto)
        viewModel.surveyProcessedData = surveyList.toMutableList()
        rvSurveyItemAdapter.submitList(surveyList)
        rvChallengeSpinnerAdapter.submitList(viewModel.challengeList)
    }

    /**
     * Flattens the response into groups. Only "MNT010" notes and their "nested_checkbox" questions
     * count, and every group of every company in such a question becomes one Group. Each checkbox
     * becomes an unchecked SurveyItem: a null amount becomes 0, a null image becomes "", and
     * topSku is converted to Int. Example: one question with two companies of three groups each
     * yields six groups.
     */
    private fun getSurveyData(noteDto: List<NoteDto.Data>): List<SurveyIndia.Group> {
        val result = mutableListOf<SurveyIndia.Group>()
        noteDto.forEach { item ->
            if (item.noteTypeCode == "MNT010") {
                item.questions.forEach { question ->
                    question.takeIf {
                        it.questionType == "nested_checkbox"
                    }?.companyList?.forEach {
                        it.groups.forEach { group ->
                            result.add(
                                SurveyIndia.Group(
                                    group.id,
                                    group.name,
                                    group.checkboxes.map { check ->
                                        SurveyIndia.Group.SurveyItem(
                                            check.id,
                                            check.name,
                                            check.skuAmount?.toInt() ?: 0,
                                            check.skuImage.orEmpty(),
                                            check.skuCode,
                                            check.topSku.toInt(),
                                            check.acmpId,
                                            check.salesGroupId,
                                            check.isAmountShow,
                                            false,
                                            check.isQtyMandatory,
                                            check.isImageMandatory,
                                            check.factor,
                                            question.noteTypeId,
                                            question.noteTypeName,
                                            question.questionId,
                                            question.questionName,
                                            "",
                                        )
                                    },
                                    isExpanded = group.isExpanded
                                )
                            )
                        }
                    }
                }
            }
        }
        return result
    }

    private fun openCamera() {
        // Photos from each capture are appended to viewModel.photos, so they add up across
        // captures. All stored paths are then rebuilt as folderName + "/" + file name.
        CaptureDialogFragment(
            true, 0, false, false, false, false,
            { photos ->
                viewModel.photos.addAll(photos)
                viewModel.photoPaths = viewModel.photos.map {
                    viewModel.folderName + "/" + it.name
                }

                // Load first 3 into respective ImageViews
                viewModel.photos.take(3).forEachIndexed { index, file ->
                    when (index) {
                        0 -> binding.iv1.apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            loadDrawable(file)
                        }

                        1 -> binding.iv2.apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            loadDrawable(file)
                        }

                        2 -> binding.iv3.apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            loadDrawable(file)
                        }
                    }
                }

                // Click listeners
                listOf(binding.iv1, binding.iv2, binding.iv3, binding.iv4)
                    .take(viewModel.photos.size).forEachIndexed { index, view ->
                        view.setBounceClickListener {
                            if (viewModel.photos.size > index)
                                FullScreenImageDialogFragment(viewModel.photos, index)
                                    .show(childFragmentManager, "f")
                        }
                    }

                // Handle remaining count
                if (viewModel.photos.size > 3) {
                    binding.iv4.text = "+${viewModel.photos.size - 3}"
                    binding.iv4.visible()
                }

            }
        ).show(childFragmentManager, "CaptureFragment")
    }

    /**
     * On API 24 and later each file becomes a FileProvider content URI under the given authority;
     * older versions use plain file URIs. Both branches send all URIs as one multi-image send with
     * read permission granted. The only difference is that EXTRA_TEXT is added when the note is
     * non-empty.
     */
    private fun shareImages(images: List<File>, commonNote: String = "") {
        val uriImages = mutableListOf<Uri>()
        images.forEach {
            uriImages.add(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    FileProvider.getUriForFile(
                        requireContext(),
                        "com.norlavex.spro.provider",
                        it
                    )
                else Uri.fromFile(it)
            )
        }
        if (commonNote.isNotEmpty()) {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriImages as ArrayList<out Parcelable?>?)
                putExtra(Intent.EXTRA_TEXT, commonNote)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, "Share images to"))
        } else {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriImages as ArrayList<out Parcelable?>?)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, "Share images to"))
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows an error toast and returns false.
     * First an assigned user is required. Then, only on the challenge tab, the checkbox, a chosen
     * reason and text for "Others" are required. Then each selected answer fails if its image is
     * mandatory and missing, or its quantity is mandatory and its amount is 0.
     */
    private fun validateData(): Boolean {
        if (adapterAssignedUser.currentList.size == 0) {
            toastyError(message = "Please assign a user")
            return false
        } else {
            if (viewModel.isSurveyItemAvailable == 0) {
                if (!binding.cbChallenge.isChecked) {
                    toastyError(message = "Please select a challenge")
                    return false

                } else if (binding.tvOthers.text.toString().equals("Select Challenge Reason", true)) {
                    toastyError(message = "Please select a Reason")
                    return false

                } else if (binding.tvOthers.text.toString().equals("Others", true)
                    && binding.etOtherChallenge.text.toString().isEmpty()
                ) {
                    toastyError(message = "Please enter other challenges")
                    return false
                }
            }
        }
        viewModel.selectedAnswers.value.orEmpty().forEach { element: Answer ->
            when {
                element.imageMandatoy && element.skuImage.isNullOrEmpty() -> {
                    toastyError(message = "Please select an image for ${element.answerName} first")
                    return false
                }

                (element.skuAmount == 0 && element.qtyMandatoy) -> {
                    toastyError(message = "Please enter a valid quantity for ${element.answerName}")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Restores earlier answer state only when some answers are already selected, for example after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        changeStatusBarColor(CoreR.color.color_bg_outlet, false)
        if (viewModel.selectedAnswers.value.orEmpty().size > 0) {
            reloadAdapter()
        }
    }

    /**
     * Clears shared view-model state so the next opening of this screen starts empty.
     * isSurveyItemAvailable is reset to 1 to match the default first tab.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.photos.clear()
        viewModel.selectedAnswers.value?.clear()
        viewModel.survayIndiaImagePath.clear()
        viewModel.surveyProcessedData.clear()
        viewModel.isSurveyItemAvailable = 1
    }

    /**
     * Sets the status bar back to the green color whenever the screen stops.
     */
    override fun onStop() {
        super.onStop()
        changeStatusBarColor(CoreR.color.core_green, false)
    }

    /**
     * For each selected answer, the survey item with the same id is marked checked and gets the
     * answer's amount, image and absolute path, and its group is expanded. The updated groups are
     * then submitted to the list again.
     */
    private fun reloadAdapter() {
        viewModel.selectedAnswers.removeObservers(viewLifecycleOwner)
        viewModel.selectedAnswers.observe(viewLifecycleOwner) { answers ->
            answers!!.forEach { answer ->
                loge(answer, "selected_answer")
                viewModel.surveyProcessedData.forEach { group ->
                    group.items.forEach { item ->
                        if (item.id == answer.answerId) {
                            item.isChecked = true
                            item.qty = answer.skuAmount
                            item.skuImage = answer.skuImage
                            item.imageAbsolutePath = answer.absolutePath
                            group.isExpanded = true
                        }
                    }
                }
            }
        }
        rvSurveyItemAdapter.submitList(viewModel.surveyProcessedData)
    }
}
