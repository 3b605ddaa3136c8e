/*
 * Shows a date-ranged summary for one employee, taken from the fragment's arguments: both date
 * buttons start at today and the activity-scoped SummaryReportVM is asked to fetch that range.
 * Results come back through managerSummaryItemLd, and each emission refills the adapter and writes
 * its rounded totals into six text views. Picking a new start or end date fetches again, sending
 * the text of both buttons rather than the calendars. Tapping a row either navigates to another
 * screen (roleId 1) or drills down in place by fetching for the tapped employee.
 */
package com.norlavex.spro.search.summaryReport.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.databinding.FragmentManagerSummaryBinding
import com.norlavex.spro.search.summaryReport.adapter.ManagerSummaryAdapter
import com.norlavex.spro.search.summaryReport.viewModel.SummaryReportVM
import com.wada811.viewbindingktx.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ManagerSummaryFragment : Fragment(R.layout.fragment_manager_summary) {

    private val binding by viewBinding(FragmentManagerSummaryBinding::bind)
    /**
     * Built from the activity, so every fragment of the same activity that asks this way gets this
     * instance and its LiveData, and it outlives this fragment's view.
     */
    private val summaryVM: SummaryReportVM by lazy {
        ViewModelProvider(requireActivity())[SummaryReportVM::class.java]
    }

    private val adapter: ManagerSummaryAdapter by lazy { ManagerSummaryAdapter() }

    private val empName: String?
        get() = arguments?.getString("empName")

    /**
     * Null only when the fragment has no arguments bundle at all; a bundle without the key gives
     * 0.
     */
    private val empId: Int?
        get() = arguments?.getInt("empId", 0)
    private val roleId: Int?
        get() = arguments?.getInt("roleId", 0)

    /**
     * The last chosen dates as yyyy-MM-dd strings. A date listener fetches only when the other
     * date is non-empty. Both are set to today during onViewCreated, so after setup every pick
     * triggers a fetch.
     */
    private var startDate = ""
    private var endDate = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = empName


        setUpRv()

        val endDateCal = Calendar.getInstance()
        // DatePickerDialog reports monthOfYear zero-based, as Calendar.MONTH expects, so it is
        // stored unchanged. For example, monthOfYear 0 is formatted as "01". Locale.US keeps the
        // digits ASCII whatever the device locale.
        val endDateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                endDateCal.set(Calendar.YEAR, year)
                endDateCal.set(Calendar.MONTH, monthOfYear)
                endDateCal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "yyyy-MM-dd"
                val dateFormat = SimpleDateFormat(myFormat, Locale.US)
                binding.btnEndDate.text = dateFormat.format(endDateCal.time)
                endDate = dateFormat.format(endDateCal.time)
                if (startDate.isNotEmpty()) {
                    // Reads both buttons after btnEndDate has just been updated, so the range sent
                    // is the one on screen.
                    summaryVM.fetchManagerData(
                        requireContext(),
                        empId!!,
                        empName ?: "",
                        roleId!!,
                        binding.btnStartDate.text.toString(),
                        binding.btnEndDate.text.toString(),
                    )
                }

            }


        // Each picker keeps its own Calendar, so reopening it starts from the date chosen last
        // time.
        val startDateCal = Calendar.getInstance()
        binding.btnStartDate.text = SSCalendar.getCurrentDate()
        startDate = SSCalendar.getCurrentDate()
        val startDateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                startDateCal.set(Calendar.YEAR, year)
                startDateCal.set(Calendar.MONTH, monthOfYear)
                startDateCal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "yyyy-MM-dd"
                val dateFormat = SimpleDateFormat(myFormat, Locale.US)
                binding.btnStartDate.text = dateFormat.format(startDateCal.time)
                startDate = dateFormat.format(startDateCal.time)
                if (endDate.isNotEmpty()) {
                    summaryVM.fetchManagerData(
                        requireContext(),
                        empId!!,
                        empName ?: "",
                        roleId!!,
                        binding.btnStartDate.text.toString(),
                        binding.btnEndDate.text.toString(),
                    )
                }
            }
        endDate = SSCalendar.getCurrentDate()
        binding.btnStartDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), startDateSetListener,
                // open the picker on the last selected date (today at first)
                startDateCal.get(Calendar.YEAR),
                startDateCal.get(Calendar.MONTH),
                startDateCal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        binding.btnEndDate.text = SSCalendar.getCurrentDate()
        binding.btnEndDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), endDateSetListener,
                // open the picker on the last selected date (today at first)
                endDateCal.get(Calendar.YEAR),
                endDateCal.get(Calendar.MONTH),
                endDateCal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }


        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. The totals are
        // read from the adapter after setData, so they describe the list just shown.
        summaryVM.managerSummaryItemLd.observe(viewLifecycleOwner) {
            adapter.setData(it.orEmpty())

            binding.tvInvoiceAmount.text = adapter.getTotalInvoiceAmount().roundDecimals().toString()
            binding.tvDeliveryAmount.text = adapter.getTotalDeliveryAmount().roundDecimals().toString()
            binding.tvCollectionAmount.text = adapter.getTotalCollectionAmount().roundDecimals().toString()
            binding.tvDueAmount.text = adapter.getTotalDueAmount().roundDecimals().toString()
            binding.tvTodayOrder.text = adapter.getTotalTodayOrder().roundDecimals().toString()
            binding.tvYesterdayOrder.text = adapter.getTotalYesterdayOrder().roundDecimals().toString()
        }



        // Initial load for a today-to-today range. Here a missing id or role falls back to 0
        // instead of being forced non-null.
        summaryVM.fetchManagerData(
            requireContext(),
            empId ?: 0,
            empName ?: "",
            roleId ?: 0,
            binding.btnStartDate.text.toString(),
            binding.btnEndDate.text.toString(),
        )
    }

    private fun setUpRv() {

        binding.rvMspItem.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMspItem.adapter = adapter

        // For roleId 1, the tapped employee's id, role and name become the next destination's
        // arguments. Any other role stays on this screen: they become this screen's arguments, so
        // later date picks load the same employee, and it is retitled and reloaded for that
        // employee with the current date range.
        adapter.onItemClickListener = {
            if(it.roleId == 1){
                val bundle = bundleOf(
                    "empId" to it.aempId,
                    "roleId" to it.roleId,
                    "empName" to it.aempName
                )
                findNavController().navigate(
                    R.id.action_managerSummarayFragment_to_srSummarayFragment,
                    bundle
                )
            }else{
                arguments?.putAll(bundleOf("empId" to it.aempId, "roleId" to it.roleId, "empName" to it.aempName))
                requireActivity().title = it.aempName
                summaryVM.fetchManagerData(
                    requireContext(),
                    it.aempId,
                    it.aempName,
                    it.roleId,
                    binding.btnStartDate.text.toString(),
                    binding.btnEndDate.text.toString(),
                )
            }
        }
    }


}
