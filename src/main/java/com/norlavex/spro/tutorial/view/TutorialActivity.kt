/*
 * The tutorial, opened from main menu 42: the topics of the user's country from the tutorial list
 * (Config.API_GET_TUTORIAL_DATA_LIST), one tutorial_topic_list_item each; tapping a topic opens its
 * video link. Up closes it.
 */
package com.norlavex.spro.tutorial.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.toolbox.Volley
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.order.Config
import org.json.JSONObject

/**
 * The adapter wraps the topics list itself, so rows added by the Volley reply appear once
 * notifyDataSetChanged runs. The request sends the user's country_id and emp_id to the tutorial
 * endpoint on the country's app URL, and each receive_data row becomes a pair of topic name and
 * link. Tapping a row starts an ACTION_VIEW intent on that row's link, so the system picks the
 * app. Parse and network errors are only logged.
 */
class TutorialActivity : AppCompatActivity(R.layout.activity_tutorial) {

    /** Topic name to video link, in the server's order. */
    private val topics = mutableListOf<Pair<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Tutorial"
        // ArrayAdapter alone would show each Pair's toString, so getView overwrites txtTopicName
        // with the pair's first part, the topic name.
        val adapter = object : ArrayAdapter<Pair<String, String>>(this, R.layout.tutorial_topic_list_item, R.id.txtTopicName, topics) {
            override fun getView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup) =
                super.getView(position, convertView, parent).apply { findViewById<TextView>(R.id.txtTopicName).text = topics[position].first }
        }
        val list = findViewById<ListView>(R.id.lvTopicList)
        list.adapter = adapter
        // position indexes the same topics list the adapter shows, so each row opens its own video
        // link.
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(topics[position].second)))
        }
        val user = User(this)
        // The ids are sent as strings; for example, country 3 is posted as country_id "3".
        val params = hashMapOf("country_id" to user.countryId.toString(), "emp_id" to user.empId.toString())
        Volley.newRequestQueue(this).add(VolleyHelper().getData(user.appCountry.appUrl + Config.API_GET_TUTORIAL_DATA_LIST, params, { response ->
            runCatching {
                val rows = JSONObject(response).getJSONArray("receive_data")
                // A row missing topic_name or video_link throws, which ends the loop and is logged
                // while the rows before it stay. For example, a bad third row keeps two topics.
                for (i in 0 until rows.length()) topics += rows.getJSONObject(i).run { getString("topic_name") to getString("video_link") }
            }.onFailure { Log.e("Tutorial", it.toString()) }
            // This runs after runCatching, so whatever rows were added are shown even when parsing
            // stopped early.
            adapter.notifyDataSetChanged()
        }, { Log.e("Tutorial", it.toString()) }))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
