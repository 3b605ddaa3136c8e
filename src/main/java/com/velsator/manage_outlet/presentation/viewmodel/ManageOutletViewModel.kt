/*
 * Backs the outlet-management screens with lookup lists, request states, user selections and
 * survey answers. Each loader launches in viewModelScope, calls the repository, and writes the
 * data into a StateFlow on Success or an empty list otherwise. Location lists form a cascade:
 * district, then thana, then ward, then market, plus region then zone. Loading one level clears
 * the levels below it. Outlet create, update and delete go through outletUseCases and emit Loading
 * and then the result on the shared resultState. The survey flow numbers and caches the questions,
 * keeps the chosen answers, and submits them as JSON together with the survey photo paths.
 */
package com.velsator.manage_outlet.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.model.UploadResponse
import com.velsator.core.user
import com.velsator.core.utils.loge
import com.velsator.core.utils.toBanglaNumber
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.manage_outlet.domain.model.Asset
import com.velsator.manage_outlet.domain.model.Country
import com.velsator.manage_outlet.domain.model.District
import com.velsator.manage_outlet.domain.model.Market
import com.velsator.manage_outlet.domain.model.MarketType
import com.velsator.manage_outlet.domain.model.Outlet
import com.velsator.manage_outlet.domain.model.OutletCategory
import com.velsator.manage_outlet.domain.model.OutletInfoBody
import com.velsator.manage_outlet.domain.model.OutletInfoBodyMalaysia
import com.velsator.manage_outlet.domain.model.PartyType
import com.velsator.manage_outlet.domain.model.Region
import com.velsator.manage_outlet.domain.model.SiteInfo
import com.velsator.manage_outlet.domain.model.Survey
import com.velsator.manage_outlet.domain.model.SurveyAnswer
import com.velsator.manage_outlet.domain.model.Thana
import com.velsator.manage_outlet.domain.model.Ward
import com.velsator.manage_outlet.domain.model.Zone
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo
import com.velsator.manage_outlet.domain.use_cases.OutletUseCases
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

