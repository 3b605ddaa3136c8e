/*
 * One named row of a plain list, such as an SR name in the trip summary's SR dialog.
 */
package com.norlavex.spro.deliveryModuleUAE.model

class SimpleData {
    var name: String = ""
}
