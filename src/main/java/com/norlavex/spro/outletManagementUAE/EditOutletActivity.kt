/*
 * Activity for editing an existing outlet, opened through the companion start(). start()
 * serializes the outlet to JSON and passes it together with an update-location flag as intent
 * extras. The class holds the editing state: image capture codes and paths, shop category names
 * and ids, countries, the current location, and option lists for district, thana, market, ward,
 * market type and asset. Each option list has a String version and a SearchableItem version for
 * the searchable multi-select spinner.
 */
package com.norlavex.spro.outletManagementUAE

import android.content.Context
import android.content.Intent
import android.location.Location
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox

import androidx.appcompat.app.AppCompatActivity

import com.devstune.searchablemultiselectspinner.SearchableItem
import com.norlavex.spro.businessObject.Country
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.ActivityOutletEditBinding
import com.norlavex.spro.orderUAE.model.Outlet

class EditOutletActivity : AppCompatActivity() {

    /**
     * The distinct values 1 to 3 let a camera result be matched to its capture.
     */
    private val CAMERA_REQUEST_1 = 1
    private val CAMERA_REQUEST_2 = 2
    private val CAMERA_REQUEST_3 = 3
    private var selectedShopCatId: Int = 0
    private var folderName: String? = null
    private var imagePath: String? = null
    private var imageServerPath: MutableList<String> = mutableListOf()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var outlet : Outlet
    private var countryArrayList: ArrayList<Country> = ArrayList()
    private var countryNameList: ArrayList<String> = ArrayList()
    var volleyHelper: VolleyHelper = VolleyHelper()
    /**
     * A relative endpoint path without a host.
     */
    private val Ulr_SP_Shop_Category = "api/v2/OrderModuleData/outletCategory"

    private val Shop_Category_Name: MutableList<String> = mutableListOf()
    private val shopCatIds: MutableList<String> = mutableListOf()
    private var dataAdapter: ArrayAdapter<*>? = null
    private  var orderDao: OrderDao?=null

    /**
     * Lazy, so User receives this activity only on first use, after the activity's context is
     * ready rather than during field initialization.
     */
    private val user: User by lazy { User(this) }
    private var myLocation: Location?=null


    private var districtItems: MutableList<SearchableItem> = mutableListOf()
    val districtList: MutableList<String> = mutableListOf()
    val thanaList: MutableList<String> = mutableListOf()
    private var thanaItems: MutableList<SearchableItem> = mutableListOf()
    val marketList: MutableList<String> = mutableListOf()
    private var marketItems: MutableList<SearchableItem> = mutableListOf()
    val wardList: MutableList<String> = mutableListOf()
    private var wardItems: MutableList<SearchableItem> = mutableListOf()
    val markeTypetList: MutableList<String> = mutableListOf()
    private var marketTypeItems: MutableList<SearchableItem> = mutableListOf()
    val assetList: MutableList<String> = mutableListOf()
    private var assetItems: MutableList<SearchableItem> = mutableListOf()
    private var binding: ActivityOutletEditBinding?=null
    private var ch_refrigerator: CheckBox?=null
    private var ch_Sining: CheckBox?=null
    private var button_submit_Update_outlet: Button?=null

    companion object {
        @JvmStatic
        fun start(context: Context, outlet: Outlet, isUpdateLocation: Boolean) {
            val intent = Intent(context, EditOutletActivity::class.java)
            intent.putExtra(EXTRA_DATA, outlet.toJson())
            intent.putExtra(EXTRA_IS_UPDATE_LOCATION, isUpdateLocation)
            context.startActivity(intent)
        }

        /**
         * The same keys must be used when the extras are read back.
         */
        const val EXTRA_DATA = "data"
        const val EXTRA_IS_UPDATE_LOCATION = "isUpdateLocation"
        /**
         * Sharing the value 1 with CAMERA_REQUEST_1 does no harm, because permission results and
         * activity results arrive through separate callbacks.
         */
        private const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS =
            1
    }
}
