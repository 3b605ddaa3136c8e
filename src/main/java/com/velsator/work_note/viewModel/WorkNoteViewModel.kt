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

/**
 * The constructor parameters are injected when the object is built, but shareManager is
 * field-injected afterwards, so it is not ready while the constructor and init block run.
 */
class WorkNoteViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService,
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
    private var dateRangeSelectedListener: DateRangeSelectedListener? = null
    private var dateSelectedListener: DateSelectedListener? = null


    @Inject
    lateinit var shareManager: ShareManager
        var showAmntBox: Boolean = false
    /**
     * This is an Int flag, unlike the Boolean on the line above, so callers compare it against
     * numbers.
     */
    var shouldShowAmountBox: Int = 0
    // Work Note
    private val _data = MutableStateFlow<RequestState<NoteDto>>(RequestState.Idle)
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
    private val _selectedAnswers = MutableLiveData<List<Answer>>()
    val selectedAnswers: LiveData<List<Answer>>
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
    private val _distributions = MutableStateFlow<RequestState<Distribution>>(RequestState.Idle)
    val distributions = _distributions.asStateFlow()
    /**
     * Unlike folderName, this is built when the object is created and uses toDate instead of
     * toDateServer.
     */
    val distributorFolderName: String = "${user.imageFolder}/distributor/${toDate(System.currentTimeMillis())}"
    var distributorCheckInDateTime: String = ""

    /**
     * An empty placeholder with empty lists and zero codes, so readers get an object before any
     * asset data has been loaded.
     */
    var assetData = AssetResponse.AssetData(
        imgFold = emptyList(),
        questions = emptyList(),
        assetLine = emptyList(),
        uomFld = 0,
        rowStatus = 0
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
    private var dateRangeOnClick: (View) -> Unit = {}


    /**
     * Starts empty and is exposed through its read-only StateFlow type, so the selection can only
     * change from inside the class.
     */
    private val _selectedUserFlow = MutableStateFlow<List<AroundUserResponseDto.Data>>(emptyList())
    val selectedUserFlow: StateFlow<List<AroundUserResponseDto.Data>> = _selectedUserFlow

}
