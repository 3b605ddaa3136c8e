/*
 * Holds the setup choices that several screens read and write, each in its own MutableLiveData.
 */
package com.norlavex.spro.setup.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// ViewModel holding the shared setup selections
class SharedViewModel : ViewModel() {
    var baseId = MutableLiveData<Int>()
    var distId = MutableLiveData<String>()
    /**
     * srId has no setter method, so callers assign srId.value directly.
     */
    val srId = MutableLiveData<Int>()
    var selectedDealerIds = MutableLiveData<List<Int>>()
    var selectedThanaIds = MutableLiveData<List<Int>>()
    var selectedDistrictIds = MutableLiveData<List<Int>>()

    /**
     * The setters use value, which LiveData allows only on the main thread.
     */
    fun setBaseId(id: Int) {
        baseId.value = id
    }

    fun setDistId(id: String) {
        distId.value = id
    }

    fun setDealerIds(list: List<Int>) {
        selectedDealerIds.value = list
    }

    fun setThanaIds(list: List<Int>) {
        selectedThanaIds.value = list
    }

    fun setDistrictIds(list: List<Int>) {
        selectedDistrictIds.value = list
    }
}
