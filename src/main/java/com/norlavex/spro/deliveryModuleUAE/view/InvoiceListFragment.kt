/*
 * Lists the invoices of one site on a delivery trip, opens a tapped invoice's detail screen, and
 * prints all of them together as one combined sales order. onCreateView inflates the binding and
 * calls init, which reads the arguments, asks the activity-scoped TripVM to fetch the list, wires
 * the adapter and observes invoiceLD. The observer fills invoiceList, which both the click handler
 * and printAll read. PrinterServiceConnection sets and clears the companion-held GpService and
 * PrinterManager, which every instance shares; printAll passes that service to the printer text
 * builder, and connectState queries it.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.aidl.GpService
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.OrganizationUnit
import com.norlavex.spro.businessObject.SKU
import com.norlavex.spro.businessObject.SalesOrder
import com.norlavex.spro.businessObject.SalesOrderLine
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.businessObject.SubDepot
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.PrinterManager
import com.norlavex.spro.common.utility.PrinterText
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentInvoiceListDeliveryBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.InvoiceListAdapter
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.toastyError
import com.velsator.rongta.RongtaPrinterConnectActivity
import org.json.JSONException
import timber.log.Timber

class InvoiceListFragment : Fragment() {

    companion object {
        const val SITE_ID = "siteId"
        const val SITE_CODE = "siteCode"
        const val PARTY_TYPE = "partyType"
        const val TRIP_NO = "tripNo"
        const val SITE_NAME = "siteName"
        /**
         * Companion fields are shared by every instance of the fragment and are written only by
         * PrinterServiceConnection.
         */
        private var printerManager: PrinterManager? = null
        private var mGpService: GpService? = null
    }

    private lateinit var binding: FragmentInvoiceListDeliveryBinding
    private lateinit var tripVM: TripVM

    /**
     * Only the invoiceLD observer assigns this, so it must not be read before the first emission;
     * otherwise UninitializedPropertyAccessException is thrown.
     */
    private lateinit var invoiceList: List<DmSiteWiseOrderDetailList>
    private var siteId: Int = 0
    private var siteCode = "0"
    private var tripNo = ""
    private var siteName = ""
    private var partyType = 0
    /**
     * Reused across prints; printAll clears its line list first so lines from an earlier print do
     * not pile up.
     */
    var onlineSalesOrderTemp = com.norlavex.spro.businessObject.SalesOrder()
    var printerText = PrinterText()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceListDeliveryBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }

    private fun init() {
        activity?.title = "Invoice List"
        setHasOptionsMenu(true)

        // Scoped to the activity, so selectedInvoice and selectedSite written here are what the
        // next fragment in the same activity reads.
        tripVM = ViewModelProvider(requireActivity()).get(TripVM::class.java)

        arguments?.let {
            // The fetch runs only when both site id and trip number are present; a missing code or
            // name then falls back to "0" or an empty string.
            if (it.containsKey(SITE_ID) && it.containsKey(TRIP_NO)) {
                siteId = arguments?.getInt(SITE_ID) ?: 0
                siteCode = arguments?.getString(SITE_CODE) ?: "0"
                tripNo = arguments?.getString(TRIP_NO) ?: ""
                siteName = arguments?.getString(SITE_NAME) ?: ""
                context?.let { it1 -> tripVM.fetchInvoiceList(it1, siteId, tripNo) }
            }

            // Copying partyType into the shared selectedSite lets later screens read it without
            // this bundle.
            if (it.containsKey(PARTY_TYPE)) {
                partyType = arguments?.getInt(PARTY_TYPE) ?: 0
                tripVM.selectedSite.partyType = partyType
            }
        }

        val adapter = InvoiceListAdapter(object : InvoiceListAdapter.OnItemClickListener {
            override fun onClick(view: View?, position: Int, longClick: Boolean) {
                // The selection is written into tripVM on both short and long clicks, but only a
                // short click navigates.
                if (invoiceList.isNotEmpty()) {
                    tripVM.selectedInvoice = invoiceList[position]
                    tripVM.selectedInvoice.tripCode = tripNo
                    tripVM.selectedInvoice.siteId = siteId
                    tripVM.selectedInvoice.collectionStatus = invoiceList[position].collectionStatus

                    Log.e("collectionStatus","init: "+invoiceList[position].collectionStatus)
                    Timber.e("selection: "+Gson().toJson(invoiceList[position]))


                    Timber.e("InvoiceListFragment: siteId: $siteId")

                    if (!longClick) {

                        // Without a PARTY_TYPE argument, the value comes from the shared
                        // selectedSite, which another screen may have set.
                        if (arguments?.containsKey(PARTY_TYPE) == false) {
                            partyType = tripVM.selectedSite.partyType
                        }

                        Navigation.findNavController(binding.root).navigate(R.id.navToInvoice,
                            bundleOf("collStat" to invoiceList[position].collectionStatus,
                                SITE_ID to siteId,
                                SITE_CODE to siteCode,
                                PARTY_TYPE to partyType))

                    }
                }
            }
        })

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // Tied to the view lifecycle, so updates stop when the view is destroyed; each emission
        // replaces the list and recomputes the total.
        tripVM.invoiceLD.observe(viewLifecycleOwner) {
            it?.let {
                invoiceList = it
                adapter.setItems(it)
                binding.tvTotalAmount.text =
                    "Total Amount: " + com.norlavex.spro.common.utility.Utils.getPriceFormat(
                        adapter.getTotalAmount()
                    )
                // The basket number comes from the first invoice only; an empty list leaves the
                // label's earlier visibility unchanged.
                if(invoiceList.isNotEmpty()){
                    if(invoiceList[0].basketNo.isNotEmpty()){
                        binding.tvBasketNo.text = "Basket No:" + invoiceList[0].basketNo
                        binding.tvBasketNo.visibility= View.VISIBLE
                    }else{
                        binding.tvBasketNo.visibility= View.GONE
                    }
                }
            }
        }


        binding.holderPrint.setOnClickListener{
            printAll()
        }
    }

    /**
     * Builds one SalesOrder from all invoices of the site. Header data comes from the first
     * invoice, orderId joins every order id with commas, and each order item becomes one
     * SalesOrderLine. The order is passed with mGpService to invoicePrintAllInvoices, and the
     * returned text is shown in a toast.
     */
    private fun printAll() {

        if(!::invoiceList.isInitialized || invoiceList.isEmpty()){
            toastyError("No data to print")
            return
        }

        onlineSalesOrderTemp.salesOrderLineList.clear()

       try{

           // Organization header fields are left blank apart from the fixed id.
           var organizationUnit =  OrganizationUnit()
           organizationUnit.id = 123
           organizationUnit.name = ""
           organizationUnit.invoiceTitle = ""
           organizationUnit.address = ""
           organizationUnit.vatNumber = ""
           organizationUnit.exciseNumber = ""
           organizationUnit.taxInvoiceNo = ""
           onlineSalesOrderTemp.organizationUnit = organizationUnit

           onlineSalesOrderTemp.subDepot = SubDepot()
           // getSrInfo results that are null are skipped and duplicates removed; staff ids 5, 5
           // and 7 give "5,7".
           onlineSalesOrderTemp.srFullDetails  =
               invoiceList.mapNotNull {  tripVM.getSrInfo(it.staffId)?.staffId}.distinct().joinToString(",")
           onlineSalesOrderTemp.siteId = invoiceList[0].siteId
           onlineSalesOrderTemp.siteName = invoiceList[0].siteName
           var site = Site()
           site.siteId = invoiceList[0].siteId
           site.siteName = invoiceList[0].siteName
           site.siteCode = invoiceList[0].siteCode
           site.address = ""
           site.mobile2 = ""
           site.ownerMobile = invoiceList[0].siteMobileNo
           site.vatTrnNumber = ""
           onlineSalesOrderTemp.site = site


           onlineSalesOrderTemp.orderId = invoiceList.joinToString(",") { it.orderId.toString() }
           onlineSalesOrderTemp.date = ""
           onlineSalesOrderTemp.deliveryDate = ""
           onlineSalesOrderTemp.vatNumber = ""

           // The grand total is the sum of totalOrderAmount over every line of every invoice. A
           // null orderLists throws NullPointerException, which the JSONException catch below does
           // not handle.
           var totalPayableAmount = 0.0

           for(list in invoiceList){
               for(list in list.orderLists!!)
                   totalPayableAmount += list.totalOrderAmount
           }

           Log.e("bluetoothPrintPreview","totalPayableAmount: "+totalPayableAmount)

           for (list in invoiceList){

               val orderItems = list.orderLists

               Timber.e("orderItems: "+Gson().toJson(orderItems))

               if (orderItems != null) {
                for(item in orderItems){
                    // The factor guard avoids division by zero; items with factor 0 keep their
                    // earlier ctn and pcs. Delivered invoices split deliveryQty and others split
                    // invoiceQty; quantity 27 with factor 12 gives 2 ctn and 3 pcs.
                    if(item.itemFactor>0){
                        if(isDelivered(list)){
                            val ctn: Int = item.deliveryQty / item.itemFactor
                            val pcs: Int = item.deliveryQty % item.itemFactor
                            item.ctn = ctn
                            item.pcs = pcs
                        }else {
                            val ctn: Int = item.invoiceQty  / item.itemFactor
                            val pcs: Int = item.invoiceQty  % item.itemFactor
                            item.ctn = ctn
                            item.pcs = pcs
                        }
                    }
                }
               }


               val orderLine = orderItems!!
               Timber.e("orderLine: size: ${orderLine.size}")

               // Set on every pass to the same grand total, so the final value does not depend on
               // loop order.
               onlineSalesOrderTemp.orderAmount = roundDecimals(totalPayableAmount)
               for (index in orderLine.indices) {
                   val sku = SKU()
                   sku.skuId = orderLine[index].itemId
                   sku.skuName = orderLine[index].itemName
                   sku.ctnSize = orderLine[index].itemFactor

                   // Gross is rate times the delivered or invoiced quantity. Example: rate 10 and
                   // quantity 3 give gross 30; with discount 2 and excise 50 percent, excise is
                   // 15; VAT at 5 percent is taken on 30 - 2 + 15 = 43, giving 2.15. The line's
                   // delivery amount is 30 - 2 = 28.
                   val grossPrice = if(isDelivered(list))  (roundDecimals(orderLine[index].itemRate * (orderLine[index].deliveryQty)))   else( roundDecimals(orderLine[index].itemRate * (orderLine[index].invoiceQty)))
                   val discountPrice = roundDecimals(orderLine[index].discount)
                   Timber.e("discountPrice: $discountPrice")
                   val exciseOrGstPrice = roundDecimals(0.01 * orderLine[index].excsPercent * (grossPrice))
                Timber.e("CHECK8899: vatPercent: ${orderLine[index].vatPercent}")
                Timber.e("CHECK8899: grossPrice: $grossPrice")
                Timber.e("CHECK8899: discountPrice: $discountPrice")
                Timber.e("CHECK8899: exciseOrGstPrice: $exciseOrGstPrice")

                   val vatPrice = roundDecimals(0.01 * orderLine[index].vatPercent * (grossPrice - discountPrice + exciseOrGstPrice))
                    Timber.e("CHECK8899: vatPrice: $vatPrice")
                   sku.gst = roundDecimals(exciseOrGstPrice)
                   sku.vat = roundDecimals(vatPrice)
                   val plo = com.norlavex.spro.businessObject.SalesOrderLine()
                   plo.sku = sku
                   plo.rate = orderLine[index].itemRate
                   plo.orderQty = orderLine[index].orderQty

                   // The quantity follows the same delivered-or-invoiced choice as the gross
                   // price, so quantity and price stay consistent.
                   if(isDelivered(list))
                   plo.deliveryQty = (orderLine[index].deliveryQty)
                       else plo.deliveryQty  = (orderLine[index].invoiceQty)

                   plo.total_Item_Price = roundDecimals(grossPrice)
                   plo.totalDeliveryAmount = roundDecimals(grossPrice - discountPrice)

                   plo.defDeliveryDiscount = discountPrice
                   plo.promoRef = ""
                   plo.discountValueShow = orderLine[index].discountValueShow.toDouble()
                   onlineSalesOrderTemp.salesOrderLineList.add(plo)
               }

           }

           Toast.makeText(
               context,
               printerText.invoicePrintAllInvoices(onlineSalesOrderTemp,
                   mGpService,
                   "Preview Invoice"),
               Toast.LENGTH_SHORT
           ).show()

       }catch (e: JSONException){
           e.printStackTrace()
           Utils.showToast(requireContext(), e.localizedMessage)
           Log.e("RESPONSE_I23","error:catch: "+e.localizedMessage)
       }
    }

    /**
     * Type 1 counts as delivered when status is "D", and type 2 when status is "11"; any other
     * type or status gives false.
     */
    private fun isDelivered(item: DmSiteWiseOrderDetailList):Boolean{
        if(item.type ==Constants.ORDER_TYPE &&  item?.status.equals("D")){
            //DELIVERED
            return  true
        }
        else if(item.type ==Constants.GRV_TYPE &&  item?.status.equals("11")){
            //DELIVERED
            return  true
        }
        return  false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.printer_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Hides the GRV item each time the menu is prepared, leaving only the printer item visible.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItem = menu.findItem(R.id.grv_menu)
        menuItem?.let {
            it.isVisible = false
        }
    }

    /**
     * The printer item opens the printer connect activity. The GRV branch forwards the site's id,
     * name, code and party type. Unhandled items return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.printer_menu -> {
                val intent = Intent(context, RongtaPrinterConnectActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.grv_menu -> {
                val bundle = Bundle().apply {
                    putInt(SITE_ID, siteId)
                    putString(SITE_NAME, siteName)
                    putString(SITE_CODE, siteCode)
                    putInt(PARTY_TYPE, partyType)
                }
                binding.root.findNavController().navigate(R.id.nav_to_dm_add_grv, bundle)
                return true
            }
        }
        return false
    }

    /**
     * Converts the bound IBinder into a GpService through its AIDL stub and wraps it in a
     * PrinterManager. On disconnect it nulls both, so later callers see no service.
     */
    class PrinterServiceConnection : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            Log.i("ServiceConnection", "onServiceDisconnected() called")
            mGpService = null
            printerManager =null
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mGpService = GpService.Stub.asInterface(service)
             printerManager = mGpService?.let { PrinterManager(it) }

            Log.i("ServiceConnection", "onServiceConnected() called")
        }
    }

    /**
     * Returns a one-element array that is true only when getPrinterConnectStatus(0) returns 3. A
     * RemoteException leaves it false, and a null mGpService throws NullPointerException.
     */
    val connectState: BooleanArray
        get() {
            val result = booleanArrayOf(false)
            try {
                if (mGpService!!.getPrinterConnectStatus(0) == 3) {
                    result[0] = true
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            return result
        }

}
