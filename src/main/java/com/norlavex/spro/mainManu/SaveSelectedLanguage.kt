/*
 * Stores the chosen language's code under the key that getCurrentLanguageCode reads.
 */
package com.norlavex.spro.mainManu

import com.velsator.core.model.Language
import com.velsator.core.utils.datastore.store

fun saveSelectedLanguage(selectedLanguage: Language) {
    store.save("selected_language", selectedLanguage.code)
}
