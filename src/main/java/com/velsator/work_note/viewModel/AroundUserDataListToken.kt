package com.velsator.work_note.viewModel

import com.google.gson.reflect.TypeToken
import com.velsator.work_note.model.AroundUserResponseDto

// Gson type token for deserializing a JSON list of nearby users
class AroundUserDataListToken : TypeToken<List<AroundUserResponseDto.Data>>()
