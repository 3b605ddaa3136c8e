/*
 * Drives the first page of a setup form, where the user picks a base, districts, thanas and
 * dealers. When the view is created, it asks a fragment-scoped SetupViewModel for the base and
 * district lists. Each fetch swaps in a fresh MutableLiveData, observes it and fills local name,
 * code and SearchableItem lists. Picking a base requests that base's dealers, and confirming
 * districts requests their thanas, so the dealer and thana dialogs only have items once those
 * responses arrive. The chosen ids go to the activity-scoped SharedViewModel, and the button moves
 * to the next page once thana and dealer items exist.
 */
package com.norlavex.spro.setup.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.devstune.searchablemultiselectspinner.SearchableItem
import com.devstune.searchablemultiselectspinner.SearchableMultiSelectSpinner
import com.devstune.searchablemultiselectspinner.SelectionCompleteListener
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentSetupFormBinding
import com.norlavex.spro.setup.model.Dealer
import com.norlavex.spro.setup.model.District
import com.norlavex.spro.setup.model.SrBaseResponse
import com.norlavex.spro.setup.model.Thana
import com.norlavex.spro.setup.viewmodel.SetupViewModel
import com.norlavex.spro.setup.viewmodel.SharedViewModel
import com.velsator.core.utils.convertListToFlow
import com.velsator.core.utils.toastyError
import timber.log.Timber

class SetupFormPage1Fragment : Fragment() {
    /**
     * Assigned in onCreateView, so nothing may read it before that call.
     */
    internal lateinit var binding: FragmentSetupFormBinding
    /**
     * Copied from sharedViewModel in onViewCreated, falling back to 0 when no id is set there.
     */
    private var srId: Int = 0
    private val user = User.getInstance()
    private val navViewModel: SetupViewModel by activityViewModels()
    /**
     * These are two different SetupViewModel instances: navViewModel is shared with the activity,
     * while this one belongs to the fragment and does the fetching.
     */
    private val setupViewModel: SetupViewModel by lazy { ViewModelProvider(this).get(SetupViewModel::class.java) }
    internal val sharedViewModel: SharedViewModel by activityViewModels()
    var baseList = mutableListOf<SrBaseResponse.Base>()
    /**
     * baseNameList is filled index by index alongside baseCodeList, because the base spinner
     * reports a position that is then used to look up baseCodeList.
     */
    val baseNameList = mutableListOf<String>()
    val baseCodeList = mutableListOf<Int>()
    val districtList = mutableListOf<String>()
    /**
     * Filled alongside districtList, so a given index gives both the name and the code of one
     * district.
     */
    val districCode = mutableListOf<String>()
    val thanaList = mutableListOf<String>()
    val dealerList = mutableListOf<String>()
    /**
     * Holds ids for a single district confirmation only: it is filled, serialized for the thana
     * request and then cleared.
     */
    var selectedDistrictIds: MutableList<Int> = mutableListOf()

    /**
     * These items feed the multi-select dialogs. text is the shown name and code is the id as a
     * string, which the dialogs parse back with toInt.
     */
    private val thanaItems = mutableListOf<SearchableItem>()
    private val delarItems = mutableListOf<SearchableItem>()
    private val districtItems = mutableListOf<SearchableItem>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        binding = FragmentSetupFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener {
            // The check looks at the loaded item lists, not at what the user ticked. It passes
            // once at least one thana item and one dealer item have been fetched.
            if (thanaItems.isEmpty() || delarItems.isEmpty()){
                toast("Select dealer and thana first!")
            } else{
                // Setting the step to 1 on the activity-scoped instance lets the host see the page
                // change before the navigation runs.
                navViewModel.currentState.value = 1
                findNavController().navigate(R.id.action_setupFormFragment_to_setupFormFragment2)
            }

        }

        // Read before the fetches start, so srId holds whatever an earlier page stored.
        srId = sharedViewModel.srId.value ?: 0

