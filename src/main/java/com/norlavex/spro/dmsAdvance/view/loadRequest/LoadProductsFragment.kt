/*
 * Shows the products of one trip's van load request in a list, totals their value and their case
 * and loose quantities, and lets the user accept the request. Products and trip master data come
 * from the activity-shared DmsVM, looked up by the trip code passed in the fragment arguments. On
 * accept, the adapter's lines are merged per load code, each merged line carries its source lines
 * as lineData, and the result goes out as JSON with the trip's master data. A printer-choice
 * dialog, a service connection that holds a printer manager, and a JSON serializer for order lines
 * are also defined here.
 */
package com.norlavex.spro.dmsAdvance.view.loadRequest

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norlavex.aidl.GpService
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.PrinterManager
import com.norlavex.spro.common.utility.PrinterText
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentLoadProductsBinding
import com.norlavex.spro.dmsAdvance.view.loadRequest.adapter.LoadProductsAdapter
import com.norlavex.spro.dmsAdvance.view.loadRequest.response.LoadRequestResponse.LoadRequestResponseItem.OrderIdLists
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.rongta.RongtaPrinterConnectActivity
import com.wada811.viewbindingktx.viewBinding
import java.lang.reflect.Type

class LoadProductsFragment : Fragment(R.layout.fragment_load_products) {

    private val binding by viewBinding(FragmentLoadProductsBinding::bind)
    /**
     * Scoped to the activity, so every fragment of that activity gets this same DmsVM instance.
     */
    private val dmsVM by lazy {
        ViewModelProvider(requireActivity())[DmsVM::class.java]
    }

    /**
     * Filled by loadProducts, and this same list object is assigned to the adapter's items.
     */
    private val products by lazy {
        ArrayList<OrderIdLists>()
    }

    private val user by lazy {
        User.getInstance()
    }

    /**
     * Its items are what the accept button merges and sends.
     */
    private val loadProductsAdapter: LoadProductsAdapter by lazy {
        LoadProductsAdapter { item,pos ->
        }
    }


    /**
     * A missing argument bundle or key yields the literal string "null", because toString on a
     * null String? returns "null".
     */
    private val tripCode by lazy {
        arguments?.getString("trip_code").toString()
    }
    private val printerText by lazy {
        PrinterText()
    }

    /**
     * Set and cleared by PrinterServiceConnection, so it is null whenever no printer service is
     * bound.
     */
    private var printerManager: PrinterManager? = null



