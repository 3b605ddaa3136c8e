/*
 * Holds the state and network calls behind the space-management screens. It fetches outlets, space
 * programs, shop categories and program details, and submits outlet assignments, verification
 * codes, OTPs, approval requests and form data. Most methods follow one pattern: check
 * connectivity and toast if offline, show a progress dialog, enqueue a Retrofit call built from
 * the shared User's ids, then hide the dialog and post the body into a LiveData field. A second
 * group runs coroutines on viewModelScope with the injected ApiService and publishes RequestState
 * values through StateFlow and SharedFlow. init() must run before any method that reads a lateinit
 * LiveData without assigning it first.
 */
package com.norlavex.spro.spaceManagement.viewmodel

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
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
import com.norlavex.spro.spaceManagement.network.ApiService
import com.norlavex.spro.spaceManagement.paging_source.RequestedOutletPagingSource
import com.norlavex.spro.spaceManagement.view.RequestedOutletListFragment.tempModel
import com.velsator.core.domain.RequestState
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.utils.loge
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The injected ApiService serves only the coroutine-based calls; the callback-based calls obtain
 * their client through ApiInterface.create() on every request.
 */
class SpaceManagementVM @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {
     /**
      * The ids sent with each request are read from this instance when the request is built, so
      * changes to the User take effect on the next call.
      */
     private val user = User.getInstance()

    /**
     * These fields start unassigned; init() creates them all. Most fetch methods also replace
     * their own field with a fresh instance before sending the request. A caller must therefore
     * call the method first and then observe the field, or it keeps watching an old instance that
     * never receives the result.
     */
    lateinit var outletList: MutableLiveData<List<SpOutlet>>
    lateinit var spPrograms: MutableLiveData<SpProgram>
    lateinit var assignOutletResponse: MutableLiveData<AssignOutletRes>
    lateinit var sendVerificationCodeRes: MutableLiveData<SendVerificationCodeRes>
    lateinit var submitOtpRes: MutableLiveData<SubmitOtpRes>
    lateinit var reqApprovalRes: MutableLiveData<ReqApprovalRes>
    lateinit var shopCategoryList: MutableLiveData<List<ShopCategory>>
    lateinit var requestedOutletList: MutableLiveData<List<RequestedOutlet.Outlet>>
    lateinit var outletListBd: MutableLiveData<SpOutletBd>
    lateinit var approvedOutletList: MutableLiveData<List<ApprovedOutlet.RequestedOutlet>>
    lateinit var updateDataRes: MutableLiveData<UpdateDataRes>
    lateinit var loadItemRes: MutableLiveData<LoadItemResponse>
    lateinit var spaceUserType: MutableLiveData<SpaceUserType>
    /**
     * Unlike the lateinit fields, these two are created eagerly and are not reassigned in this
     * class, so observers attached at any time see what fetchProgramDetails posts.
     */
    var spaceItemList = MutableLiveData<List<ProgramDetails.SpaceItem>>()
    var spaceFreeItemList = MutableLiveData<List<ProgramDetails.SpaceFreeItem>>()
    lateinit var preferenceDistance: MutableLiveData<PreferenceDistance>
    /**
     * Assigned only when fetchProgramDetails receives a non-null body; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var spaceprogramDetails: ProgramDetails
    lateinit var spaceManagementTitle: MutableLiveData<String>


    /**
     * Starts Idle; fetchSpaceProgramByType moves it to Loading and then to the result or an Error.
     * As a StateFlow it replays the latest state to late collectors, and emitting a value equal to
     * the current one does not notify collectors again.
     */
    val _outletList = MutableStateFlow<RequestState<RequestedOutlet>>(RequestState.Idle)
    val outletListFlow = _outletList.asStateFlow()
    /**
     * Created with no replay and no buffer, so a collector sees only results emitted after it
     * starts collecting. It must already be collecting when fetchAllSpaceprogram runs.
     */
    val _spaceProgram = MutableSharedFlow<RequestState<SpProgram>>()
    val spaceProgramFlow = _spaceProgram.asSharedFlow()
    /**
     * Starts in Loading rather than Idle, so a screen collecting it shows a loading state even
     * before fetchSpaceProgramDetails has been called.
     */
    private var _spaceProgramDetails = MutableStateFlow<RequestState<ProgramDetails>>(RequestState.Loading)
    val spaceProgramDetailsFlow = _spaceProgramDetails.asStateFlow()

