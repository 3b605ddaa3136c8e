/*
 * Runs a one-time background check of the signed-in user's app status once a network connection is
 * available, and publishes the server reply through shared LiveData. Callers invoke start, which
 * builds new status, workManager and request objects and enqueues the request. WorkManager then
 * calls doWork, which runs checkStatus on its worker thread. checkStatus posts to status and
 * creates it when start has not run in the current process.
 */
package com.norlavex.spro.common.utility

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.Response

class AppStatusWorker(context: Context, parameters: WorkerParameters): Worker(context, parameters) {

    companion object{
        lateinit var request: OneTimeWorkRequest
        lateinit var workManager: WorkManager
        lateinit var status: MutableLiveData<Response>
        private fun initStatusIfNeeded(){
            if(!::status.isInitialized){
                status = MutableLiveData<Response>()
            }
        }
        fun start(context: Context){
            // A new LiveData is created on every start, so observers must subscribe after calling
            // it to receive this run's reply.
            status= MutableLiveData<Response>()
            workManager = WorkManager.getInstance(context)
            val constrains = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            request = OneTimeWorkRequest.Builder(AppStatusWorker::class.java).setConstraints(constrains).build()
            workManager.enqueue(request)
        }
    }

    override fun doWork(): Result {
        checkStatus()
        return Result.success()
    }

    private fun checkStatus(){
        val user = User.getInstance()
        // Skips the request when no user name is stored or lastCheckDate already equals
        // Utils.getDateAfter(0), so repeated runs with the same date value make at most one
        // successful request.
        if(user.userName.isEmpty() || user.lastCheckDate == Utils.getDateAfter(0)){
            Utils.log("reject app status")
            return
        }
        Utils.log("app status check")
        val apiInterface = ApiInterface.create()
        val response = apiInterface
            .checkStatus(
                user.userName,
                user.userPassword,
                "",
                "",
                user.userToken ?: "",
                user.hrisStatus, 335
            ).execute()
        val body = response.body()
        if(response.isSuccessful && body != null){
            user.lastCheckDate = Utils.getDateAfter(0)
            // A forceStatus of 1 clears the stored date again, so the next run passes the date
            // guard.
            if(body.forceStatus == 1){
                user.clearLastCheckDate()
            }
            // postValue is used because doWork runs off the main thread, and only successful
            // replies with a body are published.
            initStatusIfNeeded()
            status.postValue(body)
        }
    }
}
