/*
 * Tests the visitor request view model over a recording repository, and the repository
 * implementation over a fake ApiService. setUp marks the active network as validated and builds
 * the view model over RecordingRepository. Tests set fields through updateFormField, call submit
 * or refresh, run the main looper, and read formState or reportsState. The recording repository
 * succeeds on submit with a fixed OTP and fails every paginated load, which the refresh test
 * depends on.
 */
package com.velsator.visitor_request

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.velsator.core.domain.RequestState
import com.velsator.visitor_request.data.model.VisitorRequestItem
import com.velsator.visitor_request.data.model.VisitorRequestPaginatedResponse
import com.velsator.visitor_request.data.model.VisitorRequestResponse
import com.velsator.visitor_request.data.repository.VisitorRequestRepository
import com.velsator.visitor_request.data.repository.VisitorRequestRepositoryImpl
import com.velsator.visitor_request.domain.model.ContactInfo
import com.velsator.visitor_request.domain.model.SimpleUser
import com.velsator.visitor_request.domain.model.VisitorRequest
import com.velsator.visitor_request.domain.repo.ApiService
import com.velsator.visitor_request.presentation.main.FormField
import com.velsator.visitor_request.presentation.main.VisitorRequestViewModel
import com.velsator.visitor_request.presentation.util.ErrorType
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class VisitorRequestViewModelTest {

    /** Records what the view model submits and answers with the OTP the server would give. */
    private class RecordingRepository : VisitorRequestRepository {
        /**
         * One list per submit call, in the order mobile, name, email, company, date-time, visitor
         * count and host name, so index 6 is the host's name.
         */
        val submitted = mutableListOf<List<Any?>>()

        @Deprecated("Use getVisitorRequestsPaginated instead")
        override suspend fun getVisitorRequests(): RequestState<List<VisitorRequest>> = RequestState.Success(emptyList())

        /**
         * Always an error, whatever the arguments.
         */
        override suspend fun getVisitorRequestsPaginated(
            page: Int, perPage: Int, staffId: String?, status: Int?, dateFrom: String?, dateTo: String?,
            search: String?, sortBy: String?, orderBy: String?, hostUserFilter: Int?,
            specialRequirementsFilter: Int?
        ): RequestState<VisitorRequestPaginatedResponse> = RequestState.Error("not used")

        override suspend fun submitVisitorRequest(
            mobileNumber: String, name: String, email: String?, company: String, dateTime: String,
            numberOfVisitors: Int, hasSpecialRequirements: Boolean, lunch: Boolean, dinner: Boolean,
            snacks: Boolean, foodItem: String?, remark: String?, contactInfo: ContactInfo?, hostUser: SimpleUser?
        ): RequestState<VisitorRequest> {
            submitted += listOf(mobileNumber, name, email, company, dateTime, numberOfVisitors, hostUser?.name)
            // The reply's dateTime is the current time, not the form's value. The view model tests
            // read only success, otp and the loading flag.
            return RequestState.Success(
                VisitorRequest(
                    mobileNumber = mobileNumber, name = name, company = company, dateTime = LocalDateTime.now(),
                    numberOfVisitors = numberOfVisitors, hasSpecialRequirements = false, otp = "482913"
                )
            )
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val repository = RecordingRepository()
    private lateinit var viewModel: VisitorRequestViewModel

    @Before
    fun setUp() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // The network capabilities are set before the view model is created.
        viewModel = VisitorRequestViewModel(repository, context)
    }

    /** A weekday at 11:00, at least two days ahead, in the form the date picker writes. */
    private fun nextWeekdayMorning(): String {
        // Moves two days ahead, then forward past Saturday and Sunday. For example, a Friday lands
        // on Sunday and moves to Monday, and a Thursday lands on Saturday and moves two more days
        // to Monday.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 2)
            while (get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                add(Calendar.DAY_OF_YEAR, 1)
            }
            set(Calendar.HOUR_OF_DAY, 11)
        }
        // This pattern is ISO local date-time, which LocalDateTime.parse reads back in the third
        // test.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(calendar.time)
    }

    @Test
    fun validRequestIsSubmittedAndReturnsTheOtp() {
        viewModel.updateFormField(FormField.MOBILE_NUMBER, "01712345678")
        viewModel.updateFormField(FormField.NAME, "Karim Rahman")
        viewModel.updateFormField(FormField.EMAIL, "  ")
        viewModel.updateFormField(FormField.COMPANY, "Acme Foods")
        viewModel.updateFormField(FormField.DATE_TIME, nextWeekdayMorning())
        viewModel.updateFormField(FormField.NUMBER_OF_VISITORS, "3")
        viewModel.selectHostUser(SimpleUser(empId = 7, name = "Host Staff"))

        viewModel.submitVisitorRequest()
        // Runs the work posted to the main looper, so the submission has finished before formState
        // is read.
        ShadowLooper.idleMainLooper()

        val result = viewModel.formState.value.submissionResult!!
        assertTrue(result.message, result.success)
        assertEquals("482913", result.otp)
        assertFalse(viewModel.formState.value.isLoading)
        // a blank e-mail goes out as null; the host chosen in the form goes with the request
        assertEquals(listOf("01712345678", "Karim Rahman", null, "Acme Foods"), repository.submitted.single().take(4))
        assertEquals("Host Staff", repository.submitted.single()[6])
    }

    @Test
    fun invalidFormIsNotSentAndEditingAFieldClearsOnlyItsError() {
        // Submits an empty form. Five fields must be flagged, the result typed as VALIDATION, and
        // nothing recorded.
        viewModel.submitVisitorRequest()

        val state = viewModel.formState.value
        assertEquals(ErrorType.VALIDATION, state.submissionResult?.errorType)
        assertTrue(state.errors.keys.containsAll(listOf("mobileNumber", "name", "company", "dateTime", "numberOfVisitors")))
        assertTrue(repository.submitted.isEmpty())

        // Only name is edited, so only its error clears and company's error stays.
        viewModel.updateFormField(FormField.NAME, "Karim Rahman")
        assertNull(viewModel.formState.value.errors["name"])
        assertTrue(viewModel.formState.value.errors.containsKey("company"))
    }

    /** The repository hands back an accepted request with the visit time the form chose, not the moment it was sent. */
    @Test
    fun anAcceptedRequestKeepsItsScheduledVisitTime() {
        // The fake API answers submit with a response built from only a status and an OTP. The
        // visit time in the result can therefore come only from the repository.
        val api = object : ApiService {
            @Deprecated("Use getVisitorRequestsPaginated instead")
            override suspend fun getVisitorRequests(): RequestState<List<VisitorRequestItem>> = RequestState.Error("not used")

            override suspend fun getVisitorRequestsPaginated(
                page: Int, perPage: Int, staffId: String?, status: Int?, dateFrom: String?, dateTo: String?,
                search: String?, sortBy: String?, orderBy: String?, hostUserFilter: Int?,
                specialRequirementsFilter: Int?
            ): RequestState<VisitorRequestPaginatedResponse> = RequestState.Error("not used")

            override suspend fun submitVisitorRequest(
                mobileNumber: String, name: String, email: String?, company: String, dateTime: String,
                numberOfVisitors: Int, hasSpecialRequirements: Boolean, lunch: Boolean, dinner: Boolean,
                snacks: Boolean, foodItem: String?, remark: String?, contactInfo: ContactInfo?, hostUser: SimpleUser?
            ): RequestState<VisitorRequestResponse> = RequestState.Success(VisitorRequestResponse(status = "success", otp = "482913"))
        }
        val visit = nextWeekdayMorning()

        val result = runBlocking {
            // Positional arguments: no email, three visitors, every flag false, and no food,
            // remark, contact or host.
            VisitorRequestRepositoryImpl(api).submitVisitorRequest(
                "01712345678", "Karim Rahman", null, "Acme Foods", visit, 3, false, false, false, false, null, null, null, null
            )
        }

        // The visit string must parse back to the same LocalDateTime that the repository put in
        // the result.
        assertEquals(LocalDateTime.parse(visit), (result as RequestState.Success).data.dateTime)
    }

    /** A pull to refresh whose load fails stops the refresh spinner. */
    @Test
    fun aFailedRefreshStopsRefreshing() {
        viewModel.refreshReports()
        // Runs the refresh's posted work before both flags are read.
        ShadowLooper.idleMainLooper()

        // the repository here answers every page load with an error
        assertFalse(viewModel.reportsState.value.isLoading)
        assertFalse(viewModel.reportsState.value.isRefreshing)
    }
}
