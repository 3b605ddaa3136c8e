/*
 * Shows the attendance list held by the shared DashboardViewModel, with back and menu buttons.
 * onCreateView inflates the binding that onViewCreated then uses to attach the adapter, collect
 * the list and wire the buttons.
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
import com.velsator.dashboard.databinding.FragmentAttendDayBinding
import com.velsator.dashboard.presentation.adapter.AttendDayAdapter

class AttendDayFragment : Fragment() {

    /**
     * activityViewModels shares one DashboardViewModel with the host activity and its other
     * fragments, so the list set elsewhere appears here.
     */
    private val viewModel: DashboardViewModel by activityViewModels()
    private lateinit var binding: FragmentAttendDayBinding
    /**
     * Lazy, so one adapter lives as long as the fragment instance and is reattached if the view is
     * recreated.
     */
    private val adapter by lazy { AttendDayAdapter() }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAttendDayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupObserver()
        setupListener()

    }

    private fun setupUI() {
        binding.recyclerView.adapter = adapter
    }

    private fun setupObserver() {
        collectWithLifecycle(viewModel.currentAttendList) {
            adapter.submitList(it)
        }
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }
        binding.btnMenu.setBounceClickListener {
            // On a shallow backstack the drawer is found by its resource name at runtime, and the
            // ?. calls mean nothing opens if it isn't found; otherwise BackstackFragment is shown
            // with tag side.
            if (!viewModel.isOnDeepBackstack) {
                activity?.findViewById<DrawerLayout?>(
                    this.resources.getIdentifier(
                        "drawer_layout", "id", requireActivity().packageName
                    )
                )?.open()
            } else {
                BackstackFragment().show(parentFragmentManager, "side")
            }
        }
    }

}
