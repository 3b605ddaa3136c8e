/*
 * Shows on a Google map the points a server returns for one salesman and the user's selected date,
 * and offers actions on each point. onCreate finds the salesman in a JSON "data" extra or a Base64
 * deep link, then fetchData posts the request. The response fills mapDataList, and generateMap
 * draws it on the GoogleMap that onMapReady stored. Tapping a marker's info window opens an option
 * dialog that can open report screens, hide the marker or start an outlet location reset through
 * responseOutletVerify. The floating button repeats fetchData, which clears and redraws every
 * marker.
 */
package com.norlavex.spro.report

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.maps.android.ui.IconGenerator
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.databinding.ActivitySroutletBinding
import com.norlavex.spro.model.SiteModel
import com.norlavex.spro.newSite.SiteVerifyActivity
import com.norlavex.spro.outletReport.OutletReportDetailsActivity
import com.norlavex.spro.report.model.MapData
import com.norlavex.spro.report.model.ResponseMap
import com.norlavex.spro.visit.MapPointerAdapter
import com.norlavex.spro.visit.VisitUserMapHistoryActivity
import com.velsator.core.model.SalesMan
import com.velsator.core.navigation.model.SalesManNavData

import kotlin.io.encoding.Base64
import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

class SROutletActivity : AppCompatActivity(), OnMapReadyCallback,
    GoogleMap.OnInfoWindowClickListener {
    /**
     * Read in fetchData for the connection check, the selected date and the country's base URL.
     */
    private lateinit var user: User


    // deep link entry
    private val navData: SalesManNavData? by lazy { extractNavDataFromDeepLink() }

    /**
     * The employee whose points are requested. getParams dereferences it with !!, so it must be
     * set before a request is sent.
     */
    var salesMan: SalesMan? = null
    /**
     * Copied from user.selectedDate at the start of each fetchData, before getParams reads it as
     * the "date" parameter.
     */
    lateinit var date: String
    /**
     * Replaced on every successful response. generateMap reads it with !!, so it is only valid
     * after a response has been parsed.
     */
    private var mapDataList: List<MapData>? = null
    private lateinit var siteModel: SiteModel
    private lateinit var binding: ActivitySroutletBinding
    /** Null until onMapReady runs, which draws any reply that came before it. */
    private var map: GoogleMap? = null
    private val requestQueue by lazy { Volley.newRequestQueue(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySroutletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Map"
        Log.d("activityNavData", "" + navData)

        // Pads the first child of the content view by the system bar heights at top and bottom
        // while keeping its left and right padding, so content is not drawn under the bars.
        val root = findViewById<View>(android.R.id.content) as ViewGroup
        ViewCompat.setOnApplyWindowInsetsListener(root.getChildAt(0)) { content, insets ->
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).let {
                content.setPadding(content.paddingLeft, it.top, content.paddingRight, it.bottom)
            }
            insets
        }

        siteModel = SiteModel(contentResolver)
        user = User(applicationContext)
        // Get the SupportMapFragment and request notification when the map is ready to be used.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        val fab = findViewById<FloatingActionButton>(R.id.fab)

        // The order of sources is the "data" extra first, then the deep link. A "data" extra that
        // exists but holds a null string falls back to the deep link. With neither source,
        // salesMan stays null.
        if (intent.hasExtra("data")) {
            val data = intent.getStringExtra("data")
            if (data != null) {
                salesMan = SalesMan.fromJson(data)
            }else{
                val data = createSalesManFromNavData(navData)
                if (data != null) {
                    salesMan = data
                    Log.d("activityData","data from navData (intent had 'data' extra but was null): $data")
                    Log.d("activityData", "salesMan: $salesMan")
                }
            }
        } else if (navData != null) {
            val data = createSalesManFromNavData(navData)
            if (data != null) {
                salesMan = data
                Log.d("activityData","data from navData: $data")
                Log.d("activityData", "salesMan: $salesMan")
            }
        }else{
            Log.w("activityData","No salesMan data found in intent or navData")
            salesMan = null
        }

        fab.setOnClickListener { fetchData() }
        // Runs at once, so the first request can finish before onMapReady, which then draws it.
        fetchData()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Set a listener for info window events.
        map!!.setOnInfoWindowClickListener(this)
        map!!.setInfoWindowAdapter(MapPointerAdapter(applicationContext))
        if (mapDataList != null) generateMap(googleMap)
    }

    /**
     * Redraws every marker from mapDataList and sets the title to a count of type 0 points. Type 0
     * uses a default pin: green (hue 120) when visit is below 1, red (hue 0) otherwise. Every
     * other type uses a labelled icon chosen by type, and unknown types get the yellow icon.
     */
    fun generateMap(googleMap: GoogleMap) {
        googleMap.clear()
        val zoom = 10.0f
        var count = 0
        var cR = 0
        var cG = 0
        for (data in mapDataList!!) {
            val position = LatLng(data.lat, data.lon)
            val markerOptions = MarkerOptions()
            if (data.type == 0) {
                if (data.visit < 1) {
                    markerOptions.position(position).icon(BitmapDescriptorFactory.defaultMarker(120f))
                    cG++
                } else {
                    markerOptions.position(position).icon(BitmapDescriptorFactory.defaultMarker(0f))
                    cR++
                }
            } else if (data.type == 1) {
                markerOptions.position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(data.siteName, R.drawable.map_icon_sv)))
            } else if (data.type == 2) {
                markerOptions.position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(data.siteName, R.drawable.map_icon_sr)))
            } else if (data.type == 3) {
                markerOptions.position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(data.siteName, R.drawable.map_icon_dm)))
            } else if (data.type == 8) {
                markerOptions.position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(data.siteName, R.drawable.map_icon_vs)))
            } else if (data.type == 9) {
                markerOptions.position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(data.siteName, R.drawable.map_icon_sm)))
            } else if (data.type == 12) {
                markerOptions.position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(data.siteName, R.drawable.map_icon_md)))
            } else {
                markerOptions.position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(data.siteName, R.drawable.map_icon_yellow)))
            }

            // Only the first point moves the camera, at zoom 10. An empty list moves nothing and
            // leaves the title as "G+Y+R=T 0+0+0=0".
            if (count == 0) {
                map!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            data.lat,
                            data.lon
                        ), zoom
                    )
                )
            }
            markerOptions.title(data.siteName)
            val marker = googleMap.addMarker(markerOptions)
            marker!!.title = data.siteName
            // The tag carries the MapData to onInfoWindowClick, which casts it back.
            marker.tag = data
            count++
        }
        // Only type 0 points are counted, and the middle figure is always 0. Three green and two
        // red pins give "G+Y+R=T 3+0+2=5".
        title =
            "G+Y+R=T $cG+0+$cR=" + (cG + cR)
    }

    /**
     * Renders a marker bitmap from the lay_marker layout, with the given drawable as the image and
     * the label as text. The background is cleared so that only the inflated view appears. A new
     * generator and inflater are created on each call, once for every non-type-0 point.
     */
    fun getMarkerIconWithLabel(label: String?, imageResId: Int): Bitmap {
        val iconGenerator = IconGenerator(applicationContext)
        val layoutInflater = LayoutInflater.from(applicationContext)

        val markerView: View = layoutInflater.inflate(R.layout.lay_marker, null)

        val imgMarker = markerView.findViewById<ImageView>(R.id.img_marker)
        val tvLabel = markerView.findViewById<TextView>(R.id.tv_label)

        imgMarker.setImageResource(imageResId)
        tvLabel.text = label

        iconGenerator.setContentView(markerView)
        iconGenerator.setBackground(null)

        return iconGenerator.makeIcon(label)
    }

    /**
     * Without a salesman or a connection it only shows a toast and keeps the current markers.
     * Otherwise it posts emp_id, country_id and date to the country's base URL plus the map list
     * path, on the screen's shared request queue.
     */
    fun fetchData() {
        if (salesMan == null) {
            Utils.showToast(this, "No salesman selected")
            return
        }
        if (user.isConnectedToInternet) {
            date = user.selectedDate

            DialogManager.showProgressDialog(this)
            val queue = requestQueue
            val activationUrl =
                user.appCountry.appUrl + "api/report/mapSiteList_DateWise"

            // Request a string response from the provided URL.
            val stringRequest: StringRequest = object : StringRequest(
                Method.POST, activationUrl,
                Response.Listener { response ->
                    Log.e("MAP__", "response: " + response)
                    // The progress dialog is closed in both the success and error listeners, so
                    // every request that starts it also ends it.
                    DialogManager.hideProgressDialog()
                    // The JSON body is mapped to ResponseMap and its data list becomes the new
                    // mapDataList, discarding the previous one.
                    val parsed = try {
                        Gson().fromJson(response, ResponseMap::class.java)?.data
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (parsed == null) {
                        Utils.showToast(applicationContext, "Unable to read the map data")
                        return@Listener
                    }
                    mapDataList = parsed
                    map?.let { generateMap(it) }
                },
                Response.ErrorListener { error ->
                    DialogManager.hideProgressDialog()
                    // A toast appears only when the error has a message. Otherwise the failure is
                    // silent apart from the dialog closing.
                    if (error != null) {
                        if (error.message != null) Utils.showToast(
                            applicationContext,
                            error.message
                        )
                    }
                }
            ) {
                override fun getParams(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    params["emp_id"] = salesMan!!.employId.toString() + ""
                    params["country_id"] = salesMan!!.countryId.toString() + ""
                    params["date"] = date
                    Log.e("data", params.toString())
                    return params
                }
            }

            // Add the request to the RequestQueue.
            queue.add(stringRequest)
        } else {
            Utils.showToast(this, "Please connect to internet first")
        }
    }
    /**
     * Builds the option dialog for the tapped marker from the MapData in its tag. A type 0 point
     * keeps the Report, Hide From Map, Reset Location and Close buttons. Any other type keeps only
     * Hide From Map and Close. Around Him is hidden for every point.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val data = marker.tag as MapData?
        val view = LayoutInflater.from(this).inflate(R.layout.map_pointer_option, null)
        val btnReport: Button = view.findViewById(R.id.btnReport)
        val btnOutlet: Button = view.findViewById(R.id.btnOutlet)
        val btnHideFromMap: Button = view.findViewById(R.id.btnHideFromMap)
        val btnResetLocation: Button = view.findViewById(R.id.btnResetLocation)
        val btnDayPointer: Button = view.findViewById(R.id.btnDayPointer)
        val btnAroundHim: Button = view.findViewById(R.id.btnAroundHim)
        val btnClose: Button = view.findViewById(R.id.btnClose)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(view)
        alertDialogBuilder.setTitle(data!!.siteName)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(true)
        btnReport.setOnClickListener {
            alertDialog.dismiss()
            // Type 0 opens OutletReportDetailsActivity with a SalesMan built from the point, using
            // the site name as the person's name. Other types open SrReportActivity only for role
            // 2 or 8, and otherwise show a toast.
            if (data.type == 0) {
                val salesMan = SalesMan()
                salesMan.stuffId = data.userName
                salesMan.employCode = data.empCode
                salesMan.employId = data.empId
                salesMan.roleId = data.roleId
                salesMan.name = data.siteName
                salesMan.region = data.regionName
                salesMan.siteId = data.siteId
                salesMan.siteName = data.siteName
                salesMan.roleName = ""
                val intent = Intent(this, OutletReportDetailsActivity::class.java)
                intent.putExtra("data", salesMan.toJson())
                startActivity(intent)
            } else {
                if (data.roleId == 2 || data.roleId == 8) {
                    val salesMan = SalesMan()
                    salesMan.stuffId = data.userName
                    salesMan.employCode = data.empCode
                    salesMan.employId = data.empId
                    salesMan.roleId = data.roleId
                    salesMan.name = data.siteName
                    salesMan.region = data.regionName
                    salesMan.siteId = data.siteId
                    salesMan.siteName = data.siteName
                    salesMan.roleName = ""
                    val intent = Intent(applicationContext, com.norlavex.spro.report.SrReportActivity::class.java)
                    intent.putExtra("data", salesMan.toJson())
                    startActivity(intent)
                } else Toast.makeText(this, "Report Not available", Toast.LENGTH_SHORT).show()
            }
        }
        // Builds the same SalesMan as the report branch but without site fields, and passes it as
        // JSON to VisitUserMapHistoryActivity.
        btnDayPointer.setOnClickListener {
            alertDialog.dismiss()
            val salesMan = SalesMan()
            salesMan.stuffId = data.userName
            salesMan.employCode = data.empCode
            salesMan.employId = data.empId
            salesMan.roleId = data.roleId
            salesMan.name = data.siteName
            salesMan.region = data.regionName
            salesMan.roleName = ""
            val intent = Intent(applicationContext, VisitUserMapHistoryActivity::class.java)
            intent.putExtra("data", salesMan.toJson())
            startActivity(intent)
        }
        // Visibility is set after the listeners are attached, so hidden buttons keep listeners
        // that cannot be tapped.
        btnAroundHim.visibility = View.GONE
        if (data.type == 0) {
            btnDayPointer.visibility = View.GONE
            btnOutlet.visibility = View.GONE
        }
        if (data.type != 0) {
            btnResetLocation.visibility = View.GONE
            btnReport.visibility = View.GONE
            btnDayPointer.visibility = View.GONE
            btnOutlet.visibility = View.GONE
        }
        btnHideFromMap.setOnClickListener {
            // Hiding only affects this marker object. The next fetchData clears the map and shows
            // the point again.
            marker.isVisible = false
            alertDialog.dismiss()
        }
        // Opens a confirmation with three choices. "Reset Now" hides the marker and loads the
        // outlet details for verification. "Reset Auto" triggers an "up" sync refresh and hides
        // the marker. "NO" closes without changes.
        btnResetLocation.setOnClickListener { btnView ->
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Are you Sure Reset Location?")
            val dialog = builder.create()
            dialog.setCancelable(true)
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, "Reset Now"
            ) { dialog, which ->
                marker.isVisible = false
                // The site id comes from the tapped point, and the path is appended to the
                // country's base URL.
                responseOutletVerify(
                    user.appCountry.appUrl + "mobile_api/index.php/api/VisitMap/outletInfo",
                    data.siteId
                )
                alertDialog.dismiss()
            }
            dialog.setButton(
                DialogInterface.BUTTON_NEUTRAL, "NO"
            ) { dialog, which -> }
            dialog.setButton(
                DialogInterface.BUTTON_POSITIVE, "Reset Auto"
            ) { dialog, which ->
                SyncUtils.TriggerRefresh("up")
                marker.isVisible = false
                alertDialog.dismiss()
            }
            dialog.show()
        }
        btnClose.setOnClickListener {
            marker.hideInfoWindow()
            alertDialog.dismiss()
        }
        alertDialog.show()
    }


    /**
     * Posts site_id and reads receive_data.data from the reply. The loop writes every entry into
     * one Site, so the last entry wins: for two entries, the second one's fields are sent. An
     * empty array shows a toast and opens nothing. A JSONException is logged and nothing opens.
     * Network errors show a toast.
     */
    fun responseOutletVerify(url: String?, siteId: Int) {
        val queue = requestQueue
        // Request a string response from the provided URL.
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                val site = Site()
                try {
                    val obj = JSONObject(response)
                    val array = obj.getJSONObject("receive_data").getJSONArray("data")
                    if (array.length() == 0) {
                        Utils.showToast(applicationContext, "Outlet information not found")
                        return@Listener
                    }
                    for (i in 0 until array.length()) {
                        val jsonObject2 = array.getJSONObject(i)
                        site.siteId = jsonObject2.getInt("site_id")
                        site.siteName = jsonObject2.getString("site_name")
                        site.ownerMobile = jsonObject2.getString("mobile")
                        site.address = jsonObject2.getString("address")
                        site.ownerName = jsonObject2.getString("owner_name")
                        site.houseNo = jsonObject2.getString("house_no")
                        site.vatTrnNumber = jsonObject2.getString("vat_trn")
                    }

                    val intent = Intent(applicationContext, SiteVerifyActivity::class.java)
                    intent.putExtra("site", site)
                    startActivity(intent)
                } catch (e: JSONException) {
                    Log.e("Response Data Status:", e.localizedMessage)
                }
            },
            Response.ErrorListener { error ->
                Utils.showToast(applicationContext, error?.message ?: "Unable to load outlet information")
            }) {
            // The site id is sent as its decimal string, so 42 becomes "42".
            override fun getParams(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["site_id"] = siteId.toString() + ""
                Log.e("data", params.toString())
                return params
            }
        }

        // Add the request to the RequestQueue.
        queue.add(stringRequest)
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        requestQueue.stop()
    }

    /**
     * Takes the last path segment of the launch URI, decodes it as URL-safe Base64 into UTF-8 JSON
     * and maps it to SalesManNavData. A missing URI or segment returns null. Any exception from
     * decoding or parsing is printed and also gives null.
     */
    private fun extractNavDataFromDeepLink(): SalesManNavData? {
        // If launched via deep link, decode SalesManNavData from the last path segment
        try {
            val uri = intent?.data
            Log.d("activityNavData_uri","${uri}")
            val encodedNavData = uri?.pathSegments?.lastOrNull()
            Log.d("activityNavData_encode","$encodedNavData")
            encodedNavData?.let {
                val gson = Gson()
                // URL-safe Base64 decoding from the Kotlin standard library
                val decodedJson =
                    String(
                        Base64.UrlSafe.decode(it),
                        Charsets.UTF_8
                    )
                Log.d("activityNavData_decode","$decodedJson")
                return gson.fromJson(decodedJson, SalesManNavData::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Copies the deep link fields into a new SalesMan, using userName for both name and stuffId.
     * Site and role name stay unset. A null input gives null, which onCreate treats as no
     * salesman.
     */
    private fun createSalesManFromNavData(navData: SalesManNavData?): SalesMan? {
        return navData?.let {
            val salesMan = SalesMan()
            salesMan.employId = navData.employeeId
            salesMan.employCode = navData.employeeCode
            salesMan.name = navData.userName
            salesMan.stuffId = navData.userName
            salesMan.region = navData.region
            salesMan.roleId = navData.roleId
            salesMan.countryId = navData.countryId
            salesMan
        }
    }
}
