/*
 * Keeps competitor-analysis survey state for screens that share this ViewModel. fetchSurveys and
 * fetchSurveyDetails run network calls in viewModelScope and publish each RequestState through
 * read-only StateFlows. The cached lists and allItems are plain vars filled by callers.
 * getFormatedData flattens cachedSurveyDetails into ItemProduct rows numbered with running
 * commonIds, and getItemById picks rows from allItems by that id.
 */
package com.velsator.competitor_analysis.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.competitor_analysis.domin.network.ApiService
import com.velsator.competitor_analysis.domin.response_model.SurveyDetails
import com.velsator.competitor_analysis.domin.response_model.Surveys
import com.velsator.competitor_analysis.presentation.model.ItemProduct
import com.velsator.core.domain.RequestState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CompetitorAnalysisViewModel @Inject constructor(private val apiService: ApiService) :
    ViewModel() {
    private val _surveys = MutableStateFlow<RequestState<Surveys>>(RequestState.Idle)
    val surveys: StateFlow<RequestState<Surveys>> = _surveys.asStateFlow()
    /**
     * Nothing in this class writes these caches; callers assign them.
     */
    var cachedSurveys : List<Surveys.Survey> = emptyList()

    private val _surveyDetails = MutableStateFlow<RequestState<SurveyDetails>>(RequestState.Idle)
    val surveyDetails: StateFlow<RequestState<SurveyDetails>> = _surveyDetails.asStateFlow()
    var cachedSurveyDetails : List<SurveyDetails.Product> = emptyList()
    var allItems : List<ItemProduct> = emptyList()

    /**
     * Entries keep insertion order while the value is a LinkedHashMap; the details adapter writes
     * and clears it.
     */
    var answerMap: MutableMap<Int, ItemProduct> = LinkedHashMap()

    fun fetchSurveys() {
        // The coroutine is cancelled when the ViewModel is cleared. Because a StateFlow keeps its
        // last value, late collectors still see the newest state.
        viewModelScope.launch {
            try {
                val response = apiService.fetchSurveys()
                _surveys.value = response
            } catch (e: Exception) {
                // Any thrown exception becomes Error, and a null message becomes "Unknown Error";
                // a successful response is stored exactly as the service returns it.
                _surveys.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun fetchSurveyDetails(surveyId: Int) {
        viewModelScope.launch {
            try {
                val response = apiService.fetchSurveyDetails(surveyId)
                _surveyDetails.value = response
            } catch (e: Exception) {
                _surveyDetails.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Example: product A with competitors B and C, then product D with none, gives A=0, B=1, C=2,
     * D=3. B and C have linkProductId A.id, and D links to its own id.
     */
    fun getFormatedData() : List<ItemProduct>{
        val resultList = mutableListOf<ItemProduct>()
        // Every row, main or competitor, takes the next commonId, so ids are unique and
        // consecutive from 0.
        var commonIdCounter = 0 // Running common id, one per item

        cachedSurveyDetails.forEach { product ->
            // Convert the main product to ItemProduct
            val mainProduct = ItemProduct(
                commonId = commonIdCounter, // Unique ID for the main product
                itemName = product.name,
                id = product.id,
                itemType = product.type,
                image = product.image,
                companyName = product.companyName,
                itemId = product.id // Linked with itself
            )

            // The counter advances before the competitors are mapped, so the first competitor
            // takes the number right after its main product.
            commonIdCounter++ // Increment common id for the next item

            // Convert competitor products to ItemProduct, linking them with the main product
            val competitors = product.competitorProducts.map { competitor ->
                val item = ItemProduct(
                    commonId = commonIdCounter, // Unique ID for each competitor in the group
                    itemName = competitor.name,
                    id = competitor.id,
                    itemType = competitor.type,
                    image = competitor.image,
                    companyName = competitor.companyName,
                    itemId = product.id // Linked to the main product
                )
                commonIdCounter++ // Increment common id for each competitor
                item
            }

            // Add the main product and its competitors to the result list
            resultList.add(mainProduct)
            // Each main product comes directly before its competitors, in cachedSurveyDetails
            // order.
            resultList.addAll(competitors)
        }

        return resultList
    }

    /**
     * Linear scan of allItems. If allItems came from getFormatedData, commonIds are unique and the
     * result holds at most one item; no match returns an empty list.
     */
    fun getItemById(itemId: Int): List<ItemProduct> {
        val filteredList = mutableListOf<ItemProduct>()
        allItems.forEach { item ->
            if (item.commonId == itemId) {
                filteredList.add(item)
            }
        }
        return filteredList
    }
}
