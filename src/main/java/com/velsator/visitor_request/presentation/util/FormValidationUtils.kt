/*
 * Validates the fields of a visitor request form and returns a ValidationResult for each one:
 * Success, Error with a message, or Warning with a message. Each validator runs its checks in a
 * fixed order inside a when, so only the first failing rule is reported. Date and time validation
 * parses the text, then passes it to validateFutureDateTime, which checks booking bounds before
 * the weekend and business-hours warnings. validateAllFields runs every field validator on each
 * call and gathers the results in one map. The object holds no mutable state, so its calls can be
 * made in any order.
 */
package com.velsator.visitor_request.presentation.util

import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Utility class for form field validation
 */
object FormValidationUtils {
    
    /**
     * Length and count limits are inclusive, so a two-character name or exactly 50 visitors
     * passes.
     */
    private const val MIN_NAME_LENGTH = 2
    private const val MAX_NAME_LENGTH = 100
    private const val MIN_COMPANY_LENGTH = 2
    private const val MAX_COMPANY_LENGTH = 200
    private const val MIN_VISITORS = 1
    private const val MAX_VISITORS = 50
    private const val MAX_REMARK_LENGTH = 500
    /**
     * The advance-booking limits are converted to milliseconds with TimeUnit and compared against
     * the gap between the selected time and now.
     */
    private const val MIN_ADVANCE_BOOKING_HOURS = 1
    private const val MAX_ADVANCE_BOOKING_DAYS = 90
    
    /**
     * Validate mobile number with comprehensive checks
     */
    fun validateMobileNumber(mobileNumber: String): ValidationResult {
        return when {
            mobileNumber.isBlank() -> ValidationResult.Error("Mobile number is required")
            mobileNumber.length < 10 -> ValidationResult.Error("Mobile number must be at least 10 digits")
            // The raw length limit counts spaces, hyphens, parentheses and the plus sign, so the
            // real digit count is checked later by isValidPhoneNumberFormat.
            mobileNumber.length > 18 -> ValidationResult.Error("Mobile number cannot exceed 15 digits")
            // The plus sign is only allowed as the first character, so the later digit check sees
            // at most one leading plus.
            !mobileNumber.matches(Regex("^[+]?[0-9\\s\\-()]+$")) -> 
                ValidationResult.Error("Mobile number can only contain digits, spaces, hyphens, parentheses, and plus sign")
            !isValidPhoneNumberFormat(mobileNumber) -> ValidationResult.Error("Please enter a valid mobile number format")
            else -> ValidationResult.Success
        }
    }
    
    /**
     * Validate name with comprehensive checks
     */
    fun validateName(name: String): ValidationResult {
        return when {
            name.isBlank() -> ValidationResult.Error("Name is required")
            name.length < MIN_NAME_LENGTH -> ValidationResult.Error("Name must be at least $MIN_NAME_LENGTH characters")
            name.length > MAX_NAME_LENGTH -> ValidationResult.Error("Name cannot exceed $MAX_NAME_LENGTH characters")
            // Whitespace is allowed here, so " Al" passes this pattern and is rejected by the trim
            // check on the next condition.
            !name.matches(Regex("^[a-zA-Z\\s\\-'.]+$")) -> 
                ValidationResult.Error("Name can only contain letters, spaces, hyphens, apostrophes, and periods")
            name.trim() != name -> ValidationResult.Error("Name cannot start or end with spaces")
            // A tab followed by a space also counts as consecutive whitespace, because \s matches
            // both.
            name.contains(Regex("\\s{2,}")) -> ValidationResult.Error("Name cannot contain multiple consecutive spaces")
            else -> ValidationResult.Success
        }
    }
    
