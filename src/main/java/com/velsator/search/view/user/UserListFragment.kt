/*
 * Shows the users around the current user as a list, with an area sales summary card above it, all
 * driven by a view model shared with the host activity. onViewCreated sets up the list and its
 * click handlers first, then starts observing area sales, nearby users, a total count flow and
 * filter changes. Each successful user load replaces the cached items, which filterData narrows by
 * distance and role before handing them to the adapter and writing the visible count back to the
 * view model. Delayed main-thread posts move the scroll position after the adapter has received a
 * new list.
 */
package com.velsator.search.view.user

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.network.ApiResult
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.gone
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.visible
import com.velsator.search.common.DataFilter
import com.velsator.search.data.AreaWiseSalesResponse
import com.velsator.search.data.AroundUserResponse
import com.velsator.search.databinding.FragmentUserListBinding
import com.velsator.search.view.user.adapter.AroundUserAdapter
import com.velsator.search.viewModel.AroundMeViewModel
import kotlinx.coroutines.launch

class UserListFragment : Fragment() {
    private lateinit var binding: FragmentUserListBinding
    /**
     * Scoped to the activity, so the filter, count and saved user position are shared with the
     * other fragments of that activity.
     */
    internal val viewModel: AroundMeViewModel by activityViewModels()
    private val adapter by lazy { AroundUserAdapter() }
    /**
     * Holds the full, unfiltered result of the last successful load. filterData always filters
     * from this list rather than from the adapter's current rows, so widening a filter brings
     * hidden rows back.
     */
    private val items by lazy { ArrayList<AroundUserResponse.Data>() }
    /**
     * Built lazily because requireContext only works once the fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListener()
        setupObserver()
    }

    private fun setupUI() {
        viewModel.isRejectSearchCall = true
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        adapter.onClick = {

        }

        adapter.onCallClick = {
            viewModel.makePhoneCallOrWhatsappCall(requireContext(), it.aempMobile)
        }

        adapter.onMapClick = {
            val lat = it.geoLat.toDouble()
            val lon = it.geoLon.toDouble()
            openGoogleMaps(requireContext(), lat, lon)
        }
    }

    private fun setupObserver() {
        viewModel.areaWiseSales.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Loading -> Log.e("DATA_FETCH", "Loading...")
                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${it.error}")
                    // Hides the summary card's root view whenever the sales request fails.
                    binding.summarySales.parent.gone()
                }
                is ApiResult.Success -> {
                    val response = it.data!!

                    binding.summarySales.apply {
                        // A response that arrives but reports success as false hides the card, the
                        // same as an error does.
                        if (response.success) {
                            parent.visible()
                            titleCurrentArea.text = "Current area: ${response.data.areaName}"
                            tvOrderAmount.text = response.data.orderAmt.roundTo().toString()
                            tvInvoiceAmount.text = response.data.invAmt.roundTo().toString()
                            tvDeliveryAmount.text = response.data.delvAmt.roundTo().toString()
                            tvCollectionAmount.text = response.data.collAmt.roundTo().toString()
                            tvDuesAmount.text = response.data.dueAmt.roundTo().toString()
                            tvgrvAmount.text = response.data.grvAmt.roundTo().toString()
                        } else {
                            parent.gone()
                        }
                    }

                }
            }
        }

        viewModel.aroundUsers.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "Loading...")
                    progressDialog.show()
                }
                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${it.error}")
                    progressDialog.dismiss()

                    toastyError(it.error)
                }
                is ApiResult.Success -> {
                    // A missing body is treated as an empty list, which clears the cache and the
                    // adapter.
                    val data = it.data?.data ?: emptyList()
                    items.clear()
                    items.addAll(data.toMutableList())
                    adapter.submitList(data.toMutableList())
                    progressDialog.dismiss()
                    // The 500 ms delay gives the adapter time to take the new list. After that the
                    // list scrolls to the saved userPosition, and the current filter is applied
                    // again so that a reload keeps the user's filter.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.recyclerView.scrollToPosition(viewModel.userPosition)
                        filterData(viewModel.dataFilter)
                    }, 500)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.totalUsersCount.collect {
                // Null emissions are skipped, so the count LiveData keeps its last value until a
                // real total arrives.
                if (it != null)
                    viewModel.dataCountLiveData.value = it
            }
        }

        viewModel.dataFilterLiveData.observe(viewLifecycleOwner) {
            // Every filter change filters the cached items again instead of requesting new data.
            filterData(it)
        }
    }

    /**
     * A null filter leaves the list unchanged. Example: with distanceInKm 1.2, the value compared
     * is 1200, so a distance limit of 1000 hides the row, while a limit of 0 keeps it. A roleId of
     * 0 lets every role through.
     */
    private fun filterData(dataFilter: DataFilter?) {
        Log.e("filterData","dataFilter: ${dataFilter?.toJson()}")
        Log.e("DATA_FETCH","dataFilter: ${dataFilter?.toJson()}")
        if (dataFilter != null) {
            // Distance is compared in metres; a distance or role of 0 means no restriction
            val filteredItems = items.filter {
                (it.distanceInKm * 1000 <=
                        dataFilter.distance || dataFilter.distance == 0) &&
                        (it.roleId == dataFilter.roleId || dataFilter.roleId == 0)
            }
            adapter.submitList(filteredItems.toList())
            // Replaces the total count with the number of rows that are actually shown.
            viewModel.dataCountLiveData.value = filteredItems.size

            // Scrolls back to the top once the filtered list has had time to be applied.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.recyclerView.scrollToPosition(0)
            }, 500)
        }
    }

    private fun setupListener() {

    }
}
