/*
 * Keeps the day's list of selected nearby users in preferences as JSON, and runs the work-note
 * dashboard and asset requests, publishing each request's progress as a RequestState flow. The
 * selection is stored under a key built from "note" plus today's formatted date. Add and remove
 * read the list through getSelectedUser, change it, then hand the whole list to saveSelectedUser.
 * Each network method launches in viewModelScope, sets Loading, then replaces it with the
 * service's RequestState or an Error carrying the exception message.
 */
package com.velsator.work_note.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getTodayDateFormatted
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.getPref
import com.velsator.work_note.common.network.ApiService
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.model.AssetResponse
import com.velsator.work_note.model.WorkNoteDashResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the ApiService for every network call and a Context used only for the location lookup in
 * submitAssetAnswer.
 */
class WorkNoteViewModel(
    private val apiService: ApiService, private val context: Context
) : ViewModel() {
    private val _assetInfo = MutableStateFlow<RequestState<AssetResponse>>(RequestState.Idle)

    private val _submitAsset = MutableStateFlow<RequestState<UploadResponse>>(RequestState.Idle)

    private val _submitAssetAnswer = MutableStateFlow<RequestState<UploadResponse>>(RequestState.Idle)
    val submitAssetAnswer: StateFlow<RequestState<UploadResponse>> = _submitAssetAnswer.asStateFlow()

    private val _noteDashBoard = MutableStateFlow<RequestState<WorkNoteDashResponse>>(RequestState.Idle)
    val noteDashBoard: StateFlow<RequestState<WorkNoteDashResponse>> = _noteDashBoard.asStateFlow()
    /**
     * Mirror of the stored selection, starting empty and refreshed each time getSelectedUser reads
     * preferences.
     */
    private val _selectedUserFlow = MutableStateFlow<List<AroundUserResponseDto.Data>>(emptyList()) // Initial value

    /* --------------------------- Selected User --------------------------- */

    fun getSelectedUser(): List<AroundUserResponseDto.Data> {

        // The key ends in today's date, so a list saved on one day is not found the next and the
        // read falls back to the empty default.
        val selectedUserList = getPref().preferences.getString(
            "note${getTodayDateFormatted()}",
            ""
        ) as String
        // An empty string means nothing is stored, giving an empty list without calling Gson.
        val listOfString = if (selectedUserList.isEmpty()) {
            emptyList()
        } else {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Data objects for the list items.
                val type = object : TypeToken<List<AroundUserResponseDto.Data>>() {}.type
                Gson().fromJson<List<AroundUserResponseDto.Data>>(selectedUserList, type)
                    ?: throw IllegalArgumentException("Deserialization returned null")
            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse failure, including a null result, is rethrown as
                // IllegalArgumentException, so callers get an exception rather than an empty list.
                throw IllegalArgumentException("Failed to parse JSON to List", e)
            }
        }
        _selectedUserFlow.value = listOfString
        return listOfString
    }


    /**
     * Same read and parse as getSelectedUser, but logs the list under the tag getSelectUser and
     * leaves _selectedUserFlow unchanged.
     */
    fun getSelectUser(): List<AroundUserResponseDto.Data> {

        val selectedUserList = getPref().preferences.getString(
            "note${getTodayDateFormatted()}",
            ""
        ) as String
        val listOfString = if (selectedUserList.isEmpty()) {
            emptyList()
        } else {
            try {
                val type = object : TypeToken<List<AroundUserResponseDto.Data>>() {}.type
                Gson().fromJson<List<AroundUserResponseDto.Data>>(selectedUserList, type)
                    ?: throw IllegalArgumentException("Deserialization returned null")
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("Failed to parse JSON to List", e)
            }
        }
        loge(listOfString, "getSelectUser")
        return listOfString
    }


    suspend fun isUserAlreadySelected(empId: Int): Boolean {
        val selectedUser = getSelectedUser()
        // Matches on aempId; for example stored ids [3, 7] with empId 7 give true.
        return selectedUser.any { it.aempId == empId }
    }

    suspend fun removeSelectedUser(empId: Int) {
        val list = getSelectedUser().toMutableList()
        // removeAll drops every entry with that aempId, so duplicates all go at once; an absent id
        // leaves the list as it was, and it is still saved.
        list.removeAll { it.aempId == empId }
        saveSelectedUser(list)
    }

    suspend fun removeSelectedUser(empId: Int, onCompleted: () -> Unit) {
        val list = getSelectedUser().toMutableList()
        list.removeAll { it.aempId == empId }
        saveSelectedUser(list)
        // Called after the save call returns; if reading or saving throws, the callback is not
        // invoked.
        onCompleted.invoke()
    }

    fun removeAllUser() {
        // Clears the selection by saving an empty list without reading the stored one first.
        saveSelectedUser(emptyList())
    }

    suspend fun addSelectedUser(user: AroundUserResponseDto.Data) {
        val list = getSelectedUser().toMutableList()
        // No duplicate check is made, so adding the same user twice stores two entries;
        // isUserAlreadySelected can be checked first.
        list.add(user)
        saveSelectedUser(list)
    }


    /*--------------------------- Work Note --------------------------*/

    fun noteDashBoard() {
        viewModelScope.launch {
            // Each call resets to Loading before the request, even when an earlier result is
            // showing.
            _noteDashBoard.value = RequestState.Loading

            try {
                val list = apiService.getWorkNoteDashBoard()
                // The service already returns a RequestState, so it is published as is.
                _noteDashBoard.value = list
            } catch (e: Exception) {
                // A null exception message becomes "Unknown Error".
                _noteDashBoard.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /*-------------------------- Asset -----------------------------*/

    fun fetchAssetInfo(siteCode: Int) {
        viewModelScope.launch {
            _assetInfo.value = RequestState.Loading
            try {
                val result = apiService.getAssetInfo(siteCode)
                _assetInfo.value = result
            } catch (e: Exception) {
                _assetInfo.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun submitNewAsset(groupId: Int, assetName: Int, assetOwner: Int) {
        viewModelScope.launch {
            _submitAsset.value = RequestState.Loading
            try {
                // If getSelectedOutlet throws, the catch turns it into an Error state just like a
                // failed request.
                val outletId = getSelectedOutlet().outletId
                val result = apiService.submitNewAsset(
                    outletId = outletId,
                    groupId = groupId,
                    assetName = assetName,
                    assetOwner = assetOwner
                )
                _submitAsset.value = result
            } catch (e: Exception) {
                _submitAsset.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun submitAssetAnswer(answer: String) {
        viewModelScope.launch {
            _submitAssetAnswer.value = RequestState.Loading
            try {
                val location = getCurrentLocationSuspend(context)
                val outletId = getSelectedOutlet().outletId
                val outletCode = getSelectedOutlet().outletCode
                // A null location sends 0.0 for both coordinates instead of stopping the
                // submission.
                val outletLat = location?.first ?: 0.0
                val outletLng = location?.second ?: 0.0
                val result = apiService.submitAssetAnswer(
                    answer = answer, outletId = outletId, outletCode = outletCode, outletLat = outletLat, outletLng = outletLng
                )
                _submitAssetAnswer.value = result
            } catch (e: Exception) {
                _submitAssetAnswer.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }
}
