/*
 * Creates or edits an outlet record through a form whose lookup lists and selected ids live on the
 * activity-scoped ManageOutletViewModel. The "type", "siteId" and "nav_arg" arguments pick the
 * mode and the outlet. In edit mode it gets the device location, fetches the outlet and pre-fills
 * the form; in create mode it resets the shared selections. Spinners form a district → thana →
 * ward → market cascade, where each pick clears the ids below it and loads the next list. The save
 * button builds an OutletInfoBody from the views and view-model state, and setupObservers reacts
 * to resultState by uploading photos and publishing a "TempOutlet" fragment result.
 */
package com.velsator.manage_outlet.presentation.views

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.model.LocationInfo
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.map.MapLocateFragment
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.*
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.manage_outlet.R
import com.velsator.manage_outlet.databinding.FragmentModifyOutletBinding
import com.velsator.manage_outlet.domain.model.Asset
import com.velsator.manage_outlet.domain.model.Outlet
import com.velsator.manage_outlet.domain.model.OutletInfoBody
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Form state is split between the views (text fields, switches) and the view model (selected ids,
 * photos, photo paths, assets), so the save handler reads from both.
 */
class ModifyOutletFragment : Fragment() {

    /**
     * Activity-scoped, so selections and photos outlive this fragment; that is why onAttach clears
     * photos and setupUI resets ids in create mode.
     */
    private val viewModel by activityViewModels<ManageOutletViewModel>()
    /**
     * "edit" fetches and pre-fills the outlet and saves through updateOutlet. "create" saves
     * through createOutlet. Any other value, including null, shows the create form, but the save
     * button then sends no request.
     */
    private val type by lazy { arguments?.getString("type") }
    /**
     * Set when resultState reports an error. setupUI then skips the create-mode reset, so a
     * rebuilt view keeps the user's selections.
     */
    private var isErrorOccurred = false

    /**
     * Assigned on every save tap; being lateinit, it can only be read after the first tap.
     */
    private lateinit var outletInfoBody: OutletInfoBody
    /**
     * Filled by getCurrentLocation or by the map picker. While it is null, the geoLocation joined
     * on save reads "null, null".
     */
    private var location: LocationInfo? = null
    /**
     * Lazy because requireContext needs the fragment to be attached, so it is built on first show.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    // "nav_arg" carries the outlet as URL-safe Base64 encoded JSON
    @OptIn(ExperimentalEncodingApi::class)
    private val navData by lazy {
        // The same bundle key is read by siteId through navData.obj when "siteId" is missing.
        val navArg = arguments?.getString("nav_arg")
        val outletArg = try {
            // "no_data" is the value that means no outlet was passed.
            if (navArg != null && navArg != "no_data") {
                Gson().fromJson(
                    Base64.UrlSafe.decode(navArg).decodeToString(),
                    com.velsator.core.navigation.model.Outlet::class.java
                )
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        // isFromAppModule is kept even when the obj is dropped for isDataNull. For example, a
        // decoded outlet with isFromAppModule=true and isDataNull=true gives NavData(true, null).
        NavData(
            outletArg != null && outletArg.isFromAppModule,
            if (outletArg != null && outletArg.isDataNull) null else outletArg
        )
    }
    
    /**
     * The "siteId" argument wins. The default of -1 means it is absent and falls back to the nav
     * outlet's outletId. With no arguments at all it is null, and edit mode then never fetches.
     */
    private val siteId by lazy {
        val b = arguments
        if (b != null) {
            val siteId = b.getInt("siteId", -1)
            if (siteId == -1) {
                navData.obj?.outletId
            } else {
                siteId
            }
        } else {
            null
        }
    }
    
    /**
     * Fixed at first access as the user's imageFolder + "/outlet/" + today's date from
     * toDateServer. The same value prefixes photoPaths and is passed to the upload, so the saved
     * paths match the uploaded keys.
     */
    private val folderName by lazy { user.imageFolder + "/outlet/" + toDateServer(System.currentTimeMillis()) }
    /**
     * Filled only by a successful edit-mode fetch; it stays null in create mode, so the body's
     * outletId is null there.
     */
    var outlet: com.velsator.manage_outlet.domain.model.Outlet? = null

