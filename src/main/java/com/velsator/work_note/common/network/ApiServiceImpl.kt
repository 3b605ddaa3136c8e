/*
 * Implements ApiService as a set of form POST calls over an injected Ktor HttpClient, and wraps
 * every outcome in RequestState so that caught exceptions come back as Error values. Each suspend
 * method switches to the injected IO dispatcher and builds url-encoded parameters. Those
 * parameters mix the caller's arguments with fields of the shared user object, which are read at
 * call time. The method posts them with submitForm and maps the reply to Success or Error. Read
 * calls mostly judge the HTTP status, while upload calls judge a success or status field inside
 * the decoded body. getOutlets is the only method that does not suspend, and it hands paging to
 * OutletPagingSource.
 */
package com.velsator.work_note.common.network

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.model.Outlet
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.shared.model.NoteSubmitData
import com.velsator.core.user
import com.velsator.core.utils.errorMessage
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateTimeServer
import com.velsator.core.utils.toFormattedDDYYMMDDDateTime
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
import com.velsator.work_note.model.OutletPagingSource
import com.velsator.work_note.model.UserResponse
import com.velsator.work_note.model.WorkNoteDashResponse
import com.velsator.work_note.model.WorkNoteReport
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no mutable state of its own. The client and dispatcher are injected, and identity fields
 * come from user inside each method body, so whatever user holds at call time is what gets sent.
 */
