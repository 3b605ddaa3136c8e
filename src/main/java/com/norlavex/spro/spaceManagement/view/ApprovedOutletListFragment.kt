/*
 * Shows approved outlets from the activity-shared view model in a list that can switch between all
 * outlets and those within the user's distance limit, and can be searched from the options menu.
 * Location updates reach fetchData, which asks the view model to fetch outlets for that position.
 * The outlet observer then copies the result into approvedOutlets, the one backing list that
 * search, the radio buttons and the nearby calculation all read. isApiCalled makes only the first
 * location update start a fetch. The refresh button fetches again on demand.
 */
package com.norlavex.spro.spaceManagement.view

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.onClick
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentApprovedOutletsBinding
import com.norlavex.spro.spaceManagement.adapter.ApprovedOutletAdapter
import com.norlavex.spro.spaceManagement.model.ApprovedOutlet.RequestedOutlet
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import timber.log.Timber
import java.util.Locale

class ApprovedOutletListFragment : Fragment() {

    private lateinit var binding: FragmentApprovedOutletsBinding
    /**
     * Scoped to the activity, so fragments of the same activity share this instance, including the
     * title LiveData written here.
     */
    private val spaceManagementVM by lazy {
        ViewModelProvider(requireActivity()).get(SpaceManagementVM::class.java)
    }

    /**
     * Null until the location LiveData delivers a value; fetching and the nearby filter are
     * skipped while it is null.
     */
    private var myLocation: Location? = null
    /**
     * Holds the last non-empty list from the view model; the adapter gets this list or filtered
     * copies of it.
     */
    private val approvedOutlets = ArrayList<RequestedOutlet>()
    /**
     * Set once a fetch is requested for a known location, so later location updates do not fetch
     * again; the refresh button ignores it.
     */
    private var isApiCalled: Boolean = false

    private val mAdapter by lazy {
        ApprovedOutletAdapter()
    }

    private val user by lazy {
        User.getInstance()
    }

    private var isNearbyEnabled: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentApprovedOutletsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setHasOptionsMenu(true)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing drops any items already in the menu, so only the search item from this menu
        // resource remains.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())

