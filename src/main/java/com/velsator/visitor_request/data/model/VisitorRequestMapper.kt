/*
 * Converts a wire VisitorRequestItem into the domain VisitorRequest by parsing its date and time
 * strings and building nested special-requirement and host-staff objects. Parse failures never
 * throw: times fall back to midnight and timestamps fall back to the current moment.
 */
package com.velsator.visitor_request.data.model

import com.velsator.visitor_request.domain.model.SimpleUser
import com.velsator.visitor_request.domain.model.SpecialRequirements
import com.velsator.visitor_request.domain.model.VisitorRequest

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

fun VisitorRequestItem.toDomainModel(): VisitorRequest {
    // Parse date and time into LocalDateTime
    val visitTime = try {
        // The date is joined to the 24-hour time with a "T" to form ISO local date-time text, so
        // "04:30 PM" contributes "16:30:00".
        java.time.LocalDateTime.parse("${date}T${convertTo24HourFormat(time)}")
    } catch (e: Exception) {
        java.time.LocalDateTime.now()
    }

    // Create special requirements object if needed
    val specialReqs = if (getHasSpecialRequirementsBoolean()) {
        // Meal flags are read only when the special-requirement flag is 1; otherwise the object is
        // null even if meal fields are set.
        SpecialRequirements(
            lunch = getLunchBoolean(),
            dinner = getDinnerBoolean(),
            snacks = getSnacksBoolean(),
            null,
            null
        )
    } else null

    // Parse created date to LocalDateTime
    val createdDate = try {
        // Requires an offset or zone in the text, then shifts the time to the device's default
        // zone before dropping the zone.
        ZonedDateTime.parse(createdAt, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    } catch (e: Exception) {
        java.time.LocalDateTime.now()
    }

    // Create a minimal host staff object if available
    val hoststaff = if (!hoststaffId.isNullOrBlank() && !hoststaffName.isNullOrBlank()) {
        // Built only when both id and name are non-blank, so a partial host record becomes null.
        SimpleUser(
            staffId = hoststaffId,
            name = hoststaffName
        )
    } else null

    // Create and return the domain model
    return VisitorRequest(
        id = id.toString(),
        mobileNumber = mobileNumber,
        name = name,
        null,
        company = company,
        dateTime = visitTime,
        numberOfVisitors = numberOfVisitors,
        hasSpecialRequirements = getHasSpecialRequirementsBoolean(),
        specialRequirements = specialReqs,
        null,
        otp = visitingCode,
        status = status,
        createdAt = createdDate,
        comment = comment,
        hostUser = hoststaff
    )
}

// Helper function to convert 12-hour time format to 24-hour
private fun convertTo24HourFormat(time12Hour: String): String {
    return try {
        // Handle formats like "10:00 AM" or "04:30 PM"
        val timeFormat12 = SimpleDateFormat("hh:mm a", Locale.US)
        // With hh and an AM/PM marker, "12:00 AM" becomes "00:00:00" and "12:00 PM" becomes
        // "12:00:00".
        val timeFormat24 = SimpleDateFormat("HH:mm:ss", Locale.US)
        val date = timeFormat12.parse(time12Hour)
        timeFormat24.format(date)
    } catch (e: Exception) {
        "00:00:00"  // Default to midnight if parsing fails
    }
}
