/*
 * Builds the second setup page, where one route is picked for each of six weekdays and the result
 * is submitted for the SR chosen earlier. On view creation it fetches routes for the shared base
 * and SR ids and fills parallel name and id lists. Those lists then drive six searchable spinners.
 * Each pick goes through `changeOrReplace`, either directly or after an alert that sets
 * `assignedStatus` for routes already assigned to someone. That keeps one `SelectedRouteInfo` per
 * day, and submit sends these along with the shared thana and dealer ids.
 */
package com.norlavex.spro.setup.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.CustomAlertDialogBinding
import com.norlavex.spro.databinding.FragmentSetupForm2Binding
import com.norlavex.spro.setup.model.DayRouteSelection
import com.norlavex.spro.setup.model.Route
import com.norlavex.spro.setup.model.SelectedRouteInfo
import com.norlavex.spro.setup.viewmodel.SetupViewModel
import com.norlavex.spro.setup.viewmodel.SharedViewModel
import com.velsator.core.ui.spinner.SearchableSpinner
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.convertListToFlow
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import timber.log.Timber

class SetupFormPage2Fragment : Fragment() {
   /**
    * Set in `onCreateView`; any access before that throws, so every use comes from `onViewCreated`
    * onward.
    */
   private lateinit var binding : FragmentSetupForm2Binding
   private val sharedViewModel: SharedViewModel by activityViewModels()
   /**
    * Scoped to this fragment, unlike `sharedViewModel`, which is shared through the activity and
    * carries ids from the earlier page.
    */
   private val setupViewModel: SetupViewModel by lazy { ViewModelProvider(this)[SetupViewModel::class.java] }
   /**
    * Index-aligned with `routeIdList`: index 0 is the "Select Route" placeholder with id 0, so a
    * spinner position maps to a route name and its id at the same index.
    */
   private val allRouteList = mutableListOf<String>()
   val routeIdList = mutableListOf<Int>()
   val spinnerSelections = mutableMapOf<Int, Int>()
   val routeList = mutableListOf<String>()
   val routeAssignedList = mutableListOf<Route.RouteItem>()
   val selectedList = mutableListOf<DayRouteSelection>()
    private val selectedRouteInfo = mutableListOf<SelectedRouteInfo>()
   private val user by lazy { User.getInstance() }
   /**
    * Read inside `changeOrReplace` when it builds new entries, so callers set it first: 0 for a
    * direct pick, 1–3 from the alert buttons.
    */
   var assignedStatus: Int = 0
    /**
     * Kept as a field so the alert's button callbacks, which run later, still see the route id of
     * the pick that opened the dialog.
     */
    var slctdRouteID: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = FragmentSetupForm2Binding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRoute()
        Timber.i("pending_id -----2------------ ${sharedViewModel.srId.value}")
        setupClickListener()
    }

    private fun setupClickListener() {

        binding.btnSubmit.setOnClickListener {
            // Runs on every tap, before validation, so it is set even when the toast rejects the
            // submit.
            setupViewModel.currentState.value = 2

            // Id 0 belongs only to the placeholder, so this drops days reset to "Select Route".
            // For example, six days picked and one set back gives a size of 5 and the toast.
            val filteredList = selectedRouteInfo.filter {
                it.rout_id != 0
            }.toMutableList()
            Timber.d("sharedviewmodeldata:: filteredList# ${ toJson(filteredList)}")
            Timber.d("sharedviewmodeldata:: selectedRouteList# ${ toJson(selectedRouteInfo)}")
            Log.d("filteredList", "setupClickListener: size: "+filteredList.size)

            // Submit needs exactly one real route for all six spinners, Saturday through Thursday.
            if(filteredList.isNotEmpty() && filteredList.size == 6){
                val thanaIds = sharedViewModel.selectedThanaIds.value?.let { toJson(it) }
                val selectedDealerIds = sharedViewModel.selectedDealerIds.value?.let { toJson(it) }
                // Convert the filteredList to JSON
                val selectedRouteInfo = toJson(filteredList)
                // Throws if the earlier page never set an SR id.
                val srId = sharedViewModel.srId.value!!
                setupViewModel.storeSrDetails(requireActivity(),thanaIds,selectedDealerIds,selectedRouteInfo,srId)
                // Observes the LiveData that this request made, tied to the fragment's lifecycle
                // rather than the activity's.
                setupViewModel.storeSrRes.observe(this){data->
                    if(data != null){
                        toast(data.message)
                        // Only a status of 200 opens the SR list; any other status only shows the
                        // message.
                        if(data.status==200) startActivity(Intent(activity,SrListActivity::class.java))
                    }
                }
            }else{
                toast("Please select all route")
            }
        }
    }

    private fun observeRoute() {
        // Both ids must already be in the shared view model, or the `!!` throws before the fetch
        // starts.
        val baseId = sharedViewModel.baseId.value!!
        val srId = sharedViewModel.srId.value!!
        setupViewModel.fetchRoute(requireActivity(), baseId, srId)
        setupViewModel.routeRes.observe(viewLifecycleOwner) { data ->
            allRouteList.clear()
            routeIdList.clear()
            routeList.clear()
            routeAssignedList.clear()
            allRouteList.add("Select Route")
            routeIdList.add(0)
            // Spinners are built only when routes exist; an empty or null list shows the server
            // message and leaves the spinners empty.
            if (!data.routeList.isNullOrEmpty()) {
                for (i in data.routeList) {
                    allRouteList.add(i.routName)
                    routeList.add(i.routName)
                    // Keeps the full route objects so a later pick can look up assignment status
                    // and the assigned user.
                    routeAssignedList.add(i)
                    routeIdList.add(i.routId)
                }
                routeSpinnerSingle()
            } else toast(data.message)
        }
    }

    private fun routeSpinnerSingle() {
        allRouteList.apply {
            // All six spinners share the same list instance, so every day offers the same choices.
            setupSpinner(this, binding.satSpinner, "Saturday")
            setupSpinner(this, binding.sunSpinner, "Sunday")
            setupSpinner(this, binding.monSpinner, "Monday")
            setupSpinner(this, binding.tueSpinner, "Tuesday")
            setupSpinner(this, binding.wedSpinner, "Wednesday")
            setupSpinner(this, binding.thuSpinner, "Thursday")
        }
    }

    /**
     * Net effect: `selectedList` and `selectedRouteInfo` are each rebuilt from a copy of
     * themselves, then one entry for the day is appended with the current `assignedStatus` and the
     * given SR id.
     */
    private fun clearMatchedSelection(selectedRoute: String, selectedDayName: String,selectedRouteId: Int,assignedSrID:Int) {

        val matchedSelection = selectedList.toMutableList()
        for (item in selectedList) {
            if (selectedRoute == item.route && selectedDayName == item.dayName) {
            }
        }
        val matchSelection = selectedRouteInfo.toMutableList()
        for (item in selectedRouteInfo) {
            if (selectedRouteId == item.rout_id && selectedDayName == item.day_name) {
            }
        }
        selectedList.clear()
        selectedList.addAll(matchedSelection)
        selectedList.add(DayRouteSelection(selectedDayName, selectedRoute, assignedStatus))

        selectedRouteInfo.clear()
        selectedRouteInfo.addAll(matchSelection)
        selectedRouteInfo.add(SelectedRouteInfo(selectedDayName, selectedRouteId, assignedStatus,assignedSrID))

    }


    private fun setupSpinner(list: List<String>, spinner: SearchableSpinner, selectedDayName: String) {
        spinner.hintText = "Select Route"
        // The callback's position indexes `allRouteList` and `routeIdList`, not the `list`
        // argument, which works because the same list is passed in.
        spinner.onItemSelectListener(convertListToFlow(list)) { position ->
            val selectedRoute = allRouteList[position]
            slctdRouteID = routeIdList[position]
            if (isDuplicateSelection(position, spinner)) {
                toast("This route is already assigned to another day!")
                return@onItemSelectListener
            }
            assignedStatus = 0

            // Matches by route name, and only for routes flagged `isAssigned == 1`. With no match
            // it pairs `false` with a default `RouteItem`, whose `assignedUserId` is then passed on
            // unchanged.
            val (assignedUser, assignedUserDetails) = routeAssignedList.find {it.routName == selectedRoute && it.isAssigned == 1
            }?.let { true to it } ?: (false to Route.RouteItem())

            Timber.d("AssignedRoute: $assignedUser")
                if (assignedUser) {
                    // Assigned routes wait for a button choice in the alert before anything is
                    // recorded for the day.
                    showCustomAlert(selectedDayName, selectedRoute, list,assignedUserDetails)
                } else {
                    changeOrReplace(selectedDayName, selectedRoute, list,slctdRouteID,assignedUserDetails.assignedUserId)
                }

        }.onEmptyDatasetListener { toastyError("No district found. Please try again after some times.") }
    }

    /**
     * Keeps at most one entry per day in both selection lists: any existing entry for the day is
     * removed first, then the new one is added.
     */
    private fun changeOrReplace(selectedDayName: String, selectedRoute: String, list: List<String>,selectedRouteID:Int,assignedSrId:Int) {
        val filteredList = ArrayList<String>() // Mutable list

        // Check if the item already exists for the selected day
        val existingItem = selectedList.firstOrNull { it.dayName == selectedDayName }
        loge(existingItem.toJson(),"changeOrReplace")
        val existingRouteInfo = selectedRouteInfo.firstOrNull { it.day_name == selectedDayName }
        loge(existingRouteInfo.toJson(),"changeOrReplace")
        if (existingItem != null) {
            // Replace the existing selection for this day
            selectedList.remove(existingItem)
            existingRouteInfo?.let { selectedRouteInfo.remove(it) }
            // Called after both removals, so its rebuild starts from lists that no longer hold
            // this day.
            clearMatchedSelection(selectedRoute, selectedDayName,selectedRouteID,assignedSrId)

        } else {
            // Add the new item if no selection exists for this day
            selectedList.add(DayRouteSelection(selectedDayName, selectedRoute, assignedStatus))
            selectedRouteInfo.add(SelectedRouteInfo(selectedDayName, selectedRouteID, assignedStatus,assignedSrId))
        }
        // Filter the original list based on the selectedList
        for (route in list) {
            // Relies on `DayRouteSelection` equality with status 0, so entries stored with status
            // 1–3 still count as not selected here.
            if (!selectedList.contains(DayRouteSelection(selectedDayName, route, 0))) {
                filteredList.add(route)
            }
        }

        // `routeList` ends up as the input routes minus those recorded for this day with status 0.
        routeList.clear() // Clear the existing list in routeList
        routeList.addAll(filteredList)
    }


    private fun showCustomAlert(selectedDayName: String, selectedRoute: String, list: List<String>, assignedUserDetails: Route.RouteItem) {
        // Reset so that a dialog closed without a button choice does not carry over an earlier
        // status.
        assignedStatus = 0
        // Declared before the listeners so they capture the variable; it is assigned by `create()`
        // before any click can happen.
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireContext())
        val binding = CustomAlertDialogBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        // The dialog can't be cancelled, so it closes only through the three choice buttons, and
        // each of those records a selection.
        builder.setCancelable(false)

        binding.tvAlertMessage.text = "This route is already assigned to ${assignedUserDetails.assignedUserName}."

        // Each choice button sets its own status and then records the pick with the route id saved
        // when the spinner fired.
        binding.btnCopy.setOnClickListener {
            // Handle Copy action
            assignedStatus = 1
            Timber.e("selelclt: Replace "+assignedStatus)
            changeOrReplace(selectedDayName, selectedRoute, list,slctdRouteID,assignedUserDetails.assignedUserId)
            dialog?.dismiss()
        }

        binding.btnReplace.setOnClickListener {
            // Handle Replace action
            assignedStatus = 2
            Timber.e("selelclt: Copy "+assignedStatus)
            changeOrReplace(selectedDayName, selectedRoute, list,slctdRouteID,assignedUserDetails.assignedUserId)
            dialog?.dismiss()
        }

        binding.btnDuplicate.setOnClickListener {
            // Handle Duplicate action
            assignedStatus = 3
            Timber.e("selelclt: Copy "+assignedStatus)
            changeOrReplace(selectedDayName, selectedRoute, list,slctdRouteID,assignedUserDetails.assignedUserId)
            dialog?.dismiss()
        }

        binding.btnExpand.setBounceClickListener {
            // The description panel is toggled either way, and the expand icon is swapped to match
            // the new state.
            if(binding.holderDescription.isVisible){
                binding.holderDescription.showOrHideWithAnimation()
                binding.btnExpand.setImageResource(R.drawable.ic_arrow_down)
            } else {
                binding.holderDescription.showOrHideWithAnimation()
                binding.btnExpand.setImageResource(R.drawable.ic_arrow_up)
            }
        }

        binding.holderTitle.setBounceClickListener {
            // A tap on the title does the same as the expand button.
            binding.btnExpand.callOnClick()
        }

        dialog = builder.create()

        dialog?.setCancelable(false)
        // Repeats the non-cancelable setting on the built dialog and also blocks dismissal by an
        // outside touch.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    private fun isDuplicateSelection(position: Int, spinner: SearchableSpinner): Boolean {
        return false
    }


}
