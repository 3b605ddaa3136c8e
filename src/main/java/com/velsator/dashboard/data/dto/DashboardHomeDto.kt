/*
 * Describes the JSON body of a dashboard home response so that Gson can turn it into Kotlin
 * objects: an envelope with code, status and message, plus three nested blocks for employee counts
 * and totals, a visit summary and a delivery value. Gson reads each property from the key in its
 * @SerializedName annotation, so property names can be renamed freely but the annotation strings
 * must match the server keys exactly. Every property is nullable and defaults to null, so Kotlin
 * generates a no-argument constructor; Gson uses it, and any key missing from the JSON leaves that
 * property null.
 */
package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Each block is nullable, so callers must handle a whole missing block as well as missing fields
 * inside it. visitSummary reads the key "visit_summery", which is spelled differently from the
 * property name.
 */
data class DashboardHomeDto(
    @SerializedName("code")          
    val code: Int? = null,
    @SerializedName("status")        
    val status: String? = null,
    @SerializedName("message")       
    val message: String? = null,
    @SerializedName("employee")      
    val employee: Employee? = null,
    @SerializedName("visit_summery") 
    val visitSummary: VisitSummary? = null,
    @SerializedName("delivery_data") 
    val deliveryData: DeliveryData? = null,
) {
    /**
     * Holds one nullable number. A JSON number such as 1250.5 maps straight to deliveryValue; a
     * missing key leaves it null.
     */
    data class DeliveryData(
        @SerializedName("delivery_value") 
        val deliveryValue: Double? = null,
    )

    /**
     * The field types mix Int, Double and String. Counts such as totalSr are Int, money totals are
     * Double, and ratio-like values such as strikeRatePercent, lineParCall and avgOutSR are
     * String, so they reach callers as text and must be parsed before any arithmetic. Changing one
     * of these types changes how Gson reads that key. For example, with Int a value such as "12.5"
     * or "abc" fails parsing of the whole response, while a String field accepts either one. Keys
     * follow several styles, such as camelCase, snake_case and upper-case short forms like AMSR,
     * so each annotation has to be copied exactly from the server.
     */
    data class Employee(
        @SerializedName("totalSr")              
        val totalSr: Int? = null,
        @SerializedName("onSr")                 
        val onSr: Int? = null,
        @SerializedName("offSr")                
        val offSr: Int? = null,
        @SerializedName("actSr")                
        val actSr: Int? = null,
        @SerializedName("inactSr")              
        val inactSr: Int? = null,
        @SerializedName("pvSr")                 
        val pvSr: Int? = null,
        @SerializedName("nveSr")                
        val nveSr: Int? = null,
        @SerializedName("levSr")                
        val levSr: Int? = null,
        @SerializedName("strikeRatePercent")    
        val strikeRatePercent: String? = null,
        @SerializedName("visitPercent")         
        val visitPercent: String? = null,
        @SerializedName("nonProductiveSr")      
        val nonProductiveSr: Int? = null,
        @SerializedName("productiveMemo")       
        val productiveMemo: Int? = null,
        @SerializedName("nonProductiveMemo")    
        val nonProductiveMemo: Int? = null,
        @SerializedName("totalScheduleCall")    
        val totalScheduleCall: Int? = null,
        @SerializedName("total_visited")        
        val totalVisited: Int? = null,
        @SerializedName("numberItemLine")       
        val numberItemLine: Int? = null,
        @SerializedName("lineParCall")          
        val lineParCall: String? = null,
        @SerializedName("avgOutSR")             
        val avgOutSR: String? = null,
        @SerializedName("AMSR")                 
        val aMSR: String? = null,
        @SerializedName("AVSR")                 
        val aVSR: String? = null,
        @SerializedName("APESR")                
        val aPESR: Double? = null,
        @SerializedName("APEOIT")               
        val aPEOIT: Double? = null,
        @SerializedName("totalTargetAmount")      
        val totalTargetAmount: Double? = null,
        @SerializedName("totalMspTargetCtn")      
        val totalMspTargetCtn: Int? = null,
        @SerializedName("totalOrderAmount")       
        val totalOrderAmount: Double? = null,
        @SerializedName("totalMspOrderCtn")       
        val totalMspOrderCtn: Int? = null,
        @SerializedName("blockOrder")                
        val blockOrder: Int? = null,
        @SerializedName("blockOrderAmount")          
        val blockOrderAmount: Double? = null,
        @SerializedName("supervisorBudgetAmount")    
        val supervisorBudgetAmount: Double? = null,
        @SerializedName("supervisorBudgetAvail")     
        val supervisorBudgetAvail: Double? = null,
        @SerializedName("creditBlockOrder")          
        val creditBlockOrder: Int? = null,
        @SerializedName("creditBlockAmount")         
        val creditBlockAmount: Double? = null,
        @SerializedName("overDueBlockOrder")         
        val overDueBlockOrder: Int? = null,
        @SerializedName("overDueBlockAmount")        
        val overDueBlockAmount: Double? = null,
        @SerializedName("specialBlockOrder")         
        val specialBlockOrder: Int? = null,
        @SerializedName("specialBlockAmount")        
        val specialBlockAmount: Double? = null,
        @SerializedName("mtd_total_sales")           
        val mtdTotalSales: Double? = null,
        @SerializedName("mtd_total_delivery")        
        val mtdTotalDelivery: Double? = null,
        @SerializedName("updated_at")                
        val updatedAt: String? = null,
    )

    /**
     * Several keys repeat those in Employee with different types here. numberItemLine and
     * totalOrderAmount are String in this class but Int and Double in Employee, so the two blocks
     * are not interchangeable without conversion. totalVisited reads the key "totalVisited" here
     * but "total_visited" in Employee.
     */
    data class VisitSummary(
        @SerializedName("strikeRatePercent")    
        val strikeRatePercent: String? = null,
        @SerializedName("visitPercent")         
        val visitPercent: String? = null,
        @SerializedName("totalSite")            
        val totalSite: String? = null,
        @SerializedName("totalVisited")         
        val totalVisited: String? = null,
        @SerializedName("nd_count")           
        val ndCount: String? = null,
        @SerializedName("numberItemLine")       
        val numberItemLine: String? = null,
        @SerializedName("lineParCall")          
        val lineParCall: String? = null,
        @SerializedName("totalTargetAmount")       
        val totalTargetAmount: Double? = null,
        @SerializedName("totalOrderAmount")        
        val totalOrderAmount: String? = null,
        @SerializedName("totalOrder")              
        val totalOrder: String? = null,
        @SerializedName("updated_at")           
        val updatedAt: String? = null,
    )
}