        // The base spinner is wired only after the base response arrives, while the district
        // spinner and the dialogs are wired right away.
        observeBaseList()
        observeDistrict()
        distSearchableSpinner()
        setupMultiselectSpinner()
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    private fun setupMultiselectSpinner() {
        binding.district.setOnClickListener {
            SearchableMultiSelectSpinner.show(requireActivity(), "Select District", "Done", districtItems,
                object : SelectionCompleteListener {
                    @SuppressLint("SetTextI18n")
                    override fun onCompleteSelection(selectedItems: ArrayList<SearchableItem>) {
                        Log.e("datadatadata", selectedItems.toString())
                        val fieldList:MutableList<String> = selectedItems.map { it.text }.toMutableList()

                        // The selected district ids are sent as JSON to load their thanas
                        selectedDistrictIds.addAll( selectedItems.map { it.code.toInt() }.toMutableList())
                        Log.e("selectedDistrictIds", selectedDistrictIds.toJson().toString())

                        // For example, ticking districts with codes "12" and "7" gives [12, 7].
                        // toJson serializes that list and the result is sent as the district
                        // argument, and the list is then cleared so the next confirmation starts
                        // empty.
                        thanaItems.clear()
                        observeThana(selectedDistrictIds.toJson().toString())
                        selectedDistrictIds.clear()


                        val value = fieldList.joinToString(", ")
                        binding.district.setText(value)
                        // The dialog's returned list is emptied only after its texts and codes
                        // have been copied out.
                        selectedItems.clear()
                    }

                })
        }

        binding.thana.setOnClickListener {
            SearchableMultiSelectSpinner.show(requireActivity(), "Select Thana", "Done", thanaItems,
                object : SelectionCompleteListener {
                    @SuppressLint("SetTextI18n")
                    override fun onCompleteSelection(selectedItems: ArrayList<SearchableItem>) {
                        Log.e("datadatadata", selectedItems.toString())
                        val fieldList:MutableList<String> = selectedItems.map { it.text }.toMutableList()

                        val value = fieldList.joinToString(", ")
                        // Each code is parsed with toInt, so a non-numeric code throws
                        // NumberFormatException before any ids are stored.
                        sharedViewModel.setThanaIds(selectedItems.map { it.code.toInt() } as MutableList<Int>)
                        binding.thana.setText(value)
                        selectedItems.clear()
                    }

                })
        }

        binding.dealer.setOnClickListener {
            SearchableMultiSelectSpinner.show(requireActivity(), "Select Dealer", "Done", delarItems,
                object : SelectionCompleteListener {
                    @SuppressLint("SetTextI18n")
                    override fun onCompleteSelection(selectedItems: ArrayList<SearchableItem>) {
                        Log.e("datadatadata", selectedItems.toString())
                        val field: MutableList<String> = selectedItems.map { it.text }.toMutableList()
                        val fieldId = selectedItems.map { it.code.toInt() }

                        // Dealer ids go to the shared view model as parsed from the item codes, in
                        // the order the dialog returned them.
                        sharedViewModel.setDealerIds(fieldId)

                        val value = field.joinToString(", ")

                        binding.dealer.setText(value)
                        selectedItems.clear()
                    }

                })
        }
    }


    private fun observeBaseList() {
        setupViewModel.fetchSrBaseList(requireActivity(), user.getEmpId(), user.getCountryId())
        // A new MutableLiveData replaces the view model's field and is observed with the view as
        // owner, so the observer goes with the view.
        setupViewModel.srBaseRes = MutableLiveData()
        setupViewModel.srBaseRes.observe(viewLifecycleOwner) {
            Log.d("afasdsdfsfrthy", it.baseList.size.toString())
            baseList.clear()
            baseNameList.clear()
            baseCodeList.clear()
            baseList = it.baseList.toMutableList()

            // Each base adds its name and id at matching positions, so a spinner position maps to
            // the id at the same position in baseCodeList.
            for (base in it.baseList) {
                baseNameList.add(base.baseName)
                baseCodeList.add(base.id)
                Log.d("afasdsdfsfrthy", "name = ${base.baseName} id = ${base.id}")
            }
            // The spinner is rebuilt after every response so it shows the latest names.
            baseSearchableSpinner()
        }
    }

