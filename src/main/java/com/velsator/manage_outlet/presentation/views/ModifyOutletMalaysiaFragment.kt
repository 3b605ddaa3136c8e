/*
 * Collects Malaysia-specific outlet details and either creates a new outlet or updates an existing
 * one, depending on the "type" argument. onViewCreated runs in a fixed order: it wires spinners
 * and listeners, then triggers data loads, then observes results. In edit mode the form is filled
 * only after getOutletInfo succeeds. Every selection lives in the activity-scoped
 * ManageOutletViewModel, which the save button reads back. The district→thana→ward→market and
 * region→zone spinners cascade, so each pick clears the ones below it. When save succeeds,
 * captured photos are uploaded and the screen pops itself off the back stack.
 */
package com.velsator.manage_outlet.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.Outlet as NavOutlet
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.model.LocationInfo
import com.velsator.core.user
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.convertListToFlow
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.TAG
import com.velsator.core.utils.gone
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.mapList
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setClipBoardData
import com.velsator.core.utils.setupClearButtonWithAction
import com.velsator.core.utils.show
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toYesNo
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.manage_outlet.R
import com.velsator.manage_outlet.databinding.FragmentModifyOutletMalaysiaBinding
import com.velsator.manage_outlet.domain.model.Asset
import com.velsator.manage_outlet.domain.model.Outlet
import com.velsator.manage_outlet.domain.model.OutletInfoBodyMalaysia
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The opt-in is required because navigation arguments are decoded with Kotlin's Base64.UrlSafe,
 * which is marked experimental.
 */
@OptIn(ExperimentalEncodingApi::class)
class ModifyOutletMalaysiaFragment : Fragment() {

    /**
     * Assigned in onCreateView. Every helper reads it, so none may run before the view exists.
     */
    private lateinit var binding: FragmentModifyOutletMalaysiaBinding
    /**
     * Scoped to the host activity, so selections and photos outlive this fragment. That is why
     * onAttach clears photos and create mode resets the ids.
     */
    private val viewModel: ManageOutletViewModel by activityViewModels()
    /**
     * Set only when the edit-mode fetch succeeds. The save path reads outletId, outletCode and
     * geoLat/geoLon from it, and in create mode it stays null, so siteId is sent as null.
     */
    var outlet: Outlet? = null
    /**
     * Filled asynchronously by getCurrentLocation. While it is still null, an edit falls back to
     * the outlet's stored coordinates.
     */
    private var location: LocationInfo? = null
    /**
     * Set when a create or update call fails. It stops a later setupUI in create mode from wiping
     * the user's dates and selections.
     */
    private var isErrorOccurred = false

    /**
     * Lazy, so requireContext is only called after attach. The same dialog instance is shown by
     * the fetch and the save, and dismissed on error or after upload.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    private val folderName by lazy {
        user.imageFolder + "/outlet/" + toDateServer(System.currentTimeMillis())
    }

    /**
     * "edit" selects update mode and "create" selects create mode. Any other value shows the
     * create form, but the save button then sends neither request.
     */
    private val type by lazy {
        arguments?.getString("type")
    }

