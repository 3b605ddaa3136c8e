/*
 * Lets the user narrow an around-me search by picking a district, then a thana, then a ward from
 * three dropdown fields, using a view model shared with the host activity. Observers on the view
 * model's district, thana and ward results fill each dropdown with names. Picking a name looks up
 * its code, stores it in the field's tag and asks the view model for the next level's list or for
 * search results. The chosen codes live in viewModel.dataFilter, where "0" means no selection.
 * When districts load, any stored codes are shown in the fields again, and the clear button resets
 * everything to "0" and reloads unfiltered results.
 */
package com.velsator.search.view.filter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velsator.core.network.ApiResult
import com.velsator.core.utils.getCurrentLocation
import com.velsator.core.utils.gone
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toast
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.visible
import com.velsator.search.data.District
import com.velsator.search.data.Thana
import com.velsator.search.data.Ward
import com.velsator.search.databinding.FragmentFilterGeoBinding
import com.velsator.search.viewModel.AroundMeViewModel

class FilterGeoFragment : Fragment() {
    /**
     * Scoped to the activity, so dataFilter and the fetched lists outlive this fragment and are
     * shared with other fragments of the same activity.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()
    private lateinit var binding: FragmentFilterGeoBinding
    /**
     * Filled from the arguments in onStart, so it stays null until the fragment has started.
     */
    private var type: String? = null

    override fun onStart() {
        super.onStart()
        type = arguments?.getString("type")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here because the fragment manager adds the
        // returned root itself.
        binding = FragmentFilterGeoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before observers, so the dropdowns already react to clicks when
        // the first lists arrive.
        setupUI()
        setupListener()
        setupObserver()
    }

    override fun onResume() {
        super.onResume()

        // Asks for a fresh measure and layout pass each time the fragment returns to the
        // foreground.
        binding.root.requestLayout()
    }

    fun setupUI() {
        // The sign-up area is shown only in outlet mode and hidden otherwise.
        if (viewModel.isOutletSelected) {
            binding.signUpArea.visible()
        } else {
            binding.signUpArea.gone()
        }

    }


    /**
     * These lists hold the most recent successful results; the click listeners turn a picked name
     * back into a code by searching them.
     */
    private var districts: List<District> = emptyList()
    private var thanaList: List<Thana> = emptyList()
    private var wards: List<Ward> = emptyList()
    private var divisionAdapter: ArrayAdapter<String>? = null
    private var thanaAdapter: ArrayAdapter<String>? = null
    private var wardAdapter: ArrayAdapter<String>? = null

    // Shows the district, thana and ward stored in the filter once the lists are loaded.
    internal fun setUpAutoCompleteData() {
        // Logged at error level under a single tag, so every restore attempt shows up in the log.
        Log.e("DATA_FILTER", "districtId: " + viewModel.dataFilter.districtId)
        Log.e("DATA_FILTER", "thanaId: " + viewModel.dataFilter.thanaId)
        Log.e("DATA_FILTER", "wardId: " + viewModel.dataFilter.wardId)
        Log.e("DATA_FILTER", "districts.size: " + districts.size)
        Log.e("DATA_FILTER", "thanaList.size: " + thanaList.size)
        Log.e("DATA_FILTER", "wards.size: " + wards.size)
        // District auto set

        if (viewModel.dataFilter.districtId != "0") {
            val selectedDistrict = districts.find { it.districtCode == viewModel.dataFilter.districtId }
            // Passing false as the second argument sets the text without filtering the dropdown or
            // opening it.
            binding.division.setText(selectedDistrict?.districtName, false)
            binding.division.tag = viewModel.dataFilter.districtId

        }
        // Thana auto set
        if (viewModel.dataFilter.thanaId != "0") {
            // If thanaList has not loaded yet, no name is found and the field stays blank, while
            // its tag still carries the stored thana code for later reads.
            val selectedThana = thanaList.find { it.thanaCode == viewModel.dataFilter.thanaId }
            binding.state.setText(selectedThana?.thanaName, false)
            binding.state.tag = viewModel.dataFilter.thanaId
        }


        // Ward auto set
        if (viewModel.dataFilter.wardId != "0") {
            // Works the same way as the district and thana steps, but against wards, which are
            // only filled once a ward fetch succeeds.
            val selectedWard = wards.find { it.wardCode == viewModel.dataFilter.wardId }
            binding.area.setText(selectedWard?.wardName, false)
            binding.area.tag = viewModel.dataFilter.wardId
        }
    }


