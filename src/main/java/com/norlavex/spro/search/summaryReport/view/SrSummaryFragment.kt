/*
 * Shows one employee's summary report for a chosen date range, together with the totals of its
 * rows. The fragment reads empId, roleId and empName from its arguments and shares the
 * activity-scoped SummaryReportVM. Each list emitted by srSummaryItemLd goes into
 * SrSummaryAdapter, and the adapter's totals are then copied into the four total views. Both date
 * buttons start on today's date, and one fetch runs for that range. Picking either date rewrites
 * its button and asks the view model again, using the text of both buttons.
 */
package com.norlavex.spro.search.summaryReport.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.databinding.FragmentSrSummaryBinding
import com.norlavex.spro.search.summaryReport.adapter.SrSummaryAdapter
import com.norlavex.spro.search.summaryReport.viewModel.SummaryReportVM
import com.wada811.viewbindingktx.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SrSummaryFragment : Fragment(R.layout.fragment_sr_summary) {

    private val binding by viewBinding(FragmentSrSummaryBinding::bind)

    /**
     * Scoped to the activity, so this is the same SummaryReportVM instance that the hosting
     * activity sets up and that sibling fragments use.
     */
    private val summaryVM by lazy {
        ViewModelProvider(requireActivity()).get(SummaryReportVM::class.java)
    }
    private val adapter by lazy { SrSummaryAdapter() }

    private val empName by lazy { arguments?.getString("empName") }
    /**
     * This is null only when the fragment has no arguments, and in that case the empId!! and
     * roleId!! calls below throw.
     */
    private val empId by lazy { arguments?.getInt("empId", 0) }
    private val roleId by lazy { arguments?.getInt("roleId", 0) }
    /**
     * These hold the chosen dates as yyyy-MM-dd text, and each date listener checks the other one
     * before it refetches.
     */
    private var startDate = ""
    private var endDate = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(empName)
        setUpRv()

        summaryVM.srSummaryItemLd.observe(viewLifecycleOwner) {
            // setData must run first, because the totals read next are taken from the adapter
            // after it has received the new list.
            adapter.setData(it.orEmpty())

            //Totals
            binding.tvInvoiceAmount.text = adapter.getTotalInvoiceAmount().roundDecimals().toString()
            binding.tvDeliveryAmount.text = adapter.getTotalDeliveryAmount().roundDecimals().toString()
            binding.tvCollectionAmount.text = adapter.getTotalCollectionAmount().roundDecimals().toString()
            binding.tvDueAmount.text = adapter.getTotalDueAmount().roundDecimals().toString()
        }

        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()

        // Each calendar starts at now and keeps the last picked date, so reopening a picker shows
        // that date instead of today.
        val calendar = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        val dateSetListener2 = DatePickerDialog.OnDateSetListener { v, year, monthOfYear, dayOfMonth ->
            calendar2[Calendar.YEAR] = year
            calendar2[Calendar.MONTH] = monthOfYear
            calendar2[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            binding.btnEndDate.text = sdf.format(calendar2.time)
            endDate = sdf.format(calendar2.time)
            if (startDate.isNotEmpty()){
                // The query uses the button texts rather than the startDate and endDate fields, so
                // both listeners send the same yyyy-MM-dd strings that the buttons display.
                summaryVM.fetchSrData(requireContext(), empId!!, roleId!!, binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString())
            }
        }
        val dateSetListener = DatePickerDialog.OnDateSetListener { v, year, monthOfYear, dayOfMonth ->
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = monthOfYear
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        binding.btnStartDate.text = sdf.format(calendar.time)
        startDate = sdf.format(calendar.time)
        if (endDate.isNotEmpty()){
            summaryVM.fetchSrData(requireContext(), empId!!, roleId!!, binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString())
        }
    }

        binding.btnStartDate.text = SSCalendar.getCurrentDate()
        binding.btnStartDate.setOnClickListener {
            DatePickerDialog(requireContext(), dateSetListener, calendar[Calendar.YEAR],calendar[Calendar.MONTH],calendar[Calendar.DAY_OF_MONTH]).show()
        }
        binding.btnEndDate.text = SSCalendar.getCurrentDate()
        binding.btnEndDate.setOnClickListener {
            DatePickerDialog(requireContext(), dateSetListener2, calendar2[Calendar.YEAR],calendar2[Calendar.MONTH],calendar2[Calendar.DAY_OF_MONTH]).show()

        }
        // This is the initial load for today to today; every later load comes only from the two
        // date listeners.
        summaryVM.fetchSrData(requireContext(), empId!!, roleId!!, binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString())

    }

    private fun setUpRv() {
        binding.rvMspItem.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvMspItem.adapter = adapter

        adapter.onItemClickListener = {

        }
    }
}
