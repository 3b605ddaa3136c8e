/*
 * Runs as a background job that pushes locally stored records still marked unsynced to the server,
 * then marks them synced or deletes them and hands their photos on for upload. doWork runs six
 * passes in a fixed order: distributor work notes, pending images, retail work notes, merchandise,
 * stock counts and asset tracking. Most passes change syncStatus from 0 to 1 for each accepted
 * item. Photos go to AWSBucket directly or are stored through ShareManager by saveImagesToUpload,
 * and uploadDataRepository.start() is called afterwards. The companion's start checks connectivity
 * and a minimum interval read from a stored timestamp, then enqueues one unique job that replaces
 * any job already queued under the same name.
 */
package com.velsator.core.utils.dataUploader

import android.content.Context
import android.widget.Toast
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.domain.RequestState
import com.velsator.core.network.ApiService
import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import com.velsator.core.roomDb.repository.MarkiImageRepository
import com.velsator.core.roomDb.repository.MerchandiseRepository
import com.velsator.core.roomDb.repository.StockTakingRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.db.ShareManager
import com.velsator.core.shared.db.UploadDataRepository
import com.velsator.core.shared.model.DistributorSubmitData
import com.velsator.core.shared.model.ImageSubmitData
import com.velsator.core.user
import com.velsator.core.utils.Image
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDamageStock
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toFormattedDDYYMMDDDateTime
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toPresentStock
import com.velsator.core.utils.toShortExpiryStock
import com.velsator.core.utils.toSlowMovingStock
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.datastore.store
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@HiltWorker
class DataUploader @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val apiService: ApiService,
    private val workNoteRepository: WorkNoteRepository,
    private val merchandiseRepository: MerchandiseRepository,
    private val stockRepository: StockTakingRepository,
    internal val markiImageRepository: MarkiImageRepository,
    private val shareManager: ShareManager,
    private val uploadDataRepository: UploadDataRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The passes run one after another. A thrown exception stops all later passes, while a
     * response that simply is not Success throws nothing and leaves that item at syncStatus 0 for
     * the next run.
     */
    override suspend fun doWork(): Result {
        return try {
            loge("DataUploader.doWork", name)
            // Runs first, and it can throw IllegalArgumentException on malformed image JSON, which
            // would skip every pass after it.
            uploadPendingDistributorWorkNote()
            uploadPendingImages()
            uploadPendingWorkNotes()
            uploadPendingMerchandise()
            uploadPendingStock()
            uploadPendingAssetTracker()
            Result.success()
        } catch (e: Exception) {
            // Returning failure instead of retry means WorkManager does not reschedule the job, so
            // pending rows wait until start is called again; the message is placed in the output
            // data under "error_message".
            Result.failure(
                workDataOf("error_message" to (e.message ?: "Unknown Error during processing"))
            )
        }
    }

    private suspend fun uploadPendingWorkNotes() {
        withContext(Dispatchers.IO) {
            // A syncStatus of 0 marks rows not yet accepted by the server, and 1 marks rows that
            // were accepted.
            val workNotes = workNoteRepository.getWorkNoteBySyncStatus(0)
            for (workNote in workNotes) {
                val response = apiService.uploadMarketRetailVisit(workNote)
                if (response is RequestState.Success) {
                    workNoteRepository.updateWorkNote(workNote.copy(isSync = 1))
                    // The photos are only queued here under the note's folderName and are not
                    // uploaded in this method.
                    saveImagesToUpload(workNote.folderName, workNote.imageListFile.map { File(it.path) })
                }
                when (response) {
                    is RequestState.Error -> {
                        val errorMessage = response.error
                        // An error whose text contains "duplicate" in any letter case is treated
                        // as already received. The row is marked synced and its images are queued
                        // exactly as on success, so it is not resent on every run.
                        if (errorMessage.lowercase().contains("duplicate")) {
                            workNoteRepository.updateWorkNote(workNote.copy(isSync = 1))
                            saveImagesToUpload(workNote.folderName, workNote.imageListFile.map { File(it.path) })
                        }
                    }

                    else -> {}
                }
            }
            // Called once after the loop, even when no note was sent, so anything queued through
            // ShareManager gets picked up.
            uploadDataRepository.start()
        }
    }

    private suspend fun uploadPendingMerchandise() {
        withContext(Dispatchers.IO) {
            val listOfMerchandise = merchandiseRepository.getMerchandiseBySyncStatus(0)
            for (item in listOfMerchandise) {
                // There is no duplicate handling here. Photos go straight to user.bucketImagePath
                // through uploadImages, and nothing happens when that upload finishes.
                if (apiService.uploadMerchandise(item) is RequestState.Success) {
                    merchandiseRepository.updateMerchandise(item.copy(isSynced = 1))
                    uploadImages(item.folderName, item.photos.map { File(it.path) })
                }
            }
        }
    }

    private suspend fun uploadPendingStock() {
        withContext(Dispatchers.IO) {
            val stocks = stockRepository.getStockBySyncStatus(0)
            // With no pending rows, the method returns before any location lookup or network
            // request.
            if (stocks.isEmpty()) return@withContext

            val location = getCurrentLocationSuspend(context = appContext)
            val array = stocks.toJson()
            val address = getGeoAddress(appContext,location?.first ?: 0.0, location?.second ?: 0.0)

            val currentTime = System.currentTimeMillis()
            // The task id is the employee id with epoch milliseconds appended, so empId "E12" at
            // 1000 ms gives "E121000".
            val taskId = "${user.empId}${currentTime}"
            // Every pending stock row goes in one request, and the outlet code and visit start
            // time are taken from the first row only. Rows from another outlet would be sent under
            // the first row's outlet code.
            val stockUploadResponse = apiService.uploadStockData(
                stocks.first().outletCode,
                stockData = array,
                geoLat = "${location?.first}",
                geoLong = "${location?.second}",
                geoAddress = address ?: "",
                dateTime = stocks.first().dateTime,
                comment = "Monthly stock audit",
                noteToken = taskId
            )

            loge(stockUploadResponse, "uploadPendingStock: response:")

            if (stockUploadResponse is RequestState.Success) {
                // All or nothing: every row in the batch is marked synced together, and only if
                // the single request succeeds.
                stocks.forEach { stockRepository.updateStockTaking(it.copy(isSynced = 1)) }
            }
        }
    }

    private suspend fun uploadPendingAssetTracker() {
        withContext(Dispatchers.IO) {
            val listOfAssetTracker = workNoteRepository.getAllAssetTrackingListBySyncStatus(0)
            loge(listOfAssetTracker.size, "uploadPendingAssetTracker: listOfAssetTracker.size:")

            // Each asset record is sent on its own, so a failure leaves only that record pending.
            for (assetTracker in listOfAssetTracker) {
                val stockUploadResponse = apiService.uploadAssetData(
                    answer = assetTracker.answer,
                    outletId = assetTracker.outletId,
                    outletCode = assetTracker.outletCode,
                    lat = assetTracker.lat,
                    lon = assetTracker.long,
                )
                loge(stockUploadResponse, "uploadPendingAssetTracker: response:")
                if (stockUploadResponse is RequestState.Success) {
                    workNoteRepository.updateAssetTrackingEntity(assetTracker.copy(isSynced = 1))
                }
            }
        }
    }

    /**
     * The return type is List<Unit> only because awaitAll is the last expression; doWork ignores
     * it.
     */
    private suspend fun uploadPendingDistributorWorkNote(): List<Unit> =
        withContext(Dispatchers.IO) {
            val workNotes = workNoteRepository.getAllPendingDistributorWorkNotes()
            loge(workNotes.size, "uploadPendingDistributorWorkNote: workNotes.size:")
            // Each note is processed in its own coroutine on the IO dispatcher. Inside
            // coroutineScope, an exception from one note cancels its siblings and is passed up to
            // doWork.
            coroutineScope {
                workNotes.map {
                    async { processWorkNote(it) }
                }.awaitAll()
            }
        }

    /**
     * If the server does not return Success, nothing local changes and the note is sent again next
     * run. On Success, images are parsed and queued under two time-stamped folders, and then the
     * local rows are deleted.
     */
    internal suspend fun processWorkNote(distWorkNote: DistributorWorkNoteEntity) {
        val distributorSubmitData = prepareDistributorSubmitData(distWorkNote)

        if (apiService.uploadDistributorWorkNote(distributorSubmitData) is RequestState.Success) {

            // imageLocalPath holds a JSON array of file paths; a null or blank value means there
            // are no images.
            val pathList = if (distWorkNote.imageLocalPath.isNullOrBlank()) {
                emptyList<String>()
            } else {
                try {
                    // Create a TypeToken for List<String>
                    val type = object : TypeToken<List<String>>() {}.type
                    // Use Gson().fromJson() to parse the String into a List<String>
                    Gson().fromJson<List<String>>(distWorkNote.imageLocalPath, type)
                        ?: throw IllegalArgumentException("Deserialization returned null")
                } catch (e: Exception) {
                    e.printStackTrace()
                    // This is rethrown after the server has already accepted the note. The local
                    // rows are then not deleted, and the whole job ends in failure.
                    throw IllegalArgumentException("Failed to parse JSON to List", e)
                }
            }
                ?.map { File(it) }
                ?.filter { it.exists() }

            // Both folders share one timestamp, so a note's distributor photos and stock photos
            // end with the same time segment.
            val time = System.currentTimeMillis().toDateServer()
            val distributorLocation = "${user.imageFolder}/distributor/$time"
            val stockItemLocation = "${user.imageFolder}/stock_item/${user.userId}/${user.empId}/$time"

            saveImagesToUpload(distributorLocation, pathList ?: emptyList())
            val stockPathList = workNoteRepository.getStockVisitLocalPhotoPath(distWorkNote.dealerVisitStockUid ?: 0)
            saveImagesToUpload(stockItemLocation, stockPathList.map { File(it) }.filter { it.exists() })
            // The stock visit row is deleted only when a uid is linked. The distributor row is
            // deleted by id and lifecycle, so the note is not picked up again.
            distWorkNote.dealerVisitStockUid?.let {
                workNoteRepository.deleteDealerVisitStockByUid(
                    it
                )
            }
            workNoteRepository.deleteDistributor(
                distWorkNote.distributorId,
                distWorkNote.lifecycle
            )
            // Called once for each accepted note, so concurrent notes may each trigger it.
            uploadDataRepository.start()
        }
    }



    private suspend fun getDamageItemListByUid(dealerVisitStockId: Int) =
        workNoteRepository.getAllDamageItems(dealerVisitStockId)

    private suspend fun getPresentItemListByUid(dealerVisitStockId: Int) =
        workNoteRepository.getAllPresentItems(dealerVisitStockId)


    private suspend fun getSlowMovingItemListByUid(dealerVisitStockId: Int) =
        workNoteRepository.getAllSlowMovingItems(dealerVisitStockId)


    private suspend fun getShortExpiryItemListByUid(dealerVisitStockId: Int) =
        workNoteRepository.getAllShortExpiryItems(dealerVisitStockId)



    private suspend fun prepareDistributorSubmitData(distWorkNote: DistributorWorkNoteEntity): DistributorSubmitData {
        // When no location is available, the coordinates fall back to 0.0 and 0.0. If the geocoder
        // returns null, toString() turns the address into the text "null".
        val location = getCurrentLocationSuspend(context = appContext) ?: Pair(0.0, 0.0)
        val address = getGeoAddress(appContext, location.first, location.second).toString()
        return with(distWorkNote) {
            // distributorCode, monthlySales and dealerType are force-unwrapped, so a null in any
            // of them throws NullPointerException. That exception goes through coroutineScope into
            // doWork's failure result. Each of the four item lists is looked up by
            // dealerVisitStockUid, or 0 when it is absent, then mapped and serialized, with "[]"
            // when the list is null. Vehicle numbers are blanked when their check value is 0, so
            // ownVehicleChecked 0 with ownVehicleCount "3" sends "". The competitor name is
            // blanked when soloDistributor is 1.
            DistributorSubmitData(
                lat = location.first,
                lng = location.second,
                geoAddress = address,
                assignedEmployees = assignedEmployeesIds ?: "[]",
                distributorId = distributorId,
                distributorCode = distributorCode!!,
                slowMovingStocks = getSlowMovingItemListByUid(dealerVisitStockUid ?: 0)
                    ?.map { it?.toSlowMovingStock() }?.toJson() ?: "[]",
                shortExpiryStocks = getShortExpiryItemListByUid(dealerVisitStockUid ?: 0)
                    ?.map { it?.toShortExpiryStock() }?.toJson() ?: "[]",
                damageStocks = getDamageItemListByUid(dealerVisitStockUid ?: 0)
                    ?.map { it?.toDamageStock() }?.toJson() ?: "[]",
                presentStocks = getPresentItemListByUid(dealerVisitStockUid ?: 0)
                    ?.map { it?.toPresentStock() }?.toJson() ?: "[]",
                monthlySales = monthlySales!!,
                ownVehicleChecked = ownVehicleChecked ?: 0,
                ownVehicleCount = if (ownVehicleChecked == 0) "" else ownVehicleCount ?: "",
                hiredVehicleChecked = hiredVehicleChecked ?: 0,
                hiredVehicleCount = if (hiredVehicleChecked == 0) "" else hiredVehicleCount ?: "",
                sellingRateCheck = sellingRateCheck,
                retailerScheme = retailerScheme,
                soloDistributor = soloDistributor,
                companyName = if (soloDistributor == 1) "" else (companyName ?: ""),
                anyProblems = anyProblems ?: "",
                anySuggestions = "",
                imageListFile = imageServerPath ?: "[]",
                dealerType = dealerType!!
            )
        }
    }

    // ---------- IMAGE UPLOAD ----------
    private suspend fun uploadPendingImages() {
        // Every folder group in one run shares the same timestamp, task id, location and address.
        withContext(Dispatchers.IO) {
            val currentTime = System.currentTimeMillis()
            val dateTime = currentTime.toDateServer()
            val visitStartTime = currentTime.toFormattedDDYYMMDDDateTime()
            val taskId = "${user.empId}${currentTime}"

            val locationDeferred = getCurrentLocationSuspend(context = appContext)
            val address = getGeoAddress(appContext,locationDeferred?.first ?: 0.0, locationDeferred?.second ?: 0.0)

            val listOfMarkiImage = markiImageRepository.getPending()
            loge(listOfMarkiImage.count(), "pending_img_size")

            if (listOfMarkiImage.isEmpty()) return@withContext

            // One API request is made per folderName, so five images spread over two folders give
            // two submitMarkiImage calls.
            val groupedImages = listOfMarkiImage.groupBy { it.folderName }

            groupedImages.forEach { (folderName, images) ->
                val imagePathsJson = images.map { it.path }.toJson()

                val uploadResponse = apiService.submitMarkiImage(
                    images = imagePathsJson,
                    folderName = folderName,
                    geoLat = locationDeferred?.first?.toString() ?: "0.0",
                    geoLong = locationDeferred?.second?.toString() ?: "0.0",
                    geoAddress = address ?: "",
                    date = dateTime,
                    dateTime = visitStartTime,
                    token = taskId
                )

                if (uploadResponse is RequestState.Success) {
                    // Rows are deleted only when the callback reports every file uploaded, and
                    // runBlocking lets that plain callback call the suspending delete. If the
                    // bucket upload does not succeed, the rows stay pending and are submitted to
                    // the API again on the next run.
                    AWSBucket.uploadAWS(
                        applicationContext,
                        folderName,
                        "https://sgp1.digitaloceanspaces.com/",
                        onComplete = { _, uploaded ->
                            if (uploaded.size == images.size) runBlocking { markiImageRepository.delete(images) }
                        },
                        files = images.map { File(it.absolutePath) }.toTypedArray()
                    )
                }
            }
        }
    }

    /**
     * Sends the files without waiting and does nothing when the upload completes, so no local
     * state records whether it worked.
     */
    private fun uploadImages(folderName: String, photos: List<File>) {
        AWSBucket.uploadAWS(
            applicationContext,
            folderName,
            user.bucketImagePath,
            onComplete = { _, _ -> },
            files = photos.toTypedArray()
        )
    }

    private fun saveImagesToUpload(imgPath: String, image: List<File>) {
        // Each file becomes an Image of its name and absolute path, so the stored record keeps
        // enough to find the file later.
        val imageListForStore = image.map {
            Image(
                it.name,
                it.absolutePath
            )
        }
        // This is Kotlin's list toString, not JSON: files a.jpg and b.jpg give "[a.jpg, b.jpg]".
        val imageListForDisplay = image.map { it.name }.toString()
        val imageData =
            ImageSubmitData(
                folderName = imgPath,
                imageListStr = imageListForDisplay,
                imageListFile = imageListForStore
            )
        // Nothing is uploaded here; the record is only stored through ShareManager.
        shareManager.saveImages(images = imageData)
    }

    companion object {
        /**
         * Serves as both the unique work name and a log tag, and start and stop must use the same
         * value so REPLACE and cancel act on the same job.
         */
        const val name = "DataUploader"
        /**
         * The key under which epoch milliseconds of the last successful enqueue are stored.
         */
        const val LAST_UPLOAD_RUN_TIME = "last_upload_time"


        /**
         * Checks run in a fixed order: connectivity, interval, saving the timestamp, then
         * enqueueing. isForceStart defaults to true, which skips the interval check.
         */
        suspend fun start(
            context: Context,
            isForceStart: Boolean = true,
            isShowToast: Boolean = false
        ) {
            loge("DataUploader.start", name)

            // 1. Check network
            if (!isConnectedToInternet()) {
                if (isShowToast)
                    // When offline and isShowToast is false, the call returns without any sign to
                    // the user.
                    Toast.makeText(context, "No internet connection!!", Toast.LENGTH_SHORT).show()
                return
            }


            // 2. Check interval
            val canRun = canRunNow(isForceStart)

            if (!canRun) {
                // When throttled without a toast, the call returns silently.
                if (!isShowToast) return  // silently ignore
                val remaining = remainingLockTimeInSec()
                Toast.makeText(
                    context,
                    "Please try again after $remaining seconds",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // 3. Save new timestamp
            store.save(LAST_UPLOAD_RUN_TIME, System.currentTimeMillis())

            // 4. Create and enqueue the one-time work
            val request = OneTimeWorkRequestBuilder<DataUploader>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // REPLACE cancels a queued or running uploader with the same name and starts this
            // request in its place.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    name,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }

        /** Check whether uploader can run now */
        private suspend fun canRunNow(isForceStart: Boolean): Boolean {
            // maxHitInterval is read as seconds, and a value of 0 or below turns the throttle off.
            if (isForceStart || user.maxHitInterval <= 0) return true

            val now = System.currentTimeMillis()
            // Falls back to 0 when the stored value is missing or unreadable
            val lastTime = try {
                store.repo.readLong(LAST_UPLOAD_RUN_TIME) ?: 0L
            } catch (e: Exception) {
                loge("DataStore Error reading key '$LAST_UPLOAD_RUN_TIME': ${e.message}")
                0L
            }

            // With a 60 s interval, last run at 1,000,000 and now 1,050,000, the difference 50,000
            // is below 60,000, so this returns false.
            return now - lastTime >= user.maxHitInterval * 1000
        }

        /** Calculate remaining lock time in seconds */
        private suspend fun remainingLockTimeInSec(): Long {
            val now = System.currentTimeMillis()
            // Falls back to 0 when the stored value is missing or unreadable
            val lastTime = try {
                store.repo.readLong(LAST_UPLOAD_RUN_TIME) ?: 0L
            } catch (e: Exception) {
                loge("DataStore Error reading key '$LAST_UPLOAD_RUN_TIME': ${e.message}")
                0L
            }

            val diff = now - lastTime
            val intervalMillis = user.maxHitInterval * 1000

            // Integer division truncates, so with the same 60 s interval and a difference of
            // 50,500 ms the result is 9500 / 1000 = 9 seconds.
            return (intervalMillis - diff) / 1000
        }
        fun stop(context: Context) {
            val manager = WorkManager.getInstance(context)
            // Cancels by unique name only, so it affects only work enqueued through start.
            manager.cancelUniqueWork(name)
        }
    }
}
