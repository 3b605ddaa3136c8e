/*
 * Lists records that have not been uploaded yet and gives the user three actions: share a zip of
 * the app's databases, clear local data, or switch the server URL. onCreate loads the pending list
 * from CommonDao in a lifecycle coroutine and wires the two buttons. Local data is cleared only
 * when that list is empty; otherwise UploadDataWorker is started instead. The options menu opens a
 * spinner dialog over Settings.serverLinks, and the chosen link is saved to preferences before
 * MainMenuActivity is relaunched. Backup requires WhatsApp to be installed, then zips the SQLite
 * file and the Room files into the cache directory and sends the zip through ACTION_SEND.
 */
package com.norlavex.spro.sync

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.clearAllAppData
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.PrinterService
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivitySyncBinding
import com.norlavex.spro.databinding.ServerNameListBinding
import com.norlavex.spro.mainManu.MainMenuActivity
import com.velsator.core.CoreApplication
import com.velsator.core.model.Server
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.repository.MarkiImageRepository
import com.velsator.core.roomDb.repository.MerchandiseRepository
import com.velsator.core.roomDb.repository.StockTakingRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.settings.Settings
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.doOnItemSelect
import com.velsator.core.utils.requireActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject

@AndroidEntryPoint
class DataSyncActivity : Hilt_DataSyncActivity() {
    private lateinit var binding: ActivitySyncBinding
    /**
     * Set from User.getInstance() in onCreate and read with a safe call in the server dialog, so a
     * null user just skips the appCountry update.
     */
    private var user: User? = null
    @Inject
    lateinit var markiImageRepository: MarkiImageRepository

    @Inject
    lateinit var stockTakingRepository: StockTakingRepository

    @Inject
    lateinit var merchandiseRepository: MerchandiseRepository

    @Inject
    lateinit var roomDatabase : AppDatabase

