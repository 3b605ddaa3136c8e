/*
 * Tests the pending collection screen, its view model and the report model. DriverJobsBackend is
 * started in setUp and given canned JSON, keyed by endpoint name. The summary test loads the
 * activity and checks both the shown counts and the form the screen posted. The outlet test fills
 * the view model's LiveData directly, so it makes no request. The totals test only parses the
 * report JSON.
 */
package com.norlavex.spro.pendingcollection

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.norlavex.spro.DriverJobsBackend
import com.norlavex.spro.DriverJobsBackend.Companion.waitFor
import com.norlavex.spro.R
import com.norlavex.spro.pendingcollection.model.CollectionReportResponse
import com.norlavex.spro.pendingcollection.view.PendingCollectionActivity
import com.norlavex.spro.pendingcollection.viewmodel.PendingCollectionVM
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pending collections: the SR and outlet counts and the collection totals, against a local server. */
@RunWith(RobolectricTestRunner::class)
class PendingCollectionTest {
    private val backend = DriverJobsBackend()
    /**
     * Row 4 repeats row 1 exactly. Row 2 shares site 501 but has sales group 5 and SR 12. This
     * gives two SRs (11 and 12) and two sites (501 and 502).
     */
    private val pending = """[
        {"TRIP_NO":"T1","SITE_ID":501,"SITE_CODE":"S501","SITE_NAME":"Shop A","SLGP_ID":4,"AEMP_ID":11},
        {"TRIP_NO":"T1","SITE_ID":501,"SITE_CODE":"S501","SITE_NAME":"Shop A","SLGP_ID":5,"AEMP_ID":12},
        {"TRIP_NO":"T1","SITE_ID":502,"SITE_CODE":"S502","SITE_NAME":"Shop B","SLGP_ID":4,"AEMP_ID":11},
        {"TRIP_NO":"T1","SITE_ID":501,"SITE_CODE":"S501","SITE_NAME":"Shop A","SLGP_ID":4,"AEMP_ID":11}]"""
    /**
     * Cash rows 10.5 + 4.25 make 14.75. The 99.0 row is typed "cash" in lower case and is expected
     * not to count. The cheque row gives 30.0, and there are no online rows.
     */
    private val report = """{"collectionLists":[
        {"collectionAmount":10.5,"dueAmount":0,"siteCode":"S501","siteName":"Shop A","COLLECTION_TYPE":"Cash"},
        {"collectionAmount":4.25,"dueAmount":0,"siteCode":"S502","siteName":"Shop B","COLLECTION_TYPE":"Cash"},
        {"collectionAmount":30.0,"dueAmount":5,"siteCode":"S503","siteName":"Shop C","COLLECTION_TYPE":"Cheque"},
        {"collectionAmount":99.0,"dueAmount":0,"siteCode":"S504","siteName":"Shop D","COLLECTION_TYPE":"cash"}],
        "totalCollection":143.75,"totalDepositHo":20.0,"totalDues":[{"aemp_id":11,"aemp_name":"Rahim","aemp_usnm":"S11","Due":12.5}]}"""

    @Before
    fun setUp() {
        backend.start()
        // Keys are endpoint names, and each one is answered with the matching JSON string above.
        backend.answers["CollectionDetailsData"] = pending
        backend.answers["collectionReportUae"] = report
    }

    @Test
    fun summaryCountsTheSrsAndOutletsStillToCollect() {
        val activity = Robolectric.buildActivity(PendingCollectionActivity::class.java).setup().get()
        // The SR count of 2 comes from the distinct AEMP_IDs 11 and 12; the outlet count of 2
        // comes from sites 501 and 502.
        waitFor("the pending list") { activity.findViewById<TextView>(R.id.tvSR).text.toString() == "2" }
        assertEquals("2", activity.findViewById<TextView>(R.id.tvOutlet).text.toString())
        // The backend records the posted form under the endpoint name, and every value arrives as
        // a string.
        assertEquals(mapOf("emp_code" to "sv1", "emp_id" to "42", "role_id" to "2", "country_id" to "2"),
            backend.form("CollectionDetailsData"))
    }

    @Test
    fun outletsAreFilteredBySrAndKeptOncePerSiteOrPerSiteAndSalesGroup() {
        val vm = PendingCollectionVM()
        // The application context is enough for init here; no activity is built.
        vm.init(RuntimeEnvironment.getApplication())
        // Setting the LiveData directly skips the network, so the getters below work on these four
        // rows at once.
        vm.tripListLD.value = Gson().fromJson(pending, com.norlavex.spro.pendingcollection.model.PendingCollectionResponse::class.java)
        // SR 0 returns the outlets of every SR, one per site.
        assertEquals(listOf(501, 502), vm.getOutletList(0).map { it.siteId })
        // the SR's own outlets, after one row per site was kept
        assertEquals(listOf(501, 502), vm.getOutletList(11).map { it.siteId })
        // SR 12's only row is site 501, but keeping one row per site keeps the first 501 row,
        // which belongs to SR 11, so nothing is left for 12.
        assertEquals(emptyList<Int>(), vm.getOutletList(12).map { it.siteId })
        // Keying on site and sales group keeps the 501/5 row, and only the exact duplicate (row 4)
        // is dropped.
        assertEquals(listOf(501 to 4, 501 to 5, 502 to 4),
            vm.getOutletListDistinctWithSiteCodeAndSlgp(0).map { it.siteId to it.salesGroupId })
        // Under that key SR 12 keeps its one row.
        assertEquals(listOf(12), vm.getOutletListDistinctWithSiteCodeAndSlgp(12).map { it.empId })
    }

    @Test
    fun reportTotalsAddEachCollectionTypeAsWritten() {
        // The totals are computed from the parsed collectionLists; no server is involved.
        val totals = Gson().fromJson(report, CollectionReportResponse::class.java)
        assertEquals(14.75, totals.totalCashCollection, 0.0)
        assertEquals(30.0, totals.totalChequeCollection, 0.0)
        assertEquals(0.0, totals.totalOnlineCollection, 0.0)
    }
}
