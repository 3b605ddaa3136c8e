/*
 * Shows a full-screen list of survey topics for a dealer, using the ManageOutletViewModel shared
 * with the host activity. Once the view exists, the list and its adapter are set up, the view
 * model's surveyData stream is collected while the view is started, and the button listeners are
 * wired. A successful result leads to one of three outcomes: an empty-state message, a direct jump
 * to the question dialog when exactly one survey comes back, or a filled adapter. Tapping a topic
 * opens SurveyQuestionDialogFragment with the dealer, the topic and the dealer id as arguments.
 */
package com.velsator.manage_dealer.presentation.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.gone
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.manage_dealer.R
import com.velsator.manage_dealer.domain.model.Dealer
import com.velsator.manage_dealer.domain.model.Survey
import com.velsator.manage_dealer.presentation.adapter.SurveyTypeAdapter
import com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.velsator.manage_dealer.databinding.FragmentSurveyTopicsBinding

class SurveyTopicsDialogFragment : DialogFragment(R.layout.fragment_survey_topics) {
    private val binding: FragmentSurveyTopicsBinding by viewBinding(FragmentSurveyTopicsBinding::bind)
    private val viewModel by activityViewModels<ManageOutletViewModel>()
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    lateinit var adapterNoteType: SurveyTypeAdapter
    /**
     * Parsed from the "item" JSON argument only on first access, which happens when a question
     * dialog is opened.
     */
    private val item by lazy { Gson().fromJson(arguments?.getString("item"), Dealer::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a full-screen theme without a title bar, so the dialog covers the whole screen like
        // a page.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setWindowAnimations(com.velsator.core.R.style.CoreDialogAnimation)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // The white background and full-size layout replace the default inset dialog frame.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-size layout again once the dialog is shown, so the window stays full
        // screen after it has been laid out.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()
        observeData()
        setupListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, so the shared view model starts without photos or photo paths left
        // from an earlier survey.
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }
        binding.btnMenu.setBounceClickListener {
            // The drawer belongs to the host activity, so it is looked up by its resource name in
            // the activity's package rather than through this module's ids.
            val drawerLayout =
                requireActivity().findViewById<DrawerLayout>(
                    resources.getIdentifier(
                        "drawer_layout",
                        "id",
                        requireActivity().packageName,
                    ),
                )
            drawerLayout.open()
        }
        binding.btnReport.setBounceClickListener {
        }
    }

    private fun prepareRv() = binding.rvNoteTypes.run {
        // The adapter receives the view model itself, so it can read shared state when it binds
        // rows.
        adapterNoteType = SurveyTypeAdapter(viewModel)
        layoutManager = LinearLayoutManager(requireContext())
        adapter = adapterNoteType
        adapterNoteType.onClick = {
            navigateToQuestionDetails(it)
        }
        adapterNoteType.onItemExpandListener = {
            // Give the expanded item time to lay out before scrolling to it
            lifecycleScope.launch {
                delay(100)
                smoothScrollToPosition(it)
            }
        }
    }

    private fun fetchData() {
        viewModel.fetchSurveyList()
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view goes below STARTED and restarts when it returns, so
            // the progress dialog and list only react while the dialog is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.surveyData.collect {
                    when (it) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            val data = it.data
                            if (data.isEmpty()) {
                                binding.rvNoteTypes.gone()
                                binding.tvNoData.show()
                            } else if (data.size == 1) {
                                // When there is exactly one survey, there is nothing to choose, so
                                // this dialog closes and that survey's questions open right away.
                                // For example, a result of [A] opens A directly, while [A, B]
                                // fills the list.
                                dismiss()
                                navigateToQuestionDetails(data[0])
                            } else adapterNoteType.submitItems(data)
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToQuestionDetails(data: Survey.SurveyQuestionItem) {
        SurveyQuestionDialogFragment().apply {
            arguments = Bundle().apply {
                // The outlet JSON comes from the view model's selected dealer, while outletId
                // comes from the dealer passed to this fragment, so both must refer to the same
                // dealer.
                putString("outlet", viewModel.selectedDealer.toJson())
                putString("item", data.toJson())
                putInt("outletId", item.dealerId)
            }
        }.show(parentFragmentManager, "fullScreenDialog")
    }
}
