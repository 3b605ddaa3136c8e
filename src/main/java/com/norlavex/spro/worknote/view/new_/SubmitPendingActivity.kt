/*
 * Lets the user complete a pending note that arrives as JSON in the launching intent, optionally
 * with a PhoneBook entry. The user can take camera photos, which appear in a paged preview, and
 * can see the current location as a geocoded address. On save, the code first checks the device
 * time and the description. It then copies each photo into a dated "note" folder and posts the
 * note id, employee, text and image list to the server. The screen closes only when the server
 * reports success.
 */
package com.norlavex.spro.worknote.view.new_

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.businessObject.PhoneBook
import com.norlavex.spro.businessObject.PhoneBookList
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.BasicResponse
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentSubmitPendingNoteBinding
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.worknote.adapter.NoteImagePagerAdapter
import com.velsator.core.utils.Image
import com.velsator.core.utils.getGeoAddress
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.File

class SubmitPendingActivity : AppCompatActivity(){
    lateinit var binding: FragmentSubmitPendingNoteBinding
    var outlet: Outlet? = null
    lateinit var context: Context
    private lateinit var orderDao: OrderDao
    private var pictureFile: File? = null
    private var user: User? = null
    private var selectedDate = "0000-00-00"
    private val phoneBookList = PhoneBookList()
    private var noteImagePagerAdapter: NoteImagePagerAdapter? = null
    var noteImages: java.util.ArrayList<Image> = java.util.ArrayList()
    /**
     * Parsed from the "data" extra on first access, which happens only inside the save handler, so
     * the JSON is read when the request is built, not at creation.
     */
    private val note: Note by lazy {
        Gson().fromJson(
            intent?.getStringExtra("data"),
            Note::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSubmitPendingNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)


        init()
    }

    private fun init() {
        context = this@SubmitPendingActivity
        orderDao = OrderDao(context)
        selectedDate = SSCalendar.getCurrentDate()
        if (intent != null) {
            // Only a PhoneBook parcelable stored under "phone_book" is added; a missing extra or
            // any other type leaves phoneBookList empty.
            if (intent.getParcelableExtra<Parcelable>("phone_book") is PhoneBook) phoneBookList.add(
                intent.getParcelableExtra<Parcelable>(
                    "phone_book"
                ) as PhoneBook
            )
        }

        user = User.getInstance()
        // The adapter shares the noteImages list itself, so onActivityResult only has to append to
        // it and call notifyDataSetChanged.
        noteImagePagerAdapter = NoteImagePagerAdapter(context, noteImages)
        // Side padding with clipping turned off lets the neighbouring pages show beside the
        // current one, separated by the 20-pixel page margin.
        binding.IVSingleImage.clipToPadding = false
        binding.IVSingleImage.setPadding(60, 0, 60, 0)
        binding.IVSingleImage.pageMargin = 20

        binding.IVSingleImage.setAdapter(noteImagePagerAdapter)

        // Start GPS tracking
        GPSTrackingService.start(this, false)
        //observing current location from GpsTracking Service
        GPSTrackingService.currentLocation.observe(this) {
            // getGeoAddress is called inside lifecycleScope, so each location update is turned
            // into an address by a coroutine tied to this activity's lifecycle.
            lifecycleScope.launch{
                binding.tvLocation.text = "Location: ${getGeoAddress(context,it.latitude,it.longitude)}"
            }
        }

        binding.ivCamera.setOnClickListener {
            // Request code 34 must match the check in onActivityResult, or captured photos are
            // never added.
            ImagePicker.with(this)
                .cameraOnly()
                .start(34)
        }

        binding.btnSave.setOnClickListener(View.OnClickListener { view: View? ->
            if (!Utils.isValidMobileServerTime()) {
                Utils.showToast(
                    context,
                    "Please check your mobile time or sync once"
                )
                return@OnClickListener
            }


            if (TextUtils.isEmpty(binding.etText.text.toString())) {
                Toast.makeText(context, "Please Write a Description", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            // For example, an imageFolder of "emp" on date D yields "emp/D/note".
            val imagePathName = StringBuilder(
                user?.imageFolder
                        + "/" + SSCalendar.getCurrentDate()
            ).append("/").append("note")
                .toString()
            val imgNames = ArrayList<String?>()
            // Each photo is copied into that folder, and its folder-relative name is collected,
            // so imgNames holds entries such as "emp/D/note/x.jpg".
            for (img in noteImages) {
                ImageModel(context.contentResolver).saveImage(img.path, imagePathName)
                val savedName = "$imagePathName/${img.name}"
                imgNames.add(savedName)
            }


            val userData = User.getInstance()
            DialogManager.showProgressDialog(context)
            // imgNames.toString() sends the names in Kotlin's list form, e.g. "[a/x.jpg,
            // a/y.jpg]", or "[]" when no photo was taken.
            val api = ApiInterface.create().savePendingNote(
                userData.countryId,
                note.noteId,
                userData.empId,
                binding.etText.text.toString(),
                imgNames.toString()
            )

            api.enqueue(object : Callback<BasicResponse> {
                override fun onResponse(
                    call: Call<BasicResponse>,
                    response: Response<BasicResponse>
                ) {
                    // The progress dialog is hidden first on both the response and failure paths.
                    DialogManager.hideProgressDialog()
                    // Only success == 1 finishes the activity; any other reply shows the server
                    // message and keeps the screen open.
                    if (response.body() != null && response.body()!!.success == 1) {
                        Utils.showToast(context, response.body()?.message)
                        finish()
                    } else
                        Utils.showToast(context, response.body()?.message)
                }

                override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Timber.e(t.message + " +++++++++++")
                    Utils.showToast(context, t.message)
                }

            })
        })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 34 && resultCode == RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                // A File is built from the returned URI's path, and its name and absolute path
                // become the new Image in the preview list.
                pictureFile = File(uri.path!!)
                noteImages.add(Image(pictureFile?.name,pictureFile?.absolutePath))
                noteImagePagerAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
