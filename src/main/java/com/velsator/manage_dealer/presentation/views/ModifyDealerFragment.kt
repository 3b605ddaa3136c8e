/*
 * Creates or edits a dealer (outlet) record. In edit mode the form is filled from a Dealer fetched
 * from the server; in both modes it gathers cascading area selections, photos, dates and GPS or
 * map coordinates into a DealerInfoBody for the activity-scoped ManageOutletViewModel.
 * onViewCreated wires the spinners and location lookup, then the button listeners, then data
 * loading, then the save-result observer. In create mode the form is prepared at once, while in
 * edit mode setupUI waits until the outlet details arrive. Selected ids, photos and asset choices
 * live in the shared view model: spinner callbacks write them and the save button reads them. A
 * successful save can trigger a photo upload, which then pops back, and publishes a TempOutlet
 * fragment result.
 */
package com.velsator.manage_dealer.presentation.views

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
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.model.LocationInfo
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.Outlet
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.map.MapLocateFragment
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.*
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.manage_dealer.R
import com.velsator.manage_dealer.databinding.FragmentModifyDealerBinding
import com.velsator.manage_dealer.domain.model.Dealer
import com.velsator.manage_dealer.domain.model.DealerInfoBody
import com.velsator.manage_dealer.domain.model.Survey
import com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * The form state that must outlive a single view (selected ids, photos, asset list, cached survey
 * data) is kept in the activity-scoped view model. Only view references and per-screen values stay
 * in the fragment.
 */
@OptIn(ExperimentalEncodingApi::class)
class ModifyDealerFragment : Fragment() {

    /**
     * Assigned in onCreateView. Every helper that touches views must run after that, which
     * onViewCreated guarantees.
     */
    private lateinit var binding: FragmentModifyDealerBinding
    /**
     * Shared with the activity and any sibling fragment, so values written here stay visible after
     * this fragment is gone.
     */
    private val viewModel by activityViewModels<ManageOutletViewModel>()
    /**
     * Built on first use, so requireContext() is only called once the fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }

    /**
     * Evaluated once per fragment instance. The photo paths sent with the record and the upload
     * target in uploadImages both read this same value, so the stored paths point at the folder
     * the files are uploaded to.
     */
    private val folderName by lazy {
        user.imageFolder + "/outlet/" + System.currentTimeMillis().toDateServer()
    }

    /**
     * Set from the device position or the map picker, and null until one of them succeeds. On save
     * a null location becomes 0.0 coordinates, or the dealer's stored ones when editing.
     */
    private var location: LocationInfo? = null
    /**
     * The outlet loaded by fetchOutletInfo. It stays null in create mode, and setupUI reads it
     * only in the edit branch.
     */
    var dealer: Dealer? = null

    /**
     * Compared against "edit" and "create" to choose between filling the form and sending an
     * update, or resetting it and sending a create.
     */
    private val type: String? by lazy {
        arguments?.getString("type")
    }
    /**
     * The outlet comes out as null when the argument is missing, equals "no_data", or fails to
     * decode or parse. isFromAppModule is true only for a parsed outlet with that flag set, and
     * obj is cleared when the outlet reports isDataNull.
     */
    private val navData: NavData<Outlet> by lazy {
        // nav_arg carries the Outlet as URL-safe Base64 encoded JSON
        val outlet = arguments?.getString("nav_arg")?.let { arg ->
            try {
                if (arg != "no_data") {
                    Gson().fromJson(Base64.UrlSafe.decode(arg).decodeToString(), Outlet::class.java)
                } else null
            } catch (e: Exception) {
                null
            }
        }
        NavData(outlet != null && outlet.isFromAppModule, if (outlet != null && outlet.isDataNull) null else outlet)
    }
    /**
     * An explicit siteId argument wins. The sentinel -1 falls back to the nav outlet's outletId.
     * With no arguments bundle at all the result stays null, because null never equals -1.
     */
    private val siteId: Int? by lazy {
        arguments?.getInt("siteId", -1).let {
            if (it == -1) navData.obj?.outletId else it
        }
    }
    /**
     * Set when a save fails. Being a fragment field, it survives view recreation, and it stops the
     * create branch of setupUI from wiping the selections and default dates again.
     */
    private var isErrorOccurred = false
    /**
     * Built fresh on every save tap and only read inside that tap, so lateinit never has to be
     * read before assignment.
     */
    private lateinit var dealerInfoBody: DealerInfoBody

