/*
 * Gates offline-mode features on the signed-in user's role by comparing the roleId from getUser()
 * against a fixed threshold. Each method that reads the user catches any exception and falls back
 * to denial, 0, or a logged error, so callers never receive the failure. It keeps no state, so
 * each call reads the user again.
 */
package com.velsator.order.utils

import com.velsator.core.getUser
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Validates user role for feature access control
 * Specifically controls offline mode functionality based on roleId
 */
@Singleton
class UserRoleValidator @Inject constructor() {
    
    companion object {
        /**
         * Strict lower bound: roleId 1 is denied and 2 is the lowest role granted, since 2 > 1 is
         * true.
         */
        private const val OFFLINE_MODE_ROLE_THRESHOLD = 1
    }
    
    /**
     * Check if the current user's role allows access to offline mode features
     * Implements: roleId > 1 validation for offline mode access
     *
     * @return Boolean indicating whether offline mode is accessible
     */
    fun hasOfflineModeAccess(): Boolean {
        return try {
            getUser().roleId > OFFLINE_MODE_ROLE_THRESHOLD
        } catch (e: Exception) {
            // Any exception while reading the user counts as no access instead of being passed to
            // the caller.
            false
        }
    }
    
    /**
     * Check if offline mode UI components should be visible
     * This is the same as hasOfflineModeAccess
     *
     * @return Boolean indicating whether to show offline mode UI elements
     */
    fun shouldShowOfflineModeUI(): Boolean {
        return hasOfflineModeAccess()
    }
    
    /**
     * Get the current user's role ID
     *
     * @return Int the user's role ID, or 0 if user data is not available
     */
    fun getCurrentUserRoleId(): Int {
        return try {
            getUser().roleId
        } catch (e: Exception) {
            // 0 is also below the threshold, so this fallback agrees with hasOfflineModeAccess
            // returning false.
            0
        }
    }
    
    /**
     * Get a user-friendly message explaining offline mode access restrictions
     *
     * @return String message explaining why offline mode is not available
     */
    fun getOfflineModeAccessDeniedMessage(): String {
        return "Offline mode is not available for your user role. Please contact your administrator for access."
    }

    /**
     * Logs role validation for debugging purposes
     *
     * @param context Optional context string for logging
     */
    fun logRoleValidation(context: String = "") {
        try {
            val user = getUser()
            // hasOfflineModeAccess calls getUser again, so this line reads the user twice.
            println("UserRoleValidator [$context]: roleId=${user.roleId}, hasOfflineModeAccess=${hasOfflineModeAccess()}")
        } catch (e: Exception) {
            println("UserRoleValidator [$context]: Error accessing user role - ${e.message}")
        }
    }

    /**
     * Validates that the given role ID meets offline mode requirements
     *
     * @param roleId The role ID to validate
     * @return Boolean indicating whether the role ID grants offline mode access
     */
    fun validateRoleForOfflineMode(roleId: Int): Boolean {
        return roleId > OFFLINE_MODE_ROLE_THRESHOLD
    }
}
