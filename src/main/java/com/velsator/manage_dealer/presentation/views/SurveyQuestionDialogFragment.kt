/*
 * Shows one survey full screen, collects outlet details, answers and photos, checks them, submits
 * them with the device location, then uploads the photos and closes. The survey arrives as JSON
 * under the "item" argument. Answers and captured photos are kept in the activity-scoped view
 * model, in selectedAnswers and photosSurvey, where the question adapter, the capture callback and
 * the validator all read and write them. Submit runs in this order: validateInputs, a location
 * lookup, submitSurvey observed on the view lifecycle, then, on success, uploadImages. The
 * upload's completion clears the shared state, dismisses the dialog and pops the back stack.
 */
package com.velsator.manage_dealer.presentation.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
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
import com.velsator.core.domain.RequestState
import com.velsator.core.user
import com.velsator.manage_dealer.R
import com.velsator.manage_dealer.databinding.FragmentSurveyDialogBinding
import com.velsator.manage_dealer.domain.model.Survey
import com.velsator.manage_dealer.presentation.adapter.SurveyQuestionAdapter
import com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch
import java.io.File

class SurveyQuestionDialogFragment : DialogFragment(R.layout.fragment_survey_dialog) {
    private val binding: FragmentSurveyDialogBinding by viewBinding(FragmentSurveyDialogBinding::bind)
    /**
     * Scoped to the activity, so answers and photos stored here outlive this dialog and are shared
     * with other fragments of that activity.
     */
    private val viewModel: ManageOutletViewModel by activityViewModels()
    /**
     * Lazy, so requireContext is only called on first show or dismiss, after the fragment is
     * attached.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Parsed once, on first access; every later use reads the same instance.
     */
    private val item: Survey.SurveyQuestionItem by lazy {
        Gson().fromJson(
            arguments?.getString("item"),
            Survey.SurveyQuestionItem::class.java
        )
    }

