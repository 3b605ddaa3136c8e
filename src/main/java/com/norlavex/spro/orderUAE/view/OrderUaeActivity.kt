/*
 * Hosts the UAE order flow. It reads the order type and co-worker id from the launching intent and
 * creates the activity-scoped view models that fragments retrieve through
 * ViewModelProvider(requireActivity()). Back navigation depends on the state value the fragments
 * write into OrderUaeViewModel, so each screen decides whether back leaves, asks for confirmation
 * or is blocked.
 */
package com.norlavex.spro.orderUAE.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.OrderUaeMainActivityBinding
import com.norlavex.spro.grvModuleUAE.viewModel.GrvOrderUaeViewModel
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel

class OrderUaeActivity : AppCompatActivity() {
    lateinit var binding: OrderUaeMainActivityBinding
    lateinit var orderUaeViewModel: OrderUaeViewModel
    lateinit var grvOrderUaeViewModel: GrvOrderUaeViewModel

    /**
     * Read on first use in onCreate; a missing extra yields 0.
     */
    private val orderTypeCode by lazy {
        intent.getIntExtra("order_type", 0)
    }
    private val coWorkSrId by lazy {
        intent.getIntExtra("selected_sr_id", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderUaeMainActivityBinding.inflate(layoutInflater)
        // Content draws behind the system bars, so the listener below pads the root's top and
        // bottom to the bar sizes while keeping the existing side padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }

        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // init(this) runs on every onCreate, including after recreation, when the provider returns
        // the retained instance.
        orderUaeViewModel =
            ViewModelProvider(this)[OrderUaeViewModel::class.java].also {
                it.init(this)
            }
        grvOrderUaeViewModel =
            ViewModelProvider(this)[GrvOrderUaeViewModel::class.java].also {
                it.init(this)
            }

        orderUaeViewModel.orderTypeId = orderTypeCode
        // The co-worker id is forwarded only for order type 6.
        if(orderTypeCode == 6){
            orderUaeViewModel.setCoWorkSrId(coWorkSrId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Home goes through onBackPressed first, so the state rules apply to the toolbar arrow
        // too.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        when (orderUaeViewModel.state) {
            // The positive choice (which == 1) resets state to 0 and navigates to
            // structureMenuFragment while popping up to and including it, which leaves one fresh
            // copy of the menu.
            1 -> {
                DialogManager.build(this)
                    .setContent("Do you want to exit from order?")
                    .setPositiveTitle("Yes")
                    .setNegativeTitle("No")
                    .show { which ->
                        if (which == 1) {
                            orderUaeViewModel.state = 0
                            val options = NavOptions.Builder()
                                .setPopUpTo(R.id.structureMenuFragment, true)
                                .build()
                            Navigation.findNavController(binding.fragmentContainerView)
                                .navigate(R.id.structureMenuFragment, null, options)
                        }
                    }
            }

            // Closes the whole activity regardless of the fragment back stack.
            3 -> {
                finish()
            }

            // Back is allowed only when an outlet is selected and it is the last visited one;
            // otherwise the user stays on the screen and gets a toast.
            6 -> {
                val modelClass = orderUaeViewModel.selectedOutlet
                if (modelClass != null && modelClass.isLastVisitedOutlet) {
                    super.onBackPressed()
                } else
                    Utils.showToast(
                        this@OrderUaeActivity,
                        "Please Confirm Check Out"
                    )
            }

            else -> super.onBackPressed()
        }
    }
}
