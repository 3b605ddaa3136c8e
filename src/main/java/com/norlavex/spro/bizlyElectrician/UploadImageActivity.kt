/*
 * The second step of a dealer's registration (after NewUserEntryDealerActivity): shows the form it
 * saved in the "App_settings" preferences, takes the dealer's photo and sends the form with the
 * photo (Base64) to the dealer save endpoint. On success it closes; a photo is required.
 */
package com.norlavex.spro.bizlyElectrician

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import org.json.JSONObject

/**
 * A two-button screen: take a photo, then upload it with the dealer fields read from preferences.
 */
class UploadImageActivity : AppCompatActivity(R.layout.activity_upload_image) {

    /**
     * Uri of the last photo taken. It stays null until a capture succeeds and is read again at
     * upload time.
     */
    private var image: Uri? = null

    /**
     * Created on the first upload and reused by later ones, then stopped in onDestroy.
     */
    private var queue: RequestQueue? = null

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the result API requires.
     */
    private val takeImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.data != null) {
            image = result.data!!.data
            // Decodes the photo only for the preview. If the stream cannot be opened, photo is
            // null and the preview is cleared.
            val photo = contentResolver.openInputStream(image!!)?.use { BitmapFactory.decodeStream(it) }
            findViewById<ImageView>(R.id.ivDealerImage).setImageBitmap(photo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Dealer Photo"
        val form = getSharedPreferences("App_settings", Context.MODE_PRIVATE)
        // Maps each request key to a preference key, then mapValues replaces it with the stored
        // value; a missing value becomes "". For example, "org_name" takes the value saved under
        // "ORG_Send". The linked map keeps this key order.
        val fields = linkedMapOf(
            "ref_no" to "ref_no_Send", "dlr_code" to "dlr_code_Send", "org_name" to "ORG_Send",
            "operator_name" to "Oprator_Name_Send", "operator_id" to "Operator_ID_Send",
            "district_code" to "Dealer_District_Code_Send", "thana_code" to "Dealer_Thana_Code_Send",
        ).mapValues { form.getString(it.value, "").orEmpty() }
        findViewById<TextView>(R.id.txtDealerInfo).text = "${fields["org_name"]} (${fields["dlr_code"]})\n" +
            "${form.getString("Dealer_Thana_Name_Send", "")}, ${form.getString("Dealer_District_Name_Send", "")}"
        findViewById<android.view.View>(R.id.btnTakeImage).setOnClickListener {
            ImagePicker.with(this).cameraOnly().createIntent { takeImage.launch(it) }
        }
        findViewById<android.view.View>(R.id.btnUploadImage).setOnClickListener {
            // The bytes are read from the Uri at click time. No photo, or a stream that cannot be
            // opened, gives null and the toast below.
            val photo = image?.let { uri -> contentResolver.openInputStream(uri)?.use { it.readBytes() } }
            if (photo == null) {
                Utils.showToast(this, "Please take the dealer's photo first")
                return@setOnClickListener
            }
            // Builds a new map with the Base64 photo added. NO_WRAP keeps the encoded text on one
            // line.
            upload(HashMap(fields) + ("image" to Base64.encodeToString(photo, Base64.NO_WRAP)))
        }
    }

    private fun upload(params: Map<String, String>) {
        val user = User(this)
        // Copies params and adds the user's country_id and emp_id, overwriting any entries with
        // the same keys. The queue is created here on the first upload.
        val body = HashMap(params).apply {
            put("country_id", user.countryId.toString())
            put("emp_id", user.empId.toString())
        }
        (queue ?: Volley.newRequestQueue(this).also { queue = it }).add(VolleyHelper().getData(user.appCountry.appUrl + "api/v2/BizliModuleData/dealerSave", body, { response ->
            val saved = runCatching { JSONObject(response).optInt("success") == 1 }.getOrDefault(false)
            // saved is true only when the reply parses as JSON and "success" is 1. A missing key
            // gives 0, a non-JSON reply gives false, and {"success":"1"} counts as saved because
            // optInt converts numeric strings.
            Utils.showToast(this, if (saved) "Dealer registered" else "Dealer not saved, please try again")
            // The screen stays open on failure, so the user can press upload again.
            if (saved) finish()
        }, { Utils.showToast(this, "Dealer not saved, please try again") }))
    }

    override fun onDestroy() {
        // Stops the queue's dispatchers so no further requests are processed after the screen is
        // destroyed.
        queue?.stop()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the screen without uploading.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