class ManageOutletViewModel @Inject constructor(
    private val repository: ManageOutletRepo,
    private val outletUseCases: OutletUseCases
) : ViewModel() {

    /**
     * Set to true by the create and update calls and to false by deleteOutlet, before their
     * coroutines start. This class never reads it.
     */
    var isUploadNeeded = false

    /**
     * Lazy, so the timestamp is taken on first access and then stays fixed for the ViewModel's
     * lifetime. Every survey image stored after that shares the same folder.
     */
    val folderName: String by lazy { "${user.imageFolder}/survey/${System.currentTimeMillis().toDateServer()}" }

    /**
     * Held for callers only; getOutlets takes the radius as its own argument and does not read
     * this field.
     */
    var selectedRadius = 10

    /**
     * Stays Idle until getPreferences runs, then moves to Loading and then to whatever state the
     * repository returns.
     */
    private val _prefState: MutableStateFlow<RequestState<PreferenceDistance>> =
        MutableStateFlow(RequestState.Idle)
    val prefState = _prefState.asStateFlow()


    /**
     * Replaced by getDistricts. A failed request leaves an empty list rather than the previous
     * one.
     */
    private val _district: MutableStateFlow<List<District.Data>> = MutableStateFlow(listOf())
    val district = _district.asStateFlow()

    private val _thana: MutableStateFlow<List<Thana.Data>> = MutableStateFlow(listOf())
    val thana = _thana.asStateFlow()

    private val _ward: MutableStateFlow<List<Ward.Data>> = MutableStateFlow(listOf())
    val ward = _ward.asStateFlow()

    private val _market: MutableStateFlow<List<Market.Data>> = MutableStateFlow(listOf())
    val market = _market.asStateFlow()

    private val _marketType: MutableStateFlow<List<MarketType.Data>> = MutableStateFlow(listOf())
    val marketType = _marketType.asStateFlow()

    private val _partyType: MutableStateFlow<List<PartyType.Data>> = MutableStateFlow(listOf())
    val partyType = _partyType.asStateFlow()

    private val _shopCategory: MutableStateFlow<List<OutletCategory.Data>> =
        MutableStateFlow(listOf())
    val shopCategory = _shopCategory.asStateFlow()

    private val _countries: MutableStateFlow<List<Country.ReceiveData.Data>> = MutableStateFlow(listOf())
    val countries = _countries.asStateFlow()


    private val _regions = MutableStateFlow<List<Region.Data>>(listOf())
    val regions = _regions.asStateFlow()

    private val _zones = MutableStateFlow<List<Zone.Data>>(listOf())
    val zones = _zones.asStateFlow()

    /**
     * Keeps the whole RequestState rather than a bare list, so observers can tell loading, success
     * and error apart.
     */
    private val _assets =
        MutableStateFlow<RequestState<Asset>>(RequestState.Idle)
    val assets = _assets.asStateFlow()

    /**
     * Replaced as a whole by updateSelectedAssetListFromDetails; nothing in this class merges into
     * it.
     */
    private val _selectedAssetListFromDetails:MutableStateFlow<List<Asset.Data>> =
        MutableStateFlow(listOf())
    val selectedAssetListFromDetails: StateFlow<List<Asset.Data>> = _selectedAssetListFromDetails

    var selectedOutlet = Outlet()

    /**
     * These id and name fields are plain mutable fields written by the screens; no method in this
     * class reads them.
     */
    var selectedDistrictId: String = ""
    var selectedDistrictName: String = ""
    var selectedThanaId: String = ""
    var selectedThanaName: String = ""
    var selectedWardId: String = ""
    var selectedWardName: String = ""
    var selectedMarketId: String = ""
    var selectedMarketName: String = ""
    var selectedMarketTypeId: String = ""
    var selectedShopCategoryId: String = ""
    var selectedNationalityId: String = ""
    var selectedRegistrationType: String = ""
    var selectedStateName: String = ""
    var selectedRegionName: String = ""
    var selectedZoneName: String = ""

    var selectedAssetList: List<Asset.Data> = emptyList()

     /**
      * Starts with no value. The init block below gives it an empty list, which must happen before
      * any answer is added: the ?. chains in the add and remove methods do nothing on a null
      * value.
      */
     private val _selectedAnswers = MutableLiveData<List<SurveyAnswer>>()
    val selectedAnswers: LiveData<List<SurveyAnswer>> get() = _selectedAnswers

    init {
        _selectedAnswers.value = ArrayList()
    }


    private val _surveyData = MutableStateFlow<RequestState<Survey>>(RequestState.Idle)
    val surveyData = _surveyData.asStateFlow()

     /**
      * Appended on each successful fetchSurveyList; this class only ever adds to it.
      */
     val cachedSurveyData: MutableList<Survey.SurveyQuestionItem> = mutableListOf()

    val photos: MutableList<File> = mutableListOf()
    var photoPaths: List<String> = emptyList()

    /**
     * photoPathsSurvey is sent by submitSurvey joined with joinToString's default ", " separator,
     * so ["a.jpg","b.jpg"] becomes "a.jpg, b.jpg".
     */
    val photosSurvey: MutableList<File> = mutableListOf()
    var photoPathsSurvey: List<String> = emptyList()

    /**
     * Computed once when the ViewModel is constructed, from user.countryId being 2 or 5; later
     * changes to the user are not seen.
     */
    var isCountryIdRflOrPran: Boolean = user.countryId == 2 || user.countryId == 5
    /**
     * No replay or buffer, so each emission reaches only collectors active at that moment; a
     * result emitted while nobody collects is dropped.
     */
    val resultState: MutableSharedFlow<RequestState<ResultDto>> = MutableSharedFlow()


    fun updateSelectedAssetListFromDetails(selectedAssets: List<Asset.Data>) {
        _selectedAssetListFromDetails.value = selectedAssets
    }

    /**
     * Loading is published before the suspend call, so the UI can show progress until the result
     * replaces it.
     */
    fun getPreferences() {
        viewModelScope.launch {
            _prefState.update { RequestState.Loading }
            val result = repository.getPreferences()
            _prefState.update { result }
        }
    }


    /**
     * After loading, thana, ward and market are cleared, because they belong to a district that
     * may no longer be selected.
     */
    fun getDistricts() {
        viewModelScope.launch {
            val result = repository.getDistricts()
            if (result is RequestState.Success) {
                _district.update { result.data.data }
            } else {
                _district.update { listOf() }
            }
            _thana.update { listOf() }
            _ward.update { listOf() }
            _market.update { listOf() }
        }
    }

    /**
     * The thana list is emptied at once, before the coroutine starts, so stale entries are not
     * shown while the request runs. Ward and market are cleared after the result arrives.
     */
    fun requestNearbyThana(latitude: Double, longitude: Double) {
        _thana.update { listOf() }
        viewModelScope.launch {
            val result = repository.requestNearByThana(latitude, longitude)
            if (result is RequestState.Success) {
                _thana.update { result.data.data }
            } else {
                _thana.update { listOf() }
            }
            _ward.update { listOf() }
            _market.update { listOf() }
        }
    }

    fun getThanas(districtId: Int) {
        _thana.update { listOf() }
        viewModelScope.launch {
            val result = repository.getThanas(districtId)
            if (result is RequestState.Success) {
                _thana.update { result.data.data }
            } else {
                _thana.update { listOf() }
            }
            _ward.update { listOf() }
            _market.update { listOf() }
        }
    }

    /**
     * Same pattern one level down: wards are cleared immediately, then replaced with the result,
     * and markets are cleared since they depend on the ward.
     */
    fun getWards(thanaId: Int) {
        _ward.update { listOf() }
        viewModelScope.launch {
            val result = repository.getWard(thanaId)
            if (result is RequestState.Success) {
                _ward.update { result.data.data }
            } else {
                _ward.update { listOf() }
            }
            _market.update { listOf() }
        }
    }

    /**
     * Markets are the last level of the cascade, so nothing below them is reset.
     */
    fun getMarkets(wardId: Int) {
        _market.update { listOf() }
        viewModelScope.launch {
            val result = repository.getMarkets(wardId)
            if (result is RequestState.Success) {
                _market.update { result.data.data }
            } else {
                _market.update { listOf() }
            }
        }
    }

    /**
     * Market types, party types and shop categories are independent reference lists; each failure
     * yields an empty list and touches no other flow.
     */
    fun getMarketTypes() {
        viewModelScope.launch {
            val result = repository.getMarketTypes()
            if (result is RequestState.Success) {
                _marketType.update { result.data.data }
            } else {
                _marketType.update { listOf() }
            }
        }
    }

    fun getPartyTypes() {
        viewModelScope.launch {
            val result = repository.getPartyTypes()
            if (result is RequestState.Success) {
                _partyType.update { result.data.data }
            } else {
                _partyType.update { listOf() }
            }
        }
    }

    fun getShopCategories() {
        viewModelScope.launch {
            val result = repository.getShopCategories()
            if (result is RequestState.Success) {
                _shopCategory.update { result.data.data }
            } else {
                _shopCategory.update { listOf() }
            }
        }
    }

    /**
     * The country list sits one level deeper in the response, under receiveData.data.
     */
    fun getCountries() {
        viewModelScope.launch {
            val result = repository.getCountries()
            if (result is RequestState.Success) {
                _countries.update { result.data.receiveData.data }
            } else {
                _countries.update { listOf() }
            }
        }
    }

    /**
     * Unlike the list loaders, the full result, including any error, is stored so observers can
     * react to failure.
     */
    fun getAssets() {
        viewModelScope.launch {
            _assets.update { RequestState.Loading }
            val result = repository.getAssets()
            _assets.update { result }
        }
    }


    /**
     * Zones are cleared after regions load, since any zones shown belonged to the previous region
     * list.
     */
    fun getRegions() {
        viewModelScope.launch {
            val result = repository.getRegions()
            if (result is RequestState.Success) {
                _regions.update { result.data.data }
            } else {
                _regions.update { listOf() }
            }
            _zones.update { listOf() }
        }
    }

    /**
     * Zones are filled from the result for the given region code, or set to an empty list when the
     * request fails.
     */
    fun getZones(regionCode: String) {
        _zones.update { listOf() }
        viewModelScope.launch {
            val result = repository.getZones(regionCode)
            if (result is RequestState.Success) {
                _zones.update { result.data.data }
            } else {
                _zones.update { listOf() }
            }
        }
    }

    /**
     * Each call builds a new paging Flow. cachedIn(viewModelScope) keeps its loaded pages in
     * memory across configuration changes for as long as the ViewModel lives, and null radius or
     * search text is passed through unchanged.
     */
    fun getOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int? = null,
        searchText: String? = null
    ): Flow<PagingData<Outlet>> {
        return repository.getOutlets(latitude, longitude, radius, searchText).cachedIn(viewModelScope)
    }


    /**
     * The liveData block runs when the result is first observed. It emits Loading and then the
     * repository state, and turns any thrown exception into an Error, using "Unknown error" when
     * the exception has no message.
     */
    fun getOutletInfo(outletId: Int, lat: Double, lon: Double): LiveData<RequestState<SiteInfo>> =
        liveData {
            try {
                emit(RequestState.Loading)
                emit(repository.getOutletInfo(outletId, lat, lon))
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }

    /**
     * Loading goes to resultState first, then the use case's result. Collectors must already be
     * subscribed to see either value.
     */
    fun createOutlet(outletInfoBody: OutletInfoBody) {
        isUploadNeeded = true
        viewModelScope.launch {
            resultState.emit(RequestState.Loading)
            resultState.emit(outletUseCases.createOutlet(outletInfoBody))
        }
    }

    fun updateOutlet(outletInfoBody: OutletInfoBody) {
        isUploadNeeded = true
        viewModelScope.launch {
            resultState.emit(RequestState.Loading)
            resultState.emit(outletUseCases.updateOutlet(outletInfoBody))
        }
    }

    fun createOutletMalaysia(outletInfoBody: OutletInfoBodyMalaysia) {
        isUploadNeeded = true
        viewModelScope.launch {
            resultState.emit(RequestState.Loading)
            resultState.emit(outletUseCases.createOutletMalaysia(outletInfoBody))
        }
    }

    fun updateOutletMalaysia(outletInfoBody: OutletInfoBodyMalaysia) {
        isUploadNeeded = true
        viewModelScope.launch {
            resultState.emit(RequestState.Loading)
            resultState.emit(outletUseCases.updateOutletMalaysia(outletInfoBody))
        }
    }

    /**
     * Clears the upload flag, unlike the create and update calls, and then follows the same
     * Loading-then-result sequence.
     */
    fun deleteOutlet(outletId: Int, siteCode: String, surveyId: Int, geoLat: Double, geoLon: Double) {
        isUploadNeeded = false
        viewModelScope.launch {
            resultState.emit(RequestState.Loading)
            resultState.emit(outletUseCases.deleteOutlet(outletId, siteCode, surveyId, geoLat, geoLon))
        }
    }

    /**
     * Each state is written to surveyData and also emitted, so the returned LiveData and the
     * StateFlow always carry the same value. On Success the questions are numbered before either
     * one sees the data.
     */
    fun fetchSurveyList(): LiveData<RequestState<Survey>> = liveData {
        loge("survey call", "survey1122")
        _surveyData.value = RequestState.Loading
        emit(RequestState.Loading)
        try {
            val result = repository.getSurveyList()
            if (result is RequestState.Success) {
                addBanglaSerialNumbers(result.data)
            }
            _surveyData.value = result
            emit(result)
        } catch (e: Exception) {
            _surveyData.value = RequestState.Error(e.message ?: "Unknown Error")
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * Rewrites questionText in place, restarting the count at 1 in each category. For example, the
     * second question of any category gets the Bangla numeral for 2 and a dot in front of its
     * text.
     */
    private fun addBanglaSerialNumbers(survey: Survey) {
        survey.forEach { category ->
            category.questions.forEachIndexed { index, question ->
                question.questionText = "${(index + 1).toBanglaNumber()}. ${question.questionText}"
            }
        }
        cachedSurveyData.addAll(survey)
    }

    /**
     * Drops every existing answer that matches the filter and appends the new answer at the end.
     * The caller decides what counts as replaced, for example keeping other options of a
     * multi-choice question.
     */
    fun addSelectedAnswer(surveyAnswer: SurveyAnswer, filter: (SurveyAnswer) -> Boolean) {
        val updatedAnswers = _selectedAnswers.value?.filterNot { filter(it) }?.toMutableList()
        updatedAnswers?.add(surveyAnswer)
        _selectedAnswers.value = updatedAnswers
    }

    /**
     * Replaces any answer with the same questionId, so adding through this overload keeps at most
     * one answer per question. The new answer always moves to the end of the list.
     */
    fun addSelectedAnswer(surveyAnswer: SurveyAnswer) {
        val updatedAnswers =
            _selectedAnswers.value?.filter { it.questionId != surveyAnswer.questionId }
                ?.toMutableList()
        updatedAnswers?.add(surveyAnswer)
        _selectedAnswers.value = updatedAnswers
    }

    /**
     * Matches only on questionId, so all answers to that question are removed whatever their other
     * fields.
     */
    fun removeSelectedAnswer(surveyAnswer: SurveyAnswer) {
        val updatedAnswers =
            _selectedAnswers.value?.filter { it.questionId != surveyAnswer.questionId }
                ?.toMutableList()
        _selectedAnswers.value = updatedAnswers
    }

    /**
     * Removes only the answers that match the filter, such as one unticked option of a question.
     */
    fun removeSelectedAnswer(filter: (SurveyAnswer) -> Boolean) {
        _selectedAnswers.value = _selectedAnswers.value?.filterNot { filter(it) }?.toMutableList()
    }


    /**
     * The answers are read when the LiveData becomes active, not when submitSurvey is called. They
     * are serialized with toJson and sent with the survey photo paths, and an exception becomes an
     * Error state.
     */
    fun submitSurvey(
        outletId: Int?, surveyId: Int, lat: Double?, lon: Double?, outletName: String, ownerName: String, address: String, mobile: String
    ): LiveData<RequestState<UploadResponse>> = liveData {
        try {
            emit(RequestState.Loading)
            val surveyAnswers = selectedAnswers.value
            emit(
                repository.submitSurvey(
                    outletId,
                    surveyId, lat, lon, outletName, ownerName, address, mobile,
                    surveyAnswers.toJson(),
                    photoPathsSurvey.joinToString()
                )
            )
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

}
