/*
 * Shows a full-screen dialog for one requested outlet in a space program and drives it through its
 * stages: fill-in, verification, approval and load. The outlet arrives as JSON in the
 * "clickedItem" argument. It supplies the ids that SpaceManagementVM uses to load shop categories
 * and program details. When the view model emits program details, the form, the buttons and their
 * listeners are built according to user.moduleType and the outlet's lfclName. Each action calls a
 * view model method and then observes that method's LiveData response; success sets buttonClicked
 * and dismisses. onDismiss hands the parent a fragment result keyed "RefreshData" or
 * "DontRefreshData".
 */
package com.norlavex.spro.spaceManagement.view

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.disable
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentReqOutletDetailsFormBinding
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.spaceManagement.model.ProgramDetails
import com.norlavex.spro.spaceManagement.model.RequestedOutlet
import com.norlavex.spro.spaceManagement.model.ShopCategory
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Dialog fragment inflated from fragment_req_outlet_details_form. Its state lives in plain fields
 * that are filled from the view model's responses and from the form, and is then sent back through
 * the view model.
 */
class ReqOutletDetailsFragment: DialogFragment(R.layout.fragment_req_outlet_details_form)  {
    /**
     * The binding is created from the fragment's view, so it can only be read between
     * onViewCreated and the view's destruction.
     */
    private val binding by viewBinding(FragmentReqOutletDetailsFormBinding::bind)
    /**
     * Created on first access, because ProgressDialog.create needs a context that is available
     * only once the fragment is attached.
     */
    internal val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(requireContext())
    }
    /**
     * Assigned only by the programDetails observer, so every setup method that reads it has to run
     * after the first emission.
     */
    internal lateinit var programDetails: ProgramDetails
    private var spaceFreeItem = listOf<ProgramDetails.SpaceFreeItem>()

    /**
     * Id of the chosen free item, set when an entry in spnFreeItems is picked and sent as
     * gift_item.
     */
    private var giftId = 0
    private var catId = 0
    /**
     * Upper limit on the gift quantity that isValidateForm enforces; it comes from the picked free
     * item or from the approved item quantity.
     */
    private var giftQty = 0
    /**
     * 1, 2 or 3, set by the cbBkash, cbRocket and cbNagad listeners respectively, and sent as
     * account_type; it stays 0 until the user checks one of them.
     */
    private var phnNoType = 0
    /**
     * 1 when the request is for a free item and 0 otherwise; sent as is_item.
     */
    internal var isGiftItem = 0
    private var giftAmountTk = 0.0
    /**
     * Decides which result key onDismiss sends to the parent, so it must be set before dismiss()
     * is called.
     */
    var buttonClicked = false

    /**
     * Built by saveImageToAWS from the user's image folder and the current date.
     */
    private lateinit var folderName: String
    private val shopCategories = mutableListOf<ShopCategory>()

    /**
     * Coordinates sent with the form; both stay 0.0 when the location lookup returns null.
     */
    private var lat: Double = 0.0
    private var lon: Double = 0.0

    /**
     * Path of the outlet photo on the server; it stays empty unless a photo was taken before
     * submitting, and is sent as outlet_img.
     */
    private var picPathServer = ""
    private var user = User.getInstance()

    /**
     * The fields from here down are copied from the form inputs on submit and read by
     * submitFormData when it builds the request map.
     */
    private var outletName = ""
    private var outletName1 = ""
    private var outletAddress = ""
    private var outletOwner = ""
    private var outletAddressBn = ""
    private var giftAmt = ""
    private var giftQtyFromEt = ""
    /**
     * Like giftAmountTk, this keeps its previous value when its input field is empty on submit.
     */
    private var giftQuantityVal = 0.0
    private var outletMob1 = ""

    /**
     * Photo file taken with the camera; set in onActivityResult and uploaded on submit when it is
     * non-null.
     */
    private var picFile : File?= null
    internal  lateinit var spaceManagementVM: SpaceManagementVM



    /**
     * The outlet part of programDetails; every stage branch and request reads its id, spcmCode and
     * lfclName.
     */
    internal lateinit var data: ProgramDetails.OutletDetails

    private var spaceItem: List<ProgramDetails.SpaceItem>? = null
    /**
     * Decoded from the fragment arguments in getBundleData; fetchData and the layout choice in
     * setupUIforBD depend on it.
     */
    private lateinit var reqOutlet: RequestedOutlet.Outlet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the full-screen, no-title theme is in place before onCreateDialog
        // builds the dialog.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Without a window there is nothing to style, so the default dialog is returned as it is.
        val window = dialog.window?.apply {
            setWindowAnimations(R.style.DialogAnimation);
        } ?: return dialog


        // Set background of the dialog window
        window.apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE));
            // Makes the dialog fill the screen instead of wrapping its content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            // For API >= 30 (Android 11), show status bars
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.windowInsetsController?.show(WindowInsets.Type.statusBars())
            } else {
                // For API < 30, show status bars using the old method
                @Suppress("DEPRECATION")
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                @Suppress("DEPRECATION")
                setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.green));
            }
            // Set status bar color
            setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.green));
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-size layout again when the dialog starts, once its window is showing.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The order matters: getBundleData must fill reqOutlet before fetchData reads its ids, and
     * init must obtain the view model before fetchData and observeLiveData use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        getBundleData()
        init()
        fetchData()
        observeLiveData()
        loge(user.empId,"User details")

    }

    private fun getBundleData() {
        Log.d("ReqOutletFragment"," getBundleData Called")
        // The argument is a JSON string of a RequestedOutlet.Outlet, which Gson turns back into an
        // object.
        val clickedItem = arguments?.getString("clickedItem")
        reqOutlet = Gson().fromJson(clickedItem, RequestedOutlet.Outlet::class.java)

        loge(reqOutlet.spcmId,"User spcmId")
    }

    private fun init() {

        binding.btnBack.setOnClickListener {
            dismiss()
        }
        // Scoped to the activity, so this dialog shares one SpaceManagementVM, and its LiveData,
        // with the other screens of the same activity.
        spaceManagementVM = ViewModelProvider(requireActivity())[SpaceManagementVM::class.java]

    }

    private fun fetchData() {
        Log.d("ReqOutletFragment"," fetchData Called")
        // Both loads run one after the other in the same coroutine; the program details request is
        // keyed by reqOutlet.spcmId and reqOutlet.id.
        lifecycleScope.launch {
            spaceManagementVM.fetchShopCategories(context)
             spaceManagementVM.fetchSpaceProgramDetails(reqOutlet.spcmId,reqOutlet.id)
        }
    }

    /**
     * Any moduleType other than 1 or 2 leaves the form unfilled and without listeners.
     */
    internal fun setUpUI(){
        if(user.moduleType==1){
            setupUIforBD()
        } else if(user.moduleType==2){
            setupUIforModuleType2()
        }
    }

    private fun observeLiveData() {
        Log.d("ReqOutletFragment","  observeLiveData Called")
        viewLifecycleOwner.lifecycleScope.launch {
            // The details are collected inside a block that runs each time the view lifecycle
            // reaches STARTED, and it is tied to viewLifecycleOwner.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSpaceProgramDetails()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 34 is the request code passed to ImagePicker in openCamera, so only a successful camera
        // result is handled here.
        if (requestCode == Constants.CAMERA_REQUEST && resultCode == RESULT_OK) {
            val fileUri = data!!.data
            if (fileUri != null) {
                // The picked image is kept as a File from the URI path, shown in imgOutlet, and
                // resized in place through SSImage.
                picFile = File(fileUri.path!!)
                Glide.with(this).load(fileUri).into(binding.imgOutlet);
                SSImage(context).resize(fileUri.path)
            }

        }
    }

    /**
     * Fills the read-only summary through setupUIforTSM, then the editable fields, then the part
     * for the current stage, and finally the click and check listeners.
     */
    private fun setupUIforBD(){
        setupUIforTSM()

        binding.apply {
            edtOutletName.setText(data.siteName)
            disable(edtOutletName)

            edtDokanName.setText(data.siteNameBn)

            edtOwnerName.setText(data.siteOwner)
            edtMobileNo.setText(data.siteMob1)
            edtAddress.setText(data.siteAdrs)
            edtAddressBn.setText(data.siteAdrsBn)

            edtPhoneForVerify.setText(data.siteMob1)
            // Starts the amount field at "00", which isValidateForm reads as 0.0 and rejects if
            // cbAmount is checked.
            edtAmount.setText("00")
            // The button row is visible if any of vefiryUser, approveUser or loadUser is 1. For
            // example, vefiryUser 0 and approveUser 1 gives VISIBLE; all three at 0 gives GONE.
            layoutButton.setVisibility(if (programDetails.outlet.vefiryUser == 1) View.VISIBLE else if (programDetails.outlet.approveUser == 1) View.VISIBLE else if (programDetails.outlet.loadUser == 1) View.VISIBLE else View.GONE)



            // lfclName is compared as exact text, so a stage name outside these four skips all the
            // stage-specific setup.
            if(data.lfclName=="Waiting for Verification"){
                binding.btnSubmitForm.text = getString(R.string.verify)
                if(data.accType=="bKash"){
                    // The check-change listeners are attached later in this method, so setting
                    // isChecked here does not run them and phnNoType stays 0.
                    binding.cbBkash.isChecked = true
                }
                // The dropdown shows giftItems.map { giftName } in the same order, so the clicked
                // position i indexes the same entry in giftItems.
                val giftItems = programDetails.spaceFreeItems.map {
                    GiftItem(giftId = it.itemId, giftName = it.itemName, giftQuantity = it.giftQuantity)
                }

                binding.spnFreeItems.root.hint = getString(R.string.free_items)
                binding.spnFreeItems.autoComTv.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, giftItems.map { it.giftName }))
                binding.spnFreeItems.autoComTv.setOnItemClickListener { adapterView, view, i, l ->
                    giftId = giftItems[i].giftId
                    giftQty = giftItems[i].giftQuantity
                    binding.edtGiftQty.setText(giftQty.toString())
                }
            }
            else if(data.lfclName=="Approved"){
                binding.btnSubmitForm.text = getString(R.string.submit_load)
                binding.btnRejectApplication.visibility = View.GONE
                // In the Approved stage the request was already chosen, so the gift type is shown
                // from the approved values rather than picked.
                binding.cbBkash.isChecked = true

                binding.textView09.text = getString(R.string.product_image)

                // giftQty still holds its starting value of 0 at this point, unless an earlier
                // setup already changed it.
                binding.edtGiftQty.setText(giftQty.toString())

                if(data.verifyImage.isNotEmpty()) {
                    binding.layoutVerifiedImage.visibility = View.VISIBLE
                    binding.imgViewVerified1.visibility = View.VISIBLE
                    Glide.with(this@ReqOutletDetailsFragment).load(data.verifyImage).into(binding.imgViewVerified1)
                }
                    if(data.accType=="bKash"){
                        binding.cbBkash.isChecked = true
                    }
                    // A positive requestAmnt means the request was for money: the amount field is
                    // shown with that value. Otherwise the approved item and its quantity are
                    // shown as a single dropdown entry.
                    if(data.requestAmnt>0){
                        binding.cbAmount.isChecked = true
                        binding.cbFreeItem.isChecked = false
                        binding.layoutSpnFreeItems.visibility=View.GONE
                        binding.layAmountField.visibility = View.VISIBLE
                        binding.edtAmount.setText(data.requestAmnt.toString())
                    }
                    else{
                        binding.cbAmount.isChecked = false
                        binding.cbFreeItem.isChecked = true
                        binding.layoutSpnFreeItems.visibility=View.VISIBLE
                        binding.layAmountField.visibility = View.GONE
                        // Shown as "name - id", built from aprItemName and aprItemId.
                        val giftItems = "${data.aprItemName} - ${data.aprItemId}"
                        binding.spnFreeItems.root.hint = giftItems
                        binding.spnFreeItems.autoComTv.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listOf(giftItems)))
                        binding.edtGiftQty.setText(data.aprItmQty.toString())
                        giftQty = data.aprItmQty


                    }



            }
            else if(data.lfclName=="Verified"){
                binding.btnSubmitForm.text = getString(R.string.approved)
                binding.btnReject.text = getString(R.string.reject)
                binding.cbBkash.isChecked = true

                    // In the Verified stage, making the unused checkbox unclickable keeps the
                    // approver on the gift type that was requested.
                    if(data.requestAmnt>0){
                        binding.cbAmount.isChecked = true
                        binding.cbFreeItem.isChecked = false
                        binding.cbFreeItem.isClickable=false
                        binding.layoutSpnFreeItems.visibility=View.GONE
                        binding.layAmountField.visibility = View.VISIBLE
                        binding.edtAmount.setText(data.requestAmnt.toString())
                    }
                    else{
                        binding.cbAmount.isChecked = false
                        binding.cbAmount.isClickable=false
                        binding.cbFreeItem.isChecked = true
                        binding.layoutSpnFreeItems.visibility=View.VISIBLE
                        binding.layAmountField.visibility = View.GONE
                        val giftItems = "${data.aprItemName} - ${data.aprItemId}"
                        binding.spnFreeItems.root.hint = giftItems
                        binding.spnFreeItems.autoComTv.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listOf(giftItems)))
                        binding.edtGiftQty.setText(data.aprItmQty.toString())
                        // Sets the quantity limit to the approved quantity, so isValidateForm
                        // rejects any larger entry. For example, aprItmQty 3 with 4 typed fails.
                        giftQty = data.aprItmQty


                    }



            }
            else if(data.lfclName=="Loaded"){
                // Loaded is a read-only view: the action buttons, the gift-type choice and the
                // outlet photo are hidden.
                binding.layoutButton.visibility=View.GONE
                binding.layoutChooseItem.visibility=View.GONE
                binding.layoutOutletimage.visibility = View.GONE
                if(data.accType=="bKash"){
                    binding.cbBkash.isChecked = true
                }
                // For a money request, tvItemName is reused to show the amount, with the title
                // switched to the requested-amount label.
                if(data.requestAmnt>0){
                    binding.layoutApprovedItemQty.visibility=View.GONE
                    binding.layoutApprovedItem.visibility=View.VISIBLE
                    binding.tvItemName.setText(data.requestAmnt.toString())
                    binding.tvApprovedItemTitle.setText(getString(R.string.requested_amount))
               }
                else{
                    binding.layoutApprovedItemQty.visibility=View.VISIBLE
                    binding.layoutApprovedItem.visibility=View.VISIBLE
                    binding.tvItemName.setText(data.aprItemName)
                    binding.tvApprovedItemQty.setText(data.aprItmQty.toString())
                }

                if(data.verifyImage.isNotEmpty()) {
                    binding.layoutVerifiedImage.visibility = View.VISIBLE
                    binding.imgViewVerified1.visibility = View.VISIBLE
                    Glide.with(this@ReqOutletDetailsFragment).load(data.verifyImage).into(binding.imgViewVerified1)
                }
                // applyImage is checked for null before its length is read.
                if (!data.applyImage.isNullOrEmpty()) {
                    binding.layoutAppliedImage.visibility = View.VISIBLE
                    binding.imgViewApplied.visibility = View.VISIBLE
                    Glide.with(this@ReqOutletDetailsFragment).load(data.applyImage).into(binding.imgViewApplied)
                }


            }

            // toString() lets the check match whether verifyActv and acceptActv hold a number or
            // text. When neither is "1", both layouts keep the visibility set in the layout file.
            if (reqOutlet.verifyActv.toString() == "1") {
                show(binding.layDetailsForm)
                gone(binding.layDetailsWithApprovalBtn)
            } else if (reqOutlet.acceptActv.toString() == "1") {
                gone(binding.layDetailsForm)
                show(binding.layDetailsWithApprovalBtn)
            }



            binding.apply {

                // Shop Category
                spnShopCategory.autoComTv.setOnItemClickListener { _, _, pos, _ ->
                    catId = spaceManagementVM.categoryIds[pos]
                }

                // These three checkboxes act as one choice: checking one unchecks the other two.
                // Unchecking one does not reset phnNoType.
                cbBkash.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        phnNoType = 1
                        cbNagad.isChecked = false
                        cbRocket.isChecked = false
                    }
                }

                cbRocket.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        phnNoType = 2
                        cbNagad.isChecked = false
                        cbBkash.isChecked = false
                    }
                }

                cbNagad.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        phnNoType = 3
                        cbBkash.isChecked = false
                        cbRocket.isChecked = false
                    }
                }

                // Unchecking cbFreeItem sets isGiftItem to 0. Checking cbAmount unchecks
                // cbFreeItem, which fires this listener, so choosing an amount also resets
                // isGiftItem to 0.
                cbFreeItem.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        isGiftItem = 1
                        cbAmount.isChecked = false
                        show(layoutSpnFreeItems)
                        gone(layAmountField)
                    } else {
                        isGiftItem = 0
                        gone(layoutSpnFreeItems)
                    }
                }

                cbAmount.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        show(layAmountField)
                        gone(layoutSpnFreeItems)
                        cbFreeItem.isChecked = false
                    } else {
                        gone(layAmountField)
                    }
                }

                imgOutlet.setOnClickListener {
                    openCamera()
                }

                // Sends a code to the number in edtPhoneForVerify, then switches to the OTP card;
                // setupObserverForMob corrects the visible card from the response.
                btnContinuePhn.setOnClickListener {
                    gone(cardVerifyPhone)
                    gone(layDetailsForm)
                    show(cardVerifyOtp)
                    spaceManagementVM.sendVerificationCode(context, data.id, edtPhoneForVerify.text.toString())
                    setupObserverForMob()

                }

                // The OTP is sent together with the outlet id and spcmCode; an empty string
                // replaces a null spcmCode.
                btnSubmitOtp.setOnClickListener {
                    spaceManagementVM.submitOtpForSpace(context, data.id, textInputEditTextOtp.text.toString(),data.spcmCode?:"")
                    setupObserverFotOTP()
                }

                ivCancelVerifyPhone.setOnClickListener {
                    show(layDetailsForm)
                    gone(cardVerifyOtp)
                    gone(cardVerifyPhone)
                }

                ivCancelVerifyOtp.setOnClickListener {
                    gone(layDetailsForm)
                    gone(cardVerifyOtp)
                    show(cardVerifyPhone)
                }

                // The approving buttons pass 1 to submitApprovalRequest and the rejecting and
                // cancelling buttons pass 24. All of them then wait on reqApprovalRes.
                btnApprove.setOnClickListener {
                    spaceManagementVM.submitApprovalRequest(context, data.id,1,data.spcmCode?:"")
                    setupObserverForApproval()
                }
                btnCancel.setOnClickListener {
                    spaceManagementVM.submitApprovalRequest(context, data.id, 24,data.spcmCode?:"")
                    setupObserverForApproval()
                }
                btnReject.setOnClickListener {
                    spaceManagementVM.submitApprovalRequest(context, data.id, 24,data.spcmCode?:"")
                    setupObserverForApproval()
                }
                btnFinalApprove.setOnClickListener {
                    spaceManagementVM.submitApprovalRequest(context, data.id, 1,data.spcmCode?:"")
                    setupObserverForApproval()
                }
                btnFinalReject.setOnClickListener {
                    spaceManagementVM.submitApprovalRequest(context, data.id, 24,data.spcmCode?:"")
                    setupObserverForApproval()
                }
                btnRejectApplication.setOnClickListener {
                    spaceManagementVM.submitApprovalRequest(context, data.id, 24,data.spcmCode?:"")
                    setupObserverForApproval()
                }


                // The verify field is overwritten with the form's mobile number. The photo is
                // saved before validation so that picPathServer is set when submitFormData builds
                // the map.
                btnSubmitForm.setOnClickListener {
                    binding.edtPhoneForVerify.setText(binding.edtMobileNo.text.toString())
                    if (picFile != null) saveImageToAWS()

                    if (isValidateForm()) {
                        gone(layDetailsForm)
                        gone(cardVerifyOtp)
                        show(cardVerifyPhone)
                        outletName = edtOutletName.text.toString()
                        outletOwner = edtOwnerName.text.toString()
                        outletName1 = edtDokanName.text.toString()
                        outletMob1 = edtMobileNo.text.toString()
                        outletAddress = edtAddress.text.toString()
                        outletAddressBn = edtAddressBn.text.toString()
                        giftAmt = edtAmount.text.toString()
                        // An empty amount leaves giftAmountTk as it was. For example, "250" gives
                        // 250.0.
                        if (giftAmt.isNotEmpty())
                        giftAmountTk = giftAmt.toDouble()

                        giftQtyFromEt = edtGiftQty.text.toString()
                        if(giftQtyFromEt.isNotEmpty())
                        giftQuantityVal = giftQtyFromEt.toDouble()


                        viewLifecycleOwner.lifecycleScope.launch { submitFormData() }
                    }
                }
            }
        }


    }

    /**
     * Mirrors setupUIforBD without the TSM summary and without disabling the outlet name, and it
     * always shows the details form. On submit it sends the form and then an OTP of "0" directly,
     * with no phone verification step.
     */
    private fun setupUIforModuleType2(){
        binding.apply {
            edtOutletName.setText(data.siteName)
            edtDokanName.setText(data.siteNameBn)

            edtOwnerName.setText(data.siteOwner)
            edtMobileNo.setText(data.siteMob1)
            edtAddress.setText(data.siteAdrs)
            edtAddressBn.setText(data.siteAdrsBn)

            edtPhoneForVerify.setText(data.siteMob1)
            edtAmount.setText("00")
            layoutButton.setVisibility(if (programDetails.outlet.vefiryUser == 1) View.VISIBLE else if (programDetails.outlet.approveUser == 1) View.VISIBLE else if (programDetails.outlet.loadUser == 1) View.VISIBLE else View.GONE)



            if(data.lfclName=="Waiting for Verification"){
                binding.btnSubmitForm.text = getString(R.string.verify)
                if(data.accType=="bKash"){
                    binding.cbBkash.isChecked = true
                }
                val giftItems = programDetails.spaceFreeItems.map {
                    GiftItem(giftId = it.itemId, giftName = it.itemName, giftQuantity = it.giftQuantity)
                }

                binding.spnFreeItems.root.hint = getString(R.string.free_items)
                binding.spnFreeItems.autoComTv.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, giftItems.map { it.giftName }))
                binding.spnFreeItems.autoComTv.setOnItemClickListener { adapterView, view, i, l ->
                    giftId = giftItems[i].giftId
                    giftQty = giftItems[i].giftQuantity
                    binding.edtGiftQty.setText(giftQty.toString())
                }
            }
            else if(data.lfclName=="Approved"){
                binding.btnSubmitForm.text = getString(R.string.submit_load)
                binding.btnRejectApplication.visibility = View.GONE

                binding.textView09.text = getString(R.string.product_image)

                binding.edtGiftQty.setText(giftQty.toString())

                if(data.verifyImage.isNotEmpty()) {
                    binding.layoutVerifiedImage.visibility = View.VISIBLE
                    binding.imgViewVerified1.visibility = View.VISIBLE
                    Glide.with(this@ReqOutletDetailsFragment).load(data.verifyImage).into(binding.imgViewVerified1)
                }
                if(data.accType=="bKash"){
                    binding.cbBkash.isChecked = true
                }
                if(data.requestAmnt>0){
                    binding.cbAmount.isChecked = true
                    binding.cbFreeItem.isChecked = false
                    binding.layoutSpnFreeItems.visibility=View.GONE
                    binding.layAmountField.visibility = View.VISIBLE
                    binding.edtAmount.setText(data.requestAmnt.toString())
                }
                else{
                    binding.cbAmount.isChecked = false
                    binding.cbFreeItem.isChecked = true
                    binding.layoutSpnFreeItems.visibility=View.VISIBLE
                    binding.layAmountField.visibility = View.GONE
                    val giftItems = "${data.aprItemName} - ${data.aprItemId}"
                    binding.spnFreeItems.root.hint = giftItems
                    binding.spnFreeItems.autoComTv.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listOf(giftItems)))
                    binding.edtGiftQty.setText(data.aprItmQty.toString())
                    giftQty = data.aprItmQty


                }



            }
            else if(data.lfclName=="Verified"){
                binding.btnSubmitForm.text = getString(R.string.approved)
                binding.btnReject.text = getString(R.string.reject)


                if(data.requestAmnt>0){
                    binding.cbAmount.isChecked = true
                    binding.cbFreeItem.isChecked = false
                    binding.cbFreeItem.isClickable=false
                    binding.layoutSpnFreeItems.visibility=View.GONE
                    binding.layAmountField.visibility = View.VISIBLE
                    binding.edtAmount.setText(data.requestAmnt.toString())
                }
                else{
                    binding.cbAmount.isChecked = false
                    binding.cbAmount.isClickable=false
                    binding.cbFreeItem.isChecked = true
                    binding.layoutSpnFreeItems.visibility=View.VISIBLE
                    binding.layAmountField.visibility = View.GONE
                    val giftItems = "${data.aprItemName} - ${data.aprItemId}"
                    binding.spnFreeItems.root.hint = giftItems
                    binding.spnFreeItems.autoComTv.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listOf(giftItems)))
                    binding.edtGiftQty.setText(data.aprItmQty.toString())
                    giftQty = data.aprItmQty


                }



            }
            else if(data.lfclName=="Loaded"){
                binding.layoutButton.visibility=View.GONE
                binding.layoutChooseItem.visibility=View.GONE
                binding.layoutOutletimage.visibility = View.GONE
                if(data.accType=="bKash"){
                    binding.cbBkash.isChecked = true
                }
                if(data.requestAmnt>0){
                    binding.layoutApprovedItemQty.visibility=View.GONE
                    binding.layoutApprovedItem.visibility=View.VISIBLE
                    binding.tvItemName.setText(data.requestAmnt.toString())
                    binding.tvApprovedItemTitle.setText(getString(R.string.requested_amount))
                }
                else{
                    binding.layoutApprovedItemQty.visibility=View.VISIBLE
                    binding.layoutApprovedItem.visibility=View.VISIBLE
                    binding.tvItemName.setText(data.aprItemName)
                    binding.tvApprovedItemQty.setText(data.aprItmQty.toString())
                }

                if(data.verifyImage.isNotEmpty()) {
                    binding.layoutVerifiedImage.visibility = View.VISIBLE
                    binding.imgViewVerified1.visibility = View.VISIBLE
                    Glide.with(this@ReqOutletDetailsFragment).load(data.verifyImage).into(binding.imgViewVerified1)
                }
                if (!data.applyImage.isNullOrEmpty()) {
                    binding.layoutAppliedImage.visibility = View.VISIBLE
                    binding.imgViewApplied.visibility = View.VISIBLE
                    Glide.with(this@ReqOutletDetailsFragment).load(data.applyImage).into(binding.imgViewApplied)
                }


            }

            // Unlike setupUIforBD, the layout here does not depend on reqOutlet's verifyActv or
            // acceptActv.
            show(binding.layDetailsForm)
            gone(binding.layDetailsWithApprovalBtn)



            binding.apply {

                // Shop Category
                spnShopCategory.autoComTv.setOnItemClickListener { _, _, pos, _ ->
                    catId = spaceManagementVM.categoryIds[pos]
                }


                val giftItem =programDetails.spaceFreeItems.map {
                    GiftItem(giftId = it.itemId, giftName = it.itemName, giftQuantity = it.giftQuantity)
                }

                cbBkash.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        phnNoType = 1
                        cbNagad.isChecked = false
                        cbRocket.isChecked = false
                    }
                }

                cbRocket.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        phnNoType = 2
                        cbNagad.isChecked = false
                        cbBkash.isChecked = false
                    }
                }

                cbNagad.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        phnNoType = 3
                        cbBkash.isChecked = false
                        cbRocket.isChecked = false
                    }
                }

                cbFreeItem.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        isGiftItem = 1
                        cbAmount.isChecked = false
                        show(layoutSpnFreeItems)
                        gone(layAmountField)
                    } else {
                        isGiftItem = 0
                        gone(layoutSpnFreeItems)
                    }
                }

                cbAmount.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        show(layAmountField)
                        gone(layoutSpnFreeItems)
                        cbFreeItem.isChecked = false
                    } else {
                        gone(layAmountField)
                    }
                }

                imgOutlet.setOnClickListener {
                    openCamera()
                }
                btnRejectApplication.setOnClickListener {
                    spaceManagementVM.submitApprovalRequest(context, data.id, 24,data.spcmCode?:"")
                    setupObserverForApproval()
                }

                btnSubmitForm.setOnClickListener {
                    binding.edtPhoneForVerify.setText(binding.edtMobileNo.text.toString())
                    if (picFile != null) saveImageToAWS()

                    if (isValidateForm()) {

                        outletName = edtOutletName.text.toString()
                        outletOwner = edtOwnerName.text.toString()
                        outletName1 = edtDokanName.text.toString()
                        outletMob1 = edtMobileNo.text.toString()
                        outletAddress = edtAddress.text.toString()
                        outletAddressBn = edtAddressBn.text.toString()
                        giftAmt = edtAmount.text.toString()
                        if (giftAmt.isNotEmpty())
                            giftAmountTk = giftAmt.toDouble()

                        giftQtyFromEt = edtGiftQty.text.toString()
                        if(giftQtyFromEt.isNotEmpty())
                            giftQuantityVal = giftQtyFromEt.toDouble()

                        viewLifecycleOwner.lifecycleScope.launch {
                            submitFormData()
                            // "0" takes the place of a typed OTP, so the request moves on right
                            // after the form is submitted, and setupObserverFotOTP handles the result.
                            spaceManagementVM.submitOtpForSpace(context, data.id, "0",data.spcmCode?:"")
                            setupObserverFotOTP()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the read-only summary text views with the outlet's current values, including its stage
     * name.
     */
    private fun setupUIforTSM(){
        binding.apply {
            tvOutletName.setText(data.siteName)
            tvDokanName.setText(data.siteNameBn)
            tvShopType.setText(data.categoryName)
            tvOwnerName.setText(data.siteOwner)
            tvMobileNo.setText(data.siteMob1)
            tvMblType.setText(data.accType)
            tvAddress.setText(data.siteAdrs)
            tvAddressBn.setText(data.siteAdrsBn)
            tvSelectedFreeItm.setText(data.aprItemName)
            tvAprvdFreeItmQty.setText(data.aprItmQty.toString())
            tvFreeAmount.setText(data.requestAmnt.toString())
            tvVerifyStatus.setText(data.lfclName)
        }
    }


    /**
     * Builds the request map from the fields copied on submit and from the outlet, and hands it to
     * the view model. It suspends until the location lookup is done, so the map carries its lat
     * and lon.
     */
    private suspend fun submitFormData() {
        val dataMap = hashMapOf<String, Any>()
        val coordinates = getCurrentLocationSuspend(requireContext())
        lat = coordinates?.first ?: 0.0
        lon = coordinates?.second ?: 0.0


        // The keys are the request's field names; the values come from the outlet, the copied form
        // text, the gift choice and the current user.
        dataMap["id"] = data.id
        dataMap["outlet_name"] = outletName
        dataMap["outlet_owner"] = outletOwner
        dataMap["outlet_name1"] = outletName1
        dataMap["outlet_mob1"] = outletMob1
        dataMap["account_type"] = phnNoType
        dataMap["outlet_cat"] = catId
        dataMap["outlet_img"] = picPathServer
        dataMap["outlet_adrs"] = outletAddress
        dataMap["outlet_adrs1"] = outletAddressBn
        dataMap["geo_lat"] = lat
        dataMap["geo_lon"] = lon
        dataMap["gift_item"] = giftId
        dataMap["gift_amnt"] = giftAmountTk
        dataMap["gift_qty"] = giftQuantityVal
        dataMap["is_item"] = isGiftItem
        dataMap["emp_id"] = user.empId
        dataMap["country_id"] = user.countryId
        dataMap["spcm_code"] =data.spcmCode.toString()

        Timber.d ("giftAmountTk__s:: $giftAmountTk")


        // Whatever comes back on updateDataRes is handled by setupObserverForSubmitData.
        spaceManagementVM.submitFormData(requireContext(), dataMap)
        setupObserverForSubmitData()
    }


    private fun setupObserverForSubmitData() {
        // Observed with the view as lifecycle owner. Status 200 starts UploadDataWorker, 401
        // shows the server message, and any other status is ignored.
        spaceManagementVM.updateDataRes.observe(viewLifecycleOwner, Observer {
            if (it.status == 200) {
                UploadDataWorker.start(requireContext())
                loge(this, "ReqOutlet submission Done")
            } else if (it.status == 401) {
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }
        })
    }




    /**
     * Opens the camera only; the result comes back in onActivityResult under request code 34.
     */
    private fun openCamera() {
        ImagePicker.with(this)
            .cameraOnly()
            .start(Constants.CAMERA_REQUEST)
    }

    private fun saveImageToAWS() {
        // The folder has the form imageFolder/currentDate/outlet. For example, folder "img" and
        // file "a.jpg" give picPathServer "img/<date>/outlet/a.jpg".
        folderName = user.imageFolder + "/" + SSCalendar.getCurrentDate() + "/" + "outlet"

        val imgModel = ImageModel(requireContext().contentResolver)
        // Called only after picFile was checked for non-null, which the !! relies on.
        imgModel.saveImage(picFile!!.absolutePath, folderName)
        picPathServer = "$folderName/${picFile!!.name}"

    }

    private fun setupObserverForMob(){
        // On 200 the OTP card is shown. On 401 the message is shown and the phone card comes back
        // so the number can be sent again.
        spaceManagementVM.sendVerificationCodeRes.observe(viewLifecycleOwner, Observer {
            if (it.status == 200) {
                binding.apply {
                    gone(layDetailsForm)
                    show(cardVerifyOtp)
                    gone(cardVerifyPhone)
                }
            } else if (it.status == 401) {
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                binding.apply {
                    gone(layDetailsForm)
                    gone(cardVerifyOtp)
                    show(cardVerifyPhone)
                }
            }
        })
    }
    /**
     * Sets the hint, then on each category emission fills the dropdown and preselects the name
     * whose id equals the outlet's categoryId.
     */
    internal fun getShopCategories(){
        binding.spnShopCategory.root.hint=getString(R.string.shop_category)
        spaceManagementVM.shopCategoryList.observe(requireActivity()) {
            shopCategories.addAll(it)
            // The adapter needs a context, so it is built only while the fragment is attached.
            if (isAdded) {

                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    spaceManagementVM.categoryNames
                ).apply {
                    binding.spnShopCategory.autoComTv.setAdapter(this)
                }
            }
            // Snap position
           for (item in 0..spaceManagementVM.categoryIds.size-1){
               Timber.e("categorytest: catId local: ${data.categoryId}")
               Timber.e("categorytest: catId remote: ${spaceManagementVM.categoryIds[item]}")
                if (data.categoryId == spaceManagementVM.categoryIds[item]){
                    Timber.e("categorytest: for set: ${spaceManagementVM.categoryNames[item]}")

                    // Passing false sets the text without filtering the dropdown. This only shows
                    // the name; catId changes only when the user picks an entry.
                    binding.spnShopCategory.autoComTv.setText(spaceManagementVM.categoryNames[item],false)
                }
            }



        }
    }

    private fun setupObserverFotOTP(){
        // On 200 the outlet list is refreshed for this id, buttonClicked is set and the dialog
        // closes. On 401 the message is shown, btnReject appears and the phone card returns, with
        // buttonClicked cleared.
        spaceManagementVM.submitOtpRes.observe(viewLifecycleOwner, Observer {
            if (it.status == 200) {
                toastySuccess(this, it.message)
                spaceManagementVM.updateGetOutlets(data.id)
                gone(binding.cardVerifyOtp)
                buttonClicked = true
                dismiss()
            } else if (it.status == 401) {
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                binding.apply {
                    show(btnReject)
                    gone(layDetailsForm)
                    gone(cardVerifyOtp)
                    show(cardVerifyPhone)
                }
                buttonClicked = false
            }
        })
    }
    private fun setupObserverForApproval(){
        // Any non-null response shows its message and closes the dialog, but only status 200
        // refreshes the outlet and sets buttonClicked. A null response clears the flag and shows a
        // generic error.
        spaceManagementVM.reqApprovalRes.observe(viewLifecycleOwner, Observer { it ->
            if (it != null) {
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                if (it.status == 200) {
                    spaceManagementVM.updateGetOutlets(data.id)
                    buttonClicked = true
                    dismiss()
                }
                loge(this, "ReqOutlet submission Done")
                dismiss()
            } else {
                buttonClicked = false
                Toast.makeText(context,getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        })
    }



    /**
     * Returns false at the first failure, marking empty text fields with an error or showing a
     * toast. Order: the six text fields, the gift type and amount, the free-item quantity, then
     * the shop category.
     */
    private fun isValidateForm(): Boolean {
        binding.apply {

            if (edtOutletName.length() == 0) {
                edtOutletName.error = getString(R.string.this_field_is_required)
                return false
            }

            if (edtDokanName.length() == 0) {
                edtDokanName.error = getString(R.string.this_field_is_required)
                return false
            }

            if (edtOwnerName.length() == 0) {
                edtOwnerName.error = getString(R.string.this_field_is_required)
                return false
            }

            if (edtMobileNo.length() == 0) {
                edtMobileNo.error = getString(R.string.this_field_is_required)
                return false
            }

            if (edtAddress.length() == 0) {
                edtAddress.error = getString(R.string.this_field_is_required)
                return false
            }

            if (edtAddressBn.length() == 0) {
                edtAddressBn.error = getString(R.string.this_field_is_required)
                return false
            }

            // The amount must be above 0 and at most programDetails.giftAmount. For example, with
            // a limit of 1000, "1200" fails, "500" passes, and text that does not parse counts as
            // 0.0 and fails.
            if (cbAmount.isChecked) {
                val amount = binding.edtAmount.text.toString().toDoubleOrNull() ?: 0.0
                loge(binding,"ReqOutletFragment $amount, ${programDetails.giftAmount}")
                if (amount <= 0.0) {
                    toastyError(this@ReqOutletDetailsFragment,getString(R.string.enter_a_valid_gift_amount))
                    return false
                }
                if (amount > programDetails.giftAmount) {
                    toastyError(this@ReqOutletDetailsFragment,getString(R.string.enter_a_valid_gift_amount))
                    return false
                }

            } else if (cbFreeItem.isChecked) {

            }
            else if(data.lfclName=="Approved"){

            }
            else {
                toastyError(this@ReqOutletDetailsFragment,getString(R.string.choose_gift_type))
                return false
            }


            // The quantity must be non-empty and no larger than giftQty. For example, with giftQty
            // 5, "6" fails and "5" passes.
            if (cbFreeItem.isChecked) {
                if (binding.edtGiftQty.text.toString().length==0) {
                    toastyError(this@ReqOutletDetailsFragment,getString(R.string.enter_gift_qty))
                    return false
                } else if (binding.edtGiftQty.text.toString().toDouble() > giftQty) {
                    toastyError(this@ReqOutletDetailsFragment,getString(R.string.gift_quantity_more_than_your_limit))
                    return false
                }
            }
            else if (cbAmount.isChecked) {

            }
            else if(data.lfclName=="Approved"){

            }
            else {
                toastyError(this@ReqOutletDetailsFragment,getString(R.string.choose_gift_type))
                return false
            }

            // Only checks that the category text is non-empty; the text set by the preselection in
            // getShopCategories also passes.
            if (spnShopCategory.autoComTv.length() == 0) {
                Toast.makeText(
                    context,
                    getString(R.string.select_shop_category),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        return true
    }


    /**
     * One free-item choice: the id sent as gift_item, the name shown in the dropdown, and the
     * quantity used as the limit.
     */
    data class GiftItem(val giftId: Int, val giftName: String, val giftQuantity: Int)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        /**
         * The parent listens for one of these two keys; the bundle itself is always empty.
         */
        val str = if(buttonClicked){
            "RefreshData"
        } else
            "DontRefreshData"
        parentFragmentManager.setFragmentResult(str,Bundle.EMPTY)
    }

}
