/*
 * Collects shared constants: intent extra keys, notification channel ids and names, dialog and
 * toast texts, payment type labels, numeric type codes, two interval values, printer version tags
 * and GPS service action names. The sender and the receiver of an intent must use the same key
 * constant. The numeric codes are compared by value, so changing one changes the meaning for every
 * place that reads it.
 */
package com.norlavex.spro.common.utility;

public class Constants {
    //intent extras
    public static final String EXTRA_CHANGE_PASS_TOKEN = "pass_token";
    public static final String EXTRA_SITE_ID_VAN = "site_id_van";
    public static final String EXTRA_SITE_CODE_VAN = "site_code_van";
    public static final String EXTRA_TRIP_NO_VAN = "trip_no_van";
    /**
     * The key's text ("site_party") differs from the constant's name, so lookups must use the
     * constant rather than a literal built from the name.
     */
    public static final String EXTRA_SITE_PARTY_TYPE_VAN = "site_party";

    //order extras
    public static final String EXTRA_STAFF_ID = "staffID";
    public static final String EXTRA_ROLE_ID = "roleId";
    public static final String EXTRA_EMP_ID = "empId";
    public static final String EXTRA_EMP_NAME = "empName";
    public static final String EXTRA_FROM_VAN = "from_van";
    public static final String EXTRA_ORDER_TYPE = "order_type";
    public static final String EXTRA_SELECTED_OUTLET_ID = "selected_outlet_id";
    public static final String SELECTED_SR_ID = "selected_sr_id";

    public static final String EXTRA_DELIVERY_CANCEL = "delv_status";
    public static final String STATUS_DELIVERY_CANCEL = "delv_cancelled";

    /**
     * Unlike its neighbours this field is not final, so it is not a compile-time constant, cannot
     * serve as a switch case label and can be reassigned at run time.
     */
    public static String EXTRA_TYPE_PICKER_CHECKER = "pick_check";
    public static final String EXTRA_TRIP_NO = "tripNo";
    /**
     * Also not final, so the same limits apply to this trip type code.
     */
    public static String TRIP_TYPE_FULFILLMENT= "FM";

    //permission code
    public static final int CAMERA_REQUEST = 34;
    public static final int NOTIFICATION_ID = 1;
    public static final String NOTIFICATION_CHANNEL_ID = "com.norlavex.spro.notifications";
    public static final String NOTIFICATION_CHANNEL_NAME = "SPRO Notifications";
    public static final String NOTIFICATION_GPS_CHANNEL_ID = "com.norlavex.spro.gps";
    public static final String NOTIFICATION_GPS_CHANNEL_NAME = "SPRO GPS";

    // intent keywords
    public static final String OUTLET = "outlet";
    public static final String PARTNER = "partner";
    public static final String VAN_SALES_SUMMARY = "van_sale_sum";
    public static final String ATTENDANCE = "attendance";
    public static final String ONLINE_IMAGE = "online_image";
    public static final String CHEQUE_IMAGE = "cheque_image";
    public static final String ONLINE_FILE = "online_file";
    public static final String CHEQUE_FILE = "cheque_file";
    public static final String LEAVE_FILE = "leave_file";
    public static final String NOTE = "note";
    public static final String SIGNATURE = "signature";
    public static final String ADD_NOTE = "add_note";
    public static final String SURVEY_NOTE = "survey_note";
    public static final String CALL = "Call";
    public static final String TO = "to";
    public static final String REPORT = "Report";
    //dialog
    public static final String CLOSE = "Close";
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String CONFIRMATION = "Confirmation";
    //toast message
    public static final String NO_DATA_LIST = "There is no data in your list !";
    public static final String NO_PIC = "Please take a picture first";
    public static final String ALREADY_DELIVERED = "This Invoice Already Delivered !";
    public static final String NO_DATA = "No Data Found";
    public static final String NO_LOCATION = "Location not found, please try again later";
    public static final String SELECT_OPTION = "Please select option";
    /**
     * The percentage exists only in this text; no numeric constant here holds the limit.
     */
    public static final String SP_DIS_ERR = "You are not allowed to give more than 7% discount";
    //payment type
    public static final String PAYMENT_TYPES_ONLINE = "Online";
    public static final String PAYMENT_TYPES_CHEQUE = "Cheque";
    public static final String PAYMENT_TYPES_CASH = "Cash";
    public static final String PAYMENT_TYPES_CASH_AND_CHEQUE = "Cash + Cheque";

    /**
     * Several codes share values: CREDIT_TYPE, GRV_TYPE, GRV_GOOD_TYPE and GRV_G are all 2, while
     * CASH_TYPE, GRV_BAD_TYPE, GRV_B and ORDER_TYPE are all 1. A code on its own therefore does
     * not tell which family it belongs to. Two equal codes also cannot be labels in one switch,
     * because Java rejects duplicate case labels.
     */
    public static final int CREDIT_TYPE = 2;
    public static final int CASH_TYPE= 1;
    public static final int CASH_CREDIT_EXCESS_TYPE = 19;
    public static final int GRV_TYPE = 2;
    public static final int GRV_BAD_TYPE = 1;
    public static final int GRV_GOOD_TYPE = 2;
    public static final int ORDER_TYPE = 1;
    public static final int PREV_DUE_ORDER_TYPE = 15;
    public static final int Credit_EX = 40;
    public static final int Cash_ST = 42;
    public static final int Cash_EX = 43;
    /**
     * These hold the same values as GRV_GOOD_TYPE and GRV_BAD_TYPE just above.
     */
    public static final int GRV_G = 2;
    public static final int GRV_B = 1;
    public static final int TYPE_PICKER = 1;
    public static final int TYPE_CHECKER = 2;
    /**
     * INTERVAL_FASTER is half of INTERVAL: 5000 against 10000.
     */
    public static final long INTERVAL = 10000;
    public static final long INTERVAL_FASTER = 5000;

    //message
    public static final String MSG_NO_INTERNET = "Please connect to internet first";
    public static final String MSG_NO_WHATSAPP = "Please install whatsapp first";
    public static final String MSG_SERVER_TIME = "Please check your mobile time or sync once";
    public static final String SYNC_PENDING = "Data sync is pending ";

    /**
     * The larger printer maps to "v2" and the smaller one to "v1".
     */
    public static final String PRINTER_BIG_VERSION= "v2";
    public static final String PRINTER_SMALL_VERSION= "v1";

    /**
     * The background-start action's text reads "GPS_SERVICE_RESUME" rather than echoing its name,
     * so matching code must use the constant and not a literal derived from the name.
     */
    public static final String ACTION_GPS_START_BACKGROUND = "GPS_SERVICE_RESUME";
    public static final String ACTION_GPS_START_SINGLE = "GPS_SERVICE_START_NORMAL";

    public static final String ACTION_GPS_STOP = "GPS_SERVICE_STOP";
}
