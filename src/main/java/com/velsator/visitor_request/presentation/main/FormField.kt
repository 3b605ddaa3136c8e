/*
 * Enumerates the form's fields, from mobile number through host user, as fixed identifiers.
 */
package com.velsator.visitor_request.presentation.main

enum class FormField {
    MOBILE_NUMBER,
    NAME,
    EMAIL,
    COMPANY,
    DATE_TIME,
    NUMBER_OF_VISITORS,
    HAS_SPECIAL_REQUIREMENTS,
    LUNCH,
    DINNER,
    SNACKS,
    FOOD_ITEM,
    REMARK,
    HOST_USER
}
