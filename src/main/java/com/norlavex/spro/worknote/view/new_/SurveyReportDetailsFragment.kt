/*
 * Shows the survey report entries for a single note. The note id comes from the fragment arguments
 * under "noteId", and the entries come from the list in the activity-scoped OutletWiseNoteVM. This
 * fragment never fetches the report itself, so it relies on the list the survey report list screen
 * already loaded into the shared view model. Each time the list is emitted, the filtered list is
 * rebuilt and handed to the adapter.
 */
package com.norlavex.spro.worknote.view.new_

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentSurveyReportDetailsBinding
import com.norlavex.spro.worknote.adapter.SurveyNoteDetailsReportAdapter
import com.norlavex.spro.worknote.model.SurveyReportResponse
import com.norlavex.spro.worknote.viewmodel.OutletWiseNoteVM
import com.wada811.viewbindingktx.viewBinding

class SurveyReportDetailsFragment : Fragment(R.layout.fragment_survey_report_details) {

    private val binding by viewBinding(FragmentSurveyReportDetailsBinding::bind)

    /**
     * Scoping the view model to the activity gives the same instance the list screen used, so its
     * loaded report is visible here.
     */
    private val viewModel: OutletWiseNoteVM by lazy {
        ViewModelProvider(requireActivity()).get(OutletWiseNoteVM::class.java)
    }

    private val adapter by lazy {
        SurveyNoteDetailsReportAdapter()
    }

    /**
     * This is null when the arguments or the key are missing, and then no entry with a non-null
     * noteTokn matches.
     */
    private val noteId by lazy {
        arguments?.getString("noteId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRv()

        // Show only the entries that belong to the selected note
        viewModel.surveyNoteReportLD.observe(viewLifecycleOwner) {
            // A new list is built on every emission, so the adapter always receives the complete
            // current selection rather than incremental changes.
            val newList = arrayListOf<SurveyReportResponse.Data>()
            it.forEach { item->
                if(item.noteTokn == noteId) {
                    newList.add(item)
                }
            }
            adapter.setData(newList)
        }
    }

    private fun setUpRv() {
        with(binding) {
            with(recyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@SurveyReportDetailsFragment.adapter
            }
            adapter.setOnItemClickListener {

            }
        }
    }
}
