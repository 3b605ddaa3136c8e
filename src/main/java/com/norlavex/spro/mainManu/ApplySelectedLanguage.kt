/*
 * Stores the chosen language's id in shared preferences, refreshes the language list, then selects
 * its code, all on the IO dispatcher.
 */
package com.norlavex.spro.mainManu

import com.velsator.core.model.Language

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ivySelectedLanguage(selectedLanguage: Language) {
    withContext(Dispatchers.IO) {
        sharedPreferences.language = selectedLanguage.id.toString()
        Languages.updateAll()
        Languages.select(selectedLanguage.languageCode)
    }
}
