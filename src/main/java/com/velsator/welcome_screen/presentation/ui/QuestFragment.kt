/*
 * Shows the day's route quest: a two-column grid of achievement progress, the route name, the shop
 * count and the last visit date, plus a button that accepts the quest or moves on. When the view
 * is created it asks the shared view model to load quest info, builds the list and button label,
 * then collects the view model's quest state to fill the screen. A boolean preference keyed by
 * today's server-format date links the label to what a tap does: once accepting finishes a full
 * data fetch, the flag is written, and later taps that day just pop back.
 */
package com.velsator.welcome_screen.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.model.DealerCheckInOut
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.datastore.getPref
import com.velsator.welcome_screen.R
import com.velsator.welcome_screen.data.models.RouteData
import com.velsator.welcome_screen.data.models.RouteLastVisit
import com.velsator.welcome_screen.databinding.FragmentQuestBinding
import com.velsator.welcome_screen.presentation.adapters.QuestProgressListAdapter
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class QuestFragment : Fragment(R.layout.fragment_quest) {

    private val binding: FragmentQuestBinding by viewBinding(FragmentQuestBinding::bind)
    /**
     * Scoped to the host activity, so quest state and fetched data are shared with the other
     * screens of that activity.
     */
    private val viewModel: WelcomeScreenHomeViewModel by activityViewModels()
    private lateinit var questAdapter: QuestProgressListAdapter

    /**
     * Built lazily on first use because requireContext only works once the fragment is attached.
     * The loading state and the accept flow share this one dialog.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getQuestInfo_2()
        // Must run before observeData, because a Success state calls submitList on the lateinit
        // questAdapter created here.
        populateUi()
        observeData()
        clickListeners()
    }

    private fun clickListeners() = with(binding) {
        acceptButton.setBounceClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Today's date is the key marking that the quest was accepted
                val todayDate = System.currentTimeMillis().toDateServer()
                val isDone = getPref().preferences.getBoolean(todayDate, false)
                // If the quest was already accepted today, the button only leaves this screen.
                if (isDone) {
                    findNavController().popBackStack()
                } else {
                    progressDialog.show()
                    // The accepted flag for today is written only inside this completion callback.
                    // It is written after the dialog is dismissed and before navigating to the
                    // outlet list.
                    viewModel.fetchAllData(requireContext()) {
                        progressDialog.dismiss()
                        val pref = getPref()
                        pref.editor.putBoolean(todayDate, true)
                        pref.editor.apply()
                        with(CoreNavGraph) {
                            Screens.OrderNavigation.OutletList.navigateFromLibraryModule(null, true)
                        }
                    }
                }
            }
        }

    }

    private fun populateUi() = with(binding) {
        questAdapter = QuestProgressListAdapter()
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = questAdapter

        // Reads the same date key as the click handler, so "Next" and "Accept" match what a tap
        // will do.
        val todayDate = System.currentTimeMillis().toDateServer()
        val isDone = getPref().preferences.getBoolean(todayDate, false)
        if (isDone) {
            acceptButton.text = "Next"
        } else {
            acceptButton.text = "Accept"
        }
    }

    private fun populateInfoSectionUi(
        routeData: List<RouteData>?,
        routeLastVisit: List<RouteLastVisit>?
    ) = with(binding) {
        // Only the first route entry is shown.
        tvRouteNameValue.text = routeData?.firstOrNull()?.routeName ?: ""
        tvTotalShopValue.text = routeData?.firstOrNull()?.siteCount?.toString() ?: ""
        // With no visit record the label keeps its layout text. A record whose date is null sets
        // the text to null, which clears the label.
        if (!routeLastVisit.isNullOrEmpty()) {
            tvLastVisitedValue.text =
                routeLastVisit[0].lastVisitDate?.let { viewModel.formatDisplayDate(it) }
        }
    }


    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled below it, so
            // views and the dialog are only touched while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.questInfo.collect { state ->
                    when (state) {
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }

                        is RequestState.Success -> {
                            val data = state.data
                            populateInfoSectionUi(data.data.routeData, data.data.routeLastVisit)
                            questAdapter.submitList(data.data.achievementInfo)
                            progressDialog.dismiss()
                        }

                        // Idle leaves the screen unchanged.
                        RequestState.Idle -> Unit
                    }
                }
            }
        }
    }

    /**
     * Today's check-in record is stored as JSON under "dealer_check_in" plus the date. A missing
     * key yields "", which Gson parses to null, giving false. The result is true only when a
     * record exists and its checkOut is not empty.
     */
    private fun isDistributorVisited(): Boolean {
        val dateInMillis = System.currentTimeMillis()
        val todayDate = dateInMillis.toDateServer()
        val visitedDistributors = getPref().preferences.getString(
            "dealer_check_in" + todayDate, ""
        ) as String
        val listDistributors =
            Gson().fromJson(visitedDistributors, DealerCheckInOut::class.java)
        var isVisitedToday = false
        if (listDistributors.isNotNull()) {
            if (listDistributors.checkOut.isNotEmpty()) {
                isVisitedToday = true
            }
        }
        return isVisitedToday
    }

    private fun showDistVisitDialog() {}
}
