/*
 * Switches the screens' language: the given language code ("en", "bn" ...) becomes the locale of
 * the context's resources and the default locale.
 */
package com.norlavex.spro.util

import android.content.Context
import java.util.Locale

object LocaleUtil {
    @JvmStatic
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
