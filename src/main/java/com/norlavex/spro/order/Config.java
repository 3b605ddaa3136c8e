/*
 * Holds the app's fixed settings as static constants and works out one value at runtime. The
 * constants come in groups: a database file name and schema version, integer codes for countries,
 * order sources, note types and a module, compile-time feature switches, button captions, printer
 * keys and a long run of server endpoint paths. Most paths are relative, starting with "api/" or
 * "mobile_api/" and carrying no host, so a caller must join them to a base. A few are absolute and
 * stand alone. Only getImageBaseUrl reads state, asking the shared User instance on every call.
 */
package com.norlavex.spro.order;

import android.text.TextUtils;

import com.norlavex.spro.common.utility.User;

/**
 * Every member is static and no constructor is declared, so the compiler's default public
 * constructor exists, though an instance adds nothing. Every String and primitive field here is a
 * compile-time constant, including those concatenated from apiVersion. javac therefore copies
 * their values into each class that reads them, and a class compiled against an old value keeps it
 * until that class is rebuilt too.
 */
public class Config {
    /**
     * A fixed file name; renaming it makes code that opens the database by this name look for a
     * new file instead of reusing the existing one.
     */
    public static final String DATABASE_NAME = "spro.db";
    /**
     * Schema version as an int. If it is handed to Android's SQLiteOpenHelper, the platform runs
     * the upgrade callback when this value exceeds the one stored on the device and fails to open
     * when it is lower, so it may only be raised.
     */
    public static final int DATABASE_VERSION = 95;
    /**
     * Country codes run 1 to 11 in steps of one, then jump to 14, 15, 16, 27 and 41; 12 and 13
     * have no constant here. Declaration order does not follow the numbers, since MALAYSIA (14)
     * and SINGAPORE_2 (41) sit between 6 and 7. No two country constants share a value, so each
     * code maps back to exactly one name.
     */
    public static final int COUNTRY_CS = 1;
    public static final int COUNTRY_PRAN = 2;
    public static final int COUNTRY_UAE = 3;
    public static final int COUNTRY_QATAR = 4;
    public static final int COUNTRY_RFL = 5;
    public static final int COUNTRY_SINGAPORE = 6;
    public static final int COUNTRY_MALAYSIA = 14;
    /**
     * SINGAPORE_2 is a separate code, 41, from COUNTRY_SINGAPORE, 6. A test such as code ==
     * COUNTRY_SINGAPORE matches only 6 and never 41, so a check meant to cover both names must
     * test both values.
     */
    public static final int COUNTRY_SINGAPORE_2 = 41;
    public static final int COUNTRY_BAHARAIN = 7;
    public static final int COUNTRY_NEPAL = 8;
    public static final int COUNTRY_INDIA = 9;
    public static final int COUNTRY_INDIA_RFL = 10;
    public static final int COUNTRY_PHILIPPINE = 11;
    public static final int COUNTRY_KSA = 15;
    public static final int COUNTRY_ITALY = 16;
    public static final int COUNTRY_AUSTRALIA = 27;
    /**
     * Private, yet it feeds public constants: each path written as "api/" + apiVersion + "/..." is
     * a constant expression, for example API_STANDARD_NOTE_TYPE evaluates to
     * "api/v3/Standard_NoteType". Many other paths spell "api/v3/" as a literal instead, so
     * changing this value moves only the concatenated paths and leaves those literals on the old
     * segment.
     */
    private static final String apiVersion = "v3";
    /**
     * Two absolute roots that differ in path: web_app ends at a folder, while web_app1 ends past
     * an index.php segment. Both end with a slash, so appending a relative path that has no
     * leading slash yields exactly one separator between them.
     */
    public static final String web_app = "http://app.example/moapi/sss/";
    public static final String web_app1 = "http://app.example/moapi/api/index.php/api/";
    public static final String API_KEY = "YOUR_API_KEY";
    /**
     * The login, OTP and password-reset paths all hard-code the "api/v3/" segment rather than
     * concatenating apiVersion, so they stay on that segment even if apiVersion changes.
     */
    public static final String API_LOGIN_WITHOUT_IMEI = "api/v3/loginJohnDoeJaneRoe";
    public static final String API_LOGIN = "api/v3/login_hris";
    public static final String API_VERIFY_OTP = "api/v3/verifyOtpCode";
    public static final String API_GET_MOBILE_NUMBER = "api/v3/getMobileForOtp";
    public static final String API_CHANGE_FORGET_PASSWORD = "api/v3/changePasswordWithOtp";
    public static final String API_GET_OTP_FORGET_PASSWORD = "api/v3/getOtpForgetPassword";
    public static final String API_OrderList_Request_DETAILS = "api/v3/getOrderList_ForPOCopyUpload";
    public static final String API_Save_POCopyMapping = "api/v3/SavePoCopyMapping";
    /**
     * An absolute root for a public time service, ending in "timezone/", so the caller appends a
     * time zone name directly as the next path segment. API_TIME_OWN on the next line is a
     * relative alternative that needs a base joined first.
     */
    public static final String API_TIME = "http://worldtimeapi.org/api/timezone/";
    public static final String API_TIME_OWN = "api/v1/time";
    /**
     * The leave and IOM endpoints are absolute, on their own host and port apart from web_app, so
     * they are used as they stand rather than joined to a base. API_APPLY_IOM below uses a
     * different port from these two.
     */
    public static final String API_IOM = "https://hris.example:8686/api/hrisapi.svc/Iom";
    public static final String API_LEAVE = "https://hris.example:8686/api/hrisapi.svc/Leave";
    public static final String API_SECRET_KEY_IOM_HRIS = "YOUR_IOM_HRIS_SECRET_KEY";
    public static final String API_KEY_HR = "YOUR_HR_API_KEY";
    public static final String API_KEY_HR_LOGIN = "YOUR_HR_LOGIN_API_KEY";
    public static final String API_APPLY_IOM = "https://hris.example:8696/IOM/IOMApply";
    /**
     * Unlike nearly every other path here, this one has no leading "api/" segment, so joining it
     * to the same base as the "api/..." paths gives a differently shaped route.
     */
    public static final String HRIS_LEAVE_REQUEST_ENDPOINT = "Leave/LeaveUploadDoc";
    /**
     * Fixed English captions compiled into the code rather than read from string resources, so
     * they do not change with the device locale. A comparison against displayed text must match
     * these exact strings, including the ampersand and spaces in "Delivery & Collection".
     */
    public static final String btnTextCollection = "Collection";
    public static final String btnTextCollected = "Collected";
    public static final String btnTextCollectGrv = "Collect GRV";
    public static final String btnTextDelivery = "Delivery";
    public static final String btnTextDeliverAndCollection = "Delivery & Collection";
    public static final int DESIGNATION_IN_HOUSE = 75;
    /**
     * These switches are static final booleans set to true, so javac treats them as constants and
     * drops a branch guarded by a false constant expression such as !isExcessCollEnable. Turning a
     * feature off takes an edit and a rebuild; there is no runtime setting.
     */
    public static final boolean isExcessCollEnable = true;
    public static final boolean isShortCollEnable = true;
    public static final boolean isForceCollectionEnable = true;
    public static final boolean isValidationEnable = true;
    public static final boolean isMultiCollOn1TimeCredInvEnable = true;
    public static final boolean isRepeatRouteEnable = true;
    /**
     * Printer keys are lowercase literals, and String.equals is case-sensitive, so a stored or
     * selected value must match exactly; "GP" would match neither key.
     */
    public static final String PRINTER_RONGTA = "rongta";
    public static final String PRINTER_GP = "gp";
    //------------------note module
    public static final int NOT_TYPE_TO = 1;
    /**
     * Together with NOT_TYPE_TO, the three note types use 1 to 3 with OTHER in the middle, so a
     * range test such as type <= 2 mixes a direction code with OTHER; compare each code by
     * equality.
     */
    public static final int NOT_TYPE_OTHER = 2;
    public static final int NOT_TYPE_FROM = 3;
    /**
     * A long holding 10; like the other primitives it is inlined into callers, and passing it
     * where an int is required needs an explicit cast.
     */
    public static final long delayTimeInMills = 10;
    /**
     * MODULE_TYPE_BD shares the value 1 with COUNTRY_CS, SR_ORDER and NOT_TYPE_TO. Plain int codes
     * carry no type, so the compiler cannot catch a code from one group being passed where another
     * group is expected.
     */
    public static final int MODULE_TYPE_BD = 1;
    /**
     * Order-source codes are 1, 2, 3, 10 and 11, with 4 to 9 unassigned in this group. RALROREX
     * further down is 6, which falls in that gap but is declared apart from these.
     */
    public static final int SR_ORDER = 1;
    public static final int MANAGER_ORDER = 2;
    public static final int PHONE_ORDER = 3;
    public static final int TELE_ORDER = 10;
    public static final int SPECIAL_OUTLET_UPDATE = 11;
    /**
     * From here on, nearly every constant is an endpoint path. The version segment varies between
     * v1, v2 and v3, and some paths have none, such as API_UPDATE_APP. Each path must be read as
     * written and not assumed to follow apiVersion.
     */
    public static final String API_CHECK_STATUS = "api/v3/app_status";
    public static final String API_USER_INFO = "api/v3/user_info";
    public static final String API_MENU = "api/v3/empMemuNew";
    public static final String API_UPDATE_APP = "api/update";
    public static final String API_CHANGE_PASSWORD = "api/change";
    public static final String API_NOTE_DASHBOARD = "api/v1/noteAtt/noteDash";
    public static final String API_NOTE_LIST = "api/v3/note/noteListReport";
    public static final String API_NOTE_LIST_NEW = "api/v3/note/noteListReportFromTo";
    public static final String API_DASHBOARD = "api/v1/g_dashboard/GlobalDashBoardData5";
    public static final String API_DASH_SITE_SR = "api/v1/g_dashboard/dashBoard1SiteSrDate";
    public static final String API_DASH_SR = "api/v1/g_dashboard/dashBoardSrDate";
    public static final String API_DASH_SR_AVG = "api/v1/g_dashboard/dashBoard1SiteSrAvgDate";
    public static final String API_DASH_PROD = "api/v1/g_dashboard/dashBoard1ProdSrDate5";
    /**
     * The first constant built from apiVersion resolves to "api/v3/Standard_NoteType";
     * API_STANDARD_NOTE_TYPE_SKU on the next line is the same path with "_SKU" appended.
     */
    public static final String API_STANDARD_NOTE_TYPE = "api/" + apiVersion + "/Standard_NoteType";
    public static final String API_STANDARD_NOTE_TYPE_SKU = "api/" + apiVersion + "/Standard_NoteType_SKU";
    /**
     * These attendance paths have no version segment, while API_SAVE_ATTENDANCE further down sits
     * under "api/v1/noteAtt/", so the attendance routes are shaped differently from one another.
     */
    public static final String API_ATTENDANCE = "api/noteAtt/employeeAttendance";
    public static final String API_ATTENDANCE_REPORT = "api/noteAtt/employeeAttendanceReport";
    public static final String API_DM_INVOICE = "api/v2/orderModuleData/dmSiteWiseOrderDetails";
    public static final String API_PERSONAL_CREDIT_INVOICES = "api/" + apiVersion + "/personal_credit_data";
    public static final String API_GRV_PENDING_BLOCK_ORDER = "api/" + apiVersion + "/fetchSrBlockedGRVData";
    public static final String API_GRV_REPORT = "api/" + apiVersion + "/srGrvOrderReport";
    public static final String API_GRV_REPORT_DETAILS = "api/" + apiVersion + "/srGrvOrderReportDetails";
    public static final String API_UPDATE_ORDER = "api/v2/OrderModuleDataUAE/editOrderSave";
    public static final String API_ELECTRICIAN_LIST = "api/v2/BizliModuleData/Get_AllElectricianProfileUserList";
    public static final String API_ELECTRICIAN_SEARCH = "api/v2/BizliModuleData/AllElectricianSearchUserList";
    public static final String API_ELECTRICIAN_SUBMIT = "api/v2/BizliModuleData/Submit_Approved";
    public static final String API_ASSET_ITEM_LIST = "api/v3/asset/getAssetItemList";
    public static final String API_VAN_SALES = "api/v3/vanSales/getItemList";
    public static final String API_EMPLOYEE_ORDER_LIST = "api/report/employeeOrderList";
    public static final String API_EMPLOYEE_ORDER_SUMMERY = "api/report/employeeOrderSummaryPrintNew";
    public static final String API_PRINT_CHALAN = "api/report/employeeOrderSummaryPrintChallan";
    public static final String API_EMPLOYEE_SUMMERY_LIST = "api/report/employeeSummaryList";
    public static final String API_MAP_AROUND_OUTLET = "api/report/mapAroundOutlet";
    public static final String API_ORDER_LINE_LIST = "api/report/orderLineList";
    public static final String API_EMPLOYEE_ROUTE_PLAN = "api/report/employeeRoutePlanSite";
    public static final String API_EMPLOYEE_PRODUCT_LIST = "api/report/employeeProductList";
    public static final String API_REPORT_MAP_SITE = "api/report/mapSiteList";
    public static final String API_REPORT_MAP_OUTLET = "api/report/mapSiteList_DateWise";
    /**
     * Reading the GPS track uses "api/v1/trackGPS", and API_SAVE_LOCATION_HISTORY saves under
     * "api/v1/trackGPSSave"; both are fixed at v1 and independent of apiVersion.
     */
    public static final String API_GPS_TRACK = "api/v1/trackGPS";
    public static final String API_BAR_CODE = "api/v1/note/barCodeDetails";
    public static final String API_COMMENT_LIST = "api/v1/note/commentList";
    public static final String API_NOTE_SHARE = "api/shareNote";
    public static final String API_NOTE_COMMENT = "api/v1/note/comment";
    public static final String API_PHONE_BOOK = "api/v1/note/phoneBookSearch";
    public static final String API_PHONE_BOOK_REMOVE = "api/v1/note/phoneBookRemove";
    public static final String API_EMPLOYEE_REPORT = "api/v1/report/employeeReport";
    public static final String API_USER_MIRROR_ROUTE_SETUP = "api/v3/userMirrorRoutSet";
    public static final String API_ROUTE_PLAN = "api/v1/report/employeeRoutePlan";
    public static final String API_ORDER_PRINT = "api/v1/report/employeeOrderPrint";
    public static final String  API_PRINT_MEMO = "api/v3/report/employeeOrderPrintMemo";
    public static final String API_COUNTRY_CHANGE = "api/v1/countryChange";
    public static final String API_COUNTRY_CHANGE_LIST = "api/v1/country";
    public static final String API_ORDER_CANCEL_REASON = "api/v1/orderCancelReason";
    public static final String API_CANCEL_DELIVERY_REASON = "api/v3/getCancelDeliveryReason";
    public static final String API_SR_SUMMARY = "api/" + apiVersion + "/user_role_wise_summary_report";
    public static final String API_SR_TODAY_SUMMARY = "api/" + apiVersion + "/dashboard/getEmployeeTodayPerformance";
    public static final String API_MANAGER_SUMMARY = "api/" + apiVersion + "/user_wise_summary_report";
    public static final String API_MSP_ITEMS = "api/" + apiVersion + "/user_wise_msp_item_report";
    public static final String API_Non_MSP_ITEMS = "api/" + apiVersion + "/user_wise_all_item_report";
    public static final String API_DEALAR_LIST = "api/" + apiVersion + "/getDealarList";
    public static final String API_DEALER_STOCK_MAINTAIN = "api/v3/dms/dealer-stock-maintain";
    public static final String API_VERIFY_DISTRIBUTOR = "api/v3/dms/dealer-mapping/mobile-otp";
    public static final String API_VERIFY_DISTRIBUTOR_OTP = "api/v3/dms/dealer-mapping/verification";
    public static final String API_HISTORY = "api/v1/map/historyList";
    /**
     * Path casing is not uniform: API_DISTRICT uses "orderModuleData", while API_THANA_LIST uses
     * "OrderModuleData". Servers commonly match URL paths case-sensitively, so each value must be
     * kept character for character when copied or edited.
     */
    public static final String API_DISTRICT = "api/v2/orderModuleData/govDistrict";
    public static final String API_THANA_LIST = "api/v2/OrderModuleData/SrThanalinklist";
    /**
     * Each RFL-suffixed district, thana and ward path has a twin without the suffix at the same
     * version and module prefix, so the two differ only in the final name.
     */
    public static final String API_DISTRICT_RFL = "api/v2/orderModuleData/govDistrictRFL";
    public static final String API_THANA = "api/v2/orderModuleData/govThana";
    public static final String API_THANA_RFL = "api/v2/orderModuleData/govThanaRFL";
    public static final String API_THANA_M2 = "api/v2/orderModuleData/govThanaM2";
    public static final String API_WARD = "api/v2/orderModuleData/govWard";
    public static final String API_WARD_RFL = "api/v2/orderModuleData/govWardRFL";
    public static final String API_VAN_DETAILS = "api/" + apiVersion + "/getVanTripDetails";
    public static final String API_VAN_PENDING_COLLECTIONS = "api/" + apiVersion + "/getVanpending_collection";
    public static final String API_PENDING_COLLECTION = "api/" + apiVersion + "/CollectionDetailsData";
    public static final String API_DM_PENDING_COLLECTIONS = "api/" + apiVersion + "/orderModuleData/Pending_collection_siteList";
    public static final String API_BLOCKED_ORDERS = "api/" + apiVersion + "/CreditLimitOverDueBlockOrder";
    public static final String API_RELEASE_BLOCKED_ORDER = "api/" + apiVersion + "/releaseBlockOrder";
    public static final String API_SITE_HISTORY_BLOCK_ORDER = "api/" + apiVersion + "/site/blockedSiteHistorydata";
    /**
     * SYNC_UP_BLOCK_RELEASE and API_ROUTED_OUTLET_DELETE_REQUEST2 hard-code "api/v3/block/", while
     * the special block-order paths further down sit under "api/v1/block/", so block routes span
     * two versions.
     */
    public static final String SYNC_UP_BLOCK_RELEASE = "api/v3/block/blockReleaseSave";
    public static final String API_ROUTED_OUTLET_DELETE_REQUEST2 = "api/v3/block/submitRoutedOutletDeleteRequest";
    public static final String API_PROMOTION_UAE = "api/v2/OrderModuleDataUAE/CheckINSyncAllData_Merge";
    public static final String API_PROMOTION_UAE_FOR_TEMP_OUTLET = "api/v2/OrderModuleDataUAE/CheckINSyncAllData_TempSiteMerge";
    public static final String API_PROMOTION2 = "api/v2/orderModuleData/PromotionTwoDataSync";
    public static final String API_SAVE_ORDER = "api/v2/OrderModuleDataUAE/orderSave";
    public static final String API_SAVE_VAN_ORDER = "api/v3/SaveVanOrderNew";
    public static final String API_SAVE_FIREBASE_TOKEN = "api/v1/fireBase/saveToken";
    public static final String API_DM_TRIP = "api/v3/orderModuleData/dmTripWiseSROutletInfo";
    public static final String API_DM_TRIP_ACCEPT_OTHER = "api/tripconfirm";
    /**
     * Built from apiVersion, this resolves to "api/v3/OrderModuleDataUAE/SubmitTripReceived",
     * while the EOT submit on the next line is fixed at v2 under the same module name.
     */
    public static final String API_DM_TRIP_ACCEPT = "api/" + apiVersion + "/OrderModuleDataUAE/SubmitTripReceived";
    public static final String API_DM_TRP_EOT_SUBMIT = "api/v2/OrderModuleDataUAE/SubmitTripEOT";
    public static final String API_FETCH_DEPO_STOCK = "api/" + apiVersion + "/DpoWiseStockDetails";
    public static final String API_DM_TRP_ITEM_STOCK_DETAILS = "api/" + apiVersion + "/GetDMTripItemStockDetails";
    public static final String API_DMS_TRP_EOT_SUBMIT = "api/" + apiVersion + "/DMSSendTripClose";
    public static final String API_DM_TRIP_SUMMERY_REPORT = "api/v2/OrderModuleDataUAE/GetTrip_Summery_Details_Data";
    public static final String TRIP_SUMMARY_REPORTS = "api/v2/OrderModuleDataUAE/GetTrip_Report_Details_Data";
    public static final String API_GET_DM_ITEM_WISE_TRIP_DETAILS = "api/v2/orderModuleData/dmItemWiseTripDetails";
    public static final String API_DM_PENDING_TRIP = "api/v3/getDMLoadBasketList";
    /**
     * Pending and accept routes come in pairs for DM loads and dealer loads, each pair fixed at
     * "api/v3/" with no apiVersion concatenation.
     */
    public static final String API_ACCEPT_DM_LOAD = "api/v3/AcceptDMLoadBasketList";
    public static final String API_DEALER_PENDING_TRIP = "api/v3/getDPOLoadBasketList";
    public static final String API_ACCEPT_DEALER_LOAD = "api/v3/AcceptDPOLoadBasketList";
    public static final String API_ACCEPT_LOAD_REQUEST = "api/v3/VanLoadOrderConfirm";
    public static final String API_CANCEL_DELIVERY_UAE = "api/v2/OrderModuleDataUAE/CancelDelivery";
    public static final String API_UNDO_DELIVERY_UAE = "api/v2/OrderModuleDataUAE/ReverseDelivery";
    public static final String API_DELIVERY_FOC_UAE = "api/v3/MobileAPI/syncAllDataPromotionalDataForDeliveryModule";
    public static final String API_CREDIT_APPROVE = "api/v3/OrderModuleDataUAE/SubmitCashPartyCreditApproved";
    public static final String API_CREDIT_APPROVED_LIST = "api/v3/OrderModuleDataUAE/GetCashPartyCreditApprovedList";
    public static final String API_CREDIT_APPROVAL_LIST = "api/v3/OrderModuleDataUAE/GetCashPartyCreditRequestList";
    public static final String API_SEND_SITE_WISE_INVOICE_COLLECTION_DETAILS_CASH = "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceCollection";
    public static final String API_SEND_SITE_WISE_INVOICE_GRV_DELIVERY = "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceGrvDelivery";
    /**
     * This path differs from API_SEND_SITE_WISE_INVOICE_GRV_DELIVERY only by the trailing
     * "_Zatca", so the two are easy to swap; a caller must name the intended constant explicitly.
     */
    public static final String API_SEND_SITE_WISE_INVOICE_GRV_DELIVERY_ZATCA = "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceGrvDelivery_Zatca";
    public static final String API_GET_DM_SITE_WISE_COLLECTION_DETAILS_CASH = "api/v2/orderModuleData/dmSiteWiseCollectionDetailsData_role";
    public static final String API_GET_DM_SITE_WISE_COLLECTION_DETAILS_CREDIT = "api/v2/orderModuleData/groupPartyCollectionDetailsData_role";
    public static final String API_SEND_SITE_WISE_INVOICE_COLLECTION_DETAILS_CREDIT = "api/v2/OrderModuleDataUAE/SubmitGroupSiteWiseInvoiceCollection";
    public static final String API_GET_SR_SITE_WISE_COLLECTION_DETAILS = "api/v2/orderModuleData/SRSiteWiseCollectionListData";
    public static final String API_GET_SR_SITE_WISE_COLLECTION_DETAILS_DATA = "api/v2/OrderModuleData/SRSiteWiseCollectionDetailsData";
    public static final String API_GET_SUPER_HERO_PROGRESSIVE_DATA = "api/" + apiVersion + "/report/fetchSuperHeroData";
    public static final String API_GET_SUPER_MANAGER_PROGRESSIVE_DATA = "api/" + apiVersion + "/report/fetchSuperManagerData";
    public static final String API_GET_USER_MULTIPLE_GROUP_DATA = "api/" + apiVersion + "/report/getUserGroupList";
    public static final String API_SEND_INVOICE_WISE_ORDER_DELIVERY = "api/v2/OrderModuleData/SubmitInvoiceWiseDelivery";
    public static final String API_GET_CHALLAN_WISE_ORDER_DATA = "api/v2/OrderModuleData/GetChallanWiseOrderData";
    public static final String API_SEND_CHALLAN_WISE_DELIVERY = "api/v2/OrderModuleData/SubmitChallanWiseDelivery";
    public static final String API_ASSIGN_TRIP_TO_PICKER = "api/" + apiVersion + "/AssignTripToPicker";
    public static final String API_GET_TUTORIAL_DATA_LIST = "api/v2/OrderModuleData/tutorialDataList";
    public static final String API_TRIP_ITEM_FOR_PICKER = "api/" + apiVersion + "/GetTripItemForPicker";
    public static final String API_SUBMIT_TRIP_ITEM_FOR_PICKER = "api/" + apiVersion + "/submitTripItemFromPicker";
    public static final String API_VAN_REQUEST = "api/" + apiVersion + "/vanLoadDataSave";
    public static final String API_GET_REWARDS_STATEMENT_DATA_LIST = "api/v2/OrderModuleData/reWardsStatementsDataList";
    public static final String API_GET_REWARDS_GIFT_LIST = "api/v2/OrderModuleData/reWardsGiftList";
    public static final String API_GET_REWARDS_OFFER_LIST = "api/v2/OrderModuleData/reWardsOfferList";
    public static final String API_NEW_OUTLET = "api/v2/OrderModuleData/RFLOpenOutletInfo";
    public static final String API_OUTLET_SUBMIT = "api/v2/OrderModuleData/RFLOutletSave";
    public static final String API_ADD_OUTLET = "api/orderModuleData/censusOutletImport";
    public static final String API_REMOVE_OUTLET = "api/v2/OrderModuleData/RemoveOutletFromRoute";
    public static final String API_OUTLET_SUBMIT_UAE = "api/v2/OrderModuleDataUAE/outletSave";
    public static final String API_OUTLET_CATEGORY = "api/v2/OrderModuleData/RFLoutletCategory";
    public static final String API_OUTLET_COUNT = "api/v2/OrderModuleData/RFLOpenOutletCount";
    public static final String API_MARKET_TYPE_RFL = "api/v2/orderModuleData/marketType";
    public static final String API_MARKET_RFL = "api/v2/orderModuleData/marketRFL";
    public static final String API_OUTLET_DOWNLOAD = "api/v2/OrderModuleData/outletsByThana";
    public static final String API_FIND_MARKET = "api/v2/orderModuleData/market";
    public static final String API_UPDATE_OUTLET = "api/v2/OrderModuleData/updateOutletSave";
    public static final String API_SP_UPDATE_OUTLET = "api/v2/OrderModuleData/SpecialUpdateOutletSave";
    public static final String API_NEW_THANA = "api/v3/getThanaList";
    public static final String API_SITE_WISE_ORDER_DETAILS = "api/v2/uaeSiteWiseOrderDetails_v2";
    public static final String API_GET_CATALOG_DATA = "api/v3/catalog_data";
    public static final String API_OUTLET_FREQUENT_ITEM = "api/v3/frequentlyOrderItem";
    public static final String API_SAVE_LOCATION_HISTORY = "api/v1/trackGPSSave";
    public static final String API_REGENERATE_INVOICE_NO = "api/v3/Re_Generated_Invoice_OrderWise";
    public static final String API_FAKE_GPS = "api/v3/getFakeGpsApps";

