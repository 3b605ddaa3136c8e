/*
 * Records a non-productive outlet visit: the user picks a reason from a locally stored list,
 * writes a remark, captures at least one photo and waits for a GPS fix before submitting.
 * onViewCreated gets the activity-scoped view model, then init wires the database helpers, the
 * outlet argument, the submit checks, the location observer and the camera, and only then does
 * fetchLocalReasons fill the dropdown. Callbacks fill photos, photoPaths, myLocation and the
 * reason fields, and the submit handler reads them. saveReason inserts an OrderMaster of type
 * Non_Productive, saves the image records, starts the upload worker and returns to the outlet
 * list.
 */
package com.norlavex.spro.orderUAE.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.norlavex.spro.R
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.CheckInOut
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentNonProductiveBinding
import com.norlavex.spro.order.model.OrderMaster
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel
import com.velsator.core.getUser
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.Image
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.wada811.viewbindingktx.viewBinding
import java.io.File

class NonProductiveFragment : Fragment(R.layout.fragment_non_productive) {

    private val binding by viewBinding(FragmentNonProductiveBinding::bind)
    private var context: Context? = null
    private lateinit var db: DBHandler
    private lateinit var orderDao: OrderDao
    private lateinit var checkinout: CheckInOut
    private lateinit var user: User

    private var outlet: Outlet? = null
    private var orderUaeViewModel: OrderUaeViewModel? = null

    private var selectedReason: String? = null
    private var reasonId: String? = null
    private var reasons: ArrayList<String> = ArrayList()
    private var reasonIds: ArrayList<String> = ArrayList()
    private var dataAdapter: ArrayAdapter<*>? = null

    private var myLocation: String? = null

    /**
     * Turns each captured File into an Image holding its name and absolute path, then hands the
     * list to CommonDao under folderName. It runs only after a successful master insert.
     */
    private fun saveImagesToLocal() {
        val list = mutableListOf<Image>()
        if (photos.isNotEmpty()) {
            for (file in photos) {
                list.add(Image(file.name, file.absolutePath))
            }
        }
        CommonDao(requireContext()).saveImage(list, 0, folderName)
    }

