/*
 * Serves the app's local SQLite tables to callers of Android's ContentResolver. Every operation
 * first matches the incoming URI path against a fixed map of integer codes. A switch then turns
 * that code into a table name, a join expression, or a table plus a GROUP BY. Finally the matching
 * SQLiteQueryBuilder or SQLiteDatabase call runs. Two pieces of state are shared: the static
 * sURIMatcher, built once when the class loads, and the db handle, which onCreate fills before any
 * read or write can arrive. Writes notify observers of the URI they were given, and an unhandled
 * code ends in IllegalArgumentException.
 */
package com.norlavex.spro.common.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.norlavex.spro.common.utility.Utils;

/**
 * A table only becomes usable through this provider once it has three things: a code constant, an
 * addURI entry in buildUriMatcher, and a case in every switch that should serve it. A code that is
 * registered but absent from a given switch still matches, and then throws in that method's
 * default branch. The grouped and joined codes have cases only in query, so they are read-only by
 * construction.
 */
public class DataProvider extends ContentProvider {

    /**
     * Built once during class initialization and only read afterwards through match, so every call
     * on every binder thread sees the same map. The codes it uses are declared after this field,
     * but they are compile-time constants that the compiler inlines, so buildUriMatcher never sees
     * them as zero.
     */
    private static final UriMatcher sURIMatcher = buildUriMatcher();
    /**
     * Set by onCreate and not reassigned anywhere in this class. query calls getReadableDatabase
     * on it, and insert, delete and update call getWritableDatabase, so all four depend on
     * onCreate having run first, which the provider lifecycle guarantees.
     */
    DBHandler db;

    /**
     * These are the match codes returned by sURIMatcher.match, and only their uniqueness matters.
     * If two paths shared a code, both would reach the same case and read or write the same table.
     * A code equal to UriMatcher.NO_MATCH, which is -1, would be treated as an unknown path. New
     * codes must therefore be positive and unused. The existing ones cluster around 101–227,
     * 301–323, 401–421, 500–501 and 564–567, so gaps between clusters are free.
     */
    static final int CHECK_IN_MENU = 421;
    static final int PRODUCT_STOCK_QUANTITY = 420;
    static final int STANDARD_NOTE = 418; //Standard Note
    static final int DAILY_STEPS = 419; //Daily Steps
    static final int ORDER_CHECKOUT = 417; //Order Checkout
    static final int PRODUCT_CATALOUGE = 416; //product catalouge
    static final int PROMOTION_GALLERY = 415; //promotion gallery
    static final int Web_URL = 414; //Web_URL
    /**
     * The path is tblt_checkInOut and the table is checkInOut. SQLite compares table names
     * case-insensitively, but UriMatcher compares path segments exactly, so callers must spell the
     * path with this exact case.
     */
    static final int checkInOut = 501; //checkInOut
    static final int FL = 500;
    static final int VAN_CREDIT_LIMIT = 147;
    static final int VAN_PRODUCT_DETAILS_GROUP_SUB_CATEGORY = 146;
    static final int ORGANIZATION_UNIT = 145;
    static final int VAN_ROUTE_SITE = 144;
    static final int VAN_BLOCK_SALES_ORDER_LINE = 143;
    static final int VAN_BLOCK_SALES_ORDER = 142;
    static final int VAN_ORDER_LINE = 141;
    static final int VAN_ORDER = 140;
    static final int VAN_ROUTE = 139;
    static final int VAN_STOCK = 138;
    static final int VAN_LOAD_SALES_ORDER_LINE = 137;
    static final int VAN_LOAD_SALES_ORDER = 136;

    static final int VAN_SALES_ORDER_LINE = 135;
    static final int VAN_SALES_ORDER = 134;
    static final int VAN_PRODUCT_DETAILS = 133;
    static final int VAN_TRIP = 132;

    static final int SITE_VERIFY = 131;
    static final int STATUS_CHANGE_REASON = 130;
    static final int ORDER_CANCEL_REASON = 129;
    static final int OVER_DUE_BLOCK_ORDER_LINE = 128;
    static final int OVER_DUE_BLOCK_ORDER = 127;
    static final int CREDIT_BLOCK_ORDER_LINE = 126;
    static final int CREDIT_BLOCK_ORDER = 125;

    static final int SR_SITE_COLLECTION_SR = 124;
    static final int SR_SITE_COLLECTION = 123;
    static final int BANK = 122;
    static final int COLLECTION = 121;
    static final int COLLECTION_INVOICE_MAPPING = 120;
    static final int BLOCK_ORDER_LINE = 119;
    static final int BLOCK_ORDER = 118;
    /**
     * This and the two DRIVER_SALES_ORDER group-by codes below all read tblt_driver_sales_order.
     * They differ only in the GROUP BY that query adds. None of them has a case in insert, delete
     * or update, so writes through their paths throw; writes go through DRIVER_SALES_ORDER
     * instead.
     */
    static final int PATH_DRIVER_SALES_ORDER_GROUP_BY_SITE = 117;
    static final int DRIVER_TRIP_GRV_DETAILS = 116;
    static final int DRIVER_COLLECTION_INVOICE_MAPPING = 115;
    static final int DRIVER_COLLECTION = 114;
    static final int APK_CRASH_REASON = 113;
    static final int DRIVER_RETURN_ORDER_LINE = 112;
    static final int DRIVER_RETURN_ORDER = 111;

    static final int SITE_INVOICE = 110;
    static final int DRIVER_SALES_ORDER_LINE = 109;
    static final int PATH_DRIVER_SALES_ORDER_GROUP_BY_SR_SITE = 108;
    static final int DRIVER_SALES_ORDER_GROUP_BY_SR = 107;
    static final int DRIVER_SALES_ORDER = 106;
    static final int DRIVER_TRIP_DETAILS = 105;
    static final int PICKER_TRIP_DETAILS = 104;
    static final int PICKER_TRIP = 103;
    static final int TRIP = 102;
    static final int IMAGE = 101;


    static final int DM_PROMOTION_MODIFIER = 211;
    static final int DM_PROMOTION= 210;
    static final int ROUTE_SITE = 165;
    static final int SR_SITE_VISIT_PERMISSION = 166;
    static final int MUST_SELL_PRODUCT = 158;
    /**
     * This is a read-only code for an inner join of tblt_site_invoice with
     * tblt_driver_collection_invoice_mapping. To change what it returns, write through
     * SITE_INVOICE or DRIVER_COLLECTION_INVOICE_MAPPING, since those are the two tables it joins.
     */
    static final int SITE_INVOICE_BY_COLLECTION = 156;
    static final int VAN_STOCK_MOVE_LINE = 155;
    static final int VAN_STOCK_MOVE = 154;

    /**
     * This is a grouped view of tblt_van_grv_stock with one row per sub_category_id. It exists
     * only in query; rows are added or changed through VAN_GRV_STOCK.
     */
    static final int VAN_GRV_STOCK_PRODUCT_DETAILS_GROUP_SUB_CATEGORY = 153;

    static final int VAN_GRV_STOCK = 152;
    static final int RETURN_REASON = 151;
    static final int VAN_RETURN_ORDER_LINE = 150;
    static final int VAN_RETURN_ORDER = 149;
    static final int VAN_STOCK_PRODUCT_DETAILS_GROUP_SUB_CATEGORY = 148;

    static final int EMPLOYEE = 157;
    static final int MUST_SELL_STOCK_LINE = 160;
    static final int MUST_SELL_STOCK = 159;
    static final int PROMOTION_SPCS = 164;
    static final int PROMOTION_SLAB = 163;
    static final int PROMOTION_MODIFIER = 162;
    static final int PROMOTION = 161;

    static final int LEAVE_IMAGE = 197;
    static final int LEAVE = 196;
    static final int LOCATION_HISTORY = 195;
    static final int LEAVE_TYPE = 194;

    static final int SALES_GROUP = 193;
    static final int SITE_VISIT_STATUS = 192;
    static final int MECHAN_WORK_IMAGE = 191;
    static final int MECHAN_WORK = 190;

    static final int MECHAN_WORK_TYPE = 189;
    static final int MQTT_TOPIC_EMPLOYEE = 188;
    static final int MQTT_TOPIC = 187;
    static final int MQTT_MESSAGE = 186;
    static final int EMP_MENU = 185;
    static final int NEW_SITE  = 175;

    static final int EMPLOYEE_PROGRAM = 184;
    static final int OUTLET_CATEGORY = 173;
    static final int OUTLET_GRADE = 174;
    static final int ATTENDANCE = 168;
    static final int ATTENDANCE_TYPE = 167;

    static final int NOTE = 170;
    static final int NOTE_IMAGE = 171;
    static final int NOTE_TYPE = 169;
    static final int SITE_STOCK = 183;
    static final int SKU_BY_SUB_CATEGORY = 182;
    static final int SKU = 181;
    static final int SITE_VISIT_HISTORY = 180;
    static final int SITE_UNVERIFIED = 179;
    /**
     * Do not confuse this with ROUTE_SITE_MAPPING (176). This code reads a join of
     * tblt_route_site_mapping with tbld_site and accepts no writes. ROUTE_SITE_MAPPING reads and
     * writes tblt_route_site_mapping alone.
     */
    static final int SITE_ROUTE_MAPPING = 178;
    static final int SITE = 177;
    static final int ROUTE_SITE_MAPPING = 176;
    static final int ROUTE = 172;

    static final int FMS_SYSTEM_SETTING = 217;
    static final int CASH_MOVEMENT = 221;
    static final int CASH_SOURCE = 220;
    static final int CASH_MOVE_TYPE = 219;
    static final int CASH_FLOW_ACCOUNTS = 218;

    static final int POS_SKU_STOCK = 216;
    static final int POS_SKU = 215;
    static final int POS_SITE = 214;
    static final int DM_PROMOTION_SPCS = 213;
    static final int DM_PROMOTION_SLAB = 212;
    /**
     * Its path SR_Group_Wise_Route_Table leads to the table route. That is a different table from
     * tblt_route, which the ROUTE code uses, so the two codes do not share rows.
     */
    static final int Group_Wise_Route= 301;
    static final int SR_RouteWise_Outlet= 302;
    static final int Attendance_Data = 303;
    static final int Distribution_Info = 304;
    static final int Product_Info = 305;
    static final int Attendance_Image_Sync = 306;
    static final int Order_Visited = 307;
    static final int Upload_Both_Order = 308;
    static final int Note_book_info= 309;
    static final int Non_Productive_Reason= 310;
    static final int Order_Master_Table= 311;
    static final int FOC_Program_ALL_Info= 312;
    static final int Damage_Order_Upload= 313;
    static final int Temp_Damage_Order= 314;
    static final int Grv_Reason= 315;
    /**
     * These six codes map the tm_* paths to the location, location_company, location_dpt,
     * location_section, location_type and location_details tables. The mapping is the same in all
     * four switches.
     */
    static final int TM_LOCM= 316;
    static final int TM_LCMP= 317;
    static final int TM_LDPT= 318;
    static final int TM_LSCT= 319;
    static final int TM_LTYP= 320;
    static final int TM_LOCD= 321;
    static final int FM_EFTM= 322;
    static final int TM_PHBK= 323;
    static final int Sync_Product_Info= 401;
    static final int Sync_Item_Promo_Df_Discount= 402;
    static final int Sync_MSP_Item= 403;
    static final int Sync_T_Promotion= 404;
    static final int Sync_t_prices_detail= 405;
    /**
     * The path is named tblt_pre_return_order_master, but every switch sends this code to the
     * damage_order table. Temp_Damage_Order (314) uses that same table, so rows written through
     * one code are read, changed and deleted through the other.
     */
    static final int return_order_master= 406;
    static final int return_order_details= 407;
    static final int OutletBank_Table= 408;
    static final int TODAY_MEMO = 409;
    static final int TODAY_MEMO_RETURN = 410;
    static final int TODAY_CHALLAN = 411;
    /**
     * This is a read-only grouping of tblt_today_memo by order_id. Inserts and updates for those
     * rows go through TODAY_MEMO.
     */
    static final int TODAY_MEMO_GROUP_BY = 412;
    static final int MEMO_PROMOTION = 413;

    static final int OUT_OF_STOCK = 222;
    /**
     * Of these three out-of-stock codes, only OUT_OF_STOCK maps to a writable table. The two
     * pre_product_details codes read a left join of tblt_pre_price_list with tbld_out_of_stock and
     * have no write cases.
     */
    static final int PRE_PRODUCT_DETAILS_GROUP_SUB_CATEGORY_OUT_OF_STOCK = 223;
    static final int PRE_PRODUCT_DETAILS_OUT_OF_STOCK = 224;
    static final int SR_CREDIT_INVOICE_MAPPING = 225;
    static final int VAN_PRE_ORDER = 226;
    static final int VAN_PRE_ORDER_LINE = 227;
    static final int PRE_PRICE_LIST = 199;
    /**
     * This code reads tblt_pre_price_list grouped by sub_category_id. Writes to that table go
     * through PRE_PRICE_LIST, whose path is tblt_pre_price_list.
     */
    static final int PRE_PRODUCT_DETAILS_GROUP_SUB_CATEGORY = 200;
    static final int PRE_DISCOUNT_SITE = 201;
    static final int PRE_DEFAULT_DISCOUNT = 202;
    static final int PRE_SALES_ORDER_LINE = 203;
    static final int PRE_SALES_ORDER = 204;
    static final int PRE_RETURN_ORDER_LINE = 205;
    static final int PRE_RETURN_ORDER = 206;
    static final int PRE_ROUTE_SITE = 207;
    static final int PRE_SLAES_DEPOT_SUB_DEPOT = 208;
    static final int PRE_SLAES_ROUTE = 209;
    static final int PROMOTION_FreeItem = 564;
    /**
     * PROMOTION2 and the other codes around it serve a second promotion family: the promotion,
     * promotion_slab, promotion_buy_item and promotion_free_item tables. That family is separate
     * from PROMOTION and its tblt_promotion tables, and the two share no rows.
     */
    static final int PROMOTION2 = 565;
    static final int PROMOTION_BuyItem = 566;
    static final int PROMOTION2_SLAB = 567;
    static final int IOM = 198;

    /**
     * The framework runs this once, before any query or write can reach the provider, and this is
     * what makes db usable elsewhere. It always returns true, so the framework counts the start as
     * successful whatever DBHandler.open produced.
     */
    @Override
    public boolean onCreate() {
        // getContext is non-null here because the framework attaches the context before it calls
        // onCreate.
        Context context = getContext();
        // The handle is kept for the provider's whole lifetime; nothing in this class closes it.
        db = DBHandler.open(context);
        return true;
    }

    static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Callers must build their URIs with exactly this authority. A URI that reaches the
        // provider under any other authority fails to match in every method and ends in the
        // default branch.
        final String authority = "com.norlavex.spro";

        // A path need not equal its table name, because the switches translate each code to a
        // table. Renaming a path only touches this method; renaming a table touches every switch
        // that names it.
        matcher.addURI(authority, "tblt_pre_sales_route", PRE_SLAES_ROUTE);
        // The code PRE_SLAES_DEPOT_SUB_DEPOT is reached through the path tblt_depot_sub_depot. Its
        // table in every switch is also tblt_depot_sub_depot, and callers must use the path
        // exactly as written here.
        matcher.addURI(authority, "tblt_depot_sub_depot", PRE_SLAES_DEPOT_SUB_DEPOT);
        matcher.addURI(authority, "tblt_pre_route_site", PRE_ROUTE_SITE);

