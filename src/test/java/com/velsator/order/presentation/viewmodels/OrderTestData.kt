/*
 * Shared fixtures for the order view model tests: two fixed products, a signed-in core user,
 * interface stubs that answer by method name, an in-memory Room database and an `OrderViewModel`
 * built over its repositories. `signInUser` must run before any view model is built; the promotion
 * test does this while initialising `context`. `routeData` answers only the calls it lists and
 * returns null for every other method, so a new call the view models make shows up as null.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.room.Room
import com.velsator.core.CoreApplication
import com.velsator.core.domain.model.AppCountry
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.repository.DataAvailableRepository
import com.velsator.core.roomDb.repository.MerchandiseRepository
import com.velsator.core.roomDb.repository.OfflineOutletRepository
import com.velsator.core.roomDb.repository.SavedOutletRepository
import com.velsator.core.roomDb.repository.StockTakingRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.shared.navigator.PromoSlab
import com.velsator.order.data.source.ApiService
import com.velsator.order.utils.DownloadErrorHandler
import com.velsator.order.utils.ThanaStatusManager
import com.velsator.order.utils.UserRoleValidator
import java.lang.reflect.Proxy

/**
 * With price 10.0 and itemFactor 12, 11 cartons become 132 pieces at 1320.0. Chips' id 9 is the
 * free product id the FOC tests use.
 */
val cola = Product(id = 1, skuCode = "C1", name = "Cola", price = 10.0, itemFactor = 12, stockQty = 500)
val chips = Product(id = 9, skuCode = "F9", name = "Chips", price = 5.0, itemFactor = 12, stockQty = 500)

/** Core set up as the app starts it, with a signed-in user whose prices have two decimals. */
fun signInUser(context: Context) {
    CoreApplication(context)
    CoreApplication.coreUser = CoreUser(appCountry = AppCountry(roundDigit = 2), currencySymbol = "$")
}

/**
 * T must be an interface, as `Proxy` requires. Each call is passed to `answer` with the method's
 * name, and a no-argument call gets an empty array instead of null.
 */
inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T

/** The app's route data for one promotion, held in memory: the calls the order view models make. */
fun routeData(promotion: Promotion, promoProducts: List<Product>, slabs: List<PromoSlab>, freeProductId: Int = 0): OrderRouteData {
    // Chips is always added, so a list that already holds it maps to two ids, 1 and 9.
    // `getProduct` reads the id from its second argument, and an unknown id gives null.
    val products = (promoProducts + chips).associateBy { it.id }
    // Matching is by name alone, so overloads of one method share the same answer.
    return answering { name, args ->
        when (name) {
            "getPromotion" -> promotion
            "getPromoProducts" -> promoProducts
            "getPromoSlabs" -> slabs
            "getFreeProductId" -> freeProductId
            "getFreeProductDiscountValueShow" -> 0
            "getProduct" -> products[args[1] as Int]
            "getDetailsMenu", "getProductCategoryList" -> emptyList<Any>()
            else -> null
        }
    }
}

/**
 * A fresh database is built on each call. Main-thread queries are allowed so DAO calls can run
 * directly on the test thread.
 */
fun database(context: Context): AppDatabase =
    Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

/** The order view model wired as Hilt wires it, over an in-memory database. */
fun orderViewModel(context: Context, routeData: OrderRouteData, db: AppDatabase, api: ApiService = answering { _, _ -> null }): OrderViewModel {
    // This one instance goes both to the view model and to `ThanaStatusManager`, so both work on
    // the same repository.
    val offlineOutlets = OfflineOutletRepository(db.offlineOutletDao())
    return OrderViewModel(
        context, api, routeData,
        WorkNoteRepository(db.workNoteDao(), db.assetTrackingDao(), db.distributorWorkNoteDao(), db.dealerVisitStockDao()),
        MerchandiseRepository(db.merchandiseDao()), StockTakingRepository(db.stockTakingDao()),
        SavedOutletRepository(db.savedOutletDao()), offlineOutlets, DataAvailableRepository(db.dataAvailableDao()),
        ThanaStatusManager(offlineOutlets), UserRoleValidator(), DownloadErrorHandler(context)
    )
}
