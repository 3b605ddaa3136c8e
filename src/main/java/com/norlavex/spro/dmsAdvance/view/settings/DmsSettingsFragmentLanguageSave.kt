/*
 * Saves this language's code under selected_language, with the store write moved onto the IO
 * dispatcher.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import com.velsator.core.model.Language
import com.velsator.core.utils.datastore.store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Language.save() {
    withContext(Dispatchers.IO) {
        store.save("selected_language", code)
    }
}
