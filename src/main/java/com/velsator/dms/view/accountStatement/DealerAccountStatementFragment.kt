/*
 * Shows a dealer's ledger statement for a date range and its credit, debit and balance totals. On
 * view creation it asks the shared activity view model for the last thirty days, then collects the
 * view model's partyLedger state to drive a progress dialog, the list adapter and the totals. A
 * date range picker, limited to the last thirty days, stores the chosen range in the view model
 * and fetches again. The picker is built once per view, so its bounds and preselected range are
 * fixed when the view is created.
 */
package com.velsator.dms.view.accountStatement

import android.os.Bundle
import android.os.Parcel
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toastyError
import com.velsator.dms.R
import com.velsator.dms.adapter.AccountStatementAdapter
import com.velsator.dms.databinding.DealerAccountStatementFragmentBinding
import com.velsator.dms.model.PartyLedgerResponse
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class DealerAccountStatementFragment :
    Fragment(R.layout.dealer_account_statement_fragment) {
    private val binding by viewBinding(DealerAccountStatementFragmentBinding::bind)

    private val viewModel by activityViewModels<DmsLiteViewModel>()
    private val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    private val adapter by lazy {
        AccountStatementAdapter()
    }
    /**
     * Assigned in setupDateRangePicker, which onViewCreated runs before initListener, so the click
     * handlers that show it always find it set.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>

    /**
     * Formats the range stored in the view model, which holds both ends as epoch milliseconds.
     */
    private fun getSelectedDate() =
        "${viewModel.dateRangeAccountStatement.first.toDateModern()} - ${viewModel.dateRangeAccountStatement.second.toDateModern()}"

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        fetchData()
        observeData()
        setupDateRangePicker()
        initListener()
    }

    private fun initView() {
        binding.ladgerRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.ladgerRecyclerView.adapter = adapter
    }

    fun fetchData(start: String = "", end: String = "") {
        val currentTime = System.currentTimeMillis()
        // The Long literal keeps the product from overflowing Int: 30 × 86,400,000 = 2,592,000,000
        // ms, above Int's maximum of about 2.147 billion.
        val thirtyDaysInMillis: Long = 30L * 24 * 60 * 60 * 1000
        val thirtyDaysAgo = currentTime - thirtyDaysInMillis
        val startDate = thirtyDaysAgo.toDateServer()
        val endDate = currentTime.toDateServer()

        // Fall back to the last thirty days unless both bounds are given
        val useGiven = start.isNotEmpty() && end.isNotEmpty()
        val s = if (useGiven) start else startDate
        val e = if (useGiven) end else endDate
        viewModel.fetchAccountStatement(s, e)
        // Always shows the default thirty-day label, even when explicit bounds were passed; the
        // picker callback replaces it right after calling this.
        binding.date.text = "${thirtyDaysAgo.toDateModern()} - ${currentTime.toDateModern()}"
    }


    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so no UI is touched while the view is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.partyLedger.collect {
                    when (it) {
                        is RequestState.Error -> {
                            // The dialog is dismissed on both Error and Success, so a failed
                            // request does not leave it showing.
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        RequestState.Idle -> {}
                        RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            it.data.let { data ->
                                adapter.submitList(data.transectionList)
                                updateTotalBalance(data.transectionList)


                            }
                        }
                    }

                }
            }
        }
    }


    private fun setupDateRangePicker() {
        val currentTime = System.currentTimeMillis()

        val thirtyDaysInMillis: Long = 30L * 24 * 60 * 60 * 1000


        val thirtyDaysAgo = currentTime - thirtyDaysInMillis


        val dateValidator = object : CalendarConstraints.DateValidator {
            override fun isValid(date: Long): Boolean {

                // Closed range, so both the day thirty days back and the current instant count as
                // selectable.
                return date in (thirtyDaysAgo - thirtyDaysAgo % (24L * 60 * 60 * 1000))..currentTime
            }

            override fun writeToParcel(p0: Parcel, p1: Int) {}

            override fun describeContents(): Int = 0
        }


        val constraintsBuilder = CalendarConstraints.Builder()
            .setStart(thirtyDaysAgo)
            .setEnd(currentTime)
            .setValidator(dateValidator)


        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(R.string.select_date)
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(
                Pair(
                    viewModel.dateRangeAccountStatement.first,
                    viewModel.dateRangeAccountStatement.second
                )
            )
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build().also {
                it.addOnPositiveButtonClickListener { dateRange ->
                    val range = kotlin.Pair(dateRange.first, dateRange.second)
                    // Stored before fetching, so the getSelectedDate call below reads the new
                    // range.
                    viewModel.dateRangeAccountStatement = range
                    fetchData(
                        range.first.toDateServer(),
                        range.second.toDateServer()
                    )
                    // Runs after fetchData, so this label for the chosen range overwrites the
                    // default thirty-day label that fetchData sets.
                    binding.date.text = getSelectedDate()
                }
            }
    }

    fun initListener() {
        binding.btnBack.setBounceClickListener {
            this@DealerAccountStatementFragment.findNavController().popBackStack()
        }
        binding.btnDateRangePicker.setBounceClickListener {

            dateRangePicker.show(parentFragmentManager, "DATE_RANGE_PICKER")
        }
        // Tapping the date label opens the same picker instance as the button.
        binding.date.setBounceClickListener {
            dateRangePicker.show(parentFragmentManager, "DATE_RANGE_PICKER")

        }

    }

    /**
     * Sums credit and debit over every transaction, then takes balance as debit minus credit; for
     * example debits of 500.0 and credits of 120.5 give a balance of 379.5. An empty list gives
     * zero for every total.
     */
    fun updateTotalBalance(list: List<PartyLedgerResponse.Transaction>) {

        val totalCredit = list.sumOf { it.credit }
        val totalDebit = list.sumOf { it.debit }
        val totalBalance = totalDebit - totalCredit

        binding.creditBalance.text = totalCredit.roundTo(2).toString()
        binding.debitBalance.text = "${totalDebit.roundTo(2)}"
        binding.totalBalance.text = "${totalBalance.roundTo(2)}"
        // The closing balance shows the same value as the total balance.
        binding.closingBalance.text = "${totalBalance.roundTo(2)}"


    }

}
