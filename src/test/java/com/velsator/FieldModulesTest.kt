/*
 * Tests the view models of menus 69, 70 and 71 directly, plus the register machine screen opened
 * from the menu. Each view model gets an API service built from ApiModule's HTTP client and
 * Dispatchers.IO. setUp starts the server, signs S100 in and waits until CoreApplication.coreUser
 * carries employee 101, so every test begins with that user in place. result() turns a LiveData of
 * RequestState into its data by observing until Success or Error.
 */
package com.velsator

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.velsator.addmachine.presentation.model.SavedQuery
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel
import com.velsator.core.CoreApplication
import com.velsator.core.domain.RequestState
import com.velsator.core.network.ApiModule
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.repository.MerchandiseRepository
import com.velsator.dms.current
import com.velsator.dms.openFromMenu
import com.velsator.merchandise.viewmodel.MerchandiseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Menu items 69 (register machine), 70 (competitor analysis) and 71 (merchandising) for S100 through their view models against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class FieldModulesTest {
    /**
     * Getters, so each view model gets a client built from the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val client get() = ApiModule.provideHttpClient(context)
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // The core module's user fills in after sign-in returns, so the test waits for empId 101
        // before any view model is built.
        idleUntil { CoreApplication.coreUser?.empId == 101 }
    }

    /**
     * Observes forever and waits for a final state, passing over Idle and any loading state. An
     * Error, or a Success whose data is null, fails the test with the state's text.
     */
    private fun <T> LiveData<RequestState<T>>.result(): T {
        var state: RequestState<T> = RequestState.Idle
        observeForever { state = it }
        idleUntil { state is RequestState.Success || state is RequestState.Error }
        return (state as? RequestState.Success)?.data ?: error("$state")
    }

    @Test
    fun aScannedMachineIsRegisteredOnceAndLeavesThePendingMachines() {
        val viewModel = AddMachineViewModel(context, com.velsator.addmachine.di.ApiServiceModule.provideApiService(client, Dispatchers.IO))
        val answers = mutableListOf<Boolean>()
        // Only the success flag of each answer is recorded; an emission that isn't a Success
        // throws inside this coroutine.
        MainScope().launch { viewModel.uploadResponse.collect { answers += (it as RequestState.Success).data.success } }
        viewModel.registerMachine(701, "QR-701")
        idleUntil { answers.size == 1 }
        // the same sticker on another machine is refused
        viewModel.registerMachine(702, "QR-701")
        idleUntil { answers.size == 2 }
        // The first registration is accepted and the second, reusing QR-701, is refused.
        assertEquals(listOf(true, false), answers)
        val machines = server.table("sm_machine").associate { it["id"].asInt to it["qrcode"].asString }
        // 702 keeps an empty qrcode after the refusal and 703 keeps its own, so only 701's row
        // changed.
        assertEquals(mapOf(701 to "QR-701", 702 to "", 703 to "QR-703"), machines)
    }

    @Test
    fun theMachinesOfTheSavedLineShowWithoutTheNoDataView() {
        AddMachineViewModel(context, com.velsator.addmachine.di.ApiServiceModule.provideApiService(client, Dispatchers.IO))
            .setSelectedQuery(SavedQuery(1, "Beverage", 1, "Gazipur Plant", 11, "Building A", 111, "Filling", 1111, "Ground Floor", 11111, "Line 1"), "line")
        val screen = openFromMenu(R.id.action_navMain_to_addMachine).current()!!.requireView()
        // Line 1's two machines still to register
        idleUntil { screen.findViewById<RecyclerView>(R.id.rvMachine).adapter?.itemCount == 2 }
        // noDataFound is waited on separately because it may still be visible when the adapter
        // first fills.
        idleUntil { screen.findViewById<View>(R.id.noDataFound).visibility == View.GONE }
    }

    @Test
    fun competitorAnalysisListsTheSurveysAndTheProductsOfOneWithTheirCompetitors() {
        val viewModel = CompetitorAnalysisViewModel(com.velsator.competitor_analysis.di.ApiServiceModule.provideApiService(client, Dispatchers.IO))
        viewModel.fetchSurveys()
        // The LiveData value is polled directly, with no observer added.
        idleUntil { viewModel.surveys.value is RequestState.Success }
        assertEquals(listOf("Dish wash shelf check", "Juice price check"),
            (viewModel.surveys.value as RequestState.Success).data.data.map { it.name })
        viewModel.fetchSurveyDetails(51)
        idleUntil { viewModel.surveyDetails.value is RequestState.Success }
        // single() fails unless the survey holds exactly one product.
        val product = (viewModel.surveyDetails.value as RequestState.Success).data.data.product.single()
        assertEquals("Lemon Dish Wash 500ml" to listOf("Vim Bar 300g", "Chamak Liquid 500ml"), product.name to product.competitorProducts.map { it.name })
    }

    @Test
    fun merchandisingSurveyOfAnOutletsProductIsSentToTheServer() {
        // A fresh in-memory Room database per test keeps the repository free of earlier data;
        // main-thread queries are allowed because the test runs on the main looper.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val viewModel = MerchandiseViewModel(context, com.velsator.merchandise.di.ApiServiceModule.provideApiService(client, Dispatchers.IO),
            SavedStateHandle(), MerchandiseRepository(database.merchandiseDao()))
        val products = viewModel.fetchProducts(2001).result().data
        assertEquals(listOf("HC-101", "HC-310"), products.map { it.itemCode })
        assertEquals(2, viewModel.fetchNoProductReasons().result().data.size)
        // Index 1 is HC-310, as the assertion above fixes.
        val soap = products[1]
        // Of the positional counts, only 14 and 30 are checked below, as allSkuFacing and
        // stockCount.
        viewModel.submitSurvey(2001, "front shelf", 1, soap.itemCode, soap.itemMrp, arrayListOf("merch/2001/shelf.jpg"), "", "",
            "14", "6", "4", "2", 30, soap.itemId, soap.subcId, soap.subcCode, soap.subcName).result()
        // result() has already waited for the response, so no extra wait is needed; single() fails
        // unless exactly one body was posted.
        val sent = server.uploaded("api/v3/merchandise/survey/submit").single()
        assertEquals(listOf("2001", "HC-310", "30", "14", "101"), listOf("outletId", "itemCode", "stockCount", "allSkuFacing", "aempId").map { sent[it].asString })
        // photoPath only has to contain the file name, so any prefix added to the path still
        // passes.
        assertTrue(sent["photoPath"].asString.contains("shelf.jpg"))
    }
}