    /**
     * The thana and ward texts belong to the previous district, so they are cleared. Their
     * adapters are emptied until the new thana result fills the thana options again.
     */
    private fun onDistrictSelected(districtId: String) {
        binding.division.tag = districtId
        binding.state.setText(null)
        binding.area.setText(null)
        setupThanaAutoComplete(arrayListOf())
        setupWardAutoComplete(arrayListOf())
        viewModel.fetchThana(districtId)

    }

    /**
     * Selecting a thana always requests its wards. Outside outlet mode it also reloads users at
     * once, with ward "0", without waiting for a ward pick.
     */
    private fun onThanaSelected(thanaId: String) {
        binding.state.tag = thanaId
        binding.area.setText(null)
        viewModel.fetchWard(thanaId)
        if (!viewModel.isOutletSelected) {
            // The district code comes from the tag. If no district was picked, the tag is null and
            // toString gives the text "null".
            val districtId = binding.division.tag.toString()
            // dataFilter is written only inside the success callback, so a location error leaves
            // the stored filter unchanged and only shows a toast.
            getCurrentLocation(
                context = context,
                onSuccess = { lat, lng ->
                    val latDouble = lat.toDouble()
                    val lonDouble = lng.toDouble()
                    viewModel.dataFilter.districtId = districtId
                    viewModel.dataFilter.thanaId = thanaId
                    viewModel.dataFilter.wardId = "0"
                    viewModel.fetchUsers(
                        latDouble,
                        lonDouble,
                        0,
                        districtId,
                        thanaId,
                        "0",
                        from = "filter onThanaSelected"
                    )
                    viewModel.fetchLocalAreaWiseSales(
                        lat = latDouble,
                        lon = lonDouble,
                        districtId,
                        thanaId,
                        "0"
                    )
                },
                onFailure = { msg ->
                    // Show error message
                    toast(msg)
                }
            )
        }

    }

    /**
     * Picking a ward commits all three codes to dataFilter, then reloads sites using the saved
     * search text and reloads the area-wise sales for the same place.
     */
    private fun onWardSelected(wardId: String) {
        binding.area.tag = wardId
        // The district and thana codes are read back from the tags set by earlier picks or by the
        // restore step, so the order of selection matters.
        val districtId = binding.division.tag.toString()
        val thanaId = binding.state.tag.toString()
        getCurrentLocation(
            context = context,
            onSuccess = { lat, lng ->
                val latDouble = lat.toDouble()
                val lonDouble = lng.toDouble()
                viewModel.dataFilter.districtId = districtId
                viewModel.dataFilter.thanaId = thanaId
                viewModel.dataFilter.wardId = wardId
                viewModel.fetchAroundMeSites(
                    lat = latDouble,
                    lon = lonDouble,
                    districtCode = districtId,
                    thanaCode = thanaId,
                    wardCode = wardId,
                    searchQuery = viewModel.dataFilter.searchOutletQuery,
                    from = "filter onWardSelected"
                )
                viewModel.fetchLocalAreaWiseSales(latDouble, lonDouble, districtId, thanaId, wardId)
            },
            onFailure = { msg ->
                // Show error message
                toast(msg)
            }
        )


    }


    private fun setupListener() {
        // The adapter holds names only, so the code is found by matching the name. When names
        // repeat, the first match wins. If nothing matches, nothing happens.
        binding.division.setOnItemClickListener { parent, view, position, id ->
            val selectedName = parent.getItemAtPosition(position) as String
            val selectedDivision = districts.firstOrNull { it.districtName == selectedName }
            selectedDivision?.let {
                onDistrictSelected(it.districtCode)
            }

        }

        binding.state.setOnItemClickListener { parent, view, position, id ->
            val selectedName = parent.getItemAtPosition(position) as String
            val selectedThana = thanaList.firstOrNull { it.thanaName == selectedName }
            selectedThana?.let {
                onThanaSelected(it.thanaCode)
            }
        }

        binding.area.setOnItemClickListener { parent, view, position, id ->
            val selectedName = parent.getItemAtPosition(position) as String
            val selectedWard = wards.firstOrNull { it.wardName == selectedName }
            selectedWard?.let {
                onWardSelected(it.wardCode)
            }
        }
        // Clearing keeps the district list but empties the thana and ward adapters. It resets all
        // three codes to "0" before reloading results for the current location.
        binding.tvClearFilter.setOnClickListener {
            binding.division.setText(null)
            binding.state.setText(null)
            binding.area.setText(null)
            // Empty adapters stop the old district's thanas and wards from being offered once the
            // district field is blank.
            setupThanaAutoComplete(arrayListOf())
            setupWardAutoComplete(arrayListOf())
            viewModel.dataFilter.districtId = "0"
            viewModel.dataFilter.thanaId = "0"
            viewModel.dataFilter.wardId = "0"
            getCurrentLocation(
                context = context,
                onSuccess = { lat, lng ->
                    val latDouble = lat.toDouble()
                    val lonDouble = lng.toDouble()
                    if (viewModel.isOutletSelected) {
                        viewModel.fetchAroundMeSites(
                            lat = latDouble,
                            lon = lonDouble,
                            from = "clear filter"
                        )

                    } else {
                        viewModel.fetchUsers(
                            lat = latDouble,
                            lon = lonDouble,
                            from = "clear filter"
                        )
                    }
                    viewModel.fetchLocalAreaWiseSales(latDouble, lonDouble)
                },
                onFailure = { msg ->toast(msg)
                }
            )
        }


    }


