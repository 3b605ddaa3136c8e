/*
 * Drives a two-tab visitor request screen: a form that is validated, sanitized and submitted
 * through the repository, and a reports list loaded from the repository one page at a time. Every
 * change replaces the whole value of a MutableStateFlow with a copy, and the UI reads the
 * read-only StateFlow views. Submitting runs validateForm and a connectivity check before
 * launching the repository call in viewModelScope, and a successful submit reloads page 1 of the
 * reports. Report filters and the sort option are stored in _reportsState, and the collector
 * started in init recomputes filteredRequests on every change. Server loads send the same filters
 * and then apply them again on the device.
 */
package com.velsator.visitor_request.presentation.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.visitor_request.data.model.toDomainModel
import com.velsator.visitor_request.data.repository.VisitorRequestRepository
import com.velsator.visitor_request.domain.model.ContactInfo
import com.velsator.visitor_request.domain.model.SimpleUser
import com.velsator.visitor_request.domain.model.VisitorRequest
import com.velsator.visitor_request.presentation.util.ErrorType
import com.velsator.visitor_request.presentation.util.FormValidationUtils
import com.velsator.visitor_request.presentation.util.NetworkErrorHandler
import com.velsator.visitor_request.presentation.util.ValidationResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.net.ssl.SSLException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository and the application-scoped Context; the context is used only for
 * the connectivity check, the offline message and the clipboard, so no Activity is held by the
 * ViewModel.
 */