    companion object {
        private const val TAG = "OutletDetailsFragment"
    }


    /**
     * Inflates the generated binding and keeps it in the lateinit field that every other method
     * uses.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentModifyDealerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters. init and setupListener must exist before fetchData, which in create mode
     * calls setupUI at once. setupUI relies on the radio-group listener registered inside itself
     * before it checks a button.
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
     * Photos are held by the activity-scoped view model, so they are cleared on attach to keep a
     * previous visit's captures out of this form.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
    }


    /**
     * Shown only when creating (type is not "edit"), the user has routeId 0 and moduleType is not
     * 1. It cannot be dismissed by tapping outside and offers only an OK button with no action.
     */
    private fun alert() {
        if (user.routeId == 0 && type != "edit" && user.moduleType != 1 ) {
            requireContext().showCustomDialog(
                4,
                message = getString(R.string.you_do_not_have_any_route_if_you_create_outlet_it_will_not_be_added_to_your_route),
                isCancelable = false,
                positiveText = "OK",
                onPositiveClick = {},
            )
        }
    }

    /**
     * The location lookup is launched without blocking the spinner setup. Each spinner helper only
     * registers a selection handler over the view model's lists, so the lists can fill later.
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
    }

    /**
     * Called from init and again when the address clear button is pressed, so clearing the address
     * also refreshes the coordinates. On success it shows them as "lat,long"; on failure it leaves
     * any earlier location untouched.
     */
    internal suspend fun getCurrentLocation() {
        val pair = getCurrentLocationSuspend(context)

        if (pair != null) {
            location = LocationInfo(pair.first, pair.second)
            binding.tvLatLong.text = "${location?.latitude},${location?.longitude}"
        } else {
            toastyError(getString(R.string.unable_to_get_location))
        }
    }

    /**
     * Runs once the data a mode needs is ready: directly from fetchData in create mode, and from
     * the Success branch of fetchOutletInfo in edit mode.
     */
    private fun setupUI() {
        // The back callback is enabled only when isFromAppModule is true. In that case back
        // finishes the whole activity instead of popping this screen.
        navData.apply {
            // Handle back press
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                isFromAppModule
            ) {
                activity?.finish()
            }
        }

