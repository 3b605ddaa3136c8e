/*
 * The MSP tab of the order form: lists the focus products that OrderViewModel reads from the DAO's
 * MSP list, with the picks of the current order marked. The host's search filters them by name or
 * SKU, an image tap opens the product's details, and next goes on to the selected items once the
 * order has picks and no free-goods confirmation is pending.
 */
package com.norlavex.spro.order.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityOrderFromBinding
import com.norlavex.spro.order.adapter.ProductsAdapter
import com.norlavex.spro.order.interfaces.FilterableFragment
import com.norlavex.spro.order.interfaces.ProductInterface
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.velsator.core.utils.gone

class FocusProductsFragment : Fragment(), ProductInterface, FilterableFragment {

    private lateinit var binding: ActivityOrderFromBinding
    private lateinit var orderViewModel: OrderViewModel
    private lateinit var listAdapter: ProductsAdapter
    private var items: MutableList<OrderProduct> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityOrderFromBinding.inflate(inflater, container, false)
        binding.holderCategory.gone()
        orderViewModel = ViewModelProvider(requireActivity())[OrderViewModel::class.java]
        listAdapter = ProductsAdapter(requireContext(), orderViewModel, this)
        binding.listviewUae.layoutManager = LinearLayoutManager(context)
        binding.listviewUae.adapter = listAdapter
        binding.btnNext.setOnClickListener {
            if (orderViewModel.ordersLD.value.isNullOrEmpty()) {
                Utils.showToast(context, getString(R.string.you_did_not_pick_any_item))
                return@setOnClickListener
            }
            if (orderViewModel.isNeedFocConfirm(context)) return@setOnClickListener
            orderViewModel.updateOrders()
            Navigation.findNavController(binding.root).navigate(R.id.navToSelectedItems)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each resume so picks made on the other tabs show here too.
        items = orderViewModel.focusItems?.toMutableList() ?: ArrayList()
        listAdapter.setItems(items)
    }

    override fun filter(query: String) {
        listAdapter.setItems(items.filter {
            it.product?.name?.lowercase()?.contains(query.lowercase()) == true ||
                it.product?.skuCode?.contains(query) == true
        }.toMutableList())
    }

    override fun onProductImageClick(item: OrderProduct) {
        val bundle = Bundle()
        bundle.putString("product_item", Gson().toJson(item))
        Navigation.findNavController(binding.root)
            .navigate(R.id.action_productsFragment_to_productDetailsFragment, bundle)
    }

    override fun onCalculateTotalCount() {
    }
}
