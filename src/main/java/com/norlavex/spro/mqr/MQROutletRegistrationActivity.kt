/*
 * MQR outlet registration, opened from main menu 37: the QR registration's area steps (district,
 * thana and ward from the server, saved in "App_settings" where MQROutletEntryFormActivity reads
 * them), whose Next opens the MQR entry form instead of the QR one. Up closes it, as in the QR screen.
 */
package com.norlavex.spro.mqr

import android.content.Intent
import android.os.Bundle
import com.norlavex.spro.order.view.QROutletEntryFormActivity
import com.norlavex.spro.order.view.QROutletRegistrationActivity

class MQROutletRegistrationActivity : QROutletRegistrationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "MQR Outlet Registration"
    }

    override fun startActivity(intent: Intent) {
        if (intent.component?.className == QROutletEntryFormActivity::class.java.name) intent.setClass(this, MQROutletEntryFormActivity::class.java)
        super.startActivity(intent)
    }
}
