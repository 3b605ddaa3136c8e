/*
 * Shows nearby outlets in a list, with a sales summary for the area above it. Both come from the
 * activity-scoped AroundMeViewModel. Pull-to-refresh gets the device location and asks the view
 * model for the sites and the area-wise sales, and the observers then draw the results. The full
 * site list is cached in items. filterData rebuilds the visible list from that cache whenever new
 * sites arrive or the filter LiveData changes, and it writes the resulting count back to the view
 * model. Tapping a row stores that outlet's adapter position in the view model and opens the
 * details screen.
 */
package com.velsator.search.view.outlet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.network.ApiResult
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.getCurrentLocation
import com.velsator.core.utils.gone
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.visible
import com.velsator.search.R
import com.velsator.search.common.DataFilter
import com.velsator.search.data.AroundSiteResponse
import com.velsator.search.databinding.FragmentSearchListBinding
import com.velsator.search.view.outlet.adapter.AroundSiteAdapter
import com.velsator.search.viewModel.AroundMeViewModel

class OutletListFragment : Fragment() {

    private lateinit var binding: FragmentSearchListBinding
    /**
     * Scoped to the activity, so the filter, outletPosition and fetched data are shared with other
     * fragments of the same activity and persist when navigating to details and back.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()
    private val adapter by lazy { AroundSiteAdapter() }
    /**
     * Unfiltered copy of the last successful site response; every filter pass starts from this
     * list rather than from what the adapter currently shows.
     */
    private val items by lazy { mutableListOf<AroundSiteResponse.Data>() }
    /**
     * Lazy because it needs a context, so it is only built the first time a loading state arrives
     * while the fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListener()
        setupObserver()
    }

    private fun setupUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Site click
        adapter.onClick = {
            // An outlet with no id is looked up as id 0. The stored position is later passed into
            // filterData when sites reload.
            viewModel.outletPosition = adapter.getPositionById(it.outletID ?: 0)

            Log.e("outletPosition", "outletPosition: ${viewModel.outletPosition}")
            Log.e("outletPosition", "outletID: ${it.outletID ?: 0}")


            // Navigate to details
            findNavController().navigate(
                R.id.action_navAroundMe_to_navOutletDetails,
                bundleOf(
                    "siteId" to it.outletID,
                    "siteCode" to it.outletCode,
                    "siteName" to it.outletName
                )
            )
        }

        // Call click
        adapter.onCallClick = {
            // Calls only when the outlet has a mobile number; otherwise the tap does nothing.
            it.mobileNo?.let { it1 -> viewModel.makePhoneCallOrWhatsappCall(requireContext(), it1) }
        }

        // Map click
        adapter.onMapClick = {
            // Missing coordinates fall back to 0.0, so the map still opens, just at latitude and
            // longitude zero.
            openGoogleMaps(requireContext(), it.geoLat?:0.0, it.geoLon?:0.0)
        }

        // Tele status click
        adapter.onTeleStatusClick = {
            // Each known code maps to its own string: teleStatus 2 gives the "receiving calls but
            // no orders" text, while null, 0 or any value above 3 falls to the last branch.
            val message = when (it.teleStatus) {
                1 -> getString(R.string.in_route_receiving_calls_and_orders_placed)
                2 -> getString(R.string.in_route_receiving_calls_but_no_orders_placed)
                3 -> getString(R.string.in_route_not_receiving_calls_and_no_orders_placed)
                else -> getString(R.string.not_in_route_not_receiving_calls_and_no_orders_placed)
            }
            // Informational dialog whose single OK button has an empty handler, so it only closes
            // the dialog.
            requireContext().showCustomDialog(0,
                getString(R.string.tele_status),
                message,
                false,
                getString(R.string.ok),
                onPositiveClick = {})
        }

        adapter.onSiteStatusClick = {
            // The definitions text is built inline with HTML tags for bold headings and paragraph
            // breaks, not taken from string resources.
            requireContext().showCustomDialog(0,
                getString(R.string.outlet_status_definitions),
                "<b>Active:</b><br>If the outlet has placed an order in the last 30 days, it is considered \"Active.\"<br><br>" +
                        "<b>Not Visited:</b><br>If the outlet has not been visited in the last 30 days, and the last order was made 61–90 days ago, it is labeled as \"Not Visited.\"<br><br>" +
                        "<b>Visited:</b><br>If a Sales Representative has visited the outlet in the last 30 days, or if the last order was made within the last 60 days, the outlet is marked as \"Visited.\"<br><br>" +
                        "<b>New:</b><br>If the outlet was added in the last 30 days and has not received any orders or visits yet, it is called \"New.\"<br><br>" +
                        "<b>Dormant:</b><br>If none of the above apply — meaning the outlet has not been active for a long time — it is classified as \"Dormant.\"",
                false,
                getString(R.string.ok),
                onPositiveClick = {})
        }

    }

    private fun setupListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Both requests are only sent once a location is obtained, using the same coordinates
            // and the current district, thana and ward filter values; if location fails, only the
            // error toast is shown.
            getCurrentLocation(context, onSuccess = { lat, log ->
                viewModel.fetchAroundMeSites(
                    lat,
                    log,
                    viewModel.dataFilter.districtId,
                    viewModel.dataFilter.thanaId,
                    viewModel.dataFilter.wardId,
                    viewModel.dataFilter.searchOutletQuery,
                    "outlet_list"
                )
                viewModel.fetchLocalAreaWiseSales(
                    lat,
                    log,
                    viewModel.dataFilter.districtId,
                    viewModel.dataFilter.thanaId,
                    viewModel.dataFilter.wardId
                )
            }, onFailure = {
                toastyError(it)
            })
            // The swipe spinner is cleared right after the location request starts. Progress for
            // the site fetch is shown instead by the progress dialog in the aroundSites observer.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        binding.summarySales.btnExpand.setBounceClickListener {
            // The icon is chosen from the visibility before the toggle: a visible summary is about
            // to collapse, so it gets the down arrow.
            if (binding.summarySales.holderSalesSummary.visibility == View.VISIBLE) {
                binding.summarySales.btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
            } else {
                binding.summarySales.btnExpand.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
            }
            binding.summarySales.holderSalesSummary.showOrHideWithAnimation()
        }

    }

    private fun setupObserver() {
        // Summary sales
        viewModel.areaWiseSales.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> Log.e("DATA_FETCH", "Loading...")
                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${result.error}")
                    // The summary card is hidden both on a failed request and on a response whose
                    // success flag is false.
                    binding.summarySales.parent.gone()
                }

                is ApiResult.Success -> {
                    val response = result.data!!
                    val summarySales = binding.summarySales
                    if (response.success) {
                        summarySales.parent.visible()
                        // Each amount is passed through roundTo and then shown as a plain string.
                        summarySales.titleCurrentArea.text = "Current area: ${response.data.areaName}"
                        summarySales.tvOrderAmount.text = response.data.orderAmt.roundTo().toString()
                        summarySales.tvInvoiceAmount.text = response.data.invAmt.roundTo().toString()
                        summarySales.tvDeliveryAmount.text = response.data.delvAmt.roundTo().toString()
                        summarySales.tvCollectionAmount.text = response.data.collAmt.roundTo().toString()
                        summarySales.tvDuesAmount.text = response.data.dueAmt.roundTo().toString()
                        summarySales.tvgrvAmount.text = response.data.grvAmt.roundTo().toString()
                    } else summarySales.parent.gone()
                }
            }
        }

        // Around me sites
        viewModel.aroundSites.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "Loading...")
                    // Shown on every loading state and dismissed on both error and success, so it
                    // covers the whole fetch.
                    progressDialog.show()
                }

                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${result.error}")
                    progressDialog.dismiss()
                    toastyError(result.error)
                }

                is ApiResult.Success -> {
                    // A null response or null data list becomes an empty list, which clears the
                    // cached items and the visible rows.
                    val data = result.data?.data.orEmpty()
                    items.clear()
                    items.addAll(data)
                    // The unfiltered list is shown first and then replaced by the filtered one
                    // from the call below.
                    adapter.submitList(data.toMutableList())
                    progressDialog.dismiss()
                    // Uses the filter currently held by the view model, so a refresh keeps
                    // whatever filters the user already chose.
                    filterData(viewModel.dataFilter,viewModel.outletPosition)
                }
            }
        }

        viewModel.dataFilterLiveData.observe(viewLifecycleOwner) {
            // Re-filters the cached items locally without a new network request.
            filterData(it)
        }
    }

    private fun filterData(dataFilter: DataFilter?, outletPosition: Int = 0) {
        Log.e("DATA_FETCH", "dataFilter: ${dataFilter?.toJson()}")

        // With no filter, returns before touching the adapter or the count, so the list stays as
        // it is.
        val filter = dataFilter ?: return

        // Make mutable copy for processing
        val filterdItems = mutableListOf<AroundSiteResponse.Data>()

        for (item in items) {
            // A distance of 0 means no limit. Otherwise kilometres are converted to metres: with
            // distance 500, an outlet at 0.3 km (300 m) passes and one at 0.6 km (600 m) fails. A
            // missing distance counts as 0 and always passes.
            val isInDistance = (filter.distance == 0 || (item.distanceInKm ?: 0.0) * 1000 <= filter.distance)

            // "No Order" groups three site statuses; any other value must equal siteStatus
            // exactly.
            val matchesOutletType = when (filter.outletType) {
                "All" -> true
                "No Order" -> item.siteStatus == "New" || item.siteStatus == "Dormant" || item.siteStatus == "Not Visit"
                else -> item.siteStatus == filter.outletType
            }

            if (isInDistance && matchesOutletType ) {
                filterdItems.add(item)
            }
        }

        // Rebuilds the list from all items. The outlet-type result is discarded, the distance
        // limit is kept, and outlets are ordered by starMark from highest to lowest.
        if (filter.isStarred) {
            filterdItems.apply {
                clear()
                addAll(items)

                // Apply distance filter if needed
                if (filter.distance != 0) {
                    retainAll { (it.distanceInKm ?: 0.0) * 1000 <= filter.distance }
                }

                // Sort if more than 1 item
                if (size > 1) {
                    sortByDescending { it.starMark }
                }
            }
        }

        // Each flag branch clears and restarts from items, so when several flags are set, the last
        // one wins. For example, isStarred with isShowRoom gives showrooms only, in their original
        // unsorted order.
        if (filter.isDealer) {
            filterdItems.apply {
                clear()
                addAll(items)

                // Apply distance filter if needed
                if (filter.distance != 0) {
                    retainAll { (it.distanceInKm ?: 0.0) * 1000 <= filter.distance }
                }

                // Keep only dealers
                retainAll { it.type?.lowercase() == "dealer" || it.type?.lowercase() == "ss" }
            }
        }

        if (filter.isShowRoom) {
            filterdItems.apply {
                clear()
                addAll(items)

                // Apply distance filter if needed
                if (filter.distance != 0) {
                    retainAll { (it.distanceInKm ?: 0.0) * 1000 <= filter.distance }
                }

                // Keep only showroom
                retainAll { it.type?.lowercase() == "showroom" }
            }
        }

        // Update adapter with final list
        adapter.submitList(filterdItems.toList()) // toList() to keep it immutable

        // Update data count
        viewModel.dataCountLiveData.value = filterdItems.size

        Handler(Looper.getMainLooper()).postDelayed({
        }, 500)
    }



}
