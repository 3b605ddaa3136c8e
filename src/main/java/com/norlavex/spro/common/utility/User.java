/*
 * Persists the signed-in user's session, profile, route and server-sent settings in the Android
 * SharedPreferences file "userSession" and reads them back with per-key defaults. A shared User,
 * created lazily by getInstance from MyApp.context, holds the preferences handle and one Editor
 * that every setter reuses. Each setter puts one value and then either commits synchronously or
 * applies asynchronously. Getters read straight from the preferences, so a value written by any
 * setter is visible to the next getter in the same process. A few accessors do more than a plain
 * read: JSON-array id lists, a Gson-encoded attendance barrier, numeric strings parsed with
 * fallbacks, and setPrevUser, which swaps the current identity with a saved previous one.
 */
package com.norlavex.spro.common.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.norlavex.spro.common.api.response.AttendanceBarrier;
import com.velsator.core.network.ConnectivityObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Each accessor pairs with one key constant below. A getter and its setter must use the same
 * SharedPreferences type for a key, because reading a key stored as a different type throws
 * ClassCastException.
 */
public class User {
    /**
     * Filled lazily by getInstance. It is public and non-final, so any code can replace it. The
     * public constructor can also make further instances, and all of them point at the same
     * preferences file.
     */
    public static User instance;

    /**
     * Preference key names. Their string values, not the field names, are what is saved on disk,
     * so changing a string makes values saved earlier unreachable. Several strings differ from
     * their field names; for example, COMPANY_ID is stored as "ou_id".
     */
    public final String LAST_STATUS_DATE = "last_status_date";
    public final String LAST_FETCH_DATE = "last_fetch_date";
    public final String KEY_TIME_STATUS = "time_status";
    public final String VERSION = "version";
    public final String CURRENT_VERSION_CODE = "current_version_code";
    public final String USER_TOKEN = "user_token";
    public final String USER_TOKEN_GEN = "user_token_gen";
    public final String IMAGE_FOLDER = "image_folder";

    public final String COUNTRY_ID = "country_id";
    public final String COUNTRY_NAME = "country_name";
    public final String MEMO_TITLE = "memo_title";
    public final String MEMO_SUBTITLE = "memo_subtitle";
    public final String CURRENCY_SYMBOL = "currency_symbol";
    public final String TRIP = "trip_id";
    public final String TRIP_CODE = "trip_code";
    public final String MODULE_TYPE = "module_type";
    public final String DISTANCE = "distance";
    public final String GraceTime = "GraceTime";
    public final String Out_Veri_Permission = "Out_Veri_Permission";
    public final String NonProductiveAllowedDistance = "NonProdAllowedDistance";
    public final String DEVICE_IMEI = "device_imei";
    public final String SELECTED_DATE = "selected_date";
    public final String ROUTE_DATE = "route_date";
    /**
     * The only static key, so other code can read it as User.ROUTE_ID without an instance.
     * getRouteId and setRouteId store it as an int.
     */
    public static final String ROUTE_ID = "route_id";
    public final String ROUTE_NAME = "route_name";
    public final String ROUTE_DAY = "route_day";
    public final String CLIENT_ID = "client_id";
    public final String LAST_SYNC_TIME = "last_sync_time";
    public final String LAST_SERVER_TIME = "last_server_time";
    public final String LOCATION_INTERVAL = "location_interval";
    public final String LAST_CLEAR_TIME = "last_clear_time";
    public final String APP_MENU = "app_menu";
    public final String IS_LOGIN = "is_login";
    public final String DESIGNATION_ID = "designation_id";
    public final String IS_LOCATION_ON = "is_location_on";
    public final String ROLE_ID = "role_id";
    public final String ROLE_ID_PREV = "role_id_prev";
    public final String VAT_EXCISE_CAL = "vat_exc_cal";

    // FOR USER'S PROFILE INFO
    public final String USER_NAME = "user_name";
    public final String USER_NAME_PREV = "user_name_prev";
    public final String USER_PASSWORD = "user_password";
    public final String FULL_NAME = "full_name";
    public final String MOBILE = "mobile";
    public final String ZONE = "zone_id";
    public final String TIME_ZONE = "time_zone";
    public final String SLGP = "slgp_id";
    public final String FORCE_CHANGE_STATUS = "force_change";
    public final String SLGP_PREVIOUS = "slgp_id_prev";
    public final String SLGP_NEW = "slgp_id_new";
    public final String SPDP = "spdp_pcnt";
    public final String SP_DISC_PER_LINE = "spdpLinePcnt";
    public final String RewordPoint = "userRewordPoint";
    public final String EMP_CODE = "emp_code";
    public final String EMP_ID = "emp_id";
    public final String EMP_ID_PREVIOUS = "emp_id_prev";
    public final String USER_ID = "user_id";
    public final String USER_ID_PREV = "user_id_prev";
    public final String SR_ID = "sr_id";
    public final String REGION_CODE = "region_code";

    public final String BT_PRINTER_MAC = "bt_printer_mac";


    public final String SITE_ID = "site_id";
    public final String COMPANY_ID = "ou_id";
    public final String GROUP_ID = "group_id";
    public final String DEALER_MOBILE = "delaer_mobile";
    public final String DEALER_ID = "dealer_id";
    public final String DEALER_NAME = "dealer_name";
    public final String SUB_DEALER_MOBILE = "sub_delaer_mobile";
    public final String SUB_DEALER_ID = "sub_dealer_id";
    public final String SUB_DEALER_NAME = "sub_dealer_name";

    public final String VERSION_CODE = "version_code";

    public final String HRIS_STATUS = "hrs_status";

