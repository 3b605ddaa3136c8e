/*
 * Shows a list of surveys and opens a details screen for the one tapped. onViewCreated wires the
 * back button and item clicks, attaches the adapter, asks the view model to fetch, then collects
 * its surveys state while the view is at least started. Loading shows a progress dialog. Error and
 * Success dismiss it, and Success also stores the list on the view model before handing it to the
 * adapter.
 */
package com.velsator.competitor_analysis.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.compititor_analysis.R
import com.velsator.compititor_analysis.databinding.FragmentCompetitorAnalysisBinding
import com.velsator.competitor_analysis.presentation.adapter.CompetitorAnalysisAdapter
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class CompetitorAnalysisFragment : Fragment(R.layout.fragment_competitor_analysis) {
    private val binding by viewBinding(FragmentCompetitorAnalysisBinding::bind)
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and the
     * cached list it holds.
     */
    private val viewModel: CompetitorAnalysisViewModel by activityViewModels()
    /**
     * Lazy so requireContext is only called once the dialog is first needed, after the fragment is
     * attached.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    private val adapter by lazy { CompetitorAnalysisAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
        initRecyclerView()
        // Runs on every view creation, including when the user returns from the details screen.
        fetchSurvey()
        initObserve()
    }

    override fun onDestroyView() {
        progressDialog.dismiss()
        super.onDestroyView()
    }

    private fun initClickListener() {
        binding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }
        adapter.onItemClicked = {
            loge(it.id, "Survey_id")
            // The details destination receives the tapped survey's id and name under these two
            // keys.
            val bundle = Bundle().apply {
                putInt("survey_id", it.id)
                putString("survey_name", it.name)
            }
            findNavController().navigate(
                R.id.action_competitorAnalysisFragment_to_competitorAnalysisDetailsFragment,
                bundle
            )
        }
    }

    private fun initRecyclerView() {
        binding.rvSurvey.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSurvey.adapter = adapter
    }

    private fun fetchSurvey() {
        viewModel.fetchSurveys()
    }

    private fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so the latest state is delivered again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.surveys.collect {
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        // Nothing to show until a request starts
                        is RequestState.Idle -> {

                        }

                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // Kept on the view model so the list outlives this fragment's view.
                            viewModel.cachedSurveys = it.data.data
                            adapter.submitList(viewModel.cachedSurveys)
                        }
                    }
                }
            }
        }
    }

}
