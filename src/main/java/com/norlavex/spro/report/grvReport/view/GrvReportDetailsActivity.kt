/*
 * Shows the activity_grv_report_details layout, which the AppCompatActivity constructor inflates;
 * binding attaches to that inflated view on first access, and onCreate adds nothing beyond the
 * superclass.
 */
package com.norlavex.spro.report.grvReport.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivityGrvReportDetailsBinding
import com.wada811.viewbindingktx.viewBinding

class GrvReportDetailsActivity : AppCompatActivity(R.layout.activity_grv_report_details) {

    private val binding by viewBinding(ActivityGrvReportDetailsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