    public final String YOUTUBE_API_KEY = "youtube_api_key";
    public final String CASH_PARTY_CHEQUE_X_DAY = "cash_cheque_xday";
    public final String CREDIT_PARTY_CHEQUE_X_DAY = "credit_cheque_xday";
    public final String CREDIT_X_DAY = "credit_xday";
    public final String ATTENDANCE_START_TIME = "attn_start";
    public final String ATTENDANCE_END_TIME = "attn_end";
    public final String ROUTE_OPEN_BLOCK = "route_openblock";
    public final String MIN_ORDER_AMOUNT = "min_order_amt";
    public final String MIN_ORDER_AMOUNT_GLOBAL = "min_order_amt_user";
    public final String IS_SITE_RENAME = "isSiteRename";
    public final String BUCKET_NAME = "bucket_name";
    public final String BUCKET_IMAGE_PATH = "bucket_img_path";
    public final String PHONE_ORDER_LIMIT_STATUS = "pnon_is_active";
    public final String PHONE_ORDER_LIMIT_TIME = "pnon_start";
    /**
     * Holds an AttendanceBarrier serialized to JSON text by Gson rather than a primitive value;
     * see getAttendanceBarrier.
     */
    public final String ATTENDANCE_BARRIER = "atn_barrier";

    public final String IS_GRV_RATE_CHANGE_ENABLE = "grv_rate_change";
    public final String MAX_HIT_QTY = "max_hit_qty";
    public final String MAX_HIT_INTERVAL = "max_hit_interval";
    /**
     * These four keys hold JSON array text such as "[3,7]". They are parsed by getCompanyIds,
     * getDistributorIds, getSlgpIds and getZoneIds.
     */
    public final String COMP_ID_LIST = "comp_ids";
    public final String DISTRIBUTOR_ID_LIST = "dlrm_ids";
    public final String SLGP_ID_LIST = "slgp_ids";
    public final String ZONE_ID_LIST = "zone_ids";
    public final String IMAGE_NAME = "image_name";
    public final String IMAGE_ICON = "image_icon";
    public final String CHECK_STOCK = "check_stock";
    public final String IS_STOCK_ENTRY_LOCK_ENABLED = "is_stock_entry_lock_enabled";
    public final String IS_ROUTE_APPROVAL_ENABLED = "is_route_approval_enabled";
    public final String IS_AUTO_SYNC_ENABLED = "is_auto_sync_enabled";
    public final String AUTO_SYNC_INTERVAL = "auto_sync_interval";
    public final String NO_ORDER_GRV = "noOrderGrv";
    public final String IS_DEALER_VISIT_MANDATORY = "dealer_visit_mandatory";
    public final String ROUTE_ADD_PERM = "route_add_perm";





    /**
     * Kept from construction and used only there, to open the preferences file and build
     * appCountry.
     */
    Context context;
    SharedPreferences sharedpreferences;
    /**
     * One Editor shared by every setter. Pending puts accumulate in it until the next commit or
     * apply, so any put left uncommitted gets written by whichever setter commits or applies next.
     */
    public SharedPreferences.Editor editor;
    /**
     * Built from the same context in the constructor and exposed as a public field.
     */
    public AppCountry appCountry;

    /**
     * Returns the shared instance, creating it on the first call from MyApp.context, which must
     * already be set by then. Later calls return the same object.
     */
    public static User getInstance() {
        if (instance == null) {
            instance = new User(MyApp.context);
        }
        return instance;
    }

    /**
     * Opens "userSession" with MODE_MULTI_PROCESS and creates the shared editor once. Every
     * accessor below depends on both fields being set here.
     */
    public User(Context context) {
        this.context = context;
        sharedpreferences = context.getSharedPreferences("userSession", Context.MODE_MULTI_PROCESS);
        editor = sharedpreferences.edit();
        appCountry = new AppCountry(context);
    }

    /**
     * The zone is kept as a String with default "0". The JSON list under ZONE_ID_LIST is a
     * separate key, and setZONE does not touch it.
     */
    public String getZONE() {
        return sharedpreferences.getString(ZONE, "0");
    }

    public void setZONE(String zONE) {
        editor.putString(ZONE, zONE);
        editor.commit();
    }

    /**
     * Returns a boxed Integer, 0 when nothing has been stored.
     */
    public Integer getCheckStock() {
        return sharedpreferences.getInt(CHECK_STOCK, 0);
    }

    public void setCheckStock(int checkStock) {
        editor.putInt(CHECK_STOCK, checkStock);
        editor.commit();
    }

    /**
     * An int flag stored under IS_STOCK_ENTRY_LOCK_ENABLED, 0 when unset.
     */
    public Integer getStockEntryLock() {
        return sharedpreferences.getInt(IS_STOCK_ENTRY_LOCK_ENABLED, 0);
    }

    public void setStockEntryLock(int stockEntryLock) {
        editor.putInt(IS_STOCK_ENTRY_LOCK_ENABLED, stockEntryLock);
        editor.commit();
    }

    /**
     * Falls back to the "Asia/Dhaka" zone ID when nothing has been stored.
     */
    public String getTimeZone() {
        return sharedpreferences.getString(TIME_ZONE, "Asia/Dhaka");
    }

    public void setTimeZone(String time_zone) {
        editor.putString(TIME_ZONE, time_zone);
        editor.commit();
    }