class ApiServiceImpl @Inject constructor(
    private val ktorClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {

    /**
     * Posts the user's country, employee, group, company, dealer, zone, role and designation ids
     * and returns the decoded NoteDto. A non-2xx status becomes Error with the status description.
     * Any thrown failure, including a body that does not decode, becomes Error with the
     * exception's errorMessage.
     */
    override suspend fun getNoteTypes(): RequestState<NoteDto> {
        // withContext runs the whole request on the injected dispatcher, and the value of its
        // lambda's last expression is the method's result. That is why every branch below ends in
        // a RequestState value.
        return withContext(dispatcher){
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/Standard_NoteType_SKU",
                    formParameters = parameters {
                        // Values that are not Strings, such as ids and lists like compIdList, go
                        // through the append overload imported from com.velsator.core.network, because
                        // Ktor's own ParametersBuilder.append takes only String values.
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("acmp_ids", user.compIdList)
                        append("dlrm_ids", user.dlrmIdList)
                        append("slgp_ids", user.slgpIdList)
                        append("zone_id", user.zoneId)
                        append("role_id", user.roleId)
                        append("edsg_id", user.designationId)
                    }
                )
                // The status is checked before decoding, so an error reply is reported by its
                // status description instead of failing inside body() and landing in the catch
                // block.
                if (!response.status.isSuccess()) {
                    // withContext is a suspend function and not inline, so a labelled return is
                    // the only way to leave its block early.
                    return@withContext RequestState.Error(response.status.description)
                }

                val body = response.body<NoteDto>()
                RequestState.Success(body)
            } catch (e: Exception) {
                // Catches every Exception, which covers network failures and body decoding errors
                // thrown by body().
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Searches distributions near a point. The caller's search text and coordinates are sent with
     * the user's country, dealer and sales-group lists, and the same check-status-then-decode
     * steps as getNoteTypes decide the result.
     */
    override suspend fun getDistributions(
        searchText: String,
        lat: Double,
        lon: Double
    ): RequestState<Distribution> {
        return withContext(dispatcher){
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/nearDistributionsList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("search_text", searchText)
                        // lat and lon are Doubles, so these two lines depend on the project's
                        // append overload and not on Ktor's String-only append.
                        append("geo_lat", lat)
                        append("geo_lon", lon)
                        append("dlrm_ids", user.dlrmIdList)
                        append("slgp_ids", user.slgpIdList)
                    }
                )
                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)
                }

                val body = response.body<Distribution>()
                RequestState.Success(body)
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Uploads a new note built from NoteSubmitData plus the user's identity fields, stamped with a
     * token made on the client and the current formatted time. Unlike the read calls, it never
     * looks at the HTTP status. The reply is decoded as UploadResponse, and its success field
     * picks Success, or Error with the server's message.
     */
    override suspend fun submitNote(noteData: NoteSubmitData): RequestState<UploadResponse> {
        return withContext(dispatcher){
            try {

                // One clock read feeds both the date_time field and the token, so the two always
                // come from the same instant.
                val currentTimeMillis = System.currentTimeMillis()
                val currentDate = currentTimeMillis.toFormattedDDYYMMDDDateTime()
                // The token is the employee id followed directly by the millisecond clock, with no
                // separator. For example, empId 42 at 1000 ms gives "421000", so two submits by
                // one user in the same millisecond would carry the same token.
                val noteUploadToken = "${user.empId}${currentTimeMillis}"

                val response = ktorClient.submitForm(
                    url = "api/v3/standard_saveNote",
                    formParameters = parameters {
                        append("aemp_id", user.empId)
                        append("up_emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("acmp_ids", user.compIdList)
                        // note_id carries the freshly made token here, whereas updateNote sends
                        // the existing noteData.noteId under the same key.
                        append("note_id", noteUploadToken)
                        append("country_id", user.countryId)
                        // A fixed value sent with every new note. updateNote does not send this
                        // key.
                        append("id", "55")
                        append("site_code", noteData.siteCode)
                        append("depo_code", noteData.distributionCode)
                        // The check-in time is passed on exactly as noteData holds it. Only
                        // date_time is formatted in this method.
                        append("dist_ckin", noteData.distributionCheckInDateTime)
                        append("note_type_id", noteData.noteTypeId)
                        append("note_type", noteData.noteTypeName)
                        append("date_time", currentDate)
                        append("note", noteData.commonNote)
                        append("lat", noteData.latitude)
                        append("lon", noteData.longitude)
                        append("geo_addr", noteData.geroAddress) // geo-address
                        // share_employee, image_name, line_data and group_img are sent as noteData
                        // already holds them. This method builds no lists or structured text
                        // itself.
                        append("share_employee", noteData.assignedEmployees)
                        append("image_name", noteData.imageListStr)
                        append("line_data", noteData.lineData)
                        append("is_temp", noteData.isTemp)
                        append("dlrm_ids", user.dlrmIdList)
                        append("slgp_ids", user.slgpIdList)
                        append("qr_code", noteData.qrCode)
                        append("machine_id", noteData.machineId)
                        append("group_img", noteData.groupPhotos)
                    }
                )

                // A reply whose body is not a valid UploadResponse throws here, so such a reply is
                // reported through the catch block and not by its status.
                val resBody = response.body<UploadResponse>()
                // success is a field in the server's body, so a 2xx reply can still end as Error
                // carrying the server's message.
                if (resBody.success) {
                    RequestState.Success(
                        data = response.body<UploadResponse>()
                    )
                }else {
                    RequestState.Error(
                        response.body<UploadResponse>().message
                    )
                }
            }catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Returns a paged stream instead of a RequestState. Pager asks the factory for a new
     * OutletPagingSource when collection starts and after every invalidation, and each source
     * loads its own pages with a page size of 10. The user's country, role and employee ids are
     * read inside the factory, so each new source picks up their values at that moment. The
     * caller's location, radius and search text stay fixed for the life of this Flow.
     */
    override fun getOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        searchText: String?
    ): Flow<PagingData<Outlet>> =
        Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
                OutletPagingSource(
                    ktorClient = ktorClient,
                    countryId = user.countryId,
                    roleId = user.roleId,
                    empId = user.empId,
                    latitude = latitude,
                    longitude = longitude,
                    radius = radius,
                    searchText = searchText )
            }
    ).flow

    /**
     * Fetches the work-note dashboard for the current user by country, employee, dealer and
     * sales-group ids. A non-2xx status becomes Error, otherwise the body is decoded as
     * WorkNoteDashResponse.
     */
    override suspend fun getWorkNoteDashBoard(): RequestState<WorkNoteDashResponse> {
        return withContext(dispatcher){
            try {
                val response = ktorClient.submitForm(
                    url = "api/v1/noteAtt/noteDash",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("dlrm_ids", user.dlrmIdList)
                        append("slgp_ids", user.slgpIdList)
                    }
                )

                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)
                }

                val workNoteDashHBoard = response.body<WorkNoteDashResponse>()
                RequestState.Success(workNoteDashHBoard)
            }catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Searches users around a point, optionally narrowed by district, thana and ward codes and by
     * a free-text query. The user's sales group and company ids are also sent, and userType is
     * passed through as given.
     */
    override suspend fun getUsers(
        lat: Double,
        lon: Double,
        roleId: Int,
        districtCode: String?,
        thanaCode: String?,
        wardCode: String?,
        searchQuery: String,
        userType: String
    ): RequestState<AroundUserResponseDto> {
        return withContext(dispatcher){
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/search/GetAroundUsersDataForNote",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("geo_lat", lat)
                        append("geo_lon", lon)
                        // districtCode, thanaCode and wardCode may be null. They go to the
                        // project's append overload unchanged, so what a null sends depends on
                        // that overload.
                        append("dst_id", districtCode)
                        append("thana_id", thanaCode)
                        append("ward_id", wardCode)
                        append("search", searchQuery)
                        append("slgp_id", user.slgpId)
                        append("acmp_ids", user.compIdList)
                        append("user_type",userType)
                    }
                )

                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)
                }
                // Decoding happens inside Success's argument, so a body that fails to decode still
                // ends in the catch block.
                RequestState.Success(response.body<AroundUserResponseDto>())
            }catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Unlike the other calls, the employee and country ids come from the arguments and not from
     * user, so a report can be requested for any employee id the caller passes. startDate may be
     * null, while endDate is always required.
     */
    override suspend fun getWorkNoteReport(
        empId: Int,
        countryId: Int,
        startDate: String,
        endDate: String,
        typeName: String,
        latitude: Double,
        longitude: Double
    ): RequestState<WorkNoteReport> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/standard_getNoteDetails_2",
                    formParameters = parameters {
                        append("country_id", countryId)
                        append("aemp_id", empId)
                        // from_date may be null, for the same reason given for the area codes in
                        // getUsers.
                        append("from_date", startDate)
                        append("to_date", endDate)
                        append("type_name", typeName)
                        append("lat", latitude)
                        append("lon", longitude)
                    }
                )

                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)
                }

                val res = response.body<WorkNoteReport>()
                return@withContext RequestState.Success(res)

            } catch (e: Exception) {
                return@withContext RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Lists the comments on one note within a date window.
     */
    override suspend fun getNoteComments(
        noteId: Int,
        dayParam: Int,
        startDate: String,
        endDate: String
    ): RequestState<NoteCommentDto> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "/api/v1/note/commentList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        // noteId and dayParam are turned into Strings before appending, so these
                        // two keys use Ktor's own String append.
                        append("note_id", noteId.toString())
                        append("day_param", dayParam.toString())
                        append("start_date", startDate)
                        append("end_date", endDate)
                    }
                )

                // This if has no braces, so only the early return depends on it. The decode below
                // runs for every 2xx reply.
                if (!response.status.isSuccess())
                    return@withContext RequestState.Error(response.status.description)

                val body = response.body<NoteCommentDto>()
                return@withContext RequestState.Success(body)

            } catch (e: Exception) {
                return@withContext RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Posts a solution comment and an image string for a pending note, as the current user. Here
     * the HTTP status alone decides the outcome, and the decoded UploadResponse is returned
     * without checking its own success field.
     */
    override suspend fun submitSolution(
        noteId: Int,
        comments: String,
        images: String
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                // The form is built before the call and passed as submitForm's second positional
                // argument, formParameters. The url is the first argument.
                val formData = parameters {
                    append("country_id", user.countryId)
                    append("note_id", noteId)
                    append("asin_user", user.empId)
                    append("nasn_comn", comments)
                    append("nasn_imge", images)
                }

                val response = ktorClient.submitForm("api/v3/note/savePendingNote", formData)
                if (response.status.isSuccess()) {
                    return@withContext RequestState.Success(response.body<UploadResponse>())
                } else {
                    return@withContext RequestState.Error(response.status.description)
                }

            } catch (e: Exception) {
                return@withContext RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Uses the same endpoint and the same five fields as submitSolution, plus line_data. The
     * shared fields must stay in step when either method changes, because both post to
     * savePendingNote.
     */
    override suspend fun submitSolutionOfMarketVisit(
        noteId: Int,
        lineData: String,
        comments: String,
        images: String
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val formData = parameters {
                    append("country_id", user.countryId)
                    append("note_id", noteId)
                    append("asin_user", user.empId)
                    append("nasn_comn", comments)
                    append("nasn_imge", images)
                    append("line_data", lineData)
                }

                val response = ktorClient.submitForm("api/v3/note/savePendingNote", formData)
                if (response.status.isSuccess()) {
                    return@withContext RequestState.Success(response.body<UploadResponse>())
                } else {
                    return@withContext RequestState.Error(response.status.description)
                }

            } catch (e: Exception) {
                return@withContext RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Adds a comment to a note as the current user, whose id is sent both as emp_id and as
     * share_by_id. The HTTP status decides the result.
     */
    override suspend fun submitComment(noteId: Int, comment: String): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val formData = parameters {
                    append("country_id", user.countryId)
                    append("note_id", noteId)
                    append("emp_id", user.empId)
                    append("share_by_id", user.empId)
                    // date_time and token each read the clock separately, so the two may differ by
                    // a millisecond or more.
                    append("date_time", System.currentTimeMillis().toDateTimeServer())
                    append("comment", comment)
                    // This token puts the clock first and the employee id second, the reverse of
                    // submitNote's order. For example, 1000 ms and empId 42 give "100042".
                    append("token", "${System.currentTimeMillis()}${user.empId}")
                }

                val response = ktorClient.submitForm("api/v1/note/comment", formData)
                if (response.status.isSuccess()) {
                    return@withContext RequestState.Success(response.body<UploadResponse>())
                } else {
                    return@withContext RequestState.Error(response.status.description)
                }

            } catch (e: Exception) {
                return@withContext RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Fetches asset information for one site. Both the raw response and the decoded AssetResponse
     * are passed to loge before the result is returned.
     */
    override suspend fun getAssetInfo(siteId: Int): RequestState<AssetResponse> {
        return withContext(dispatcher) {
            try {
                val formData: Parameters = parameters {
                    append("country_id", user.countryId)
                    append("emp_id", user.empId)
                    append("slgp_id", user.slgpIdList)
                    append("zone_id", user.zoneId)
                    append("site_id", siteId)
                }

                val response = ktorClient.submitForm(url = "api/v2/standard_asset_infos", formData)

                // Logged before the status check, so failed replies are logged as well.
                response.loge("assetResponse")

                if (response.status.isSuccess()) {
                    // The body is decoded once for logging and again for the result on the line
                    // below.
                    response.body<AssetResponse>().loge("AssetData")

                    return@withContext RequestState.Success(data = response.body<AssetResponse>())
                }else{
                    return@withContext RequestState.Error(response.status.description)
                }
            }catch (e: Exception) {
                return@withContext RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Registers an asset at an outlet. outletId is sent as site_id and ownerId as
     * ownership_type_id. As in submitNote, the body's success field decides the outcome, not the
     * HTTP status.
     */
    override suspend fun submitNewAsset(
        outletId: Int,
        groupId: Int,
        assetTypeId: Int,
        ownerId: Int
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val formData: Parameters = parameters {
                    append("country_id", user.countryId)
                    append("emp_id", user.empId)
                    append("slgp_id", groupId)
                    append("zone_id", user.zoneId)
                    append("site_id", outletId)
                    append("asset_type_id", assetTypeId)
                    append("ownership_type_id", ownerId)
                }

                val response = ktorClient.submitForm(
                    url = "api/v2/standard_asset_save",
                    formData
                )
                // A body that does not decode as UploadResponse throws here and is reported by the
                // catch block.
                val res = response.body<UploadResponse>()
                if (res.success) {
                    RequestState.Success(response.body<UploadResponse>())
                }else{
                    RequestState.Error(response.body<UploadResponse>().message)
                }
            }catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Loads extra data for the current user, keyed by country, employee and sales-group ids, and
     * returns it when the status is 2xx.
     */
    override suspend fun getUserExtraData(): RequestState<UserResponse> {
        return withContext(dispatcher) {
            try {
                // The safe call skips the log entirely when slgpIdList is null. The request below
                // is still sent.
                user.slgpIdList?.loge("SalesGroupList")
                val response = ktorClient.submitForm(
                    url = "api/common_data_by_ids",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("slgp_ids", user.slgpIdList)
                    }
                )

                if (response.status.isSuccess()){
                    val body = response.body<UserResponse>()
                    RequestState.Success(body)
                }else{
                    RequestState.Error(response.status.description)
                }
            }catch (e: Exception){
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Saves an asset-monitoring answer for an outlet. The token and timestamp are made from one
     * clock read, the same way as in submitNote, and answer is sent unchanged as monitoring_data.
     * The body's success field decides the result.
     */
    override suspend fun submitAssetAnswer(
        answer: String,
        outletId: Int,
        outletCode: String,
        lat: Double,
        lon: Double
    ): RequestState<UploadResponse> {
        return withContext(dispatcher){
            try {
                val currentTimeMillis = System.currentTimeMillis()
                val currentDate = currentTimeMillis.toFormattedDDYYMMDDDateTime()
                // For example, empId 42 at 1000 ms gives the token "421000".
                val noteUploadToken = "${user.empId}${currentTimeMillis}"

                val response = ktorClient.submitForm(
                    url = "api/v2/standard_asset_monitoring_save",
                    formParameters = parameters {
                        append("note_token", noteUploadToken)
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("zone_id", user.zoneId)
                        append("site_id", outletId)
                        append("site_code", outletCode)
                        append("geo_lat", lat)
                        append("geo_lon", lon)
                        append("date_time", currentDate)
                        append("monitoring_data", answer)
                    }
                )

                val resBody = response.body<UploadResponse>()
                if (resBody.success) {
                    RequestState.Success(
                        data = response.body<UploadResponse>()
                    )
                }else {
                    RequestState.Error(
                        response.body<UploadResponse>().message
                    )
                }

            }catch (e: Exception){
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Checks a scanned QR code at a location against the machine register endpoint. A 2xx reply is
     * decoded into MachineAvailabilityResponse and returned as Success.
     */
    override suspend fun checkMachineAvailability(
        qrCode: String,
        lat: Double,
        lon: Double
    ): RequestState<MachineAvailabilityResponse> {
        return withContext(dispatcher){
            try {
                val response = ktorClient.submitForm(
                    url = "api/v1/sm/machine_register_check",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("zone_id", user.zoneId)
                        append("qr_code", qrCode)
                        append("lat", lat)
                        append("lon", lon)
                        // A fixed value sent with every check.
                        append("request_from", 1)
                    }
                )

                if (response.status.isSuccess()) {
                    val res = response.body<MachineAvailabilityResponse>()
                    RequestState.Success(res)
                }else {
                    RequestState.Error(response.status.description)
                }

            }catch (e: Exception){
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Fetches one note's solution details, using NoteDto as the reply type, the same type
     * getNoteTypes returns. The user's full set of scope ids is sent together with noteId.
     */
    override suspend fun getNoteSolutionDetails(noteId: Int): RequestState<NoteDto> {
        return withContext(dispatcher){
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/standard_note_solution_details",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("zone_id", user.zoneId)
                        append("slgp_ids", user.slgpIdList)
                        append("acmp_ids", user.compIdList)
                        append("dlrm_ids", user.dlrmIdList)
                        append("role_id", user.roleId)
                        append("edsg_id", user.designationId)
                        append("note_id", noteId)
                    }
                )

                if (response.status.isSuccess()) {
                    val res = response.body<NoteDto>()
                    RequestState.Success(res)
                }else {
                    RequestState.Error(response.status.description)
                }
            }catch (e: Exception){
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Sends the same fields as submitNote to the update endpoint. It keys the note by
     * noteData.noteId instead of a new token and omits the fixed id field. A new date_time is
     * stamped on every update. A field added to submitNote is not sent here unless it is also
     * added to this method.
     */
    override suspend fun updateNote(noteData: NoteSubmitData): RequestState<UploadResponse> {
        return withContext(dispatcher){
            try {

                // Only the timestamp is taken from the clock here. No token is made, because the
                // note already has an id.
                val dateTime = System.currentTimeMillis().toFormattedDDYYMMDDDateTime()

                val response = ktorClient.submitForm(
                    url = "api/v3/note/updateNote",
                    formParameters = parameters {
                        append("aemp_id", user.empId)
                        append("up_emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("acmp_ids", user.compIdList)
                        append("note_id", noteData.noteId)
                        append("country_id", user.countryId)
                        append("site_code", noteData.siteCode)
                        append("depo_code", noteData.distributionCode)
                        append("dist_ckin", noteData.distributionCheckInDateTime)
                        append("note_type_id", noteData.noteTypeId)
                        append("note_type", noteData.noteTypeName)
                        append("date_time", dateTime)
                        append("note", noteData.commonNote)
                        append("lat", noteData.latitude)
                        append("lon", noteData.longitude)
                        append("geo_addr", noteData.geroAddress) // geo-address
                        append("share_employee", noteData.assignedEmployees)
                        append("image_name", noteData.imageListStr)
                        append("line_data", noteData.lineData)
                        append("is_temp", noteData.isTemp)
                        append("dlrm_ids", user.dlrmIdList)
                        append("slgp_ids", user.slgpIdList)
                        append("qr_code", noteData.qrCode)
                        append("machine_id", noteData.machineId)
                        append("group_img", noteData.groupPhotos)
                    }
                )

                val resBody = response.body<UploadResponse>()
                if (resBody.success) {
                    RequestState.Success(
                        data = response.body<UploadResponse>()
                    )
                }else {
                    RequestState.Error(
                        response.body<UploadResponse>().message
                    )
                }
            }catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Posts a distributor visit whose form is built by buildDistributorParams. The parameters are
     * built inside try, so an exception thrown while building them also becomes Error. The body's
     * success field decides the result.
     */
    override suspend fun uploadDistributorData(data: DistributorSubmitData): RequestState<UploadResponse> {
        return withContext(dispatcher) {

            try {
                val parameters = buildDistributorParams(data)
                val responseText = ktorClient.submitForm("/api/v3/store/dealerVisit", parameters)
                val upload = responseText.body<UploadResponse>()
                // This if has no braces, so the Error return below is reached only when success is
                // false.
                if (upload.success)
                    return@withContext RequestState.Success(upload)

                return@withContext RequestState.Error(upload.message)

            } catch (e: Exception) {
                return@withContext RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Maps DistributorSubmitData onto the dealerVisit form keys. The key names mix snake_case and
     * camelCase, and each must match the server's name exactly. note_type_id is always "2", and
     * the token and date come from one clock read, as in submitNote. The method suspends nothing,
     * so it runs on whatever thread calls it, which here is inside uploadDistributorData's
     * withContext.
     */
    private fun buildDistributorParams(data: DistributorSubmitData): Parameters {

        val currentTimeMillis = System.currentTimeMillis()
        val currentDate = currentTimeMillis.toFormattedDDYYMMDDDateTime()
        // The token has the same shape as submitNote's. For example, empId 42 at 1000 ms gives
        // "421000".
        val noteUploadToken = "${user.empId}$currentTimeMillis"

        return parameters {
            append("aemp_id", user.empId)
            append("country_id", user.countryId)
            append("slgp_id", user.slgpId)
            append("note_type_id", "2")
            append("note_token", noteUploadToken)
            append("date_time", currentDate)
            append("lat", data.lat)
            append("lon", data.lng)
            append("share_employee", data.assignedEmployees)
            append("geo_addr", data.geoAddress)
            append("dlrm_id", data.distributorId)
            append("dlrm_code", data.distributorCode)
            append("anyProblems", data.anyProblems)
            append("anySuggestions", data.anySuggestions)
            append("companyName", data.companyName)
            append("imageListFile", data.imageListFile)
            append("damageStocks", data.damageStocks)
            append("hiredVehicleChecked", data.hiredVehicleChecked)
            append("hiredVehicleCount", data.hiredVehicleCount)
            append("monthlySales", data.monthlySales)
            append("ownVehicleChecked", data.ownVehicleChecked)
            append("ownVehicleCount", data.ownVehicleCount)
            append("presentStocks", data.presentStocks)
            append("retailerScheme", data.retailerScheme)
            append("sellingRateCheck", data.sellingRateCheck)
            append("shortExpiryStocks", data.shortExpiryStocks)
            append("slowMovingStocks", data.slowMovingStocks)
            append("soloDistributor", data.soloDistributor)
            append("dtyp_id", data.dealerType)
        }
    }

    /**
     * Loads the items for one dealer. The body's status string decides the result and must equal
     * "success" exactly, unlike the boolean success field used by the other upload-style calls.
     * The HTTP status is not checked.
     */
    override suspend fun getDealerItems(dealer: Dealer): RequestState<DealerItemsResponse> {
        return withContext(dispatcher){
            try {
                val response = ktorClient.submitForm(
                    url = "/api/v3/get/dealerWiseItems",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("dlrm_id", dealer.id)
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("slgp_ids", user.slgpIdList)
                        append("dlrm_ids", user.dlrmIdList)
                        append("dlrm_code", dealer.code)
                    }
                )

                val res = response.body<DealerItemsResponse>()
                // The comparison is case-sensitive, so "Success" or "SUCCESS" would take the Error
                // branch.
                if (res.status == "success"){
                    RequestState.Success(response.body<DealerItemsResponse>())
                }else{
                    RequestState.Error(response.body<DealerItemsResponse>().message)
                }


            }catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Sends the same fields as getDealerItems to the category endpoint, but here
     * DealerItemCategoryResponse's boolean success field picks the outcome.
     */
    override suspend fun getDealerItemCategory(dealer: Dealer): RequestState<DealerItemCategoryResponse> {
        return withContext(dispatcher){
            try {
                val response = ktorClient.submitForm(
                    url = "/api/getCategoryList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("dlrm_id", dealer.id)
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("slgp_ids", user.slgpIdList)
                        append("dlrm_ids", user.dlrmIdList)
                        append("dlrm_code", dealer.code)
                    }
                )

                val res = response.body<DealerItemCategoryResponse>()
                if (res.success){
                    RequestState.Success(response.body<DealerItemCategoryResponse>())
                }else{
                    RequestState.Error(response.body<DealerItemCategoryResponse>().message)
                }


            }catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Fetches the report for one distributor note as the current user. The HTTP status is not
     * checked, so a reply that fails to decode ends in the catch block, and a decoded reply is
     * judged by its success field.
     */
    override suspend fun getDistributorWorkNoteDetails(noteId: Int): RequestState<DistributorWorkNoteDetailsResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "/api/v3/get/dealerNoteReport",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        append("note_id", noteId)
                    }

                )

                val res = response.body<DistributorWorkNoteDetailsResponse>()
                if (res.success){
                    RequestState.Success(response.body<DistributorWorkNoteDetailsResponse>())
                }else{
                    RequestState.Error(response.body<DistributorWorkNoteDetailsResponse>().message)
                }

            }catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }
}
