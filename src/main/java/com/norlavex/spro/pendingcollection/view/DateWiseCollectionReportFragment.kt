/*
 * Shows the collection report for one day and lets the user pick another day. On view creation,
 * the button shows the current date from SSCalendar, and that date is fetched through the
 * activity-scoped PendingCollectionVM. Picking a date in the dialog formats it as yyyy-MM-dd and
 * runs the same fetch-and-observe path in initView. Each non-null dateWiseCollectionReportD value
 * first calls the optional ViewPagerCallBack with 2, then replaces the adapter items, which the
 * radio group filters by collection type.
 */
package com.norlavex.spro.pendingcollection.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.databinding.FragmentDateWiseCollectionReportBinding
import com.norlavex.spro.pendingcollection.adapter.CollectionReportAdapter
import com.norlavex.spro.pendingcollection.interfaces.ViewPagerCallBack
import com.norlavex.spro.pendingcollection.viewmodel.PendingCollectionVM
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateWiseCollectionReportFragment(private val viewPagerCallBack: ViewPagerCallBack? = null) : Fragment() {
    private var _binding: FragmentDateWiseCollectionReportBinding? = null
    private val binding get() = _binding!!
    private lateinit var tripVM: PendingCollectionVM
    private val adapter: CollectionReportAdapter by lazy { CollectionReportAdapter() }
    /**
     * Computed once per fragment instance, so it stays the starting date even if the view is
     * recreated later.
     */
    private val currentDate by lazy { SSCalendar.getCurrentDate() }
    /**
     * Starts at the current time; the date set listener overwrites its year, month and day.
     */
    private val myCalendar: Calendar by lazy {
        Calendar.getInstance() // Current date
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDateWiseCollectionReportBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvCollectionReport.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tripVM = ViewModelProvider(requireActivity())[PendingCollectionVM::class.java]
        initView(currentDate)
        prepareRv()
        initClickListener()
        radioGroupListener()
    }

    private fun radioGroupListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbAll -> {
                    adapter.resetFilter()
                }

                R.id.rbCash -> {
                    adapter.filterByCollectionType("Cash")
                }

                R.id.rbCheque -> {
                    adapter.filterByCollectionType("Cheque")
                }

                R.id.rbOnline -> {
                    adapter.filterByCollectionType("Online")
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }


    private fun initClickListener() {
        binding.btnSelectDate.setOnClickListener {
            // The dialog opens on myCalendar's fields, so after a pick it starts from the
            // previously chosen day.
            DatePickerDialog(
                requireContext(),
                onDateSetListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * Created on first use, when the dialog is first shown.
     */
    private val onDateSetListener by lazy {
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            // Update the myCalendar instance with the selected date
            myCalendar.set(Calendar.YEAR, year)
            // The picker's month is zero-based like Calendar.MONTH, so it is stored without
            // adjustment; month 0 formats as "01".
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // Locale.US keeps the digits ASCII whatever the device locale, so the string sent to
            // the fetch always has the yyyy-MM-dd shape.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.time)
            binding.btnSelectDate.text = format
            initView(format)
        }
    }

    private fun initView(date: String) {
        binding.btnSelectDate.text = date
        context?.let {
            tripVM.fetchDateWiseCollectionReport(it, date)
        }
        tripVM.dateWiseCollectionReportD.observe(viewLifecycleOwner) {
            if (it != null) {
                // Invoked only when a callback was passed to the constructor, and before the items
                // are submitted.
                viewPagerCallBack?.onCall(2)
                adapter.submitItems(it.collectionLists!!)

            }
        }
    }

    private fun prepareRv() {
        binding.rvCollectionReport.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvCollectionReport.adapter = adapter
    }

}
