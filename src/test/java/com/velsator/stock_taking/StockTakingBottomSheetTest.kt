/*
 * Opens the stock-taking bottom sheet in a bare activity with a hand-built view model, answers
 * "No" for item SKU-77 and checks what reaches LocalApi. openSheet loads canned answers into the
 * shared api and starts it, sets the user with api.url as the bucket path, builds a themed
 * activity and an in-memory database, and shows the sheet. answerNo then fills in and submits the
 * form. Tests wait on api.posted, where each entry pairs a key (an endpoint such as "submit", or a
 * photo's file name) with its fields. Because api is a single object, anything added to
 * api.failing must be cleared or later tests inherit it.
 */
package com.velsator.stock_taking

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.JsonParser
import com.norlavex.spro.LocalApi
import com.velsator.core.CoreApplication
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.network.ApiModule
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.repository.StockTakingRepository
import com.velsator.stock_taking.databinding.FragmentStockTakingBottomSheetBinding
import com.velsator.stock_taking.di.ApiServiceModule
import com.velsator.stock_taking.presentation.view.StockTakingBottomSheet
import com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Stock taking: the bottom sheet's answer for one item is saved to the server for the view model's outlet. */
@RunWith(RobolectricTestRunner::class)
class StockTakingBottomSheetTest {
    /**
     * LocalApi is an object, not an instance, so its answers, posted and failing state live on
     * across tests in the same process.
     */
    private val api = LocalApi
    private lateinit var controller: ActivityController<AppCompatActivity>

    private fun openSheet(): Pair<StockTakingBottomSheet, StockTakingViewModel> {
        // Canned JSON keyed by request, set before start. "reasons" lists the two choices the
        // tests pick from.
        api.answers["reasons"] = """{"data":["Out of stock","Not listed"]}"""
        api.answers["submit"] = """{"itemCode":"SKU-77"}"""
        api.start(roleId = 1)
        val context = RuntimeEnvironment.getApplication()
        // bucketImagePath points at the local API, so the photo upload lands in api.posted under
        // the photo's file name.
        CoreApplication.coreUser = CoreUser(empId = 7, userName = "SR007", countryId = 2, imageFolder = "stock", bucketImagePath = api.url)
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so the sheet's Material views inflate against a
        // MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // The database is in memory, so nothing survives between tests. Main-thread queries are
        // allowed so DAO calls made on the UI thread do not throw.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val factory = viewModelFactory {
            initializer {
                StockTakingViewModel(context, ApiServiceModule.provideApiService(ApiModule.provideHttpClient(context), Dispatchers.IO),
                    SavedStateHandle(), StockTakingRepository(database.stockTakingDao()))
            }
        }
        // the sheet takes the activity's instance, as it would from Hilt
        val viewModel = ViewModelProvider(activity, factory)[StockTakingViewModel::class.java].apply { outletId = 501 }
        // These arguments supply the itemId "77" and itemCode "SKU-77" that the first test reads
        // back from the submitted form.
        val sheet = StockTakingBottomSheet().apply { arguments = bundleOf("item_id" to "77", "item_code" to "SKU-77", "site_id" to 501) }
        // Pending transactions run at once, so the sheet's view exists before answerNo calls
        // requireView.
        activity.run { sheet.show(supportFragmentManager, "sheet"); supportFragmentManager.executePendingTransactions() }
        shadowOf(Looper.getMainLooper()).idle()
        return sheet to viewModel
    }

    /**
     * Needs the sheet's view to be created. Replaces any photos with one three-byte temp file,
     * ticks No, fills in the reason and remark, and submits. Returns the file name, which is the
     * key its upload is recorded under.
     */
    private fun StockTakingBottomSheet.answerNo(reason: String): String {
        // a photo as the camera would give it
        val photo = File.createTempFile("IMG_", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The list is cleared first so each answer carries exactly one photo, as the photoPath
        // check expects.
        photos.clear(); photos += photo
        FragmentStockTakingBottomSheetBinding.bind(requireView()).run {
        radioNo.isChecked = true
        layReason.autoComTv.setText(reason)
        EditTextRemrk.setText("shelf empty")
            btnSubmit.performClick()
        }
        return photo.name
    }

    @Test
    fun answeringNoSavesTheReasonForTheOutlet() {
        val (sheet, viewModel) = openSheet()
        val photo = sheet.answerNo("Out of stock")
        api.waitFor("the survey") { api.posted.any { it.first == "submit" } }
        val form = api.posted.first { it.first == "submit" }.second
        assertEquals("501", form["outletId"])
        assertEquals("SKU-77", form["itemCode"])
        assertEquals("77", form["itemId"])
        assertEquals("0", form["isPresent"])
        assertEquals("Out of stock", form["reason"])
        assertEquals("shelf empty", form["remark"])
        // photoPath is a JSON array of paths, and only the part after the last '/' is compared. It
        // must therefore be a one-element list holding the temp file's name.
        assertEquals(listOf(photo), JsonParser.parseString(form["photoPath"]).asJsonArray.map { it.asString.substringAfterLast('/') })
        // once saved, the photo goes to the bucket under its name
        api.waitFor("the photo upload") { sheet.photos.isEmpty() && api.posted.any { it.first == photo } }
        // a second answer for the same item replaces the first
        sheet.answerNo("Not listed")
        api.waitFor("the second answer") { api.posted.count { it.first == "submit" } == 2 }
        // A single entry with the newer reason shows that the second answer replaced the first for
        // the same item rather than being added.
        assertEquals(listOf("Not listed"), viewModel.selection.map { it.reason })
    }

    @Test
    fun anAnswerIsNotSentAgainWhenTheAppComesBackToTheFront() {
        val (sheet, _) = openSheet()
        val photo = sheet.answerNo("Out of stock")
        api.waitFor("the photo upload") { sheet.photos.isEmpty() && api.posted.any { it.first == photo } }
        controller.pause().stop() // the app goes to the background
        controller.start().resume()
        // A timeout or any other failure of this two-second wait is swallowed. The count below is
        // the real check.
        runCatching { api.waitFor("a second send", 2_000) { api.posted.count { it.first == "submit" } > 1 } }
        assertEquals(1, api.posted.count { it.first == "submit" })
    }

    @Test
    fun aRefusedSaveIsShownAsAFailure() {
        // Added before openSheet so the very first submit is refused. The finally block clears it
        // for the tests that follow.
        api.failing += "submit"
        try {
            val (sheet, _) = openSheet()
            sheet.answerNo("Out of stock")
            // The expected toast text comes from the same string resource the app uses.
            val failed = RuntimeEnvironment.getApplication().getString(R.string.failed_to_upload_text)
            api.waitFor("the failure") { ShadowToast.getTextOfLatestToast() == failed }
        } finally {
            api.failing.clear()
        }
    }
}
