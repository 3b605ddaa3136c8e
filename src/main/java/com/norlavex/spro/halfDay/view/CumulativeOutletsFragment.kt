/*
 * The cumulative visited-outlets report of the signed-in SR for the company picked on the order route: it asks SpReportVM
 * for the figures, then lists each day's visited outlets and order amount and shows their totals. As on the half-day
 * report, the fetch runs before the observer is attached, because it replaces the view model's LiveData.
 */
package com.norlavex.spro.halfDay.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentCumulativeOutletsBinding
import com.norlavex.spro.halfDay.model.CumulativeData
import com.norlavex.spro.halfDay.viewmodel.SpReportVM

class CumulativeOutletsFragment : Fragment() {

    private lateinit var binding: FragmentCumulativeOutletsBinding
    private lateinit var viewmodel: SpReportVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCumulativeOutletsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Cumulative Outlets"
        binding.rvCoutlets.layoutManager = LinearLayoutManager(requireContext())
        viewmodel = ViewModelProvider(this)[SpReportVM::class.java]
        viewmodel.fetchCumulativeData(requireContext(), User.getInstance().companyId)
        viewmodel.cumulativeData.observe(viewLifecycleOwner) { days ->
            val list = days.orEmpty()
            binding.rvCoutlets.adapter = DayAdapter(list)
            binding.tvCoutlets.text = "Days: ${list.size}"
            binding.tvVisited.text = "Visited Outlet: ${list.sumOf { it.visited ?: 0 }}"
            binding.tvOrderAmtd.text = "Ordered Amt: ${list.sumOf { it.amount ?: 0.0 }}"
        }
    }

    /** One row a day: its date, then its visited outlets and order amount. */
    private class DayAdapter(val days: List<CumulativeData.CumulativeDataItem>) : RecyclerView.Adapter<DayAdapter.Row>() {
        class Row(view: View) : RecyclerView.ViewHolder(view) {
            val date: TextView = view.findViewById(android.R.id.text1)
            val figures: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount() = days.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val day = days[position]
            holder.date.text = day.date
            holder.figures.text = "Visited Outlet: ${day.visited ?: 0}  Ordered Amt: ${day.amount ?: 0.0}"
        }
    }
}
