/*
 * Holds the state for reporting product problems: searching products, submitting a new issue and
 * showing a paged list of existing issues. Product search and issue creation each run in
 * viewModelScope and move their own StateFlow from Idle to Loading, then to the RequestState the
 * API returns or to an Error. The matching clear methods reset these flows to Idle. The paged list
 * follows the search query through the repository, maps each record to ProductIssueModel and
 * caches the stream in viewModelScope before writing it into productIssueList. Photos, their paths
 * and the selected product and issue are plain mutable fields that callers fill and read directly.
 */
package com.velsator.product_problem.presentation.viemodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.product_problem.data.model.ProductIssueResponse
import com.velsator.product_problem.data.model.ProductSearchResponse
import com.velsator.product_problem.data.reopsitory.ProductRepository
import com.velsator.product_problem.data.source.remote.ApiService
import com.velsator.product_problem.domain.IssueModel
import com.velsator.product_problem.domain.ProductIssueModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ProductIssueViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService,
    private val productRepository: ProductRepository,
) : ViewModel() {

    /// Paged products state
    private val _searchQuery = MutableStateFlow("")

    // Use this flow in your UI
    var productIssueList = MutableStateFlow<PagingData<ProductIssueModel>>(PagingData.empty())

    private val _product = MutableStateFlow<RequestState<List<ProductSearchResponse.Product>>>(RequestState.Idle)
    val product: StateFlow<RequestState<List<ProductSearchResponse.Product>>> = _product.asStateFlow()

    private val _issueCreated = MutableStateFlow<RequestState<String>>(RequestState.Idle)
    val issueCreated: StateFlow<RequestState<String>> = _issueCreated.asStateFlow()

    /**
     * Built on first access only, so the date part stays fixed for the rest of this view model's
     * life.
     */
    val folderName by lazy { "${user.imageFolder}/product_issue/${toDateServer(System.currentTimeMillis())}" }
    val photos = mutableListOf<File>()
    var photoPaths = listOf<String>()

    var selectedProduct = MutableLiveData<ProductSearchResponse.Product>(null)
    var selectedIssue = MutableLiveData<ProductIssueModel>()


    /**
     * Any thrown exception becomes an Error carrying its message, or "Unknown Error" when the
     * message is null. A normal response is stored exactly as the API returns it.
     */
    fun getProductList(query: String) {
        viewModelScope.launch {
            _product.value = RequestState.Loading
            try {
                val response = apiService.getProductList(query = query)
                _product.value = response
            } catch (e: Exception) {
                _product.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Follows the same Loading, then response or Error, sequence as getProductList, but publishes
     * to issueCreated.
     */
    fun createIssue(issue: IssueModel) {
        viewModelScope.launch {
            _issueCreated.value = RequestState.Loading
            try {
                val response = apiService.createIssue(issue)
                _issueCreated.value = response
            } catch (e: Exception) {
                _issueCreated.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun getPagedProducts(query: String) {
        // The query is stored before collection starts, so flatMapLatest first sees the newest
        // value. A later change cancels the previous repository stream and starts a new one.
        _searchQuery.value = query
        viewModelScope.launch {
            _searchQuery.flatMapLatest { searchQuery ->
                loge(searchQuery, "ProductIssueViewModel123")
                productRepository.getPagedProducts(searchQuery).map { pagingData ->
                    pagingData.map { mapToProductIssueModel(it) }
                }
            }.cachedIn(viewModelScope)
                .collectLatest { pagingData ->
                    productIssueList.value = pagingData
                }
        }
    }

    fun clearProductData() {
        _product.value = RequestState.Idle
    }

    /**
     * Resets the selected product as well as the result, so the next issue starts with no product
     * chosen.
     */
    fun clearIssueCreated() {
        _issueCreated.value = RequestState.Idle
        selectedProduct.value = null
    }

    /**
     * Copies the nested attachments and status logs into their model types. The image count is
     * taken from the number of attachments rather than from a separate field.
     */
    private fun mapToProductIssueModel(productIssue: ProductIssueResponse.Data): ProductIssueModel {
        val productIssueAttachments = productIssue.attachments.map {
            ProductIssueModel.Attachment(
                id = it.id,
                filename = it.filename,
                type = it.type,
                createdAt = it.createdAt
            )
        }

        // Each log keeps its name field as the model's name.
        val statusLog = productIssue.statusLogs.map {
            ProductIssueModel.StatusLog(
                id = it.id,
                status = it.status,
                createdAt = it.createdAt,
                staffId = it.staffId,
                name = it.name
            )
        }

        return ProductIssueModel(
            issueId = productIssue.issueId,
            title = productIssue.issueTitle,
            description = productIssue.issueDescription,
            status = productIssue.status,
            posterName = productIssue.name,
            posterId = productIssue.staffId.toInt(),
            assignTo = productIssue.assignedTo.name,
            assignToId = productIssue.assignedTo.id,
            date = productIssue.createdAt,
            attachmentAmount = productIssue.attachments.size,
            attachment = productIssueAttachments,
            productName = productIssue.productName,
            productId = productIssue.productCode,
            productCategory = productIssue.productCategoryName,
            productImage = productIssue.productImage,
            statusLogs = statusLog,
        )
    }
}