    /**
     * Per-status lists held on the ViewModel, which survives configuration changes; nothing in
     * this class writes them after they are set to empty.
     */
    var cachedOutletListRequested = emptyList<RequestedOutlet.Outlet>()
    var cachedOutletListVerified = emptyList<RequestedOutlet.Outlet>()
    var cachedOutletListApproved = emptyList<RequestedOutlet.Outlet>()
    var cachedOutletListLoaded = emptyList<RequestedOutlet.Outlet>()
    var cachedOutletListRejected = emptyList<RequestedOutlet.Outlet>()

    /**
     * The same five statuses in the tempModel form that getSRList returns, followed by the program
     * entries that getProgramList returns.
     */
    var cachedRequestedOutletSrList = emptyList<tempModel>()
    var cachedVerifiedOutletSrList = emptyList<tempModel>()
    var cachedApprovedOutletSrList = emptyList<tempModel>()
    var cachedLoadedOutletSrList = emptyList<tempModel>()
    var cachedRejectedOutletSrList = emptyList<tempModel>()

    var cachedRequestedProgramList = emptyList<tempModel>()
    var cachedVerifiedProgramList = emptyList<tempModel>()
    var cachedApprovedProgramList = emptyList<tempModel>()
    var cachedLoadedProgramList = emptyList<tempModel>()
    var cachedRejectedProgramList = emptyList<tempModel>()

    /**
     * Parallel lists filled by fetchShopCategories: index i of categoryNames names the category
     * whose code is at index i of categoryIds.
     */
    val categoryNames: MutableList<String> = mutableListOf()
    val categoryIds: MutableList<Int> = mutableListOf()
    var selectedRadius = 10
    var myLocation: Location?=null
    var isProgramWise=false
    var outletLifeCycle = MutableLiveData<String>()

    private val _programList = MutableStateFlow<RequestState<List<SpProgram.Program>>>(RequestState.Idle)
    val programList = _programList.asStateFlow()


    /**
     * Creates every lateinit LiveData. It must be called before observing these fields or calling
     * methods that post to them without reassigning, namely updateGetOutlets,
     * fetchRequestedOutlets, fetchRequestedApprovedOutlets, fetchOutletByProgramID and
     * getPreferences. Calling it again replaces all instances, so existing observers stop
     * receiving values.
     */
    fun init() {
        outletList = MutableLiveData()
        spPrograms = MutableLiveData()
        assignOutletResponse = MutableLiveData()
        sendVerificationCodeRes = MutableLiveData()
        submitOtpRes = MutableLiveData()
        reqApprovalRes = MutableLiveData()
        shopCategoryList = MutableLiveData()
        requestedOutletList = MutableLiveData()
        outletListBd = MutableLiveData()
        approvedOutletList = MutableLiveData()
        updateDataRes = MutableLiveData()
        loadItemRes = MutableLiveData()
        spaceUserType = MutableLiveData()
        preferenceDistance = MutableLiveData()
        spaceManagementTitle = MutableLiveData()
        spaceManagementTitle


    }


//SpaceManagement
    fun fetchOutletsBD(context: Context?) {
        // The field is replaced before the connectivity check, so even an offline call detaches
        // observers of the previous instance. On an error status Retrofit's body() is null, and
        // that null is posted as is; onFailure only logs, leaving the LiveData without a value.
        outletListBd = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        // The dialog is hidden in both callbacks, so every enqueued request closes it exactly
        // once, whether it succeeds or fails.
        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchOutletsBd(user.empId,user.countryId).enqueue(object :
            Callback<SpOutletBd> {
            override fun onResponse(call: Call<SpOutletBd>, response: Response<SpOutletBd>) {
                DialogManager.hideProgressDialog()
                outletListBd.postValue(response.body())
            }

            override fun onFailure(call: Call<SpOutletBd>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed " + t.message)
            }
        })
    }


