/*
 * Reply of the survey-details call: the survey's own products, each with the competitor products
 * it is compared with. type 1 marks an own product and type 2 a competitor's.
 */
package com.velsator.competitor_analysis.domin.response_model

import com.google.gson.annotations.SerializedName

data class SurveyDetails(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("product")
        val product: List<Product>
    )

    data class Product(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("company_name")
        val companyName: String = "",
        @SerializedName("competitor_products")
        val competitorProducts: List<Product> = emptyList()
    )
}
