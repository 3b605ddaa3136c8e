/*
 * Serves the order-taking screens: it reads routes, products, promotions, slabs and checkout lines
 * from local DAOs and converts the app-side models into the shared navigator models, and it writes
 * productive and non-productive orders, check-in rows and images to local tables. Order edits go
 * straight to the server through ApiInterface, and the Retrofit callback is turned into a suspend
 * result. New local orders are uploaded later by UploadDataWorker, which starts only after a
 * successful master insert. Most methods build a fresh OrderDao, CommonDao or DBHandler per call
 * and take session fields from the imported core user object, while route selection also reads
 * User.getInstance(). UploadDataWorker.orderDao is shared static state: editOrder reads it and
 * saveCheckOutReason replaces it.
 */
package com.norlavex.spro.navigator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.collectionModuleUAE.view.DueStatementActivity
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.CheckInOut
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.grvRelease.view.GrvReleaseNavActivity
import com.norlavex.spro.order.Config
import com.norlavex.spro.order.model.FocInfo
import com.norlavex.spro.order.model.OrderMaster
import com.norlavex.spro.order.view.OrderNavActivity
import com.norlavex.spro.orderUAE.InsertSyncData
import com.norlavex.spro.orderUAE.model.SyncAllData
import com.norlavex.spro.orderUAE.view.OrderUaeActivity
import com.norlavex.spro.pendingcollection.view.PendingCollectionActivity
import com.norlavex.spro.report.SrReportActivity
import com.norlavex.spro.vanSales.view.VanSalesNavActivity
import com.velsator.core.user
import com.velsator.core.model.Outlet
import com.velsator.core.model.SalesMan
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.CheckInMenuItem
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.shared.navigator.PromoSlab
import com.velsator.core.shared.navigator.RouteData
import com.velsator.core.shared.navigator.SiteWiseOrderDetails
import com.velsator.core.trustedTime.repository.TimeRepository
import com.velsator.core.utils.Image
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.datastore.store

