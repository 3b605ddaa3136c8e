/*
 * Declares the data, persistence and navigation operations that shared order screens call through
 * this interface: promotions, slabs and free products, route and outlet data, checkout items,
 * order submit and edit, check-in/check-out records, and moves to other modules. Every member
 * takes a Context. Suspend members must be called from a coroutine. fetchAllDataWithCallback
 * signals completion through onComplete instead of returning a value.
 */
package com.velsator.core.shared.navigator

import android.content.Context
import com.velsator.core.model.Outlet
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.shared.model.Promotion
import java.io.File

interface OrderRouteData {

    fun getAllPromotions(context: Context): List<Promotion>

    fun navigateToReport(context: Context)

    suspend fun getUncheckedOutlet(context: Context): Int

    fun fetchAllDataWithCallback(context: Context, outletId: Int, onComplete: () -> Unit)

    /**
     * Reports the outcome as a Boolean rather than throwing.
     */
    fun deleteUncheckedOutlet(context: Context, outletId: Int): Boolean

    /**
     * The weekDay string selects which routes and distributions come back, bundled as one
     * RouteData.
     */
    fun getRouteData(context: Context, weekDay: String): RouteData

    fun fetchOfflineOutletData(context: Context, routeId: Int): List<Outlet>

    fun getPromotion(context: Context, promoId: Int): Promotion?

    /**
     * Unlike getPromoProducts, this wraps each product in an OrderProduct so order, slab and pick
     * state can be attached.
     */
    fun getPromoProducts2(context: Context, promoId: Int): List<OrderProduct>

    fun getPromoProducts(context: Context, promoId: Int): List<Product>

    /**
     * The result is nullable, so callers must handle a missing product.
     */
    fun getProduct(context: Context, freeProductId: Int): Product?

    suspend fun setRouteIdIfNeed(context: Context): Int

    fun getPromoSlabs(context: Context, promoId: Int): List<PromoSlab>

    suspend fun getReasonIdList(context: Context): List<String>

    fun getReasonList(context: Context): List<String>

    fun removeItemCheckoutByPromoId(context: Context, promoId: Int)

    fun getCBSProducts(context: Context, cbs: String): List<OrderProduct>

    fun getProductCategoryList(context: Context): List<String>

    fun getDetailsMenu(context: Context): List<CheckInMenuItem>

    fun getChackOutItem(context: Context, outletCode: String): List<SiteWiseOrderDetails.OrderIdLists>

    fun insertOrUpdateCheckoutItem(context: Context, siteWiseOrderDetails: SiteWiseOrderDetails.OrderIdLists, outletCode: String)

    /**
     * Returns a single Int, not a list.
     */
    fun getAllFreeProductIdList(context: Context, promoId: Int): Int
    fun navigateToGrv(context: Context)
    /**
     * amimId identifies the cart entry to remove.
     */
    fun removeFromCart(context: Context, amimId: Int)
    /**
     * Returns nothing, so callers get no success signal, unlike editOrder.
     */
    fun submitOrder(
        context: Context,
        items: List<OrderProduct>,
        outletName: String,
        outletId: Int,
        mobile: String,
        outletLat: Double,
        outletLong: Double,
        latitude: Double,
        longitude: Double
    )

    fun getFocusItems(context: Context): List<OrderProduct>

    fun getFreeProductId(context: Context, promoId: Int): Int

    fun getFreeProductDiscountValueShow(context: Context, promoId: Int): Int

    /**
     * Elements are nullable, so each entry must be null-checked before use.
     */
    fun getFreeProducts(context: Context, promoId: Int): List<Product?>

    fun getAllPromoSlabs(context: Context): List<PromoSlab>
    fun navigateToCollection(context: Context)
    /**
     * Suspends and returns a Boolean outcome. orderTypeId, distanceInM and orderStatusCode default
     * to zero and may be omitted.
     */
    suspend fun editOrder(
        context: Context,
        items: List<OrderProduct>,
        outletName: String,
        outletId: Int,
        mobile: String,
        outletLat: Double,
        outletLong: Double,
        latitude: Double,
        longitude: Double,
        totalOldAmount: Double,
        updateOrderNo: String,
        orderTypeId: Int = 0,
        distanceInM: Double = 0.0,
        orderStatusCode: Int = 0
    ): Boolean

    fun navigateToVanSales(context: Context)
    fun navigateToPreviousOrderModule(context: Context)


    /**
     * May return null when no status is available.
     */
    fun getVisitStatus(context: Context, outletId: Int): String?

    fun getOutletHasOrder(context: Context, outletId: Int, weekDay: String = ""): Boolean

    fun saveCheckInCheckOut(context: Context, siteId: Int, geoLat: Double, geoLong: Double)

    /**
     * Takes both photo path strings and File objects plus a folder name, and returns a Boolean
     * outcome.
     */
    fun saveCheckOutReason(
        context: Context, siteId: Int,
        outletName: String, outletMobile: String, distance: Double,
        currentLocation: String, reasonId: String, reason: String,
        extra: String, photoPaths: List<String>,
        photos: List<File>, folderName: String
    ): Boolean

    fun navigateToStatement(context: Context,name: String, address:String,outletId:Int,code:String,paymentType:Int)

    fun navigateToPoCopy(context: Context, outletId: Int)
}
