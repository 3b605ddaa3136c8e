/*
 * How the payment-row adapter talks to its collection screen: the per-mode totals after every
 * change, and requests to enter or show a cheque's or an online payment's details.
 */
package com.norlavex.spro.collectionModuleUAE.callBack

import com.norlavex.spro.collectionModuleUAE.model.MultipleCollectionModel

interface MultipleCollectionCallBack {
    fun onAmountChanged(cashAmount: Double, chequeAMount: Double, onlineAmount: Double)
    fun onShowChequeDialogModel(model: MultipleCollectionModel?)
    fun onShowOnlineModel(model: MultipleCollectionModel?)
    fun onShowChequeDetails(model: MultipleCollectionModel?)
    fun onShowOnlineDetails(model: MultipleCollectionModel?)
}
