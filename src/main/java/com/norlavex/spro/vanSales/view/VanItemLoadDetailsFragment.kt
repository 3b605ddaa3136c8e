/*
 * Shows the items of one van load request in a searchable list. On view creation it takes the
 * activity-scoped VanSalesVM, attaches the adapter to the RecyclerView and then requests the items
 * with the user's country, the view model's trip number and the requestId argument. A successful
 * response fills both the adapter and the cached items list. The toolbar search then re-filters
 * that cached list on every keystroke, so searching works only after the response has arrived.
 */
package com.norlavex.spro.vanSales.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentDmItemStockDetailsBinding
import com.norlavex.spro.deliveryModuleUAE.model.DmTripItemStockDetailsResponse
import com.norlavex.spro.vanSales.adapter.DmTripItemLoadAdapter
import com.norlavex.spro.vanSales.viewmodel.VanSalesVM
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VanItemLoadDetailsFragment : Fragment(), DmTripItemLoadAdapter.OnItemClickListener {
    private lateinit var binding: FragmentDmItemStockDetailsBinding
    private lateinit var vanSalesVM: VanSalesVM

    /**
     * Null when the fragment has no arguments bundle, and 0 when the bundle lacks the key; either
     * value is passed to the request unchanged.
     */
    private val requestId: Int? by lazy {
        arguments?.getInt("requestId", 0)
    }

    private val adapter: DmTripItemLoadAdapter by lazy {
        DmTripItemLoadAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDmItemStockDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Must run before getData, because the request reads tripNo from this shared view model.
        vanSalesVM = ViewModelProvider(requireActivity())
            .get(VanSalesVM::class.java)

        prepareRv()
        getData()
    }

    private fun prepareRv() {
        activity?.setTitle("Load Request Item Details")
        binding.rvStock.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStock.adapter = adapter
    }

    /**
     * Nothing is fetched while offline, so the list stays empty and no progress dialog appears;
     * otherwise the dialog stays up until one of the callbacks hides it.
     */
    private fun getData() {

        if (!Utils.isConnectedToInternet(context)) return
        val user = User.getInstance()
        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .vanTripItemLoadDetails(user.countryId, vanSalesVM.tripNo, requestId)
            .enqueue(object : Callback<DmTripItemStockDetailsResponse> {
                override fun onResponse(
                    call: Call<DmTripItemStockDetailsResponse>,
                    response: Response<DmTripItemStockDetailsResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    Log.e("DATA", "onResponse: ${Gson().toJson(response.body())}")
                    // A non-2xx status or an empty body leaves both the adapter and items
                    // untouched.
                    if (response.isSuccessful && response.body() != null) {
                        adapter.setItems(response.body()!!)
                        // Keeps the unfiltered response so that filterItems can always filter from
                        // the full list, not from the previous result.
                        items = response.body()!!
                    }
                }

                override fun onFailure(
                    call: Call<DmTripItemStockDetailsResponse>,
                    t: Throwable
                ) {
                    // On failure only the dialog is hidden, and whatever the list showed before
                    // stays in place.
                    Utils.log("ERR ${t.message}")
                    DialogManager.hideProgressDialog()
                }

            })

    }

    override fun onClick(v: View?, position: Int) {

    }

    /**
     * Stays empty until the first successful response, which leaves filterItems with nothing to
     * filter.
     */
    private var items: MutableList<DmTripItemStockDetailsResponse.DmTripItemStockDetailsResponseItem> =
        mutableListOf()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes the items contributed by the activity or other fragments, so only the search
        // action shows while this fragment is active.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        // With collapse-action-view the search field expands from the icon and collapses again
        // when closed.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = searchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filtering runs on every change rather than on submit; returning false leaves the
            // default SearchView handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)
                return false
            }
        })
    }

    /**
     * The name is compared in lower case, but the item code is matched exactly as typed, so "abc"
     * finds a name "ABC Juice" but not a code "ABC1".
     */
    fun filterItems(searchItem: String) {
        if (items.size>0) {
            val filteredList = items.filter {
                it.aminSnme.lowercase(Locale.getDefault())
                    .contains(searchItem.lowercase(Locale.getDefault())) || it.itemCode.contains(
                    searchItem
                )
            }.toMutableList()

            adapter.setItems(filteredList)
        }
        // Clearing the query restores the full cached list in the adapter.
        if (searchItem.isEmpty()) {
            adapter.setItems(items)
        }
    }
}
