/*
 * Maps each SubDepoResponse to a SubDepo; the named arguments bind each field by name, not
 * position.
 */
@file:JvmName("SubDepoResponseKt")

package com.velsator.order.domain.response_model

import com.velsator.order.presentation.models.SubDepo

fun List<SubDepoResponse>.toSubDepoList(): List<SubDepo> =
    map {
        SubDepo(
            id = it.id,
            name = it.name,
            ouId = it.ouId
        )
    }
