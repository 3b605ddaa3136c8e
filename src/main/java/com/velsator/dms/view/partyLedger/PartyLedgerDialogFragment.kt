/*
 * Shows a party ledger for one outlet: it reads the outlet from the fragment arguments, asks the
 * shared view model for its transactions over a date range and renders them in a list with credit,
 * debit and balance totals. The flow is one way: fetchData triggers the view model, observeData
 * collects the resulting request state and feeds the adapter and totals. The chosen date range is
 * kept in the activity-scoped view model, so the picker and the label read it from there. The
 * outlet must be parsed before any fetch and the picker built before its buttons are clicked,
 * which fixes the order of calls in onViewCreated.
 */
package com.velsator.dms.view.partyLedger

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toastyError
import com.velsator.dms.R
import com.velsator.dms.adapter.PartyLadgerAdapter
import com.velsator.dms.databinding.FragmentPartyLedgerDialogBinding
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.PartyLedgerResponse
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class PartyLedgerDialogFragment : Fragment(R.layout.fragment_party_ledger_dialog) {
    private val binding by viewBinding(FragmentPartyLedgerDialogBinding::bind)
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first Loading
     * state creates the dialog.
     */
    internal val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    internal val adapter by lazy { PartyLadgerAdapter() }
    /**
     * Parsed from the "item" argument in getBundleData; every fetch reads its siteId and siteCode,
     * so it must be set before fetchData runs.
     */
    private lateinit var site: CounterSaleOutlet.Data
    /**
     * Built once in setupDateRangePicker and shown again on each click, so the selection shown
     * comes from the view model at build time.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>


    /**
     * Formats the range stored in the view model, not the last fetched one, as "start - end" using
     * toDateModern for each millisecond value.
     */
    private fun getSelectedDate() = "${toDateModern(viewModel.dateRangePartyLedger.first)} - ${toDateModern(viewModel.dateRangePartyLedger.second)}"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first: fetchData below reads site, which is lateinit and would throw if still
        // unset.
        getBundleData()

        initView()
        fetchData()
        observeData()
        // Has to run before initListener's clicks can fire, since both click handlers show this
        // picker.
        setupDateRangePicker()
        initListener()
    }

    private fun initView() {
        binding.apply {
            ladgerRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            ladgerRecyclerView.adapter = adapter
        }
    }

    private fun getBundleData() {
        Log.d("ReqOutletFragment", " getBundleData Called")
        arguments?.getString("item").let { json ->
            site = Gson().fromJson(json, CounterSaleOutlet.Data::class.java)
        }
    }

    /**
     * Empty strings mean "no range chosen"; both must be non-empty for the given dates to be used,
     * so passing only a start still falls back to the last 30 days for both ends.
     */
    fun fetchData(start: String = "", end: String = "") {
        val currentTimeMillis = System.currentTimeMillis()
        // 30L keeps the product in Long: 30 * 24 * 60 * 60 * 1000 is 2,592,000,000, which would
        // overflow an Int.
        val thirtyDaysAgoMillis = currentTimeMillis - (30L * 24 * 60 * 60 * 1000) // 30 days ago

        val startDatePrevious = toDateServer(thirtyDaysAgoMillis).toString()
        val endDatePrevious = toDateServer(currentTimeMillis).toString()

        // Fall back to the last 30 days unless both dates are given
        val startDateServer = if (start.isNotEmpty() && end.isNotEmpty()) start else startDatePrevious
        val endDateServer = if (start.isNotEmpty() && end.isNotEmpty()) end else endDatePrevious
        var siteId = site.siteId
        viewModel.fetchPartyLedger(siteId,site.siteCode, startDateServer, endDateServer)

        // Always writes the 30-day label; after a picker selection, the picker's listener
        // overwrites it with the chosen range right after this call.
        binding.date.setText(toDateModern(thirtyDaysAgoMillis)+" to "+toDateModern(currentTimeMillis))
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED, so no UI updates reach a stopped or destroyed view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.partyLedger.collect { request ->
                    when (request) {
                        is RequestState.Idle -> Unit
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // Both the list and the totals come from the same transaction list, so
                            // the footer always matches the rows shown.
                            request.data.transectionList.let {
                                adapter.submitList(it)
                                updateTotalBalance(it)
                            }
                        }
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(this@PartyLedgerDialogFragment,request.error)
                        }
                    }
                }
            }
        }
    }

    private fun setupDateRangePicker() {
        val currentTimeMillis = System.currentTimeMillis()
        val thirtyDaysAgoMillis = currentTimeMillis - (30L * 24 * 60 * 60 * 1000) // 30 days ago

        // The range is limited to the last 30 days both by start/end bounds and by the validator,
        // so days outside it cannot be picked.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setStart(thirtyDaysAgoMillis)
            .setEnd(currentTimeMillis)
            .setValidator(
                CompositeDateValidator.allOf(
                    listOf(
                        DateValidatorPointForward.from(thirtyDaysAgoMillis - thirtyDaysAgoMillis % (24L * 60 * 60 * 1000)),
                        DateValidatorPointBackward.before(currentTimeMillis)
                    )
                )
            )

        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Select dates")
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(Pair(viewModel.dateRangePartyLedger.first, viewModel.dateRangePartyLedger.second))
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        dateRangePicker.addOnPositiveButtonClickListener { selection ->
            val dateRange = selection!!.let { kotlin.Pair(it.first, it.second) }
            viewModel.dateRangePartyLedger = dateRange

            val startDate = toDateServer(dateRange.first)
            val endDate = toDateServer(dateRange.second)

            // Dates are converted to the server format here so fetchData receives non-empty
            // strings and skips its 30-day fallback.
            fetchData(startDate, endDate)
            // Runs after fetchData so this label, built from the newly stored range, replaces the
            // 30-day label fetchData sets.
            binding.date.setText(getSelectedDate())
        }

    }

    fun initListener() {
        binding.apply {
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            // The button and the date label open the same picker instance under one tag.
            btnDateRangePicker.setBounceClickListener {
                dateRangePicker.show(parentFragmentManager, "DATE_RANGE_PICKER")
            }
            date.setBounceClickListener {
                dateRangePicker.show(parentFragmentManager, "DATE_RANGE_PICKER")
            }
        }
    }

    /**
     * Debit minus credit gives the balance, and the closing balance is the same value. Example:
     * credits 100 and 50 with one debit of 200 give credit 150, debit 200, total and closing 50.
     * An empty list shows 0 everywhere.
     */
    fun updateTotalBalance(transactionList: List<PartyLedgerResponse.Transaction>) {
        // Calculate total debit, credit, balance, and closing balance
        val totalCredit = transactionList.map { it.credit }.sum()
        val totalDebit = transactionList.map { it.debit }.sum()
        val totalBalance = totalDebit - totalCredit
        val closingBalance = totalBalance

        // Update the respective UI elements with the calculated values
        binding.creditBalance.setText(totalCredit.roundTo(2).toString())
        binding.debitBalance.setText(totalDebit.roundTo(2).toString())
        binding.totalBalance.setText(totalBalance.roundTo(2).toString())
        binding.closingBalance.setText(closingBalance.roundTo(2).toString())
    }


    /**
     * Builds one TableRow per transaction with five cells in order: date, number, debit, credit,
     * balance, all with the same size, color, border and padding.
     */
    fun initData(transactionList: List<PartyLedgerResponse.Transaction>) {
        for (transaction in transactionList) {
            val row = TableRow(requireContext())
            val layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )
            row.layoutParams = layoutParams

            // Create and add cells for each column
            val dateCell = TextView(requireContext())
            dateCell.text = transaction.date
            dateCell.gravity = Gravity.CENTER
            dateCell.setTextColor(ContextCompat.getColor(dateCell.context, R.color.black))
            dateCell.textSize = 9f
            dateCell.setBackgroundResource(R.drawable.cell_boarder)
            dateCell.setPadding(9, 9, 9, 9)
            row.addView(dateCell)

            val numCell = TextView(requireContext())
            numCell.text = transaction.transactionNumber
            numCell.gravity = Gravity.CENTER
            numCell.textSize = 9f
            numCell.setTextColor(ContextCompat.getColor(numCell.context, R.color.black))
            numCell.setBackgroundResource(R.drawable.cell_boarder)
            numCell.setPadding(9, 9, 9, 9)
            row.addView(numCell)

            val debitCell = TextView(requireContext())
            // Only a positive debit is printed, with two decimals, so 12.5 shows as "12.50" while
            // 0.0 or a negative value shows as "-"; credit below follows the same rule.
            debitCell.text = if (transaction.debit > 0.0) "%.2f".format(transaction.debit) else "-"
            debitCell.gravity = Gravity.CENTER
            debitCell.textSize = 9f
            debitCell.setTextColor(ContextCompat.getColor(debitCell.context, R.color.black))
            debitCell.setBackgroundResource(R.drawable.cell_boarder)
            debitCell.setPadding(9, 9, 9, 9)
            row.addView(debitCell)

            val creditCell = TextView(requireContext())
            creditCell.text = if (transaction.credit > 0.0) "%.2f".format(transaction.credit) else "-"
            creditCell.gravity = Gravity.CENTER
            creditCell.textSize = 9f
            creditCell.setTextColor(ContextCompat.getColor(creditCell.context, R.color.black))
            creditCell.setBackgroundResource(R.drawable.cell_boarder)
            creditCell.setPadding(9, 9, 9, 9)
            row.addView(creditCell)

            val balanceCell = TextView(requireContext())
            // The balance is always printed, including zero and negative values, unlike the debit
            // and credit cells.
            balanceCell.text = "%.2f".format(transaction.balance)
            balanceCell.gravity = Gravity.CENTER
            balanceCell.textSize = 9f
            balanceCell.setTextColor(ContextCompat.getColor(balanceCell.context, R.color.black))
            balanceCell.setBackgroundResource(R.drawable.cell_boarder)
            balanceCell.setPadding(9, 9, 9, 9)
            row.addView(balanceCell)
        }
    }
}
