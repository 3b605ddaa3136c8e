/*
 * WorkManager job that fetches common data with arguments 1 and 1. It reports success only when
 * the HTTP status is in the 2xx range, and failure otherwise.
 */
package com.norlavex.spro.common.api

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norlavex.spro.common.api.response.CommonDataResponse
import com.norlavex.spro.common.db.dao.OrderDao
import retrofit2.Response

class CommonDataWorker(context: Context, param: WorkerParameters) : Worker(context, param) {
    override fun doWork(): Result {
        val call = ApiInterface.create().fetchCommonData(1, 1)

        // execute blocks the worker's background thread until the response arrives.
        val response: Response<CommonDataResponse> = call.execute()
        if (response.isSuccessful) {
            val orderDao = OrderDao(applicationContext)
            val commonDataResponse = response.body()
            return Result.success()

        }
        return Result.failure()
    }
}