    /**
     * Named without the API_ prefix used above, but still a relative path, resolving to
     * "api/v3/AssignVehicletoDM".
     */
    public static final String ASSIGN_VEHICLE_TO_DM_API = "api/" + apiVersion + "/AssignVehicletoDM";
    public static final String API_SITE_PERMISSIONS_REQUEST = "api/" + apiVersion + "/site/sitePermissionRequest";
    public static final String API_SITE_PERMISSIONS_REQUEST_LIST = "api/" + apiVersion + "/site/sitePermissionRequestList";
    public static final String API_SITE_PERMISSIONS_APPROVED = "api/" + apiVersion + "/site/sitePermissionRequestAproved";
    public static final String API_DISTANCE_PREF = "api/" + apiVersion + "/search/setPreferences";
    /**
     * OUTLET_LIST_FOR_SPACE_PROGRAM, API_OUTLETS_UAE and API_GET_SR_TODAY_OUTLETS hold the
     * identical string. They are independent constants, so editing one leaves the other two
     * pointing at the old path.
     */
    public static final String OUTLET_LIST_FOR_SPACE_PROGRAM = "api/v2/OrderModuleDataUAE/GetSRTodayOutletList";
    public static final String ALL_SPACE_PROGRAM = "api/v3/getAllSpaceProgram";
    public static final String SPACE_PROGRAM_OUTLET_LIST = "api/" + apiVersion + "/getSpaceProgramOutletList";
    public static final String SPACE_PROGRAM_DETAILS = "api/" + apiVersion + "/getProgramDetails";
    public static final String SEND_VERIFICATION_CODE_FOR_SPACE = "api/" + apiVersion + "/sendVerificationCode";
    public static final String API_AROUND_OUTLET = "api/v2/orderModuleData/aroundOutlet";
    public static final String API_AROUND_NON_VISITED_OUTLET = "api/v2/orderModuleData/aroundNonVisitedOutlet";
    public static final String API_FETCH_LAST_VISITED_OUTLETS = "api/v2/OrderModuleDataUAE/GetXVisited_Site_Details_Data";
    public static final String API_AROUND_OUTLET_1KM = "api/" + apiVersion + "/getAroundOutletList";
    public static final String API_CHECK_IN_VAN_SALES = "api/" + apiVersion + "/OrderModuleDataUAE/CheckINSyncAllDataMergeVanSales";
    public static final String API_AROUND_OUTLET_SEARCH = "api/v2/orderModuleData/aroundOutletSearch";
    public static final String API_SITE_ROUTE_PLAN = "api/" + apiVersion + "/site/siteRoutePlan";
    public static final String API_PROMO_RECALCULATION_DATA = "api/" + apiVersion + "/PromoReCalculationDetailsData";
    /**
     * The four cancel paths for pre-orders, GRV and van orders are all fixed at v1; none moves
     * with apiVersion.
     */
    public static final String API_PRE_ORDER_CANCEL = "api/v1/preOrderCancel";
    public static final String API_PRE_GRV_ORDER_CANCEL = "api/v1/preGrvOrderCancel";
    public static final String API_VAN_ORDER_CANCEL = "api/v1/VanOrderCancel";
    public static final String API_VAN_GRV_ORDER_CANCEL = "api/v1/VanGRVCancel";
    public static final String API_ACMP = "api/v1/map/filterAcmpData";
    public static final String API_SLGP = "api/v1/map/filterSlgpData";
    public static final String API_FILTER = "api/v1/map/filterRoleData";

