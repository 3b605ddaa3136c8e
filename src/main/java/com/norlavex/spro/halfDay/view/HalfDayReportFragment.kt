/*
 * Shows today's half-day sales summary. When the view is created it sets the title, day name and
 * route, asks SpReportVM to fetch the day-wise figures, then observes the view model's dayData to
 * fill the first-half, second-half and total fields. The fetch must run before the observer is
 * attached. fetchDayWiseData replaces dayData with a new LiveData, so an observer on the earlier
 * instance would never receive the result.
 */
package com.norlavex.spro.halfDay.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentHalfDayReportBinding
import com.norlavex.spro.halfDay.viewmodel.SpReportVM
import java.time.LocalDate
import timber.log.Timber

class HalfDayReportFragment : Fragment(R.layout.fragment_half_day_report) {

    private lateinit var binding: FragmentHalfDayReportBinding
    private lateinit var viewmodel: SpReportVM
    private val user= User.getInstance()
    /**
     * Inflating through view binding here makes binding ready before onViewCreated runs init and
     * the observer, since both write to its views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHalfDayReportBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // The view model is scoped to this fragment, so it and its dayData live as long as the
        // fragment does.
        viewmodel=ViewModelProvider(this).get(SpReportVM::class.java)
        viewmodel.fetchDayWiseData(requireContext())
        fetchDayWiseDAta()
    }


    private fun init(){
        activity?.title="Half Day Report"
        setHasOptionsMenu(true)
        // Takes the upper-case enum name of the weekday, such as MONDAY, from the device's current
        // date.
        val currentDay = LocalDate.now().dayOfWeek.name
        Timber.d("currendayname:: ${currentDay}")
        binding.tvDayName.text="Day Name: $currentDay"
        binding.tvRoute.text="Route: ${user.routeId}"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item closes the whole hosting activity rather than stepping back within it.
        if (item.itemId == android.R.id.home) {
            requireActivity().finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun fetchDayWiseDAta(){
        viewmodel.dayData.observe(viewLifecycleOwner) {
            Log.d("space_programs size::", it.toString())

            binding.tvHalfOrdAmt.text = "Ordered Amt: ${it.firstHalf.TAMT}"
            binding.tvHalfNonPrdOut.text = "Non-Visited Outlet: ${it.firstHalf.VISITEDNON}"
            binding.tvHalfPrdOut.text="Visited Outlet: ${it.firstHalf.VISITEDPRO}"
            // Adds the VISITEDPRO and VISITEDNON counts after converting each with toInt, so 12
            // and 3 give 15.
            val firstVisited= it.firstHalf.VISITEDPRO.toInt() + it.firstHalf.VISITEDNON.toInt()
            binding.tvHalfVstOut.text = "Visited Outlet: ${firstVisited}"

            binding.tvHalfOrdAmtSecond.text = "Ordered Amt: ${it.secondHalf.TAMT}"
            binding.tvHalfNonPrdOutSecond.text = "Non-Visited Outlet: ${it.secondHalf.VISITEDNON}"
            binding.tvHalfPrdOutSecond.text="Visited Outlet: ${it.secondHalf.VISITEDPRO}"
            val secondVisited= it.secondHalf.VISITEDPRO.toInt() + it.secondHalf.VISITEDNON.toInt()
            binding.tvHalfVstOutSecond.text = "Visited Outlet: ${secondVisited}"

            // The day's total is the two halves' TAMT values added together. The outlet total
            // comes from routOutlet, not from the visit counts.
            val totalSales= it.firstHalf.TAMT + it.secondHalf.TAMT
            binding.tvTotalSales.text = "Today Total Sales: ${totalSales}"
            binding.tvTotalOutlet.text =  "Total Outlet: ${it.routOutlet.TOutlet}"
        }
    }
}