        // Registered before any radio button is checked below, so the programmatic checks also
        // store the dealer type id: 1 for dealer, 2 for super stockist.
        binding.rgDealerType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbDealer -> viewModel.selectedDealerTypeId = 1
                R.id.rbSuperStockist -> viewModel.selectedDealerTypeId = 2
            }
        }

        // Only moduleType 2 shows the nationality, date of birth, trade licence, expiry and VAT
        // fields. For other values they are hidden, but their texts are still read into the save
        // body.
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

        // Checking a radio button here fires the listener above. For example, dealerTypeId 2
        // checks rbSuperStockist and sets selectedDealerTypeId to 2, and any other value, null
        // included, falls back to rbDealer.
        if (type == "edit") {
            when (dealer?.dealerTypeId) {
                2 -> binding.rbSuperStockist.isChecked = true
                else -> binding.rbDealer.isChecked = true
            }
            binding.topAppBar.title = getString(R.string.edit_outlet)
            binding.btnCreateOrUpdate.text = getString(R.string.update)

            dealer?.let { dealer ->
                binding.apply {
                    outletName.setText(dealer.dealerName)
                    outletNameBn.setText(dealer.dealerNameBn)
                    ownerName.setText(dealer.ownerName)
                    pnNo.setText(dealer.mobileNo)
                    addressLine.setText(dealer.dealerAddress)
                    addressLineBn.setText(dealer.dealerAddressBn)

                    // A switch is turned on only when the stored flag equals 1. Otherwise it keeps
                    // its unchecked default.
                    if (dealer.refrigerator == 1) {
                        switchRefrigerator.isChecked = true
                    }
                    if (dealer.shopSign == 1) {
                        switchShopSign.isChecked = true
                    }
                    ownerDob.setText(dealer.ownerDob)
                    tradeLicense.setText(dealer.tradeLicense)
                    tradeLicenseExpiry.setText(dealer.tradeLicenseExpiryDate)
                    vatTrn.setText(dealer.vatTrn)

                    // Copying the stored ids into the view model means a save without touching the
                    // spinners sends back the same area, market, category and nationality.
                    viewModel.selectedDistrictId = dealer.districtId
                    viewModel.selectedThanaId = dealer.thanaId
                    viewModel.selectedWardId = dealer.wardId
                    viewModel.selectedMarketId = dealer.marketId
                    viewModel.selectedMarketTypeId = dealer.marketTypeId
                    dealer.marketTypeId.loge("MarketTypeId")
                    viewModel.selectedShopCategoryId = dealer.shopCategoryId
                    viewModel.selectedNationalityId = dealer.nationalityId
                    viewModel.selectedAssetList = dealer.assetList
                    // Pushing the saved assets into this flow makes the combined collector in
                    // assetSpinner tick them in the multi-select dialog.
                    viewModel.updateSelectedAssetListFromDetails(dealer.assetList)


                }

                // Setting Spinner values
                setupSpinnerPreviousValue(dealer)

            }


        } else {
            // The create branch; checking rbDealer also sets selectedDealerTypeId to 1 through the
            // listener.
            binding.rbDealer.isChecked = true
            binding.apply {
                outletNameL.isEnabled = true
                outletNameL.isClickable = true
                outletNameBnL.isEnabled = true
                outletNameBnL.isClickable = true
                btnCreateOrUpdate.text = getString(R.string.save)
                topAppBar.title = getString(R.string.create)
                // On a first pass both date fields default to today's date in server format, and
                // every selection is cleared so values from an earlier visit in the shared view
                // model are not submitted.
                if (!isErrorOccurred) {
                    holderDOB.editText?.setText(System.currentTimeMillis().toDateServer())
                    tradeLicenseExpiry.setText(System.currentTimeMillis().toDateServer())
                    viewModel.selectedNationalityId = ""
                    viewModel.selectedWardId = ""
                    viewModel.selectedThanaId = ""
                    viewModel.selectedDistrictId = ""
                    viewModel.selectedMarketId = ""
                    viewModel.selectedMarketTypeId = ""
                    viewModel.selectedShopCategoryId = ""
                    viewModel.selectedAssetList = emptyList()
                    viewModel.updateSelectedAssetListFromDetails(emptyList())
                }
            }

        }

        binding.apply {
            outletName.setupClearButtonWithAction()
            outletNameBn.setupClearButtonWithAction()
            ownerName.setupClearButtonWithAction()
            pnNo.setupClearButtonWithAction()
            tradeLicense.setupClearButtonWithAction()
            vatTrn.setupClearButtonWithAction()
            // Only the address field's clear button also fetches the device location again.
            addressLine.setupClearButtonWithAction {
                lifecycleScope.launch {
                    getCurrentLocation()
                }
            }
            addressLineBn.setupClearButtonWithAction()
        }
        // Both switch thumbs start with the icon of their checked state. The click listeners swap
        // the icon afterwards.
        initialSwitchState()
    }

    private fun setupListener() {
        binding.topAppBar.setNavigationOnClickListener { onBackPressed(it) }

        // Switch active listener
        binding.switchRefrigerator.setBounceClickListener {
            // Swaps the thumb icon to match the new checked state: done when on, close when off.
            if (binding.switchRefrigerator.isChecked) {
                // On state
                binding.switchRefrigerator.thumbIconDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.done_24px
                )
            } else {
                // Off state
                binding.switchRefrigerator.thumbIconDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.close_24px
                )
            }
        }

        // Switch active listener
        binding.switchShopSign.setBounceClickListener {
            if (binding.switchShopSign.isChecked) {
                // On state
                binding.switchShopSign.thumbIconDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.done_24px
                )
            } else {
                // Off state
                binding.switchShopSign.thumbIconDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.close_24px
                )
            }
        }


        // Each capture appends to the existing photos, and photoPaths is rebuilt from the full
        // list as folderName/fileName. For example, with two earlier photos and three new ones,
        // five paths result.
        binding.btnCaptureImage.setBounceClickListener {
            CaptureDialogFragment(
                photoList = {
                    viewModel.photos.addAll(it)
                    viewModel.photoPaths = viewModel.photos.map { file ->
                        folderName + "/" + file.name
                    }

                    viewModel.photos.take(2).forEachIndexed { i, file ->
                        when (i) {
                            0 -> binding.image1.loadDrawable(file)
                            1 -> binding.image2.loadDrawable(file)
                        }
                    }
                    // Set listener to all component view
                    val cards = listOf(binding.cardImage1, binding.cardImage2, binding.otherImagesHolder)
                    cards.take(viewModel.photos.size).forEachIndexed { index, card ->
                        card.setBounceClickListener {
                            if (viewModel.photos.size > index) FullScreenImageDialogFragment(viewModel.photos, index).show(childFragmentManager,"f")
                        }
                    }
                    if (viewModel.photos.size > 2) {
                        binding.tvExtraCount.text = "+${viewModel.photos.size - 2}"
                        binding.tvExtraCount.visible()
                    }
                }
            ).show(childFragmentManager, "CaptureFragment")
        }

        // The picker's result replaces both the location and the address text. When editing an
        // existing dealer, the map starts at its stored coordinates.
        binding.btnChangeLocation.setBounceClickListener {
            MapLocateFragment(onLocationSelected = { loc ->
                location = loc
                binding.addressLine.setText(loc.addressLine)
                binding.tvLatLong.text = "${location?.latitude},${location?.longitude}"
            }, defaultLocation = if (type == "edit" && dealer.isNotNull()) {
                LocationInfo(
                    dealer!!.geoLat,
                    dealer!!.geoLon
                )
            } else null).show(childFragmentManager, "CaptureSheetFragment")
        }

        binding.btnCreateOrUpdate.setBounceClickListener {
            // The radio choice is sent twice: as the string "SS" or "DEALER" here, and as the
            // numeric selectedDealerTypeId in the edit copy below.
            val dealerType = if (binding.rgDealerType.checkedRadioButtonId == R.id.rbSuperStockist) "SS" else "DEALER"
            // All area and category ids come from the view model as last written by the spinners
            // or by setupUI, and text fields are read as typed. Both switches go through toYesNo.
            dealerInfoBody = DealerInfoBody(

                id = dealer?.dealerId,
                districtId = viewModel.selectedDistrictId,
                thanaId = viewModel.selectedThanaId,
                wardId = viewModel.selectedWardId,
                marketId = viewModel.selectedMarketId,
                marketTypeId = viewModel.selectedMarketTypeId,
                shopCategoryId = viewModel.selectedShopCategoryId,

                outletName = binding.outletName.text.toString(),
                outletBnName = binding.outletNameBn.text.toString(),
                ownerName = binding.ownerName.text.toString(),
                mobile = binding.pnNo.text.toString(),
                address = binding.addressLine.text.toString(),
                addressBN = binding.addressLineBn.text.toString(),
                refrigerator = binding.switchRefrigerator.isChecked.toYesNo(),
                shopSigning = binding.switchShopSign.isChecked.toYesNo(),
                geoLat = location?.latitude ?: 0.0,
                geoLon = location?.longitude ?: 0.0,
                outletImages = viewModel.photoPaths.joinToString(),
                nationalityId = viewModel.selectedNationalityId,
                ownerDob = binding.ownerDob.text.toString(),
                tradeLicense = binding.tradeLicense.text.toString(),
                tradeLicenseExpiryDate = binding.tradeLicenseExpiry.text.toString(),
                vatTrn = binding.vatTrn.text.toString(),
                assetList = viewModel.selectedAssetList.toJson(),
                surveyId = if (viewModel.cachedSurveyData.isNotEmpty()) (viewModel.cachedSurveyData[0] as Survey.SurveyQuestionItem).surveyId else 0,
                isTemp = if (navData.obj.isNotNull()) 1 else 0,
                dealerType = dealerType
            )
            // Logs the fully built body before the request is sent.
            Log.d(binding.TAG, "btnCreateOrUpdate: outlet: $dealerInfoBody")


            // Show progress dialog
            progressDialog.show()

            // Edit sends a copy that adds dealerCode and dealerTypeId and resolves coordinates in
            // order: current location, then the dealer's stored ones, then 0.0. For example, with
            // no location and a stored geoLat of 23.7, 23.7 is sent. The request's outcome arrives
            // through resultState in setupObservers.
            when (type) {
                "edit" -> {
                    viewModel.updateOutlet(
                        dealerInfoBody.copy(
                            geoLat = location?.latitude ?: dealer?.geoLat ?: 0.0,
                            geoLon = location?.longitude ?: dealer?.geoLon ?: 0.0,
                            siteCode = dealer?.dealerCode,
                            dealerTypeId = viewModel.selectedDealerTypeId
                        )
                    )
                }

                "create" -> {
                    viewModel.createOutlet(
                        dealerInfoBody = dealerInfoBody
                    )
                }
            }
        }

        // For trade expiry date
        binding.holderTradeLicenseExpiry.editText?.setOnClickListener {
            // Opens a date picker whose choice overwrites the default expiry date set in create
            // mode.
            showTradeExpiryDatePicker()
        }
        // For DOB

        binding.holderDOB.editText?.setOnClickListener {
            // Opens a date picker whose choice overwrites the date of birth text.
            showOwnerDobDatePicker()
        }

    }


    // Function to show the date picker dialog
    private fun showOwnerDobDatePicker() {
        // MaterialDatePicker reports its selection as UTC epoch milliseconds, which toDateServer
        // turns into the text stored in the field.
        val dateDialog = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date))
            .build()

        dateDialog.addOnPositiveButtonClickListener { selectedDate ->
            binding.ownerDob.setText(selectedDate.toDateServer())
        }

        // Uses the same fragment tag as the expiry picker. The two are opened by separate taps,
        // each on its own field.
        dateDialog.show(childFragmentManager, "datePicker")
    }
    private fun showTradeExpiryDatePicker() {
        val dateDialog = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date))
            .build()

        dateDialog.addOnPositiveButtonClickListener { selectedDate ->
            binding.tradeLicenseExpiry.setText(selectedDate.toDateServer())
        }

        dateDialog.show(childFragmentManager, "datePicker")
    }


    /**
     * Uploads every captured photo into folderName in the user's image bucket. Only the success
     * callback closes the progress dialog and leaves the screen through popBackStack.
     */
    private fun uploadImages() {
        AWSBucket.uploadAWS(
            requireContext(),
            folderName = folderName,
            bucketPath = user.bucketImagePath,
            files = viewModel.photos.toTypedArray(),
            onComplete = { message, _ ->
                toastyInfo(message)
                progressDialog.dismiss()
                findNavController().popBackStack()
            }
        )
    }

    /**
     * Called at the end of setupUI and sets the icon on both thumbs from the checked state set
     * just before: done when checked, close otherwise.
     */
    private fun initialSwitchState() {
        binding.switchRefrigerator.thumbIconDrawable = ContextCompat.getDrawable(
            requireContext(),
            if (binding.switchRefrigerator.isChecked) R.drawable.done_24px else R.drawable.close_24px
        )
        binding.switchShopSign.thumbIconDrawable = ContextCompat.getDrawable(
            requireContext(),
            if (binding.switchShopSign.isChecked) R.drawable.done_24px else R.drawable.close_24px
        )
    }

    /**
     * In edit mode the form is built only after the outlet details load. The lookup lists are
     * requested in both modes, since every spinner needs them.
     */
    private fun fetchData() {

        if (type == "edit") {
            siteId?.let {
                // Fetch Outlet details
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
     * A device location is required before the details request. If none is found, an error toast
     * is shown and neither the details nor setupUI are loaded.
     */
    private fun fetchOutletInfo(outletId: Int) {
        lifecycleScope.launch {
            val pair = withContext(Dispatchers.IO) {
                getCurrentLocationSuspend(context)
            }
            if (pair == null) {
                toastyError(getString(R.string.unable_to_get_location))

                return@launch
            }

            // The location is passed along with the id. The returned LiveData is observed with the
            // view lifecycle, so updates stop when the view is destroyed.
            val outlet = viewModel.getOutletInfo(outletId, pair.first, pair.second)
            outlet.observe(viewLifecycleOwner) {
                when (it) {
                    is RequestState.Loading -> {
                        progressDialog.show()
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(it.error)
                    }

                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        // Store the dealer before setupUI, because the edit branch reads it to
                        // fill the fields and spinners.
                        dealer = it.data.data
                        Log.e("outlet1122", "fetchOutletInfo: ${it.data.toJson()}")
                        Log.e("outlet1122", "type: $type")
                        setupUI()
                    }

                    is RequestState.Idle -> {
                        // Do nothing
                    }
                }
            }

        }
    }

    /**
     * Blank names leave a spinner's default hint in place. This only changes what is shown; the
     * ids were already copied to the view model in setupUI.
     */
    private fun setupSpinnerPreviousValue(dealer: Dealer) {
        if (dealer.districtName.isNotEmpty()) {
            binding.spinnerDistrict.hintText = dealer.districtName
        }

        if (dealer.thanaName.isNotEmpty()) {
            binding.spinnerThana.hintText = dealer.thanaName
        }

        if (dealer.wardName.isNotEmpty()) {
            binding.spinnerWard.hintText = dealer.wardName
        }

        if (dealer.marketName.isNotEmpty()) {
            binding.spinnerMarket.hintText = dealer.marketName
        }

        if (dealer.shopCategoryName.isNotEmpty()) {
            binding.spinnerShopCategory.hintText = dealer.shopCategoryName
        }

        if (dealer.nationalityName.isNotEmpty()) {
            binding.spinnerNationality.hintText = dealer.nationalityName
        }
        if (dealer.marketTypeName.isNotEmpty()) {
            binding.spinnerMarketType.hintText = dealer.marketTypeName
        } else {
            // With no stored name, it waits 1200 ms for the market type list to load, then looks
            // the name up by id. For example, selectedMarketTypeId "3" shows the name of the entry
            // whose mktpId is 3, and an empty id skips the lookup.
            lifecycleScope.launch {
                delay(1200L)
                if (viewModel.selectedMarketTypeId.isNotEmpty()) {
                    binding.spinnerMarketType.hintText = viewModel.marketType.value.find { it.mktpId == viewModel.selectedMarketTypeId.toInt() }?.mktpName
                }
            }
        }
        // Shows the preselected asset names joined with ", " before the dialog is ever opened.
        if (viewModel.selectedAssetList.isNotEmpty()) {
            binding.assetSpinner.setText(viewModel.selectedAssetList.joinToString(", ") { it.assetName })
        }
    }

    // Observe data
    private fun setupObservers() {
        // Receives the outcome of createOutlet or updateOutlet sent from the save button.
        collectWithLifecycle(viewModel.resultState) {
            when (it) {
                is RequestState.Loading -> {

                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(it.error)
                    // Setting this flag keeps the create branch of setupUI from resetting the form
                    // if the view is rebuilt after a failed save.
                    isErrorOccurred = true
                }

                is RequestState.Success -> {
                    // The upload runs after a successful save only when the view model says it is
                    // needed. Its own success callback closes the dialog and leaves the screen.
                    if (viewModel.isUploadNeeded) {
                        uploadImages()
                    } else {
                        progressDialog.dismiss()
                        findNavController().popBackStack()
                    }

                    toastySuccess(it.data.message)

                    if (navData.isNotNull()) {
                        // Passes the saved outlet's code, name and lifecycle id back under the key
                        // TempOutlet to any listener registered for that result.
                        val bundle = Bundle().apply {
                            putParcelable(
                                "outletInfo", WorkNoteNavData(
                                    outletCode = it.data.siteCode,
                                    outletName = it.data.siteName,
                                    lifeCycleId = it.data.lifeCycleId
                                )
                            )
                        }
                        setFragmentResult("TempOutlet", bundle)
                    }
                }

                is RequestState.Idle -> {
                    // Do nothing
                }
            }

        }

    }

    /**
     * Reacts to both the asset list and the preselected list. A change in either rebuilds the
     * dialog and replaces the click listener, so the dialog always reflects the latest pair.
     */
    private fun assetSpinner() {
        collectWithLifecycle(
            viewModel.assets.combine(viewModel.selectedAssetListFromDetails) { asset, selectedList ->
                Pair(
                    asset,
                    selectedList
                )
            }
        ) { (state, selectedList) ->
            when (state) {
                is RequestState.Loading -> {
                    Log.d(TAG, "setupObserver: Loading")
                }

                is RequestState.Success -> {
                    val assetList = state.data.assetList
                    val selectedItems = BooleanArray(assetList.size)

                    // Marks matching assets by assetId, which changes the isSelected flag on the
                    // list items themselves. Ids with no match are ignored.
                    if (selectedList.isNotEmpty()) {
                        for (i in selectedList) {
                            assetList.find { it.assetId == i.assetId }?.isSelected = true
                        }
                    }
                    // The flags are copied into an array indexed like assetList, which the
                    // dialog's isSelected callback reads through indexOf.
                    for (i in assetList.indices) {
                        selectedItems[i] = assetList[i].isSelected
                    }

                    val dialog =
                        SearchableMultiSelectDialog(
                            context = requireContext(),
                            title = getString(R.string.select_assets),
                            items = assetList,
                            itemToString = { it.assetName },
                            isSelected = {
                                selectedItems[assetList.indexOf(it)]
                            },
                            onConfirm = { selected ->
                                binding.assetSpinner.setText(selected.joinToString(", ") { it.assetName })
                                viewModel.selectedAssetList = selected
                            }
                        )
                    binding.assetSpinner.setOnClickListener {
                        dialog.show()
                    }
                }

                is RequestState.Error -> {
                    Log.d(TAG, "setupObserver: Error: ${state.error}")
                }

                is RequestState.Idle -> {

                }
            }
        }


    }

    private fun districtSpinner() {
        // The spinner index is converted and used to read the view model's current district list.
        // Choosing a district invalidates the dependent levels, so thana, ward and market ids and
        // names are cleared and their hints reset before thanas for the new district are
        // requested.
        binding.spinnerDistrict.onItemSelectListener(viewModel.district.mapList()) { pos ->
            val districtId = viewModel.district.value[pos.toInt()].districtId
            val districtName = viewModel.district.value[pos.toInt()].districtName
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

            viewModel.getThanas(districtId = districtId)
        }
            .onEmptyDatasetListener {
                toastyError(getString(R.string.no_district_found_please_try_again_after_some_times))
            }
    }

    private fun thanaSpinner() {
        // A new thana clears the ward and market selections, then loads wards for this thana id.
        binding.spinnerThana.onItemSelectListener(viewModel.thana.mapList()) { pos ->
            val id = viewModel.thana.value[pos.toInt()].id
            val thanaName = viewModel.thana.value[pos.toInt()].thanName
            viewModel.selectedThanaId = id.toString()
            viewModel.selectedThanaName = thanaName
            viewModel.selectedWardId = ""
            viewModel.selectedWardName = ""
            viewModel.selectedMarketId = ""
            viewModel.selectedMarketName = ""
            viewModel.getWards(thanaId = id)
        }
            .onEmptyDatasetListener {
                // Shown when the thana list is empty, which happens before any district is chosen.
                toastyError(getString(R.string.please_select_district_or_if_already_selected_then_try_again))
            }
    }

    private fun wardSpinner() {
        // Wards are keyed by wardCode, which is both stored as the selected id and used to request
        // markets. Any market chosen earlier is cleared.
        binding.spinnerWard.onItemSelectListener(viewModel.ward.mapList()) { pos ->
            val id = viewModel.ward.value[pos.toInt()].wardCode
            val wardName = viewModel.ward.value[pos.toInt()].wardName
            viewModel.selectedWardId = id.toString()
            viewModel.selectedWardName = wardName
            viewModel.selectedMarketId = ""
            viewModel.selectedMarketName = ""

            viewModel.getMarkets(wardId = id)
        }
            .onEmptyDatasetListener {
                toastyError(getString(R.string.please_select_thana_or_if_already_selected_then_try_again))
            }
    }

    private fun marketSpinner() {
        // The last level of the area cascade: it stores the market id and name and requests
        // nothing further.
        binding.spinnerMarket.onItemSelectListener(viewModel.market.mapList()) { pos ->
            val id = viewModel.market.value[pos.toInt()].marketId
            val marketName = viewModel.market.value[pos.toInt()].marketName
            viewModel.selectedMarketId = id.toString()
            viewModel.selectedMarketName = marketName

        }
            .onEmptyDatasetListener {
                toastyError(getString(R.string.no_market_found_please_try_again_after_some_times))
            }
    }

    private fun marketTypeSpinner() {
        // Market type is independent of the area cascade and only sets selectedMarketTypeId, which
        // is read on save and in setupSpinnerPreviousValue.
        binding.spinnerMarketType.onItemSelectListener(viewModel.marketType.mapList()) { pos ->
            Log.e("selectedCode", "selectedCode: ")
            val id = viewModel.marketType.value[pos.toInt()].mktpId
            viewModel.selectedMarketTypeId = id.toString()

        }
            .onEmptyDatasetListener {
                toastyError(getString(R.string.no_market_type_found))
            }
    }

    private fun shopCategorySpinner() {
        // The category's categoryCode, not a row id, is stored as the selected shop category id.
        binding.spinnerShopCategory.onItemSelectListener(viewModel.shopCategory.mapList()) { pos ->
            val id = viewModel.shopCategory.value[pos.toInt()].categoryCode
            viewModel.selectedShopCategoryId = id.toString()
        }
            .onEmptyDatasetListener {
                toastyError(getString(R.string.no_shop_category_found))
            }
    }

    private fun countrySpinner() {
        // The selected country's id becomes the nationality id sent on save, even when the
        // nationality spinner is hidden.
        binding.spinnerNationality.onItemSelectListener(viewModel.countries.mapList()) { pos ->
            val id = viewModel.countries.value[pos.toInt()].id
            viewModel.selectedNationalityId = id.toString()
        }
            .onEmptyDatasetListener {
                toastyError(getString(R.string.no_country_found))
            }
    }


}
