/*
 * Hosts the order screen's product tabs. It decodes an outlet passed as a URL-safe Base64 JSON
 * argument and pushes it into the activity-scoped OrderViewModel and the user settings. It then
 * builds a ViewPager2 whose tab set depends on whether focus items exist. One search box feeds
 * whichever tab is current, and each query is remembered per fragment class and replayed when the
 * page changes. A grid/list toggle keeps its choice under the "is_list" DataStore key, and the
 * binding must be inflated before init, listGrid and search touch it.
 */
package com.norlavex.spro.order.view.product

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.ActivityOrderFormMainBinding
import com.norlavex.spro.order.interfaces.FilterableFragment
import com.norlavex.spro.order.view.FocusProductsFragment
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.norlavex.spro.orderUAE.model.Outlet
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.OutletWithFullInfo
import com.velsator.core.utils.getString
import com.velsator.core.utils.gone
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.show
import com.velsator.core.utils.viewLifecycleScope
import com.velsator.core.utils.datastore.store
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch

@OptIn(ExperimentalEncodingApi::class)
class ProductsTabFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws an uninitialized-property exception.
     */
    lateinit var binding: ActivityOrderFormMainBinding
    /**
     * Obtained from the activity's ViewModelProvider, so this fragment shares one instance with
     * the activity and its other fragments.
     */
    lateinit var orderViewModel: OrderViewModel

    // Outlet passed as a URL-safe Base64 encoded JSON argument
    private val navData: NavData<OutletWithFullInfo> by lazy {
        // Decoded lazily on first access, which happens in init. The "no_data" marker, or any
        // failure in Base64 decoding or JSON parsing, yields null rather than an exception.
        val outlet = arguments?.getString("nav_arg")?.let { arg ->
            try {
                if (arg != "no_data") {
                    Gson().fromJson(Base64.UrlSafe.decode(arg).decodeToString(), OutletWithFullInfo::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        // Worked cases: no outlet gives NavData(false, null). An outlet whose isDataNull() is true
        // keeps its isFromAppModule flag but still gets a null obj.
        NavData(
            outlet != null && outlet.isFromAppModule,
            if (outlet == null || !outlet.isDataNull) outlet else null
        )
    }


    companion object{
        /**
         * Every construction overwrites this, so it always refers to the most recently constructed
         * instance.
         */
        lateinit var instance: ProductsTabFragment
    }

    init {
        instance = this
    }

    /**
     * Keyed by the fragment's class simple name, so two tabs backed by the same class would share
     * one stored query.
     */
    private val searchQueries = mutableMapOf<String, String>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The fragment's own layoutInflater is used and the container is ignored, so the view is
        // not attached here.
        binding = ActivityOrderFormMainBinding.inflate(layoutInflater)
        init()
        listGrid()
        search()



        return binding.root
    }

    private fun search() {
        // Only an executed search is forwarded to the current tab; text changes alone do nothing.
        binding.search.setupSearchWithClearButtonAndAction(
            onTextChanged = { searchText ->

            },
            onSearch = { searchText ->
                communicateSearchQueryToFragment(searchText)
            }
        )

    }

    private fun listGrid() {
        viewLifecycleScope.launch {
            val isListView = try {
                // A missing key defaults to list view, and a read error is logged and also treated
                // as list view.
                store.repo.readBoolean("is_list") ?: true
            } catch (e: Exception) {
                loge("DataStore Error reading key 'is_list': ${e.message}")
                true
            }
            // List mode shows the grid icon and grid mode shows the list icon.
            binding.ivGridOrList.setImageResource(
                if (isListView) com.velsator.core.R.drawable.ic_grid else com.velsator.core.R.drawable.ic_list_view
            )
        }

        binding.btnGridList.setBounceClickListener{
            switchViewMode()
        }
    }

    /***
     * Switch view mode between grid and list view
     */
    private fun switchViewMode() {
        // Re-reads the stored value instead of keeping a field, so DataStore stays the single
        // source of the current mode.
        viewLifecycleScope.launch {
            val isListView = try {
                store.repo.readBoolean("is_list") ?: true
            } catch (e: Exception) {
                loge("DataStore Error reading key 'is_list': ${e.message}")
                true
            }
            loge(isListView, "switchViewMode: isListView: onTab: ")
            binding.ivGridOrList.setImageResource(
                if (isListView) com.velsator.core.R.drawable.ic_list_view else com.velsator.core.R.drawable.ic_grid
            )
            // Worked case: stored true shows ic_list_view and saves false. On the next open,
            // listGrid reads false and also shows ic_list_view, so the two methods agree.
            store.save("is_list", !isListView)
        }
    }

    private fun init() {
        val isOrderChangesEnable = false
        loge(isOrderChangesEnable, "IS_ORDER_CHANGES_ENABLE")

        binding.holderOldToolbar.show()
        binding.holderNewToolbar.gone()

        orderViewModel =
            ViewModelProvider(requireActivity())[OrderViewModel::class.java]

        orderViewModel.setState(1)

        // Runs only when an outlet was decoded; otherwise the ViewModel keeps whatever outlet and
        // state it already had.
        if (navData.obj.isNotNull()) {
            orderViewModel.setSelectedOutlet(NavDataToOutlet(navData.obj!!))
            // Dealer and company ids are written into User before the ViewModel's init call below.
            User(context).dealerId = navData.obj!!.dealerId
            User(context).companyId = navData.obj!!.companyId
            orderViewModel.isFromPlanner = 1
            // The ViewModel is initialized once per lifetime, so returning to this screen skips
            // init.
            if (!orderViewModel.isInitialized())
                orderViewModel.init(requireContext())
        }

        //focusItems
        val orderDao = OrderDao(context)
        val focusItems = orderViewModel.getOrderItems("all")
        // Whether the focus tab appears depends on the DAO's focus list, not on focusItems.
        val hasFocusItem = orderDao.focusItems.size > 0


        // True when any item has a positive promoId or isFoc set; an item with a null product
        // counts as neither.
        val isHighlightAvailable = focusItems!!.any { (it.product?.promoId ?: 0) > 0 || it.product?.isFoc == true
        }

        isInternetAvailable()
        // "All" is always present. When focus items exist, msp is inserted at index 0, giving
        // ["MSP", "All"], so the focus tab opens first.
        val tabTitles = mutableListOf(getString(R.string.all))

        if (hasFocusItem) {
            tabTitles.add(0, getString(R.string.msp))
        }

        // With a single tab there is nothing to switch between, so the tab bar is hidden.
        if (tabTitles.size == 1) {
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.tabLayout.visibility = View.VISIBLE
        }

        // Set up the ViewPager with the adapter
        binding.viewpager.adapter = TabAdapter(childFragmentManager, lifecycle, tabTitles)

        // Link TabLayout with ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Each page change reloads that page's saved query into the search box and reapplies it.
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                restoreSearchQueryForFragment()
            }
        })

    }



    /**
     * Returns true when the active network reports connected or connecting.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    class TabAdapter(private val fm: FragmentManager, lifeCycle: Lifecycle, private val tabTitles: List<String>
    ) : FragmentStateAdapter(fm, lifeCycle) {
        /**
         * Filled only as createFragment runs, so getFragment returns null for pages not yet
         * created. A recreated page replaces its entry.
         */
        private val fragmentList = mutableMapOf<Int, Fragment>()

        override fun getItemCount(): Int {
            // Number of tabs
            return tabTitles.size
        }

        override fun createFragment(position: Int): Fragment {

            // The page type is chosen by comparing the tab's title text; any title that matches
            // none of the cases gets AllProductsFragment.
            val fragment = when (tabTitles[position]) {
                getString(R.string.msp) -> FocusProductsFragment()
                getString(R.string.promo) -> PromoProductsFragment()
                getString(R.string.most_sold) -> FrequentlySoldProductsFragment()
                else -> AllProductsFragment()
            }
            fragmentList[position] = fragment
            return fragment
        }

        fun getFragment(position: Int): Fragment? =
            fragmentList[position] ?: fm.findFragmentByTag("f${getItemId(position)}")

    }

    /**
     * If the current page is not yet created or is not a FilterableFragment, the query is neither
     * stored nor applied.
     */
    private fun communicateSearchQueryToFragment(query: String) {
        // Get the current fragment in the ViewPager
        val currentFragment = (binding.viewpager.adapter as? TabAdapter)?.getFragment(binding.viewpager.currentItem)
        if (currentFragment != null && currentFragment is FilterableFragment) {
            val fragmentTag = currentFragment::class.java.simpleName
            searchQueries[fragmentTag] = query
            // Send the query to the fragment
            (currentFragment as FilterableFragment).filter(query)
        }
    }

    /**
     * If the current page has no fragment yet, nothing is restored and the search box is left as
     * it is.
     */
    private fun restoreSearchQueryForFragment() {
        val currentFragment = (binding.viewpager.adapter as? TabAdapter)?.getFragment(binding.viewpager.currentItem)
            ?:return

        val fragmentTag = currentFragment::class.java.simpleName
        val query = searchQueries[fragmentTag] ?: ""

        // A tab with no stored query gets "", which clears the box and removes that tab's filter.
        binding.search.setText(query)
        // Filter the fragment based on the restored query
        if (currentFragment is FilterableFragment) {
            currentFragment.filter(query)
        }

    }


    /**
     * Copies the outlet field by field, so any new Outlet field must be added here or it keeps its
     * default.
     */
    fun NavDataToOutlet(navData: OutletWithFullInfo) : Outlet {
        val outlet = Outlet(
            id = navData.id,
            routeId = navData.routeId,
            code = navData.code,
            owner = navData.owner,
            ownerDob = navData.ownerDob,
            name = navData.name,
            nameBn = navData.nameBn,
            address = navData.address,
            outletAddress = navData.outletAddress,
            addressBn = navData.addressBn,
            image = navData.image,
            mobile = navData.mobile,
            mobile2 = navData.mobile2,
            lat = navData.lat,
            lon = navData.lon,
            paymentType = navData.paymentType,
            siteLimit = navData.siteLimit,
            siteOverDue = navData.siteOverDue,
            siteOrderExpireDay = navData.siteOrderExpireDay,
            siteBalance = navData.siteBalance,
            avail = navData.avail,
            siteDiscountId = navData.siteDiscountId,
            vatTRN = navData.vatTRN,
            trn = navData.trn,
            shopCategoryId = navData.shopCategoryId,
            nationalityId = navData.nationalityId,
            channel =navData.channel,
            subChannel =navData.subChannel,
            status = navData.status,
            refrigerator = navData.refrigerator,
            vc = navData.vc,
            coffee = navData.coffee,
            specialBlock = navData.specialBlock,
            vatNo = navData.vatNo,
            exciseNo = navData.exciseNo,
            customerTrn = navData.customerTrn,
            tripNo = navData.tripNo,
            vatInvoice = navData.vatInvoice,
            deliverySchedule = navData.deliverySchedule,
            isCredit = navData.isCredit,
            isOverPrice = navData.isOverPrice,
            assetName = navData.assetName,
            minOrderAmt = navData.minOrderAmt,
            isPoEnabled = navData.isPoEnabled,
            outletTag = navData.outletTag,
            outletCategoryName = navData.outletCategoryName,
            outletCategoryId = navData.outletCategoryId,
            orderStatusCode = navData.orderStatusCode,
            shopSign = navData.shopSign,
            hasRoute = navData.hasRoute,
            distance = navData.distance,
            isTempOutlet = navData.isTempOutlet,
            isLastVisitedOutlet = navData.isLastVisitedOutlet
        )
        return outlet
    }

}
