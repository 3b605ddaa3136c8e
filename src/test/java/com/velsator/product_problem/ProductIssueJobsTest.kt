/*
 * Robolectric tests that open the product issue screen from the main menu against Backend.forApp()
 * and drive it through its views. Two private extensions chain the new-issue path: openForm clicks
 * Create issue and returns the form fragment once it has a view, and searchMango types into that
 * form and returns the product dialog's list once it shows two rows. Each wait goes through
 * idleUntil or idleFor, which run the app until a condition holds or a time passes. Checks then
 * read the server's recorded uploads or the fragments and views on screen.
 */
package com.velsator.product_problem

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.velsator.dms.current
import com.velsator.dms.openFromMenu
import com.velsator.product_problem.presentation.dialog.CreateProductIssueFragment
import com.velsator.product_problem.presentation.dialog.ProductListFragment
import com.velsator.product_problem.presentation.fragments.ProductIssueDetailsFragment
import com.velsator.product_problem.presentation.fragments.ProductissueListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Product issues (menu 80) for S100: the staff's issues listed from the CRM, one opened with its status history, a new one raised for a searched product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ProductIssueJobsTest {

    @Test
    fun anIssueIsRaisedForASearchedProduct() {
        // The server is kept so its recorded create calls can be counted and read.
        val server = Backend.forApp()
        val list = openFromMenu(R.id.action_navMain_to_product_issue_navigation).current() as ProductissueListFragment
        val issues = list.requireView().findViewById<RecyclerView>(R.id.rv_product_issue)
        // Two issues must be listed before the form opens, so the later growth to three shows that
        // the list was reloaded.
        idleUntil { issues.adapter?.itemCount == 2 }

        val form = list.openForm()
        form.searchMango().clickRow(0)
        // Lets the work that follows the pick run before the title and description are filled.
        idleFor(600)
        form.requireView().findViewById<EditText>(R.id.et_issue_title).setText("Swollen pack")
        form.requireView().findViewById<EditText>(R.id.tilDescription).setText("Packs from batch 0625 are swollen.")
        form.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        // Waits until exactly one create request has reached the server; a second submit would
        // stop this from matching.
        idleUntil { server.count("api/spro/product-complaint-ticket/create") == 1 }

        val issue = server.uploaded("api/spro/product-complaint-ticket/create").single()
        // Product id 7001 must come from the first Mango row picked above, and the staff id from
        // the signed-in user.
        assertEquals(listOf("S100", "7001", "Swollen pack"), listOf(issue["staff_id"].asString, issue["product_id"].asString, issue["title"].asString))
        idleUntil { issues.adapter?.itemCount == 3 }
    }

    /** Taps Create issue: the new-issue form. */
    private fun ProductissueListFragment.openForm(): CreateProductIssueFragment {
        requireView().findViewById<View>(R.id.btn_create_issue).performClick()
        lateinit var form: CreateProductIssueFragment
        // The lateinit is assigned inside the predicate only once the form has a view, so it is
        // set by the time idleUntil returns.
        idleUntil { childFragmentManager.fragments.filterIsInstance<CreateProductIssueFragment>().firstOrNull()?.takeIf { it.view != null }?.also { form = it } != null }
        return form
    }

    /** Searches "Mango" in the form: the product list dialog's rows. */
    private fun CreateProductIssueFragment.searchMango(): RecyclerView {
        requireView().findViewById<EditText>(R.id.search).setText("Mango")
        // The search text is typed before the dropdown opens, so the product dialog lists the
        // Mango matches, which must come to exactly two.
        requireView().findViewById<View>(R.id.holder_product_dropdown).performClick()
        lateinit var products: RecyclerView
        idleUntil {
            childFragmentManager.fragments.filterIsInstance<ProductListFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rv_product)?.takeIf { it.adapter?.itemCount == 2 }?.also { products = it } != null
        }
        return products
    }

    @Test
    fun aProductListLeftByBackDoesNotOpenAgainWithTheNextForm() {
        Backend.forApp()
        val list = openFromMenu(R.id.action_navMain_to_product_issue_navigation).current() as ProductissueListFragment
        val form = list.openForm()
        // btnBack is found through the list's rootView, which is the dialog's window rather than
        // the form's view.
        form.searchMango().rootView.findViewById<View>(R.id.btnBack).performClick()
        idleFor(600)
        form.requireView().findViewById<View>(R.id.btnCancel).performClick()
        idleUntil { list.childFragmentManager.fragments.none { it is CreateProductIssueFragment } }

        val again = list.openForm()
        // The new form gets a full second to show a product dialog on its own; none may appear.
        idleFor(1000)
        assertEquals(0, again.childFragmentManager.fragments.filterIsInstance<ProductListFragment>().size)
    }

    @Test
    fun aListedIssueOpensWithItsStatusHistory() {
        Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_product_issue_navigation)
        val issues = host.current()!!.requireView().findViewById<RecyclerView>(R.id.rv_product_issue)
        idleUntil { issues.adapter?.itemCount == 2 }
        // Measuring and laying out the list creates its row views; without rows,
        // findViewHolderForAdapterPosition returns null.
        issues.measure(0, 0); issues.layout(0, 0, 1080, 1920)
        // Row order is not fixed, so the first row's title picks the expected status from the map
        // below; any other title makes getValue throw.
        val title = issues.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvIssueTitle).text.toString()
        issues.clickRow(0)
        idleUntil { (host.current() as? ProductIssueDetailsFragment)?.view != null }

        val details = host.current()!!.requireView()
        val status = mapOf("Leaking pack" to "Pending", "Broken biscuits" to "Resolved").getValue(title) // the CRM's Open and Close
        assertEquals(listOf(title, status), listOf(R.id.txtIssueName, R.id.txtProgressStatus).map { details.findViewById<TextView>(it).text.toString() })
    }

    /** A listed issue's card shows its product's image, though the issue has no attachments. */
    @Test
    fun anIssueWithoutAttachmentsShowsItsProductImage() {
        val server = Backend.forApp()
        val image = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "mango.png")
        // An 8 by 8 PNG in the cache directory gives the issues a real local image path.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.data.getAsJsonArray("pi_issue").forEach { it.asJsonObject.addProperty("product_image", image.path) } // both have no attachments
        val list = openFromMenu(R.id.action_navMain_to_product_issue_navigation).current() as ProductissueListFragment
        val issues = list.requireView().findViewById<RecyclerView>(R.id.rv_product_issue)
        idleUntil { issues.adapter?.itemCount == 2 }
        issues.measure(0, 0); issues.layout(0, 0, 1080, 1920)

        val icon = issues.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.ivDeviceIcon)
        // Gives the image two seconds to load into the card before its drawable is checked.
        idleFor(2000)
        assertTrue("the card shows ${icon.drawable}", icon.drawable is BitmapDrawable)
    }
}
