/*
 * Shows the details of one order product that arrives as a JSON string in the "product_item"
 * argument. The view is built in init, which reads the parsed product into the text views and
 * loads its image with Glide. Before any of that, init sets the state of the activity-scoped
 * OrderUaeViewModel to 5.
 */
package com.norlavex.spro.orderUAE.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentProductDetailsBinding
import com.norlavex.spro.order.Config
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel

class ProductDetailsUAEFragment : Fragment() {

    private lateinit var binding: FragmentProductDetailsBinding
    lateinit var orderViewModel: OrderUaeViewModel

    /**
     * Gson parses the argument only once, the first time init reads item, and later reads reuse
     * the same object.
     */
    private val item: OrderProduct by lazy {
        Gson().fromJson(arguments?.getString("product_item"), OrderProduct::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductDetailsBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }

    fun init() {
        // Because the view model is scoped to the activity, other fragments of the same activity
        // share this instance and see the state change.
        orderViewModel = ViewModelProvider(requireActivity()).get(OrderUaeViewModel::class.java)
        orderViewModel.state = 5

        // The state is set before this check, so it changes even when no views are filled.
        if (context == null) return
        activity?.title = "Product Details"
        binding.tvCode.text = item.product?.skuCode
        binding.tvItemName.text = item.product?.name
        // From here on, product must be non-null or a NullPointerException is thrown; the two
        // lines above only leave the text null.
        binding.tvRate.text = Utils.getPriceFormat(item.product!!.price)
        binding.tvCategory.text = item.product!!.category
        binding.tvItemFactor.text = item.product!!.itemFactor.toString()

        if (item.focInfo == null) {
            binding.tvItemFoc.gone()
        } else {
            binding.tvItemFoc.show()
            // For example, max 10, free 1, min 5 and discount 2 give "10-1,5-2%" with the free
            // item's name on the next line.
            binding.tvItemFoc.text = "${item.focInfo?.maxBuyQtn}-${item.focInfo?.freeItemQtn}," +
                    "${item.focInfo?.minBuyQtn}-${item.focInfo?.discountPercent}%\n${item.focInfo?.freeItemName}"
        }

        item.product!!.let {
            // A non-empty image path is appended to Config.imageBaseUrl, and the placeholder shows
            // while the image loads; an empty path loads only the placeholder.
            if (it.imgLarge.isNotEmpty()) {
                Glide.with(requireContext())
                    .load(Config.getImageBaseUrl() + it.imgLarge)
                    .placeholder(R.drawable.product_placeholder)
                    .into(binding.ivItemImage)
            } else {
                Glide.with(requireContext())
                    .load(R.drawable.product_placeholder)
                    .into(binding.ivItemImage)
            }
        }
    }
}