        matcher.addURI(authority, "tblt_pre_price_list", PRE_PRICE_LIST);
        matcher.addURI(authority, "tblt_pre_return_order", PRE_RETURN_ORDER);
        matcher.addURI(authority, "tblt_pre_return_order_line", PRE_RETURN_ORDER_LINE);
        matcher.addURI(authority, "tblt_pre_sales_order", PRE_SALES_ORDER);
        matcher.addURI(authority, "tblt_dm_promotion", DM_PROMOTION);
        matcher.addURI(authority, "tblt_dm_promotion_modifier", DM_PROMOTION_MODIFIER);
        matcher.addURI(authority, "tblt_dm_promotion_slab", DM_PROMOTION_SLAB);
        matcher.addURI(authority, "tblt_dm_promotion_spcs", DM_PROMOTION_SPCS);
        matcher.addURI(authority, "tblt_pos_site", POS_SITE);
        matcher.addURI(authority, "tblt_pos_sku", POS_SKU);
        matcher.addURI(authority, "tblt_pos_sku_stock", POS_SKU_STOCK);

        // The cash-flow and system-setting paths map one-to-one to tables of the same name. Their
        // codes (217–221) have cases in all four switches, so they can be read, inserted, updated
        // and deleted.
        matcher.addURI(authority, "fms_system_setting", FMS_SYSTEM_SETTING);
        matcher.addURI(authority, "tbld_cash_flow_accounts", CASH_FLOW_ACCOUNTS);
        matcher.addURI(authority, "tbld_cash_move_type", CASH_MOVE_TYPE);
        matcher.addURI(authority, "tbld_cash_source", CASH_SOURCE);
        matcher.addURI(authority, "tblt_cash_movement", CASH_MOVEMENT);

        // The paths in this block keep mixed-case names. Because matching compares segments
        // exactly, callers must reproduce the case. Several of these paths lead to tables with
        // other names: this one to route, RouteWise_Outlet_Table to a table of the same name,
        // Distribution_Info_Table to distribution, and Product_Info_Table to product.
        matcher.addURI(authority, "SR_Group_Wise_Route_Table", Group_Wise_Route);
        matcher.addURI(authority, "RouteWise_Outlet_Table", SR_RouteWise_Outlet);
        matcher.addURI(authority, "Attendance_Data_Table", Attendance_Data);
        matcher.addURI(authority, "Distribution_Info_Table", Distribution_Info);
        matcher.addURI(authority, "Product_Info_Table", Product_Info);
        matcher.addURI(authority, "tm_phbk", TM_PHBK);
        // tbld_Attendance_Image_Sync is one of the few paths here that is also the table name,
        // capitals included. Attendance_Data_Table below is another.
        matcher.addURI(authority, "tbld_Attendance_Image_Sync", Attendance_Image_Sync);
        matcher.addURI(authority, "Order_Visited_TABLE", Order_Visited);
        // The path Offline_Both_Order_Table reaches the order_details table. Order_Master_Table
        // below reaches order_master, so path and table differ in both cases.
        matcher.addURI(authority, "Offline_Both_Order_Table", Upload_Both_Order);
        // Damage_Order_Table_Upload and Damage_Order_Table are separate paths with separate codes.
        // The first keeps its own table, Damage_Order_Table_Upload. The second uses damage_order,
        // which tblt_pre_return_order_master also uses.
        matcher.addURI(authority, "Damage_Order_Table_Upload", Damage_Order_Upload);
        matcher.addURI(authority, "Damage_Order_Table", Temp_Damage_Order);
        matcher.addURI(authority, "Order_Master_Table", Order_Master_Table);
        // The path Note_book_info_New maps to the table of the same name. The code's own name,
        // Note_book_info, is shorter than the path.
        matcher.addURI(authority, "Note_book_info_New", Note_book_info);
        matcher.addURI(authority, "Non_Productive_Reason", Non_Productive_Reason);
        matcher.addURI(authority, "FOC_Program_ALL_Info_Table", FOC_Program_ALL_Info);
        matcher.addURI(authority, "Grv_Reason", Grv_Reason);
        // The path fm_eftm maps to the table fb_token in every switch.
        matcher.addURI(authority, "fm_eftm", FM_EFTM);
        matcher.addURI(authority, "Sync_Product_Info_Table", Sync_Product_Info);
        matcher.addURI(authority, "default_discount", Sync_Item_Promo_Df_Discount);
        // The path MSP_Item_MSP_Locally_New maps to the table msp_product.
        matcher.addURI(authority, "MSP_Item_MSP_Locally_New", Sync_MSP_Item);
        matcher.addURI(authority, "Sync_T_Promotion_Table", Sync_T_Promotion);
        matcher.addURI(authority, "Sync_t_prices_detail", Sync_t_prices_detail);
        // Both return_order paths use tblt_pre_* names, but they read and write the damage_order
        // and damage_order_details tables. They do not touch tblt_pre_return_order or
        // tblt_pre_return_order_line, which have their own codes.
        matcher.addURI(authority, "tblt_pre_return_order_master", return_order_master);
        matcher.addURI(authority, "tblt_pre_return_order_details", return_order_details);
        // The path OutletBank_Table maps to the table outlet.
        matcher.addURI(authority, "OutletBank_Table", OutletBank_Table);
        matcher.addURI(authority, "tblt_today_memo", TODAY_MEMO);
        matcher.addURI(authority, "tblt_today_return_memo", TODAY_MEMO_RETURN);
        matcher.addURI(authority, "tblt_today_challan", TODAY_CHALLAN);
        // This path is registered only so query can group tblt_today_memo by order_id. It has no
        // write case, so inserting through it throws.
        matcher.addURI(authority, "tblt_today_memo_group_by", TODAY_MEMO_GROUP_BY);
        matcher.addURI(authority, "tblt_memo_promotion", MEMO_PROMOTION);

        // This path uses a tbl_ prefix, unlike the tblt_ and tbld_ paths around it, and its table
        // is image.
        matcher.addURI(authority, "tbl_image", IMAGE);
        matcher.addURI(authority, "tblt_trip", TRIP);
        matcher.addURI(authority, "tblt_picker_trip", PICKER_TRIP);
        matcher.addURI(authority, "tblt_picker_trip_details", PICKER_TRIP_DETAILS);
        matcher.addURI(authority, "tblt_driver_trip_details", DRIVER_TRIP_DETAILS);
        matcher.addURI(authority, "tblt_driver_sales_order", DRIVER_SALES_ORDER);
        // The group-by-sr and group-by-sr-and-site paths registered here, plus group-by-site
        // further down, are views over tblt_driver_sales_order that exist only for reading.
        matcher.addURI(authority, "tblt_driver_sales_order_group_by_sr", DRIVER_SALES_ORDER_GROUP_BY_SR);
        matcher.addURI(authority, "tblt_driver_sales_order_group_by_sr_site", PATH_DRIVER_SALES_ORDER_GROUP_BY_SR_SITE);
        matcher.addURI(authority, "tblt_driver_sales_order_line", DRIVER_SALES_ORDER_LINE);
        matcher.addURI(authority, "tblt_site_invoice", SITE_INVOICE);
        matcher.addURI(authority, "tblt_driver_return_order", DRIVER_RETURN_ORDER);
        matcher.addURI(authority, "tblt_driver_return_order_line", DRIVER_RETURN_ORDER_LINE);
        // The path tbld_apk_crash_reason stores into the crash_info table.
        matcher.addURI(authority, "tbld_apk_crash_reason", APK_CRASH_REASON);
        matcher.addURI(authority, "tblt_driver_collection", DRIVER_COLLECTION);
        matcher.addURI(authority, "tblt_driver_collection_invoice_mapping", DRIVER_COLLECTION_INVOICE_MAPPING);

        matcher.addURI(authority, "tblt_driver_trip_grv_details", DRIVER_TRIP_GRV_DETAILS);
        matcher.addURI(authority, "tblt_driver_sales_order_group_by_site", PATH_DRIVER_SALES_ORDER_GROUP_BY_SITE);
        matcher.addURI(authority, "tblt_block_order", BLOCK_ORDER);
        matcher.addURI(authority, "tblt_block_order_line", BLOCK_ORDER_LINE);
        matcher.addURI(authority, "tblt_collection_invoice_mapping", COLLECTION_INVOICE_MAPPING);
        matcher.addURI(authority, "tblt_collection", COLLECTION);
        matcher.addURI(authority, "tbld_bank", BANK);
        matcher.addURI(authority, "tbld_sr_site_collection", SR_SITE_COLLECTION);
        // This path gives a view of tbld_sr_site_collection grouped by sr_id. It shares its table
        // with the path above but is read-only.
        matcher.addURI(authority, "tbld_sr_site_collection_sr", SR_SITE_COLLECTION_SR);
        matcher.addURI(authority, "tblt_credit_block_order", CREDIT_BLOCK_ORDER);
        matcher.addURI(authority, "tblt_credit_block_order_line", CREDIT_BLOCK_ORDER_LINE);
        matcher.addURI(authority, "tblt_over_due_block_order", OVER_DUE_BLOCK_ORDER);
        matcher.addURI(authority, "tblt_over_due_block_order_line", OVER_DUE_BLOCK_ORDER_LINE);
        // The path tbld_order_cancel_reason leads to the table order_cancel_reason, without the
        // tbld_ prefix.
        matcher.addURI(authority, "tbld_order_cancel_reason", ORDER_CANCEL_REASON);
        matcher.addURI(authority, "tbld_status_change_reason", STATUS_CHANGE_REASON);
        matcher.addURI(authority, "Web_URL", Web_URL);
        matcher.addURI(authority, "tbld_site_verify", SITE_VERIFY);
        matcher.addURI(authority, "tblt_van_trip", VAN_TRIP);
        matcher.addURI(authority, "tblt_van_product_details", VAN_PRODUCT_DETAILS);
        matcher.addURI(authority, "tblt_van_sales_order", VAN_SALES_ORDER);
        matcher.addURI(authority, "tblt_van_sales_order_line", VAN_SALES_ORDER_LINE);
        matcher.addURI(authority, "tblt_van_load_sales_order", VAN_LOAD_SALES_ORDER);
        matcher.addURI(authority, "tblt_van_load_sales_order_line", VAN_LOAD_SALES_ORDER_LINE);
        matcher.addURI(authority, "tblt_van_stock", VAN_STOCK);
        matcher.addURI(authority, "tblt_van_route", VAN_ROUTE);
        matcher.addURI(authority, "tblt_van_order", VAN_ORDER);
        matcher.addURI(authority, "tblt_van_order_line", VAN_ORDER_LINE);
        matcher.addURI(authority, "tblt_van_block_sales_order", VAN_BLOCK_SALES_ORDER);
        matcher.addURI(authority, "tblt_van_block_sales_order_line", VAN_BLOCK_SALES_ORDER_LINE);
        matcher.addURI(authority, "tblt_van_route_site", VAN_ROUTE_SITE);
        matcher.addURI(authority, "tbld_organization_unit", ORGANIZATION_UNIT);
        // The three *_group_by_sub_category van paths registered below are grouped reads of
        // tblt_van_product_details, tblt_van_stock and tblt_van_grv_stock. Each has its own code
        // only so that query can add the GROUP BY.
        matcher.addURI(authority, "tblt_van_product_details_group_by_sub_category", VAN_PRODUCT_DETAILS_GROUP_SUB_CATEGORY);
        matcher.addURI(authority, "tbld_van_credit_limit", VAN_CREDIT_LIMIT);
        matcher.addURI(authority, "tblt_van_stock_product_details_group_by_sub_category", VAN_STOCK_PRODUCT_DETAILS_GROUP_SUB_CATEGORY);
        matcher.addURI(authority, "tblt_van_return_order", VAN_RETURN_ORDER);
        matcher.addURI(authority, "tblt_van_return_order_line", VAN_RETURN_ORDER_LINE);
        // The path tblt_return_reason maps to the table return_reason.
        matcher.addURI(authority, "tblt_return_reason", RETURN_REASON);
        matcher.addURI(authority, "tblt_van_grv_stock", VAN_GRV_STOCK);
        matcher.addURI(authority, "tblt_van_grv_stock_group_by_sub_category", VAN_GRV_STOCK_PRODUCT_DETAILS_GROUP_SUB_CATEGORY);
        matcher.addURI(authority, "tblt_van_stock_move", VAN_STOCK_MOVE);
        matcher.addURI(authority, "tblt_van_stock_move_line", VAN_STOCK_MOVE_LINE);
        // This path reads an inner join of site invoices and driver collection mappings. It has no
        // write case.
        matcher.addURI(authority, "tblt_site_invoice_by_collection", SITE_INVOICE_BY_COLLECTION);
        matcher.addURI(authority, "tbld_employee", EMPLOYEE);
        matcher.addURI(authority, "tblt_must_sell_product", MUST_SELL_PRODUCT);
        matcher.addURI(authority, "tblt_must_sell_stock", MUST_SELL_STOCK);
        matcher.addURI(authority, "tblt_must_sell_stock_line", MUST_SELL_STOCK_LINE);
        matcher.addURI(authority, "tblt_promotion", PROMOTION);
        // The path promotion and the path tblt_promotion lead to two different tables, promotion
        // and tblt_promotion. The same split holds for promotion_slab versus tblt_promotion_slab.
        matcher.addURI(authority, "promotion", PROMOTION2);
        // The path tblt_promotion_modifier maps to the table promotion_modifier. Its neighbours,
        // tblt_promotion_slab and tblt_promotion_spcs, keep the tblt_ prefix in their table names.
        matcher.addURI(authority, "tblt_promotion_modifier", PROMOTION_MODIFIER);
        matcher.addURI(authority, "tblt_promotion_slab", PROMOTION_SLAB);
        matcher.addURI(authority, "promotion_slab", PROMOTION2_SLAB);
        matcher.addURI(authority, "tblt_promotion_spcs", PROMOTION_SPCS);
        matcher.addURI(authority, "promotion_buy_item", PROMOTION_BuyItem);
        matcher.addURI(authority, "promotion_free_item", PROMOTION_FreeItem);
        // tblt_route_site, tblt_van_route_site and tblt_pre_route_site are three separate tables
        // with three codes. A write through one never appears through the others.
        matcher.addURI(authority, "tblt_route_site", ROUTE_SITE);
        matcher.addURI(authority, "tblt_site_visit_permission", SR_SITE_VISIT_PERMISSION);
        // The attendance and note paths drop their tbld_/tblt_ prefixes in the table names:
        // attendance_type, attendance, note_type, note and note_image.
        matcher.addURI(authority, "tbld_attendance_type", ATTENDANCE_TYPE);
        matcher.addURI(authority, "tblt_attendance", ATTENDANCE);
        matcher.addURI(authority, "tbld_note_type", NOTE_TYPE);
        matcher.addURI(authority, "tblt_note", NOTE);
        matcher.addURI(authority, "tblt_note_image", NOTE_IMAGE);
        matcher.addURI(authority, "tblt_route", ROUTE);
        matcher.addURI(authority, "tbld_outlet_category", OUTLET_CATEGORY);
        matcher.addURI(authority, "tbld_outlet_grade", OUTLET_GRADE);
        matcher.addURI(authority, "tbld_new_site", NEW_SITE);
        // These two similar paths differ in kind. tblt_route_site_mapping is a writable table,
        // while tbld_site_route_mapping is a read-only join of that table with tbld_site.
        matcher.addURI(authority, "tblt_route_site_mapping", ROUTE_SITE_MAPPING);
        matcher.addURI(authority, "tbld_site", SITE);
        matcher.addURI(authority, "tbld_site_route_mapping", SITE_ROUTE_MAPPING);
        matcher.addURI(authority, "tblt_site_unverified", SITE_UNVERIFIED);
        matcher.addURI(authority, "tblt_site_visit_history", SITE_VISIT_HISTORY);
        matcher.addURI(authority, "tbld_sku", SKU);
        // This path gives a read-only grouping of tbld_sku by sub_category_id. Writes to SKUs go
        // through tbld_sku.
        matcher.addURI(authority, "tbld_sku_by_sub_category", SKU_BY_SUB_CATEGORY);
        matcher.addURI(authority, "tblt_site_stock", SITE_STOCK);
        matcher.addURI(authority, "tblt_employee_program", EMPLOYEE_PROGRAM);
        // The path tblt_emp_menu maps to the table menu.
        matcher.addURI(authority, "tblt_emp_menu", EMP_MENU);
        matcher.addURI(authority, "mqtt_message", MQTT_MESSAGE);
        matcher.addURI(authority, "mqtt_topic", MQTT_TOPIC);
        matcher.addURI(authority, "mqtt_topic_employee", MQTT_TOPIC_EMPLOYEE);
        matcher.addURI(authority, "tbld_merchandise_work_type", MECHAN_WORK_TYPE);
        matcher.addURI(authority, "tblt_merchandise_work", MECHAN_WORK);
        matcher.addURI(authority, "tblt_merchandise_work_image", MECHAN_WORK_IMAGE);
        // The path tbld_site_visit_status maps to site_visit_status. Below, tbld_leave_type,
        // tblt_location_history, tblt_leave, tblt_leave_image and tblt_iom also lose their
        // prefixes: the tables are leave_type, location_history, leave, leave_image and iom.
        matcher.addURI(authority, "tbld_site_visit_status", SITE_VISIT_STATUS);
        matcher.addURI(authority, "tbld_sales_group", SALES_GROUP);
        matcher.addURI(authority, "tbld_leave_type", LEAVE_TYPE);
        matcher.addURI(authority, "tblt_location_history", LOCATION_HISTORY);
        matcher.addURI(authority, "tblt_leave", LEAVE);
        matcher.addURI(authority, "tblt_leave_image", LEAVE_IMAGE);
        matcher.addURI(authority, "tblt_iom", IOM);
        matcher.addURI(authority, "tblt_pre_product_details_group_by_sub_category", PRE_PRODUCT_DETAILS_GROUP_SUB_CATEGORY);
        matcher.addURI(authority, "tblt_pre_discount_site", PRE_DISCOUNT_SITE);
        matcher.addURI(authority, "tblt_pre_default_discount", PRE_DEFAULT_DISCOUNT);
        matcher.addURI(authority, "tblt_pre_sales_order_line", PRE_SALES_ORDER_LINE);
        matcher.addURI(authority, "tbld_out_of_stock", OUT_OF_STOCK);
        // These two out-of-stock paths read a left join of tblt_pre_price_list with
        // tbld_out_of_stock. The first groups by sub_category_id and the second does not group.
        // Neither can be written.
        matcher.addURI(authority, "pre_product_details_group_sub_category_out_of_stock", PRE_PRODUCT_DETAILS_GROUP_SUB_CATEGORY_OUT_OF_STOCK);
        matcher.addURI(authority, "pre_product_details_out_of_stock", PRE_PRODUCT_DETAILS_OUT_OF_STOCK);
        matcher.addURI(authority, "tblt_sr_credit_invoice_mapping", SR_CREDIT_INVOICE_MAPPING);
        matcher.addURI(authority, "tblt_van_pre_order", VAN_PRE_ORDER);
        matcher.addURI(authority, "tblt_van_pre_order_line", VAN_PRE_ORDER_LINE);