    public static final String API_OUTLETS_UAE = "api/v2/OrderModuleDataUAE/GetSRTodayOutletList";
    public static final String API_OUTLETS_UAE_FOR_UPDATE = "api/v2/OrderModuleDataUAE/GetSrRouteSiteData";
    public static final String API_SALES_GROUP = "api/v2/OrderModuleDataUAE/GetSrSalesGroup";
    public static final String API_FETCH_MARKET_OUT_PRODUCT = "api/v2/OrderModuleDataUAE/fetchMarketOutProduct";
    public static final String API_SEND_ROUTE_ASSIGN_REQUEST = "api/" + apiVersion + "/store_route_site_request";
    public static final String API_CHECK_ROUTE_ASSIGN_STATUS = "api/" + apiVersion + "/check_route_assigned_status";
    public static final String API_GET_REQUEST_CASH_PARTY_CREDIT = "api/" + apiVersion + "/OrderModuleDataUAE/SubmitCashPartyCreditRequest";
    public static final String API_IS_CASH_PARTY_CREDIT_REQUEST_EXIST = "api/" + apiVersion + "/OrderModuleDataUAE/IsCashPartyCreditRequestExist";

    /**
     * The special block-order paths are fixed at v1, while API_SPECIAL_BUDGET_DETAILS is built
     * from apiVersion, so it is the only one in this run that moves if apiVersion changes.
     */
    public static final String API_SPECIAL_APPROVED_BLOCK_ORDER = "api/v1/block/approvedSpecialBlockOrder";
    public static final String API_SUBMIT_SPECIAL_BLOCK_ORDER = "api/v1/block/specialBlockOrderReleaseSave";
    public static final String API_SPECIAL_PENDING_BLOCK_ORDER = "api/v1/block/pendingSpecialBlockOrder";
    public static final String API_SPECIAL_BLOCK_BALANCE = "api/v1/block/specialBlockBalance";
    public static final String API_SPECIAL_BUDGET_DETAILS = "api/" + apiVersion + "/SpecialBudgetDetailsUserWise";
    public static final String ASSET_VAULT_ASSET_LIST_API = "api/" + apiVersion + "/getAssetList";
    public static final String ASSET_VAULT_SELECTED_OUTLET_ASSET_LIST_API = "api/" + apiVersion + "/getSelectedOutletAsset";
    public static final String ASSET_VAULT_SUBMIT_ASSET_API = "api/" + apiVersion + "/assignAssetToOutlet";
    /**
     * The space-program submit paths use a literal "api/v3/", while SPACE_PROGRAM_OUTLET_LIST and
     * SPACE_PROGRAM_DETAILS above are built from apiVersion, so the two sets can drift apart if
     * the version changes.
     */
    public static final String ASSIGN_OUTLET_TO_SPACE_PROGRAM = "api/v3/assignOutletToSpace";
    public static final String SUBMIT_LOAD_ITEM_FOR_SPACE_PROGRAM = "api/v3/startProgramByUploadingImage";
    public static final String SUBMIT_FORM_DATA_FOR_SPACE_PROGRAM = "api/v3/updateOutlet";
    public static final String REQUEST_APPROVAL_FOR_SPACE = "api/v3/outletAcceptRejectCancel";
    public static final String SUBMIT_OTP_FOR_SPACE = "api/v3/verifyRequestedOutlet";
    public static final String REQUESTED_OUTLET_LIST = "api/v3/getRequestedOutletList";
    public static final String REQUESTED_APPROVED_OUTLET_LIST = "api/v3/getOutletListToLoadGoods";
    public static final String SUB_NOTE_TYPES = "api/note/subNoteType";
    public static final String HALF_FULL_DAY_REPORT = "api/v2/halfDayFullDayReport";
    public static final String ORDER_CHECKIN_MENU = "api/checkInMenu";
    public static final String DMS_TRIP_WISE_ORDERS = "api/" + apiVersion + "/GetTripWiseOrderListByDMS";
    public static final String PENDING_TRIP_ORDERS_API = "api/v3/GetDMPendingTripOrderByTrip";
    public static final String DMS_ON_TRANSIT_TRIPS = "api/" + apiVersion + "/GetTransitTripListByDMS";
    /**
     * The create path is hyphenated with no version segment, while UPDATE_DM_API is versioned
     * through apiVersion, so the create and update routes differ in shape.
     */
    public static final String CREATE_DM_API = "api/create/dealer-user";
    public static final String UPDATE_DM_API = "api/" + apiVersion + "/updateDMSDM";
    public static final String CREATE_DM_TRIP_API = "api/" + apiVersion + "/CreateTripForDM";
    public static final String CREATE_VAN_TRIP_API = "api/" + apiVersion + "/CreateVanTripForDM";
    public static final String CHANGE_DM_TRIP_API = "api/" + apiVersion + "/changeDm";
    public static final String PENDING_TRIP_API = "api/" + apiVersion + "/GetDMOpenTripListByDMS";
    public static final String GET_SPACE_USER = "api/" + apiVersion + "/getSpaceUser";
    public static final String UPDATE_DMS_STOCK = "api/" + apiVersion + "/SaveDMSItemStock";
    public static final String SEND_TRIP_TO_DM = "api/" + apiVersion + "/DMSSendTripToDM";
    public static final String DM_ITEM_LIST_STOCK_API = "api/" + apiVersion + "/GetDMSItemListForStock";
    public static final String DM_LIST_BY_DMS_API = "api/" + apiVersion + "/GetDMListByDMS";
    public static final String DMS_CAT_WISE_SHOP_PAGED = "api/" + apiVersion + "/srWiseSiteCategorywiseRouteSiteList";
    public static final String DMS_SR_WISE_ROUTE_SITE_VISIT = "api/" + apiVersion + "/srWiseRouteSiteVisit";
    public static final String DMS_SR_WISE_ROUTE_SITE_VISIT_LIST = "api/" + apiVersion + "/srWiseRouteSiteVisitList";
    public static final String GET_SR_LIST_BY_DMS = "api/" + apiVersion + "/GetSRListByDMS";
    public static final String DMS_SR_WISE_ROUTE_SITE_NON_VISIT_LIST = "api/" + apiVersion + "/srWiseRouteSiteNonVisitList";
    public static final String GET_SR_ORDER_LIST_BY_DMS = "api/" + apiVersion + "/GetSRPendingOrderByDMS";
    public static final String PUSH_ORDER_TO_TRIP = "api/" + apiVersion + "/DMSPushOrderToDM_Advance";
    public static final String VEHICLE_LIST_BY_DMS_API = "api/" + apiVersion + "/GetVehicleListByDMS";
    public static final String CREATE_VEHICLE_SAVE_DATA_API = "api/" + apiVersion + "/CreateVehicleSaveData";
    public static final String GET_VEHCICLE_TYPE_LIST = "api/" + apiVersion + "/getVehicleType";
    public static final String API_ROUTE_SITE_PERMISSIONS = "api/" + apiVersion + "/site/without_Today_All_Route_SiteList";
    public static final String API_ROUTE_LIST = "api/" + apiVersion + "/getRouteList";
    /**
     * Fixed at v1, while the neighbouring route and site-permission paths resolve through
     * apiVersion to v3.
     */
    public static final String API_SAVE_ROUTE_PERMISSION = "api/v1/site/sitePermission";
    public static final String API_SITE_ADD_IN_ROUTE_PERMISSION = "api/" + apiVersion + "/site/siteAddInRoutePermissionRequest";


