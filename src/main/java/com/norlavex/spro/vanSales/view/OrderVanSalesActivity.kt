/*
 * Hosts the van-sales order screen by rebuilding the trip from the JSON passed to start(), giving
 * it to OrderVanSalesViewModel and setting up a GrvOrderUaeViewModel. Back presses from the system
 * or the toolbar up arrow are routed by the order model's state, which leads to a confirm dialog,
 * a blocking toast, finishing, or the default handling.
 */
package com.norlavex.spro.vanSales.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.OrderVanSalesBinding
import com.norlavex.spro.grvModuleUAE.viewModel.GrvOrderUaeViewModel
import com.norlavex.spro.vanSales.model.VanTrip
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel

class OrderVanSalesActivity : AppCompatActivity() {
    lateinit var binding: OrderVanSalesBinding
    lateinit var grvOrderUaeViewModel: GrvOrderUaeViewModel
    lateinit var orderModel: OrderVanSalesViewModel

    lateinit var tripDetails: VanTrip
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderVanSalesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        val data = intent.getStringExtra("data")
        tripDetails = Gson().fromJson(data, VanTrip::class.java)

        // The trip goes to the order model here, so orderModel must be set before any back press
        // reads its state.
        orderModel = ViewModelProvider(this).get(OrderVanSalesViewModel::class.java)
        orderModel.init(this, tripDetails)


        grvOrderUaeViewModel =
            ViewModelProvider(this).get(GrvOrderUaeViewModel::class.java)
        grvOrderUaeViewModel.init(this)


    }

    /**
     * The up arrow runs the same state-based back logic, and the superclass result is still
     * returned afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item);
    }

    override fun onBackPressed() {
        Utils.log("STATE: " + orderModel.state)

        // Each listed state leads to a different exit, and any value not listed falls through to
        // the default back behaviour.
        when (orderModel.state) {
            1 -> {
                DialogManager.build(this)
                    .setContent(getString(R.string.do_you_want_to_exit_from_order))
                    .setPositiveTitle(getString(R.string.yes))
                    .setNegativeTitle(getString(R.string.no))
                    .show() { result ->
                        // 1 is the positive button
                        if (result == 1) {

                            // Setting the state to 0 first means a later back press no longer asks
                            // again and takes the default branch.
                            orderModel.state = 0

                            // Popping up to and including structureMenuFragment and then
                            // navigating to it leaves one fresh copy of that destination on top.
                            val navOption =
                                NavOptions.Builder().setPopUpTo(
                                    R.id.structureMenuFragment,
                                    true,
                                    false
                                )
                                    .build()
                            Navigation.findNavController(binding.fragmentContainerView)
                                .navigate(
                                    R.id.structureMenuFragment,
                                    null,
                                    navOption
                                )

                        }
                    }


            }

            // In this state the back press is blocked, and the user only sees a toast asking them
            // to confirm check-out.
            6 -> {

                Utils.showToast(this, getString(R.string.please_confirm_check_out))

            }

            // Here the whole activity closes without going through the navigation back stack.
            3 -> {
                finish()
            }

            else -> {
                super.onBackPressed()
            }
        }


    }

    companion object {
        /**
         * Callers pass the trip already serialised as JSON, and onCreate parses it back from the
         * "data" extra.
         */
        fun start(context: Context, data: String) {
            val starter = Intent(context, OrderVanSalesActivity::class.java)
                .putExtra("data", data)
            context.startActivity(starter)
        }
    }
}
