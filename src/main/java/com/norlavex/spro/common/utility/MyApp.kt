/*
 * Sets up process-wide state when the app starts: it forces the light theme, publishes itself
 * through companion fields, builds CoreApplication and loads the stored label width and height
 * from shared preferences. It also hands WorkManager a Hilt-injected worker factory and gives Coil
 * one shared image loader with memory and disk caches and SVG support.
 */
package com.norlavex.spro.common.utility

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.norlavex.spro.R
import com.rt.printerlibrary.printer.RTPrinter
import com.velsator.core.CoreApplication
import com.velsator.rongta.Rongta
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class MyApp : Hilt_MyApp(), Configuration.Provider, ImageLoaderFactory {
    val SP_NAME_SETTING = "setting"
    /**
     * Label defaults; only labelWidth and labelHeight are later overwritten by rongta(), the rest
     * keep these values unless changed elsewhere.
     */
    var labelSizeStr: String = "80*40"
    var labelWidth: String = "60"
    var labelHeight: String = "40"
    var labelSpeed: String = "2"
    var labelType: String = "CPCL"
    var labelOffset: String = "0"
    val SP_KEY_LABEL_SIZE = "labelSize"

    @Inject

    lateinit var workerFactory: HiltWorkerFactory




    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Assigned before the other startup calls so that code run from them can already read
        // MyApp.context and MyApp.instance.
        context = this
        instance = this
        CoreApplication(applicationContext)
        initializeLoggers()
        rongta()

        Log.e("CUSTOM_DB", "app called")

    }

    private fun createCustomDb() {
        Handler(Looper.getMainLooper()).postDelayed({
        }, 10000)
    }

    fun getInstance(): MyApp? {
        return instance
    }

    // Reads the stored label size ("width*height") and applies it to the label settings
    private fun rongta() {
        val sp = getSharedPreferences(SP_NAME_SETTING, MODE_PRIVATE)
        // With nothing stored, the first entry of the label_setting_size array is used; the
        // non-null assertion relies on that default being present.
        val labelSize = sp.getString(SP_KEY_LABEL_SIZE, resources.getStringArray(R.array.label_setting_size).get(0))!!
        // The asterisk is escaped because split takes a regex here, so "80*40" gives ["80", "40"]:
        // width 80 and height 40.
        val strings =  labelSize.split("\\*".toRegex()).toTypedArray()
        labelWidth = strings[0]
        // The stored value must contain an asterisk; a value without one gives a single element,
        // and reading index 1 throws.
        labelHeight = strings[1]
        instance = this
    }

    fun getRtPrinter(): RTPrinter<*>? {
        return Rongta.rtPrinter
    }

    companion object {
        lateinit var context: Context

        var instance: MyApp? = null
            /**
             * Only MyApp itself can replace the instance; other code can only read it.
             */
            private set

    }

    private fun initializeLoggers() {

    }

    /**
     * WorkManager builds workers through the injected factory, so workerFactory must be injected
     * before WorkManager asks for this configuration.
     */
    override val workManagerConfiguration: Configuration
      get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.ERROR)
            .build()

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(500)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                // Caps decoded images at a quarter of the memory available to the app.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.25) // Memory cache size
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.02) // Disk cache size
                    .build()
            }
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
    }

}
