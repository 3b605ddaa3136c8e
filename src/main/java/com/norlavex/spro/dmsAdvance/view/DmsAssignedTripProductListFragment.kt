/*
 * Shows a vertical list of the products assigned to one order, whose number comes from the
 * fragment arguments under EXTRA_ORDER_NO. When the view is created, the list is read once from
 * the DmsVM shared with the host activity. It is handed to the adapter after the RecyclerView is
 * wired up.
 */
package com.norlavex.spro.dmsAdvance.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentTripOrderListBinding
import com.norlavex.spro.dmsAdvance.adapter.DmsAssignedTripProductListAdapter
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class DmsAssignedTripProductListFragment : Fragment(R.layout.fragment_trip_order_list) {

    private val binding by viewBinding(FragmentTripOrderListBinding::bind)

    /**
     * Scoped to the activity, so this fragment reads the data its host loaded.
     */
    private val dmsVM by lazy {
        ViewModelProvider(requireActivity())[DmsVM::class.java]
    }

    private val adapter by lazy {
        DmsAssignedTripProductListAdapter()
    }

    /**
     * Null if the argument is missing; in that case the !! in onViewCreated throws.
     */
    private val orderNo by lazy {
        arguments?.getString(EXTRA_ORDER_NO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.assigned_products))

        setUpRv()
        // fetching list for selected order no
        adapter.setData(dmsVM.getAssignedProductList(orderNo!!))
    }

    private fun setUpRv() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DmsAssignedTripProductListFragment.adapter
        }
    }

    companion object {
        const val EXTRA_ORDER_NO = "order_no"
    }
}
