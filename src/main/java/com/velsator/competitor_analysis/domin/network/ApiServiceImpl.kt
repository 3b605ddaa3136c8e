/*
 * Posts form-encoded survey requests with the Ktor client on the injected dispatcher and turns
 * each outcome into a RequestState. Both calls send user fields read from getUser() at call time.
 * A 2xx reply becomes Success with the decoded body, any other status becomes Error with the
 * status description, and any thrown exception becomes Error with its message.
 */
package com.velsator.competitor_analysis.domin.network

import com.velsator.competitor_analysis.domin.response_model.SurveyDetails
import com.velsator.competitor_analysis.domin.response_model.Surveys
import com.velsator.core.getUser
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.utils.errorMessage
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ApiServiceImpl @Inject constructor(
    private val ktorClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService{

    /**
     * withContext runs the request and the decoding on the injected dispatcher rather than on the
     * caller's dispatcher.
     */
    override suspend fun fetchSurveys(): RequestState<Surveys> = withContext(dispatcher){
        try {
            // submitForm sends a POST with url-encoded fields; the path is relative, so the host
            // depends on how the injected client is configured.
            val response = ktorClient.submitForm(
                url = "api/v2/survey-list",
                formParameters = parameters {
                    append("country_id", 30)
                    append("emp_id", getUser().empId)
                    append("zone_id", getUser().zoneId)
                    append("slgp_ids", getUser().slgpIdList)
                }
            )

            if (response.status.isSuccess()){
                // body() decoding sits inside the try, so a reply that fails to decode ends as
                // Error rather than an exception to the caller.
                return@withContext RequestState.Success(response.body<Surveys>())

            } else {
                return@withContext RequestState.Error(response.status.description)
            }

        } catch (e: Exception){
            return@withContext RequestState.Error(e.errorMessage)
        }
    }

    override suspend fun fetchSurveyDetails(surveyId: Int): RequestState<SurveyDetails> = withContext(dispatcher){
        try {
            val response = ktorClient.submitForm(
                url = "api/v2/survey/details",
                formParameters = parameters {
                    append("country_id", 30)
                    append("emp_id", getUser().empId)
                    append("zone_id", getUser().zoneId)
                    // survey_id is the only field that differs from the fetchSurveys request.
                    append("survey_id", surveyId)
                    append("slgp_ids", getUser().slgpIdList)
                }
            )

            if (response.status.isSuccess()){
                return@withContext RequestState.Success(response.body<SurveyDetails>())

            } else {
                return@withContext RequestState.Error(response.status.description)
            }

        } catch (e: Exception){
            return@withContext RequestState.Error(e.errorMessage)
        }
    }
}