    /**
     * Validate company with comprehensive checks
     */
    fun validateCompany(company: String): ValidationResult {
        return when {
            company.isBlank() -> ValidationResult.Error("Company is required")
            company.length < MIN_COMPANY_LENGTH -> ValidationResult.Error("Company must be at least $MIN_COMPANY_LENGTH characters")
            company.length > MAX_COMPANY_LENGTH -> ValidationResult.Error("Company cannot exceed $MAX_COMPANY_LENGTH characters")
            !company.matches(Regex("^[a-zA-Z0-9\\s\\-'.&(),]+$")) -> 
                ValidationResult.Error("Company name contains invalid characters")
            company.trim() != company -> ValidationResult.Error("Company name cannot start or end with spaces")
            company.contains(Regex("\\s{2,}")) -> ValidationResult.Error("Company name cannot contain multiple consecutive spaces")
            else -> ValidationResult.Success
        }
    }
    
    /**
     * Validate date and time
     */
    fun validateDateTime(dateTimeString: String): ValidationResult {
        return when {
            dateTimeString.isBlank() -> ValidationResult.Error("Date and time is required")
            else -> {
                try {
                    // A new formatter is built on every call, so no SimpleDateFormat instance is
                    // shared between threads. It uses the device's default locale and time zone.
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    val dateTime = formatter.parse(dateTimeString)
                    
                    when {
                        dateTime == null -> ValidationResult.Error("Invalid date and time format")
                        else -> validateFutureDateTime(dateTime)
                    }
                } catch (e: Exception) {
                    // A ParseException, for example from "2024-05-01 10:00" with a space instead
                    // of 'T', ends up here and gives the same message as a null parse result.
                    ValidationResult.Error("Invalid date and time format")
                }
            }
        }
    }
    
    /**
     * Validate that the date/time is in the future and within reasonable bounds
     */
    private fun validateFutureDateTime(selectedDate: Date): ValidationResult {
        val now = Date()
        val calendar = Calendar.getInstance()
        
        return when {
            // A past time is rejected first, so the one-hour minimum below only applies to future
            // times.
            selectedDate.before(now) -> ValidationResult.Error("Please select a future date and time")
            // Example: a time 30 minutes ahead gives a gap of 1,800,000 ms, which is below the
            // 3,600,000 ms minimum, so it is rejected.
            selectedDate.time - now.time < TimeUnit.HOURS.toMillis(MIN_ADVANCE_BOOKING_HOURS.toLong()) -> 
                ValidationResult.Error("Visitor request must be scheduled at least $MIN_ADVANCE_BOOKING_HOURS hour in advance")
            selectedDate.time - now.time > TimeUnit.DAYS.toMillis(MAX_ADVANCE_BOOKING_DAYS.toLong()) -> 
                ValidationResult.Error("Visitor request cannot be scheduled more than $MAX_ADVANCE_BOOKING_DAYS days in advance")
            // The weekend warning is checked before the business-hours warning, so a Saturday
            // evening time reports only the weekend warning.
            isWeekend(selectedDate) -> ValidationResult.Warning("Selected date is on a weekend. Please confirm office availability.")
            isBusinessHours(selectedDate).not() -> ValidationResult.Warning("Selected time is outside business hours (9 AM - 6 PM). Please confirm office availability.")
            else -> ValidationResult.Success
        }
    }
    
    /**
     * Validate number of visitors
     */
    fun validateNumberOfVisitors(visitorsString: String): ValidationResult {
        return when {
            visitorsString.isBlank() -> ValidationResult.Error("Number of visitors is required")
            else -> {
                try {
                    // toInt rejects surrounding spaces and values beyond Int range, so " 5" and
                    // "99999999999" both reach the NumberFormatException branch.
                    val visitors = visitorsString.toInt()
                    when {
                        visitors < MIN_VISITORS -> ValidationResult.Error("Number of visitors must be at least $MIN_VISITORS")
                        visitors > MAX_VISITORS -> ValidationResult.Error("Number of visitors cannot exceed $MAX_VISITORS")
                        else -> ValidationResult.Success
                    }
                } catch (e: NumberFormatException) {
                    ValidationResult.Error("Please enter a valid number")
                }
            }
        }
    }
    
