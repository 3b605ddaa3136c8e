/*
 * Runs the visitor request module from the main menu against the Backend test server. One test
 * reads the reports page, and the other fills in and submits the form. page finds a created page
 * fragment in the activity, child finds a form's dialog fragment that is showing, and idleUntil
 * polls until the UI reaches the expected state. The second test first marks the active network as
 * validated. Its checks compare the upload against the server's user_around and vr_guest tables
 * and against the OTP dialog.
 */
package com.velsator.visitor_request

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.velsator.dms.openFromMenu
import com.velsator.visitor_request.presentation.dialog.CustomDateTimePickerDialog
import com.velsator.visitor_request.presentation.dialog.SuccessDialogFragment
import com.velsator.visitor_request.presentation.form.VisitorRequestFormFragment
import com.velsator.visitor_request.presentation.host.SearchUserDialogFragment
import com.velsator.visitor_request.presentation.reports.VisitorRequestReportsFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Visitor requests (menu 79) for S100 on the visitor host: the staff's requests reported, a new one submitted with its host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VisitorRequestJobsTest {

    private inline fun <reified T : Fragment> FragmentActivity.page(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /**
     * Looks only in the fragment's child manager. A dialog fragment counts once its dialog is
     * showing or its view exists.
     */
    private inline fun <reified T : DialogFragment> Fragment.child(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.dialog?.isShowing == true || it.view != null }

    /**
     * Returns null until the reports page has a view. The list is measured and laid out at 1080 by
     * 1920 so its rows exist as children. Only the rows that fit in that size are read.
     */
    private fun reportNames(activity: FragmentActivity): List<String>? {
        val list = activity.page<VisitorRequestReportsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.recyclerViewReports) ?: return null
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_name).text.toString() }
    }

    @Test
    fun theStaffsVisitorRequestsAreReported() {
        Backend.forApp()
        val activity = openFromMenu(R.id.action_navMain_to_moduleVisitRequest).requireActivity()
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false) // swiped to the reports page
        // Polls until two names are shown, then compares them in order.
        idleUntil { reportNames(activity)?.size == 2 }

        assertEquals(listOf("Tanvir Ahmed", "Farzana Islam"), reportNames(activity))
    }

    @Test
    fun aSubmittedRequestReachesTheServerAndShowsItsOtp() {
        val server = Backend.forApp()
        // The form sends only on a network the system has validated.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(online).addCapability(it) }
        // Validated internet capabilities are set on the active network before the module opens.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val activity = openFromMenu(R.id.action_navMain_to_moduleVisitRequest).requireActivity()
        idleUntil { activity.page<VisitorRequestFormFragment>() != null }
        val form = activity.page<VisitorRequestFormFragment>()!!
        form.requireView().apply {
            findViewById<EditText>(R.id.etMobileNumber).setText("01711223344")
            findViewById<EditText>(R.id.etName).setText("Nusrat Jahan")
            findViewById<EditText>(R.id.etCompany).setText("Karnaphuli Traders")
            findViewById<EditText>(R.id.etNumberOfVisitors).setText("2")
        }

        // The host is a colleague picked from the search list; the date, eleven in the morning a week ahead.
        form.requireView().findViewById<EditText>(R.id.etHostUser).performClick()
        lateinit var users: RecyclerView
        // Waits until the search dialog's list holds at least two users and keeps that list in
        // users.
        idleUntil { form.child<SearchUserDialogFragment>()?.dialog?.findViewById<RecyclerView>(R.id.rv)?.takeIf { (it.adapter?.itemCount ?: 0) >= 2 }?.also { users = it } != null }
        // The first user is picked. The checks find that user again in user_around through the
        // aemp_code sent as host_staff_id.
        users.clickRow(0)
        form.requireView().findViewById<EditText>(R.id.etDateTime).performClick()
        idleUntil { form.child<CustomDateTimePickerDialog>() != null }
        form.child<CustomDateTimePickerDialog>()!!.dialog!!.apply {
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 7) }
            findViewById<NumberPicker>(R.id.number_picker_year).value = day.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, and that value is given to the month picker unchanged.
            findViewById<NumberPicker>(R.id.number_picker_month).value = day.get(Calendar.MONTH)
            findViewById<NumberPicker>(R.id.number_picker_day).value = day.get(Calendar.DAY_OF_MONTH)
            findViewById<NumberPicker>(R.id.number_picker_hour).value = 11
            findViewById<NumberPicker>(R.id.number_picker_minute).value = 0
            // Hour 11, minute 0 and the first AM/PM entry. The upload is expected to carry "11:00
            // AM".
            findViewById<NumberPicker>(R.id.number_picker_ampm).value = 0
            findViewById<android.view.View>(R.id.button_ok).performClick()
        }
        // Lets posted work run for 300 ms after the picker's OK, before submit is clicked.
        idleFor(300)
        form.requireView().findViewById<android.view.View>(R.id.btnSubmit).performClick()
        // Waits for one guest-store upload. single() below fails if there was more than one.
        idleUntil { server.count("api/guest-store") == 1 }

        val sent = server.uploaded("api/guest-store").single()
        val host = server.table("user_around").single { it["aemp_code"].asString == sent["host_staff_id"].asString }
        assertEquals(listOf("S100", "Nusrat Jahan", "11:00 AM"), listOf(sent["staff_id"].asString, sent["name"].asString, sent["time"].asString))
        assertEquals(host["aemp_name"].asString, sent["host_staff_name"].asString)
        // The vr_guest row with the highest id holds the code the server made, and the success
        // dialog must show it as the OTP.
        val code = server.table("vr_guest").maxBy { it["id"].asInt }["visiting_code"].asString
        idleUntil { form.child<SuccessDialogFragment>() != null }
        assertEquals(code, form.child<SuccessDialogFragment>()!!.dialog!!.findViewById<TextView>(R.id.text_otp).text.toString())
    }
}
