/*
 * Fragment screen for composing and submitting a work note, with an optional outlet, distributor,
 * assigned users, photos, answers or meeting points, and an elapsed-time stopwatch. onAttach
 * clears leftover photos and starts the note-type fetch. onViewCreated then takes one of two
 * paths: a deep link whose Base64 argument carries an outlet, which preselects a retail visit, or
 * an "item" JSON argument parsed into NoteDto.Data, after which init builds either the question
 * list or the meeting-point editor. All selections live in the activity-scoped WorkNoteViewModel
 * and StopwatchViewModel, so dialogs and this screen share them. Submit validates, pauses the
 * timer, sends the note, uploads photos and pops back.
 */
package com.velsator.work_note.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.model.Outlet
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.getColor
import com.velsator.core.utils.gone
import com.velsator.core.utils.hideKeyboard
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.isVisible
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.stopWatch.StopwatchViewModel
import com.velsator.core.utils.toDateTimeServer
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentWorkNoteAddDialogBinding
import com.velsator.work_note.model.Answer
import com.velsator.work_note.model.MeetingsPoint
import com.velsator.work_note.view.adapter.AssignedUserWnAdapter
import com.velsator.work_note.view.adapter.MeetinsPointAdapter
import com.velsator.work_note.view.adapter.NoteTypeAdapter
import com.velsator.work_note.view.adapter.QuestionAdapter
import com.velsator.work_note.view.adapter.QuestionAdapterIndia
import com.velsator.work_note.view.dialogs.DistributionDialogFragment
import com.velsator.work_note.view.dialogs.OutletDialogFragment
import com.velsator.work_note.view.dialogs.UserDialogFragment
import com.velsator.work_note.viewModel.WorkNoteViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The opt-in is required because navData decodes its argument with kotlin.io.encoding.Base64,
 * which is marked experimental.
 */
