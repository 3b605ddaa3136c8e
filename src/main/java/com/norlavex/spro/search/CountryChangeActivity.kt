/*
 * Lets the signed-in user switch the app to another country. On creation it reads the app version
 * and device ID, then fetches the country list for the user's current country. The response fills
 * two parallel lists behind a dropdown, which opens with the current country preselected. Choosing
 * a different country is allowed only when no unsynced records remain. It posts a change request,
 * and on success rebuilds the stored user session from the reply, re-registers the messaging
 * token, wipes local tables and menu rows, and restarts into the main menu as a fresh task.
 */
package com.norlavex.spro.search

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.firebase.messaging.FirebaseMessaging
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Country
import com.norlavex.spro.common.db.DataContract
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.ActivityCountryChangeBinding
import com.norlavex.spro.mainManu.MainMenuActivity
import com.velsator.core.roomDb.AppDatabase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint
class CountryChangeActivity : Hilt_CountryChangeActivity() {
    /**
     * Set in onCreate and unwrapped with !! everywhere after, so no method may run before the
     * layout is inflated.
     */
    private var binding: ActivityCountryChangeBinding? = null
    /**
     * Kept after onCreate because a successful country change writes its versionName into the
     * session; it stays null if the package lookup fails.
     */
    var pInfo: PackageInfo? = null
    var currentVersion: String? = null
    /**
     * The ANDROID_ID value, copied into the rebuilt session after a country change.
     */
    private var deviceIdIMEI: String? = null
    var user: User? = null
    var volleyHelper: VolleyHelper = VolleyHelper()
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(applicationContext) }

    @Inject
    lateinit var roomDatabase: AppDatabase
    /**
     * Parallel to countryNameList: index i in both lists describes the same country, so a dropdown
     * position can index straight into this model list.
     */
    var countryModelList: MutableList<Country> = ArrayList()
    var countryNameList: MutableList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountryChangeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding!!.layToolbar.toolbar)
        title = "Country Change"
        binding!!.spCountryList.root.hint = "Select Country"
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        try {
            // A NameNotFoundException is only printed, which leaves pInfo and currentVersion null.
            pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            currentVersion = pInfo!!.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        deviceIdIMEI = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        user = User(applicationContext)
        // Must come after the User is built, because the request reads the user's base URL and
        // country id.
        countryResponse()
    }

    /**
     * Called only after a country response parses, so both lists are already filled when the
     * adapter wraps countryNameList.
     */
    private fun initSpinner() {
        val adapter =
            ArrayAdapter(
                applicationContext,
                R.layout.row_spinner,
                countryNameList
            )
        binding!!.spCountryList.autoComTv.setAdapter(adapter)
        // The pending-upload count is checked on every pick; for example, 3 unsynced records shows
        // "Data sync is pending 3" and sends no request.
        binding!!.spCountryList.autoComTv.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                CommonDao(this).getUnSyncs {
                    val size = it!!.size
                    if (size == 0) {
                        Timber.e("country_id: user: %s", user!!.getCountryId())
                        Timber.e("country_id: country: %s", countryModelList[position].id)
                        // Re-selecting the country the user already has sends nothing.
                        if (user!!.getCountryId() != countryModelList[position].id) {
                            responseOther(countryModelList[position])
                        }
                    } else {
                        Toast.makeText(
                            this@CountryChangeActivity,
                            "Data sync is pending $size",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        // Passing false to setText fills the field without running the adapter filter, so the
        // dropdown does not pop open on load.
        if (countryModelList.isNotEmpty())
            binding!!.spCountryList.autoComTv.setText(countryModelList[getCountryIndex(
                countryModelList
            )].name, false)
    }

    /**
     * Linear scan in which a later match overwrites an earlier one; with no match it returns 0.
     * For example, ids [5, 7, 9] with a user country of 7 give 1.
     */
    private fun getCountryIndex(countryModelList: List<Country>): Int {
        var pos = 0
        for (i in countryModelList.indices) {
            if (user!!.getCountryId() == countryModelList[i].id) {
                pos = i
            }
        }
        return pos
    }

    /**
     * Posts the switch from the user's current country to the chosen one; the progress dialog
     * shown here is hidden in both callbacks.
     */
    fun responseOther(country: Country) {
        if (!user!!.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(this)
        val queue = requestQueue
        val request =
            volleyHelper.getData(user!!.appCountry.appUrl + "api/v1/countryChange", object : HashMap<String?, String?>() {
            init {
                // The "" + prefix turns the numeric ids into the string values the parameter map
                // holds.
                put("user_id", "" + user!!.getUserId())
                put("country1_id", "" + country.id)
                put("country0_id", "" + user!!.getCountryId())
            }
        }, { response ->
            Log.e("responseOther", "response length: ${response?.length}")
            DialogManager.hideProgressDialog()
            // A literal "[]" reply is treated as no result and ends silently, since the dialog is
            // already hidden.
            if (!response.equals("[]", ignoreCase = true)) {
                try {
                    val responseData = JSONObject(response)

                    // Only a value of 1 continues; any other value shows the inactive-user toast
                    // and leaves the session as it was.
                    val flag = responseData.getInt("lfcl_id")
                    if (flag == 1) {
                        Log.e("responseOther", "flag: $flag")

                        // Every field is read before userLogout, so a missing key throws
                        // JSONException here and aborts while the old session is still intact.
                        val userToken = responseData.getString("aemp_utkn")
                        val imageFolder = responseData.getString("image_folder")
                        val locationOn =
                            responseData.getString("aemp_lonl").equals("1", ignoreCase = true)
                        val name = responseData.getString("aemp_name")
                        val userId = responseData.getInt("id")
                        val roleId = responseData.getInt("role_id")
                        val countryId = responseData.getInt("aemp_lued")
                        val contId = responseData.getInt("cont_id")
                        val countryName = responseData.getString("country_name")
                        val regionId = responseData.getString("region_id")
                        val mobileNumber = responseData.getString("aemp_mob1")
                        val distance = responseData.getInt("aemp_aldt")
                        val locationInterval = responseData.getInt("aemp_lcin")
                        val roundDigit = responseData.getInt("round_digit")
                        val currency = responseData.getString("currency")
                        val roundNumber = responseData.getInt("round_number")
                        val appMenu = responseData.getInt("amng_id")
                        val aempUsnm = responseData.getString("aemp_usnm")
                        val youtubeApiKey = responseData.getString("youtube_api_key")

                        // Clears the old session first, so the values written next are not mixed
                        // with the previous country's settings.
                        user!!.userLogout()

                        user!!.crateUser(
                            aempUsnm,
                            aempUsnm,
                            name,
                            userId,
                            regionId,
                            mobileNumber,
                            userId,
                            roleId,
                            contId,
                            0,
                            countryId,
                            youtubeApiKey
                        )
                        // Both version codes come from the installed package's versionName.
                        user!!.setVersionCode(pInfo!!.versionName)
                        user!!.setCurrentVersionCode(pInfo!!.versionName)
                        user!!.distance = distance
                        user!!.appMenu = appMenu
                        user!!.setUserToken(userToken)
                        user!!.setImageFolder(imageFolder)
                        user!!.setDeviceImei(deviceIdIMEI)
                        user!!.countryName = countryName
                        user!!.setLocationOn(locationOn)
                        user!!.locationInterval = locationInterval
                        user!!.appCountry.roundDigit = roundDigit
                        user!!.appCountry.roundNumber = roundNumber
                        user!!.appCountry.currency = currency
                        // Route selection is reset, because routes belong to the previous country.
                        user!!.setRouteId(0)
                        user!!.setRouteDay("")

                        Toast.makeText(
                            applicationContext,
                            "Country Changed",
                            Toast.LENGTH_SHORT
                        ).show()

                        // Runs asynchronously; the token is stored and uploaded whenever Firebase
                        // answers, independent of the restart below.
                        addToken()

                        // Room forbids clearAllTables on the main thread, so it runs on the IO
                        // dispatcher.
                        lifecycleScope.launch(Dispatchers.IO) {
                            roomDatabase.clearAllTables()

                            // clear Menu
                            val menu = DataContract.getURI("tblt_emp_menu")
                            // A null selection asks the provider to delete every row of the menu
                            // table, so the next country's menu is fetched fresh.
                            contentResolver.delete(menu, null, null)

                            withContext(Dispatchers.Main) {
                                val intent = Intent()
                                intent.putExtra("country_change", true)
                                intent.setClass(applicationContext, MainMenuActivity::class.java)
                                // CLEAR_TASK with NEW_TASK removes this screen and everything beneath it;
                                // the country_change extra tells MainMenuActivity it was started by a
                                // switch.
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                        Intent.FLAG_ACTIVITY_NO_ANIMATION or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                startActivity(intent)
                            }
                        }

                    } else {
                        Toast.makeText(
                            applicationContext,
                            "You are inactive User",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A parse failure after userLogout has already run leaves the session partly
                    // rebuilt and the user on this screen.
                    Log.e("responseOther", "error: " + e.localizedMessage)
                }
            }
        }, { error ->
            DialogManager.hideProgressDialog()
            // Network or server errors are shown as a toast; no retry is made.
            Utils.showToast(this, error.message)
            Log.e("responseOther", "error2: " + error.localizedMessage)
        })
        queue.add(request)
    }

    // Add Token
    private fun addToken() {
        // On success the token is saved through CommonDao and an upload worker starts to send it;
        // on failure the error is only logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                CommonDao(applicationContext).addToken(token)
                UploadDataWorker.start(this, true, false)
                Log.e("FB_TOKEN", "token received")
            } else {
                Log.e("FB_TOKEN", "failed: ${task.exception}")
            }

        }
    }

    /**
     * Loads the selectable countries; countryModelList is emptied first, so a repeat call does not
     * add duplicate models.
     */
    fun countryResponse() {
        if (!user!!.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(this)
        countryModelList.clear()
        val queue = requestQueue
        val request =
            volleyHelper.getData(user!!.appCountry.appUrl + "api/v1/country", object : HashMap<String?, String?>() {
            init {
                // The current country id is sent with the request, and the server's list comes
                // back in its reply.
                put("country_id", "" + user!!.getCountryId())
            }
        }, { response ->
            DialogManager.hideProgressDialog()
            try {
                // Expects receive_data.data to be an array of objects, each with cont_name and an
                // integer id.
                val data = JSONObject(response)
                val countryObject = data.getJSONObject("receive_data")
                val countryArray = countryObject.getJSONArray("data")
                for (i in 0 until countryArray.length()) {
                    val obj = countryArray.getJSONObject(i)
                    val country = Country()
                    country.setName(obj.getString("cont_name"))
                    country.setId(obj.getInt("id"))
                    countryModelList.add(country)
                    countryNameList.add(obj.getString("cont_name"))
                }
                // Reached only when the whole array parses; a malformed reply is reported below
                // and the dropdown stays without items.
                initSpinner()
            } catch (e: JSONException) {
                // malformed response is reported to the user
                Utils.showToast(this, "Could not load country list")
            }
        }, { error ->
            DialogManager.hideProgressDialog()
            // The progress dialog is hidden before the error toast, so a failed load never leaves
            // the screen blocked.
            Utils.showToast(this, error.message)
        })
        queue.add(request)
    }

    override fun onDestroy() {
        requestQueue.stop()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, just closes this screen without changing
        // anything.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item);
    }
}
