/*
 * Opens the attendance report (main menu "Attendance"). Its container holds AttendanceReportFragment,
 * whose buttons swap the payslip, F/L, leave, IOM and responsibility screens into the same
 * container; Back steps out of those first.
 */
package com.norlavex.spro.attendance

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivityAttendanceViewBinding

class AttendanceViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAttendanceViewBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AttendanceReportFragment.newInstance())
                .commit()
        }
    }
}