    /**
     * Any decode or JSON failure, a missing argument, or "no_data" all yield a null payload. That
     * gives isFromAppModule false and obj null.
     */
    private val navData by lazy {
        // Navigation argument is URL-safe Base64 encoded JSON, "no_data" when absent
        val navType = arguments?.getString("nav_arg")?.let { navArg ->
            try {
                if (navArg != "no_data") {
                    Gson().fromJson(Base64.UrlSafe.decode(navArg).decodeToString(), NavOutlet::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        // obj is dropped when the payload reports isDataNull, so nrbOutletYn on save becomes 1
        // only for a real payload.
        NavData(
            isFromAppModule = navType?.isFromAppModule == true,
            obj = if (navType?.isDataNull == true) null else navType
        )
    }

    /**
     * An explicit "siteId" argument wins. When it is absent, getInt returns the -1 default and the
     * id comes from the navigation payload. With no arguments bundle at all, the result is null
     * and fetchData skips the fetch.
     */
    private val siteId by lazy {
        arguments?.getInt("siteId", -1).let {
            if (it == -1) navData.obj?.outletId else it
        }
    }


    /**
     * Only inflates and keeps the binding; all wiring happens in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentModifyOutletMalaysiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spinner and button listeners are installed before fetchData fires the loads and, in
        // create mode, before setupUI runs, so the first emissions already have handlers.
        init()
        setupListener()
        fetchData()
        setupObservers()
        alert()
    }

    /**
     * The photo list lives in the shared view model. Without this clear, photos from an earlier
     * visit would be previewed, included in photoPaths and uploaded again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Clear the photos list and their paths when the fragment is attached
        viewModel.photos.clear()
        viewModel.photoPaths = listOf()
    }

    /**
     * Warns once when the user has no route (routeId 0), is not editing, and moduleType is not 1.
     * The dialog cannot be cancelled and its OK action does nothing beyond closing it.
     */
    private fun alert() {
        if (user.routeId == 0 && type != "edit") {
            if (user.moduleType != 1) {
                requireContext().showCustomDialog(
                    type = 4,
                    message = getString(R.string.you_do_not_have_any_route_if_you_create_outlet_it_will_not_be_added_to_your_route),
                    isCancelable = false,
                    positiveText = "OK",
                    onPositiveClick = {

                    },
                )
            }
        }
    }

    /**
     * The location lookup is launched without waiting, so the spinners are wired immediately. Each
     * spinner is bound to a view-model list and fills in when the matching request from fetchData
     * returns.
     */
    private fun init() {
        lifecycleScope.launch {
            getCurrentLocation()
        }
        districtSpinner()
        thanaSpinner()
        wardSpinner()
        marketSpinner()
        marketTypeSpinner()
        shopCategorySpinner()
        countrySpinner()
        assetSpinner()
        registrationTypeSpinner()
        stateSpinner()
        regionSpinner()
        zoneSpinner()
    }

    /**
     * First gets a fresh location on the IO dispatcher, because getOutletInfo needs the caller's
     * coordinates. Without a fix it shows an error and sends no request. A Success stores the
     * outlet and calls setupUI, which is the only point where edit mode fills the form.
     */
    private fun fetchOutletInfo(outletId: Int) {

        lifecycleScope.launch {
            // first is latitude and second is longitude, matching how getCurrentLocation builds
            // LocationInfo.
            val locationInfo = withContext(Dispatchers.IO) { getCurrentLocationSuspend(context) }
            if (locationInfo == null) {
                toastyError(getString(R.string.unable_to_get_location))
                return@launch
            }
            val response = viewModel.getOutletInfo(outletId, locationInfo.first, locationInfo.second)

            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // late responses never touch a dead binding.
            response.observe(viewLifecycleOwner) { requestState ->
                when (requestState) {
                    is RequestState.Idle -> {}
                    is RequestState.Loading -> {
                        progressDialog.show()
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(requestState.error)
                    }

                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        outlet = requestState.data.data
                        setupUI()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the multi-select dialog whenever either the asset list or the details-side
     * selection emits. It combines both, so the edit-mode selection applies even if the assets
     * arrived first. Each rebuild replaces the click listener, so only the latest dialog opens.
     */
    private fun assetSpinner() {
        collectWithLifecycle(combine(viewModel.assets, viewModel.selectedAssetListFromDetails) { state, selected ->
            state to selected
        }) { pair ->
            val (state, selected) = pair

            when(state) {
                is RequestState.Idle -> {  }
                is RequestState.Loading -> {
                    Log.d(TAG, "setupObserver: Loading")
                }
                is RequestState.Success -> {
                    val assetList = state.data.assetList
                    // Pre-select items based on previously saved selection
                    if (selected.isNotEmpty()) {
                        // Flags are set on the loaded Asset.Data objects themselves and matched by
                        // assetId. Items not in the saved selection are never cleared here, so
                        // earlier flags persist.
                        selected.forEach { preSelected ->
                            assetList.find { it.assetId == preSelected.assetId }?.isSelected = true
                        }
                    }
                    // Boolean array synced with assetList
                    val selectedItems = BooleanArray(assetList.size) { index ->
                        assetList[index].isSelected
                    }
                    // isItemSelected maps each item back to its flag in the selectedItems snapshot
                    // through its position in assetList.
                    val assetDialog = SearchableMultiSelectDialog<Asset.Data>(
                        context = requireContext(),
                        title = getString(R.string.select_assets),
                        items = assetList,
                        itemToString = { it.assetName },
                        isSelected = { selectedItems[assetList.indexOf(it)] },
                        onConfirm = { selectedList ->
                            binding.assetSpinner.setText(selectedList.joinToString(", ") { it.assetName })
                            viewModel.selectedAssetList = selectedList
                        }
                    )
                    // The field opens the most recently built dialog. The onConfirm result becomes
                    // selectedAssetList, which the save button sends as JSON.
                    binding.assetSpinner.setOnClickListener {
                        assetDialog.show()
                    }
                }
                is RequestState.Error -> {
                    Log.d(TAG, "setupObserver: Error: ${state.error}")
                }
            }
        }
    }

    /**
     * A null fix shows an error and leaves location null. Otherwise the pair is wrapped as
     * LocationInfo, shown as "lat,long" (e.g. "3.139,101.6869"), and reverse-geocoded into
     * address2. address2 is sent as siteAddressCu and is what btnCopy copies.
     */
    private suspend fun getCurrentLocation() {

        val location = getCurrentLocationSuspend(context)
        if (location == null) {
            toastyError(getString(R.string.unable_to_get_location))
            return
        }
        this.location = location.let {
            LocationInfo(
                it.first,
                it.second
            )
        }
        binding.tvLatLong.text = "${this.location?.latitude},${this.location?.longitude}"

        if (this.location == null) return
        val address = getGeoAddress(context, this.location!!.latitude, this.location!!.longitude)
        binding.address2.setText(address)
    }

    /**
     * Runs once the outlet is known: after the fetch in edit mode, or straight from fetchData in
     * create mode. It decides back-button behaviour, which fields are visible, and whether fields
     * are prefilled or reset.
     */
    @SuppressLint("SetTextI18n")
    private fun setupUI() {

        // The navigation argument is decoded again here with the same rules as navData, so
        // isFromAppModule matches it.
        val navType = arguments?.getString("nav_arg")?.let { navArg ->
            try {
                if (navArg != "no_data") {
                    Gson().fromJson(Base64.UrlSafe.decode(navArg).decodeToString(), NavOutlet::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        val navData = NavData(
            navType?.isFromAppModule == true,
            if (navType?.isDataNull == true) null else navType
        )

        // The callback is enabled only when the screen was opened from the app module. In that
        // case back closes the whole activity instead of popping this fragment. When disabled, the
        // default back handling applies. It is removed together with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            navData.isFromAppModule
        ) {
            activity?.finish()
        }

        // moduleType 2 shows the nationality, owner DOB, trade licence and VAT fields. Any other
        // module hides them along with the trade licence expiry holder, but their values are still
        // sent on save.
        if (user.moduleType == 2) {
            binding.spinnerNationality.show()
            binding.holderDOB.show()
            binding.holderTradeLicense.show()
            binding.holderVatTrn.show()
        } else {
            binding.spinnerNationality.gone()
            binding.holderDOB.gone()
            binding.holderTradeLicense.gone()
            binding.holderTradeLicenseExpiry.gone()
            binding.holderVatTrn.gone()
        }

        if (type == "edit") {
            // In edit mode the outlet name can be changed only when isSiteRename is 1.
            if (user.isSiteRename == 1) {
                binding.outletNameL.isEnabled = true
                binding.outletNameL.isClickable = true
            } else {
                binding.outletNameL.isEnabled = false
                binding.outletNameL.isClickable = false
            }
            binding.topAppBar.title = getString(R.string.edit_outlet)
            binding.btnCreateOrUpdate.text = getString(R.string.update)
            outlet?.let {
                binding.outletName.setText(it.outletName)
                binding.outletNameBn.setText(it.outletNameBn)
                binding.ownerName.setText(it.ownerName)
                binding.pnNo.setText(it.mobileNo)
                binding.addressLine1.setText(it.outletAddress)
                binding.addressLineBn.setText(it.outletAddressBn)
                // The switches are only turned on for a value of 1 and are never forced off, so
                // any other value keeps the default unchecked state.
                if (it.refrigerator == 1) binding.switchRefrigerator.isChecked = true
                if (it.shopSign == 1) binding.switchShopSign.isChecked = true
                binding.ownerDob.setText(it.ownerDob)
                binding.tradeLicense.setText(it.tradeLicense)
                binding.tradeLicenseExpiry.setText(it.tradeLicenseExpiryDate)
                binding.vatTrn.setText(it.vatTrn)
                binding.city.setText(it.city)
                binding.postCode.setText(it.postCode)
                binding.buyerContactNo.setText(it.buyerContactNumber)
                binding.oldRegistrationNumber.setText(it.oldRegistrationNumber)
                binding.tinNumber.setText(it.tinNumber)
                binding.email.setText(it.email)
                binding.msicCode.setText(it.msicCode)

                // Copying the stored ids and names into the view model means saving without
                // touching a spinner resends the existing values, not empty ones.
                viewModel.selectedRegionName = it.regionName
                viewModel.selectedZoneName = it.zoneName
                viewModel.selectedRegistrationType = it.registrationType
                viewModel.selectedStateName = it.state
                viewModel.selectedDistrictId = it.districtId
                viewModel.selectedThanaId = it.thanaId
                viewModel.selectedWardId = it.wardId
                viewModel.selectedMarketId = it.marketId
                viewModel.selectedMarketTypeId = it.marketTypeId
                loge(it.marketTypeId, "MarketTypeId")
                viewModel.selectedShopCategoryId = it.shopCategoryId
                viewModel.selectedNationalityId = it.nationalityId
                viewModel.selectedAssetList = it.assetList
                // This feeds the combine in assetSpinner, so the asset dialog opens with this
                // outlet's assets already ticked.
                viewModel.updateSelectedAssetListFromDetails(it.assetList)

                // The view model holds only ids, so the spinners need the display names written
                // separately.
                setupSpinnerPreviousValue(it)
            }
        } else {
            binding.outletNameL.isEnabled = true
            binding.outletNameL.isClickable = true
            binding.outletNameBnL.isEnabled = true
            binding.outletNameBnL.isClickable = true
            binding.btnCreateOrUpdate.text = getString(R.string.save)
            binding.topAppBar.title = getString(R.string.create)
            // Create defaults: both date fields start at today's server date. The ids and names are cleared
            // because the shared view model may still hold another outlet's choices. This is
            // skipped after a failed save so a retry keeps what the user picked.
            if(!isErrorOccurred){
                binding.holderDOB.editText?.setText(toDateServer(System.currentTimeMillis()))
                binding.tradeLicenseExpiry.setText(toDateServer(System.currentTimeMillis()))
                viewModel.selectedNationalityId = ""
                viewModel.selectedWardId = ""
                viewModel.selectedThanaId = ""
                viewModel.selectedDistrictId = ""
                viewModel.selectedMarketId = ""
                viewModel.selectedMarketTypeId = ""
                viewModel.selectedShopCategoryId = ""
                viewModel.selectedDistrictName = ""
                viewModel.selectedThanaName = ""
                viewModel.selectedWardName = ""
                viewModel.selectedMarketName = ""
                viewModel.selectedRegionName = ""
                viewModel.selectedZoneName = ""
                viewModel.selectedStateName = ""
                viewModel.selectedRegistrationType = ""
                viewModel.selectedAssetList = listOf()
                viewModel.updateSelectedAssetListFromDetails(listOf())
            }
        }

        // Attaches a clear button to each free-text field.
        binding.city.setupClearButtonWithAction()
        binding.postCode.setupClearButtonWithAction()
        binding.buyerContactNo.setupClearButtonWithAction()
        binding.oldRegistrationNumber.setupClearButtonWithAction()
        binding.oldRegistrationNumber.setupClearButtonWithAction()
        binding.tinNumber.setupClearButtonWithAction()
        binding.addressLine1.setupClearButtonWithAction()
        binding.outletNameBn.setupClearButtonWithAction()
        binding.ownerName.setupClearButtonWithAction()
        binding.pnNo.setupClearButtonWithAction()
        binding.tradeLicense.setupClearButtonWithAction()
        binding.vatTrn.setupClearButtonWithAction()
        binding.addressLineBn.setupClearButtonWithAction()

        // Both switches start with the icon matching their checked state. Their click listeners then swap icons as they
        // are toggled.
        initialSwitchState()

    }


    @SuppressLint("SetTextI18n")
    private fun setupListener() {
        binding.apply {

            topAppBar.setNavigationOnClickListener {
                onBackPressed(it)
            }

            // The thumb icon follows the checked state: done when on, close when off. The
            // shop-sign switch below behaves the same way.
            switchRefrigerator.setBounceClickListener {
                if (switchRefrigerator.isChecked) {
                    switchRefrigerator.thumbIconDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.done_24px)
                } else {
                    switchRefrigerator.thumbIconDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.close_24px)
                }
            }

            switchShopSign.setBounceClickListener {
                if (switchShopSign.isChecked) {
                    switchShopSign.thumbIconDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.done_24px)
                } else {
                    switchShopSign.thumbIconDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.close_24px)
                }
            }

            // New captures are appended, never replacing earlier ones. photoPaths is rebuilt from
            // the full list each time, e.g. three photos produce three "<folderName>/<name>"
            // entries, and the first two photos are drawn into the two preview slots.
            btnCaptureImage.setBounceClickListener {

                CaptureDialogFragment(
                    photoList = { photoFiles ->
                        photoFiles.forEachIndexed { _, photo ->
                            viewModel.photos.add(photo)
                        }
                        viewModel.photoPaths = viewModel.photos.map { "${folderName}/${it.name}" }.toList()
                        viewModel.photos.take(2).forEachIndexed { index, file ->
                            when (index) {
                                0 -> image1.loadDrawable(file)
                                1 -> image2.loadDrawable(file)
                            }
                        }
                        listOf(cardImage1, cardImage2, otherImagesHolder).take(viewModel.photos.size).forEachIndexed { index, imageView ->
                            imageView.setBounceClickListener {
                                // Checked again at tap time, so a tap never opens the viewer at an
                                // index beyond the list.
                                if (viewModel.photos.size > index) {
                                    FullScreenImageDialogFragment(viewModel.photos, index).show(
                                        childFragmentManager,
                                        "f"
                                    )
                                }
                            }
                        }
                        if (viewModel.photos.size > 2) {
                            tvExtraCount.text = "+${viewModel.photos.size - 2}"
                            tvExtraCount.visible()
                        }
                    }
                ).show(childFragmentManager, "CaptureFragment")

            }

            // Copies the reverse-geocoded address, not the typed address lines.
            btnCopy.setBounceClickListener {
                val address = binding.address2.text.toString()
                requireContext().setClipBoardData(address)
            }

            btnCreateOrUpdate.setBounceClickListener {

                // Builds one request body from the form and the view model. The coordinates are
                // joined as "lat, long", photos as comma-separated paths, and assets as JSON. The
                // trade licence and TIN are trimmed. nrbOutletYn is 1 only when a navigation
                // payload was passed.
                val outlet = OutletInfoBodyMalaysia(
                    id = outlet?.outletId,
                    address1 = addressLine1.text.toString(),
                    address2 = address2.text.toString(),
                    address3 = addressLineBn.text.toString(),
                    marketId = viewModel.selectedMarketId,
                    marketName = viewModel.selectedMarketName,
                    marketTypeId = viewModel.selectedMarketTypeId,
                    districtId = viewModel.selectedDistrictId,
                    districtName = viewModel.selectedDistrictName,
                    thanaId = viewModel.selectedThanaId,
                    thanaName = viewModel.selectedThanaName,
                    wardId = viewModel.selectedWardId,
                    wardName = viewModel.selectedWardName,
                    geoLatLong = listOf(location?.latitude, location?.longitude).joinToString(),
                    mobile = pnNo.text.toString(),
                    outletBnName = outletNameBn.text.toString(),
                    outletImages = viewModel.photoPaths.joinToString(),
                    outletName = outletName.text.toString(),
                    ownerName = ownerName.text.toString(),
                    refrigerator = toYesNo(switchRefrigerator.isChecked),
                    shopCategoryId = viewModel.selectedShopCategoryId,
                    shopSigning = toYesNo(switchShopSign.isChecked),
                    nationalityId = viewModel.selectedNationalityId,
                    ownerDob = ownerDob.text.toString(),
                    tradeLicense = tradeLicense.text.toString().trim(),
                    tradeLicenseExpiryDate = tradeLicenseExpiry.text.toString(),
                    vatTrn = vatTrn.text.toString(),
                    assetList = viewModel.selectedAssetList.toJson(),
                    city = city.text.toString(),
                    postCode = postCode.text.toString(),
                    state = viewModel.selectedStateName,
                    buyerContactNumber = buyerContactNo.text.toString(),
                    oldRegistrationNumber = oldRegistrationNumber.text.toString(),
                    registrationType = viewModel.selectedRegistrationType,
                    tinNumber = tinNumber.text.toString().trim(),
                    msicCode = msicCode.text.toString(),
                    email = email.text.toString(),
                    regionName = viewModel.selectedRegionName,
                    zoneName = viewModel.selectedZoneName,
                    isTemp = if (navData.obj.isNotNull()) 1 else 0
                )

                Log.d(TAG, "btnCreateOrUpdate: outlet: $outlet")

                // Dismissed in setupObservers on error, or in the upload completion callback.
                progressDialog.show()

                // An update also sends the stored outlet code. A fresh location fix is preferred
                // for the coordinates, with the outlet's saved geoLat/geoLon used until a fix
                // arrives.
                if (type == "edit") {
                    viewModel.updateOutletMalaysia(
                        outlet.copy(
                            siteCode = this@ModifyOutletMalaysiaFragment.outlet?.outletCode,
                            geoLatLong = location?.let { listOf(it.latitude, it.longitude).joinToString() }
                                ?: listOf(
                                    this@ModifyOutletMalaysiaFragment.outlet?.geoLat,
                                    this@ModifyOutletMalaysiaFragment.outlet?.geoLon
                                ).joinToString()
                        )
                    )
                } else if (type == "create") {
                    // Create sends the body as built. The result arrives through
                    // viewModel.resultState in setupObservers.
                    viewModel.createOutletMalaysia(outlet)
                }
            }

            // The date fields open pickers when tapped instead of relying on typed dates.
            holderTradeLicenseExpiry.editText?.setOnClickListener {
                showTradeExpiryDatePicker()
            }

            holderDOB.editText?.setOnClickListener {
                showOwnerDobDatePicker()
            }
        }
    }

    /**
     * The picker returns the chosen day in milliseconds, which toDateServer formats into the same
     * form as the create-mode default.
     */
    private fun showOwnerDobDatePicker() {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date))
            .build()

        picker.addOnPositiveButtonClickListener { selection ->
            val date = toDateServer(selection)
            binding.ownerDob.setText(date)
        }

        picker.show(childFragmentManager, "datePicker")
    }


    /**
     * Same flow as the DOB picker, but it writes the trade licence expiry. Both pickers use the
     * tag "datePicker".
     */
    private fun showTradeExpiryDatePicker() {

        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.select_date)
            .build()

        picker.addOnPositiveButtonClickListener { selection ->
            val date = toDateServer(selection)
            binding.tradeLicenseExpiry.setText(date)
        }

        picker.show(childFragmentManager, "datePicker")
    }

    /**
     * Uploads every captured photo under folderName, so the keys match the photoPaths already
     * sent. Only when the upload finishes does it show info, dismiss the progress dialog and leave
     * the screen.
     */
    private fun uploadImages() {
        AWSBucket.uploadAWS(
            requireContext(),
            folderName,
            user.bucketImagePath,
            { message, _ ->
                toastyInfo(message)
                progressDialog.dismiss()
                findNavController().popBackStack()
            },
            *viewModel.photos.toTypedArray()
        )
    }

    /**
     * Sets the icon on both switches to match their current state: done when checked, close otherwise.
     */
    private fun initialSwitchState() {
        binding.switchRefrigerator.thumbIconDrawable =
            ContextCompat.getDrawable(requireContext(), if (binding.switchRefrigerator.isChecked) R.drawable.done_24px else R.drawable.close_24px)
        binding.switchShopSign.thumbIconDrawable =
            ContextCompat.getDrawable(requireContext(), if (binding.switchShopSign.isChecked) R.drawable.done_24px else R.drawable.close_24px)
    }

    /**
     * Edit mode defers setupUI until the fetched outlet arrives, while create mode builds the form
     * immediately. The top-level lookups load in both modes. Thanas, wards, markets and zones load
     * only through the cascading spinner selections.
     */
    private fun fetchData() {
        if (type == "edit") {
            siteId?.let {
                fetchOutletInfo(it)
            }
        } else {
            setupUI()
        }
        viewModel.getDistricts()
        viewModel.getPartyTypes()
        viewModel.getShopCategories()
        viewModel.getCountries()
        viewModel.getAssets()
        viewModel.getRegions()
    }

    /**
     * Log tag used by this class's Log calls.
     */
    companion object {
        private const val TAG = "OutletDetailsFragment"
    }

    /**
     * Each spinner's text is written only when the stored name is non-empty, so hints stay visible
     * for missing values.
     */
    private fun setupSpinnerPreviousValue(outlet: Outlet) {
        binding.apply {
            if (outlet.districtName.isNotEmpty()) spinnerDistrict.text = outlet.districtName
            if (outlet.thanaName.isNotEmpty()) spinnerThana.text = outlet.thanaName
            if (outlet.wardName.isNotEmpty()) spinnerWard.text = outlet.wardName
            if (outlet.marketName.isNotEmpty()) spinnerMarket.text = outlet.marketName
            if (outlet.shopCategoryName.isNotEmpty()) spinnerShopCategory.text = outlet.shopCategoryName
            if (outlet.nationalityName.isNotEmpty()) spinnerNationality.text = outlet.nationalityName
            if (outlet.marketTypeName.isNotEmpty()) {
                spinnerMarketType.text = outlet.marketTypeName
            } else {
                // The market-type name may be missing from the outlet. In that case the code waits
                // 1200 ms for the getPartyTypes list to load, then looks the name up by id, e.g. a
                // selectedMarketTypeId of "7" matches partyTypeId 7. A missing match leaves the
                // text null.
                lifecycleScope.launch {
                    delay(1200)
                    if (viewModel.selectedMarketTypeId.isNotEmpty()) {
                        spinnerMarketType.text = viewModel.partyType.value!!.find { it.partyTypeId == viewModel.selectedMarketTypeId.toInt() }?.partyTypeName
                    }
                }
            }
            // The asset field shows the names already copied into the view model by setupUI,
            // joined with ", ".
            if (viewModel.selectedAssetList.isNotEmpty()) {
                assetSpinner.setText(viewModel.selectedAssetList.joinToString(", ") { it.assetName})
            }
            if(outlet.registrationType.isNotEmpty()) spinnerRegistrationType.text = outlet.registrationType
            if(outlet.regionName.isNotEmpty()) spinnerRegion.text = outlet.regionName
            if(outlet.zoneName.isNotEmpty()) spinnerZone.text = outlet.zoneName
            if(outlet.state.isNotEmpty()) spinnerState.text = outlet.state
        }
    }

    /**
     * Handles the outcome of a create or update. An error dismisses the progress dialog and sets
     * isErrorOccurred. A success uploads photos only when the view model reports isUploadNeeded,
     * then shows the server message.
     */
    private fun setupObservers() {
        collectWithLifecycle(viewModel.resultState) { requestState ->
            when (requestState) {
                is RequestState.Idle -> Unit

                is RequestState.Loading -> Unit

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(requestState.error)
                    isErrorOccurred = true
                }

                is RequestState.Success -> {

                    if (viewModel.isUploadNeeded) {
                        uploadImages()
                    } else {
                        progressDialog.dismiss()
                        findNavController().popBackStack()
                    }
                    toastySuccess(requestState.data.message)

                }
            }
        }
    }

    /**
     * selectedCode is a position in the district list's current value. Choosing a district clears
     * the thana, ward and market ids and names and restores their hints, so no stale child is sent
     * with a new parent. It then loads the thanas.
     */
    private fun districtSpinner() {
        binding.spinnerDistrict.onItemSelectListener(viewModel.district.mapList { it.districtName }) { selectedCode ->
            val districtId = viewModel.district.value[selectedCode].districtId
            val districtName = viewModel.district.value[selectedCode].districtName
            viewModel.selectedDistrictId = districtId.toString()
            viewModel.selectedDistrictName = districtName

            viewModel.selectedThanaId = ""
            viewModel.selectedThanaName = ""
            binding.spinnerThana.hintText = getString(R.string.thana_mukim)

            viewModel.selectedWardId = ""
            viewModel.selectedWardName = ""
            binding.spinnerWard.hintText = getString(R.string.ward)

            viewModel.selectedMarketId = ""
            viewModel.selectedMarketName = ""
            binding.spinnerMarket.hintText = getString(R.string.market)
            viewModel.getThanas(districtId)
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.no_district_found_please_try_again_after_some_times))
        }
    }

    /**
     * Choosing a thana clears the ward and market selections and loads wards for the chosen id.
     * The ward and market hints are not reset here.
     */
    private fun thanaSpinner() {
        binding.spinnerThana.onItemSelectListener(viewModel.thana.mapList { it.thanName }) { selectedCode ->
            val id = viewModel.thana.value[selectedCode].id
            val thanaName = viewModel.thana.value[selectedCode].thanName
            viewModel.selectedThanaId = id.toString()
            viewModel.selectedThanaName = thanaName

            viewModel.selectedWardId = ""
            viewModel.selectedWardName = ""
            viewModel.selectedMarketId = ""
            viewModel.selectedMarketName = ""
            viewModel.getWards(id)
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.please_select_district_or_if_already_selected_then_try_again))
        }
    }

    /**
     * The ward code serves both as the stored ward id and as the key for loading markets.
     */
    private fun wardSpinner() {
        binding.spinnerWard.onItemSelectListener(viewModel.ward.mapList { it.wardName }) { selectedCode ->
            val wardCode = viewModel.ward.value[selectedCode].wardCode
            val wardName = viewModel.ward.value[selectedCode].wardName
            viewModel.selectedWardId = wardCode.toString()
            viewModel.selectedWardName = wardName

            viewModel.selectedMarketId = ""
            viewModel.selectedMarketName = ""
            viewModel.getMarkets(wardCode)
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.please_select_thana_or_if_already_selected_then_try_again))
        }
    }

    /**
     * The last level of the cascade: it stores only the market id and name.
     */
    private fun marketSpinner() {
        binding.spinnerMarket.onItemSelectListener(viewModel.market.mapList { it.marketName }) { selectedCode ->
            val marketId = viewModel.market.value[selectedCode].marketId
            val marketName = viewModel.market.value[selectedCode].marketName
            viewModel.selectedMarketId = marketId.toString()
            viewModel.selectedMarketName = marketName
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.no_market_found_please_try_again_after_some_times))
        }
    }

    /**
     * Only the id is stored. Edit mode recovers the name through the delayed lookup in
     * setupSpinnerPreviousValue.
     */
    private fun marketTypeSpinner() {
        binding.spinnerMarketType.onItemSelectListener(viewModel.partyType.mapList { it.partyTypeName }) { selectedCode ->
            Log.e("selectedCode", "selectedCode: ")
            val partyTypeId = viewModel.partyType.value[selectedCode].partyTypeId
            viewModel.selectedMarketTypeId = partyTypeId.toString()
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.no_market_type_found))
        }
    }

    /**
     * The category code is what gets sent as shopCategoryId.
     */
    private fun shopCategorySpinner() {
        binding.spinnerShopCategory.onItemSelectListener(viewModel.shopCategory.mapList { it.categoryName }) { selectedCode ->
            val categoryCode = viewModel.shopCategory.value[selectedCode].categoryCode
            viewModel.selectedShopCategoryId = categoryCode.toString()
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.no_shop_category_found))
        }
    }

    /**
     * The country id is sent as nationalityId.
     */
    private fun countrySpinner() {
        binding.spinnerNationality.onItemSelectListener(viewModel.countries.mapList { it.contName }) { selectedCode ->
            val id = viewModel.countries.value[selectedCode].id
            viewModel.selectedNationalityId = id.toString()
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.no_country_found))
        }
    }

    /**
     * A fixed list of sixteen state names. The chosen name string itself is stored and sent as the
     * state.
     */
    private fun stateSpinner() {
        val states = mutableListOf(
            "Johor", "Kedah", "Kelantan", "Melaka", "Negeri Sembilan",
            "Pahang", "Pulau Pinang", "Perak", "Perlis", "Selangor",
            "Terengganu", "Sabah", "Sarawak", "Wilayah Persekutuan Kuala Lumpur",
            "Wilayah Persekutuan Labuan", "Wilayah Persekutuan Putrajaya"
        )
        binding.spinnerState.onItemSelectListener(states.convertListToFlow()) { selectedCode ->
            val state = states[selectedCode]
            viewModel.selectedStateName = state
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.no_data_found))
        }
    }

    /**
     * Four fixed registration types. The selected string is stored and sent unchanged.
     */
    private fun registrationTypeSpinner() {
        val registrationTypes = mutableListOf("BRN", "NRIC", "PASSPORT", "ARMY")
        binding.spinnerRegistrationType.onItemSelectListener(registrationTypes.convertListToFlow()) {  selectedCode ->
            val registrationType = registrationTypes[selectedCode]
            viewModel.selectedRegistrationType = registrationType
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.no_data_found))
        }
    }

    /**
     * Only the region name is stored; the code is used just to load that region's zones. The zone
     * name is cleared so it cannot belong to another region. An empty list also clears the region
     * name.
     */
    private fun regionSpinner() {
        binding.spinnerRegion.onItemSelectListener(viewModel.regions.mapList { it.eprgName }) { selectedCode ->
            val regionCode = viewModel.regions.value[selectedCode].eprgCode
            val regionName = viewModel.regions.value[selectedCode].eprgName
            viewModel.selectedRegionName = regionName

            viewModel.selectedZoneName = ""

            viewModel.getZones(regionCode)
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.no_region_found_please_try_again_after_some_times))
            viewModel.selectedRegionName = ""
        }
    }

    /**
     * Only the zone name is sent. An empty list clears it so no stale zone is submitted.
     */
    private fun zoneSpinner() {
        binding.spinnerZone.onItemSelectListener(viewModel.zones.mapList { it.epznName }) { selectedCode ->
            val zoneName = viewModel.zones.value[selectedCode].epznName
            viewModel.selectedZoneName = zoneName
        }.onEmptyDatasetListener {
            toastyError(getString(R.string.please_select_region_or_if_already_selected_then_try_again))
            viewModel.selectedZoneName = ""
        }
    }

}
