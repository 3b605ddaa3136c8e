/*
 * Streams the progress of downloading one thana's outlets as a cold Flow of DownloadProgress
 * events, so nothing runs until a collector subscribes. Each attempt reads a resume point from
 * DownloadErrorHandler, fetches the outlet list near the device's current location, and walks it
 * in fixed-size chunks, setting each outlet's visit status. It records the resume point after
 * every chunk and reports the percentage done. On success it saves the whole list, stamps the
 * download time, clears the resume point and emits a completed event. Every error goes to
 * DownloadErrorHandler, whose Retry or Failed answer decides whether the loop tries again or
 * stops.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.DownloadProgress
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.utils.DownloadErrorHandler
import com.velsator.order.utils.DownloadErrorResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OrderViewModel(
    private val context: Context,
    private val apiService: ApiService,
    private val downloadErrorHandler: DownloadErrorHandler
) : ViewModel() {
    
    // Chunked download of a thana's outlets with progress reporting and error recovery
    fun downloadThanaWithChunks(
        thanaId: String,
        searchText: String,
        chunkSize: Int
    ): Flow<DownloadProgress> = flow {
        // Attempt counter, starting at 1; it changes only to the nextAttempt the handler returns,
        // and the loop below stops once it passes 3.
        var retryCount = 1
        var downloadComplete = false
        
        // A success or a Failed answer sets downloadComplete and ends the loop; a Retry answer
        // leaves it false and starts a fresh fetch.
        while (!downloadComplete && retryCount <= 3) {
            try {
                // Check for partial download state
                val partialState = downloadErrorHandler.checkPartialDownload(thanaId)
                // Index of the first chunk still to process; with no saved state this is 0, and a
                // saved value of 2 skips chunks 0 and 1.
                val startFromChunk = partialState?.downloadedChunks ?: 0
                
                // Emit initial progress
                emit(DownloadProgress(thanaId, startFromChunk, 1, 0, false, processedOutlets = 0, totalOutlets = 0))
                
                // Fetch data from API
                val location = getCurrentLocationSuspend(context)
                // Without a location the request is still sent with 0.0 for both coordinates.
                val latitude = location?.first ?: 0.0
                val longitude = location?.second ?: 0.0
                
                val result = apiService.fetchDistanceWiseOutlet(
                    latitude,
                    longitude,
                    searchText,
                    thanaId
                )
                
                when (result) {
                    is RequestState.Success -> {
                        val outlets = result.data
                        val totalOutlets = outlets.size
                        // Ceiling division: 25 outlets with chunkSize 10 give (25 + 9) / 10 = 3
                        // chunks, matching chunked's lists of 10, 10 and 5. An empty list counts
                        // as 1 chunk, and the loop below then runs zero times. A chunkSize of 0
                        // throws here and is handled by the outer catch.
                        val totalChunks = if (totalOutlets > 0) (totalOutlets + chunkSize - 1) / chunkSize else 1
                        val outletChunks = outlets.chunked(chunkSize)
                        
                        // Process chunks starting from where we left off
                        for (chunkIndex in startFromChunk until outletChunks.size) {
                            // If the resume index is at or past the chunk count, this loop is
                            // skipped and the code goes straight to saving.
                            val chunk = outletChunks[chunkIndex]
                            val processedOutlets = chunk.size
                            // Outlets covered through this chunk, assuming every earlier chunk was
                            // full: for chunk index 2 of 25 outlets, 2 * 10 + 5 = 25, which gives
                            // 100 percent. For index 0 it is 10, and integer division gives 10 *
                            // 100 / 25 = 40 percent.
                            val totalProcessed = (chunkIndex * chunkSize) + processedOutlets
                            val progressPercentage = if (totalOutlets > 0) {
                                (totalProcessed * 100) / totalOutlets
                            } else {
                                100
                            }
                            // A failure inside one chunk is caught here, so it is handled without
                            // abandoning the fetched list.
                            try {
                                // Process each outlet in chunk with status
                                chunk.forEach { outlet ->
                                    outlet.status = getVisitStatus(context, outlet.id)
                                }
                                
                                // Save partial state after each successful chunk
                                downloadErrorHandler.savePartialDownloadState(
                                    thanaId, 
                                    chunkIndex + 1, 
                                    totalChunks, 
                                    "chunk_${chunkIndex + 1}"
                                )
                                
                                // Emit progress update
                                emit(DownloadProgress(
                                    thanaId, 
                                    chunkIndex + 1, 
                                    totalChunks, 
                                    progressPercentage,
                                    chunkIndex + 1 == totalChunks,
                                    processedOutlets = totalProcessed,
                                    totalOutlets = totalOutlets
                                ))
                                
                                // Spaces out the progress events by 100 ms per chunk.
                                delay(100L)
                                
                            } catch (chunkError: Exception) {
                                // The log uses the zero-based chunk index, while the progress
                                // events count chunks from 1.
                                loge("Chunk $chunkIndex failed for thana $thanaId: ${chunkError.message}", "OrderViewModel")
                                val chunkResult = downloadErrorHandler.handleDownloadError(chunkError, thanaId, retryCount)
                                
                                when (chunkResult) {
                                    is DownloadErrorResult.Retry -> {
                                        // On Retry the failed chunk gets no resume point, and the
                                        // loop goes on to the next chunk within the same attempt.
                                        // Only the counter moves forward, which later calls and
                                        // the outer loop condition see.
                                        retryCount = chunkResult.nextAttempt
                                        // Continue with next chunk on retry
                                    }
                                    is DownloadErrorResult.Failed -> {
                                        // The failure event counts only the outlets in earlier
                                        // chunks, chunkIndex * chunkSize, and carries the
                                        // handler's message.
                                        emit(DownloadProgress(
                                            thanaId, 
                                            chunkIndex + 1, 
                                            totalChunks, 
                                            progressPercentage,
                                            false,
                                            chunkResult.message,
                                            chunkIndex * chunkSize,
                                            totalOutlets
                                        ))
                                        // Ends the whole flow at once. The partial state is not
                                        // cleared, so the last saved resume point stays for the
                                        // next call.
                                        return@flow
                                    }
                                }
                            }
                        }
                        
                        // Save all outlets to database
                        saveThanaWiseOutletsToDatabase(outlets, thanaId)
                        
                        // Update download timestamp
                        updateThanaDownloadTime(thanaId)
                        
                        // Clear partial state since download is complete
                        downloadErrorHandler.clearPartialDownloadState(thanaId)
                        
                        // Mark download as complete
                        emit(DownloadProgress(
                            thanaId, 
                            totalChunks, 
                            totalChunks, 
                            100, 
                            true,
                            processedOutlets = totalOutlets,
                            totalOutlets = totalOutlets
                        ))
                        
                        // Ends the retry loop. By this point the whole list is saved and the
                        // resume point is cleared, so a later call starts from chunk 0.
                        downloadComplete = true
                    }
                    
                    is RequestState.Error -> {
                        // Wraps the error payload in an Exception so it goes through the same
                        // handler as thrown errors.
                        val requestError = Exception(result.error)
                        val requestResult = downloadErrorHandler.handleDownloadError(requestError, thanaId, retryCount)
                        
                        when (requestResult) {
                            is DownloadErrorResult.Retry -> {
                                retryCount = requestResult.nextAttempt
                            }
                            is DownloadErrorResult.Failed -> {
                                // A failure before any chunk reports 0 of 1 chunks and 0 outlets.
                                // Setting downloadComplete here stops the loop even though nothing
                                // was downloaded.
                                emit(DownloadProgress(thanaId, 0, 1, 0, false, requestResult.message, 0, 0))
                                downloadComplete = true
                            }
                        }
                    }
                    
                    else -> {
                        // Other states run the loop again without counting an attempt
                    }
                }
                
            } catch (error: Exception) {
                // Catches anything thrown outside the per-chunk block, such as the resume lookup,
                // the location lookup, the fetch or the final save. It is weighed against the same
                // attempt counter.
                val errorResult = downloadErrorHandler.handleDownloadError(error, thanaId, retryCount)
                
                when (errorResult) {
                    is DownloadErrorResult.Retry -> {
                        retryCount = errorResult.nextAttempt
                        // Continue loop for retry
                    }
                    is DownloadErrorResult.Failed -> {
                        emit(DownloadProgress(thanaId, 0, 1, 0, false, errorResult.message, 0, 0))
                        downloadComplete = true
                    }
                }
            }
        }
    }
    
}