    /**
     * SLGP, its previous copy and its new copy are three independent int keys. setPrevUser saves
     * SLGP into SLGP_PREVIOUS and restores it from there.
     */
    public int getSLGP() {
        return sharedpreferences.getInt(SLGP, 0);
    }
    public void setSLGP(int slgp) {
        editor.putInt(SLGP, slgp);
        editor.commit();
    }
    public int getPrevSLGP() {
        return sharedpreferences.getInt(SLGP_PREVIOUS, 0);
    }
    public void setPrevSLGP(int PrevSlgp) {
        editor.putInt(SLGP_PREVIOUS, PrevSlgp);
        editor.commit();
    }

    public int getSLGPNew() {
        return sharedpreferences.getInt(SLGP_NEW, 0);
    }
    public void setSLGPNew(int newSlgp) {
        editor.putInt(SLGP_NEW, newSlgp);
        editor.commit();
    }
    /**
     * Reads the stored JSON array text, defaulting to "[]" so an unset key yields an empty list.
     * Each element goes through JSONArray.getInt, so "[3,"7"]" gives [3, 7]. A non-numeric element
     * or malformed text throws JSONException, which is caught here; the whole result then becomes
     * an empty list rather than a partial one.
     */
    public List<Integer> getCompanyIds() {
        // Retrieve the string from SharedPreferences
        String compIdsJsonString = sharedpreferences.getString(COMP_ID_LIST, "[]");

        try {
            // Parse the string into a JSONArray
            JSONArray jsonArray = new JSONArray(compIdsJsonString);

            // Create a list to hold the parsed integers
            List<Integer> compIdsList = new ArrayList<>();

            // Iterate through the JSONArray and add each element to compIdsList
            for (int i = 0; i < jsonArray.length(); i++) {
                compIdsList.add(jsonArray.getInt(i));
            }

            return compIdsList;
        } catch (JSONException e) {
            e.printStackTrace();
            // Return an empty list in case of error
            return new ArrayList<>();
        }
    }
    /**
     * Same parsing and empty-list fallback as getCompanyIds, applied to the ZONE_ID_LIST key.
     */
    public List<Integer> getZoneIds() {
        // Retrieve the string from SharedPreferences
        String compIdsJsonString = sharedpreferences.getString(ZONE_ID_LIST, "[]");

        try {
            // Parse the string into a JSONArray
            JSONArray jsonArray = new JSONArray(compIdsJsonString);

            // Create a list to hold the parsed integers
            List<Integer> compIdsList = new ArrayList<>();

            // Iterate through the JSONArray and add each element to compIdsList
            for (int i = 0; i < jsonArray.length(); i++) {
                compIdsList.add(jsonArray.getInt(i));
            }

            return compIdsList;
        } catch (JSONException e) {
            e.printStackTrace();
            // Return an empty list in case of error
            return new ArrayList<>();
        }
    }

    /**
     * Same parsing and empty-list fallback as getCompanyIds, applied to the DISTRIBUTOR_ID_LIST
     * key.
     */
    public List<Integer> getDistributorIds() {
        // Retrieve the string from SharedPreferences
        String compIdsJsonString = sharedpreferences.getString(DISTRIBUTOR_ID_LIST, "[]");

        try {
            // Parse the string into a JSONArray
            JSONArray jsonArray = new JSONArray(compIdsJsonString);

            // Create a list to hold the parsed integers
            List<Integer> compIdsList = new ArrayList<>();

            // Iterate through the JSONArray and add each element to compIdsList
            for (int i = 0; i < jsonArray.length(); i++) {
                compIdsList.add(jsonArray.getInt(i));
            }

            return compIdsList;
        } catch (JSONException e) {
            e.printStackTrace();
            // Return an empty list in case of error
            return new ArrayList<>();
        }
    }

    /**
     * Same parsing and empty-list fallback as getCompanyIds, applied to the SLGP_ID_LIST key.
     */
    public List<Integer> getSlgpIds() {
        // Retrieve the string from SharedPreferences
        String compIdsJsonString = sharedpreferences.getString(SLGP_ID_LIST, "[]");

        try {
            // Parse the string into a JSONArray
            JSONArray jsonArray = new JSONArray(compIdsJsonString);

            // Create a list to hold the parsed integers
            List<Integer> compIdsList = new ArrayList<>();

            // Iterate through the JSONArray and add each element to compIdsList
            for (int i = 0; i < jsonArray.length(); i++) {
                compIdsList.add(jsonArray.getInt(i));
            }

            return compIdsList;
        } catch (JSONException e) {
            e.printStackTrace();
            // Return an empty list in case of error
            return new ArrayList<>();
        }
    }

    /**
     * Stored as a float, 0 when unset. It returns a boxed Float, while getSpDiscPercentLine below
     * returns a primitive float.
     */
    public Float getSPDP() {
        return sharedpreferences.getFloat(SPDP, 0);
    }

    public float getSpDiscPercentLine(){
        return sharedpreferences.getFloat(SP_DISC_PER_LINE,0);
    }

