/*
 * Shows the products a damage (GRV) order can pick from. onCreate may decode an outlet from the
 * "nav_arg" argument, and onViewCreated then prepares the activity-scoped view models for it. init
 * wires up the list, the category spinner, the search box and the add button. The category's items
 * stay in items, while a search swaps the adapter's contents for products fetched from the server
 * for the selected outlet. The activity title always shows how many rows the adapter holds, and
 * the add button moves on only when grvOrdersLD has entries.
 */
package com.norlavex.spro.grvModuleUAE.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentGrvMainBinding
import com.norlavex.spro.grvModule.model.GrvOrderProduct
import com.norlavex.spro.grvModuleUAE.adapter.DamageItemAdapter
import com.norlavex.spro.grvModuleUAE.model.MarketOutOfProduct
import com.norlavex.spro.grvModuleUAE.viewModel.GrvOrderUaeViewModel
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.wada811.viewbindingktx.viewBinding
import kotlin.text.Charsets
import java.util.Base64
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DamageProductsUaeFragment : Fragment(R.layout.fragment_grv_main) {
    /**
     * Bound to the fragment_grv_main view, so it is only usable between view creation and view
     * destruction.
     */
    private val binding by viewBinding(FragmentGrvMainBinding::bind)
    /**
     * Filled by the categoryString observer; index 0 is used as the default selection.
     */
    private var categories: List<String> = mutableListOf()
    private var listAdapter: DamageItemAdapter? = null
    /**
     * Full list for the selected category, kept apart from the adapter so that clearing a search
     * can restore it after server results replaced it.
     */
    private var items: List<GrvOrderProduct>? = null
    private var outlet = Outlet()
    /**
     * Scoped to the activity, so this instance and orderViewModel are shared with other fragments
     * of the same activity, including the damageSelectedFramgment destination.
     */
    private val viewModel by viewModels<GrvOrderUaeViewModel>(ownerProducer = { requireActivity() })
    /**
     * Set in onCreate only when nav_arg carried an outlet; onViewCreated reads it, relying on
     * onCreate having already run.
     */
    private var fromNewOrderModule = false
    private val orderViewModel by viewModels<OrderUaeViewModel>(ownerProducer = { requireActivity() })
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (fromNewOrderModule) {
            context?.let {
                // Both view models and selectedOutlet are set up only on this path; otherwise
                // selectedOutlet is whatever the shared orderViewModel already holds, and
                // fetchMarketOutProduct needs it non-null.
                viewModel.init(it)
                orderViewModel.init(it)
                orderViewModel.setSelectedOutlet(outlet)
            }
            viewModel.isFromNewOrderModule = fromNewOrderModule
        }
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // nav_arg holds URL-safe Base64 of UTF-8 JSON; a missing value or "no_data" leaves outlet
        // at its default and the flag false.
        arguments?.run {
            val navArg = getString("nav_arg")
            navArg?.let { str ->
                if(str!="no_data"){
                    val bytes = Base64.getUrlDecoder().decode(str)
                    val newString = String(bytes, Charsets.UTF_8)
                    val cOutlet = Gson().fromJson(newString, com.velsator.core.model.Outlet::class.java)
                    fromNewOrderModule = true

                    // Only id, code, name and coordinates are carried from the core Outlet into
                    // this module's Outlet.
                    this@DamageProductsUaeFragment.outlet = Outlet(
                        id = cOutlet.outletId,
                        code = cOutlet.outletCode,
                        name = cOutlet.outletName,
                        lat = cOutlet.geoLat,
                        lon = cOutlet.geoLon
                    )
                }

            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the server search if the box still has text, so returning from another screen
        // shows searched results again.
        val searchItem = binding.search.text.toString()
        if (searchItem.isNotEmpty()) fetchMarketOutProduct(searchItem)
    }

    private fun init() {
        if (activity != null) requireActivity().title = "GRV Products"
        items = mutableListOf()
        orderViewModel.state = 7
        binding.spnCategory.root.hint = "Category"
        val layoutManager = LinearLayoutManager(context)
        layoutManager.stackFromEnd = false
        binding.listview.layoutManager = layoutManager
        listAdapter = DamageItemAdapter(context, viewModel)
        binding.listview.adapter = listAdapter
        // Whenever grvOrdersLD changes, the adapter is refilled from items (the category list),
        // not from the LiveData's value, unless a search is shown, which is only redrawn.
        viewModel.grvOrdersLD.observe(viewLifecycleOwner) {
            if (binding.search.text.toString().isEmpty()) listAdapter?.setItems(items)
            else listAdapter?.notifyDataSetChanged()
        }
        binding.btnAdd.setOnClickListener {
            // A null value counts as empty, so the toast is shown instead of navigating.
            if (viewModel.grvOrdersLD.value?.isNotEmpty() == true) {
                viewModel.updateOrders()
                Navigation.findNavController(binding.root)
                    .navigate(R.id.damageSelectedFramgment)
            } else Utils.showToast(context, "You did not pick any item")

        }
        observeData()

        // onClear restores the category list and onSearch queries the server; the trailing
        // text-change lambda restores the category list only when the text becomes empty, so other
        // typing does not filter locally.
        binding.search.setupSearchWithClearButtonAndAction(
            onClear = {
                listAdapter!!.setItems(items)
                if (activity != null && items != null) requireActivity().title =
                    "Damage Products (" + items!!.size + ")"
            },
            onSearch = {
                fetchMarketOutProduct(it)
            }
        ) {
            if (it.isEmpty()) {
                listAdapter!!.setItems(items)
                if (activity != null && items != null) requireActivity().title =
                    "Damage Products (" + items!!.size + ")"
            }
        }
    }

    private fun observeData() {
        viewModel.categoryString.observe(viewLifecycleOwner) {
            categories = it
            prepareCategorySpinner()
        }

    }


    /**
     * Acts only when items is non-empty. Queries longer than 3 characters go to the server;
     * shorter ones match name case-insensitively or SKU case-sensitively. For example, "cola" (4
     * chars) fetches, while "col" filters locally.
     */
    fun filterItems(searchItem: String) {
        if (items != null && (items?.size)!! > 0) {
            val newItems: MutableList<GrvOrderProduct> = ArrayList()
            if (searchItem.length > 3) {
                fetchMarketOutProduct(searchItem)
            } else {
                for (item in items!!) {
                    if (item.product.name.lowercase(Locale.getDefault())
                            .contains(searchItem.lowercase(Locale.getDefault())) ||
                        item.product.skuCode.contains(searchItem)) newItems.add(item)
                }
                listAdapter!!.setItems(newItems)
                if (activity != null) requireActivity().title = "Damage Products (" + newItems.size + ")"
            }
        }
        // Runs whatever the state of items, so an empty query always resets the adapter to the
        // category list.
        if (searchItem.isEmpty()) {
            listAdapter!!.setItems(items)
            if (activity != null) requireActivity().title = "Damage Products (" + items?.size + ")"
        }
    }

    private fun fetchMarketOutProduct(searchItem: String) {
        // Checked before the progress dialog is shown, so an offline attempt never leaves a dialog
        // open.
        if (!User.getInstance().isConnectedToInternet) {
            Utils.showToast(requireContext(), "Please connect to internet first")
            return
        }
        // Hidden again in both onResponse and onFailure.
        DialogManager.showProgressDialog(requireContext())
        val mApiService: ApiInterface = ApiInterface.create()
        // Arguments are positional and must follow the order declared in
        // ApiInterface.fetchMarketOutProductLists.
        val call = mApiService.fetchMarketOutProductLists(User.getInstance().countryId, searchItem,
            orderViewModel.selectedOutlet!!.id,
            User.getInstance().slgpSelectedOnRoute, User.getInstance().dealerId,
            User.getInstance().empId, User.getInstance().countryId)
        call.enqueue(object : Callback<MarketOutOfProduct> {
            // Each returned product is copied field by field into a fresh Product inside a new
            // GrvOrderProduct; the wrapper's other fields keep their defaults.
            override fun onResponse(call: Call<MarketOutOfProduct>, response: Response<MarketOutOfProduct>) {
                DialogManager.hideProgressDialog()
                val products: MutableList<GrvOrderProduct> = ArrayList()

                val mr = response.body() ?: run {
                    Utils.showToast(context, "Could not load products")
                    return
                }
                mr.productList.forEach {
                    val productD = GrvOrderProduct()
                    val product = Product()
                    product.apply {
                        id = it.id
                        skuCode = it.skuCode
                        imgLarge = it.imgLarge
                        imgShort = it.imgShort
                        category = it.category
                        name = it.name
                        price = it.price
                        grvPrice = it.grvPrice
                        itemPriceListId = it.itemPriceListId
                        grvItemPriceListId = it.grvItemPriceListId

                        retailUnit = it.retailUnit
                        dealerUnit = it.dealerUnit
                        itemFactor = it.itemFactor
                        vatPercent = it.vatPercent
                        gstPercent = it.gstPercent
                        stockQty = it.stockQty
                        totalAmount = it.totalAmount
                    }
                    productD.product = product
                    products.add(productD)
                }
                // Server results replace only the adapter contents, not items, so clearing the
                // search brings back the category list.
                listAdapter!!.setItems(products)
                if (activity != null) requireActivity().title =
                    "Damage Products (" + products.size + ")"
            }

            // A failure is only logged; the adapter keeps whatever list it showed before.
            override fun onFailure(call: Call<MarketOutOfProduct>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed : " + t.message)
            }
        })
    }


    /**
     * With no categories, the spinner and the list are left untouched.
     */
    private fun prepareCategorySpinner() {
        if(categories.isNotEmpty()) {
            val categoryAdapter = ArrayAdapter(
                requireContext(),
                R.layout.row_spinner,
                categories
            )
            binding.spnCategory.autoComTv.setAdapter(categoryAdapter)
            // Picking a category replaces items as well as the adapter contents, so a later search
            // clear restores this category.
            binding.spnCategory.autoComTv.setOnItemClickListener { _, _, position, _ ->
                items = viewModel.fetchItems(categories[position])
                items?.let {
                    if (activity != null) {
                        requireActivity().title =
                            "Damage Products (" + items!!.size + ")"
                    }
                    listAdapter!!.setItems(it)
                }

            }

            // Passing false shows the first category without filtering the dropdown; setText does
            // not fire the item-click listener, so the items are loaded directly below.
            binding.spnCategory.autoComTv.setText(
                categories[0],
                false
            )
            items = viewModel.fetchItems(categories[0])
            items?.let {
                if (activity != null) {
                    requireActivity().title =
                        "Damage Products (" + it.size + ")"
                }
                listAdapter!!.setItems(it)

            }
        }

    }
}