    private var mGpService: GpService? = null




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs first so the adapter is already attached to the recycler when loadProducts
        // assigns its items.
        init()
        loadProducts()

    }

    private fun init() {
        binding.recycler.apply {

            layoutManager = LinearLayoutManager(requireContext())
            adapter = loadProductsAdapter

        }


        binding.btnAccept.setOnClickListener {
            // Master data is read at click time, so it reflects the view model's state when the
            // user accepts.
            val tripWiseVanLoadMasterData = dmsVM.getTripWiseVanLoadMasterData(tripCode)
            val items = loadProductsAdapter.items
            // Merge lines sharing a load code: quantities and amounts are summed,
            // the other fields are taken from the group's last line
            val finalList=items
                ?.groupBy {
                    // groupBy keeps groups in the order their load codes first appear in the
                    // adapter items.
                    it. lodmCode
                }?.map {
                    // Fields that are not summed come from the group's last line, so if lines in
                    // one group differ in product code, only the last code survives.
                    val productCode = it.value.last().amimCode
                    val productId = it.value.last().amimId
                    val productName = it.value.last().amimName
                    // Worked example: two lines with load code L1 and delvQnty 3 and 5 merge into
                    // one line with delvQnty 8.
                    val deliverQuantity = it.value.sumBy {
                        it.delvQnty
                    }
                    val discount = it.value.sumByDouble {
                        it.discount
                    }
                    val dlrmCode = it.value.last().dlrmCode
                    val factor = it.value.last().factor
                    val invQnty = it.value.sumBy {
                        it.invQnty
                    }
                    val lineId = it.value.last().lineId
                    val lodmCode = it.value.last().lodmCode
                    val orddExc = it.value.sumByDouble {
                        it.orddExcs
                    }
                    val orddOamt = it.value.sumByDouble {
                        it.orddOamt
                    }
                    val invmAmt = it.value.sumByDouble {
                        it.invmAmt
                    }
                    val orddOvat = it.value.sumByDouble {
                        it.orddOvat
                    }
                    val orddQty = it.value.sumBy {
                        it.orddQnty
                    }
                    // Unit price is taken from the last line rather than summed, because adding
                    // prices would not give a meaningful price.
                    val orddUprc = it.value.last().orddUprc
                    val ordmDate = it.value.last().ordmDate
                    val ordmDrdt = it.value.last().ordmDrdt
                    val ordmOrnm = it.value.last().ordmOrnm
                    val returnQnty = it.value.sumBy {
                        it.returnQnty
                    }

                    val shipingAdd = it.value.last().shipingAdd
                    val siteCode = it.value.last().siteCode
                    val siteId = it.value.last().siteId
                    val slgpId = it.value.last().slgpId
                    val tripId = it.value.last().tripId

                    OrderIdLists(
                        amimCode = productCode,
                        amimId = productId,
                        amimName = productName,
                        delvQnty = deliverQuantity,
                        discount = discount,
                        dlrmCode = dlrmCode,
                        invQnty = invQnty,
                        lineId = lineId,
                        lodmCode = lodmCode,
                        orddExcs = orddExc,
                        orddOamt = orddOamt,
                        invmAmt = invmAmt,
                        orddOvat = orddOvat,
                        orddQnty = orddQty,
                        orddUprc = orddUprc,
                        ordmDate = ordmDate,
                        ordmDrdt = ordmDrdt,
                        ordmOrnm = ordmOrnm,
                        returnQnty = returnQnty,
                        shipingAdd = shipingAdd,
                        siteCode = siteCode,
                        siteId = siteId,
                        slgpId = slgpId,
                        tripId = tripId,
                        factor = factor
                    )
                }?.map {
                    // The original lines of each load code are attached unchanged, so the request
                    // carries both the merged totals and the per-line detail.
                    val lods = items?.filter { it1 ->
                        it1.lodmCode==it.lodmCode
                    }
                    it.copy(lineData = lods ?:ArrayList())
                }
            Log.e("finalList", "init: ${finalList?.toJson()}", )


            // Requires master data for this trip code, because the !! throws a
            // NullPointerException when the lookup returns null.
            tripWiseVanLoadMasterData!!.let {
                // The merged list goes out as a JSON string. On success the message is shown and
                // the screen closes. On error only the message is shown and the user stays here.
                dmsVM.acceptLoadRequest(requireContext(),
                    it.dmId,it.dmCode,it.acmpCode,it.whCode,it.vehicleId,it.vhclCode,it.vhclName,it.tripId,it.tripNo,finalList?.toJson().toString(),
                    onSuccess = {
                        toast(it)
                        findNavController().popBackStack()
                    },
                    onFailed = {
                        toast(it)
                    })

            }
        }

    }

    private fun loadProducts() {
        // When offline the method returns before clearing or filling products, so the list and
        // totals keep whatever they showed before.
        if (!Utils.isConnectedToInternet(requireContext())) {
            Utils.showToast(requireContext(), "Please connect to internet first")
            return
        }
        products.clear()
        // toCollection appends to the cleared list. A null result leaves it empty, and all totals
        // then stay at zero.
        dmsVM.getTripWiseVanLoadProducts(tripCode)?.toCollection(products)
        Log.e("products", "main: " + products.toJson())


        products.forEach {
            // The invoice quantity starts equal to the ordered quantity before the adapter
            // receives the items.
            it.invQnty=it.orddQnty
        }
        loadProductsAdapter.items = products


        var cases = 0
        var loose = 0
        var totalAmnt = 0.0

        products.forEach {
            // Worked example: orddQnty 4 at unit price 12.5 adds 50.0 to the total.
            totalAmnt += (it.orddQnty * it.orddUprc)
        }

        products.forEach {
            // Integer division per line: orddQnty 27 with factor 12 gives 2 cases and 3 loose. A
            // factor of 0 throws an ArithmeticException here.
            cases += (it.orddQnty / it.factor)
        }

        products.forEach {
            loose += (it.orddQnty % it.factor)
        }


        binding.tvTotalAmount.text =
            getString(R.string.total_amnt, Utils.getPriceFormat(totalAmnt))
        // Cases and loose are summed per line, so loose pieces from different lines are never
        // regrouped into cases.
        binding.tvTotalQty.text =
            binding.root.context.getString(R.string.total_qty_text, cases, loose)


    }

    /**
     * Merges lines by product code, keeping first-seen order because mutableMapOf keeps insertion
     * order. The first line of each code is changed in place, so the products list and the
     * adapter's items see the summed values too. Worked example: two code-A lines with orddQnty 2
     * and 3 leave the first line at 5.
     */
    private fun productsWithSumQuantity(): List<OrderIdLists> {
        val result = mutableMapOf<String, OrderIdLists>()

        products.forEach {
            if (result.contains(it.amimCode)) {
                result[it.amimCode]?.let { item ->
                    item.delvQnty += it.delvQnty
                    item.invQnty += it.invQnty
                    item.orddQnty += it.orddQnty
                    item.orddOamt += it.orddOamt
                }

            } else {
                result[it.amimCode] = it
            }
        }
        return result.values.toList()
    }

    /**
     * Either button stores the chosen printer version under "printer_version" in SpManager before
     * opening the printer connection screen.
     */
    private fun connectPrinterMenu() {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(getString(R.string.please_select_print_option))

        val alert = alertDialog.create()
        alert.setCancelable(true)
        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.v1_small)) { dialog, which ->
            SpManager.saveSPString("printer_version", "v1")
            startActivity(Intent(requireContext(), RongtaPrinterConnectActivity::class.java))

        }

        alert.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.v2_big)) { dialog, which ->
            SpManager.saveSPString("printer_version", "v2")
            startActivity(Intent(requireContext(), RongtaPrinterConnectActivity::class.java))

        }
        alert.show()

    }


    /**
     * Wraps the bound binder as a GpService and builds a PrinterManager from it. Both references
     * are dropped on disconnect, so any printing must check for null.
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



    /**
     * Serializes with a plain Gson, not the context (which would call this serializer again), and
     * then edits the resulting JSON object.
     */
    class LoadRequestResponseItemSerializer : JsonSerializer<OrderIdLists> {
        override fun serialize(
            src: OrderIdLists?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonObject? {
            val json = src?.let { Gson().toJsonTree(it, OrderIdLists::class.java).asJsonObject }

            // Empty line data is left out of the output
            val lineData = src?.lineData
            // Removal happens only for a non-null, empty list. A null lineData is left to whatever
            // the delegated serialization produced.
            if (lineData != null && lineData.isEmpty() && json != null) {
                json.remove("lineData")
            }

            return json
        }
    }

}