    // Drops the outlet with the given id from the requested outlet list.
    fun updateGetOutlets(outletId:Int){
        // Builds a new list instead of editing the current value, so observers receive a fresh
        // instance through postValue, and every entry whose id matches is dropped. Example: ids
        // [3, 5, 7] with outletId 5 post [3, 7]. If no id matches, an equal copy is still posted.
        // If the LiveData has no value yet, only an error log is written.
        val list = requestedOutletList.value as? MutableList<RequestedOutlet.Outlet>
        val mutableList  = mutableListOf<RequestedOutlet.Outlet>()
        list?.let { _list ->
            for (i in _list.indices){
                if (_list[i].id!=outletId){
                    mutableList.add(_list[i])
                }
            }
            requestedOutletList.postValue(mutableList)
        } ?:run {
            Timber.tag("updateGetOutlets").e("list_size: null")
        }



    }

//   SpaceManagement
   fun fetchOutletListUAE(context: Context?) {
        // Follows the same pattern as fetchOutletsBD, sending the current user's route, company,
        // country, employee and slgp ids; an error status posts null.
        outletList = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)


       ApiInterface.create().fetchOutletList(user.routeId,user.companyId,user.countryId,user.empId,user.slgp).enqueue(object :
           Callback<List<SpOutlet>> {
            override fun onResponse(call: Call<List<SpOutlet>>, response: Response<List<SpOutlet>>) {
                DialogManager.hideProgressDialog()
                outletList.postValue(response.body())
            }

            override fun onFailure(call: Call<List<SpOutlet>>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed " + t.message)
            }
        })
    }

//   SpaceManagement
   fun fetchSpaceProgram(context: Context) {
        // Posts only a non-null body, so on an error status observers receive nothing at all
        // rather than a null value.
        spPrograms = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchAllSpacePrograms(user.countryId, user.empId).enqueue(object : Callback<SpProgram?> {
                override fun onResponse(call: Call<SpProgram?>, response: Response<SpProgram?>) {
                    DialogManager.hideProgressDialog()
                    if (response.body() != null) {
                        spPrograms.postValue(response.body())
                        Timber.e("spprogramsdata: #non null size "+response.body()!!.spProgram.size)
                        Timber.tag("space_programs size::").d(response.body()?.spProgram?.size.toString())
                    }
                }

                override fun onFailure(call: Call<SpProgram?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                    Timber.e("fetchAllSpacePrograms: #onFailure $"+t.message)
                }
            })
    }

//   SpaceManagement
    fun postAssignOutletToSpace(context: Context?, siteCode: String, spcmId: Int) {
        // Sends the site code and spcmId with the user's country and employee ids; the body, or
        // null on an error status, goes to a freshly created assignOutletResponse.
        assignOutletResponse = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().postAssignOutletToSpace(user.countryId,siteCode,spcmId,user.empId).enqueue(object : Callback<AssignOutletRes> {
            override fun onResponse(call: Call<AssignOutletRes>, response: Response<AssignOutletRes>) {
                DialogManager.hideProgressDialog()
                assignOutletResponse.postValue(response.body())
            }

            override fun onFailure(call: Call<AssignOutletRes>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed " + t.message)
            }
        })
    }

//   SpaceManagement
    fun fetchRequestedOutlets(context: Context?, lat:Double, lon:Double) {

        // Does not recreate requestedOutletList, so it relies on init() and keeps existing
        // observers. fetchOutletByProgramID and updateGetOutlets write the same LiveData, so
        // whichever posts last decides the list shown.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        loge(user.empId,"employee_Id:")
        ApiInterface.create().fetchRequestedOutlets(user.countryId, user.empId,lat,lon).enqueue(object : Callback<RequestedOutlet?> {
                override fun onResponse(call: Call<RequestedOutlet?>, response: Response<RequestedOutlet?>) {
                    DialogManager.hideProgressDialog()
                    if (response.body() != null) {
                        // Posts the outletData field, not the wrapper; the !! is covered by the
                        // null check just above.
                        requestedOutletList.postValue(response.body()!!.outletData)
                    }
                    Log.d("BUG_ERROR size::", response.body()?.outletData?.size.toString())
                }

                override fun onFailure(call: Call<RequestedOutlet?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Log.e("BUG_ERROR", "onFailure: " + t.message)
                    Utils.log("failed " + t.message)
                }
            })
    }