    /**
     * Saves the profile fields and marks the session as logged in, all in a single commit. This
     * overload stores site_id and leaves the password, user id, country and version keys as they
     * were.
     */
    public void crateUser(String userName, String fullName, int empCode, String regionCode, String mobile, int empId, int roleId, int site_id, int ou_id) {
        editor.putString(USER_NAME, userName);
        editor.putString(FULL_NAME, fullName);
        editor.putString(MOBILE, mobile);
        editor.putInt(EMP_CODE, empCode);
        editor.putString(REGION_CODE, regionCode); // EMP REGION CODE
        editor.putInt(EMP_ID, empId);
        editor.putInt(ROLE_ID, roleId);
        editor.putInt(SITE_ID, site_id);
        editor.putInt(COMPANY_ID, ou_id);
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    /**
     * Wider login overload. It also stores the password, user id, country and API key, and it
     * resets VERSION to an empty string, which getVersion then returns instead of null. It does
     * not write SITE_ID, so a site id from an earlier login stays in place.
     */
    public void crateUser(String userName, String userPassword, String fullName, int empCode, String regionCode, String mobile, int empId, int roleId, int country, int ou_id, int userId, String youtubeApiKey) {
        editor.putString(USER_NAME, userName);
        editor.putString(USER_PASSWORD, userPassword);
        editor.putString(FULL_NAME, fullName);
        editor.putString(VERSION, "");
        editor.putString(MOBILE, mobile);
        editor.putInt(EMP_CODE, empCode);
        editor.putString(REGION_CODE, regionCode); // EMP REGION CODE
        editor.putInt(EMP_ID, empId);
        editor.putInt(USER_ID, userId);
        editor.putInt(ROLE_ID, roleId);
        editor.putInt(COUNTRY_ID, country);
        editor.putInt(COMPANY_ID, ou_id);
        editor.putBoolean(IS_LOGIN, true);
        // Save the YouTube API key
        editor.putString(YOUTUBE_API_KEY, youtubeApiKey);
        editor.commit();
    }

    /**
     * Returns 0 when no designation id is stored.
     */
    public int getDesignationId() {
        return sharedpreferences.getInt(DESIGNATION_ID, 0);
    }
    /**
     * The default expression runs on every call, even when a value is stored. With nothing stored,
     * the caller gets whatever SSCalendar.getCurrentTimeStamp returns at that moment.
     */
    public String getLastClearTime() {
        return sharedpreferences.getString(LAST_CLEAR_TIME, SSCalendar.getCurrentTimeStamp());
    }

    public void setLastClearTime(String lastClearTime) {
        editor.putString(LAST_CLEAR_TIME, lastClearTime);
        editor.commit();
    }

    /**
     * Returns an empty string when no fetch date was recorded; setFetchDate writes this key.
     */
    public String getLastFetchDate() {
        return sharedpreferences.getString(LAST_FETCH_DATE, "");
    }

    public void setImageName(String imageName) {
        editor.putString(IMAGE_NAME, imageName);
        editor.commit();
    }

    public String getImageName() {
        return sharedpreferences.getString(IMAGE_NAME, "");
    }

    public String getImageIcon() {
        return sharedpreferences.getString(IMAGE_ICON, "");
    }

    public void setFetchDate(String date) {
        editor.putString(LAST_FETCH_DATE, date);
        editor.commit();
    }

    public String getLastCheckDate() {
        return sharedpreferences.getString(LAST_STATUS_DATE, "");
    }

    public void setLastCheckDate(String lastCheckDate) {
        editor.putString(LAST_STATUS_DATE, lastCheckDate);
        editor.commit();
    }

    /**
     * Stores an empty string instead of removing the key, so getLastCheckDate returns "" exactly
     * as when the date was never set.
     */
    public void clearLastCheckDate() {
        editor.putString(LAST_STATUS_DATE, "");
        editor.commit();
    }

    /**
     * Defaults to 30 when no interval has been stored.
     */
    public int getLocationInterval() {
        return sharedpreferences.getInt(LOCATION_INTERVAL, 30);
    }

    public void setLocationInterval(int interval) {
        editor.putInt(LOCATION_INTERVAL, interval);
        editor.commit();
    }

    public boolean getLocationOn() {
        return sharedpreferences.getBoolean(IS_LOCATION_ON, false);
    }

    public void setLocationOn(boolean isLocationOn) {
        editor.putBoolean(IS_LOCATION_ON, isLocationOn);
        editor.commit();
    }

    /**
     * Returns null rather than "" when unset, so callers must check for null. The device IMEI,
     * version, token, image folder and key-time-status getters behave the same way.
     */
    public String getClientId() {
        return sharedpreferences.getString(CLIENT_ID, null);
    }

    public void setClientId(String clientId) {
        editor.putString(CLIENT_ID, clientId);
        editor.commit();
    }

    public String getCountryName() {
        return sharedpreferences.getString(COUNTRY_NAME, "");
    }

    public void setCountryName(String countryName) {
        editor.putString(COUNTRY_NAME, countryName);
        editor.commit();
    }

    public String getMemoTitle() {
        return sharedpreferences.getString(MEMO_TITLE, "");
    }

    public void setMemoTitle(String memoTitle) {
        editor.putString(MEMO_TITLE, memoTitle);
        editor.commit();
    }

    public String getMemoSubTitle() {
        return sharedpreferences.getString(MEMO_SUBTITLE, "");
    }

    public void setMemoSubTitle(String memoSubTitle) {
        editor.putString(MEMO_SUBTITLE, memoSubTitle);
        editor.commit();
    }

    public String getCurrencySymbol() {
        return sharedpreferences.getString(CURRENCY_SYMBOL, "");
    }

    public void setCurrencySymbol(String currencySymbol) {
        editor.putString(CURRENCY_SYMBOL, currencySymbol);
        editor.commit();
    }

    /**
     * The key string is "trip_id", but the value is kept as a String here.
     */
    public String getTripString() {
        return sharedpreferences.getString(TRIP, "");
    }

    public void setTripString(String tripId) {
        editor.putString(TRIP, tripId);
        editor.commit();
    }

    public int getModuleType() {
        return sharedpreferences.getInt(MODULE_TYPE, 0);
    }

    /**
     * Returns the int stored under VAT_EXCISE_CAL, 0 when unset. Despite the is-prefix, it is not
     * a boolean.
     */
    public int isVatExciseCalWithoutVatRef() {
        return sharedpreferences.getInt(VAT_EXCISE_CAL, 0);
    }

    public void setModuleType(int moduleType) {
        editor.putInt(MODULE_TYPE, moduleType);
        editor.commit();
    }

    /**
     * When unset, returns a fixed hard-coded timestamp string in the same text format as the
     * stored values. getUserTokenGen uses the same fallback.
     */
    public String getLastServerTime() {
        return sharedpreferences.getString(LAST_SERVER_TIME, "2019-01-01 11:00:00");
    }

    public void setLastServerTime(String time) {
        editor.putString(LAST_SERVER_TIME, time);
        editor.commit();
    }

    public String getUserTokenGen() {
        return sharedpreferences.getString(USER_TOKEN_GEN, "2019-01-01 11:00:00");
    }

    public void setUserTokenGen(String token_gen_time) {
        editor.putString(USER_TOKEN_GEN, token_gen_time);
        editor.commit();
    }

    /**
     * Like getLastClearTime, it falls back to SSCalendar.getCurrentTimeStamp, which is evaluated
     * on every call.
     */
    public String getLastSyncTime() {
        return sharedpreferences.getString(LAST_SYNC_TIME, SSCalendar.getCurrentTimeStamp());
    }

    public void setLastSyncTime(String time) {
        editor.putString(LAST_SYNC_TIME, time);
        editor.commit();
    }

    public String getRouteDate() {
        return sharedpreferences.getString(ROUTE_DATE, "");
    }

    public void setRouteDate(String routeDate) {
        editor.putString(ROUTE_DATE, routeDate);
        editor.commit();
    }

    public String getRouteDay() {
        return sharedpreferences.getString(ROUTE_DAY, "");
    }

    public void setRouteDay(String routeDay) {
        editor.putString(ROUTE_DAY, routeDay);
        editor.commit();
    }

    /**
     * The route id is stored as an int, 0 when no route has been chosen.
     */
    public int getRouteId() {
        return sharedpreferences.getInt(ROUTE_ID, 0);
    }

    public void setRouteId(int routeId) {
        editor.putInt(ROUTE_ID, routeId);
        editor.commit();
    }

    public String getRouteName() {
        return sharedpreferences.getString(ROUTE_NAME, "");
    }

    public void setRouteName(String routeName) {
        editor.putString(ROUTE_NAME, routeName);
        editor.commit();
    }

    /**
     * When unset, returns SSCalendar.getYMD() computed at call time, so the fallback follows the
     * current day.
     */
    public String getSelectedDate() {
        return sharedpreferences.getString(SELECTED_DATE, SSCalendar.getYMD());
    }

    /**
     * Uses apply, so the disk write is asynchronous, but the new value is readable in this process
     * immediately.
     */
    public void setSelectedDate(String selectedDate) {
        editor.putString(SELECTED_DATE, selectedDate).apply();
    }

    public String getDeviceImei() {
        return sharedpreferences.getString(DEVICE_IMEI, null);
    }

    /**
     * Stored as text and read back with a null default.
     */
    public void setDeviceImei(String deviceImei) {
        editor.putString(DEVICE_IMEI, deviceImei);
        editor.commit();
    }

    /**
     * Reward points are kept as text with default "0", so callers parse the number themselves.
     */
    public String getRewordPoint() {
        return sharedpreferences.getString(RewordPoint, "0");
    }

    public void setRewordPoint(String rewordPoint) {
        editor.putString(RewordPoint, rewordPoint);
        editor.commit();
    }
    /**
     * Returns null when the key was never written, or "" after the wider crateUser overload has
     * run.
     */
    public String getVersion() {
        return sharedpreferences.getString(VERSION, null);
    }
    public void setVersion(String version) {
        editor.putString(VERSION, version);
        editor.commit();
    }
    /**
     * Stored as an int, 0 when unset.
     */
    public int getGraceTime() {
        return sharedpreferences.getInt(GraceTime, 0);
    }
    public void setGraceTime(int graceTime) {
        editor.putInt(GraceTime, graceTime);
        editor.commit();
    }
    public int getOut_Veri_Permission(){
        return sharedpreferences.getInt(Out_Veri_Permission, 0);
    }
    public void setOut_Veri_Permission(int out_veri_permission) {
        editor.putInt(Out_Veri_Permission, out_veri_permission);
        editor.commit();
    }
    /**
     * Stored as a String with default "", separate from the int DISTANCE key.
     */
    public String getNonProductiveAllowedDistance() {
        return sharedpreferences.getString(NonProductiveAllowedDistance, "");
    }
    public void setNonProductiveAllowedDistance(String nonProductiveAllowedDistance) {
        editor.putString(NonProductiveAllowedDistance, nonProductiveAllowedDistance);
        editor.commit();
    }

    /**
     * Stored as an int, 0 when unset.
     */
    public int getAppMenu(){
        return sharedpreferences.getInt(APP_MENU,0);
    }
    public void setAppMenu(int appMenu){
        editor.putInt(APP_MENU,appMenu);
        editor.commit();
    }

    public int getDistance() {
        return sharedpreferences.getInt(DISTANCE,0);
    }
    public void setDistance(int distance){
        editor.putInt(DISTANCE,distance);
        editor.commit();
    }

    /**
     * Read together with VERSION_CODE in isUpdated. It returns null when unset here, but isUpdated
     * reads both keys with "" defaults.
     */
    public String getCurrentVersionCode(){
        return sharedpreferences.getString(CURRENT_VERSION_CODE,null);
    }
    public void setCurrentVersionCode(String currentVersionCode) {
        editor.putString(CURRENT_VERSION_CODE, currentVersionCode);
        editor.commit();
    }

    /**
     * Returns null when no token has been stored.
     */
    public String getUserToken() {
        return sharedpreferences.getString(USER_TOKEN, null);
    }
    public void setUserToken(String token) {
        editor.putString(USER_TOKEN, token);
        editor.commit();
    }

    public String getImageFolder() {
        return sharedpreferences.getString(IMAGE_FOLDER, null);
    }
    public void setImageFolder(String folderName) {
        editor.putString(IMAGE_FOLDER, folderName);
        editor.commit();
    }

    public String getUserName() {
        return sharedpreferences.getString(USER_NAME, "");
    }
    /**
     * Together with getPrevUserName and setPrevUserName, this is one of the five values
     * setPrevUser swaps.
     */
    public void setUserName(String userName) {
        editor.putString(USER_NAME, userName);
        editor.commit();
    }
    public String getPrevUserName() {
        return sharedpreferences.getString(USER_NAME_PREV, "");
    }
    public void setPrevUserName(String userName) {
        editor.putString(USER_NAME_PREV, userName);
        editor.commit();
    }

    /**
     * Returns the password stored by the wider crateUser overload, or "" if only the site-based
     * overload ran.
     */
    public String getUserPassword() {
        return sharedpreferences.getString(USER_PASSWORD, "");
    }
    public int getHrisStatus(){
        return sharedpreferences.getInt(HRIS_STATUS,0);
    }
    public void setHrisStatus(int hrisStatus){
        editor.putInt(HRIS_STATUS,hrisStatus);
        editor.commit();
    }

    public String getVersionCode() {
        return sharedpreferences.getString(VERSION_CODE, "");
    }

    public void setVersionCode(String versionCode) {
        editor.putString(VERSION_CODE, versionCode);
        editor.commit();
    }

    public String getBtPrinterMac() {
        return sharedpreferences.getString(BT_PRINTER_MAC, "");
    }

    public void setBtPrinterMac(String btPrinterMac) {
        editor.putString(BT_PRINTER_MAC, btPrinterMac);
        editor.commit();
    }

    public String getFullName() {
        return sharedpreferences.getString(FULL_NAME, "");
    }

    public String getMobile() {
        return sharedpreferences.getString(MOBILE, "");
    }

    public String getRegionCode() {
        return sharedpreferences.getString(REGION_CODE, "");
    }

    public int getEmpCode() {
        return sharedpreferences.getInt(EMP_CODE, 0);
    }

    /**
     * From here on, the id setters use apply instead of commit, so their writes reach disk
     * asynchronously. Reads in the same process see the new value at once, which setPrevUser
     * relies on when it reads and writes in sequence.
     */
    public void setEmpId(int empId) {
        editor.putInt(EMP_ID, empId);
        editor.apply();
    }
    public int getEmpId() {
        return sharedpreferences.getInt(EMP_ID, 0);
    }
    public int getPrevEmpId() {
        return sharedpreferences.getInt(EMP_ID_PREVIOUS, 0);
    }
    public void setPrevEmpId(int empId) {
        editor.putInt(EMP_ID_PREVIOUS, empId);
        editor.apply();
    }

    public int getUserId() {
        return sharedpreferences.getInt(USER_ID, 0);
    }

    public void setUserId(int userId) {
        editor.putInt(USER_ID, userId);
        editor.apply();
    }
    public void setPrevUserId(int userId) {
        editor.putInt(USER_ID_PREV, userId);
        editor.apply();
    }
    public int getPrevUserId() {
        return sharedpreferences.getInt(USER_ID_PREV, 0);
    }



    public int getSrId() {
        return sharedpreferences.getInt(SR_ID, 0);
    }

    public void setSrId(int srId) {
        editor.putInt(SR_ID, srId);
        editor.apply();
    }

    /**
     * The role id is stored as an int; both crateUser overloads also write it.
     */
    public int getRoleId() {
        return sharedpreferences.getInt(ROLE_ID, 0);
    }

    public void setRoleId(int roleId) {
        editor.putInt(ROLE_ID, roleId);
        editor.apply();
    }
    public int getPrevRoleId() {
        return sharedpreferences.getInt(ROLE_ID_PREV, 0);
    }

    public void setPrevRoleId(int roleId) {
        editor.putInt(ROLE_ID_PREV, roleId);
        editor.apply();
    }

    public int getSiteId() {
        return sharedpreferences.getInt(SITE_ID, 0);
    }

    /**
     * COMPANY_ID is stored under "ou_id", the same key both crateUser overloads write.
     */
    public int getCompanyId () {
        return sharedpreferences.getInt(COMPANY_ID, 0);
    }
    public void setCompanyId (int ou_id) {
        editor.putInt(COMPANY_ID, ou_id);
        editor.apply();
    }

    /**
     * Reads GROUP_ID ("group_id"), not SLGP, so the group chosen on a route is kept apart from the
     * user's own SLGP.
     */
    public int getSLGPSelectedOnRoute() {
        return sharedpreferences.getInt(GROUP_ID, 0);
    }

    public void setSLGPSelectedOnRoute(int groupId) {
        editor.putInt(GROUP_ID, groupId);
        editor.apply();
    }

    /**
     * The dealer id, name and mobile are three independent keys, each written with apply.
     */
    public int getDealerId() {
        return sharedpreferences.getInt(DEALER_ID, 0);
    }

    public void setDealerId(int dealerId) {
        editor.putInt(DEALER_ID, dealerId);
        editor.apply();
    }

    public String getDealerName() {
        return sharedpreferences.getString(DEALER_NAME, "");
    }

    public void setDealerName(String dealerName) {
        editor.putString(DEALER_NAME, dealerName);
        editor.apply();
    }

    public String getDealerMobile() {
        return sharedpreferences.getString(DEALER_MOBILE, "");
    }

    public void setDealerMobile(String dealerMobile) {
        editor.putString(DEALER_MOBILE, dealerMobile);
        editor.apply();
    }

    public int getSubDealerId() {
        return sharedpreferences.getInt(SUB_DEALER_ID, 0);
    }

    public void setSubDealerId(int sub_dealerId) {
        editor.putInt(SUB_DEALER_ID, sub_dealerId);
        editor.apply();
    }

    public String getSubDealerName() {
        return sharedpreferences.getString(SUB_DEALER_NAME, "");
    }

    public void setSubDealerName(String subDealerName) {
        editor.putString(SUB_DEALER_NAME, subDealerName);
        editor.apply();
    }

    public String getSubDealerMobile() {
        return sharedpreferences.getString(SUB_DEALER_MOBILE, "");
    }

    /**
     * Returns an empty string when no attendance time is stored.
     */
    public String getAttendanceStartTime() {return sharedpreferences.getString(ATTENDANCE_START_TIME, "");}
    public String getAttendanceEndTime() {return sharedpreferences.getString(ATTENDANCE_END_TIME, "");}

    public void setSubDealerMobile(String subDelaerMobile) {
        editor.putString(SUB_DEALER_MOBILE, subDelaerMobile);
        editor.apply();
    }

    public int getCountryId() {
        return sharedpreferences.getInt(COUNTRY_ID, 0);
    }

    public void setCountryId(int countryId) {
        editor.putInt(COUNTRY_ID, countryId);
        editor.apply();
    }

    /**
     * An int flag stored under "isSiteRename", 0 when unset.
     */
    public int isSiteRename() {
        return sharedpreferences.getInt(IS_SITE_RENAME, 0);
    }

    /**
     * Returns null when no time status has been stored.
     */
    public String getKeyTimeStatus() {
        return sharedpreferences.getString(KEY_TIME_STATUS, null);
    }

    public void setKeyTimeStatus(String key_time_status) {
        editor.putString(KEY_TIME_STATUS, key_time_status);
        editor.commit();
    }
    public String getYOUTUBE_API_KEY() {
        return sharedpreferences.getString(YOUTUBE_API_KEY, ""); // Default to empty string if no key is found
    }


    /**
     * False until a crateUser overload stores true; userLogout sets it back to false.
     */
    public boolean isLogin() {
        return sharedpreferences.getBoolean(IS_LOGIN, false);
    }



    /**
     * Logs both stored version codes at error level, then compares them ignoring case. Both are
     * read with "" as default, so with neither stored it returns true. "12" against "13" returns
     * false, and so does "12" under VERSION_CODE with nothing under CURRENT_VERSION_CODE.
     */
    public boolean isUpdated() {
        Log.e("old version",sharedpreferences.getString(VERSION_CODE, ""));
        Log.e("new Version",sharedpreferences.getString(CURRENT_VERSION_CODE, ""));
        return sharedpreferences.getString(VERSION_CODE, "").equalsIgnoreCase(sharedpreferences.getString(CURRENT_VERSION_CODE, ""));

    }

    /**
     * Does not touch the preferences; it only reports what ConnectivityObserver says about the
     * network.
     */
    public boolean isConnectedToInternet() {
        return ConnectivityObserver.Companion.isNetworkAvailable();
    }

    /**
     * Clears only the login flag. The name, ids, token and every other stored value stay in the
     * file and remain readable after logout.
     */
    public void userLogout() {
        editor.putBoolean(IS_LOGIN, false);
        editor.commit();
    }


    /**
     * The cheque and credit day limits are kept as raw strings with "" as default, so callers must
     * parse them.
     */
    public String getCashPartyChequeXday() {
        return sharedpreferences.getString(CASH_PARTY_CHEQUE_X_DAY, "");
    }

    public void setCashPartyChequeXday(String cash_party_cheque_xday) {
        editor.putString(CASH_PARTY_CHEQUE_X_DAY, cash_party_cheque_xday);
        editor.apply();
    }

    public String getCreditPartyChequeXday() {
        return sharedpreferences.getString(CREDIT_PARTY_CHEQUE_X_DAY, "");
    }

    public void setCreditPartyChequeXday(String credit_party_cheque_xday) {
        editor.putString(CREDIT_PARTY_CHEQUE_X_DAY, credit_party_cheque_xday);
        editor.apply();
    }

    public String getCreditXday() {
        return sharedpreferences.getString(CREDIT_X_DAY, "");
    }

    public void setCreditXday(String credit_xday) {
        editor.putString(CREDIT_X_DAY, credit_xday);
        editor.apply();
    }



    /**
     * Stored as text. An empty or unset value yields 1. Otherwise it uses Integer.parseInt, so "0"
     * gives 0, while text such as "1.0" throws NumberFormatException to the caller.
     */
    public int getRouteOpenBlock() {
        String routeOpenBlockStr = sharedpreferences.getString(ROUTE_OPEN_BLOCK, "");
        if (routeOpenBlockStr.isEmpty()) {
            return 1;
        } else {
            return Integer.parseInt(routeOpenBlockStr);
        }
    }

    public void setRouteOpenBlock(String route_openblock) {
        editor.putString(ROUTE_OPEN_BLOCK, route_openblock);
        editor.apply();
    }



    /**
     * An empty or unset value yields 0. Otherwise it uses Double.parseDouble, so "150.5" gives
     * 150.5, and unparseable text throws NumberFormatException to the caller.
     */
    public double getMinOrderAmount() {
        String minOrderAmount = sharedpreferences.getString(MIN_ORDER_AMOUNT, "");
        if (minOrderAmount.isEmpty()){
            return 0;
        }
        else {
            return Double.parseDouble(minOrderAmount);
        }
    }

    public void setMinOrderAmount(String min_order_amt) {
        editor.putString(MIN_ORDER_AMOUNT, min_order_amt);
        editor.apply();
    }

    /**
     * Same rule as getMinOrderAmount, applied to the separate MIN_ORDER_AMOUNT_GLOBAL key.
     */
    public double getGlobalMinOrderAmount() {
        String minOrderAmount = sharedpreferences.getString(MIN_ORDER_AMOUNT_GLOBAL, "");
        if (minOrderAmount.isEmpty()){
            return 0;
        }
        else {
            return Double.parseDouble(minOrderAmount);
        }
    }

    public void setGlobalMinOrderAmount(String minOrderAmountGlobal) {
        editor.putString(MIN_ORDER_AMOUNT_GLOBAL, minOrderAmountGlobal);
        editor.apply();
    }

    public String getBucketName() {
        return sharedpreferences.getString(BUCKET_NAME, "");
    }

    public String getBucketImagePath() {
        return sharedpreferences.getString(BUCKET_IMAGE_PATH, "");
    }

    public int getPhoneOrderLimitStatus() {
        return sharedpreferences.getInt(PHONE_ORDER_LIMIT_STATUS, 0);
    }

    /**
     * Defaults to the text "00:00:00" when no limit time is stored.
     */
    public String getPhoneOrderLimitTime() {
        return sharedpreferences.getString(PHONE_ORDER_LIMIT_TIME, "00:00:00");
    }

    /**
     * A value of 1 makes setPrevUser restore the saved previous identity; any other value makes it
     * save the current identity instead.
     */
    public int getForceChangeStatus() {
        return sharedpreferences.getInt(FORCE_CHANGE_STATUS, 0);
    }

    public void setForceChangeStatus(int forceChange) {
        editor.putInt(FORCE_CHANGE_STATUS, forceChange);
        editor.commit();
    }

    /**
     * Both hit limits default to 0 when the server sent none.
     */
    public int getMaxHitInterval() {
       return sharedpreferences.getInt(MAX_HIT_INTERVAL, 0);
    }

    public int getMaxHitQty() {
        return sharedpreferences.getInt(MAX_HIT_QTY, 0);
    }

    /**
     * Switches between the current and saved identity over five values: emp id, user id, user
     * name, role id and SLGP. With the force flag at 1, it copies each previous value back into
     * its current key and resets the flag. Otherwise it copies each current value into its
     * previous key. Example: with current emp id 10, previous 4 and flag 1, the current becomes 4
     * and the flag 0; with flag 0, the previous becomes 10. Two snapshot calls in a row overwrite
     * the earlier snapshot.
     */
    public void setPrevUser() {
        if (this.getForceChangeStatus() == 1){
            this.setEmpId(this.getPrevEmpId());
            this.setUserId(this.getPrevUserId());
            this.setUserName(this.getPrevUserName());
            this.setRoleId(this.getPrevRoleId());
            this.setSLGP(this.getPrevSLGP());

            // Written after the five copies. Once the flag is 0, the next call takes the snapshot
            // branch.
            this.setForceChangeStatus(0);
        }
        else {
            this.setPrevEmpId(this.getEmpId());
            this.setPrevUserId(this.getUserId());
            this.setPrevUserName(this.getUserName());
            this.setPrevRoleId(this.getRoleId());
            this.setPrevSLGP(this.getSLGP());
        }
    }

    /**
     * Returns null when nothing is stored; otherwise Gson rebuilds an AttendanceBarrier from the
     * stored JSON. Malformed JSON makes Gson throw, and the exception is not caught here.
     */
    public AttendanceBarrier getAttendanceBarrier() {
        String attendanceBarrierJson = sharedpreferences.getString(ATTENDANCE_BARRIER, null);
        if (attendanceBarrierJson != null) {
            Gson gson = new Gson();
            return gson.fromJson(attendanceBarrierJson, AttendanceBarrier.class);
        }
        return null;
    }

    /**
     * Serializes with a fresh Gson and commits synchronously. Passing null stores the text "null",
     * which getAttendanceBarrier turns back into null.
     */
    public void setAttendanceBarrier(AttendanceBarrier attendanceBarrier) {
        Gson gson = new Gson();
        String attendanceBarrierJson = gson.toJson(attendanceBarrier);
        editor.putString(ATTENDANCE_BARRIER, attendanceBarrierJson);
        editor.commit();
    }

    public int isGrvRateChangeEnabled() {
        return sharedpreferences.getInt(IS_GRV_RATE_CHANGE_ENABLE, 0);
    }

    public int isRouteApprovalEnabled(){
        return sharedpreferences.getInt(IS_ROUTE_APPROVAL_ENABLED, 0);
    }
    /**
     * Defaults to 10 when unset, unlike most int getters here, which default to 0.
     */
    public int getAutoSyncInterval(){
       return sharedpreferences.getInt(AUTO_SYNC_INTERVAL, 10);
    }
    public  int getNoOrderGrvValue(){
        return sharedpreferences.getInt(NO_ORDER_GRV, 0);
    }

    /**
     * Stored as an int, 0 when unset.
     */
    public int getRouteAddPermission(){
        return sharedpreferences.getInt(ROUTE_ADD_PERM,0);
    }

}