    /**
     * Validate special requirements
     */
    fun validateSpecialRequirements(
        hasRequirements: Boolean,
        lunch: Boolean,
        dinner: Boolean,
        snacks: Boolean,
        remark: String
    ): ValidationResult {
        return when {
            // The requirement flags only matter when hasRequirements is true. The remark checks
            // below apply even when it is false.
            hasRequirements && !lunch && !dinner && !snacks -> 
                ValidationResult.Error("Please select at least one special requirement or disable special requirements")
            remark.length > MAX_REMARK_LENGTH -> ValidationResult.Error("Remarks cannot exceed $MAX_REMARK_LENGTH characters")
            // Any single angle bracket, quote, apostrophe or ampersand fails, so "O'Brien's lunch"
            // is rejected.
            remark.contains(Regex("[<>\"'&]")) -> ValidationResult.Error("Remarks contain invalid characters")
            else -> ValidationResult.Success
        }
    }
    
    /**
     * Validate email address (if provided)
     */
    fun validateEmail(email: String): ValidationResult {
        return when {
            email.isBlank() -> ValidationResult.Success // Email is optional
            // The pattern is checked before the length, so an address longer than 254 characters
            // is reported as too long only if it also matches the pattern.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ValidationResult.Error("Please enter a valid email address")
            email.length > 254 -> ValidationResult.Error("Email address is too long")
            else -> ValidationResult.Success
        }
    }
    
    /**
     * Check if phone number format is valid
     */
    private fun isValidPhoneNumberFormat(phoneNumber: String): Boolean {
        // Remove spaces, hyphens and parentheses for validation
        val digitsOnly = phoneNumber.replace(Regex("[\\s\\-()]+"), "")
        
        // Check if it starts with + (international format)
        if (digitsOnly.startsWith("+")) {
            // Example: "+1 (555) 123-4567" becomes "+15551234567", which leaves 11 digits after
            // the plus and falls within the 10–14 range.
            val numberPart = digitsOnly.substring(1)
            return numberPart.matches(Regex("^[0-9]{10,14}$"))
        }
        
        // Regular format - should have 10-15 digits
        return digitsOnly.matches(Regex("^[0-9]{10,15}$"))
    }
    
    /**
     * Check if date is on weekend
     */
    private fun isWeekend(date: Date): Boolean {
        // Calendar.getInstance uses the default time zone, so the weekday follows the device's
        // zone.
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
    }
    
    /**
     * Check if time is within business hours (9 AM - 6 PM)
     */
    private fun isBusinessHours(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Example: 17:59 returns true, 18:00 returns false, and 8:59 returns false.
        return hour in 9..17 // from 9:00 up to (not including) 18:00
    }
    
    /**
     * Trim input, strip HTML-special characters and collapse whitespace
     */
    fun sanitizeInput(input: String): String {
        // The steps run in order: trim the ends, remove the characters, then collapse each run of
        // whitespace, including tabs and newlines, into a single space.
        return input.trim()
            .replace(Regex("[<>\"'&]"), "") // Remove potentially dangerous characters
            .replace(Regex("\\s+"), " ") // Replace multiple spaces with single space
    }
    
    /**
     * Validate all form fields at once
     */
    fun validateAllFields(
        mobileNumber: String,
        name: String,
        company: String,
        dateTime: String,
        numberOfVisitors: String,
        hasSpecialRequirements: Boolean,
        lunch: Boolean,
        dinner: Boolean,
        snacks: Boolean,
        remark: String
    ): Map<String, ValidationResult> {
        // Every validator runs, even when an earlier field fails. mapOf keeps insertion order, so
        // iterating the map visits the fields in form order.
        return mapOf(
            "mobileNumber" to validateMobileNumber(mobileNumber),
            "name" to validateName(name),
            "company" to validateCompany(company),
            "dateTime" to validateDateTime(dateTime),
            "numberOfVisitors" to validateNumberOfVisitors(numberOfVisitors),
            "specialRequirements" to validateSpecialRequirements(hasSpecialRequirements, lunch, dinner, snacks, remark)
        )
    }
}
