// Stand-in for dhaval2404's ImagePicker (com.github.dhaval2404.imagepicker), which no registry serves: the builder calls the code makes; the picking is the system's image chooser.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Builds the intent that lets the user choose an image; the chosen image comes back as the result
 * intent's data Uri. Crop, compression and size limits are accepted and not applied.
 */
class ImagePicker {

    class Builder internal constructor(private val activity: Activity?, private val fragment: Fragment?) {
        fun crop(): Builder = this
        fun compress(maxSize: Int): Builder = this
        fun maxResultSize(width: Int, height: Int): Builder = this
        fun cameraOnly(): Builder = this

        fun createIntent(onResult: (Intent) -> Unit) = onResult(intent())

        fun start(requestCode: Int) {
            @Suppress("DEPRECATION")
            if (fragment != null) fragment.startActivityForResult(intent(), requestCode)
            else activity!!.startActivityForResult(intent(), requestCode)
        }

        private fun intent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    }

    companion object {
        /** The result code a picker returns when it fails, with the reason under EXTRA_ERROR. */
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"

        @JvmStatic
        fun with(activity: Activity) = Builder(activity, null)

        @JvmStatic
        fun with(fragment: Fragment) = Builder(null, fragment)

        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }
}
