/*
 * Lists one row per survey note for a chosen date range and opens the details screen for the
 * tapped note. The start and end dates are restored from SpManager, shown on two buttons, and then
 * passed as button text to fetchSurveyReport on the activity-scoped OutletWiseNoteVM. Picking a
 * date in either dialog saves both button texts and fetches again. Results arrive through
 * surveyNoteReportLD, which this screen de-duplicates by noteTokn. setUpDateFilter has to run
 * before the first fetch, because the fetch reads the button texts that it sets.
 */
package com.norlavex.spro.worknote.view.new_

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.databinding.FragmentSurveyReportBinding
import com.norlavex.spro.worknote.adapter.SurveyNoteReportAdapter
import com.norlavex.spro.worknote.model.SurveyReportResponse
import com.norlavex.spro.worknote.viewmodel.OutletWiseNoteVM
import com.wada811.viewbindingktx.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashSet
import java.util.Locale

class SurveyReportFragment : Fragment(R.layout.fragment_survey_report) {

    private val binding by viewBinding(FragmentSurveyReportBinding::bind)

    private val viewModel: OutletWiseNoteVM by lazy {
        ViewModelProvider(requireActivity()).get(OutletWiseNoteVM::class.java)
    }

    private val adapter by lazy {
        SurveyNoteReportAdapter()
    }

    /**
     * These fields mirror the button texts and are read only by the isNotEmpty checks in the date
     * listeners.
     */
    private var startDate: String = ""
    private var endDate: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpDateFilter()
        requireActivity().setTitle("Survey Note Report")

        setUpRv()
        // The button texts are used rather than the fields, and they hold the restored range by
        // this point.
        viewModel.fetchSurveyReport(
            requireContext(), binding.btnStartDate.text.toString(),
            binding.btnEndDate.text.toString()
        )
        // Keep only the first entry of each note token
        viewModel.surveyNoteReportLD.observe(viewLifecycleOwner) {
            // HashSet.add returns false for a token it has already seen, so tokens A, A, B produce
            // rows for the first A and for B.
            val set = HashSet<String>()
            val newList = arrayListOf<SurveyReportResponse.Data>()

            it.forEach { item->
                if(set.add(item.noteTokn)) {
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
                adapter = this@SurveyReportFragment.adapter
            }
            adapter.setOnItemClickListener {
                // The token is passed as "noteId", and the details screen uses it to filter the
                // same shared list back down to every entry of this note.
                findNavController().navigate(
                    R.id.action_surveyReportFragment_to_surveyReportDetailsFragment, bundleOf(
                        "noteId" to it.noteTokn
                    )
                )
            }
        }
    }

    private fun setUpDateFilter() {
        // This restores the range saved by the last pick, with SSCalendar.getCurrentDate() passed
        // as the fallback for when nothing has been saved yet.
        startDate = SpManager.getSpString("s_s_d", SSCalendar.getCurrentDate()).toString()
        endDate = SpManager.getSpString("s_e_d", SSCalendar.getCurrentDate()).toString()

        // This separate Calendar keeps the last picked end date, so the end dialog reopens on it.
        // Before any pick it holds the current time, not the restored end date.
        val calEnd = Calendar.getInstance()
        val dateePickerEnd = DatePickerDialog.OnDateSetListener { view, eYear, eMonth, eDayOfMonth ->
            calEnd.set(Calendar.YEAR, eYear)
            calEnd.set(Calendar.MONTH, eMonth)
            calEnd.set(Calendar.DAY_OF_MONTH, eDayOfMonth)

            // The yyyy-MM-dd pattern with Locale.US keeps the digits and layout fixed whatever the
            // device locale is.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            binding.btnEndDate.text = sdf.format(calEnd.time)
            endDate = sdf.format(calEnd.time)
            // Both keys are written together from the button texts, so the saved range always
            // matches what is shown and what is fetched.
            if (startDate.isNotEmpty()) {
                SpManager.saveSPString("s_s_d", binding.btnStartDate.text.toString())
                SpManager.saveSPString("s_e_d", binding.btnEndDate.text.toString())
                viewModel.fetchSurveyReport(
                    requireContext(), binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString()
                )
            }
        }

        val cal = Calendar.getInstance()
        // This mirrors the end-date listener, but it updates the start button and cal and checks
        // endDate instead.
        val datee = DatePickerDialog.OnDateSetListener { view, eYear, eMonth, eDayOfMonth ->
            cal.set(Calendar.YEAR, eYear)
            cal.set(Calendar.MONTH, eMonth)
            cal.set(Calendar.DAY_OF_MONTH, eDayOfMonth)
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            binding.btnStartDate.text = sdf.format(cal.time)
            startDate = sdf.format(cal.time)
            if (endDate.isNotEmpty()) {
                SpManager.saveSPString("s_s_d", binding.btnStartDate.text.toString())
                SpManager.saveSPString("s_e_d", binding.btnEndDate.text.toString())
                viewModel.fetchSurveyReport(
                    requireContext(), binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString()
                )
            }
        }
        // The restored values are displayed here before any click, and the initial fetch in
        // onViewCreated reads them.
        binding.btnStartDate.text = startDate
        binding.btnStartDate.setOnClickListener {
            // The dialog opens on cal's date, which is the current date until a start date has
            // been picked.
            DatePickerDialog(
                requireContext(), datee, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()

        }
        binding.btnEndDate.text = endDate
        binding.btnEndDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), dateePickerEnd, calEnd.get(Calendar.YEAR), calEnd.get(Calendar.MONTH),
                calEnd.get(Calendar.DAY_OF_MONTH),
            ).show()
        }
    }
}
