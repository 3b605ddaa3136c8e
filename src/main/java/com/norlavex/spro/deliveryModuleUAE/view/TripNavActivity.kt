/*
 * Hosts the delivery navigation graph in an activity and reads van-sale context (site, party type,
 * trip number) from intent extras. The root view is padded by the system-bar insets, and the
 * ViewModel is initialised before any graph change. Only a launch from the van sale summary with a
 * nonzero site id clears the promotion tables and resets the graph to open on the invoice list
 * with those values as start arguments. Any other launch keeps the graph's default start.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.databinding.ActvityDeliveryBinding
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM

class TripNavActivity : AppCompatActivity() {

    private lateinit var tripVM: TripVM
    private lateinit var binding: ActvityDeliveryBinding

    /**
     * Extras are read lazily on first use; a missing string extra gives null and a missing int
     * extra gives 0.
     */
    private val form by lazy { intent.getStringExtra("from_van") }
    private val siteId by lazy { intent.getIntExtra("site_id_van",0) }
    private val siteCode by lazy { intent.getStringExtra("site_code_van") }
    private val partyType by lazy { intent.getIntExtra("site_party",0) }
    private val tripNo by lazy { intent.getStringExtra("trip_no_van") }

    private val orderDao by lazy { OrderDao(this) }

    private var restored = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActvityDeliveryBinding.inflate(layoutInflater)

        // Keeps the existing left and right padding but sets top and bottom to the status and
        // navigation bar heights, so content is not drawn under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val insetsBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insetsBar.top,
                view.paddingRight, insetsBar.bottom)
            insets
        }

        setContentView(binding.root)
        restored = savedInstanceState != null
        init()
    }


    private fun init() {
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        tripVM = ViewModelProvider(this)[TripVM::class.java]
        tripVM.init(this)

        // All conditions must hold: a "van_sale_sum" launch with site_id_van absent or 0 skips
        // this block and leaves the default graph, and a recreated activity keeps its restored state.
        if(form=="van_sale_sum" && siteId != 0 && !restored){
            orderDao.clearPromotionTables()

            val navView: NavHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
            val navController = navView.navController
            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.nav_delivery)
            // The start destination is changed before setGraph, so the invoice list opens first
            // and receives bundle b as its arguments.
            graph.setStartDestination(R.id.invoiceListFragment)
            val b = Bundle()
            b.putInt("siteId",siteId)
            b.putString("siteCode", siteCode)
            b.putInt("partyType", partyType)
            b.putString("tripNo", tripNo)
            navController.setGraph(graph, b)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // After back handling runs, the event still falls through to the superclass and is not
            // consumed here.
            android.R.id.home -> this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
