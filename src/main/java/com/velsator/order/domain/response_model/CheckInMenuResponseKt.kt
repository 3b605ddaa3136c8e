/*
 * Turns the response's check-in menu into OrderMenu items, in the same order, with the Boolean
 * flag.
 */
@file:JvmName("CheckInMenuResponseKt")

package com.velsator.order.domain.response_model

import com.velsator.order.presentation.models.OrderMenu

fun CheckInMenuResponse.toMenuList(): List<OrderMenu> =
    data.checkInMenu.map {
        OrderMenu(it.id, it.name, it.code, it.isMandatory)
    }
