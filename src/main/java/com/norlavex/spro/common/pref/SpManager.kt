/*
 * Keeps one global handle to the app's private preferences file and offers typed save and read
 * helpers over it, along with the key names used with them. Every save or read first calls init
 * with MyApp.context, so sp and spEditor are fetched again on each call and do not depend on
 * earlier setup. Saves use commit, which writes before returning. The string methods also fulfil
 * SpManagerHelper.
 */
package com.norlavex.spro.common.pref

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.norlavex.spro.common.utility.MyApp
import com.velsator.core.shared.pref.SpManagerHelper

object SpManager : SpManagerHelper {

    lateinit var sp: SharedPreferences
    lateinit var spEditor: SharedPreferences.Editor

    /**
     * If context is null, the !! throws, the exception is caught and logged, and sp and spEditor
     * keep their previous values; if they were never set, the next access to them throws.
     */
    fun init(context: Context?) {
        try {
            sp = context?.getSharedPreferences(SP_APP, Context.MODE_PRIVATE)!!
            spEditor = sp.edit()
        } catch (e: Exception) {
            Log.e("SPManager", "SPManager: ${e.message}")
        }
    }


    fun saveSPString(keySP: String, value: String) {
        init(MyApp.context)
        spEditor.putString(keySP, value)
        spEditor.commit()
    }

    fun saveSPInt(keySP: String, value: Int) {
        init(MyApp.context)
        spEditor.putInt(keySP, value)
        spEditor.commit()
    }

    fun saveSPDouble(keySP: String, value: Double) {
        init(MyApp.context)
        // SharedPreferences has no double type, so the value is stored as its 64-bit pattern; for
        // example, 1.0 is stored as the long 0x3FF0000000000000.
        spEditor.putLong(keySP, java.lang.Double.doubleToRawLongBits(value))
        spEditor.commit()
    }

    fun saveSPLong(keySP: String, value: Long) {
        init(MyApp.context)
        spEditor.putLong(keySP, value)
        spEditor.commit()
    }

    fun saveSPFloat(keySP: String, value: Float) {
        init(MyApp.context)
        spEditor.putFloat(keySP, value)
        spEditor.commit()
    }

    fun saveSPBoolean(keySP: String, value: Boolean) {
        init(MyApp.context)
        spEditor.putBoolean(keySP, value)
        spEditor.commit()
    }

    /**
     * Reads the long that saveSPDouble wrote and turns the bits back into a double; the default is
     * encoded the same way, so a missing key decodes back to exactly defaultValue.
     */
    fun getDoubleValue(key: String, defaultValue: Double): Double {
        return java.lang.Double.longBitsToDouble(
            getLongValueFromPref(
                key, java.lang.Double.doubleToRawLongBits(
                    defaultValue
                )
            )
        )
    }

    fun getLongValueFromPref(key: String, defaultValue: Long): Long {
        init(MyApp.context)
        return sp.getLong(key, defaultValue)
    }

    fun getIntValueFromPref(key: String, defaultValue: Int): Int {
        init(MyApp.context)
        return sp.getInt(key, defaultValue)
    }

    fun getFloatValueFromPref(key: String, defaultValue: Float): Float {
        init(MyApp.context)
        return sp.getFloat(key, defaultValue)
    }

    fun getSpString(key: String, defaultValue: String = ""): String? {
        init(MyApp.context)
        return sp.getString(key, defaultValue)
    }

    fun getSpBoolean(key: String, defaultValue: Boolean): Boolean {
        init(MyApp.context)
        return sp.getBoolean(key, defaultValue)
    }

    /**
     * Same lookup as getLongValueFromPref.
     */
    fun getSpLong(key: String, defaultValue: Long): Long {
        init(MyApp.context)
        return sp.getLong(key, defaultValue)
    }

    fun clearAll() {
        init(MyApp.context)
        // apply returns before the clear reaches disk, unlike the commit used by the save methods.
        sp.edit().clear().apply()
    }


    /**
     * The interface methods delegate to the SP-prefixed versions, so they share the same init and
     * commit behaviour.
     */
    override fun saveString(keySP: String, value: String) {
        saveSPString(keySP, value)
    }

    override fun getString(key: String, defaultValue: String): String {
        return getSpString(key, defaultValue) ?: defaultValue
    }

    // Constants
    const val SP_APP = "spApp"
    /**
     * Key names for values stored in the SP_APP file.
     */
    const val SP_PRINTER_VERSION = "printer_version"
    const val SP_THANA_LAST_DOWNLOAD = "last_download"
    const val SP_BASE_URL = "base_url"
    const val LAST_SYNC_RUN_TIME = "last_sync_time"
    const val LAST_UPLOAD_RUN_TIME = "last_upload_time"
    const val SP_DEFAULT_DAY_POS = "defaultDayPos"
    const val SP_DEFAULT_DAY_NAME = "defaultDayName"
    const val SP_SURVEY_START_DAY = "s_s_d"
    const val SP_SURVEY_END_DAY = "s_e_d"
    const val SP_START_DATE_DMS_ORDERS = "dms_orders_s"
    const val SP_END_DATE_DMS_ORDERS = "dms_orders_e"
    const val SP_CONNECTED_PRINTER = "connected_printer"
    const val SP_THANA_WISE_OUTLETS = "thana_wise_outlets"
    const val SP_DEFAULT_ROUTE_POS = "defaultRoutePos"
    const val SP_AD_B = "AD_B"
    const val SP_AD_S = "AD_S"
    const val SP_SAVED_CATEGORY = "def_cat"
    const val SP_SAVED_CATEGORY_POS = "def_cat_pos"
    const val SP_SELECTED_OUTLET = "selected_outlet"
    const val SP_SALES_GROUP_NAME = "slgp_name"
    const val SP_SALES_GROUP_ID = "slgp_id"
    /**
     * Keys for three numbered latitude and longitude pairs.
     */
    const val SP_LAT_1 = "lat_1"
    const val SP_LONG_1 = "long_1"
    const val SP_LAT_2 = "lat_2"
    const val SP_LONG_2 = "long_2"
    const val SP_LAT_3 = "lat_3"
    const val SP_LONG_3 = "long_3"
}