        matcher.addURI(authority, "tm_locm", TM_LOCM);
        matcher.addURI(authority, "tm_lcmp", TM_LCMP);
        matcher.addURI(authority, "tm_ldpt", TM_LDPT);
        matcher.addURI(authority, "tm_lsct", TM_LSCT);
        matcher.addURI(authority, "tm_ltyp", TM_LTYP);
        matcher.addURI(authority, "tm_locd", TM_LOCD);

        // The path tbld_promotion_gallery maps to promotion_gallery. Order_Checkout_Table,
        // registered below, maps to order_checkout.
        matcher.addURI(authority, "tbld_promotion_gallery", PROMOTION_GALLERY);
        matcher.addURI(authority, "tbld_product_catalouge", PRODUCT_CATALOUGE);
        matcher.addURI(authority, "Order_Checkout_Table", ORDER_CHECKOUT);
        matcher.addURI(authority, "Standard_Note_Table", STANDARD_NOTE);
        matcher.addURI(authority, "Daily_Steps_Table", DAILY_STEPS);
        matcher.addURI(authority, "tblt_product_stock_count", PRODUCT_STOCK_QUANTITY);
        matcher.addURI(authority, "tbld_checkin_menu", CHECK_IN_MENU);
        matcher.addURI(authority, "tblt_fl", FL);
        // The path tblt_checkInOut maps to the table checkInOut.
        matcher.addURI(authority, "tblt_checkInOut", checkInOut);

