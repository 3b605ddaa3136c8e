/*
 * Shows the requested outlets as a list and lets the user withdraw some of them by swiping. init
 * gets a one-shot location and asks the activity-scoped SpaceManagementVM for the outlets near it.
 * setupObserver then renders each list the view model publishes. reqOutlets mirrors the adapter's
 * items, so a swipe's row position can index straight into it. Tapping a row opens the details
 * screen with the outlet passed as JSON. init must run before setupObserver, because the observer
 * reads the lateinit view model.
 */
package com.norlavex.spro.spaceManagement.view

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.databinding.FragmentCancelReqBinding
import com.norlavex.spro.spaceManagement.adapter.RequestedOutletAdapter
import com.norlavex.spro.spaceManagement.model.RequestedOutlet
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import com.velsator.core.utils.getCurrentLocation
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError

class SrReqOutletListFragment : Fragment() {
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity get
     * this same instance and its lists.
     */
    private lateinit var spaceManagementVM: SpaceManagementVM
    private lateinit var binding: FragmentCancelReqBinding

    /**
     * Holds the last list the view model published, in the same order as the adapter, so swipe
     * positions index into it.
     */
    private val reqOutlets: MutableList<RequestedOutlet.Outlet> = mutableListOf()
    private val mAdapter: RequestedOutletAdapter by lazy { RequestedOutletAdapter() }

    /**
     * Set to true only by fetchData, once a request has been sent.
     */
    private var isApiCalled = false
    /**
     * Latest fix from GPSTrackingService; null until the first update arrives.
     */
    private var myLocation: Location? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment host adds the returned root itself.
        binding = FragmentCancelReqBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupObserver()
    }

    private fun init() {
        activity?.setTitle(getString(R.string.activities))
        setHasOptionsMenu(true)

        // prepareRv uses binding, which onCreateView has already set.
        prepareRv()

        spaceManagementVM = ViewModelProvider(requireActivity()).get(SpaceManagementVM::class.java)

        // Keeps myLocation current while the view exists, whereas the list's first fetch uses the
        // separate one-shot request below.
        GPSTrackingService.start(activity, false)
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) {
            myLocation = it
        }

        // On success the outlets are requested for that position; on failure only an error toast
        // appears and no request is made.
        getCurrentLocation(
            requireContext(),
            onSuccess = { latitude, longitude ->
                "getCurrentLocation".loge("getCurrentLocation")
                spaceManagementVM.fetchRequestedOutlets(
                    context, latitude, longitude
                )
            },
            onFailure = {
                toastyError(this, getString(R.string.location_not_found))
            }
        )
    }

    /**
     * Uses the cached GPS fix instead of a fresh one, and does nothing while myLocation is null.
     */
    private fun fetchData() {
        myLocation?.let {
            spaceManagementVM.fetchRequestedOutlets(
                context, it.latitude, it.longitude
            )
            isApiCalled = true
        }
    }

    private fun prepareRv() {
        binding.rvRequestedOutlets.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRequestedOutlets.adapter = mAdapter

        itemSwipeRemoved()
    }

    private fun setupObserver() {
        // Each emission replaces the whole list; an empty list shows tvNoData and any other hides
        // it.
        spaceManagementVM.requestedOutletList.observe(viewLifecycleOwner, Observer {
            it.isEmpty().let {
                if (it) binding.tvNoData.visibility = View.VISIBLE
                else binding.tvNoData.visibility = View.GONE
            }

            // Clearing before adding keeps reqOutlets identical to what the adapter receives,
            // which the swipe handler depends on.
            reqOutlets.clear()
            reqOutlets.addAll(it)
            mAdapter.submitItems(reqOutlets)

            // The item goes over as Gson JSON under the key "clickedItem", so the details screen
            // must parse the same shape.
            mAdapter.onItemClickListener = { item ->
                val bundle = Bundle()
                val gson = Gson()
                val data = gson.toJson(item)
                bundle.putString("clickedItem", data)
                findNavController().navigate(
                    R.id.action_cancelReqFragment_to_srReqOutletDetailsFragment,
                    bundle
                )
            }
        })
    }

    private fun itemSwipeRemoved() {
        // Drag flags of 0 turn off dragging, so only left and right swipes reach this callback.
        val itemTouchHelper = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                // Indexes reqOutlets directly; for example, swiping the third row gives position 2
                // and reads reqOutlets[2].
                val position = viewHolder.bindingAdapterPosition
                // Only outlets in lifecycle state 12 may be withdrawn by swiping
                if (reqOutlets[position].lfclId == 12) {

                    val outlet = reqOutlets[position]
                    // The row is removed locally before the request is sent, so it vanishes at
                    // once whatever the server answers.
                    reqOutlets.removeAt(position)
                    mAdapter.submitItems(reqOutlets)
                    mAdapter.notifyItemRemoved(position)

                    // Sends the outlet id, 0 and spcmCode, with an empty string when spcmCode is
                    // null.
                    spaceManagementVM.submitApprovalRequest(
                        context,
                        outlet.id,
                        0,
                        outlet.spcmCode ?: ""
                    )
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.you_can_t_remove_this_item),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The swiped row has already slid off, so a full refresh rebinds it and puts
                    // it back.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        val itemTouchHelper1 = ItemTouchHelper(itemTouchHelper)
        itemTouchHelper1.attachToRecyclerView(binding.rvRequestedOutlets)
    }

}
