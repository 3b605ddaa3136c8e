/*
 * Runs the DataUploader worker through WorkManager's test builder against a small HttpServer that
 * answers the note-saving endpoint, with queued work notes kept in an in-memory Room database.
 * setUp starts the server, creates CoreApplication, sets the signed-in user and writes the
 * server's address into base_url before any request is made. runUploader builds the worker through
 * a factory that supplies real repositories over that database, plus recording fakes for sharing
 * and upload start. Each test queues notes, picks the server's reply, runs the worker and then
 * checks the form that was sent and which notes are still pending.
 */
package com.velsator.core.utils.dataUploader

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.di.ApiServiceModule
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.network.ApiModule
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.entity.WorkNoteEntity
import com.velsator.core.roomDb.repository.MarkiImageRepository
import com.velsator.core.roomDb.repository.MerchandiseRepository
import com.velsator.core.roomDb.repository.StockTakingRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.db.ShareDataRepository
import com.velsator.core.shared.db.ShareManager
import com.velsator.core.shared.db.UploadDataRepository
import com.velsator.core.shared.model.ImageSubmitData
import com.velsator.core.shared.model.NoteSubmitData
import com.velsator.core.utils.datastore.getPref
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The background upload of queued work notes, run as WorkManager runs it, against a server on
 * 127.0.0.1 that the base_url setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class DataUploaderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private lateinit var db: AppDatabase
    /**
     * Holds one decoded form for each request to the note endpoint, in the order they arrive.
     */
    private val received = mutableListOf<Map<String, String>>()
    /**
     * The handler reads this on every request, so a test can change it between runs to decide how
     * the server answers.
     */
    private var reply = """{"success": true, "message": "saved"}"""
    /**
     * Images passed to the share manager; an accepted note turns up here with its folder name.
     */
    private val savedImages = mutableListOf<ImageSubmitData>()
    /**
     * Counts calls to UploadDataRepository.start.
     */
    private var uploadStarts = 0

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; the chosen port is read back from
        // server.address when base_url is written.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v3/standard_saveNote") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // The body is split on "&" and then on the first "=" only, so an "=" inside a value
            // survives, and both key and value are URL-decoded.
            received += body.split("&").associate {
                val (key, value) = it.split("=", limit = 2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()

        CoreApplication(context)
        CoreApplication.coreUser = CoreUser(empId = 7, userId = 3, countryId = 2, imageFolder = "spro")
        // commit writes synchronously, so the address is stored before any worker runs.
        getPref().preferences.edit()
            .putString("base_url", "http://127.0.0.1:${server.address.port}/").commit()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        db.close()
        server.stop(0)
    }

    private fun runUploader(): ListenableWorker.Result {
        // The API service and its HTTP client are built fresh on each run from the real modules,
        // with network work on Dispatchers.IO.
        val apiService = ApiServiceModule.provideApiService(
            ApiModule.provideHttpClient(context), Dispatchers.IO
        )
        val shareManager = ShareManager(object : ShareDataRepository {
            override fun saveStandardNoteInDatabase(note: NoteSubmitData) {}
            override fun saveImage(image: ImageSubmitData) { savedImages += image }
        })
        val uploadData = object : UploadDataRepository {
            override fun start() { uploadStarts++ }
        }
        // The default WorkerFactory can only pass a context and parameters, so this factory
        // supplies DataUploader's other arguments through DataUploader_Factory.newInstance.
        val factory = object : WorkerFactory() {
            override fun createWorker(
                appContext: Context, workerClassName: String, workerParameters: WorkerParameters
            ) = DataUploader_Factory.newInstance(
                appContext, workerParameters, apiService,
                WorkNoteRepository(db.workNoteDao(), db.assetTrackingDao(), db.distributorWorkNoteDao(), db.dealerVisitStockDao()),
                MerchandiseRepository(db.merchandiseDao()),
                StockTakingRepository(db.stockTakingDao()),
                MarkiImageRepository(db.markiImageDao()),
                shareManager, uploadData
            )
        }
        val worker = TestListenableWorkerBuilder<DataUploader>(context).setWorkerFactory(factory).build()
        // runBlocking holds the test thread until doWork returns its Result.
        return runBlocking { worker.doWork() }
    }

    private fun queueNote(noteId: String) = runBlocking {
        WorkNoteRepository(db.workNoteDao(), db.assetTrackingDao(), db.distributorWorkNoteDao(), db.dealerVisitStockDao())
            .insertWorkNote(WorkNoteEntity(noteId = noteId, commonNote = "shelf empty", siteCode = "S-9", folderName = "spro/notes", lifeCycle = 1))
    }

    /**
     * Notes with sync status 0 are the ones still waiting to be accepted.
     */
    private fun pendingNotes() = runBlocking { db.workNoteDao().getWorkNotesBySyncStatus(0) }

    @Test
    fun queuedNoteIsSentAndCleared() {
        queueNote("N-1")

        assertEquals(ListenableWorker.Result.success(), runUploader())

        // The single queued note is sent once, with aemp_id taken from the user's empId, 7.
        assertEquals(1, received.size)
        assertEquals("N-1", received[0]["note_id"])
        assertEquals("shelf empty", received[0]["note"])
        assertEquals("7", received[0]["aemp_id"])
        // Once the server accepts it, the note leaves status 0 and its folder reaches the share
        // manager.
        assertTrue(pendingNotes().isEmpty())
        assertEquals("spro/notes", savedImages.single().folderName)
        assertTrue(uploadStarts >= 1)
    }

    @Test
    fun refusedNoteStaysQueuedButDuplicateCountsAsReceived() {
        queueNote("N-2")
        // With a refusal that is not a duplicate, the run still reports success, but the note
        // stays pending and no image is saved.
        reply = """{"success": false, "message": "Invalid outlet"}"""

        assertEquals(ListenableWorker.Result.success(), runUploader())
        assertEquals("N-2", received.single()["note_id"])
        assertEquals(listOf("N-2"), pendingNotes().map { it.noteId })
        assertTrue(savedImages.isEmpty())

        // A note the server already holds is not sent again on later runs.
        reply = """{"success": false, "message": "Duplicate note"}"""
        // A "Duplicate note" reply counts as received, so the note leaves the queue on this run.
        runUploader()
        assertTrue(pendingNotes().isEmpty())
    }
}
