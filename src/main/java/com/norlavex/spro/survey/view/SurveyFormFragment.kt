/*
 * Collects one product survey entry for an outlet and sends it through SurveyViewModel. On view
 * creation, init works out a route id, loads outlets from the local OrderDao or from the view
 * model near the current GPS fix, and requests country and survey item lists. Each LiveData result
 * appends to parallel name and id lists that back a searchable spinner, so a selected position
 * indexes every list of that spinner. Date pickers and the camera picker fill the fields and the
 * image list. Submit reads the text fields, checks every field, posts a parameter map and clears
 * the form once the server reports success.
 */
package com.norlavex.spro.survey.view

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentSurveyFormBinding
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.survey.model.Path
import com.norlavex.spro.survey.viewmodel.SurveyViewModel
import com.velsator.core.utils.Image
import com.velsator.core.utils.convertListToFlow
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class SurveyFormFragment : Fragment() {
    private lateinit var binding: FragmentSurveyFormBinding
    /**
     * Created in getRouteId, which init runs before any outlet loading, so loadLocalOutlets can
     * dereference it with !!.
     */
    private var orderDao: OrderDao? = null
    /**
     * Stays null until the first GPS value arrives; while it is null, fetchRemoteOutlets does
     * nothing and the GPS observer still reloads.
     */
    private var myLocation: Location? = null
    private val user = User.getInstance()
    private var routeId = 0
    private var outletList: List<Outlet>? = null
    /**
     * Assigned only when the add-image button is clicked; the picker result and saveImageToAWS
     * both read it to build folder-relative paths.
     */
    private lateinit var folderName: String
    /**
     * Increased on every successful capture, shown on the button after it and reset
     * to 0 by clearFormData.
     */
    var count = 0

    var productName = ""
    var companyName = ""
    /**
     * Hold yyyy-MM-dd strings set by the date pickers; they stay empty until a date is picked, and
     * isFormValid rejects an empty value.
     */
    var manuDate = ""
    var expDate = ""
    var promotion = ""
    private var selectedCountry = ""
    private var selectedSurveyItem = ""
    private var selectedSurveyItemId = 0
    private var selectedSurveyClassId = 0
    private var outletId = 0
    private var outletCode = ""
    /**
     * Parsed from the text fields on submit; isFormValid treats 0.0 as missing.
     */
    var tpRate = 0.0
    var mrpRate = 0.0
    var weight = 0.0
    /**
     * One Path per captured image, holding folderName plus the file name; sent as JSON under
     * item_imge.
     */
    private val pathList = mutableListOf<Path>()
    private var picFile: File? = null
    private var picPathServer = ""


    /**
     * Lists are parallel by index: outlets with outletIdList and outletCodeList, surveyItemList
     * with surveyIdList and surveyClassIdList, countries with countryIdList. Entries are only ever
     * appended.
     */
    val countries: MutableList<String> = ArrayList()
    val surveyItemList: MutableList<String> = ArrayList()
    val surveyIdList: MutableList<Int> = ArrayList()
    val surveyClassIdList: MutableList<Int> = ArrayList()
    private val countryIdList: MutableList<Int> = ArrayList()
    val outletIdList: MutableList<Int> = ArrayList()
    val outlets: MutableList<String> = ArrayList()
    val outletCodeList: MutableList<String> = ArrayList()

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first use in the
     * fetch and observe calls.
     */
    private val surveyVM by lazy {
        ViewModelProvider(this).get(SurveyViewModel::class.java)
    }

    /**
     * Holds the picked file name and absolute path of each capture; at least one entry is needed
     * for isFormValid, and saveImageToAWS rewrites each path.
     */
    private val imageList by lazy { arrayListOf<Image>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSurveyFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * getRouteId must run before loadOutletsByGPS, because loadLocalOutlets reads both routeId and
     * orderDao.
     */
    private fun init() {
        activity?.title = "Survey Form"
        setHasOptionsMenu(true)
        getRouteId()
        loadOutletsByGPS()
        observeCountryList()
        observeSurveyItemList()
        setupObserverForSubmitData()
        manufactureDatePicker()
        expireDatePicker()
        clickListener()
    }

    private fun getRouteId() {
        orderDao = OrderDao(context)

        val date = Calendar.getInstance().time
        // The weekday name is formatted in English, such as "Monday", whatever the device locale,
        // and passed to getRoutes.
        val dateFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val strDate = dateFormat.format(date.time)
        routeId = user.routeId
        // without a user route, fall back to the first route stored for today's weekday
        if (routeId == 0 && orderDao!!.getRoutes(strDate).isNotEmpty()) {
            routeId = orderDao!!.getRoutes(strDate)[0].id
        }
    }

    private fun loadOutletsByGPS() {
        // role 1 uses the locally stored outlets, others fetch them remotely
        if (user.roleId == 1) {
            loadLocalOutlets()
        } else {
            fetchRemoteOutlets()
        }

        // remote outlets reload once the first gps location arrives
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { location ->
            fun load() {
                myLocation = location
                if (user.roleId != 1) {
                    fetchRemoteOutlets()
                }
            }
            // After the first fix sets myLocation, later location updates are ignored, so this
            // reload happens at most once.
            if (myLocation == null) {
                load()
            }
        }
    }

    private fun clickListener() {
        binding.btnAddImage.setOnClickListener {
            // Rebuilt on every click as user.imageFolder, then the current date, then "outlet",
            // joined by slashes.
            folderName = user.imageFolder+ "/" + SSCalendar.getCurrentDate()+"/outlet"
            ImagePicker.with(this)
                .cameraOnly().createIntent { intent ->
                    startForProfileImageResult.launch(intent)
                }
        }

        binding.btnSubmit.setOnClickListener {
            // All three numeric fields must be non-empty before they are parsed; any empty one
            // shows the same toast.
            if (binding.edtTp.text!!.isNotEmpty()) {
                if (binding.edtMrp.text!!.isNotEmpty()) {
                    if (binding.edtWeight.text!!.isNotEmpty()) {
                        companyName = binding.edtCompanyName.text.toString()
                        promotion = binding.edtPromo.text.toString()
                        tpRate = binding.edtTp.text.toString().toDoubleOrNull() ?: 0.0
                        mrpRate = binding.edtMrp.text.toString().toDoubleOrNull() ?: 0.0
                        weight = binding.edtWeight.text.toString().toDoubleOrNull() ?: 0.0

                        // The full check also covers the spinner selections, both dates and
                        // whether an image was captured.
                        if (isFormValid()){
                            submitFormData()
                            saveImageToAWS()
                        } else {
                            Toast.makeText(requireContext(), "Please fill in all required fields", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(requireContext(),"Please fill in all required fields", Toast.LENGTH_SHORT ).show()
                    }
                } else{
                    Toast.makeText(requireContext(), "Please fill in all required fields",Toast.LENGTH_SHORT).show()
                }
            } else{
                Toast.makeText(requireContext(), "Please fill in all required fields", Toast.LENGTH_SHORT).show()
            }

        }

    }

    private fun expireDatePicker() {
        // Calendar.MONTH is zero-based like the picker's monthOfYear, so the value passes straight
        // through; month index 0 formats as "-01-".
        val spf = SimpleDateFormat("yyyy-MM-dd")
        binding.btnExpDate.setOnClickListener {
            // A new Calendar per click makes the dialog open on today's date.
            val cal = Calendar.getInstance()
            DatePickerDialog(
                requireActivity(),
                { view, year, monthOfYear, dayOfMonth ->
                    cal[Calendar.YEAR] = year
                    cal[Calendar.MONTH] = monthOfYear
                    cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                    val date = spf.format(cal.time)
                    binding.btnExpDate.text = date
                    expDate = date
                },
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            ).show()
        }
    }

    private fun manufactureDatePicker() {
        // Mirrors expireDatePicker, but writes to btnManuDate and manuDate.
        val spf = SimpleDateFormat("yyyy-MM-dd")
        binding.btnManuDate.setOnClickListener {
            val cal = Calendar.getInstance()
            DatePickerDialog(
                requireActivity(),
                { view, year, monthOfYear, dayOfMonth ->
                    cal[Calendar.YEAR] = year
                    cal[Calendar.MONTH] = monthOfYear
                    cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                    val date = spf.format(cal.time)
                    binding.btnManuDate.text = date
                    manuDate = date
                },
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            ).show()
        }
    }

    private fun outletSearchableSpinner() {
        binding
            .searchableSpinnerOutlet
            .hintText = "Select Outlet"
        binding
            .searchableSpinnerOutlet
            .onItemSelectListener(outlets.convertListToFlow()) { position ->
                outletId = outletIdList[position.toInt()]
                outletCode = outletCodeList[position.toInt()]
                Timber.e("outletIDCheck:: #outlet pos $position")
                Timber.e("outletIDCheck:: #outlet id ${outletIdList.size}")

            }.onEmptyDatasetListener {
                toastyError("No Outlet found. Please try again after some times.")
            }
    }

    private fun countrySearchableSpinner() {
        binding
            .searchableSpinnerCountry
            .hintText = "Select Country"
        Log.e("cont_failed", "countrySearchableSpinner: ${countries.size}")
        binding
            .searchableSpinnerCountry
            .onItemSelectListener(countries.convertListToFlow()) { position ->
                selectedCountry = countries[position.toInt()]
            }.onEmptyDatasetListener {
                toastyError("No Country found. Please try again after some times.")
            }
    }

    private fun productSearchableSpinner() {
        binding
            .searchableSpinnerProduct
            .hintText = "Select Product"
        binding
            .searchableSpinnerProduct
            .onItemSelectListener(surveyItemList.convertListToFlow()) { position ->
                Timber.e("surveyItemListselected:: #survey item size:  ${surveyItemList.size}")
                // A position of 2 picks surveyItemList[2], surveyIdList[2] and
                // surveyClassIdList[2] together, because all three lists are filled in one loop.
                selectedSurveyItem = surveyItemList[position.toInt()]
                selectedSurveyItemId = surveyIdList[position.toInt()]
                selectedSurveyClassId = surveyClassIdList[position.toInt()]
            }.onEmptyDatasetListener {
                toastyError("No Product found. Please try again after some times.")
            }
    }

    //image picker using builder activity
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data: Intent? = result.data
            // A cancelled or failed capture returns here and leaves imageList and pathList
            // unchanged.
            if (resultCode != Activity.RESULT_OK) return@registerForActivityResult

            count++
            binding.btnAddImage.text = "$count + Add  Image (Single/Multiple)"

            val uri: Uri = data?.data!!
            // The file is built from the URI path, and its name feeds both the local image entry
            // and the server path.
            picFile = uri.path?.let { File(it) }
            imageList.add(Image(picFile?.name, picFile?.absolutePath))
            // The server path is folderName followed by a slash and the picked file name.
            picPathServer = "${folderName}/${picFile!!.name}"
            pathList.add(Path(picPathServer))
        }

    private fun saveImageToAWS() {
        imageList.forEach {
            ImageModel(this.requireContext().contentResolver).saveImage(it.path, folderName)
            // After saving, the path is replaced with the same folder-relative form that pathList
            // holds.
            it.path = "${folderName}/${it.name}"
        }
    }

    private fun loadLocalOutlets() {
        // moduleType 1 loads outlets by routeId; any other module type uses
        // outletsByRouteForModule2.
        outletList = if (user != null && user.moduleType == 1) orderDao!!.getOutletsByRoute(routeId) else orderDao!!.outletsByRouteForModule2
        // An empty list opens the warning dialog, whose Cancel button closes the host activity.
        if (outletList?.size == 0) showWarning()

        Timber.e("outletsloaddata:: #outlets local: ${outletList?.toJson()}")

        // setup outlet name to get selected outlet id
        outletList!!.forEach {
            outlets.add(it.name)
            outletCodeList.add(it.code)
            outletIdList.add(it.id)
        }
        outletSearchableSpinner()
    }

    private fun fetchRemoteOutlets() {
        // The observer uses the activity as its lifecycle owner, so it stays registered for as
        // long as the activity lives.
        myLocation?.let {
            surveyVM.fetchAroundOutlets(requireContext(), user.countryId, it.latitude, it.longitude)
            surveyVM.outletList.observe(requireActivity()) {
                outletList = it.outletBankTable.data
                Timber.e("outletsloaddata: ${outletList!!.toJson()}")

                Timber.e("outletsloaddata:: #outlets remote: ${it.outletBankTable.data.toJson()}")

                outletList!!.forEach { data ->
                    outlets.add(data.name)
                    outletCodeList.add(data.code)
                    outletIdList.add(data.id)
                }
                outletSearchableSpinner()

            }
        }
    }

    private fun showWarning() {
        // Continue only closes the dialog; Cancel dismisses it and finishes the host activity.
        val dialog = AlertDialog.Builder(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.warning_dialog, null)
        dialog.setView(dialogView)

        dialog.setPositiveButton("Continue") { _, _ -> }
        dialog.setNegativeButton("Cancel") { alertDialog, _ ->
            alertDialog.dismiss()
            activity?.finish()
        }

        dialog.create().show()
    }

    private fun observeCountryList() {
        surveyVM.fetchCountryList(requireContext(), user.countryId)
        // Every emission appends the received countries and rebuilds the spinner.
        surveyVM.countryList.observe(requireActivity()) {
            it.receiveData.data.forEach { res ->
                countries.add(res.contName)
                countryIdList.add(res.id)
            }
            countrySearchableSpinner()
            loge(countries.toJson(), "cont_failed")
        }
    }

    private fun observeSurveyItemList() {
        surveyVM.fetchSurveyItemList(requireContext(), user.countryId)
        surveyVM.itemList.observe(requireActivity()) {
            // A null emission or a null itemList skips the loop, but the spinner is still rebuilt.
            it?.itemList?.forEach {
                    items -> surveyItemList.add(items.itemName)
                    surveyIdList.add(items.surveyId)
                    surveyClassIdList.add(items.classId)
            }

            productSearchableSpinner()
        }
    }

    private fun submitFormData(){
        // Values keep their Kotlin types: rates and weight as Double, ids as Int, and item_imge as
        // the JSON string of pathList.
        val params = HashMap<String, Any>()
        params["emp_id"] = user.empId
        params["site_id"] = outletId
        params["site_code"] = outletCode
        params["item_name"] = selectedSurveyItem
        params["survey_id"] = selectedSurveyItemId
        params["class_id"] = selectedSurveyClassId
        params["acmp_name"] = companyName
        params["country_name"] = selectedCountry
        params["item_weit"] = weight
        params["item_tppr"] = tpRate
        params["item_mrpp"] = mrpRate
        params["mnfc_date"] = manuDate
        params["expr_date"] = expDate
        params["prom_desc"] = promotion
        params["country_id"] = user.countryId
        params["item_imge"] = pathList.toJson()

        Timber.d("submitparamsdata:: #params: ${params.toJson()}")

        surveyVM.submitSurveyFormData(requireContext(), params)
        // The observer registered in init shows every response's message in a toast.
    }

    private fun setupObserverForSubmitData(){
        surveyVM.submitDataRes.observe(viewLifecycleOwner){
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            // Only success == 1 starts UploadDataWorker and clears the form; any other value
            // leaves the entries in place.
            if (it.success == 1){
                UploadDataWorker.start(requireContext())
                Timber.d("submitparamsdata:: #response: ${it}")
                clearFormData()
            }
        }
    }

    /**
     * Resets only the values listed below; the date strings, the product selection and the rates
     * keep their values.
     */
    private fun clearFormData(){
        count = 0
        binding.btnAddImage.setText("Add  Image (Single/Multiple)")
        imageList.clear()
        pathList.clear()
        binding.edtCompanyName.setText("")
        binding.edtPromo.setText("")
        binding.btnManuDate.setHint("Manufacture Date")
        binding.btnExpDate.setHint("Expire Date")
        binding.edtMrp.setText("")
        binding.edtTp.setText("")
        binding.edtWeight.setText("")
        selectedCountry = ""
        outletId = 0
        outletCode = ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishes the whole host activity, not just this fragment.
            R.id.home -> {
                requireActivity().finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Tracking runs only between onResume and onPause, so location updates arrive only while
        // the fragment is visible.
        super.onPause()
        GPSTrackingService.stop()
    }

    override fun onResume() {
        super.onResume()
        GPSTrackingService.start((activity), true)
    }

    private fun isFormValid(): Boolean{ // true if all conditions met
        // The && chain stops at the first failing check; every check is a non-empty or non-zero
        // test.
        return isCompanyNameValid(companyName) && isManuDateValid(manuDate) && isExpDateValid(expDate) &&
                isPromotionValid(promotion) && isTpRateValid(tpRate) && isMrpRateValid(mrpRate) &&
                isWeightValid(weight) && isCountryValid(selectedCountry) && isItemValid(selectedSurveyItem) &&
                isSurveyIdValid(selectedSurveyItemId) && isClassIdValid(selectedSurveyClassId) && isOutletValid(outletId)
                && isImageValid(imageList.size)
    }

    private fun isProductNameValid(product: String) = product.isNotEmpty()

    private fun isCompanyNameValid(company: String) = company.isNotEmpty()

    private fun isManuDateValid(mDate: String) = mDate.isNotEmpty()

    private fun isExpDateValid(eDate: String) = eDate.isNotEmpty()

    private fun isPromotionValid(promo: String) = promo.isNotEmpty()

    /**
     * 0.0 is the only rejected value, so a negative rate such as -5.0 passes.
     */
    private fun isTpRateValid(tpRate: Double) = tpRate != 0.0

    private fun isMrpRateValid(mrpRate: Double) = mrpRate != 0.0

    private fun isWeightValid(weight: Double) = weight != 0.0

    private fun isCountryValid(country: String) = country.isNotEmpty()

    private fun isItemValid(item: String) = item.isNotEmpty()

    private fun isSurveyIdValid(id: Int) = id != 0

    private fun isClassIdValid(id: Int) = id != 0

    /**
     * outletId is 0 at the start and after clearFormData, so 0 means no outlet has been selected.
     */
    private fun isOutletValid(outlet: Int) = outlet != 0

    private fun isImageValid(imgCount: Int) = imgCount != 0


}