    private fun baseSearchableSpinner() {
        binding.searchableSpinnerBase.hintText = "Select Base"
        // The Long position becomes an Int index: picking the third name (position 2) gives
        // baseCodeList[2].
        binding.searchableSpinnerBase?.onItemSelectListener(convertListToFlow(baseNameList)) { position: Int ->
            val baseId = baseCodeList[position.toInt()]
            sharedViewModel.setBaseId(baseId)
            // Dealer items and text are reset before the new request, so the dealer dialog is
            // refilled for the chosen base.
            delarItems.clear()
            binding.dealer.setText("Select Dealer")
            observeDealer(baseId)
        }?.onEmptyDatasetListener {
            toastyError(
                this@SetupFormPage1Fragment,
                "No Base found. Please try again after some times."
            )
        }

        // Restores an earlier choice. If sharedViewModel already holds baseId 5, the spinner shows
        // the name of the base whose id is 5, and if no base matches, the text is left unchanged.
        val bId = sharedViewModel.baseId.value
        if (bId != null && bId > 0) {
            val mBase = baseList.firstOrNull { it.id == bId }
            if (mBase != null) binding.searchableSpinnerBase.text = mBase.baseName
        }
    }

    private fun observeDistrict() {
        setupViewModel.fetchDistrict(requireActivity(), user.getCountryId())
        setupViewModel.districtRes = MutableLiveData()
        setupViewModel.districtRes.observe(viewLifecycleOwner) {
            // Every emission refills the lists, giving each district a name, a code and a dialog
            // item at the same index.
            districtList.clear()
            districCode.clear()
            districtItems.clear()
            for (district in it) {
                districtList.add(district.districtName)
                districCode.add(district.districtCode)

                districtItems.add(SearchableItem(district.districtName, district.districtCode))
            }
        }
    }

    private fun distSearchableSpinner() {
        binding.searchableSpinnerDistrict.hintText = "Select District"
        binding.searchableSpinnerDistrict.onItemSelectListener(convertListToFlow(districtList)) { position: Int ->
            val distCode = districCode[position.toInt()]
            Timber.e("selected_dist: #code $distCode")
            // The district code is stored as a string. Thana items and text are reset before
            // another thana request.
            sharedViewModel.setDistId(distCode)
            thanaItems.clear()
            binding.thana.setText("Select Thana")
            selectedDistrictIds.add(distCode.toInt())
            observeThana(selectedDistrictIds.toJson().toString())
            selectedDistrictIds.clear()
        }.onEmptyDatasetListener {
            toastyError(this, "No District found. Please try again after some times.")
        }
    }

    internal fun observeThana(distCode: String) {
        // distCode is forwarded as-is with the country id, and each response adds thana names and
        // items whose code is the thana id as a string.
        setupViewModel.fetchThana(requireActivity(), user.getCountryId(), distCode)
        setupViewModel.thanaRes = MutableLiveData()
        setupViewModel.thanaRes.observe(viewLifecycleOwner) { its ->
            for (it in its.thanaList) {
                thanaList.add(it.thanName)
                thanaItems.add(SearchableItem(it.thanName, it.id.toString()))
            }
        }
    }

    private fun observeDealer(baseId: Int) {
        // Each dealer in the response becomes a dialog item whose code is dlrmId as a string,
        // which the dealer dialog later parses back to Int.
        setupViewModel.fetchDealer(requireActivity(), baseId)
        setupViewModel.dealerRes = MutableLiveData()
        setupViewModel.dealerRes.observe(viewLifecycleOwner) { it1 ->
            for (it in it1.dealarList) {
                dealerList.add(it.dlrmName)
                delarItems.add(SearchableItem(it.dlrmName, it.dlrmId.toString()))
            }
        }
    }
}