        searchItem.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            actionView = searchView
        }

        searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                // Filters on every keystroke; returning false leaves default handling to the
                // SearchView.
                override fun onQueryTextChange(searchItem: String): Boolean {
                    filterItems(searchItem)
                    return false
                }

            })
        }
    }

    /**
     * siteName and siteMob1 are matched case-insensitively, but siteCode is matched
     * case-sensitively: the query "abc" matches a siteName "ABC Mart" but not a siteCode "ABC12".
     * The full list is always searched, not the nearby subset. If nothing matches, the full list
     * is shown instead of an empty one.
     */
    fun filterItems(searchItem: String) {
        val filteredList = ArrayList<RequestedOutlet>()
        // Filter the list based on the search text
        approvedOutlets.takeIf { it.isNotEmpty() }?.forEach { item ->
            if (item.siteName.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault())) ||
                item.siteCode.contains(searchItem) ||
                item.siteMob1.lowercase().contains(searchItem.lowercase())
            ) {
                filteredList.add(item)
            }
        }
        // Adapter set
        mAdapter.submitItems(filteredList.takeIf { it.isNotEmpty() } ?: approvedOutlets)
    }

    override fun onResume() {
        super.onResume()
        // The title shows the backing-list size, which is 0 until the observer fills it.
        spaceManagementVM.spaceManagementTitle.value = getString(R.string.approved_outlets, approvedOutlets.size)
    }

    private fun init() {
        this.setHasOptionsMenu(true)
        prepareRv()
        setupObserver()

        // Starts the location updates that the observer in setupObserver turns into the first
        // fetch.
        GPSTrackingService.start(activity, false)

        //load all or nearby outlets
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.radioAll -> {
                    //disable nearby
                    isNearbyEnabled = false
                    //load all outlets
                    if (!approvedOutlets.isNullOrEmpty()) {
                        binding.tvCount.text = getString(R.string.all_outlets, approvedOutlets.size)
                        mAdapter.submitItems(approvedOutlets)
                        binding.tvNoData.gone()
                        binding.rvRequestedOutlets.show()
                    }
                }
                R.id.radioNearby -> {
                    //enable nearby
                    mAdapter.clearItems()
                    isNearbyEnabled = true
                    //load nearby outlets
                    if (myLocation != null) getRequestedOutletsByDistance(myLocation!!)
                }
            }
        }
        binding.btnRefresh.onClick {
            fetchData()
        }
    }

    /**
     * The fetch is asynchronous, so the block below shows the list held before this fetch; new
     * data arrives later through the approvedOutletList observer.
     */
    private fun fetchData() {
        //fetch all outlets
        if (myLocation != null) {
            spaceManagementVM.fetchRequestedApprovedOutlets(
                context,
                myLocation!!.latitude,
                myLocation!!.longitude
            )
            isApiCalled = true
        }
        if (!approvedOutlets.isNullOrEmpty()) {
            mAdapter.submitItems(approvedOutlets)
            binding.tvCount.text = getString(R.string.all_outlets, approvedOutlets.size)
            spaceManagementVM.spaceManagementTitle.value = getString(R.string.approved_outlets, approvedOutlets.size)
            binding.tvNoData.gone()
            binding.rvRequestedOutlets.show()
            if (isNearbyEnabled && myLocation != null) getRequestedOutletsByDistance(myLocation!!)
        }
    }

    /**
     * Each outlet's distance from the given position is calculated, then read from distanceLocal
     * and truncated to whole units before it is compared with user.distance. With a limit of 500,
     * distances 320.7 and 500.9 become 320 and 500 and both stay, while 501.2 is dropped. A limit
     * of 0 keeps every outlet. The result is sorted nearest first and shown with its count.
     */
    private fun getRequestedOutletsByDistance(myLocation: Location) {
        val nearbyOutletList = ArrayList<RequestedOutlet>()

        val maxDistance = user.distance

        DialogManager.showProgressDialog(requireContext())
        for (i in approvedOutlets.indices) {
            approvedOutlets[i].calculateOutletDistance(myLocation.latitude, myLocation.longitude)

            Timber.e("OutletCalculatedDistance :: outlet distance# " + approvedOutlets[i].distanceLocal)

            if (maxDistance != 0) {
                if (approvedOutlets[i].distanceLocal.toInt() <= maxDistance) {
                    nearbyOutletList.add(approvedOutlets[i])
                } else {
                    // This message is set for each out-of-range outlet, but it becomes visible
                    // only when no outlet at all is in range.
                    binding.tvNoData.text = getString(R.string.you_are_out_of_range_within_100m_distance)
                }
            } else {
                nearbyOutletList.add(approvedOutlets[i])
            }
        }
        if (nearbyOutletList.size > 1) nearbyOutletList.sortBy { it.distanceLocal }
        binding.tvCount.text = getString(R.string.nearby_outlets, nearbyOutletList.size)

        when {
            nearbyOutletList.isEmpty() -> {
                binding.tvNoData.visibility = View.VISIBLE
            }
            else -> {
                binding.tvNoData.visibility = View.GONE
                mAdapter.submitItems(nearbyOutletList)
            }
        }
        // Both views are set together, so either the message or the list shows, never both.
        if (nearbyOutletList.isEmpty()) {
            binding.tvNoData.show()
            binding.rvRequestedOutlets.gone()
        } else {
            binding.tvNoData.gone()
            binding.rvRequestedOutlets.show()
        }
        DialogManager.hideProgressDialog()
    }

    private fun prepareRv() {
        binding.rvRequestedOutlets.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRequestedOutlets.adapter = mAdapter
        // The clicked outlet goes to the next screen as JSON under "clickedItem", so the receiving
        // screen must read that key and parse the same type.
        mAdapter.onItemClickListener = { outletItem ->
            val bundle = Bundle()
            bundle.putString("clickedItem", Gson().toJson(outletItem))
            findNavController().navigate(R.id.action_tabPagerFragment_to_loadItemFragment, bundle)
        }
    }

    private fun setupObserver() {
        spaceManagementVM.approvedOutletList.observe(viewLifecycleOwner) { outletList ->
            if (outletList.isNullOrEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
            } else {
                approvedOutlets.clear()
                approvedOutlets.addAll(outletList)
                mAdapter.submitItems(approvedOutlets)
                mAdapter.notifyDataSetChanged()
                binding.tvNoData.visibility = View.GONE
                if (isNearbyEnabled && myLocation != null) getRequestedOutletsByDistance(myLocation!!)
                spaceManagementVM.spaceManagementTitle.value = getString(R.string.approved_outlets, outletList.size)
            }
        }

        // Every update refreshes myLocation, which the nearby option then uses; only an update
        // that comes before any fetch calls fetchData.
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) {
            myLocation = it
            if (!isApiCalled) {
                fetchData()
            }
        }
    }
}