//   SpaceManagement
   fun fetchRequestedApprovedOutlets(context: Context?, lat:Double, lon:Double) {
        // Mirrors fetchRequestedOutlets for approved outlets but also does not recreate
        // approvedOutletList, so init() must have run first.
        Timber.i("body -- data fetching..")
        Timber.i("body -- isConnected: ${Utils.isConnectedToInternet(context)}")
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchRequestedApprovedOutlets(user.countryId,user.empId,lat,lon).enqueue(object : Callback<ApprovedOutlet?> {
                override fun onResponse(call: Call<ApprovedOutlet?>, response: Response<ApprovedOutlet?>) {

                    Timber.i("body -- response found")
                    DialogManager.hideProgressDialog()
                    if (response.body() != null) {
                        // setValue updates synchronously and must run on the main thread, which is
                        // where Retrofit delivers callbacks on Android by default.
                        approvedOutletList.setValue(response.body()!!.requestedOutlet)
                    }else{
                        Timber.i("body -- no")
                    }
                    Log.d("space_programs size::", response.body()?.requestedOutlet?.size.toString())
                }

                override fun onFailure(call: Call<ApprovedOutlet?>, t: Throwable) {
                    Timber.i("body -- failure -> ${t.localizedMessage}")
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }

//   SpaceManagement
   fun fetchShopCategories(context: Context?) {
        // Fills categoryNames and categoryIds before posting, so an observer reacting to
        // shopCategoryList can already read both parallel lists.
        shopCategoryList = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchShopCategory(user.countryId).enqueue(object : Callback<List<ShopCategory>?> {
                override fun onResponse(call: Call<List<ShopCategory>?>, response: Response<List<ShopCategory>?>) {
                    DialogManager.hideProgressDialog()
                    if (response.body() != null) {
                        // Cleared first so repeated calls do not append duplicates. Example: a
                        // body of ("A", 1) and ("B", 2) leaves categoryNames = [A, B] and
                        // categoryIds = [1, 2]. On an error status or a failure, both lists keep
                        // their previous contents.
                        categoryNames.clear()
                        categoryIds.clear()
                        for (i in 0 until response.body()!!.size) {
                            categoryNames.add(response.body()!![i].categoryName)
                            categoryIds.add(response.body()!![i].categoryCode)
                        }
                        shopCategoryList.postValue(response.body()!!)
                    }
                    Timber.tag("space_programs size::").d(response.body()?.size.toString())
                }

                override fun onFailure(call: Call<List<ShopCategory>?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }



//   SpaceManagement
    fun sendVerificationCode(context: Context?, id:Int, mobile:String) {
        // Sends the given id and mobile number with the user's country and employee ids, and posts
        // the body unchecked to a fresh sendVerificationCodeRes.
        sendVerificationCodeRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().sendVerificationCode(user.countryId,id,user.empId,mobile).enqueue(object : Callback<SendVerificationCodeRes?> {
                override fun onResponse(call: Call<SendVerificationCodeRes?>, response: Response<SendVerificationCodeRes?>) {
                    DialogManager.hideProgressDialog()
                    sendVerificationCodeRes.postValue(response.body())
                    // Interpolates the LiveData object itself, not the response body.
                    Timber.d("sendverifactioncoderes:: response $sendVerificationCodeRes")
                }

                override fun onFailure(call: Call<SendVerificationCodeRes?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }

//   SpaceManagement
    fun submitOtpForSpace(
        context: Context?,
        id:Int,
        otp:String,
        spcmCode:String
    ) {
        // Sends the given id, the entered otp and spcmCode; a fresh submitOtpRes receives the
        // body, which is null on an error status.
        submitOtpRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create()
            .submitOtpForSpace(user.countryId,id,user.empId, otp,spcmCode).enqueue(object : Callback<SubmitOtpRes?> {
                override fun onResponse(call: Call<SubmitOtpRes?>, response: Response<SubmitOtpRes?>) {
                    DialogManager.hideProgressDialog()
                    submitOtpRes.postValue(response.body())
                }

                override fun onFailure(call: Call<SubmitOtpRes?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }



//   SpaceManagement
    fun submitApprovalRequest(
        context: Context?,
        id:Int,
        lifeCycleId:Int,
        spcmCode:String
    ) {
        // Same shape as submitOtpForSpace, but it carries lifeCycleId instead of an otp and also
        // edits the shared outlet list on response.
        reqApprovalRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().submitApprovalRequestForSpace(
            user.countryId,id,user.empId,lifeCycleId,spcmCode
            ).enqueue(object : Callback<ReqApprovalRes?> {
                override fun onResponse(call: Call<ReqApprovalRes?>, response: Response<ReqApprovalRes?>) {
                    DialogManager.hideProgressDialog()
                    // Runs on any response, including error statuses with a null body, so the
                    // outlet with this id leaves requestedOutletList before the result is posted.
                    // On onFailure the list is left unchanged.
                    updateGetOutlets(id)
                    reqApprovalRes.postValue(response.body())
                }

                override fun onFailure(call: Call<ReqApprovalRes?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }


//   SpaceManagement
    fun submitFormData(context: Context?, params: Map<String, Any>) {
        // Passes the params map through untouched, so its keys and values are defined entirely by
        // the caller; the body goes to a fresh updateDataRes.
        updateDataRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().submitFormDataForSpace(params).enqueue(object : Callback<UpdateDataRes?> {
                override fun onResponse(call: Call<UpdateDataRes?>, response: Response<UpdateDataRes?>) {
                    DialogManager.hideProgressDialog()
                    updateDataRes.postValue(response.body())
                }

                override fun onFailure(call: Call<UpdateDataRes?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }



//   SpaceManagement
    fun loadItemSubmitForSpace(context: Context?, params: Map<String, Any>) {
        // Same shape as submitFormData, posting the body to a fresh loadItemRes.
        loadItemRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().loadItemSubmitForSpace(params).enqueue(object : Callback<LoadItemResponse?> {
                override fun onResponse(call: Call<LoadItemResponse?>, response: Response<LoadItemResponse?>) {
                    DialogManager.hideProgressDialog()
                    loadItemRes.postValue(response.body())
                }

                override fun onFailure(call: Call<LoadItemResponse?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }

//   SpaceManagement
   fun getSpaceUserType(context: Context?, params: Map<String, Any>){
        // Unlike the other callback methods, it shows no progress dialog. A failure only logs,
        // leaving the new spaceUserType without a value.
        spaceUserType = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        ApiInterface.create().getSpaceUser(params).enqueue(object : Callback<SpaceUserType?> {
            override fun onResponse(
                call: Call<SpaceUserType?>,
                response: Response<SpaceUserType?>,
            ) {
                spaceUserType.postValue(response.body())
            }



            override fun onFailure(call: Call<SpaceUserType?>, t: Throwable) {
                Utils.log("failed " + t.message)
            }
        })
    }



    /**
     * Each call builds a new Pager that loads pages of 20 items, so callers should keep the
     * returned Flow instead of calling again for every collection. cachedIn keeps the loaded pages
     * in viewModelScope and shares them among collectors of that one Flow. A new
     * RequestedOutletPagingSource is created each time the pager reloads.
     */
    fun getRequestedOutletPagedData() : Flow<PagingData<RequestedOutletPagedResponse.RequestedOutlet>>{
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                RequestedOutletPagingSource()
            }
        ).flow.cachedIn(viewModelScope)
    }



//   SpaceManagement
    fun getPreferences(){
        // Skips the connectivity check and writes into preferenceDistance without recreating it,
        // so init() must have run first.
        ApiInterface.create().fetchDistancePref(user.countryId, "space")
            .enqueue(object : Callback<PreferenceDistance> {
                override fun onResponse(call: Call<PreferenceDistance>, response: Response<PreferenceDistance>) {
                    DialogManager.hideProgressDialog()
                    preferenceDistance.postValue(response.body())
                }
                override fun onFailure(call: Call<PreferenceDistance>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }

//   SpaceManagement
    fun fetchOutletByProgramID(context: Context,query :String) {
        // Same as fetchRequestedOutlets but filtered by the query string. It posts into the shared
        // requestedOutletList, so its result replaces whatever list was shown before.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        loge(user.empId,"EMP_ID")
        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchOutletsUsingProgramID(query, user.countryId, user.empId).enqueue(object : Callback<RequestedOutlet?> {
                override fun onResponse(call: Call<RequestedOutlet?>, response: Response<RequestedOutlet?>) {
                    DialogManager.hideProgressDialog()
                    if (response.body() != null) {
                        requestedOutletList.postValue(response.body()!!.outletData)
                    }
                    Log.d("BUG_ERROR size::", response.body()?.outletData?.size.toString())
                }

                override fun onFailure(call: Call<RequestedOutlet?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Log.e("BUG_ERROR", "onFailure: " + t.message)
                    Utils.log("failed " + t.message)
                }
            })
    }


//   SpaceManagement
    fun fetchAllSpaceprogram() {
        // The ApiService result is already a RequestState and is emitted as is. An exception
        // becomes RequestState.Error carrying its message, or "Unknown Error" when the message is
        // null.
        viewModelScope.launch {
            try {
                val result = apiService.fetchAllSpaceProgram()
                // With no buffer, this emit suspends until every current subscriber has taken the
                // value; with no subscribers, the value is dropped.
                _spaceProgram.emit(result)
            }catch (e:Exception){
                _spaceProgram.emit(RequestState.Error(e.message?:"Unknown Error"))
            }
        }
    }

//   SpaceManagement
    fun fetchSpaceProgramByType(query:String) {
        // Emits Loading first so collectors of outletListFlow can show progress, then the result
        // or an Error. Because it is a StateFlow, a collector that starts later still receives the
        // final state.
        viewModelScope.launch {
            _outletList.emit(RequestState.Loading)
            try {
                val result = apiService.fetchSpaceProgramByType(query,user.countryId,user.empId)
                _outletList.emit(result)
            }catch (e:Exception){
                Log.e("fetchSpaceProgramByType",e.message.toString())
                _outletList.emit(RequestState.Error(e.message?:"Unknown Error"))
            }
        }
    }

   /**
    * Emits the same Loading, result or Error sequence on spaceProgramDetailsFlow for the given
    * program and outlet ids. Earlier launches are not cancelled, so when calls overlap, the one
    * finishing last sets the final state.
    */
   fun fetchSpaceProgramDetails(spcmId: Int,outletId:Int) {
        viewModelScope.launch {
            _spaceProgramDetails.emit(RequestState.Loading)
            try {
                val result = apiService.fetchSpaceProgramDetails(spcmId,outletId)
                loge(result,"resutl = ")
                _spaceProgramDetails.emit(result)
            }catch (e:Exception){
                _spaceProgramDetails.emit(RequestState.Error(e.message?:"Unknown Error"))
            }
        }
    }

    /**
     * Maps each outlet to an unselected entry named after its requested SR, with spcm_id taken
     * from spcmId, then drops repeats using tempModel's equality; it runs on Dispatchers.Default to
     * keep the mapping off the main thread. A null name becomes the text "null". If tempModel
     * compares by its fields, three outlets with the same SR name and spcmId collapse into one
     * entry.
     */
    suspend fun getSRList(outlet: List<RequestedOutlet.Outlet>): List<tempModel> =
        withContext(Dispatchers.Default) {
            outlet.map {
                tempModel(
                    name = it.requestedSrName.toString(),
                    spcm_id = it.spcmId,
                    isSelected = false
                )
            }.distinct()
        }
    /**
     * Same as getSRList but names each entry after the program, so distinct leaves one entry per
     * equal name and spcmId pair.
     */
    suspend fun getProgramList(outlet: List<RequestedOutlet.Outlet>): List<tempModel> =
        withContext(Dispatchers.Default) {
            outlet.map {
                tempModel(
                    name = it.spcmName.toString(),
                    spcm_id = it.spcmId,
                    isSelected = false
                )
            }
                .distinct()

        }


    /**
     * Selected ids kept as strings on the ViewModel; nothing in this class reads or clears them.
     */
    var selectedSpaceId: List<String> = mutableListOf()
    var selectedSRId: List<String> = mutableListOf()

    /**
     * Sends spcm_id and spst_id with the user's country and employee ids. An error status or a
     * failure leaves spaceprogramDetails and both item lists as they were.
     */
    fun fetchProgramDetails(context: Context, spcm_id: Int, spst_id: Int) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchSpaceProgram(user.countryId,spcm_id,spst_id,user.empId).enqueue(object : Callback<ProgramDetails?> {
                override fun onResponse(call: Call<ProgramDetails?>, response: Response<ProgramDetails?>) {
                    Log.d("BUG_ERROR","fetchProgramDetails:"+user.countryId+" "+spcm_id.toString())
                        DialogManager.hideProgressDialog()
                    if (response.body() != null) {
                        // Stored before the item lists are posted, so an observer of spaceItemList
                        // or spaceFreeItemList can already read spaceprogramDetails.
                        spaceprogramDetails = response.body()!!
                        spaceItemList.postValue(spaceprogramDetails.spaceItems)
                        spaceFreeItemList.postValue(spaceprogramDetails.spaceFreeItems)
                    }
                }
                override fun onFailure(call: Call<ProgramDetails?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Log.e("BUG_ERROR", "onFailure: " + t.message)

                    Utils.log("failed " + t.message)
                }
            })
    }



}
