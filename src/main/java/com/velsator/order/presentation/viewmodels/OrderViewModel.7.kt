/*
 * Holds the order screen's state and turns promotion data into readable slab descriptions.
 * getAllProducts loads promotions, promo slabs and products, then gives each product its slabs and
 * an info text. getFocusItems does the same for focus items, but it reuses the promotions and
 * promoSlabs fields, so it finds slabs only after getAllProducts has filled them. getSlabText and
 * getSlabsInfo read those same two fields and build one line of text per slab. Thana refresh,
 * outlet saving and order menu loading all run in viewModelScope.
 */
package com.velsator.order.presentation.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.PromoSlab
import com.velsator.core.user
import com.velsator.core.utils.loge
import com.velsator.order.presentation.models.DownloadProgress
import com.velsator.order.presentation.models.Outlet
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Keeps a Context that saveThanaWiseOutletsToDatabase casts to UiApplication, so it must be that
 * application instance or the cast throws.
 */
class OrderViewModel (
    @SuppressLint("StaticFieldLeak") private val context: Context,
) : ViewModel() {

    /**
     * Replaced as a whole by getFocusItems, whose loop then sets slabs and slabInfo on each
     * element in place.
     */
    var focusItemsList: List<OrderProduct> = emptyList()

    /**
     * Grouped by promoId again at every use rather than kept grouped.
     */
    var promoSlabs: List<PromoSlab> = emptyList()

    /**
     * Null until getAllProducts assigns it; while null, getSlabsInfo finds no promotion and
     * returns the fallback text for every promoId.
     */
    var promotions: List<Promotion>? = null

    /**
     * The clearing coroutine is launched but not awaited, and the Flow from
     * downloadThanaWithChunks is returned at once.
     */
    fun refreshThanaData(thanaId: String, searchText: String = ""): Flow<DownloadProgress> {
        viewModelScope.launch {
            clearThanaData(thanaId)
        }
        return downloadThanaWithChunks(thanaId, searchText)
    }


    /**
     * Every outlet is saved with routeId set to the thana id; copy leaves the caller's list
     * unchanged.
     */
    private fun saveThanaWiseOutletsToDatabase(outlets: List<Outlet>, thanaId: String) {
        viewModelScope.launch {
            val outletDao = (context as UiApplication).database
            outletDao.saveOutlets(outlets.map { it.copy(routeId = thanaId) })
        }
    }



    /**
     * Emits Loading first, then Success with detailsMenu; Error carries the exception message, or
     * "Unknown Error" when that message is null.
     */
    fun fetchOrderMenu() {
        viewModelScope.launch {
            _orderMenu.value = RequestState.Loading

            try {
                _orderMenu.value = RequestState.Success(detailsMenu)

            } catch (e: Exception) {
                _orderMenu.value = RequestState.Error(e.message ?: "Unknown Error")
            }

        }
    }


    /**
     * An unknown promoId yields an empty slab list, which getSlabsInfo turns into "No promotion
     * available." if the promotion exists, or into the "No promotion information available." text
     * if it does not.
     */
    fun getSlabText(
        promoId: Int
    ): String {
        val groupedPromoSlabs = promoSlabs.groupBy { it.promoId }

        val slabList = groupedPromoSlabs[promoId] ?: emptyList()

        return getSlabsInfo("all", promoId, slabList)

    }

    fun getFocusItems() {
        viewModelScope.launch {
            focusItemsList = orderRouteData.getFocusItems(context)
            // Group promo slabs by promoId for quick lookup
            val groupedPromoSlabs = promoSlabs.groupBy { it.promoId }

            for (orderProduct in focusItemsList) {
                val product = orderProduct.product
                val promoId = product?.promoId
                val qualifierCategory = orderProduct.product?.qualifierCategory

                // Fetch corresponding slabs for the promoId
                val slabList = groupedPromoSlabs[promoId] ?: emptyList()
                orderProduct.slabs = slabList

                // Get slab info using the shared reusable method
                val slabInfoText = if (slabList.isNotEmpty()) {
                    getSlabsInfo(qualifierCategory, promoId, slabList)
                } else {
                    "No promotion information available."
                }

                if(slabList.isNotEmpty()) loge(slabInfoText, "slabInfoText")

                orderProduct.slabInfo = slabInfoText
            }
        }
    }

    fun getAllProducts() {
        viewModelScope.launch {
            // Keeps the first promotion for each promoId, so the firstOrNull lookup in
            // getSlabsInfo sees only one entry per id.
            promotions = orderRouteData.getAllPromotions(context).distinctBy { it.promoId }

            // Slabs without a starting quantity are told apart by their starting amount
            promoSlabs = orderRouteData.getAllPromoSlabs(context)
                .distinctBy { if (it.fromQuantity == 0) it.fromAmount else it.fromQuantity }

            // Duplicate product ids collapse to their first entry, and all entries with a null
            // product collapse to a single one.
            val products = orderRouteData.getCBSProducts(context, "all").distinctBy { it.product?.id }

            // Group promo slabs by promoId for quick lookup
            val groupedPromoSlabs = promoSlabs.groupBy { it.promoId }

            for (orderProduct in products) {
                val product = orderProduct.product
                val promoId = product?.promoId
                val qualifierCategory = orderProduct.product?.qualifierCategory

                val slabList = groupedPromoSlabs[promoId] ?: emptyList()
                orderProduct.slabs = slabList

                val slabInfoText = if (slabList.isNotEmpty()) {
                    getSlabsInfo(qualifierCategory, promoId, slabList)
                } else {
                    "No promotion information available."
                }

                if(slabList.isNotEmpty()) loge(slabInfoText, "slabInfoText")

                orderProduct.slabInfo = slabInfoText
            }

            // Assigned only after the loop, so orderProductList receives items whose slabs and
            // slabInfo are already set.
            orderProductList = products
        }
    }



    // Builds one line of text per slab describing the promotion
    private fun getSlabsInfo(qualifierCategoryInput: String?, promoId: Int?, slabs: List<PromoSlab>?): String {

        // A null promoId returns before any logging or promotion lookup.
        if(promoId == null) return "No promotion information available."

        loge(promoId, "inGetSlabsInfo")
        if(!slabs.isNullOrEmpty()) {
            slabs.toList()
            for(slab in slabs){
                loge(slab.fromAmount, "inGetSlabsInfo")
                loge(slab.toAmount, "inGetSlabsInfo")
            }
        }

        val infoBuilder = StringBuilder()
        val promotion = promotions?.firstOrNull { it.promoId == promoId }

        if (promotion == null) {
            Log.w("PROMO_CHECK", "No promotion found with ID: $promoId")
            return "No promotion information available."
        }

        loge(promotion.name, "inInfoPromotion")

        // --- Determine Discount Label ---
        val discountLabelBase = when (promotion.qualifierCategory) {
            "discount" -> {
                // A missing qualifierOn leaves a trailing slash; with discountType "percent" and
                // qualifierOn "case" the label is "percent discount/case", and without qualifierOn
                // it is "percent discount/".
                val onSuffix = promotion.qualifierOn ?: ""
                if (promotion.discountType == "percent") "percent discount/$onSuffix" else "discount/$onSuffix"
            }
            "value" -> {
                // For "value", only "amount" gives plain "discount"; any other discountType reads
                // as a percent discount.
                if (promotion.discountType == "amount") "discount" else "percent discount"
            }
            "foc" -> "free items"
            "foc_value" -> {
                if (promotion.discountType == "percent") "percent discount" else "discount"
            }
            else -> ""
        }

        if (!slabs.isNullOrEmpty()) {
            // Slabs keep their given order, so the output lines follow the input order.
            val sortedSlabs = slabs

            for (slab in sortedSlabs) {
                val fromQuantity = slab.fromQuantity
                val buyQuantity = slab.quantity
                val fromAmount = slab.fromAmount
                val toAmount = slab.toAmount
                val discount = slab.discount

                loge(fromQuantity, "fromQuantity")
                loge(fromAmount, "fromAmount")
                loge(toAmount, "toAmount")
                loge(discount, "discount")

                val qualifierOnText = promotion.qualifierOn ?: ""

                // This default stays for categories not overridden below, such as "foc_value" or
                // "foc" with a zero fromAmount: fromQuantity 10, qualifierOn "case", quantity 2
                // and label "free items" give "Buy 10 case products / 2 free items".
                var slabText = String.format(
                    Locale.US,
                    "Buy %d %s products / %d %s",
                    fromQuantity, qualifierOnText, buyQuantity, discountLabelBase
                )

                when (promotion.qualifierCategory) {
                    "foc" -> {
                        // An amount threshold switches to amount wording: fromAmount 500.0 and
                        // discount 50.0 give "Buy 500.00 <currency> / get 50.00 free items".
                        if (fromAmount > 0) {
                            slabText = String.format(
                                Locale.US,
                                "Buy %.2f %s / get %.2f %s",
                                fromAmount, user.appCountry.currency, discount, discountLabelBase
                            )
                        }
                    }
                    "discount" -> {
                        // Amount discounts show toAmount as the reward and percent discounts show
                        // discount; any other discountType keeps the default text.
                        if (promotion.discountType == "amount") {
                            slabText = String.format(
                                Locale.US,
                                "Buy more than %d / get %.2f %s",
                                fromQuantity, toAmount, discountLabelBase
                            )
                        } else if (promotion.discountType == "percent") {
                            slabText = String.format(
                                Locale.US,
                                "Buy more than %d / get %.2f %s",
                                fromQuantity, discount, discountLabelBase
                            )
                        }
                    }
                    "value" -> {
                        // Locale.US keeps the dot as the decimal separator whatever the device
                        // locale is.
                        slabText = String.format(
                            Locale.US,
                            "Buy more than %.2f %s / get %.2f %s",
                            fromAmount, user.appCountry.currency, discount, discountLabelBase
                        )
                    }
                }
                loge(slabText, "infoValue")
                infoBuilder.appendLine(slabText)
            }

            // trim drops the newline that appendLine adds after the last slab.
            return infoBuilder.toString().trim()
        }

        // Reached when the promotion exists but has no slabs; the message differs from the "No
        // promotion information available." text used elsewhere.
        Log.w("PROMO_CHECK", "Slab list is null or empty for promoId: $promoId")
        return "No promotion available."
    }
}
