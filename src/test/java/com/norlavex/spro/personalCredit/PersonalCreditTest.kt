/*
 * Drives PersonalCreditVM against DriverJobsBackend: first the invoice list, then a credit request
 * on INV-1. Each call is followed by a waitFor on its reply. The test then checks both the parsed
 * result and the form fields the backend recorded. A bare AppCompatActivity serves as the context
 * for init and for both calls.
 */
package com.norlavex.spro.personalCredit

import androidx.appcompat.app.AppCompatActivity
import com.norlavex.spro.ApproveRequestCallBack
import com.norlavex.spro.DriverJobsBackend
import com.norlavex.spro.DriverJobsBackend.Companion.waitFor
import com.norlavex.spro.common.api.response.CashPartyCreditRequestResponse
import com.norlavex.spro.personalCredit.viewModel.PersonalCreditVM
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Personal credit: the user's credit invoices and a credit request on one of them, against a local server. */
@RunWith(RobolectricTestRunner::class)
class PersonalCreditTest {
    private val backend = DriverJobsBackend()

    @Before
    fun setUp() {
        backend.start()
    }

    @Test
    fun invoicesAreLoadedAndACreditRequestNamesTheUserAndTheSr() {
        backend.answers["personal_credit_data"] = """{"data":[{"order_code":"INV-1","site_id":501,"due_amount":250.0},
            {"order_code":"INV-2","site_id":502,"due_amount":80.5}]}"""
        backend.answers["SubmitCashPartyCreditRequest"] = """{"success":1,"message":"Requested","collectionAmount":50.0}"""
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = PersonalCreditVM().apply { init(activity) }
        vm.fetchInvoiceList(activity)
        // The invoice LiveData stays null until the reply has been parsed.
        waitFor("the invoices") { vm.getInvoiceList().value != null }
        assertEquals(listOf("INV-1" to 250.0, "INV-2" to 80.5), vm.getInvoiceList().value!!.data!!.map { it.orderCode to it.dueAmount })
        // The invoice request posts only emp_id and country_id.
        assertEquals(mapOf("emp_id" to "42", "country_id" to "2"), backend.form("personal_credit_data"))

        // The callback sets reply, and waitFor polls it until it is no longer null.
        var reply: CashPartyCreditRequestResponse? = null
        // Arguments map in order to ordm_amnt 250.0, sreq_amnt 200.0, coll_amnt 50.0, ordm_ornm
        // INV-1, emp_id 11, site_id 501 and credit_date. The user's own id goes separately as
        // up_emp_id.
        vm.fetchApprovedRequest(activity, 250.0, 200.0, 50.0, "INV-1", 11, 501, "2024-05-09", object : ApproveRequestCallBack {
            override fun onSuccess(getVchLocData: CashPartyCreditRequestResponse?) { reply = getVchLocData }
        })
        waitFor("the request's reply") { reply != null }
        assertEquals("Requested", reply!!.message)
        // Doubles are posted in their string form, so 250.0 arrives as "250.0" and not "250".
        assertEquals(mapOf("country_id" to "2", "up_emp_id" to "42", "emp_id" to "11", "site_id" to "501", "ordm_ornm" to "INV-1",
            "ordm_amnt" to "250.0", "sreq_amnt" to "200.0", "coll_amnt" to "50.0", "credit_date" to "2024-05-09"),
            backend.form("SubmitCashPartyCreditRequest"))
    }
}
