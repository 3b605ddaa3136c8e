/*
 * Drives DueStatementActivity against the UaeBackend stub. Each test registers a JSON answer under
 * an endpoint name in UaeBackend.answers, then opens the screen for an outlet. It waits until the
 * list holds every answered row, then checks the recorded request and the totals shown. Party type
 * 1 is answered from dmSiteWiseCollectionDetailsData_role and party type 2 from
 * groupPartyCollectionDetailsData_role.
 */
package com.norlavex.spro.collectionModuleUAE

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.UaeBackend
import com.norlavex.spro.UaeBackend.calls
import com.norlavex.spro.UaeBackend.waitFor
import com.norlavex.spro.collectionModuleUAE.view.DueStatementActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An outlet's due statement: its open invoices and returns from the server, with the payable total. */
@RunWith(RobolectricTestRunner::class)
class DueStatementTest {
    @Before
    fun setUp() {
        UaeBackend.setUp()
    }

    /**
     * Only the party type varies; the outlet is always 501. setup() takes the activity through
     * creation to a resumed, visible state before returning it.
     */
    private fun open(partyType: Int): DueStatementActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DueStatementActivity::class.java)
            .putExtra("party_type", partyType).putExtra("site_id", 501).putExtra("site_code", "S501")
            .putExtra("site_name", "Shop A").putExtra("site_address", "Deira").putExtra("sales_group", 4)
        return Robolectric.buildActivity(DueStatementActivity::class.java, intent).setup().get()
    }

    /**
     * Reads a total's text as a String, so assertions compare the exact formatted value.
     */
    private fun DueStatementActivity.total(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aCashPartysDuesAreListedAndReturnsComeOffThePayable() {
        UaeBackend.answers["dmSiteWiseCollectionDetailsData_role"] = """[
            {"ORDM_ORNM":"SO1","DueAmnt":300.0,"t_Type":1,"CredStatus":0,"ou_name":"Co"},
            {"ORDM_ORNM":"SO2","DueAmnt":200.0,"t_Type":1,"CredStatus":1,"ou_name":"Co"},
            {"ORDM_ORNM":"GRV1","DueAmnt":50.0,"t_Type":19,"CredStatus":0,"ou_name":"Co"}]"""
        val activity = open(partyType = 1)
        val list = activity.findViewById<RecyclerView>(R.id.rvData)
        // The rows are listed only after the answer comes back, so the totals are read once all
        // three are present.
        waitFor("the dues") { list.adapter!!.itemCount == 3 }
        // country_id, role_id and dm_code are not among the extras open sends.
        assertEquals(mapOf("country_id" to "2", "site_id" to "501", "site_code" to "S501", "slgp_id" to "4", "role_id" to "1", "dm_code" to "sr1"),
            calls("dmSiteWiseCollectionDetailsData_role").single())
        // Both t_Type 1 rows count whatever their CredStatus, so 300 + 200 = 500. The t_Type 19
        // row is the return of 50, so the payable is 500 − 50 = 450.
        assertEquals("500.0", activity.total(R.id.tvTotalDueAmount))
        assertEquals("50.0", activity.total(R.id.tvTotalGrvAmount))
        assertEquals("450.0", activity.total(R.id.tvTotalPayableAmount))
    }

    @Test
    fun aGroupPartyAsksTheGroupEndpointAndReturnsAboveTheDuesPayNothing() {
        UaeBackend.answers["groupPartyCollectionDetailsData_role"] = """[
            {"ORDM_ORNM":"SO1","DueAmnt":100.0,"t_Type":1},{"ORDM_ORNM":"GRV1","DueAmnt":150.0,"t_Type":2}]"""
        val activity = open(partyType = 2)
        waitFor("the dues") { activity.findViewById<RecyclerView>(R.id.rvData).adapter!!.itemCount == 2 }
        assertEquals(1, calls("groupPartyCollectionDetailsData_role").size)
        // Returns of 150 exceed dues of 100, and the payable reads "0" rather than −50.
        assertEquals("0", activity.total(R.id.tvTotalPayableAmount))
    }
}