    public static final String API_SAVE_STANDARD_NOTE = "api/" + apiVersion + "/standard_saveNote";
    public static final String API_SAVE_CRASH = "api/" + apiVersion + "/trackError";
    public static final String API_AROUND_MAP = "api/v1/map/aroundMe";
    public static final String API_SITE_WISE_CHEQUE_BOUNCE_AND_DUES = "api/" + apiVersion + "/OrderModuleDataUAE/SiteWiseCheckBounceDuesCheck";

    public static final String API_COUNTRY_LIST = "api/v1/countryList";
    public static final String API_SAVE_LOCATION_DETAILS = "api/v1/note/saveLocation";
    public static final String API_UPDATE_LOCATION = "api/v1/note/updateLocation";
    public static final String API_COLLECTION_REPORT = "api/" + apiVersion + "/report/collectionReportUae";
    public static final String API_GET_LOAD_REVERSE_DATA = "api/" + apiVersion + "/getLoadReverseData";
    public static final String API_VAN_TRP_ITEM_STOCK_DETAILS = "api/" + apiVersion + "/GetVanTripItemStockDetails";
    public static final String API_VAN_TRP_ITEM_LOAD_DETAILS = "api/" + apiVersion + "/GetVanTripItemLoadDetails";
    public static final String API_VAN_TRP_LOAD_Request_DETAILS = "api/" + apiVersion + "/GetVanTripLoadRequestDetails";
    public static final String API_GET_VAN_LOAD_REQUETS = "api/" + apiVersion + "/GetVanLoadItemDetailsData";
    public static final String API_SUBMIT_LOAD_REVERSE_DATA = "api/" + apiVersion + "/submitLoadReverseData";
    public static final String API_DELIVERED_ORDER_INVOICES = "api/" + apiVersion + "/UaeInvoicePrint";
    public static final String API_DELIVERED_GRV_INVOICES = "api/" + apiVersion + "/UaeGrvInvoicePrint";
    public static final String API_TRIP_ORDER_PRINT_DATA_LOCAL = "api/" + apiVersion + "/TripOrderPrintDataLocal";
    public static final String API_TRIP_ORDERS_PRINT_DATA = "api/" + apiVersion + "/TripOrderPrintData";
    public static final String API_SAVE_DAMAGE = "api/" + apiVersion + "/OrderModuleDataUAE/saveReturnOrderWithReturnType";//damage module
    public static final String API_SAVE_VAN_DAMAGE = "api/v3/vanGRVSave";
    public static final String API_SAVE_IOM = "api/" + apiVersion + "/noteAtt/saveIOM";
    public static final String API_SAVE_LEAVE = "api/" + apiVersion + "/noteAtt/saveLeave";
    public static final String API_SAVE_FL = "api/" + apiVersion + "/noteAtt/saveFL";
    public static final String API_SAVE_PROFILE_IMAGE = "api/" + apiVersion + "/dashboard/saveProfileImage";
    public static final String API_SAVE_PENDING_NOTE = "api/" + apiVersion + "/note/savePendingNote";
    public static final String API_SAVE_NOTE = "api/" + apiVersion + "/note/saveNote_sp";
    public static final String API_SAVE_SURVEY_NOTE = "api/" + apiVersion + "/saveNote_survey";
    /**
     * The only path here with a leading slash. Joined to a base ending in "/" by plain
     * concatenation, it gives a double slash. Resolved as a relative URL reference, a leading
     * slash replaces the base's whole path and keeps only its host.
     */
    public static final String API_DASHBOARD_DATA = "/api/dashBoardData";
    public static final String API_GET_OUTLET_WISE_ORDER_DETAILS = "api/v2/OrderModuleData/GetOutletWiseOrderDetails";
    public static final String API_SEND_SMS = "api/v2/OrderModuleDataUAE/SubmitInvoiceSMS";
    public static final String API_SUBMIT_LEAVE_HRIS = "api/" + apiVersion + "/submit_leave_HRIS";
    public static final String API_FETCH_TEMP_OUTLETS = "api/v2/OrderModuleDataUAE/GetTemp_Site_Details_Data";
    public static final String API_ADM_DETAILS = "api/v3/getAdmDetails";

