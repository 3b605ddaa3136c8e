/*
 * Gives a menu for the outlet chosen on an earlier screen, read from the activity-scoped
 * OrderViewModel. The outlet's details are shown, and two cards are wired up. The phone-order card
 * records a check-in for the outlet in the local database through CommonDao. It then navigates to
 * phone order or the product list, depending on the view model's orderTypeCode. The checkout card
 * opens the non-productive flow only when the outlet has no visit status yet. init runs from
 * onCreateView and sets user and outlet, and the click handlers rely on both.
 */
package com.norlavex.spro.order.view.outlet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.R
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.CheckInOut
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentStructureMenuBinding
import com.norlavex.spro.grvModuleUAE.viewModel.GrvOrderUaeViewModel
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.norlavex.spro.orderUAE.model.Outlet
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.navigateSafe
import kotlinx.coroutines.launch
import timber.log.Timber

class StructureMenuFragment : Fragment() {
    private lateinit var binding: FragmentStructureMenuBinding
    var db: DBHandler? = null
    private var orderViewModel: OrderViewModel? = null
    var outlet: Outlet? = null
    var user: User? = null
    private var grvOrderUaeViewModel: GrvOrderUaeViewModel? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding must be set before init, because init reads it right away.
        binding = FragmentStructureMenuBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }


    private fun init() {
        if (activity != null)
            requireActivity().title = "Structure Menu"

        setHasOptionsMenu(true)


        orderViewModel = ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)



        Timber.e("mybundledata:: #selectedItem size: " + arguments?.getString("selectedItem"))

        // If no outlet was selected, the string templates below render the literal text "null" and
        // the other fields are set to null.
        outlet = orderViewModel?.getSelectedOutlet()

        binding.tvOwner.text = outlet?.owner
        binding.tvOutletId.text = "${outlet?.code}"
        binding.tvOutletName.text = outlet?.name
        binding.tvOwnerMobile.text = outlet?.mobile
        binding.tvOutstanding.text = "${outlet?.avail}"
        binding.tvChanel.text = outlet?.channel
        binding.tvSubChanel.text = outlet?.subChannel


        db = DBHandler.open(requireActivity())
        // saveCheckInOut reads user with !!, so this assignment must come before any card click.
        user = User(requireActivity())
        orderViewModel?.init(requireActivity())
        orderViewModel?.setState(6)

        grvOrderUaeViewModel =
            ViewModelProvider(requireActivity())[GrvOrderUaeViewModel::class.java]
        grvOrderUaeViewModel!!.init(requireActivity())


        binding.cardPhnOrder.setOnClickListener {
            val bundle = Bundle()
            // The outlet JSON under "selectedItem" is passed only to the phone-order destination;
            // the products route gets no arguments.
            bundle.putString("selectedItem", outlet!!.toJson())
            orderViewModel!!.init(context)
            orderViewModel!!.setSelectedOutlet(outlet)
            // The check-in is saved in a coroutine, so navigation below does not wait for the
            // database write to finish.
            saveCheckInOut(outlet!!.id)

            // Only type code 3 goes to phone order; every other code goes to the product list.
            if (orderViewModel!!.orderTypeCode == 3)
                navigateSafe(this, R.id.navToPhoneOrder, bundle)
            else
                navigateSafe(this, R.id.navToProducts)
        }

        binding.cardCheckout.setOnClickListener {
            // check if already visited or not
            val status = outlet?.status
            // The status is compared against exact strings, so a null status or any other value
            // falls through to the checkout navigation.
            if (status == "Productive") {
                Utils.showToast(context, "You have already visited as productive")
            } else if (status == "Non_Productive") {
                Utils.showToast(context, "You have already visited as non productive")
            } else {
                val bundle = Bundle()
                bundle.putString("data", outlet?.toJson())

                findNavController().navigate(
                    R.id.action_phoneOrderMenuFragment_to_nonProductiveFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Keeps one "Checked in" record per site. An existing record is updated by id, with its start
     * time set to now and its end time cleared. Otherwise a new record is built with the employee,
     * site, selected group on the route and today's date, then saved.
     */
    private fun saveCheckInOut(site_id: Int) {
        lifecycleScope.launch {
            val checkInOut = CheckInOut()
            checkInOut.note = "Checked in"
            checkInOut.type = 0
            var dao= CommonDao(requireContext())
            val prevCio: CheckInOut? = dao.getCheckInOutBySiteAndNote(site_id.toString(), "Checked in")
            if (prevCio != null) {
                checkInOut.id = prevCio.id
                checkInOut.startTime = SSCalendar.getCurrentTimeStamp()
                checkInOut.endTime = ""
                dao.updateCheckInOut(checkInOut)
            } else {
                checkInOut.empId = user!!.empId
                checkInOut.site_Id = site_id.toString()
                checkInOut.slgp_Id = user!!.slgpSelectedOnRoute.toString()
                checkInOut.date = SSCalendar.getCurrentDate()
                // If no location is returned, the geo fields keep their defaults. The first value
                // of the pair is stored as latitude and the second as longitude.
                getCurrentLocationSuspend(requireContext())?.let { loc->
                    checkInOut.geo_lat = loc.first.toDouble().toString()
                    checkInOut.geo_lon = loc.second.toDouble().toString()

                }

                // The start time is stamped after the location lookup, so it can fall later than
                // the moment of the click.
                checkInOut.startTime = SSCalendar.getCurrentTimeStamp()
                dao.saveCheckInOut(checkInOut)

            }

        }
    }


}
