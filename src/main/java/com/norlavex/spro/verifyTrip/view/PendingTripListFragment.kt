/*
 * Shows pending trips, one row per trip code, and opens the verify screen for a tapped trip. On
 * view creation it sets up the RecyclerView and asks the activity-scoped VerifyTripVM to fetch the
 * depot load basket list. It then observes pendingTripsLD and removes repeated trip codes from
 * each emitted list before handing it to the adapter.
 */
package com.norlavex.spro.verifyTrip.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentPendingTripListBinding
import com.norlavex.spro.verifyTrip.adapter.PendingTripAdapter
import com.norlavex.spro.verifyTrip.response.LoadBasketListResponse
import com.norlavex.spro.verifyTrip.viewModel.VerifyTripVM
import com.wada811.viewbindingktx.viewBinding

class PendingTripListFragment : Fragment(R.layout.fragment_pending_trip_list) {

    private val binding by viewBinding(FragmentPendingTripListBinding::bind)
    /**
     * Scoped to the activity, so it shares the instance that VerifyTripNavActivity initialises.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[VerifyTripVM::class.java] }
    private val adapter by lazy { PendingTripAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareRv()

        viewModel.fetchDepoLoadBasketList(requireContext())

        // Observation happens only if pendingTripsLD is already non-null, which depends on the
        // activity's init call having run.
        viewModel.pendingTripsLD?.observe(viewLifecycleOwner) {list ->
            // Keep only the first entry per trip code
            val hash = hashSetOf<String>()
            val newList : ArrayList<LoadBasketListResponse.LoadBasketListResponseItem> = arrayListOf()
            list.forEach{
                // HashSet.add returns false for a code already seen, so for trip codes A, B, A the
                // list keeps the first A and B.
                if (hash.add(it.tripCode)){
                    newList.add(it)
                }
            }
            adapter.setData(newList)
        }
    }

    private fun prepareRv() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        // The tapped item's trip code reaches the bucket verify destination under the key
        // "tripCode".
        adapter.onItemClickListener = { item ->
            findNavController().navigate(
                R.id.action_pendingTripListFragment_to_bucketVerifyFragment, bundleOf(
                    "tripCode" to  item.tripCode
                )
            )
        }
    }
}
