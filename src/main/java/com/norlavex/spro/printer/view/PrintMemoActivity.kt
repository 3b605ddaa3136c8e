/*
 * Shows the memos held in the shared companion list and lets the user view them as a PDF, share
 * that PDF through WhatsApp, or print them through PrinterManager. Memos can be printed one at a
 * time by tapping a row, or all at once with the print button. The caller must fill memoList
 * before starting the activity, because the list is read with a non-null assertion when the
 * adapter is built. Printing all memos first merges them in place, so that list changes. The
 * toolbar menu saves a printer version preference and then opens the printer connection screen.
 */
package com.norlavex.spro.printer.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.adapter.MemoAdapter
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.PdfCreator
import com.norlavex.spro.common.utility.PrinterManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityPrintMemoBinding
import com.norlavex.spro.printer.MemoModel
import com.velsator.rongta.RongtaPrinterConnectActivity
import timber.log.Timber

class PrintMemoActivity : AppCompatActivity() {

    private var binding: ActivityPrintMemoBinding? = null
    private var printerManager: PrinterManager? = null
    private var memoAdapter: MemoAdapter? = null

    /**
     * Filled from the "Report_date" extra and only shown in txtReportDate; it plays no part in the
     * PDF or the printing.
     */
    private var report_date: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrintMemoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding!!.layToolbar.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = "Memo Print"

        val txtReportDate: TextView = findViewById(R.id.txtReportDate)


        val lvPrintList: ListView = findViewById(R.id.lvPrintList)

        if (intent.extras != null) {
            report_date = intent.extras!!.getString("Report_date")
            txtReportDate.text = report_date
        }
        printerManager = PrinterManager()
        setDataIntoListView(lvPrintList)

        // Each click builds a new PDF from the current memoList. A null or empty path from
        // PdfCreator means no file was made, so a toast is shown instead.
        binding!!.btnView.setOnClickListener {
            val pdfPath: String? = PdfCreator.getPdfPath(this, memoList)
            if (pdfPath != null && pdfPath.isNotEmpty()) {
                Utils.showPdf(this, pdfPath)
            } else {
                Utils.showToast(this, "Pdf is not created, please try again")
            }
        }

        binding!!.btnShare.setOnClickListener {
            val pdfPath: String? = PdfCreator.getPdfPath(this, memoList)
            if (pdfPath != null && pdfPath.isNotEmpty()) {
                Utils.sharePdfWhatsApp(this, pdfPath)
            } else {
                Utils.showToast(this, "Pdf is not created, please try again")
            }
        }

        binding!!.btnPrint.setOnClickListener {
            if (printerManager == null) {
                printerManager = PrinterManager()
            }

            // The cast needs memoList to be an ArrayList, and the merge rewrites that shared list
            // before any memo is sent to the printer.
            combineItems(memoList as ArrayList<MemoModel>)
            for (newMemo in memoList as ArrayList<MemoModel>) {
                // The loop prints every merged memo and stops at the first memo that printMemo
                // reports as not printed.
                Timber.d("printMemofornew:: newMemo# $newMemo")
                if (!printerManager!!.printMemo(newMemo)) {
                    Utils.showToast(MyApp.context, "Please connect printer")
                    return@setOnClickListener
                }
            }
        }
    }

    // Merges memos of the same SR, order date and outlet into one memo
    private fun combineItems(memoList: ArrayList<MemoModel>) {
        // A LinkedHashMap keeps memos in first-seen order. The Triple key treats two null ids as
        // equal, so memos with no SR or no outlet still group together.
        val sortedOrders = LinkedHashMap<Triple<Any?, Any?, Any?>, MemoModel>()

        val iterator = memoList.iterator()
        while (iterator.hasNext()) {
            val order = iterator.next()
            // For example, memos A (total 100) and B (total 50) with the same staff id, order date
            // and outlet id leave only A, with total 150 and B's products added to A's lists.
            val key = Triple(order.sr?.staffId, order.orderDate, order.outlet?.id)

            if (sortedOrders.containsKey(key)) {
                // Later memos are folded into the first MemoModel object itself. A later memo with
                // null product lists throws, while a null list on the first memo makes the add do
                // nothing.
                sortedOrders[key]?.orderProducts?.addAll(order.orderProducts!!)
                sortedOrders[key]?.grvProducts?.addAll(order.grvProducts!!)
                sortedOrders[key]?.payableAmount = sortedOrders[key]!!.payableAmount + order.payableAmount
                sortedOrders[key]?.totalAmount = sortedOrders[key]!!.totalAmount + order.totalAmount
                sortedOrders[key]?.totalDiscount = sortedOrders[key]!!.totalDiscount + order.totalDiscount
                sortedOrders[key]?.vat = sortedOrders[key]!!.vat + order.vat
                sortedOrders[key]?.gst = sortedOrders[key]!!.gst + order.gst
                // Removes the merged memo from the list being iterated; the iterator's remove
                // avoids a concurrent modification error.
                iterator.remove()
            } else {
                sortedOrders[key] = order
            }
        }

        memoList.clear()
        memoList.addAll(sortedOrders.values)
    }

    private fun setDataIntoListView(lvPrintList: ListView) {
        memoAdapter = MemoAdapter(this, memoList!!)
        lvPrintList.adapter = memoAdapter
        lvPrintList.isDrawingCacheEnabled = true
        lvPrintList.setOnItemClickListener { _, view, _, _ ->
            val lblDate = view.findViewById<View>(R.id.txtTitle)
            // Relies on the adapter having tagged each row's txtTitle view with its MemoModel.
            val memoModel = lblDate.tag as MemoModel
            Log.e("MEMO_MODEL", "printMemo: ${Gson().toJson(memoModel)}")
            // Only memos not yet marked printed are sent to the printer. The rows are redrawn
            // after a successful print.
            if (!memoModel.isPrinted) {
                if (printerManager == null) {
                    printerManager = PrinterManager()
                }
                if (printerManager!!.printMemo(memoModel)) {
                    memoAdapter!!.notifyDataSetChanged()
                } else {
                    Utils.showToast(MyApp.context, "Please connect printer")
                }
            } else {
                Utils.showToast(MyApp.context, "Already printed")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.print_back, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.printer_menu -> {
                connectPrinterMenu()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun connectPrinterMenu() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Please Select Print Option!")
        val alert = builder.create()
        alert.setCancelable(true)
        // Either button saves "v1" or "v2" under "printer_version" before opening the connection
        // screen. Dismissing the dialog saves nothing.
        alert.setButton(AlertDialog.BUTTON_POSITIVE, "V1 (Small)") { dialog, which ->
            SpManager.saveSPString("printer_version", "v1")
            startActivity(
                Intent(applicationContext, RongtaPrinterConnectActivity::class.java)
            )
        }
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, "V2 (Big)") { dialog, which ->
            SpManager.saveSPString("printer_version", "v2")
            startActivity(
                Intent(applicationContext, RongtaPrinterConnectActivity::class.java)
            )
        }
        alert.show()
    }

    companion object {
        /**
         * Shared static state that the caller sets before launching. The print button replaces its
         * contents with the merged memos.
         */
        var memoList: List<MemoModel>? = null
    }

}
