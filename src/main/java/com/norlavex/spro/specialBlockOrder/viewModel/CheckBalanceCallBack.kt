/*
 * Receives the special-block balance that SpecialBlockOrderVM.fetchAvailableBalance fetched.
 */
package com.norlavex.spro.specialBlockOrder.viewModel

import com.norlavex.spro.specialBlockOrder.model.SpecialBlockBalanceResponse

interface CheckBalanceCallBack {
    fun onSuccess(balanceResponse: SpecialBlockBalanceResponse?)
}
