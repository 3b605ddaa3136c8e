/*
 * Another TypeToken subclass capturing List<AroundUserResponseDto.Data>, keeping the element type
 * available to Gson.
 */
package com.velsator.work_note.viewModel

import com.google.gson.reflect.TypeToken
import com.velsator.work_note.model.AroundUserResponseDto

class WorkNoteViewModelGetSelectedUserTypeToken : TypeToken<List<AroundUserResponseDto.Data>>()
