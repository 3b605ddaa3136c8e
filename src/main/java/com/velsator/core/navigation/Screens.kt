/*
 * Defines the app's navigation routes as a closed set of singleton objects. Each object holds a
 * route string and a type argument naming the NavType model paired with that screen. Child screens
 * are declared inside a parent object and build their route by adding a segment to the parent's
 * destination, so routes form slash-separated paths. The class only declares routes: nothing here
 * navigates, parses arguments or checks that routes are unique.
 */
package com.velsator.core.navigation

import com.velsator.core.navigation.model.NavType
import com.velsator.core.navigation.model.Outlet
import com.velsator.core.navigation.model.OutletWithFullInfo
import com.velsator.core.navigation.model.SalesManNavData
import com.velsator.core.navigation.model.SelectedProductsNavData
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.navigation.model.WorkNoteNavData

/**
 * T must be NavType or a subtype of it, and it appears only in the type, never in a stored value.
 * Every nested object extends Screens directly, so a when over Screens must list each leaf and
 * each parent to be exhaustive.
 */
sealed class Screens<T: NavType>(val destination: String){
    /**
     * As a data object, this has value equality and prints its simple name. Its destination "dms"
     * becomes the prefix of its children's routes, so renaming it changes every child route too.
     */
    data object DmsLiteNavigation : Screens<NavType>("dms") {
        /**
         * Built from the parent's destination, so this resolves to "dms/party_ledger".
         */
        data object PartyLedger : Screens<NavType>("${DmsLiteNavigation.destination}/party_ledger")
        data object DueReport : Screens<NavType>("${DmsLiteNavigation.destination}/due_report")
        data object OcReport : Screens<NavType>("${DmsLiteNavigation.destination}/oc_report")
        data object OutletAnalytics : Screens<NavType>("${DmsLiteNavigation.destination}/outletAnalytics")
    }
    /**
     * The only top-level screen typed with UserBasicInfo, which ties the dashboard to that model
     * instead of plain NavType.
     */
    data object Dashboard : Screens<UserBasicInfo>("dashboard")
    data object ManageOutlet : Screens<NavType>("manage_outlet") {
        data object Create : Screens<NavType>("${ManageOutlet.destination}/modify/create")
        /**
         * Shares the "manage_outlet/modify" prefix with Create, and only the last segment tells
         * them apart. Edit is typed with Outlet, while Create takes plain NavType.
         */
        data object Edit: Screens<Outlet>("${ManageOutlet.destination}/modify/edit")
        /**
         * Uses "modifyMy" rather than "modify", giving "manage_outlet/modifyMy/create", which is
         * separate from Create's route.
         */
        data object CreateMY : Screens<NavType>("${ManageOutlet.destination}/modifyMy/create")
        data object EditMY: Screens<Outlet>("${ManageOutlet.destination}/modifyMy/edit")
    }
    data object MerchandiseNavigation : Screens<NavType>("merchandise_module") {
        data object ProductList : Screens<Outlet>("${MerchandiseNavigation.destination}/product_list")
        data object SurveyForm : Screens<NavType>("${MerchandiseNavigation.destination}/surveyForm")
    }
    data object OldOrderNavigation : Screens<NavType>("old_order") {
        data object AddOutlet : Screens<NavType>("${OldOrderNavigation.destination}/add_outlet")
        /**
         * Typed with OutletWithFullInfo, a richer model than the Outlet used by the edit and
         * product-list screens.
         */
        data object AllProductsFragment : Screens<OutletWithFullInfo>("${OldOrderNavigation.destination}/all_products")
    }
    data object OldOrderUaeNavigation : Screens<NavType>("old_order_uae_module") {
        data object AllOutlet : Screens<OutletWithFullInfo>("${OldOrderUaeNavigation.destination}/all_outlets")
        data object GrvModule : Screens<NavType>("${OldOrderUaeNavigation.destination}/grv_module")
    }
    data object OrderNavigation : Screens<NavType>("new_order") {
        data object OrderOutletDetails : Screens<NavType>("${OrderNavigation.destination}/order_outlet_details")
        data object OutletList : Screens<NavType>("${OrderNavigation.destination}/outlet_list")
        /**
         * Resolves to "new_order/selected_products", and it is the only route typed with
         * SelectedProductsNavData.
         */
        data object SelectedProducts : Screens<SelectedProductsNavData>("${OrderNavigation.destination}/selected_products")
    }
    data object Search : Screens<NavType>("search") {
        data object OutletDetails : Screens<Outlet>("${Search.destination}/outlet_details")
    }
    data object Sos : Screens<NavType>("sos")
    data object WelcomeScreen: Screens<NavType>("welcome_screen"){
        data object TargetScreen : Screens<NavType>("${WelcomeScreen.destination}/target_screen")
    }
    data object StockTakingNavigation : Screens<NavType>("stock_taking"){
        /**
         * The "product_list" segment is also used under merchandise. The different parent prefix
         * keeps the full routes apart: "stock_taking/product_list" versus
         * "merchandise_module/product_list".
         */
        data object StockTakingList: Screens<NavType>("${StockTakingNavigation.destination}/product_list")
    }

    /**
     * This parent is typed with SalesManNavData, unlike most parents, which use NavType, and all
     * of its children share that type.
     */
    data object ReportSummaryNavigation : Screens<SalesManNavData>("reportSummary"){
        data object AttendanceReport : Screens<SalesManNavData>("${ReportSummaryNavigation.destination}/attendanceReport")
        data object GrvReport : Screens<SalesManNavData>("${ReportSummaryNavigation.destination}/grvReport")
        data object ProductReport : Screens<SalesManNavData>("${ReportSummaryNavigation.destination}/productReport")
        data object SROutletActivity : Screens<SalesManNavData>("${ReportSummaryNavigation.destination}/srOutletActivity")
        data object SRReportActivity : Screens<SalesManNavData>("${ReportSummaryNavigation.destination}/srReportActivity")
        data object SrOrderSummary: Screens<SalesManNavData>("${ReportSummaryNavigation.destination}/srOrderSummary")
        data object SrRoutePlanReport: Screens<SalesManNavData>("${ReportSummaryNavigation.destination}/srRoutePlanReport")
    }
    /**
     * NoteReport is a top-level "noteReport" route, not part of "reportSummary", even though it
     * uses the same SalesManNavData type.
     */
    data object NoteReport : Screens<SalesManNavData>("noteReport")

    data object WorkNote : Screens<WorkNoteNavData>("work_note"){
        data object AssetTracking : Screens<WorkNoteNavData>("${WorkNote.destination}/asset_tracking")
        data object Distributor : Screens<WorkNoteNavData>("${WorkNote.destination}/distributor")
        data object MarketVisit : Screens<WorkNoteNavData>("${WorkNote.destination}/market_visit")
        data object SurveyIndia : Screens<WorkNoteNavData>("${WorkNote.destination}/survey_india")

        /**
         * Nested under "work_note", but typed with SalesManNavData rather than WorkNoteNavData
         * like its siblings.
         */
        data object WorkNoteReport : Screens<SalesManNavData>("${WorkNote.destination}/workNoteReport")
    }
}
