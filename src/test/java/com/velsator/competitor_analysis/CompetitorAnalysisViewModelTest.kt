/*
 * Checks how CompetitorAnalysisViewModel flattens cached survey details into numbered rows and
 * then looks a row up by its number. The view model gets an ApiService whose calls do nothing
 * useful, so only the list assigned to cachedSurveyDetails drives the result. The rows from
 * getFormatedData are assigned to allItems before getItemById is called.
 */
package com.velsator.competitor_analysis

import com.velsator.competitor_analysis.domin.network.ApiService
import com.velsator.competitor_analysis.domin.response_model.SurveyDetails
import com.velsator.competitor_analysis.domin.response_model.Surveys
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel
import com.velsator.core.domain.RequestState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompetitorAnalysisViewModelTest {

    /**
     * Both calls answer RequestState.Idle, so nothing the test checks can come from a request.
     */
    private val noNetwork = object : ApiService {
        override suspend fun fetchSurveys(): RequestState<Surveys> = RequestState.Idle
        override suspend fun fetchSurveyDetails(surveyId: Int): RequestState<SurveyDetails> = RequestState.Idle
    }

    /**
     * Each product is named "p" plus its id, so the row names asserted below can be read straight
     * off the ids.
     */
    private fun product(id: Int, type: Int, vararg competitors: SurveyDetails.Product) =
        SurveyDetails.Product(id, "p$id", type, null, "c$id", competitors.toList())

    /** Each own product comes before its competitors, all numbered in turn and linked to it. */
    @Test
    fun surveyProductsFlattenIntoNumberedRowsLinkedToTheirProduct() {
        val viewModel = CompetitorAnalysisViewModel(noNetwork)
        viewModel.cachedSurveyDetails = listOf(
            product(10, 1, product(20, 2), product(30, 2)),
            product(40, 1)
        )

        val rows = viewModel.getFormatedData()

        assertEquals(listOf(0, 1, 2, 3), rows.map { it.commonId })
        assertEquals(listOf(10, 20, 30, 40), rows.map { it.id })
        assertEquals(listOf(1, 2, 2, 1), rows.map { it.itemType })
        assertEquals(listOf(10, 10, 10, 40), rows.map { it.itemId })
        assertEquals(listOf("p10", "p20", "p30", "p40"), rows.map { it.itemName })

        viewModel.allItems = rows
        // The lookup goes by the running number, not by id: commonId 2 is the row for id 30, and
        // no row has 9, so that list is empty.
        assertEquals(listOf(30), viewModel.getItemById(2).map { it.id })
        assertEquals(emptyList<Int>(), viewModel.getItemById(9).map { it.id })
    }
}
