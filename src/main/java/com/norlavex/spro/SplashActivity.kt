/*
 * Shows the system splash screen and then routes to either the main menu or the login screen,
 * based on whether the stored User is logged in. The splash keep-on-screen condition always
 * returns true, so the splash stays up until init starts the next activity and finishes this one.
 * init runs on a GlobalScope coroutine, which also sets a preference flag before routing.
 */
package com.norlavex.spro

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivitySplashBinding
import com.norlavex.spro.login.SproLoginActivity
import com.norlavex.spro.mainManu.MainMenuActivity
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.datastore.getPref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        // The condition never becomes false, so only finish() in init removes the splash.
        splashScreen.setKeepOnScreenCondition {
            true
        }
        // installSplashScreen must run before super.onCreate, as the androidx splash screen
        // library requires.
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        changeStatusBarColor(R.color.white)

        init()
    }

    private fun init() {
        GlobalScope.launch {
            // Built from the application context, so it does not hold a reference to this
            // activity.
            val user = User(applicationContext)

            val pref = getPref()
            // Marks the target screen as shown on every launch, before the routing below.
            pref.editor.putBoolean("IS_TARGET_SCREEN_SHOWN", true)
            pref.editor.apply()
            // Both branches finish this activity, so back from the next screen does not return to
            // the splash.
            if (user.isLogin) {
                startActivity(Intent(this@SplashActivity, MainMenuActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@SplashActivity, SproLoginActivity::class.java))
                finish()
            }
        }
    }

    private fun findInstalledApps() {
        // GET_META_DATA makes each returned ApplicationInfo carry its manifest meta-data.
        val packs = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        Timber.d("Source dir : ${packs.size}")
        for (pack in packs) {
            Timber.d("Installed package :${pack.packageName}")
        }
    }

    private fun test() {
        GlobalScope.launch {
            val startTime = System.currentTimeMillis()
            val orderDao = OrderDao(applicationContext)
            // Each value is derived from i: for i = 3, grvPrice is 300.0, gstPercent is 6.0, price
            // is 9.0, totalAmount is 12.0, itemFactor is 6, and isFoc is false.
            for (i in 1..50000) {
                orderDao.insertProduct(
                    Product().apply {
                        name = "Product $i"
                        category = "Category $i"
                        dealerUnit = i
                        grvPrice = 100 * i.toDouble()
                        defaultDiscountPercent = i.toDouble()
                        grvItemPriceListId = i
                        gstPercent = 2 * i.toDouble()
                        imgLarge = "Image large $i"
                        imgShort = "Image short $i"
                        isFoc = i % 2 == 0
                        itemFactor = 2 * i
                        price = 3 * i.toDouble()
                        skuCode = "Sku code $i"
                        totalAmount = 4 * i.toDouble()
                    }
                )
            }
            // Elapsed milliseconds for all 50000 inserts.
            val timeSpent = System.currentTimeMillis() - startTime
            Utils.log("Time: $timeSpent")
        }
    }
}
