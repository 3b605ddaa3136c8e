/*
 * Integer codes for what a requirement needs: outlet, distributor or meeting.
 */
package com.velsator.work_note.common

object RequirementStatus {
    const val OUTLET_REQUIRED = 1
    const val DISTRIBUTOR_REQUIRED = 2
    const val MEETING_REQUIRED = 3
}
