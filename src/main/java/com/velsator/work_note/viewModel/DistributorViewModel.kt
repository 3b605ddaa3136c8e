/*
 * Holds the state of a distributor work note form and keeps it in step with a Room-backed work
 * note row. Selecting a distributor loads or creates that row and publishes it as the current
 * note. A collector started at construction rebuilds the UI state from every non-null row, while
 * the stock list and the four stock counts switch to follow the row's stock uid. Each setter
 * updates the UI state at once, then writes a copied row on a background coroutine and republishes
 * it, which runs the rebuild again. Assigned employees are also mirrored into shared preferences
 * under a per-day key, and dealer items, categories and note details are fetched into
 * request-state flows.
 */
package com.velsator.work_note.viewModel

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.domain.RequestState
import com.velsator.core.roomDb.entity.DealerVisitStockEntity
import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.db.ShareManager
import com.velsator.core.shared.model.ImageSubmitData
import com.velsator.core.user
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.todayDateFormatted
import com.velsator.core.utils.datastore.pref
import com.velsator.core.utils.datastore.store
import com.velsator.work_note.common.network.ApiService
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.model.Dealer
import com.velsator.work_note.model.DealerItemCategoryResponse
import com.velsator.work_note.model.DealerItemsResponse
import com.velsator.work_note.model.DistributorCheckInputValidation
import com.velsator.work_note.model.DistributorUIState
import com.velsator.work_note.model.DistributorWorkNoteDetailsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Central [ViewModel] for the distributor work note workflow.
 *
 * ## Responsibilities
 *
 * | Area               | What this ViewModel owns                                      |
 * |--------------------|---------------------------------------------------------------|
 * | **UI State**       | [DistributorUIState] for the form fields                      |
 * | **Distributor**    | The current [DistributorWorkNoteEntity] row for the session   |
 * | **Stock items**    | [DealerVisitStockEntity] rows for the current work note       |
 * | **Stock counts**   | present / slowMoving / shortExpiry / damage counts (Flow)     |
 * | **User Assignment**| Assigned employee list (synced to shared preferences)         |
 * | **API & Validation**| Fetching dealer items/categories and form validation          |
 *
 * ## Image handling
 *
 * Server paths are built as:
 * ```
 * "{distributorFolderName}/{fileName}"
 * ```
 * and stored as JSON arrays in the work note's server and local image path columns.
 * The local file list is rebuilt from the stored local paths on each work note load.
 *
 * ## Initialisation
 *
 * [observeWorkNoteChanges] (called from `init {}`) watches [currentDistributorWorkNote]
 * and rebuilds the UI state whenever the selected distributor row changes.
 */
