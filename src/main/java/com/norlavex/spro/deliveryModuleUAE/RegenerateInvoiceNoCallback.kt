/*
 * Result of an invoice-number regeneration request: the new VAT invoice number, or the reason it
 * could not be generated.
 */
package com.norlavex.spro.deliveryModuleUAE

import com.norlavex.spro.deliveryModuleUAE.model.RegenerateVatNoResponse

interface RegenerateInvoiceNoCallback {
    fun onSuccess(data: RegenerateVatNoResponse)
    fun onFailed(msg: String)
}
