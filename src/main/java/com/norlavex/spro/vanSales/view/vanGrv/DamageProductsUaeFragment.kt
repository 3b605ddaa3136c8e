/*
 * This screen lets a van-sales user pick damaged products for a return order. The product list
 * normally comes from the activity-scoped GrvOrderUaeViewModel for the category chosen in a
 * spinner. A typed search instead asks the server for matching products and marks any already in
 * grvOrdersLD as picked. Both paths fill the same DamageItemAdapter and write the item count into
 * the activity title. The Add button needs at least one selected order before it calls
 * updateOrders and navigates to the selected-items screen.
 */
package com.norlavex.spro.vanSales.view.vanGrv

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentGrvMainBinding
import com.norlavex.spro.grvModule.model.GrvOrderProduct
import com.norlavex.spro.grvModuleUAE.model.MarketOutOfProduct
import com.norlavex.spro.vanSales.adapter.DamageItemAdapter
import com.norlavex.spro.vanSales.viewmodel.GrvOrderUaeViewModel
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.wada811.viewbindingktx.viewBinding
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DamageProductsUaeFragment : Fragment(R.layout.fragment_grv_main) {
    private val binding: FragmentGrvMainBinding by viewBinding(FragmentGrvMainBinding::bind)
    private var viewModel: GrvOrderUaeViewModel? = null
    /**
     * Holds the list for the current category from fetchItems. Clearing the search restores the
     * adapter to this list, and server results never overwrite it.
     */
    private var items: List<GrvOrderProduct>? = null
    private var categories: MutableList<String> = mutableListOf()
    private var listAdapter: DamageItemAdapter? = null
    private var orderVanSalesViewModel: OrderVanSalesViewModel? = null


    /**
     * Captured once in init and passed to the adapter and layout manager, so it is null until
     * onViewCreated has run.
     */
    private var context: Context? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The spinner is rebuilt first, which resets the adapter to the first category. If the search
     * box still holds text, a fresh server search then replaces that list when its response
     * arrives.
     */
    override fun onResume() {
        super.onResume()
        prepareCategorySpinner()

        val searchText = binding.search.text.toString()
        if (searchText.isNotEmpty()) {
            fetchMarketOutProduct(searchText)
        }
    }

    private fun init() {
        context = getContext()
        binding.tvCount.gone()
        if ((activity != null)) {
            requireActivity().title="Damage Products"
        }
        // Both view models are scoped to the activity, so picked items survive navigation to and
        // from the selected-items screen.
        viewModel= ViewModelProvider((requireActivity())).get(GrvOrderUaeViewModel::class.java)
        this.orderVanSalesViewModel=ViewModelProvider(requireActivity()).get(OrderVanSalesViewModel::class.java)
        this.orderVanSalesViewModel!!.setState(7)

        items = ArrayList()
        binding.spnCategory.root.hint = "Category"

        binding.listview.layoutManager = LinearLayoutManager(context).apply {
            stackFromEnd = false
        }
        listAdapter = DamageItemAdapter(context, viewModel)
        binding.listview.adapter = listAdapter
        binding.btnAdd.setOnClickListener {
            // A null list and an empty list both count as nothing picked.
            if(viewModel!!.grvOrdersLD.value == null || viewModel!!.grvOrdersLD.value!!.isEmpty()) {
                Utils.showToast(context, "You did not pick any item")
                return@setOnClickListener
            }
            // The orders are updated before navigating, so the next screen reads the current
            // selection.
            viewModel!!.updateOrders()
            Navigation.findNavController(binding.root).navigate(R.id.damageSelectedFramgment)
        }
        prepareCategorySpinner()

        // Clearing the box and emptying the text both restore the category list and its count.
        // Only the search action goes to the server.
        binding.search.setupSearchWithClearButtonAndAction(
            onClear = {
                listAdapter!!.setItems(items)
                if(activity != null && items != null)
                    requireActivity().title="Damage Products ("+items!!.size.toString()+")"
            },
            onSearch = {
                fetchMarketOutProduct(it)
            },
            onTextChanged = {
                if (it.isEmpty()){
                    listAdapter!!.setItems(items)
                    if(activity != null && items != null)
                        requireActivity().title="Damage Products ("+items!!.size.toString()+")"
                }
            },
        )

    }

    /**
     * Filters the current category locally. The name match ignores case, so "cola" matches "Coca
     * Cola 250ml". The SKU match is case-sensitive. Any item that does not match, when the search
     * is longer than four characters, also starts a server search.
     */
    fun filterItems(searchItem: String) {
        if (items != null && items!!.isNotEmpty()) {
            val filteredList: MutableList<GrvOrderProduct> = ArrayList()
            for (item: GrvOrderProduct in items!!) {
                if (item.product.name.lowercase(Locale.getDefault())
                        .contains(searchItem.lowercase(Locale.getDefault())) ||
                    item.product.skuCode.contains(searchItem)
                ) {
                    filteredList.add(item)
                } else {
                    if (searchItem.length > 4)
                        fetchMarketOutProduct(searchItem)
                }
            }
            listAdapter!!.setItems(filteredList)
            if(activity != null)
                requireActivity().title="Damage Products ("+filteredList.size.toString()+")"
        }
        // An empty search restores the full category list and its count.
        if (searchItem.isEmpty()) {
            listAdapter!!.setItems(items)
            if(activity != null && items != null)
                requireActivity().title="Damage Products ("+items!!.size.toString()+")"
        }
    }

    private fun fetchMarketOutProduct(searchItem: String) {
        Log.d("VANSALES", "fetchMarketOutProduct: $searchItem")
        // When offline, the method returns before the progress dialog is shown, so there is
        // nothing to hide.
        if(!User.getInstance().isConnectedToInternet){
            Utils.showToast(
                requireContext(),
                "Please connect to internet first"
            )
            return
        }
        // Both the response and the failure callback hide this dialog.
        DialogManager.showProgressDialog(requireContext())
        val ai = ApiInterface.create()
        ai.fetchMarketOutProductLists(
            User.getInstance().countryId,
            searchItem,
            orderVanSalesViewModel!!.selectedOutlet.id,
            User.getInstance().slgpSelectedOnRoute,
            User.getInstance().dealerId,
            User.getInstance().empId,
            User.getInstance().countryId
        ).enqueue(object : Callback<MarketOutOfProduct> {
            override fun onResponse(call: Call<MarketOutOfProduct>, response: Response<MarketOutOfProduct>) {
                DialogManager.hideProgressDialog()
                // A null body shows an error toast and leaves the current list as it is.
                if (response.body() == null) {
                    toastyError("No items found!!")
                    return
                }
                val products: MutableList<GrvOrderProduct> = mutableListOf()
                response.body()!!.productList.let {
                    // The selection is read once per response. Any result whose product id is
                    // already in the order is shown as picked.
                    val selectedItems = viewModel!!.grvOrdersLD.value
                    loge(selectedItems.toJson(), "grvItems: selected")
                    // Destructuring is positional: each name takes the component at its place in
                    // the list element type, and each underscore skips one position. If the fields
                    // of that type are reordered, values shift into the wrong product fields with
                    // no error.
                    for ((productId, skuCode, imgLarge, imgShort, category, name, price, _, _,
                            grvPrice, itemPriceListId, grvItemPriceListId, retailUnit, _, dealerUnit,
                            itemFactor, vatPercent, _, gstPercent, _, stockQty, totalAmount) in it) {
                        val grvOrderProduct = GrvOrderProduct()
                        // Copy only the fields needed for a damage entry into a fresh product
                        val product = Product()
                        product.id = productId
                        product.skuCode = skuCode
                        product.imgLarge = imgLarge
                        product.imgShort = imgShort
                        product.category = category
                        product.name = name
                        product.price = price
                        product.grvPrice = grvPrice
                        product.itemPriceListId = itemPriceListId
                        product.grvItemPriceListId = grvItemPriceListId
                        product.retailUnit = retailUnit
                        product.dealerUnit = dealerUnit
                        product.itemFactor = itemFactor
                        product.vatPercent = vatPercent
                        product.gstPercent = gstPercent
                        product.stockQty = stockQty
                        product.totalAmount = totalAmount
                        grvOrderProduct.product = product
                        if (selectedItems?.any { selectedItem -> selectedItem.product.id == grvOrderProduct.product.id } == true)
                            grvOrderProduct.isPicked = true
                        products.add(grvOrderProduct)
                    }
                    // Only the adapter contents are replaced. The category list in items stays
                    // intact, so clearing the search brings it back.
                    listAdapter!!.setItems(products)
                    if(activity != null)
                        requireActivity().title="Damage Products ("+products.size.toString()+")"
                }
            }

            // A failure only hides the dialog and logs the message. The user sees no error, and
            // the list stays unchanged.
            override fun onFailure(call: Call<MarketOutOfProduct>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed : " + t.message)
            }
        })
    }

    /**
     * Reloads the categories from the view model and selects the first one. With no categories it
     * returns early, leaving both the adapter and items as they were.
     */
    fun prepareCategorySpinner() {
        categories = viewModel!!.categories
        if (categories.isEmpty()) return

        //Set category
        val categoryAdapter = ArrayAdapter(requireContext(), R.layout.row_spinner, categories)
        binding.spnCategory.autoComTv.setAdapter(categoryAdapter)
        binding.spnCategory.autoComTv.setOnItemClickListener { _, _, position, _ ->
            items = viewModel!!.fetchItems(categories[position])
            if (items != null) {
                if(activity != null)
                    requireActivity().title="Damage Products ("+items!!.size.toString()+")"

                listAdapter!!.setItems(items)
            }
        }
        // Passing false sets the text without running the dropdown filter, so the list of
        // categories is not narrowed to the first one.
        binding.spnCategory.autoComTv.setText(categories[0], false)
        //Set default items
        items = viewModel!!.fetchItems(categories[0])
        if (items != null) {
            if(activity != null)
                requireActivity().title="Damage Products ("+items!!.size.toString()+")"
            listAdapter!!.setItems(items)
        }
    }
}
