/*
 * Hosts the sales representative report screens for one SalesMan and swaps report fragments inside
 * R.id.container. If the intent's data URI ends in a URL-safe Base64 JSON segment that parses as
 * SalesManNavData, the SalesMan is built from it, the bottom buttons are hidden and the fragment
 * for its route type opens directly. Otherwise the SalesMan comes from the "data" JSON extra, or
 * is a blank one, ReportFragment is shown and each button pushes its report onto the back stack.
 * The back callback pops those reports and closes the activity when nothing is left, or in
 * deep-link mode when the routed report is popped. A stored language code relabels the buttons
 * whenever it arrives.
 */
package com.norlavex.spro.report

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.report.grvReport.view.GrvReportFragment
import com.norlavex.spro.util.LocaleUtil
import com.norlavex.spro.util.StoreHelper
import com.velsator.core.model.SalesMan
import com.velsator.core.navigation.model.RouteType
import com.velsator.core.navigation.model.SalesManNavData
import com.velsator.core.utils.changeStatusBarColor
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class SrReportActivity : AppCompatActivity() {
    /**
     * Shared by every fragment factory and click listener below; it is assigned in onCreate before
     * any listener is attached, and the listeners dereference it with !!.
     */
    var salesMan: SalesMan? = null
    var btnNote: Button? = null
    var btnAttendance: Button? = null
    var btnRoutePlan: Button? = null
    var btnByOrder: Button? = null
    var btnGrv: Button? = null
    var btnByProduct: Button? = null
    var btnDown: Button? = null
    var btnMapOutlet: Button? = null
    /**
     * Row holding the report buttons; it is hidden in deep-link mode so only the routed report is
     * reachable.
     */
    var bottomButtonSection: LinearLayout? = null

    /**
     * Decoded once, on first access in onCreate, and reused later by the back handler; it is null
     * when there is no data URI or when decoding or parsing fails.
     */
    private val navData by lazy { extractNavDataFromDeepLink() }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar color is set again after returning from another
        // activity such as SROutletActivity.
        changeStatusBarColor(this,R.color.light_background)
    }
    var user: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_sr_report)
        setSupportActionBar(findViewById(R.id.toolbar))
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // The first child of the content frame is the inflated layout root, and it receives the
        // system bar padding.
        val child = rootView.getChildAt(0)

        ViewCompat.setOnApplyWindowInsetsListener(child) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Only top and bottom are replaced and the layout's own horizontal padding is kept;
            // for example, a 24px status bar and a 48px navigation bar give a top padding of 24
            // and a bottom padding of 48.
            view.setPadding(
                view.paddingLeft,
                systemBarsInsets.top, //status bar and navigation/task bar
                view.paddingRight,
                systemBarsInsets.bottom,
            )

            // Returning the insets unconsumed lets child views still see them.
            insets
        }
        Log.e("SR_REPORT", "onCreate: ")
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        user = User(applicationContext)

        // The SalesMan is chosen in this order: deep-link data first, then the "data" JSON extra,
        // then an empty SalesMan.
        if (navData != null) {
            val man = createSalesManFromNavData(navData)
            if (man != null) {
                salesMan = man
                Log.d("activityData", "data from navData (intent had 'data' extra but was null): ${man}")
                Log.d("activityData", "salesMan: ${salesMan}")
            } else if (intent.hasExtra("data")) {
                salesMan = SalesMan.fromJson(intent.getStringExtra("data"))
            }
        } else if (intent.hasExtra("data")) {
            salesMan = SalesMan.fromJson(intent.getStringExtra("data"))
        } else {
            salesMan = SalesMan()
        }

        btnNote = findViewById(R.id.btnNote)
        btnAttendance = findViewById(R.id.btnAttendance)
        btnRoutePlan = findViewById(R.id.btnRoutePlan)
        btnByOrder = findViewById(R.id.btnByOrder)
        btnGrv = findViewById(R.id.btnGrv)
        btnByProduct = findViewById(R.id.btnByProduct)
        btnDown = findViewById(R.id.btnDown)
        bottomButtonSection = findViewById(R.id.bottomButtonSection)

        if (navData != null) {
            bottomButtonSection!!.visibility = View.GONE
            val transaction = supportFragmentManager.beginTransaction()
            // On recreation the FragmentManager restores the existing fragment and back stack
            // itself, so a fragment is only added on a fresh start; adding it to the back stack
            // makes the entry count 1, which the back handler uses to finish.
            if (savedInstanceState == null) when (navData!!.type) {
                RouteType.NOTE_ -> {
                    transaction.replace(R.id.container, NoteReportFragment.newInstance(salesMan!!))
                        .addToBackStack(null)
                    transaction.commit()
                }

                RouteType.ATTENDANCE_ -> {
                    transaction.replace(
                        R.id.container, AttendanceReportFragment.newInstance(salesMan!!)
                    ).addToBackStack(null)
                    transaction.commit()
                }

                RouteType.GRV_ -> {
                    transaction.replace(
                        R.id.container, GrvReportFragment.newInstance(salesMan!!)
                    ).addToBackStack(null)
                    transaction.commit()
                }

                RouteType.ROUTES_ -> {
                    transaction.replace(
                        R.id.container, SrRoutePlanFragment.newInstance(salesMan!!)
                    ).addToBackStack(null)
                    transaction.commit()
                }

                RouteType.ORDER_ -> {
                    transaction.replace(
                        R.id.container, SrOrderSummaryFragment.newInstance(salesMan!!)
                    ).addToBackStack(null)
                    transaction.commit()
                }

                RouteType.PRODUCT_ -> {
                    transaction.replace(
                        R.id.container, SrProductFragment.newInstance(salesMan!!)
                    ).addToBackStack(null)
                    transaction.commit()
                }

                RouteType.MAPS_ -> {

                }

            }
        } else {
            btnMapOutlet = findViewById(R.id.btnMapOutlet)

            // ReportFragment is the base screen and is not put on the back stack, so popping every
            // button-opened report returns to it.
            if (savedInstanceState == null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container, ReportFragment.newInstance(salesMan)
                )
                transaction.commit()
            }

            btnMapOutlet!!.setOnClickListener(View.OnClickListener {
                val intent = Intent(applicationContext, SROutletActivity::class.java)
                // SROutletActivity receives the SalesMan in the same JSON form that this activity
                // reads from its own "data" extra.
                intent.putExtra("data", salesMan!!.toJson())
                startActivity(intent)
            })

            // Each button replaces the container content and pushes the transaction, so back
            // returns to the previous screen; repeated taps push one entry per tap.
            btnAttendance!!.setOnClickListener(View.OnClickListener {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container, AttendanceReportFragment.newInstance(salesMan!!)
                ).addToBackStack(null)
                transaction.commit()
            })

            btnNote!!.setOnClickListener(View.OnClickListener {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.container, NoteReportFragment.newInstance(salesMan!!))
                    .addToBackStack(null)
                transaction.commit()
            })

            btnRoutePlan!!.setOnClickListener(View.OnClickListener {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container, SrRoutePlanFragment.newInstance(salesMan!!)
                ).addToBackStack(null)
                transaction.commit()
            })

            btnByOrder!!.setOnClickListener(View.OnClickListener {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container, SrOrderSummaryFragment.newInstance(salesMan!!)
                ).addToBackStack(null)
                transaction.commit()
            })

            btnGrv!!.setOnClickListener(View.OnClickListener {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container, GrvReportFragment.newInstance(salesMan!!)
                ).addToBackStack(null)
                transaction.commit()
            })

            btnByProduct!!.setOnClickListener(View.OnClickListener {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container, SrProductFragment.newInstance(salesMan!!)
                ).addToBackStack(null)
                transaction.commit()
            })
            // The download button is made visible and given a listener only for roleId 2; for
            // other roles it keeps its layout visibility and has no click handler.
            if (salesMan!!.roleId == 2) {
                btnDown!!.visibility = View.VISIBLE
                btnDown!!.setOnClickListener(View.OnClickListener {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.container, SRReportDownFragment.newInstance(salesMan)
                    ).addToBackStack(null)
                    transaction.commit()
                })
            }
        }

        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle back press logic here
                if (supportFragmentManager.backStackEntryCount > 0) {
                    // Pop the fragment from the back stack if there are fragments to pop
                    supportFragmentManager.popBackStack()

                } else {
                    // Disable this callback and call the default back press behavior
                    isEnabled = false
                    // With the callback disabled, the dispatcher falls through to the default
                    // behaviour, which finishes the activity; the callback stays disabled
                    // afterwards.
                    onBackPressed()
                }

                // popBackStack is asynchronous, so the count here is still the value from before
                // the pop; in deep-link mode a count of 1 means the routed report was the only
                // entry, and the activity finishes rather than showing an empty container.
                if (navData != null && supportFragmentManager.backStackEntryCount == 1) {
                    finish()
                }
            }
        })

        // The observer is bound to this activity's lifecycle; each non-null code switches the
        // locale and relabels the buttons, and null values are ignored.
        StoreHelper.readStringAsLiveData("selected_language")
            .observe(this@SrReportActivity) { newLanguageCode ->
                if (newLanguageCode != null) {
                    LocaleUtil.setLocale(this@SrReportActivity, newLanguageCode)
                    updateLanguage()
                }
            }
    }

    /**
     * Rereads every label from resources after LocaleUtil.setLocale has changed the locale;
     * btnDown is relabelled even when the role check left it without a listener.
     */
    private fun updateLanguage() {
        btnNote!!.text = getString(R.string.note)
        btnAttendance!!.text = getString(R.string.attendance)
        btnRoutePlan!!.text = getString(R.string.routes)
        btnByOrder!!.text = getString(R.string.order)
        btnGrv!!.text = getString(R.string.grv)
        btnByProduct!!.text = getString(R.string.product)
        btnDown!!.text = getString(R.string.download)
        // Only looked up when the activity is not opened from a deep link
        btnMapOutlet?.text = getString(R.string.maps)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, which reaches the
        // OnBackPressedDispatcher, so it follows the same pop-or-finish rules as the back key.
        if (item!!.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun extractNavDataFromDeepLink(): SalesManNavData? {
        try {
            // Your intent and URI
            val intent: Intent? = intent
            // A null intent or a launch without a data URI gives a null URI, and the function then
            // returns null.
            val uri: Uri? = intent?.data

            Log.d("activityNavData_uri", "$uri")
            // Extract the base64 encoded string
            val encodedString: String? = uri?.pathSegments?.lastOrNull()

            Log.d("activityNavData_encode", "$encodedString")
            // Decode the base64 string
            encodedString?.let {
                // Decoding uses the URL-safe alphabet; malformed input throws and is handled by
                // the catch below.
                val decodedBytes = Base64.UrlSafe.decode(it)
                // The decoded bytes are turned into text with the platform default charset.
                val decodedString = String(decodedBytes)
                Log.d("activityNavData_decode", decodedString)

                // Deserialize the JSON string to NavData object
                val gson = Gson()
                // Gson fills the SalesManNavData fields by name from the JSON; a syntax error
                // throws and ends in the catch.
                val navData = gson.fromJson(decodedString, SalesManNavData::class.java)
                return navData
            }
        } catch (e: Exception) {
            // A failure is only printed, and the activity then behaves as if it had been launched
            // without a deep link.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Copies the navigation fields onto a new SalesMan; it returns null only when navData itself
     * is null.
     */
    private fun createSalesManFromNavData(navData: SalesManNavData?): SalesMan? {
        navData?.let {
            val salesMan = SalesMan().apply {
                employId = it.employeeId
                employCode = it.employeeCode
                name = it.userName
                stuffId = it.userName
                region = it.region
                roleId = it.roleId
                countryId = it.countryId
            }
            return salesMan
        }
        return null
    }
}
