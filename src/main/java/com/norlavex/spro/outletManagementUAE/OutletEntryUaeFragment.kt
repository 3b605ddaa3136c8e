/*
 * Collects and submits a new outlet record. On view creation it blanks stale shared-preference
 * keys, then loads shop categories, the open-outlet count, the thana-or-ward list and the country
 * list over Volley, and starts GPS tracking. Selecting a thana fetches its wards, and selecting a
 * ward fetches its markets; each step refills parallel name and code lists that back an
 * autocomplete field. The camera result, GPS fix and chosen ids build up in mutable fields.
 * submitForm checks the location and the input, then submit builds an Outlet, flattens it with the
 * area ids into a one-element JSON array and posts it through Retrofit; a successful reply resets
 * the form and refreshes the count.
 */
package com.norlavex.spro.outletManagementUAE

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Country
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.getCountryId
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.DialogManager.hideProgressDialog
import com.norlavex.spro.common.utility.DialogManager.showProgressDialog
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.Utils.isNullEmpty
import com.norlavex.spro.common.utility.Utils.showToast
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.databinding.FragmentOutletEntryUaeBinding
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.order.Config
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.rflOTEntry.RFLOpenedNewOutletQtyReport

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

class OutletEntryUaeFragment : Fragment() {
    /**
     * Relative endpoint paths. Every request prefixes these, or its own inline literal, with
     * user.appCountry.appUrl, so the host depends on the user's country.
     */
    private val Ulr_SP_Shop_Category = "api/v2/OrderModuleData/outletCategory"
    private val Ulr_Open_OutLet_Submit = "api/v2/OrderModuleDataUAE/outletSave"
    /**
     * Built lazily on first use, which happens after the fragment is attached, so context is
     * available by then.
     */
    internal val user by lazy { User(context) }
    /**
     * The name and code lists come in pairs filled in the same order, so one dropdown position
     * indexes both; each pair must be cleared and refilled together.
     */
    private val districtCodes = ArrayList<String>()
    private val districtNames = ArrayList<String>()
    private val thanaCodes = ArrayList<String>()
    private val thanaNames = ArrayList<String>()
    private val wardCodes = ArrayList<String>()
    private val wardNames = ArrayList<String>()
    /**
     * fetchMarkets appends to these without clearing them, so callers clear them first;
     * prepareWardSpn does so before each fetch.
     */
    private val marketNames = ArrayList<String>()
    private val marketIds = ArrayList<String>()
    /**
     * Category names and ids, refilled by fetchCategories; the position of a picked name looks up
     * its id in shopCatIds.
     */
    private val Shop_Category_Name = ArrayList<String>()
    private val shopCatIds = ArrayList<String>()
    var volleyHelper: VolleyHelper = VolleyHelper()
    /**
     * Country objects and their names in matching order. The names feed the nationality dropdown,
     * and submit uses the objects to turn the chosen name into an id.
     */
    var countryArrayList: ArrayList<Country> = ArrayList()
    var countryNameList: ArrayList<String> = ArrayList()
    private var appData: SharedPreferences? = null
    /**
     * Holds "Yes" or "No". init and clearField reset it to "No", and the checkbox listener flips
     * it.
     */
    private var shopRefrigerator: String? = null
    private var shopSigning: String? = null
    /**
     * Area selections set by the dropdown listeners and sent as they are in submit; each stays
     * null until a choice is made at that level.
     */
    private var district_code: String? = null
    private var district_name: String? = null
    private var thana_code: String? = null
    private var ward_code: String? = null
    private var thana_name: String? = null
    private var ward_name: String? = null
    /**
     * init sets this to "0", and picking a market replaces it with that market's id. It is also
     * the prefix of the generated outlet code.
     */
    private var selectedMarketId: String? = null
    private var marketName: String? = null
    /**
     * File taken with the camera in onActivityResult; null means no picture yet, which blocks
     * submission.
     */
    private var picFile: File? = null
    /**
     * Server-side image path, made of folderName and the file name, set in submit.
     */
    private var picPathServer: String? = null
    private var orderDao: OrderDao? = null
    /**
     * Latest GPS fix from the observer; submitForm refuses to go on while it is null.
     */
    private var myLocation: Location? = null
    /**
     * Shared by every dropdown builder, so it only refers to the adapter built last.
     */
    private var dataAdapter: ArrayAdapter<*>? = null
    private var selectedShopCatId: String? = null
    /**
     * Set in init to the user's image folder, then "/outlet/", then the current date, so pictures
     * are grouped per day.
     */
    private var folderName: String? = null
    lateinit var binding: FragmentOutletEntryUaeBinding
    /**
     * The latest fix as "latitude,longitude" text, sent as the Location field.
     */
    private var locationString: String? = null
    /**
     * Lazily created calendar used only by the date-of-birth picker; the expiry picker in init
     * uses its own local calendar.
     */
    private val myCalendar: Calendar by lazy {
        Calendar.getInstance()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentOutletEntryUaeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init needs the view binding, so it runs here rather than in onCreate.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Picks up a location string another screen may leave under this key. init blanks the key
        // first, so only values written after this fragment starts are shown. appData is set by
        // init in onViewCreated, which the lifecycle runs before onResume.
        Get_Map_Location = appData!!.getString("ComesFrom_Entry_send", "")
        if (!Get_Map_Location.equals("", ignoreCase = true)) {
            binding.tvLocation.text = Get_Map_Location
        }
    }

