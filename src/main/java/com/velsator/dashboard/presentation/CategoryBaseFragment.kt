/*
 * Shows category-wise order figures in a list, driven by the activity-scoped DashboardViewModel.
 * The view requests data on creation, fills the list with placeholder rows, and swaps in a new
 * adapter whenever the chosen flow emits; a result for destination 1 removes the placeholders.
 * Date-range picks and swipe refresh send new requests, and the range label is refreshed on
 * resume. currentCallType decides both the request variant and the flow observed.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.collectWithLifecycleNoRepeat
import com.velsator.core.utils.viewLifecycle
import com.velsator.core.utils.toDateRange
import com.velsator.dashboard.databinding.FragmentCategoryBaseBinding
import com.velsator.dashboard.presentation.adapter.CategoryBaseAdapter

class CategoryBaseFragment : Fragment() {

    /**
     * Scoped to the activity, so the date range, call type and flows are shared with other
     * fragments of the same activity.
     */
    private val viewModel: DashboardViewModel by activityViewModels()
    private lateinit var binding: FragmentCategoryBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCategoryBaseBinding.inflate(inflater,container,false)
        getCategoryWiseOrderExtended()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.date.text = toDateRange(viewModel.dateRange)
    }

    override fun onPause() {
        super.onPause()
        // Removing the placeholders on pause means a returning user sees the last adapter rather
        // than placeholder rows.
        binding.recyclerView.unVeil()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupObserver()
        setupListener()
    }

    private fun setupObserver(){
        collectWithLifecycleNoRepeat(viewModel.resultState){ (_, destinationResult) ->
            // A result for destination 1 ends the loading placeholder
            if(destinationResult == 1){
                binding.recyclerView.unVeil()
            }
        }
    }
    private fun setupListener(){
        binding.date.setOnClickListener(viewModel.dateRangeOnClick)
        viewModel.setOnDateRangeSelectedListener {
            // The check stops this fragment from sending a request while it is not resumed.
            if (viewLifecycle.currentState == Lifecycle.State.RESUMED) {
                getCategoryWiseOrderExtended()
            }
        }
        collectWithLifecycle(viewModel.swipeRefresh){
            getCategoryWiseOrderExtended()
        }
    }

    private fun getCategoryWiseOrderExtended(){
        // Any call type other than All falls through to the OWN request.
        if(viewModel.currentCallType==DashboardViewModel.CallType.All){
            viewModel.getCategoryWiseOrderExtended()
        }else{
            viewModel.getCategoryWiseOrderExtended(DashboardViewModel.CallType.OWN)
        }
    }

    private fun setupUI(){
        binding.recyclerView.apply {
            setAdapter(CategoryBaseAdapter())
            getVeiledRecyclerView().isNestedScrollingEnabled = false
            setLayoutManager(LinearLayoutManager(context))
            addVeiledItems(30)
            veil()
            // currentCallType is read only once, when the view is set up, so a later change does
            // not switch the flow this view collects.
            if(viewModel.currentCallType==DashboardViewModel.CallType.All){
                // Each emission replaces the whole adapter instead of updating the existing one.
                collectWithLifecycleNoRepeat(viewModel.categoryWiseOrderExtended){ categoryWiseOrderExtended->
                    binding.recyclerView.setAdapter(CategoryBaseAdapter(categoryWiseOrderExtended.categoryWiseOrder))
                }
            }else{
                collectWithLifecycleNoRepeat(viewModel.categoryWiseOrderOwnExtended){ categoryWiseOrderExtendedOwn->
                    binding.recyclerView.setAdapter(CategoryBaseAdapter(categoryWiseOrderExtendedOwn.categoryWiseOrder))
                }
            }
        }

    }

}