@OptIn(ExperimentalEncodingApi::class)
class WorkNoteAddDialogFragment :
    Fragment(R.layout.fragment_work_note_add_dialog) {
    /**
     * The binding is bound to the layout passed to the Fragment constructor and is only usable
     * between view creation and view destruction.
     */
    private val binding by viewBinding(FragmentWorkNoteAddDialogBinding::bind)
    /**
     * Scoped to the activity, so the outlet, distributor, user and answer selections made in the
     * dialogs reach this fragment. It also outlives the fragment, which is why onAttach and
     * clearAllInput reset its lists explicitly.
     */
    internal val viewModel: WorkNoteViewModel by activityViewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    internal val progressDialog: ProgressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Activity-scoped, so the elapsed time keeps running when this fragment is paused or
     * recreated; the lifecycle overrides save and resume its state.
     */
    private val stopwatchViewModel: StopwatchViewModel by activityViewModels()
    private val adapterAssignedUser: AssignedUserWnAdapter by lazy { AssignedUserWnAdapter() }

    /**
     * Backs rvMeetingPoints in bindMeetingView; updateMeetingsPoint also writes into it by
     * position.
     */
    internal val adapter: MeetinsPointAdapter by lazy { MeetinsPointAdapter() }
    /**
     * Every failure collapses to a null object: a missing argument, the sentinel value, bad Base64
     * or bad JSON all give NavData(false, null). The outlet branch in onViewCreated only runs when
     * obj has a non-empty outletName.
     */
    internal val navData: NavData<WorkNoteNavData> by lazy {
        // The nav argument is URL-safe Base64 encoded JSON, "no_data" when absent
        val navArg = arguments?.getString("nav_arg")
        val navDataObj: WorkNoteNavData? = if (navArg != null) {
            try {
                if (navArg != "no_data") {
                    val json = Base64.UrlSafe.decode(navArg).decodeToString()
                    Gson().fromJson(json, WorkNoteNavData::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // isFromAppModule is kept even when the decoded object reports isDataNull, but in that
        // case the object itself is replaced by null.
        NavData(
            navDataObj?.isFromAppModule == true,
            if (navDataObj == null || !navDataObj.isDataNull) navDataObj else null
        )
    }
    internal val type: String? by lazy { arguments?.getString("type")}
    private lateinit var adapterNoteType: NoteTypeAdapter
    /**
     * Holds the last meeting-point editor that reported a focus change, so hideKeyBoard can clear
     * its focus and close its keyboard.
     */
    var curentView: View ?= null
    /**
     * Assigned only in the else branch of onViewCreated; init, validate, bindMeetingView and
     * updateMeetingPoinst all read it.
     */
    lateinit var item: NoteDto.Data
    /**
     * At most one of these two adapters is created in init, chosen by user.countryId, and neither
     * is created for meeting notes. That is why the reset handler calls them null-safely.
     */
    private var questionAdapter : QuestionAdapter ?= null
    private var questionAdapterIndia : QuestionAdapterIndia ?= null
    /**
     * Outlet delivered through the "TempOutlet" fragment result. Submit reads its lifeCycleId
     * again when it computes the lifecycle flag.
     */
    private var result: WorkNoteNavData? = null


    /**
     * Order matters here: the stopwatch observer and click listeners are wired before either
     * branch runs, so both the deep-link path and the item path get them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loge("debug step onViewCreated")
        initStopWatch()
        setupListener()


        // API 33 and above uses the typed getParcelable overload; older releases fall back to the
        // deprecated untyped one.
        setFragmentResultListener("TempOutlet") { _, bundle ->
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("outletInfo", WorkNoteNavData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<WorkNoteNavData>("outletInfo")
            }
            result?.loge(flag = "outletInfo")

            // The outlet code is stored in tvOutletName.tag because validate and submit read the
            // code from there, not from the text.
            if(result.isNotNull()){
                result?.let {
                    updateUI(it.outletName, it.outletCode, it.lifeCycleId)
                }
                binding.holderSelectedOutlet.show()
                binding.tvOutletName.text = result?.outletName
                // "N" marks "no outlet name", the same marker that the clear handlers and
                // clearAllInput write.
                viewModel.selectedOutletName = result?.outletName ?: "N"
                binding.tvOutlet.text = result?.outletName
                binding.tvOutletName.tag = result?.outletCode

            }



        }

        // Deep-link path: a non-empty outlet name in navData fixes the outlet and skips init
        // entirely.
        if (!navData.obj?.outletName.isNullOrEmpty()) {
            // Access the outletName from navData
            navData.obj?.outletName?.loge(flag = "Deep_Outlet_Name")

            // Submit maps this exact string to noteTypeId 10.
            viewModel.currentNoteType = "Market/Retail Visit"
            binding.holderSelectOutlet.show()
            // Matching is case-insensitive here, so "order" or "ORDER" also make the outlet card
            // unclickable.
            if (navData.obj?.navigatedFrom.equals("Order",true)){
                binding.holderSelectOutlet.isClickable=false
            }
            binding.tvOutlet.text = navData.obj?.outletName
            binding.tvOutletName.tag = navData.obj?.outletCode
            viewModel.selectedOutletName= navData.obj?.outletName ?: "N"
            // Passes lifecycle 0, so in updateUI tvTempView is shown only if
            // viewModel.selectedOutlet.lifeCycleId is 5. Passing navigatedFrom "Order" hides both
            // outlet controls there.
            updateUI(navData.obj?.outletName!!, navData.obj?.outletCode!!, 0,navData.obj?.navigatedFrom.toString())

            // repeatOnLifecycle restarts the observation each time the view reaches STARTED and
            // cancels it on STOP, so nothing runs while the screen is off.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ViewModelDataCollector(this@WorkNoteAddDialogFragment).collect()
                }
            }

        }
        else{
            // Item path: the note template arrives as JSON under "item", and init lays out the
            // form from its flags.
            val gson = Gson()
            val json = arguments?.getString("item")
            item = gson.fromJson(json, NoteDto.Data::class.java)
            init()
        }
    }

    /**
     * Focus is requested first because the input method only opens for the focused view;
     * SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
     */
    fun showKeyboard(context: Context, editText: TextInputEditText) {
        editText.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Returns InputMethodManager.isAcceptingText, which is true while a text editor is connected
     * to the input method.
     */
    private fun isKeyboardVisible(rootView: View): Boolean {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return inputMethodManager.isAcceptingText
    }
    /**
     * Bound to viewLifecycleOwner, so updates stop when the view is destroyed; null ticks leave
     * the timer text unchanged.
     */
    private fun initStopWatch() {
        stopwatchViewModel.currentTime.observe(viewLifecycleOwner, Observer { time ->
            time?.let {
                // Update the UI with the current time
                binding.tvCountdownTimer.text = it
            }
        })
    }

    /**
     * Runs before any view exists. It clears photos left in the activity-scoped view model by an
     * earlier visit, then starts fetching note types.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
        fetchData()
    }

    /**
     * Every handler runs inside with(binding), so the bare view names below are binding
     * properties.
     */
    private fun setupListener() = with(binding) {
        btnBack.setBounceClickListener {
            hideKeyBoard(btnBack)
            finishThisPage()
        }

        btnReport.setBounceClickListener {
            // This comparison is exact and case-sensitive. The Order path navigates to the report
            // with this fragment still on the stack; the other path pops this fragment first and
            // then navigates from the fragment beneath it.
            if (navData.obj?.navigatedFrom.equals("Order")){
                navigateSafe(R.id.action_workNoteAddDialogFragment_to_navWorkNoteReport)

            }else {
                finishThisPage()
                navigateSafe(R.id.action_navWorkNote_to_navWorkNoteReport)
            }
        }

        // New photos are appended, and photoPaths is rebuilt from the whole list as
        // "folderName/fileName". For example, two photos a.jpg and b.jpg in folder F give
        // ["F/a.jpg", "F/b.jpg"].
        btnCaptureImage.setBounceClickListener {
            CaptureDialogFragment(true, photoList = { photos ->
                viewModel.photos.addAll(photos)
                viewModel.photoPaths = viewModel.photos.map { "${viewModel.folderName}/${it.name}" }

                viewModel.photos.take(2).forEachIndexed { index, file ->
                    if (index == 0) {
                        image1.loadDrawable(file)

                    } else if (index == 1) {
                        image2.loadDrawable(file)
                    }
                }

                listOf(binding.cardImage1, binding.cardImage2, binding.otherImagesHolder)
                    .take(viewModel.photos.size) // Ensure we don't process more items than available photos.
                    .forEachIndexed { index, imageView ->
                        imageView.setBounceClickListener {
                            // Checked again at click time because photos can be cleared later by
                            // submit or reset while these listeners stay attached.
                            if (viewModel.photos.size > index) {
                                FullScreenImageDialogFragment(
                                    imageUrls = viewModel.photos,
                                    initialPage = index
                                ).show(childFragmentManager, "f")
                            }
                        }
                    }

                if (viewModel.photos.size > 2) {
                    // Shows how many photos are not previewed; for example, 5 photos give "+3".
                    binding.tvExtraCount.text = "+${viewModel.photos.size - 2}"
                    binding.tvExtraCount.visible()
                }
            }).show(childFragmentManager, "CaptureFragment")
        }

        ivShare.setBounceClickListener {
            // An empty list is rejected here because shareImages would otherwise launch the
            // chooser with no attachments.
            if (viewModel.photos.isEmpty()) {
                toastyError(getString(R.string.nothing_to_share))
                return@setBounceClickListener
            }
            shareImages(viewModel.photos)
        }
        // Clearing the outlet reverts viewModel.selectedOutlet to an empty Outlet and the name to
        // "N", and restores the gray styling that updateUI replaces with green.
        ivCloseOutlet1.setBounceClickListener {
            tvOutlet.text = getString(R.string.select_outlet)
            tvOutletName.text = ""
            viewModel.selectedOutletName = "N"
            tvOutletName.tag = ""
            viewModel.selectedOutlet = Outlet()
            ivCloseOutlet1.gone()
            ivArrowDown.show()
            tvTempView.gone()
            imageViewOutlet.setImageResource(com.velsator.core.R.drawable.ic_add_outlet_gray)
            tvOutlet.setTextColor(ContextCompat.getColor(requireContext(), com.velsator.core.R.color.text))
            holderSelectOutlet.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.velsator.core.R.color.gray_light_trans
                )
            )
            holderSelectedOutlet.gone()
        }
        // Clearing the distributor empties tvDistributorName.tag, so the next submit sends an
        // empty distributor code.
        ivCloseDistribution.setBounceClickListener {
            tvDistributor.text = getString(R.string.select_distributor)
            tvDistributorName.text = ""
            tvDistributorName.tag = ""
            holderDistChekIn.gone()
            ivArrowDist.show()
            ivCloseDistribution.gone()
            holderSelectDistributor.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.velsator.core.R.color.gray_light_trans
                )
            )
            imageViewDistributor.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    com.velsator.core.R.color.gray_light_trans
                )
            )
            holderSelectedDistributor.gone()
        }
        // This second distributor close button resets the same fields and additionally restores
        // the text colour and icon tint set by updateDistUI.
        ivCloseDistributor.setBounceClickListener {
            tvDistributor.text = getString(R.string.select_distributor)
            tvDistributorName.text = ""
            tvDistributorName.tag = ""
            ivArrowDist.show()
            holderDistChekIn.gone()
            tvDistributor.setTextColor(ContextCompat.getColor(requireContext(), com.velsator.core.R.color.text))
            ivCloseDistributor.gone()
            imageViewDistributor.imageTintList =
                ContextCompat.getColorStateList(requireContext(), com.velsator.core.R.color.gray)
            holderSelectDistributor.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.velsator.core.R.color.gray_light_trans
                )
            )
            holderSelectedDistributor.gone()
        }

        // The item callback is registered right after show; on each pick the assigned-user list
        // and its count are redrawn from viewModel.selectedUser.
        btnAssign.setBounceClickListener {
            val userDialog = UserDialogFragment()
            userDialog.show(parentFragmentManager, "UserDialog")
            userDialog.onItemClick = {
                submitAssignedListToView()
            }

        }

        // Both outlet pickers store the picked Outlet in the view model before calling updateUI()
        // with no arguments. This order matters because the defaults make updateUI read the name,
        // code and lifeCycleId from viewModel.selectedOutlet.
        holderSelectOutlet.setBounceClickListener {
            val outletDialog = OutletDialogFragment()
            outletDialog.show(parentFragmentManager, "OutletDialog")
            outletDialog.onItemClick = { item ->

                tvOutlet.text = "${item.outletCode}-${item.outletName}"
                tvOutletName.text = item.outletName
                viewModel.selectedOutletName = item.outletName
                tvOutletName.tag = item.outletCode
                viewModel.selectedOutlet = item
                updateUI()
            }
        }
        // Same flow as the outlet card, reached from the arrow icon.
        ivArrowDown.setBounceClickListener {
            val outletDialog = OutletDialogFragment()
            outletDialog.show(parentFragmentManager, "OutletDialog")
            outletDialog.onItemClick = { item ->

                tvOutlet.text = "${item.outletCode}-${item.outletName}"
                tvOutletName.text = item.outletName
                viewModel.selectedOutletName = item.outletName
                tvOutletName.tag = item.outletCode
                viewModel.selectedOutlet = item
                updateUI()
            }
        }

        // The distributor check-in time is stamped at the moment of picking, with
        // System.currentTimeMillis formatted by toDateTimeServer, and shown in
        // distCheckInDateTime3.
        ivArrowDist.setBounceClickListener {
            val distributionDialog = DistributionDialogFragment()
            distributionDialog.show(parentFragmentManager, "DistributionDialog")
            distributionDialog.setOnDistributionClick { item ->
                tvDistributor.text = "${item.dlrmCode}-${item.dlrmName}"
                tvDistributorName.text = item.dlrmName
                tvDistributorName.tag = item.dlrmCode
                viewModel.distributorCheckInDateTime =
                    System.currentTimeMillis().toDateTimeServer()

                distCheckInDateTime3.text = viewModel.distributorCheckInDateTime
                holderDistChekIn.show()
                ivCloseDistributor.show()
                ivArrowDist.gone()
                updateDistUI()
                holderDistCheckIn1.showWithFadeInAnimation()
            }
        }

        // Same flow as the arrow, reached from the distributor card.
        holderSelectDistributor.setBounceClickListener {

            val distributionDialog = DistributionDialogFragment()
            distributionDialog.show(parentFragmentManager, "DistributionDialog")
            distributionDialog.setOnDistributionClick { item ->
                tvDistributor.text = "${item.dlrmCode}-${item.dlrmName}"
                tvDistributorName.text = item.dlrmName
                tvDistributorName.tag = item.dlrmCode
                viewModel.distributorCheckInDateTime =
                    System.currentTimeMillis().toDateTimeServer()

                distCheckInDateTime3.text = viewModel.distributorCheckInDateTime
                holderDistChekIn.show()
                ivCloseDistributor.show()
                ivArrowDist.gone()
                updateDistUI()
                holderDistCheckIn1.showWithFadeInAnimation()
            }
        }

        btnSubmit.setBounceClickListener {

            // When validation fails, the timer is not paused and nothing is sent.
            if (!validate()) return@setBounceClickListener

            val note = etCommonNote.text.toString()
            val slectedOutletCode = tvOutletName.tag.toString()
            val distCode = tvDistributorName.tag?.toString() ?: ""
            // The timer is paused before it is read, so the duration sent is a fixed value. If
            // currentTime is null, "00:00:00" is sent instead.
            stopwatchViewModel.pauseTimer()
            val currentTime = stopwatchViewModel.currentTime.value
            // Set to 1 if either the fragment-result outlet or the dialog-picked outlet has
            // lifeCycleId 5, otherwise 0.
            val getOutletRetationLife = if((result?.lifeCycleId == 5)||( viewModel.selectedOutlet.lifeCycleId == 5)) 1 else 0
            loge("validation done!")

            // The Order path hands off to submitOrderNote inside a coroutine and returns early, so
            // viewModel.submitNote is not called.
            if (navData.obj.isNotNull() && navData.obj?.navigatedFrom=="Order"){
                viewLifecycleOwner.lifecycleScope.launch {
                    VisitNoteSaver(this@WorkNoteAddDialogFragment, note, slectedOutletCode+"").save()

                }
                return@setBounceClickListener
            }


            // noteTypeId comes from the current note type string: "Market/Retail Visit" gives 10,
            // "Meeting/Training" gives 4, and anything else gives 0.
            viewModel.submitNote(
                commonNote = note,
                siteCode = slectedOutletCode,
                siteName = viewModel.selectedOutletName,
                distributionCode = distCode,
                meetingTime = currentTime ?: "00:00:00",
                isTemp = getOutletRetationLife,
                qrCode = "",
                machineId = 0,
                noteTypeName = viewModel.currentNoteType,
                noteTypeId = if (viewModel.currentNoteType == "Market/Retail Visit") 10 else if (viewModel.currentNoteType == "Meeting/Training") 4 else 0
            ).observe(viewLifecycleOwner) {
                // The progress dialog shown on Loading is dismissed either in the Error branch or
                // by the upload success callback.
                when (it) {
                    is RequestState.Loading -> progressDialog.show()
                    is RequestState.Success -> {
                        toastySuccess(it.data.message)
                        // uploadImages must run before clearAllInput: its files argument is built
                        // from the photo lists at call time, and clearAllInput then empties
                        // viewModel.photos.
                        uploadImages()
                        clearAllInput(true)
                    }
                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        // A QUEUE error is reported as info. The answers are cleared and the
                        // screen is left; any other error keeps the form so the user can retry.
                        if (it.errorType == ErrorType.QUEUE) {
                            toastyInfo(it.error, Toast.LENGTH_LONG)
                            viewModel.selectedAnswers.value?.clear()
                            findNavController().popBackStack()

                        } else {
                            toastyError(it.error)
                        }
                    }
                    else -> {}
                }
            }

        }

        ivAssignedArrow.setBounceClickListener {
            showHideAssignList()
        }

        holderAssignedUsers.setBounceClickListener {
            showHideAssignList()
        }

        // Reset clears answers, photos, the timer and stored meeting points, then restores the
        // unselected styling of both pickers.
        btnReset.setBounceClickListener {
            // Clear all input
            clearAllInput(true)

            // Redraws whichever question adapter exists so the cleared answers disappear from the
            // list; countryId 9 and 10 use the India adapter.
            when (user.countryId) {
                9, 10 -> questionAdapterIndia?.notifyDataSetChanged()
                else -> questionAdapter?.notifyDataSetChanged()
            }

            // Reset the outlet UI elements
            holderSelectOutlet.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), com.velsator.core.R.color.gray_light_trans)
            )
            imageViewOutlet.imageTintList =
                ContextCompat.getColorStateList(requireContext(), com.velsator.core.R.color.gray)
            tvOutlet.setTextColor(ContextCompat.getColor(requireContext(), com.velsator.core.R.color.text))
            ivArrowDown.show()
            tvTempView.gone()
            ivCloseOutlet1.gone()

            // Reset the distribution UI elements
            holderSelectDistributor.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), com.velsator.core.R.color.gray_light_trans)
            )
            imageViewDistributor.imageTintList =
                ContextCompat.getColorStateList(requireContext(), com.velsator.core.R.color.gray)
            tvDistributor.setTextColor(ContextCompat.getColor(requireContext(), com.velsator.core.R.color.text))
            ivCloseDistributor.gone()
            holderDistChekIn.gone()
            ivArrowDist.show()

            // Refresh the assigned users list
            submitAssignedListToView()

            // Show success message
            toastySuccess(getString(R.string.all_input_has_been_cleared))
        }

        // Only logs each selected answer id; it does not change the UI.
        viewModel.selectedAnswers.observe(viewLifecycleOwner){answerList->
            answerList.apply {
                forEach{
                    it.answerId.loge(flag = "SelectedAnswer")
                }
            }

        }

    }

    private fun finishThisPage() {
        findNavController().popBackStack()
    }


    /**
     * Walks up the parent chain and returns true at the first RecyclerView ancestor, or false once
     * the root's null parent is reached.
     */
    private fun isEditTextInRecyclerView(editText: EditText): Boolean {

        var parent = editText.parent
        while (parent != null) {
            if (parent is RecyclerView) {
                return true
            }
            parent = parent.parent
        }

        return false
    }

    /**
     * Checks run in order. A required outlet (requirementStatus 1) with an empty tag fails first,
     * even when answers exist. After that, any selected answer or a non-empty common note passes.
     * Every remaining path shows the same "select an answer or enter a note" error and returns
     * false.
     */
    private  fun  validate():Boolean{
        return  if (::item.isInitialized && (item.requirementStatus == 1) && binding.tvOutletName.tag.toString().isEmpty()) {
            toastyError(getString(R.string.please_select_an_outlet))
            false
        } else if (!viewModel.selectedAnswers.value.isNullOrEmpty()) {
            true
        } else if(binding.etCommonNote.text.toString().isNotEmpty())
        {
            true
        }
        else if (viewModel.selectedAnswers.value?.size == 1){
            val answerList = viewModel.selectedAnswers.value
            val first = answerList?.get(0)
            val lastNoteType = (viewModel.data.value as? RequestState.Success)?.data?.data?.find { it.isMeeting == 3 }

            if (lastNoteType!=null && lastNoteType.noteTypeId==first?.noteTypeId){
                toastyError(getString(R.string.please_select_an_answer_or_enter_any_note))
                false
            }
            else{
                toastyError(getString(R.string.please_select_an_answer_or_enter_any_note))
                false
            }
        } else {
            toastyError(getString(R.string.please_select_an_answer_or_enter_any_note))
            false
        }

    }

    private fun showHideAssignList() = with(binding) {
        // The arrow is chosen from the visibility before the toggle: a visible list gets the down
        // arrow because the animation then hides it.
        if (rvAssignedUser.isVisible) {
            ivAssignedArrow.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
        } else {
            ivAssignedArrow.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
        }
        rvAssignedUser.showOrHideWithAnimation()
    }

    /**
     * Builds the form from item after the JSON has been parsed in onViewCreated.
     */
    fun init(): Unit = with(binding){
        adapterNoteType = NoteTypeAdapter(stopwatchViewModel, viewLifecycleOwner, viewModel)
        submitAssignedListToView()

        // When a note type is expanded, the assignment, separator and selection sections fade in;
        // when it collapses, they fade out.
        adapterNoteType.onClick = { noteTypeModel ->
            if (noteTypeModel.isExpanded) {
                holderAssignedUsers.showWithFadeInAnimation()
                viewSeparate.showWithFadeInAnimation()
                holderSelection.showWithFadeInAnimation()
            } else {
                holderAssignedUsers.hideWithFadeOutAnimation()
                viewSeparate.hideWithFadeOutAnimation()
                holderSelection.hideWithFadeOutAnimation()
            }
        }
        // These adapter-driven pickers only fill the name and code fields. Unlike the card
        // pickers, they do not set viewModel.selectedOutlet or restyle the card.
        adapterNoteType.onOutletClick = {
            val outletDialog = OutletDialogFragment()
            outletDialog.show(parentFragmentManager, "OutletDialog")
            outletDialog.onItemClick = {
                binding.tvOutletName.text = it.outletName
                viewModel.selectedOutletName = it.outletName
                binding.tvOutletName.tag = it.outletCode

                holderSelectedOutlet.show()

            }

        }

        adapterNoteType.onDistributorClick = {
            val distributionDialog = DistributionDialogFragment()
            distributionDialog.show(parentFragmentManager, "DistributionDialog")
            distributionDialog.setOnDistributionClick {
                binding.tvDistributorName.text = it.dlrmName
                binding.tvDistributorName.tag = it.dlrmCode

                holderSelectedDistributor.show()

            }
        }


        rvAssignedUser.layoutManager = LinearLayoutManager(requireContext())
        rvAssignedUser.adapter = adapterAssignedUser
        // The delete runs in the fragment's lifecycleScope.
        adapterAssignedUser.onDelete = { assignedUser ->

            lifecycleScope.launch {
                removeSelectedUserAndRefresh(assignedUser)

            }
        }

        // Each section is shown by either its own flag or the matching requirementStatus. For
        // example, requirementStatus 2 shows the distributor picker even when
        // isDistributorRequired is 0.
        val isOutletVisible =
            item.isOutletRequired == 1 || item.requirementStatus == 1
        val isDistributedVisibility =
            item.isDistributorRequired == 1 || item.requirementStatus == 2
        var isMettingVisibility =
            item.isMeeting == 1 || item.requirementStatus == 3
        // Questions are only built for non-meeting notes. For countryId 9 or 10, the amount
        // checkbox appears only when showAmntInputBox equals 2.
        if (!isMettingVisibility){
            when (user.countryId) {
                9, 10 -> {
                    viewModel.shouldShowAmountBox = item.showAmntInputBox
                    if (viewModel.shouldShowAmountBox == 2) {
                        binding.cbShowAmountBox.show()
                    } else {
                        binding.cbShowAmountBox.gone()
                    }
                    questionAdapterIndia = QuestionAdapterIndia(
                        item.questions,
                        viewModel,
                        parentFragmentManager,
                        activity as? Activity
                    )
                    binding.questionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                    binding.questionsRecyclerView.adapter = questionAdapterIndia
                    binding.questionsRecyclerView.setHasFixedSize(true)
                    questionAdapterIndia?.notifyDataSetChanged()
                }
                else -> {
                    questionAdapter = QuestionAdapter(
                        item.questions,
                        viewModel,
                        parentFragmentManager,
                        activity as? Activity
                    )
                    binding.questionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                    binding.questionsRecyclerView.adapter = questionAdapter
                    binding.questionsRecyclerView.setHasFixedSize(true)
                    questionAdapter?.notifyDataSetChanged()
                }
            }
        }



        if (isDistributedVisibility) holderSelectDistributor.show() else holderSelectDistributor.gone()
        if (isOutletVisible) holderSelectOutlet.show() else holderSelectOutlet.gone()
        if (isMettingVisibility) bindMeetingView(item) else {
            meetingLayout.gone()
            questionsRecyclerView.show()
        }
        if (isOutletVisible) holderSelectOutlet.show() else holderSelectOutlet.gone()
        if (isDistributedVisibility) holderSelectDistributor.show() else holderSelectDistributor.gone()

        // Starts the label at zero and clears inputs, but passes false so stored meeting points
        // survive.
        tvAssignCount.text = context?.getString(R.string.person_s_has_been_assigned, 0)
        clearAllInput(false)
    }

    /**
     * Switches the form to meeting mode: the question list and common note are hidden, and meeting
     * points become the note's content.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindMeetingView(item: NoteDto.Data): Unit = with(binding) {
        meetingLayout.show()
        questionsRecyclerView.gone()
        rvMeetingPoints.visibility = View.VISIBLE
        etCommonNote.gone()


        rvMeetingPoints.layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(rvMeetingPoints.context, DividerItemDecoration.VERTICAL)
        rvMeetingPoints.addItemDecoration(dividerItemDecoration)
        rvMeetingPoints.adapter = adapter
        val meetingPoints = Ref.ObjectRef<MutableList<MeetingsPoint>>().apply { element = mutableListOf() }
        // Meeting points are filled asynchronously in the view's lifecycle scope, so the list may
        // appear after the rest of the layout.
        viewLifecycleOwner.lifecycleScope.launch {
            loadSavedMeetingPoints(meetingPoints,item)
        }

        // Both focus gain and focus loss record the view and keep commonHolder visible; on loss
        // the focus is also cleared explicitly.
        adapter.onEditTextClick = { v, hasFocus ->
            if (hasFocus){
                curentView = v
                commonHolder.visibility = View.VISIBLE
            }else{
                curentView = v
                curentView?.clearFocus()
                commonHolder.visibility = View.VISIBLE
            }

        }

        // The last entry is excluded before saving; for example, three rows give an answer with
        // the first two texts. Like every meeting-point answer, this needs item.questions[0] with
        // at least one option, or indexing throws.
        adapter.onPointEntry = { data ->
            val dt = data.dropLast(1)
            dt.loge("meetingPoints")
            viewModel.addSelectedAnswer(
                Answer(
                    noteTypeId = item.questions[0].noteTypeId,
                    noteTypeName = item.questions[0].noteTypeName,
                    questionId = item.questions[0].questionId,
                    questionName = item.questions[0].questionName,
                    answerId = item.questions[0].options[0].answerId,
                    answerName = item.questions[0].options[0].answerName,
                    meetingPoints = dt.map { it.text.orEmpty() }.toMutableList()
                )
            )
        }
        // Deletion saves the full remaining list as the answer and also persists it under
        // "meetingPoints" in the datastore.
        adapter.onDeleteClick = {
            viewModel.addSelectedAnswer(
                Answer(
                    noteTypeId = item.questions[0].noteTypeId,
                    noteTypeName = item.questions[0].noteTypeName,
                    questionId = item.questions[0].questionId,
                    questionName = item.questions[0].questionName,
                    answerId = item.questions[0].options[0].answerId,
                    answerName = item.questions[0].options[0].answerName,
                    meetingPoints = it.map { (it.text.orEmpty()) }.toMutableList()
                )
            )
            store.save("meetingPoints", it)
        }

        binding.parentLayout.setOnClickListener{
            hideKeyBoard(binding.parentLayout)
        }

        binding.rvMeetingPoints.setOnClickListener{
            hideKeyBoard(binding.rvMeetingPoints)
        }

        binding.holderMeeting.setOnClickListener{
            hideKeyBoard(binding.holderMeeting)
        }


        // The running check stops a second tap from starting the timer twice.
        btnPlay.setBounceClickListener {
            if (!stopwatchViewModel.timerRunning) {
                stopwatchViewModel.timerRunning = true
                stopwatchViewModel.startTimer()
                binding.btnPlay.context.toastySuccess(getString(R.string.count_down_started))
            }
        }

        // Pause also saves the timer state so the paused time survives the fragment being
        // recreated.
        btnPause.setBounceClickListener {
            stopwatchViewModel.timerRunning = false
            stopwatchViewModel.pauseTimer()
            stopwatchViewModel.saveTimerState()
            binding.btnPause.context.toastyInfo(getString(R.string.count_down_paused))
        }

        tvReset.setBounceClickListener {
            stopwatchViewModel.resetTimer()
            binding.tvReset.context.toastyInfo(getString(R.string.count_down_stopped))
        }
    }

    /**
     * Clears focus from both the given view and the tracked meeting editor before hiding the
     * keyboard, and keeps commonHolder shown.
     */
    fun hideKeyBoard(view: View? = null): Unit = with(binding) {

        view?.loge("ViewName")
        view?.clearFocus()
        curentView?.clearFocus()
        commonHolder.show()
        view?.hideKeyboard()
        curentView?.hideKeyboard()

    }

    /**
     * Writes the note at the adapter's last position; for example, with 4 items it submits index 3
     * with a one-element list.
     */
    fun updateMeetingsPoint(note:String) {
        binding.apply {
            val meetingPoint = mutableListOf<MeetingsPoint>()
            val index = adapter.itemCount - 1
            val data = MeetingsPoint(index, note, false)
            meetingPoint.add(data)
            adapter.submitData(index, meetingPoint)
        }
    }

    /**
     * Each call saves and submits a list holding only the current text, so the stored points and
     * the answer's meetingPoints are replaced, not appended to.
     */
    private fun updateMeetingPoinst(adapter: MeetinsPointAdapter): Unit =
        with(binding) {
            val msg = editTextMeetingPoints.text.toString()
            rvMeetingPoints.visibility = View.VISIBLE
            val meetingPoint = mutableListOf<String>()
            msg.loge("meeting1122")
            viewModel.selectedAnswers.value?.find { it.noteTypeId == item.questions[0].noteTypeId }?.meetingPoints
            meetingPoint.add(msg)
            adapter.submitData(0, meetingPoint.mapIndexed { index, text -> MeetingsPoint(index, text, false) }.toMutableList())
            store.save("meetingPoints", meetingPoint)
            viewModel.addSelectedAnswer(
                Answer(
                    noteTypeId = item.questions[0].noteTypeId,
                    noteTypeName = item.questions[0].noteTypeName,
                    questionId = item.questions[0].questionId,
                    questionName = item.questions[0].questionName,
                    answerId = item.questions[0].options[0].answerId,
                    answerName = item.questions[0].options[0].answerName,
                    meetingPoints = meetingPoint.toMutableList()
                )
            )

            editTextMeetingPoints.context.toastySuccess(getString(R.string.added))
            editTextMeetingPoints.setText("")
        }

     /**
      * Runs in the fragment's lifecycleScope; the count label always matches the size of
      * viewModel.selectedUser at the moment it runs.
      */
     fun submitAssignedListToView() {
        lifecycleScope.launch {
            adapterAssignedUser.submitItems(viewModel.selectedUser)
            binding.tvAssignCount.text =
                getString(R.string.person_s_has_been_assigned, viewModel.selectedUser.size)
        }

    }


    private fun fetchData() {
        viewModel.fetchNoteTypes()
    }

    /**
     * Always clears answers, the timer, photos, the distributor and its check-in time. Outlet
     * fields are left alone when navData supplies an outlet, which keeps a deep-linked outlet
     * fixed. Passing true also wipes the persisted meeting points.
     */
    private fun clearAllInput(meetingPointsClear:Boolean = false) = with(binding) {
        viewModel.selectedAnswers.value?.clear()
        stopwatchViewModel.resetTimer()
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()

        if (meetingPointsClear){
            store.save("meetingPoints",emptyList<String>())
        }
        if (navData.obj?.outletName.isNullOrEmpty()){

            tvOutlet.text = getString(R.string.select_outlet)
            tvOutletName.text = ""
            viewModel.selectedOutletName = "N"
            tvOutletName.tag = ""
            holderSelectedOutlet.gone()
        }

        tvDistributor.text = getString(R.string.select_distributor)
        tvDistributorName.text = ""
        tvDistributorName.tag = ""
        holderSelectedDistributor.gone()

        viewModel.distributorCheckInDateTime = ""
        holderDistCheckIn.hideWithFadeOutAnimation()
    }





    /**
     * On API 24 and above, files are shared as FileProvider content URIs, and
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read them. Older releases use plain
     * file URIs.
     */
    private fun shareImages(photos: List<File>) {
        val uris = photos.map { photo ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.norlavex.spro.provider",
                    photo
                )
            } else {
                Uri.fromFile(photo)
            }
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            type = "image/*" // Set type to images
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "Share images to"))

    }


    /**
     * Uploads ordinary, group and SKU photos in one call into the user's bucket path. On success
     * it dismisses the progress dialog, empties all photo lists and their paths, and closes the
     * screen.
     */
    private fun uploadImages() {
        AWSBucket.uploadAWS(
            context = requireContext(),
            folderName = viewModel.folderName,
            bucketPath = user.bucketImagePath,
            onComplete = { message, _ ->
                // message is the upload result message
                toastyInfo(message)
                progressDialog.dismiss()
                viewModel.photos.clear()
                viewModel.photoPaths = emptyList()
                viewModel.groupPhotos.clear()
                viewModel.groupPhotoPaths.clear().also {
                    viewModel.skuImages.clear()
                    viewModel.skuImagePaths.clear()
                }
                finishThisPage()

            },
            files = (viewModel.photos + viewModel.groupPhotos + viewModel.skuImages).toTypedArray()
        )

    }

    override fun onResume() {
        super.onResume()
        // Resumes the timer that onPause, onStop or onDestroy saved.
        stopwatchViewModel.resumeTimer()
    }

    override fun onPause() {
        super.onPause()
        stopwatchViewModel.saveTimerState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the view model to refresh the note dashboard as this screen goes away, then saves
        // the timer state.
        viewModel.noteDashBoard()
        stopwatchViewModel.saveTimerState()
    }

    override fun onStop() {
        super.onStop()
        stopwatchViewModel.saveTimerState()

    }
    /**
     * Empty arguments fall back to viewModel.selectedOutlet, so the dialog pickers call it with no
     * arguments. It always turns the outlet card green and shows the close icon, except on the
     * Order path. Note the code goes to tvOutlet.tag, not tvOutletName.tag.
     */
    private fun updateUI(outletName:String = "", outletCode:String = "", lifecycle :Int = 0, navigatedFrom:String = "") {
        outletName.loge(flag = "test1122")
        outletCode.loge(flag = "test1122")
        viewModel.selectedOutlet.loge(flag = "test1122")
        binding.apply {
            holderSelectOutlet.setCardBackgroundColor( ContextCompat.getColor(requireContext(), com.velsator.core.R.color.core_green))
            imageViewOutlet.setImageResource(com.velsator.core.R.drawable.ic_add_outlet)
            tvOutlet.setTextColor(getColor(com.velsator.work_note.R.color.white))

            // On the Order path both the close and arrow icons are hidden, so the outlet cannot be
            // cleared or changed.
            if (navigatedFrom=="Order"){
                ivCloseOutlet1.visibility=View.GONE
                ivArrowDown.visibility=View.GONE
            }
            else{
                ivCloseOutlet1.visibility=View.VISIBLE
                ivArrowDown.visibility=View.GONE
            }

            tvOutlet.text =
                if (outletName.isEmpty()) viewModel.selectedOutlet.outletName else outletName


            tvOutlet.tag =
                if (outletCode.length <= 0) viewModel.selectedOutlet.outletCode else outletCode

            // tvTempView is shown when an explicit outlet name arrives with lifecycle 5, or
            // otherwise when the selected outlet's lifeCycleId is 5. For example, updateUI("A",
            // "1", 5) shows it, while updateUI("A", "1", 0) depends on selectedOutlet.
            tvTempView.apply {
                if (outletName.isNotEmpty() && lifecycle == 5) {
                    show()
                } else {
                    if (viewModel.selectedOutlet.lifeCycleId == 5) {show()}
                    else gone()
                }
            }
        }

    }

    /**
     * Applies the green selected styling to the distributor card; the distributor close handlers
     * undo it.
     */
    private fun updateDistUI(){
        binding.apply {
            holderSelectDistributor.setCardBackgroundColor( ContextCompat.getColor(requireContext(), com.velsator.core.R.color.core_green))
            imageViewDistributor.imageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
            tvDistributor.setTextColor(ContextCompat.getColor(requireContext(), com.velsator.core.R.color.white))
        }
    }
}
