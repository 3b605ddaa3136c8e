/*
 * A Gson type token that keeps the generic List of around-user data visible at runtime despite
 * type erasure.
 */
package com.velsator.work_note.viewModel

import com.google.gson.reflect.TypeToken
import com.velsator.work_note.model.AroundUserResponseDto

private class DistributorViewModelSelectedUserType : TypeToken<List<AroundUserResponseDto.Data>>()
