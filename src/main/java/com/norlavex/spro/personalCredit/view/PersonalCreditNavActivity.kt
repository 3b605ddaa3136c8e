/*
 * Personal credit, opened from main menu 21: loads the invoices the user sold on personal credit
 * (PersonalCreditVM.fetchInvoiceList) and lists each one's order code, outlet and due amount, with
 * the total due under the title. Up closes it.
 */
package com.norlavex.spro.personalCredit.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.personalCredit.adapter.InvoiceListAdapter
import com.norlavex.spro.personalCredit.viewModel.PersonalCreditVM

class PersonalCreditNavActivity : AppCompatActivity(R.layout.activity_menu_screen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Personal Credit"
        // The click lambda is empty, so tapping an invoice does nothing.
        val adapter = InvoiceListAdapter { }
        // The list is a RecyclerView built in code and added to the menu screen's content frame
        // rather than one from the layout.
        findViewById<FrameLayout>(R.id.menuScreenContent).addView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        val viewModel = ViewModelProvider(this)[PersonalCreditVM::class.java]
        // init runs before fetchInvoiceList, so the view model is ready before the request is
        // made.
        viewModel.init(this)
        viewModel.fetchInvoiceList(this)
        // The activity is the lifecycle owner, so each value the LiveData delivers while the
        // activity is started rebuilds the rows.
        viewModel.getInvoiceList().observe(this) { response ->
            adapter.setItems(response?.data.orEmpty().map {
                SiteWiseCollectionDetailsData(orderCode = it.orderCode, siteId = it.siteId, siteName = it.siteId.toString(), dueAmount = it.dueAmount)
            })
            // totalDue is read only after setItems has been given the new rows.
            supportActionBar?.subtitle = "Total due: " + Utils.getPriceFormat(adapter.totalDue)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
