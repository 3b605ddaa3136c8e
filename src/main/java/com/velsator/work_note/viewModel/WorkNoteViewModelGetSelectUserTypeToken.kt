/*
 * Captures the generic List<AroundUserResponseDto.Data> type so Gson can deserialise such lists.
 */
package com.velsator.work_note.viewModel

import com.google.gson.reflect.TypeToken
import com.velsator.work_note.model.AroundUserResponseDto

class WorkNoteViewModelGetSelectUserTypeToken : TypeToken<List<AroundUserResponseDto.Data>>()