    public static final String API_SAVE_CheckInCheckOut = "api/" + apiVersion + "/saveDataSiteCheckInCheckOut";
    /**
     * Resolves to "api/v3/common_data"; like the other apiVersion paths, it is a compile-time
     * constant inlined into each reader.
     */
    public static final String API_COMMON_DATA = "api/" + apiVersion + "/common_data";
    public static final String API_SUBMIT_GRV_BLOCK_ORDER = "api/" + apiVersion + "/SubmitGRVBlockedRelease";
    public static final String API_CHECK_USER_ATTENDANCE = "api/v1/check_user_attendance";
    public static final String API_SAVE_STEP_COUNTS = "api/" + apiVersion + "/saveDataStepCount";

    public static final String API_SAVE_ATTENDANCE = "api/v1/noteAtt/attendanceSave";
    public static final String API_SETUP_SR_BASE_LIST = "api/" + apiVersion + "/getPendingSRList";
    public static final String API_SETUP_SR_DETAILS = "api/" + apiVersion + "/getSRData";
    public static final String API_SETUP_STORE_SR_DETAILS = "api/" + apiVersion + "/storeSRData";
    public static final String API_GET_EMPLOYEE_OUTLET_INFO = "api/v2/OrderModuleData/employeeOutletOrderInfo";
    /**
     * API_SEARCH_V3 and API_SEARCH share the final segment "searchDataList_New", but the v1 path
     * has an extra "search/" folder, so they differ by more than the version.
     */
    public static final String API_SEARCH_V3 = "api/v3/searchDataList_New";
    public static final String API_SEARCH = "api/v1/search/searchDataList_New";
    public static final String API_OUTLET_DATA = "api/" + apiVersion + "/outlet_data";
    /**
     * The two mobile_api paths begin with a different root than the "api/" paths, so joining them
     * to the same base as those yields a different route shape.
     */
    public static final String API_OUTLET_INFO = "mobile_api/index.php/api/VisitMap/outletInfo";
    public static final String API_SV_ORDER_NEW = "mobile_api/index.php/api/Report/svOrderNew";
    public static final String API_PRODUCTS = "api/" + apiVersion + "/product_info_data";
    public static final String API_PRESCRIBED_ITEMS = "api/" + apiVersion + "/prescribed_product_info";
    public static final String API_GET_SR_TODAY_OUTLETS = "api/v2/OrderModuleDataUAE/GetSRTodayOutletList";
    public static final String API_SITE_LAST_FIVE_HISTORY = "api/" + apiVersion + "/site/last_five_history";
    /**
     * The last-five NPRO history is read through an apiVersion path, while
     * SUBMIT_NPRO_OUTLET_STOCK_DATA on the next line hard-codes "api/v3/site/".
     */
    public static final String LAST_5_NPRO_DATA = "api/" + apiVersion + "/site/last_five_npro_history";
    public static final String SUBMIT_NPRO_OUTLET_STOCK_DATA = "api/v3/site/submit_npro_stock_data";
    public static final String API_SITE_LAST_FIVE_HISTORY_DETAILS = "api/" + apiVersion + "/site/last_five_history_details";
    public static final String API_STORE_DAY_ROUTE_CHANGE = "api/" + apiVersion + "/store_day_route_change";
    public static final String API_OUTLET_DATA_SPACE_MANAGEMENT = "api/" + apiVersion + "/getSrOutletListWithSpace";
    public static final String API_LOCATION_DATA = "api/v1/note/locationData";
    public static final String API_CUMULATIVE_DATA = "api/v2/OrderModuleDataUAE/GetCumulativeVisited_Site_Details_Data";
    public static final String API_FOC_DATA = "api/" + apiVersion + "/foc_data";
    /**
     * API_PAY_SLIP is an absolute HTTPS URL on its own host and port and is used as it stands,
     * while API_PAY_SLIP_V2 is relative and resolves to "api/v3/get_payslip_data".
     */
    public static final String API_PAY_SLIP = "https://runner.example:44344/api/salary";
    public static final String API_PAY_SLIP_V2 = "api/" + apiVersion + "/get_payslip_data";

