/*
 * Shows a web page inside the app: the main menu opens it with the page's address as "webUrl"
 * (a fixed report address, a menu row's link, or the mobile-view login). Up closes it.
 */
package com.norlavex.spro.webLogin

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R

class WebLoginActivity : AppCompatActivity(R.layout.activity_menu_screen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Links open in this view, not in an outside browser.
        webView.webViewClient = WebViewClient()
        findViewById<FrameLayout>(R.id.menuScreenContent).addView(webView)
        intent.getStringExtra("webUrl")?.let { webView.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
