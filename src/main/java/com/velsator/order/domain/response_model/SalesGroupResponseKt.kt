/*
 * Maps each SalesGroupResponse one-to-one to a SalesGroup by id and name; empty stays empty.
 */
@file:JvmName("SalesGroupResponseKt")

package com.velsator.order.domain.response_model

import com.velsator.order.presentation.models.SalesGroup

fun List<SalesGroupResponse>.toSalesGroupList(): List<SalesGroup> =
    map {
        SalesGroup(it.id, it.name)
    }
