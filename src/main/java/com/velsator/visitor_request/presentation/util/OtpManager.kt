/*
 * Stateless helpers for a visitor OTP: copying it to the clipboard with an on-screen confirmation,
 * splitting it for display, checking that it is 4 to 8 digits, and judging its age against a fixed
 * 24-hour window measured from a local creation time.
 */
package com.velsator.visitor_request.presentation.util

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import java.time.LocalDateTime

/**
 * Utility class for managing OTP operations
 */
object OtpManager {
    
    /**
     * Copy OTP to clipboard and show confirmation
     */
    fun copyOtpToClipboard(context: Context, otp: String, anchorView: View? = null, showSnackbar: Boolean = true) {
        ClipboardUtils.copyToClipboard(context, "Visitor Request OTP", otp, false)
        
        // A Snackbar needs a view to attach to, so a null anchor or showSnackbar set to false
        // falls back to a Toast on the given context.
        if (showSnackbar && anchorView != null) {
            Snackbar.make(anchorView, "OTP copied to clipboard", Snackbar.LENGTH_SHORT)
                .setAnchorView(anchorView)
                .show()
        } else {
            Toast.makeText(context, "OTP copied to clipboard", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * Format OTP for better display
     */
    fun formatOtpForDisplay(otp: String): String {
        // Splits even lengths at the midpoint, e.g. "123456" becomes "123 456"; other lengths such
        // as 5 are returned unchanged.
        return when (otp.length) {
            4 -> "${otp.substring(0, 2)} ${otp.substring(2)}"
            6 -> "${otp.substring(0, 3)} ${otp.substring(3)}"
            8 -> "${otp.substring(0, 4)} ${otp.substring(4)}"
            else -> otp
        }
    }
    
    /**
     * Validate OTP format
     */
    fun isValidOtp(otp: String): Boolean {
        // Anchored pattern of ASCII digits only, so "1234" passes while "12a4", "123" and nine
        // digits fail.
        return otp.matches(Regex("^[0-9]{4,8}$"))
    }
    
    /**
     * Get OTP validity message
     */
    fun getOtpExpiryMessage(createdAt: LocalDateTime): String {
        val now = LocalDateTime.now()
        val duration = java.time.Duration.between(createdAt, now)
        // toHours truncates, so 5 h 50 min counts as 5 and reports "expires in 19 hours"; a future
        // createdAt gives a negative count and falls under "OTP is valid".
        val hours = duration.toHours()
        
        return when {
            hours < 1 -> "OTP is valid"
            hours < 24 -> "OTP expires in ${24 - hours} hours"
            else -> "OTP may have expired"
        }
    }
    
    /**
     * Check if OTP is expired
     */
    fun isOtpExpired(createdAt: LocalDateTime): Boolean {
        val now = LocalDateTime.now()
        val duration = java.time.Duration.between(createdAt, now)
        // Same 24-hour cut-off as the message's last branch, so both agree at exactly 24 whole
        // hours.
        return duration.toHours() >= 24
    }
}