    public static final String API_SITE_HISTORY = "api/outlet/siteHistoryList";
    public static final String API_SITE_ORDER_LIST = "api/outlet/siteOrderList";
    public static final String API_SURVEY_ITEM = "api/" + apiVersion + "/getSurveyItem";
    public static final String API_SURVEY_NOTE_REPORT = "api/" + apiVersion + "/SurveyNoteReport";
    public static final String SUBMIT_SURVEY_FORM_DATA = "api/v3/marketItemSurvey";


    /**
     * RALROREX is 6, the same int as COUNTRY_SINGAPORE, and nothing here ties it to either the
     * country group or the order-source group, so it must be compared only with values meant for
     * it.
     */
    public static final int RALROREX = 6;


    /**
     * The outlet-update paths are all built from apiVersion. For example, OUTLET_WISE_NOTE_REPORT
     * resolves to "api/v3/note/noteSiteWiseUserListReport", so all five move together if the
     * version changes.
     */
    public static final String OUTLET_UPDATE_VERIFIED_OUTLET = "api/" + apiVersion + "/empVerifiedOutletList";
    public static final String OUTLET_UPDATE_RESEND_OTP = "api/" + apiVersion + "/resendOTP";
    public static final String OUTLET_UPDATE_SUBMIT_OTP = "api/" + apiVersion + "/verifyOutlet";
    public static final String OUTLET_UPDATE_LOG_DATA_SAVE = "api/" + apiVersion + "/OutletLogDataSave";
    public static final String OUTLET_WISE_NOTE_REPORT = "api/" + apiVersion + "/note/noteSiteWiseUserListReport";

    // Uses the user's bucket image path when set, otherwise the default image host.
    public static String getImageBaseUrl() {
        // The user value is read on every call and never cached here, so a bucket path set after
        // login takes effect on the next call.
        String bucketImagePath = User.getInstance().getBucketImagePath();
        // TextUtils.isEmpty is true for null and for a zero-length string, so both fall through to
        // the default; a string of spaces is not empty and is returned as it is.
        if (!TextUtils.isEmpty(bucketImagePath)) {
            // The stored path is returned unchanged, with no slash added, whereas the fallback
            // ends in "/". A caller that appends a file name directly gets a clean join only if
            // the stored value also ends in a slash.
            return bucketImagePath;
        }
        // The fallback is an absolute HTTPS root ending in a slash, so an image path appended
        // without a leading slash joins with a single separator.
        return "https://images.example/";
    }

}