@HiltViewModel
class DistributorViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val apiService: ApiService,
    internal val workNoteRepository: WorkNoteRepository,) : ViewModel() {

    /**
     * Field-injected by Hilt after construction, so it must not be touched from property
     * initializers or the init block; only saveDistributorImage uses it.
     */
    @Inject
    lateinit var noteManager: ShareManager

    /**
     * Written from many places: the field setters, the four stock-count onEach hooks, the work
     * note rebuild and the reset helpers. Each write copies the latest value, so later writes keep
     * the fields set by earlier ones.
     */
    internal val _uiState = MutableStateFlow(DistributorUIState())
    val uiState: StateFlow<DistributorUIState> = _uiState.asStateFlow()

    // ── State ─────────────────────────────────────────────────────────────────

    /** The current distributor work note row. */
    internal val _currentDistributorWorkNote = MutableStateFlow<DistributorWorkNoteEntity?>(null)
    /**
     * Single source of truth for which row is active. Each non-null emission re-runs
     * updateUIStateFromWorkNote and re-keys the stock flows. Null means no distributor is
     * selected, and the collector ignores it.
     */
    val currentDistributorWorkNote = _currentDistributorWorkNote.asStateFlow()


    /**
     * Becomes true when the loaded row, or today's preference fallback, yields at least one
     * assigned employee.
     */
    private val _didAssignedUser = MutableStateFlow(false)
    val didAssignedUser = _didAssignedUser.asStateFlow()

    /**
     * Starts as Idle and is replaced wholesale by whatever getDealerItems returns; no intermediate
     * value is set while the call runs.
     */
    private val _dealerItemsState = MutableStateFlow<RequestState<DealerItemsResponse>>(RequestState.Idle)
    val dealerItems = _dealerItemsState.asStateFlow()

    /**
     * Same pattern as the dealer items state, but filled by getDealerItemCategory.
     */
    private val _dealerItemCategoryState = MutableStateFlow<RequestState<DealerItemCategoryResponse>>(RequestState.Idle)
    val dealerItemCategory = _dealerItemCategoryState.asStateFlow()

    /**
     * Passed as the request argument to both dealer fetch calls, so it must be assigned before
     * fetchDealerItems or fetchDealerItemCategory is called.
     */
    var selectedDealer = Dealer()

    /** Local photo file list shown in the image picker UI. */
    val photos = mutableListOf<File>()
    /**
     * Not written by any method here; the UI copy lives in uiState.photoPaths instead.
     */
    var photoPaths = listOf<String>()
    /** Local absolute paths of images. */
    var absolutePath: List<String> = emptyList()

    /** Timestamp captured when the distributor check-in was started. */
    var distributorCheckInDateTime: String = ""

    /**
     * Server-relative folder for distributor check-in photos.
     * Format: "[imageFolder]/distributor/[dateServer]"
     */
    val distributorFolderName =
        "${user.imageFolder}/distributor/${toDateServer(System.currentTimeMillis())}"

    // ── Stock items ───────────────────────────────────────────────────────────

    @OptIn(ExperimentalCoroutinesApi::class)
    val dealerVisitStockItems: StateFlow<List<DealerVisitStockEntity>> =
        currentDistributorWorkNote
            .flatMapLatest { entity ->
                val uid = entity?.dealerVisitStockUid
                // A null row or a row without a stock uid yields an empty list. flatMapLatest
                // cancels the previous repository observation whenever the current row changes, so
                // rows from an old uid never leak into the new list.
                if (uid == null) flowOf(emptyList())
                else workNoteRepository.getDealerVisitStockItemsFlowByUid(uid)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // ── Stock counts ──────────────────────────────────────────────────────────
    /**
     * All four stock counts follow the current distributor work note and mirror
     * every new value into [uiState].
     *
     * stateIn with WhileSubscribed keeps these alive as long as the UI
     * collector exists. A count of 0 is a valid result — not a loading sentinel.
     */

    private val stockCountScope = viewModelScope + Dispatchers.IO

    /**
     * Each count is gated on dealerVisitStockUid and queried by it. A row that has never saved
     * stock items therefore shows 0 even if other rows exist for that distributor. The
     * onEach copy into uiState only runs while something collects the count, and stops five
     * seconds after the last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val presentStockCount: StateFlow<Int> =
        currentDistributorWorkNote.flatMapLatest { entity ->
            val distributorId = entity?.distributorId
            if (entity?.dealerVisitStockUid == null) flowOf(0)
            else workNoteRepository.getPresentStockCount(entity.dealerVisitStockUid)
        }
            .onEach { count ->
                _uiState.update { it.copy(presentStockCount = count) }
            }
            .stateIn(this@DistributorViewModel.stockCountScope, SharingStarted.WhileSubscribed(5_000), 0)

    /**
     * Same pattern as presentStockCount, written into slowMovingStockCount of the UI state.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val slowMovingStockCount: StateFlow<Int> =
        currentDistributorWorkNote.flatMapLatest { entity ->
            val distributorId = entity?.distributorId
            if (entity?.dealerVisitStockUid == null) flowOf(0)
            else workNoteRepository.getSlowMovingStockCount(entity.dealerVisitStockUid)
        }
            .onEach { count ->
                _uiState.update { it.copy(slowMovingStockCount = count) }
            }
            .stateIn(this@DistributorViewModel.stockCountScope, SharingStarted.WhileSubscribed(5_000), 0)

    /**
     * Same pattern as presentStockCount, written into shortExpiryStockCount of the UI state.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val shortExpiryStockCount: StateFlow<Int> =
        currentDistributorWorkNote.flatMapLatest { entity ->
            val distributorId = entity?.distributorId
            if (entity?.dealerVisitStockUid == null) flowOf(0)
            else workNoteRepository.getShortExpiryStockCount(entity.dealerVisitStockUid)
        }
            .onEach { count ->
                _uiState.update { it.copy(shortExpiryStockCount = count) }
            }
            .stateIn(this@DistributorViewModel.stockCountScope, SharingStarted.WhileSubscribed(5_000), 0)

    /**
     * Same pattern as presentStockCount, written into damageStockCount of the UI state.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val damageStockCount: StateFlow<Int> =
        currentDistributorWorkNote.flatMapLatest { entity ->
            val distributorId = entity?.distributorId
            if (entity?.dealerVisitStockUid == null) flowOf(0)
            else workNoteRepository.getDamageStockCount(entity.dealerVisitStockUid)
        }
            .onEach { count ->
                _uiState.update { it.copy(damageStockCount = count) }
            }
            .stateIn(this@DistributorViewModel.stockCountScope, SharingStarted.WhileSubscribed(5_000), 0)

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    init {
        // Runs after all properties declared above are initialised. The current note starts as
        // null, so the first emission is skipped and nothing below this block is touched during
        // construction.
        observeWorkNoteChanges()
    }

    /**
     * Mirrors the last list saved to or read from today's preference key; it is updated by
     * saveSelectedUser and getSelectedUser only.
     */
    private val _selectedUserFlow: MutableStateFlow<List<AroundUserResponseDto.Data>> = MutableStateFlow(emptyList())
    internal val selectedUserFlow: StateFlow<List<AroundUserResponseDto.Data>> = _selectedUserFlow

    /** Watches the active [currentDistributorWorkNote] and syncs UI state on every change. */
    private fun observeWorkNoteChanges() {
        // Lives for the whole ViewModel. An exception thrown by updateUIStateFromWorkNote, such as
        // malformed stored JSON, escapes this collect and ends the observation.
        viewModelScope.launch {
            // StateFlow conflates values, so rapid successive row updates may reach this collector
            // only as the latest one.
            currentDistributorWorkNote.collect { entity ->
                if (entity != null) {
                    // Nulls are skipped here, which is why the reset and clear helpers also reset
                    // _uiState directly.
                    updateUIStateFromWorkNote(entity)
                }
            }
        }
    }

    /**
     * Reads persisted mutable fields from [workNote] and populates the corresponding
     * [DistributorUIState] fields. Called whenever the current distributor row changes.
     */
    suspend fun updateUIStateFromWorkNote(workNote: DistributorWorkNoteEntity) {
        // Parse assigned employees
        val assignedUsers = workNote.assignedEmployees?.takeIf { it.isNotBlank() }?.let {
            // A non-blank but malformed assignedEmployees value is rethrown as
            // IllegalArgumentException rather than treated as empty. A null or blank value falls
            // through to today's preference list instead.
            try {
                val listType = object : TypeToken<List<AroundUserResponseDto.Data>>() {}.type
                Gson().fromJson<List<AroundUserResponseDto.Data>>(it, listType)
                    ?: throw IllegalArgumentException("Deserialization returned null")
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("Failed to parse JSON to List", e)
            }
        } ?: getSelectedUser()

        // Same parsing rule as the assigned employees, applied to the JSON array of local image
        // paths; null or blank becomes an empty list.
        val imagesJson = workNote.imageLocalPath?.takeIf { it.isNotBlank() }?.let {
            try {
                val listType = object : TypeToken<List<String>>() {}.type
                Gson().fromJson<List<String>>(it, listType)
                    ?: throw IllegalArgumentException("Deserialization returned null")
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("Failed to parse JSON to List", e)
            }
        } ?: emptyList()

        // Paths whose files no longer exist on disk are dropped from the File list. For example,
        // if two paths are stored and one file was deleted, photos holds one file.
        val imageFiles = imagesJson.map { File(it) }.filter { it.exists() }

        // Update state
        _didAssignedUser.value = assignedUsers.isNotEmpty()
        // Writing the loaded list back to preferences keeps today's preference key in step with
        // the row, including after updateAssignUser, which only writes the database.
        saveSelectedUser(assignedUsers)
        // Clearing before refilling means the in-memory photos list always equals the stored files
        // that still exist, so updateImages appends onto the reloaded set rather than onto a
        // previous distributor's photos.
        photos.clear()
        photos.addAll(imageFiles)
        // Keeps every stored path, including ones whose file is missing, unlike photos.
        absolutePath = imagesJson

        // Update UI State
        _uiState.value = _uiState.value.copy(
            // Distributor Info
            selectedDistributorId = workNote.distributorId,
            selectedDistributorName = workNote.distributorName ?: "",
            selectedDistributorCode = workNote.distributorCode ?: "",

            // Vehicle
            ownVehicleChecked = workNote.ownVehicleChecked == 1,
            ownVehicleCount = workNote.ownVehicleCount ?: "",

            hiredVehicleChecked = workNote.hiredVehicleChecked == 1,
            hiredVehicleCount = workNote.hiredVehicleCount ?: "",

            // Business
            dealerType = workNote.dealerType ?: 0,
            monthlySales = workNote.monthlySales ?: "",
            isSoloDistributor = workNote.soloDistributor == 1,
            companyName = workNote.companyName ?: "",

            // Verification
            sellingRateCheck = workNote.sellingRateCheck == 1,
            retailerScheme = workNote.retailerScheme == 1,
            anyProblems = workNote.anyProblems ?: "",

            // Stock counts
            presentStockCount = presentStockCount.value,

            // Images & Assignments
            imageFiles = imageFiles,
            imageLocalPaths = imagesJson,
            assignedUsers = assignedUsers
        )
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // DISTRIBUTOR SELECTION
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Selects a distributor and makes its work note row the current one,
     * resuming an existing row or creating a fresh one.
     */
    fun selectDistributor(distributorId: Int, code: String, name: String) {
        // Defensive: skip re-selecting the same distributor to avoid double processing
        if (_currentDistributorWorkNote.value?.distributorId == distributorId &&
            _currentDistributorWorkNote.value?.distributorCode == code
        ) return

        // The repository call runs on IO, and the current note and uiState are set back on the
        // launching dispatcher once it returns.
        viewModelScope.launch {
            try {
                val workNote = withContext(Dispatchers.IO) {
                    workNoteRepository.getOrCreateWorkNote(distributorId, code, name)
                }

                // Publishing the row triggers observeWorkNoteChanges, which overwrites the form
                // fields from the stored row, and re-keys all stock flows.
                _currentDistributorWorkNote.value = workNote

                // Sets the identity fields directly so they show even before the collector's
                // rebuild finishes.
                _uiState.value = _uiState.value.copy(
                    selectedDistributorId = distributorId,
                    selectedDistributorName = name,
                    selectedDistributorCode = code)
            } catch (e: Exception) {
                // On failure the previous selection stays current and the UI state is left
                // unchanged.
                Log.e("DistributorViewModel", "Error selecting distributor", e)
            }
        }
    }

    /**
     * All the update methods below share one shape: a UI copy that applies at once, and an entity
     * copy persisted by updateField.
     */
    fun updateMonthlySales(sales: String) {
        updateField(
            updateUI = { _uiState.value = it.copy(monthlySales = sales) },
            updateDB = { it.copy(monthlySales = sales) })
    }

    fun updateDealerType(type: Int) {
        updateField(
            updateUI = { _uiState.value = it.copy(dealerType = type) },
            updateDB = { it.copy(dealerType = type) })
    }


    /**
     * Booleans are stored as 1 or 0 in the row, and read back by comparing to 1, so a null column
     * shows as unchecked.
     */
    fun updateOwnVehicle(checked: Boolean) {
        updateField(
            updateUI = { _uiState.value = it.copy(ownVehicleChecked = checked) },
            updateDB = { it.copy(ownVehicleChecked = if (checked) 1 else 0) })
    }

    fun updateOwnVehicleCount(count: String) {
        updateField(
            updateUI = { _uiState.value = it.copy(ownVehicleCount = count) },
            updateDB = { it.copy(ownVehicleCount = count) })
    }

    fun updateHiredVehicle(checked: Boolean) {
        updateField(
            updateUI = { _uiState.value = it.copy(hiredVehicleChecked = checked) },
            updateDB = { it.copy(hiredVehicleChecked = if (checked) 1 else 0) })
    }

    fun updateHiredVehicleCount(count: String) {
        updateField(
            updateUI = { _uiState.value = it.copy(hiredVehicleCount = count) },
            updateDB = { it.copy(hiredVehicleCount = count) })
    }

    fun updateSellingRateCheck(checked: Boolean) {
        updateField(
            updateUI = { _uiState.value = it.copy(sellingRateCheck = checked) },
            updateDB = { it.copy(sellingRateCheck = if (checked) 1 else 0) })
    }

    fun updateRetailerScheme(checked: Boolean) {
        updateField(
            updateUI = { _uiState.value = it.copy(retailerScheme = checked) },
            updateDB = { it.copy(retailerScheme = if (checked) 1 else 0) })
    }

    fun updateSoloDistributor(checked: Boolean) {
        updateField(
            updateUI = { _uiState.value = it.copy(isSoloDistributor = checked) },
            updateDB = { it.copy(soloDistributor = if (checked) 1 else 0) })
    }

    fun updateCompanyName(name: String) {
        updateField(
            updateUI = { _uiState.value = it.copy(companyName = name) },
            updateDB = { it.copy(companyName = name) })
    }

    fun updateAnyProblems(problems: String) {
        updateField(
            updateUI = { _uiState.value = it.copy(anyProblems = problems) },
            updateDB = { it.copy(anyProblems = problems) })
    }

    // ── Private room helpers ────────────────────────────────────────────────────────

    // updateField — updates UI immediately, then updates Room in the background
    private inline fun updateField(
        updateUI: (DistributorUIState) -> Unit,
        crossinline updateDB: (DistributorWorkNoteEntity) -> DistributorWorkNoteEntity,
    ) {
        // The UI changes synchronously, before any database work, so typing is not held up by
        // Room.
        updateUI(_uiState.value)
        // The entity lambda is applied to the current row when the background coroutine runs, not
        // when the setter is called. If no row is selected, only the UI changes.
        updateDistributorWorkNote(updateDB)
    }

    private val workNoteMutex = Mutex()

    /**
     * crossinline is required because block is called inside the launched coroutine rather than
     * directly in this function's body.
     */
    private inline fun updateDistributorWorkNote(crossinline block: (DistributorWorkNoteEntity) -> DistributorWorkNoteEntity) {
        viewModelScope.launch(Dispatchers.IO) { workNoteMutex.withLock {
            try {
                // With no current row there is nothing to persist, and the UI-only change stands.
                val current = _currentDistributorWorkNote.value ?: return@launch
                val updated = block(current)
                workNoteRepository.updateDistributorWorkNote(updated)

                // Republishing the saved row re-runs the UI rebuild from the database copy.
                withContext(Dispatchers.Main) {
                    _currentDistributorWorkNote.value = updated
                }
            } catch (e: Exception) {
                Log.e("DistributorViewModel", "Error updating work note", e)
            }
        } }
    }


    /**
     * Repeated calls keep growing the list; the same file passed twice appears twice.
     */
    fun updateImages(newPhotos: List<File>) {
        // Add new photos to existing list (never replace)
        photos.addAll(newPhotos)

        // Update UI
        val newPaths = photos.map { it.absolutePath }
        // Server paths are recomputed for every photo, old and new. For example, a file named
        // a.jpg becomes distributorFolderName + "/a.jpg". Both JSON columns are therefore
        // rewritten in full each time.
        val serverPaths = photos.map { file -> "$distributorFolderName/${file.name}" }

        // uiState receives the same mutable photos list instance this ViewModel keeps appending
        // to.
        _uiState.value = _uiState.value.copy(
            imageFiles = photos,
            imageLocalPaths = newPaths
        )

        // Save to database. newPaths and serverPaths were captured before launching, so the row
        // gets the list as it was at call time. Republishing triggers updateUIStateFromWorkNote,
        // which rebuilds photos from the stored local paths and drops any whose file does not exist.
        updateDistributorWorkNote {
            it.copy(imageServerPath = serverPaths.toJson(), imageLocalPath = newPaths.toJson())
        }
    }

    /**
     * A null input clears the selection; malformed JSON throws IllegalArgumentException to the
     * caller before anything is saved.
     */
    fun updateAssignUser(assignUser: String?) {
        val assignedUsers = assignUser?.let {
            try {
                val listType = object : TypeToken<List<AroundUserResponseDto.Data>>() {}.type
                Gson().fromJson<List<AroundUserResponseDto.Data>>(it, listType)
                    ?: throw IllegalArgumentException("Deserialization returned null")
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("Failed to parse JSON to List", e)
            }
        } ?: emptyList()

        val userList = assignedUsers
        // Only the aempId of each user is kept, serialised as a JSON array, alongside the raw JSON
        // string stored in assignedEmployees.
        val assignedUserIds = userList.map { it.aempId }.toJson()

        // Preferences are not written here directly. Once the row is saved and republished, the
        // rebuild calls saveSelectedUser with the parsed list.
        _uiState.value = _uiState.value.copy(assignedUsers = userList)

        // Save to database. Without a current row the selection reaches uiState only, and is
        // neither persisted nor mirrored to preferences.
        updateDistributorWorkNote {
            it.copy(assignedEmployees = assignUser, assignedEmployeesIds = assignedUserIds)
        }
    }

    /**
     * Exposes the read-only view of the list last saved to or read from preferences.
     */
    fun getSelectedUserFlow() = selectedUserFlow

    fun saveSelectedUser(list: List<AroundUserResponseDto.Data>) {
        list.loge("saveSelectedUser")
        // The key combines a fixed prefix with today's formatted date, so each day has its own
        // list and a new day starts empty.
        pref.editor.putString("note" + todayDateFormatted, list.toJson())
        // apply() writes asynchronously, while the flow below updates at once.
        pref.editor.apply()
        _selectedUserFlow.value = list
    }

    /**
     * Reads only today's key. A missing or empty value gives an empty list, while malformed JSON
     * throws IllegalArgumentException.
     */
    fun getSelectedUser(): List<AroundUserResponseDto.Data> {
        val loaded =
            pref.preferences.getString("note" + todayDateFormatted, "") as String
        val items: List<AroundUserResponseDto.Data> = if (loaded.isNotEmpty()) {
            try {
                val listType = object : TypeToken<List<AroundUserResponseDto.Data>>() {}.type
                Gson().fromJson<List<AroundUserResponseDto.Data>>(loaded, listType)
                    ?: throw IllegalArgumentException("Deserialization returned null")
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("Failed to parse JSON to List", e)
            }
        } else emptyList()
        // Reading also republishes, so collectors of selectedUserFlow see the preference value
        // after every read.
        _selectedUserFlow.value = items
        return items
    }

    /**
     * Works on the preference copy and uiState only; the row's assignedEmployees columns are not
     * changed here.
     */
    fun removeSelectedUser(empId: Int) {
        val current = getSelectedUser().toMutableList()
        // Removes every entry with that id, so duplicates go too; an unknown id leaves the list as
        // it was.
        current.removeAll { it.aempId == empId }
        saveSelectedUser(current)
        _uiState.value = _uiState.value.copy(assignedUsers = current)
    }

    private val _distWorkNoteSolutionState = MutableStateFlow<RequestState<DistributorWorkNoteDetailsResponse>>(RequestState.Idle)
    private val distWorkNoteSolutionState = _distWorkNoteSolutionState.asStateFlow()

    // ── API Calls ──────────────────────────────────────────────────────────────

    fun fetchDealerItems() {
        // The same selectedDealer is sent on every call, so changing it only matters before the
        // next fetch.
        apiCall(_dealerItemsState) { apiService.getDealerItems(selectedDealer) }
    }

    fun fetchDealerItemCategory() {
        apiCall(_dealerItemCategoryState) { apiService.getDealerItemCategory(selectedDealer) }
    }

    /**
     * Runs on viewModelScope's main dispatcher; the target flow changes exactly once, to the value
     * the suspend function returns.
     */
    private fun <T> apiCall(
        stateFlow: MutableStateFlow<RequestState<T>>,
        function: suspend () -> RequestState<T>,
    ) {
        viewModelScope.launch {
            stateFlow.value = function()
        }
    }

    /**
     * Replaces the whole stock set for the row's uid rather than merging with it.
     */
    fun saveDealerVisitItems(items: List<DealerVisitStockEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val current = _currentDistributorWorkNote.value ?: return@launch

                // The first save for a row creates a uid; later saves reuse it, so earlier rows
                // under that uid are replaced.
                val uid = current.dealerVisitStockUid
                    ?: newUidFor(current.distributorId)

                // Each row gets id 0 and the shared uid before being handed to the repository.
                val stamped = items.map { it.copy(id = 0, uid = uid) }
                workNoteRepository.replaceDealerVisitStockForUid(uid, stamped)

                // Only a newly created uid needs writing back. Publishing the updated row switches
                // the stock list and the counts to observe it.
                if (current.dealerVisitStockUid == null) {
                    val updated = current.copy(dealerVisitStockUid = uid)
                    workNoteRepository.updateDistributorWorkNote(updated)
                    _currentDistributorWorkNote.value = updated
                }
            } catch (e: Exception) {
                Log.e("DistributorViewModel", "Error saving dealer visit items", e)
            }
        }
    }

    /**
     * Validation reads the UI state, not the database. On failure nothing is saved and the result
     * describes the failing inputs.
     */
    suspend fun validateAndSubmit(): DistributorCheckInputValidation {
        val validation = _uiState.value.validate()
        if (!validation.isValid) return validation

        delay(50)
        // Runs in the caller's coroutine, so a repository failure propagates to the caller, unlike
        // the launched updates. The stored row has no submission-number column, so the row is
        // written back as it stands.
        updateDistributorWorkNoteSuspend {
            copy()
        }
        return validation
    }

    /**
     * Suspend version of [updateDistributorWorkNote] that runs in the caller's
     * coroutine context, waits for the update to complete and lets errors propagate.
     */
    private suspend fun updateDistributorWorkNoteSuspend(
        block: DistributorWorkNoteEntity.() -> DistributorWorkNoteEntity
    ) {
        // Returns silently without a current row, so validateAndSubmit can report success even
        // when nothing was stored.
        val current = _currentDistributorWorkNote.value ?: return

        val updatedEntity = current.block()

        // Called on the caller's dispatcher; the caller must be off the main thread if the
        // repository requires that.
        workNoteRepository.updateDistributorWorkNote(updatedEntity)

        withContext(Dispatchers.Main) {
            _currentDistributorWorkNote.value = updatedEntity
        }
    }

    private fun newUidFor(distributorId: Int): Int {
        // The mask keeps the low 30 bits of the clock, so the value is never negative before the
        // XOR.
        val timeComponent = ((System.currentTimeMillis() and 0x3FFF_FFFFL)).toInt()
        val randomBits = Random.nextInt()
        // XOR of id, clock bits and a random value. For example, id 5 with time bits 8 and random
        // 3 gives 5 xor 8 xor 3 = 14.
        return (distributorId xor timeComponent xor abs(randomBits))
    }


    /**
     * Delegates to the injected manager, which must already be injected when this is called.
     */
    fun saveDistributorImage(imageData: ImageSubmitData) {
        noteManager.saveImages(imageData)
    }

    fun resetDistributorWorkNote() {
        // Does nothing when no row is selected; it runs wholly on IO.
        viewModelScope.launch(Dispatchers.IO) {
            // The cleared preference value is written as "[]", which getSelectedUser parses back
            // to an empty list.
            val currentNote = _currentDistributorWorkNote.value ?: return@launch

            // Clear today's assigned users
            pref.editor.putString("note" + todayDateFormatted, emptyList<AroundUserResponseDto.Data>().toString())
            // Stock rows are deleted before the row loses its uid, so none are left behind under
            // an unreachable uid.
            pref.editor.apply()

            // Wipe dealer visit stock rows
            currentNote.dealerVisitStockUid?.let { uid ->
                workNoteRepository.deleteDealerVisitStockByUid(uid)
            }

            // Reset all mutable form fields
            val resetEntity = currentNote.copy(
                // Vehicle
                ownVehicleChecked = null,
                ownVehicleCount = null,
                hiredVehicleChecked = null,
                hiredVehicleCount = null,

                // Business
                dealerType = null,
                monthlySales = null,
                soloDistributor = 0,
                companyName = null,

                // Condition
                sellingRateCheck = 0,
                retailerScheme = 0,
                anyProblems = null,

                // Stock reference
                dealerVisitStockUid = null,

                // Images
                imageServerPath = null,
                imageLocalPath = null,

                // Assignment — make field null
                assignedEmployees = null,
                assignedEmployeesIds = null
            )

            // Persist the reset row
            delay(50)
            // Identity fields are kept; soloDistributor, sellingRateCheck and
            // retailerScheme are set to 0 while the other fields become null, and both read back
            // as unchecked or empty.
            workNoteRepository.updateDistributorWorkNote(resetEntity)

            // Republishing the reset row rebuilds the UI state. With assignedEmployees now null,
            // the rebuild reads the cleared preference list and saves it back empty.
            withContext(Dispatchers.Main) {
                _currentDistributorWorkNote.value = resetEntity
            }
        }
    }

    /**
     * Navigates back first, then drops the selection; the stock flows then fall back to an empty
     * list and zero counts.
     */
    fun triggerDistributorSubmitData(fragment: Fragment) {
        // Requires a fragment hosted inside a NavHostFragment.
        NavHostFragment.findNavController(fragment).popBackStack()
        _currentDistributorWorkNote.value = null
        // Clear ViewModel UI state immediately so the form UI resets without waiting for
        // the async observeWorkNoteChanges() collect.
        _uiState.value = DistributorUIState()
        // Clears today's list through store rather than pref, using the same per-day key as the
        // other helpers.
        store.save(
            key = "note" + todayDateFormatted,
            data = emptyList<AroundUserResponseDto.Data>())
    }

    // Clears the current work note selection, the UI state and today's assigned users.
    fun makeTheCurrentSelectedRowNull(){
        // Same clearing as after submit, but without navigating, and writing "[]" through pref.
        _currentDistributorWorkNote.value = null
        // Clear ViewModel UI state immediately so the form UI resets without waiting for
        // the async observeWorkNoteChanges() collect.
        _uiState.value = DistributorUIState()
        // Writes the same per-day key that getSelectedUser reads, so the next read yields an empty
        // list.
        pref.editor.putString("note" + todayDateFormatted, emptyList<AroundUserResponseDto.Data>().toJson())
        pref.editor.apply()
    }

    /**
     * Gives 0 to 99999. Leading zeros are lost, so it can have fewer than five digits; for
     * example, a time ending in 00042 gives 42.
     */
    fun generateTimeBasedFiveDigit(): Int {
        val currentTimeMillis = System.currentTimeMillis()
        val fiveDigitNumber = (currentTimeMillis % 100000).toInt()
        return fiveDigitNumber
    }

    /**
     * Read-only view of the work note details request state.
     */
    fun getDistWorkNoteSolutionState() = distWorkNoteSolutionState

    /**
     * The result replaces the private state flow; callers observe it through
     * getDistWorkNoteSolutionState.
     */
    fun fetchDistributorWorkNoteSolution(noteId: Int) {
        apiCall(_distWorkNoteSolutionState) { apiService.getDistributorWorkNoteDetails(noteId) }
    }
}
