/*
 * Visit, opened from main menu 18 with the sales man as "data": outlets around the user's last known place found
 * by name or code (fetchAroundOutletSearch) and listed; a tapped outlet opens the visit map around it. Its buttons
 * open the visit maps: the map around the user, live users, live outlets, the items sold and the item coverage.
 * Up closes it.
 */
package com.norlavex.spro.visit

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.MapPointer
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.AroundOutletResponse
import com.norlavex.spro.common.utility.MapPointerSetting
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentSearchOutletBinding
import com.norlavex.spro.orderUAE.model.Outlet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Searches for outlets near the user's last recorded place and opens the visit screens. The query
 * typed in the SearchView is kept, trimmed, in searchText, and only the Search button sends it,
 * through search. search replaces outlets and the ArrayAdapter rows together, so each row index
 * matches the outlet at the same index. A tapped row and the Around Me button both build a
 * MapPointer, for an outlet or for the user, and pass it to open. open starts the target screen
 * with the pointer as the "mapPointer" extra; the other buttons start their screens with no extra.
 */
class SearchOutletActivity : AppCompatActivity(R.layout.activity_search_outlet) {
    private lateinit var binding: FragmentSearchOutletBinding
    /**
     * Kept in step with rows: a row's position is the index of its outlet in this list.
     */
    private val outlets = mutableListOf<Outlet>()
    private lateinit var rows: ArrayAdapter<String>
    /**
     * Updated on each keystroke, so the button sends what the box shows, minus surrounding spaces.
     */
    private var searchText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Visit"
        // Inflated straight into the layout's container view and attached at once.
        binding = FragmentSearchOutletBinding.inflate(layoutInflater, findViewById(R.id.container), true)
        rows = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf())
        binding.lvSiteList.adapter = rows
        binding.svSearchText.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the keyboard's submit to SearchView's default handling; a
            // search starts only from the button.
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                searchText = newText.trim()
                return true
            }
        })
        binding.btnSearch.setOnClickListener {
            // A blank or spaces-only query never reaches the server.
            if (searchText.isEmpty()) Utils.showToast(this, "Please type an outlet name or code") else search(searchText)
        }
        binding.lvSiteList.setOnItemClickListener { _, _, position, _ ->
            val outlet = outlets[position]
            open(VisitMapActivity::class.java, MapPointer().apply {
                siteId = outlet.id
                siteName = outlet.name
                mobile = outlet.mobile
                lat = outlet.lat
                lon = outlet.lon
                // Outlet pointers carry type 0, while the user's own pointer from myPlace carries
                // -1.
                type = 0
            })
        }
        binding.btnAroundMe.setOnClickListener { open(VisitMapActivity::class.java, myPlace()) }
        binding.btnLiveUser.setOnClickListener { open(LiveUserActivity::class.java) }
        binding.btnLiveOutlet.setOnClickListener { open(LiveOutletActivity::class.java) }
        binding.btnItemSold.setOnClickListener { open(LiveItemActivity::class.java) }
        binding.btnItemCoverage.setOnClickListener { open(LiveItemCoverageActivity::class.java) }
        // No item heat map is among the visit screens.
        binding.btnItemHeatmap.visibility = View.GONE
    }

    /** The user as a pointer at the last place the app recorded. */
    private fun myPlace(): MapPointer {
        val user = User(this)
        val setting = MapPointerSetting(this)
        return MapPointer().apply {
            // The user's empId also fills siteId, so the user's pointer has an id just as an
            // outlet pointer does.
            siteId = user.empId
            siteName = user.fullName + " - " + user.userName
            mobile = user.mobile
            empId = user.empId
            roleId = user.roleId
            userName = user.userName
            // Coordinates are stored as text; a missing or unparsable value becomes 0.0.
            lat = setting.lat.toDoubleOrNull() ?: 0.0
            lon = setting.lon.toDoubleOrNull() ?: 0.0
            type = -1
        }
    }

    private fun open(screen: Class<*>, pointer: MapPointer? = null) {
        // With no pointer the intent carries no extra at all.
        startActivity(Intent(this, screen).apply { pointer?.let { putExtra("mapPointer", it) } })
    }

    private fun search(text: String) {
        // The search is centred on the same place that the Around Me button uses.
        val place = myPlace()
        ApiInterface.create().fetchAroundOutletSearch(User(this).countryId, place.lat, place.lon, text)
            .enqueue(object : Callback<AroundOutletResponse> {
                override fun onResponse(call: Call<AroundOutletResponse>, response: Response<AroundOutletResponse>) {
                    // Cleared first, so a new search never mixes with the previous results.
                    outlets.clear()
                    // A null body, as on an error response, or a missing table gives an empty list
                    // and the "No outlet found" toast.
                    outlets += response.body()?.outletBankTable?.data.orEmpty()
                    rows.clear()
                    rows.addAll(outlets.map { "${it.name} (${it.code})" })
                    if (outlets.isEmpty()) Utils.showToast(this@SearchOutletActivity, "No outlet found")
                }

                override fun onFailure(call: Call<AroundOutletResponse>, t: Throwable) {
                    Utils.showToast(this@SearchOutletActivity, t.message)
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
