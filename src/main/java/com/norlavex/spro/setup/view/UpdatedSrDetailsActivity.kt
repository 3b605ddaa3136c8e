/*
 * Shows the details of one SR that arrives as JSON in the "data" extra, which Gson decodes into an
 * Sr. The SR's id is kept in srId and used in two places. The edit button passes it as "_id" to
 * SetupNavActivity, and fetchSrDetails sends it to SetupViewModel. The view model's srDetails
 * LiveData then fills in the thana, base, dealer and route text. init must set srId before
 * fetchSrDetails runs.
 */
package com.norlavex.spro.setup.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norlavex.spro.common.extension.changeActivity
import com.norlavex.spro.databinding.ActivityUpdatedSrDetailsBinding
import com.norlavex.spro.setup.model.SrBaseResponse
import com.norlavex.spro.setup.viewmodel.SetupViewModel

class UpdatedSrDetailsActivity : AppCompatActivity() {
    private val setupViewModel: SetupViewModel by lazy {
        ViewModelProvider(this)[SetupViewModel::class.java]
    }
    lateinit var binding: ActivityUpdatedSrDetailsBinding
    /**
     * Holds 0 until init reads the decoded SR. Both the edit button and the details request read
     * it after that point.
     */
    var srId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatedSrDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

    }

    private fun init() {
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Updated SR Details"

        // Expects the JSON form of an Sr under "data", as UpdatedSrFragment writes it.
        val data = intent.getStringExtra("data")
        val sr = Gson().fromJson(data, SrBaseResponse.Sr::class.java)
        srId = sr.id

        binding.apply {
            tvSrName.text = "Sr Name: ${sr.aempName}"
            tvSrId.text = "Sr ID: ${sr.aempUsnm}"
            tvZone.text = "Zone: ${sr.zoneName}"

            btnEdit.setOnClickListener {
                val bundle = Bundle().apply {
                    putInt("_id", srId)
                }
                changeActivity(
                    currentActivity = this@UpdatedSrDetailsActivity,
                    nextActivity = SetupNavActivity::class.java, bundle
                )
            }
        }

        // Called last, so the request carries the real SR id instead of the default 0.
        fetchSrDetails()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun fetchSrDetails() {
        setupViewModel.fetchSetupSrDetails(this, srId)
        // Each emission rebuilds all four text views from that response alone.
        setupViewModel.srDetails.observe(this) { response ->
            if (response == null) return@observe
            val list = ArrayList<String?>()
            val dealarList = ArrayList<String?>()
            val baseList = ArrayList<String?>()

            response.thanaList.forEach {
                list.add(it.thanName)
            }
            // joinToString uses ", " by default, so names A and B give "Thana: A, B". An empty
            // list gives just "Thana: ".
            binding.tvThana.text = "Thana: ${list.joinToString()}"

            response.baseList.forEach {
                baseList.add(it.baseName)
            }
            binding.tvBase.text = "Base: ${baseList.joinToString()}"

            response.dealarList.forEach {
                dealarList.add(it.dlrmName)
            }
            binding.tvDealer.text = "Dealer: ${dealarList.joinToString()}"

            // Puts one route per line. For example, Sat/R1 and Sun/R2 give "Sat: R1 \nSun: R2".
            binding.tvRoute.text = response.routeList.joinToString(" \n"){
                "${it.rplnDay}: ${it.routName}"
            }
        }
    }
}
