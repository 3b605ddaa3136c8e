/*
 * Shows a journey plan's deviation details as a category list, reading them from the
 * activity-scoped dashboard view model. When the view is created, the current call type picks one
 * of two deviation flows to collect. Every emission maps its details to category rows and puts a
 * new adapter on the recycler view. The back and menu buttons are wired after that.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.dashboard.databinding.FragmentJourneyPlanBinding
import com.velsator.dashboard.domain.model.JourneyPlanDeviation
import com.velsator.dashboard.domain.toCategoryWiseOrder
import com.velsator.dashboard.presentation.adapter.CategoryBaseAdapter

class JourneyPlanFragment : Fragment() {
    private lateinit var binding: FragmentJourneyPlanBinding
    /**
     * Scoped to the activity, so this fragment sees the same call type and flows that other
     * screens in that activity set.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // The view is not attached to the container because the fragment manager adds it.
        binding = FragmentJourneyPlanBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupObserver()
        setupListener()
    }

    private fun setupObserver() {
        // The call type is read only once per view creation, so a later change takes effect only
        // when the view is recreated.
        if (viewModel.currentCallType == DashboardViewModel.CallType.All) {
            // Null details give an empty list, which clears the list rather than keeping the old
            // rows.
            collectWithLifecycle(viewModel.journeyPlanDeviation) { event: JourneyPlanDeviation ->
                binding.recyclerView.adapter = CategoryBaseAdapter(
                    event.journeyPlanDeviationDetails?.map { it.toCategoryWiseOrder() } ?: emptyList()
                )
            }
        } else {
            collectWithLifecycle(viewModel.journeyPlanDeviationOwn) { event: JourneyPlanDeviation ->
                binding.recyclerView.adapter = CategoryBaseAdapter(
                    event.journeyPlanDeviationDetails?.map { it.toCategoryWiseOrder() } ?: emptyList()
                )
            }
        }
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }

        binding.btnMenu.setBounceClickListener {
            // The drawer is found by resource name in the host activity; if the activity has none,
            // the safe calls make the tap do nothing.
            if (!viewModel.isOnDeepBackstack) {
                activity?.findViewById<DrawerLayout?>(resources.getIdentifier("drawer_layout", "id", requireActivity().packageName))
                    ?.open()
            } else {
                // The backstack screen is shown through the parent fragment manager under the tag
                // "side".
                BackstackFragment().show(parentFragmentManager, "side")
            }
        }

    }

    private fun setupUI() {}

}