@HiltViewModel
class VisitorRequestViewModel @Inject constructor(
    private val repository: VisitorRequestRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    // Form state
    private val _formState = MutableStateFlow(VisitorRequestFormState())
    /**
     * Read-only view for the UI; every write goes through _formState inside this class as a full
     * copy, so collectors always see a consistent snapshot.
     */
    val formState: StateFlow<VisitorRequestFormState> = _formState.asStateFlow()

    // Reports state
    private val _reportsState = MutableStateFlow(VisitorRequestReportsState())
    /**
     * Read-only view of the reports state; its filteredRequests is kept up to date by the
     * collector in init, not by the callers.
     */
    val reportsState: StateFlow<VisitorRequestReportsState> = _reportsState.asStateFlow()

    // Current tab
    private val _currentTab = MutableStateFlow(0) // 0 = Form, 1 = Reports
    /**
     * Any Int is accepted by switchTab; the UI is expected to treat 0 as the form and 1 as the
     * reports list.
     */
    val currentTab: StateFlow<Int> = _currentTab.asStateFlow()

    // Search debouncing
    private var searchJob: Job? = null
    /**
     * Milliseconds that searchReports waits after the last keystroke before asking the server for
     * page 1.
     */
    private val SEARCH_DELAY = 300L // 300ms debounce

    /**
     * Runs for the whole life of the ViewModel, because it is launched in viewModelScope and
     * collecting a StateFlow never completes on its own.
     */
    init {
        // Monitor reports state changes and update filtered requests
        viewModelScope.launch {
            // Writing back into _reportsState from inside its own collector emits again; on that
            // second pass the recomputed list equals the stored one, so the inequality check ends
            // the cycle instead of looping forever. For example, a search query change emits once,
            // the write emits a second time, and the second pass does nothing.
            _reportsState.collect { state ->
                // Get filtered and sorted requests
                val filteredRequests = filterAndSortRequests(state.requests, state.searchQuery, state.sortBy)
                
                // Only update if the filtered list has changed
                if (state.filteredRequests != filteredRequests) {
                    _reportsState.value = state.copy(
                        filteredRequests = filteredRequests
                    )
                }
            }
        }
    }

    // Form field update functions
    fun updateFormField(field: FormField, value: Any) {
        // Each branch casts value to the field's type, so passing a Boolean for a text field
        // throws ClassCastException. Each branch also removes that field's key from errors, so an
        // error disappears as soon as the user edits the field; the keys are these literal strings
        // and must match the ones validateForm stores.
        val currentState = _formState.value
        val updatedState = when (field) {
            FormField.MOBILE_NUMBER -> currentState.copy(
                mobileNumber = value as String,
                errors = currentState.errors - "mobileNumber"
            )
            FormField.NAME -> currentState.copy(
                name = value as String,
                errors = currentState.errors - "name"
            )
            FormField.COMPANY -> currentState.copy(
                company = value as String,
                errors = currentState.errors - "company"
            )
            FormField.DATE_TIME -> currentState.copy(
                selectedDateTime = value as String,
                errors = currentState.errors - "dateTime"
            )
            FormField.NUMBER_OF_VISITORS -> currentState.copy(
                numberOfVisitors = value as String,
                errors = currentState.errors - "numberOfVisitors"
            )
            FormField.EMAIL -> currentState.copy(
                email = value as String,
                errors = currentState.errors - "EMAIL"
            )
            FormField.FOOD_ITEM -> currentState.copy(
                foodItem = value as String,
                errors = currentState.errors - "FOOD_ITEM"
            )
            // The remark branch leaves errors and warnings untouched, so a remark error stays
            // visible until the next validateForm call.
            FormField.REMARK -> currentState.copy(
                remark = value as String
            )
            FormField.HAS_SPECIAL_REQUIREMENTS -> currentState.copy(
                hasSpecialRequirements = value as Boolean,
                errors = currentState.errors - "specialRequirements"
            )
            FormField.LUNCH -> currentState.copy(
                lunch = value as Boolean,
                errors = currentState.errors - "specialRequirements"
            )
            FormField.DINNER -> currentState.copy(
                dinner = value as Boolean,
                errors = currentState.errors - "specialRequirements"
            )
            FormField.SNACKS -> currentState.copy(
                snacks = value as Boolean,
                errors = currentState.errors - "specialRequirements"
            )
            // The nullable cast lets callers pass null to clear the host here as well as through
            // clearHostUser.
            FormField.HOST_USER -> currentState.copy(
                selectedHostUser = value as SimpleUser?,
                errors = currentState.errors - "HOST_USER"
            )
        }
        _formState.value = updatedState
    }

    /**
     * All the reads of _formState.value happen before the single assignment, so they see one
     * snapshot. For example, answering "No" while lunch is true and the remark is filled gives
     * lunch false and remark empty; answering "Yes" keeps the earlier choices.
     */
    fun updateSpecialRequirements(hasRequirements: Boolean) {
        _formState.value = _formState.value.copy(
            hasSpecialRequirements = hasRequirements,
            // Clear individual options and the remark if "No" is selected
            lunch = if (!hasRequirements) false else _formState.value.lunch,
            dinner = if (!hasRequirements) false else _formState.value.dinner,
            snacks = if (!hasRequirements) false else _formState.value.snacks,
            remark = if (!hasRequirements) "" else _formState.value.remark
        )
    }

    /**
     * A null argument means "leave as is", so updateSpecialRequirementOption(dinner = true)
     * changes only dinner. Unlike updateFormField, this clears no error entries.
     */
    fun updateSpecialRequirementOption(
        lunch: Boolean? = null,
        dinner: Boolean? = null,
        snacks: Boolean? = null
    ) {
        _formState.value = _formState.value.copy(
            lunch = lunch ?: _formState.value.lunch,
            dinner = dinner ?: _formState.value.dinner,
            snacks = snacks ?: _formState.value.snacks
        )
    }

    // Contact selection
    fun selectContact(contact: ContactInfo) {
        // The first phone number and the first email address are used; an empty list or a null
        // contact field keeps what the user already typed. Errors for these fields are not removed
        // here, so they remain until the next validation.
        _formState.value = _formState.value.copy(
            selectedContact = contact,
            mobileNumber = contact.phoneNumbers.firstOrNull() ?: _formState.value.mobileNumber,
            name = contact.displayName ?: _formState.value.name,
            email = contact.emailAddresses.firstOrNull() ?: _formState.value.email,
            company = contact.organization ?: _formState.value.company
        )
    }

    // Host user selection
    fun selectHostUser(user: SimpleUser) {
        // Unlike the HOST_USER branch of updateFormField, this keeps any stored HOST_USER error.
        _formState.value = _formState.value.copy(
            selectedHostUser = user
        )
    }

    fun clearHostUser() {
        // Leaves errors as they are; the next validateForm call decides again whether a host is
        // required.
        _formState.value = _formState.value.copy(
            selectedHostUser = null
        )
    }

    // Form validation
    fun validateForm(): Boolean {
        // Only the fields passed below are checked, so email and foodItem can never produce
        // entries in errors or warnings from this call.
        val state = _formState.value
        val validationResults = FormValidationUtils.validateAllFields(
            mobileNumber = state.mobileNumber,
            name = state.name,
            company = state.company,
            dateTime = state.selectedDateTime,
            numberOfVisitors = state.numberOfVisitors,
            hasSpecialRequirements = state.hasSpecialRequirements,
            lunch = state.lunch,
            dinner = state.dinner,
            snacks = state.snacks,
            remark = state.remark
        )

        val errors = mutableMapOf<String, String>()
        val warnings = mutableMapOf<String, String>()

        // Each pair is a field key and its result; Error and Warning are split into separate maps,
        // so a field can appear in only one of them.
        validationResults.forEach { (field, result) ->
            when (result) {
                is ValidationResult.Error -> errors[field] = result.message
                is ValidationResult.Warning -> warnings[field] = result.message
                is ValidationResult.Success -> {
                    // No action needed for success
                }
            }
        }

        // Replaces both maps completely rather than merging, so errors for fields that now pass
        // disappear. The copy is built from the snapshot taken at entry.
        _formState.value = state.copy(
            errors = errors,
            warnings = warnings
        )

        // Warnings are stored for display but never block submission; only an empty errors map
        // returns true.
        return errors.isEmpty()
    }

    // Form submission
    fun submitVisitorRequest() {
        // Order matters: clear the old result, validate, check connectivity, set isLoading,
        // then launch the call. Each failure branch returns before the coroutine starts.
        val state = _formState.value
        
        android.util.Log.d("VisitorRequest", "Submit button clicked - starting validation")
        
        // Clear previous submission result
        _formState.value = state.copy(submissionResult = null)
        
        // Validate form
        if (!validateForm()) {
            android.util.Log.e("VisitorRequest", "Form validation failed - errors: ${_formState.value.errors}")
            // validateForm has already written the error map, so the result below is copied from
            // _formState.value, not from the earlier snapshot state, which would erase those
            // errors.
            val errorResult = SubmissionResult(
                success = false,
                message = "Please fix the errors in the form and try again.",
                errorType = ErrorType.VALIDATION
            )
            _formState.value = _formState.value.copy(submissionResult = errorResult)
            return
        }

        android.util.Log.d("VisitorRequest", "Form validation passed - checking network")

        // Check network connectivity
        if (!NetworkErrorHandler.isNetworkAvailable(context)) {
            android.util.Log.e("VisitorRequest", "Network not available")
            // The offline text comes from NetworkErrorHandler using the context; the form fields
            // and errors are kept so the user can retry.
            val networkErrorResult = SubmissionResult(
                success = false,
                message = NetworkErrorHandler.getOfflineErrorMessage(context),
                errorType = ErrorType.NETWORK
            )
            _formState.value = _formState.value.copy(submissionResult = networkErrorResult)
            return
        }

        android.util.Log.d("VisitorRequest", "Network available - starting submission")

        // Start submission
        _formState.value = _formState.value.copy(
            isLoading = true,
            submissionResult = null
        )

        // isLoading was set before launching, so the UI can show progress right away. Every
        // branch that finishes the request sets it back to false.
        viewModelScope.launch {
            try {
                android.util.Log.d("VisitorRequest", "Making API call to submit visitor request")
                
                // Sanitize the free-text inputs; blank optional fields are sent as null
                val sanitizedMobileNumber = FormValidationUtils.sanitizeInput(_formState.value.mobileNumber)
                // The fields are read from _formState.value when the coroutine runs, not from the
                // snapshot taken at the start of submitVisitorRequest.
                val sanitizedName = FormValidationUtils.sanitizeInput(_formState.value.name)
                // Blank optional text becomes null instead of being sanitized, for example an
                // email of only spaces is sent as null.
                val sanitizedEmail = _formState.value.email.takeIf { it.isNotBlank() }?.let { FormValidationUtils.sanitizeInput(it) }
                val sanitizedCompany = FormValidationUtils.sanitizeInput(_formState.value.company)
                // The date-time string is passed through as stored, without sanitizing.
                val sanitizedDateTime = _formState.value.selectedDateTime
                // Non-numeric or empty input falls back to one visitor, for example "abc" or ""
                // gives 1 and "3" gives 3.
                val sanitizedNumberOfVisitors = _formState.value.numberOfVisitors.toIntOrNull() ?: 1
                val sanitizedHasSpecialRequirements = _formState.value.hasSpecialRequirements
                val sanitizedLunch = _formState.value.lunch
                val sanitizedDinner = _formState.value.dinner
                val sanitizedSnacks = _formState.value.snacks
                // Like the email, a blank food item or remark is sent as null; otherwise it is
                // passed through sanitizeInput.
                val sanitizedFoodItem = _formState.value.foodItem.takeIf { it.isNotBlank() }?.let { FormValidationUtils.sanitizeInput(it) }
                val sanitizedRemark = _formState.value.remark.takeIf { it.isNotBlank() }?.let { FormValidationUtils.sanitizeInput(it) }
                val selectedContact = _formState.value.selectedContact
                val selectedHostUser = _formState.value.selectedHostUser
                
                // The returned RequestState decides which branch below updates the form state.
                val result = repository.submitVisitorRequest(
                    mobileNumber = sanitizedMobileNumber,
                    name = sanitizedName,
                    email = sanitizedEmail,
                    company = sanitizedCompany,
                    dateTime = sanitizedDateTime,
                    numberOfVisitors = sanitizedNumberOfVisitors,
                    hasSpecialRequirements = sanitizedHasSpecialRequirements,
                    lunch = sanitizedLunch,
                    dinner = sanitizedDinner,
                    snacks = sanitizedSnacks,
                    foodItem = sanitizedFoodItem,
                    remark = sanitizedRemark,
                    contactInfo = selectedContact,
                    hostUser = selectedHostUser
                )

                android.util.Log.d("VisitorRequest", "API call completed with result: $result")

                when (result) {
                    is RequestState.Idle -> {
                        // Initial state, no action needed
                    }
                    
                    is RequestState.Loading -> {
                        // Loading state is already set in the state above
                        // No additional action needed here
                    }

                    is RequestState.Success -> {
                        android.util.Log.d("VisitorRequest", "Submission successful")
                        val visitorRequest = result.data
                        // The OTP comes from the VisitorRequest the server returned and is shown
                        // with the success message; copyOtpToClipboard can then copy it.
                        val successResult = SubmissionResult(
                            success = true,
                            message = "Visitor request submitted successfully. Please share the OTP with your visitor.",
                            otp = visitorRequest.otp,
                            errorType = null
                        )
                        // The form fields are not cleared on success; clearForm must be called for
                        // that.
                        _formState.value = _formState.value.copy(
                            isLoading = false,
                            submissionResult = successResult
                        )
                        
                        // Refresh reports data
                        loadVisitorRequests()
                    }

                    is RequestState.Error -> {
                        android.util.Log.e("VisitorRequest", "Submission failed with error: ${result.error}")
                        
                        // Map the error message to a user-facing message and error type
                        val errorMessage = getEnhancedErrorMessage(result.error, null)
                        // No exception is passed here, so the SSL branch in both helpers can never
                        // match; only the text of the error message decides.
                        val errorType = determineErrorType(result.error, null)
                        
                        val errorResult = SubmissionResult(
                            success = false,
                            message = errorMessage,
                            errorType = errorType
                        )
                        _formState.value = _formState.value.copy(
                            isLoading = false,
                            submissionResult = errorResult
                        )
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("VisitorRequest", "Unexpected error during submission", e)
                
                // Thrown exceptions are mapped by both their type and their message, so an
                // SSLException reports SECURITY whatever its message says.
                val errorMessage = getEnhancedErrorMessage(e.message, e)
                val errorType = determineErrorType(e.message, e)
                
                val errorResult = SubmissionResult(
                    success = false,
                    message = errorMessage,
                    errorType = errorType
                )
                _formState.value = _formState.value.copy(
                    isLoading = false,
                    submissionResult = errorResult
                )
            }
        }
    }

    // Clear form
    fun clearForm() {
        // Also resets isLoading, submissionResult, errors and warnings, because the whole state
        // is replaced by a new default instance.
        _formState.value = VisitorRequestFormState()
    }

    // Clear submission result
    fun clearSubmissionResult() {
        _formState.value = _formState.value.copy(submissionResult = null)
    }

    // Load visitor requests (Reports)
    fun loadVisitorRequests(page: Int = 1) {
        // Each call starts its own coroutine, so overlapping calls can finish in any order and the
        // last one to finish writes the state.
        viewModelScope.launch {
            android.util.Log.d("VisitorRequest", "Loading visitor requests - page: $page")
            
            // Set loading state
            _reportsState.value = _reportsState.value.copy(
                isLoading = true,
                error = null
            )

            try {
                // Get current filter values from state
                val statusFilter = _reportsState.value.statusFilter
                // The filters are read after the loading flag is set, from the current reports
                // state, so a filter changed just before the call is included.
                val dateFrom = _reportsState.value.dateFrom
                val dateTo = _reportsState.value.dateTo
                // A blank query is left out of the request (null) instead of being sent as an
                // empty string.
                val searchQuery = _reportsState.value.searchQuery.takeIf { it.isNotBlank() }
                val sortBy = getApiSortField(_reportsState.value.sortBy)
                val sortOrder = getApiSortOrder(_reportsState.value.sortBy)
                // Boolean filters are sent as 1 when enabled, omitted otherwise
                val hostUserFilter = if (_reportsState.value.showOnlyWithHostUser) 1 else null
                val specialRequirementsFilter = if (_reportsState.value.showOnlyWithSpecialRequirements) 1 else null

                // The arguments are positional: page, a fixed page size of 10, null, then the
                // filters and sort values; their order has to match the repository's parameter
                // order.
                val result = repository.getVisitorRequestsPaginated(
                    page,
                    10,
                    null,
                    statusFilter,
                    dateFrom,
                    dateTo,
                    searchQuery,
                    sortBy,
                    sortOrder,
                    hostUserFilter,
                    specialRequirementsFilter
                )

                when (result) {
                    is RequestState.Idle -> {
                        android.util.Log.d("VisitorRequest", "RequestState.Idle received")
                    }
                    
                    is RequestState.Loading -> {
                        android.util.Log.d("VisitorRequest", "RequestState.Loading received")
                    }

                    is RequestState.Success -> {
                        val response = result.data
                        android.util.Log.d("VisitorRequest", "RequestState.Success received - data count: ${response.data?.size ?: 0}")
                        
                        // A response with null data is treated as an empty page rather than as an
                        // error.
                        val newRequests = response.data?.map { it.toDomainModel() } ?: emptyList()
                        android.util.Log.d("VisitorRequest", "Mapped to domain models - count: ${newRequests.size}")
                        
                        // For "load more" functionality, append to existing requests
                        // For refresh, replace all requests
                        val requests = if (page == 1) {
                            // Page 1 replaces the list, and later pages are appended. For example,
                            // 10 loaded rows plus a second page of 10 gives 20 requests.
                            newRequests
                        } else {
                            // Append new requests to existing ones for "load more"
                            val existingRequests = _reportsState.value.requests.toMutableList()
                            existingRequests.addAll(newRequests)
                            existingRequests.toList()
                        }
                        android.util.Log.d("VisitorRequest", "Updated requests count: ${requests.size}")
                        
                        // Apply client-side filtering and sorting to the loaded requests
                        val filteredRequests = filterAndSortRequests(requests, _reportsState.value.searchQuery, _reportsState.value.sortBy)
                        android.util.Log.d("VisitorRequest", "Filtered requests count: ${filteredRequests.size}")
                        
                        // Missing pagination falls back to currentPage 1, totalPages 0 and hasNext
                        // false, so loadNextPage does nothing after such a response.
                        _reportsState.value = _reportsState.value.copy(
                            isLoading = false,
                            requests = requests,
                            filteredRequests = filteredRequests,
                            currentPage = response.pagination?.currentPage ?: 1,
                            totalPages = response.pagination?.totalPages ?: 0,
                            totalItems = response.pagination?.totalItems ?: 0,
                            hasPrevious = response.pagination?.hasPrevious ?: false,
                            hasNext = response.pagination?.hasNext ?: false,
                            hasLoadedData = true,
                            error = null,
                            isRefreshing = false
                        )
                        
                        android.util.Log.d("VisitorRequest", "State updated - currentPage: ${_reportsState.value.currentPage}, totalPages: ${_reportsState.value.totalPages}")
                    }

                    is RequestState.Error -> {
                        android.util.Log.e("VisitorRequest", "RequestState.Error received: ${result.error}")
                        // Keeps the requests already loaded, so an error on a later page leaves
                        // the earlier rows visible beside the error.
                        _reportsState.value = _reportsState.value.copy(
                            isLoading = false,
                            error = result.error,
                            isRefreshing = false
                        )
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("VisitorRequest", "Exception in loadVisitorRequests", e)
                // The exception message is added to a fixed prefix; a null message shows up as the
                // word "null".
                _reportsState.value = _reportsState.value.copy(
                    isLoading = false,
                    error = "Failed to load visitor requests: ${e.message}",
                    isRefreshing = false
                )
            }
        }
    }
    
    /**
     * Turns the combined sort option into the server's field name, for example COMPANY_DESC
     * becomes "organization" with order "desc".
     */
    private fun getApiSortField(sortOption: SortOption): String {
        return when (sortOption) {
            SortOption.DATE_ASC, SortOption.DATE_DESC -> "created_at"
            SortOption.NAME_ASC, SortOption.NAME_DESC -> "name"
            SortOption.COMPANY_ASC, SortOption.COMPANY_DESC -> "organization"
            SortOption.VISITOR_DATE_ASC, SortOption.VISITOR_DATE_DESC -> "visit_order"
            else -> "created_at"
        }
    }
    
    /**
     * Only the four ascending options give "asc"; every other option sorts descending.
     */
    private fun getApiSortOrder(sortOption: SortOption): String {
        return when (sortOption) {
            SortOption.DATE_ASC, SortOption.NAME_ASC, SortOption.COMPANY_ASC, SortOption.VISITOR_DATE_ASC -> "asc"
            else -> "desc"
        }
    }

    // Search query
    fun updateSearchQuery(query: String) {
        // Changes only the state; the collector in init filters the loaded rows at once, and
        // searchReports adds the debounced server reload.
        val currentState = _reportsState.value
        _reportsState.value = currentState.copy(
            searchQuery = query
        )
    }

    // Sort
    fun updateSortOption(sortBy: SortOption) {
        // The collector re-sorts the loaded rows right away; sortReports also reloads them from
        // the server.
        val currentState = _reportsState.value
        _reportsState.value = currentState.copy(
            sortBy = sortBy
        )
    }

    // Status filter
    fun updateStatusFilter(status: Int?) {
        // A null status means all statuses. The collector applies a non-null status to the loaded
        // rows immediately, before any reload.
        val currentState = _reportsState.value
        _reportsState.value = currentState.copy(statusFilter = status)
    }

    // Host user filter
    fun updateHostUserFilter(showOnlyWithHostUser: Boolean) {
        // Applied to the loaded rows at once by the collector, and sent as 1 on the next server
        // load.
        val currentState = _reportsState.value
        _reportsState.value = currentState.copy(showOnlyWithHostUser = showOnlyWithHostUser)
    }

    // Special requirements filter
    fun updateSpecialRequirementsFilter(showOnlyWithSpecialRequirements: Boolean) {
        // filterAndSortRequests does not check this flag, so it changes the list only when the
        // next server load sends it.
        val currentState = _reportsState.value
        _reportsState.value = currentState.copy(showOnlyWithSpecialRequirements = showOnlyWithSpecialRequirements)
    }

    // Date range filter
    fun updateDateRange(dateFrom: String?, dateTo: String?) {
        // The local date filter applies only when both bounds are non-null; the server receives
        // each bound separately.
        val currentState = _reportsState.value
        _reportsState.value = currentState.copy(dateFrom = dateFrom, dateTo = dateTo)
    }

    // Tab switching
    fun switchTab(tabIndex: Int) {
        _currentTab.value = tabIndex
    }

    // Copy OTP to clipboard
    fun copyOtpToClipboard(otp: String) {
        // A blank OTP is ignored, so the clipboard keeps whatever it held before.
        if (otp.isBlank()) return
        // The system clipboard service; the first argument of newPlainText is the clip's label,
        // and the second is the copied text.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("One-Time Password", otp)
        clipboard.setPrimaryClip(clip)
    }

    // Reports management functions
    fun refreshReports() {
        // isRefreshing is cleared by the success, error and exception branches of loadVisitorRequests.
        _reportsState.value = _reportsState.value.copy(isRefreshing = true)
        loadVisitorRequests(page = 1)
    }

    /**
     * For example, typing "a", "ab" and "abc" within 300 ms cancels the first two waits, so only
     * "abc" triggers a server load; the local filter still updates on every keystroke. Cancelling
     * a wait does not stop a load that has already been launched, because loadVisitorRequests
     * starts its own coroutine.
     */
    fun searchReports(query: String) {
        // Cancel previous search job
        searchJob?.cancel()
        
        updateSearchQuery(query)
        
        // Debounced search
        searchJob = viewModelScope.launch {
            delay(SEARCH_DELAY)
            // Trigger API search with page 1
            loadVisitorRequests(page = 1)
        }
    }

    /**
     * The sort option is stored first, so the reload reads the new sort field and order.
     */
    fun sortReports(sortOption: SortOption) {
        updateSortOption(sortOption)
        // Reload data from API with new sort parameters
        loadVisitorRequests(page = 1)
    }

    /**
     * Uses the page number from the last response, so when currentPage is 2 this requests page 3
     * and appends its rows.
     */
    fun loadNextPage() {
        val currentState = _reportsState.value
        if (currentState.hasNext) {
            loadVisitorRequests(page = currentState.currentPage + 1)
        }
    }

    /**
     * Only the local filter reacts to this; no reload is started, so the server rows still reflect
     * the old query until the next load.
     */
    fun clearSearchQuery() {
        val currentState = _reportsState.value
        _reportsState.value = currentState.copy(searchQuery = "")
    }

    fun resetReportsState() {
        // Back to the default state, so hasLoadedData returns to its default and every loaded row
        // and filter is dropped.
        _reportsState.value = VisitorRequestReportsState()
    }

    // Navigation functions
    fun navigateToForm() {
        // Same as switchTab(0).
        _currentTab.value = 0
    }

    fun navigateToReports() {
        // Same as switchTab(1).
        _currentTab.value = 1
    }

    // Helper function to filter and sort requests on the client side
    private fun filterAndSortRequests(
        requests: List<VisitorRequest>,
        searchQuery: String,
        sortBy: SortOption
    ): List<VisitorRequest> {
        // Search and sort come from the parameters, but the status, date and host filters are read
        // from _reportsState.value, so every call sees the latest stored filters. The steps run in
        // order: search, status, date range, host, then sort.
        android.util.Log.d("VisitorRequest", "filterAndSortRequests - input count: ${requests.size}, searchQuery: '$searchQuery', sortBy: $sortBy")
        var filteredRequests = requests

        // Apply search filter (client-side)
        if (searchQuery.isNotBlank()) {
            // Case-insensitive substring match on name, company, mobile number or OTP; a request
            // with a null OTP can match only through the other three fields.
            filteredRequests = filteredRequests.filter { request ->
                request.name.contains(searchQuery, ignoreCase = true) ||
                request.company.contains(searchQuery, ignoreCase = true) ||
                request.mobileNumber.contains(searchQuery, ignoreCase = true) ||
                request.otp?.contains(searchQuery, ignoreCase = true) == true
            }
            android.util.Log.d("VisitorRequest", "After filtering - count: ${filteredRequests.size}")
        }

        // Apply status filter (client-side)
        val statusFilter = _reportsState.value.statusFilter
        if (statusFilter != null) {
            filteredRequests = filteredRequests.filter { request ->
                request.status == statusFilter
            }
        }

        // Apply date range filter (client-side), comparing ISO dates as strings
        val dateFrom = _reportsState.value.dateFrom
        // If only one bound is set, no date filtering happens here at all.
        if (dateFrom != null) {
            val dateTo = _reportsState.value.dateTo
            if (dateTo != null) {
                // The date part of dateTime is compared as text, which follows date order only
                // while both bounds use the same year-month-day form that LocalDate.toString
                // produces; both bounds are inclusive.
                filteredRequests = filteredRequests.filter { request ->
                    val requestDate = request.dateTime.toLocalDate().toString()
                    requestDate >= dateFrom && requestDate <= dateTo
                }
            }
        }

        // Apply host user filter (client-side)
        if (_reportsState.value.showOnlyWithHostUser) {
            filteredRequests = filteredRequests.filter { request ->
                request.hostUser != null
            }
        }

        // Apply sorting (client-side)
        filteredRequests = when (sortBy) {
            // The when has no else branch, so it must name every SortOption; adding an option
            // without a branch here stops the code from compiling.
            SortOption.DATE_ASC -> filteredRequests.sortedBy { it.createdAt }
            SortOption.DATE_DESC -> filteredRequests.sortedByDescending { it.createdAt }
            // Names and companies are lowercased with the default locale, so the order ignores
            // case; sortedBy is stable, so ties keep their previous order.
            SortOption.NAME_ASC -> filteredRequests.sortedBy { it.name.lowercase(Locale.getDefault()) }
            SortOption.NAME_DESC -> filteredRequests.sortedByDescending { it.name.lowercase(Locale.getDefault()) }
            SortOption.COMPANY_ASC -> filteredRequests.sortedBy { it.company.lowercase(Locale.getDefault()) }
            SortOption.COMPANY_DESC -> filteredRequests.sortedByDescending { it.company.lowercase(Locale.getDefault()) }
            SortOption.VISITOR_DATE_ASC -> filteredRequests.sortedBy { it.dateTime }
            SortOption.VISITOR_DATE_DESC -> filteredRequests.sortedByDescending { it.dateTime }
        }

        android.util.Log.d("VisitorRequest", "After sorting - count: ${filteredRequests.size}")
        return filteredRequests
    }

    // Enhanced error message handling
    private fun getEnhancedErrorMessage(errorMessage: String?, exception: Exception?): String {
        // The first matching check wins, for example "Network timeout" gives the timeout message
        // because timeout is tested before network. Any other non-blank message is shown
        // unchanged.
        return when {
            exception is SSLException -> "Secure connection failed. Please check your network settings."
            errorMessage?.contains("timeout", ignoreCase = true) == true -> "Request timed out. Please try again."
            errorMessage?.contains("network", ignoreCase = true) == true -> "Network error. Please check your connection."
            errorMessage?.contains("unauthorized", ignoreCase = true) == true -> "Authentication failed. Please log in again."
            errorMessage.isNullOrBlank() -> "An unexpected error occurred. Please try again."
            else -> errorMessage
        }
    }
    
    // Helper function to determine error type
    private fun determineErrorType(errorMessage: String?, exception: Exception?): ErrorType {
        // Uses the same order as getEnhancedErrorMessage, plus a validation check, so "validation
        // failed" keeps its raw text but is typed VALIDATION, and a null message gives UNKNOWN.
        return when {
            exception is SSLException -> ErrorType.SECURITY
            errorMessage?.contains("timeout", ignoreCase = true) == true -> ErrorType.TIMEOUT
            errorMessage?.contains("network", ignoreCase = true) == true -> ErrorType.NETWORK
            errorMessage?.contains("unauthorized", ignoreCase = true) == true -> ErrorType.AUTHENTICATION
            errorMessage?.contains("validation", ignoreCase = true) == true -> ErrorType.VALIDATION
            else -> ErrorType.UNKNOWN
        }
    }
}
