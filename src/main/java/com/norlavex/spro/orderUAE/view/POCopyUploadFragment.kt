/*
 * Lets the user attach a PDF purchase order to an order chosen from a server list, then records
 * that link on the server and queues the file for upload. onViewCreated loads the order list into
 * the adapter. The picker result fills file_path, folderName and image_server_path, and a row tap
 * fills selectedId. uploadPoCopy needs all three, plus a typed PO number, before calling
 * savePoCopyMapping. Both a successful save and a back press hand "PO_RESULT" with backFromPO set
 * to true to the parent fragment manager and then leave the screen.
 */
package com.norlavex.spro.orderUAE.view

import android.annotation.SuppressLint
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
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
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
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Implements the adapter's click listener so that row taps from the list arrive in onClick.
 */
class POCopyUploadFragment : Fragment(), POCopyUploadAdapter.OnItemClickListener {

    private lateinit var binding: PocopyUploadLayoutBinding
    /**
     * Tags the picker launch so onActivityResult can tell its result apart from others.
     */
    private val request_code = 21
    private lateinit var orderUaeVm: OrderUaeViewModel

    private var fileUri: Uri? = null
    private var pdfUri: Uri? = null

    /**
     * Absolute local path of the copied PDF; while null or empty, uploadPoCopy refuses to send.
     */
    private var file_path: String? = null

    /**
     * Path sent to the server as folderName plus the generated file name; it is reset on every new
     * pick.
     */
    private var image_server_path: String = ""
    /**
     * Date-stamped folder, also passed to ImageModel.saveImage after a successful save.
     */
    var folderName: String = ""
    /**
     * ordmOrnm of the last tapped row; while empty, uploadPoCopy refuses to send.
     */
    var selectedId: String = ""

    private val user by lazy { User(requireContext()) }
    /**
     * A numeric String "nav_arg" such as "15" wins; a missing or non-numeric one falls back to the
     * Int "siteId", which defaults to 0. The value is null only when there are no arguments at
     * all.
     */
    private val siteId by lazy {
        // nav_arg may come as String
        arguments?.getString("nav_arg")?.toIntOrNull()
            ?: arguments?.getInt("siteId", 0)
    }
    /**
     * Read once, on first use in getData, and reused after that.
     */
    private val salesGroupId by lazy { user.slgpSelectedOnRoute }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PocopyUploadLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the state value set here is shared with other screens of the
        // same activity.
        orderUaeVm = ViewModelProvider(requireActivity()).get(OrderUaeViewModel::class.java)
        orderUaeVm.state = 7
        // The adapter is attached here before getData runs, so the list is ready when its callback
        // calls adapter.setItems.
        prepareRv()
        getData()

        initListener()

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the callback goes away with the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val bundle = Bundle().apply {
                    putBoolean("backFromPO", true)
                }
                // Sends the same result a successful upload sends, so the previous screen reacts
                // in the same way either way.
                parentFragmentManager.setFragmentResult("PO_RESULT", bundle)

