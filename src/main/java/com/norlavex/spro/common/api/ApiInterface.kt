/*
 * Runs a Retrofit Call as a coroutine on the IO dispatcher. It always resumes with a Response and
 * never throws a network error, so callers check isSuccessful instead of catching exceptions.
 */
package com.norlavex.spro.common.api

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.norlavex.spro.assetModule.model.AssetItem
import com.norlavex.spro.assetVault.model.AssetListResponse
import com.norlavex.spro.assetVault.model.SelectedAssetListResponse
import com.norlavex.spro.assetVault.model.SubmitAssetResponse
import com.norlavex.spro.attendance.model.IomApplyResponse
import com.norlavex.spro.attendance.model.LeaveRequestResponse
import com.norlavex.spro.attendance.model.PaySlipResponse
import com.norlavex.spro.attendance.model.SubmitLeaveHrisResponse
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.catalouge.model.CatalogResponse
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.AdmDetails
import com.norlavex.spro.common.api.response.AroundOutletResponse
import com.norlavex.spro.common.api.response.AttendanceCheckResponse
import com.norlavex.spro.common.api.response.BasicResponse
import com.norlavex.spro.common.api.response.CashPartyCreditRequestResponse
import com.norlavex.spro.common.api.response.CommonDataResponse
import com.norlavex.spro.common.api.response.CustomerDetailsMenuResponse
import com.norlavex.spro.common.api.response.FakeGpsRes
import com.norlavex.spro.common.api.response.FocResponse
import com.norlavex.spro.common.api.response.LocationDataResponse
import com.norlavex.spro.common.api.response.MenuResponse
import com.norlavex.spro.common.api.response.OutletResponse
import com.norlavex.spro.common.api.response.PrescribedProductResponse
import com.norlavex.spro.common.api.response.ProductResponse
import com.norlavex.spro.common.api.response.Response
import com.norlavex.spro.common.api.response.ResponseTripOther
import com.norlavex.spro.common.api.response.TripResponse
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.api.response.UserMultiGroupData
import com.norlavex.spro.common.api.response.UserProgressiveData
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.creditApproval.model.ApprovedCreditRes
import com.norlavex.spro.creditApproval.model.ChequeBounceAndDues
import com.norlavex.spro.creditApproval.model.ResponseCredit
import com.norlavex.spro.deliveryModule.challanWise.model.ChallanItemInfo
import com.norlavex.spro.deliveryModuleUAE.model.DeliveredItemsResponse
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList
import com.norlavex.spro.deliveryModuleUAE.model.DmTripItemStockDetailsResponse
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.deliveryModuleUAE.model.RegenerateVatNoResponse
import com.norlavex.spro.deliveryModuleUAE.model.TripSummery
import com.norlavex.spro.deliveryModuleUAE.model.VanSellerPendingResponse
import com.norlavex.spro.depoStock.model.DepoStockItem
import com.norlavex.spro.dmsAdvance.model.CreateDMResponse
import com.norlavex.spro.dmsAdvance.model.DMItemListStockResponse
import com.norlavex.spro.dmsAdvance.model.DMListResponse
import com.norlavex.spro.dmsAdvance.model.DmsSrListResponse
import com.norlavex.spro.dmsAdvance.model.DmsSrOrderResponse
import com.norlavex.spro.dmsAdvance.model.DmsTripAssignedOrdersResponse
import com.norlavex.spro.dmsAdvance.model.OnTransitTripsResponse
import com.norlavex.spro.dmsAdvance.model.PendingTripResponse
import com.norlavex.spro.dmsAdvance.model.PrintDataLocalResponse
import com.norlavex.spro.dmsAdvance.model.PrintDataResponse
import com.norlavex.spro.dmsAdvance.model.TripCreateResponse
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse
import com.norlavex.spro.dmsAdvance.model.VehicleListDMSResponse
import com.norlavex.spro.dmsAdvance.model.VehicleTypeResponse
import com.norlavex.spro.dmsAdvance.view.loadRequest.response.LoadRequestResponse
import com.norlavex.spro.dmsAdvance.view.report.model.CatWiseOutletPagingResponse
import com.norlavex.spro.dmsAdvance.view.report.model.SrWiseRouteSiteVisitListRes
import com.norlavex.spro.dmsAdvance.view.report.model.SrWiseRouteSiteVisitRes
import com.norlavex.spro.grvModuleUAE.model.MarketOutOfProduct
import com.norlavex.spro.grvRelease.model.GrvPendingBlockResponse
import com.norlavex.spro.halfDay.model.CumulativeData
import com.norlavex.spro.halfDay.model.DayData
import com.norlavex.spro.itemPickerChecker.model.TripItemForPickerResponse
import com.norlavex.spro.maintainBlock.response.PendingBlockOrderResponse
import com.norlavex.spro.maintainBlock.response.SiteHistoryResponse
import com.norlavex.spro.model.ProfileImageUploadResponse
import com.norlavex.spro.nonVisitMap.model.AroundNonVisitedOutletResponse
import com.norlavex.spro.nonVisitMap.model.DirectionsResponse
import com.norlavex.spro.order.model.CheckExistingRouteOutlet
import com.norlavex.spro.order.model.FrequentProduct
import com.norlavex.spro.order.model.SrTodayPerformance
import com.norlavex.spro.orderUAE.lastFiveOrder.model.LastFiveORderDetailsResponse
import com.norlavex.spro.orderUAE.lastFiveOrder.model.LastFiveOrderResponse
import com.norlavex.spro.orderUAE.model.Npro
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.orderUAE.model.PoCopyUploadResponse
import com.norlavex.spro.orderUAE.model.SalesGroup
import com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails
import com.norlavex.spro.orderUAE.model.SyncAllData
import com.norlavex.spro.outletManagementUAE.CommonResponse
import com.norlavex.spro.outletManagementUAE.OutletEntryResponseUae
import com.norlavex.spro.outletManagementUAE.model.AssetResponse
import com.norlavex.spro.outletManagementUAE.model.MarketRflresponse
import com.norlavex.spro.outletManagementUAE.model.MarketTypeResponse
import com.norlavex.spro.outletManagementUAE.model.ThanaRflResponse
import com.norlavex.spro.outletManagementUAE.model.WordRflResponse
import com.norlavex.spro.outletVerify.models.AroundOutlet
import com.norlavex.spro.outletVerify.models.ResendOtpResponse
import com.norlavex.spro.outletVerify.models.SubmitDataResponse
import com.norlavex.spro.outletVerify.models.SubmitOtpResponse
import com.norlavex.spro.outletVerify.models.VerifiedOutletResponse
import com.norlavex.spro.pendingcollection.model.CollectionReportResponse
import com.norlavex.spro.pendingcollection.model.PendingCollectionResponse
import com.norlavex.spro.personalCredit.model.PersonalInvoiceResponse2
import com.norlavex.spro.report.grvReport.model.GrvReportResponseWithDetails
import com.norlavex.spro.rflOTEntry.model.OutletEntryResponse
import com.norlavex.spro.routeSitePermission.model.RouteSitePermission
import com.norlavex.spro.routeSitePermission.model.SitePermissionPostRes
import com.norlavex.spro.search.msp.model.MspItemResponse
import com.norlavex.spro.search.nonMsp.model.NonMspItemResponse
import com.norlavex.spro.search.summaryReport.model.ManagerSummaryResponse
import com.norlavex.spro.search.summaryReport.model.SrSummaryResponse
import com.norlavex.spro.setup.model.Dealer
import com.norlavex.spro.setup.model.District
import com.norlavex.spro.setup.model.Route
import com.norlavex.spro.setup.model.SetupSrDetailsRes
import com.norlavex.spro.setup.model.SrBaseResponse
import com.norlavex.spro.setup.model.StoreSrResponse
import com.norlavex.spro.setup.model.Thana
import com.norlavex.spro.spaceManagement.model.ApprovedOutlet
import com.norlavex.spro.spaceManagement.model.AssignOutletRes
import com.norlavex.spro.spaceManagement.model.LoadItemResponse
import com.norlavex.spro.spaceManagement.model.ProgramDetails
import com.norlavex.spro.spaceManagement.model.ReqApprovalRes
import com.norlavex.spro.spaceManagement.model.RequestedOutlet
import com.norlavex.spro.spaceManagement.model.RequestedOutletPagedResponse
import com.norlavex.spro.spaceManagement.model.SendVerificationCodeRes
import com.norlavex.spro.spaceManagement.model.ShopCategory
import com.norlavex.spro.spaceManagement.model.SpOutlet
import com.norlavex.spro.spaceManagement.model.SpOutletBd
import com.norlavex.spro.spaceManagement.model.SpProgram
import com.norlavex.spro.spaceManagement.model.SpaceUserType
import com.norlavex.spro.spaceManagement.model.SubmitOtpRes
import com.norlavex.spro.spaceManagement.model.UpdateDataRes
import com.norlavex.spro.specialBlockOrder.model.BlockOrderResponse
import com.norlavex.spro.specialBlockOrder.model.SpecialBlockBalanceResponse
import com.norlavex.spro.specialBlockOrder.view.withHierarchy.SpecialBudgetUserWise
import com.norlavex.spro.survey.model.CountryRes
import com.norlavex.spro.survey.model.SubmitSurveyResponse
import com.norlavex.spro.survey.model.SurveyItem
import com.norlavex.spro.tripSummaryReport.model.TripSummary
import com.norlavex.spro.vanSales.model.LoadReverseItemResponse
import com.norlavex.spro.vanSales.model.ResponseVanDetails
import com.norlavex.spro.vanSales.model.ResponseVanSales
import com.norlavex.spro.vanSales.model.VanTripLoadRequestDetails
import com.norlavex.spro.verifyTrip.response.LoadBasketListResponse
import com.norlavex.spro.worknote.model.MultiGroupSurveyData
import com.norlavex.spro.worknote.model.NoteDashResponse
import com.norlavex.spro.worknote.model.OutletWiseNoteModel
import com.norlavex.spro.worknote.model.SubNoteType
import com.norlavex.spro.worknote.model.SubNoteTypes
import com.norlavex.spro.worknote.model.SurveyReportResponse
import com.velsator.core.CoreApplication
import com.velsator.core.domain.model.LoginResponse
import com.velsator.core.model.NoteDto
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.dms.model.OtpVerifyResponse
import com.velsator.dms.model.StockMaintainResponse

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query


import android.util.Log
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Callback

// Enqueues the call and turns network failures into a 400 error response instead of throwing.
suspend inline fun <reified T> Call<T>.executeSafe(): retrofit2.Response<T> = withContext(Dispatchers.IO) {
    // If the coroutine is cancelled, the enqueued call is cancelled too, so an abandoned request
    // does not keep running.
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Log.e("executeSafe", "onFailure: ", t)
                // The timeout check comes first because SocketTimeoutException is a subclass of
                // IOException; in the reverse order, timeouts would get the generic network
                // message.
                val errorMsg = when (t) {
                    is SocketTimeoutException ->
                        "Connection timeout - please check your internet connection"
                    is IOException ->
                        "Network error - please check your internet connection"
                    else -> t.message ?: ""
                }
                // The synthetic 400 body has no media type. A non-IO throwable with a null message
                // gives an empty error body.
                val errorResponse = retrofit2.Response.error<T>(
                    400,
                    errorMsg.toResponseBody(null)
                )
                continuation.resume(errorResponse)
            }
        })
    }
}