import dagger.Binds

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class OrderRouteDataImpl @Inject constructor(
    private val timeRepository: TimeRepository
) : OrderRouteData {
    /**
     * Chooses a route for today when the session has none, then saves it to the data store. The
     * weekday is formatted with Locale.ENGLISH, so the DAO always gets an English name such as
     * "Monday" whatever the device language is. Returns 1 when every step succeeds and 0 when any
     * step throws; the exception is logged and not rethrown.
     */
    override suspend fun setRouteIdIfNeed(context: Context): Int {
        val user = User.getInstance()
        val dao = OrderDao(context)
        val curDay = SimpleDateFormat(
            "EEEE",
            Locale.ENGLISH
        ).format(Calendar.getInstance().time)
        try {
            val routeList = withContext(
                Dispatchers.IO
            ) {
                dao.getRoutes(curDay)
            }
            // A non-zero route already on the user is kept. Only a zero route is replaced, and
            // only with the first route returned. With an empty list the route stays 0 and is
            // still saved below.
            if (user.routeId == 0) {
                if (routeList.isNotEmpty()) {
                    user.routeId = routeList[0].id
                }
            }

            val routeId = user.routeId
            // The route comes from User.getInstance(), but the object that is saved is a copy of
            // the core user carrying that route. After this call the stored "user" entry and the
            // singleton therefore agree on routeId.
            val updatedUser = com.velsator.core.user.copy(routeId = routeId)
            loge(updatedUser, "common00000000log")
            store.saveObject("user", updatedUser)

            return 1
        } catch (e: Exception) {
            Log.e(
                "setRouteIdIfNeed",
                "Error updating route ID",
                e
            )
            return 0
        }
    }

    /**
     * Builds the route screen data from one DAO: the routes scheduled for the given weekday name
     * plus every distribution. Both queries run on the calling thread.
     */
    override fun getRouteData(
        context: Context,
        weekDay: String
    ): RouteData {
        val dao = OrderDao(context)
        return RouteData(
            routes = dao.getRoutes(weekDay),
            distributions = dao.getDistributions(),
        )
    }

    /**
     * Returns the products of one category prepared for a new order, each converted by
     * mapToLocalList so that callers only see navigator models.
     */
    override fun getCBSProducts(
        context: Context,
        cbs: String
    ): List<OrderProduct> = OrderDao(context)
        .getItemsByCategoryForNewOrder(cbs)
        .map {
            mapToLocalList(it)
        }


    /**
     * Loads every promo slab and converts it with mapDataStoreSlabsToNavigatorSlabs, which keeps
     * each slab's own promoId.
     */
    override fun getAllPromoSlabs(
        context: Context
    ): List<PromoSlab> = mapDataStoreSlabsToNavigatorSlabs(
        OrderDao(context).getAllPromoSlab()
    )

    /**
     * Loads every promotion and converts the list field by field into shared Promotion objects.
     */
    override fun getAllPromotions(
        context: Context
    ): List<Promotion> = mapDataStorePromotionToNavigatorPromotions(
        OrderDao(context).getAllPromotion()
    )

    /**
     * Returns the DAO's free product id for the promotion unchanged. It is the same query that
     * getFreeProductId exposes with an explicit Int type.
     */
    override fun getAllFreeProductIdList(
        context: Context,
        promoId: Int,
    ) = OrderDao(context).getFreeProductId(promoId)


    /**
     * Returns the promotion's products as navigator OrderProducts. Their nested slabs go through
     * mapToLocalPromoSlab, which keeps each slab's own promoId.
     */
    override fun getPromoProducts2(
        context: Context,
        promoId: Int,
    ) = OrderDao(context)
        .getPromoProducts2(promoId)
        .map {
            mapToLocalList(it)
        }





    override fun getProduct(
        context: Context,
        freeProductId: Int
    ): Product? {
        return OrderDao(context).getProduct(freeProductId)
    }

    /**
     * Fetches one promotion by id and maps it with mapDataStorePromotion.
     */
    override fun getPromotion(
        context: Context,
        promoId: Int
    ): Promotion? = mapDataStorePromotion(
        OrderDao(context).getPromotion(promoId)
    )

    /**
     * Copies a single data store promotion into the shared Promotion, using the same fields as the
     * list mapper further down.
     */
    private fun mapDataStorePromotion(
        dataStorePromotions: com.norlavex.spro.dataStore.Promotion
    ) =
        Promotion(
            id = dataStorePromotions.id,
            promoId = dataStorePromotions.promoId,
            name = dataStorePromotions.name,
            discountType = dataStorePromotions.discountType,
            qualifierCategory = dataStorePromotions.qualifierCategory,
            qualifierLine = dataStorePromotions.qualifierLine,
            qualifierOn = dataStorePromotions.qualifierOn,
            startDate = dataStorePromotions.startDate,
            endDate = dataStorePromotions.endDate,
            categoryGroup = dataStorePromotions.categoryGroup
        )

    override fun getPromoProducts(
        context: Context,
        promoId: Int
    ): List<Product> = OrderDao(context).getPromoProducts(promoId)

    override fun getFreeProductId(
        context: Context,
        promoId: Int
    ): Int = OrderDao(context).getFreeProductId(promoId)

    override fun getPromoSlabs(
        context: Context,
        promoId: Int
    ): List<PromoSlab> = mapDataStoreSlabsToNavigatorSlabs(
        OrderDao(context).getPromoSlabs(promoId)
    )

    /**
     * Returns the DAO's flag for the promotion as it stands. editOrder treats a
     * freeItemDiscountValueShow of 1 as "price the line at full rate and mark it free".
     */
    override fun getFreeProductDiscountValueShow(
        context: Context,
        promoId: Int
    ): Int = OrderDao(context).getFreeProductDiscountValueShow(promoId)

    /**
     * Deletes every checkout line tied to the promotion, so that its free or discounted lines can
     * be rebuilt.
     */
    override fun removeItemCheckoutByPromoId(
        context: Context,
        promoId: Int
    ) {
        OrderDao(context).removeItemCheckoutByPromoId(promoId)
    }


    override fun getFreeProducts(
        context: Context,
        promoId: Int
    ): List<Product> = OrderDao(context).getFreeProducts(promoId)


    /**
     * Converts the shared checkout line to the UAE model with toUaeModel before the DAO inserts or
     * updates it under outletCode.
     */
    override fun insertOrUpdateCheckoutItem(
        context: Context,
        siteWiseOrderDetails: SiteWiseOrderDetails.OrderIdLists,
        outletCode: String
    ) {
        OrderDao(context)
            .insertOrUpdateCheckoutItem(
                siteWiseOrderDetails.toUaeModel(),
                outletCode
            )
    }



    /**
     * Focus items use the same conversion as the category products, so the screens handle both
     * alike.
     */
    override fun getFocusItems(context: Context): List<OrderProduct> =
        OrderDao(context).getFocusItems().map { mapToLocalList(it) }

    override fun getProductCategoryList(context: Context): List<String> =
        OrderDao(context).getProductCategoryList()

    /**
     * DBHandler takes the outlet id as a string, so the Int is converted before the lookup.
     */
    override fun getVisitStatus(context: Context, outletId: Int): String =
        DBHandler.open(context).get_Visited(outletId.toString())




    /**
     * Saves a productive order locally: first one detail row per item, then one master row, all
     * sharing the uId built from the employee id and the current time. The upload worker starts
     * only when the master insert reports 1. Nothing is sent to the server here.
     */
    override fun submitOrder(
        context: Context,
        items: List<OrderProduct>,
        oName: String,
        oId: Int,
        mobile: String,
        outletLat: Double,
        outletLong: Double,
        latitude: Double,
        longitude: Double
    ) {
        // The core user is read once into u. When it is null, the id fields fall back to 0 and the
        // names stay null.
        val u = user
        val cal = Calendar.getInstance()
        val sdfDate = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        val nowDate = sdfDate.format(
            cal.time
        )
        val currentTime = SimpleDateFormat(
            "yyMMddHHmmss",
            Locale.getDefault()
        ).format(
            Date()
        )

        // The order uId is the employee id followed by a twelve-digit yyMMddHHmmss stamp. For
        // example, empId 1234 gives "1234" and then the stamp. A null user gives the text "null"
        // as the prefix.
        val mId = u?.empId.toString() + currentTime
        val dao = OrderDao(context)

        for ((i, item) in items.withIndex()) {
            val order = item.order
            val product = item.product
            // The line key is the one-based position of the line within this order.
            val lId =
                (i + 1).toString()
            val orderMaster = OrderMaster().apply {
                uId = mId
                // With a roleId other than 1, including a null user, srId is the user's srId. A
                // roleId of 1 uses empId instead. For example, roleId 2 with srId 55 gives 55, and
                // roleId 1 with empId 1234 gives 1234.
                srId =
                    if ((u?.roleId) != 1) u?.srId
                        ?: 0 else u?.empId ?: 0
                dealerId = u?.dealerId
                    ?: 0
                dealerName = u?.dealerName
                organizationId =
                    u?.companyId ?: 0
                outletId = oId
                outletName = oName
                outletMobile = mobile
                orderDate = System.currentTimeMillis().toDateServer()
                orderTime = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                ).format(Date(System.currentTimeMillis()))
                // The delivery date is 86,400,000 ms (24 hours) after now, converted by
                // toDateServer.
                deliveryDate = (System.currentTimeMillis() + 86400000).toDateServer()
                routeId =
                    u?.routeId ?: 0
                // Fields from a null product or a null order are not set, so they keep whatever
                // OrderMaster defaults to.
                if (product != null) {
                    productId =
                        product.id
                }
                if (product != null) {
                    productName =
                        product.name
                }
                if (product != null) {
                    productItem =
                        product.category
                }
                if (order != null) {
                    productQty =
                        order.quantity
                }
                if (product != null) {
                    productRate =
                        product.price
                }
                if (order != null) {
                    promoDiscount =
                        order.promoDisc
                }
                if (order != null) {
                    specialDiscount =
                        order.specialDisc
                }
                productTotalPrice =
                    item.totalPrice
                if (product != null) {
                    retailUnit =
                        product.retailUnit
                }
                // gstPercent is set to 7.0 only for countryId 6. Every other country keeps the
                // OrderMaster default.
                if (user?.countryId == Config.COUNTRY_SINGAPORE) {
                    gstPercent =
                        7.0
                }
                if (product != null) {
                    dealerUnit =
                        product.dealerUnit
                }
                userLocation =
                    "$latitude,$longitude"
                groupId =
                    u?.slgpSelectedOnRoute
                        ?: 0
                orderType =
                    "Productive"
                if (product != null) {
                    itemFactor =
                        product.itemFactor
                }
                this.lineKey =
                    Utils.parseInt(lId)
                orderTypeId =
                    1
                if (order != null) {
                    promoRef =
                        order.promoRef
                }
            }


            // Each line is inserted before the master row exists, and it is linked to the master
            // row only through the shared uId.
            dao.insertOrderDetails(
                orderMaster
            )
        }
        // The price list id is read from the DAO after all lines are inserted and is stored only
        // on the master row.
        val priceListId =
            dao.itemPriceListId
        // The distance between the user and the outlet comes back as formatted text, for example
        // "111.19 meters", and is then passed through Utils.parseDouble for the master row.
        val dist =
            calculateDistanceInMeters(
                latitude,
                longitude,
                outletLat,
                outletLong
            )
        val userLoc =
            "$latitude,$longitude"
        // The master row repeats the session fields of the lines, and it also carries distance,
        // status 1, an empty note and the price list id.
        val master = OrderMaster().apply {
            uId = mId
            srId =
                if ((u?.roleId) != 1) u?.srId
                    ?: 0 else u?.empId ?: 0
            dealerId = u?.dealerId
                ?: 0
            dealerName = u?.dealerName
            organizationId = u?.companyId
                ?: 0
            orderDate = System.currentTimeMillis().toDateServer()
            orderTime = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(Date(System.currentTimeMillis()))
            deliveryDate = (System.currentTimeMillis() + 86400000).toDateServer()
            routeId = u?.routeId
                ?: 0
            this.outletDistance =
                Utils.parseDouble(
                    dist
                )
            this.userLocation =
                userLoc
            groupId = u?.slgpSelectedOnRoute
                ?: 0
            this.orderType =
                "Productive"
            orderTypeId =
                1
            orderStatus =
                1
            note =
                ""
            addToWishList =
                this.addToWishList
            outletId = oId
            outletName = oName
            outletMobile = mobile
            itemPriceListId =
                priceListId
        }

        val result =
            dao.insertIntoMaster(
                master
            )
        // A result other than 1 leaves every row local, and the worker is not started from here.
        if (result == 1) {
            UploadDataWorker.start(
                context, true, false
            )
        }
    }

    /**
     * Sends an edited order to the server and suspends until the callback answers. It returns true
     * only when the response id is greater than 0. Each item becomes one OrderMaster line, and the
     * lines are sent as a JSON array alongside header fields taken from the master object. Product
     * stock is updated locally per line before the request is made.
     */
    override suspend fun editOrder(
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
        updatedOrderNo: String,
        orderTypeId: Int,
        distanceInM: Double,
        orderStatusCode: Int
    ): Boolean {
        // The Retrofit callback completes this deferred, and the method awaits it at the end,
        // which turns enqueue into a suspend result.
        val deferred =
            CompletableDeferred<Boolean>()
        val ordersToSend =
            OrderMaster()
        val lOrders =
            ArrayList<OrderMaster>()
        val cal =
            Calendar.getInstance()

        val sdf =
            SimpleDateFormat(
                "yyyy-MM-dd"
            )
        val currentDate =
            sdf.format(cal.time)
        val nowDate =
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            ).format(cal.time)
        val sdfDate =
            SimpleDateFormat(
                "yyyy-MM-dd"
            )
        // The calendar moves forward one day only after currentDate and nowDate are formatted, so
        // those two keep today and targetDate becomes tomorrow. Moving this call earlier would
        // shift the order date too.
        cal.add(
            Calendar.DATE, 1
        )
        val targetDate =
            sdfDate.format(cal.time)
        val currentTime =
            SimpleDateFormat(
                "yyMMddHHmmss"
            ).format(
                Date()
            )
        val mId =
            user?.empId.toString() + currentTime

        // Every item needs a non-null order and a non-null product, because !! throws on a null.
        items.forEach { orderItem ->
            val order = orderItem.order!!
            val product = orderItem.product!!

            // A free item is priced at the full rate. For example, a price of 10 and a quantity of
            // 3 give 30 even when the order's totalPrice is 0. Every other line keeps
            // order.totalPrice.
            val total =
                when {
                    order.freeItemDiscountValueShow == 1 -> product.price * order.quantity
                    else -> order.totalPrice
                }

            // The default discount is a percentage of that total. For example, 5 percent of 30
            // gives 1.5.
            val defaultDisc =
                product.defaultDiscountPercent * total * 0.01

            val lineKey =
                System.nanoTime()
                    .toString() + ""
            val lId =
                user?.empId.toString() + order.quantity + currentDate + lineKey

            val orderMaster = OrderMaster().apply {
                isAddedNew =
                    order.isAddedNew
                id =
                    order.id
                uId =
                    mId
                srId =
                    user?.empId ?: 0
                // With moduleType 1 the dealer id and name come from the main dealer fields. Any
                // other value, including a null user, uses the sub-dealer fields, with 0 and an
                // empty string as fallbacks.
                dealerId = if (user?.moduleType == 1) user?.dealerId
                    ?: 0 else user?.subDealerId ?: 0
                dealerName = if (user?.moduleType == 1) user?.dealerName
                    ?: "" else user?.subDealerName ?: ""
                organizationId =
                    user?.companyId ?: 0
                this.outletId =
                    outletId
                this.outletName =
                    outletName
                outletMobile =
                    mobile
                orderDate =
                    currentDate
                orderTime =
                    nowDate
                routeId =
                    user?.routeId ?: 0
                productId =
                    product.id
                productName =
                    product.name
                productItem =
                    product.category
                productQty =
                    order.quantity
                productRate =
                    product.price
                Log.e(
                    "addToMaster",
                    "oldPrice: ${product.oldPrice}"
                )
                oldProductRate =
                    product.oldPrice.toDouble()
                defaultDiscount =
                    defaultDisc
                promoDiscount =
                    order.promoDisc
                specialDiscount =
                    order.specialDisc
                productTotalPrice =
                    total
                discountValueShow =
                    order.freeItemDiscountValueShow
                // A line counts as free when its discount flag is 1 or its order total is exactly
                // 0.0.
                isFree =
                    if (order.freeItemDiscountValueShow == 1 || order.totalPrice == 0.0) 1 else 0
                retailUnit =
                    product.retailUnit
                dealerUnit =
                    product.dealerUnit
                userLocation =
                    "$latitude,$longitude"
                deliveryDate =
                    targetDate
                groupId =
                    user?.slgpSelectedOnRoute ?: 0
                orderType =
                    "Productive"
                itemPriceListId =
                    product.itemPriceListId
                this.orderStatus =
                    orderStatusCode
                itemFactor =
                    product.itemFactor
                this.lineKey =
                    Utils.parseInt(lId)
                vatPercent =
                    product.vatPercent
                // VAT is charged on the total minus the order's three discounts plus GST. For
                // example, total 100, discounts summing to 10, GST 5 percent and VAT 5 percent
                // give (100 - 10 + 5) * 0.05 = 4.75.
                vat =
                    ((total - (order.defaultDisc + order.specialDisc + order.promoDisc) + product.gstPercent * total * 0.01) * product.vatPercent * 0.01)
                gstPercent =
                    product.gstPercent
                // With the same numbers, GST is 5 percent of 100, which is 5.0, and it is taken on
                // the undiscounted total.
                gst =
                    (product.gstPercent * total * 0.01)
                promoRef =
                    order.promoRef
                this.orderTypeId =
                    orderTypeId
            }

            // calTotalPrice runs before the line is added, so whatever it computes is included in
            // the JSON sent below.
            orderMaster.calTotalPrice()
            lOrders.add(orderMaster)
            // The stock update goes through the shared UploadDataWorker.orderDao and happens
            // before the request, whatever the server later answers.
            UploadDataWorker.orderDao.updateProductStock(
                product.id,
                order.quantity
            )
        }

        // items must not be empty: the price list id is taken from the first product only.
        val priceListId =
            items[0].product!!.itemPriceListId
        val mspId =
            UploadDataWorker.orderDao.mspId
        val userLoc =
            "$latitude,$longitude"
        // The header fields are written onto the OrderMaster created at the top. Only the values
        // read in the call below reach the server.
        val master = ordersToSend.apply {
            uId =
                mId
            srId =
                user?.empId ?: 0
            dealerId = if (user?.moduleType == 1) user?.dealerId
                ?: 0 else user?.subDealerId ?: 0
            dealerName = if (user?.moduleType == 1) user?.dealerName
                ?: "" else user?.subDealerName ?: ""
            organizationId =
                user?.companyId ?: 0
            this.outletId =
                outletId
            this.outletName =
                outletName
            outletMobile =
                mobile
            orderDate =
                currentDate
            orderTime =
                nowDate
            routeId =
                user?.routeId ?: 0
            this.userLocation =
                userLoc
            deliveryDate =
                targetDate
            groupId =
                user?.slgpSelectedOnRoute
                    ?: 0
            this.orderType =
                "Productive"
            itemPriceListId =
                priceListId
            this.orderStatus =
                orderStatusCode
            siteMspId =
                mspId
            outletDistance =
                distanceInM
            this.orderTypeId =
                orderTypeId
            note =
                ""
        }

        // The lines are serialized with Gson and sent as a single string parameter together with
        // the header values.
        val json =
            Gson().toJson(lOrders)
        ApiInterface
            .create()
            .updateOrder(
                master.id,
                updatedOrderNo,
                user?.empId ?: 0,
                user?.empId ?: 0,
                master.dealerId,
                master.organizationId,
                master.dealerName,
                master.outletId,
                master.outletName,
                master.outletMobile,
                master.siteMspId,
                master.groupId,
                master.userLocation,
                master.routeId,
                master.deliveryDate,
                master.orderDate,
                master.itemPriceListId,
                master.orderTime,
                master.orderType,
                master.orderStatus,
                master.exceptionId,
                master.exceptionNote,
                master.outletDistance,
                master.orderTypeId,
                user?.countryId ?: 0,
                master.note,
                totalOldAmount.toString(),
                json
            ).enqueue(object : Callback<UploadResponse> {
                override fun onResponse(
                    call: Call<UploadResponse>,
                    response: Response<UploadResponse>
                ) {
                    // Both callbacks hide the progress dialog, so it closes whatever the outcome
                    // is.
                    DialogManager.hideProgressDialog()
                    if (response.body() != null) {
                        val res =
                            response.body()

                        if (res !=
                            null
                        ) {
                            val msg =
                                response.body()!!
                                    .id
                            val mMsg =
                                response.body()!!
                                    .message

                            // A positive id means success. Otherwise a message containing
                            // "Duplicate" gives its own toast, and any other message is shown
                            // after "Order Updated Failed". Both of these return false.
                            if (msg > 0) {
                                Utils.showToast(context, "Order Updated Successfully")
                                deferred.complete(true)
                            } else if (
                                !mMsg.isNullOrEmpty() && mMsg.contains("Duplicate")
                            ) {
                                Utils.showToast(
                                    context, "Duplicate order"
                                )
                                deferred.complete(false)
                            } else {
                                Utils.showToast(
                                    context,
                                    "Order Updated Failed: $mMsg"
                                )
                                deferred.complete(false)
                            }

                            Utils.log(
                                "SaveOrder response: ${response.body()}"
                            )
                        }
                    } else {
                        // An empty response body completes with false and shows no toast.
                        deferred.complete(false)
                    }
                }

                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed : " + t.message)
                    deferred.complete(false)
                }
            })
        // Suspends until onResponse or onFailure completes the deferred.
        return deferred.await()
    }

    // Haversine great-circle distance, formatted as "<value> meters"
    fun calculateDistanceInMeters(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): String {
        // Haversine formula: a is the squared half-chord between the points, c is the central
        // angle in radians, and 6371000.0 is the Earth's mean radius in metres. For example, two
        // points 0.001 degrees of latitude apart on the same meridian give about 111.19 meters.
        val radLat1 = Math.toRadians(lat1)
        val radLat2 = Math.toRadians(lat2)
        val deltaLat = Math.toRadians(lat2 - lat1)
        val deltaLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(deltaLat / 2) * Math.sin(deltaLat / 2) +
                Math.cos(radLat1) * Math.cos(radLat2) *
                Math.sin(deltaLon / 2) * Math.sin(deltaLon / 2)
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        val distanceInMeters = 6371000.0 * c
        // The result is formatted with two decimals in the default locale and has " meters"
        // appended, so callers have to parse the text to get the number back.
        return String.format("%.2f meters", distanceInMeters)
    }

    /**
     * Opens the report screen with a SalesMan built from the session user and passed as JSON in
     * the "data" extra. totalOrder starts at 0.0 and attendanceTime starts empty.
     */
    override fun navigateToReport(context: Context) {
        var salesMan =
            SalesMan()
        salesMan.employId =
            user?.empId ?: 0
        salesMan.stuffId =
            user?.userName
        salesMan.ouId =
            user?.companyId ?: 0
        salesMan.siteId =
            user?.siteId
                ?: 0
        salesMan.name =
            user?.fullName
        salesMan.mobile =
            user?.mobile
        salesMan.totalOrder =
            0.0
        salesMan.attendanceTime =
            ""
        salesMan.region =
            user?.regionCode
        salesMan.roleId =
            user?.roleId
                ?: 0
        salesMan.countryId =
            user?.countryId
                ?: 0
        val intent =
            Intent(
                context,
                SrReportActivity::class.java
            )

        // FLAG_ACTIVITY_NEW_TASK is needed because the given Context may not be an Activity, and
        // Android refuses to start an activity from a non-Activity context without it. The other
        // navigate methods add it for the same reason.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        val json =
            salesMan.toJson()

        intent.putExtra(
            "data", json
        )
        context.startActivity(
            intent
        )
    }

    override fun navigateToVanSales(
        context: Context
    ) {
        val intent =
            Intent(
                context,
                VanSalesNavActivity::class.java
            )

        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        context.startActivity(
            intent
        )
    }

    override fun navigateToPoCopy(
        context: Context,
        id: Int
    ) {
        val intent =
            Bundle()
        intent.putInt(
            "siteId", id
        )
        intent.putInt(
            "slgpId",
            user?.newSlgpId ?: 0
        )
    }

    override fun navigateToGrv(
        context: Context
    ) {
        val intent =
            Intent(
                context,
                GrvReleaseNavActivity::class.java
            )

        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        context.startActivity(
            intent
        )
    }

    override fun navigateToCollection(
        context: Context
    ) {
        val intent =
            Intent(
                context,
                PendingCollectionActivity::class.java
            )

        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        context.startActivity(
            intent
        )
    }

    /**
     * Opens the due statement screen for one outlet. The outlet's name, address, id and code go in
     * as extras, along with the party type and the sales group selected on the route.
     */
    override fun navigateToStatement(
        context: Context,
        name: String,
        address: String,
        outletId: Int,
        code: String,
        paymentType: Int
    ) {
        Intent(
            context, DueStatementActivity::class.java
        ).also { intent ->
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )

            intent.putExtra(
                "site_name", name
            )
            intent.putExtra(
                "site_address", address
            )
            intent.putExtra(
                "site_id", outletId
            )
            intent.putExtra(
                "site_code", code
            )
            // Casting the Int to Serializable picks the Serializable overload of putExtra, so the
            // receiving screen has to read "party_type" as a serializable value.
            intent.putExtra(
                "party_type", paymentType as Serializable
            )
            // -1 is sent when there is no session user, so it can be told apart from a real group
            // id.
            intent.putExtra(
                "sales_group", user?.slgpSelectedOnRoute ?: -1
            )
            context.startActivity(
                intent
            )
        }
    }

    /**
     * Calls the check-in endpoint for the outlet and, when a body arrives, stores it through
     * InsertSyncData. onComplete runs only from the insert's own callback. An empty body shows a
     * "no data" toast, and a failure shows the error message. In neither case is onComplete
     * called.
     */
    override fun fetchAllDataWithCallback(
        context: Context,
        outletId: Int,
        onComplete: () -> Unit
    ) {
        val orderDao =
            OrderDao(
                context
            )

        // startTime is taken before enqueue, so the logged "Server time" covers the whole round
        // trip up to the response callback.
        val startTime =
            System.currentTimeMillis()
        ApiInterface.create()
            .checkIn(
                user?.empId ?: 0,
                user?.countryId ?: 0,
                outletId,
                user?.slgpSelectedOnRoute ?: 0, user?.companyId ?: 0,
                user?.subDealerId ?: 0,
                0
            )
            .enqueue(
                object : Callback<SyncAllData> {
                    override fun onResponse(call: Call<SyncAllData>, response: Response<SyncAllData>) {
                    val finishTime =
                        System.currentTimeMillis()
                    Utils.log("Server time: ${finishTime - startTime}")
                    // An unsuccessful HTTP status falls through without a toast and without
                    // calling onComplete.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val insertSyncData =
                                InsertSyncData()
                            insertSyncData.insert(
                                response.body()!!,
                                orderDao
                            ) {
                                onComplete()
                            }
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.no_data_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        }
                    }

                    override fun onFailure(call: Call<SyncAllData>, t: Throwable) {
                    Toast.makeText(
                        context,
                        "" + t.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    }
                }
            )
    }

    /**
     * Reopens the order flow matching the user's module: OrderNavActivity for moduleType 1 and
     * OrderUaeActivity otherwise, always with order_type 1.
     */
    override fun navigateToPreviousOrderModule(
        context: Context
    ) {
        val intent =
            if (user?.moduleType == 1) Intent(
                context,
                OrderNavActivity::class.java
            ) else Intent(
                context,
                OrderUaeActivity::class.java
            )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        intent.putExtra(
            "order_type", 1
        )
        context.startActivity(
            intent
        )
    }

    /**
     * Toggles the visit state for a site. With no earlier "Checked in" row, a new row is started.
     * An open row, meaning one whose endTime is the empty string, is closed with the current time.
     * A completed row leads to a new check-in. A non-null user is required because the !! below
     * throws otherwise.
     */
    override fun saveCheckInCheckOut(
        context: Context,
        siteId: Int,
        geoLat: Double,
        geoLong: Double
    ) {
        val commonDao =
            CommonDao(
                context
            )
        // This looks up the site's "Checked in" row of type 1, whose end time decides between
        // closing it and starting a new one.
        val entry =
            commonDao.getCheckInOutBySiteAndNoteDec(
                siteId.toString(), "Checked in", 1
            )
        val checkInOut =
            CheckInOut()
        checkInOut.note =
            "Checked in"
        checkInOut.type =
            1
        checkInOut.empId =
            user!!.empId
        checkInOut.site_Id =
            siteId.toString()
        checkInOut.slgp_Id =
            user!!.slgpSelectedOnRoute.toString()
        checkInOut.date =
            SSCalendar.getCurrentDate()
        checkInOut.geo_lat =
            geoLat.toString()
        checkInOut.geo_lon =
            geoLong.toString()
        // Only the branches that start a row set startTime. The closing branch updates the stored
        // entry itself, and the checkInOut object built above is then unused.
        if (entry == null) {
            checkInOut.startTime =
                SSCalendar.getCurrentTimeStamp()

            commonDao
                .saveCheckInOut(
                    checkInOut
                ).toInt().also { loge(it, "Created new CheckIn (no previous entry)") }
        } else {
            if (entry.endTime ==
                ""
            ) {
                entry.endTime =
                    SSCalendar.getCurrentTimeStamp()

                commonDao.updateCheckInOut(
                    entry
                ).also { loge("Updated existing entry with CheckOut") }
            } else {
                checkInOut.startTime =
                    SSCalendar.getCurrentTimeStamp()

                commonDao
                    .saveCheckInOut(
                        checkInOut
                    )
                    .toInt()
                    .also { loge(it, "Created new CheckIn (previous entry completed)") }
            }
        }
    }

    /**
     * Returns the site id of any check-in opened on the current date that has no check-out yet, or
     * 0 when there is none. The date string comes from timeRepository and must match the format
     * stored in checkInOut.date.
     */
    override suspend fun getUncheckedOutlet(
        context: Context
    ): Int {
        val dbHandler =
            DBHandler.open(
                context
            )
        val currentDate =
            timeRepository.getTrustedDate()
        // A row counts as open when it has a non-empty in_time, a type other than 0, and an
        // out_time that is NULL or empty. LIMIT 1 makes the first such row win when several are
        // open.
        val query =
            """SELECT site_id
FROM checkInOut
WHERE in_time IS NOT NULL
  AND type != 0
  AND in_time != ''
  AND (out_time IS NULL OR out_time = '')
  AND date = ?
LIMIT 1"""
        val db =
            dbHandler.readableDatabase
        val cursor =
            db.rawQuery(
                query, arrayOf(currentDate)
            )
        val id =
            if (cursor.moveToFirst()) {
                val idx =
                    cursor.getColumnIndexOrThrow("site_id")
                // The cursor is closed right after the value is read.
                cursor.getString(idx).also { cursor.close() }
            } else {
                cursor.close()
                null
            }
        // An empty value, a missing value or the literal text "null" gives 0. Any other value goes
        // through toInt and has to be numeric.
        return if (id.isNullOrEmpty() || id == "null") 0 else id.toInt()
    }

    /**
     * Deletes every open check-in row for the outlet, meaning rows whose out_time is NULL or
     * empty, and returns true when at least one row was removed. Exceptions are printed and
     * reported as false.
     */
    override fun deleteUncheckedOutlet(
        context: Context,
        outletId: Int
    ): Boolean {
        val dbHandler =
            DBHandler.open(
                context
            )
        return try {
            val db =
                dbHandler.writableDatabase
            val affectedRows =
                db.delete(
                    "checkInOut",
                    "site_id = ? AND (out_time IS NULL OR out_time = '')",
                    arrayOf(
                        outletId.toString()
                    )
                )
            affectedRows >
                    0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // The handler is closed in finally, so it is released on success and on failure alike.
            dbHandler.close()
        }
    }

    /**
     * Converts a UAE outlet into the core Outlet. A few fields are renamed: the category name
     * becomes the category and nationalityId becomes nationality. The temp flag becomes 1 or 0 and
     * the distance becomes text.
     */
    fun com.norlavex.spro.orderUAE.model.Outlet.mapToCoreOutlet(): Outlet =
        Outlet(
            outletId = id,
            outletCode = code,
            ownerName = owner,
            ownerDob = ownerDob,
            outletName = name,
            outletNameBn = nameBn,
            outletAddress = outletAddress,
            outletAddressBn = addressBn,
            outletImgeLn = image,
            mobileNo = mobile,
            geoLat = lat,
            geoLon = lon,
            vatTrn = vatTRN,
            outletCategory = outletCategoryName,
            status = status,
            refrigerator = refrigerator,
            vc = vc,
            coffee = coffee,
            shopSign = shopSign,
            nationalityId = nationalityId,
            isTemp = if (isTempOutlet) 1 else 0,
            distance = distance.toString(),
        )


    /**
     * Lists the outlets stored offline for a route, each converted with mapToCoreOutlet.
     */
    override fun fetchOfflineOutletData(
        context: Context,
        routeId: Int
    ): List<Outlet> {
        return OrderDao(
            context
        ).getOutletsByRoute(
            routeId
        ).map {
            it.mapToCoreOutlet()
        }
    }

    /**
     * Builds the check-in detail menu. The Boolean isMandatory becomes 1 or 0 because the shared
     * item stores it as a number.
     */
    override fun getDetailsMenu(context: Context): List<CheckInMenuItem> {
        val dao = OrderDao(context)


        return dao.getAllCheckInMenuItems().map {
            CheckInMenuItem(
                id = it.id,
                name = it.name,
                code = it.code,
                isMandatoryInt = if (it.isMandatory) 1 else 0,
            )
        }
    }

    override fun getChackOutItem(context: Context,outletCode: String): List<SiteWiseOrderDetails.OrderIdLists> = OrderDao(context)
        .getCheckoutItems(outletCode).map { it.toDomainModel() }

    /**
     * Removes the checkout line whose item id matches, whatever promotion it belongs to.
     */
    override fun removeFromCart(context: Context,amimId: Int) {
        OrderDao(context)
            .removeItemCheckoutByAMIM_ID(amimId)
    }


    /**
     * Records a non-productive visit as an order master row with the reason, the location and the
     * photo paths as JSON. It returns true only when the insert reports 1, and only then are the
     * photo files saved for upload under folderName.
     */
    override fun saveCheckOutReason(
        context: Context,
        siteId: Int,
        outletName: String,
        outletMobile: String,
        distance: Double,
        currentLocation: String,
        reasonId: String,
        reason: String,
        extra: String,
        photoPaths: List<String>,
        photos: List<File>,
        folderName: String
    ): Boolean {
        // Replaces the shared DAO on UploadDataWorker, and that same DAO is what editOrder uses
        // for stock updates.
        UploadDataWorker.orderDao = OrderDao(context)
        val timeForOrder = SSCalendar.YMDHMS
        val dateForOrder = SSCalendar.YMD
        val currentTime = SSCalendar.YMDHMSNoHypen
        val mId = user?.empId.toString() + currentTime
        val nonProOrder = OrderMaster()
        nonProOrder.uId = mId
        nonProOrder.srId = user?.empId ?: 0
        nonProOrder.dealerId = if (user?.moduleType == 1) user?.dealerId ?: 0 else user?.subDealerId ?: 0
        nonProOrder.dealerName = user?.dealerName
        nonProOrder.organizationId = user?.companyId ?: 0
        nonProOrder.outletId = siteId
        nonProOrder.outletName = outletName
        nonProOrder.outletMobile = outletMobile
        // reasonId must be numeric text, because toInt throws on anything else before any row is
        // written.
        nonProOrder.exceptionId = reasonId.toInt()
        nonProOrder.exceptionNote = reason
        nonProOrder.orderTime = timeForOrder
        nonProOrder.routeId = user?.routeId ?: 0
        nonProOrder.outletDistance = distance
        nonProOrder.userLocation = currentLocation
        nonProOrder.orderDate = dateForOrder
        // The group selected on the route is used when it is non-zero. Otherwise the user's
        // default slgpId is used. For example, a selected group of 0 with slgpId 12 gives 12.
        nonProOrder.groupId = if (user?.slgpSelectedOnRoute != 0) user?.slgpSelectedOnRoute ?: 0 else user?.slgpId ?: 0
        nonProOrder.orderType = "Non_Productive"
        nonProOrder.orderStatus = 1
        // Only the paths are stored on the order row. The files themselves are recorded separately
        // by saveImagesToLocal.
        nonProOrder.nonProductiveImages = photoPaths.toJson()
        val res = UploadDataWorker.orderDao.insertIntoMaster(nonProOrder)
        return if (res == 1) {
            saveImagesToLocal(
                context,
                photos,
                folderName
            )
            true
        } else false

    }

    override suspend fun getReasonIdList(context: Context): List<String> =
        DBHandler.open(context)
            .Get_Non_Productive_Reason_Id_List()

    override fun getReasonList(context: Context)= DBHandler.open(context)
        .Get_Non_Productive_Reason_List()

    /**
     * Reports whether the outlet already has a productive order dated today, using the device date
     * in yyyy-MM-dd format. The SQL collapses the count into 1 or 0 in has_order.
     */
    override fun getOutletHasOrder(context: Context,outletId: Int,weekDay: String): Boolean {
        val dbHandler =
            DBHandler.open(
                context
            )
        val date =
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).format(
                Date()
            )
        val query =
            """SELECT CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END AS has_order
FROM order_master
WHERE outlet_id = ?
AND date = ?
AND order_type = 'Productive'"""
        // use closes the cursor after the check. An empty cursor returns false through the
        // moveToFirst short-circuit.
        return dbHandler.readableDatabase
            .rawQuery(
                query,
                arrayOf(
                    outletId.toString(), date
                )
            ).use { cursor ->
                cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("has_order")) ==
                        1
            }

    }


    /**
     * Wraps each photo file as an Image made of its name and absolute path, then hands the list to
     * CommonDao with 0 and the folder name. An empty photo list still reaches saveImage, just as
     * an empty list.
     */
    private fun saveImagesToLocal(
        context: Context,
        photos: List<File>,
        folderName: String
    ) {
        val images =
            ArrayList<Image>()
        if (photos.isNotEmpty()) {
            photos.forEach {
                images.add(
                    Image(
                        name = it.name,
                        path = it.absolutePath
                    )
                )
            }
        }
        CommonDao(
            context
        )
            .saveImage(
                images, 0, folderName
            )
    }

    /**
     * Dagger binding: anything that asks for OrderRouteData receives this implementation, scoped
     * as a singleton by the class annotation.
     */
    @dagger.Module
    abstract class OrderRouteDataModule {
        @Binds
        abstract fun bindOrderRouteData(
            impl: OrderRouteDataImpl
        ): OrderRouteData
    }

    /**
     * Converts data store slabs into navigator slabs, keeping each slab's promoId together with
     * its quantity and amount ranges and its discount.
     */
    private fun mapDataStoreSlabsToNavigatorSlabs(
        dataStoreSlabs: List<com.norlavex.spro.dataStore.PromoSlab>
    ) = dataStoreSlabs.map {
        PromoSlab(
            promoId = it.promoId,
            fromQuantity = it.fromQuantity,
            toQuantity = it.toQuantity,
            quantity = it.quantity,
            fromAmount = it.fromAmount,
            toAmount = it.toAmount,
            discount = it.discount
        )
    }

    private fun mapDataStorePromotionToNavigatorPromotions(
        dataStorePromotions: List<com.norlavex.spro.dataStore.Promotion>
    ) = dataStorePromotions.map {
        Promotion(
            id = it.id,
            promoId = it.promoId,
            name = it.name,
            discountType = it.discountType,
            qualifierCategory = it.qualifierCategory,
            qualifierLine = it.qualifierLine,
            qualifierOn = it.qualifierOn,
            startDate = it.startDate,
            endDate = it.endDate,
            categoryGroup = it.categoryGroup,
        )
    }

    /**
     * Converts one app OrderProduct into the navigator model. Order, FOC info and slabs are mapped
     * only when present and stay null otherwise. The product object and the selection flags are
     * passed through unchanged.
     */
    private fun mapToLocalList(orderProduct: com.norlavex.spro.order.model.OrderProduct) =
        OrderProduct(
            order = orderProduct.order?.let { mapToLocalOrder(it) },
            product = orderProduct.product,
            focInfo = orderProduct.focInfo?.let { mapToLocalFocInfo(it) },
            isPicked = orderProduct.isPicked,
            isSpecialPicked = orderProduct.isSpecialPicked,
            isFocConfirm = orderProduct.isFocConfirm,
            isSelected = orderProduct.isSelected,
            slabs = orderProduct.slabs?.let { mapToLocalPromoSlab(it) }
        )


    /**
     * Like the mapper above, this one keeps each slab's own promoId.
     */
    private fun mapToLocalPromoSlab(slabs: List<com.norlavex.spro.dataStore.PromoSlab>) =
        slabs.map {
            PromoSlab(
                promoId = it.promoId,
                fromQuantity = it.fromQuantity,
                toQuantity = it.toQuantity,
                quantity = it.quantity,
                fromAmount = it.fromAmount,
                toAmount = it.toAmount,
                discount = it.discount
            )
        }

    /**
     * Copies every order field into the shared Order. The tag lists are copied into new mutable
     * lists, so changing them does not change the data store lists.
     */
    private fun mapToLocalOrder(order: com.norlavex.spro.dataStore.Order) =
        Order(
            id = order.id,
            uId = order.uId,
            ctn = order.ctn,
            pcs = order.pcs,
            quantity = order.quantity,
            productId = order.productId,
            promoRef = order.promoRef,
            tagId = order.tagId,
            tagIdList = order.tagIdList?.toMutableList(),
            tagOrderIdList = order.tagOrderIdList?.toMutableList(),
            promoDisc = order.promoDisc,
            specialDisc = order.specialDisc,
            specialDiscPercentage = order.specialDiscPercentage,
            defaultDisc = order.defaultDisc,
            totalPrice = order.totalPrice,
            gst = order.gst,
            vat = order.vat,
            createdAt = order.createdAt,
            deliveryDate = order.deliveryDate,
            tvat = order.tvat,
            freeItemDiscountValueShow = order.freeItemDiscountValueShow,
            isSpecialPromo = order.isSpecialPromo,
            specialPromoQty = order.specialPromoQty,
            isAddedNew = order.isAddedNew
        )

    /**
     * Copies the free-of-charge limits, the free item details and the discount percent into the
     * shared FocInfo.
     */
    private fun mapToLocalFocInfo(focInfo: FocInfo) = com.velsator.core.shared.navigator.FocInfo(
        maxBuyQtn = focInfo.maxBuyQtn,
        minBuyQtn = focInfo.minBuyQtn,
        freeItemId = focInfo.freeItemId,
        freeItemQtn = focInfo.freeItemQtn,
        freeItemName = focInfo.freeItemName,
        freeItemPrice = focInfo.freeItemPrice,
        discountPercent = focInfo.discountPercent
    )

    private fun SiteWiseOrderDetails.OrderIdLists.toUaeModel()  :com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails.OrderIdLists =
        com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails.OrderIdLists(
            lineId = lineId,
            amimCode = amimCode,
            amimId = amimId,
            amimName = amimName,
            rate = rate,
            oldRate = oldRate,
            amt = amt,
            orddDfdPercentage = orddDfdPercentage,
            orddDfdo = orddDfdo,
            orddOpds = orddOpds,
            orddSpdo = orddSpdo,
            ordmOrnm = ordmOrnm,
            qty = qty,
            promoId = promoId,
            isFreeItem = isFreeItem,
            discountValueShow = discountValueShow,
            siteCode = siteCode,
            siteName = siteName,
        )

    private fun com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails.OrderIdLists.toDomainModel() : SiteWiseOrderDetails.OrderIdLists =
        SiteWiseOrderDetails.OrderIdLists(
            lineId = lineId,
            amimCode = amimCode,
            amimId = amimId,
            amimName = amimName,
            rate = rate,
            oldRate = oldRate,
            amt = amt,
            orddDfdPercentage = orddDfdPercentage,
            orddDfdo = orddDfdo,
            orddOpds = orddOpds,
            orddSpdo = orddSpdo,
            ordmOrnm = ordmOrnm,
            qty = qty,
            promoId = promoId,
            isFreeItem = isFreeItem,
            discountValueShow = discountValueShow,
            siteCode = siteCode,
            siteName = siteName,
        )
}
