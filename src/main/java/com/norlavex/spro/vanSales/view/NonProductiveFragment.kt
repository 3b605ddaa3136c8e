/*
 * Records a non-productive visit for one outlet: the user picks a reason from a locally stored
 * list, writes a remark, captures at least one photo and waits for a GPS fix. The outlet arrives
 * as JSON in the "data" argument, the location comes from GPS tracking LiveData, and photos build
 * up in a list across capture sessions. Submit checks its inputs in a fixed order. It then inserts
 * an OrderMaster row of type "Non_Productive", stores the photos under the same folder its JSON
 * paths name, starts the upload worker and navigates back to the outlet list.
 */
package com.norlavex.spro.vanSales.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.norlavex.spro.R
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentNonProductiveBinding
import com.norlavex.spro.order.model.OrderMaster
import com.norlavex.spro.orderUAE.model.Outlet
import com.velsator.core.user as coreUser
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.Image
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NonProductiveFragment : Fragment(R.layout.fragment_non_productive) {

    private val binding by viewBinding(FragmentNonProductiveBinding::bind)

    private var orderDao: OrderDao? = null
    /**
     * Stays null when the local reason list is empty. It becomes "" once reasons load and takes
     * the picked entry's text on selection; validate_spReason treats null and "" alike.
     */
    private var selectedReason: String? = null
    private var reasonId: String? = null
    private var myLocation: String? = null
    /**
     * reasons and reasonIds are parallel lists: a dropdown position indexes both, so they must
     * share length and order.
     */
    private var reasons = ArrayList<String>()
    private var reasonIds = ArrayList<String>()
    private var db: DBHandler? = null
    private var user: User? = null
    private var outlet: Outlet? = null
    /**
     * Grows with every capture session; nothing here removes entries, so later captures add to
     * earlier ones.
     */
    val photos: MutableList<File> = mutableListOf()
    /**
     * Rebuilt from the whole photos list after each capture, one entry per file as folderName +
     * "/" + file name, and stored as JSON on the order row.
     */
    private var photoPaths = emptyList<String>()
    /**
     * Lazy, so the timestamp is fixed at first use; photoPaths and saveImagesToLocal therefore
     * name the same folder.
     */
    private val folderName: String by lazy {
        coreUser.imageFolder + "/outlet/" + (System.currentTimeMillis().toDateServer())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init must run first because it opens db, which fetchLocalReasons dereferences with !!.
        init()
        fetchLocalReasons()

        // A missing language value maps to "en", and a read error is logged and replaced by "en".
        // Each emitted language switches the context locale and then rewrites the two texts that
        // updateLanguage sets.
        viewLifecycleOwner.lifecycleScope.launch {
            store.repo.readStringFlow("selected_language")
                .map { it ?: "en" }
                .catch { e ->
                    loge("DataStore Error reading key 'selected_language': ${e.message}")
                    emit("en")
                }
                .collect { language ->
                    context?.changeLanguage(language)
                    updateLanguage()
                }
        }

    }

    private fun updateLanguage() {
        binding.run {
            EditTextRemrk.hint = getString(R.string.remark_150_character)
            tvLocationTitle.text = getString(R.string.location)
        }
    }

    private fun init() {
        activity?.setTitle(getString(R.string.non_productive_reason))
        user = User(requireContext())
        db = DBHandler.open(requireContext())
        orderDao = OrderDao(requireContext())

        arguments?.apply {
            if (containsKey("data")) {
                // outlet stays null when the key is absent, and the submit handler then shows an
                // error instead of saving.
                outlet = Outlet.fromJson(getString("data")!!)
            }
        }

        binding.run {
            layReason.root.hint = getString(R.string.select_reason)
            btnSubmitOrder.setOnClickListener {
                // Checks run in order: outlet, location, remark, reason id, photos, then selected
                // reason. The first failure stops the submit.
                outlet ?: return@setOnClickListener toastyError(getString(R.string.no_outlet_found))

                // myLocation is set only by the GPS observer below, so until a fix arrives, submit
                // opens the settings dialog.
                if (myLocation.isNullOrEmpty()) {
                    return@setOnClickListener DialogManager.build(requireContext())
                        .showSettingsDialog()
                }

                // Only an exactly empty remark is rejected; whitespace passes.
                if (EditTextRemrk.text.toString() == "") {
                    EditTextRemrk.error = getString(R.string.need_remarks)
                    EditTextRemrk.requestFocus()
                    return@setOnClickListener
                }

                // Rejects only the literal id "0". An empty reasonId passes here and is caught by
                // validate_spReason through selectedReason.
                if (reasonId == "0") {
                    return@setOnClickListener toastyError(getString(R.string.please_select_non_productive_reason))
                }

                if (photos.isEmpty()) {
                    return@setOnClickListener toastyError(getString(R.string.please_add_at_least_1_image))
                }


                if (!validate_spReason()) {
                    return@setOnClickListener
                }



                EditTextRemrk.error = null
                saveReason()
            }
            EditTextRemrk.addTextChangedListener(EditText_Remark_Watcher)
            GPSTrackingService.start(activity, false)
            GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { location ->
                if (location != null) {
                    // Stored as "lat,lng", e.g. 23.81 and 90.41 give "23.81,90.41", and later
                    // saved as userLocation.
                    myLocation = "${location.latitude},${location.longitude}"
                    tvLocation.text = myLocation
                }

            }

            binding.btnCaptureImage.setBounceClickListener {
                CaptureDialogFragment(photoList = { photoList ->
                    photos.addAll(photoList)
                    photoPaths = photos.map { folderName + "/" + it.name }
                    photos.take(2).forEachIndexed { index, file ->
                        when (index) {
                            0 -> image1.loadDrawable(file)
                            1 -> image2.loadDrawable(file)
                        }
                    }
                    val clickableViews = listOf(cardImage1, cardImage2, otherImagesHolder)

                    clickableViews.take(photos.size).forEachIndexed { i, view ->
                        view.setBounceClickListener {
                            if (photos.size > i) {
                                FullScreenImageDialogFragment(photos, i).show(
                                    childFragmentManager,
                                    "f"
                                )
                            }
                        }
                    }

                    if (photos.size > 2) {
                        // For example, 5 photos show "+3".
                        tvExtraCount.text = "+" + (photos.size - 2).toString()
                        tvExtraCount.visible()
                    }
                }).show(childFragmentManager, "CaptureFragment")
            }

        }
    }

    /**
     * Without a chosen reason, opens the dropdown so the user can pick one, and blocks submit.
     */
    private fun validate_spReason(): Boolean {
        return if (!selectedReason.isNullOrEmpty()) {
            true
        } else {
            binding.layReason.autoComTv.showDropDown()
            false
        }
    }


    private val EditText_Remark_Watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            underTextChangeListener: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Sets the error again when the remark is cleared and removes it once text exists.
            if (s.isEmpty()) {
                binding.EditTextRemrk.error = getString(R.string.need_remarks)
            } else {
                binding.EditTextRemrk.error = null
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Counts down from 150, e.g. 40 characters show "Remaining : 110".
            binding.restRemark.text = "Remaining : ${150 - s.length}"
        }
    }

    private fun saveReason() {
        val orderTime = SSCalendar.YMDHMS
        val orderDate = SSCalendar.YMD
        val dt = SSCalendar.YMDHMSNoHypen
        val m_objUser = user!!
        // The row id joins empId with a timestamp that has no hyphens, so one employee's ids
        // differ per second.
        val mUId: String = "" + m_objUser.empId + dt


        val objOrderMaster = OrderMaster()
        objOrderMaster.uId = mUId
        objOrderMaster.srId = m_objUser.empId
        objOrderMaster.dealerId = m_objUser.dealerId
        objOrderMaster.dealerName = m_objUser.dealerName
        objOrderMaster.organizationId = m_objUser.companyId
        // The submit check guarantees outlet is non-null here.
        objOrderMaster.outletId = outlet!!.id
        objOrderMaster.outletName = outlet!!.name
        objOrderMaster.outletMobile = outlet!!.mobile
        objOrderMaster.exceptionId = Utils.parseInt(reasonId)
        objOrderMaster.exceptionNote = Utils.getText(binding.EditTextRemrk)
        objOrderMaster.orderTime = orderTime
        objOrderMaster.routeId = m_objUser.routeId
        objOrderMaster.outletDistance = outlet!!.distance
        objOrderMaster.userLocation = myLocation
        objOrderMaster.orderDate = orderDate
        objOrderMaster.groupId = m_objUser.slgpSelectedOnRoute
        objOrderMaster.orderType = "Non_Productive"
        objOrderMaster.nonProductiveImages = photoPaths.toJson()
        objOrderMaster.orderStatus = 1

        // Save local
        val isOk = orderDao!!.insertIntoMaster(objOrderMaster)

        // The success toast and image saving happen only when the insert returns 1. The upload
        // worker and navigation below run either way.
        if (isOk == 1) {
            toastySuccess(getString(R.string.the_reason_is_submitted_successfully))
            saveImagesToLocal()
        }
        UploadDataWorker.start(requireContext(), true, false)
        // Leaves this screen after every submit that passes validation.
        Navigation.findNavController(binding.root)
            .navigate(R.id.nonProductiveToOutletList)


    }

    private fun fetchLocalReasons() {
        reasons = db!!.Get_Non_Productive_Reason_List()
        reasonIds = db!!.Get_Non_Productive_Reason_Id_List()
        if (reasons.isNotEmpty()) {
            // "" rather than null still makes validate_spReason block until a reason is picked.
            selectedReason = ""
            reasonId = ""
            populateReasonSpinner()
        }
    }

    private fun populateReasonSpinner() {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item, reasons
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.layReason.autoComTv.setAdapter(adapter)
        // Reads both lists at the same position, keeping the text and the id paired.
        binding.layReason.autoComTv.setOnItemClickListener { parent, view, position, id ->
            selectedReason = reasons[position]
            reasonId = reasonIds[position]
            // Choosing a reason replaces the remark with the reason text and puts the cursor at
            // its end. This fires the watcher, which clears the remark error.
            binding.EditTextRemrk.setText(selectedReason)
            binding.EditTextRemrk.setSelection(binding.EditTextRemrk.getText().length)
        }
    }

    private fun saveImagesToLocal() {
        val imageList = mutableListOf<Image>()
        if (photos.isNotEmpty()) {
            photos.forEach {
                // Each photo becomes an Image of its file name and absolute path, matching the
                // names used in photoPaths.
                imageList.add(Image(it.name, it.absolutePath))
            }
        }
        // Reads the same lazy folderName used for photoPaths, so stored files and saved JSON paths
        // agree.
        val folder = folderName
        CommonDao(requireContext()).saveImage(imageList, 0, folder)
    }


}
