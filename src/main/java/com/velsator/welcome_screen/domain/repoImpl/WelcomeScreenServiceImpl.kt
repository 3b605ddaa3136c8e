/*
 * Fetches the welcome-screen dashboard data (targets, leaderboards, visit achievements, order and
 * category summaries) from the backend over HTTP. Every fetch follows the same path: it POSTs a
 * URL-encoded form built from the fields of the shared `user` object, checks the status, and then
 * either deserializes the body into the matching model or wraps a failure in RequestState.Error.
 * `user` is read when each request is built, so it must already be filled in before any of these
 * methods is called. Apart from cancellation, which is rethrown, no exception leaves these
 * methods: every outcome comes back as a RequestState.
 */
package com.velsator.welcome_screen.domain.repoImpl

import com.velsator.core.user
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.welcome_screen.data.models.CategoryWiseOrderSummary
import com.velsator.welcome_screen.data.models.LeaderboardItem
import com.velsator.welcome_screen.data.models.NumericDistributionData
import com.velsator.welcome_screen.data.models.OrderVsDeliverySummary
import com.velsator.welcome_screen.data.models.PrimarySalesVsOrderSummaryData
import com.velsator.welcome_screen.data.models.QuestProgressItem
import com.velsator.welcome_screen.data.models.VisitedShopInfo
import com.velsator.welcome_screen.domain.repo.AchievementRepository
import com.velsator.welcome_screen.domain.repo.QuestInfoRepository
import com.velsator.welcome_screen.domain.repo.WelcomeScreenRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * One class serves three repository interfaces, so all of them share one injected HttpClient and
 * one dispatcher. It keeps no state of its own between calls.
 */
class WelcomeScreenServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : WelcomeScreenRepository, QuestInfoRepository, AchievementRepository {

    /**
     * Runs on the injected IO dispatcher. Because body<QuestProgressItem>() is inside the try, a
     * deserialization failure also becomes an Error and is not thrown.
     */
    override suspend fun getQuestInfo(): RequestState<QuestProgressItem> = withContext(dispatcher){
        try {
            val response = httpClient.submitForm(
                url = "api/v1/getTargets",
                formParameters = parameters {
                    // These `append` calls resolve to the overload imported from
                    // com.velsator.core.network, which lets list and non-String values such as
                    // dlrmIdList be passed directly.
                    append("aemp_id", user.empId)
                    append("country_id", user.countryId)
                    append("role_id", user.roleId)
                    append("slgp_id", user.slgpId)
                    append("dlrm_ids", user.dlrmIdList)
                    append("zone_id", user.zoneId)
                    append("comp_ids", user.compIdList)
                    // Only this request sends rout_id. It also sends single slgp_id and zone_id
                    // values, where the v3 endpoints below send the *_ids list fields.
                    append("rout_id", user.routeId)
                }
            )

            val status = response.status
            // isSuccess() covers only 2xx codes. A 3xx or 4xx that reaches this point goes to the
            // else branch and its body is never read.
            return@withContext if (status.isSuccess()){
                val info = response.body<QuestProgressItem>()
                RequestState.Success(data = info)
            }else{
                // The message is the HTTP reason phrase, for example "Not Found" for a 404, and
                // not any error text the server put in the body.
                RequestState.Error(error = status.description)
            }
        }catch (e: Exception){
            if (e is CancellationException) throw e
            // Network, timeout and parsing failures all end up here. The user-facing text comes
            // from getErrorMessage().
            RequestState.Error(error = e.getErrorMessage())
        }
    }

    /**
     * Uses the same singular slgp_id and zone_id fields as the v1 targets call, and leaves out the
     * route.
     */
    override suspend fun getLeaderBoardList(): RequestState<LeaderboardItem>  = withContext(dispatcher){
        try {
            val response = httpClient.submitForm(
                url = "api/v1/getLeaderBoard",
                formParameters = parameters {
                    append("aemp_id", user.empId)
                    append("country_id", user.countryId)
                    append("role_id", user.roleId)
                    append("slgp_id", user.slgpId)
                    append("dlrm_ids", user.dlrmIdList)
                    append("zone_id", user.zoneId)
                    append("comp_ids", user.compIdList)
                }
            )

            val status = response.status
            return@withContext if (status.isSuccess()){
                val info = response.body<LeaderboardItem>()
                RequestState.Success(data = info)
            }else{
                RequestState.Error(error = status.description)
            }
        }catch (e: Exception){
            if (e is CancellationException) throw e
            RequestState.Error(error = e.getErrorMessage())
        }
    }

    /**
     * The v3 endpoint takes list-valued slgp_ids and zone_ids, so a user linked to several groups
     * or zones is sent all of them.
     */
    override suspend fun getMasterLeaderBoardList(): RequestState<LeaderboardItem>  = withContext(dispatcher){
        try {
            val response = httpClient.submitForm(
                url = "api/v3/getMasterLeaderBoardList",
                formParameters = parameters {
                    append("aemp_id", user.empId)
                    append("country_id", user.countryId)
                    append("role_id", user.roleId)
                    append("slgp_ids", user.slgpIdList)
                    append("dlrm_ids", user.dlrmIdList)
                    append("zone_ids", user.zoneIdList)
                    append("comp_ids", user.compIdList)
                }
            )

            val status = response.status
            return@withContext if (status.isSuccess()){
                val info = response.body<LeaderboardItem>()
                RequestState.Success(data = info)
            }else{
                RequestState.Error(error = status.description)
            }
        }catch (e: Exception){
            if (e is CancellationException) throw e
            RequestState.Error(error = e.getErrorMessage())
        }
    }
    /**
     * Sends the same URL and form fields as getMasterLeaderBoardList, so the two return the same
     * kind of LeaderboardItem for the same user.
     */
    override suspend fun getNationalLeaderBoardList(): RequestState<LeaderboardItem>  = withContext(dispatcher){
        try {
            val response = httpClient.submitForm(
                url = "api/v3/getMasterLeaderBoardList",
                formParameters = parameters {
                    append("aemp_id", user.empId)
                    append("country_id", user.countryId)
                    append("role_id", user.roleId)
                    append("slgp_ids", user.slgpIdList)
                    append("dlrm_ids", user.dlrmIdList)
                    append("zone_ids", user.zoneIdList)
                    append("comp_ids", user.compIdList)
                }
            )

            val status = response.status
            return@withContext if (status.isSuccess()){
                val info = response.body<LeaderboardItem>()
                RequestState.Success(data = info)
            }else{
                RequestState.Error(error = status.description)
            }
        }catch (e: Exception){
            if (e is CancellationException) throw e
            RequestState.Error(error = e.getErrorMessage())
        }
    }

