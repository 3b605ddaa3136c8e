/*
 * Shows one promotion's details and builds a carton/piece quantity row for each of its products,
 * pushing every edit into an activity-scoped promotion view model. init() must run before
 * prepareProducts(), because the promotion view model is set up from the fragment arguments there
 * before its products are read. Each quantity edit is checked against the product's stock and
 * stored with updateOrder, or reset to zero if it exceeds stock. The Add button then checks the
 * whole promotion and, on success, refreshes the shared order view model and leaves the screen.
 */
package com.velsator.order.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velsator.core.utils.showCustomDialogJava
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.order.R
import com.velsator.order.databinding.FragmentNewOrderPromotionPragmentBinding
import com.velsator.order.presentation.viewmodels.NewOrderPromotionViewModel
import com.velsator.order.presentation.viewmodels.OrderViewModel
import java.util.Locale

class NewOrderPromotionPragment : Fragment() {

    private lateinit var binding: FragmentNewOrderPromotionPragmentBinding
    var promoVM: NewOrderPromotionViewModel? = null
    /**
     * Written by the quantity watchers after every edit and holds the result of the latest edit in
     * any row; updateOrder reads it to choose which error to show when onAdd fails.
     */
    var isStockIssue = false

    private var orderVM: OrderViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewOrderPromotionPragmentBinding.inflate(inflater, container, false)
        init()

        prepareProducts()

        return binding.root
    }

    private fun init() {

        activity?.title = "Promotion"
        // Both view models are scoped to the activity, so they are shared with other screens of
        // the same activity; orderVM is handed to promoVM.init below.
        promoVM = ViewModelProvider(requireActivity()).get(NewOrderPromotionViewModel::class.java)
        orderVM = ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)

        // Bundle.getInt returns 0 for a missing key, so an absent promoId or tag reaches init as
        // 0.
        arguments?.let {
            val promoId = it.getInt("promoId")
            val tag = it.getInt("tag")
            promoVM!!.init(requireContext(), promoId, tag, orderVM)
        }

        binding.apply {
            tvPromoName.text = "Promotion: ${promoVM!!.promotion?.name} (${promoVM!!.promotion?.qualifierCategory})"

            tvSlabTitle.text = "Slabs"

            tvSlab.text = promoVM!!.getSlabsInfo()

            // Observers use viewLifecycleOwner so they stop delivering once this fragment's view
            // is destroyed.
            promoVM!!.getOfferInfo_2()?.observe(viewLifecycleOwner) {
                tvOffer.text = it
            }

            promoVM!!.getFreeProductInfo_2()?.observe(viewLifecycleOwner) {

                // A "not found" message means the free product is unavailable: show it and leave the screen
                if (it!!.lowercase(Locale.ENGLISH).contains("not found")) {
                    requireContext().showCustomDialogJava(
                        type = 2,
                        title = "Error",
                        message = it,
                        isCancelable = false,
                        positiveText = "Ok",
                        negativeText = "",
                        showNegative = false,
                        null,
                        onPositiveClick = { popToBack() }
                    ) {}
                } else {
                    tvProductName.text = it
                }

            }


            btnAdd.setOnClickListener { updateOrder() }
        }


    }

    /**
     * The dialog callback can fire after the fragment is detached, where requireActivity would
     * throw, hence the null check.
     */
    private fun popToBack() {
        if (activity != null) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun prepareProducts() {
        // Rows are appended to layBuyItem, so each call adds a full set of rows; getPromoProducts
        // must return a non-null list here.
        for (product in promoVM!!.getPromoProducts()!!) {
            val pName = product.name
            val pId = product.id

            val layoutInflater = LayoutInflater.from(context)
            val itemView = layoutInflater.inflate(R.layout.row_buy_item, binding.layBuyItem, false)

            val tvItem = itemView.findViewById<TextView>(R.id.tvItem)

            // Price is the unit price times itemFactor, the price of one carton; stock is shown as
            // cartons-pieces, e.g. stockQty 25 with itemFactor 12 shows 2-1.
            tvItem.text = """
            $pName-
            CRT: ${promoVM!!.getPriceFormat((product.price * product.itemFactor.toString().toDouble()))}
            Stock: ${if (product.itemFactor > 0) product.stockQty / product.itemFactor else 0}-${if (product.itemFactor > 0) product.stockQty % product.itemFactor else product.stockQty}
            """.trimIndent()

            val et1 = itemView.findViewById<EditText>(R.id.edtQuantityCrt)
            val et2 = itemView.findViewById<EditText>(R.id.edtQuantityPcs)

            et1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Adds the piece field to the cartons converted into pieces, e.g. 2 cartons and 3
                // pieces with itemFactor 12 give 27, which is then compared with stockQty. Empty
                // fields count as 0.
                override fun afterTextChanged(editable: Editable) {
                    val s: String = editable.toString()
                    var crtQty = if (s.isEmpty()) "0" else editable.toString()
                    val pcsQty = et2.text.toString().ifEmpty { "0" }
                    crtQty = crtQty.toInt().toString()
                    val __stock: Int =
                        (pcsQty.toInt()) + (crtQty.toInt() * product.itemFactor)

                    // Over stock, the product's order is set to 0 cartons and 0 pieces while the
                    // typed text stays in the fields, so what is shown no longer matches what is
                    // stored.
                    if (__stock > product.stockQty) {
                        toastyError("Stock not available")
                        et1.error = "Stock not available"
                        et2.error = "Stock not available"
                        promoVM!!.updateOrder(product, 0, 0)
                        isStockIssue = true
                        return
                    }

                    promoVM!!.updateOrder(product, crtQty.toInt(), pcsQty.toInt())
                    et1.error = null
                    et2.error = null
                    isStockIssue = false
                }
            })

            et2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Same check as the carton watcher, with this field as pieces and the carton count
                // read from et1.
                override fun afterTextChanged(editable: Editable) {
                    val crtQty = et1.text.toString().ifEmpty { "0" }.toInt().toString()
                    var pcsQty = editable.toString()
                    pcsQty = if (pcsQty.isEmpty()) "0" else editable.toString()

                    val __stock: Int =
                        (pcsQty.toInt()) + (crtQty.toInt() * product.itemFactor)

                    if (__stock > product.stockQty) {
                        toastyError("Stock not available")
                        et1.error = "Stock not available"
                        et2.error = "Stock not available"
                        promoVM!!.updateOrder(product, 0, 0)
                        isStockIssue = true
                        return
                    }

                    promoVM!!.updateOrder(product, crtQty.toInt(), pcsQty.toInt())
                    et1.error = null
                    et2.error = null
                    isStockIssue = false
                }
            })


            binding.layBuyItem.addView(itemView)
        }
    }

    /**
     * Checks run in order: no input at all, then onAdd, then the stock check that includes the
     * free item.
     */
    private fun updateOrder() {
        if (promoVM!!.isNoInputGiven()) {
            toastyError("No order to insert.")
            return
        }

        // When onAdd fails, isStockIssue from the latest edit decides whether the message blames
        // stock or empty input.
        if (promoVM!!.onAdd()) {
            // The shared order is refreshed and the screen closed only if the free-item stock
            // check passes; otherwise the screen stays open with no message from this method.
            if (promoVM!!.isStockAvailableWithFreeItem(requireContext())) {
                orderVM!!.updateOrdersWithStateFlow("promo: updateOrder")
                toastySuccess("Successfully added")
                if (activity != null) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

        } else {
            if (isStockIssue) {
                toastyError("You are trying to insert more than your available stock!!")
            } else {
                toastyError("No order to insert.")
            }
        }
    }
}
