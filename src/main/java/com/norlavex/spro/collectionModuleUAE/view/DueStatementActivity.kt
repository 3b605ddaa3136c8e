/*
 * Shows a site's outstanding collection records fetched from the server, and turns the same list
 * into either thermal-printer bytes or a shareable multi-page PDF. Intent extras identify the site
 * and party, fetchData fills the shared items list asynchronously, and the adapter and the
 * on-screen totals are refreshed from it. Printing and sharing both read items directly, so they
 * only produce output once a fetch has returned at least one record, and both take the company
 * details from the first record. Each output path splits amounts into two totals by record type
 * and shows their difference as the payable amount.
 */
package com.norlavex.spro.collectionModuleUAE.view

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.norlavex.spro.R
import com.norlavex.spro.collectionModuleUAE.adapter.DueStatementAdapter
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.command.EscCommand
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.ArrayUtils
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityDueStatementBinding
import com.velsator.core.utils.getOptimizedPrintText
import com.velsator.rongta.RongtaPrinterConnectActivity
import com.wada811.viewbindingktx.viewBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DueStatementActivity : AppCompatActivity(R.layout.activity_due_statement) {
    /**
     * Keys a caller must put on the launching intent; integer extras fall back to -1 and string
     * extras to null when absent, and those fallbacks pass unchanged into the request and the
     * printed text.
     */
    companion object {
        const val EXTRA_PARTY_TYPE = "party_type"
        const val EXTRA_SITE_ID = "site_id"
        const val EXTRA_SITE_CODE = "site_code"
        const val EXTRA_SITE_NAME = "site_name"
        const val EXTRA_SITE_ADDRESS = "site_address"
        const val EXTRA_SALES_GROUP_ID = "sales_group"
    }
    private val binding by viewBinding(ActivityDueStatementBinding::bind)
    private val user by lazy { User.getInstance() }
    private val adapter by lazy { DueStatementAdapter() }
    /**
     * Single backing list shared by the adapter, prepareTotal, the printer output and the PDF;
     * only the success branch of fetchData replaces its contents.
     */
    private val items = mutableListOf<SiteWiseCollectionDetailsData>()
    /**
     * Read lazily, so the intent is consulted on first use, which happens in fetchData or initData
     * during onCreate.
     */
    private val partyType: Int by lazy { intent.getIntExtra(EXTRA_PARTY_TYPE, -1) }
    private val siteId: Int by lazy { intent.getIntExtra(EXTRA_SITE_ID, -1) }
    private val siteCode: String? by lazy { intent.getStringExtra(EXTRA_SITE_CODE) }
    private val siteName: String? by lazy { intent.getStringExtra(EXTRA_SITE_NAME) }
    private val siteAddress: String? by lazy { intent.getStringExtra(EXTRA_SITE_ADDRESS) }
    private val salesGroupId: Int by lazy { intent.getIntExtra(EXTRA_SALES_GROUP_ID, -1) }

    /**
     * The fetch runs asynchronously, so initData and initClicks finish before any data arrives;
     * clicks made before the response see an empty list and get the empty-list toast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        prepareRv()
        fetchData()
        initData()
        initClicks()
    }

    private fun initClicks() {
        binding.btnPrint.setOnClickListener {
            print()
        }
        binding.btnShare.setOnClickListener {
            share()
        }
    }

    private fun print() {
        // header() reads the first item, so there must be something to print
        if (items.isEmpty()) {
            toast("Nothing to print")
            return
        }
        // Builds the full command stream, converts the command list into a primitive byte array
        // and hands it to the printer; the success toast only means the bytes were queued, as
        // printInRongta returns before any write result.
        if (printInRongta(ArrayUtils.toPrimitive(escCommand().command!!.toTypedArray()))) {
            toast("Successfully Printed")
        } else {
            toast("Please connect printer first")
        }
    }

    /**
     * Order matters: header first, then the per-record body with its totals, then two extra feed
     * lines after the totals.
     */
    private fun escCommand(): EscCommand {
        val esc = EscCommand()
        header(esc)
        body(esc)
        esc.addPrintAndFeedLines(2)
        return esc
    }

    /**
     * Writes three blocks, each preceded by its own justification and print-mode call, because the
     * printer keeps the last mode until it is changed: a centred title, the centred company name
     * and address from items[0], then the left-aligned shop lines built from the intent extras.
     */
    private fun header(esc: EscCommand) {
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF
        )
        esc.addText(getOptimizedPrintText("Due Statement", 24) + "\n")

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        // Resets the mode flags the title turned on, so the company lines print in the plain mode.
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )
        esc.addText(getOptimizedPrintText(items[0].companyName, 100) + "\n")
        esc.addText(getOptimizedPrintText(items[0].companyAddress, 100) + "\n")

        esc.addPrintAndFeedLines(1)

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )
        esc.addText(getOptimizedPrintText("Shop Name: $siteCode - $siteName", 48) + "\n")
        esc.addText(getOptimizedPrintText("Address: $siteAddress", 48) + "\n")
    }


    /**
     * Switches to the second font for the record lines, writes two text lines, an amount row and a
     * separator per record, and accumulates both totals in the same pass.
     */
    private fun body(esc: EscCommand) {
        esc.addPrintAndLineFeed()

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )

        esc.addText("\n")

        var dueAmnt = 0.0
        var salesReturnAmnt = 0.0

        for (i in items) {
            // getSpace pads only when the text is shorter than ten characters: "SO1 | 42" is 8
            // long and gets 2 leading spaces, while anything of ten or more characters gives a
            // zero or negative count and no padding; "Delivery Date: " alone is 15, so that line
            // never gets padding.
            esc.addText(getSpace(10 - ("${i.orderCode} | ${i.ibsInvoice}").length) + "${i.orderCode} | ${i.ibsInvoice}")
            esc.addText("\n")
            esc.addText(getSpace(10 - ("Delivery Date: ${i.deliveryDate}").length) + "Delivery Date: ${i.deliveryDate}")
            esc.addText("\n")
            // Type 2 records show only a right-aligned payment line; every other type shows the
            // invoice amount on the left and the due amount on the right of the same row.
            if (i.type == 2) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
                esc.addText(getSpace(10 - ("Pay Amnt: ${i.dueAmount}").length) + "Pay Amnt: ${i.dueAmount}")
            } else {
                esc.addText(getSpace(10 - ("Inv Amnt: ${i.actualInvoiceAmount}").length) + "Inv Amnt: ${i.actualInvoiceAmount}")
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
                esc.addText(getSpace(10 - ("          Due Amnt: ${i.dueAmount}").length) + "          Due Amnt: ${i.dueAmount}")
            }
            // Justification is reset to LEFT after each record so the next record's header lines
            // are not right-aligned.
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
            esc.addText("\n")
            esc.addText("----------------------------------------------------------------\n")

            // Type 2 and 19 amounts go to the second total and everything else to the due total;
            // createInvoice and prepareTotal repeat this split, so all three must change together.
            // Example: dues of 500 and 300 with a type 2 record of 200 give Total Due 800.0, Total
            // Pay 200.0 and Total Payable 600.0.
            if (i.type != 2 && i.type != 19) {
                dueAmnt += i.dueAmount
            } else {
                salesReturnAmnt += i.dueAmount
            }
        }
        val payAmnt = dueAmnt - salesReturnAmnt

        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)

        esc.addText("\n")
        esc.addText(getSpace(10 - ("Total Due: $dueAmnt").length) + "Total Due: $dueAmnt")
        esc.addText("\n")
        esc.addText(getSpace(10 - ("Total Pay: $salesReturnAmnt").length) + "Total Pay: $salesReturnAmnt")
        esc.addText("\n")
        esc.addText(getSpace(10 - ("Total Payable: $payAmnt").length) + "Total Payable: $payAmnt")
    }
    /**
     * Builds a run of spaces by repeated concatenation; a zero or negative count returns an empty
     * string, so getSpace(-3) is "" and getSpace(3) is three spaces.
     */
    fun getSpace(number: Int): String {
        var str = ""
        if (number > 0) {
            for (i in 0 until number) {
                str += " "
            }
        }

        return str
    }

    private fun share() {
        createInvoice()
    }

    /**
     * Draws the statement onto 1200 by 2010 pages, then saves it through MediaStore on Android 10
     * and later, or as a plain file in the public Downloads folder before that. shareVia picks the
     * share target after saving, and share() passes the empty default, which leads to the generic
     * chooser.
     */
    private fun createInvoice(shareVia: String = "") {
        if (items.isEmpty()) {
            Toast.makeText(this@DueStatementActivity, "Nothing to share", Toast.LENGTH_SHORT).show()
            return
        }

        // Starts with a slash, which becomes the path separator when startCreatingPdfOld appends
        // it to the Downloads directory path.
        val fileName =
            "/Due_Statement_${SSCalendar.getCurrentDate()}_${siteCode}_$siteName"
        // create a new document
        var myPdfDocument = PdfDocument()
        var pageInfo = PdfDocument.PageInfo.Builder(1200, 2010, 1).create()
        var myPage = myPdfDocument.startPage(pageInfo)
        var canvas: Canvas? = myPage.canvas
        var xPos = 50F
        var yPos = 50F
        var yGap = 40F

        var paint = Paint()
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        paint.textSize = 35F
        // Centre-aligned text is anchored at x 600, half the 1200 page width, so the headings
        // centre on the page.
        canvas?.drawText("Due Statement", 600F, 100F, paint)

        paint = Paint()
        paint.textSize = 30F
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas?.drawText(items[0].companyName, 600F, 150F, paint)
        canvas?.drawText(items[0].companyAddress, 600F, 190F, paint)

        paint = Paint()
        paint.textSize = 30F
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        xPos = 40F
        yPos = 270F
        canvas?.drawText("Shop Name: $siteCode - $siteName", xPos, yPos, paint)
        yPos += yGap
        canvas?.drawText("Address: $siteAddress", xPos, yPos, paint)
        // Records start at y 420, leaving room below the two shop lines drawn at 270 and 310.
        yPos = 420F

        var page = 1
        var dueAmnt = 0.0
        var grvAmnt = 0.0
        for (i in items.indices) {
            if (items[i].type != 2 && items[i].type != 19) {
                dueAmnt += items[i].dueAmount
            } else {
                grvAmnt += items[i].dueAmount
            }
            // Each record uses three 40-point steps plus a 100-point gap, 220 in all, and a new
            // page starts when the current y plus 100 exceeds 2010. Starting at 420, the first
            // page holds seven records, since the eighth would start at 1960; later pages start at
            // 50 and hold nine.
            if (yPos + 100F > 2010) {
                myPage?.let {
                    myPdfDocument.finishPage(it)
                }
                // Page numbers passed to PageInfo.Builder continue from 1, and the previous page
                // must be finished before startPage is called again.
                page++
                pageInfo = PdfDocument.PageInfo.Builder(1200, 2010, page).create()
                myPage = myPdfDocument.startPage(pageInfo)
                canvas = myPage?.canvas
                yPos = 50F
            }
            canvas?.drawText("${items[i].orderCode} | ${items[i].ibsInvoice}", xPos, yPos, paint)
            yPos += yGap
            canvas?.drawText("Delivery Date: ${items[i].deliveryDate}", xPos, yPos, paint)
            yPos += yGap

            // Same type 2 rule as the printed body: payment-only rows put their amount in the
            // right column at x 450, and other rows put the invoice amount at x 40 and the due
            // amount at x 450.
            if (items[i].type == 2) {
                canvas?.drawText("Pay Amnt: ${items[i].dueAmount}", xPos + 410, yPos, paint)
            } else {
                canvas?.drawText("Inv Amnt: ${items[i].actualInvoiceAmount}", xPos, yPos, paint)
                canvas?.drawText("Due Amnt: ${items[i].dueAmount}", xPos + 410, yPos, paint)
            }
            yPos += yGap
            canvas?.drawText("----------------------------------------------------------------------------------", xPos, yPos, paint)
            yPos += 100
        }

        // The totals block gets the same overflow check, so the three total lines stay above the
        // bottom edge; when it triggers, the totals appear alone at the top of a new page.
        if (yPos + 100F > 2010) {
            myPage?.let {
                myPdfDocument.finishPage(it)
            }
            page++
            pageInfo = PdfDocument.PageInfo.Builder(1200, 2010, page).create()
            myPage = myPdfDocument.startPage(pageInfo)
            canvas = myPage?.canvas
            yPos = 50F
        }

        var payAmnt = dueAmnt - grvAmnt
        // With RIGHT alignment the x coordinate is where the text ends, here 100 points in from
        // the right edge minus the string's character count. Example: "Total Due: 800.0" has 16
        // characters, so it ends at x 1084.
        paint.textAlign = Paint.Align.RIGHT

        canvas?.drawText("Total Due: $dueAmnt", 1200 - 100F - ("Total Due: $dueAmnt").length, yPos, paint)
        yPos += yGap
        canvas?.drawText("Total Pay: $grvAmnt", 1200 - 100F - ("Total Pay: $grvAmnt").length, yPos, paint)
        yPos += yGap
        canvas?.drawText("Total Payable: $payAmnt", 1200 - 100F - ("Total Payable: $payAmnt").length, yPos, paint)


        // finish the page
        myPage?.let {
            myPdfDocument.finishPage(it)
        }

        // Every page has been finished at this point, and both save paths close the document after
        // writing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // save the document to storage
            startCreatingPdf(myPdfDocument, fileName, shareVia)
        } else {
            startCreatingPdfOld(myPdfDocument, fileName, shareVia)
        }
    }

    /**
     * Inserts a Downloads entry through MediaStore, so no file path is built on Android 10 and
     * later. A failed insert throws, while a failed write is logged, the entry is removed and
     * nothing is shared; the document is still closed in finally, and otherwise the content URI
     * goes to the matching share method.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun startCreatingPdf(myPdfDocument: PdfDocument, fileName: String, shareVia: String) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
            put(MediaStore.Downloads.RELATIVE_PATH, "Download/")
        }

        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw IOException("Failed to create file in MediaStore")

        try {
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                myPdfDocument.writeTo(outputStream)
            } ?: throw IOException("Failed to open OutputStream")
        } catch (e: IOException) {
            e.printStackTrace()
            contentResolver.delete(uri, null, null)
            return
        } finally {
            myPdfDocument.close()
        }
        // "wp" and "email" are the only recognised values; anything else, including the empty
        // default, uses the generic chooser.
        if (shareVia == "wp") {
            sharePdfViaWhatsApp(this, uri)
        } else if (shareVia == "email") {
            sharePdfViaEmail(this, uri)
        } else {
            share(this, uri)
        }
    }

    /**
     * Setting the package limits the chooser to that one app, and the read grant lets it open the
     * MediaStore URI.
     */
    private fun sharePdfViaWhatsApp(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.setPackage("com.whatsapp")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share PDF via"))
    }

    /**
     * Uses ACTION_SEND rather than the mailto form of the file-based variant, so any app accepting
     * a PDF appears in the chooser.
     */
    private fun sharePdfViaEmail(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share PDF via Email"))
    }

    private fun share(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share PDF"))
    }


    /**
     * Used before Android 10: makes sure the public Downloads directory exists, writes the
     * document to <Downloads>/Due_Statement_<date>_<code>_<name>.pdf and shares it through a
     * FileProvider URI. Stream errors here are logged and nothing is shared.
     */
    private fun startCreatingPdfOld(
        myPdfDocument: PdfDocument,
        fileName: String,
        shareVia: String
    ) {
        val myPdfPath: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        val myDir = File(myPdfPath)
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        val finalFilePath = myPdfPath + fileName + ".pdf"
        val file = File(finalFilePath)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            val myOutWriter = OutputStreamWriter(fos)
            // The PDF bytes go straight to the FileOutputStream, and the document is closed before the
            // streams.
            myPdfDocument.writeTo(fos)
            myPdfDocument.close()
            myOutWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return
        } finally {
            myPdfDocument.close()
            fos?.close()
        }
        if (shareVia == "wp") {
            sharePdfViaWhatsApp(file)
        } else if (shareVia == "email") {
            sharePdfViaEmail(file)
        } else {
            share(file)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun savePdfToScopedStorage(
        context: Context,
        pdfDocument: PdfDocument,
        fileName: String
    ) {
        val contentResolver: ContentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
            put(MediaStore.Downloads.RELATIVE_PATH, "Download/") // Saves in public Downloads
        }

        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw IOException("Failed to create file")

        contentResolver.openOutputStream(uri)?.use { outputStream ->
            pdfDocument.writeTo(outputStream)
        } ?: throw IOException("Failed to open OutputStream")
    }


    /**
     * getUriForFile needs a provider declared with the authority packageName plus ".provider" that
     * covers this directory; otherwise it throws IllegalArgumentException.
     */
    private fun share(pdfFile: File) {
        val pdfUri: Uri =
            FileProvider.getUriForFile(this, packageName + ".provider", pdfFile)
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, pdfUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(emailIntent, "Share PDF via Email"))
    }

    private fun sharePdfViaWhatsApp(myFile: File) {
        val pdfUri =
            FileProvider.getUriForFile(this, packageName + ".provider", myFile)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, pdfUri)
            setPackage("com.whatsapp")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Share PDF via"))
    }

    /**
     * ACTION_SENDTO with a mailto URI limits matches to apps that handle email. When none exists,
     * startActivity throws ActivityNotFoundException, which is shown as an error dialog. The
     * provider authority is written out here rather than built from packageName.
     */
    private fun sharePdfViaEmail(pdfFile: File) {
        val context = this
        val pdfUri: Uri = FileProvider.getUriForFile(this, "com.norlavex.spro.provider", pdfFile)
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // Only email apps should handle this
            putExtra(Intent.EXTRA_SUBJECT, "Invoice")
            putExtra(Intent.EXTRA_STREAM, pdfUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            startActivity(emailIntent)
        }catch (e: ActivityNotFoundException) {
            MaterialDialog(context).show {
                title(text = "Error")
                message(text = "No email app is installed.")
                positiveButton(text = "OK")
            }
        }
    }

    private fun openPdfViewer(file: File) {
        val uri: Uri =
            FileProvider.getUriForFile(this, "com.norlavex.spro.provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivityForResult(intent, 101)
    }

    /**
     * Fills the header views from the intent extras, so they show even when the fetch fails or
     * returns nothing.
     */
    private fun initData() {
        binding.txtOutletName.text = siteName
        binding.txtOutletAddress.text = siteAddress
    }

    private fun prepareRv() {
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = adapter
    }

    /**
     * Enabling the up button is what routes android.R.id.home into onOptionsItemSelected.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.layToolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        title = "Due Statement"
    }

    /**
     * Chooses the endpoint by party type (1 uses the first URL, anything else the second) and
     * sends the site, sales group and user identity. Without a connection it returns before the
     * progress dialog is shown, so nothing needs hiding.
     */
    private fun fetchData() {

        if (!user.isConnectedToInternet) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(this)
        val api = ApiInterface.create()

        val url: String = if (partyType == 1)
            "api/v2/orderModuleData/dmSiteWiseCollectionDetailsData_role"
        else
            "api/v2/orderModuleData/groupPartyCollectionDetailsData_role"

        val request = api.fetchSiteWiseCollectionDetailsForCashParty(
            url,
            user.countryId,
            siteId,
            siteCode.orEmpty(),
            salesGroupId,
            user.roleId,
            user.userName
        )

        // Retrofit delivers these callbacks on the main thread on Android, so the list and views
        // are updated directly.
        request.enqueue(object : Callback<List<SiteWiseCollectionDetailsData>> {
            override fun onResponse(
                call: Call<List<SiteWiseCollectionDetailsData>>,
                response: Response<List<SiteWiseCollectionDetailsData>>
            ) {
                DialogManager.hideProgressDialog()
                val fetchedItems = response.body()
                // A null body, which Retrofit gives for non-2xx responses, or an empty list clears
                // only the adapter; items and the totals keep their previous values.
                if (fetchedItems != null && fetchedItems.isNotEmpty()) {
                    items.clear()
                    // Sorting by a Boolean key in descending order puts records with creditStatus
                    // 1 first, since true sorts after false; the sort is stable, so the server's
                    // order is kept within each group.
                    items.addAll(fetchedItems.sortedByDescending { it.creditStatus == 1 })
                    adapter.setItems(items)
                    prepareTotal()
                } else {
                    adapter.setItems(mutableListOf())
                }
            }

            // Network failures only hide the dialog and log the message, leaving the list empty
            // with no message to the user.
            override fun onFailure(call: Call<List<SiteWiseCollectionDetailsData>>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed : ${t.message}")
            }
        })
    }

    /**
     * Uses the same split as the printed and PDF totals. A negative payable shows as "0": a due of
     * 100.0 against 150.0 gives -50.0 and displays 0, while the printed and PDF totals show the
     * raw difference.
     */
    private fun prepareTotal() {
        var dueAmnt = 0.0
        var grvAmnt = 0.0
        items.forEach { data ->
            if (data.type != 2 && data.type != 19) {
                dueAmnt += data.dueAmount
            } else {
                grvAmnt += data.dueAmount
            }
        }

        var payAmnt = dueAmnt - grvAmnt

        binding.run {
            tvTotalDueAmount.text = dueAmnt.toString()
            tvTotalGrvAmount.text = grvAmnt.toString()

            if (payAmnt >= 0.00) {
                tvTotalPayableAmount.text = payAmnt.toString()
            } else {
                tvTotalPayableAmount.text = "0"
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.printer_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home finishes and still falls through to super. The printer item opens the connection
     * screen, and print() reports failure until MyApp's rtPrinter is non-null.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.printer_menu) {
            startActivity(Intent(this, RongtaPrinterConnectActivity::class.java))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns false only when there is no printer object; otherwise the bytes are written
     * asynchronously and true is returned at once, before any write result is known.
     */
    private fun printInRongta(bytes: ByteArray): Boolean {
        val rtPrinter = MyApp.instance!!.getRtPrinter()
        var printed = false
        rtPrinter ?: return printed
        rtPrinter.writeMsgAsync(bytes)
        printed = true
        return printed
    }
}
