/*
 * Returns a device identifier, preferring the system ANDROID_ID and otherwise an app-scoped ID.
 * requestDeviceId screens ANDROID_ID through isValidAndroidId, and a rejected value goes to
 * getAppSpecificInstanceId. That function tries the "device_id" preference, then the private
 * fallback file, and finally builds a UUID from Build properties and saves it. Those two stores
 * are the shared state that lets later calls return the same ID.
 */
package com.velsator.core.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.edit
import java.io.FileNotFoundException
import java.util.UUID

private const val FALLBACK_ID_FILENAME = "device_instance_id.txt"
/**
 * An ANDROID_ID that exactly matches any of these strings is rejected.
 */
private val INVALID_ANDROID_IDS = setOf(
    "9774d56d682e549c",
    "dead00beef",
    "0000000000000000",
    "0",
    "fedcba9876543210",
    "123456789abcdef0"
)

/**
 * Returns a unique device identifier.
 *
 * Strategy:
 * 1. Attempt to use a valid ANDROID_ID.
 * 2. Fallback: Retrieve or create an app-scoped unique ID.
 *
 * Storage hierarchy for fallback ID:
 * 1. SharedPreferences (primary = fastest)
 * 2. Internal storage file (secondary = survives preference resets)
 * 3. Generate new (and persist it)
 */
fun Activity.requestDeviceId(): String {
    // Attempt to get the ANDROID_ID, which is the preferred device identifier.
    // Return null if the call fails catastrophically.
    val androidId = try {
        // Any exception becomes null, which the validity check rejects, so the caller still gets
        // an app-scoped ID.
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        Log.e("DeviceIdUtil", "Error fetching ANDROID_ID", e)
        null
    }

    // Check if the fetched ANDROID_ID is valid and not one of the known
    // invalid or default values. If it's good, return it.
    return if (androidId.isValidAndroidId()) {
        // This cannot fail, since isValidAndroidId returns false for null.
        androidId!!
    } else {
        // If the ANDROID_ID is unavailable or invalid, fall back to
        // generating a stable ID specific to this app instance.
        getAppSpecificInstanceId()
    }
}

/**
 * Check if an Android ID is valid.
 * Valid IDs are:
 * - Not null, not blank
 * - At least 8 characters long
 * - Not in the invalid ID list
 */
private fun String?.isValidAndroidId(): Boolean {
    // The checks short-circuit in order: null gives false at once, and "abc12" fails on length (5
    // < 8) before the set is consulted.
    return this != null &&
        isNotBlank() &&
        length >= 8 &&
        !INVALID_ANDROID_IDS.contains(this)
}

/**
 * Retrieves a stable, app-scoped unique identifier.
 *
 * Storage hierarchy:
 * 1. SharedPreferences (fastest, primary storage)
 * 2. Internal storage file (persistent fallback)
 * 3. Generate new ID and store it
 *
 * @return A unique identifier for this app instance.
 */
private fun Context.getAppSpecificInstanceId(): String {
    // Steps 1 and 2 treat blank values as absent, so a stored empty string falls through to the
    // next source.
    val sharedPrefs = getSharedPreferences("device_prefs", Context.MODE_PRIVATE)

    // Step 1: Check SharedPreferences (fastest path)
    sharedPrefs.getString("device_id", null)
        ?.takeIf { it.isNotBlank() }
        ?.let { return it }

    // Step 2: Check internal storage file
    readIdFromFallbackFile()
        ?.takeIf { it.isNotBlank() }
        ?.also { id ->
            try {
                // Copies the file's ID into preferences so the next call returns at step 1; a
                // failed write is only logged and the ID is still returned.
                sharedPrefs.edit { putString("device_id", id) }
            } catch (e: Exception) {
                Log.w("DeviceIdUtil", "Failed to write ID to SharedPreferences", e)
            }
            return id
        }

    // Step 3: Generate new ID and persist it
    val newId = generatePersistentId()
    // newId is returned even if both saves fail, and a later call then rebuilds the same value
    // from the same Build properties.
    saveIdToStorages(newId, sharedPrefs)

    return newId
}

/**
 * Save the generated ID to SharedPreferences, falling back to the
 * internal storage file if that fails.
 *
 * Priority:
 * 1. SharedPreferences (fastest)
 * 2. Internal storage (backup)
 *
 * @param id The ID to persist.
 * @param sharedPrefs The shared preferences instance.
 */
private fun Context.saveIdToStorages(id: String, sharedPrefs: SharedPreferences) {
    // The file is written only when the preferences edit throws, so step 2 finds only IDs saved
    // after such a failure.
    try {
        // Try SharedPreferences first
        sharedPrefs.edit { putString("device_id", id) }
    } catch (e: Exception) {
        Log.e("DeviceIdUtil", "SharedPreferences save failed", e)

        // Fallback to file storage if SharedPreferences fails
        if (!writeIdToFallbackFile(id)) {
            Log.e("DeviceIdUtil", "CRITICAL: Failed to persist device ID in both storages!")
        }
    }
}

/**
 * Write the device ID to the internal storage fallback file.
 *
 * @param id The ID to write.
 * @return `true` if write was successful, `false` otherwise.
 */
private fun Context.writeIdToFallbackFile(id: String): Boolean {
    return try {
        // MODE_PRIVATE replaces earlier content, use closes the stream, and any exception maps to
        // false.
        openFileOutput(FALLBACK_ID_FILENAME, Context.MODE_PRIVATE).use { output ->
            output.write(id.toByteArray(Charsets.UTF_8))
        }
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Read the device ID from the internal storage fallback file.
 *
 * @return The stored ID, or null if not found or unreadable.
 */
private fun Context.readIdFromFallbackFile(): String? {
    return try {
        // Only the first line counts, and a blank one yields null just like a missing file.
        openFileInput(FALLBACK_ID_FILENAME).bufferedReader().use { reader ->
            reader.readLine()?.takeIf { it.isNotBlank() }
        }
    } catch (_: FileNotFoundException) {
        // File doesn't exist yet - this is expected on first run
        null
    } catch (e: Exception) {
        Log.e("DeviceIdUtil", "Error reading fallback file", e)
        null
    }
}

/**
 * Generates a deterministic-per-device UUID using hardware traits.
 * This uses `nameUUIDFromBytes` to ensure that the same hardware signature
 * always produces the same UUID.
 */
private fun generatePersistentId(): String {
    // trimIndent keeps a newline after each "|", and identical Build values always hash to the
    // same name-based UUID.
    val signature = """
        ${Build.BOARD}|
        ${Build.BRAND}|
        ${Build.DEVICE}|
        ${Build.MANUFACTURER}|
        ${Build.MODEL}|
        ${Build.PRODUCT}|
        ${Build.HARDWARE}|
        ${Build.FINGERPRINT}
    """.trimIndent()

    return UUID.nameUUIDFromBytes(signature.toByteArray(Charsets.UTF_8)).toString()
}
