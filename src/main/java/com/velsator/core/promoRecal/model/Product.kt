/*
 * Holds one product record that Gson builds from JSON. Each @SerializedName key maps onto its
 * property. Unannotated properties such as oldPrice, promoId and isSelected are read under their
 * own names if present and otherwise keep their defaults. Every property is a var, so the record
 * can be changed after parsing.
 */
package com.velsator.core.promoRecal.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor. A key missing
 * from the JSON then leaves its default, so minOrderQty and isSpecialDis stay 1 rather than 0. As
 * a data class, equality compares every property, so two records with the same id but different
 * pcs are not equal.
 */
data class Product(
 @SerializedName("Item_Id")
 var id: Int=0,
 @SerializedName("Item_Code")
 var skuCode: String="",
 @SerializedName("amim_imgl")
 var imgLarge: String="",
 @SerializedName("amim_imic")
 var imgShort: String="",
 @SerializedName("Category_Name")
 var category: String="",
 @SerializedName("Item_Name")
 var name: String="",
 @SerializedName("Item_Rate")
 var price: Double=0.0,
 var oldPrice: Double=0.0,
 @SerializedName("Item_Mrp_Rate")
 var itemMrpPrice: Double=0.0,
 @SerializedName("Grv_Item_Price")
 var grvPrice: Double=0.0,
 @SerializedName("Item_Price_List")
 var itemPriceListId: Int=0,
 @SerializedName("Grv_Item_Price_List")
 var grvItemPriceListId: Int=0,
 @SerializedName("R_Unit")
 var retailUnit: Int=0,
 @SerializedName("min_oqty")
 var minOrderQty: Int=1,
 @SerializedName("D_Unit")
 var dealerUnit: Int=0,
 @SerializedName("Item_Factor")
 var itemFactor: Int=0 ,
 @SerializedName("Item_vat")
 var vatPercent: Double=0.0,
 var vatPercentWithRef: Double=0.0,
 @SerializedName("Item_gst")
 var gstPercent: Double=0.0,
 var gstPercentWithRef: Double=0.0,
 @SerializedName("Stock_Qty")
 var stockQty: Int=0,
 @SerializedName("t_amt")
 var totalAmount: Double=0.0,
 @SerializedName("cost_price")
 var costPrice:Double=0.0,
 @SerializedName("is_special_dis")
 var isSpecialDis: Int=1,
 @SerializedName("item_tag")
 var itemTag: String="",
 var defaultDiscountPercent: Double=0.0,
 var sortingIndex:Int=0,
 var isFoc : Boolean=false,
 var isSpecialPromo: Boolean=false,
 var specialPromoQty: Int=0,
 var promoId: Int=0,
 var focPromoId: Int=0,
 var isOverPriced: Int=0,
 var ctn: Int=0,
 var pcs :Int = 0,
 var isSelected:Boolean = false,
 var grvQuantity: Int=0,
 var qualifierCategory:String = ""
)