    /**
     * Has no withContext here. The Ktor call suspends on the caller's context, and the whole try
     * expression is the return value.
     */
    override suspend fun getVisitReport(): RequestState<VisitedShopInfo> {
        return try {
            val response = httpClient.submitForm(
                url = "api/v1/getAchievements",
                formParameters = parameters {
                    append("aemp_id", user.empId)
                    append("country_id", user.countryId)
                    append("role_id", user.roleId)
                    append("slgp_ids", user.slgpIdList)
                    append("dlrm_ids", user.dlrmIdList)
                    append("zone_ids", user.zoneIdList)
                    append("comp_ids", user.compIdList)
                    // welcome_screen is sent as the string "1" and type as the Int 0. The same
                    // pair also appears in the two dashboard summary requests below.
                    append("welcome_screen", "1")
                    append("type", 0)
                }
            )

            val status = response.status
            if (status.isSuccess()) {
                val info = response.body<VisitedShopInfo>()
                RequestState.Success(data = info)
            } else {
                RequestState.Error(error = status.description)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            RequestState.Error(error = e.getErrorMessage())
        }
    }

    /**
     * The optional date bounds let the caller narrow the summary. Passing null for both sends only
     * the user scope fields.
     */
    override suspend fun getOrderVsDeliverySummary(
        startDate: String?,
        endDate: String?
    ): RequestState<OrderVsDeliverySummary> {
        return try {
            val response = httpClient.submitForm(
                url = "api/v3/dashboard/userOrderExpDelSummery",
                formParameters = parameters {
                    append("aemp_id", user.empId)
                    append("country_id", user.countryId)
                    append("role_id", user.roleId)
                    append("slgp_ids", user.slgpIdList)
                    append("dlrm_ids", user.dlrmIdList)
                    append("zone_ids", user.zoneIdList)
                    append("comp_ids", user.compIdList)
                    append("welcome_screen", "1")
                    append("type", 0)
                    // A null or blank date is left out of the form entirely, not sent empty. For
                    // example, startDate = "  " with endDate = "2024-01-31" sends only end_date.
                    if (!startDate.isNullOrBlank()) {
                        append("start_date", startDate)
                    }
                    if (!endDate.isNullOrBlank()) {
                        append("end_date", endDate)
                    }
                }
            )
            // The check is inverted compared with the methods above, but the result is the same: a
            // non-2xx status gives an Error holding the reason phrase, and a 2xx status gives the
            // parsed body.
            if (!response.status.isSuccess()) {
                RequestState.Error(error = response.status.description)
            } else {
                val info = response.body<OrderVsDeliverySummary>()
                RequestState.Success(data = info)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            RequestState.Error(error = e.getErrorMessage())
        }
    }

    override suspend fun getPrimarySalesVsOrderSummary(): RequestState<PrimarySalesVsOrderSummaryData> {
        TODO("Not yet implemented")
    }

    override suspend fun getNumericDistributionSummary(): RequestState<NumericDistributionData> {
        TODO("Not yet implemented")
    }

    /**
     * Builds the same form as getOrderVsDeliverySummary, including the blank-date omission, but
     * posts it to the category-wise endpoint and parses a CategoryWiseOrderSummary.
     */
    override suspend fun getCategoryWiseOrderSummary(
        startDate: String?,
        endDate: String?
    ): RequestState<CategoryWiseOrderSummary> {

        return try {
            val response = httpClient.submitForm(
                url = "api/v3/dashboard/categoryWiseOrder",
                formParameters = parameters {
                    append("aemp_id", user.empId)
                    append("country_id", user.countryId)
                    append("role_id", user.roleId)
                    append("slgp_ids", user.slgpIdList)
                    append("dlrm_ids", user.dlrmIdList)
                    append("zone_ids", user.zoneIdList)
                    append("comp_ids", user.compIdList)
                    append("welcome_screen", "1")
                    append("type", 0)
                    // isNullOrBlank() smart-casts startDate to a non-null String, which is why no
                    // !! is needed in the append call.
                    if (!startDate.isNullOrBlank()) {
                        append("start_date", startDate)
                    }
                    if (!endDate.isNullOrBlank()) {
                        append("end_date", endDate)
                    }
                }
            )
            // If a 2xx body does not match CategoryWiseOrderSummary, body() throws, and the catch
            // below turns that into an Error.
            if (!response.status.isSuccess()) {
                RequestState.Error(error = response.status.description)
            } else {
                val info = response.body<CategoryWiseOrderSummary>()
                RequestState.Success(data = info)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Every other exception thrown while building, sending or parsing the request is turned
            // into an Error here, so callers only need to branch on the RequestState.
            RequestState.Error(error = e.getErrorMessage())
        }
    }
}
