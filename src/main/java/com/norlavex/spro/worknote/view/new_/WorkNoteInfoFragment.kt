/*
 * Shows the work-note dashboard: cards that open other note screens, three assignment counts and a
 * bar chart of note counts per day. On view creation, and again three seconds after each resume,
 * init sets the click listeners and asks NoteViewModel to fetch dashboard data. It observes the
 * noteDash LiveData to fill the text views and the chart. A main-looper Handler holds the delayed
 * refresh, and onPause and several navigation clicks clear its queue so a pending refresh does not
 * run after the screen is left.
 */
package com.norlavex.spro.worknote.view.new_

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragWorkNoteInfoBinding
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.worknote.dialog.SelectOutletDialog
import com.norlavex.spro.worknote.viewmodel.NoteViewModel
import timber.log.Timber

class WorkNoteInfoFragment : Fragment(R.layout.frag_work_note_info) {
    private lateinit var binding: FragWorkNoteInfoBinding
    private val noteViewModel: NoteViewModel by lazy { ViewModelProvider(this)[NoteViewModel::class.java] }
    private val user: User by lazy { User(requireContext()) }
    /**
     * Maps each bar's x position to its day name so the x-axis formatter can label the bars;
     * filled by setupNoteDataObserver.
     */
    var numMap: HashMap<Int, String> = HashMap()
    var volleyHelper = VolleyHelper()
    /**
     * Main-looper handler, used only for the delayed refresh posted in onResume.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragWorkNoteInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs init again after 3000 ms, re-fetching dashboard data; on first display this follows
        // the init already run from onViewCreated.
        handler.postDelayed({
            init()
        }, 3000)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message, cancelling a scheduled refresh.
        handler.removeCallbacksAndMessages(null)
    }

    private fun init() {
        if (activity != null) {
            requireActivity().title = "Work Note"
        }
        setupNoteDataObserver()

        binding.cardAddNew.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            // Clears NoteAddFragment's shared outlet and assignee so it opens with no
            // preselection.
            NoteAddFragment.outlet = null
            NoteAddFragment.assignedUser = null
            Navigation.findNavController(binding.root).navigate(R.id.noteAddFragment)
        }
        binding.cardSurvey.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.action_workNoteInfoFragment_to_surveyFragment)
        }
        binding.cardSurveyReport.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.action_workNoteInfoFragment_to_surveyReportFragment)
        }
        binding.cardReport.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            Navigation.findNavController(binding.root).navigate(R.id.workReportFragment)
        }
        binding.cardTo.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            findNavController().navigate(R.id.action_workNoteInfoFragment_to_toNoteListFragment)
        }

        binding.cardFrom.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            findNavController().navigate(R.id.action_workNoteInfoFragment_to_fromNoteListFragment)
        }

        binding.outletWiseCardReport.setOnClickListener {
            // Sets an empty Outlet before showing the selection dialog; on dismissal the chosen
            // customer's code is passed as "siteCode" to the outlet-wise note screen.
            NoteAddFragment.outlet = Outlet()
            val dialog = SelectOutletDialog("")
            dialog.show(requireActivity().supportFragmentManager, null)
            dialog.dialogDismissListener = { customerId ->
                val bundle = Bundle()
                bundle.putString("siteCode", customerId.code)
                Navigation.findNavController(binding.root).navigate(R.id.outletwiseNoteFragment, bundle)
            }
        }
    }

    private fun setupNoteDataObserver() {
        noteViewModel.fetchNoteDashBoardData(requireContext())
        // The view is the lifecycle owner here, so the observer follows this fragment's view.
        noteViewModel.noteDash.observe(viewLifecycleOwner) { response ->
            try {
                val data = response.receiveData.data
                val dashBoard = response.receiveData.dashboard
                Timber.e("userArray: #data: " + data.toJson())
                Timber.e("userArray: #dashboard: " + dashBoard.toJson())

                binding.barChart.setDrawBarShadow(false)
                binding.barChart.setDrawValueAboveBar(true)
                binding.barChart.setPinchZoom(false)
                binding.barChart.setDrawGridBackground(false)
                binding.barChart.axisRight.isEnabled = false


                val entries: MutableList<BarEntry> = ArrayList()
                for (i in data.indices) {
                    // Bars sit at x = index + 1980, so the third item (i = 2) is drawn at 1982 and
                    // numMap[1982] holds its dayName; axisMinValue of 1980 below starts the axis
                    // at the first bar.
                    val x: Int = i + 1980
                    val d = data[i]
                    numMap[x] = d.dayName
                    // noteCount is turned into a string and parsed with Maths.parseFloat to give
                    // the bar height.
                    entries.add(BarEntry(x.toFloat(), Maths.parseFloat(d.noteCount.toString())))
                }

                // Only the first noteAssigned element is read; an empty list throws here and falls
                // into the inner catch, so the chart is still drawn.
                try {
                    val dashboardResponse = dashBoard.noteAssigned[0]
                    val ownTask = dashboardResponse.ownTask.toString()

                    // toString on a null value yields "null", so both "null" and "" leave the existing
                    // text unchanged.
                    if (ownTask != "null" && ownTask != "") binding.tvToday.text = ownTask

                    val assignTo = dashboardResponse.assignTo.toString()
                    if (assignTo != "null" && assignTo != "") binding.tvTo.text = assignTo

                    val assignFrom = dashboardResponse.assignFrom.toString()
                    if (assignFrom != "" && assignFrom != "null") binding.tvFrom.text = assignFrom
                } catch (e: Exception) {
                    Timber.e("NOTE_INFO: dashboard: " + e.message)
                }


                val xAxis: XAxis = binding.barChart.xAxis

                xAxis.granularity = 0.8f
                xAxis.setCenterAxisLabels(false)


                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                        // The axis value is truncated to Int for the lookup, so positions with no
                        // numMap entry get a null label.
                        return numMap[value.toInt()]
                    }
                }


                val barDataSet = BarDataSet(entries, "Note")
                barDataSet.setColors(*intArrayOf(Color.parseColor("#4BB131")))


                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(barDataSet)
                val barData = BarData(dataSets)
                barData.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Shows bar values as whole numbers, so 3.0 becomes "3".
                        return value.toInt().toString()
                    }
                })
                binding.barChart.data = barData
                // Bar width is in x-axis units, so 0.56 leaves a gap between bars one unit apart;
                // it is set after setData because barData is the data just assigned.
                binding.barChart.barData.barWidth = .56f
                binding.barChart.xAxis.axisMinimum = 1980f
                binding.barChart.invalidate()

            } catch (e: Exception) {
                Timber.e("NOTE_INFO: fetchStatistics: " + e.message)
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() = WorkNoteInfoFragment().apply { arguments = Bundle() }
    }


}
