/*
 * Shows the line items of one trip order, passed in as a JSON string argument, and sums up what
 * the order costs. When the view is created, init binds the activity-scoped DmsVM and attaches the
 * adapter to the recycler. It then calls setupData, which decodes the "data" argument, fills
 * orderItems, hands the list to the adapter and passes it to prepareTotal. prepareTotal works out
 * gross, discount, excise, VAT and payable for each item and writes their sums into the summary
 * text views. Tapping the owner text copies it to the clipboard.
 */
package com.norlavex.spro.dmsAdvance.view.onTransit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.copyToClipboard
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.extension.roundPayable
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentOnTransitOrderDetailsBinding
import com.norlavex.spro.dmsAdvance.adapter.OnTransitItemListAdapter
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse2.TripWiseOrderResponse2Item
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.norlavex.spro.order.Config
import com.wada811.viewbindingktx.viewBinding
import timber.log.Timber

class OnTransitOrderDetailsFragment : Fragment(R.layout.fragment_on_transit_order_details) {

    private val binding by viewBinding(FragmentOnTransitOrderDetailsBinding::bind)
    private lateinit var dmsVM: DmsVM
    /**
     * Holds the one list instance shared with the adapter, and it is cleared before each fill so a
     * repeated setupData call does not duplicate rows.
     */
    private val orderItems by lazy { arrayListOf<OrderIdLists>() }
    private val user by lazy { User(context) }
    private val adapter by lazy { OnTransitItemListAdapter() }
    /**
     * Decoded once, on first access. When the "data" argument is missing this is null, so the list
     * stays empty and every total shows zero.
     */
    private val data by lazy {
        arguments?.getString("data")?.let { Gson().fromJson(it, TripWiseOrderResponse2Item::class.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        activity?.title = getString(R.string.items)
        dmsVM = ViewModelProvider(requireActivity()).get(DmsVM::class.java)

        with(binding.recycler) {
            layoutManager = LinearLayoutManager(this@OnTransitOrderDetailsFragment.context)
            adapter = this@OnTransitOrderDetailsFragment.adapter
        }

        setupData()

        binding.tvOwner.setOnClickListener {
            context?.copyToClipboard(binding.tvOwner.text.toString(), getString(R.string.invoice_no_copied))
        }
    }

    /**
     * Each per-item figure goes through roundDecimals before it is summed, so the totals are sums
     * of rounded pieces. Example: qty 10 at rate 5 gives gross 50; discount 2; excise 10% gives 5;
     * taxable is 50 - 2 + 5 = 53; VAT 15% gives 7.95; payable is 60.95.
     */
    private fun prepareTotal(orderItems: List<OrderIdLists>) {
        var totalGrossAmount = 0.0
        var totalDiscountAmount = 0.0
        var totalExciseAmount = 0.0
        var totalVat = 0.0
        var totalPayable = 0.0

        for (i in orderItems) {
            val grossPrice = (i.oRDDQNTY * i.rate).roundDecimals()
            Timber.e("GROSS: item.orderQty : ${i.oRDDQNTY}")
            Timber.e("GROSS: item.itemRate : ${i.rate}")
            Timber.e("GROSS: item.grossPrice : $grossPrice")
            val discountPrice = i.dISCOUNT.roundDecimals()
            Timber.e("discountPrice: $discountPrice")
            val exciseAmount = (i.eXCSPercent * 0.01 * grossPrice).roundDecimals()
            // Excise is added after the discount is taken off, and VAT is charged on this base, so
            // VAT also applies to the excise.
            val taxableAmount = grossPrice - discountPrice + exciseAmount
            val vat = (i.vATPercent * 0.01 * taxableAmount).roundDecimals()
            val payable = (taxableAmount + vat).roundDecimals()

            when {
                vat > 0 -> {
                    val VatRounded = vat
                    Timber.e("VatRounded: $VatRounded")
                }
            }

            totalGrossAmount += grossPrice.roundDecimals()
            Timber.e("GROSS: totalGrossAmount2 : $totalGrossAmount")

            totalDiscountAmount += discountPrice
            Timber.e("discountPrice: total2: $totalDiscountAmount")

            totalExciseAmount += exciseAmount
            totalVat += vat

            totalPayable += payable
        }

        Timber.e("discountPrice: total: $totalDiscountAmount")
        Timber.e("GROSS: finalGrossAmount : $totalGrossAmount")
        binding.tvGrossAmount.text = getString(R.string.gross) + Utils.getPriceFormat(totalGrossAmount)
        binding.tvDiscountAmount.text = getString(R.string.discount) + Utils.getPriceFormat(totalDiscountAmount)
        binding.tvExciseAmount.text = getString(R.string.gst_excise) + Utils.getPriceFormat(totalExciseAmount)
        binding.tvVat.text = getString(R.string.vat) + Utils.getPriceFormat(totalVat)
        // For countryId 15 the pre-rounding payable and the rounding difference are hidden, but
        // the final payable below is still shown, passed through roundPayable.
        if (user.countryId == Config.COUNTRY_KSA) {
            binding.tvPayableAmountBeforeRound.gone()
            binding.tvRound.gone()
        } else {
            binding.tvPayableAmountBeforeRound.text = getString(R.string.payable) + " " + Utils.getPriceFormat(totalPayable)
            // Shows how far roundPayable moved the raw total. For example, if roundPayable turned
            // 60.95 into 61, this would show 0.05.
            binding.tvRound.text = getString(R.string.round_amnt) + " " + (roundPayable(totalPayable) - totalPayable).roundDecimals()
        }
        binding.tvPayableAmount.text = getString(R.string.final_payable) + " " + Utils.getPriceFormat(roundPayable(totalPayable))
        // The tag keeps the unrounded payable without a currency symbol, and it is set even when
        // the view is hidden for countryId 15.
        binding.tvPayableAmountBeforeRound.tag = Utils.getPriceFormatWithoutSymbol(totalPayable)
    }

    /**
     * The adapter gets the list before the totals are computed, and both read the same orderItems
     * contents.
     */
    private fun setupData() {
        orderItems.clear()
        data?.orderIdLists?.let { orderItems.addAll(it) }
        Timber.e("orderItems: ${Gson().toJson(orderItems)}")
        adapter.setData(orderItems)
        prepareTotal(orderItems)
    }

}
