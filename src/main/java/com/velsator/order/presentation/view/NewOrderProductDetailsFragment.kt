/*
 * Shows the product currently selected in the activity-scoped OrderViewModel: code, name, price,
 * category, item factor, an optional free-offer line and an image. The selection is read once,
 * when the view is created, and copied into the bound views, so later changes to it are not
 * reflected.
 */
package com.velsator.order.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velsator.core.user
import com.velsator.core.utils.getImageBaseUrl
import com.velsator.core.utils.gone
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.show
import com.velsator.order.R
import com.velsator.order.databinding.FragmentNewOrderProductDetailsBinding
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding

class NewOrderProductDetailsFragment : Fragment(R.layout.fragment_new_order_product_details) {

    private val binding by viewBinding(FragmentNewOrderProductDetailsBinding::bind)
    /**
     * Activity scope lets this fragment read the selection made by another screen hosted in the
     * same activity.
     */
    private val viewModel by activityViewModels<OrderViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    fun init() {
        viewModel.selectedProduct.let { data ->

            binding.tvCode.text = data.product?.skuCode


            binding.tvItemName.text = data.product?.name
            // From here on, product must be non-null, or the !! throws.
            binding.tvRate.text = data.product!!.price.toString()

            binding.tvCategory.text = data.product!!.category

            binding.tvItemFactor.text = data.product!!.itemFactor.toString()

            if (data.focInfo == null) {
                binding.tvItemFoc.gone()
            } else {
                binding.tvItemFoc.show()
                // For example, 10, 1, 5 and 2 give "10-1,5-2%", with freeItemName on the next
                // line; any null field prints as "null".
                binding.tvItemFoc.text =
                    "${data.focInfo?.maxBuyQtn}-${data.focInfo?.freeItemQtn},${data.focInfo?.minBuyQtn}-${data.focInfo?.discountPercent}%\n${data.focInfo?.freeItemName}"
            }

            // A non-empty imgLarge triggers loading imgShort from the user's image base URL, with
            // the product drawable as fallback.
            if (data.product!!.imgLarge.isNotEmpty()) {
                binding.ivItemImage.loadDrawable(
                    user.getImageBaseUrl() + data.product?.imgShort.orEmpty(),
                    com.velsator.core.R.drawable.product
                )
            } else {
                binding.ivItemImage.loadDrawable(com.velsator.core.R.drawable.product)
            }

        }
    }

}
