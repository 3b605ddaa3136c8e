/*
 * One payment row of a manual invoice collection (cash, cheque, online or GRV): its amount and,
 * for cheque and online rows, the bank, number, date and the picked image.
 */
package com.norlavex.spro.collectionModuleUAE.model

import android.net.Uri
import java.io.File

class MultipleCollectionModel {
    var id: Int = 0
    var collectionType: String = ""
    var amount: Double = 0.0
    var paymentType: Int = 0
    var bankId: Int = 0
    var bankName: String = ""
    var chequeNo: String = ""
    var chequeDate: String = ""
    var chequeImage: String = ""
    @Transient var chequeImageUri: Uri? = null
    @Transient var chequeImageFile: File? = null
    var chequeImageFolderName: String? = null
}