        // The matcher is complete when returned and nothing adds to it later.
        return matcher;
    }

    /**
     * Resolves the URI to a table expression and an optional GROUP BY. SQLiteQueryBuilder then
     * assembles SELECT projection FROM tables WHERE selection GROUP BY groupBy ORDER BY sortOrder.
     * A null projection selects every column, a null selection returns every row, and
     * selectionArgs fill the ? placeholders in selection, in order. HAVING and LIMIT are always
     * null. The returned Cursor is still open; the caller owns it and must close it.
     */
    @Override
    public Cursor query(Uri uri,
                        String[] projection,
                        String selection,
                        String[] selectionArgs,
                        String sortOrder) {

        // A new builder on each call keeps one query's setTables and clauses out of any other
        // query.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // This stays null for plain table reads. Only the grouped codes and the grouped
        // out-of-stock code assign it, and its text goes verbatim into the GROUP BY clause.
        String groupBy = null;

        // An unregistered path yields UriMatcher.NO_MATCH (-1). No case handles -1, so control
        // reaches default.
        switch(sURIMatcher.match(uri)) {
            // Most cases only choose the table; selection, sort and projection come from the
            // caller unchanged.
            case PROMOTION_GALLERY:
                queryBuilder.setTables("promotion_gallery");
                break;
            // promotion_free_item, promotion_buy_item, promotion and promotion_slab belong to the
            // second promotion family. They are read here independently of the tblt_promotion
            // tables.
            case PROMOTION_FreeItem:
                queryBuilder.setTables("promotion_free_item");
                break;
            case PROMOTION_BuyItem:
                queryBuilder.setTables("promotion_buy_item");
                break;
            case PROMOTION2:
                queryBuilder.setTables("promotion");
                break;
            case PROMOTION2_SLAB:
                queryBuilder.setTables("promotion_slab");
                break;
            case PRODUCT_CATALOUGE:
                queryBuilder.setTables("tbld_product_catalouge");
                break;
            // The table is named in camel case. SQLite resolves table names case-insensitively, so
            // this reads the same table that insert, update and delete write as checkInOut.
            case checkInOut:
                queryBuilder.setTables("checkInOut");
                break;
            case ORDER_CHECKOUT:
                queryBuilder.setTables("order_checkout");
                break;
            case STANDARD_NOTE:
                queryBuilder.setTables("standard_note");
                break;
            case DAILY_STEPS:
                queryBuilder.setTables("daily_steps");
                break;
            case PRODUCT_STOCK_QUANTITY:
                queryBuilder.setTables("product_stocks");
                break;
            case CHECK_IN_MENU:
                queryBuilder.setTables("check_in_menu");
                break;
            case FL:
                queryBuilder.setTables("fl");
                break;
            case Web_URL:
                queryBuilder.setTables("web_url");
                break;
            case Sync_Product_Info:
                queryBuilder.setTables("Sync_Product_Info_Table");
                break;
            // This reads damage_order, the same table Temp_Damage_Order reads, so both codes
            // return the same rows for the same selection.
            case return_order_master:
                queryBuilder.setTables("damage_order");
                break;
            case return_order_details:
                queryBuilder.setTables("damage_order_details");
                break;
            case Sync_Item_Promo_Df_Discount:
                queryBuilder.setTables("default_discount");
                break;
            // The OutletBank_Table path reads the outlet table.
            case OutletBank_Table:
                queryBuilder.setTables("outlet");
                break;
            case TODAY_MEMO:
                queryBuilder.setTables("tblt_today_memo");
                break;
            case TODAY_MEMO_RETURN:
                queryBuilder.setTables("tblt_today_return_memo");
                break;
            case TODAY_CHALLAN:
                queryBuilder.setTables("tblt_today_challan");
                break;
            case MEMO_PROMOTION:
                queryBuilder.setTables("tblt_memo_promotion");
                break;
            // This reads the same table as TODAY_MEMO, grouped by order_id. Say three memo rows
            // belong to order 5 and two to order 6. A projection of order_id and COUNT(*) then
            // returns two rows, (5, 3) and (6, 2). For a plain, non-aggregated column, SQLite
            // takes the value from one row of each group.
            case TODAY_MEMO_GROUP_BY:
                queryBuilder.setTables("tblt_today_memo");
                groupBy = "order_id";
                break;
            // The Sync_MSP_Item path reads msp_product.
            case Sync_MSP_Item:
                queryBuilder.setTables("msp_product");
                break;
            case Sync_T_Promotion:
                queryBuilder.setTables("Sync_T_Promotion_Table");
                break;
            case Sync_t_prices_detail:
                queryBuilder.setTables("Sync_t_prices_detail");
                break;
            // The dm promotion tables keep the tblt_dm_ prefix in both their paths and their table
            // names.
            case DM_PROMOTION:
                queryBuilder.setTables("tblt_dm_promotion");
                break;
            case DM_PROMOTION_MODIFIER:
                queryBuilder.setTables("tblt_dm_promotion_modifier");
                break;
            case DM_PROMOTION_SLAB:
                queryBuilder.setTables("tblt_dm_promotion_slab");
                break;
            case DM_PROMOTION_SPCS:
                queryBuilder.setTables("tblt_dm_promotion_spcs");
                break;
            // The POS paths map one-to-one to tables of the same name.
            case POS_SITE:
                queryBuilder.setTables("tblt_pos_site");
                break;
            case POS_SKU:
                queryBuilder.setTables("tblt_pos_sku");
                break;
            case POS_SKU_STOCK:
                queryBuilder.setTables("tblt_pos_sku_stock");
                break;
            case FMS_SYSTEM_SETTING:
                queryBuilder.setTables("fms_system_setting");
                break;
            case CASH_FLOW_ACCOUNTS:
                queryBuilder.setTables("tbld_cash_flow_accounts");
                break;
            case CASH_MOVE_TYPE:
                queryBuilder.setTables("tbld_cash_move_type");
                break;
            case CASH_SOURCE:
                queryBuilder.setTables("tbld_cash_source");
                break;
            case CASH_MOVEMENT:
                queryBuilder.setTables("tblt_cash_movement");
                break;
            // The PRE order and discount codes read tables whose names equal their paths.
            case PRE_DISCOUNT_SITE:
                queryBuilder.setTables("tblt_pre_discount_site");
                break;
            case PRE_DEFAULT_DISCOUNT:
                queryBuilder.setTables("tblt_pre_default_discount");
                break;
            case PRE_SALES_ORDER_LINE:
                queryBuilder.setTables("tblt_pre_sales_order_line");
                break;
            // This groups the price list by sub_category_id. With 40 price rows spread over 6 sub
            // categories, the cursor holds 6 rows, one per sub category. Without an aggregate in
            // projection, each row carries the values of one price row from its group.
            case PRE_PRODUCT_DETAILS_GROUP_SUB_CATEGORY:
                queryBuilder.setTables("tblt_pre_price_list");
                groupBy = "sub_category_id";
                break;
            case PRE_ROUTE_SITE:
                queryBuilder.setTables("tblt_pre_route_site");
                break;
            case PRE_PRICE_LIST:
                queryBuilder.setTables("tblt_pre_price_list");
                break;
            case PRE_SALES_ORDER:
                queryBuilder.setTables("tblt_pre_sales_order");
                break;
            case PRE_RETURN_ORDER_LINE:
                queryBuilder.setTables("tblt_pre_return_order_line");
                break;
            case PRE_RETURN_ORDER:
                queryBuilder.setTables("tblt_pre_return_order");
                break;
            // The PRE_SLAES_DEPOT_SUB_DEPOT code reads tblt_depot_sub_depot.
            case PRE_SLAES_DEPOT_SUB_DEPOT:
                queryBuilder.setTables("tblt_depot_sub_depot");
                break;
            case PRE_SLAES_ROUTE:
                queryBuilder.setTables("tblt_pre_sales_route");
                break;
            // The image path is tbl_image, but the table is image.
            case IMAGE:
                queryBuilder.setTables("image");
                break;
            case TRIP:
                queryBuilder.setTables("tblt_trip");
                break;
            case PICKER_TRIP:
                queryBuilder.setTables("tblt_picker_trip");
                break;
            case PICKER_TRIP_DETAILS:
                queryBuilder.setTables("tblt_picker_trip_details");
                break;
            case DRIVER_TRIP_DETAILS:
                queryBuilder.setTables("tblt_driver_trip_details");
                break;
            case DRIVER_SALES_ORDER:
                queryBuilder.setTables("tblt_driver_sales_order");
                break;
            // One row per sr_id. Ten orders from three distinct sr_id values come back as three
            // rows. Add COUNT(*) to the projection to get the order count per sr.
            case DRIVER_SALES_ORDER_GROUP_BY_SR:
                queryBuilder.setTables("tblt_driver_sales_order");
                groupBy = "sr_id";
                break;
            // One row per distinct (sr_id, site_id) pair. Rows (1,10), (1,10), (1,11) and (2,10)
            // give three groups. The comma-separated string becomes the GROUP BY list as written.
            case PATH_DRIVER_SALES_ORDER_GROUP_BY_SR_SITE:
                queryBuilder.setTables("tblt_driver_sales_order");
                groupBy = "sr_id,site_id";
                break;
            case DRIVER_SALES_ORDER_LINE:
                queryBuilder.setTables("tblt_driver_sales_order_line");
                break;
            // This reads tblt_site_invoice alone. The joined view with collection mappings has its
            // own code, SITE_INVOICE_BY_COLLECTION.
            case SITE_INVOICE:
                queryBuilder.setTables("tblt_site_invoice");
                break;

            case DRIVER_RETURN_ORDER:
                queryBuilder.setTables("tblt_driver_return_order");
                break;
            case DRIVER_RETURN_ORDER_LINE:
                queryBuilder.setTables("tblt_driver_return_order_line");
                break;
            // The APK_CRASH_REASON code reads crash_info.
            case APK_CRASH_REASON:
                queryBuilder.setTables("crash_info");
                break;
            case DRIVER_COLLECTION:
                queryBuilder.setTables("tblt_driver_collection");
                break;
            case DRIVER_COLLECTION_INVOICE_MAPPING:
                queryBuilder.setTables("tblt_driver_collection_invoice_mapping");
                break;
            case DRIVER_TRIP_GRV_DETAILS:
                queryBuilder.setTables("tblt_driver_trip_grv_details");
                break;
            // One row per site_id across all of tblt_driver_sales_order. Restrict it with
            // selection before grouping, for example to one trip's orders.
            case PATH_DRIVER_SALES_ORDER_GROUP_BY_SITE:
                queryBuilder.setTables("tblt_driver_sales_order");
                groupBy = "site_id";
                break;
            case BLOCK_ORDER:
                queryBuilder.setTables("tblt_block_order");
                break;
            case BLOCK_ORDER_LINE:
                queryBuilder.setTables("tblt_block_order_line");
                break;
            case COLLECTION_INVOICE_MAPPING:
                queryBuilder.setTables("tblt_collection_invoice_mapping");
                break;
            case COLLECTION:
                queryBuilder.setTables("tblt_collection");
                break;
            case BANK:
                queryBuilder.setTables("tbld_bank");
                break;
            case SR_SITE_COLLECTION:
                queryBuilder.setTables("tbld_sr_site_collection");
                break;
            // This groups tbld_sr_site_collection by sr_id, giving one row per sr. Rows for sites
            // two and three of the same sr collapse into that one row.
            case SR_SITE_COLLECTION_SR:
                queryBuilder.setTables("tbld_sr_site_collection");
                groupBy = "sr_id";
                break;
            case CREDIT_BLOCK_ORDER:
                queryBuilder.setTables("tblt_credit_block_order");
                break;
            case CREDIT_BLOCK_ORDER_LINE:
                queryBuilder.setTables("tblt_credit_block_order_line");
                break;
            case OVER_DUE_BLOCK_ORDER:
                queryBuilder.setTables("tblt_over_due_block_order");
                break;
            case OVER_DUE_BLOCK_ORDER_LINE:
                queryBuilder.setTables("tblt_over_due_block_order_line");
                break;
            // The ORDER_CANCEL_REASON code reads order_cancel_reason, without the tbld_ prefix its
            // path has.
            case ORDER_CANCEL_REASON:
                queryBuilder.setTables("order_cancel_reason");
                break;
            case STATUS_CHANGE_REASON:
                queryBuilder.setTables("tbld_status_change_reason");
                break;
            case VAN_TRIP:
                queryBuilder.setTables("tblt_van_trip");
                break;

            case SITE_VERIFY:
                queryBuilder.setTables("tbld_site_verify");
                break;
            case VAN_PRODUCT_DETAILS:
                queryBuilder.setTables("tblt_van_product_details");
                break;
            case VAN_SALES_ORDER:
                queryBuilder.setTables("tblt_van_sales_order");
                break;
            case VAN_SALES_ORDER_LINE:
                queryBuilder.setTables("tblt_van_sales_order_line");
                break;
            case VAN_LOAD_SALES_ORDER:
                queryBuilder.setTables("tblt_van_load_sales_order");
                break;
            case VAN_LOAD_SALES_ORDER_LINE:
                queryBuilder.setTables("tblt_van_load_sales_order_line");
                break;
            case VAN_STOCK:
                queryBuilder.setTables("tblt_van_stock");
                break;
            case VAN_ROUTE:
                queryBuilder.setTables("tblt_van_route");
                break;
            case VAN_ORDER:
                queryBuilder.setTables("tblt_van_order");
                break;
            case VAN_ORDER_LINE:
                queryBuilder.setTables("tblt_van_order_line");
                break;
            case VAN_BLOCK_SALES_ORDER:
                queryBuilder.setTables("tblt_van_block_sales_order");
                break;
            case VAN_BLOCK_SALES_ORDER_LINE:
                queryBuilder.setTables("tblt_van_block_sales_order_line");
                break;
            // The van pre-order tables share the tblt_van_ prefix with the other van tables, but
            // they have their own codes, 226 and 227.
            case VAN_PRE_ORDER:
                queryBuilder.setTables("tblt_van_pre_order");
                break;
            case VAN_PRE_ORDER_LINE:
                queryBuilder.setTables("tblt_van_pre_order_line");
                break;
            // This groups tblt_van_product_details by sub_category_id, one row per sub category.
            // VAN_PRODUCT_DETAILS reads the same table ungrouped.
            case VAN_PRODUCT_DETAILS_GROUP_SUB_CATEGORY:
                queryBuilder.setTables("tblt_van_product_details");
                groupBy = "sub_category_id";
                break;
            case VAN_ROUTE_SITE:
                queryBuilder.setTables("tblt_van_route_site");
                break;
            case ORGANIZATION_UNIT:
                queryBuilder.setTables("tbld_organization_unit");
                break;
            case VAN_CREDIT_LIMIT:
                queryBuilder.setTables("tbld_van_credit_limit");
                break;
            // This reads tblt_van_stock grouped by sub_category_id, while VAN_STOCK reads it row
            // by row.
            case VAN_STOCK_PRODUCT_DETAILS_GROUP_SUB_CATEGORY:
                queryBuilder.setTables("tblt_van_stock");
                groupBy = "sub_category_id";
                break;
            case VAN_RETURN_ORDER:
                queryBuilder.setTables("tblt_van_return_order");
                break;
            case VAN_RETURN_ORDER_LINE:
                queryBuilder.setTables("tblt_van_return_order_line");
                break;
            // The RETURN_REASON code reads return_reason, without the tblt_ prefix its path has.
            case RETURN_REASON:
                queryBuilder.setTables("return_reason");
                break;
            case VAN_GRV_STOCK:
                queryBuilder.setTables("tblt_van_grv_stock");
                break;
            // This groups tblt_van_grv_stock by sub_category_id; VAN_GRV_STOCK gives the ungrouped
            // rows.
            case VAN_GRV_STOCK_PRODUCT_DETAILS_GROUP_SUB_CATEGORY:
                queryBuilder.setTables("tblt_van_grv_stock");
                groupBy = "sub_category_id";
                break;
            case VAN_STOCK_MOVE:
                queryBuilder.setTables("tblt_van_stock_move");
                break;
            case VAN_STOCK_MOVE_LINE:
                queryBuilder.setTables("tblt_van_stock_move_line");
                break;
            // This is an inner join on invoice_code. Only invoices with at least one mapping row
            // come back, and an invoice mapped under two collections appears twice. invoice_code
            // exists in both tables, so any use of it in projection, selection or sortOrder must
            // carry a table prefix, or SQLite rejects it as ambiguous. A null projection returns
            // both tables' columns side by side.
            case SITE_INVOICE_BY_COLLECTION:
                queryBuilder.setTables("tblt_site_invoice INNER JOIN tblt_driver_collection_invoice_mapping "+
                        "ON tblt_site_invoice.invoice_code = tblt_driver_collection_invoice_mapping.invoice_code");
                break;
            case EMPLOYEE:
                queryBuilder.setTables("tbld_employee");
                break;
            case MUST_SELL_PRODUCT:
                queryBuilder.setTables("tblt_must_sell_product");
                break;
            case MUST_SELL_STOCK:
                queryBuilder.setTables("tblt_must_sell_stock");
                break;
            case MUST_SELL_STOCK_LINE:
                queryBuilder.setTables("tblt_must_sell_stock_line");
                break;
            case PROMOTION:
                queryBuilder.setTables("tblt_promotion");
                break;
            // This code reads promotion_modifier, while PROMOTION_SLAB and PROMOTION_SPCS read
            // tables that keep the tblt_ prefix.
            case PROMOTION_MODIFIER:
                queryBuilder.setTables("promotion_modifier");
                break;
            case PROMOTION_SLAB:
                queryBuilder.setTables("tblt_promotion_slab");
                break;
            case PROMOTION_SPCS:
                queryBuilder.setTables("tblt_promotion_spcs");
                break;
            case ROUTE_SITE:
                queryBuilder.setTables("tblt_route_site");
                break;
            // The SR_SITE_VISIT_PERMISSION code reads site_visit_permission.
            case SR_SITE_VISIT_PERMISSION:
                queryBuilder.setTables("site_visit_permission");
                break;
            // The attendance and note codes read tables named without the tbld_/tblt_ prefixes
            // their paths carry.
            case ATTENDANCE_TYPE:
                queryBuilder.setTables("attendance_type");
                break;
            case ATTENDANCE:
                queryBuilder.setTables("attendance");
                break;
            case NOTE_TYPE:
                queryBuilder.setTables("note_type");
                break;
            case NOTE:
                queryBuilder.setTables("note");
                break;
            case NOTE_IMAGE:
                queryBuilder.setTables("note_image");
                break;
            case ROUTE:
                queryBuilder.setTables("tblt_route");
                break;
            case OUTLET_CATEGORY:
                queryBuilder.setTables("tbld_outlet_category");
                break;
            case OUTLET_GRADE:
                queryBuilder.setTables("tbld_outlet_grade");
                break;
            case NEW_SITE:
                queryBuilder.setTables("tbld_new_site");
                break;
            case ROUTE_SITE_MAPPING:
                queryBuilder.setTables("tblt_route_site_mapping");
                break;
            // This is a plain read of tbld_site. The route mapping join below is a separate code.
            case SITE:
                queryBuilder.setTables("tbld_site");
                break;
            // This is an inner join on site_id. Sites without a mapping row are left out, and a
            // site mapped to two routes appears twice. site_id is in both tables, so it needs a
            // table prefix wherever the caller names it.
            case SITE_ROUTE_MAPPING:
                queryBuilder.setTables("tblt_route_site_mapping INNER JOIN tbld_site "+
                        "ON tblt_route_site_mapping.site_id = tbld_site.site_id");
                break;
            case SITE_UNVERIFIED:
                queryBuilder.setTables("tblt_site_unverified");
                break;
            case SITE_VISIT_HISTORY:
                queryBuilder.setTables("tblt_site_visit_history");
                break;
            case SKU:
                queryBuilder.setTables("tbld_sku");
                break;
            // The GROUP BY is qualified with the table name. A caller who adds a join-free
            // selection still gets one row per sub category, for example 200 SKUs in 12 sub
            // categories become 12 rows.
            case SKU_BY_SUB_CATEGORY:
                queryBuilder.setTables("tbld_sku");
                groupBy = "tbld_sku.sub_category_id";
                break;
            case SITE_STOCK:
                queryBuilder.setTables("tblt_site_stock");
                break;
            case EMPLOYEE_PROGRAM:
                queryBuilder.setTables("tblt_employee_program");
                break;
            // The EMP_MENU code reads the menu table.
            case EMP_MENU:
                queryBuilder.setTables("menu");
                break;
            // The three mqtt codes read tables whose names equal their paths.
            case MQTT_MESSAGE:
                queryBuilder.setTables("mqtt_message");
                break;
            case MQTT_TOPIC:
                queryBuilder.setTables("mqtt_topic");
                break;
            case MQTT_TOPIC_EMPLOYEE:
                queryBuilder.setTables("mqtt_topic_employee");
                break;
            case MECHAN_WORK_TYPE:
                queryBuilder.setTables("tbld_merchandise_work_type");
                break;
            case MECHAN_WORK:
                queryBuilder.setTables("tblt_merchandise_work");
                break;
            case MECHAN_WORK_IMAGE:
                queryBuilder.setTables("tblt_merchandise_work_image");
                break;
            // SITE_VISIT_STATUS and the leave, location-history and iom codes below read tables
            // whose names drop the prefix of their paths.
            case SITE_VISIT_STATUS:
                queryBuilder.setTables("site_visit_status");
                break;
            case SALES_GROUP:
                queryBuilder.setTables("tbld_sales_group");
                break;
            case LEAVE_TYPE:
                queryBuilder.setTables("leave_type");
                break;
            case LOCATION_HISTORY:
                queryBuilder.setTables("location_history");
                break;
            case LEAVE:
                queryBuilder.setTables("leave");
                break;
            case LEAVE_IMAGE:
                queryBuilder.setTables("leave_image");
                break;
            case IOM:
                queryBuilder.setTables("iom");
                break;
            // This is the only out-of-stock code that reads tbld_out_of_stock alone; the two below
            // join it to the price list.
            case OUT_OF_STOCK:
                queryBuilder.setTables("tbld_out_of_stock");
                break;
            // This sets the same left join as the next case and groups by sub_category_id.
            // Execution continues into that case, which only sets the same table string again, so
            // the grouping set here stays in effect.
            case PRE_PRODUCT_DETAILS_GROUP_SUB_CATEGORY_OUT_OF_STOCK:
                queryBuilder.setTables("tblt_pre_price_list left JOIN tbld_out_of_stock "+
                        "ON tblt_pre_price_list.sku_id = tbld_out_of_stock.item_id");
                groupBy = "sub_category_id";
            // A left join keeps every tblt_pre_price_list row. A row repeats once per matching
            // tbld_out_of_stock row, or appears once with nulls in the out-of-stock columns when
            // its sku_id has no entry. A selection such as tbld_out_of_stock.item_id IS NULL keeps
            // only the items with no out-of-stock row.
            case PRE_PRODUCT_DETAILS_OUT_OF_STOCK:
                queryBuilder.setTables("tblt_pre_price_list left JOIN tbld_out_of_stock "+
                        "ON tblt_pre_price_list.sku_id = tbld_out_of_stock.item_id");
                break;
            case SR_CREDIT_INVOICE_MAPPING:
                queryBuilder.setTables("tblt_sr_credit_invoice_mapping");
                break;
            // The Group_Wise_Route code reads route, not tblt_route.
            case Group_Wise_Route:
                queryBuilder.setTables("route");
                break;
            case SR_RouteWise_Outlet:
                queryBuilder.setTables("RouteWise_Outlet_Table");
                break;
            // The Distribution_Info code reads distribution, and Product_Info below reads product.
            case Distribution_Info:
                queryBuilder.setTables("distribution");
                break;
            case Product_Info:
                queryBuilder.setTables("product");
                break;
            case TM_PHBK:
                queryBuilder.setTables("tm_phbk");
                break;
            case Attendance_Image_Sync:
                queryBuilder.setTables("tbld_Attendance_Image_Sync");
                break;
            // The Upload_Both_Order code reads order_details.
            case Upload_Both_Order:
                queryBuilder.setTables("order_details");
                break;
            case Note_book_info:
                queryBuilder.setTables("Note_book_info_New");
                break;
            case Non_Productive_Reason:
                queryBuilder.setTables("non_productive_reason");
                break;
            case Order_Master_Table:
                queryBuilder.setTables("order_master");
                break;
            // The FOC_Program_ALL_Info code reads foc_product.
            case FOC_Program_ALL_Info:
                queryBuilder.setTables("foc_product");
                break;

            case Grv_Reason:
                queryBuilder.setTables("grv_reason");
                break;

            case Damage_Order_Upload:
                queryBuilder.setTables("Damage_Order_Table_Upload");
                break;

            // This reads damage_order, which return_order_master also reads.
            case Temp_Damage_Order:
                queryBuilder.setTables("damage_order");
                break;

            // The FM_EFTM code reads fb_token.
            case FM_EFTM:
                queryBuilder.setTables("fb_token");
                break;

            // Each tm_* code reads the location table paired with it in buildUriMatcher's order.
            case TM_LOCM:
                queryBuilder.setTables("location");
                break;
            case TM_LCMP:
                queryBuilder.setTables("location_company");
                break;
            case TM_LDPT:
                queryBuilder.setTables("location_dpt");
                break;
            case TM_LSCT:
                queryBuilder.setTables("location_section");
                break;

            case TM_LTYP:
                queryBuilder.setTables("location_type");
                break;

            case TM_LOCD:
                queryBuilder.setTables("location_details");
                break;
            case Attendance_Data:
                queryBuilder.setTables("Attendance_Data_Table");
                break;

            // This branch is reached by NO_MATCH and by any code without a case in this switch.
            // The query never runs, and the exception reaches the caller.
            default:
                Utils.log("TEST");
                throw new IllegalArgumentException("Unknown URI");
        }
        // The database is fetched only after the switch, so an unmatched URI throws before the
        // database is touched. The write methods fetch the writable database before their switch
        // instead.
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();

        // Arguments in order: database, columns, WHERE text, its arguments, GROUP BY, HAVING
        // (null), ORDER BY, LIMIT (null). A null sortOrder leaves row order to SQLite.
        return queryBuilder.query(
                sqLiteDatabase, projection, selection, selectionArgs,
                groupBy, null, sortOrder, null);
    }

    /**
     * Returns null for every URI, so ContentResolver.getType reports no MIME type for any path
     * served here.
     */
    @Override
    public String getType(Uri uri) { return null; }

    /**
     * Inserts one row from values into the table chosen by the URI and returns a URI ending in the
     * new row id. SQLiteDatabase.insert returns the new rowid, or -1 if the insert fails, for
     * example on a constraint violation or an unknown column. This method does not turn -1 into an
     * exception. Join and group-by codes have no case here and throw.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Every case assigns this variable. The compiler accepts its later use only because
        // default throws rather than leaving the switch.
        long id;

        // Fetched before the switch, so even a URI that then throws causes the writable database
        // to be opened.
        SQLiteDatabase database = db.getWritableDatabase();

        switch(sURIMatcher.match(uri)) {
            case SKU:
                // The null nullColumnHack means an empty values set cannot be inserted: SQLite has
                // no way to write a row with zero named columns, so the call fails and id becomes
                // -1.
                id = database.insert("tbld_sku", null, values);
                break;
            case IMAGE:
                id = database.insert("image", null, values);
                break;
            case TRIP:
                id = database.insert("tblt_trip", null, values);
                break;
            case PICKER_TRIP:
                id = database.insert("tblt_picker_trip", null, values);
                break;
            case PICKER_TRIP_DETAILS:
                id = database.insert("tblt_picker_trip_details", null, values);
                break;
            case DRIVER_TRIP_DETAILS:
                id = database.insert("tblt_driver_trip_details", null, values);
                break;
            case DRIVER_SALES_ORDER:
                id = database.insert("tblt_driver_sales_order", null, values);
                break;
            case DRIVER_SALES_ORDER_LINE:
                id = database.insert("tblt_driver_sales_order_line", null, values);
                break;
            case SITE_INVOICE:
                // This inserts into tblt_site_invoice only. SITE_INVOICE_BY_COLLECTION shows the
                // row once a tblt_driver_collection_invoice_mapping row with the same invoice_code
                // also exists.
                id = database.insert("tblt_site_invoice", null, values);
                break;
            case DRIVER_RETURN_ORDER:
                id = database.insert("tblt_driver_return_order",null, values);
                break;
            case DRIVER_RETURN_ORDER_LINE:
                id = database.insert("tblt_driver_return_order_line", null, values);
                break;
            case APK_CRASH_REASON:
                // APK_CRASH_REASON rows go into crash_info.
                id = database.insert("crash_info",null, values);
                break;
            case DRIVER_COLLECTION:
                id = database.insert("tblt_driver_collection", null, values);
                break;
            case DRIVER_COLLECTION_INVOICE_MAPPING:
                id = database.insert("tblt_driver_collection_invoice_mapping", null, values);
                break;
            case DRIVER_TRIP_GRV_DETAILS:
                id = database.insert("tblt_driver_trip_grv_details", null, values);
                break;
            case BLOCK_ORDER:
                id = database.insert("tblt_block_order", null, values);
                break;
            case BLOCK_ORDER_LINE:
                id = database.insert("tblt_block_order_line", null, values);
                break;
            case COLLECTION_INVOICE_MAPPING:
                id = database.insert("tblt_collection_invoice_mapping", null, values);
                break;
            case COLLECTION:
                id = database.insert("tblt_collection", null, values);
                break;
            case BANK:
                id = database.insert("tbld_bank", null, values);
                break;
            case SR_SITE_COLLECTION:
                id = database.insert("tbld_sr_site_collection", null, values);
                break;
            case CREDIT_BLOCK_ORDER:
                id = database.insert("tblt_credit_block_order", null, values);
                break;
            case CREDIT_BLOCK_ORDER_LINE:
                id = database.insert("tblt_credit_block_order_line", null, values);
                break;
            case OVER_DUE_BLOCK_ORDER:
                id = database.insert("tblt_over_due_block_order", null, values);
                break;
            case OVER_DUE_BLOCK_ORDER_LINE:
                id = database.insert("tblt_over_due_block_order_line",null, values);
                break;
            case ORDER_CANCEL_REASON:
                // ORDER_CANCEL_REASON rows go into order_cancel_reason.
                id = database.insert("order_cancel_reason", null, values);
                break;
            case STATUS_CHANGE_REASON:
                id = database.insert("tbld_status_change_reason", null, values);
                break;

            case SITE_VERIFY:
                id = database.insert("tbld_site_verify", null, values);
                break;
            case VAN_TRIP:
                id = database.insert("tblt_van_trip", null, values);
                break;
            case VAN_PRODUCT_DETAILS:
                id = database.insert("tblt_van_product_details", null, values);
                break;
            case VAN_SALES_ORDER:
                id = database.insert("tblt_van_sales_order", null, values);
                break;
            case VAN_SALES_ORDER_LINE:
                id = database.insert("tblt_van_sales_order_line", null, values);
                break;
            case VAN_LOAD_SALES_ORDER:
                id = database.insert("tblt_van_load_sales_order", null, values);
                break;
            case VAN_LOAD_SALES_ORDER_LINE:
                id = database.insert("tblt_van_load_sales_order_line", null, values);
                break;
            case VAN_STOCK:
                id = database.insert("tblt_van_stock", null, values);
                break;
            case VAN_ROUTE:
                id = database.insert("tblt_van_route", null, values);
                break;
            case VAN_ORDER:
                id = database.insert("tblt_van_order", null, values);
                break;
            case VAN_ORDER_LINE:
                id = database.insert("tblt_van_order_line", null, values);
                break;
            case VAN_BLOCK_SALES_ORDER:
                id = database.insert("tblt_van_block_sales_order", null, values);
                break;
            case VAN_BLOCK_SALES_ORDER_LINE:
                id = database.insert("tblt_van_block_sales_order_line", null, values);
                break;
            case VAN_ROUTE_SITE:
                id = database.insert("tblt_van_route_site", null, values);
                break;
            case ORGANIZATION_UNIT:
                id = database.insert("tbld_organization_unit", null, values);
                break;
            case VAN_CREDIT_LIMIT:
                id = database.insert("tbld_van_credit_limit", null, values);
                break;
            case VAN_RETURN_ORDER:
                id = database.insert("tblt_van_return_order", null, values);
                break;
            case VAN_RETURN_ORDER_LINE:
                id = database.insert("tblt_van_return_order_line", null, values);
                break;
            case RETURN_REASON:
                // RETURN_REASON rows go into return_reason.
                id = database.insert("return_reason", null, values);
                break;
            case VAN_GRV_STOCK:
                id = database.insert("tblt_van_grv_stock", null, values);
                break;
            case VAN_STOCK_MOVE:
                id = database.insert("tblt_van_stock_move", null, values);
                break;
            case VAN_STOCK_MOVE_LINE:
                id = database.insert("tblt_van_stock_move_line", null, values);
                break;
            case EMPLOYEE:
                id = database.insert("tbld_employee", null, values);
                break;
            case MUST_SELL_PRODUCT:
                id = database.insert("tblt_must_sell_product", null, values);
                break;
            case MUST_SELL_STOCK:
                id = database.insert("tblt_must_sell_stock", null, values);
                break;
            case MUST_SELL_STOCK_LINE:
                id = database.insert("tblt_must_sell_stock_line", null, values);
                break;
            case PROMOTION:
                id = database.insert("tblt_promotion", null, values);
                break;
            // The second promotion family writes promotion_free_item, promotion_buy_item,
            // promotion and promotion_slab. These are separate from tblt_promotion and its slab
            // and spcs tables.
            case PROMOTION_FreeItem:
                id = database.insert("promotion_free_item", null, values);
                break;
            case PROMOTION_BuyItem:
                id = database.insert("promotion_buy_item", null, values);
                break;
            case PROMOTION2:
                id = database.insert("promotion", null, values);
                break;
            case PROMOTION2_SLAB:
                id = database.insert("promotion_slab", null, values);
                break;
            case PROMOTION_MODIFIER:
                // PROMOTION_MODIFIER writes promotion_modifier, whereas the other PROMOTION_*
                // codes write tblt_ tables.
                id = database.insert("promotion_modifier", null, values);
                break;
            case PROMOTION_SLAB:
                id = database.insert("tblt_promotion_slab", null, values);
                break;
            case PROMOTION_SPCS:
                id = database.insert("tblt_promotion_spcs", null, values);
                break;
            case ROUTE_SITE:
                id = database.insert("tblt_route_site", null, values);
                break;
            case SR_SITE_VISIT_PERMISSION:
                id = database.insert("site_visit_permission", null, values);
                break;
            case ATTENDANCE_TYPE:
                id = database.insert("attendance_type", null, values);
                break;
            case ATTENDANCE:
                id = database.insert("attendance", null, values);
                break;
            case NOTE_TYPE:
                id = database.insert("note_type", null, values);
                break;
            case NOTE:
                id = database.insert("note", null, values);
                break;
            case NOTE_IMAGE:
                id = database.insert("note_image", null, values);
                break;

            case ROUTE:
                id = database.insert("tblt_route", null, values);
                break;

            case OUTLET_CATEGORY:
                id = database.insert("tbld_outlet_category", null, values);
                break;

            case OUTLET_GRADE:
                id = database.insert("tbld_outlet_grade", null, values);
                break;

            case NEW_SITE:
                id = database.insert("tbld_new_site", null, values);
                break;

            case ROUTE_SITE_MAPPING:
                // New mappings land in tblt_route_site_mapping. They show up in the
                // SITE_ROUTE_MAPPING join only when tbld_site holds a row with the same site_id.
                id = database.insert("tblt_route_site_mapping", null, values);
                break;

            case SITE:
                id = database.insert("tbld_site", null, values);
                break;

            case SITE_STOCK:
                id = database.insert("tblt_site_stock", null, values);
                break;

            case SITE_UNVERIFIED:
                id = database.insert("tblt_site_unverified", null, values);
                break;

            case SITE_VISIT_HISTORY:
                id = database.insert("tblt_site_visit_history", null, values);
                break;

            case EMPLOYEE_PROGRAM:
                id = database.insert("tblt_employee_program", null, values);
                break;
            case EMP_MENU:
                // EMP_MENU rows go into menu.
                id = database.insert("menu", null, values);
                break;
            case MQTT_MESSAGE:
                id = database.insert("mqtt_message", null, values);
                break;
            case MQTT_TOPIC:
                id = database.insert("mqtt_topic", null, values);
                break;
            case MQTT_TOPIC_EMPLOYEE:
                id = database.insert("mqtt_topic_employee", null, values);
                break;
            case MECHAN_WORK_TYPE:
                id = database.insert("tbld_merchandise_work_type", null, values);
                break;
            case MECHAN_WORK:
                id = database.insert("tblt_merchandise_work", null, values);
                break;
            case MECHAN_WORK_IMAGE:
                id = database.insert("tblt_merchandise_work_image", null, values);
                break;
            case SITE_VISIT_STATUS:
                id = database.insert("site_visit_status", null, values);
                break;
            case SALES_GROUP:
                id = database.insert("tbld_sales_group", null, values);
                break;
            case LEAVE_TYPE:
                id = database.insert("leave_type", null, values);
                break;
            case LOCATION_HISTORY:
                id = database.insert("location_history", null, values);
                break;
            case LEAVE:
                id = database.insert("leave", null, values);
                break;
            case LEAVE_IMAGE:
                id = database.insert("leave_image", null, values);
                break;
            case IOM:
                id = database.insert("iom", null, values);
                break;
            case PRE_PRICE_LIST:
                // Price-list rows written here are what the grouped
                // PRE_PRODUCT_DETAILS_GROUP_SUB_CATEGORY read and the two out-of-stock joins
                // return.
                id = database.insert("tblt_pre_price_list", null, values);
                break;
            case PRE_DISCOUNT_SITE:
                id = database.insert("tblt_pre_discount_site", null, values);
                break;
            case PRE_SALES_ORDER:
                id = database.insert("tblt_pre_sales_order", null, values);
                break;
            case PRE_DEFAULT_DISCOUNT:
                id = database.insert("tblt_pre_default_discount", null, values);
                break;
            case PRE_SALES_ORDER_LINE:
                id = database.insert("tblt_pre_sales_order_line", null, values);
                break;
            case PRE_RETURN_ORDER:
                id = database.insert("tblt_pre_return_order", null, values);
                break;
            case PRE_RETURN_ORDER_LINE:
                id = database.insert("tblt_pre_return_order_line", null, values);
                break;
            case PRE_ROUTE_SITE:
                id = database.insert("tblt_pre_route_site", null, values);
                break;
            case PRE_SLAES_DEPOT_SUB_DEPOT:
                // PRE_SLAES_DEPOT_SUB_DEPOT writes tblt_depot_sub_depot.
                id = database.insert("tblt_depot_sub_depot", null, values);
                break;
            case PRE_SLAES_ROUTE:
                id = database.insert("tblt_pre_sales_route", null, values);
                break;

            case DM_PROMOTION:
                id = database.insert("tblt_dm_promotion", null, values);
                break;
            case DM_PROMOTION_MODIFIER:
                id = database.insert("tblt_dm_promotion_modifier", null, values);
                break;
            case DM_PROMOTION_SLAB:
                id = database.insert("tblt_dm_promotion_slab", null, values);
                break;
            case DM_PROMOTION_SPCS:
                id = database.insert("tblt_dm_promotion_spcs", null, values);
                break;

            case POS_SITE:
                id = database.insert("tblt_pos_site", null, values);
                break;
            case POS_SKU:
                id = database.insert("tblt_pos_sku", null, values);
                break;
            case POS_SKU_STOCK:
                id = database.insert("tblt_pos_sku_stock", null, values);
                break;
            case FMS_SYSTEM_SETTING:
                id = database.insert("fms_system_setting", null, values);
                break;
            case CASH_FLOW_ACCOUNTS:
                id = database.insert("tbld_cash_flow_accounts", null, values);
                break;
            case CASH_MOVE_TYPE:
                id = database.insert("tbld_cash_move_type", null, values);
                break;
            case CASH_SOURCE:
                id = database.insert("tbld_cash_source", null, values);
                break;
            case CASH_MOVEMENT:
                id = database.insert("tblt_cash_movement", null, values);
                break;
            case Group_Wise_Route:
                // Group_Wise_Route writes route, not tblt_route.
                id = database.insert("route", null, values);
                break;
            case SR_RouteWise_Outlet:
                id = database.insert("RouteWise_Outlet_Table", null, values);
                break;
            case Distribution_Info:
                id = database.insert("distribution", null, values);
                break;
            case Attendance_Data:
                id = database.insert("Attendance_Data_Table", null, values);
                break;
            case Product_Info:
                id = database.insert("product", null, values);
                break;
            case TM_PHBK:
                id = database.insert("tm_phbk", null, values);
                break;
            case Attendance_Image_Sync:
                id = database.insert("tbld_Attendance_Image_Sync", null, values);
                break;
            case Upload_Both_Order:
                // Upload_Both_Order writes order_details.
                id = database.insert("order_details", null, values);
                break;

            case Damage_Order_Upload:
                id = database.insert("Damage_Order_Table_Upload", null, values);
                break;
            case Temp_Damage_Order:
                // Temp_Damage_Order writes damage_order, the same table as return_order_master, so
                // a row inserted here is visible through both codes.
                id = database.insert("damage_order", null, values);
                break;
            case Order_Master_Table:
                id = database.insert("order_master", null, values);
                break;
            case Note_book_info:
                id = database.insert("Note_book_info_New", null, values);
                break;
            case Non_Productive_Reason:
                id = database.insert("non_productive_reason", null, values);
                break;
            case FOC_Program_ALL_Info:
                id = database.insert("foc_product", null, values);
                break;
            case Grv_Reason:
                id = database.insert("grv_reason", null, values);
                break;
            case FM_EFTM:
                // FM_EFTM writes fb_token.
                id = database.insert("fb_token", null, values);
                break;
            case checkInOut:
                // SQLite matches table names case-insensitively, so checkInOut here is the same
                // table that query reads.
                id = database.insert("checkInOut", null, values);
                break;
            case Sync_Product_Info:
                id = database.insert("Sync_Product_Info_Table", null, values);
                break;
            case OutletBank_Table:
                // OutletBank_Table writes the outlet table.
                id = database.insert("outlet", null, values);
                break;
            case Web_URL:
                id = database.insert("web_url", null, values);
                break;
            case PROMOTION_GALLERY:
                id = database.insert("promotion_gallery", null, values);
                break;
            case PRODUCT_CATALOUGE:
                id = database.insert("tbld_product_catalouge", null, values);
                break;
            case ORDER_CHECKOUT:
                id = database.insert("order_checkout", null, values);
                break;
            case STANDARD_NOTE:
                id = database.insert("standard_note", null, values);
                break;
            case DAILY_STEPS:
                id = database.insert("daily_steps", null, values);
                break;
            case PRODUCT_STOCK_QUANTITY:
                id = database.insert("product_stocks", null, values);
                break;
            case CHECK_IN_MENU:
                id = database.insert("check_in_menu", null, values);
                break;
            case return_order_master:
                // This writes damage_order, shared with Temp_Damage_Order. The detail code below
                // writes damage_order_details.
                id = database.insert("damage_order", null, values);
                break;
            case return_order_details:
                id = database.insert("damage_order_details", null, values);
                break;
            case Sync_Item_Promo_Df_Discount:
                id = database.insert("default_discount", null, values);
                break;
            case Sync_MSP_Item:
                id = database.insert("msp_product", null, values);
                break;
            case Sync_T_Promotion:
                id = database.insert("Sync_T_Promotion_Table", null, values);
                break;
            case Sync_t_prices_detail:
                id = database.insert("Sync_t_prices_detail", null, values);
                break;
            case TODAY_MEMO:
                // Inserts go into the ungrouped table. Readers of the TODAY_MEMO_GROUP_BY path see
                // the new row in their grouped counts when they next query.
                id = database.insert("tblt_today_memo", null, values);
                break;
            case TODAY_MEMO_RETURN:
                id = database.insert("tblt_today_return_memo", null, values);
                break;
            case TODAY_CHALLAN:
                id = database.insert("tblt_today_challan", null, values);
                break;
            case MEMO_PROMOTION:
                id = database.insert("tblt_memo_promotion", null, values);
                break;

            case TM_LOCM:
                // The tm_* codes write the location tables in the same pairing query uses.
                id = database.insert("location", null, values);
                break;
            case TM_LCMP:
                id = database.insert("location_company", null, values);
                break;
            case TM_LDPT:
                id = database.insert("location_dpt", null, values);
                break;
            case TM_LSCT:
                id = database.insert("location_section", null, values);
                break;

            case TM_LTYP:
                id = database.insert("location_type", null, values);
                break;

            case TM_LOCD:
                id = database.insert("location_details", null, values);
                break;
            case FL:
                id = database.insert("fl", null, values);
                break;
            case OUT_OF_STOCK:
                // OUT_OF_STOCK writes tbld_out_of_stock. That changes which price-list rows carry
                // non-null out-of-stock columns in the two join reads.
                id = database.insert("tbld_out_of_stock", null, values);
                break;
            case SR_CREDIT_INVOICE_MAPPING:
                id = database.insert("tblt_sr_credit_invoice_mapping", null, values);
                break;
            case VAN_PRE_ORDER:
                id = database.insert("tblt_van_pre_order", null, values);
                break;
            case VAN_PRE_ORDER_LINE:
                id = database.insert("tblt_van_pre_order_line", null, values);
                break;

            default:
                // The exception text includes the URI, so the failing path shows up in the
                // message.
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }

        // This runs for every matched insert, including one where id is -1. The null observer
        // argument excludes no observer. Notification is keyed by the URI the caller used, so
        // readers observing a different path over the same table are reached only if the framework
        // relates the two URIs.
        getContext().getContentResolver().notifyChange(uri, null);

        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    /**
     * Deletes the rows of the chosen table that match selection and returns how many were removed.
     * A null selection removes every row of the table and returns that count. selectionArgs
     * replace the ? placeholders in order. Join and group-by codes have no case and throw.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // This holds the number of rows removed, not a row id.
        int id;

        // Fetched before the switch, so an unmatched URI still opens the writable database before
        // throwing.
        SQLiteDatabase database = db.getWritableDatabase();

        switch(sURIMatcher.match(uri)) {
            case SKU:
                // Each case passes the caller's selection through untouched. The same WHERE text
                // the caller would give query selects the rows removed here.
                id = database.delete("tbld_sku", selection, selectionArgs);
                break;
            case IMAGE:
                id = database.delete("image", selection, selectionArgs);
                break;
            case TRIP:
                id = database.delete("tblt_trip", selection, selectionArgs);
                break;
            case PICKER_TRIP:
                id = database.delete("tblt_picker_trip", selection, selectionArgs);
                break;
            case PICKER_TRIP_DETAILS:
                id = database.delete("tblt_picker_trip_details", selection, selectionArgs);
                break;
            case DRIVER_TRIP_DETAILS:
                id = database.delete("tblt_driver_trip_details", selection, selectionArgs);
                break;
            case DRIVER_SALES_ORDER:
                id = database.delete("tblt_driver_sales_order", selection, selectionArgs);
                break;
            case DRIVER_SALES_ORDER_LINE:
                id = database.delete("tblt_driver_sales_order_line", selection, selectionArgs);
                break;
            case SITE_INVOICE:
                // Deleting invoices here also removes them from the SITE_INVOICE_BY_COLLECTION
                // join, because that join needs a row on both sides.
                id = database.delete("tblt_site_invoice", selection, selectionArgs);
                break;
            case DRIVER_RETURN_ORDER:
                id = database.delete("tblt_driver_return_order",selection, selectionArgs);
                break;
            case DRIVER_RETURN_ORDER_LINE:
                id = database.delete("tblt_driver_return_order_line", selection, selectionArgs);
                break;
            case APK_CRASH_REASON:
                // APK_CRASH_REASON deletes from crash_info.
                id = database.delete("crash_info",selection, selectionArgs);
                break;
            case DRIVER_COLLECTION:
                id = database.delete("tblt_driver_collection", selection, selectionArgs);
                break;
            case DRIVER_COLLECTION_INVOICE_MAPPING:
                id = database.delete("tblt_driver_collection_invoice_mapping", selection, selectionArgs);
                break;
            case DRIVER_TRIP_GRV_DETAILS:
                id = database.delete("tblt_driver_trip_grv_details", selection, selectionArgs);
                break;
            case BLOCK_ORDER:
                id = database.delete("tblt_block_order", selection, selectionArgs);
                break;
            case BLOCK_ORDER_LINE:
                id = database.delete("tblt_block_order_line", selection, selectionArgs);
                break;
            case COLLECTION_INVOICE_MAPPING:
                id = database.delete("tblt_collection_invoice_mapping", selection, selectionArgs);
                break;
            case COLLECTION:
                id = database.delete("tblt_collection", selection, selectionArgs);
                break;
            case BANK:
                id = database.delete("tbld_bank", selection, selectionArgs);
                break;
            case SR_SITE_COLLECTION:
                id = database.delete("tbld_sr_site_collection", selection, selectionArgs);
                break;
            case CREDIT_BLOCK_ORDER:
                id = database.delete("tblt_credit_block_order", selection, selectionArgs);
                break;
            case CREDIT_BLOCK_ORDER_LINE:
                id = database.delete("tblt_credit_block_order_line", selection, selectionArgs);
                break;
            case OVER_DUE_BLOCK_ORDER:
                id = database.delete("tblt_over_due_block_order", selection, selectionArgs);
                break;
            case OVER_DUE_BLOCK_ORDER_LINE:
                id = database.delete("tblt_over_due_block_order_line",selection, selectionArgs);
                break;
            case ORDER_CANCEL_REASON:
                // ORDER_CANCEL_REASON deletes from order_cancel_reason.
                id = database.delete("order_cancel_reason", selection, selectionArgs);
                break;
            case STATUS_CHANGE_REASON:
                id = database.delete("tbld_status_change_reason", selection, selectionArgs);
                break;

            case SITE_VERIFY:
                id = database.delete("tbld_site_verify", selection, selectionArgs);
                break;
            case VAN_TRIP:
                id = database.delete("tblt_van_trip", selection, selectionArgs);
                break;
            case VAN_PRODUCT_DETAILS:
                id = database.delete("tblt_van_product_details", selection, selectionArgs);
                break;
            case VAN_SALES_ORDER:
                id = database.delete("tblt_van_sales_order", selection, selectionArgs);
                break;
            case VAN_SALES_ORDER_LINE:
                id = database.delete("tblt_van_sales_order_line", selection, selectionArgs);
                break;
            case VAN_LOAD_SALES_ORDER:
                id = database.delete("tblt_van_load_sales_order", selection, selectionArgs);
                break;
            case VAN_LOAD_SALES_ORDER_LINE:
                id = database.delete("tblt_van_load_sales_order_line", selection, selectionArgs);
                break;
            case VAN_STOCK:
                id = database.delete("tblt_van_stock", selection, selectionArgs);
                break;
            case VAN_ROUTE:
                id = database.delete("tblt_van_route", selection, selectionArgs);
                break;
            case VAN_ORDER:
                id = database.delete("tblt_van_order", selection, selectionArgs);
                break;
            case VAN_ORDER_LINE:
                id = database.delete("tblt_van_order_line", selection, selectionArgs);
                break;
            case VAN_BLOCK_SALES_ORDER:
                id = database.delete("tblt_van_block_sales_order", selection, selectionArgs);
                break;
            case VAN_BLOCK_SALES_ORDER_LINE:
                id = database.delete("tblt_van_block_sales_order_line", selection, selectionArgs);
                break;
            case VAN_ROUTE_SITE:
                id = database.delete("tblt_van_route_site", selection, selectionArgs);
                break;
            case ORGANIZATION_UNIT:
                id = database.delete("tbld_organization_unit", selection, selectionArgs);
                break;
            case VAN_CREDIT_LIMIT:
                id = database.delete("tbld_van_credit_limit", selection, selectionArgs);
                break;
            case VAN_RETURN_ORDER:
                id = database.delete("tblt_van_return_order", selection, selectionArgs);
                break;
            case VAN_RETURN_ORDER_LINE:
                id = database.delete("tblt_van_return_order_line", selection, selectionArgs);
                break;
            case RETURN_REASON:
                // RETURN_REASON deletes from return_reason.
                id = database.delete("return_reason", selection, selectionArgs);
                break;
            case VAN_GRV_STOCK:
                id = database.delete("tblt_van_grv_stock", selection, selectionArgs);
                break;
            case VAN_STOCK_MOVE:
                id = database.delete("tblt_van_stock_move", selection, selectionArgs);
                break;
            case VAN_STOCK_MOVE_LINE:
                id = database.delete("tblt_van_stock_move_line", selection, selectionArgs);
                break;
            case EMPLOYEE:
                id = database.delete("tbld_employee", selection, selectionArgs);
                break;
            case MUST_SELL_PRODUCT:
                id = database.delete("tblt_must_sell_product", selection, selectionArgs);
                break;
            case MUST_SELL_STOCK:
                id = database.delete("tblt_must_sell_stock", selection, selectionArgs);
                break;
            case MUST_SELL_STOCK_LINE:
                id = database.delete("tblt_must_sell_stock_line", selection, selectionArgs);
                break;
            case PROMOTION:
                id = database.delete("tblt_promotion", selection, selectionArgs);
                break;
            case PROMOTION_FreeItem:
                // These four codes delete from the second promotion family only; tblt_promotion
                // rows are untouched.
                id = database.delete("promotion_free_item", selection, selectionArgs);
                break;
            case PROMOTION_BuyItem:
                id = database.delete("promotion_buy_item", selection, selectionArgs);
                break;
            case PROMOTION2:
                id = database.delete("promotion", selection, selectionArgs);
                break;
            case PROMOTION2_SLAB:
                id = database.delete("promotion_slab", selection, selectionArgs);
                break;
            case PROMOTION_MODIFIER:
                // PROMOTION_MODIFIER deletes from promotion_modifier.
                id = database.delete("promotion_modifier", selection, selectionArgs);
                break;
            case PROMOTION_SLAB:
                id = database.delete("tblt_promotion_slab", selection, selectionArgs);
                break;
            case PROMOTION_SPCS:
                id = database.delete("tblt_promotion_spcs", selection, selectionArgs);
                break;
            case ROUTE_SITE:
                id = database.delete("tblt_route_site", selection, selectionArgs);
                break;
            case SR_SITE_VISIT_PERMISSION:
                id = database.delete("site_visit_permission", selection, selectionArgs);
                break;
            case ATTENDANCE_TYPE:
                id = database.delete("attendance_type", selection, selectionArgs);
                break;
            case ATTENDANCE:
                id = database.delete("attendance", selection, selectionArgs);
                break;
            case NOTE_TYPE:
                id = database.delete("note_type", selection, selectionArgs);
                break;
            case NOTE:
                id = database.delete("note", selection, selectionArgs);
                break;
            case NOTE_IMAGE:
                id = database.delete("note_image", selection, selectionArgs);
                break;

            case ROUTE:
                id = database.delete("tblt_route", selection, selectionArgs);
                break;

            case OUTLET_CATEGORY:
                id = database.delete("tbld_outlet_category", selection, selectionArgs);
                break;

            case OUTLET_GRADE:
                id = database.delete("tbld_outlet_grade", selection, selectionArgs);
                break;

            case NEW_SITE:
                id = database.delete("tbld_new_site", selection, selectionArgs);
                break;

            case ROUTE_SITE_MAPPING:
                // Removing mapping rows also drops those sites from the SITE_ROUTE_MAPPING join,
                // because that join is an inner join.
                id = database.delete("tblt_route_site_mapping", selection, selectionArgs);
                break;

            case SITE:
                id = database.delete("tbld_site", selection, selectionArgs);
                break;

            case SITE_STOCK:
                id = database.delete("tblt_site_stock", selection, selectionArgs);
                break;

            case SITE_UNVERIFIED:
                id = database.delete("tblt_site_unverified", selection, selectionArgs);
                break;

            case SITE_VISIT_HISTORY:
                id = database.delete("tblt_site_visit_history", selection, selectionArgs);
                break;

            case EMPLOYEE_PROGRAM:
                id = database.delete("tblt_employee_program", selection, selectionArgs);
                break;
            case EMP_MENU:
                // EMP_MENU deletes from menu.
                id = database.delete("menu", selection, selectionArgs);
                break;
            case MQTT_MESSAGE:
                id = database.delete("mqtt_message", selection, selectionArgs);
                break;
            case MQTT_TOPIC:
                id = database.delete("mqtt_topic", selection, selectionArgs);
                break;
            case MQTT_TOPIC_EMPLOYEE:
                id = database.delete("mqtt_topic_employee", selection, selectionArgs);
                break;
            case MECHAN_WORK_TYPE:
                id = database.delete("tbld_merchandise_work_type", selection, selectionArgs);
                break;
            case MECHAN_WORK:
                id = database.delete("tblt_merchandise_work", selection, selectionArgs);
                break;
            case MECHAN_WORK_IMAGE:
                id = database.delete("tblt_merchandise_work_image", selection, selectionArgs);
                break;
            case SITE_VISIT_STATUS:
                id = database.delete("site_visit_status", selection, selectionArgs);
                break;
            case SALES_GROUP:
                id = database.delete("tbld_sales_group", selection, selectionArgs);
                break;
            case LEAVE_TYPE:
                id = database.delete("leave_type", selection, selectionArgs);
                break;
            case LOCATION_HISTORY:
                id = database.delete("location_history", selection, selectionArgs);
                break;
            case LEAVE:
                id = database.delete("leave", selection, selectionArgs);
                break;
            case LEAVE_IMAGE:
                id = database.delete("leave_image", selection, selectionArgs);
                break;
            case IOM:
                id = database.delete("iom", selection, selectionArgs);
                break;
            case PRE_PRICE_LIST:
                // Deleting price-list rows shrinks both the grouped price read and the
                // out-of-stock joins, since every one of them starts from tblt_pre_price_list.
                id = database.delete("tblt_pre_price_list", selection, selectionArgs);
                break;
            case PRE_DISCOUNT_SITE:
                id = database.delete("tblt_pre_discount_site", selection, selectionArgs);
                break;
            case PRE_SALES_ORDER:
                id = database.delete("tblt_pre_sales_order", selection, selectionArgs);
                break;
            case PRE_DEFAULT_DISCOUNT:
                id = database.delete("tblt_pre_default_discount", selection, selectionArgs);
                break;
            case PRE_SALES_ORDER_LINE:
                id = database.delete("tblt_pre_sales_order_line", selection, selectionArgs);
                break;
            case PRE_RETURN_ORDER:
                id = database.delete("tblt_pre_return_order", selection, selectionArgs);
                break;
            case PRE_RETURN_ORDER_LINE:
                id = database.delete("tblt_pre_return_order_line", selection, selectionArgs);
                break;
            case PRE_ROUTE_SITE:
                id = database.delete("tblt_pre_route_site", selection, selectionArgs);
                break;
            case PRE_SLAES_DEPOT_SUB_DEPOT:
                // PRE_SLAES_DEPOT_SUB_DEPOT deletes from tblt_depot_sub_depot.
                id = database.delete("tblt_depot_sub_depot", selection, selectionArgs);
                break;
            case PRE_SLAES_ROUTE:
                id = database.delete("tblt_pre_sales_route", selection, selectionArgs);
                break;

            case DM_PROMOTION:
                id = database.delete("tblt_dm_promotion", selection, selectionArgs);
                break;
            case DM_PROMOTION_MODIFIER:
                id = database.delete("tblt_dm_promotion_modifier", selection, selectionArgs);
                break;
            case DM_PROMOTION_SLAB:
                id = database.delete("tblt_dm_promotion_slab", selection, selectionArgs);
                break;
            case DM_PROMOTION_SPCS:
                id = database.delete("tblt_dm_promotion_spcs", selection, selectionArgs);
                break;

            case POS_SITE:
                id = database.delete("tblt_pos_site", selection, selectionArgs);
                break;
            case POS_SKU:
                id = database.delete("tblt_pos_sku", selection, selectionArgs);
                break;
            case POS_SKU_STOCK:
                id = database.delete("tblt_pos_sku_stock", selection, selectionArgs);
                break;
            case FMS_SYSTEM_SETTING:
                id = database.delete("fms_system_setting", selection, selectionArgs);
                break;
            case CASH_FLOW_ACCOUNTS:
                id = database.delete("tbld_cash_flow_accounts", selection, selectionArgs);
                break;
            case CASH_MOVE_TYPE:
                id = database.delete("tbld_cash_move_type", selection, selectionArgs);
                break;
            case CASH_SOURCE:
                id = database.delete("tbld_cash_source", selection, selectionArgs);
                break;
            case CASH_MOVEMENT:
                id = database.delete("tblt_cash_movement", selection, selectionArgs);
                break;
            case Group_Wise_Route:
                // Group_Wise_Route deletes from route, leaving tblt_route alone.
                id = database.delete("route", selection, selectionArgs);
                break;
            case SR_RouteWise_Outlet:
                id = database.delete("RouteWise_Outlet_Table", selection, selectionArgs);
                break;
            case Distribution_Info:
                id = database.delete("distribution", selection, selectionArgs);
                break;
            case Attendance_Data:
                id = database.delete("Attendance_Data_Table", selection, selectionArgs);
                break;
            case Product_Info:
                id = database.delete("product", selection, selectionArgs);
                break;
            case TM_PHBK:
                id = database.delete("tm_phbk", selection, selectionArgs);
                break;
            case Attendance_Image_Sync:
                id = database.delete("tbld_Attendance_Image_Sync", selection, selectionArgs);
                break;
            case Upload_Both_Order:
                // Upload_Both_Order deletes from order_details.
                id = database.delete("order_details", selection, selectionArgs);
                break;
            case Damage_Order_Upload:
                id = database.delete("Damage_Order_Table_Upload", selection, selectionArgs);
                break;
            case Temp_Damage_Order:
                // This deletes from damage_order, so the same rows also disappear from the
                // return_order_master path.
                id = database.delete("damage_order", selection, selectionArgs);
                break;
            case Order_Master_Table:
                id = database.delete("order_master", selection, selectionArgs);
                break;
            case Note_book_info:
                id = database.delete("Note_book_info_New", selection, selectionArgs);
                break;
            case Non_Productive_Reason:
                id = database.delete("non_productive_reason", selection, selectionArgs);
                break;

            case FOC_Program_ALL_Info:
                id = database.delete("foc_product", selection, selectionArgs);
                break;
            case Grv_Reason:
                id = database.delete("grv_reason", selection, selectionArgs);
                break;
            case FM_EFTM:
                // FM_EFTM deletes from fb_token.
                id = database.delete("fb_token", selection, selectionArgs);
                break;

            case checkInOut:
                // SQLite resolves table names case-insensitively, so checkInOut here is the same
                // table query reads.
                id = database.delete("checkInOut", selection, selectionArgs);
                break;
            case Web_URL:
                id = database.delete("web_url", selection, selectionArgs);
                break;
            case PROMOTION_GALLERY:
                id = database.delete("promotion_gallery", selection, selectionArgs);
                break;
            case PRODUCT_CATALOUGE:
                id = database.delete("tbld_product_catalouge", selection, selectionArgs);
                break;
            case ORDER_CHECKOUT:
                id = database.delete("order_checkout", selection, selectionArgs);
                break;
            case STANDARD_NOTE:
                id = database.delete("standard_note", selection, selectionArgs);
                break;
            case DAILY_STEPS:
                id = database.delete("daily_steps", selection, selectionArgs);
                break;
            case PRODUCT_STOCK_QUANTITY:
                id = database.delete("product_stocks", selection, selectionArgs);
                break;
            case CHECK_IN_MENU:
                id = database.delete("check_in_menu", selection, selectionArgs);
                break;
            case return_order_master:
                // return_order_master deletes from damage_order. A null selection here empties the
                // table that Temp_Damage_Order reads too.
                id = database.delete("damage_order", selection, selectionArgs);
                break;
            case return_order_details:
                id = database.delete("damage_order_details", selection, selectionArgs);
                break;
            case Sync_Product_Info:
                id = database.delete("Sync_Product_Info_Table", selection, selectionArgs);
                break;
            case OutletBank_Table:
                // OutletBank_Table deletes from outlet.
                id = database.delete("outlet", selection, selectionArgs);
                break;
            case Sync_Item_Promo_Df_Discount:
                id = database.delete("default_discount", selection, selectionArgs);
                break;
            case Sync_MSP_Item:
                id = database.delete("msp_product", selection, selectionArgs);
                break;
            case Sync_T_Promotion:
                id = database.delete("Sync_T_Promotion_Table", selection, selectionArgs);
                break;
            case Sync_t_prices_detail:
                id = database.delete("Sync_t_prices_detail", selection, selectionArgs);
                break;
            case TODAY_MEMO:
                // This deletes from tblt_today_memo, the table behind both TODAY_MEMO and the
                // grouped TODAY_MEMO_GROUP_BY read.
                id = database.delete("tblt_today_memo", selection, selectionArgs);
                break;
            case TODAY_MEMO_RETURN:
                id = database.delete("tblt_today_return_memo", selection, selectionArgs);
                break;
            case TODAY_CHALLAN:
                id = database.delete("tblt_today_challan", selection, selectionArgs);
                break;
            case MEMO_PROMOTION:
                id = database.delete("tblt_memo_promotion", selection, selectionArgs);
                break;

            case TM_LOCM:
                // The tm_* codes delete from the location tables in the same pairing query uses.
                id = database.delete("location", selection, selectionArgs);
                break;
            case TM_LCMP:
                id = database.delete("location_company", selection, selectionArgs);
                break;
            case TM_LDPT:
                id = database.delete("location_dpt", selection, selectionArgs);
                break;
            case TM_LSCT:
                id = database.delete("location_section", selection, selectionArgs);
                break;

            case TM_LTYP:
                id = database.delete("location_type", selection, selectionArgs);
                break;

            case TM_LOCD:
                id = database.delete("location_details", selection, selectionArgs);
                break;
            case FL:
                id = database.delete("fl", selection, selectionArgs);
                break;
            case OUT_OF_STOCK:
                // Removing an out-of-stock row turns the matching price-list rows in the join
                // reads back to nulls in the out-of-stock columns.
                id = database.delete("tbld_out_of_stock", selection, selectionArgs);
                break;
            case SR_CREDIT_INVOICE_MAPPING:
                id = database.delete("tblt_sr_credit_invoice_mapping", selection, selectionArgs);
                break;
            case VAN_PRE_ORDER:
                id = database.delete("tblt_van_pre_order", selection, selectionArgs);
                break;
            case VAN_PRE_ORDER_LINE:
                id = database.delete("tblt_van_pre_order_line", selection, selectionArgs);
                break;

            default:
                // Reached for NO_MATCH and for any code without a delete case, including every
                // join and group-by code.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // This runs even when no row matched and id is 0, so observers may be woken for an
        // unchanged table.
        getContext().getContentResolver().notifyChange(uri, null);

        // For example, selection site_id = ? with args {"10"} returns 3 when three rows have
        // site_id 10. The same call repeated returns 0.
        return id;
    }

    /**
     * Sets the columns in values on every row that matches selection and returns the number of
     * rows matched. A null selection updates every row of the table. If values is null or empty,
     * SQLiteDatabase.update throws IllegalArgumentException before anything is written. Join and
     * group-by codes have no case and throw.
     */
    @Override
    public int update(Uri uri,
                      ContentValues values,
                      String selection,
                      String[] selectionArgs) {

        // This holds a row count, not a row id.
        int id;

        // Fetched before the switch, so even an unmatched URI opens the writable database.
        SQLiteDatabase database = db.getWritableDatabase();

        switch(sURIMatcher.match(uri)) {
            case SKU:
                // Each case passes values, selection and selectionArgs through unchanged. Only the
                // table name differs from case to case.
                id = database.update("tbld_sku", values, selection, selectionArgs);
                break;
            case IMAGE:
                id = database.update("image", values, selection, selectionArgs);
                break;
            case TRIP:
                id = database.update("tblt_trip", values, selection, selectionArgs);
                break;
            case PICKER_TRIP:
                id = database.update("tblt_picker_trip", values, selection, selectionArgs);
                break;
            case PICKER_TRIP_DETAILS:
                id = database.update("tblt_picker_trip_details", values, selection, selectionArgs);
                break;
            case DRIVER_TRIP_DETAILS:
                id = database.update("tblt_driver_trip_details", values, selection, selectionArgs);
                break;
            case DRIVER_SALES_ORDER:
                id = database.update("tblt_driver_sales_order", values, selection, selectionArgs);
                break;
            case DRIVER_SALES_ORDER_LINE:
                id = database.update("tblt_driver_sales_order_line", values, selection, selectionArgs);
                break;
            case SITE_INVOICE:
                // Updates to tblt_site_invoice change what SITE_INVOICE_BY_COLLECTION returns for
                // invoices that also have a mapping row.
                id = database.update("tblt_site_invoice", values, selection, selectionArgs);
                break;
            case DRIVER_RETURN_ORDER:
                id = database.update("tblt_driver_return_order",values, selection, selectionArgs);
                break;
            case DRIVER_RETURN_ORDER_LINE:
                id = database.update("tblt_driver_return_order_line", values, selection, selectionArgs);
                break;
            case APK_CRASH_REASON:
                // APK_CRASH_REASON updates crash_info.
                id = database.update("crash_info",values, selection, selectionArgs);
                break;
            case DRIVER_COLLECTION:
                id = database.update("tblt_driver_collection", values, selection, selectionArgs);
                break;
            case DRIVER_COLLECTION_INVOICE_MAPPING:
                id = database.update("tblt_driver_collection_invoice_mapping", values, selection, selectionArgs);
                break;
            case DRIVER_TRIP_GRV_DETAILS:
                id = database.update("tblt_driver_trip_grv_details", values, selection, selectionArgs);
                break;
            case BLOCK_ORDER:
                id = database.update("tblt_block_order", values, selection, selectionArgs);
                break;
            case BLOCK_ORDER_LINE:
                id = database.update("tblt_block_order_line", values, selection, selectionArgs);
                break;
            case COLLECTION_INVOICE_MAPPING:
                id = database.update("tblt_collection_invoice_mapping", values, selection, selectionArgs);
                break;
            case COLLECTION:
                id = database.update("tblt_collection", values, selection, selectionArgs);
                break;
            case BANK:
                id = database.update("tbld_bank", values, selection, selectionArgs);
                break;
            case SR_SITE_COLLECTION:
                id = database.update("tbld_sr_site_collection", values, selection, selectionArgs);
                break;
            case CREDIT_BLOCK_ORDER:
                id = database.update("tblt_credit_block_order", values, selection, selectionArgs);
                break;
            case CREDIT_BLOCK_ORDER_LINE:
                id = database.update("tblt_credit_block_order_line", values, selection, selectionArgs);
                break;
            case OVER_DUE_BLOCK_ORDER:
                id = database.update("tblt_over_due_block_order", values, selection, selectionArgs);
                break;
            case OVER_DUE_BLOCK_ORDER_LINE:
                id = database.update("tblt_over_due_block_order_line",values, selection, selectionArgs);
                break;
            case ORDER_CANCEL_REASON:
                // ORDER_CANCEL_REASON updates order_cancel_reason.
                id = database.update("order_cancel_reason", values, selection, selectionArgs);
                break;
            case STATUS_CHANGE_REASON:
                id = database.update("tbld_status_change_reason", values, selection, selectionArgs);
                break;
            case SITE_VERIFY:
                id = database.update("tbld_site_verify", values, selection, selectionArgs);
                break;
            case VAN_TRIP:
                id = database.update("tblt_van_trip", values, selection, selectionArgs);
                break;
            case VAN_PRODUCT_DETAILS:
                id = database.update("tblt_van_product_details", values, selection, selectionArgs);
                break;
            case VAN_SALES_ORDER:
                id = database.update("tblt_van_sales_order", values, selection, selectionArgs);
                break;
            case VAN_SALES_ORDER_LINE:
                id = database.update("tblt_van_sales_order_line", values, selection, selectionArgs);
                break;
            case VAN_LOAD_SALES_ORDER:
                id = database.update("tblt_van_load_sales_order", values, selection, selectionArgs);
                break;
            case VAN_LOAD_SALES_ORDER_LINE:
                id = database.update("tblt_van_load_sales_order_line", values, selection, selectionArgs);
                break;
            case VAN_STOCK:
                id = database.update("tblt_van_stock", values, selection, selectionArgs);
                break;
            case VAN_ROUTE:
                id = database.update("tblt_van_route", values, selection, selectionArgs);
                break;
            case VAN_ORDER:
                id = database.update("tblt_van_order", values, selection, selectionArgs);
                break;
            case VAN_ORDER_LINE:
                id = database.update("tblt_van_order_line", values, selection, selectionArgs);
                break;
            case VAN_BLOCK_SALES_ORDER:
                id = database.update("tblt_van_block_sales_order", values, selection, selectionArgs);
                break;
            case VAN_BLOCK_SALES_ORDER_LINE:
                id = database.update("tblt_van_block_sales_order_line", values, selection, selectionArgs);
                break;
            case VAN_ROUTE_SITE:
                id = database.update("tblt_van_route_site", values, selection, selectionArgs);
                break;
            case ORGANIZATION_UNIT:
                id = database.update("tbld_organization_unit", values, selection, selectionArgs);
                break;
            case VAN_CREDIT_LIMIT:
                id = database.update("tbld_van_credit_limit", values, selection, selectionArgs);
                break;
            case VAN_RETURN_ORDER:
                id = database.update("tblt_van_return_order", values, selection, selectionArgs);
                break;
            case VAN_RETURN_ORDER_LINE:
                id = database.update("tblt_van_return_order_line", values, selection, selectionArgs);
                break;
            case RETURN_REASON:
                // RETURN_REASON updates return_reason.
                id = database.update("return_reason", values, selection, selectionArgs);
                break;
            case VAN_GRV_STOCK:
                id = database.update("tblt_van_grv_stock", values, selection, selectionArgs);
                break;
            case VAN_STOCK_MOVE:
                id = database.update("tblt_van_stock_move", values, selection, selectionArgs);
                break;
            case VAN_STOCK_MOVE_LINE:
                id = database.update("tblt_van_stock_move_line", values, selection, selectionArgs);
                break;
            case EMPLOYEE:
                id = database.update("tbld_employee", values, selection, selectionArgs);
                break;
            case MUST_SELL_PRODUCT:
                id = database.update("tblt_must_sell_product", values, selection, selectionArgs);
                break;
            case MUST_SELL_STOCK:
                id = database.update("tblt_must_sell_stock", values, selection, selectionArgs);
                break;
            case MUST_SELL_STOCK_LINE:
                id = database.update("tblt_must_sell_stock_line", values, selection, selectionArgs);
                break;
            case PROMOTION:
                id = database.update("tblt_promotion", values, selection, selectionArgs);
                break;
            case PROMOTION_FreeItem:
                // These four codes update the second promotion family only and never touch the
                // tblt_promotion tables.
                id = database.update("promotion_free_item", values, selection, selectionArgs);
                break;
            case PROMOTION_BuyItem:
                id = database.update("promotion_buy_item", values, selection, selectionArgs);
                break;
            case PROMOTION2:
                id = database.update("promotion", values, selection, selectionArgs);
                break;
            case PROMOTION2_SLAB:
                id = database.update("promotion_slab", values, selection, selectionArgs);
                break;
            case PROMOTION_MODIFIER:
                // PROMOTION_MODIFIER updates promotion_modifier.
                id = database.update("promotion_modifier", values, selection, selectionArgs);
                break;
            case PROMOTION_SLAB:
                id = database.update("tblt_promotion_slab", values, selection, selectionArgs);
                break;
            case PROMOTION_SPCS:
                id = database.update("tblt_promotion_spcs", values, selection, selectionArgs);
                break;
            case ROUTE_SITE:
                id = database.update("tblt_route_site", values, selection, selectionArgs);
                break;
            case SR_SITE_VISIT_PERMISSION:
                id = database.update("site_visit_permission", values, selection, selectionArgs);
                break;
            case ATTENDANCE_TYPE:
                id = database.update("attendance_type", values, selection, selectionArgs);
                break;
            case ATTENDANCE:
                id = database.update("attendance", values, selection, selectionArgs);
                break;
            case NOTE_TYPE:
                id = database.update("note_type", values, selection, selectionArgs);
                break;
            case NOTE:
                id = database.update("note", values, selection, selectionArgs);
                break;
            case NOTE_IMAGE:
                id = database.update("note_image", values, selection, selectionArgs);
                break;

            case ROUTE:
                id = database.update("tblt_route", values, selection, selectionArgs);
                break;

            case OUTLET_CATEGORY:
                id = database.update("tbld_outlet_category", values, selection, selectionArgs);
                break;

            case OUTLET_GRADE:
                id = database.update("tbld_outlet_grade", values, selection, selectionArgs);
                break;

            case NEW_SITE:
                id = database.update("tbld_new_site", values, selection, selectionArgs);
                break;

            case ROUTE_SITE_MAPPING:
                // Changing site_id here changes which tbld_site row the SITE_ROUTE_MAPPING join
                // pairs the mapping with.
                id = database.update("tblt_route_site_mapping", values, selection, selectionArgs);
                break;

            case SITE:
                id = database.update("tbld_site", values, selection, selectionArgs);
                break;

            case SITE_STOCK:
                id = database.update("tblt_site_stock", values, selection, selectionArgs);
                break;

            case SITE_UNVERIFIED:
                id = database.update("tblt_site_unverified", values, selection, selectionArgs);
                break;

            case SITE_VISIT_HISTORY:
                id = database.update("tblt_site_visit_history", values, selection, selectionArgs);
                break;

            case EMPLOYEE_PROGRAM:
                id = database.update("tblt_employee_program", values, selection, selectionArgs);
                break;
            case EMP_MENU:
                // EMP_MENU updates menu.
                id = database.update("menu", values, selection, selectionArgs);
                break;
            case MQTT_MESSAGE:
                id = database.update("mqtt_message", values, selection, selectionArgs);
                break;
            case MQTT_TOPIC:
                id = database.update("mqtt_topic", values, selection, selectionArgs);
                break;
            case MQTT_TOPIC_EMPLOYEE:
                id = database.update("mqtt_topic_employee", values, selection, selectionArgs);
                break;
            case MECHAN_WORK_TYPE:
                id = database.update("tbld_merchandise_work_type", values, selection, selectionArgs);
                break;
            case MECHAN_WORK:
                id = database.update("tblt_merchandise_work", values, selection, selectionArgs);
                break;
            case MECHAN_WORK_IMAGE:
                id = database.update("tblt_merchandise_work_image", values, selection, selectionArgs);
                break;
            case SITE_VISIT_STATUS:
                id = database.update("site_visit_status", values, selection, selectionArgs);
                break;
            case SALES_GROUP:
                id = database.update("tbld_sales_group", values, selection, selectionArgs);
                break;
            case LEAVE_TYPE:
                id = database.update("leave_type", values, selection, selectionArgs);
                break;
            case LOCATION_HISTORY:
                id = database.update("location_history", values, selection, selectionArgs);
                break;
            case LEAVE:
                id = database.update("leave", values, selection, selectionArgs);
                break;
            case LEAVE_IMAGE:
                id = database.update("leave_image", values, selection, selectionArgs);
                break;
            case IOM:
                id = database.update("iom", values, selection, selectionArgs);
                break;
            case FL:
                // The FL code updates the table fl, the same table it reads and writes in the
                // other switches.
                id = database.update("fl", values, selection, selectionArgs);
                break;
            case PRE_PRICE_LIST:
                // Changing sub_category_id here regroups the affected rows in the
                // PRE_PRODUCT_DETAILS_GROUP_SUB_CATEGORY read.
                id = database.update("tblt_pre_price_list", values, selection, selectionArgs);
                break;
            case PRE_DISCOUNT_SITE:
                id = database.update("tblt_pre_discount_site", values, selection, selectionArgs);
                break;
            case PRE_SALES_ORDER:
                id = database.update("tblt_pre_sales_order", values, selection, selectionArgs);
                break;
            case PRE_DEFAULT_DISCOUNT:
                id = database.update("tblt_pre_default_discount", values, selection, selectionArgs);
                break;
            case PRE_SALES_ORDER_LINE:
                id = database.update("tblt_pre_sales_order_line", values, selection, selectionArgs);
                break;
            case PRE_RETURN_ORDER:
                id = database.update("tblt_pre_return_order", values, selection, selectionArgs);
                break;
            case PRE_RETURN_ORDER_LINE:
                id = database.update("tblt_pre_return_order_line", values, selection, selectionArgs);
                break;
            case PRE_ROUTE_SITE:
                id = database.update("tblt_pre_route_site", values, selection, selectionArgs);
                break;
            case PRE_SLAES_DEPOT_SUB_DEPOT:
                // PRE_SLAES_DEPOT_SUB_DEPOT updates tblt_depot_sub_depot.
                id = database.update("tblt_depot_sub_depot", values, selection, selectionArgs);
                break;
            case PRE_SLAES_ROUTE:
                id = database.update("tblt_pre_sales_route", values, selection, selectionArgs);
                break;

            case DM_PROMOTION:
                id = database.update("tblt_dm_promotion", values, selection, selectionArgs);
                break;
            case DM_PROMOTION_MODIFIER:
                id = database.update("tblt_dm_promotion_modifier", values, selection, selectionArgs);
                break;
            case DM_PROMOTION_SLAB:
                id = database.update("tblt_dm_promotion_slab", values, selection, selectionArgs);
                break;
            case DM_PROMOTION_SPCS:
                id = database.update("tblt_dm_promotion_spcs", values, selection, selectionArgs);
                break;

            case POS_SITE:
                id = database.update("tblt_pos_site", values, selection, selectionArgs);
                break;
            case POS_SKU:
                id = database.update("tblt_pos_sku", values, selection, selectionArgs);
                break;
            case POS_SKU_STOCK:
                id = database.update("tblt_pos_sku_stock", values, selection, selectionArgs);
                break;
            case FMS_SYSTEM_SETTING:
                id = database.update("fms_system_setting", values, selection, selectionArgs);
                break;
            case CASH_FLOW_ACCOUNTS:
                id = database.update("tbld_cash_flow_accounts", values, selection, selectionArgs);
                break;
            case CASH_MOVE_TYPE:
                id = database.update("tbld_cash_move_type", values, selection, selectionArgs);
                break;
            case CASH_SOURCE:
                id = database.update("tbld_cash_source", values, selection, selectionArgs);
                break;
            case CASH_MOVEMENT:
                id = database.update("tblt_cash_movement", values, selection, selectionArgs);
                break;
            case Group_Wise_Route:
                // Group_Wise_Route updates route, not tblt_route.
                id = database.update("route", values, selection, selectionArgs);
                break;
            case SR_RouteWise_Outlet:
                id = database.update("RouteWise_Outlet_Table", values, selection, selectionArgs);
                break;
            case Distribution_Info:
                id = database.update("distribution", values, selection, selectionArgs);
                break;
            case Attendance_Data:
                id = database.update("Attendance_Data_Table", values, selection, selectionArgs);
                break;
            case Product_Info:
                id = database.update("product", values, selection, selectionArgs);
                break;
            case TM_PHBK:
                id = database.update("tm_phbk", values, selection, selectionArgs);
                break;
            case Attendance_Image_Sync:
                id = database.update("tbld_Attendance_Image_Sync", values, selection, selectionArgs);
                break;
            case Upload_Both_Order:
                // Upload_Both_Order updates order_details.
                id = database.update("order_details", values, selection, selectionArgs);
                break;
            case Damage_Order_Upload:
                id = database.update("Damage_Order_Table_Upload", values, selection, selectionArgs);
                break;
            case Temp_Damage_Order:
                // This updates damage_order, so the change is also seen through
                // return_order_master.
                id = database.update("damage_order", values, selection, selectionArgs);
                break;
            case Order_Master_Table:
                id = database.update("order_master", values, selection, selectionArgs);
                break;
            case Note_book_info:
                id = database.update("Note_book_info_New", values, selection, selectionArgs);
                break;
            case Non_Productive_Reason:
                id = database.update("non_productive_reason", values, selection, selectionArgs);
                break;

            case FOC_Program_ALL_Info:
                id = database.update("foc_product", values, selection, selectionArgs);
                break;
            case Grv_Reason:
                id = database.update("grv_reason", values, selection, selectionArgs);
                break;
            case FM_EFTM:
                // FM_EFTM updates fb_token.
                id = database.update("fb_token", values, selection, selectionArgs);
                break;
            case checkInOut:
                // SQLite resolves table names case-insensitively, so this is the same checkInOut
                // table the other methods use.
                id = database.update("checkInOut", values, selection, selectionArgs);
                break;
            case Web_URL:
                id = database.update("web_url", values, selection, selectionArgs);
                break;
            case PROMOTION_GALLERY:
                id = database.update("promotion_gallery", values, selection, selectionArgs);
                break;
            case PRODUCT_CATALOUGE:
                id = database.update("tbld_product_catalouge", values, selection, selectionArgs);
                break;
            case ORDER_CHECKOUT:
                id = database.update("order_checkout", values, selection, selectionArgs);
                break;
            case STANDARD_NOTE:
                id = database.update("standard_note", values, selection, selectionArgs);
                break;
            case DAILY_STEPS:
                id = database.update("daily_steps", values, selection, selectionArgs);
                break;
            case PRODUCT_STOCK_QUANTITY:
                id = database.update("product_stocks", values, selection, selectionArgs);
                break;
            case CHECK_IN_MENU:
                id = database.update("check_in_menu", values, selection, selectionArgs);
                break;
            case return_order_master:
                // return_order_master updates damage_order, the table shared with
                // Temp_Damage_Order.
                id = database.update("damage_order", values, selection, selectionArgs);
                break;
            case return_order_details:
                id = database.update("damage_order_details", values, selection, selectionArgs);
                break;
            case Sync_Product_Info:
                id = database.update("Sync_Product_Info_Table", values, selection, selectionArgs);
                break;
            case OutletBank_Table:
                // OutletBank_Table updates outlet.
                id = database.update("outlet", values, selection, selectionArgs);
                break;
            case Sync_Item_Promo_Df_Discount:
                id = database.update("default_discount", values, selection, selectionArgs);
                break;
            case Sync_MSP_Item:
                id = database.update("msp_product", values, selection, selectionArgs);
                break;

            case Sync_T_Promotion:
                id = database.update("Sync_T_Promotion_Table", values, selection, selectionArgs);
                break;
            case Sync_t_prices_detail:
                id = database.update("Sync_t_prices_detail", values, selection, selectionArgs);
                break;
            case TODAY_MEMO:
                // A change to order_id here moves the row to another group in the
                // TODAY_MEMO_GROUP_BY read.
                id = database.update("tblt_today_memo", values, selection, selectionArgs);
                break;
            case TODAY_MEMO_RETURN:
                id = database.update("tblt_today_return_memo", values, selection, selectionArgs);
                break;
            case TODAY_CHALLAN:
                id = database.update("tblt_today_challan", values, selection, selectionArgs);
                break;
            case MEMO_PROMOTION:
                id = database.update("tblt_memo_promotion", values, selection, selectionArgs);
                break;

            case TM_LOCM:
                // The tm_* codes update the location tables in the same pairing query uses.
                id = database.update("location", values, selection, selectionArgs);
                break;
            case TM_LCMP:
                id = database.update("location_company", values, selection, selectionArgs);
                break;
            case TM_LDPT:
                id = database.update("location_dpt", values, selection, selectionArgs);
                break;
            case TM_LSCT:
                id = database.update("location_section", values, selection, selectionArgs);
                break;

            case TM_LTYP:
                id = database.update("location_type", values, selection, selectionArgs);
                break;

            case TM_LOCD:
                id = database.update("location_details", values, selection, selectionArgs);
                break;
            case OUT_OF_STOCK:
                // OUT_OF_STOCK updates tbld_out_of_stock. A changed item_id alters which
                // price-list rows the two out-of-stock joins pair it with.
                id = database.update("tbld_out_of_stock", values, selection, selectionArgs);
                break;
            case SR_CREDIT_INVOICE_MAPPING:
                id = database.update("tblt_sr_credit_invoice_mapping", values, selection, selectionArgs);
                break;
            case VAN_PRE_ORDER:
                id = database.update("tblt_van_pre_order", values, selection, selectionArgs);
                break;
            case VAN_PRE_ORDER_LINE:
                id = database.update("tblt_van_pre_order_line", values, selection, selectionArgs);
                break;

            default:
                // Reached for NO_MATCH and for any code without an update case, including every
                // join and group-by code.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // This runs after every matched update, including one that matched no rows and returned 0.
        getContext().getContentResolver().notifyChange(uri, null);

        // For example, values holding one column with a selection that matches four rows returns
        // 4. That holds even if those rows already had that value, because SQLite counts every row
        // the WHERE matched and rewrote.
        return id;
    }
}
