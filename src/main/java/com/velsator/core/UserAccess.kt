/*
 * Function and nullable forms of the signed-in user: getUser() returns the cached user (or starts
 * the reload and throws, like user), userNullable gives null instead of throwing.
 */
package com.velsator.core

import com.velsator.core.domain.model.CoreUser

fun getUser(): CoreUser = user

val userNullable: CoreUser?
    get() = getUserNullable()