                findNavController().popBackStack()
            }
        })
    }

    private fun initListener() {
        binding.btnUpload.setOnClickListener {
            uploadPoCopy()
        }
    }

    private fun prepareRv() {
        // Besides the list, this sets the screen title and makes the file field open the PDF
        // picker.
        activity?.title = getString(R.string.po_copy_upload)
        binding.rvLoadList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLoadList.adapter = adapter
        binding.pofile.setOnClickListener {

            selectPdf()

        }
    }

    private fun selectPdf() {
        // The PDF type and CATEGORY_OPENABLE restrict the picker to PDFs whose content can be read
        // through openInputStream.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, request_code)
    }

    /**
     * Created lazily with this fragment as listener; prepareRv is its first use.
     */
    private val adapter by lazy { POCopyUploadAdapter(this) }
    private var items = mutableListOf<PoCopyUploadResponse>()

    private fun getData() {
        // When offline this returns silently, and the list stays empty.
        if (!Utils.isConnectedToInternet(context)) return
        val user: User = User.getInstance()
        DialogManager.showProgressDialog(context)
        DialogManager.showProgressDialog(context)
        ApiInterface.create().getOrderList(
            user.countryId,
            user.empId,
            siteId,
            salesGroupId
        ).enqueue(object : Callback<PoCopyUploadResponse?> {
            @SuppressLint("SuspiciousIndentation")
            override fun onResponse(
                call: Call<PoCopyUploadResponse?>,
                response: Response<PoCopyUploadResponse?>
            ) {
                DialogManager.hideProgressDialog()
                Log.e(
                    "DATA", "onResponse: " + Gson().toJson(
                        response.body()
                    )
                )
                // Only a successful response with a body reaches the adapter; error responses
                // leave the list unchanged.
                if (response.isSuccessful) {
                    response.body()?.let { adapter.setItems(it) }
                }
            }

            override fun onFailure(call: Call<PoCopyUploadResponse?>, t: Throwable) {
                Utils.log("ERR " + t.message)
                DialogManager.hideProgressDialog()
            }
        })
    }

    /**
     * Handles only a completed pick for request_code. It copies the PDF locally, builds the local
     * and server paths, and shows the file's name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == request_code && resultCode == AppCompatActivity.RESULT_OK) {

            file_path = ""
            image_server_path = ""
            fileUri = data?.data!!

            // Employee id plus the current milliseconds, for example "1045_1700000000000.pdf", so
            // each pick gets a new name.
            val file_name= user.empId.toString()+"_"+System.currentTimeMillis()+ ".pdf"
            val directory =
                File(requireContext().getExternalFilesDir(null), "DCIM")

            if (!directory.exists()) {
                // mkdirs also creates any missing parent directories of this path.
                directory.mkdirs()
            }
            val destinationFile = File(directory, file_name)
            // The copy runs on the calling thread before file_path is set.
            saveFileFromUri(requireContext(),data.data!!,destinationFile.path.toString())
            if (destinationFile.exists()) file_path = destinationFile.absolutePath


            val calendar = Calendar.getInstance()
            // The yyyy-MM-dd day string makes folderName read as imageFolder/po_copy/<day>, so
            // each day's uploads share one folder.
            val sdf_date = SimpleDateFormat("yyyy-MM-dd")
            val cal_date = sdf_date.format(calendar.time)

            folderName = user.imageFolder + "/po_copy/" + cal_date
            image_server_path = "$folderName/$file_name"

            val returnUri = data.data
            var name: String? = null
            // For content URIs the provider's DISPLAY_NAME is shown; any other URI is shown as its
            // raw string.
            if (returnUri.toString().startsWith("content://")) {
                var cursor: Cursor? = null
                try {
                    cursor = returnUri?.let {
                        requireActivity().contentResolver.query(
                            it, null, null, null, null)
                    }
                    // Only the first row is read; an empty cursor leaves the field unchanged.
                    if (cursor != null && cursor.moveToFirst()) {
                       name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        binding.poNo.setText(name)
                    }
                } finally {
                    // Closed in finally so the cursor is released even if the query or the read
                    // throws.
                    cursor?.close()
                }
            } else {
                binding.poNo.setText(returnUri.toString())
            }

        }
    }


    /**
     * Checks the PDF, then the order, then the PO number; the first check that fails shows a toast
     * and returns before any request is made.
     */
    private fun uploadPoCopy() {
        if (file_path.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_upload_require_pdf),
                Toast.LENGTH_SHORT
            ).show()
            return
        } 
        if (selectedId.isEmpty()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_select_invoice_number),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (binding.edtPoNo.text.toString().isEmpty()) {
            setError(binding.edtPoNo.text.toString(), getString(R.string.input_po_number))
            Toast.makeText(
                requireContext(),
                getString(R.string.please_input_po_number),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val appContext = requireContext().applicationContext
        DialogManager.showProgressDialog(context)

        // siteId!! throws when the fragment was opened without arguments.
        ApiInterface.create().savePoCopyMapping(
            User.getInstance().countryId,
            selectedId,
            siteId!!,
            User.getInstance().empId,
            image_server_path,
            binding.edtPoNo.text.toString(),
            user.companyId,
            user.slgpNew
        ).enqueue(object : Callback<BasicResponse?> {
            override fun onResponse(
                call: Call<BasicResponse?>,
                response: Response<BasicResponse?>
            ) {
                DialogManager.hideProgressDialog()
                // Only success == 1 counts as saved; any other value, or a missing body, just
                // shows the server message and keeps the screen open.
                if (response.body()?.success == 1) {
                    Utils.showToast(context, response.body()?.message)

                    // The local file is handed over with its folder, then the worker is started,
                    // and only then does the screen close.
                    ImageModel(appContext.contentResolver).saveImage(file_path, folderName)

                    UploadDataWorker.start(appContext)
                    if (!isAdded) return
                    findNavController().popBackStack()
                    val bundle = Bundle().apply {
                        putBoolean("backFromPO", true)
                    }
                    parentFragmentManager.setFragmentResult("PO_RESULT", bundle)
                } else {
                    Utils.showToast(context, response.body()?.message)
                }
            }

            // A network failure is only logged; the screen stays open with its inputs kept for
            // another try.
            override fun onFailure(call: Call<BasicResponse?>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e(t.message + " +++++++++++")
            }
        })
    }

    /**
     * Each tap replaces the previous selection; nothing clears it.
     */
    override fun onClick(item: PoCopyUploadResponse.PocoopyUploadResponseItem) {
        selectedId = item.ordmOrnm
    }

    /**
     * Copies the content behind sourceUri into destinationPath in 1024-byte chunks, replacing any
     * existing file. If openInputStream returns null, the first read counts as -1, so an empty
     * file is written. An IOException is printed and not rethrown; the destination file is then
     * deleted.
     */
    private fun saveFileFromUri(context: Context, sourceUri: Uri, destinationPath: String) {
        var sourceInputStream: InputStream? = null
        var destinationOutputStream: BufferedOutputStream? = null
        var failed = false
        try {
            sourceInputStream = context.contentResolver.openInputStream(sourceUri)
            destinationOutputStream = BufferedOutputStream(
                FileOutputStream(destinationPath, false)
            )
            val buffer = ByteArray(1024)
            var bytesRead = sourceInputStream?.read(buffer) ?: -1
            while (bytesRead != -1) {
                destinationOutputStream.write(buffer, 0, bytesRead)
                bytesRead = sourceInputStream?.read(buffer) ?: -1
            }
        } catch (e: IOException) {
            failed = true
            e.printStackTrace()
        } finally {
            // Both streams are closed in finally whether or not the copy threw.
            try {
                sourceInputStream?.close()
                destinationOutputStream?.close()
            } catch (e: IOException) {
                failed = true
                e.printStackTrace()
            }
            if (failed) File(destinationPath).delete()
        }
    }

}

// A plain String has no error state to show, so this does nothing.
fun setError(text: String, error: String) {
}
