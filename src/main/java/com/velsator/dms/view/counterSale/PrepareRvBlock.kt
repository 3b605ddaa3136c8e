package com.velsator.dms.view.counterSale

// Intentionally does nothing
private suspend fun CounterSaleOrderDialogFragment.prepareRvBlock() {

}
