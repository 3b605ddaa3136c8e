/*
 * Shows the outlets a user can pick for asset work, as a list whose items open the asset list
 * screen for the chosen outlet. When the view is created it settles a route id, loads outlets once
 * straight away and again on the first GPS fix, then wires up the RecyclerView. Users with role 1
 * read outlets from the local database by route. All other users fetch nearby outlets from the
 * server through the view model, which needs a location, so their first load does nothing until a
 * fix arrives. The selected outlet is passed on as JSON under the key "data".
 */
package com.norlavex.spro.assetVault.view

import android.app.AlertDialog
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.assetVault.adapters.AssetVaultOutletAdapter
import com.norlavex.spro.assetVault.viewModel.AssetVaultVM
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentOutletsBinding
import com.norlavex.spro.orderUAE.model.Outlet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class OutletsFragment : Fragment() {

    private lateinit var binding: FragmentOutletsBinding
    private val user = User.getInstance()
    /**
     * Null until the first location update, and fixed after that, so later GPS updates never
     * trigger another reload.
     */
    private var myLocation: Location? = null
    private val assetVaultVM:AssetVaultVM by lazy {
        ViewModelProvider(this)[AssetVaultVM::class.java]
    }
    private val mAdapter by lazy { AssetVaultOutletAdapter() }
    private var outletList: List<Outlet>? = null
    /**
     * Zero means no route; getRouteId then falls back to the first route stored for today.
     */
    private var routeId: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOutletsBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init(){
        activity?.title = "Asset Vault"
        setHasOptionsMenu(true)
        // Must run before loadOutletsByGPS, because the local load reads routeId and the shared
        // orderDao that this call sets.
        getRouteId()
        loadOutletsByGPS()
        prepareRv()

    }

    private fun getRouteId() {
        // Sets the shared DAO that loadLocalOutlets later reads through UploadDataWorker.
        UploadDataWorker.orderDao = OrderDao(context)
        val c = Calendar.getInstance().time

        // Gives the full English weekday name whatever the device locale, e.g. "Monday", which
        // getRoutes uses as its lookup key.
        val df = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val day = df.format(c.time)
        routeId = user!!.routeId

        if (routeId == 0) {
            if (UploadDataWorker.orderDao.getRoutes(day).isNotEmpty()) {
                routeId = UploadDataWorker.orderDao.getRoutes(day)[0].id
            }

        }
    }

    private fun loadOutletsByGPS() {
        if (user.roleId == 1) {
            loadLocalOutlets()
        } else {
            fetchRemoteOutlets()
        }

        // Only the first emitted location is used. Role 1 has already loaded its local outlets;
        // for other users it makes the first real server request.
        val location = GPSTrackingService.currentLocation
        location.observe(viewLifecycleOwner) {
            if (null == myLocation) {
                myLocation = it
                if (user.roleId != 1) {
                    fetchRemoteOutlets()
                }


            }

        }
    }

    private fun loadLocalOutlets() {
        val outletByRoute = if (user?.moduleType == 1) {
            UploadDataWorker.orderDao.getOutletsByRoute(routeId)
        } else {
            UploadDataWorker.orderDao.getOutletsByRouteForModule2()
        }

        outletList = outletByRoute
        // An empty result shows a dialog asking whether to stay on the screen or leave it.
        if (outletList?.size == 0) {
            showWarning()
        }
        outletList?.let {
            mAdapter.submitItems(it as MutableList<Outlet>)
        }
        Timber.e("outletsloaddatadfaff:: #outletList : ${outletList?.size}")
    }

    private fun fetchRemoteOutlets(){
        // With no location yet nothing is requested, so the call made before the first GPS fix
        // does nothing for remote users.
        myLocation?.let {
            assetVaultVM.fetchAroundOutlets(requireContext(),user.countryId,it.latitude,it.longitude)
            // Observed only after fetchAroundOutlets has run, because that call replaces the
            // LiveData instance; each posted body replaces the whole adapter content.
            assetVaultVM.outletList.observe(viewLifecycleOwner){
                outletList = it.outletBankTable.data
                mAdapter.submitItems(outletList!!)
                Timber.e("outletsloaddatadfaff::rem #outletList : ${outletList?.size}")
            }
        }
    }

    private fun showWarning() {

        val alertBuilder = AlertDialog.Builder(requireActivity())
        val view = layoutInflater.inflate(R.layout.warning_dialog, null)

        alertBuilder.setView(view)
        // Continue only closes the dialog and leaves the empty list on screen.
        alertBuilder.setPositiveButton("Continue") { dialogInterface, i ->

        }
        alertBuilder.setNegativeButton("Cancel") { dialogInterface, i ->
            dialogInterface.dismiss()
            // Cancel finishes the whole hosting activity, not just this fragment.
            activity?.finish()
        }
        alertBuilder.create().show()

    }

    private fun prepareRv() {
        binding.rvOutlets.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOutlets.adapter = mAdapter
        mAdapter.onItemClickListener = {
            val bundle = Bundle()
            bundle.putString("data",it.toJson())
            findNavController().navigate(R.id.action_assetVaultOutletsFragment_to_assetListFragment,bundle)
        }
    }
}
