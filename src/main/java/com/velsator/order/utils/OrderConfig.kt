/*
 * Holds the relative endpoint paths for order-module API calls as string constants on the
 * companion object.
 */
package com.velsator.order.utils

class OrderConfig {
    /**
     * Because they are const vals, these paths are compile-time constants and can be passed as
     * annotation arguments as well as used in ordinary code.
     */
    companion object {
        const val GET_OUTLET_LIST = "api/v2/OrderModuleDataUAE/GetSRTodayOutletList"
        const val GET_SR_THANAS = "api/v2/OrderModuleData/SrThanalinklist"
        const val GET_SUB_DEPO = "api/v2/OrderModuleDataUAE/GetSRSUBDPO"
        const val GET_SALES_GROUP = "api/v2/OrderModuleDataUAE/GetSrSalesGroup"
        const val GET_DEALER_LIST_BY_SR = "/api/v3/get/dealerListBySr"
        const val GET_LAST_VISITED_OUTLETS = "api/v2/OrderModuleDataUAE/GetXVisited_Site_Details_Data"
        const val GET_TEMP_OUTLETS = "api/v2/OrderModuleDataUAE/GetTemp_Site_Details_Data"
        const val GET_ORDER_MENU_LIST = "api/checkInMenu"
        const val GET_DISTANCE_WISE_OUTLET = "api/v3/outlet_data_distance_wise"
        const val API_STORE_DAY_ROUTE_CHANGE = "api/v3/store_day_route_change"
    }
}
