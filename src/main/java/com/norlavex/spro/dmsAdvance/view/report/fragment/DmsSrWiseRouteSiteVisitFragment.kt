/*
 * Shows a route-wise site visit report for one or more chosen SRs over a date range, with day,
 * route, visited and non-visited columns. On start, both dates are set to today. The SR list is
 * requested from the activity-scoped DmsVM, and its results fill the items for a multi-select
 * dialog. Confirming the dialog or picking a date sends startDate, endDate and srEmpIdList back
 * through DmsVM, and srRoutes emissions refill the adapter. Row clicks navigate to a site list
 * carrying the same three filters. A stored language setting is collected alongside and relabels
 * the fixed views each time it emits.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.onClick
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.databinding.FragmentDmsSrWiseRouteSiteVisitBinding
import com.norlavex.spro.dmsAdvance.view.report.adapters.DmsRoutesBySrAdapter
import com.norlavex.spro.dmsAdvance.view.report.dialog.CustomDialogFragment
import com.norlavex.spro.dmsAdvance.view.report.model.SpinnerItem
import com.norlavex.spro.dmsAdvance.view.report.model.SrWiseRouteSiteVisitRes
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.wada811.viewbindingktx.viewBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class DmsSrWiseRouteSiteVisitFragment : Fragment(R.layout.fragment_dms_sr_wise_route_site_visit), DmsRoutesBySrAdapter.OnItemClickListener {

    val binding by viewBinding(FragmentDmsSrWiseRouteSiteVisitBinding::bind)

    /**
     * Scoped to the activity rather than the fragment, so the SR list and route LiveData live as
     * long as the host activity.
     */
    private val dmsVM by lazy { ViewModelProvider(requireActivity())[DmsVM::class.java] }

    /**
     * Single backing list for the adapter; each srRoutes emission clears and refills it in place.
     */
    private val dmsRoutesBySr by lazy { mutableListOf<SrWiseRouteSiteVisitRes.Route>() }
    private val mAdapter by lazy { DmsRoutesBySrAdapter() }

    /**
     * Both dates start as zero-padded yyyy-MM-dd from getCurrentDate. A picker replaces them with
     * unpadded parts, e.g. month index 2 and day 5 give "-3-5".
     */
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Comma-separated SR ids from the dialog. It stays empty until Done is pressed, and validation
     * rejects it while empty.
     */
    private var srEmpIdList: String = ""
    /**
     * The same list instance is handed to the dialog; the observer clears and refills it rather
     * than replacing it.
     */
    private val srSpinnerItems = mutableListOf<SpinnerItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The observer is registered before fetchSrList, and both dates default to today. This lets
     * the dialog's Done callback fetch at once without a date being picked.
     */
    private fun init() {
        requireActivity().setTitle(getString(R.string.select_sr))
        dateClickListener()
        setUpRv()
        setupObserver()
        startDate = getCurrentDate()
        endDate = getCurrentDate()
        dmsVM.fetchSrList(requireContext())
        showSrDropDownDialog()
    }

    private fun setupObserver() {
        // Each SR becomes a SpinnerItem labelled with aempName, with aempId as the string value.
        dmsVM.getDmsSrListLiveData().observe(viewLifecycleOwner) { response ->
            srSpinnerItems.clear()
            srSpinnerItems.addAll(response.map {
                SpinnerItem(it.aempName, it.aempId.toString())
            })
        }
        // A null value becomes "en" and a read error emits "en". Every emitted language is applied
        // and the labels are then reset.
        viewLifecycleOwner.lifecycleScope.launch {
            store.repo.readStringFlow("selected_language").map { value ->
                value ?: "en"
            }.catch { e ->
                loge("DataStore Error reading key 'selected_language': ${e.message}")
                emit("en") // Default to English on error
            }.collect { language ->
                changeLanguage(requireContext(), language)
                updateViewsForLocale()
            }
        }

    }

    /**
     * Resets the dropdown and date buttons to their default labels even after a selection.
     * startDate, endDate and srEmpIdList keep their values.
     */
    private fun updateViewsForLocale() {
        binding.srDropDown.setText(getString(R.string.select_sr))
        binding.btnStartDate.setText(getString(R.string.start_date))
        binding.btnEndDate.setText(getString(R.string.end_date))

        //table text type
        binding.day.setText(getString(R.string.day))
        binding.route.setText(getString(R.string.route))
        binding.visited.setText(getString(R.string.visited))
        binding.nonVisited.setText(getString(R.string.non_visited_))
    }

    /**
     * Uses the device's local date with zero padding, so day 9 becomes "09".
     */
    fun getCurrentDate(): String {
        val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val date = LocalDate.now().format(dateFormat)
        return date
    }

    private fun dateClickListener() {
        binding.btnStartDate.onClick {
            showStartDatePicker()
        }

        binding.btnEndDate.onClick {
            showEndDatePicker()
        }
    }

    private fun setUpRv() {
        mAdapter.onItemClickListener = this
        binding.rvSrList.apply {
            layoutManager = LinearLayoutManager(this@DmsSrWiseRouteSiteVisitFragment.context)
            adapter = mAdapter
        }
    }
    private fun showSrDropDownDialog() {
        val dialog = CustomDialogFragment(srSpinnerItems, false)
        // The selection's toString gives bracketed text such as "[12, 34]", which convertToString
        // turns into "12, 34". This path fetches with the current dates without
        // validateAndMakeApiCall and registers an observer on srRoutes each time.
        dialog.setOnDoneClick { categoryIdList ->
            srEmpIdList = categoryIdList.toString()
            srEmpIdList = convertToString(srEmpIdList)
            Log.d("CustomSelected", "categoryIdList: $srEmpIdList")
            makeApiCall(startDate, endDate, srEmpIdList)
            observeRouteData()
        }
        binding.srDropDown.onClick {
            dialog.show(childFragmentManager, "CustomDialogFragment")
        }
    }

    /**
     * Strips brackets and re-joins the trimmed pieces, so "[12,34]" becomes "12, 34". An empty
     * selection "[]" becomes "", because the split yields one empty piece.
     */
    private fun convertToString(input: String): String {
        return input.replace("[", "")
            .replace("]", "")
            .split(",")
            .joinToString(", ") { it.trim() }
    }

    private fun observeRouteData() {
        dmsVM.getSrRoutes().observe(viewLifecycleOwner) {
            dmsRoutesBySr.clear()
            dmsRoutesBySr.addAll(it)
            mAdapter.setData(dmsRoutesBySr)
        }
    }

    /**
     * The dialog opens on today. DatePickerDialog months are zero-based, hence the +1.
     */
    private fun showStartDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        if (isAdded) { // Check if fragment is still added to host activity
            DatePickerDialog(requireContext(), { _, selYear, selMonth, selDay ->
                startDate =
                    selYear.toString() + "-" + (selMonth + 1).toString() + "-" + selDay.toString()
                binding.btnStartDate.setText(startDate)
                // The fetch runs only when both dates and an SR are set and the start is not after
                // the end.
                if (validateAndMakeApiCall(startDate, endDate, srEmpIdList)) {
                    Timber.e("DMSSRSKU startDate: $startDate")
                    makeApiCall(startDate, endDate, srEmpIdList)
                    observeRouteData()
                }
            }, year, month, day).show()
        }
    }

    private fun showEndDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        if (isAdded) { // Check if fragment is still added to host activity
            DatePickerDialog(requireContext(), { _, selYear, selMonth, selDay ->
                endDate = selYear.toString() + "-" + (selMonth + 1).toString() + "-" + selDay.toString()
                binding.btnEndDate.setText(endDate)
                if (validateAndMakeApiCall(startDate, endDate, srEmpIdList)) {
                    Timber.e("DMSSRSKU startDate: $startDate")
                    makeApiCall(startDate, endDate, srEmpIdList)
                    observeRouteData()
                }
            }, year, month, day).show()
        }
    }

    /**
     * Argument order differs here: the SR ids go before the dates in the view model call.
     */
    private fun makeApiCall(startDate: String, endDate: String, srEmpId: String) {
        dmsVM.fetchDmsSrRouteList(requireContext(), srEmpId,startDate,endDate)
    }

    /**
     * Returns true only when all three inputs are non-empty and fromDate is not after toDate, so
     * equal dates pass. A start on day 10 and an end on day 2 of the same month shows the
     * invalid-start toast. A ParseException is printed and returns false with no toast.
     */
    private fun validateAndMakeApiCall(
        fromDate: String,
        toDdate: String,
        selectedSrId: String
    ): Boolean {
        if (fromDate.isEmpty() || toDdate.isEmpty() || selectedSrId == "") {
            toast(getString(R.string.please_select_your_sr))
            return false
        } else {
            // Check if fromDate is less than toDate
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                val fromDateObj = sdf.parse(fromDate)
                val toDateObj = sdf.parse(toDdate)
                // A null parse result is not treated as an error here and falls through to true.
                if (fromDateObj != null && toDateObj != null && fromDateObj.after(toDateObj)) {
                    toast(getString(R.string.select_valid_start_date))
                    return false
                } else {
                    return true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Passes the clicked route's id plus the current filters. sr_id may hold several ids joined by
     * ", ".
     */
    override fun onItemNonVisitClick(route: SrWiseRouteSiteVisitRes.Route) {
        Timber.e("dmsroutesbysr: clicked:  non visit f")
        findNavController().navigate(
            R.id.action_dmsReportSrListFragment_to_dmsSrSiteByRouteFragment,
            bundleOf(
                "route_id" to route.routId,
                "sr_id" to srEmpIdList.toString(),
                "f_date" to startDate,
                "t_date" to endDate,
                "visit_type" to "non_visit",
            )
        )
    }

    /**
     * Same destination and arguments as the non-visit click; only visit_type differs, here
     * "visit".
     */
    override fun onItemVisitClick(route: SrWiseRouteSiteVisitRes.Route) {
        Timber.e("dmsroutesbysr: clicked:  visit f")
        findNavController().navigate(
            R.id.action_dmsReportSrListFragment_to_dmsSrSiteByRouteFragment,
            bundleOf(
                "route_id" to route.routId,
                "sr_id" to srEmpIdList.toString(),
                "f_date" to startDate,
                "t_date" to endDate,
                "visit_type" to "visit",
            )
        )
    }

}
