/*
 * Stores the camera sound preference and holds captured photo files and their thumbnails as
 * newest-first lists, exposed as read-only StateFlows. Both lists are inserted at index 0 and
 * removed by the same position, so they stay index-aligned. processingCount is compared with the
 * file count to report pending work.
 */
package com.velsator.core.ui.camera

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.velsator.core.utils.datastore.getStore
import com.velsator.core.utils.loge
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class CaptureViewModel : ViewModel() {
    // 設定相機聲音訊息
    fun saveCameraSoundSetting(isSoundEnabled: Boolean) {
        getStore().save("camera_sound", isSoundEnabled)
    }

    // 讀取相機聲音訊息，讀取失敗或無值時預設開啟
    suspend fun getCameraSoundSetting(): Boolean = withContext(Dispatchers.IO) {
        val key = "camera_sound"
        val defaultValue = true
        try {
            getStore().repo.readBoolean(key) ?: defaultValue
        } catch (e: Exception) {
            loge("DataStore Error reading key '$key': ${e.message}")
            defaultValue
        }
    }

    private val _photoList = MutableStateFlow<MutableList<File>>(mutableListOf())
    val photoList: StateFlow<List<File>> = _photoList.asStateFlow()

    private val _photoThumbList = MutableStateFlow<MutableList<Bitmap>>(mutableListOf())
    val photoThumbList: StateFlow<List<Bitmap>> = _photoThumbList.asStateFlow()
    var processingCount: Int = 0;
    // 判斷是否處理中
    fun isProcessing(): Boolean {
        // For example, a count of 3 with 2 stored files returns true, and once a third file is
        // added it returns false.
        return processingCount > _photoList.value.size
    }

    // 從最前面加入
    fun addPhoto(file: File) {
        // Copies the list instead of mutating it in place, because StateFlow skips a value equal
        // to the current one and collectors would miss the change.
        val updatedList = _photoList.value.toMutableList()
        updatedList.add(0, file)
        _photoList.value = updatedList
    }

    // 從最前面加入
    fun addPhotoThumb(file: Bitmap) {
        val updatedList = _photoThumbList.value.toMutableList()
        updatedList.add(0, file)
        _photoThumbList.value = updatedList
    }

    // 移除位置
    fun removePhoto(position: Int) {
        // position must be valid in both lists. The file is deleted from disk before its entry is
        // dropped, and processingCount drops by one to match the shorter list.
        val updatedList = _photoList.value.toMutableList()
        // 刪除檔案
        updatedList.getOrNull(position)?.delete()
        updatedList.removeAt(position)
        processingCount--
        _photoList.value = updatedList

        val updatedBitmapList = _photoThumbList.value.toMutableList()
        updatedBitmapList.removeAt(position)
        _photoThumbList.value = updatedBitmapList
    }

    // 移除所有
    fun removeAllPhoto() {
        for (photo in _photoList.value) {
            photo.delete()
        }
        processingCount = 0;
        _photoList.value = mutableListOf()
        _photoThumbList.value = mutableListOf()
    }


    // 移除所有
    fun clearList() {
        // Empties both lists without deleting the files on disk or changing processingCount.
        _photoList.value = mutableListOf()
        _photoThumbList.value = mutableListOf()
    }
}
