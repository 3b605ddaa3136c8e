/*
 * Opens main-menu screens the way the menu starts them, with an explicit intent. LocalApi answers
 * each named request with canned JSON. Each test waits until the screen's list or text fills, then
 * checks what is shown and, where relevant, the form fields that LocalApi recorded as posted.
 * setUp clears earlier answers, starts the API and sets CoreApplication.coreUser, so emp_id 42,
 * role 1 and country 2 appear in the posted forms. The helpers reach the list hosted in
 * menuScreenContent, lay out a RecyclerView so a row's view holder exists, and read a TextView's
 * text.
 */
package com.norlavex.spro.mainManu

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.LocalApi
import com.norlavex.spro.R
import com.norlavex.spro.catalouge.view.CatalogueDetailsActivity
import com.norlavex.spro.catalouge.view.ProductCatalougeActivity
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.depoStock.view.DepoStockActivity
import com.norlavex.spro.pendingcollection.view.PendingCollectionActivity
import com.norlavex.spro.personalCredit.view.PersonalCreditNavActivity
import com.norlavex.spro.promotionGallery.`object`.PromoGallery
import com.norlavex.spro.promotionGallery.view.PromotionGalleryActivity
import com.norlavex.spro.specialBlockOrder.view.BlockOrderNavActivity
import com.norlavex.spro.tripSummaryReport.view.TripSummaryReportActivity
import com.velsator.core.CoreApplication
import com.velsator.core.domain.model.CoreUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main menu's screens, started as the menu starts them, show what they load from a local server or the local store. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {
    /**
     * LocalApi is a single shared object, so its answers and posted requests carry over between
     * tests unless they are cleared.
     */
    private val api = LocalApi

    @Before
    fun setUp() {
        // Answers left by an earlier test are removed, so a screen only gets the JSON that this
        // test sets up.
        api.answers.clear()
        api.start(roleId = 1)
        // These ids are the values the tests expect in posted forms: emp_id 42, role_id 1 and
        // country_id 2.
        CoreApplication.coreUser = CoreUser(empId = 42, roleId = 1, countryId = 2)
    }

    private fun <T : Activity> open(screen: Class<T>): T =
        Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen)).setup().get()

    /**
     * Assumes the screen put a ListView as the first child of menuScreenContent; any other view
     * makes the cast throw.
     */
    private fun Activity.rows(): ListView = findViewById<FrameLayout>(R.id.menuScreenContent).getChildAt(0) as ListView

    /**
     * A RecyclerView creates view holders only when it is laid out. Laying it out at 1080 by 1920
     * before the lookup lets an on-screen position return a holder; a position outside that area
     * gives null, and the !! then fails.
     */
    private fun RecyclerView.row(position: Int): android.view.View {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun android.view.View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun depotStockListsTheUsersDepotStock() {
        // Two stock rows, so row 1 is Oil. The quantity 9 is expected to show as "Stock: 9".
        api.answers["DpoWiseStockDetails"] = """[{"item_code":"S1","item_name":"Soap","stock_qty":40},{"item_code":"O1","item_name":"Oil","stock_qty":9}]"""
        val list = open(DepoStockActivity::class.java).findViewById<RecyclerView>(R.id.recycler)
        api.waitFor("the stock") { list.adapter?.itemCount == 2 }
        val row = list.row(1)
        assertEquals(listOf("Oil", "O1", "Stock: 9"), listOf(row.text(R.id.lvItemName), row.text(R.id.lvItemCode), row.text(R.id.lvItemQuantity)))
        // posted holds pairs of request name and form. The last DpoWiseStockDetails entry must
        // carry exactly the user's emp_id and country_id.
        assertEquals(mapOf("emp_id" to "42", "country_id" to "2"), api.posted.last { it.first == "DpoWiseStockDetails" }.second)
    }

    @Test
    fun tripSummaryListsTodaysTrips() {
        api.answers["GetTrip_Report_Details_Data"] = """[{"trip_no":"T-7","trip_date":"2024-05-09","order_amount":120.5,"delivery_amount":100.0}]"""
        val list = open(TripSummaryReportActivity::class.java).findViewById<RecyclerView>(R.id.recycler)
        api.waitFor("the trips") { list.adapter?.itemCount == 1 }
        val row = list.row(0)
        assertEquals("T-7", row.text(R.id.tvTripNoValue))
        assertTrue(row.text(R.id.tvTripTitle).startsWith("2024-05-09"))
        val form = api.posted.last { it.first == "GetTrip_Report_Details_Data" }.second
        assertEquals(listOf("2", "42", "1"), listOf(form["country_id"], form["emp_id"], form["role_id"]))
        // The same value for start_date and end_date means the request covers a single day.
        assertEquals(form["start_date"], form["end_date"])
    }

    @Test
    fun promotionGalleryShowsTheSyncedPromotions() {
        val dao = OrderDao(RuntimeEnvironment.getApplication())
        // The table is cleared first, so the list count equals the two promotions inserted below.
        dao.clearTable("promotion_gallery")
        dao.insertPromoGallery(PromoGallery("1", "promo/a.png"))
        dao.insertPromoGallery(PromoGallery("2", "promo/b.png"))
        assertEquals(2, open(PromotionGalleryActivity::class.java).rows().adapter.count)
    }

    @Test
    fun personalCreditListsTheCreditInvoicesAndTheirTotalDue() {
        // The due amounts 250.0 and 80.5 add up to 330.5. That total, formatted by
        // Utils.getPriceFormat, is expected in the action bar subtitle.
        api.answers["personal_credit_data"] = """{"data":[{"order_code":"INV-1","site_id":501,"due_amount":250.0},{"order_code":"INV-2","site_id":502,"due_amount":80.5}]}"""
        val activity = open(PersonalCreditNavActivity::class.java)
        val list = activity.findViewById<FrameLayout>(R.id.menuScreenContent).getChildAt(0) as RecyclerView
        api.waitFor("the invoices") { list.adapter!!.itemCount == 2 }
        assertEquals("Total due: " + com.norlavex.spro.common.utility.Utils.getPriceFormat(330.5), activity.supportActionBar!!.subtitle)
    }

    @Test
    fun catalogueShowsTheGroupsItemsFiltersByCategoryAndOpensAnItem() {
        // The SLGP is committed to preferences before the screen opens, so the catalogue request
        // can send slgp_id 4, which is checked after loading.
        User(RuntimeEnvironment.getApplication()).apply { setSLGP(4) }.editor.commit()
        api.answers["catalog_data"] = """{"products":[
            {"item_id":1,"item_code":"S1","item_name":"Soap","item_category_name":"Care","item_price":10.0,"item_factor":12},
            {"item_id":2,"item_code":"O1","item_name":"Oil","item_category_name":"Food","item_price":40.0,"item_factor":6},
            {"item_id":3,"item_code":"S2","item_name":"Shampoo","item_category_name":"Care","item_price":20.0,"item_factor":12}],
            "slgp_list":[{"slgp_id":4,"slgp_name":"Home"},{"slgp_id":5,"slgp_name":"Food"}]}"""
        val activity = open(ProductCatalougeActivity::class.java)
        val items = activity.findViewById<RecyclerView>(R.id.rvCatalouge)
        api.waitFor("the catalogue") { items.adapter!!.itemCount == 3 }
        assertEquals("4", api.posted.last { it.first == "catalog_data" }.second["slgp_id"])
        val categories = activity.findViewById<Spinner>(R.id.categoryDropDown)
        // The category spinner lists All, then each item_category_name once in order of first
        // appearance: Care from Soap, then Food from Oil.
        assertEquals(listOf("All", "Care", "Food"), (0 until categories.count).map { categories.getItemAtPosition(it) })
        categories.setSelection(1)
        // Choosing Care keeps Soap and Shampoo, so the list shrinks from three rows to two.
        api.waitFor("the Care items") { items.adapter!!.itemCount == 2 }
        // After filtering, row 1 is Shampoo. The started intent carries that item as JSON in the
        // "item" extra, and Gson reads its itemCode back as S2.
        items.clickRow(1)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CatalogueDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("S2", com.google.gson.Gson().fromJson(opened.getStringExtra("item"), com.norlavex.spro.catalouge.model.CatalogResponse.ItemCatalouge::class.java).itemCode)
    }

    @Test
    fun pendingCollectionHostsItsSummary() {
        // Two outlets on trip T1 with different AEMP_ID values, so both the outlet count and the
        // SR count are expected to read 2.
        api.answers["CollectionDetailsData"] = """[{"TRIP_NO":"T1","SITE_ID":501,"SITE_NAME":"Shop A","SLGP_ID":4,"AEMP_ID":11},
            {"TRIP_NO":"T1","SITE_ID":502,"SITE_NAME":"Shop B","SLGP_ID":4,"AEMP_ID":12}]"""
        // The collection report request also gets an answer, with empty lists.
        api.answers["collectionReportUae"] = """{"collectionLists":[],"totalDues":[]}"""
        val activity = open(PendingCollectionActivity::class.java)
        api.waitFor("the pending outlets") { activity.findViewById<TextView>(R.id.tvOutlet).text.toString() == "2" }
        assertEquals("2", activity.findViewById<TextView>(R.id.tvSR).text.toString())
    }

    @Test
    fun specialBlockOrdersHostsThePendingOrders() {
        // One pending block order and a total_budget of 1000.0.
        api.answers["pendingSpecialBlockOrder"] = """{"balance":800.0,"total_budget":1000.0,"budget_spend":200.0,
            "tblt_block_order":{"action":"pending","data":[{"column_id":"1","date":"2024-05-02","order_amount":500.0,"order_id":"ORD-5",
              "ou_id":3,"site_id":501,"site_name":"Shop A","slgp_id":4,"sr_id":"11","sr_name":"Rahim","status_id":0}]},
            "tblt_block_order_line":{"action":"pending","data":[]},"category_wise_balance":[]}"""
        val activity = open(BlockOrderNavActivity::class.java)
        api.waitFor("the pending orders") { activity.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 1 }
        // The budget shows as "1000.0", the plain text form of the double.
        assertEquals("1000.0", activity.findViewById<TextView>(R.id.txtTotalBudget).text.toString())
    }
}
