/*
 * Shows a pending-collection summary: SR and outlet counts from the trip list, and collection
 * totals for whichever of two tabs is active. Setup runs from onCreateView through init, which
 * fetches data through the activity-scoped PendingCollectionVM and observes its trip list and trip
 * status LiveData. A ViewPager2 with two tabs picks the report source. Both onPageSelected and
 * onCall attach an observer to either the cash-in-hand report or the date-wise report, and that
 * observer writes the same set of total TextViews. Card clicks navigate to the SR, outlet and dues
 * destinations.
 */
package com.norlavex.spro.pendingcollection.view

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentPendingCollectionSummeryBinding
import com.norlavex.spro.databinding.ListBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.SimpleAdapter
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.deliveryModuleUAE.model.SimpleData
import com.norlavex.spro.spaceManagement.adapter.ViewPagerAdapter
import com.norlavex.spro.pendingcollection.interfaces.ViewPagerCallBack
import com.norlavex.spro.pendingcollection.viewmodel.PendingCollectionVM

/**
 * Implements ViewPagerCallBack so the pager adapter, which receives this instance, can ask the
 * fragment to switch report sources through onCall.
 */
class PendingCollectionSummaryFragment : Fragment(), ViewPagerCallBack {
    private lateinit var binding: FragmentPendingCollectionSummeryBinding
    private lateinit var pendingCollectionVM: PendingCollectionVM
    /**
     * Replaced wholesale on each tripListLD emission; it stays empty until the first one, so
     * updateUI shows zeros and showSR shows a toast.
     */
    private var tripList: ArrayList<DmTripWiseSROutletInfoList> = arrayListOf()
    private val user: User by lazy{
        User.getInstance()
    }
    /**
     * Evaluated once, on first use: module type 1 gives the short label, and any other value gives
     * the HO label. A later change of module type is not reflected.
     */
    private val depositedTitle : String by lazy{
         if(user.getModuleType()==1) "Total Deposited" else "Total Deposited in HO"
    }
    /**
     * Indexed by tab position in the TabLayoutMediator callback, so the adapter must not expose
     * more than two pages.
     */
    private val tabNameArray = arrayOf("Cash In Hand", "Filter By Date")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = FragmentPendingCollectionSummeryBinding.inflate(inflater, container	, false)
        init()
        return binding.root
    }

    private fun init() {
        activity?.title = "Pending Collections"
        // Scoping to requireActivity makes this instance outlive the fragment and be shared with
        // other fragments of the same activity that use this scope.
        pendingCollectionVM = ViewModelProvider(requireActivity()).get(PendingCollectionVM::class.java)
        // The fetch is skipped when the fragment has no context. Results arrive only through the
        // LiveData observed below, which delivers the latest value on subscription.
        context?.let { pendingCollectionVM.fetchPendingCollection(it) }
        //observe all data
        pendingCollectionVM.tripListLD.observe(viewLifecycleOwner) {
            // The emitted list must be an ArrayList at runtime, or this cast throws
            // ClassCastException.
            tripList = it as ArrayList<DmTripWiseSROutletInfoList>
            updateUI()
        }
        //tripstatus
        pendingCollectionVM.tripStatus.observe(viewLifecycleOwner)
        {
            // Only a false status navigates: it pops the back stack up to and including
            // tripSummaryFragment, then goes to navToProduct. A true status does nothing.
            if (!it) {
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.tripSummaryFragment, true)
                Navigation.findNavController(binding.root)
                    .navigate(R.id.navToProduct, null, navOptions.build())
            }
        }
        //site data
        pendingCollectionVM.pendingSite.observe(viewLifecycleOwner) {}

        //observe all click event
        binding.cardSR.setOnClickListener {
            // These action ids are resolved against the nav controller that hosts this fragment's
            // root view.
            Navigation.findNavController(binding.root).navigate(R.id.navToSr)
        }
        binding.cardOutlet.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.navToOutlet)
        }
        binding.holderTotalDue.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.navToDues)
        }
        initTabWithViewPager()
    }

    private fun initTabWithViewPager() {
        val viewPagerAdapter =
            ViewPagerAdapter(childFragmentManager, lifecycle, this)
        binding.viewPager.adapter = viewPagerAdapter
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position -> tab.text = tabNameArray[position] }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.e("Selected_Page", "" + position)
                pendingCollectionVM.cashInCollectionReportD.removeObservers(viewLifecycleOwner)
                pendingCollectionVM.dateWiseCollectionReportD.removeObservers(viewLifecycleOwner)
                // Position 0 maps to the cash-in-hand report, and every other position maps to the
                // date-wise report. The observer is bound to viewLifecycleOwner, so it stops when
                // the view is destroyed.
                if (position == 0) {
                    pendingCollectionVM.cashInCollectionReportD.observe(viewLifecycleOwner) {
                        binding.tvTotalCashCollection.text = "Cash: ${it?.totalCashCollection}"
                        binding.tvTotalChequeCollection.text =
                            "Cheque: ${it?.totalChequeCollection}"
                        binding.tvTotalOnlineCollection.text =
                            "Online: ${it?.totalOnlineCollection}"
                        binding.tvTotalCollection.text = "Total Collection: ${it?.totalCollection}"
                        binding.tvTotalDepositedInHo.text = "$depositedTitle: ${it?.totalDepositHo}"
                        // Sums due over all totalDues entries and then rounds with roundDecimals.
                        // For example, dues of 10.5 and 2.25 give 12.75 before rounding.
                        binding.tvTotalDue.text =
                            "Total Due: ${roundDecimals(it.totalDues.sumOf { it.due })}"
                    }
                } else {
                    pendingCollectionVM.dateWiseCollectionReportD.observe(viewLifecycleOwner) {
                        binding.tvTotalCashCollection.text = "Cash: ${it?.totalCashCollection}"
                        binding.tvTotalChequeCollection.text =
                            "Cheque: ${it?.totalChequeCollection}"
                        binding.tvTotalOnlineCollection.text =
                            "Online: ${it?.totalOnlineCollection}"
                        binding.tvTotalCollection.text = "Total Collection: ${it?.totalCollection}"
                        binding.tvTotalDepositedInHo.text = "$depositedTitle: ${it?.totalDepositHo}"
                        binding.tvTotalDue.text =
                            "Total Due: ${roundDecimals(it.totalDues.sumOf { it.due })}"
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    private fun updateUI() {
        // For a non-empty trip list, the counts come from the view model, not from tripList:
        // outlets from getOutletList(0) and SRs from srList.
        if (!tripList.isEmpty()) {
            val outletSize = pendingCollectionVM.getOutletList(0).size
            val srsize = pendingCollectionVM.getSrList().size
            binding.tvSR.text = "$srsize"
            binding.tvOutlet.text = "$outletSize"
        } else {
            binding.tvOutlet.text = "0"
            binding.tvSR.text = "0"
        }
    }

    private fun showSR() {
        if (tripList.isNotEmpty()) {
            // When the fragment has no context, no dialog is built and nothing is shown.
            val alertDialog = this.context?.let { Dialog(it) }
            alertDialog?.let { dialog ->
                val bindingDialog = ListBinding.inflate(layoutInflater)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(bindingDialog.root)
                // Set after setContentView so the dialog window fills the screen in both
                // dimensions.
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // keep one entry per employee
                val tripSet = HashSet<Any?>()
                val tempList = ArrayList<DmTripWiseSROutletInfoList>()
                for (list in tripList) {
                    // HashSet.add returns false for an empId it has already seen, so only the
                    // first trip per employee is kept, in tripList order. For example, empIds 5,
                    // 7, 5 give two rows. All null empIds count as one key.
                    if (tripSet.add(list.empId)) tempList.add(list)
                }
                val simpleDataList = ArrayList<SimpleData>()
                for (list in tempList) {
                    val simpleData = SimpleData()
                    // A null employee name is shown as an empty row, not skipped.
                    simpleData.name = list.empName ?: ""
                    simpleDataList.add(simpleData)
                }
                val adapter = SimpleAdapter(simpleDataList)
                bindingDialog.recycler.layoutManager = LinearLayoutManager(context)
                bindingDialog.recycler.adapter = adapter
                bindingDialog.btnClose.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        } else {
            // Shown when there are no trips, which includes the state before the first trip list
            // emission.
            Utils.showToast(context, "No data found")
        }
    }

    /**
     * Uses the same position-to-report mapping as onPageSelected. It adds its own observer on each
     * call.
     */
    override fun onCall(position: Int) {
        if(position==0){
            pendingCollectionVM.cashInCollectionReportD.observe(viewLifecycleOwner) {
                binding.tvTotalCollection.text = "Total Collection: ${it?.totalCollection}"
                binding.tvTotalCashCollection.text = "Cash: ${it?.totalCashCollection}"
                binding.tvTotalChequeCollection.text = "Cheque: ${it?.totalChequeCollection}"
                binding.tvTotalOnlineCollection.text = "Online: ${it?.totalOnlineCollection}"
                binding.tvTotalDepositedInHo.text = "$depositedTitle: ${it?.totalDepositHo}"
                var total = 0.0
                it.totalDues.forEach {
                    total += it.due
                }
                // Rounds the sum with roundDecimals, matching the due text set in onPageSelected.
                binding.tvTotalDue.text = "Total Due: ${roundDecimals(total)}"
            }
        }
        else{
            pendingCollectionVM.dateWiseCollectionReportD.observe(viewLifecycleOwner) {
                binding.tvTotalCollection.text = "Total Collection: ${it?.totalCollection}"
                binding.tvTotalCashCollection.text = "Cash: ${it?.totalCashCollection}"
                binding.tvTotalChequeCollection.text = "Cheque: ${it?.totalChequeCollection}"
                binding.tvTotalOnlineCollection.text = "Online: ${it?.totalOnlineCollection}"
                binding.tvTotalDepositedInHo.text = "$depositedTitle: ${it?.totalDepositHo}"
                // The sum starts at 0.0, so an empty totalDues list gives a zero total.
                var total = 0.0
                it.totalDues.forEach {
                    total += it.due
                }
                binding.tvTotalDue.text = "Total Due: ${roundDecimals(total)}"
            }
        }
    }
}