    private lateinit var binding: FragmentModifyOutletBinding

    /**
     * Stores binding before returning the root; every other method touches binding, so they may
     * only run after this.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentModifyOutletBinding.inflate(inflater, container, false).apply { binding = this }.root


    /**
     * Order matters. init registers spinner listeners and the asset collector before fetchData
     * starts the loads that feed them. setupObservers runs last, so results are only seen once
     * every view is wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupListener()
        fetchData()
        setupObservers()
        alert()
    }

    /**
     * Without this, photos from an earlier visit held by the activity-scoped view model would be
     * shown, counted and uploaded again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.photos.clear()
        viewModel.photoPaths = listOf()
    }

    /**
     * Warns only for users with routeId 0 who are not editing, and not when moduleType is 1.
     */
    private fun alert() {
        if (user.routeId == 0 && type != "edit") {
            if (user.moduleType!= 1)
                requireContext().showCustomDialog(
                    type = 4, message = getString(R.string.you_do_not_have_any_route_if_you_create_outlet_it_will_not_be_added_to_your_route), positiveText = "OK", isCancelable = false, onPositiveClick = {}
                )
        }
    }

    /**
     * The location lookup runs in a lifecycle-scoped coroutine, so it does not block spinner setup
     * and is cancelled with the fragment.
     */
    private fun init() {
        lifecycleScope.launch { getCurrentLocation() }
        districtSpinner()
        thanaSpinner()
        wardSpinner()
        marketSpinner()
        marketTypeSpinner()
        shopCategorySpinner()
        countrySpinner()
        assetSpinner()
    }

    /**
     * Hides the district spinner and recomputes the thana width so the row does not keep an empty
     * slot.
     */
    private fun hideDistrictSpinner() {
        binding.spinnerDistrict.visibility = View.GONE
        updateThanaWidth()
    }

    /**
     * Thana takes the full flex row (1.0) when district is gone, and 0.49 otherwise so both fit
     * side by side with a small gap.
     */
    private fun updateThanaWidth() {
        val params = binding.spinnerThana.layoutParams as FlexboxLayout.LayoutParams
        params.flexBasisPercent = if (binding.spinnerDistrict.visibility == View.GONE) 1.0f else 0.49f
        binding.spinnerThana.layoutParams = params
    }

