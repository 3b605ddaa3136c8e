package com.velsator.work_note.viewModel

import com.google.gson.reflect.TypeToken

// Gson type token for deserializing a JSON list of strings
class StringListToken : TypeToken<List<String>>()
