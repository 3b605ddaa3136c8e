/*
 * Shows a site's products from the shared TripVM in a list and lets the user attach invoice-based
 * GRV values to one of them. Tapping a product opens a dialog whose spinner lists invoices. Each
 * invoice selection writes that invoice's price and quantity into the product, marks it selected
 * and republishes a copied list through productListLD. The LiveData observer then resubmits the
 * list to the adapter. onCreateView must run init before populateUi, because the adapter is built
 * with tripVM and the title reads siteName; a search view in the app bar forwards query text to
 * filterItems.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.SalesOrder
import com.norlavex.spro.common.utility.PrinterText
import com.norlavex.spro.databinding.DmAddGrvFragmentBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.GrvProductsAdapter
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM
import com.velsator.core.promoRecal.model.Product

class DmAddGrvFragment : Fragment() {


    private var listAdapter: GrvProductsAdapter? = null
    /**
     * Scoped to the activity, so the product list LiveData is shared with any other fragment of
     * the same activity.
     */
    private lateinit var tripVM: TripVM
    private lateinit var binding: DmAddGrvFragmentBinding
    /**
     * These site and trip fields keep their defaults unless init finds fragment arguments.
     */
    private var siteId: Int = 0
    private var siteCode: String = "0"
    private var tripNo: String = ""
    private var siteName: String = ""
    var onlineSalesOrderTemp = SalesOrder()
    private var invoiceList: List<DmSiteWiseOrderDetailList>? = null
    var printerText = PrinterText()
    private var partyType: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DmAddGrvFragmentBinding.inflate(layoutInflater, container, false)
        // tripVM is lateinit, so calling populateUi before init would throw when the adapter is
        // created.
        init()

        populateUi()
        // The observer is tied to viewLifecycleOwner, so list updates stop when this fragment's
        // view is destroyed.
        subscribeUi()
        return binding.root

    }


    private fun populateUi() {
        binding.tvOutletName.text = siteName
        val layoutManager = LinearLayoutManager(context)
        binding.listview.layoutManager = layoutManager
        listAdapter = GrvProductsAdapter(tripVM)
        binding.listview.adapter = listAdapter
        // listAdapter was assigned two lines above, so it is non-null here.
        listAdapter!!.onItemClick = {
            showSelectionDialog(it)
        }

    }

    /**
     * Fills the dialog with the tapped product's code, name and factor, and wires the invoice
     * spinner to that same product. The product's GRV values are written by the spinner listener
     * for a user's pick and by the confirm button for the invoice shown.
     */
    private fun showSelectionDialog(it: Product) {
        //fake list

        val response = listOf(
            ProductR("Laptop", 1200.00, "INV123", 6),
            ProductR("Smartphone", 800.00, "INV124", 5),
            ProductR("Headphones", 150.00, "INV125", 4)
        )

        // Create a dialog using MaterialAlertDialogBuilder
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_damage_item_selection, null)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .create()

        val spinnerInvoices = view.findViewById<Spinner>(R.id.spinner_invoice)
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        val itemCode = view.findViewById<TextView>(R.id.txtItemCode)
        val itemName = view.findViewById<TextView>(R.id.txtItemName)
        val itemFactor = view.findViewById<TextView>(R.id.txtItemFactor)
        val edtItemUnitPrice = view.findViewById<TextView>(R.id.edtItemUnitPrice)

        itemCode.text = it.skuCode
        itemName.text = it.name
        itemFactor.text = it.itemFactor.toString()



        // Confirm writes the invoice shown in the spinner, the preset last one included, into the
        // product; later picks are written by setupSpinner's listener.
        btnConfirm.setOnClickListener { _ ->
            setValuesInItem(response[spinnerInvoices.selectedItemPosition], it)
            dialog.dismiss()
        }

        // Set up the Spinner within the dialog
        setupSpinner(response, spinnerInvoices, edtItemUnitPrice,it)
        //set back ground to transparent
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * invoiceIds is built from response in the same order, so a spinner position indexes straight
     * back into response. For example, position 1 maps to the second ProductR.
     */
    private fun setupSpinner(
        response: List<ProductR>,
        spinnerInvoices: Spinner,
        itemPriceTextView: TextView?, it: Product
    ) {
        val invoiceIds = response.map { it.invoiceId }
        val spinnerAdapter = ArrayAdapter(
            spinnerInvoices.context,
            android.R.layout.simple_spinner_item,
            invoiceIds)

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerInvoices.adapter = spinnerAdapter
        //select the last item
        spinnerInvoices.setSelection(invoiceIds.size - 1)
        itemPriceTextView?.text = response.last().price.toString()

        spinnerInvoices.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            private var ignoreInitial = true

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The first callback comes from the preset selection, not from the user.
                if (ignoreInitial && position == invoiceIds.size - 1) {
                    ignoreInitial = false
                    return
                }
                ignoreInitial = false
                // Inside this listener, it refers to the Product parameter, not a lambda argument,
                // so each pick overwrites the same product's GRV values.
                val selectedInvoice = response[position]
                itemPriceTextView?.text = "${selectedInvoice.price}"

                setValuesInItem(selectedInvoice,it)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Handle case when nothing is selected, if needed
            }
        }
    }

    /**
     * To save the values in the item like [Product.grvPrice] and [Product.grvQuantity]
     *
     * @param selectedInvoice: Product to be used for value get from [ProductR]
     * @param item: Product to be used for value set to [Product]
     */
    fun setValuesInItem(selectedInvoice: ProductR, item: Product){
        item.grvPrice = selectedInvoice.price
        item.grvQuantity = selectedInvoice.quantity
        item.isSelected = true
        //update list
        val list = tripVM.productListLD.value
        list?.let {
            // Products are matched by id rather than by reference. If no entry matches, the item
            // is still mutated but no new list is published.
            val index = list.indexOfFirst { it.id == item.id }
            if (index != -1) {
                // A new ArrayList is posted so LiveData emits a distinct list instance. This
                // triggers the subscribeUi observer to resubmit the items.
                val tempList = ArrayList(list)
                tempList[index] = item
                // Uses setValue, so this must run on the main thread, as it does from the spinner
                // callback.
                tripVM.productListLD.value = tempList
                listAdapter?.notifyItemChanged(index)
            }
        }
    }

    private fun init() {
        activity?.title = "Add Grv"
        setHasOptionsMenu(true)
        // Must use requireActivity(), which gives this fragment the same TripVM instance as its
        // host activity.
        tripVM = ViewModelProvider(requireActivity()).get(TripVM::class.java)
        arguments?.let {
            siteId = it.getInt(SITE_ID)
            siteCode = it.getString(SITE_CODE) ?: "0"
            tripNo = it.getString(TRIP_NO) ?: ""
            // This key is a string literal; it is not one of the companion constants.
            siteName = it.getString("siteName") ?: ""

        }

    }


    data class ProductResponse(
        val products: List<ProductR>
    )

    /**
     * One invoice option for a product. invoiceId is the spinner label, price is shown and copied
     * to grvPrice, and quantity is copied to grvQuantity.
     */
    data class ProductR(
        val productName: String,
        val price: Double,
        val invoiceId: String,
        val quantity: Int
    )


    /**
     * Inflates the options menu and adds a [SearchView] to the app bar
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        /**
         * Clearing first removes items added by the activity or earlier fragments, so only the
         * search item is shown.
         */
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val menuItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        /**
         * With COLLAPSE_ACTION_VIEW the search field stays an icon until tapped, and it collapses
         * back on close.
         */
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        menuItem.actionView = searchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke is passed on, including an empty string when the query is
                // cleared.
                filterItems(newText)
                return false
            }
        })
    }

    private fun subscribeUi() {

        tripVM.productListLD.observe(viewLifecycleOwner) { items ->
            listAdapter?.submitItems(items)
        }
    }

    /**
         * Called when the search text changes; no filtering is applied yet.
         *
         * @param searchItem the item to search for
         */
        fun filterItems(searchItem: String) {
            if (searchItem.isNotEmpty()) {
            } else {
            }
        }
    companion object {
        /**
         * Argument keys read by init.
         */
        const val SITE_ID = "siteId"

        const val SITE_CODE = "siteCode"

        const val TRIP_NO = "tripNo"


        const val PARTY_TYPE = "partyType"
    }
}
