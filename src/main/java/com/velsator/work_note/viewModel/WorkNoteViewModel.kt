/*
 * Holds the state shared by the work-note screens. Each network or database result sits in a
 * private mutable flow and is exposed read-only; most start at RequestState.Idle, but submitState
 * starts at Loading. Alongside these flows are plain mutable caches that screens fill and read
 * directly on the same instance: photo files and paths, image and answer maps, and the selected
 * users, outlet and dealer. challengeList and isDateRange come from SavedStateHandle. isDateRange
 * is read once at construction, and only a stored false makes it false: a missing key gives null,
 * and null != false is true.
 */
package com.velsator.work_note.viewModel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velsator.core.domain.RequestState
import com.velsator.core.model.ChallengeModel
import com.velsator.core.model.NoteDto
import com.velsator.core.model.Outlet
import com.velsator.core.model.UploadResponse
import com.velsator.core.roomDb.repository.DataAvailableRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.db.ShareManager
import com.velsator.core.shared.db.UploadDataRepository
import com.velsator.core.shared.model.GroupPhotoModel
import com.velsator.core.user
import com.velsator.core.utils.toDate
import com.velsator.core.utils.toDateServer
import com.velsator.work_note.common.network.ApiService
import com.velsator.work_note.model.Answer
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.model.AssetAnswer
import com.velsator.work_note.model.AssetLine
import com.velsator.work_note.model.AssetResponse
import com.velsator.work_note.model.Dealer
import com.velsator.work_note.model.Distribution
import com.velsator.work_note.model.MachineAvailabilityResponse
import com.velsator.work_note.model.NoteCommentDto
import com.velsator.work_note.model.QuestionInfo
import com.velsator.work_note.model.SurveyIndia
import com.velsator.work_note.model.UserResponse
import com.velsator.work_note.model.WorkNoteDashResponse
import com.velsator.work_note.model.WorkNoteReport
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.velsator.core.utils.datastore.getStore
import com.velsator.core.utils.isConnectedToInternet
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.velsator.core.roomDb.entity.WorkNoteEntity
import com.velsator.core.utils.Image
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.orZero
import com.velsator.core.utils.toDateTimeServer
import com.velsator.core.utils.toJson
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.liveData
import com.velsator.core.domain.ErrorType
import com.velsator.core.shared.model.NoteSubmitData
import android.util.Log
import com.velsator.core.getUser
import com.velsator.core.utils.getTodayDateFormatted
import com.velsator.core.utils.loge
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import com.velsator.core.utils.datastore.getPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.utils.datastore.store
import kotlinx.coroutines.flow.collectLatest
import com.velsator.core.roomDb.entity.AssetTrackingEntity
import com.velsator.core.roomDb.entity.DataAvailableEntity
import com.velsator.core.shared.model.ImageSubmitData

/**
 * The constructor parameters are injected when the object is built, but shareManager is
 * field-injected afterwards, so it is not ready while the constructor and init block run.
 */