/**
 * Retrofit interface for all SPRO backend API calls.
 *
 * The base URL is read from SharedPreferences via [Companion.getBaseUrl], and a
 * dynamic-host interceptor rewrites the host of every outgoing request except those to the HRIS and DMS hosts.
 *
 * Two pre-configured OkHttpClients exist:
 *   - [client]                – dynamic host + logging
 *   - [clientWithInterceptor] – dynamic host + Chucker + logging
 */
interface ApiInterface {

    companion object {

        const val HEADERS = "ApiKey:YOUR_API_KEY"
        const val HEADERS_CONTENT_TYPE = "Content-Type:application/json"
        private const val DMS_URL = "http://coreapi.example/"
        private const val HRIS_BASE = "https://hris.example:8696/"
        private const val TIMEOUT = 30L

        // ──────────────────────────────────────────────────────
        //  HTTP clients
        // ──────────────────────────────────────────────────────

        /**
         * Intercepts every request and rewrites its host to the host of
         * CoreApplication.BASE_URL_DYNAMIC, keeping the original host when that URL cannot be parsed
         * or when the request goes to the HRIS or DMS host.
         */
        private val dynamicUrlInterceptor = Interceptor { chain ->
            val original = chain.request()
            val fixedHosts = listOf(HRIS_BASE, DMS_URL).mapNotNull { it.toHttpUrlOrNull()?.host }
            if (original.url.host in fixedHosts) return@Interceptor chain.proceed(original)
            val builder = original.url.newBuilder()
            val rewritten = CoreApplication.BASE_URL_DYNAMIC.toHttpUrlOrNull()?.host
                ?: original.url.host
            val newUrl = builder.host(rewritten).build()
            chain.proceed(original.newBuilder().url(newUrl).build())
        }

        /** OkHttpClient: timeout + dynamic host + logging. */
        private val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(dynamicUrlInterceptor)
            .addInterceptor(ApiLoggingInterceptor(MyApp.context!!))
            .build()

        // Cached Retrofit instances.
        private var apiBase: ApiInterface? = null
        private var apiTimeOut: ApiInterface? = null
        private var apiDMS: ApiInterface? = null
        private var apiHRIS: ApiInterface? = null

        fun createHRIS(): ApiInterface {
            if (apiHRIS == null) apiHRIS = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setStrictness(Strictness.LENIENT).create()))
                .baseUrl(HRIS_BASE)
                .build()
                .create(ApiInterface::class.java)
            return apiHRIS!!
        }

        fun createDMS(): ApiInterface {
            if (apiDMS == null) apiDMS = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setStrictness(Strictness.LENIENT).create()))
                .baseUrl(DMS_URL)
                .build()
                .create(ApiInterface::class.java)
            return apiDMS!!
        }

        fun create(): ApiInterface {
            if (apiBase == null) apiBase = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setStrictness(Strictness.LENIENT).create()))
                .baseUrl(getBaseUrl())
                .build()
                .create(ApiInterface::class.java)
            return apiBase!!
        }

        /**
         * Retrofit instance using the given timeout in seconds; 0 uses the default client.
         * The first instance created is cached and returned on later calls.
         */
        fun create(timeOutDuration: Long = 0): ApiInterface {
            if (apiTimeOut == null) apiTimeOut = Retrofit.Builder()
                .client(if (timeOutDuration.toInt() != 0) client30Sec(timeOutDuration) else client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setStrictness(Strictness.LENIENT).create()))
                .baseUrl(getBaseUrl())
                .build()
                .create(ApiInterface::class.java)
            return apiTimeOut!!
        }

        /** Builds a fresh OkHttpClient (dynamic host + Chucker + logging) with the given timeout in seconds. */
        private fun client30Sec(timeOutDuration: Long): OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(dynamicUrlInterceptor)
            .addInterceptor(ChuckerInterceptor(MyApp.context!!))
            .addInterceptor(ApiLoggingInterceptor(MyApp.context!!))
            .connectTimeout(timeOutDuration, TimeUnit.SECONDS)
            .readTimeout(timeOutDuration, TimeUnit.SECONDS)
            .writeTimeout(timeOutDuration, TimeUnit.SECONDS)
            .build()

        // ──────────────────────────────────────────────────────
        //  URL helpers
        // ──────────────────────────────────────────────────────

        fun getBaseUrl(): String =
            SpManager.getSpString("base_url", default) ?: default

        val default: String = CoreApplication.SERVER_LIST[0].link

        // ──────────────────────────────────────────────────────
        //  OkHttp with Chucker
        // ──────────────────────────────────────────────────────

        private val clientWithInterceptor: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(dynamicUrlInterceptor)
            .addInterceptor(ChuckerInterceptor(MyApp.context!!))
            .addInterceptor(ApiLoggingInterceptor(MyApp.context!!))
            .build()

        /** Executes the call on the IO dispatcher; network failures become a 400 error response. */
        suspend fun <T> Call<T>.executeSafe(): retrofit2.Response<T> = withContext(Dispatchers.IO) {
            try {
                execute()
            } catch (e: SocketTimeoutException) {
                retrofit2.Response.error<T>(400, "Connection timeout - please check your internet connection".toResponseBody(null))
            } catch (e: IOException) {
                retrofit2.Response.error<T>(400, "Network error - please check your internet connection".toResponseBody(null))
            }
        }

        @JvmName("executeSafeCall")
        suspend fun <T> executeSafe(call: Call<T>): retrofit2.Response<T> = call.executeSafe()
    }

    @Multipart
    @POST("Leave/LeaveUploadDoc")
    fun uploadLeaveFile(
        @Part("sC_KEY") apiKey: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("staffId") staffId: RequestBody,
    ): Call<LeaveRequestResponse>


    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/login_hris")
    suspend fun login(
        @Field("email") username: String,
        @Field("password") password: String,
        @Field("device_imei") imei: String,
        @Field("device_name") deviceName: String,
        @Field("hris_status") htisStatus: Int,
        @Field("version_code") versionCode: Int,
        @Field("ck_imei") isCheckImei: Int,
    ): retrofit2.Response<LoginResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/loginWithoutImeiCheck")
    fun loginWithoutImei(
        @Field("email") username: String,
        @Field("password") password: String,
        @Field("device_imei") imei: String,
        @Field("device_name") deviceName: String,
        @Field("hris_status") htisStatus: Int,
        @Field("version_code") versionCode: Int,
    ): Call<LoginResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/app_status")
    fun checkStatus(
        @Field("email") username: String,
        @Field("password") password: String,
        @Field("device_imei") imei: String,
        @Field("device_name") deviceName: String,
        @Field("token") token: String,
        @Field("hris_status") hris_status: Int,
        @Field("version_code") version_code: Int,
    ): Call<Response>

    // ─────────────────────────────────────────────────────────────────────────
    //  IOM
    // ─────────────────────────────────────────────────────────────────────────

    /** Apply a new IOM — raw JSON body sent directly to the HRIS system. */
    @Headers(HEADERS_CONTENT_TYPE)
    @POST("https://hris.example:8696/IOM/IOMApply")
    fun applyIom(@Body params: RequestBody?): Call<List<IomApplyResponse>>

    // ─────────────────────────────────────────────────────────────────────────
    //  Check-in data sync
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/CheckINSyncAllData_Merge")
    fun checkIn(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("site_id") siteId: Int,
        @Field("slgp_id") empGroupId: Int,
        @Field("ou_id") companyInt: Int,
        @Field("dpot_id") dealerId: Int,
        @Field("discount_id") discountId: Int,
    ): Call<SyncAllData>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/MobileAPI/syncAllDataPromotionalDataForDeliveryModule")
    fun checkInFoc(
        @Field("site_id") siteId: Int,
        @Field("country_id") countryId: Int,
    ): Call<SyncAllData>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/CheckINSyncAllData_TempSiteMerge")
    fun checkInForTempOutlets(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("site_id") siteId: Int,
        @Field("slgp_id") empGroupId: Int,
        @Field("ou_id") companyInt: Int,
        @Field("dpot_id") dealerId: Int,
        @Field("discount_id") discountId: Int,
    ): Call<SyncAllData>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/OrderModuleDataUAE/CheckINSyncAllDataMergeVanSales")
    fun checkInVanSales(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("site_id") siteId: Int,
        @Field("ou_id") companyInt: Int,
        @Field("discount_id") discountId: Int,
        @Field("TRIP_NO") tripNo: String,
        @Field("own_site_id") ownSiteId: Int,
        @Field("slgp_id") empGroupId: Int,
    ): Call<SyncAllData>

    // ─────────────────────────────────────────────────────────────────────────
    //  Promotional data sync
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/orderModuleData/PromotionTwoDataSync")
    fun fetchPromoTwo(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<SyncAllData>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/user_info")
    fun fetchUserInfo(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<LoginResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/empMemuNew")
    fun fetchMenu(
        @Field("emp_id") employId: Int,
        @Field("emp_code") staffId: String,
        @Field("country_id") countryId: Int,
        @Field("amng_id") menuId: Int,
        @Field("role_id") roleId: Int,
        @Field("slgp_ids") salesGroupId: String,
        @Field("zone_ids") zoneIds: String,
        @Field("dlrm_ids") dealerIds: String,
    ): Call<MenuResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/common_data")
    fun fetchCommonData(@Field("emp_id") employId: Int, @Field("country_id") countryId: Int): Call<CommonDataResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/catalog_data")
    fun fetchCatalougeItems(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("slgp_id") salesGroupId: Int,
    ): Call<CatalogResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getFakeGpsApps")
    fun fetchPackages(
        @Field("country_id") countryId: Int,
        @Field("emp_id") employId: Int,
        @Field("version_code") versionCode: Int,
    ): Call<FakeGpsRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getAdmDetails")
    fun getAdmDetails(
        @Field("country_id") countryId: String,
    ): Call<AdmDetails>


    // ─────────────────────────────────────────────────────────────────────────
    //  Outlet verification (OTP)
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/empVerifiedOutletList")
    fun getVerifiedOutlets(@Field("emp_id") id: Int, @Field("country_id") countryId: Int): Call<VerifiedOutletResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/sendVerificationCode")
    fun sendVerificationCode(
        @Field("country_id") countryId: Int,
        @Field("id") id: Int,
        @Field("emp_id") empId: Int,
        @Field("site_mobile") siteMobile: String,
    ): Call<SendVerificationCodeRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/verifyRequestedOutlet")
    fun submitOtpForSpace(
        @Field("country_id") countryId: Int,
        @Field("id") id: Int,
        @Field("emp_id") empId: Int,
        @Field("otp_code") otpCode: String,
        @Field("spcm_code") spcm_code: String,
    ): Call<SubmitOtpRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/outletAcceptRejectCancel")
    fun submitApprovalRequestForSpace(
        @Field("country_id") countryId: Int,
        @Field("id") id: Int,
        @Field("emp_id") empId: Int,
        @Field("lfcl_id") lfclId: Int,
        @Field("spcm_code") spcmCode: String,
    ): Call<ReqApprovalRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v1/note/saveLocation")
    fun saveLocationDetails(
        @Field("id") id: Int,
        @Field("up_emp_id") upEmpId: Int,
        @Field("country_id") countryId: Int,
        @Field("ltyp_id") ltypId: Int,
        @Field("lsct_id") lsctId: Int,
        @Field("ldpt_id") ldptId: Int,
        @Field("lcmp_id") lcmpId: Int,
        @Field("locm_id") locmId: Int,
        @Field("locd_name") locdName: String,
        @Field("locd_code") locdCode: String,
        @Field("geo_lat") geoLat: Double,
        @Field("geo_lon") geoLon: Double,
        @Field("geo_adrs") geoAdrs: String,
        @Field("locd_time") locdTime: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v1/trackGPSSave")
    fun saveLocationHistory(
        @Field("cont_id") countryId: Int,
        @Field("line_data") lineData: String,
    ): Call<UploadResponse>

    // ─────────────────────────────────────────────────────────────────────────
    //  Spaces module
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getSpaceProgramOutletList")
    fun fetchOutletsUsingProgramID(
        @retrofit2.http.Query("type") type: String = "waiting",
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
    ): Call<RequestedOutlet>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getAllSpaceProgram")
    fun fetchAllSpacePrograms(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
    ): Call<SpProgram>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getProgramDetails")
    fun fetchSpaceProgram(
        @Field("country_id") countryId: Int,
        @Field("spcm_id") spcmId: Int,
        @Field("spst_id") spstId: Int,
        @Field("emp_id") empId: Int,
    ): Call<ProgramDetails>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/startProgramByUploadingImage")
    fun loadItemSubmitForSpace(
        @FieldMap
        params: Map<String, @JvmSuppressWildcards Any>,
    ): Call<LoadItemResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getSpaceUser")
    fun getSpaceUser(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Call<SpaceUserType>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/updateOutlet")
    fun submitFormDataForSpace(
        @FieldMap
        params: Map<String, @JvmSuppressWildcards Any>,
    ): Call<UpdateDataRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getRequestedOutletList")
    fun fetchRequestedOutlets(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("geo_lat") geoLat: Double,
        @Field("geo_lon") geoLon: Double,
    ): Call<RequestedOutlet>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getRequestedOutletList")
    suspend fun fetchRequestedOutletsPaged(
        @retrofit2.http.Query("page") currentPage: Int,
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
    ): retrofit2.Response<RequestedOutletPagedResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getOutletListToLoadGoods")
    fun fetchRequestedApprovedOutlets(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("geo_lat") geoLat: Double,
        @Field("geo_lon") geoLon: Double,
    ): Call<ApprovedOutlet>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/assignOutletToSpace")
    fun postAssignOutletToSpace(
        @Field("country_id") countryId: Int,
        @Field("site_code") siteCode: String,
        @Field("spcm_id") programId: Int,
        @Field("emp_id") empId: Int,
    ): Call<AssignOutletRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getSrOutletListWithSpace")
    fun fetchOutletsBd(
        @Field("emp_id") employId: Int,
        @Field("country_id") countryId: Int,
    ): Call<SpOutletBd>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/GetSRTodayOutletList")
    fun fetchOutletList(
        @Field("route_id") routeId: Int,
        @Field("ou_id") companyId: Int,
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("slgp_id") slgpId: Int,
    ): Call<List<SpOutlet>>

    // ─────────────────────────────────────────────────────────────────────────
    //  Outlet data (load)
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/outlet_data")
    fun fetchOutlets(
        @Field("emp_id") employId: Int,
        @Field("country_id") countryId: Int,
        @Field("slgp_id") salesGroupId: Int,
    ): Call<OutletResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/product_info_data")
    fun fetchProducts(
        @Field("emp_id") employId: Int,
        @Field("country_id") countryId: Int,
        @Field("dlrm_id") dlr_ids: String,
        @Field("slgp_id") salesGroupId: Int,
    ): Call<ProductResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/prescribed_product_info")
    fun getPrescribedItems(
        @Field("emp_id") employeeId: Int,
        @Field("country_id") countryId: Int,
        @Field("slgp_id") slgpId: Int,
        @Field("otcg_id") outletCategoryId: Int,
    ): Call<PrescribedProductResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v1/note/locationData")
    fun fetchLocationData(@Field("country_id") countryId: Int): Call<LocationDataResponse>


    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/GetSrRouteSiteData")
    fun fetchOutletsForOutletUpdateUae(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("route_id") routeId: Int,
    ): Call<List<Outlet>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/GetSRTodayOutletList")
    fun fetchOutletsUae(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("route_id") routeId: Int,
        @Field("ou_id") companyId: Int,
        @Field("slgp_id") slgpId: Int,
    ): Call<List<Outlet>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/GetSRTodayOutletList")
    fun getSrTodayOutlets(
        @Field("emp_id") emp_id: String,
        @Field("country_id") countryId: Int,
        @Field("route_id") route_id: String,
        @Field("ou_id") ou_id: String,
        @Field("slgp_id") slgp_id: String,
    ): Call<List<Outlet>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/note/subNoteType")
    fun fetchSubNoteData(
        @Field("country_id") countryId: Int,
        @Field("ntpe_id") ntpeId: Int,
    ): Call<SubNoteType>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/note/subNoteType")
    fun getSubNoteTypes(
        @Field("country_id") countryId: Int,
        @Field("ntpe_id") ntpeId: Int,
    ): Call<SubNoteTypes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getThanaList")
    fun fetchThana(
        @Field("country_id") countryId: Int,
        @Field("district_code") districtCode: String,
    ): Call<Thana>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getDealarList")
    fun fetchDealer(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("base_id") baseId: Int,
    ): Call<Dealer>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/fetchSrBlockedGRVData")
    fun fetchPendingGrvBlock(
        @Field("aemp_id") aempId: String,
        @Field("country_id") countryId: Int,
    ): Call<GrvPendingBlockResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getRouteList")
    fun fetchRoute(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("base_id") baseId: Int,
        @Field("sr_id") srId: Int,
    ): Call<Route>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/store_day_route_change")
    fun storeDayRouteChange(
        @Field("aemp_id") aemp_id: Int,
        @Field("rout_id") routeId: Int,
        @Field("country_id") countryId: Int,
        @Field("slgp_id") slgpId: Int,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/userMirrorRoutSet")
    fun userMirrorRouteSetup(
        @Field("country_id") countryId: Int,
        @Field("aemp_id") aempId: Int,
        @Field("aemp_code") aempCode: String,
        @Field("slgp_id") slgpId: Int,
        @Field("rout_id") routeId: Int,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/check_route_assigned_status")
    fun checkRouteAssignedStatus(
        @Field("country_id") countryId: Int,
        @Field("aemp_id") aempId: Int,
        @Field("aemp_code") aempCode: String,
        @Field("slgp_id") salesGroupId: Int,
        @Field("site_id") siteId: Int,
        @Field("site_code") siteCode: String,
    ): Call<CheckExistingRouteOutlet>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/store_route_site_request")
    fun sendOutletAssignRequest(
        @Field("country_id") countryId: Int,
        @Field("aemp_id") aempId: Int,
        @Field("aemp_code") aempCode: String,
        @Field("slgp_id") salesGroupId: Int,
        @Field("site_id") siteId: Int,
        @Field("site_code") siteCode: String,
        @Field("rout_id") routeId: Int,
    ): Call<UploadResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/storeSRData")
    fun storeSrDetails(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("thana_list") thana_list: Any?,
        @Field("dlrm_list") dlrm_list: Any?,
        @Field("rpln_list") rpln_list: Any,
        @Field("sr_id") sr_id: Int,
    ): Call<StoreSrResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/getSRData")
    fun fetchSetupSrDetails(
        @Field("country_id") country_id: Int,
        @Field("emp_id") empId: Int,
        @Field("sr_id") sr_id: Int,
    ): Call<SetupSrDetailsRes>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/getPendingSRList")
    fun fetchSrAndBaseList(
        @Field("emp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
    ): Call<SrBaseResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/orderModuleData/govDistrict")
    fun fetchDistrict(@Field("country_id") countryId: Int): Call<District>

    // ── Shop category list (spaces) ───────────────────────────────────────────────
    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v2/OrderModuleData/RFLoutletCategory")
    fun fetchShopCategory(
        @Field("country_id") countryId: Int,
    ): Call<List<ShopCategory>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleData/RFLOutletSave")
    fun entryNewOutlet(
        @Field("data_Open_New_Outlet") dataOpenNewOutlet: String,
    ): Call<OutletEntryResponse>

    @GET("directions/json")
    fun getDirections(
        @Query("origin") orgGeo: String,
        @Query("destination") disGeo: String,
        @Query("mode") modePath: String,
        @Query("key") apiKey: String,
    ): Call<DirectionsResponse>


    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v1/noteAtt/noteDash")
    fun fetchNoteDashBoardData(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<NoteDashResponse>


    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/orderModuleData/aroundOutletSearch")
    fun fetchAroundOutletSearch(
        @Field("country_id") countryId: Int,
        @Field("geo_lat") geoLat: Double,
        @Field("geo_lon") geoLon: Double,
        @Field("search_key") searchKey: String,
    ): Call<AroundOutletResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/orderModuleData/aroundOutlet")
    fun fetchAroundOutlets(
        @Field("country_id") countryId: Int,
        @Field("geo_lat") geoLat: Double,
        @Field("geo_lon") geoLon: Double,
    ): Call<AroundOutletResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/orderModuleData/aroundNonVisitedOutlet")
    fun aroundNonVisitedOutlet(
        @Field("country_id") countryId: Int,
        @Field("geo_lat") geoLat: Double,
        @Field("geo_lon") geoLon: Double,
        @Field("non_visit_order_type") nonVisitOrderType: Int,
    ): Call<AroundNonVisitedOutletResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getAroundOutletList")
    fun fetchAroundOutlets1KM(
        @Field("country_id") countryId: Int,
        @Field("than_id") thanId: Int,
        @Field("geo_lat") geoLat: Double,
        @Field("geo_lon") geoLon: Double,
    ): Call<AroundOutlet>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/resendOTP")
    fun sendOtpOutletUpdate(
        @Field("country_id") countryId: Int,
        @Field("line_id") lineId: Int,
    ): Call<ResendOtpResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/verifyOutlet")
    fun submitOtpForOutletUpdate(
        @Field("country_id") countryId: Int,
        @Field("line_id") lineId: Int,
        @Field("otp_code") otpCode: String,
    ): Call<SubmitOtpResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/OutletLogDataSave")
    fun submitOutletUpdateFormData(
        @FieldMap
        params: Map<String, @JvmSuppressWildcards Any>,
    ): Call<SubmitDataResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleData/GetChallanWiseOrderData")
    fun fetchChallanWiseOrder(
        @Field("SR_ID") employId: Int,
        @Field("From_Date") fromDate: String,
        @Field("To_Date") toDate: String,
        @Field("country_id") countryId: Int,
    ): Call<List<ChallanItemInfo>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/checkInMenu")
    fun fetchCheckInMenu(
        @Field("country_id") country_id: Int,
        @Field("role_id") role_id: Int,
    ): Call<CustomerDetailsMenuResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("{url}")
    fun updateOutlets(
        @Path("url") url: String,
        @Field("Outlet_Update_Data") param: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/outletSave")
    fun entryNewOutletUAE(
        @Field("country_id") country_id: Int,
        @Field("data_Open_New_Outlet") dataOpenNewOutlet: String,
    ): Call<OutletEntryResponseUae>


    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleData/SrThanalinklist")
    fun fetchThanaList(@Field("emp_id") empId: Int, @Field("country_id") countryId: Int): Call<AroundOutlet>

    // ─────────────────────────────────────────────────────────────────────────
    //  Assets
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getAssetList")
    fun fetchAssets(
        @Field("country_id") country_id: Int,
        @Field("emp_id") emp_id: Int,
    ): Call<AssetResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/asset/getAssetItemList")
    fun fetchAssetItemList(
        @Field("country_id") countryId: Int,
        @Field("site_id") siteId: Int,
        @Field("slgp_id") salesGroupId: Int,
    ): Call<List<AssetItem>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getAssetList")
    fun getAssetListForAssetVault(
        @Field("country_id") countryId: Int,
    ): Call<AssetListResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getSelectedOutletAsset")
    fun getSelectedAssetListForAssetVault(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("site_id") siteId: String,
    ): Call<SelectedAssetListResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/assignAssetToOutlet")
    fun submitAssetList(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("site_id") siteId: Int,
        @Field("astm_ids") astmIds: Any,
    ): Call<SubmitAssetResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("{url}")
    fun fetchDistrictRfl(
        @Path("url") url: String,
        @Field("country_id") country_id: Int,
    ): Call<District>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("{url}")
    fun fetchThanaRfl(
        @Path("url") url: String,
        @Field("country_id") country_id: Int,
        @Field("dsct_id") districtCode: String,
    ): Call<ThanaRflResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("{url}")
    fun fetchWardRfl(
        @Path("url") url: String,
        @Field("country_id") country_id: Int,
        @Field("than_id") thanaId: String,
        @Field("send_thana_code") thanaCode: String,
    ): Call<WordRflResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("{url}")
    fun fetchMarketRfl(
        @Path("url") url: String,
        @Field("country_id") country_id: Int,
        @Field("ward_id") ward_id: String,
        @Field("Ward_Code_Send") Ward_Code_Send: String,
    ): Call<MarketRflresponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/orderModuleData/marketType")
    fun fetchMarketTypeRfl(
        @Field("country_id") country_id: Int,
    ): Call<MarketTypeResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("{url}")
    fun cancelVanOrder(
        @Path("url") url: String,
        @Field("order_id") order_id: String,
        @Field("emp_id") empId: String,
        @Field("role_id") roleId: String,
        @Field("reason_id") reasonId: String,
        @Field("country_id") country_id: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v1/preOrderCancel")
    fun cancelOrder(
        @Field("order_id") order_id: String,
        @Field("emp_id") empId: String,
        @Field("role_id") roleId: String,
        @Field("reason_id") reasonId: String,
        @Field("country_id") country_id: String,
    ): Call<MarketOutOfProduct>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/noteAtt/saveFL")
    fun saveFL(
        @Field("id") id: Int,
        @Field("emp_id") empId: Int,
        @Field("up_emp_id") upEmpId: Int,
        @Field("country_id") country_id: Int,
        @Field("iom_id") iom: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("day_count") dayCount: Float,
        @Field("start_time") startTime: String,
        @Field("end_time") endTime: String,
        @Field("reason") reason: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/noteAtt/saveIOM")
    fun saveIOM(
        @Field("id") id: Int,
        @Field("emp_id") empId: Int,
        @Field("up_emp_id") upEmpId: Int,
        @Field("country_id") country_id: Int,
        @Field("iom_id") iom: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("day_count") dayCount: Double,
        @Field("start_time") startTime: String,
        @Field("end_time") endTime: String,
        @Field("reason") reason: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v1/fireBase/saveToken")
    fun saveFirebasToken(
        @Field("aemp_id") aemp_id: Int,
        @Field("up_emp_id") upEmpId: Int,
        @Field("eftm_tokn") eftm_token: String,
        @Field("country_id") country_id: Int,
        @Field("id") id: Int,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/noteAtt/saveLeave")
    fun saveLeave(
        @Field("id") id: Int,
        @Field("emp_id") emp_id: Int,
        @Field("up_emp_id") upEmpId: Int,
        @Field("country_id") country_id: Int,
        @Field("is_half_day") is_half_day: Int,
        @Field("leave_id") leave_id: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("day_count") dayCount: Double,
        @Field("start_time") startTime: String,
        @Field("end_time") endTime: String,
        @Field("reason") reason: String,
        @Field("address") address: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/dms/dealer-stock-maintain")
    fun stockMaintain(
        @Field("country_id") country_id: Int,
        @Field("aemp_id") aemp_id: Int,
        @Field("aemp_code") aemp_code: String,
        @Field("isChecked") isChecked: Int,
    ): Call<StockMaintainResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/verifyOtpCode")
    fun verifyOtp(
        @Field("email") userName: String,
        @Field("otpCode") otpCode: String,
    ): Call<com.norlavex.spro.forgetPassword.model.OtpVerifyResponse>


    // Save Note
    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/note/saveNote_sp")
    fun saveNote(
        @Field("aemp_id") aemp_id: Int,
        @Field("up_emp_id") upEmp_id: Int,
        @Field("tag_id") tag_id: String,
        @Field("note_id") note_id: String,
        @Field("country_id") country_id: Int,
        @Field("id") id: Int,
        @Field("site_id") site_id: String,
        @Field("note_type_id") note_type_id: Int,
        @Field("sntp_id") sntp_id: Int,
        @Field("note_type") note_type: String,
        @Field("date_time") date_time: String,
        @Field("note") note: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("geo_addr") geo_addr: String,
        @Field("share_employee") share_employee: String,
        @Field("line_data") line_data: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/note/noteSiteWiseUserListReport")
    fun getOutletWiseNoteReport(
        @Field("country_id") countryId: Int,
        @Field("site_code") siteCode: String,
    ): Call<OutletWiseNoteModel>

    // PO Copy
    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/SavePoCopyMapping")
    fun savePoCopyMapping(
        @Field("country_id") country_id: Int,
        @Field("order_ornm") order_ornm: String,
        @Field("site_id") site_id: Int,
        @Field("up_emp_id") up_emp_id: Int,
        @Field("pocm_link") pocm_link: String,
        @Field("pocm_pono") pocm_pono: String,
        @Field("ou_id") ou_id: Int,
        @Field("slgp_id") slgp_id: Int,
    ): Call<BasicResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getOrderList_ForPOCopyUpload")
    fun getOrderList(
        @Field("country_id") country_id: Int,
        @Field("aemp_id") aempId: Int?,
        @Field("site_id") site_id: Int?,
        @Field("slgp_id") slgpId: Int?,
    ): Call<PoCopyUploadResponse>

    // Save Leave
    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/submit_leave_HRIS")
    fun submitLeaveHris(
        @Field("staffId") staffId: String,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("leaveTypeId") leaveTypeId: String,
        @Field("isHalfDay") isHalfDay: Int,
        @Field("reason") reason: String,
        @Field("leaveLocation") leaveLocation: String,
        @Field("inTime") inTime: String,
        @Field("outTime") outTime: String,
        @Field("doc") doc: String,
    ): Call<SubmitLeaveHrisResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/vanGRVSave")
    fun saveVanDamage(
        @Field("ID") id: Int,
        @Field("return_id") returnUnicId: String,
        @Field("emp_id") employId: Int,
        @Field("up_emp_id") employIdUpEmpId: Int,
        @Field("depo_id") depoId: Int,
        @Field("ou_id") ouId: Int,
        @Field("group_id") groupId: Int,
        @Field("date") date: String,
        @Field("route_id") routeId: Int,
        @Field("site_id") clientId: Int,
        @Field("site_code") clientCode: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("distance") distance: Double,
        @Field("price_list") priceListId: Int,
        @Field("party_grv_number") partyGrvNumber: String,
        @Field("party_grv_date") partyGrvDate: String,
        @Field("country_id") country_id: Int,
        @Field("trip_code") trip_code: String,
        @Field("status_id") status_id: Int,
        @Field("slgp_id") salesGroupId: Int,
        @Field("emp_code") empCode: String,
        @Field("line_data") line_String: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/trackError")
    fun saveCrash(
        @Field("id") id: Int,
        @Field("sr_id") userId: Int,
        @Field("error") error: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/OrderModuleDataUAE/saveReturnOrderWithReturnType")
    fun saveDamage(
        @Field("ID") id: Int,
        @Field("return_id") returnUnicId: String,
        @Field("emp_id") employId: Int,
        @Field("up_emp_id") userLId: Int,
        @Field("depo_id") depoId: Int,
        @Field("ou_id") ouId: Int,
        @Field("group_id") groupId: Int,
        @Field("date") date: String,
        @Field("route_id") routeId: Int,
        @Field("site_id") clientId: Int,
        @Field("site_code") clientCode: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("distance") distance: Double,
        @Field("price_list") priceListId: Int,
        @Field("party_grv_number") partyGrvNumber: String,
        @Field("party_grv_date") partyGrvDate: String,
        @Field("country_id") country_id: Int,
        @Field("line_data") line_String: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/note/savePendingNote")
    fun savePendingNote(
        @Field("country_id") country_id: Int,
        @Field("note_id") note_id: String,
        @Field("asin_user") asin_user: Int,
        @Field("nasn_comn") nasn_comn: String,
        @Field("nasn_imge") nasn_imge: String,
    ): Call<BasicResponse>

    // Save standard note
    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/standard_saveNote")
    fun saveStandardNote(
        @Field("aemp_id") aemp_id: Int,
        @Field("up_emp_id") upEmp_id: Int,
        @Field("slgp_id") slgp_id: Int,
        @Field("acmp_ids") acmp_ids: String,
        @Field("note_id") note_id: String,
        @Field("country_id") country_id: Int,
        @Field("id") id: Int,
        @Field("site_code") site_code: String,
        @Field("site_name") site_name: String,
        @Field("depo_code") depo_code: String,
        @Field("dist_ckin") dist_ckin: String,
        @Field("note_type_id") note_type_id: String,
        @Field("note_type") note_type: String,
        @Field("date_time") date_time: String,
        @Field("note") note: String,
        @Field("lat") lat: String,
        @Field("lon") lon: String,
        @Field("geo_addr") geo_addr: String,
        @Field("share_employee") share_employee: String,
        @Field("image_name") image_name: String,
        @Field("line_data") line_data: String,
        @Field("qr_code") qr_code: String,
        @Field("machine_id") smmc_id: Int,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v1/check_user_attendance")
    fun checkUserAttendance(
        @Field("country_id") countryId: Int,
        @Field("aemp_id") aempId: Int,
    ): Call<AttendanceCheckResponse>

    // Save survey note
    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/saveNote_survey")
    fun saveSurveyNote(
        @Field("aemp_id") aemp_id: Int,
        @Field("up_emp_id") upEmp_id: Int,
        @Field("note_id") note_id: String,
        @Field("country_id") country_id: Int,
        @Field("id") id: Int,
        @Field("site_id") site_id: String,
        @Field("date_time") date_time: String,
        @Field("note") note: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("geo_addr") geo_addr: String,
        @Field("line_data") line_data: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/saveDataSiteCheckInCheckOut")
    fun saveCheckInOutDetails(
        @Field("id") id: Int,
        @Field("aemp_id") aemp_id: Int,
        @Field("country_id") countryId: Int,
        @Field("site_id") site_id: String,
        @Field("slgp_id") slgp_id: String,
        @Field("note") note: String,
        @Field("geo_lat") lat: String,
        @Field("geo_lon") lon: String,
        @Field("intime") intime: String,
        @Field("outtime") outtime: String,
        @Field("date") date: String,
        @Field("recording_path") recordingPath: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/dashboard/saveProfileImage")
    fun saveProfileImage(
        @Field("aemp_id") employId: Int,
        @Field("country_id") countryId: Int,
        @Field("line_data") imageUrls: String,
    ): Call<ProfileImageUploadResponse>

    // ─────────────────────────────────────────────────────────────────────────
    //  Order management
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/orderSave")
    fun saveOrder(
        @Field("ID") id: Int,
        @Field("Order_Unique_ID") orderNo: String,
        @Field("SR_ID") srId: Int,
        @Field("up_emp_id") upEmpId: Int,
        @Field("D_ID") dealerId: Int,
        @Field("ou_id") companyId: Int,
        @Field("D_Name") dealerName: String,
        @Field("Outlet_ID") siteId: Int,
        @Field("Outlet_Name") siteName: String,
        @Field("OutLet_Mobile_Number") siteMobile: String,
        @Field("Site_MSP_ID") siteMspId: Int,
        @Field("Group_ID") salesGroupId: Int,
        @Field("User_Location") orderLocation: String,
        @Field("Route_ID") routeId: Int,
        @Field("Delivery_Date") deliveryDate: String,
        @Field("Date") orderDate: String,
        @Field("Item_Price_List") priceListId: Int,
        @Field("Order_time") orderTime: String,
        @Field("Order_Type") orderType: String,
        @Field("Order_Status") orderStatus: Int,
        @Field("Exception_id") npro: Int,
        @Field("Exception_note") nproNote: String,
        @Field("Outlet_Distance") outLetDistance: Double,
        @Field("otyp_id") orderTypeId: Int,
        @Field("country_id") countryId: Int,
        @Field("note") note: String,
        @Field("npro_imag") nproImage: String,
        @Field("line_data") lineString: String,
        @Field("add_to_wishlist") addToWishlist: Int = 0,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/editOrderSave")
    fun updateOrder(
        @Field("ID") id: Int,
        @Field("Order_Unique_ID") orderNo: String,
        @Field("SR_ID") srId: Int,
        @Field("up_emp_id") upEmpId: Int,
        @Field("D_ID") dealerId: Int,
        @Field("ou_id") companyId: Int,
        @Field("D_Name") dealerName: String?,
        @Field("Outlet_ID") siteId: Int,
        @Field("Outlet_Name") siteName: String?,
        @Field("OutLet_Mobile_Number") siteMobile: String?,
        @Field("Site_MSP_ID") siteMspId: Int,
        @Field("Group_ID") salesGroupId: Int,
        @Field("User_Location") orderLocation: String?,
        @Field("Route_ID") routeId: Int,
        @Field("Delivery_Date") deliveryDate: String?,
        @Field("Date") orderDate: String?,
        @Field("Item_Price_List") priceListId: Int,
        @Field("Order_time") orderTime: String?,
        @Field("Order_Type") orderType: String?,
        @Field("Order_Status") orderStatus: Int,
        @Field("Exception_id") npro: Int,
        @Field("Exception_note") nproNote: String,
        @Field("Outlet_Distance") outLetDistance: Double,
        @Field("otyp_id") orderTypeId: Int,
        @Field("country_id") countryId: Int,
        @Field("note") note: String,
        @Field("total_old_amount") totalOldAmount: String,
        @Field("line_data") lineString: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/DMSPushOrderToDM_Advance")
    fun pushOrderToTrip(
        @Field("country_id") countryId: Int,
        @Field("up_emp_id") upEmpId: Int, // employee id
        @Field("trip_code") tripCode: String,
        @Field("DM_ID") dmId: String,
        @Field("V_NAME") vName: String,
        @Field("line_data") dataString: String,
    ): Call<CommonResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/uaeSiteWiseOrderDetails_v2")
    fun fetchSiteWiseOrderDetails(
        @Field("country_id") country_id: Int,
        @Field("emp_id") emp_id: Int,
        @Field("site_id") site_id: Int,
        @Field("slgp_id") slgp_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
    ): Call<List<SiteWiseOrderDetails>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/orderModuleData/dmSiteWiseOrderDetails")
    fun fetchDmInvoiceList(
        @Field("site_id") siteId: Int,
        @Field("country_id") countryId: Int,
        @Field("trip_code") tripNo: String,
        @Field("desig_id") desigId: Int,
    ): Call<List<DmSiteWiseOrderDetailList>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/fetchMarketOutProduct")
    fun fetchMarketOutProductLists(
        @Field("country_id") countryId: Int,
        @Field("search_item") searchItem: String,
        @Field("site_id") siteId: Int,
        @Field("slgp_id") salesGroupId: Int,
        @Field("dpot_id") dptId: Int,
        @Field("emp_id") empId: Int,
        @Field("ou_id") ouId: Int,
    ): Call<MarketOutOfProduct>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/frequentlyOrderItem")
    fun fetchOutletFrequentProducts(
        @Field("country_id") countryId: Int,
        @Field("aemp_id") empId: Int,
        @Field("slgp_id") salesGroupId: Int,
        @Field("dlrm_id") dptId: Int,
        @Field("site_id") siteId: Int,
    ): Call<FrequentProduct>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/CancelDelivery")
    fun cancelDeliveryUae(
        @Field("emp_id") empId: Int,
        @Field("ORDM_ORNM") orderNo: String?,
        @Field("country_id") country_id: Int,
        @Field("reason_id") reasonId: Int,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceGrvDelivery_Zatca")
    fun submitDeliveryUaeLong(
        @Field("emp_id") empId: Int,
        @Field("emp_code") empCode: String,
        @Field("type_id") type_id: String,
        @Field("tpm_id") tpm_id: String,
        @Field("tpm_code") tpm_code: String,
        @Field("slgp_id") slgpId: Int,
        @Field("site_id") clientId: Int,
        @Field("site_code") clientCode: String,
        @Field("ORDM_ORNM") orderNo: String,
        @Field("DELV_AMNT") deliveryAmount: String,
        @Field("country_id") country_id: Int,
        @Field("site_type") clientTypeId: Int?,
        @Field("invoice_wise_delivery") itemString: String,
        @Field("geo_lat") geo_lat: Double?,
        @Field("geo_lon") geo_lon: Double?,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("{url}")
    fun submitDeliveryUae(
        @Path("url") url: String,
        @Field("emp_id") empId: Int,
        @Field("emp_code") empCode: String,
        @Field("type_id") type_id: String,
        @Field("tpm_id") tpm_id: String,
        @Field("tpm_code") tpm_code: String,
        @Field("slgp_id") slgpId: Int,
        @Field("site_id") clientId: Int,
        @Field("site_code") clientCode: String?,
        @Field("ORDM_ORNM") orderNo: String?,
        @Field("DELV_AMNT") deliveryAmount: String,
        @Field("country_id") country_id: Int,
        @Field("site_type") clientTypeId: Int?,
        @Field("invoice_wise_delivery") itemString: String,
        @Field("geo_lat") geo_lat: Double?,
        @Field("geo_lon") geo_lon: Double?,
        @Field("total_gst") total_gst: Double?,
        @Field("total_vat") total_vat: Double?,
        @Field("total_discount") total_discount: Double?,
        @Field("total_gross") total_gross: Double?,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/UaeInvoicePrint")
    fun getDeliveredOrderInvoices(
        @Field("order_id") orderId: String,
        @Field("country_id") country_id: String,
    ): Call<DeliveredItemsResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/UaeGrvInvoicePrint")
    fun getDeliveredGrvInvoices(
        @Field("order_id") orderId: String,
        @Field("country_id") country_id: String,
    ): Call<DeliveredItemsResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("{url}")
    fun getDeliveredOrderOrGrvInvoices(
        @Path("url") url: String,
        @Field("order_id") orderId: String,
        @Field("country_id") country_id: String,
    ): Call<DeliveredItemsResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/site/siteAddInRoutePermissionRequest")
    fun getDeliveredGrvInvoices(
        @Field("country_id") country_id: Int,
        @Field("emp_id") emp_id: String,
        @Field("route_id") route_id: String,
        @Field("site_id") site_id: String,
        @Field("up_emp_id") upEmpId: String,
        @Field("date") date: String,
    ): Call<CommonResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/ReverseDelivery")
    fun undoDeliveryUae(
        @Field("emp_id") empId: Int,
        @Field("ORDM_ORNM") orderNo: String?,
        @Field("country_id") country_id: Int,
    ): Call<UploadResponse>

    // ─────────────────────────────────────────────────────────────────────────
    //  Survey forms
    // ─────────────────────────────────────────────────────────────────────────

    // ── Get Survey Item List ──────────────────────────────────────────────────────
    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/getSurveyItem")
    fun fetchSurveyItems(
        @Field("country_id") country_id: Int,
    ): Call<SurveyItem>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/GetSrSalesGroup")
    fun fetchSalesGroup(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
    ): Call<List<SalesGroup>>

    // get npro data
    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/site/last_five_npro_history")
    fun fetchNproData(
        @Field("country_id") country_id: Int,
        @Field("site_id") ntpe_id: Int,
    ): Call<Npro>

    // ── Country List ──────────────────────────────────────────────────────
    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v1/countryList")
    fun fetchCountryList(
        @Field("country_id") country_id: Int,
    ): Call<CountryRes>

    // ── Submit Survey Form ──────────────────────────────────────────────────────
    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/marketItemSurvey")
    fun submitSurveyForm(
        @FieldMap
        params: Map<String, @JvmSuppressWildcards Any>,
    ): Call<SubmitSurveyResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/site/last_five_history")
    fun fetchLastFiveOrder(
        @Field("country_id") country_id: Int,
        @Field("site_id") site_id: Int,
    ): Call<LastFiveOrderResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/site/last_five_history_details")
    fun fetchLastFiveOrderDetails(
        @Field("country_id") country_id: Int,
        @Field("ordm_ornm") ordm_ornm: String,
    ): Call<LastFiveORderDetailsResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/GetXVisited_Site_Details_Data")
    fun fetchLastVisitedOutlets(
        @Field("country_id") country_id: Int,
        @Field("emp_id") emp_id: String,
        @Field("ou_id") ou_id: String,
        @Field("slgp_id") slgp_id: String,
    ): Call<List<Outlet>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v2/OrderModuleDataUAE/GetTemp_Site_Details_Data")
    fun fetchTempOutlets(
        @Field("country_id") country_id: Int,
        @Field("emp_id") emp_id: String,
        @Field("route_id") route_id: String,
        @Field("ou_id") ou_id: String,
        @Field("slgp_id") slgp_id: String,
    ): Call<List<Outlet>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/user_wise_summary_report")
    fun fetchManagerSummaryReport(
        @Field("aemp_id") aemp_id: Int,
        @Field("role_id") role_id: Int,
        @Field("country_id") country_id: Int,
        @Field("start_date") start_date: String,
        @Field("end_date") end_date: String,
    ): Call<ManagerSummaryResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/user_role_wise_summary_report")
    fun fetchSrSummaryReport(
        @Field("aemp_id") aemp_id: Int,
        @Field("role_id") role_id: Int,
        @Field("country_id") country_id: Int,
        @Field("start_date") start_date: String,
        @Field("end_date") end_date: String,
    ): Call<SrSummaryResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/dashboard/getEmployeeTodayPerformance")
    fun fetchSrTodaySummary(
        @Field("aemp_id") aemp_id: Int,
        @Field("aemp_code") aemp_code: String,
        @Field("slgp_ids") slgp_ids: String,
        @Field("country_id") countryId: Int,
        @Field("start_date") start_date: String,
        @Field("end_date") end_date: String,
    ): Call<SrTodayPerformance>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/user_wise_msp_item_report")
    fun fetchMspItems(
        @Field("aemp_id") aemp_id: Int,
        @Field("role_id") role_id: Int,
        @Field("country_id") country_id: Int,
        @Field("start_date") start_date: String,
        @Field("end_date") end_date: String,
        @Field("geo_lat") geo_lat: String,
        @Field("geo_lon") geo_lon: String,
    ): Call<MspItemResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/user_wise_all_item_report")
    fun fetchNonMspItems(
        @Field("aemp_id") aemp_id: Int,
        @Field("role_id") role_id: Int,
        @Field("country_id") country_id: Int,
        @Field("start_date") start_date: String,
        @Field("end_date") end_date: String,
        @Field("geo_lat") geo_lat: String,
        @Field("geo_lon") geo_lon: String,
    ): Call<NonMspItemResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/srWiseRouteSiteVisit")
    fun getDmsRoutesBySr(
        @Field("aemp_id") aemp_id: String,
        @Field("f_date") f_date: String,
        @Field("t_date") t_date: String,
        @Field("country_id") country_id: Int,
    ): Call<SrWiseRouteSiteVisitRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/srWiseRouteSiteVisitList")
    fun getDmsSrWiseRouteSiteVisitList(
        @Field("aemp_id") aemp_id: String,
        @Field("rout_id") rout_id: Int,
        @Field("country_id") country_id: Int,
        @Field("f_date") f_date: String,
        @Field("t_date") t_date: String,
    ): Call<SrWiseRouteSiteVisitListRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/srWiseRouteSiteNonVisitList")
    fun getDmsSrWiseRouteSiteNonVisitList(
        @Field("aemp_id") aemp_id: String,
        @Field("rout_id") rout_id: Int,
        @Field("country_id") country_id: Int,
        @Field("f_date") f_date: String,
        @Field("t_date") t_date: String,
    ): Call<SrWiseRouteSiteVisitListRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/srWiseSiteCategorywiseRouteSiteList")
    suspend fun getCatWiseOutletPagedData(
        @Query("page") currentPage: Int,
        @Field("aemp_id") empIds: String,
        @Field("country_id") countryId: Int,
        @Field("otcg_id") shopCatIds: String,
        @Field("route_type") routeType: String,
        @Field("search_key") queryText: String,
    ): retrofit2.Response<CatWiseOutletPagingResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/site/sitePermissionRequest")
    fun postSiteAndRoutId(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("site_line_data") siteLineData: String,
        @Field("up_emp_id") upEmpId: Int,
        @Field("date") date: String,
    ): Call<SitePermissionPostRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/site/siteAddInRoutePermissionRequest")
    fun sendAddInRoutePermissionRequest(
        @Field("country_id") country_id: Int,
        @Field("emp_id") emp_id: String,
        @Field("route_id") route_id: String,
        @Field("site_id") site_id: String,
        @Field("up_emp_id") upEmpId: String,
        @Field("date") date: String,
    ): Call<CommonResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/site/sitePermissionRequestAproved")
    fun postApprovedSiteAndRoutId(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("site_line_data") siteLineData: String,
        @Field("up_emp_id") upEmpId: Int,
        @Field("date") date: String,
    ): Call<SitePermissionPostRes>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/site/sitePermissionRequestList")
    fun fetchRouteSitePermissionsRequestList(
        @Field("emp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
    ): Call<List<RouteSitePermission>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/site/without_Today_All_Route_SiteList")
    fun fetchRouteSitePermissions(
        @Field("emp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
    ): Call<List<RouteSitePermission>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v1/site/sitePermission")
    fun saveRoutePermission(
        @Field("id") id: Int,
        @Field("emp_id") emp_id: Int,
        @Field("site_id") site_id: Int,
        @Field("route_id") route_id: Int,
        @Field("date") date: String,
        @Field("country_id") countryId: Int,
        @Field("up_emp_id") upEmpId: Int,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/get_payslip_data")
    fun fetchPaySlip(
        @Field("aemp_code") employId: String,
        @Field("country_id") countryId: Int,
    ): Call<PaySlipResponse>



    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getMobileForOtp")
    suspend fun getMobileNumberForOtp(
        @Field("email") staffId: String,
    ): retrofit2.Response<BasicResponse>

    // ── OTP for forgotten password ────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getOtpForgetPassword")
    fun sendOtpForgetPassword(
        @Field("email") staffId: String,
    ): Call<BasicResponse>

    // ── Password change with OTP ────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/changePasswordWithOtp")
    fun changeForgetPassword(
        @Field("email") staffId: String?,
        @Field("newPassword") newPassword: String,
        @Field("otpCode") otpCode: String?,
    ): Call<BasicResponse>

    // ─────────────────────────────────────────────────────────────────────────
    //  Standard note types
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/Standard_NoteType")
    fun fetchStandardNoteTypes(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("slgp_id") slgps: Int,
        @Field("acmp_ids") companyId: String,
    ): Call<NoteDto>

    // Standard Note Type SKU + Group
    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/Standard_NoteType_SKU")
    fun fetchStandardNoteTypeSKU(
        @Field("country_id") countryId: Int,
        @Field("emp_id") empId: Int,
        @Field("slgp_id") slgps: Int,
        @Field("acmp_ids") companyId: String,
        @Field("dlrm_ids") divisions: String,
        @Field("slgp_ids") slrg: String,
        @Field("zone_id") zones: Int,
        @Field("role_id") roleId: Int,
        @Field("edsg_id") edesg: Int,
    ): Call<NoteDto>

    // ─────────────────────────────────────────────────────────────────────────
    //  PROMO RECALCULATION
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/PromoReCalculationDetailsData")
    fun fetchPromoRecalculationData(
        @Field("country_id") country_id: Int,
        @Field("promo_id_list") promo_id_list: String,
    ): Call<PromoRecalculationResponse>

    // ─────────────────────────────────────────────────────────────────────────
    //  FOC
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/foc_data")
    fun fetchFocData(
        @Field("emp_id") employId: Int,
        @Field("country_id") countryId: Int,
    ): Call<FocResponse>

    // ── Pending collection ──────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/CollectionDetailsData")
    fun fetchPendingCollection(
        @Field("emp_code") staffId: String,
        @Field("emp_id") uniqueId: Int,
        @Field("role_id") roleId: Int,
        @Field("country_id") countryId: Int,
    ): Call<PendingCollectionResponse>

    // ── Submit collection ──────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("{url}")
    fun submitCollectionUae(
        @Path("url") url: String,
        @Field("country_id") country_id: Int,
        @Field("slgp_id") slgp_id: Int,
        @Field("site_id") site_id: Int?,
        @Field("site_code") site_code: String,
        @Field("Coll_type") Coll_type: String?,
        @Field("Ck_Imgl") Ck_Imgl: String?,
        @Field("Ck_No") Ck_No: String?,
        @Field("COLL_AMNT") COLL_Amnt: String,
        @Field("emp_id") uniqueId: String,
        @Field("emp_code") staffId: String,
        @Field("DM_CODE") dmCode: String,
        @Field("BANK_NAME") BANK_NAME: String?,
        @Field("CHECK_DATE") CHECK_DATE: String?,
        @Field("ACMP_CODE") compCode: String,
        @Field("WH_ID") WH_ID: String,
        @Field("ex_st_amt") ex_st_amt: String,
        @Field("ex_st_type") ex_st_type: String,
        @Field("Coll_no") Coll_no: String,
        @Field("note") note: String,
        @Field("Collection_Data") collectionData: String,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("{url}")
    fun fetchSiteWiseCollectionDetailsForCashParty(
        @Path("url") url: String,
        @Field("country_id") countryId: Int,
        @Field("site_id") siteId: Int,
        @Field("site_code") siteCode: String?,
        @Field("slgp_id") salesGroupId: Int,
        @Field("role_id") roleId: Int,
        @Field("dm_code") username: String,
    ): Call<List<SiteWiseCollectionDetailsData>>

    // ── Collection Report ─────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/report/collectionReportUae")
    fun collectionReport(
        @Field("emp_id") emp_id: Int,
        @Field("slgp_id") slgp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("selectedDate") selectedDate: String,
        @Field("aemp_code") aemp_code: String,
        @Field("role_id") role_id: Int,
    ): Call<CollectionReportResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("mobile_api/index.php/api/Report/svOrderNew")
    fun svOrderNew(
        @Field("empCode") empCode: String,
        @Field("role_id") roleId: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("emp_data") empData: String,
    ): Call<CollectionReportResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/orderModuleData/Pending_collection_siteList")
    fun fetchPendingCollections(
        @Field("aemp_id") empId: Int,
        @Field("emp_code") emp_code: String,
        @Field("country_id") country_id: Int,
    ): Call<List<DmTripWiseSROutletInfoList>>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v2/OrderModuleDataUAE/GetCumulativeVisited_Site_Details_Data")
    fun fetchCumulativeData(
        @Field("emp_id") aemp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("ou_id") ou_id: Int,
        @Field("slgp_id") slgp_id: Int,
    ): Call<List<CumulativeData.CumulativeDataItem>>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v2/halfDayFullDayReport")
    fun fetchDayWiseData(
        @Field("aemp_id") aemp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("rout_id") rout_id: Int,
    ): Call<DayData>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/dms/dealer-mapping/mobile-otp")
    fun verifyDistributor(
        @Field("country_id") country_id: Int,
        @Field("aemp_id") aemp_id: Int,
        @Field("aemp_code") aemp_code: String,
        @Field("mobile") aemp_mobile: String,
        @Field("dlrm_code") dlrm_code: String,
    ): Call<OtpVerifyResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/dms/dealer-mapping/verification")
    fun submitOtp(
        @Field("country_id") country_id: Int,
        @Field("aemp_id") aemp_id: Int,
        @Field("aemp_code") aemp_code: String,
        @Field("otp") mobile_otp: String,
        @Field("dlrm_code") dlrm_code: String,
    ): Call<com.velsator.core.model.UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v1/noteAtt/attendanceSave")
    fun saveAttendance(
        @Field("emp_id") emp_id: Int,
        @Field("up_emp_id") up_emp_id: Int,
        @Field("Group_Id") Group_Id: Int,
        @Field("country_id") country_id: Int,
        @Field("id") id: Int,
        @Field("attendance_type") attendance_type: Int,
        @Field("date_time") date_time: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("image") image: String,
        @Field("location") location: String,
    ): Call<UploadResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/saveDataStepCount")
    fun saveStepCounts(
        @Field("id") id: Int,
        @Field("aemp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("step_count") step_count: Int,
        @Field("date") date: String,
    ): Call<UploadResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/site/submit_npro_stock_data")
    fun submitNproOutletStockData(
        @Field("country_id") country_id: Int,
        @Field("site_id") site_id: Int,
        @Field("line_data") line_data: String,
    ): Call<com.velsator.core.model.UploadResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/SurveyNoteReport")
    fun fetchSurveyReport(
        @Field("country_id") country_id: Int,
        @Field("emp_id") emp_id: Int,
        @Field("start_date") start_date: String,
        @Field("end_date") end_date: String,
    ): Call<SurveyReportResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/report/getUserGroupList")
    fun fetchSurveySalesGroup(
        @Field("empId") empId: Int,
        @Field("countryId") country_id: Int,
    ): Call<MultiGroupSurveyData>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/report/getUserGroupList")
    fun fetchMultipleGroupData(
        @Field("empId") empId: Int,
        @Field("countryId") countryId: Int,
    ): Call<UserMultiGroupData>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/report/fetchSuperHeroData")
    fun fetchSuperHeroProgressiveData(
        @Field("empGroupId") empId: Int,
        @Field("countryId") countryId: Int,
    ): Call<UserProgressiveData>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/report/fetchSuperManagerData")
    fun fetchSuperManagerProgressiveData(
        @Field("empGroupCode") empGroupCode: String,
        @Field("countryId") countryId: Int,
    ): Call<UserProgressiveData>

    // ─────────────────────────────────────────────────────────────────────────
    //  PICKER CHECKER — items and submission
    // ─────────────────────────────────────────────────────────────────────────

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/GetTripItemForPicker")
    fun getTripItemsForPicker(
        @Field("aemp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("aemp_code") aemp_code: String,
        @Field("type") type: Int,
    ): Call<TripItemForPickerResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/submitTripItemFromPicker")
    fun submitTripItemForPicker(
        @Field("aemp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("aemp_code") aemp_code: String,
        @Field("type") type: Int,
        @Field("trip_no") trip_no: String,
        @Field("line_data") line_data: String,
    ): Call<CommonResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/AssignTripToPicker")
    fun assignTripToPicker(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("aemp_code") empCode: String,
        @Field("trip_no") tripNo: String,
    ): Call<CommonResponse>

    // ─────────────────────────────────────────────────────────────────────────
    //  DMS — vehicles, trips, and order dispatching
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getVanpending_collection")
    fun fetchVanSellerPendingCollection(
        @Field("emp_code") staffId: String,
        @Field("country_id") countryId: Int,
    ): Call<VanSellerPendingResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/GetSRListByDMS")
    fun fetchDmsSrList(
        @Field("aemp_id") aempId: Int,
        @Field("country_id") countryId: Int,
    ): Call<DmsSrListResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/GetSRPendingOrderByDMS")
    fun fetchDmsSrOrderList(
        @Field("aemp_id") aempId: Int,
        @Field("country_id") countryId: Int,
        @Field("sr_id") srId: Int,
        @Field("dlrm_id") dlrmId: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
    ): Call<DmsSrOrderResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/GetDMTripItemStockDetails")
    fun dmTripItemStockDetails(
        @Field("country_id") country_id: Int,
        @Field("TRIP_Code") site_name: String,
    ): Call<DmTripItemStockDetailsResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/GetVanTripItemStockDetails")
    fun vanTripItemStockDetails(
        @Field("country_id") country_id: Int,
        @Field("TRIP_Code") site_name: String,
    ): Call<DmTripItemStockDetailsResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/GetVanTripItemLoadDetails")
    fun vanTripItemLoadDetails(
        @Field("country_id") country_id: Int,
        @Field("TRIP_Code") site_name: String,
        @Field("load_id") load_id: Int?,
    ): Call<DmTripItemStockDetailsResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/GetVanTripLoadRequestDetails")
    fun vanTripLoadRequestDetails(
        @Field("country_id") country_id: Int,
        @Field("TRIP_Code") site_name: String,
    ): Call<VanTripLoadRequestDetails>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/getVehicleType")
    fun fetchVehicleTypeList(
        @Field("country_id") country_id: Int,
    ): Call<VehicleTypeResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/GetVehicleListByDMS")
    fun getVehicleList(
        @Field("aemp_id") aempId: Int,
        @Field("country_id") countryId: Int,
    ): Call<VehicleListDMSResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/CreateVehicleSaveData")
    fun createVehicle(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("vhcl_name") vName: String,
        @Field("vhcl_type") vType: String,
        @Field("vhcl_ownr") vOwner: String,
    ): Call<CommonResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/AssignVehicletoDM")
    fun assignVehicleToDM(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("dm_id") dmId: Int,
        @Field("vhcl_id") vehicleId: Int,
    ): Call<CommonResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/CreateTripForDM")
    fun createDMTrip(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("DM_ID") dmId: Int,
        @Field("V_ID") vId: Int,
    ): Call<TripCreateResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/CreateVanTripForDM")
    fun createVanTrip(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("DM_ID") dmId: Int,
        @Field("DM_Name") dmName: String,
        @Field("DM_CODE") dmCode: String,
        @Field("V_ID") vId: Int,
    ): Call<TripCreateResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/getLoadReverseData")
    fun getLoadReverseItems(
        @Field("dm_id") empId: Int,
        @Field("dm_code") empCode: String,
        @Field("country_id") countryId: Int,
    ): Call<LoadReverseItemResponse>


    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/submitLoadReverseData")
    fun submitLoadReverseItems(
        @Field("emp_id") userLId: Int,
        @Field("emp_code") empCode: String,
        @Field("country_id") country_id: Int,
        @Field("order_date") orderDate: String,
        @Field("ou_id") ouId: String,
        @Field("depo_id") depoId: Int,
        @Field("up_emp_id") upEmpId: Int,
        @Field("order_id") assignId: String,
        @Field("id") id: Int,
        @Field("trip_id") tripId: Int,
        @Field("trip_code") tripCode: String,
        @Field("V_ID") vId: String,
        @Field("WH_ID") wh_id: String,
        @Field("line_data") line_data: String,
    ): Call<CommonResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/updateDMSDM")
    fun updateDM(
        @Field("lfcl_id") lfclId: Int,
        @Field("up_aemp_id") upaempId: Int,
        @Field("aemp_dm_name") dmName: String,
        @Field("aemp_dm_mobile") dmMobile: String,
        @Field("aemp_dm_code") dmCode: String,
        @Field("aemp_dm_id") dmId: Int,
        @Field("country_id") countryId: Int,
        @Field("desig_id") desigId: Int,
    ): Call<CommonResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/create/dealer-user")
    fun createDM(
        @Field("dm_name") dm_name: String,
        @Field("dm_mobile") dm_mobile: String,
        @Field("up_user_id") up_user_id: Int,
        @Field("country_id") country_id: Int,
    ): Call<CreateDMResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/GetDMListByDMS")
    fun getDMListByDMS(
        @Field("aemp_id") aempId: Int,
        @Field("country_id") countryId: Int,
    ): Call<DMListResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/GetDMSItemListForStock")
    fun getDMItemListStock(
        @Field("aemp_id") aempId: Int,
        @Field("country_id") countryId: Int,
    ): Call<DMItemListStockResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/SaveDMSItemStock")
    fun updateDmsStock(
        @Field("aemp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("line_data") line_data: String,
    ): Call<CommonResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/GetDMOpenTripListByDMS")
    fun getPendingTrip(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<PendingTripResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/GetDMPendingTripOrderByTrip")
    fun getPendingTripOrders(
        @Field("country_id") countryId: Int,
        @Field("trip_No") tripNo: String,
    ): Call<DmsTripAssignedOrdersResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/GetTripWiseOrderListByDMS")
    fun getTripWiseOrders(
        @Field("TRIP_NO") tripNo: String,
        @Field("dm_id") dmId: String,
        @Field("dm_code") dmCode: String,
        @Field("country_id") countryId: Int,
        @Field("desig_id") designationId: Int,
    ): Call<TripWiseOrderResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/GetTransitTripListByDMS")
    fun getOnTransitTrips(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<OnTransitTripsResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/DMSSendTripClose")
    fun dmsTripEotSubmit(
        @Field("country_id") countryId: Int,
        @Field("TRIP_NO") tripNo: String,
        @Field("DM_ID") dmId: String,
        @Field("DM_CODE") dmCode: String,
    ): Call<UploadResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/DMSSendTripToDM")
    fun sendTripToDm(
        @Field("country_id") countryId: Int,
        @Field("trip_code") tripCode: String,
    ): Call<CommonResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/TripOrderPrintData")
    fun fetchDmsPrintData(
        @Field("trip_code") tripCode: String,
        @Field("country_id") countryId: Int,
    ): Call<PrintDataResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/TripOrderPrintDataLocal")
    fun fetchDmsPrintDataLocal(
        @Field("trip_code") tripCode: String,
        @Field("country_id") countryId: Int,
    ): Call<PrintDataLocalResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/getDMLoadBasketList")
    fun fetchDmLoadBasketList(
        @Field("dm_id") empId: Int,
        @Field("dm_code") empCode: String,
        @Field("country_id") countryId: Int,
    ): Call<LoadBasketListResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/AcceptDMLoadBasketList")
    fun acceptDMLoadBasketList(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("trip_code") tripCode: String,
        @Field("line_data") lineData: String,
    ): Call<CommonResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/getDPOLoadBasketList")
    fun fetchDepoLoadBasketList(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<LoadBasketListResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/AcceptDPOLoadBasketList")
    fun acceptDepoLoadBasketList(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("trip_code") tripCode: String,
        @Field("line_data") lineData: String,
    ): Call<CommonResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/DpoWiseStockDetails")
    fun fetchDepoStock(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<List<DepoStockItem>>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/orderModuleData/dmTripWiseSROutletInfo")
    fun fetchDmTrip(
        @Field("emp_id") empId: Int,
        @Field("emp_code") staffId: String,
        @Field("country_id") countryId: Int,
    ): Call<TripResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v2/OrderModuleDataUAE/GetTrip_Summery_Details_Data")
    fun fetchDmTripSummeryReport(
        @Field("country_id") countryId: Int,
        @Field("trip_code") tripNo: String,
    ): Call<List<TripSummery.TripSummeryItem>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/OrderModuleDataUAE/SubmitTripReceived")
    fun tripAccept(
        @Field("country_id") countryId: Int,
        @Field("dm_id") empId: Int,
        @Field("DM_ID") staffId: String,
        @Field("TRIP_NO") tripNo: String,
    ): Call<Response>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/tripconfirm")
    fun tripAcceptOther(
        @Field("cont_code_trip") countryId: Int,
        @Field("ApiKey_van") apiKey: String,
        @Field("trip_nummber") tripNo: String,
    ): Call<ResponseTripOther>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v2/OrderModuleDataUAE/SubmitTripEOT")
    fun dmTripEotSubmit(
        @Field("country_id") countryId: Int,
        @Field("TRIP_NO") tripNo: String,
        @Field("DM_ID") dmId: Int,
    ): Call<UploadResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/changeDm")
    fun changeDM(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("DM_ID") dmId: Int,
        @Field("DM_CODE") dmCode: String,
        @Field("TRIP_CODE") tripCode: String,
    ): Call<CommonResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/vanSales/getItemList")
    fun fetchVanSales(
        @Field("emp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("site_id") site_id: Int,
        @Field("slgp_id") empGroupId: Int,
    ): Call<ResponseVanSales>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/getVanTripDetails")
    fun vanDetails(
        @Field("emp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("site_id") site_id: Int,
        @Field("slgp_id") empGroupId: Int,
        @Field("emp_code") empCode: String,
    ): Call<ResponseVanDetails>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/SaveVanOrderNew")
    fun saveVanOrder(
        @Field("id") id: Int,
        @Field("order_id") orderId: String,
        @Field("site_id") siteId: Int,
        @Field("site_name") siteName: String,
        @Field("site_code") siteCode: String,
        @Field("site_mob") siteMobile: String,
        @Field("country_id") countryId: Int,
        @Field("ou_id") companyId: Int,
        @Field("emp_id") empId: Int,
        @Field("up_emp_id") upEmpId: Int,
        @Field("emp_code") empCode: String,
        @Field("ACMP_CODE") ibsCompanyId: String,
        @Field("WH_ID") wireHouseId: String,
        @Field("depo_id") depoId: Int,
        @Field("route_id") routeId: Int,
        @Field("V_NAME") vehicle: String,
        @Field("trip_id") tripId: Int,
        @Field("trip_code") tripCode: String,
        @Field("slgp_id") slgpId: Int,
        @Field("User_Location") userLocation: String,
        @Field("distance") distance: String,
        @Field("price_list_id") priceListId: Int,
        @Field("mspm_id") mspId: Int,
        @Field("status_id") statusId: Int,
        @Field("order_date") orderDate: String,
        @Field("npro_imag") nonProductiveImages: String,
        @Field("line_data") orderLine: String,
    ): Call<UploadResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/srGrvOrderReport")
    fun fetchGrvReport(
        @Field("emp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("start_date") startDate: String,
        @Field("end_date") endTime: String,
    ): Call<GrvReportResponseWithDetails>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/srGrvOrderReportDetails")
    fun fetchGrvReportDetails(
        @Field("country_id") countryId: Int,
        @Field("rtan_id") returnId: Int,
    ): Call<ResponseVanSales>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/vanLoadDataSave")
    fun requestVanProducts(
        @Field("emp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
        @Field("order_date") orderDate: String,
        @Field("ou_id") ouId: Int,
        @Field("depo_id") depoId: Int,
        @Field("up_emp_id") userLId: Int,
        @Field("order_id") assignedId: String,
        @Field("id") id: Int,
        @Field("trip_id") tripId: Int,
        @Field("line_data") line_data: String,
    ): Call<Response>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/GetVanLoadItemDetailsData")
    fun fetchVanLoadRequests(
        @Field("aemp_id") emp_id: Int,
        @Field("country_id") country_id: Int,
    ): Call<LoadRequestResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/VanLoadOrderConfirm")
    fun acceptLoadRequest(
        @Field("aemp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("dm_id") dmId: Int,
        @Field("dm_code") dmCode: String,
        @Field("acmp_code") companyCode: String,
        @Field("wh_code") wireHouseCode: String,
        @Field("v_id") vehicleId: String,
        @Field("v_code") vehicleCode: String,
        @Field("v_name") vehicleName: String,
        @Field("trip_id") tripId: String,
        @Field("trip_code") tripCode: String,
        @Field("line_data") lineData: String,
    ): Call<CommonResponse>

    // ─────────────────────────────────────────────────────────────────────────
    //  GRV release (block)
    // ─────────────────────────────────────────────────────────────────────────

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/SubmitGRVBlockedRelease")
    fun submitGrvBlock(
        @Field("country_id") countryId: Int,
        @Field("rtan_id") orderId: String,
        @Field("status_id") statusId: Int,
    ): Call<UploadResponse>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/getCancelDeliveryReason")
    fun getCancelDeliveryReason(
        @Field("country_id") country_id: Int,
    ): Call<List<OrderCancelReason>>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v2/OrderModuleDataUAE/GetTrip_Report_Details_Data")
    fun fetchTripSummaryReports(
        @Field("country_id") country_id: Int,
        @Field("emp_id") emp_id: Int,
        @Field("emp_code") emp_code: String,
        @Field("role_id") role_id: Int,
        @Field("start_date") start_date: String,
        @Field("end_date") end_date: String,
    ): Call<List<TripSummary>>

    @Headers(HEADERS)
    @FormUrlEncoded
    @POST("api/v3/Re_Generated_Invoice_OrderWise")
    fun regenerateInvoiceNo(
        @Field("emp_id") empId: Int,
        @Field("invoice_code") invoice_order_id: String?,
        @Field("country_id") country_id: Int,
    ): Call<RegenerateVatNoResponse>

    // ─────────────────────────────────────────────────────────────────────────
    //  Cash party credit
    // ─────────────────────────────────────────────────────────────────────────

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/OrderModuleDataUAE/SubmitCashPartyCreditApproved")
    fun approveCredit(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("cpcr_id") creditId: Int,
        @Field("req_amt") amount: Double,
        @Field("status") status: Int,
        @Field("ordm_ornm") orderNo: String,
    ): Call<Response>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/OrderModuleDataUAE/GetCashPartyCreditRequestList")
    fun fetchApprovalList(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<ResponseCredit>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/OrderModuleDataUAE/GetCashPartyCreditApprovedList")
    fun fetchApprovedList(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<ApprovedCreditRes>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/OrderModuleDataUAE/SubmitCashPartyCreditRequest")
    fun fetchCashCollectionApproved(
        @Field("country_id") countryId: Int,
        @Field("up_emp_id") dmId: Int,
        @Field("emp_id") srId: Int,
        @Field("site_id") siteId: Int,
        @Field("ordm_ornm") invoiceCode: String,
        @Field("ordm_amnt") invoiceAmount: Double,
        @Field("sreq_amnt") requestAmount: Double,
        @Field("coll_amnt") inputAmount: Double,
        @Field("credit_date") creditCollectionDate: String,
    ): Call<CashPartyCreditRequestResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/OrderModuleDataUAE/IsCashPartyCreditRequestExist")
    fun fetchIsCashPartyCreditRequestExist(
        @Field("country_id") countryId: Int,
        @Field("up_emp_id") dmId: Int,
        @Field("emp_id") srId: String,
        @Field("site_id") siteId: Int,
        @Field("ordm_ornm") invoiceCode: String,
    ): Call<CashPartyCreditRequestResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/OrderModuleDataUAE/SiteWiseCheckBounceDuesCheck")
    fun siteWiseChequeBoundAndDues(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("slgp_id") salesGroupId: Int,
        @Field("site_id") siteId: Int,
    ): Call<ChequeBounceAndDues>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/personal_credit_data")
    fun fetchPersonalCreditInvoiceList(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<PersonalInvoiceResponse2>

    // ─────────────────────────────────────────────────────────────────────────
    //  Blocked orders
    // ─────────────────────────────────────────────────────────────────────────

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v1/block/approvedSpecialBlockOrder")
    fun fetchApprovedSpecialBlock(
        @Field("emp_id") empId: Int,
        @Field("selected_date") date: String,
        @Field("country_id") countryId: Int,
    ): Call<BlockOrderResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v1/block/pendingSpecialBlockOrder")
    fun fetchPendingSpecialBlock(
        @Field("emp_id") empId: String,
        @Field("country_id") countryId: Int,
    ): Call<BlockOrderResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v1/block/specialBlockBalance")
    fun fetchSpecialBlockAvailableBalance(
        @Field("empId") empId: Int,
        @Field("countryId") countryId: Int,
    ): Call<SpecialBlockBalanceResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/SpecialBudgetDetailsUserWise")
    fun fetchSpecialBudget(
        @Field("emp_id") empId: String,
        @Field("role_id") roleId: Int,
        @Field("country_id") countryId: Int,
    ): Call<SpecialBudgetUserWise>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v1/block/specialBlockOrderReleaseSave")
    fun submitSpecialBlockUae(
        @Field("country_id") countryId: Int,
        @Field("order_id") orderId: String,
        @Field("status_id") statusId: Int,
        @Field("site_id") siteId: Int,
        @Field("ou_id") ouId: Int,
        @Field("slgp_id") slgpId: Int,
        @Field("sv_id") empId: Int,
        @Field("net_amount") netAmount: Double,
        @Field("special_amount") specialAmount: Double,
        @Field("up_emp_id") upEmpId: Int,
        @Field("cancel_reason") cancelReason: String,
        @Field("line_data") blockOrderItemLists: String,
    ): Call<UploadResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/CreditLimitOverDueBlockOrder")
    fun getBlockedOrders(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
    ): Call<PendingBlockOrderResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/site/blockedSiteHistorydata")
    fun getSiteHistory(
        @Field("site_id") siteId: Int,
        @Field("slgp_id") slgpId: Int,
        @Field("country_id") countryId: Int,
    ): Call<SiteHistoryResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/releaseBlockOrder")
    fun releaseBlockedOrder(
        @Field("emp_id") empId: Int,
        @Field("country_id") countryId: Int,
        @Field("master_line_id") master_line_id: String,
        @Field("block_type") block_type: Int,
        @Field("site_id") site_id: Int,
        @Field("ou_id") ou_id: Int,
        @Field("slgp_id") slgp_id: Int,
        @Field("sr_id") sr_id: Int,
        @Field("sv_id") sv_id: Int,
        @Field("net_amount") net_amount: String,
        @Field("reject_id") reject_id: Int,
        @Field("submit") submitType: Int,
    ): Call<CommonResponse>

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/block/submitRoutedOutletDeleteRequest")
    fun submitRoutedOutletDeleteRequest(
        @Field("country_id") countryId: Int,
        @Field("site_id") siteId: Int,
        @Field("slgp_id") slgpId: Int,
        @Field("emp_id") empId: Int,
        @Field("route_id") routeId: Int,
    ): Call<UploadResponse>


    /**********Search Module*****************/

    @FormUrlEncoded
    @Headers(HEADERS)
    @POST("api/v3/search/setPreferences")
    fun fetchDistancePref(
        @Field("country_id") country_id: Int,
        @Field("from") from: String
    ): Call<PreferenceDistance>

}
