/*
 * WorkManager job that requests products and returns success on a successful HTTP status and
 * failure otherwise.
 */
package com.norlavex.spro.common.api

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norlavex.spro.common.db.dao.OrderDao

class ProductWorker(context : Context, param : WorkerParameters) : Worker(context,param) {
    override fun doWork(): Result {
        val response = ApiInterface.create().fetchProducts(1,1,"",0).execute()
        if(response.isSuccessful){
            val dao = OrderDao(applicationContext)
            // The !! throws when the body or its data is null, so a successful status without data
            // does not reach success.
            response.body()?.data!!.forEach {

            }
            return Result.success()
        }
        return Result.failure()
    }

}
