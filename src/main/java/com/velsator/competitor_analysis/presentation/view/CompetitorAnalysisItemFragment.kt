/*
 * Shows the product list of one survey. The survey id and name are read from the fragment
 * arguments, and the activity-scoped view model is asked to fetch the survey's details. While the
 * view is started, the fragment collects the view model's request state: it toggles a progress
 * dialog, caches the products on the view model and feeds them to the adapter. Tapping a row opens
 * a bottom sheet that receives the row's id.
 */
package com.velsator.competitor_analysis.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.competitor_analysis.presentation.adapter.CompetitorAnalysisItemAdapter
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel
import com.velsator.compititor_analysis.R
import com.velsator.compititor_analysis.databinding.FragmentCompetitorAnalysisDetailsBinding
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class CompetitorAnalysisItemFragment : Fragment(R.layout.fragment_competitor_analysis_details) {
    
    private val binding by viewBinding(FragmentCompetitorAnalysisDetailsBinding::bind)
    /**
     * Scoped to the host activity, so the cachedSurveyDetails and allItems values assigned below
     * stay on the shared view model after this fragment is gone.
     */
    private val viewModel: CompetitorAnalysisViewModel by activityViewModels()
    var id: Int? = 0
    var name : String = ""
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(requireContext())
    }
    private val adapter : CompetitorAnalysisItemAdapter by lazy {
        CompetitorAnalysisItemAdapter()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before fetchSurveyDetails, because that call reads the id set here.
        getBundleData()
        initClickListener()
        initRecyclerView()
        fetchSurveyDetails()
        initObserver()
    }
    
    override fun onDestroyView() {
        progressDialog.dismiss()
        super.onDestroyView()
    }
    
    private fun getBundleData() {
        val arguments = arguments
        // If there are no arguments, or the key is absent, id falls back to 0. It is therefore
        // never null, so fetchSurveyDetails always fires, even with id 0.
        id = arguments?.getInt("survey_id") ?: 0
        name = arguments?.getString("survey_name") ?: ""
        id?.let { id -> id.loge("Survey_id") }
    }
    
    private fun initClickListener() {
        binding.btnBack.setBounceClickListener(this::onBackPressed)
        
        // Each tapped item is passed on as a Bundle holding only its id under "ItemID".
        adapter.onItemClicked = { data ->
            val bundle = Bundle().apply {
                putInt("ItemID", data.id)
            }
            openBottomSheet(bundle)
        }
    }
    
    private fun initRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItem.adapter = adapter
    }
    
    private fun fetchSurveyDetails(){
        id?.let { viewModel.fetchSurveyDetails(it) }
    }
    
    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops.
            // Because it is bound to the view's lifecycle, it also ends when the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.surveyDetails.collect { requestState ->
                    when (requestState) {
                        is RequestState.Idle -> {
                        }
                        
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }
                        
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // The products are cached on the view model before the adapter
                            // receives the same list, and formatedData is then copied into
                            // allItems.
                            viewModel.cachedSurveyDetails = requestState.data.data.product
                            viewModel.cachedSurveyDetails.loge("debug1122: cachedSurveyDetails")
                            viewModel.allItems = viewModel.getFormatedData()
                            adapter.submitList(viewModel.cachedSurveyDetails)
                        }
                        
                        is RequestState.Error -> {
                            // On an error the dialog is closed and the error is shown as a toast.
                            // Idle leaves the screen unchanged.
                            progressDialog.dismiss()
                            toastyError(requestState.error)
                        }
                    }
                }
            }
        }
    }

    private fun openBottomSheet(data: Bundle) {
        val bottomSheet = ItemListDialogFragment()
        bottomSheet.arguments = data
        // A freshly created fragment has no tag yet, so the sheet is shown on the parent manager
        // without one.
        bottomSheet.show(parentFragmentManager, bottomSheet.tag)
    }
    
}