@HiltViewModel
class WorkNoteViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val apiService: ApiService,
    private val savedStateHandle: SavedStateHandle,
    private val workNoteRepository: WorkNoteRepository,
    private val dataAvailableRepository: DataAvailableRepository, private val uploadDataRepository: UploadDataRepository,
) : ViewModel() {

    /**
     * Marking invoke as operator lets a holder call the listener directly as listener(start to
     * end), and being a fun interface lets a lambda stand in for an instance.
     */
    fun interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }
    fun interface DateSelectedListener {
        operator fun invoke(date: Long)
    }

    /**
     * Stays null until something assigns a listener, so any call through it must be null-checked.
     */
    var dateRangeSelectedListener: DateRangeSelectedListener? = null
    var dateSelectedListener: DateSelectedListener? = null


    @Inject
    lateinit var shareManager: ShareManager
        var showAmntBox: Boolean = false
    /**
     * This is an Int flag, unlike the Boolean on the line above, so callers compare it against
     * numbers.
     */
    var shouldShowAmountBox: Int = 0
    // Work Note
    val _data = MutableStateFlow<RequestState<NoteDto>>(RequestState.Idle)
    val data  = _data.asStateFlow()


    // around user
    private val _aroundUsers = MutableStateFlow<RequestState<AroundUserResponseDto>>(RequestState.Idle)
    val aroundUsers = _aroundUsers.asStateFlow()

    private val _workNoteReports = MutableStateFlow<RequestState<WorkNoteReport>>(RequestState.Idle)
    val workNoteReports = _workNoteReports.asStateFlow()

    private val _noteComments = MutableStateFlow<RequestState<NoteCommentDto>>(RequestState.Idle)
    val noteComments = _noteComments.asStateFlow()

    /**
     * A MutableLiveData created without a value holds null, so the init block sets an empty list
     * to make sure observers never see null.
     */
    private val _selectedAnswers = MutableLiveData<MutableList<Answer>>()
    val selectedAnswers: LiveData<MutableList<Answer>>
        get() = _selectedAnswers

    private val _noteDashBoard = MutableStateFlow<RequestState<WorkNoteDashResponse>>(RequestState.Idle)
    val noteDashBoard = _noteDashBoard.asStateFlow()

    // asset data
    private val _assetInfo = MutableStateFlow<RequestState<AssetResponse>>(RequestState.Idle)
    val assetInfo = _assetInfo.asStateFlow()

    // asset care data
    private val _submitAsset = MutableStateFlow<RequestState<UploadResponse>>(RequestState.Idle)
    val submitAsset = _submitAsset.asStateFlow()

    // asset care data
    private val _submitAssetAnswer = MutableStateFlow<RequestState<UploadResponse>>(RequestState.Idle)
    val submitAssetAnswer = _submitAssetAnswer.asStateFlow()

    // user extra info
    private val _userExtraInfo = MutableStateFlow<RequestState<UserResponse>>(RequestState.Idle)
    val userExtraInfo = _userExtraInfo.asStateFlow()

    /**
     * StateFlow skips values that equal the current one, so the empty list assigned in init emits
     * nothing new to collectors.
     */
    private val _selectedAssetAnswer = MutableStateFlow<List<AssetAnswer>>(ArrayList())
    val selectedAssetAnswer = _selectedAssetAnswer.asStateFlow()

    private val _assetLine = MutableStateFlow<List<AssetLine>>(ArrayList())
    val assetLine = _assetLine.asStateFlow()

    /**
     * These SharedFlows have no replay, so a value emitted while nobody is collecting is lost, and
     * a late collector gets no last value. That suits one-shot events such as machine availability
     * and solution details.
     */
    private val _machineAvailability = MutableSharedFlow<RequestState<MachineAvailabilityResponse>>()
    val machineAvailability = _machineAvailability.asSharedFlow()

    private val _noteSolutionDetails = MutableSharedFlow<RequestState<NoteDto>>()
    val noteSolutionDetails = _noteSolutionDetails.asSharedFlow()


    /**
     * A plain list rather than a flow, so changes to it notify no one; readers must pull it when
     * they need it.
     */
    val questionData: MutableList<NoteDto.Data.Question> = mutableListOf()

    init {
        // Initialize LiveData with an empty list
        _selectedAnswers.value = mutableListOf()

        _selectedAssetAnswer.value = mutableListOf()


    }
    var beforeImageMap: MutableMap<String, String> = mutableMapOf()
    var afterImageMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Keyed by Int, so putting a second answer under the same key replaces the first.
     */
    var answerMap: MutableMap<Int, AssetAnswer> = mutableMapOf()

    private val _questions = MutableStateFlow<List<QuestionInfo>>(emptyList())
    val questions: StateFlow<List<QuestionInfo>> = _questions.asStateFlow()

    // update note
    private val _updateNote = MutableSharedFlow<RequestState<UploadResponse>>()
    val updateNote = _updateNote.asSharedFlow()

    var cachedUser: MutableList<AroundUserResponseDto.Data> = mutableListOf()
    var cacheduserExtraInfo: UserResponse = UserResponse()

    // New Work
    private val _submitState =
        MutableStateFlow<RequestState<UploadResponse>>(RequestState.Loading)
    /**
     * Assigned through its read-only StateFlow type instead of asStateFlow. Observers see Loading
     * until the first result is set.
     */
    val submitState: StateFlow<RequestState<UploadResponse>> = _submitState

    val photos: MutableList<File> = mutableListOf()
    var photoPaths: List<String> = emptyList()

    val groupPhotos: MutableList<File> = mutableListOf()

    var groupPhotoPaths: MutableList<GroupPhotoModel> = mutableListOf()

    val skuImages: MutableList<File> = mutableListOf()
    var skuImagePaths: MutableList<String> = mutableListOf()

    // SurveyDataModel
    val survayIndiaImages: MutableMap<Int, File> = mutableMapOf()
    val survayIndiaImagePath: MutableList<String> = mutableListOf()

    // kept in the saved state so it survives process death
    var challengeList: List<ChallengeModel>
        get() = savedStateHandle["challengeList"] ?: emptyList()
        set(value) {
            // Every assignment writes the whole list back into the handle, so changing the
            // returned list in place is not saved. The getter gives an empty list when nothing is
            // stored.
            savedStateHandle["challengeList"] = value
        }

    var isSurveyItemAvailable: Int = 1
    var surveyProcessedData:  MutableList<SurveyIndia.Group> = mutableListOf()
    /**
     * Built lazily, so the date is fixed at first access and later uploads in the same session
     * reuse that folder.
     */
    val folderName: String by lazy {
        "${user.imageFolder}/note/${toDateServer(System.currentTimeMillis())}"
    }

    // Order
    var selectedOutlet: Outlet = Outlet()
    var selectedOutletName: String = "N"
    // Distributor
    private val _distributions = MutableStateFlow<RequestState<Distribution?>>(RequestState.Idle)
    val distributions = _distributions.asStateFlow()
    /**
     * Unlike folderName, this is built when the object is created and uses toDate instead of
     * toDateServer.
     */
    val distributorFolderName: String = "${user.imageFolder}/distributor/${System.currentTimeMillis().toDate()}"
    var distributorCheckInDateTime: String = ""

    /**
     * An empty placeholder with empty lists and zero codes, so readers get an object before any
     * asset data has been loaded.
     */
    var assetData = AssetResponse.AssetData(
        assets = emptyList(),
        assetOwnershipTypes = emptyList(),
        assetTypes = emptyList(),
        createEnable = 0,
        maxCreate = 0
        )
    var initialAssignedList: MutableList<AroundUserResponseDto.Data> = mutableListOf()
    var currentNoteType: String = ""
    var selectedDealer:Dealer = Dealer()

    var isAssignedToMe: String = ""

    // a missing value counts as a date range
    private var isDateRange: Boolean = savedStateHandle.get<Boolean>("isDateRange") != false

    /**
     * The default is a no-op lambda, so invoking it before a real handler is assigned does nothing
     * and does not throw.
     */
    var dateRangeOnClick: (View) -> Unit = {}


    /**
     * Starts empty and is exposed through its read-only StateFlow type, so the selection can only
     * change from inside the class.
     */
    private val _selectedUserFlow = MutableStateFlow<List<AroundUserResponseDto.Data>>(emptyList())
    val selectedUserFlow: StateFlow<List<AroundUserResponseDto.Data>> = _selectedUserFlow

    /*
     * Holds the state for a work-note screen. It fetches note types and distributions through
     * ApiService into StateFlows of RequestState, exposes paged outlet lists, and tracks the user's
     * chosen answers, asset answers and asset lines. Each fetch first sets Loading and then replaces
     * it with the service result or an Error. Note data fetched online is saved to a local store under
     * a key so it can be read back when offline. Answer lists are rebuilt as new lists on every change
     * rather than edited in place. Selected answers start as null, so a list must be assigned before
     * the null-propagating add and remove methods have any effect.
     */


    /**
     * Sets the quantity on every answer whose answerId matches. If nothing matches, the result is
     * an equal copy; if the list is null, it becomes an empty list. For example, with answers 3
     * and 5, calling with (5, 2) gives a new list where only answer 5 has quantity 2.
     */
    fun updateSelectedAnswer(checkBoxid: Int, amount: Int) {
        val currentAnswers = _selectedAnswers.value.orEmpty().map { answer ->
            if (answer.answerId == checkBoxid) {
                answer.copy(skuAmount = amount)
            } else {
                answer
            }
        }

        _selectedAnswers.value = currentAnswers.toMutableList()
    }

    /**
     * Uses the same id-matching pass, storing the image value and its local file path on the
     * matching answer.
     */
    fun updateSelectedAnswer(checkBoxId: Int, image: String, absolutePath: String) {
        val currentAnswers = _selectedAnswers.value.orEmpty().map { answer ->
            if (answer.answerId == checkBoxId) {
                answer.copy(skuImage = image, absolutePath = absolutePath)
            } else {
                answer
            }
        }

        _selectedAnswers.value = currentAnswers.toMutableList()
    }

    fun fetchNoteTypes() {
        viewModelScope.launch {
            _data.value = RequestState.Loading
            try {
                // When offline, reads the copy stored under "note_data" and returns without
                // calling the service. A read that throws becomes an Error state.
                if (!isConnectedToInternet()) {
                    // Offline: fall back to the cached note data
                    val store = getStore()
                    try {
                        store.readObject<NoteDto>("note_data") { cached ->
                            _data.value = if (cached != null) RequestState.Success(cached) else RequestState.Error("No data found in offline mode")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _data.value = RequestState.Error("No data found in offline mode")
                    }
                    return@launch
                }
                // On the online path, the service result replaces Loading whatever its state. Only
                // a Success is saved, so a failed call leaves the earlier stored copy in place.
                val data = apiService.getNoteTypes()
                _data.value = data
                if(data is RequestState.Success) getStore().saveObject("note_data", data.data)
            } catch (e: Exception) {
                // Any exception, including one from saving to the store, ends in Error with its
                // message or a fixed fallback text.
                _data.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Follows the same offline-read and online-save steps as fetchNoteTypes, but uses the
     * "note_sku_data" key and writes into the same data flow.
     */
    fun fetchNoteTypeSKU() {
        viewModelScope.launch {
            _data.value = RequestState.Loading
            try {
                if (!isConnectedToInternet()) {
                    // Offline: fall back to the cached SKU note data
                    val store = getStore()
                    try {
                        store.readObject<NoteDto>("note_sku_data") { cached ->
                            _data.value = if (cached != null) RequestState.Success(cached) else RequestState.Error("No data found in offline mode")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _data.value = RequestState.Error("No data found in offline mode")
                    }
                    return@launch
                }
                val data = apiService.getNoteTypes()
                _data.value = data
                if(data is RequestState.Success) getStore().saveObject("note_sku_data", data.data)
            } catch (e: Exception) {
                _data.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Has no offline fallback: only the service result or an exception message replaces Loading.
     */
    fun fetchDistributions(searchQuery: String = "", latitude: Double, longitude: Double) {
        viewModelScope.launch {
            _distributions.value = RequestState.Loading
            try {
                val data = apiService.getDistributions(searchQuery,latitude,longitude)
                _distributions.value = data
            } catch (e: Exception) {
                _distributions.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Wraps the service's paging flow and caches its pages in viewModelScope, so they survive
     * re-collection while the ViewModel lives. Each call builds a new cached flow.
     */
    fun getOutletsPaged(
        radius : Int = 500,
        searchText : String? = null
    ): Flow<PagingData<Outlet>> = flow {
        emitAll(getOutletsPaged(searchText, radius))
    }.cachedIn(viewModelScope)

    /**
     * Passes location and filters straight to the service; radius defaults to null here, unlike
     * the 500 used above.
     */
    fun fetchOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int? = null,
        searchText: String? = null
    ): Flow<PagingData<Outlet>> = apiService.getOutlets(latitude, longitude, radius, searchText)
        .cachedIn(viewModelScope)



    /**
     * Removes every answer the filter accepts, then appends the new one. postValue delivers the
     * result later, so a read right after this call may still see the old list.
     */
    fun addSelectedAnswer(answer: Answer, filter: (Answer) -> Boolean) {
        _selectedAnswers.postValue(_selectedAnswers.value?.filter {
            filter(it).not()
        }?.toMutableList()?.apply {
            add(answer)
        })
    }

    /**
     * Keeps at most one answer per questionId, replacing the old one and moving it to the end. For
     * example, [q1:a, q2:b] plus q2:c gives [q1:a, q2:c].
     */
    fun addSelectedAnswer(answer: Answer) {
        _selectedAnswers.value =
            _selectedAnswers.value?.filter { it.questionId != answer.questionId }?.toMutableList()
                ?.apply {
                    add(answer)
                }
    }

    /**
     * The filter already drops every answer with this questionId, so the removed result holds none
     * of them.
     */
    fun removeSelectedAnswer(answer: Answer) {
        _selectedAnswers.value =
            _selectedAnswers.value?.filter { it.questionId != answer.questionId }?.toMutableList()
                ?.apply {
                    remove(answer)
                }
    }

    /**
     * Removes only the answers that match the filter, such as one unticked option of a question.
     */
    fun removeSelectedAnswer(filter: (Answer) -> Boolean) {
        _selectedAnswers.value = _selectedAnswers.value?.filterNot(filter)?.toMutableList()
    }

    /**
     * Applies the same filter-then-append rule as the LiveData version, with update applying the
     * change atomically.
     */
    fun addSelectedAssetAnswer(answer: AssetAnswer, filter: (AssetAnswer) -> Boolean) {
        _selectedAssetAnswer.update { oldList ->
            val newList = oldList.filterNot { filter(it) }.toMutableList()
            newList.add(answer)
            newList
        }
    }


    /**
     * Keeps one asset answer per questionId; a repeat replaces the old entry and moves to the end.
     */
    fun addSelectedAssetAnswer(answer: AssetAnswer) {
        _selectedAssetAnswer.update { oldList ->
            oldList.filterNot { it.questionId == answer.questionId }
                .toMutableList()
                .apply {
                    add(answer)
                }
        }
    }

    /**
     * Drops all asset answers with this questionId and leaves the list unchanged when none match.
     */
    fun removeSelectedAssetAnswer(answer: AssetAnswer) {
        _selectedAssetAnswer.update { oldList ->
            oldList.filterNot { it.questionId == answer.questionId }
                .toMutableList()
        }
    }

    fun clearSelectedAssetAnswer() {
        _selectedAssetAnswer.update {
            ArrayList()
        }
    }

    /**
     * Assigning an empty list here is also what lets the null-propagating add methods start
     * working.
     */
    fun clearSelectedAnswers() {
        _selectedAnswers.value = ArrayList()
    }

    /**
     * Upserts by assetLineId: any line with the same id is removed, and the new one is appended at
     * the end.
     */
    fun addAssetLine(assetLine: AssetLine) {
        _assetLine.update { oldList ->
            oldList.filterNot { it.assetLineId == assetLine.assetLineId }
                .toMutableList()
                .apply {
                    add(assetLine)
                }
        }
    }

    /*
     * Builds work-note records for an outlet visit and passes them to the Room repository. Survey
     * questions load into a StateFlow that stays active while the UI subscribes. Asset lines, chosen
     * answers and photo files are held in memory and read at save time. Each save first waits for the
     * device location, looks up an address for it, then writes one WorkNoteEntity and returns the
     * repository's Boolean. saveSurveyIndia follows the same path and adds keyed images and a
     * challenge remark.
     */

    fun getAssetLineAnswer(): List<AssetLine> {
        val map = _assetLine.value.map { line ->
            val filterAnswer =
                answerMap.values.filter { it.assetLineId == line.assetLineId }
            line.copy(assetAnswer = filterAnswer)
        }

        return map
    }

    fun clearAssetLine() {
        // Only the lines are cleared. answerMap keeps its entries, so lines added again with the
        // same ids get their old answers back.
        _assetLine.value = mutableListOf()
    }

    suspend fun saveNote(
         commonNote: String,
         outletId: Int,
         siteCode: String,
         siteName: String,
         noteTypeId: Int,
         noteTypeName: String
     ): Boolean {
        // The save suspends here until the location call returns, before anything is written.
        val loc = getCurrentLocationSuspend(context)
        val lat = orZero(loc?.first)
        val long = orZero(loc?.second)
        val add = getGeoAddress(context, lat, long)
        val photo = photos.map { Image(it.name, it.absolutePath) }.toMutableList()
       val user = selectUser.map { it.aempId }
       val answer = selectedAnswers.value
       // Empty photo list is stored as "[]"
       val photoJson = photoPaths.ifEmpty { null }?.let { toJson(it) } ?: "[]"
        // workNoteId is the employee id followed by the current epoch millis, so empId 42 at
        // millis 1234 gives "421234". remarks is empty when answers exist and "No data found" when
        // they are null or empty.
        return workNoteRepository.insertWorkNote(
            WorkNoteEntity(
                noteId = "${com.velsator.core.user.empId}${System.currentTimeMillis()}",
                commonNote = commonNote,
                noteTypeId = noteTypeId,
                noteTypeName = noteTypeName,
                lineData = toJson(answer),
                assignedEmployees = toJson(user),
                siteId = outletId,
                siteCode = siteCode,
                siteName = siteName,
                latitude = lat,
                longitude = long,
                imageListStr = photoJson,
                imageListFile = photo,
                folderName = folderName,
                dateTime = System.currentTimeMillis().toDateTimeServer(),
                geroAddress = add.toString(),
                reason = if (answer.isNullOrEmpty().not()) "" else "No data found",
                lifeCycle = 2,
                isSync = 0
            )
        )
    }


    suspend fun saveSurveyIndia(
        commonNote: String,
        outletId: Int,
        siteCode: String,
        siteName: String,
        noteTypeId: Int,
        noteTypeName: String,
        challenge: String?
    ): Boolean {
        val loc = getCurrentLocationSuspend(context)
        // A missing location is stored as 0.0, 0.0, and the address is still looked up for that
        // point.
        val lat = loc?.first ?: 0.0
        val long = loc?.second ?: 0.0
        val add = getGeoAddress(context, lat, long)
        // photo is mutable so the survey images can be appended after the regular photos.
        val photo = photos.map { Image(it.name, it.absolutePath) }.toMutableList()
        val img = survayIndiaImages.values.map { Image(it.name, it.absolutePath) }
        photo.addAll(img)
        val user = selectUser.map { it.aempId }
        val answer = selectedAnswers.value
        // Paths keep the same order as the files: two photo paths plus one survey path give a
        // three-item array, and both empty give "[]".
        val allPhotos = photoPaths + survayIndiaImagePath
        // Empty photo list is stored as "[]"
        val photoJson = allPhotos.ifEmpty { null }?.let { toJson(it) } ?: "[]"
        // challengeRemarks carries the nullable challenge text.
        return workNoteRepository.insertWorkNote(
            WorkNoteEntity(
                noteId = "${com.velsator.core.user.empId}${System.currentTimeMillis()}",
                commonNote = commonNote,
                noteTypeId = noteTypeId,
                noteTypeName = noteTypeName,
                lineData =  toJson(answer) ,
                assignedEmployees = toJson(user) ,
                siteId = outletId,
                siteCode = siteCode,
                siteName = siteName,
                latitude = lat,
                longitude = long,
                imageListStr = photoJson,
                imageListFile = photo,
                folderName = folderName,
                dateTime = System.currentTimeMillis().toDateTimeServer(),
                geroAddress = add.toString(),
                reason = if (answer.isNullOrEmpty().not()) "" else "No data found",
                lifeCycle = 2,
                isSync = 0,
                challenge = challenge ?: ""
            )
        )
    }

    /*
     * Builds work-note, solution and comment submissions as LiveData streams of RequestState, each
     * starting with Loading and ending in Success or Error. Notes and solutions gather the device
     * location, a geocoded address and the files held in the shared photo lists, save a record through
     * shareManager, then start uploadDataRepository, so the record is stored whether or not the device
     * is online. Connectivity only decides whether the last state is Success or a QUEUE Error saying
     * the record will be sent later. Comments, by contrast, go straight to apiService with no local
     * copy.
     */


    fun submitNote(
        commonNote: String,
        siteCode: String = "",
        siteName: String = "",
        distributionCode: String = "",
        meetingTime: String = "",
        isTemp: Int = 0,
        qrCode: String,
        machineId: Int,
        noteTypeName: String,
        noteTypeId: Int,
    ): LiveData<RequestState<UploadResponse>> = liveData {
        try {
            emit(RequestState.Loading)
            // A null location still gives coordinates through orZero, and the values go to strings
            // and back to doubles for the geocoder and the record.
            val location = getCurrentLocationSuspend(context)
            val lat = location?.first.orZero().toString()
            val lng = location?.second.orZero().toString()

            val address = getGeoAddress(context, lat.toDouble(), lng.toDouble())

            // The images list holds regular photos first, then group photos, each with its file
            // name and absolute path.
            val mutableList = photos.map {
                Image(name = it.name, path = it.absolutePath)
            }.toMutableList()

            mutableList += groupPhotos.map {
                Image(name = it.name, path = it.absolutePath)
            }

            val selectUserCode = selectUser.map {
                it.aempId
            }

            // The meeting time belongs to the first answer that has meeting points
            val answer = selectedAnswers.value?.firstOrNull { step -> step.meetingPoints.isNotEmpty() }
            // This changes the answer object in place, so it must happen before selectedAnswers is
            // serialised into journeyPlan below.
            answer?.meetingTime = meetingTime

            // Checked before saving; the note is saved and the upload started either way, and this
            // flag only picks the final state.
            val api = isConnectedToInternet()
            // The id is the employee id followed by the current milliseconds, for example empId
            // "E12" at 1000 ms gives "E121000".
            val noteId =
                StringBuilder().append(user.empId).append(System.currentTimeMillis()).toString()
            val journeyPlan = selectedAnswers.value.toJson()
            val workRequiredListJson = selectUserCode.toJson()
            val photoPathsJson = photoPaths.ifEmpty { null }?.toJson() ?: "[]"


            val submitData = NoteSubmitData(
                id = 0,
                noteId = noteId,
                commonNote = commonNote,
                noteTypeId = noteTypeId,
                noteTypeName = noteTypeName,
                lineData = journeyPlan,
                assignedEmployees = workRequiredListJson,
                siteCode = siteCode,
                siteName = siteName,
                distributionCode = distributionCode,
                distributionCheckInDateTime = distributorCheckInDateTime,
                latitude = lat.toDouble(),
                longitude = lng.toDouble(),
                imageListStr = photoPathsJson,
                imageListFile = mutableList,
                folderName = folderName,
                dateTime = toDateTimeServer(System.currentTimeMillis()),
                geroAddress = address.toString(),
                isSync = 0,
                isTemp = isTemp,
                qrCode = qrCode,
                machineId = machineId,
                groupPhotos = groupPhotoPaths.toJson()
            )

            // Saving comes before start(), so the upload run begun next can find this record.
            shareManager.saveStandardNoteInDatabase(submitData)

            uploadDataRepository.start()

            if (api) {
                emit(
                    RequestState.Success(
                        UploadResponse(
                            _success = true,
                            message = "Work note submitted successfully."
                        )
                    )
                )
            } else {
                // Offline is reported as an Error with ErrorType.QUEUE, so callers must tell it
                // apart from real failures, which here carry no errorType.
                emit(
                    RequestState.Error(
                        "Work note submitted and is in queue. Whenever internet restored, it will be submitted to the server.",
                        errorType = ErrorType.QUEUE
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from location, geocoding or saving ends the stream with its message,
            // or "Unknown Error" when the message is null.
            emit(RequestState.Error(e.message ?: "Unknown Error"))
        }
    }

    /**
     * Sends the solution straight to the server through submitSolutionBlock: Loading first, then
     * the server's reply, so the screen uploads the photos only after the server accepts it.
     */
    fun submitSolution(
        noteTypeCode: String,
        noteId: Int,
        comments: String,
    ): LiveData<RequestState<UploadResponse>> = liveData {
        submitSolutionBlock(this@WorkNoteViewModel, noteTypeCode, noteId, comments)
    }

    fun submitComment(noteId: Int, comment: String): LiveData<RequestState<UploadResponse>> =
        liveData {
            try {
                emit(RequestState.Loading)
                // The service's RequestState is emitted as it is; nothing is saved locally, unlike
                // notes and solutions.
                val response = apiService.submitComment(noteId, comment)
                emit(response)

            } catch (e: Exception) {
                emit(
                    RequestState.Error(
                        e.message ?: "Unknown error"
                    )
                )
            }
        }

    /*
     * Drives the work-note screens. Each fetch method launches a coroutine in viewModelScope, sets its
     * state flow to Loading, awaits an ApiService call, then stores the returned RequestState, or an
     * Error built from the exception message. The string set by setAssignedToMe acts as a mode switch:
     * when it equals "AssignedToMe", the date range and selected date are read from and written to the
     * Undelivered keys of the SavedStateHandle, and otherwise to the Delivered keys. Set the mode
     * before reading or writing dates and before fetching reports or comments. Selected users are kept
     * both in a state flow and in preferences under a per-day key.
     */



    //============================For FindUser Api Calling============================//

    fun fetchUsers(
        lat: Double,
        lon: Double,
        roleId: Int? = 0,
        districtCode: String? = null,
        thanaCode: String? = null,
        wardCode: String? = null,
        searchQuery: String,
        userType: String
    ) {
        loge("fetchNoteTypes", "WorkNoteFragment")
        viewModelScope.launch {
            // Resetting to Loading on every call lets a new search replace any earlier result or
            // error.
            _aroundUsers.value = RequestState.Loading
            try {
                // A null roleId is sent as 0, the same value as the default.
                val result = apiService.getUsers(
                    lat = lat,
                    lon = lon,
                    roleId = roleId ?: 0,
                    districtCode = districtCode,
                    thanaCode = thanaCode,
                    wardCode = wardCode,
                    searchQuery = searchQuery,
                    userType = userType
                )
                _aroundUsers.value = result
            } catch (e: Exception) {
                // Exceptions never escape the coroutine, and a null message becomes "Unknown
                // Error".
                _aroundUsers.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }


    //============================For Work_Report Api Calling============================//

    fun fetchWorkReport(empId: Int, countryId: Int) {
        viewModelScope.launch {
            _workNoteReports.value = RequestState.Loading  // মানে হলো লোডিং হচ্ছে

            try {
                // Location is fetched first, so a failure there lands in the catch block and the
                // report request is never sent.
                val latLon = getCurrentLocationSuspend(context)

                // getDateRange is read at call time, so the range depends on whichever mode is set
                // right now. typeName carries the mode string itself, which is empty until
                // setAssignedToMe is called.
                val result = apiService.getWorkNoteReport(
                    empId = empId,
                    countryId = countryId,
                    startDate = dateRange.first.toDateServer(),
                    endDate = dateRange.second.toDateServer(),
                    typeName = isAssignedToMe,
                    latitude = latLon?.first!!,
                    longitude = latLon.second
                )
                _workNoteReports.value = result

            } catch (e: Exception) {

                Log.e("fetchWorkReport", "fetchWorkReport: ${e.localizedMessage}")
                _workNoteReports.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }



    //============================For Note_Comments Api Calling============================//

    fun fetchNoteComments(noteId: Int?) {
        viewModelScope.launch {
            _noteComments.value = RequestState.Loading
            try {
                // A null noteId is sent as 0, and dayParam is always 0. The date range follows the
                // current mode, as in fetchWorkReport.
                val result = apiService.getNoteComments( noteId = noteId ?: 0,
                    dayParam = 0,
                    startDate = dateRange.first.toDateServer(),
                    endDate = dateRange.second.toDateServer())
                _noteComments.value = result
            } catch (e: Exception) {
                _noteComments.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }


    // Date range handling
    var dateRange: Pair<Long, Long>
        get() {
        return if (isAssignedToMe == "AssignedToMe") {
            // A stored pair survives process recreation through SavedStateHandle. When nothing is
            // stored, the default is returned but not written back.
            savedStateHandle["dateRangeUndelivered"] ?: getDefaultDateRange()
        } else {
            savedStateHandle["dateRangeDelivered"] ?: getDefaultDateRange()
        }
        }
        /**
         * This setter stores the range under the current mode's key. Unlike the Boolean setDateRange
         * below, it leaves isDateRange untouched.
         */
        set(dateRange) {
        if (isAssignedToMe == "AssignedToMe") {
            savedStateHandle["dateRangeUndelivered"] = dateRange
        } else {
            savedStateHandle["dateRangeDelivered"] = dateRange
        }
    }

    var selectedDate: Long
        get() {
        return if (isAssignedToMe == "AssignedToMe") {
            // With nothing saved, this falls back to getDefaultSelectedDate, which differs by
            // mode.
            savedStateHandle["selectedDateUndelivered"] ?: getDefaultSelectedDate()
        } else {
            savedStateHandle["selectedDateDelivered"] ?: getDefaultSelectedDate()
        }
        }
        set(date) {
        if (isAssignedToMe == "AssignedToMe") {
            savedStateHandle["selectedDateUndelivered"] = date
        } else {
            savedStateHandle["selectedDateDelivered"] = date
        }
    }

    /**
     * Records whether the picker works on a range or a single date. Both listener setters below
     * change it as a side effect, so the listener set last decides the mode.
     */
    fun isDateRange(): Boolean {
        return isDateRange
    }

    fun setDateRange(isDateRange: Boolean) {
        this.isDateRange = isDateRange
    }

    fun setOnDateRangeSelectedListener(listener: DateRangeSelectedListener) {
        isDateRange = true
        this.dateRangeSelectedListener = listener
    }

    fun setOnDateSelectedListener(listener: DateSelectedListener) {
        isDateRange = false
        this.dateSelectedListener = listener
    }

    /**
     * Both modes yield the same pair, with start and end equal to the current time in
     * milliseconds.
     */
    private fun getDefaultDateRange(): Pair<Long, Long> {
        val today = System.currentTimeMillis()
        return if (isAssignedToMe == "AssignedToMe") {
            Pair(today, today)
        } else {
            Pair(today, today)
        }
    }

    private fun getDefaultSelectedDate(): Long {
        val today = System.currentTimeMillis()
        // In AssignedToMe mode the default is 15 days earlier: 15*24*60*60*1000 = 1,296,000,000
        // ms. That product still fits in Int before it is subtracted from the Long.
        return if (isAssignedToMe == "AssignedToMe") today - (15 * 24 * 60 * 60 * 1000) else today
    }

    //==============For Common Phone Call Or WhatsApp Call Making Function==============//
    fun makePhoneCallOrWhatsappCall(context: Context, number: String) {
        // Uses the countryId of the user returned by getUser. The context is the caller's, not the
        // injected application context.
        makePhoneCallOrWhatsApp(context, number, getUser().countryId)
    }

    //===========================For User Selection============================//
    fun saveSelectedUser(list: List<AroundUserResponseDto.Data>) {
        loge(list, "saveSelectedUser")
        val pref = getPref()
        // The key is "note" plus today's formatted date, so each day has its own entry and a
        // second save on the same day overwrites the first.
        val currentDate = getTodayDateFormatted()
        val saveUser = list.toJson()
        pref.editor.putString("note$currentDate", saveUser)
        pref.editor.apply()
        // The flow is updated only after the preference write is requested, so collectors receive
        // the same list that was just serialized.
        _selectedUserFlow.value = list
    }

    /*
     * Keeps the day's list of selected nearby users in preferences as JSON, and runs the work-note
     * dashboard and asset requests, publishing each request's progress as a RequestState flow. The
     * selection is stored under a key built from "note" plus today's formatted date. Add and remove
     * read the list through getSelectedUser, change it, then hand the whole list to saveSelectedUser.
     * Each network method launches in viewModelScope, sets Loading, then replaces it with the
     * service's RequestState or an Error carrying the exception message.
     */
    /**
     * Holds the ApiService for every network call and a Context used only for the location lookup in
     * submitAssetAnswer.
     */


    /* --------------------------- Selected User --------------------------- */

    val selectedUser: List<AroundUserResponseDto.Data> get() {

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
    val selectUser: List<AroundUserResponseDto.Data> get() {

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
        val selectedUser = this.selectedUser
        // Matches on aempId; for example stored ids [3, 7] with empId 7 give true.
        return selectedUser.any { it.aempId == empId }
    }

    suspend fun removeSelectedUser(empId: Int) {
        val list = selectedUser.toMutableList()
        // removeAll drops every entry with that aempId, so duplicates all go at once; an absent id
        // leaves the list as it was, and it is still saved.
        list.removeAll { it.aempId == empId }
        saveSelectedUser(list)
    }

    suspend fun removeSelectedUser(empId: Int, onCompleted: () -> Unit) {
        val list = selectedUser.toMutableList()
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
        val list = selectedUser.toMutableList()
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
                val outletId = selectedOutlet.outletId
                val result = apiService.submitNewAsset(
                    outletId = outletId,
                    groupId = groupId,
                    assetTypeId = assetName,
                    ownerId = assetOwner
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
                val outletId = selectedOutlet.outletId
                val outletCode = selectedOutlet.outletCode
                // A null location sends 0.0 for both coordinates instead of stopping the
                // submission.
                val outletLat = location?.first ?: 0.0
                val outletLng = location?.second ?: 0.0
                val result = apiService.submitAssetAnswer(
                    answer = answer, outletId = outletId, outletCode = outletCode, lat = outletLat, lon = outletLng
                )
                _submitAssetAnswer.value = result
            } catch (e: Exception) {
                _submitAssetAnswer.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /*
     * Holds the screen state for a work note flow and keeps it in flows. It covers user extra info,
     * machine availability looked up by QR code and location, and note solution details, all fetched
     * through ApiService and wrapped in RequestState. It also tracks asset progress: before and after
     * image maps are saved to the shared store and reloaded under the selected outlet's id, and
     * answers and asset lines are counted. The image maps and the outlet are plain mutable fields
     * shared by these methods, so the outlet must be set before any store key is built from it.
     */

    fun fetchUserExtraInfo() {
        viewModelScope.launch {
            try {
                _userExtraInfo.value = apiService.getUserExtraData()
            } catch (e: Exception) {
                _userExtraInfo.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Holds the count that getLineIdFromAssetLine returned when stored images were last reloaded.
     */
    private val _lineIdsFromAssetLine = MutableStateFlow<Int>(0)

    /**
     * Each reset runs in its own coroutine, so the flows may still hold old values when this
     * function returns.
     */
    fun clearAssetInfo() {
        viewModelScope.launch { _assetInfo.emit(RequestState.Idle) }
        viewModelScope.launch { _submitAsset.emit(RequestState.Idle) }
        viewModelScope.launch { _submitAssetAnswer.value = RequestState.Idle }
    }

    fun saveAssetBeforeAfterImage(key: String) {
        key.loge("key1597 saving")
        // Both maps are saved together as one Pair under the given key, which is what
        // getAssetBeforeAfterImage reads back.
        store.save(key, Pair(beforeImageMap, afterImageMap))
    }

    fun getAssetBeforeAfterImage(key: String) {
        viewModelScope.launch {
            // collectLatest runs again for each value the store emits under this key, so later
            // saves also refill the maps.
            store.readObjectAsFlow<Pair<MutableMap<String, String>, MutableMap<String, String>>>(key)
                .collectLatest { data ->
                    if (data != null && key == selectedOutlet.outletId.toString()) {
// Safe access using let and null checks
                        data.first?.let { beforeMap ->
                            beforeImageMap.clear()
                            // The existing map objects are cleared and refilled, not replaced, so
                            // code holding these maps sees the loaded entries.
                            beforeMap.forEach { (key, value) ->
                                beforeImageMap[key] = value
                            }
                        }
                        data.second?.let { afterMap ->
                            afterImageMap.clear()
                            afterMap.forEach { (key, value) ->
                                afterImageMap[key] = value
                            }
                        }
                        viewModelScope.launch {
                            key.loge("key1597 getting")
                            // The count comes from _assetLine, not from the reloaded maps, so it
                            // changes only if the asset lines carry images.
                            getLineIdFromAssetLine().let {
                                _lineIdsFromAssetLine.value = it
                            }
                        }
                    } else {
                        "data is null".loge()
                    }
                }
        }
    }

    // Number of asset lines that have both a before and an after image
    fun getLineIdFromAssetLine(): Int {
        // For example, three lines where two have both images give 2.
        if (_assetLine.value.isEmpty()) return 0;
        var count = 0
        _assetLine.value.forEach { assetLine ->
            if (assetLine.afterImage.isNotEmpty() && assetLine.beforeImage.isNotEmpty()) {
                count++
            }
        }
        return count
    }

    // Number of distinct asset lines that have at least one selected option
    fun getLineIdFromAssetAnswer(): Int {
        if (answerMap.isEmpty()) return 0;
        val answer =
            answerMap.values.filter { answer -> answer.selectedOptions.any { data -> data.isSelect == 1 } }
        return answer.map { it.assetLineId }.distinct().count()
    }

    suspend fun clearAssetData() {
        selectedOutlet.outletId.toString().loge("key1597 deleting")
        // The stored entry is removed before the in-memory maps are cleared, so nothing loaded
        // afterwards can bring back the old images.
        store.clearKeyValue(selectedOutlet.outletId.toString())
        answerMap.clear()
        beforeImageMap.clear()
        afterImageMap.clear()
    }

    fun checkMachineAvailability(qrCode: String) {
        viewModelScope.launch {
            _machineAvailability.emit(RequestState.Loading)
            try {
                // When there is no location, both coordinates go through orZero instead of failing
                // on access.
                val location = getCurrentLocationSuspend(context)
                val response = apiService.checkMachineAvailability(
                    qrCode,
                    location?.first.orZero(),
                    location?.second.orZero()
                )
                _machineAvailability.emit(response)
            } catch (e: Exception) {
                _machineAvailability.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchNoteSolutionDetails(noteId: Int) {
        viewModelScope.launch {
            _noteSolutionDetails.emit(RequestState.Loading)
            try {
                _noteSolutionDetails.emit(apiService.getNoteSolutionDetails(noteId))
            } catch (e: Exception) {
                _noteSolutionDetails.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /*
     * Builds work-note updates and submits them, and also stores asset-tracking rows and images for
     * later upload. updateNote reads the device location and address. It merges the photo lists,
     * selected answers and assigned users into a NoteSubmitData and saves it through shareManager. It
     * then either reports a queued state when offline or sends the note through apiService. Results go
     * out on updateNote as Loading followed by one success or error state. Callers must fill photos,
     * groupPhotos, photoPaths, initialAssignedList and distributorCheckInDateTime first, because
     * updateNote reads them when it runs.
     */


    fun updateNote(
        noteId: String,
        commonNote: String = "",
        siteCode: String = "",
        distributionCode: String = "",
        meetingTime: String = "",
        isTemp: Int = 0,
        qrCode: String = "",
        machineId: Int = 0,
        isEditCommonNote: Boolean = false
    ) {
        viewModelScope.launch {
            // Loading is emitted before the location and geocoding lookups, so the UI can show
            // progress while they run.
            _updateNote.emit(RequestState.Loading)
            try {
                val pair = getCurrentLocationSuspend(context)
                // When no location comes back, pair is null and both coordinates come from orZero
                // applied to null.
                val latitude = pair?.first.orZero()
                val longitude = pair?.second.orZero()
                val formattedAddress = getGeoAddress(context, latitude, longitude)

                // These defaults stay only when there are no selected answers or the list is
                // empty. Otherwise the first answer decides. For example, answers of type 3 then
                // type 5 give noteTypeId 3.
                var noteTypeId = 1
                var noteTypeName = "Office"
                selectedAnswers.value?.let {
                    if (it.isNotEmpty()) {
                        noteTypeId = it[0].noteTypeId
                        noteTypeName = it[0].noteTypeName
                    }
                }

                val updatedPhoto = photos
                    .map { Image(name = it.name, path = it.absolutePath) }
                    .toMutableList()
                updatedPhoto.addAll(groupPhotos.map {
                    Image(name = it.name, path = it.absolutePath)
                })

                // Employee ids of 0 are dropped, so [12, 0, 7] becomes [12, 7].
                val assignedUsersEmpIdList =
                    (if (!isEditCommonNote)
                        initialAssignedList.map { it.aempId } else selectUser.map { it.aempId })
                        .filter { it != 0 }
                loge(assignedUsersEmpIdList, "assignedUsersEmpIdList")

                // This changes the first answer that has meeting points before the answers are
                // serialized below, so the meeting time ends up inside the selectedAnswers JSON.
                // Moving this step after the build would leave it out.
                selectedAnswers.value?.firstOrNull { it.meetingPoints.isNotEmpty() }
                    ?.also { it.meetingTime = meetingTime }

                val standardNote = NoteSubmitData(
                    noteId = noteId,
                    commonNote = commonNote,
                    noteTypeId = noteTypeId,
                    noteTypeName = noteTypeName,
                    lineData = selectedAnswers.value.toJson(),
                    assignedEmployees = assignedUsersEmpIdList.toJson(),
                    siteCode = siteCode,
                    distributionCode = distributionCode,
                    distributionCheckInDateTime = distributorCheckInDateTime,
                    latitude = latitude,
                    longitude = longitude,
                    imageListStr = photoPaths
                        .takeIf { it.isNotEmpty() }
                        ?.toJson() ?: "",
                    imageListFile = updatedPhoto,
                    folderName = folderName,
                    dateTime = System.currentTimeMillis().toDateTimeServer(),
                    geroAddress = formattedAddress.toString(),
                    isSync = if (isConnectedToInternet()) 1 else 0,
                    isTemp = isTemp,
                    qrCode = qrCode,
                    machineId = machineId,
                    groupPhotos = groupPhotoPaths.toJson()
                )

                // The note is saved locally before the connectivity branch, so it is stored on
                // both the offline and the online path.
                shareManager.saveStandardNoteInDatabase(standardNote)
                // isSync holds whether the device was online, decided once while the note is built. The queued path emits an error
                // of type QUEUE and returns without calling the API.
                if (standardNote.isSync == 0) {
                    _updateNote.emit(
                        RequestState.Error(
                            "Work note Updated and is in queue. " +
                                    "Whenever internet restored, it will be " +
                                    "Updated to server.",
                            ErrorType.QUEUE
                        )
                    )
                    return@launch
                }

                val response = apiService.updateNote(standardNote)
                _updateNote.emit(response)
            } catch (e: Exception) {
                _updateNote.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * Builds the entity with id 0 and the fixed values 2 and 0. It returns whatever the repository
     * insert reports.
     */
    suspend fun saveAssetTrackingData(answer: String): Boolean {
        val pair = getCurrentLocationSuspend(context)
        val data = AssetTrackingEntity(
            0,
            answer,
            selectedOutlet!!.outletId,
            selectedOutlet!!.outletCode,
            pair?.first?.toDouble().orZero(),
            pair?.second?.toDouble().orZero(),
            2,
            0
        )
        return workNoteRepository.insertAssetTrackingEntity(data)
    }

    /**
     * Upserts a default-constructed DataAvailableEntity and passes nothing from this view model.
     */
    fun updateDataAvailable() {
        viewModelScope.launch {
            dataAvailableRepository.upsertDataAvailable(DataAvailableEntity())
        }
    }

    fun saveDistributorImage(imageData: ImageSubmitData) {
        shareManager.saveImages(imageData)
    }

    /**
     * imageListStr is List.toString rather than JSON, so files a.jpg and b.jpg give "[a.jpg,
     * b.jpg]".
     */
    fun storeImageToImageDatabaseForUpload(folderName: String, photos: List<File>) {
        shareManager.saveImages(
            ImageSubmitData(
                folderName = folderName,
                imageListStr = photos.map { it.name }.toString(),
                imageListFile = photos.map { Image(it.name, it.absolutePath) }
            )
        )
    }
}
