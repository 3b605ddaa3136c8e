/*
 * Captures the generic Pair-of-string-maps type so Gson can deserialize it.
 */
package com.velsator.work_note.viewModel

import com.google.gson.reflect.TypeToken

class AssetBeforeAfterImageTypeToken : TypeToken<Pair<Map<String, String>, Map<String, String>>>()
