/*
 * Shows the NPRO records for one outlet in a RecyclerView, with a count line above them. onCreate
 * inflates the binding, sets up the toolbar with an up arrow, sets the title and attaches
 * NproAdapter. It then requests data at once, using the user's countryId and the outlet id passed
 * in the intent. The response list is copied into items, whose size drives the count text, and is
 * also handed to the adapter for display.
 */
package com.norlavex.spro.search

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityNproBinding
import com.norlavex.spro.orderUAE.adapter.NproAdapter
import com.norlavex.spro.orderUAE.model.Npro

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NproActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNproBinding

    private val mAdapter by lazy { NproAdapter() }
    /**
     * Mirrors what was last submitted to the adapter; its size is the number tvCount shows.
     */
    private val items: MutableList<Npro.ReceiveData> = ArrayList()
    private val user by lazy { User.getInstance() }
    /**
     * Read from the launching intent; when the extra is absent, the request is sent with outlet id
     * 0.
     */
    private val selectedOutletId by lazy { intent.getIntExtra("selected_outlet_id",0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNproBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.layToolbar.toolbar)
        if (supportActionBar != null)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        init()
        setupRecyclerView()
        // The activity serves as the context for the connectivity check, toast and progress
        // dialog; when offline nothing is fetched and tvCount keeps its layout text.
        fetchNproData(this)
    }

    private fun init() {
        title = "Last 6 NPRO"
    }

    private fun setupRecyclerView() {
        binding.rvLast5Npro.layoutManager = LinearLayoutManager(this)
        binding.rvLast5Npro.adapter = mAdapter
    }

    fun fetchNproData(context: Context?) {
        if (!Utils.isConnectedToInternet((context))) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        Log.d("adsjfas", "country_id: "+user?.countryId)
        Log.d("adsjfas", "site_id: "+user?.siteId)
        ApiInterface.create()
            .fetchNproData(user!!.countryId, selectedOutletId)
            .enqueue(object : Callback<Npro> {
                override fun onResponse(call: Call<Npro>, response: Response<Npro>) {
                    DialogManager.hideProgressDialog()
                    if(response.body()!=null) {
                        Log.d("slhflsjfnprodata", "success_data: "+response.body()!!.receiveData.size)
                        // Clearing first makes a repeated fetch replace the list rather than
                        // append to it.
                        items.clear()
                        items.addAll(response.body()!!.receiveData)
                        mAdapter.submitItems(response.body()!!.receiveData)
                    }else{
                        Log.d("slhflsjfnprodata", "err_data: "+null)
                    }
                    // This also runs on a null body, which then shows the previous count, such as
                    // Counts: 0 on the first load.
                    binding.tvCount.text="Counts: ${items.size}"
                }

                override fun onFailure(call: Call<Npro>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    // On failure the count text is not updated.
                    Utils.log("failed: ${t.message}")
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back button, and the result of super is still
            // returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
