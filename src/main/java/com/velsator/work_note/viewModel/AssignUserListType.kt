/*
 * Gson type token that keeps the element type when deserializing List<AroundUserResponseDto.Data>.
 */
package com.velsator.work_note.viewModel

import com.google.gson.reflect.TypeToken
import com.velsator.work_note.model.AroundUserResponseDto

class AssignUserListType : TypeToken<List<AroundUserResponseDto.Data>>()
