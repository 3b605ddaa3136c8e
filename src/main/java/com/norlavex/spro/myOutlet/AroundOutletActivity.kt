/*
 * Place Around, opened from main menu 8 with the user's place as a MapPointer in "mapPointer": a map with that
 * place and the outlets the server finds around it (fetchAroundOutlets), each outlet a marker with its name and
 * code. The first button asks for the outlets again, the second brings the map back to the place. Up closes it.
 */
package com.norlavex.spro.myOutlet

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.MapPointer
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.AroundOutletResponse
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityAroundOutletBinding
import com.norlavex.spro.orderUAE.model.Outlet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AroundOutletActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAroundOutletBinding
    private lateinit var place: MapPointer
    private var map: GoogleMap? = null

    /** The outlets of the last answer, in the server's order. */
    var outlets: List<Outlet> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAroundOutletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layToolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        place = intent.getParcelableExtra("mapPointer") ?: MapPointer()
        title = place.siteName
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync {
            map = it
            show()
        }
        binding.fab.setOnClickListener { load() }
        binding.fab1.setOnClickListener { map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(place.lat, place.lon), 15f)) }
        load()
    }

    private fun load() {
        ApiInterface.create().fetchAroundOutlets(User(this).countryId, place.lat, place.lon)
            .enqueue(object : Callback<AroundOutletResponse> {
                override fun onResponse(call: Call<AroundOutletResponse>, response: Response<AroundOutletResponse>) {
                    outlets = response.body()?.outletBankTable?.data.orEmpty()
                    supportActionBar?.subtitle = "Outlets: ${outlets.size}"
                    show()
                }

                override fun onFailure(call: Call<AroundOutletResponse>, t: Throwable) {
                    Utils.showToast(this@AroundOutletActivity, t.message)
                }
            })
    }

    /** Draws the place and the outlets once the map is there. */
    private fun show() {
        val map = map ?: return
        map.clear()
        map.addMarker(
            MarkerOptions().position(LatLng(place.lat, place.lon)).title(place.siteName)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        )
        outlets.forEach { map.addMarker(MarkerOptions().position(LatLng(it.lat, it.lon)).title(it.name).snippet(it.code)) }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(place.lat, place.lon), 15f))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
