/*
 * Shows outlets on a map. The caller puts a JSON array of MapData in the "data" extra; each point
 * becomes a marker titled with the outlet's name and showing its mobile number, and the camera
 * frames all of them (or centres on the only one).
 */
package com.norlavex.spro.order.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.report.model.MapData

class MapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        val points = Gson().fromJson(intent.getStringExtra("data") ?: "[]", Array<MapData>::class.java).toList()
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { showPoints(it, points) }
    }

    private fun showPoints(map: GoogleMap, points: List<MapData>) {
        if (points.isEmpty()) return
        val bounds = LatLngBounds.Builder()
        points.forEach {
            val position = LatLng(it.lat, it.lon)
            map.addMarker(MarkerOptions().position(position).title(it.siteName).snippet(it.mobile))
            bounds.include(position)
        }
        if (points.size == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(points[0].lat, points[0].lon), 15f))
        } else {
            map.setOnMapLoadedCallback { map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80)) }
        }
    }
}
