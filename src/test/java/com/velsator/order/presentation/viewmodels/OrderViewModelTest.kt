/*
 * Unit tests of the order view model, run under Robolectric against a database built from the
 * application context. Each test drives the view model only through its public calls: cart
 * insertions and removals feed the total getters, an edit load turns server order lines into cart
 * entries, checkout updates work notes through the repository, and a thana download is collected
 * from its flow and then checked in the offline outlet store. The view model and database are
 * instance fields, so JUnit builds a fresh pair for every test method.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.core.domain.RequestState
import com.velsator.core.roomDb.entity.WorkNoteEntity
import com.velsator.core.roomDb.repository.OfflineOutletRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.SiteWiseOrderDetails
import com.velsator.core.utils.toDateServer
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.Outlet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderViewModelTest {
    /**
     * Field initialisers run top to bottom, so the user is signed in before the database and view
     * model below are built from this context.
     */
    private val context = RuntimeEnvironment.getApplication().also { signInUser(it) }
    private val db = database(context)
    private val vm = orderViewModel(context, routeData(Promotion(), emptyList(), emptyList()), db)


    /** Cart totals count cartons through each product's item factor; a product stands in the cart once. */
    @Test
    fun cartTotalsCountCartonsAndPieces() {
        // The second cola insert replaces this line rather than adding another, which is why two
        // lines remain and cartons total 2 + 1 = 3.
        vm.insertProduct(OrderProduct(Order(ctn = 1, pcs = 0), cola.copy()))
        vm.insertProduct(OrderProduct(Order(ctn = 2, pcs = 3), cola.copy()))
        vm.insertProduct(OrderProduct(Order(ctn = 1, pcs = 6), chips.copy()))

        assertEquals(2, vm.selectedProducts.value.size)
        assertEquals(270.0 + 90.0, vm.getTotalPrice(), 0.0)
        assertEquals(3.0, vm.getTotalCtn(), 0.0)
        assertEquals(0.75, vm.getTotalPcsInCtn(), 1e-9)
        assertEquals(36.0, vm.getTotalCtnInPcs(), 0.0)

        // Removal is by product id and drops the whole cola line, leaving only the chips line's
        // 90.0.
        vm.removeProduct(cola.id)
        assertEquals(90.0, vm.getTotalPrice(), 0.0)
    }

    /** An order line of a product whose item factor is 0 is loaded for editing as loose pieces. */
    @Test
    fun anOrderLineOfAProductWithoutAnItemFactorIsLoadedForEditing() {
        // A separate view model whose route data lists cola with itemFactor 0, so the edit path
        // has no carton size to split by.
        val edit = orderViewModel(context, routeData(Promotion(), listOf(cola.copy(itemFactor = 0)), emptyList()), db)
        // Seven pieces at rate 10.0 arrive as one server line; with no factor all 7 must stay
        // pieces, giving 0 cartons.
        edit.updateEditedOrder(listOf(SiteWiseOrderDetails.OrderIdLists(lineId = 1, amimId = cola.id, qty = 7, rate = 10.0)))

        val order = edit.selectedProducts.value.single().order!!
        assertEquals(0, order.ctn)
        assertEquals(7, order.pcs)
    }

    /** Checking out marks the visit's work notes complete, so the uploader then finds them. */
    @Test
    fun checkoutHandsTodaysWorkNotesToTheUploader() = runBlocking {
        val notes = WorkNoteRepository(db.workNoteDao(), db.assetTrackingDao(), db.distributorWorkNoteDao(), db.dealerVisitStockDao())
        // Dated today and tied to site 42, the note matches the outlet selected below.
        val today = System.currentTimeMillis().toDateServer()
        notes.insertWorkNote(WorkNoteEntity(noteId = "N1", commonNote = "shelf", siteId = 42, dateTime = "$today 10:00:00", lifeCycle = 0))
        vm.selectedOutlet = Outlet(id = 42)
        // Before checkout the note, stored with lifeCycle 0, is not yet among the notes with sync
        // status 0.
        assertTrue(notes.getWorkNoteBySyncStatus(0).isEmpty())

        val visitNotes = vm.getWorkNoteList()
        assertEquals(1, visitNotes.size)
        assertTrue(vm.updateWorkNote(visitNotes.single()))
        assertEquals(listOf("N1"), notes.getWorkNoteBySyncStatus(0).map { it.noteId })
    }

    /** A thana's outlets are stored by the time its download reports complete. */
    @Test
    fun aThanaDownloadIsStoredWhenItReportsComplete() = runBlocking {
        // Only fetchDistanceWiseOutlet answers, with two outlets; every other API call returns
        // null.
        val api = answering<ApiService> { name, _ -> if (name == "fetchDistanceWiseOutlet") RequestState.Success(listOf(Outlet(id = 1), Outlet(id = 2))) else null }
        val vm = orderViewModel(context, routeData(Promotion(), emptyList(), emptyList()), db, api)

        // last() collects the flow to its end, so the store check below runs only after the
        // download has finished.
        assertTrue(vm.downloadThanaWithChunks("5").last().isComplete)
        assertEquals(2, OfflineOutletRepository(db.offlineOutletDao()).getOutletsByThanaId("5").first().size)
    }
}
