/*
 * Hosts the order screens. On creation it sets up the layout and a toolbar with an up arrow. It
 * then stores the intent's order type, and for type 6 the SR id, in the activity-scoped
 * OrderViewModel. Fragments get that same view model through the activity, so the state they set
 * decides how back presses behave here.
 */
package com.norlavex.spro.order.view

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.OrderMainActivityBinding
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.velsator.core.utils.animateVisibility
import com.velsator.core.utils.setStatusBarColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderNavActivity : AppCompatActivity() {

    /**
     * Read once on first access; an intent without the extra yields 0.
     */
    private val orderTypeCode by lazy {
        intent.getIntExtra("order_type", 0)
    }
    private val srId by lazy {
        intent.getIntExtra("selected_sr_id", 0)
    }

    lateinit var orderModel: OrderViewModel
    lateinit var binding: OrderMainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarColor(R.color.colorPrimary, true)
        binding = OrderMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layToolbar.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Scoped to this activity, so every hosted fragment that asks the activity's provider
        // receives this same instance.
        orderModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        orderModel.init(this)
        Log.e("orderTypeCode", "addToMaster1: $orderTypeCode")
        orderModel.orderTypeCode = orderTypeCode
        // Order type 6 carries the selected SR id
        if (orderTypeCode == 6) {
            orderModel.setSrId(srId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycleScope.launch {
            delay(300)
            supportActionBar?.show()
            findViewById<View>(R.id.toolbar)?.animateVisibility(View.VISIBLE)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the up arrow through onBackPressed so the same state checks apply to it; the
        // superclass result is still returned.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        Utils.log("STATE: ${orderModel.state}")
        // State 1 asks for confirmation before leaving, and state 3 ignores the back press
        // entirely. Any other value, such as the 6 set by the phone order menu, goes back
        // normally.
        when (orderModel.state) {
            1 -> {
                DialogManager.build(this)
                        .setContent(getString(R.string.do_you_want_to_exit_from_order))
                        .setPositiveTitle(getString(R.string.yes))
                        .setNegativeTitle(getString(R.string.no))
                        .show {
                            if (it == 1) {
                                // Reset before calling the default back so the exit prompt is no
                                // longer tied to this state.
                                orderModel.state = 0
                                super.onBackPressed()
                            }
                        }
            }
            3 -> {
            }
            else -> super.onBackPressed()
        }

    }

}
