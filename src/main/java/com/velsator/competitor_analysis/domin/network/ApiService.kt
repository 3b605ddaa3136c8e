/*
 * Declares the two suspending survey calls; each returns a RequestState holding either the parsed
 * response or an error.
 */
package com.velsator.competitor_analysis.domin.network

import com.velsator.competitor_analysis.domin.response_model.SurveyDetails
import com.velsator.competitor_analysis.domin.response_model.Surveys
import com.velsator.core.domain.RequestState

interface ApiService {

    suspend fun fetchSurveys() : RequestState<Surveys>

    suspend fun fetchSurveyDetails(surveyId: Int) : RequestState<SurveyDetails>
}
