/*
 * Converts raw id strings into timeline kinds, exposed to Java as TimelineKt.
 */
@file:JvmName("TimelineKt")

package com.velsator.dashboard.domain.model

// Unknown or missing ids fall back to a note entry.
fun String?.toTimelineType(): Timeline.Type {
    // Matching is exact and case-sensitive: "order" yields Order, but "ORDER" yields Note.
    return Timeline.Type.entries.firstOrNull { it.id == this } ?: Timeline.Type.Note
}
