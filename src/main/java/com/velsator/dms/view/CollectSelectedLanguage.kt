/*
 * Loads the saved language once: the stored key, defaulting to "en" when absent or when reading
 * fails, goes to the view model as a request, and its API call runs only while the caller's shared
 * flag is still true.
 */
package com.velsator.dms.view

import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

suspend fun DmsLiteHomeFragment.collectSelectedLanguage(
    isFirstCollection: Ref.BooleanRef
) {
    store.repo.readStringFlow("selected_language")
        .map { it ?: "en" }
        .catch { cause ->
            loge("DataStore Error reading key 'selected_language': ${cause.message}")
            emit("en")
        }
        .collect {
            if (isFirstCollection.element) {
                isFirstCollection.element = false
                // The flag is cleared before this check, so a detached fragment never loads from
                // later values.
                if (!isAdded || view == null){
                    return@collect
                }
                viewModel.languageInJson.value = LanguageRequest(it)
                viewModel.getLanguageByApiCall()
            }
        }
}