    /**
     * The location is read first on the IO dispatcher because getOutletInfo needs coordinates.
     * With no fix, an error toast is shown and no fetch happens, so the form stays empty.
     */
    private fun fetchOutletInfo(outletId: Int) {
        lifecycleScope.launch {
            val location =
                withContext(Dispatchers.IO) { getCurrentLocationSuspend(context) }
            if (location == null) {
                toastyError(this@ModifyOutletFragment, getString(R.string.unable_to_get_location))
                return@launch
            }
            val (latitude, longitude) = location

            viewModel.getOutletInfo(outletId, latitude.toDouble(), longitude.toDouble())
                .observe(viewLifecycleOwner) {
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(this@ModifyOutletFragment, it.error)
                        }

                        is RequestState.Idle -> {}
                        RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // Must be assigned before setupUI, which reads outlet for the edit
                            // pre-fill and for the map picker's start point.
                            outlet = it.data.data
                            Log.e("outlet1122", "fetchOutletInfo: ${it.data.toJson()}")
                            Log.e("outlet1122", "type: $type")

                            setupUI()

                        }
                    }

                }
        }
    }


    /**
     * Re-runs whenever either the asset list state or the details selection emits. Each Success
     * builds a fresh dialog and replaces the click listener, so the latest list and selection
     * always win.
     */
    private fun assetSpinner() {
        collectWithLifecycle(viewModel.assets.combine(viewModel.selectedAssetListFromDetails, ::Pair)) { (state, selectedAssetFromDetails) ->
                when (state) {
                    RequestState.Idle -> Unit
                    RequestState.Loading -> Log.d(TAG, "setupObserver: Loading")
                    is RequestState.Error -> {
                        Log.d(TAG, "setupObserver: Error: ${state.error}")
                    }

                    is RequestState.Success -> {
                        val assetList = state.data.assetList
                        // Marks list items whose assetId matches a details asset. Flags are only
                        // ever set to true here and never reset.
                        if (selectedAssetFromDetails.isNotEmpty()) {
                            selectedAssetFromDetails.forEach {
                                assetList.find { asset ->
                                    asset.assetId == it.assetId
                                }?.let { asset ->
                                    asset.isSelected = true
                                }
                            }
                        }
                        // Snapshots the flags by position. The isSelected lambda maps each item
                        // back through indexOf, so with equal items the first index's flag is
                        // used.
                        val initialSelection = BooleanArray(assetList.size) { assetList[it].isSelected }
                        SearchableMultiSelectDialog(
                            context = requireContext(),
                            title = getString(R.string.select_assets),
                            items = assetList,
                            itemToString = { it.assetName },
                            isSelected = { data -> initialSelection[assetList.indexOf(data)] },
                            onConfirm = { selectedItems: List<Asset.Data> ->
                                binding.assetSpinner.setText(
                                    selectedItems.joinToString(", ") {
                                        // The confirmed items are also stored on the view model;
                                        // the save handler serializes that list to JSON as
                                        // assetAssign.
                                        it.assetName
                                    })
                                viewModel.selectedAssetList = selectedItems
                            }
                        ).also { dialog ->
                            binding.assetSpinner.setOnClickListener {
                                dialog.show()
                            }
                        }
                    }


                }
            }
    }

    /**
     * On success it stores the fix and shows it as "lat,lon"; for example, 23.81 and 90.41 become
     * "23.81,90.41". On failure the previous location is left as it was.
     */
    internal suspend fun getCurrentLocation() {
        val location = getCurrentLocationSuspend(context)
        if (location == null) {
            toastyError(this, getString(R.string.unable_to_get_location))
            return
        }
        location.let { (latitude, longitude) ->

            this.location = LocationInfo(latitude.toDouble(), longitude.toDouble())

        }
        binding.tvLatLong.setText("${this.location?.latitude},${this.location?.longitude}")
    }

    /**
     * Runs once per view in create mode, and in edit mode only after the outlet fetch succeeds.
     */
    private fun setupUI() {

        // Enabled only when navData.isFromAppModule is true. Back then finishes the whole activity
        // instead of popping this fragment.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, navData.isFromAppModule) {
            activity?.finish()
        }

        // moduleType 2 shows nationality, date of birth, trade licence, its expiry and VAT TRN.
        // Other types hide them, but their current values are still read on save.
        if (user.moduleType == 2) {
            binding.spinnerNationality.show()
            binding.holderDOB.show()
            binding.holderTradeLicense.show()
            binding.holderTradeLicenseExpiry.show()
            binding.holderVatTrn.show()

        } else {
            binding.spinnerNationality.gone()
            binding.holderDOB.gone()
            binding.holderTradeLicense.gone()
            binding.holderTradeLicenseExpiry.gone()
            binding.holderVatTrn.gone()
        }
        // In edit mode the name fields are editable only when user.isSiteRename is 1.
        if (type == "edit") {

            if (user.isSiteRename == 1) {
                binding.outletNameL.isEnabled = true
                binding.outletNameL.isClickable = true
                binding.outletNameBnL.isEnabled = true
                binding.outletNameBnL.isClickable = true
            } else {
                binding.outletNameL.isEnabled = false
                binding.outletNameL.isClickable = false
                binding.outletNameBnL.isEnabled = false
                binding.outletNameBnL.isClickable = false
            }
            binding.topAppBar.title = getString(R.string.edit_outlet)
            binding.btnCreateOrUpdate.text = getString(R.string.update)
            outlet?.let {
                binding.outletName.setText(it.outletName)
                binding.outletNameBn.setText(it.outletNameBn)
                binding.ownerName.setText(it.ownerName)
                binding.pnNo.setText(it.mobileNo)
                binding.addressLine.setText(it.outletAddress)
                binding.addressLineBn.setText(it.outletAddressBn)
                // The switches are only ever turned on here; a value other than 1 leaves the
                // default unchecked state.
                if (it.refrigerator == 1) {
                    binding.switchRefrigerator.isChecked = true
                }
                if (it.shopSign == 1) {
                    binding.switchShopSign.isChecked = true
                }
                binding.ownerDob.setText(it.ownerDob)
                binding.tradeLicense.setText(it.tradeLicense)
                binding.tradeLicenseExpiry.setText(it.tradeLicenseExpiryDate)
                binding.vatTrn.setText(it.vatTrn)



                // Copies the stored ids into the view model, so saving without touching a spinner
                // sends the outlet's original ids.
                viewModel.selectedDistrictId = it.districtId
                viewModel.selectedThanaId = it.thanaId
                viewModel.selectedWardId = it.wardId
                viewModel.selectedMarketId = it.marketId
                viewModel.selectedMarketTypeId = it.marketTypeId
                loge(it.marketTypeId,"MarketTypeId")

                viewModel.selectedShopCategoryId = it.shopCategoryId
                viewModel.selectedNationalityId = it.nationalityId
                viewModel.selectedAssetList = it.assetList
                // Pushes the outlet's assets into the flow combined in assetSpinner, which then
                // marks them selected in the dialog.
                viewModel.updateSelectedAssetListFromDetails(it.assetList)
                setupSpinnerPreviousValue(it)
            }
        } else {
            binding.outletNameL.isEnabled = true
            binding.outletNameL.isClickable = true
            binding.outletNameBnL.isEnabled = true
            binding.outletNameBnL.isClickable = true
            binding.btnCreateOrUpdate.text = getString(R.string.save)
            binding.topAppBar.title = getString(R.string.create)
            // Create-mode defaults: both date fields get today's date and every shared selection
            // is cleared. This is skipped after a failed save so the user's input is not wiped.
            if (!isErrorOccurred) {
                binding.holderDOB.editText?.setText(toDateServer(System.currentTimeMillis()))
                binding.tradeLicenseExpiry.setText(toDateServer(System.currentTimeMillis()))
                viewModel.selectedNationalityId = ""
                viewModel.selectedWardId = ""
                viewModel.selectedThanaId = ""
                viewModel.selectedDistrictId = ""
                viewModel.selectedMarketId = ""
                viewModel.selectedMarketTypeId = ""
                viewModel.selectedShopCategoryId = ""
                viewModel.selectedAssetList = listOf()
                viewModel.updateSelectedAssetListFromDetails(listOf())

            }
        }

        binding.outletName.setupClearButtonWithAction()
        binding.outletNameBn.setupClearButtonWithAction()
        binding.ownerName.setupClearButtonWithAction()
        binding.pnNo.setupClearButtonWithAction()
        binding.tradeLicense.setupClearButtonWithAction()
        binding.vatTrn.setupClearButtonWithAction()
        // Clearing the address also requests a fresh location.
        binding.addressLine.setupClearButtonWithAction { lifecycleScope.launch { getCurrentLocation() } }
        binding.addressLineBn.setupClearButtonWithAction()
        // Runs after the edit pre-fill and sets both thumbs to the icon of their checked state;
        // the switch click listeners update the icon on later taps.
        initialSwitchState()
    }

    private fun setupListener() {
        // onBackPressed is a helper taking the clicked view.
        binding.topAppBar.setNavigationOnClickListener { onBackPressed(it) }

        // After each tap the thumb shows done_24px when checked and close_24px when not.
        binding.switchRefrigerator.setBounceClickListener {
            if (binding.switchRefrigerator.isChecked) {
                binding.switchRefrigerator.thumbIconDrawable =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.done_24px
                    )
            } else {
                binding.switchRefrigerator.thumbIconDrawable =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.close_24px
                    )
            }

        }
        binding.switchShopSign.setBounceClickListener {
            if (binding.switchShopSign.isChecked) {
                binding.switchShopSign.thumbIconDrawable =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.done_24px
                    )
            } else {
                binding.switchShopSign.thumbIconDrawable =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.close_24px
                    )
            }

        }


        // Each dismissal appends the captured files and rebuilds photoPaths for all photos; a file
        // named a.jpg maps to "$folderName/a.jpg".
        binding.btnCaptureImage.setBounceClickListener {
            CaptureDialogFragment(
                photoList = { files ->
                    viewModel.photos.addAll(files)
                    viewModel.photoPaths = viewModel.photos.map { "$folderName/${it.name}" }

                    viewModel.photos.take(2).forEachIndexed { i, data ->
                        when (i) {
                            0 -> binding.image1.loadDrawable(data)
                            1 -> binding.image2.loadDrawable(data)
                        }
                    }
                    listOf(
                        binding.cardImage1, binding.cardImage2, binding.otherImagesHolder
                    ).take(viewModel.photos.size).forEachIndexed { i, card ->
                        card.setBounceClickListener {
                            if (viewModel.photos.size > i) FullScreenImageDialogFragment(
                                viewModel.photos, i
                            ).show(childFragmentManager, "f")
                        }
                    }
                    if (viewModel.photos.size > 2) {
                        binding.tvExtraCount.text = "+${viewModel.photos.size - 2}"
                        binding.tvExtraCount.visible()
                    }
                }).show(childFragmentManager, "CaptureFragment")
        }

        // In edit mode the map opens at the outlet's stored geoLat/geoLon. The picked result
        // replaces location, the address line and the lat/long text.
        binding.btnChangeLocation.setBounceClickListener {
            MapLocateFragment(
                onLocationSelected = { res ->
                    this.location = res
                    binding.addressLine.setText(res.addressLine)

                    binding.tvLatLong.setText("${this.location?.latitude},${this.location?.longitude}")
                },
                defaultLocation = if (type == "edit") outlet?.let { LocationInfo(it.geoLat, it.geoLon) } else null
            ).show(childFragmentManager, "CaptureSheetFragment")
        }

        binding.btnCreateOrUpdate.setBounceClickListener {
            val outletId = outlet?.outletId
            val districtId = viewModel.selectedDistrictId
            val thanaId = viewModel.selectedThanaId
            val wardId = viewModel.selectedWardId
            val marketId = viewModel.selectedMarketId
            val name = binding.outletName.text.toString()
            val nameBn = binding.outletNameBn.text.toString()
            val ownerName = binding.ownerName.text.toString()
            val pn = binding.pnNo.text.toString()
            val address = binding.addressLine.text.toString()
            val addressBn = binding.addressLineBn.text.toString()
            val refrigerator =
                binding.switchRefrigerator.isChecked.toYesNo()
            val shopSigh = binding.switchShopSign.isChecked.toYesNo()
            // Joined with the default ", " separator; for example, 23.8 and 90.4 become "23.8,
            // 90.4".
            val geoLocation = listOf(location?.latitude, location?.longitude).joinToString()
            // Comma-joined paths from the capture dialog; empty when no photo was taken.
            val outletPhotos = viewModel.photoPaths.joinToString()
            val marketTypeId = viewModel.selectedMarketTypeId
            val shopCategoryId = viewModel.selectedShopCategoryId

            val nationId = viewModel.selectedNationalityId
            val ownerDob = binding.ownerDob.text.toString()
            val tradeLicense = binding.tradeLicense.text.toString()
            val tradeLicenseExpiryDate = binding.tradeLicenseExpiry.text.toString()
            val ownerVatTrn = binding.vatTrn.text.toString()

            val assetAssign = viewModel.selectedAssetList.toJson()
            // Uses the first cached survey's id, or 0 when nothing is cached.
            val surveyId = viewModel.cachedSurveyData.firstOrNull()?.surveyId ?: 0

            // fromSfa is 1 only when nav_arg carried usable outlet data.
            val sfaOutletNav = navData.obj.isNotNull()

            outletInfoBody = OutletInfoBody(
                id = outletId,
                address = address,
                addressBN = addressBn,
                marketId = marketId,
                marketTypeId = marketTypeId,
                districtId = districtId,
                thanaId = thanaId,
                wardId = wardId,
                geoLatLong = geoLocation,
                mobile = pn,
                outletBnName = nameBn,
                outletImages = outletPhotos,
                outletName = name,
                ownerName = ownerName,
                refrigerator = refrigerator,
                shopCategoryId = shopCategoryId,
                shopSigning = shopSigh,
                nationalityId = nationId,
                ownerDob = ownerDob,
                tradeLicense = tradeLicense,
                tradeLicenseExpiryDate = tradeLicenseExpiryDate,
                vatTrn = ownerVatTrn,
                assetList = assetAssign,
                surveyId = surveyId,
                // Sent as temp_outlet: an outlet that arrives through nav_arg is a temporary
                // (SFA) outlet being registered.
                isTemp = if (sfaOutletNav) 1 else 0
            )
            Log.d(binding.TAG, "btnCreateOrUpdate: outlet: $outletInfoBody")

            // Dismissed in setupObservers on error, or in uploadImages after a successful upload.
            progressDialog.show()

            if (type == "edit") {
                // Edit adds the outletCode. geoLocation falls back to the stored coordinates when
                // no fresh fix exists; for example, location null with stored 23.8/90.4 sends
                // "23.8, 90.4".
                viewModel.updateOutlet(
                    outletInfoBody.copy(
                        siteCode = outlet?.outletCode,
                        geoLatLong = location?.let {
                            listOf(
                                location?.latitude, location?.longitude
                            ).joinToString()
                        } ?: listOf(outlet?.geoLat, outlet?.geoLon).joinToString()
                    )
                )
            } else if (type == "create") {
                viewModel.createOutlet(outletInfoBody)
            }
        }

        // Both date fields open pickers on click instead of relying on typing.
        binding.holderTradeLicenseExpiry.editText?.setOnClickListener { showTradeExpiryDatePicker() }
        binding.holderDOB.editText?.setOnClickListener { showOwnerDobDatePicker() }
    }

    /**
     * MaterialDatePicker's positive selection is epoch milliseconds, which toDateServer formats
     * for the field.
     */
    private fun showOwnerDobDatePicker() {
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date)).build()

        datePicker.addOnPositiveButtonClickListener { selection ->
            binding.ownerDob.setText(toDateServer(selection))
        }

        datePicker.show(childFragmentManager, "datePicker")
    }


    private fun showTradeExpiryDatePicker() {
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date))
            .build()

        datePicker.addOnPositiveButtonClickListener { selection ->
            binding.tradeLicenseExpiry.setText(toDateServer(selection))
        }

        datePicker.show(childFragmentManager, "datePicker")
    }

    /**
     * Uploads every captured photo under folderName to the user's bucketImagePath. On success it
     * toasts the callback's receiver value, dismisses the progress dialog and pops back.
     */
    private fun uploadImages() {
        AWSBucket.uploadAWS(
            context = requireContext(),
            folderName = folderName,
            bucketPath = user.bucketImagePath,
            files = viewModel.photos.toTypedArray(),
            onComplete = { message, _ ->
                toastyInfo(this@ModifyOutletFragment, message)
                progressDialog.dismiss()
                findNavController().popBackStack()
            },
        )
    }


    /**
     * Gives both switches the icon of their starting state: done when checked, close otherwise.
     */
    private fun initialSwitchState() {
        binding.switchRefrigerator.thumbIconDrawable =
            ContextCompat.getDrawable(requireContext(), if (binding.switchRefrigerator.isChecked) R.drawable.done_24px else R.drawable.close_24px)
        binding.switchShopSign.thumbIconDrawable =
            ContextCompat.getDrawable(requireContext(), if (binding.switchShopSign.isChecked) R.drawable.done_24px else R.drawable.close_24px)
    }

    /**
     * Edit mode needs a siteId to fetch; without one, setupUI never runs. The lookup lists load in
     * both modes, and their results reach the spinners registered in init.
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
        viewModel.getMarketTypes()
        viewModel.getShopCategories()
        viewModel.getCountries()
        viewModel.getAssets()
    }


    /**
     * The ids are already on the view model; this only shows the stored names as spinner hints,
     * skipping empty ones.
     */
    private fun setupSpinnerPreviousValue(outlet: com.velsator.manage_outlet.domain.model.Outlet) {
        if (outlet.districtName.isNotEmpty()) {
            binding.spinnerDistrict.hintText = outlet.districtName
        }
        if (outlet.thanaName.isNotEmpty()) {
            binding.spinnerThana.hintText = outlet.thanaName
        }
        if (outlet.wardName.isNotEmpty()) {
            binding.spinnerWard.hintText = outlet.wardName
        }
        if (outlet.marketName.isNotEmpty()) {
            binding.spinnerMarket.hintText = outlet.marketName
        }
        if (outlet.shopCategoryName.isNotEmpty()) {
            binding.spinnerShopCategory.hintText = outlet.shopCategoryName
        }
        if (outlet.nationalityName.isNotEmpty()) {
            binding.spinnerNationality.hintText = outlet.nationalityName
        }
        if (outlet.marketTypeName.isNotEmpty()) {
            binding.spinnerMarketType.hintText = outlet.marketTypeName
        } else {
            // With no stored market type name, it waits 1200 ms for the list and then looks up the
            // name by the stored id. If nothing matches, matched is null and the hint is set to
            // null.
            lifecycleScope.launch {
                // wait for the market type list to load before resolving the name
                delay(1200)
                if (viewModel.selectedMarketTypeId.isNotEmpty()) {
                    val matched = viewModel.marketType.value
                        .firstOrNull { it.mktpId == viewModel.selectedMarketTypeId.toInt() }
                    binding.spinnerMarketType.hintText = matched?.mktpName
                }
            }
        }

        // Fills the asset field from the selection copied in setupUI.
        if (viewModel.selectedAssetList.isNotEmpty()) {
            binding.assetSpinner.setText(
                viewModel.selectedAssetList.joinToString(
                    ", "
                ) { it.assetName })
        }

    }

    /**
     * On Error it dismisses the progress dialog and sets isErrorOccurred. On Success it uploads
     * photos when isUploadNeeded, toasts the server message and posts siteCode, siteName and
     * lifeCycleId under "TempOutlet" for the fragment listening on that key.
     */
    private fun setupObservers() {
        collectWithLifecycle(viewModel.resultState) {
            when (it) {
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this@ModifyOutletFragment, it.error)
                    isErrorOccurred = true
                }

                is RequestState.Success -> {
                    if (viewModel.isUploadNeeded) {
                        uploadImages()
                    } else {
                        progressDialog.dismiss()
                        findNavController().popBackStack()
                    }
                    toastySuccess(this@ModifyOutletFragment, it.data.message)
                    if (navData.isNotNull()) {
                        setFragmentResult(
                            "TempOutlet", bundleOf("outletInfo" to WorkNoteNavData(it.data.siteCode, it.data.siteName, it.data.lifeCycleId))
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * The selected index arrives as it and is read from the current district list. Picking a
     * district clears thana, ward and market ids, names and hints, then loads the thanas for it.
     */
    private fun districtSpinner() {
        binding.spinnerDistrict.onItemSelectListener(viewModel.district.mapList()) {
            val code = viewModel.district.value!![it.toInt()]

            viewModel.selectedDistrictId = code.districtId.toString()
            viewModel.selectedDistrictName = code.districtName

            // Clear child selections
            viewModel.selectedThanaId = ""
            viewModel.selectedThanaName = ""
            binding.spinnerThana.hintText = getString(R.string.thana_mukim)

            viewModel.selectedWardId = ""
            viewModel.selectedWardName = ""
            binding.spinnerWard.hintText = getString(R.string.ward)

            viewModel.selectedMarketId = ""
            viewModel.selectedMarketName = ""
            binding.spinnerMarket.hintText = getString(R.string.market)

            viewModel.getThanas(code.districtId)
        }.onEmptyDatasetListener {
            // Shown when the district list is empty.
            toastyError(this, getString(R.string.no_district_found_please_try_again_after_some_times))
        }
    }

    /**
     * Picking a thana clears the ward and market ids and names, then loads the wards. The ward and
     * market hints are left unchanged.
     */
    private fun thanaSpinner() {
        binding.spinnerThana.onItemSelectListener(viewModel.thana.mapList()) {
            val code = viewModel.thana.value!![it.toInt()]

            viewModel.selectedThanaId = code.id.toString()
            viewModel.selectedThanaName = code.thanName

            // Clear child selections
            viewModel.selectedWardId = ""
            viewModel.selectedWardName = ""

            viewModel.selectedMarketId = ""
            viewModel.selectedMarketName = ""
            viewModel.getWards(code.id)
        }.onEmptyDatasetListener {
            toastyError(this, getString(R.string.please_select_district_or_if_already_selected_then_try_again))
        }
    }

    /**
     * Picking a ward clears the market id and name, then loads markets by wardCode, which is also
     * stored as the ward id.
     */
    private fun wardSpinner() {
        binding.spinnerWard.onItemSelectListener(viewModel.ward.mapList()) {
            val code = viewModel.ward.value!![it.toInt()]

            viewModel.selectedWardId = code.wardCode.toString()
            viewModel.selectedWardName = code.wardName

            // Clear child selections
            viewModel.selectedMarketId = ""
            viewModel.selectedMarketName = ""
            viewModel.getMarkets(code.wardCode)

        }.onEmptyDatasetListener {
            toastyError(this, getString(R.string.please_select_thana_or_if_already_selected_then_try_again))
        }
    }

    /**
     * The leaf of the cascade; it stores only the market id and name.
     */
    private fun marketSpinner() {
        binding.spinnerMarket.onItemSelectListener(viewModel.market.mapList()) {
            val code = viewModel.market.value!![it.toInt()]

            viewModel.selectedMarketId = code.marketId.toString()
            viewModel.selectedMarketName = code.marketName
        }.onEmptyDatasetListener {
            toastyError(this, getString(R.string.no_market_found_please_try_again_after_some_times))
        }
    }


    /**
     * Stores only the id; the name for the hint is looked up in setupSpinnerPreviousValue.
     */
    private fun marketTypeSpinner() {
        binding.spinnerMarketType.onItemSelectListener(viewModel.marketType.mapList()) {
            Log.e("selectedCode", "selectedCode: ")
            val code = viewModel.marketType.value!![it.toInt()]

            viewModel.selectedMarketTypeId = code.mktpId.toString()
        }.onEmptyDatasetListener {
            toastyError(this, getString(R.string.no_market_type_found))
        }
    }

    /**
     * The shop category id comes from categoryCode.
     */
    private fun shopCategorySpinner() {
        binding.spinnerShopCategory.onItemSelectListener(viewModel.shopCategory.mapList()) {
            val code = viewModel.shopCategory.value!![it.toInt()]

            viewModel.selectedShopCategoryId = code.categoryCode.toString()
        }.onEmptyDatasetListener {
            toastyError(this, getString(R.string.no_shop_category_found))
        }
    }


    /**
     * Feeds nationId in the save body, shown only for moduleType 2.
     */
    private fun countrySpinner() {
        binding.spinnerNationality.onItemSelectListener(viewModel.countries.mapList()) {
            val code = viewModel.countries.value!![it.toInt()]

            viewModel.selectedNationalityId = code.id.toString()
        }.onEmptyDatasetListener {
            toastyError(this, getString(R.string.no_country_found))
        }
    }

    companion object {
        /**
         * The tag used by the asset collector's debug logs.
         */
        private const val TAG = "OutletDetailsFragment"
    }
}
