/*
 * Runs WorkNoteViewModel under Robolectric against a local JDK HttpServer that answers one path
 * with fixed dashboard JSON, and against an in-memory Room database. setUp starts the server and
 * writes its address under the "base_url" preference before any test builds a view model. Each
 * test gets a fresh view model from viewModel(). Only the dashboard test uses the network, and it
 * polls because the request runs off the main thread. The other two tests check answer bookkeeping
 * and DistributorUIState validation.
 */
package com.velsator.work_note

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.network.ApiModule
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.repository.DataAvailableRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.db.UploadDataRepository
import com.velsator.core.utils.datastore.getPref
import com.velsator.work_note.common.network.ApiServiceImpl
import com.velsator.work_note.model.Answer
import com.velsator.work_note.model.DistributorUIState
import com.velsator.work_note.viewModel.WorkNoteViewModel
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The work-note view model against its real Ktor ApiService and an in-memory Room database. */
@RunWith(RobolectricTestRunner::class)
class WorkNoteViewModelTest {

    private lateinit var server: HttpServer
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port
        // when base_url is written. A backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The served JSON holds one note_assigned entry with own_task 3, assign_from 5 and
        // total_unsolved 2, the numbers the dashboard test expects.
        server.createContext("/api/v1/noteAtt/noteDash") { exchange ->
            val bytes = """{"receive_data":{"dashboard":{"note_assigned":[{"own_task":3,"assign_from":5,"total_unsolved":2}]}}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A positive length fixes the body at exactly that many bytes. Closing the body on the
            // next line ends the exchange.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        CoreApplication(app)
        CoreApplication.coreUser = CoreUser(empId = 42, countryId = 2)
        getPref().preferences.edit()
            .putString("base_url", "http://127.0.0.1:${server.address.port}/").commit()
        // Lets the DAOs be called on the test thread without Room's main-thread check.
        database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        database.close()
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0)
    }

    private fun viewModel(): WorkNoteViewModel {
        val app = RuntimeEnvironment.getApplication()
        // The API runs its calls on Dispatchers.IO, so a result arrives on another thread after
        // noteDashBoard() returns.
        val api = ApiServiceImpl(ApiModule.provideHttpClient(app), Dispatchers.IO)
        val repository = WorkNoteRepository(
            database.workNoteDao(), database.assetTrackingDao(),
            database.distributorWorkNoteDao(), database.dealerVisitStockDao()
        )
        // The upload repository's start() does nothing, so no upload runs during a test.
        return WorkNoteViewModel(
            app, api, SavedStateHandle(), repository,
            DataAvailableRepository(database.dataAvailableDao()),
            object : UploadDataRepository { override fun start() {} }
        )
    }

    @Test
    fun dashboardShowsTheServersAssignmentCounts() {
        val viewModel = viewModel()
        viewModel.noteDashBoard()
        // Polls for up to 5 seconds. Each pass idles Robolectric's main looper so that posted work
        // runs, then sleeps 20 ms so the IO request can finish. On timeout the assertion below
        // fails instead of the test hanging.
        val end = System.currentTimeMillis() + 5000
        while (viewModel.noteDashBoard.value !is RequestState.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.noteDashBoard.value
        assertTrue(state is RequestState.Success)
        // The snake_case JSON fields come back as receiveData.dashboard.noteAssigned, with the
        // counts 3, 5 and 2 in order.
        val counts = (state as RequestState.Success).data.receiveData.dashboard.noteAssigned[0]
        assertEquals(listOf(3, 5, 2), listOf(counts.ownTask, counts.assignFrom, counts.totalUnsolved))
    }

    @Test
    fun answersKeepOnePerQuestionAndAmountsGoToTheChosenOption() {
        val viewModel = viewModel()
        viewModel.addSelectedAnswer(Answer(questionId = 1, answerId = 10))
        viewModel.addSelectedAnswer(Answer(questionId = 2, answerId = 20))
        // A second answer to question 1 replaces the first and moves to the end.
        viewModel.addSelectedAnswer(Answer(questionId = 1, answerId = 11))
        // Trace: after the three adds the list is [q2/a20, q1/a11]. Setting amount 7 on answer 11
        // gives [(2,0), (1,7)], and question 2 keeps amount 0.
        viewModel.updateSelectedAnswer(11, 7)

        val answers = viewModel.selectedAnswers.value!!
        assertEquals(listOf(2 to 0, 1 to 7), answers.map { it.questionId to it.skuAmount })
        assertEquals(listOf(20, 11), answers.map { it.answerId })
    }

    @Test
    fun distributorVisitNeedsACountForEachChosenDeliveryVehicle() {
        // Every field needed for a valid visit is filled. The own-vehicle box is ticked with a
        // count of "2".
        val filled = DistributorUIState(
            selectedDistributorId = 9, dealerType = 1, monthlySales = "100", companyName = "A",
            anyProblems = "none", presentStockCount = 1, imageFiles = listOf(File("a.jpg")),
            assignedUsers = listOf(com.velsator.work_note.model.AroundUserResponseDto.Data()),
            ownVehicleChecked = true, ownVehicleCount = "2"
        )
        assertTrue(filled.validate().isValid)

        // Ticking the hired vehicle with an empty count makes the state invalid, and
        // hiredVehicleCount is reported as the first failing field.
        val noCount = filled.copy(hiredVehicleChecked = true, hiredVehicleCount = "")
        val result = noCount.validate()
        assertFalse(result.isValid)
        assertEquals("hiredVehicleCount", result.firstErrorField)
    }
}
