/*
 * Lists the products of one trip, fetched from the server by trip code and country, merged into
 * one row per SKU with summed quantities, and shows the gross amount and case and piece totals.
 * onCreate sets up the toolbar and list, then starts the request, and the network callback fills
 * the products list, which both the print button and the totals read. The options menu closes the
 * screen or opens the Rongta printer connection screen. A service connection keeps a GpService
 * binding and a PrinterManager built from it.
 */
package com.norlavex.spro.dmsAdvance.view.print

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.aidl.GpService
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.PrinterManager
import com.norlavex.spro.common.utility.PrinterText
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentDmsTripProductBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.ProductsAdapter
import com.norlavex.spro.dmsAdvance.model.PrintDataLocalResponse
import com.velsator.core.promoRecal.model.Product
import com.velsator.rongta.RongtaPrinterConnectActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DmsProductsActivity : AppCompatActivity() {

    /**
     * Raw order lines from the last successful response; cleared at the start of each successful
     * callback, so a repeated load does not add to the old entries.
     */
    private val products: ArrayList<Product> by lazy { arrayListOf() }

    private val user: User by lazy { User.getInstance() }
    private lateinit var binding: FragmentDmsTripProductBinding
    private val srListAdapter by lazy { ProductsAdapter() }
    /**
     * Read from the launching intent's trip_code extra on first use; if the extra is absent,
     * Kotlin's toString on null yields the text "null", and that is what the request sends.
     */
    private val tripCode: String by lazy { intent?.getStringExtra("trip_code").toString() }


    private val printerText: PrinterText by lazy { PrinterText() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDmsTripProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        loadProducts()
    }

    private fun init() {
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.item_wise_print)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@DmsProductsActivity)
            adapter = srListAdapter
        }

        // Builds the summary text from the raw products list, not the merged one, and only when
        // the list holds items; otherwise a no-items message is shown.
        binding.btnPrint.setOnClickListener {
            if (products.isNotEmpty())
                Toast.makeText(
                    this@DmsProductsActivity,
                    printerText.dmsProductSummaryPrint(tripCode, products),
                    Toast.LENGTH_SHORT
                ).show()
            else
                getString(R.string.no_items_to_print).toast()
        }
    }

    private fun loadProducts() {
        // Returns before the progress dialog is shown, so no dialog is left open when there is no
        // connection.
        if (!Utils.isConnectedToInternet(this)) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(this)
        val service = ApiInterface.create().fetchDmsPrintDataLocal(
            tripCode,
            User.getInstance().countryId
        )
        service.enqueue(object : Callback<PrintDataLocalResponse> {
            override fun onResponse(
                call: Call<PrintDataLocalResponse>,
                response: Response<PrintDataLocalResponse>
            ) {
                // Hidden first in both callbacks, so the dialog closes whether the request
                // succeeds or fails.
                DialogManager.hideProgressDialog()
                products.clear()
                    for (i in 0 until (response.body()?.data?.orderLine?.size ?: 0)) {
                        val item = response.body()?.data?.orderLine?.get(i)
                        // skuCode ends up holding skuPrintName because that assignment comes last,
                        // and that value is the key productsWithSumQuantity groups by.
                        item?.let { orderLine ->
                            products.add(Product().apply {
                                stockQty = orderLine.quantity
                                skuCode = orderLine.productCode.toString()
                                name = orderLine.productName
                                skuCode = orderLine.skuPrintName
                                itemFactor = orderLine.productFactor
                                price = orderLine.rate
                            })
                        }
                    }
                // The adapter gets the merged per-SKU list, while the totals below are summed over
                // the unmerged products.
                srListAdapter.setItems(productsWithSumQuantity())
                // Quantity times rate per line, e.g. 3 at 10.5 adds 31.5.
                var grossTotal = 0.0
                products.forEach {
                    grossTotal += it.stockQty * it.price
                }
                // Whole cases per line by integer division, e.g. stockQty 25 with itemFactor 12
                // adds 2, and the remainder 1 is added to totalPcs below; because totals are taken
                // per line, leftover pieces from different lines are not rolled up into cases.
                var totalCS = 0
                products.forEach {
                    totalCS += it.stockQty / it.itemFactor
                }
                var totalPcs = 0
                products.forEach {
                    totalPcs += it.stockQty % it.itemFactor
                }
                binding.apply {
                    tvTotalAmount.text = getString(R.string.total_amnt, Utils.getPriceFormat(grossTotal))
                    tvTotalQty.text = getString(
                        R.string.total_qty_tv,
                        totalCS.toString(),
                        totalPcs.toString()
                    )
                }
            }

            // Logs and shows the throwable's message; the products list and the totals keep
            // whatever the previous load left.
            override fun onFailure(call: Call<PrintDataLocalResponse>, t: Throwable) {
                Utils.log("fetchSpecialBlock" + t.message)
                DialogManager.hideProgressDialog()
                Utils.showToast(this@DmsProductsActivity, t.message.toString())
            }
        })
    }

    /**
     * For Sum of quantity if multiple SKU
     */
    private fun productsWithSumQuantity(): List<Product> =
        products.groupBy { it.skuCode }.mapValues { product ->
            val totQty = product.value.sumOf { skuCodeItem -> skuCodeItem.stockQty }
            // Groups keep the order in which each skuCode first appears; every field is copied
            // from the group's first entry except stockQty, which becomes the group's sum, e.g.
            // two entries for one SKU with 3 and 5 give one Product with 8. groupBy never makes an
            // empty group, so firstOrNull always finds an entry and filterNotNull keeps every
            // group.
            product.value.firstOrNull()?.let {
                Product(
                    id = it.id,
                    skuCode = product.key,
                    imgLarge = it.imgLarge,
                    imgShort = it.imgShort,
                    category = it.category,
                    name = it.name,
                    price = it.price,
                    grvPrice = it.grvPrice,
                    itemPriceListId = it.itemPriceListId,
                    grvItemPriceListId = it.grvItemPriceListId,
                    retailUnit = it.retailUnit,
                    minOrderQty = it.minOrderQty,
                    dealerUnit = it.dealerUnit,
                    itemFactor = it.itemFactor,
                    vatPercent = it.vatPercent,
                    vatPercentWithRef = it.vatPercentWithRef,
                    gstPercent = it.gstPercent,
                    gstPercentWithRef = it.gstPercentWithRef,
                    stockQty = totQty,
                    totalAmount = it.totalAmount,
                    isSpecialDis = it.isSpecialDis,
                    defaultDiscountPercent = it.defaultDiscountPercent,
                    sortingIndex = it.sortingIndex,
                    isFoc = it.isFoc,
                    isSpecialPromo = it.isSpecialPromo,
                    specialPromoQty = it.specialPromoQty,
                    promoId = it.promoId,
                    focPromoId = it.focPromoId
                )
            }
        }.values.filterNotNull()


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.print_back, menu)
        return true
    }

    /**
     * The home arrow finishes the activity, and the printer item opens the Rongta connection
     * screen directly, without asking for a printer version first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.printer_menu -> {
                startActivity(Intent(this, RongtaPrinterConnectActivity::class.java))
                return true
            }

            else -> super.onOptionsItemSelected(item)

        }
    }

    /**
     * Offers two print options in one dialog: each button stores "v1" or "v2" under
     * printer_version in SpManager before starting the Rongta connection screen from the
     * application context.
     */
    private fun connectPrinterMenu() {
        val alertAddBuilder = AlertDialog.Builder(this)
        alertAddBuilder.setTitle(getString(R.string.please_select_print_option))
        val alertd = alertAddBuilder.create()
        alertd.setCancelable(true)
        alertd.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.v1_small)
        ) { _, _ ->
            SpManager.saveSPString("printer_version", "v1")

            startActivity(
                Intent(
                    this@DmsProductsActivity.applicationContext,
                    RongtaPrinterConnectActivity::class.java
                )
            )
        }
        alertd.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.v2_big)
        ) { _, _ ->
            SpManager.saveSPString("printer_version", "v2")
            startActivity(
                Intent(
                    this@DmsProductsActivity.applicationContext,
                    RongtaPrinterConnectActivity::class.java
                )
            )
        }


        alertd.show()
    }

    // PRINT
    private var mGpService: GpService? = null
    private var printerManager: PrinterManager? = null

    /**
     * Receives the GpService binding: on connect it wraps the binder and builds a PrinterManager
     * around it, and on disconnect both are cleared, so any code reading printerManager must
     * handle null.
     */
    inner class PrinterServiceConnection : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            Log.i("ServiceConnection", "onServiceDisconnected() called")
            mGpService = null
            printerManager = null
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mGpService = GpService.Stub.asInterface(service)
            printerManager = PrinterManager(mGpService)
        }

    }
}
