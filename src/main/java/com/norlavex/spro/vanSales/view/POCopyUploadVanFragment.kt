/*
 * Lets a van-sales user attach a PDF copy of a purchase order to an order picked from a
 * server-loaded list, and then register that link. When the view is created, it sets state 7 on
 * the view model shared by the activity. It then fills the RecyclerView with orders fetched for
 * the user's country, employee, site and sales group, and wires up the file picker and the upload
 * button. Picking a PDF copies it into a local DCIM folder, builds a dated server path under the
 * user's image folder, and shows the file's display name. An upload needs a copied file, an order
 * chosen through onClick and a typed PO number; on success the local file is queued through
 * ImageModel, UploadDataWorker starts and the screen pops back.
 */
package com.norlavex.spro.vanSales.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.BasicResponse
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.PocopyUploadLayoutBinding
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.orderUAE.adapter.POCopyUploadAdapter
import com.norlavex.spro.orderUAE.model.PoCopyUploadResponse
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class POCopyUploadVanFragment : Fragment(),POCopyUploadAdapter.OnItemClickListener {

    /**
     * Ties the picker launch in selectPdf to the result check in onActivityResult, so both must
     * use this same value.
     */
    private val request_code: Int = 21
    private lateinit var binding: PocopyUploadLayoutBinding
    private var fileUri: Uri? = null
    private var pdfUri: Uri? = null
    /**
     * Local absolute path of the copied PDF; it is null or empty until a file is picked, and
     * uploadPoCopy refuses to send while it is.
     */
    private var file_path: String? = null
    /**
     * Remote path sent with the mapping, built as folderName plus the generated file name.
     */
    private var image_server_path: String = ""
    var folderName: String = ""
    /**
     * Holds the ordmOrnm of the order last tapped in the list; an empty value means no order has
     * been chosen yet.
     */
    var selectedId: String = ""
    private lateinit var orderUaeVm: OrderVanSalesViewModel
    private val user: User by lazy {
        User(requireContext())
    }
    /**
     * Read once from the fragment arguments; getInt falls back to 0 when the key is missing. The
     * value is null only when there are no arguments at all, and then the !! in uploadPoCopy
     * throws.
     */
    private val siteId: Int? by lazy {
        arguments?.getInt("siteId", 0)
    }
    private val salesGroupId: Int? by lazy {
        arguments?.getInt("slgpId", 0)
    }

    private val adapter: POCopyUploadAdapter by lazy {
        POCopyUploadAdapter(this)
    }

    private var items = listOf<PoCopyUploadResponse>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PocopyUploadLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the state set here is shared with other screens that use the
        // same activity.
        orderUaeVm =
            ViewModelProvider(requireActivity()).get(
                OrderVanSalesViewModel::class.java
            )
        orderUaeVm.setState(7)
        prepareRv()
        getData()
        initListener()
    }

    private fun initListener() {
        binding.btnUpload.setOnClickListener {
            uploadPoCopy()
        }
    }

    private fun prepareRv() {
        activity?.title = getString(R.string.pocopy_upload_activity)
        binding.rvLoadList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLoadList.adapter = adapter

        binding.pofile.setOnClickListener {
            selectPdf()
        }

    }

    /**
     * Opens the system picker for openable PDF documents; the chosen Uri comes back in
     * onActivityResult under request_code.
     */
    private fun selectPdf() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, request_code)
    }


    /**
     * Loads the order list only when online; with no connection the list stays empty and no
     * message is shown. The progress dialog is hidden in both callbacks.
     */
    private fun getData() {
        if (!Utils.isConnectedToInternet(context)) {
            return
        }
        val user = User.getInstance()
        DialogManager.showProgressDialog(context)
        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .getOrderList(user.countryId, user.empId, siteId, salesGroupId)
            .enqueue(object : Callback<PoCopyUploadResponse> {
                override fun onResponse(call: Call<PoCopyUploadResponse>, response: Response<PoCopyUploadResponse>) {
                    DialogManager.hideProgressDialog()
                    Log.e("DATA", "onResponse: "+Gson().toJson(response.body()))
                    // Only a successful response that has a body replaces the adapter items; an
                    // error response leaves the previous list in place.
                    if (response.isSuccessful && response.body() != null) {
                            adapter.setItems(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<PoCopyUploadResponse>, t: Throwable) {
                    Utils.log("ERR " + t.message)
                    DialogManager.hideProgressDialog()
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes or a cancelled picker are ignored, which keeps any earlier
        // selection.
        if (requestCode == request_code && resultCode == Activity.RESULT_OK) {
            file_path = ""
            image_server_path = ""
            fileUri = data?.data!!
            // For example, empId "105" picked at millisecond 1234 gives "105_1234.pdf"; the
            // timestamp keeps repeated picks from overwriting each other.
            val fileName = user.empId.toString() + "_" + System.currentTimeMillis() + ".pdf"
            val dir = File(requireContext().getExternalFilesDir(null), "DCIM");
            if (!dir!!.exists()) {
                dir.mkdirs()
            }
            var file = File(dir, fileName);

            // Copies the picked content into the local file before file_path is set, so the later
            // background upload reads this local copy rather than the content Uri.
            saveFileFromUri(requireContext(), data!!.data!!, file.path)
            if (file.exists()) file_path = file.absolutePath


            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val currentDate = sdf.format(cal.time)

            // The date folder uses yyyy-MM-dd, so with imageFolder "img" the server path becomes
            // "img/po_copy/<yyyy-MM-dd>/105_1234.pdf".
            folderName = user.imageFolder + "/po_copy/" + currentDate
            image_server_path = folderName + "/" + fileName

            val uri = data!!.data!!
            val uriString = uri.toString()
            val displayName: String?
            if (uriString.startsWith("content://")) {
                var cursor: Cursor? = null
                try {
                    cursor = requireActivity().contentResolver.query(uri, null, null, null, null)
                    // If the query returns no row, poNo keeps its previous text.
                    if (cursor != null && cursor.moveToFirst()) {
                        displayName =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        binding.poNo.setText(displayName)
                    }
                } finally {
                    cursor?.close()
                }
            } else {
                binding.poNo.setText(uriString)
            }
        }
    }

    /**
     * Checks run in a fixed order: file, then order, then PO number. The first failing check shows
     * a toast and stops the upload.
     */
    private fun uploadPoCopy() {
        if (file_path == null || file_path!!.isEmpty()) {
            Toast.makeText(requireContext(), "Please Upload Require PDF!!", Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedId.isEmpty()){
            Toast.makeText(requireContext(), "Please Select Invoice Number!!", Toast.LENGTH_SHORT).show()
            return
        }
        val poNo = binding.edtPoNo.text.toString()
        if (poNo.isEmpty()){
            binding.edtPoNo.error = "Input Po Number"
            Toast.makeText(requireContext(), "Please Input PO Number!!", Toast.LENGTH_SHORT).show()
            return
        }

        val appContext = requireContext().applicationContext
        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .savePoCopyMapping(
                User.getInstance().countryId,
                selectedId,
                siteId!!,
                User.getInstance().empId,
                image_server_path,
                poNo,
                user.companyId,
                user.slgpNew
            ).enqueue(object : Callback<BasicResponse> {
                override fun onResponse(
                    call: Call<BasicResponse>,
                    response: Response<BasicResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    // Success depends only on success == 1 in the body; anything else, including a
                    // null body, shows the server message instead.
                    if (response.body() != null && response.body()?.success == 1) {
                        Utils.showToast(context, response.body()?.message ?: null)
                        // The file is queued for background upload only after the server accepts
                        // the mapping, so a rejected mapping leaves nothing queued locally.
                        ImageModel(appContext.contentResolver).saveImage(
                            file_path,
                            folderName
                        )
                        UploadDataWorker.start(appContext)
                        if (!isAdded) return
                        findNavController().popBackStack()
                    } else {
                        Utils.showToast(context, response.body()?.message ?: null)
                    }
                }

                // A network failure is only logged; the user stays on the screen and can press
                // upload again.
                override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Timber.e(t.message + " +++++++++++")
                }
            })

    }



    /**
     * Records the tapped order for uploadPoCopy; the last tap wins.
     */
    override fun onClick(item: PoCopyUploadResponse.PocoopyUploadResponseItem) {
        selectedId = item.ordmOrnm
    }

    /**
     * Streams the Uri's content into destinationPath in 1024-byte chunks, overwriting any existing
     * file because append is false. A null input stream produces an empty file. IOExceptions are
     * printed and not rethrown; the destination file is then deleted.
     */
    private fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        var inputStream: InputStream? = null
        var outputStream: BufferedOutputStream? = null
        var failed = false
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            outputStream = BufferedOutputStream(FileOutputStream(destinationPath, false))
            val buf = ByteArray(1024)
            // Copy only the bytes actually read in each pass
            var len: Int = inputStream?.read(buf) ?: -1
            while (len != -1) {
                outputStream.write(buf, 0, len)
                len = inputStream?.read(buf) ?: -1
            }
        } catch (e: IOException) {
            failed = true
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                failed = true
                e.printStackTrace()
            }
            if (failed) File(destinationPath).delete()
        }
    }
}
