/*
 * A contract for components that accept the active company and dealer ids.
 */
package com.velsator.core.domain

interface AppModuleUser {
    fun setCompanyId(companyId: Int)
    fun setDealerId(dealerId: Int)
}
