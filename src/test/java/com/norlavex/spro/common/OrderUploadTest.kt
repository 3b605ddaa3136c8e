/*
 * Checks local storage of orders and attendance, and the upload of both by
 * UploadDataWorker.upload, against an in-process HTTP server on a loopback port. Every request's
 * path and decoded form body are recorded in received. The reply is chosen per path from
 * answerByPath, or else is the default answer with status 200. Tests save records through OrderDao
 * or the content resolver and run one upload. They then compare what the server saw with the
 * unsynced rows that CommonDao and OrderDao still report. Each test ends by stopping the server
 * and deleting the database, so no rows carry over.
 */
package com.norlavex.spro.common

import android.content.ContentValues
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.norlavex.spro.businessObject.Attendance
import com.norlavex.spro.businessObject.AttendanceType
import com.norlavex.spro.businessObject.Employee
import com.norlavex.spro.businessObject.SSLocation
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.DataContract
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.dataStore.Sync
import com.norlavex.spro.model.AttendanceModel
import com.norlavex.spro.order.model.OrderMaster
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class OrderUploadTest {
    private lateinit var context: Context
    private lateinit var server: HttpServer
    /**
     * One entry per request in arrival order; tests use single() to assert that exactly one
     * request was made.
     */
    private val received = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * Reply body for any path without an override. A test replaces it with a success of 0 to have
     * every record refused.
     */
    private var answer = """{"id":7,"success":1,"message":"saved"}"""
    /**
     * Status and body per request path; an entry here wins over answer.
     */
    private val answerByPath = mutableMapOf<String, Pair<Int, String>>()

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        MyApp.context = context
        // Port 0 lets the system pick a free port. api() reads the chosen port from
        // server.address, so the server must exist before any api() call.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Splits the body on "&", drops pieces without "=", and URL-decodes each key and value.
        // For example, "a=1&b=x%20y" becomes {a=1, b=x y}. A repeated key keeps its last value.
        server.createContext("/") { exchange ->
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&").filter { it.contains("=") }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            received.add(exchange.requestURI.path to form)
            val (code, text) = answerByPath[exchange.requestURI.path] ?: (200 to answer)
            val body = text.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is sent with the headers, so the body written next must be exactly
            // body.size bytes.
            exchange.sendResponseHeaders(code, body.size.toLong())
            // Closing the response stream through use ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Removes the database, so the unsynced counts in the next test start from that test's own
        // rows.
        DBHandler.delete(context)
    }

    /**
     * A new client on every call, pointed at the live port; Gson parses the JSON replies into
     * ApiInterface's return types.
     */
    private fun api(): ApiInterface = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiInterface::class.java)

    /**
     * One master row and two detail lines under the same uId. The second line is 4 × 10.0 = 40.0
     * with a promotion discount of 5.0.
     */
    private fun saveOrder(dao: OrderDao, uid: String) {
        dao.insertIntoMaster(OrderMaster(uId = uid, srId = 11, outletId = 501, outletName = "Shop A", routeId = 3, orderTypeId = 1))
        dao.insertOrderDetails(OrderMaster(uId = uid, productId = 1001, productQty = 12, productRate = 2.5, productTotalPrice = 30.0))
        dao.insertOrderDetails(OrderMaster(uId = uid, productId = 1002, productQty = 4, productRate = 10.0, productTotalPrice = 40.0, promoDiscount = 5.0))
    }

    @Test
    fun orderSavedThroughOrderDaoReadsBackWithItsLines() {
        val dao = OrderDao(context)
        saveOrder(dao, "U-1")
        saveOrder(dao, "U-2")

        // Both orders come back in the order they were saved.
        val orders = dao.getUnSyncOrders(0)
        assertEquals(listOf("U-1", "U-2"), orders.map { it.uId })
        assertEquals(501, orders[0].outletId)
        val lines = dao.getOrderDetails("U-1")
        assertEquals(listOf(1001, 1002), lines.map { it.productId })
        assertEquals(listOf(12, 4), lines.map { it.productQty })
        // the line total is recomputed on read and travels in the line's JSON: 40 less the promotion discount of 5
        assertTrue(Gson().toJson(lines[1]).contains("\"total_price\":35.0"))
    }

    @Test
    fun uploadSendsUnsyncedOrdersWithTheirLinesAndMarksThemSynced() {
        val dao = OrderDao(context)
        saveOrder(dao, "U-1")

        val taken = runBlocking { UploadDataWorker.upload(context, api()) }

        // upload returns the number of records the server accepted: here one order.
        assertEquals(1, taken)
        val (path, form) = received.single()
        assertEquals("/api/v2/OrderModuleDataUAE/orderSave", path)
        assertEquals("U-1", form["Order_Unique_ID"])
        assertEquals("501", form["Outlet_ID"])
        assertTrue(form["line_data"]!!.contains("1001") && form["line_data"]!!.contains("1002"))
        // Acceptance clears the order from the unsynced orders and also drops order_master from
        // CommonDao's unsynced summary.
        assertTrue(dao.getUnSyncOrders(0).isEmpty())
        assertTrue(CommonDao(context).getUnSyncs().none { it.name == "order_master" })
    }

    @Test
    fun recordsTheServerRefusesStayUnsynced() {
        val dao = OrderDao(context)
        saveOrder(dao, "U-1")
        answer = """{"success":0,"message":"duplicate"}"""

        val taken = runBlocking { UploadDataWorker.upload(context, api()) }

        // A reply with success 0 is a refusal. The request was still sent once, and the order and
        // its order_master count of 1 both stay.
        assertEquals(0, taken)
        assertEquals(1, received.size)
        assertEquals(listOf("U-1"), dao.getUnSyncOrders(0).map { it.uId })
        assertEquals(1, CommonDao(context).getUnSyncs().single { it.name == "order_master" }.unSync)
    }

    @Test
    fun attendanceSavedThroughTheContentProviderIsUploaded() {
        val attendance = Attendance().apply {
            employee = Employee().apply { empId = 42 }
            attendanceType = AttendanceType().apply { typeId = 1 }
            dateTime = "2024-05-01 09:00:00"
            ssLocation = SSLocation(23.8, 90.4)
            attendanceImage = "att/42.jpg"
        }
        AttendanceModel(context.contentResolver).saveAttendance(attendance)
        // Saving through the content provider alone already counts as one unsynced attendance.
        assertEquals(1, CommonDao(context).getUnSyncAttendance().size)

        runBlocking { UploadDataWorker.upload(context, api()) }

        // With no orders saved, the attendance is the only request sent.
        val (path, form) = received.single()
        assertEquals("/api/v1/noteAtt/attendanceSave", path)
        assertEquals("42", form["emp_id"])
        assertEquals("att/42.jpg", form["image"])
        assertTrue(CommonDao(context).getUnSyncAttendance().isEmpty())
    }

    /** A row written through the standard note, daily steps, stock count or check-in menu path reads back through it. */
    @Test
    fun theNoteStepsStockAndCheckInMenuPathsKeepTheirRows() {
        // Each entry pairs a menu path with one column and its value; the row is inserted and then
        // that column is read back through the same URI.
        for ((path, column) in listOf("Standard_Note_Table" to ("note_id" to "N-1"), "Daily_Steps_Table" to ("step_count" to "5300"),
                "tblt_product_stock_count" to ("stock_qty" to "12"), "tbld_checkin_menu" to ("name" to "Stock Check"))) {
            val uri = DataContract.getURI(path)
            context.contentResolver.insert(uri, ContentValues().apply { put(column.first, column.second) })
            context.contentResolver.query(uri, arrayOf(column.first), null, null, null)!!.use {
                assertTrue(it.moveToFirst())
                assertEquals(column.second, it.getString(0))
            }
        }
    }

    /**
     * Saves the same attendance record that attendanceSavedThroughTheContentProviderIsUploaded
     * saves.
     */
    private fun saveAttendance() {
        val attendance = Attendance().apply {
            employee = Employee().apply { empId = 42 }
            attendanceType = AttendanceType().apply { typeId = 1 }
            dateTime = "2024-05-01 09:00:00"
            ssLocation = SSLocation(23.8, 90.4)
            attendanceImage = "att/42.jpg"
        }
        AttendanceModel(context.contentResolver).saveAttendance(attendance)
    }

    @Test
    fun eachRecordIsMarkedByItsOwnAnswer() {
        val dao = OrderDao(context)
        saveOrder(dao, "U-1")
        saveAttendance()
        // The attendance path answers with HTTP 200 but success 0, while the order still gets the
        // default accepting answer.
        answerByPath["/api/v1/noteAtt/attendanceSave"] = 200 to """{"success":0,"message":"outside the barrier"}"""
        // One order and one attendance are pending before the upload.
        assertEquals(2, Sync.getTotalUnSyncCount(CommonDao(context).getUnSyncs()))

        val taken = runBlocking { UploadDataWorker.upload(context, api()) }

        // Only the order is counted and marked, so one pending record is left.
        assertEquals(1, taken)
        assertTrue(dao.getUnSyncOrders(0).isEmpty())
        assertEquals(1, CommonDao(context).getUnSyncAttendance().size)
        assertEquals(1, Sync.getTotalUnSyncCount(CommonDao(context).getUnSyncs()))
    }

    @Test
    fun aServerErrorKeepsTheRecordsForTheNextRun() {
        val dao = OrderDao(context)
        saveOrder(dao, "U-1")
        // A 500 status with an HTML body is also not taken: the order stays unsynced.
        answerByPath["/api/v2/OrderModuleDataUAE/orderSave"] = 500 to "<html>Internal Server Error</html>"

        val taken = runBlocking { UploadDataWorker.upload(context, api()) }

        assertEquals(0, taken)
        assertEquals(listOf("U-1"), dao.getUnSyncOrders(0).map { it.uId })

        // With the override gone, the default answer accepts, so a second run takes the kept
        // order.
        answerByPath.clear()
        assertEquals(1, runBlocking { UploadDataWorker.upload(context, api()) })
        assertTrue(dao.getUnSyncOrders(0).isEmpty())
    }
}
