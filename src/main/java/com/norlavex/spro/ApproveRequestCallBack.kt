/*
 * Reply to a cash-party credit request that a collection screen sent through CollectionVM; the
 * screen decides what to do from its success code.
 */
package com.norlavex.spro

import com.norlavex.spro.common.api.response.CashPartyCreditRequestResponse

interface ApproveRequestCallBack {
    fun onSuccess(getVchLocData: CashPartyCreditRequestResponse?)
}
