/*
 * Gives three ways to read a string by key from the application's DataStore repository: a callback
 * run on the main dispatcher, a LiveData filled by that callback, and a blocking read on the IO
 * dispatcher. The store is looked up lazily on first use, so the application must exist before any
 * read. Every path prints failures and turns them into null.
 */
package com.norlavex.spro.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velsator.core.CoreApplication
import com.velsator.core.utils.datastore.DataStore
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object StoreHelper {

    private val store: DataStore by lazy { CoreApplication.application.store }
    /**
     * Returns the object itself, so Java code can reach it through a getInstance call.
     */
    @JvmStatic fun getInstance() = this

    // Reads the value on the main dispatcher; the callback gets null if reading fails.
    @JvmStatic fun readString(key: String, callback: Consumer<String?>) {
        // A fresh scope per call, tied to no lifecycle, so the read goes on after the caller is
        // gone.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                store.let {
                    val value = it.repo.readString(key)
                    // The callback runs inside the try, so if it throws, the catch calls it again
                    // with null.
                    callback.accept(value)
                    value
                }
                
            } catch (e: Exception) {
                e.printStackTrace()
                callback.accept(null)
            }
        }
    }

    @JvmStatic fun readStringAsLiveData(key: String): LiveData<String> {
        val data = MutableLiveData<String>()
        readString(key) {
            // postValue delivers asynchronously, so the returned LiveData holds no value until the
            // read ends, and it then gets null on failure.
            data.postValue(it)
        }
        return data
    }
    
    @Throws(InterruptedException::class)
    @JvmStatic fun readStringBlocking(key: String): String? {
        // Blocks the calling thread until the read finishes.
        return runBlocking(Dispatchers.IO) {
            try {
                store.let {
                    it.repo.readString(key)
                }
                
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

}