    /**
     * Stays null until prepareRv runs, so calls to notifyDataSetChanged go through a safe call.
     */
    private var surveyQuestionAdapter: SurveyQuestionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setWindowAnimations(com.velsator.core.R.style.CoreDialogAnimation)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Repeated after super.onStart, which shows the dialog, so the match-parent size is
        // applied to the window that is actually showing.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        prepareRv()
        setupListener()
        // Pads top and bottom by the system bar insets, keeps the left and right padding, and
        // returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }
    }

    private fun initView() {
        binding.apply {
            tvTitle.text = item.surveyName
            outletName.setupClearButtonWithAction()
            ownerName.setupClearButtonWithAction()
            addressLine.setupClearButtonWithAction()
            pnNo.setupClearButtonWithAction()

            // With no questions, the list is hidden; validateInputs then finds nothing unanswered,
            // so only the fields and photos are checked.
            if (item.questions.isEmpty()) {
                questionsRecyclerView.gone()
                tvNoData.show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is shared, so these two collections are reset each time the dialog
        // attaches.
        viewModel.photosSurvey.clear()
        viewModel.photoPathsSurvey = emptyList()
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener {
            hideKeyBoard(binding.btnBack)
            dismiss()
        }

        binding.btnCaptureImage.setBounceClickListener {
            // Each capture appends to photosSurvey rather than replacing it, and the path list is
            // rebuilt from all photos as folderName/fileName. For example, two captures of one
            // photo each leave two files and two paths.
            CaptureDialogFragment(
                maxAllowed = 3,
                photoList = { photoFiles ->
                    viewModel.photosSurvey.addAll(photoFiles)
                    viewModel.photoPathsSurvey =
                        viewModel.photosSurvey.map { "${viewModel.folderName}/${it.name}" }

                    viewModel.photosSurvey.take(2).forEachIndexed { index, file ->
                        when (index) {
                            // Only the first two photos get previews; the rest are counted in
                            // tvExtraCount.
                            0 -> binding.image1.loadDrawable(file)
                            1 -> binding.image2.loadDrawable(file)
                        }
                    }

                    listOf(binding.cardImage1, binding.cardImage2, binding.otherImagesHolder).take(viewModel.photosSurvey.size)
                        .forEachIndexed { index, v ->
                            v.setBounceClickListener {
                                // Each card opens the viewer at its own index, and the third
                                // holder opens at index 2. Size is checked again at click time
                                // because clearAllInput can empty the list while these listeners
                                // are still set.
                                if (viewModel.photosSurvey.size > index) FullScreenImageDialogFragment(
                                    viewModel.photosSurvey, index
                                )
                                    .show(childFragmentManager, "f")
                            }
                        }

                    if (viewModel.photosSurvey.size > 2) {
                        // With 5 photos this shows "+3", the number beyond the two previews.
                        binding.tvExtraCount.text = "+${viewModel.photosSurvey.size - 2}"
                        binding.tvExtraCount.visible()
                    }
                },
            ).show(childFragmentManager, "CaptureFragment")
        }

        binding.btnSubmit.setBounceClickListener {
            // validateInputs shows its own field errors and toasts, so a failed check just
            // returns.
            if (!validateInputs()) return@setBounceClickListener

            // Read before the coroutine starts, so the values sent are the ones present at the
            // click. They are not trimmed, unlike the values checked.
            val outletName: String = binding.outletName.text.toString()
            val ownerName: String = binding.ownerName.text.toString()
            val addressLine: String = binding.addressLine.text.toString()
            val pnNo: String = binding.pnNo.text.toString()

            lifecycleScope.launch {
                // May yield null, in which case null latitude and longitude are submitted. The
                // progress dialog appears only after this lookup returns.
                val latLon = getCurrentLocationSuspend(requireContext())
                progressDialog.show()
                // Every click on submit adds a new observer on the returned result, tied to the
                // view lifecycle.
                viewModel.submitSurvey(
                    outletId = viewModel.selectedDealer.dealerId,
                    surveyId = item.surveyId,
                    lat = latLon?.first,
                    lon = latLon?.second,
                    outletName = outletName,
                    ownerName = ownerName,
                    address = addressLine,
                    mobile = pnNo,
                ).observe(viewLifecycleOwner) {
                    when (it) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {}
                        is RequestState.Success -> {
                            // The progress dialog stays up here; the upload's completion callback
                            // dismisses it.
                            toastySuccess(it.data.message)
                            surveyQuestionAdapter?.notifyDataSetChanged()
                            uploadImages(viewModel.photosSurvey){
                                clearAllInput()
                            }
                        }

                        is RequestState.Error -> {
                            // Inputs, answers and photos are kept, so the user can retry
                            // submitting.
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }
                    }
                }
            }
        }

        // Clears answers and photos but not the four text fields; refreshing the adapter redraws
        // the questions with the emptied answers.
        binding.btnReset.setBounceClickListener {
            clearAllInput()
            surveyQuestionAdapter?.notifyDataSetChanged()
            toastySuccess(getString(R.string.all_input_has_been_cleared))
        }
    }

    /**
     * Sends every file in one call through the spread operator. Completion runs in this order:
     * toast the reported message, dismiss the dialog and the progress dialog, run onComplete, then
     * pop the back stack.
     */
    private fun uploadImages(photos: List<File>, onComplete: () -> Unit) {
        AWSBucket.uploadAWS(
            context = requireContext(),
            folderName = viewModel.folderName,
            bucketPath = user.bucketImagePath,
            files = photos.toTypedArray(),
            onComplete = { message, _ ->
                // The first argument is the message reported by the upload
                toastyInfo(message)
                dismiss()
                progressDialog.dismiss()
                onComplete.invoke()
                findNavController().popBackStack()
            },
        )
    }

    /**
     * Runs every check without stopping at the first failure, so each bad field gets its own error
     * and toast. Returns false if any check failed.
     */
    private fun validateInputs(): Boolean {
        var status = true

        // Trimmed, so input of only spaces counts as empty.
        val outletName = binding.outletName.text.toString().trim()
        val ownerName = binding.ownerName.text.toString().trim()
        val addressLine = binding.addressLine.text.toString().trim()
        val pnNo = binding.pnNo.text.toString().trim()

        // Outlet Name
        when {
            outletName.isEmpty() -> {
                binding.outletName.error = getString(R.string.outlet_name_is_required)
                toastyError(getString(R.string.outlet_name_is_required))
                status = false
            }

            // "ab" fails here with length 2; "abc" passes.
            outletName.length < 3 -> {
                binding.outletName.error =
                    getString(R.string.outlet_name_must_be_at_least_3_characters_long)
                toastyError(getString(R.string.outlet_name_must_be_at_least_3_characters_long))
                status = false
            }

            else -> binding.outletName.error = null
        }

        // Owner Name
        when {
            ownerName.isEmpty() -> {
                binding.ownerName.error = getString(R.string.owner_name_is_required)
                toastyError(getString(R.string.owner_name_is_required))
                status = false
            }

            ownerName.length < 3 -> {
                binding.ownerName.error =
                    getString(R.string.owner_name_must_be_at_least_3_characters_long)
                toastyError(getString(R.string.owner_name_must_be_at_least_3_characters_long))
                status = false
            }

            else -> binding.ownerName.error = null
        }

        // Address Line
        when {
            addressLine.isEmpty() -> {
                binding.addressLine.error = getString(R.string.address_is_required)
                toastyError(getString(R.string.address_is_required))
                status = false
            }

            // Addresses need at least 10 characters after trimming; "Main St 5" has 9 and fails.
            addressLine.length < 10 -> {
                binding.addressLine.error =
                    getString(R.string.address_must_be_at_least_10_characters_long)
                toastyError(getString(R.string.address_must_be_at_least_10_characters_long))
                status = false
            }

            else -> binding.addressLine.error = null
        }

        // Phone Number
        when {
            pnNo.isEmpty() -> {
                binding.pnNo.error = getString(R.string.mobile_number_is_required)
                toastyError(getString(R.string.mobile_number_is_required))
                status = false
            }

            // Accepts only ASCII digits, of any length. A leading "+", spaces or dashes fail;
            // "0123" passes.
            pnNo.matches("^[0-9]+$".toRegex()).not() -> {
                binding.pnNo.error = getString(R.string.enter_a_valid_mobile_number)
                toastyError(getString(R.string.enter_a_valid_mobile_number))
                status = false
            }

            else -> binding.pnNo.error = null
        }

        // Collect the 1-based numbers of questions that have no answer yet
        val unansweredQuestions = item.questions.mapIndexedNotNull { index, question ->
            val answer = viewModel.selectedAnswers.value?.find { a -> a.questionId == question.questionId }
            // Numbers questions by their position in the list. If questions 1 and 3 have no
            // answer, the toast lists "1, 3". A null answer list makes every question count as
            // unanswered.
            if (answer == null) (index + 1).toString() else null
        }

        if (unansweredQuestions.isNotEmpty()) {
            toastyError(getString(R.string.please_answer_the_following_questions, unansweredQuestions.joinToString(", ")))
            status = false
        }

        // Submitting needs at least one photo in photosSurvey.
        if (viewModel.photosSurvey.isEmpty()) {
            toastyError(getString(R.string.please_take_at_least_1_image))
            status = false
        }


        return status
    }

    private fun prepareRv() {
        item.questions.size.loge("item.questions.size")
        // The adapter gets the same view model whose selectedAnswers validateInputs reads.
        surveyQuestionAdapter = SurveyQuestionAdapter(item.questions, viewModel)
        binding.questionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = surveyQuestionAdapter
        }
    }

    /**
     * Public, with a default of null, for which every call here is skipped.
     */
    fun hideKeyBoard(view: View? = null) {
        view?.loge("ViewName")
        view?.clearFocus()
        view?.hideKeyboard()
    }

    private fun clearAllInput() {
        // Empties the list inside the LiveData in place without posting a new value, which is why
        // callers refresh the adapter themselves.
        (viewModel.selectedAnswers.value as? MutableList)?.clear()

        viewModel.photosSurvey.clear()
        viewModel.photoPathsSurvey = emptyList()

        binding.image1.loadDrawable(null)
        binding.image2.loadDrawable(null)
        // Only the count text is cleared.
        binding.tvExtraCount.text = ""
    }
}
