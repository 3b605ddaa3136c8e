/*
 * Declares the remote calls of the work-note feature: creating, updating and reading notes, their
 * comments and solutions, and looking up outlets, dealers, distributors, users, machines and
 * assets. Nearly every call is a suspend function returning its result wrapped in RequestState, so
 * callers await a single response. Many lookups take the device latitude and longitude alongside
 * their query. ApiServiceModule binds ApiServiceImpl as the single instance callers receive.
 */
package com.velsator.work_note.common.network

import androidx.paging.PagingData
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.model.Outlet
import com.velsator.core.model.UploadResponse
import com.velsator.core.shared.model.NoteSubmitData
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.model.AssetResponse
import com.velsator.work_note.model.Dealer
import com.velsator.work_note.model.DealerItemCategoryResponse
import com.velsator.work_note.model.DealerItemsResponse
import com.velsator.work_note.model.Distribution
import com.velsator.work_note.model.DistributorSubmitData
import com.velsator.work_note.model.DistributorWorkNoteDetailsResponse
import com.velsator.work_note.model.MachineAvailabilityResponse
import com.velsator.work_note.model.NoteCommentDto
import com.velsator.work_note.model.UserResponse
import com.velsator.work_note.model.WorkNoteDashResponse
import com.velsator.work_note.model.WorkNoteReport
import kotlinx.coroutines.flow.Flow

interface ApiService {

    suspend fun submitNote(noteData: NoteSubmitData) : RequestState<UploadResponse>

    /**
     * The only non-suspend call: it returns a Flow of PagingData that loads outlet pages as it is
     * collected, and radius may be null.
     */
    fun getOutlets(latitude : Double , longitude : Double , radius : Int?  , searchText : String?): Flow<PagingData<Outlet>>

    suspend fun getDealerItems(dealer: Dealer) : RequestState<DealerItemsResponse>

    suspend fun getDealerItemCategory(dealer: Dealer) : RequestState<DealerItemCategoryResponse>

    suspend fun checkMachineAvailability(qrCode : String , lat : Double , lon : Double
    ) : RequestState<MachineAvailabilityResponse>

    suspend fun getWorkNoteReport(empId : Int , countryId: Int, startDate: String , endDate : String,
        typeName: String , latitude :Double , longitude : Double): RequestState<WorkNoteReport>


    suspend fun getNoteTypes() : RequestState<NoteDto>
    suspend fun uploadDistributorData(data: DistributorSubmitData): RequestState<UploadResponse>
    /**
     * The wrapped Distribution is nullable, so a successful state can still carry no data.
     */
    suspend fun getDistributions(searchText : String , lat :Double , lon : Double): RequestState<Distribution?>
    suspend fun getWorkNoteDashBoard() :  RequestState<WorkNoteDashResponse>
    suspend fun getDistributorWorkNoteDetails(noteId: Int) : RequestState<DistributorWorkNoteDetailsResponse>

    suspend fun getUserExtraData(): RequestState<UserResponse>
    suspend fun getAssetInfo(siteId : Int) : RequestState<AssetResponse>
    suspend fun submitAssetAnswer(
        answer : String, outletId : Int, outletCode : String,
        lat : Double, lon : Double) : RequestState<UploadResponse>
    /**
     * Defaults declared here apply to every implementation, so callers may omit the area codes,
     * which then go as "0", and the user type, which goes as an empty string.
     */
    suspend fun getUsers(lat: Double , lon :Double , roleId : Int ,
        districtCode : String? = "0" , thanaCode : String? = "0" , wardCode : String? = "0" ,
        searchQuery : String , userType : String = ""): RequestState<AroundUserResponseDto>
    suspend fun updateNote(noteDto : NoteSubmitData) : RequestState<UploadResponse>

    //Note Details
    suspend fun getNoteSolutionDetails(noteId: Int) : RequestState<NoteDto>
    /**
     * Comments are selected by note id together with a day parameter and a start and end date, all
     * passed as given.
     */
    suspend fun getNoteComments(
        noteId : Int , dayParam : Int , startDate: String , endDate : String) : RequestState<NoteCommentDto>
    suspend fun submitComment(noteId : Int , comment : String) : RequestState<UploadResponse>
    suspend fun submitSolution(noteId: Int ,
        comments : String , images : String) : RequestState<UploadResponse>
    /**
     * Like submitSolution but with an extra lineData string; all payload parts travel as strings.
     */
    suspend fun submitSolutionOfMarketVisit(
        noteId: Int,
        lineData: String,
        comments: String,
        images: String) : RequestState<UploadResponse>

    suspend fun submitNewAsset(
        outletId: Int,
        groupId: Int,
        assetTypeId: Int,
        ownerId: Int,
    ) : RequestState<UploadResponse>

}