    /**
     * Marks the remark as an error while it is empty and shows the count left out of 150. For
     * example, 40 characters gives "Remaining : 110".
     */
    private val EditText_Remark_Watcher: TextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    binding.EditTextRemrk.error = "Need Remarks"
                } else
                    binding.EditTextRemrk.error = null
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                binding.restRemark.setText("Remaining : ".plus(150 - s.length))
            }
        }

    /**
     * Collects photos from every capture session and is never cleared here. The submit handler
     * requires at least one.
     */
    val photos = mutableListOf<File>()
    /**
     * Rebuilt after each capture as folderName/fileName entries. saveReason stores it as JSON in
     * nonProductiveImages.
     */
    private var photoPaths = listOf<String>()

    /**
     * Lazy, so the timestamp is fixed on first use. photoPaths and saveImagesToLocal therefore
     * point at the same folder.
     */
    private val folderName by lazy {
        "${getUser().imageFolder}/outlet/${System.currentTimeMillis().toDateServer()}"
    }

    /**
     * fetchLocalReasons resets the selection to an empty string, so both null and empty count as
     * no choice. In that case the dropdown opens and this returns false.
     */
    private fun validate_spReason(): Boolean {
        return if (selectedReason == null || selectedReason.orEmpty().isEmpty()) {
            binding.layReason.autoComTv.showDropDown()
            false
        } else true
    }

    private fun saveReason() {
        val dateTime = SSCalendar.YMDHMS
        val date = SSCalendar.YMD
        val dateTimeWithoutHyphen = SSCalendar.YMDHMSNoHypen

        // The record id is empId followed by the current timestamp without hyphens.
        val masterUID = user.empId.toString().plus(dateTimeWithoutHyphen)

        val m = OrderMaster().apply {
            uId = masterUID
            srId = user.empId
            // moduleType 1 uses dealerId, and any other value uses subDealerId.
            dealerId = if (user.moduleType == 1) user.dealerId else user.subDealerId
            dealerName = user.dealerName
            organizationId = user.companyId
            // The submit handler returns early when outlet is null, so these dereferences only run
            // with an outlet present.
            outletId = outlet!!.id
            outletName = outlet!!.name
            outletMobile = outlet!!.mobile
            exceptionId = Utils.parseInt(reasonId)
            exceptionNote = Utils.getText(binding.EditTextRemrk)
            orderTime = dateTime
            routeId = user.routeId
            outletDistance = outlet!!.distance
            userLocation = myLocation
            orderDate = date
            groupId = user.getSLGPSelectedOnRoute()
            orderType = "Non_Productive"
            orderStatus = 1
            nonProductiveImages = photoPaths.toJson()
        }
        // The success toast and the image records depend on the insert returning 1. The upload
        // worker and the navigation below run either way.
        if (orderDao.insertIntoMaster(m) == 1) {

            toastySuccess("The reason is submitted successfully")

            saveImagesToLocal()
        }

        UploadDataWorker.start(requireContext(), true, false)

        Navigation.findNavController(binding.root).navigate(R.id.nonProductiveToOutletList)
    }

    /**
     * Names and ids are parallel lists, read by the same dropdown position. If only one reason
     * comes back, the lists are loaded a second time.
     */
    private fun fetchLocalReasons() {
        reasons = db.Get_Non_Productive_Reason_List()
        reasonIds = db.Get_Non_Productive_Reason_Id_List()
        selectedReason = ""
        reasonId = ""
        populateReasonSpinner()
        if (reasons.size == 1)
            fetchLocalReasonsAgain()
    }

    private fun fetchLocalReasonsAgain() {
        reasons = db.Get_Non_Productive_Reason_List()
        reasonIds = db.Get_Non_Productive_Reason_Id_List()
        selectedReason = ""
        reasonId = ""
        populateReasonSpinner()

    }

    private fun populateReasonSpinner() {
        val dataAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item, reasons
        )

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.layReason.autoComTv.setAdapter(dataAdapter)

        // The position indexes both lists. Copying the reason text into the remark makes the
        // remark non-empty, which satisfies the remark check, and the cursor is placed at the end.
        binding.layReason.autoComTv.setOnItemClickListener { parent, view, position, id ->
            selectedReason = reasons[position]
            reasonId = reasonIds[position]
            with(binding.EditTextRemrk) {
                setText(selectedReason)
                setSelection(text.length)
            }

        }

        // When only one reason is available, the shared view model is set to state 110.
        if (reasons.size == 1)
            orderUaeViewModel?.state = 110

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so other fragments of the same activity share this instance.
        orderUaeViewModel = ViewModelProvider(requireActivity()).get(OrderUaeViewModel::class.java)

        // init must run first because it opens db, which fetchLocalReasons reads.
        init()

        fetchLocalReasons()
    }

    private fun init() {
        activity?.let {
            requireActivity().title = "Non Productive Reason"
        }

        context = getContext()
        user = User(context)
        db = DBHandler.open(context)
        orderDao = OrderDao(context)
        checkinout = CheckInOut()

        // The outlet arrives as a JSON string under "data". Without it outlet stays null, and
        // submit reports "No outlet found".
        if (arguments != null && requireArguments().containsKey("data")) {
            outlet =
                Outlet.fromJson(requireArguments().getString("data")!!)

        }

        binding.layReason.root.hint = "Select Reason"
        // The checks run in order: outlet, location, photos, remark, reason id "0", then selected
        // reason. The first one that fails shows its message and stops.
        binding.btnSubmitOrder.setOnClickListener {
            if (outlet == null) {
                toastyError("No outlet found")
                return@setOnClickListener
            }

            if (myLocation.isNullOrEmpty()) {
                DialogManager.build(context)
                    .showSettingsDialog()

                return@setOnClickListener
            }

            if (photos.isEmpty()) {
                toastyError("Please add at least 1 image!!")
                return@setOnClickListener
            }

            if (binding.EditTextRemrk.text.toString() == "") {
                binding.EditTextRemrk.error = "Need Remarks"
                binding.EditTextRemrk.requestFocus()
                return@setOnClickListener
            }


            if (reasonId == "0") {
                toastyError("Please Select Non Productive Reason")
                return@setOnClickListener
            }

            if (!validate_spReason())
                return@setOnClickListener

            binding.EditTextRemrk.error = null
            saveReason()
        }

        binding.EditTextRemrk.addTextChangedListener(EditText_Remark_Watcher)

        // The observer is bound to the view lifecycle. Each non-null fix is stored as
        // "latitude,longitude", for example "25.2,55.3", and shown on screen.
        GPSTrackingService.start(activity, false)
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { location ->
            if (location != null) {
                myLocation = location.latitude.toString() + "," + location.longitude.toString()
                binding.tvLocation.text = myLocation
            }
        }

        binding.btnCaptureImage.setBounceClickListener {
            CaptureDialogFragment(
                photoList = { photoToSend ->
                    photos.addAll(photoToSend)

                    photoPaths = photos.map { "${folderName}/${it.name}" }
                    binding.run {
                        // Only the first two photos get previews, in image1 and image2.
                        photos.take(2).forEachIndexed { index, file ->
                            when (index) {
                                0 -> image1.loadDrawable(file)
                                1 -> image2.loadDrawable(file)
                            }
                        }
                        // Listeners are attached only to as many cards as there are photos. With
                        // one photo only cardImage1 responds, and with three or more,
                        // otherImagesHolder opens the full-screen view at index 2. The listeners
                        // are reattached after every capture.
                        listOf(cardImage1, cardImage2, otherImagesHolder).take(photos.size)
                            .forEachIndexed { index, materialCardView ->
                                materialCardView.setBounceClickListener {
                                    if (photos.size > index) {
                                        FullScreenImageDialogFragment(photos, index).show(
                                            childFragmentManager,
                                            "f"
                                        )
                                    }
                                }
                            }

                        // Shows how many photos are beyond the two previews. For example, 5 photos
                        // shows "+3".
                        if (photos.size > 2) {
                            tvExtraCount.text = "+${photos.size - 2}"
                            tvExtraCount.visible()
                        }
                    }
                })
                .show(childFragmentManager, "CaptureFragment")
        }

    }

}
