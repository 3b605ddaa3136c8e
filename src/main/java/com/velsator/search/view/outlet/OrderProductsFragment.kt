/*
 * Shows the products of one order, taken from the order history that the activity-scoped view
 * model publishes. The order number comes from the fragment arguments. Each Success result is
 * searched for the entry whose ordmOrnm matches that number, and the entry's items go to the list
 * adapter. Loading shows a progress dialog, and Error dismisses it and shows a toast.
 * onViewCreated wires the list before it starts observing, so the first emitted result already has
 * an adapter to receive it.
 */
package com.velsator.search.view.outlet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.network.ApiResult
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.search.databinding.FragmentOrderProductsBinding
import com.velsator.search.view.outlet.adapter.OrderProductAdapter
import com.velsator.search.viewModel.AroundMeViewModel

class OrderProductsFragment : Fragment() {

    private lateinit var binding: FragmentOrderProductsBinding

    /**
     * Scoped to the activity, so this fragment observes the same orderHistory as other fragments
     * of that activity and starts no request of its own.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()

    /**
     * Built lazily, so requireContext is only called once the fragment is attached.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }


    /**
     * Read once on first use, and a missing argument gives null.
     */
    private val orderNo: String? by lazy {
        arguments?.getString("orderNo")

    }

    private val adapter: OrderProductAdapter by lazy {
        OrderProductAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()
        setupListener()
        setupObservers()
    }

    private fun prepareRv() {
        binding.rvOrderProducts.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OrderProductsFragment.adapter
        }
    }

    private fun setupObservers() {
        viewModel.orderHistory.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "Loading...")
                    progressDialog.show()
                }

                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${result.error}")
                    progressDialog.dismiss()
                    toastyError(result.error.toString())
                }

                is ApiResult.Success -> {
                    val response = result.data
                    progressDialog.dismiss()
                    Log.e("orderHistory", "orderNo: $orderNo")

                    // If the list is null or no entry matches, items stays null and the adapter
                    // keeps whatever it showed before.
                    val items = response?.data
                        ?.find { it.ordmOrnm == orderNo }
                        ?.items

                    // Submit to adapter only when the order was found
                    items?.let { adapter.submitItems(it) }
                }
            }
        }
    }

    private fun setupListener() {
        binding.btnBack.setBounceClickListener(this::onBackPressed)

        binding.btnMenu.setBounceClickListener {
            // The drawer is looked up by resource name at runtime because it belongs to the
            // hosting activity's layout, not to this fragment's binding.
            val drawerLayout =
                requireActivity().findViewById<DrawerLayout>(
                    resources.getIdentifier("drawer_layout", "id", requireActivity().packageName)
                )
            drawerLayout.open()
        }
    }

}
