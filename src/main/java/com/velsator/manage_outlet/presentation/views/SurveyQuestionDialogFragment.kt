/*
 * Shows one survey as a full-screen dialog. The user answers its questions, enters outlet details
 * and captures photos, and the dialog then submits the survey and uploads the photos. The survey
 * comes from the "item" argument as JSON and is parsed on first use. Answers, photos and photo
 * paths live in the activity-scoped view model, which the question adapter, the capture callback,
 * validation and the reset logic all share. Submitting runs in this order: validate, get the
 * location, call submitSurvey, observe its state, then on success upload the photos, clear the
 * input and leave the screen.
 */
package com.velsator.manage_outlet.presentation.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.gone
import com.velsator.core.utils.hideKeyboard
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupClearButtonWithAction
import com.velsator.core.utils.show
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.velsator.manage_outlet.R
import com.velsator.manage_outlet.databinding.FragmentSurveyDialogBinding
import com.velsator.manage_outlet.domain.model.Survey
import com.velsator.manage_outlet.presentation.adapter.SurveyQuestionAdapter
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlinx.coroutines.launch

class SurveyQuestionDialogFragment :
    DialogFragment(R.layout.fragment_survey_dialog) {
    private val binding by viewBinding(FragmentSurveyDialogBinding::bind)
    /**
     * Scoped to the activity, so selectedAnswers, photosSurvey and photoPathsSurvey outlive this
     * dialog and are the same instances the adapter writes into.
     */
    private val viewModel: ManageOutletViewModel by activityViewModels()
    /**
     * Created lazily because it needs a Context, which exists only after the fragment is attached.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(requireContext())
    }
    /**
     * Parsed once, on first access in initView; every later read reuses the same object, so the
     * "item" argument must hold a JSON Survey.SurveyQuestionItem.
     */
    private val item: Survey.SurveyQuestionItem by lazy {
        Gson().fromJson(
            arguments?.getString(
                "item"
            ), Survey.SurveyQuestionItem::class.java
        )
    }
    /**
     * Assigned in prepareRv; listeners reach it through safe calls.
     */
    private var surveyQuestionAdapter: SurveyQuestionAdapter? = null
    /**
     * The style has to be set here, before onCreateDialog builds the dialog, or the full-screen
     * theme is not used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Make it full screen
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setWindowAnimations(com.velsator.core.R.style.CoreDialogAnimation)
            setBackgroundDrawable(Color.WHITE.toDrawable())
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        return dialog
    }

    /**
     * Sets the window to match parent again each time the dialog starts, after it is shown, so the
     * window fills the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so item is parsed before prepareRv reads item.questions.
        initView()
        prepareRv()
        setupListener()
        // Handle window insets for status and navigation bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Each system-bar inset becomes matching padding, e.g. a 24px status bar gives the
            // root 24px of top padding.
            val statusBarHeight = systemBars.top
            val navigationBarHeight = systemBars.bottom

            // Apply padding to avoid content overlap with status/navigation bars
            view.updatePadding(
                top = statusBarHeight,
                bottom = navigationBarHeight
            )
            insets // Return the insets for further processing if needed
        }
    }

    private fun initView() {
        binding.tvTitle.text = item.surveyName
        binding.outletName.setupClearButtonWithAction()
        binding.ownerName.setupClearButtonWithAction()
        binding.addressLine.setupClearButtonWithAction()
        binding.pnNo.setupClearButtonWithAction()
        // With no questions the list is hidden, but prepareRv still attaches an adapter over the
        // empty list.
        if (item.questions.isEmpty()) {
            binding.questionsRecyclerView.gone()
            binding.tvNoData.show()
        }
    }

    private fun prepareRv() {
        item.questions.size.loge("item.questions.size")
        // The adapter gets the view model so that picked answers land in
        // viewModel.selectedAnswers, which validateInputs checks by questionId.
        surveyQuestionAdapter = SurveyQuestionAdapter(item.questions, viewModel = viewModel)
        binding.questionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.questionsRecyclerView.adapter = surveyQuestionAdapter
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener {
            hideKeyBoard(binding.btnBack)
            dismiss()
        }
        binding.btnSubmit.setBounceClickListener {
            // Validation runs before anything is read or sent; when it fails, each bad field has
            // already shown its error.
            if (!validateInputs()) return@setBounceClickListener
            // The fields are sent untrimmed, even though validation trims them before checking
            // length.
            val outletName = binding.outletName.text.toString()
            val ownerName = binding.ownerName.text.toString()
            val address = binding.addressLine.text.toString()
            val mobile = binding.pnNo.text.toString()
            // The location is awaited before the progress dialog appears; if it comes back null,
            // latitude and longitude are passed as null.
            lifecycleScope.launch {
                val latLng = requireContext().getCurrentLocationSuspend()
                progressDialog.show()
                // The returned state is observed with viewLifecycleOwner, so the observer is
                // dropped when the dialog's view is destroyed.
                viewModel.submitSurvey(
                    viewModel.selectedOutlet.outletId,
                    item.surveyId,
                    latLng?.first,
                    latLng?.second,
                    outletName,
                    ownerName,
                    address,
                    mobile
                ).observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is RequestState.Idle -> {
                        }

                        is RequestState.Loading -> {}
                        is RequestState.Error -> {
                            // Only the error branch dismisses the progress dialog here; on success
                            // it stays up until the upload callback closes it.
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }

                        is RequestState.Success -> {
                            toastySuccess(state.data.message)
                            surveyQuestionAdapter?.notifyDataSetChanged()
                            // Uploading starts only after the server accepts the survey, and the
                            // input is cleared once the upload reports back.
                            uploadImages(viewModel.photosSurvey) { clearAllInput() }
                        }
                    }
                }
            }
        }
        binding.btnReset.setBounceClickListener {
            // clearAllInput resets answers and photos but leaves the four text fields as they are;
            // notifyDataSetChanged redraws the list so cleared selections vanish.
            clearAllInput()
            surveyQuestionAdapter?.notifyDataSetChanged()
            toastySuccess(getString(R.string.all_input_has_been_cleared))
        }
        binding.btnCaptureImage.setBounceClickListener {
            // One capture session allows up to three images, but each session adds to
            // photosSurvey, so the total can grow past three over repeated captures.
            CaptureDialogFragment(
                maxAllowed = 3,
                photoList = { photoFiles ->
                    viewModel.photosSurvey.addAll(photoFiles)
                    // Map photo paths
                    viewModel.photoPathsSurvey = viewModel.photosSurvey.map {
                        "${viewModel.folderName}/${it.name}"
                    }
                    viewModel.photosSurvey.take(2).forEachIndexed { index, file ->
                        when (index) {
                            // Only the first two photos get thumbnails; any others are reached
                            // through otherImagesHolder.
                            0 -> binding.image1.loadDrawable(file)
                            1 -> binding.image2.loadDrawable(file)
                        }
                    }
                    listOf(
                        binding.cardImage1,
                        binding.cardImage2,
                        binding.otherImagesHolder
                    ).take(viewModel.photosSurvey.size).forEachIndexed { index, view ->
                        view.setBounceClickListener {
                            // The size is checked again at click time because a reset may empty
                            // photosSurvey after the listener was attached.
                            if (viewModel.photosSurvey.size > index)
                                FullScreenImageDialogFragment(viewModel.photosSurvey, index)
                                    .show(childFragmentManager, "f")
                        }
                    }
                    if (viewModel.photosSurvey.size > 2) {
                        // Counts the photos beyond the two thumbnails, e.g. five photos show "+3".
                        binding.tvExtraCount.text = "+${viewModel.photosSurvey.size - 2}"
                        binding.tvExtraCount.visible()
                    }
                }
            ).show(childFragmentManager, "CaptureFragment")
        }
    }

    /**
     * Sends every photo file to the bucket under folderName and user.bucketImagePath. The callback
     * shows the result message, closes the dialog and the progress dialog, runs the given
     * function, then pops the back stack.
     */
    private fun uploadImages(photos: List<File>, function: () -> Unit) {
        AWSBucket.uploadAWS(
            requireContext(),
            viewModel.folderName,
            user.bucketImagePath, { message, _ ->
                // The first argument is the upload result message
                toastyInfo(message)
                dismiss()
                progressDialog.dismiss()
                function()
                findNavController().popBackStack()
            }, *photos.toTypedArray()
        )
    }

    /**
     * All checks run without stopping early, so every invalid field gets its own error and toast,
     * and the question and photo checks follow.
     */
    private fun validateInputs(): Boolean {
        var isValid = true

        // Outlet Name Validation
        val outletName = binding.outletName.text.toString().trim()
        if (outletName.isEmpty()) {
            binding.outletName.error = getString(R.string.outlet_name_is_required)
            toastyError(getString(R.string.outlet_name_is_required))
            isValid = false
        } else if (outletName.length < 3) {
            binding.outletName.error =
                getString(R.string.outlet_name_must_be_at_least_3_characters_long)
            toastyError(getString(R.string.outlet_name_must_be_at_least_3_characters_long))
            isValid = false
        } else {
            binding.outletName.error = null
        }

        // Owner Name Validation
        val ownerName = binding.ownerName.text.toString().trim()
        if (ownerName.isEmpty()) {
            binding.ownerName.error = getString(R.string.owner_name_is_required)
            toastyError(getString(R.string.owner_name_is_required))
            isValid = false
        } else if (ownerName.length < 3) {
            binding.ownerName.error =
                getString(R.string.owner_name_must_be_at_least_3_characters_long)
            toastyError(getString(R.string.owner_name_must_be_at_least_3_characters_long))
            isValid = false
        } else {
            binding.ownerName.error = null
        }

        // Address Line 1 Validation
        val addressLine1 = binding.addressLine.text.toString().trim()
        if (addressLine1.isEmpty()) {
            binding.addressLine.error = getString(R.string.address_is_required)
            toastyError(getString(R.string.address_is_required))
            isValid = false
        } else if (addressLine1.length < 10) {
            binding.addressLine.error =
                getString(R.string.address_must_be_at_least_10_characters_long)
            toastyError(getString(R.string.address_must_be_at_least_10_characters_long))
            isValid = false
        } else {
            binding.addressLine.error = null
        }

        // Mobile Number Validation
        val mobileNo = binding.pnNo.text.toString().trim()
        if (mobileNo.isEmpty()) {
            binding.pnNo.error = getString(R.string.mobile_number_is_required)
            toastyError(getString(R.string.mobile_number_is_required))
            isValid = false
        } else if (!mobileNo.matches(Regex("^[0-9]+$"))) {
            binding.pnNo.error = getString(R.string.enter_a_valid_mobile_number)
            toastyError(getString(R.string.enter_a_valid_mobile_number))
            isValid = false
        } else {
            binding.pnNo.error = null
        }
        // Question numbers start at 1: unanswered questions at indexes 0 and 2 produce "1, 3".
        // When selectedAnswers has no value, every question counts as unanswered.
        val unansweredQuestions = item.questions.mapIndexedNotNull() { index, question ->
            val selectedAnswer = viewModel.selectedAnswers.value?.find { answer ->
                answer.questionId == question.questionId
            }
            if (selectedAnswer == null) {
                (index + 1).toString()
            } else {
                null
            }
        }

        // Question Validation
        if (unansweredQuestions.isNotEmpty()) {
            val message = unansweredQuestions.joinToString(", ")
            toastyError(getString(R.string.please_answer_the_following_questions, message))
            isValid = false
        }
        // Having no photo makes the result false whatever the other checks found.
        return if (viewModel.photosSurvey.isEmpty()) {
            toastyError(getString(R.string.please_take_at_least_1_image))
            false
        } else {
            isValid
        }
    }

    /**
     * With the default null argument nothing happens.
     */
    fun hideKeyBoard(view: View? = null) {
        view?.loge("ViewName")
        view?.clearFocus()
        view?.hideKeyboard()
    }

    private fun clearAllInput() {
        (viewModel.selectedAnswers.value as? MutableList)?.clear()
        viewModel.photosSurvey.clear()
        viewModel.photoPathsSurvey = emptyList()
        binding.image1.loadDrawable(null)
        binding.image2.loadDrawable(null)
        // The extra-count text is emptied but its visibility is left as it was.
        binding.tvExtraCount.text = ""
    }
    /**
     * Runs on every attach and clears photos and photoPaths, along with the photosSurvey and
     * photoPathsSurvey lists this dialog fills.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
        viewModel.photosSurvey.clear()
        viewModel.photoPathsSurvey = emptyList()
    }
}
