/*
 * Shows a full-screen dialog listing the survey topics for an outlet, driven by the
 * activity-scoped ManageOutletViewModel's surveyData stream. onViewCreated builds the list first,
 * then starts collecting survey states, then wires the buttons. A Success with exactly one survey
 * skips the list and opens SurveyQuestionDialogFragment at once, and tapping a listed survey opens
 * the same dialog. The outlet sent in as JSON under "item" is decoded only when a question dialog
 * is opened. onAttach clears the shared photo state before any view exists.
 */
package com.velsator.manage_outlet.presentation.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import com.velsator.manage_outlet.R
import com.velsator.manage_outlet.databinding.FragmentSurveyTopicsBinding
import com.velsator.manage_outlet.domain.model.Outlet
import com.velsator.manage_outlet.domain.model.Survey
import com.velsator.manage_outlet.presentation.adapter.SurveyTypeAdapter
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SurveyTopicsDialogFragment : DialogFragment(R.layout.fragment_survey_topics) {
    private val binding by viewBinding(FragmentSurveyTopicsBinding::bind)
    private val viewModel: ManageOutletViewModel by activityViewModels()
    private lateinit var adapterNoteType: SurveyTypeAdapter
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    /**
     * Lazy, so the "item" JSON argument is parsed only on first access, which happens in
     * navigateToQuestionDetails when it reads outletId.
     */
    private val item by lazy { Gson().fromJson(arguments?.getString("item"), Outlet::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A full-screen theme with no title bar, which onCreateDialog and onStart back up by
        // sizing the window to MATCH_PARENT.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setWindowAnimations(com.velsator.core.R.style.CoreDialogAnimation)
            // A solid white background covers the window, so nothing behind the dialog shows
            // through.
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Repeats the MATCH_PARENT size from onCreateDialog each time the dialog starts,
            // keeping the window full-screen once it is shown.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareRv()
        observeData()
        setupListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is shared with the activity, so photos and paths from an earlier survey
        // would otherwise carry into the next one.
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
    }

    private fun setupListener() = binding.let { layoutBinding ->
        layoutBinding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }

        layoutBinding.btnMenu.setBounceClickListener {
            // The drawer id is resolved by name at runtime from the activity's package rather than
            // through a generated R field.
            requireActivity().findViewById<DrawerLayout>(
                resources.getIdentifier("drawer_layout", "id", requireActivity().packageName)
            ).open()
        }

        layoutBinding.btnReport.setBounceClickListener {
        }

    }

    private fun prepareRv() {
        // The adapter gets the view model itself, so list items read and write the same shared
        // state as this dialog.
        adapterNoteType = SurveyTypeAdapter(viewModel)

        binding.apply {
            rvNoteTypes.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = adapterNoteType
            }

            // The click callback has the clicked item as its receiver.
            adapterNoteType.onClick = {
                navigateToQuestionDetails(this)
            }

            // Scroll the expanded item into view once the expansion has been laid out
            adapterNoteType.onItemExpandListener = {
                lifecycleScope.launch {
                    delay(100)
                    // `it` is the adapter position reported by the expand callback.
                    rvNoteTypes.smoothScrollToPosition(it)
                }
            }
        }
    }

    private fun fetchData() {
        // Starts a load whose Loading, Success and Error states come back through surveyData in
        // observeData.
        viewModel.fetchSurveyList()
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again when it
            // returns there, so the current state is applied again after the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.surveyData.collect {
                    when (it) {
                        is RequestState.Idle -> {
                        }

                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // For example, zero surveys show the no-data text, one survey opens
                            // its questions directly, and two or more fill the list.
                            if (it.data.isEmpty()) {
                                binding.rvNoteTypes.gone()
                                binding.tvNoData.show()
                            } else if (it.data.size == 1) {
                                // This dialog is dismissed before the question dialog opens, so
                                // going back from the questions does not land on a list holding a
                                // single entry.
                                dismiss()
                                navigateToQuestionDetails(it.data[0])
                            } else {
                                adapterNoteType.submitItems(it.data)
                            }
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
        val fragment = SurveyQuestionDialogFragment()
        val bundle = Bundle()
        // The outlet JSON comes from the view model's selectedOutlet, while outletId comes from
        // this dialog's own "item" argument.
        bundle.putString("outlet", viewModel.selectedOutlet.toJson())
        bundle.putString("item", data.toJson())
        bundle.putInt("outletId", item.outletId)
        fragment.arguments = bundle
        // It is shown on the parent manager, so it does not depend on this dialog, which may
        // already be dismissed.
        fragment.show(parentFragmentManager, "fullScreenDialog")
    }
}
