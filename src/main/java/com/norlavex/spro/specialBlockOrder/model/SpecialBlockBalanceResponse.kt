/*
 * Wraps the balance reply, which Gson reads through nested receive_data, holding an action string,
 * one balance figure and the budgets per category.
 */
package com.norlavex.spro.specialBlockOrder.model

import com.google.gson.annotations.SerializedName

data class SpecialBlockBalanceResponse(
    @SerializedName("receive_data")
    val receiveData: ReceiveData
) {
    data class ReceiveData(
        @SerializedName("action")
        val action: String,
        @SerializedName("data")
        val data: Data,
        @SerializedName("category_wise_balance")
        val categoryWiseBudgets: List<CategoryWiseBudgetItem>,
    ) {
        /**
         * Only balance is mapped here, so Gson skips any other keys found under data.
         */
        data class Data(
            @SerializedName("balance")
            val balance: Double
        )
    }
}