    fun setupObserver() {
        // The observers are tied to the view's lifecycle, so they stop before the binding's views
        // are destroyed.
        viewModel.districts.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    // Show loading
                    Log.e("DATA_FETCH", "districts Loading...")
                }

                is ApiResult.Success -> {
                    // Show success data
                    districts = result.data ?: emptyList()
                    // The district dropdown is rebuilt on every successful result, and a null
                    // payload gives an empty list.
                    val districtNames = districts.map { it.districtName }
                    setupDistrictAutoComplete(districtNames)
                    // auto selected and searh
                    val handler = Handler(Looper.getMainLooper())
                    // The stored filter is restored one second later on the main thread, after the
                    // new adapter is in place. The thana and ward fields show names only if those
                    // lists have loaded by then.
                    handler.postDelayed({
                        setUpAutoCompleteData()
                    }, 1000)

                }

                is ApiResult.Error -> {
                    // Show error
                    Log.e("DATA_FETCH", "Error: " + result.error)
                    // Errors are logged and shown in a toast, and the last loaded list stays in
                    // place.
                    toastyError(result.error.toString())
                }

            }
        }


        viewModel.thanaList.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    // Show loading
                    Log.e("DATA_FETCH", "thanaList Loading...")
                }

                is ApiResult.Success -> {
                    // Show success data
                    thanaList = result.data ?: emptyList()
                    // Both the full thana objects and their names are logged as JSON to show what
                    // the dropdown receives.
                    Log.e("DATA_FETCH", "thanaList: " + thanaList.toJson())
                    val thanaNames = thanaList.map { it.thanaName }
                    Log.e("DATA_FETCH", "thanaNames: " + thanaNames.toJson())
                    // Each successful result replaces the thana adapter, dropping the options of
                    // any earlier district.
                    setupThanaAutoComplete(thanaNames)
                }

                is ApiResult.Error -> {
                    // Show error
                    Log.e("DATA_FETCH", "Error: " + result.error)
                    toastyError(result.error.toString())
                }


            }
        }


        viewModel.wards.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    // Show loading
                    Log.e("DATA_FETCH", "wards Loading...")
                }

                is ApiResult.Success -> {
                    // Show success data
                    wards = result.data ?: emptyList()
                    // Ward names come from the latest successful result; a null payload gives an
                    // empty dropdown.
                    val wardsNames = wards.map { it.wardName }
                    setupWardAutoComplete(wardsNames)
                }

                is ApiResult.Error -> {
                    // Show error
                    Log.e("DATA_FETCH", "Error: " + result.error)
                    // A failed ward fetch keeps the previous ward list and adapter, so the earlier
                    // options stay selectable.
                    toastyError(result.error.toString())
                }


            }
        }
    }


    private fun setupDistrictAutoComplete(districtNames: List<String>) {
        // A new adapter is built on every call rather than updating the old one; the field keeps a
        // reference so the adapter stays reachable from the fragment.
        divisionAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, districtNames)
        binding.division.setAdapter(divisionAdapter)
    }

    private fun setupThanaAutoComplete(thanaNames: List<String>) {
        // This is also called with an empty list by the clear button, which leaves the thana field
        // with no options.
        thanaAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, thanaNames)
        binding.state.setAdapter(thanaAdapter)
    }

    private fun setupWardAutoComplete(wardNames: List<String>) {
        // This works the same way for wards and is also used by the clear button to empty the ward
        // options.
        wardAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, wardNames)
        binding.area.setAdapter(wardAdapter)
    }


}