    /**
     * Sets up the screen in a fixed order: reset the hand-off preference keys, start the country
     * request, wire the checkboxes, pickers and buttons, fire the category, count and thana
     * requests, ask for permissions, then subscribe to GPS. Each network call shows its own
     * progress dialog.
     */
    fun init() {
        appData = requireContext().getSharedPreferences("App_settings", Context.MODE_PRIVATE)
        orderDao = OrderDao(context)
        folderName = user.imageFolder + "/outlet/" + SSCalendar.getCurrentDate()
        // Blanking these keys on every setup keeps a value from an earlier session from
        // reappearing in onResume.
        var editor = appData?.edit()
        editor?.putString("ComesFrom_Entry", "")
        editor?.putString("ComesFrom_Entry_send", "")
        editor?.apply()
        shopRefrigerator = "No"
        countryResponse()
        binding.checkBoxRefrigerator.setOnCheckedChangeListener { _, isChecked ->
            shopRefrigerator = if (isChecked) "Yes" else "No"
        }
        shopSigning = "No"
        binding.spnDistrict.root.hint = "District"
        binding.spnThan.root.hint = "Thana"
        binding.spnWard.root.hint = "Ward"
        binding.spnMarket.root.hint = "Market"
        binding.spnCategory.root.hint = "Shop Category"
        binding.spnNationality.root.hint = "Nationality"
        // This local calendar shadows the property, so the expiry-date picker remembers its own
        // last date separately from the date-of-birth picker.
        val myCalendar = Calendar.getInstance()
        val dateDialog =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                binding.edtTlcExpiryDate.setText(sdf.format(myCalendar.time))
            }
        // Prefilled with today's date, so the expiry field is empty only if the user clears it;
        // validation rejects an empty value.
        binding.edtTlcExpiryDate.setText(SSCalendar.getCurrentDate())
        binding.edtTlcExpiryDate.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                dateDialog,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }
        // The Bn name and address blocks are shown only for country ids 2 and 5;
        // validateInputField requires those fields in the same cases.
        if (isBDCountry) {
            binding.layOutletAddrBd.visibility = View.VISIBLE
            binding.layOutletBd.visibility = View.VISIBLE
        } else {
            binding.layOutletAddrBd.visibility = View.GONE
            binding.layOutletBd.visibility = View.GONE
        }
        binding.checkBoxSining.setOnCheckedChangeListener { _, isChecked ->
            shopSigning = if (isChecked) "Yes" else "No"
        }
        binding.btnSubmit.setOnClickListener {
            submitForm()
        }

        // Shows 0 until fetchOpenOutletCount sets the server figure.
        binding.btnCount.text = "0"

        binding.btnReport.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    RFLOpenedNewOutletQtyReport::class.java
                )
            )
        }

        binding.OutletImage.setOnClickListener {
            openCamera()
        }
        // Started in this order. An exception from one skips the rest and is only printed.
        try {
            fetchCategories()
            fetchOpenOutletCount()
            // Default market id, so the market check in validateInputField and the outlet-code
            // prefix have a value before a market is chosen.
            selectedMarketId = "0"
            // Called without a district, so the default empty code applies; the server reply
            // decides whether thanas or wards are offered.
            fetchThana()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runtime permission requests only exist from API 23; below that, permissions are granted
        // at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission()
            }
        }
        GPSTrackingService.start(activity, false)
        // The observer is tied to the view lifecycle, so it stops delivering when the view is
        // destroyed.
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) {
            // Each fix rewrites both the displayed text and the value sent on submit, so the last
            // fix before submit is what reaches the server.
            locationString = "${it.latitude},${it.longitude}"
            binding.tvLocation.text = locationString
            lifecycleScope.launch {
                updateOutletEntryUaeGeoAddress(it)
            }
            // Set after the coroutine is launched; submitForm can proceed from the first fix
            // onward.
            myLocation = it
        }
        // Copies the geocoded address text into the editable address field, which is the one
        // validated and submitted.
        binding.ivCopyGeoAddress.setOnClickListener {
            binding.edtAddress.setText(binding.tvGeoAddress.text.toString())
        }

        binding.edtDOB.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                dateDob,
                // set DatePickerDialog to point to today's date when it loads up
                this.myCalendar.get(Calendar.YEAR),
                this.myCalendar.get(Calendar.MONTH),
                this.myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }
    /**
     * Date-of-birth listener working on the shared myCalendar property. Its formatted output is
     * read back in submit as ownerDob.
     */
    private val dateDob =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            binding.edtDOB.setText(sdf.format(myCalendar.time))
        }


    /**
     * Fetches the open-outlet count for this employee and country and shows it on btnCount. With
     * no connection it shows a toast and leaves the current count.
     */
    private fun fetchOpenOutletCount() {
        if (!user.isConnectedToInternet()) {
            showToast(context, "Please connect to internet first")
            return
        }
        showProgressDialog(context)
        // One Volley queue, built on first use from the application context, is shared by calls.
        val queue = requestQueue()
        val mUrl = user.appCountry.appUrl + "api/v2/OrderModuleData/RFLOpenOutletCount"
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, mUrl,
            Response.Listener { response: String? ->
                hideProgressDialog()
                try {
                    var c_Count = ""
                    // When the array holds several objects, the loop keeps only the last value;
                    // for example, [{"Open_Outlet_Qty":"3"},{"Open_Outlet_Qty":"5"}] shows 5. An
                    // empty array resets the count to 0.
                    val jsonArray = JSONArray(response)
                    if (jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            c_Count = obj.getString("Open_Outlet_Qty")
                        }
                        binding.btnCount.text = c_Count
                    } else {
                        binding.btnCount.text = "0"
                        Toast.makeText(context, "No Data Found!", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    // A malformed body is only logged, leaving the previous count on screen.
                    Log.d("Response Data Status:", e.localizedMessage)
                }
            }, Response.ErrorListener { error: VolleyError ->
                hideProgressDialog()
                Utils.showToast(context, error.message)
            }) {
            // For a POST StringRequest, Volley sends these as a form-encoded body. The "" + prefix
            // turns numeric ids into strings.
            override fun getParams(): Map<String, String> {
                val jsonMap: MutableMap<String, String> = HashMap()
                jsonMap["SR_ID"] = "" + user.empId
                jsonMap["country_id"] = "" + user.countryId
                return jsonMap
            }

            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["ApiKey"] = "YOUR_API_KEY"
                return headers
            }
        }
        // Allows 35 seconds per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            35000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(stringRequest)
    }

    private fun requestQueue(): RequestQueue =
        sharedQueue ?: Volley.newRequestQueue(requireContext().applicationContext).also { sharedQueue = it }

    /**
     * Request code 34 is matched in onActivityResult; cameraOnly skips the gallery choice.
     */
    private fun openCamera() {
        ImagePicker.with(this)
            .cameraOnly()
            .start(Constants.CAMERA_REQUEST)
    }

    /**
     * Only a successful result for request 34 is handled; a cancelled capture leaves picFile and
     * the preview unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.CAMERA_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.data
                if (uri != null) {
                    // The picker returns a file URI, so its path builds the File that submit later
                    // passes to ImageModel and names on the server.
                    picFile = File(uri.path)
                    Glide.with(this)
                        .load(uri)
                        .into(binding.OutletImage)
                    val ssImage = SSImage(context)
                    // Resizing runs on the same path after the preview load has started.
                    ssImage.resize(uri.path)
                }
            }
        }
    }


    /**
     * Resets the text inputs, checkboxes, picture and their flags after a successful submit, then
     * refreshes the count. The area dropdowns, chosen ids, trade license, dates and nationality
     * are left as they are and carry over into the next entry.
     */
    fun clearField() {
        // Asks SyncUtils to refresh before the form is cleared.
        SyncUtils.TriggerRefresh()
        binding.edtName.setText("")
        binding.edtOutletNameBn.setText("")
        binding.edtOwnerName.setText("")
        binding.edtMobile1.setText("")
        binding.edtMobile2.setText("")
        binding.edtAddress.setText("")
        binding.edtAddressBn.setText("")
        binding.edtTRN.setText("")
        binding.checkBoxRefrigerator.isChecked = false
        binding.checkBoxSining.isChecked = false
        binding.OutletImage.setImageResource(R.drawable.camera)
        shopRefrigerator = "No"
        shopSigning = "No"
        // Clearing picFile means the next submission needs a new picture.
        picFile = null
        fetchOpenOutletCount()
    }

    /**
     * True for country ids 2 and 5 only. It controls both whether the Bn layouts are shown and
     * whether their fields are required.
     */
    private val isBDCountry: Boolean
        get() = user.countryId == Config.COUNTRY_PRAN || user.countryId == Config.COUNTRY_RFL

    /**
     * Checks fields in a fixed order and stops at the first failure, marking that field with an
     * error and focusing it, or showing a toast for inputs that are not text fields. The selection
     * check comes first, so a missing category is reported before any text field.
     */
    private fun validateInputField(): Boolean {
        // selectedShopCatId is set to "" each time categories load and only gets a code when an
        // item is picked. selectedMarketId holds "0" from init until a market is chosen.
        if (isNullEmpty(selectedShopCatId) || isNullEmpty(selectedMarketId)) {
            showToast(context, "Please select thana, ward, market and shop category")
            return false
        } else {
            if (Utils.getText(binding.edtName).isEmpty()) {
                binding.edtName.error = "Enter Outlet Name"
                requestFocus(
                    binding.edtName
                )
                return false
            }
            if (isBDCountry) {
                if (Utils.getText(binding.edtOutletNameBn).isEmpty()) {
                    binding.edtOutletNameBn.error = "Enter Outlet Name"
                    requestFocus(binding.edtOutletNameBn)
                    return false
                }
            }
            if (Utils.getText(binding.edtOwnerName).isEmpty()) {
                binding.edtOwnerName.error = "Enter Owner Name"
                requestFocus(
                    binding.edtOwnerName
                )
                return false
            }
            if (Utils.getText(binding.edtMobile1).isEmpty()) {
                binding.edtMobile1.error = "Enter Mobile No"
                requestFocus(
                    binding.edtMobile1
                )
                return false
            }
            // Minimum length is 7 characters: "123456" fails and "1234567" passes.
            if (Utils.getText(binding.edtMobile1).length < 7) {
                binding.edtMobile1.error = "Enter Correct Mobile No"
                requestFocus(
                    binding.edtMobile1
                )
                return false
            }
            // The second number is optional. It is checked only when something has been typed,
            // with the same 7-character minimum.
            if (binding.edtMobile2.text.toString().length > 0 && Utils.getText(binding.edtMobile2).length < 7) {
                binding.edtMobile2.error = "Enter Correct Mobile No"
                requestFocus(
                    binding.edtMobile2
                )
                return false
            }
            if (Utils.getText(binding.edtAddress).isEmpty()) {
                binding.edtAddress.error = "Enter Address"
                requestFocus(
                    binding.edtAddress
                )
                return false
            }
            if (isBDCountry) {
                if (Utils.getText(binding.edtAddressBn).isEmpty()) {
                    binding.edtAddressBn.error = "Enter Address"
                    requestFocus(binding.edtAddressBn)
                    return false
                }
            }
            // The picture check comes after the text fields, so text errors are shown first.
            if (picFile == null) {
                showToast(context, "Please take a picture first")
                return false
            }
            if (Utils.getText(binding.edtTradeLicense).isEmpty()) {
                binding.edtTradeLicense.error = "Enter Trade License"
                requestFocus(
                    binding.edtTradeLicense
                )
                return false
            }
            // init prefills the expiry date with today, so this only fails when the field has been
            // cleared.
            if (binding.edtTlcExpiryDate.text.isEmpty()) {
                Toast.makeText(requireContext(), "Date can't be empty!!", Toast.LENGTH_SHORT).show()
                return false
            }
            // Only checks that some text is present; submit maps the text to a country id later.
            if (binding.spnNationality.autoComTv.text.toString().isEmpty()){
                Toast.makeText(requireContext(), "Nationality can't be empty!!", Toast.LENGTH_SHORT).show()
                return false
            }
            return true
        }
    }

    /**
     * The keyboard is forced visible only when the view actually took focus.
     */
    private fun requestFocus(view: View) {
        if (view.requestFocus()) {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
    }

    /**
     * onRequestPermissionsResult reads grantResults in the order of this array, from index 0
     * (INTERNET) to index 5 (WRITE_EXTERNAL_STORAGE).
     */
    fun requestPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
        )
    }


    /**
     * Reads grantResults by index, in the order set in requestPermission, and shows "Permission
     * Denied" when any one of the six is refused.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && grantResults.isNotEmpty()) {
            val conntectionPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val networkPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
            val locationPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED
            val camerePermission = grantResults[3] == PackageManager.PERMISSION_GRANTED
            val readStoragePermission = grantResults[4] == PackageManager.PERMISSION_GRANTED
            val writeStoragePermission = grantResults[5] == PackageManager.PERMISSION_GRANTED
            if (conntectionPermission && networkPermission && locationPermission && camerePermission && readStoragePermission && writeStoragePermission) {
            } else {
                showToast(context, "Permission Denied")
            }
        }
    }


    /**
     * True only when all six permissions asked for by requestPermission are already granted; one
     * missing grant makes init request the whole set.
     */
    fun checkPermission(): Boolean {
        val conntectionPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.INTERNET
        )
        val networkPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_NETWORK_STATE
        )
        val locationPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val cameraPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        val readStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writeStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return conntectionPermission == PackageManager.PERMISSION_GRANTED && networkPermission == PackageManager.PERMISSION_GRANTED && locationPermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED && readStoragePermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Loads shop categories for the user's country into the parallel lists and rebuilds the
     * category dropdown. The lists are cleared before the request is sent, so the dropdown has no
     * entries until the reply arrives.
     */
    private fun fetchCategories() {
        if (!user.isConnectedToInternet()) {
            showToast(context, "Please connect to internet first")
            return
        }
        showProgressDialog(context)
        shopCatIds.clear()
        Shop_Category_Name.clear()
        val queue = requestQueue()
        val mUrl = user.appCountry.appUrl + Ulr_SP_Shop_Category
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, mUrl,
            Response.Listener { response: String? ->
                hideProgressDialog()
                try {
                    val jsonArray = JSONArray(response)
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        shopCatIds.add(obj.getString("Category_Code"))
                        Shop_Category_Name.add(obj.getString("Category_Name"))
                        // Reset here so a category id from an earlier load cannot pass validation;
                        // the user must pick again.
                        selectedShopCatId = ""
                        // Called inside the loop, so the adapter is rebuilt for each row and the
                        // last call covers the full list.
                        prepareCategory()
                    }
                } catch (e: JSONException) {
                    Log.d("Response Data Status:", e.localizedMessage)
                }
            }, Response.ErrorListener { error: VolleyError ->
                hideProgressDialog()
                Utils.showToast(context, error.message)
            }) {
            override fun getParams(): Map<String, String> {
                val jsonMap: MutableMap<String, String> = HashMap()
                jsonMap["country_id"] = "" + user.countryId
                return jsonMap
            }

            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["ApiKey"] = "YOUR_API_KEY"
                return headers
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(
            35000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(stringRequest)
    }

    /**
     * Binds the category names to the dropdown and maps a clicked position to the id at the same
     * index of shopCatIds. When offline it only shows a toast.
     */
    fun prepareCategory() {
        if (!user.isConnectedToInternet()) {
            showToast(context, "Please connect to internet first")
            return
        }
        showProgressDialog(context)
        dataAdapter = ArrayAdapter(
            context!!,
            android.R.layout.simple_spinner_item,
            Shop_Category_Name
        )
        binding.spnCategory.autoComTv.setAdapter(dataAdapter)
        hideProgressDialog()
        binding.spnCategory.autoComTv.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                selectedShopCatId = shopCatIds[position]
            }
    }

    /**
     * Loads districts for the country. An empty reply clears every lower level (thana, ward and
     * market) and rebuilds their dropdowns so no stale choice remains.
     */
    private fun fetchDistrict() {
        if (!user.isConnectedToInternet()) {
            showToast(context, "Please connect to internet first")
            return
        }
        showProgressDialog(context)
        val queue = requestQueue()
        val mUrl = user.appCountry.appUrl + "api/v2/orderModuleData/govDistrict"
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, mUrl,
            Response.Listener { response: String? ->
                hideProgressDialog()
                try {
                    districtCodes.clear()
                    districtNames.clear()
                    val jsonArray = JSONArray(response)
                    if (jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            districtCodes.add(obj.getString("district_code"))
                            districtNames.add(obj.getString("district_name"))
                        }
                        prepareDistrictSpn()
                    } else {
                        thanaCodes.clear()
                        thanaNames.clear()
                        wardCodes.clear()
                        wardNames.clear()
                        marketIds.clear()
                        marketNames.clear()
                        showToast(context, "District Data Not Found")
                        prepareDistrictSpn()
                        prepareThanaSpn()
                        prepareWardSpn()
                        prepareMarketSpn()
                    }
                } catch (e: JSONException) {
                    Log.d("Response Data Status:", e.localizedMessage)
                }
            }, Response.ErrorListener {
                hideProgressDialog()
            }) {
            override fun getParams(): Map<String, String> {
                val jsonMap: MutableMap<String, String> = HashMap()
                jsonMap["country_id"] = "" + user.countryId
                return jsonMap
            }

            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["ApiKey"] = "YOUR_API_KEY"
                return headers
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(
            35000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(stringRequest)
    }

    /**
     * Loads the first area level for the employee and country. The reply's receive_data holds
     * ward_data and thana_data. When ward_data has rows, the thana field is hidden and wards are
     * offered directly; otherwise thanas are shown. If both are empty, every lower level is
     * cleared.
     */
    private fun fetchThana(district_code: String? = "") {
        if (!user.isConnectedToInternet()) {
            showToast(context, "Please connect to internet first")
            return
        }
        showProgressDialog(context)
        val queue = requestQueue()
        val mUrl = user.appCountry.appUrl + "api/v2/orderModuleData/govThana"

        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, mUrl,
            Response.Listener { response: String? ->
                Log.e("Rs_Ulr_thana res ", response!!)
                try {
                    thanaCodes.clear()
                    thanaNames.clear()
                    val jsonObject = JSONObject(response)
                    // Expected shape: {"receive_data":{"ward_data":[...],"thana_data":[...]}}. A
                    // missing key throws JSONException, which is logged and closes the dialog.
                    val recieve_data = jsonObject.getJSONObject("receive_data")
                    val ward_data = recieve_data.getJSONArray("ward_data")
                    if (ward_data.length() > 0) {
                        wardCodes.clear()
                        wardNames.clear()
                        for (i in 0 until ward_data.length()) {
                            val objectWard = ward_data.getJSONObject(i)
                            wardCodes.add(objectWard.getString("ward_code"))
                            wardNames.add(objectWard.getString("ward_name"))
                        }
                        // Hidden because wards come straight from this reply and no thana choice
                        // is needed; thana_code stays unset in that case.
                        binding.spnThan.root.gone()
                        prepareWardSpn()
                        hideProgressDialog()
                    } else {
                        // Shown again in case an earlier reply hid it.
                        binding.spnThan.root.show()
                        val thana_data = recieve_data.getJSONArray("thana_data")
                        if (thana_data.length() > 0) {
                            for (i in 0 until thana_data.length()) {
                                val objectThan = thana_data.getJSONObject(i)
                                thanaCodes.add(objectThan.getString("Thana_Code"))
                                thanaNames.add(objectThan.getString("Thana_Name"))
                            }
                            prepareThanaSpn()
                        } else {
                            thanaCodes.clear()
                            thanaNames.clear()
                            wardCodes.clear()
                            wardNames.clear()
                            marketIds.clear()
                            marketNames.clear()
                            showToast(context, "Thana Data Not Found")
                            prepareThanaSpn()
                            prepareWardSpn()
                            prepareMarketSpn()
                        }
                        hideProgressDialog()
                    }
                } catch (e: JSONException) {
                    Log.e("Rs_Ulr_thana", "Error: " + e.localizedMessage)
                    hideProgressDialog()
                }
            }, Response.ErrorListener {
                hideProgressDialog()
            }) {
            // Only emp_id and country_id are sent.
            override fun getParams(): MutableMap<String, String> {
                val jsonMap: MutableMap<String, String> = HashMap()
                jsonMap["emp_id"] = user.empId.toString()
                jsonMap["country_id"] = "" + user.countryId
                return jsonMap
            }

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["ApiKey"] = "YOUR_API_KEY"
                return headers
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(
            35000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(stringRequest)
    }

    /**
     * Binds district names. On selection it records the name and code and reloads the next level
     * with that code.
     */
    fun prepareDistrictSpn() {
        dataAdapter = ArrayAdapter(
            context!!,
            R.layout.row_spinner,
            districtNames
        )
        binding.spnDistrict.autoComTv.setAdapter(dataAdapter)
        binding.spnDistrict.autoComTv.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                district_name = districtNames[position]
                district_code = districtCodes[position]
                fetchThana(district_code)
            }
    }

    /**
     * Binds thana names. Picking one records its code and name, starts the ward request and stores
     * both in preferences.
     */
    fun prepareThanaSpn() {
        dataAdapter = ArrayAdapter(requireContext(), R.layout.row_spinner, thanaNames)
        binding.spnThan.autoComTv.setAdapter(dataAdapter)
        binding.spnThan.autoComTv.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                thana_name = thanaNames[position]
                thana_code = thanaCodes[position]
                fetchWards(thana_code)
                val appData = appData!!
                    .edit()
                appData.putString("Thana_Code_Send", thana_code)
                appData.putString("Thana_Name_Send", thana_name)
                // commit writes synchronously, so the stored thana is saved before the listener
                // returns.
                appData.commit()
            }
    }

    /**
     * Loads the wards of the given thana. The lists are cleared before refilling, and an empty
     * reply also clears the markets so a market from another thana cannot stay selectable.
     */
    private fun fetchWards(thana_code: String?) {
        if (!user.isConnectedToInternet()) {
            showToast(context, "Please connect to internet first")
            return
        }
        showProgressDialog(context)
        val queue = requestQueue()
        val mUrl = user.appCountry.appUrl + "api/v2/orderModuleData/govWard"
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, mUrl,
            Response.Listener { response: String? ->
                hideProgressDialog()
                try {
                    wardCodes.clear()
                    wardNames.clear()
                    val jsonArray = JSONArray(response)
                    if (jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            wardCodes.add(obj.getString("ward_code"))
                            wardNames.add(obj.getString("ward_name"))
                        }
                        prepareWardSpn()
                    } else {
                        wardCodes.clear()
                        wardNames.clear()
                        showToast(context, "Ward Data Not Found")
                        marketIds.clear()
                        marketNames.clear()
                        prepareWardSpn()
                        prepareMarketSpn()
                    }
                } catch (e: JSONException) {
                    Log.d("Response Data Status:", e.localizedMessage)
                }
            }, Response.ErrorListener { error: VolleyError ->
                hideProgressDialog()
                Utils.showToast(context, error.message)
            }) {
            override fun getParams(): MutableMap<String, String> {
                val jsonMap: MutableMap<String, String> = HashMap()
                // A null thana code is sent as an empty string.
                jsonMap["Thana_Code"] = thana_code.orEmpty()
                jsonMap["country_id"] = "" + user.countryId
                return jsonMap
            }

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["ApiKey"] = "YOUR_API_KEY"
                return headers
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(
            35000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(stringRequest)
    }

    /**
     * Binds ward names. Picking one records and stores it, then empties the market lists before
     * fetching, because fetchMarkets appends without clearing.
     */
    fun prepareWardSpn() {
        dataAdapter = ArrayAdapter(context!!, R.layout.row_spinner, wardNames)
        binding.spnWard.autoComTv.setAdapter(dataAdapter)
        binding.spnWard.autoComTv.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                ward_name = wardNames[position]
                ward_code = wardCodes[position]
                val appData = appData!!
                    .edit()
                appData.putString("Ward_Code_Send", ward_code)
                appData.putString("Ward_Name_Send", ward_name)
                appData.commit()
                marketIds.clear()
                marketNames.clear()
                fetchMarkets(ward_code)
            }
    }

    /**
     * Loads the markets of the given ward and appends them to the market lists, relying on the
     * caller to have cleared them.
     */
    private fun fetchMarkets(ward_code: String?) {
        if (!user.isConnectedToInternet()) {
            showToast(context, "Please connect to internet first")
            return
        }
        showProgressDialog(context)
        val queue = requestQueue()
        val mUrl = user.appCountry.appUrl + "api/v2/orderModuleData/market"
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, mUrl,
            Response.Listener { response: String? ->
                hideProgressDialog()
                try {
                    val jsonArray = JSONArray(response)
                    if (jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            marketIds.add(obj.getString("market_id"))
                            marketNames.add(obj.getString("market_name"))
                        }
                        prepareMarketSpn()
                    } else {
                        showToast(context, "Markets Data Not Found")
                        marketIds.clear()
                        marketNames.clear()
                        prepareMarketSpn()
                    }
                } catch (e: JSONException) {
                    Log.d("Response Data Status:", e.localizedMessage)
                }
            }, Response.ErrorListener { error: VolleyError ->
                hideProgressDialog()
                Utils.showToast(context, error.message)
            }) {
            override fun getParams(): MutableMap<String, String> {
                val jsonMap: MutableMap<String, String> = HashMap()
                // A null ward code is sent as an empty string.
                jsonMap["Ward_Code"] = ward_code.orEmpty()
                jsonMap["country_id"] = "" + user.countryId
                return jsonMap
            }

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["ApiKey"] = "YOUR_API_KEY"
                return headers
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(
            35000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(stringRequest)
    }

    /**
     * Binds market names. Picking one sets marketName and replaces the default "0" in
     * selectedMarketId.
     */
    fun prepareMarketSpn() {
        dataAdapter = ArrayAdapter(
            context!!,
            android.R.layout.simple_spinner_item,
            marketNames
        )
        binding.spnMarket.autoComTv.setAdapter(dataAdapter)
        binding.spnMarket.autoComTv.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                marketName = marketNames[position]
                selectedMarketId = marketIds[position]
            }
    }

    /**
     * Check before submit: a GPS fix must exist, the form must validate and a picture must be
     * attached. Any failure shows a toast or marks a field and returns without contacting the
     * server.
     */
    private fun submitForm() {
        if (myLocation == null) {
            showToast(context, "Location not found, please try again later")
            return
        }
        if (!validateInputField()) {
            return
        }

        if (picFile == null) {
            showToast(context, "Please take a picture first")
            return
        }

        submit()
    }

    /**
     * Builds the outlet record and posts it. The outlet code is the market id followed by the last
     * four digits of System.nanoTime(), and the image path points into folderName. Area ids, text
     * fields and flags go into one map, which is serialized as a single JSON object inside an
     * array.
     */
    fun submit() {
        if (!user.isConnectedToInternet()) {
            showToast(context, "Please connect to internet first")
            return
        }
        showProgressDialog(context)
        val timestamp = System.nanoTime().toString()
        // For example, a nanoTime of 123456789012 gives uid "9012"; with market id "0" the outlet
        // code is "09012".
        val uid = timestamp.substring(timestamp.length - 4, timestamp.length)
        val outletCode = selectedMarketId + uid
        // Passes the picture's path and folderName to ImageModel.saveImage; picPathServer is then
        // built from the same folder and the file's name.
        ImageModel(this.requireContext().contentResolver).saveImage(picFile!!.absolutePath, folderName)
        picPathServer = "$folderName/${picFile!!.name}"


        val requestData: MutableMap<String, String?> = HashMap()
        // Maps the nationality text to a country id by passing it with countryArrayList to
        // getCountryId.
        val nationality_code = getCountryId(binding.spnNationality.autoComTv.text.toString(),countryArrayList)
        val trade_license = binding.edtTradeLicense.text.toString()
        val tlc_expiry_date = binding.edtTlcExpiryDate.text.toString()
        val site_vtrn = binding.edtTRN.text.toString()
        // The Outlet object collects the typed values, and several request fields below are read
        // back from it rather than from the views.
        val outlet = Outlet().apply {
            this.code = outletCode
            name = Utils.getText(binding.edtName)
            nameBn = Utils.getText(binding.edtOutletNameBn)
            outletAddress = Utils.getText(binding.edtAddress)
            addressBn = Utils.getText(binding.edtAddressBn)
            owner = Utils.getText(binding.edtOwnerName)
            ownerDob = Utils.getText(binding.edtDOB)
            mobile = Utils.getText(binding.edtMobile1)
            mobile2 = Utils.getText(binding.edtMobile2)
            lat = myLocation!!.latitude
            lon = myLocation!!.longitude
            // The "Yes"/"No" flags become 1 or 0 here and are turned back into "Yes"/"No" for the
            // request.
            refrigerator = if (shopRefrigerator == "Yes") 1 else 0
            shopSign = if (shopSigning == "Yes") 1 else 0
            image = picPathServer!!
        }
        // Keys are the field names the request carries. Entries that are still null, such as
        // Thana_ID when wards came directly, are put into the map as well.
        requestData["up_emp_id"] = "" + user.empId
        requestData["District_ID"] = district_code
        requestData["District_Name"] = district_name
        requestData["Thana_ID"] = thana_code
        requestData["Thana_Name"] = thana_name
        requestData["Market_ID"] = selectedMarketId
        requestData["Market_Name"] = marketName
        requestData["Ward_Code_Send"] = ward_code
        requestData["Ward_Name_Send"] = ward_name
        requestData["Outlet_Name"] = outlet.name
        requestData["Outlet_Name_BN"] = outlet.nameBn
        requestData["Route_ID"] = "" + user.routeId
        requestData["owner_name"] = outlet.owner
        requestData["Mobile_No"] = outlet.mobile
        requestData["Mobile_No_2"] = outlet.mobile2
        requestData["Location"] = locationString
        requestData["Shop_Category_id"] = selectedShopCatId
        requestData["Refrigerator"] = if (outlet.refrigerator == 1) "Yes" else "No"
        requestData["ShopSining"] = if (outlet.shopSign == 1) "Yes" else "No"
        requestData["Outlet_Image"] = outlet.image
        requestData["Address"] = outlet.outletAddress
        requestData["Address_BN"] = outlet.addressBn
        requestData["country_id"] = "" + user.countryId
        requestData["Outlet_Code"] = outlet.code
        requestData["national_id"] = "$nationality_code"
        requestData["trade_license"] = "$trade_license"
        requestData["tlc_expiry_date"] = "$tlc_expiry_date"
        requestData["site_vtrn"] = "$site_vtrn"
        requestData["site_wdov"] = outlet.ownerDob

        // A JSONObject is built from the map. The array holds this one entry and is sent as a
        // string together with the country id.
        val gson = JSONObject(requestData)
        val requestDataArray = JSONArray()
        requestDataArray.put(gson)
        val apiService = ApiInterface.create()
        apiService.entryNewOutletUAE(user.countryId, requestDataArray.toString()).enqueue(object :
            Callback<OutletEntryResponseUae> {
            override fun onResponse(
                call: Call<OutletEntryResponseUae>,
                response: retrofit2.Response<OutletEntryResponseUae>
            ) {
                hideProgressDialog()
                // The server's message is shown for any reply that has a body, and success == 1
                // clears the form. serverOutletCode and outletId are read from the reply.
                if (response.isSuccessful && response.body() != null) {
                    showToast(context, response.body()?.message)
                    if (response.body()?.success == 1) {
                        val serverOutletCode = response.body()?.outletCode
                        val outletId = response.body()?.outletId
                        clearField()
                        // The submit button is re-enabled whether or not success is 1.
                        binding.btnSubmit.isEnabled = true
                    } else {
                        binding.btnSubmit.isEnabled = true
                    }
                } else {
                    // Any status outside 200–299, or an empty body, gets this fixed message
                    // instead of the server text.
                    showToast(context, "Please select route on Order and then try again.")
                }
            }

            // Network or conversion failures close the dialog and show the exception message.
            override fun onFailure(call: Call<OutletEntryResponseUae>, t: Throwable) {
                hideProgressDialog()
                showToast(context, t.message)
            }
        })
    }

    /**
     * Returns true for the back item, so it counts as handled and is not passed to super; other
     * items get the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.back) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads the country list for the nationality dropdown through VolleyHelper. Each row's
     * cont_name and id become a Country, added to countryArrayList with its name in
     * countryNameList at the same index, so submit can map the chosen name back to its id.
     */
    private fun countryResponse() {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(requireContext(), "Please connect to internet first")
            return
        }
        showProgressDialog(requireContext())
        countryArrayList.clear()
        countryNameList.clear()
        val queue = requestQueue()
        queue.add(
            volleyHelper.getData(user.appCountry.appUrl + "api/v1/countryList", object :
                HashMap<String?, String?>() {
                // An anonymous HashMap subclass whose initializer puts in the single parameter
                // when it is constructed.
                init {
                    put("country_id", "" + user.countryId)
                }
            }, { response ->
                hideProgressDialog()
                try {
                    val jsonObject = JSONObject(response)
                    val recieve_data = jsonObject.getJSONObject("receive_data")
                    val number_list = recieve_data.getJSONArray("data")
                    for (i in 0 until number_list.length()) {
                        val object_list = number_list.getJSONObject(i)
                        val numberModel = Country()
                        numberModel.name = object_list.getString("cont_name")
                        numberModel.id = object_list.getInt("id")
                        countryArrayList.add(numberModel)
                        countryNameList.add(numberModel.name)
                    }
                    dataAdapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        countryNameList
                    )
                    binding.spnNationality.autoComTv.setAdapter(dataAdapter)
                    // The click handler is empty: the chosen text stays in the field and is read
                    // by validateInputField and submit.
                    binding.spnNationality.autoComTv.onItemClickListener =
                        OnItemClickListener { parent, view, position, id -> }
                } catch (e: JSONException) {
                }
            }) { error: VolleyError ->
                hideProgressDialog()
                Utils.showToast(requireContext(), error.message)
            })
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the reply to requestPermission.
         */
        private const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1
        /**
         * Kept in the companion, so it is shared by every instance of this fragment and outlives
         * view recreation.
         */
        private var Get_Map_Location: String? = ""
        private var sharedQueue: RequestQueue? = null
    }
}
