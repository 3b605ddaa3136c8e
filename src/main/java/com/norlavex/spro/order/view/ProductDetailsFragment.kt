/*
 * Shows the details of one order product that arrives as a JSON string under the "product_item"
 * argument. onCreateView inflates the binding and then calls init, which fills every view from
 * that product. init also takes the activity-scoped OrderViewModel and sets its state to 5, so
 * screens sharing that activity see the same state.
 */
package com.norlavex.spro.order.view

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
import com.norlavex.spro.order.viewModel.OrderViewModel

class ProductDetailsFragment : Fragment() {

    private var binding: FragmentProductDetailsBinding? = null
    lateinit var orderViewModel: OrderViewModel

    /**
     * The argument is parsed only once, on the first read of item inside init, and the result is
     * reused for every later field.
     */
    private val item : OrderProduct by lazy {
        Gson().fromJson(arguments?.getString("product_item"), OrderProduct::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductDetailsBinding.inflate(layoutInflater, container, false)

        // init dereferences binding with !!, so it has to run after the assignment above.
        init()

        return binding!!.root
    }

    fun init(){

        orderViewModel=ViewModelProvider(requireActivity())[OrderViewModel::class.java]
        orderViewModel.setState(5)

        // A detached fragment returns here, after the view model state is already set but before
        // any view is filled.
        if (context == null) return

        if (activity != null)
            requireActivity().title = getString(R.string.product_details)

        binding!!.tvCode.text = item.product?.skuCode
        binding!!.tvItemName.text = item.product?.name
        binding!!.tvRate.text = Utils.getPriceFormat(item.product!!.price)

        binding!!.tvCategory.text = item.product!!.category
        binding!!.tvItemFactor.text = "${item.product!!.itemFactor}"

        if (item.focInfo==null){
            gone(binding!!.tvItemFoc)
        }else{
            show(binding!!.tvItemFoc)
            // With maxBuyQtn 10, freeItemQtn 1, minBuyQtn 5 and discountPercent 2, the first line
            // reads "10-1,5-2%". The free item's name goes on the second line.
            binding!!.tvItemFoc.text = "${item.focInfo?.maxBuyQtn}-${item.focInfo?.freeItemQtn},${item.focInfo?.minBuyQtn}-${item.focInfo?.discountPercent}%\n${item.focInfo?.freeItemName}"
        }

        // imgLarge is appended to the image base URL, and the error drawable stands in while it
        // loads. An empty path loads the error drawable directly instead.
        if (item.product!!.imgLarge.isNotEmpty()) {
            Glide.with(requireContext()).load(Config.getImageBaseUrl() + item.product!!.imgLarge)
                .placeholder(R.drawable.ic_img_error).into(binding!!.ivItemImage)
        } else {
            Glide.with(requireContext()).load(R.drawable.ic_img_error).into(binding!!.ivItemImage)
        }


    }

}
