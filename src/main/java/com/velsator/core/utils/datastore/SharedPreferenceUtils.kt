/*
 * Wraps one private SharedPreferences file, named by the constructor key, with typed read and save
 * helpers, Gson storage for objects, bulk clearing and a reversible string transform. Every write
 * goes through the single shared editor and ends with apply, so changes show in memory at once and
 * are saved to disk in the background. Doubles are kept as floats on both paths, so they come back
 * with float precision. readObject reads through read with an empty default, so it only works on
 * keys that saveObject wrote as JSON.
 */
package com.velsator.core.utils.datastore

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.velsator.core.utils.loge

class SharedPreferenceUtils(applicationContext: Context,key: String) {
    val preferences: SharedPreferences by lazy {
        applicationContext.getSharedPreferences(key, Context.MODE_PRIVATE)
    }

    /**
     * Built during construction, so the lazy preferences above are loaded as soon as an instance
     * exists.
     */
    var editor: SharedPreferences.Editor = preferences.edit()

// read any type of data in the preferences [int,string, boolean, float, long, double] ----------------------------
    @SuppressLint("CommitPrefEdits")
    inline fun <reified T : Any> read(key: String, defValue: T): T {
        return when (T::class) {
            String::class -> preferences.getString(key, defValue as String) as T
            Int::class -> preferences.getInt(key, defValue as Int) as T
            Long::class -> preferences.getLong(key, defValue as Long) as T
            // A Double goes through float and back. For example, 0.1 returns as
            // 0.10000000149011612.
            Double::class -> preferences.getFloat(key, (defValue as Double).toFloat()).toDouble() as T
            Float::class -> preferences.getFloat(key, defValue as Float) as T
            Boolean::class -> preferences.getBoolean(key, defValue as Boolean) as T
            else -> throw IllegalArgumentException("This default value type is not accepted only pass String, Long, Int, Double, Boolean.")
        }
    }

// write data in any type [int,string, boolean, float, long, double] ----------------------------------------------
    inline fun <reified T : Any> save(key: String, value: T) {
        // Unlike read, an unsupported type does not throw here. It is stored as its toString text,
        // and only read with a String default can fetch it back.
        when (T::class) {
            String::class -> editor.putString(key, value as String)
            Int::class -> editor.putInt(key, value as Int)
            Long::class -> editor.putLong(key, value as Long)
            Double::class -> editor.putFloat(key, (value as Double).toFloat())
            Float::class -> editor.putFloat(key, value as Float)
            Boolean::class -> editor.putBoolean(key, value as Boolean)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

// write list, array, simple data class in object type -------------------------------------------------------------------------------------
    fun <T> saveObject(key: String, obj: T) {
        val gson = Gson()
        val strData: String = gson.toJson(obj)
        loge(strData,"navDebug_prefSaveObject")
        editor.putString(key, strData)
        editor.apply()
    }

// read all list, array, data Class object type -------------------------------------------------------------------------------------
    inline fun <reified T> readObject(key: String): T {
        val gson = Gson()
        // A missing key gives Gson the empty string. Only the erased class is passed to Gson, so
        // list element types are not kept.
        val jsonString: String = read(key, "")
        return gson.fromJson(jsonString, T::class.java)
    }

// remove previous data from the SP and store new data ----------------------------------------------
    inline fun <reified T> clear(vararg restore: Pair<String, T>) {
        editor.clear()
        editor.apply()
        for (data in restore) {
            val (key, value) = data
            when (T::class) {
                String::class -> editor.putString(key, value as String)
                Int::class -> editor.putInt(key, value as Int)
                Long::class -> editor.putLong(key, value as Long)
                Double::class -> editor.putFloat(key, (value as Double).toFloat())
                Float::class -> editor.putFloat(key, value as Float)
                Boolean::class -> editor.putBoolean(key, value as Boolean)
                else -> editor.putString(key, value.toString())
            }
            editor.apply()
        }
    }

// clear the all data from the SP ---------------------------------------------------------------------------------------------------------
    fun clearAll() {
        editor.clear()
        editor.apply()
    }


// encode any string data
    fun encode(plain: String): String {
        val data = plain.toByteArray(Charsets.UTF_8)
        val base64String = Base64.encodeToString(data, Base64.DEFAULT)
        val reversedBase64 = StringBuffer(base64String).reverse().toString()
        val obfuscatedBase64 = StringBuilder()
        for (char in reversedBase64) {
            obfuscatedBase64.append(char + 4)
        }
        return obfuscatedBase64.toString()
    }

// decode any string data
    fun decode(secret: String): String {
        val deobfuscatedBase64 = StringBuilder()
        for (char in secret) {
            deobfuscatedBase64.append(char - 4)
        }
        val reversedBase64 = StringBuffer(deobfuscatedBase64.toString()).reverse().toString()
        val data = Base64.decode(reversedBase64, Base64.DEFAULT)
        return String(data, Charsets.UTF_8)
    }

}