    @Inject
    lateinit var workNoteRepository: WorkNoteRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyncBinding.inflate(layoutInflater)
        val view: View? = binding.root
        setContentView(view)
        // Pads the first child of the content view by the system bar insets, top and bottom, so
        // the toolbar and buttons are not drawn under the status or navigation bar. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            (findViewById<View?>(android.R.id.content) as ViewGroup).getChildAt(
                0
            )
        ) { v: View?, insets: WindowInsetsCompat? ->
            val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
            v!!.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }
        setSupportActionBar(binding!!.layToolbar.toolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle("UnSync Data")
        user = User.getInstance()

        val lvDataList = findViewById<ListView>(R.id.lvDataList)
        val btnBackup = findViewById<Button>(R.id.btnBackup)
        val btnClearDataCache = findViewById<Button>(R.id.btnClearDataCache)

        // The suspend query runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed first. The "no data" view is shown only when the list size is 0.
        lifecycleScope.launch {
            val commonDao = CommonDao(this@DataSyncActivity)
            val list = commonDao.getUnSyncsSuspend()
            val adapter = DataNotSyncAdapter(this@DataSyncActivity, list)
            lvDataList.setAdapter(adapter)
            val count = list.size
            binding.tvNoData.setVisibility(if (count==0) View.VISIBLE else View.GONE)
        }

        btnBackup.setOnClickListener { v ->
            exportBothDatabases(this)
        }

        // The pending list is queried again at click time rather than reusing the onCreate result,
        // so uploads that finished while the screen was open are counted. With 0 pending, the app
        // data, Utils.clearApp state and PrinterService are all cleared or stopped. With 3
        // pending, the worker starts, the toast reads "3 Data Uploading Please Try Again" and
        // nothing is deleted.
        btnClearDataCache.setOnClickListener { v ->
            lifecycleScope.launch {
                val commonDao = CommonDao(this@DataSyncActivity)
                val list = commonDao.getUnSyncsSuspend()
                val count = list.size
               if(count==0){
                   requireActivity(this@DataSyncActivity).clearAllAppData(roomDatabase, this@DataSyncActivity, "DataSyncActivity")
                   Utils.clearApp(this@DataSyncActivity)
                   val serviceIntent = Intent(this@DataSyncActivity, PrinterService::class.java)
                   stopService(serviceIntent)
               }
              else{
                   UploadDataWorker.start(this@DataSyncActivity)
                   Toast.makeText(this@DataSyncActivity, "$count Data Uploading Please Try Again", Toast.LENGTH_LONG).show()
               }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_server, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both the home arrow and the server item still fall through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.menu_server) {
            serverListDialogModal()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the server picker from Settings.serverLinks, so spinner positions line up one-to-one
     * with list indices.
     */
    private fun serverListDialogModal() {
        var serverListBinding = ServerNameListBinding.inflate(layoutInflater)
        var bottomSheetDialog = MaterialAlertDialogBuilder(this)
        var serverName: ArrayList<String>
        serverName = ArrayList<String>()
        for (v in Settings.serverLinks) {
            serverName.add(v.serverName)
        }
        val itemList = serverName
        val adapter = ArrayAdapter(this, R.layout.item_url_spinner, itemList)
        serverListBinding.serverSpinner.adapter = adapter
        // Preselects the entry whose serverLink equals CoreApplication.BASE_URL_DYNAMIC, and falls
        // back to position 0 when no entry matches.
        val entityToFind = Settings.serverLinks.find {
            it.serverLink==CoreApplication.BASE_URL_DYNAMIC
        }
        if (entityToFind != null) {
            serverListBinding.serverSpinner.setSelection(Settings.serverLinks.indexOf(entityToFind))
        } else {
            serverListBinding.serverSpinner.setSelection(0)
        }

        // Stays null until doOnItemSelect reports a position. While it is null, Submit saves
        // nothing but still restarts MainMenuActivity.
        var serverListName: Server? = null
        serverListBinding.serverSpinner.doOnItemSelect {
                position ->
            serverListName = Settings.serverLinks[position.toInt()]
        }

        // Submit writes the chosen link to three stores: the getPref editor under "base_url", the
        // user's appCountry app URL, and SpManager under "base_url". It then opens
        // MainMenuActivity and finishes this activity, so this screen leaves the back stack.
        bottomSheetDialog.setView(serverListBinding.getRoot()).setCancelable(true)
            .setPositiveButton("Submit") { dialogInterface, i ->
                if (serverListName != null) {
                    val sSP = getPref()
                    sSP.editor.putString("base_url", serverListName!!.serverLink)
                    sSP.editor.apply()
                    user?.appCountry?.setAppUrl(serverListName!!.serverLink, "Apps");
                    SpManager.saveSPString("base_url", serverListName!!.serverLink);
                }
                val intent = Intent(this, MainMenuActivity::class.java)
                startActivity(intent)
                finish()
            }
        val alertDialog = bottomSheetDialog.create()
        val alertDialogWindow = alertDialog.window
        alertDialogWindow?.setBackgroundDrawableResource(R.drawable.dialog_transparent_background)
        alertDialog.show()
        // Fades the dialog window in from alpha 0 to 1 over 300 ms, starting only after show() has
        // created the decor view.
        val fadeInAnimator =
            ObjectAnimator.ofFloat(alertDialog.window?.decorView, "alpha", 0f, 1f)
        fadeInAnimator.setDuration(300)
        fadeInAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        fadeInAnimator.start()
        // Outside taps no longer dismiss the dialog, but setCancelable(true) still lets the back
        // button close it.
        alertDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Returns early with a toast when WhatsApp is not installed, so no zip is written in that
     * case.
     */
    private fun exportBothDatabases(context: Context) {
        if(!Utils.isWhatsAppInstalled(context)){
            Toast.makeText(context, "Please install whatsapp first", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            // getDatabasePath only resolves names under the app's database directory and does not
            // check that the files exist. Missing files are skipped during zipping.
            val sqliteDatabase = context.getDatabasePath("spro.db")
            val roomDatabase = context.getDatabasePath("sproRoomDb")

            val zipFile = createDatabasesZip(context, sqliteDatabase, roomDatabase)
            zipFile?.let {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/zip"
                    // Utils.getUri turns the cache path into a Uri for the share intent, and the
                    // read-permission flag lets the receiving app open it.
                    putExtra(Intent.EXTRA_STREAM, Utils.getUri(context, zipFile.absolutePath))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                context.startActivity(shareIntent)

            } ?: run {
                Toast.makeText(context, "Failed to create backup", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Error creating backup: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Writes each main database file at the zip root under its bare file name, with no -wal or
     * -shm companions. It returns null if any step throws.
     */
    private fun createDatabasesZipOld(context: Context, sqliteDbFile: File, roomDbFile: File): File? {
        return try {
            val zipFile = File(context.cacheDir, "databases_backup_${System.currentTimeMillis()}.zip")

            ZipOutputStream(FileOutputStream(zipFile)).use { zos ->
                // Add SQLite database
                if (sqliteDbFile.exists()) {
                    FileInputStream(sqliteDbFile).use { fis ->
                        val zipEntry = ZipEntry(sqliteDbFile.name)
                        zos.putNextEntry(zipEntry)
                        fis.copyTo(zos)
                        zos.closeEntry()
                    }
                }

                // Add Room database
                if (roomDbFile.exists()) {
                    FileInputStream(roomDbFile).use { fis ->
                        val zipEntry = ZipEntry(roomDbFile.name)
                        zos.putNextEntry(zipEntry)
                        fis.copyTo(zos)
                        zos.closeEntry()
                    }
                }
            }

            zipFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The zip name embeds currentTimeMillis, so successive backups in cacheDir do not overwrite
     * each other.
     */
    private fun createDatabasesZip(context: Context, sqliteDatabase: File, roomDatabase: File): File? {
        return try {
            val zipFile = File(context.cacheDir, "databases_backup_${System.currentTimeMillis()}.zip")

            // The use block closes the ZipOutputStream, which writes the zip's central directory
            // before the file is returned.
            ZipOutputStream(FileOutputStream(zipFile)).use { zos ->

                // Helper to zip a file into "databases/" folder, skipping missing files
                fun addFileToZip(file: File) {
                    // A missing file adds no entry, so the zip can end up containing only some of
                    // the listed files, or none.
                    if (!file.exists()) return
                    FileInputStream(file).use { fis ->
                        val zipEntry = ZipEntry("databases/${file.name}") // <-- inside databases/ folder
                        zos.putNextEntry(zipEntry)
                        fis.copyTo(zos)
                        zos.closeEntry()
                    }
                }

                // Add SQLite database
                addFileToZip(sqliteDatabase)

                // Add Room DB main + WAL + SHM
                val dbPath = roomDatabase.path
                // When Room runs in write-ahead mode, recent commits may still sit in the -wal
                // file. Zipping it and the -shm file next to the main file keeps those changes in
                // the copy. For example, "sproRoomDb" yields the entries databases/sproRoomDb,
                // databases/sproRoomDb-wal and databases/sproRoomDb-shm.
                val files = listOf(
                    roomDatabase,
                    File("$dbPath-wal"),
                    File("$dbPath-shm")
                )

                files.forEach { file -> addFileToZip(file) }

            }

            // The file is returned only after the stream has closed cleanly.
            zipFile
        } catch (e: Exception) {
            // Returning null on failure makes exportBothDatabases show "Failed to create backup"
            // instead of sharing.
            e.printStackTrace()
            null
        }
    }
}
