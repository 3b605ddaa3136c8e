/*
 * Shows the current order lines from the shared view model so that special discounts can be
 * applied through SpecialLevelBaseAdapter. Before the list is shown, init computes each line's
 * specialDiscPercentage and writes it back into the shared order objects. On submit, the adapter's
 * flags decide the outcome. The screen can set the selected outlet's specialBlock and close, or
 * show a toast and stay open.
 */
package com.norlavex.spro.orderUAE.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentSpecialLevelBinding
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.orderUAE.adapter.SpecialLevelBaseAdapter
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel
import com.velsator.core.getUser

class SpecialLevelFragment : Fragment() {

    private lateinit var binding: FragmentSpecialLevelBinding
    private lateinit var viewModel: OrderUaeViewModel
    private lateinit var listAdapter: SpecialLevelBaseAdapter
    var orderProducts: List<OrderProduct>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpecialLevelBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    private fun init() {
        activity?.title = getString(R.string.special_discount)
        viewModel= ViewModelProvider(requireActivity()).get(OrderUaeViewModel::class.java)
        // This takes the current LiveData value once instead of observing it, and the list and
        // every order in it must be non-null.
        orderProducts =  viewModel.getOrdersLD().value
        orderProducts!!.forEach {
            // For example, totalPrice 200 with defaultDisc 20 and promoDisc 30 leaves 150, so a
            // specialDisc of 15 gives 10 percent.
            it.order!!.let { order ->
                val total = order.totalPrice.minus(order.defaultDisc + order.promoDisc)
                if (total.toDouble() != 0.0) order.specialDiscPercentage = (order.specialDisc / total) * 100
            }
        }
        binding.listview.layoutManager = LinearLayoutManager(requireContext()).apply {
            stackFromEnd=false
        }
        // The adapter receives the view model and the current user, and it sets the two flags that
        // the submit button checks.
        listAdapter = SpecialLevelBaseAdapter(requireContext(),viewModel,getUser())
        binding.listview.adapter=listAdapter
        listAdapter.setItems(orderProducts)
        binding.btnSubmit.setOnClickListener {
            // If no special discount was given, the screen stays open and shows a toast.
            if (listAdapter.isSpecialDiscountAppliedGiven){
                if (listAdapter.isSpecialDiscountBlockApplied) {
                    // The whole order list is searched, and any product with isOverPriced equal to
                    // 1 selects 53 instead of 17; selectedOutlet must be non-null.
                    val orderProduct = viewModel.getOrdersLD().value?.find { it.product?.isOverPriced == 1 }
                    if (orderProduct != null) {
                        viewModel.selectedOutlet!!.specialBlock = 53
                    }else{
                        viewModel.selectedOutlet!!.specialBlock = 17
                    }
                }
                Navigation.findNavController(binding.root).popBackStack()
            }else{
                Toast.makeText(context,getString(R.string.do_not_give_any_discount),Toast.LENGTH_SHORT).show()
            }
        }

        // Cancel leaves specialBlock unchanged, but the percentages computed in init stay written
        // on the shared orders.
        binding.btnCancel.setOnClickListener {
            Navigation.findNavController(binding.root).popBackStack()
        }
    }
}
