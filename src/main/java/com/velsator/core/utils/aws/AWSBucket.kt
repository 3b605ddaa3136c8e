/*
 * Uploads local files to an S3-compatible bucket through the AWS mobile TransferUtility and
 * reports the outcome through a single callback. The client and transfer utility are created
 * lazily on the first upload and kept in this singleton, so later calls reuse them. A non-blank
 * bucketPath changes the shared client's endpoint and rebuilds the utility, and that endpoint
 * stays in effect for later calls. Each file starts in its own IO coroutine, and the listener
 * callbacks count finished transfers in shared variables until the count reaches the number of
 * files.
 */
package com.velsator.core.utils.aws

import android.content.Context
import android.util.Log
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AWSBucket {

    private const val BUCKET = "spro"

    private const val ENDPOINT = "https://sgp1.digitaloceanspaces.com"
    private const val KEY = "YOUR_SPACES_ACCESS_KEY"
    private const val SECRET = "YOUR_SPACES_SECRET_KEY"
    /**
     * Null until init runs, and uploadAWS calls init only while transferUtility is null.
     */
    private var s3: AmazonS3Client? = null
    private var transferUtility: TransferUtility? = null

    /**
     * Builds the client from the fixed credentials and sets the endpoint with the bucket name
     * appended, which is why upload later passes an empty bucket name.
     */
    private fun init(context: Context) {
        val credentials = BasicAWSCredentials(KEY, SECRET)
        s3 = AmazonS3Client(credentials)
        s3!!.setEndpoint("$ENDPOINT/$BUCKET")
        transferUtility = TransferUtility(s3, context)
    }


    /**
     * Uploads one or more files to the S3-compatible storage and invokes a callback with the result.
     *
     * @param context       Application context required for AWS TransferUtility.
     * @param folderName    Prefix/folder name in the bucket where files will be stored.
     * @param bucketPath    Endpoint used instead of the current one when not blank.
     * @param onComplete    Callback that returns:
     *                      - A status message (success or failure)
     *                      - A list of paths for successfully uploaded files.
     * @param files         One or more local files to be uploaded.
     */
    fun uploadAWS(context:Context, folderName:String, bucketPath:String = "", onComplete: (String, List<String>) -> Unit, vararg files: File) {
        if(transferUtility == null) init(context);
        // A non-blank bucketPath replaces the whole endpoint, including the bucket suffix. The
        // utility is rebuilt so that this upload uses the new endpoint.
        if(bucketPath.isNotBlank()) {
            s3!!.setEndpoint(bucketPath)
            transferUtility = TransferUtility(s3, context)
        }
        // Counts finished transfers, failed ones included, and collects the keys of completed
        // ones. Every listener below shares both values.
        var onSuccessTotal=0; val uploadedPaths = arrayListOf<String>()
        val filePermission = CannedAccessControlList.PublicRead
        // With no files the loop below never runs, so this is the only callback call in that case.
        if (files.isEmpty()) onComplete("No file to upload", listOf())

        for ( file in files) {
            CoroutineScope(Dispatchers.IO).launch {
                // The key joins the folder and the file name. For example, folder notes and file
                // a.jpg give notes/a.jpg.
                val bucketName = "$folderName/${file.name}"
                val transferObserver  = transferUtility!!.upload("", bucketName, file, filePermission)
                Log.e("fileUpload", "bucketName: ${file.name}")
                transferObserver.setTransferListener(object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState) {
                        // Only COMPLETED counts as a success here. Intermediate states are
                        // ignored, and failures arrive through onError.
                        if (transferObserver.state == TransferState.COMPLETED) {
                            onSuccessTotal++
                            uploadedPaths.add("$folderName/${file.name}")
                            // Fires when the last file finishes. For example, with 3 files and one
                            // failure, the final success reports "2 files uploaded".
                            if(onSuccessTotal == files.size) {
                                onComplete("${uploadedPaths.size} files uploaded", uploadedPaths)
                                Log.e("fileUpload", "complete")
                            }
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                        Log.e("fileUpload", ": $bytesTotal : $bytesCurrent")
                    }

                    override fun onError(id: Int, ex: Exception) {
                        // a failed file still counts as finished, so the callback fires once all are done
                        onSuccessTotal++
                        if(onSuccessTotal == files.size && uploadedPaths.isEmpty())
                            onComplete("File upload failed", uploadedPaths)
                        else if(onSuccessTotal == files.size)
                            onComplete("${uploadedPaths.size} files uploaded", uploadedPaths)
                        Log.e("fileUpload", "error: ${ex.message}")
                    }
                })
            }
        }
    }

}
