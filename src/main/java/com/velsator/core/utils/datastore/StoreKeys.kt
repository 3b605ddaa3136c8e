/*
 * Keeps string constants in a companion object, so callers use them as StoreKeys.NAME. Because
 * they are const val, their values are copied into calling code at compile time. A changed value
 * only reaches callers once they are recompiled.
 */
package com.velsator.core.utils.datastore

class StoreKeys {
    companion object {
        const val USER = "user"
        const val STORE_PREF_SP = "spApp"
        const val STORE_PREF_CORE = "spro_core_pref"
        const val STORE_PREF_USER = "userSession"
        const val WORK_NOTE_DATA = "note_data"
        const val WORK_NOTE_SKU_DATA = "note_sku_data"
        const val BASE_URL = "base_url"
        const val IS_LOGIN ="is_login"
        const val USER_PASSWORD ="user_password"
        const val SELECTED_USER ="selected_user"
        const val SELECTED_LANGUAGE ="selected_language"
        const val COUNTRY_ID ="country_id"
        const val CHECK_BANGLA ="check_bangla"
        const val CHECK_STOCK ="check_stock"
        const val STOCK_MAINTAIN ="stock_maintain"
        /**
         * The stored text is hrs_status, which differs from the constant's name. Lookups match on
         * the text.
         */
        const val HRIS_STATUS ="hrs_status"
        const val MEETING_POINTS ="meetingPoints"
        /**
         * These values drop the WATCH prefix, so they must stay distinct from any other key stored
         * in the same file.
         */
        const val WATCH_START_TIME ="startTime"
        const val WATCH_IS_RUNNING ="isRunning"
        const val WATCH_ELAPSED_TIME ="elapsedTime"
        const val SP_IS_LIST_VIEW_PRODUCT ="is_list"
        const val DEVICE_IMEI="device_imei"
        const val EMP_ID="emp_id"
        const val CAMERA_SOUND="camera_sound"
        const val ASSET_BEFORE_AFTER_IMAGE="asset_before_after_image"
    }
}
