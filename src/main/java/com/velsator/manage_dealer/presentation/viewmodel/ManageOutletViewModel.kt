/*
 * Holds the screen state for creating, editing, deleting and surveying outlets. Lookups and survey
 * data come from ManageDealerRepo, and create, update and delete go through OutletUseCases. The
 * location lists form a cascade: districts, or nearby thanas, lead to thanas, then wards, then
 * markets, and each fetch clears the lower levels so stale children are not kept. Most lookups are
 * StateFlows that fall back to an empty list on any non-success result, while preferences, assets
 * and survey data keep the full RequestState. Selections, photos and answers are plain mutable
 * fields that submitSurvey reads when its request runs.
 */
package com.velsator.manage_dealer.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.velsator.core.user
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.loge
import com.velsator.core.utils.toBanglaNumber
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.manage_dealer.domain.model.Asset
import com.velsator.manage_dealer.domain.model.Country
import com.velsator.manage_dealer.domain.model.Dealer
import com.velsator.manage_dealer.domain.model.DealerInfoBody
import com.velsator.manage_dealer.domain.model.District
import com.velsator.manage_dealer.domain.model.Market
import com.velsator.manage_dealer.domain.model.MarketType
import com.velsator.manage_dealer.domain.model.OutletCategory
import com.velsator.manage_dealer.domain.model.PartyType
import com.velsator.manage_dealer.domain.model.Region
import com.velsator.manage_dealer.domain.model.SiteInfo
import com.velsator.manage_dealer.domain.model.Survey
import com.velsator.manage_dealer.domain.model.SurveyAnswer
import com.velsator.manage_dealer.domain.model.Thana
import com.velsator.manage_dealer.domain.model.Ward
import com.velsator.manage_dealer.domain.model.Zone
import com.velsator.manage_dealer.domain.repo.ManageDealerRepo
import com.velsator.manage_dealer.domain.use_cases.OutletUseCases

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ManageOutletViewModel @Inject constructor(
    private val repository: ManageDealerRepo,
    private val outletUseCases: OutletUseCases
) : ViewModel() {

    /**
     * Set to true by createOutlet and updateOutlet, and set to false by deleteOutlet, before their
     * requests start, so it does not reflect whether the request succeeded.
     */
    var isUploadNeeded = false

    /**
     * Built once, on first access, from the user's image folder and the server-formatted current
     * date, so it keeps the same date for the life of this ViewModel even across midnight.
     */
    val folderName by lazy {
        "${user.imageFolder}/survey/${toDateServer(System.currentTimeMillis())}"
    }
    var selectedRadius: Int = 10

    /**
     * Starts as Idle, becomes Loading on each getPreferences call, then holds whatever
     * RequestState the repository returns.
     */
    private val _prefState = MutableStateFlow<RequestState<PreferenceDistance>>(RequestState.Idle)
    val prefState = _prefState.asStateFlow()

    /**
     * Top of the location cascade; stays empty until getDistricts succeeds.
     */
    private val _district = MutableStateFlow<List<District.Data>>(emptyList())
    val district = _district.asStateFlow()

    private val _thana = MutableStateFlow<List<Thana.Data>>(emptyList())
    val thana = _thana.asStateFlow()

    private val _ward = MutableStateFlow<List<Ward.Data>>(emptyList())
    val ward = _ward.asStateFlow()

    private val _market = MutableStateFlow<List<Market.Data>>(emptyList())
    val market = _market.asStateFlow()

    private val _marketType = MutableStateFlow<List<MarketType.Data>>(emptyList())
    val marketType = _marketType.asStateFlow()

    private val _partyType = MutableStateFlow<List<PartyType.Data>>(emptyList())
    val partyType = _partyType.asStateFlow()

    private val _shopCategory = MutableStateFlow<List<OutletCategory.Data>>(emptyList())
    val shopCategory = _shopCategory.asStateFlow()

    /**
     * Filled from the nested receiveData.data of the country response, unlike the other lists,
     * which read data directly.
     */
    private val _countries = MutableStateFlow<List<Country.ReceiveData.Data>>(emptyList())
    val countries = _countries.asStateFlow()

    private val _regions = MutableStateFlow<List<Region.Data>>(emptyList())
    val regions = _regions.asStateFlow()

    private val _zones = MutableStateFlow<List<Zone.Data>>(emptyList())
    val zones = _zones.asStateFlow()


    //--asset--

    private val _assets = MutableStateFlow<RequestState<Asset>>(RequestState.Idle)
    /**
     * Keeps the full RequestState, so the UI can tell loading and failure apart from an empty
     * asset list.
     */
    val assets = _assets.asStateFlow()

    /**
     * Replaces the whole selection rather than merging it with the assets already chosen.
     */
    fun updateSelectedAssetListFromDetails(selectedAssets: List<Asset.Data>) {
        _selectedAssetListFromDetails.value = selectedAssets
    }

    private val _selectedAssetListFromDetails = MutableStateFlow<List<Asset.Data>>(emptyList())
    val selectedAssetListFromDetails: StateFlow<List<Asset.Data>> = _selectedAssetListFromDetails
    /**
     * Mutable file lists that the UI fills; only photoPathsSurvey is read here, by submitSurvey.
     */
    val photos = mutableListOf<File>()
    var photoPaths: List<String> = emptyList()
    val photosSurvey = mutableListOf<File>()
    var photoPathsSurvey: List<String> = emptyList()

    /**
     * Empty strings mean nothing has been picked yet; the UI writes these fields directly and
     * nothing in this class resets them.
     */
    var selectedDealer: Dealer = Dealer()
    var selectedDistrictId = ""
    var selectedDistrictName = ""
    var selectedThanaId = ""
    var selectedThanaName = ""
    var selectedWardId = ""
    var selectedWardName = ""
    var selectedMarketId = ""
    var selectedMarketName = ""
    var selectedMarketTypeId = ""
    var selectedShopCategoryId = ""
    var selectedNationalityId = ""
    var selectedRegistrationType = ""
    var selectedStateName = ""
    var selectedRegionName = ""
    var selectedZoneName = ""


    var selectedAssetList = emptyList<Asset.Data>()

    var selectedDealerTypeId = 1

    /**
     * Loading is set inside the coroutine just before the suspend call, so collectors see Loading
     * and then the result; overlapping calls each write their own final state.
     */
    fun getPreferences() {
        viewModelScope.launch {
            _prefState.value = RequestState.Loading
            val data = repository.getPreferences()
            _prefState.value = data
        }
    }

    /**
     * Thana, ward and market are cleared only after the district response arrives, so earlier
     * lower-level lists stay visible until then.
     */
    fun getDistricts() {
        viewModelScope.launch {
            val result = repository.getDistricts()
            if (result is RequestState.Success) {
                _district.value = result.data.data
            } else {
                _district.value = emptyList()
            }
            _thana.value = emptyList()
            _ward.value = emptyList()
            _market.value = emptyList()
        }
    }

    /**
     * Clears thanas at once, before launching. It feeds the same thana flow as getThanas, so
     * whichever request finishes last sets the list.
     */
    fun requestNearbyThana(latitude: Double, longitude: Double) {
        _thana.value = emptyList()
        viewModelScope.launch {
            val result = repository.requestNearByThana(latitude, longitude)
            if (result is RequestState.Success) {
                _thana.value = result.data.data
            } else {
                _thana.value = emptyList()
            }
            _ward.value = emptyList()
            _market.value = emptyList()
        }
    }

    /**
     * Same cascade step as requestNearbyThana, but keyed by district; an error leaves an empty
     * list, which looks the same as a district with no thanas.
     */
    fun getThanas(districtId: Int) {
        _thana.value = emptyList()
        viewModelScope.launch {
            val result = repository.getThanas(districtId)
            if (result is RequestState.Success) {
                _thana.value = result.data.data
            } else {
                _thana.value = emptyList()
            }
            _ward.value = emptyList()
            _market.value = emptyList()

        }
    }

    /**
     * Clears wards synchronously, then markets again once the ward response arrives.
     */
    fun getWards(thanaId: Int) {
        _ward.value = emptyList()
        viewModelScope.launch {
            val result = repository.getWard(thanaId)
            if (result is RequestState.Success) {
                _ward.value = result.data.data
            } else {
                _ward.value = emptyList()
            }
            _market.value = emptyList()
        }
    }

    /**
     * Bottom of the cascade; clears only markets.
     */
    fun getMarkets(wardId: Int) {
        _market.value = emptyList()
        viewModelScope.launch {
            val result = repository.getMarkets(wardId)
            if (result is RequestState.Success) {
                _market.value = result.data.data
            } else {
                _market.value = emptyList()
            }
        }
    }

    /**
     * These standalone lookups do not touch other lists; a failure and an empty success both show
     * as an empty list.
     */
    fun getMarketTypes() {
        viewModelScope.launch {
            val result = repository.getMarketTypes()
            if (result is RequestState.Success) {
                _marketType.value = result.data.data
            } else {
                _marketType.value = emptyList()
            }
        }
    }

    fun getPartyTypes() {
        viewModelScope.launch {
            val result = repository.getPartyTypes()
            if (result is RequestState.Success) {
                _partyType.value = result.data.data
            } else {
                _partyType.value = emptyList()
            }
        }
    }


    fun getShopCategories() {
        viewModelScope.launch {
            val result = repository.getShopCategories()
            if (result is RequestState.Success) {
                _shopCategory.value = result.data.data
            } else {
                _shopCategory.value = emptyList()
            }
        }
    }

    fun getCountries() {
        viewModelScope.launch {
            val result = repository.getCountries()
            if (result is RequestState.Success) {
                _countries.value = result.data.receiveData.data
            } else {
                _countries.value = emptyList()
            }
        }
    }

    fun getAssets() {
        viewModelScope.launch {
            _assets.value = RequestState.Loading
            val result = repository.getAssets()
            _assets.value = result
        }
    }

    /**
     * Zones depend on the chosen region, so they are cleared once the regions arrive.
     */
    fun getRegions() {
        viewModelScope.launch {
            val result = repository.getRegions()
            if (result is RequestState.Success) {
                _regions.value = result.data.data
            } else {
                _regions.value = emptyList()
            }
            _zones.value = emptyList()
        }
    }

    /**
     * Clears the thana list synchronously, then replaces zones with the response, or with an empty
     * list on failure.
     */
    fun getZones(regionCode: String) {
        _thana.value = emptyList()
        viewModelScope.launch {
            val result = repository.getZones(regionCode)
            if (result is RequestState.Success) {
                _zones.value = result.data.data
            } else {
                _zones.value = emptyList()
            }
        }
    }


    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors of the returned flow share
     * them and they survive configuration changes. Each call applies a new cachedIn, so pages are
     * not shared between flows from separate calls.
     */
    fun getOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int? = null,
        searchText: String? = null
    ): Flow<PagingData<Dealer>> {
        return repository.getDealers(
            latitude,
            longitude,
            radius,
            searchText
        ).cachedIn(viewModelScope)
    }

    /**
     * The liveData block runs when the result is observed, and each call makes a new request. Any
     * exception becomes an Error carrying its message, or "Unknown error" when the message is
     * null.
     */
    fun getOutletInfo(outletId: Int, lat: Double, lon: Double): LiveData<RequestState<SiteInfo>> = liveData {
        try {
            emit(RequestState.Loading)
            val result = repository.getOutletInfo(outletId, lat, lon)
            emit(result)
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * Shared by create, update and delete. With no replay buffer, values emitted while nobody is
     * collecting are dropped, so the UI must already be collecting to see Loading and the result.
     */
    val resultState = MutableSharedFlow<RequestState<ResultDto>>()
    fun createOutlet(
        dealerInfoBody: DealerInfoBody
    ) {
        isUploadNeeded = true
        viewModelScope.launch {
            resultState.emit(RequestState.Loading)
            val result = outletUseCases.createOutlet(dealerInfoBody)
            resultState.emit(result)
        }
    }

    fun updateOutlet(
        dealerInfoBody: DealerInfoBody
    ) {
        isUploadNeeded = true
        viewModelScope.launch {
            resultState.emit(RequestState.Loading)
            val result = outletUseCases.updateOutlet(dealerInfoBody)
            resultState.emit(result)
        }
    }

    fun deleteOutlet(
        outletId: Int,
        siteCode: String,
        surveyId: Int,
        geoLat: Double,
        geoLon: Double
    ) {
        isUploadNeeded = false
        viewModelScope.launch {
            resultState.emit(RequestState.Loading)
            val result =
                outletUseCases.deleteOutlet(outletId, siteCode, surveyId, geoLat, geoLon)
            resultState.emit(result)
        }
    }


    //----- ** servey related objects ** -----
    private val _selectedAnswers: MutableLiveData<List<SurveyAnswer>?> =
        MutableLiveData()
    /**
     * Read-only view of the answer list that the add and remove methods rebuild.
     */
    val selectedAnswers: LiveData<List<SurveyAnswer>?>
        get() = _selectedAnswers

    /**
     * Mirrors each state that fetchSurveyList emits, so StateFlow and LiveData observers see the
     * same sequence.
     */
    private val _surveyData = MutableStateFlow<RequestState<Survey>>(RequestState.Idle)
    val surveyData: StateFlow<RequestState<Survey>> = _surveyData.asStateFlow()

    /**
     * Filled only by addBanglaSerialNumbers, which appends with addAll on every successful fetch.
     */
    val cachedSurveyData = mutableListOf<Survey.SurveyQuestionItem>()

    /**
     * Starting with an empty list matters because the add and remove methods use safe calls; with
     * a null value they would leave it null and never store an answer.
     */
    init {
        _selectedAnswers.value = ArrayList()
    }

    /**
     * Numbering is added before the success state is published, so observers only ever see the
     * numbered question texts.
     */
    fun fetchSurveyList(): LiveData<RequestState<Survey>> = liveData {
        loge("survey call", "survey1122")
        _surveyData.value = RequestState.Loading
        emit(RequestState.Loading)
        try {
            val data = repository.getSurveyList()
            if (data is RequestState.Success) {
                addBanglaSerialNumbers(data.data)
            }
            _surveyData.value = data
            emit(data)
        } catch (e: Exception) {
            _surveyData.value = RequestState.Error(e.message ?: "Unknown Error")
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * Rewrites questionText in place, and numbering restarts at 1 for each survey item. For
     * example, the second question "Name?" becomes toBanglaNumber(2) followed by ". Name?".
     */
    private fun addBanglaSerialNumbers(survey: Survey) {
        survey.forEach { surveyItem ->
            surveyItem.questions.forEachIndexed { index, question ->
                question.questionText = "${toBanglaNumber(index + 1)}. ${question.questionText}"
            }
        }
        cachedSurveyData.addAll(survey)
    }

    /**
     * Evaluated once when the ViewModel is built, from the user's countryId; true only for ids 2
     * and 5.
     */
    var isCountryIdRflOrPran = user.countryId == 2 || user.countryId == 5

    /**
     * Drops every answer that the caller's filter matches, then appends the new one. For example,
     * [q1:a, q2:b] with a filter matching q1 becomes [q2:b, new].
     */
    fun addSelectedAnswer(surveyAnswer: SurveyAnswer, filter: (SurveyAnswer) -> Boolean) {
        _selectedAnswers.value =
            _selectedAnswers.value?.filterNot(filter)?.toMutableList()?.apply { add(surveyAnswer) }
    }

    /**
     * Keeps one answer per questionId, and a replaced answer moves to the end: [q1:a, q2:b] plus
     * q1:c gives [q2:b, q1:c].
     */
    fun addSelectedAnswer(surveyAnswer: SurveyAnswer) {
        _selectedAnswers.value = _selectedAnswers.value?.filter {
            it.questionId != surveyAnswer.questionId
        }?.toMutableList()?.apply { add(surveyAnswer) }
    }

    /**
     * Removes every answer for that question, whatever its value.
     */
    fun removeSelectedAnswer(surveyAnswer: SurveyAnswer) {
        _selectedAnswers.value = _selectedAnswers.value?.filter {
            it.questionId != surveyAnswer.questionId
        }?.toMutableList()
    }

    /**
     * Removes only the answers that match the filter, such as one unticked option of a question.
     */
    fun removeSelectedAnswer(filter: (SurveyAnswer) -> Boolean) {
        _selectedAnswers.value = _selectedAnswers.value?.filterNot(filter)?.toMutableList()
    }

    /**
     * The answers are serialized with toJson, and the survey photo paths are joined with the
     * default ", " separator. Both are read when the liveData block runs on first observation, not
     * when submitSurvey is called, so any change made in between is included.
     */
    fun submitSurvey(
        outletId: Int?,
        surveyId: Int,
        lat: Double?,
        lon: Double?,
        outletName: String,
        ownerName: String,
        address: String,
        mobile: String
    ): LiveData<RequestState<UploadResponse>> = liveData {
        try {
            emit(RequestState.Loading)
            val data = repository.submitSurvey(
                outletId,
                surveyId,
                lat,
                lon,
                outletName,
                ownerName,
                address,
                mobile,
                selectedAnswers.value.toJson(),
                photoPathsSurvey.joinToString()
            )
            emit(data)
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }

    }


}
