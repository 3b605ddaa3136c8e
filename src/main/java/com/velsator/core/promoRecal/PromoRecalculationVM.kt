/*
 * Calculates promotion discounts and free-item quantities for order lines that share a promotion
 * id. Callers fill dataPromos, dataNormalPromos and dataSlabs. They then call
 * getFreeDiscountAmount or getFreeProductQuantity, which copy the order list into orders, set
 * item, load promotion and its sorted slabs, and dispatch on qualifierCategory, discountType and
 * qualifierOn. Each calculator reads totals from the getTotal helpers and leaves the unused
 * quantity or amount in gRemainingQty; several also write a prorated discount onto each order of
 * the promotion. The normal-promotion functions and getNewLisDistributingTotalDiscount work from
 * their arguments and from buy/free quantities instead of slabs.
 */
package com.velsator.core.promoRecal

import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.velsator.core.user
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import java.util.Comparator
import java.util.Locale
import java.util.stream.Collectors

/**
 * Keeps one calculation's state in fields, so every helper reads the promotion, slabs, item and
 * orders left by the last entry call; run one calculation at a time.
 */
class PromoRecalculationVM : ViewModel() {
    /**
     * Always replaced by getPromoSlabs, which sorts descending, so the greedy loops and the slab
     * finders meet the largest tier first.
     */
    private var slabs: List<PromoRecalculationResponse.DataSlab> = ArrayList()
    /**
     * The entry points refill this list with the same OrderList references the caller passed, so
     * the distribute methods' writes to discount reach the caller's objects.
     */
    var orders: MutableList<OrderList> = ArrayList()
    var tagId = 0
    var promotion: PromoRecalculationResponse.DataPromo? = null
    /**
     * Its promId decides which orders count in every total; the helpers dereference it with !!, so
     * it must be set before any of them run.
     */
    var item: OrderList? = null

    /**
     * Master data the lookups search. dataPromos and dataSlabs hold slab promotions, and
     * dataNormalPromos, matched on prmoId, holds buy-and-get-free promotions. Nothing is fetched
     * here, so these lists must be filled before use.
     */
    var dataPromos: MutableList<PromoRecalculationResponse.DataPromo> = ArrayList()
    var dataNormalPromos: MutableList<PromoRecalculationResponse.ModuleOnePromo?>? = ArrayList()
    var dataSlabs: MutableList<PromoRecalculationResponse.DataSlab> = ArrayList()

    var freeItemQtn: Int = 0
    /**
     * Quantity or amount left after the slabs were applied. Each calculator overwrites it: with
     * zero in those that use the whole quantity, and with the full price total in the value
     * calculators.
     */
    var gRemainingQty: Double = 0.0
    /**
     * Returned by getFreeProductQuantity; it keeps its previous value when the category is not
     * "foc" or no slabs exist.
     */
    private var freeProductQuantity = 0
    var modifiedFreeItemPrice: Double = 0.0
    var discount: Double = 0.0
    /**
     * Written only by getNormalPromoDiscount, which returns it. The fields above are shadowed by
     * locals of the same names in the normal-promotion functions and in getFreeDiscountAmount.
     */
    var totalDiscount: Double = 0.0

    /**
     * Returns the money discount for item's promotion over all orders of that promotion. "value"
     * matches the price total against fromAmnt tiers, "discount" matches the quantity against
     * fromQty tiers, and "foc_value" matches the quantity with per-tier discount values. An
     * unknown category or discount type gives 0.0. orderItems must be non-null and item.promId
     * must be in dataPromos, or the !! calls throw NullPointerException.
     */
    fun getFreeDiscountAmount(item: OrderList, orderItems: ArrayList<OrderList>?): Double {
        this.orders.clear()
        this.orders.addAll(orderItems!!)
        this.item = item
        promotion = getPromotion(item.promId)

        slabs = getPromoSlabs(item.promId)

        val category = promotion!!.qualifierCategory
        Log.e("PROMOTION_UAE_2", "category: $category")
        // These locals shadow the fields of the same names, so the fields are not updated by this
        // method.
        var totalDiscount: Double
        var discount = 0.0
        when (category) {
            "value" -> {
                Log.e("PROMOTION_UAE", "getDiscountType: ${promotion!!.discountType}")
                return when {
                    promotion!!.discountType == "amount" -> {
                        discount = getFinalDiscountAmountForValueType()
                        Log.e("PROMOTION_UAE", "discount: $discount")
                        distributeDiscountValueToAllOrders(discount)
                        discount
                    }

                    promotion!!.discountType == "percent" -> {
                        getDiscountPercentageForValueType()
                    }

                    else -> 0.0
                }
            }

            "discount" -> {
                Log.e("PROMOTION_UAE_2", "getDiscountType: ${promotion!!.discountType}")
                Log.e("PROMOTION_UAE_2", "getQualifierOn: ${promotion!!.qualifierOn}")
                if (promotion!!.discountType == "percent") {
                    discount = getDiscountPercentageForQtyType()
                } else if (promotion!!.discountType == "amount") {
                    // When user's moduleType is 2, the highest reached tier's rate is applied to
                    // the whole quantity. Other modules multiply one tier amount by the number of
                    // full tier multiples.
                    if (user.moduleType == 2) {
                        discount = if (promotion!!.qualifierOn == "CRT") {
                            getFinalDiscountAmountForCtn()
                        } else {
                            getFinalDiscountAmountForPcs()
                        }
                        Log.e("distribute", "discount: $discount")
                    } else {
                        // The quantity unit follows qualifierOn: for "CRT" loose pieces are
                        // converted to carton fractions, otherwise cartons are expanded to pieces.
                        // Example: 2 cartons and 6 pieces with itemFactor 12 give 2.5 for "CRT"
                        // and 30 otherwise.
                        val totalCtn: Double
                        val totalPcs: Double
                        if (promotion!!.qualifierOn == "CRT") {
                            totalCtn = getTotalCtn()
                            totalPcs = getTotalPcsInCtn()
                        } else {
                            totalCtn = getTotalCtnInPcs()
                            totalPcs = getTotalPcs()
                        }
                        val totalQtn = totalCtn + totalPcs

                        totalQtn.loge("PROMO_MOD_1")
                        val finalSlab = getApprSlabByQnt(totalQtn)
                        finalSlab.toJson().loge("PROMO_MOD_1")
                        if (finalSlab != null) {
                            // The quantity is truncated before integer division, so only full
                            // multiples count. Example: 25 units with fromQty 10 and toAmnt 5 give
                            // 2 multiples and a discount of 10. A fromQty of 0 would throw
                            // ArithmeticException.
                            val g = totalQtn.toInt() / finalSlab.fromQty ?: 0
                            g.loge("PROMO_MOD_1")
                            val t = (g * finalSlab.toAmnt)
                            discount= t.toDouble()
                            discount.loge("PROMO_MOD_1")
                        }
                    }
                } else {
                    discount = 0.0
                }
                Log.e("TEST110", "discount: $discount")
                return discount
            }

            "foc_value" -> {
                Log.e("PROMOTION_UAE_2", "getDiscountType: ${promotion!!.discountType}")
                // "percent" applies the highest reached tier's qty as a percentage of the price.
                // "amount" adds a fixed value per full tier multiple and spreads the sum over the
                // orders.
                if (promotion!!.discountType == "percent") {
                    totalDiscount = getDiscountPercentageForQtyTypeFoc()
                } else if (promotion!!.discountType == "amount") {
                    totalDiscount = if (promotion!!.qualifierOn == "CRT") {
                        getFreeDiscountAmountForCrtFoc()
                    } else {
                        getFreeDiscountAmountForPcsFoc()
                    }
                } else {
                    totalDiscount = 0.0
                }
                Log.e("PROMOTION_UAE_2", "discount: $totalDiscount")
                return totalDiscount
            }
        }
        return 0.0
    }

    /**
     * Besides returning qualifierCategory, this loads promotion and slabs into the fields as a
     * side effect. An unknown promoId throws NullPointerException at the !! dereference.
     */
    fun getPromoCategory(promoId: Int): String? {
        Log.e("PROMOTION_UAE", "promoId: $promoId")
        promotion = getPromotion(promoId)

        Log.e("PROMOTION_UAE", "promotion: ${Gson().toJson(promotion)}")
        slabs = getPromoSlabs(promoId)
        Log.e("PROMOTION_UAE", "slabs: ${Gson().toJson(slabs)}")
        val category = promotion!!.qualifierCategory
        Log.e("PROMOTION_UAE", "category: $category")
        return category
    }

    /**
     * Does the same loading as getPromoCategory but returns qualifierOn, which makes the
     * calculators count in cartons ("CRT") or in pieces.
     */
    fun getPromoQualifierOn(promoId: Int): String? {
        Log.e("PROMOTION_UAE", "promoId: $promoId")
        promotion = getPromotion(promoId)

        Log.e("PROMOTION_UAE", "promotion: ${Gson().toJson(promotion)}")
        slabs = getPromoSlabs(promoId)
        Log.e("PROMOTION_UAE", "slabs: ${Gson().toJson(slabs)}")
        val qualifierOn = promotion!!.qualifierOn
        Log.e("PROMOTION_UAE", "qualifierOn: $qualifierOn")

        return qualifierOn
    }

    /**
     * Returns how many free units a "foc" promotion gives for the current orders, rounded down by
     * toInt. Like getFreeDiscountAmount, it first replaces orders and item, and it needs a
     * non-null orderItems and a known promotion.
     */
    fun getFreeProductQuantity(item: OrderList, orderItems: ArrayList<OrderList>?): Int {
        this.orders.clear()
        this.orders.addAll(orderItems!!)
        this.item = item

        Log.e("PROMOTION_CAL", "promoId: ${item.promId}")

        promotion = getPromotion(item.promId)
        Log.e("PROMOTION_CAL", "promotion: ${Gson().toJson(promotion)}")
        slabs = getPromoSlabs(item.promId)
        Log.e("PROMOTION_CAL", "slabs: ${Gson().toJson(slabs)}")
        val category = promotion!!.qualifierCategory
        Log.e("PROMOTION_CAL", "category: $category")
        Log.e("PROMOTION_CAL", "orders: ${this.orders.size}")
        if (category == "foc" && slabs.isNotEmpty()) {
            // slabs[0] is the top tier after sorting. A positive fromAmnt there means the tiers
            // are amount-based, so the price total is consumed instead of a quantity.
            if (slabs[0].fromAmnt >0) {
                freeProductQuantity = 0
                freeProductQuantity = getFreeDiscountItemForAmount().toInt()
            } else {
                var quantity = 0.0
                if (promotion!!.qualifierOn == "CRT") {
                    quantity = getFreeDiscountItemForCrtFoc()
                } else {
                    quantity = getFreeDiscountItemForPcsFoc()
                }
                freeProductQuantity = quantity.toInt()
            }
        }
        return freeProductQuantity
    }

    /**
     * Greedily splits the carton-equivalent quantity over the tiers, largest first, adding
     * discountPercentage free units per full fromQty multiple. Example: tiers 10→3 and 5→1 with 27
     * cartons. Two multiples of 10 add 6 and leave 7; one multiple of 5 adds 1 and leaves 2. The
     * method returns 7 and sets gRemainingQty to 2.
     */
    private fun getFreeDiscountItemForCrtFoc(): Double {
        Log.e("TEST110", "selectedQuantity: ${getTotalCtn()}")
        val selectedQuantity = getTotalCtn() + getTotalPcsInCtn()
        var remainingQty = selectedQuantity
        var totalDiscountAmount = 0.0
        for (slab in slabs) {
            val slabFromQty = slab.fromQty
            val slabDiscountPercentage = slab.discount
            // Once an exact multiple has zeroed the remainder, the later tiers have nothing left
            // to consume.
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            var slabFromQty1 = slabFromQty.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty1")
            val discountPercentage = slabDiscountPercentage.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $discountPercentage")
            var tempInput = remainingQty
            // After one subtraction the remainder is below the tier size, so the body runs once
            // per tier. The exact-multiple branch sets remainingQty to 0, which stops the outer
            // loop at the next tier.
            do {
                val result = (tempInput / slabFromQty1).toInt()
                Log.e("TEST110", "result: $result")
                if (tempInput % slabFromQty1 == 0.0) {
                    totalDiscountAmount += result * discountPercentage
                    tempInput = 0.0
                    remainingQty = tempInput
                    break
                }
                if (result != 0) {
                    totalDiscountAmount += result * discountPercentage
                    tempInput -= result * slabFromQty1
                    Log.e("TEST110", "tempInput: $tempInput")
                    remainingQty = tempInput
                    Log.e("TEST110", "remainingQty: $remainingQty")
                }
            } while (tempInput >= slabFromQty1)
        }
        gRemainingQty = remainingQty
        return totalDiscountAmount
    }

    /**
     * Same greedy split, but over the rounded price total: each tier's toAmnt is the step, and
     * each full step adds fromAmnt free units. Example: a total of 250 with toAmnt 100 and
     * fromAmnt 1 gives 2 units and leaves 50 in gRemainingQty.
     */
    private fun getFreeDiscountItemForAmount(): Double {
        var totalPrice = getTotalPrice()
        Log.e("freeDiscountItemForPcs", "selectedQuantity: $totalPrice")
        var totalDiscountAmount = 0.0
        for (slab in slabs) {
            val slabFromQty = slab.toAmnt
            val slabDiscountPercentage = slab.fromAmnt
            if (totalPrice == 0.0) break
            Log.e("freeDiscountItemForPcs", "remainingQty: $totalPrice")
            var slabFromQty1 = slabFromQty
            Log.e("freeDiscountItemForPcs", "slabFromQty: $slabFromQty1")
            val discountPercentage = slabDiscountPercentage
            Log.e("freeDiscountItemForPcs", "slabDiscountPercentage: $discountPercentage")
            var tempInput = totalPrice
            do {
                val result = (tempInput / slabFromQty1).toInt()
                Log.e("freeDiscountItemForPcs", "result: $result")
                if (tempInput % slabFromQty1 == 0.0) {
                    totalDiscountAmount += result * discountPercentage
                    tempInput = 0.0
                    totalPrice = tempInput
                    break
                }
                if (result != 0) {
                    totalDiscountAmount += result * discountPercentage
                    tempInput -= result * slabFromQty1
                    Log.e("freeDiscountItemForPcs", "tempInput: $tempInput")
                    totalPrice = tempInput
                    Log.e("freeDiscountItemForPcs", "remainingQty: $totalPrice")
                }
            } while (tempInput >= slabFromQty1)
        }
        gRemainingQty = totalPrice
        return totalDiscountAmount
    }

    /**
     * Same greedy split as the carton version, except the quantity is pieces plus cartons
     * multiplied by their itemFactor, so fromQty is read as a piece count.
     */
    private fun getFreeDiscountItemForPcsFoc(): Double {
        val selectedQuantity = getTotalPcs() + getTotalCtnInPcs()
        Log.e("PROMOTION_CAL", "selectedQuantity: $selectedQuantity")
        var remainingQty = selectedQuantity
        var totalDiscountAmount = 0.0
        for (slab in slabs) {
            val slabFromQty = slab.fromQty
            val slabDiscountPercentage = slab.discount
            if (remainingQty == 0.0) break
            Log.e("PROMOTION_CAL", "remainingQty: $remainingQty")
            var slabFromQty1 = slabFromQty.toDouble()
            Log.e("PROMOTION_CAL", "slabFromQty: $slabFromQty1")
            val discountPercentage = slabDiscountPercentage.toDouble()
            Log.e("PROMOTION_CAL", "slabDiscountPercentage: $discountPercentage")
            var tempInput = remainingQty
            do {
                val result = (tempInput / slabFromQty1).toInt()
                Log.e("PROMOTION_CAL", "result: $result")
                if (tempInput % slabFromQty1 == 0.0) {
                    totalDiscountAmount += result * discountPercentage
                    tempInput = 0.0
                    remainingQty = tempInput
                    break
                }
                if (result != 0) {
                    totalDiscountAmount += result * discountPercentage
                    tempInput -= result * slabFromQty1
                    Log.e("PROMOTION_CAL", "tempInput: $tempInput")
                    remainingQty = tempInput
                    Log.e("PROMOTION_CAL", "remainingQty: $remainingQty")
                }
            } while (tempInput >= slabFromQty1)
        }
        gRemainingQty = remainingQty
        return totalDiscountAmount
    }

    /**
     * Takes the highest tier whose fromAmnt the price total reaches and scales its discount
     * linearly by total over threshold. Example: fromAmnt 500, discount 50 and a total of 750 give
     * 75. Below every threshold the discount is 0. The result is also spread over the orders by
     * price share.
     */
    private fun getFinalDiscountAmountForValueType(): Double {
        var totalDiscountAmount = 0.0
        val totalPrice = getTotalPrice()
        Log.e("CCHHEECK", "totalPrice: $totalPrice")
        val appropriateSlab = getAppropriateSlabByAmnt(
            totalPrice
        )
        Log.e("CCHHEECK", "getAppropriateSlabByAmnt: ${Gson().toJson(appropriateSlab)}")
        if (appropriateSlab != null) {
            val discount = appropriateSlab.discount
            Log.e("CCHHEECK", "getAppropriateSlabByAmnt: $discount")
            val percentage = discount
            val fromAmnt = appropriateSlab.fromAmnt
            totalDiscountAmount += ((percentage * totalPrice) / fromAmnt)
            Log.e("CCHHEECK", "totalDiscountAmount: $totalDiscountAmount")
        }
        distributeDiscountValueToAllOrders(totalDiscountAmount)
        gRemainingQty = totalPrice
        Log.e("getDiscountPercentage", "getFinalDiscountAmountForValueType: $totalDiscountAmount")
        return totalDiscountAmount
    }

    /**
     * Applies the reached tier's discount as a percentage of the whole price total: 10 on a total
     * of 750 gives 75. Like the amount variant, the result is spread over the orders by price
     * share.
     */
    private fun getDiscountPercentageForValueType(): Double {

        var totalDiscountAmount = 0.0
        val totalPrice = getTotalPrice()
        val appropriateSlab = getAppropriateSlabByAmnt(
            totalPrice
        )
        if (appropriateSlab != null) {
            val discount = appropriateSlab.discount
            val percentage = discount
            totalDiscountAmount += (percentage / 100) * totalPrice
        }
        distributeDiscountValueToAllOrders(totalDiscountAmount)
        gRemainingQty = totalPrice
        Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")

        return totalDiscountAmount
    }

    /**
     * Adds the tier's discount value for each full fromQty multiple of the carton-equivalent
     * quantity, then spreads the sum over the orders by carton share. Example: one tier of 5 with
     * discount 20 and 12 cartons gives 2 multiples, a discount of 40, and a remainder of 2.
     */
    private fun getFreeDiscountAmountForCrtFoc(): Double {
        val selectedQuantity = getTotalCtn() + getTotalPcsInCtn()
        var remainingQty = selectedQuantity
        var totalDiscountAmount = 0.0
        for (slab in slabs) {
            val slabFromQty = slab.fromQty
            val slabDiscountPercentage = slab.discount
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            var slabFromQty1 = slabFromQty.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty1")
            val discountPercentage = slabDiscountPercentage
            Log.e("TEST110", "slabDiscountPercentage: $discountPercentage")
            var tempInput = remainingQty
            do {
                val result = (tempInput / slabFromQty1).toInt()
                Log.e("TEST110", "result: $result")
                if (tempInput % slabFromQty1 == 0.0) {
                    totalDiscountAmount += discountPercentage * result
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    Log.e("TEST110", "tempInput: $tempInput")
                    tempInput = 0.0
                    remainingQty = tempInput
                    break
                }
                if (result != 0) {
                    totalDiscountAmount += discountPercentage * result
                    Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                    tempInput -= result * slabFromQty1
                    Log.e("TEST110", "tempInput: $tempInput")
                    remainingQty = tempInput
                    Log.e("TEST110", "remainingQty: $remainingQty")
                }
            } while (tempInput >= slabFromQty1)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Piece-based counterpart: the quantity is in pieces and each full multiple adds
     * discountPercentage, while the spreading step still divides by carton totals.
     */
    private fun getFreeDiscountAmountForPcsFoc(): Double {
        var totalDiscountAmount = 0.0
        val selectedQuantity = getTotalPcs() + getTotalCtnInPcs()
        var remainingQty = selectedQuantity
        for (slab in slabs) {
            val slabFromQty = slab.fromQty
            val slabDiscountPercentage = slab.discount
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            var slabFromQty1 = slabFromQty.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty1")
            val discountPercentage = slabDiscountPercentage.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $discountPercentage")
            var tempInput = remainingQty
            do {
                val result = (tempInput / slabFromQty1).toInt()
                Log.e("TEST110", "result: $result")
                if (tempInput % slabFromQty1 == 0.0) {
                    totalDiscountAmount += discountPercentage * result
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    tempInput = 0.0
                    remainingQty = tempInput
                    break
                }
                if (result != 0) {
                    totalDiscountAmount += discountPercentage * result
                    Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                    tempInput -= result * slabFromQty1
                    Log.e("TEST110", "tempInput: $tempInput")
                    remainingQty = tempInput
                    Log.e("TEST110", "remainingQty: $remainingQty")
                }
            } while (tempInput >= slabFromQty1)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Uses the whole truncated quantity, not tier multiples. The first tier reached sets the
     * discount to its toAmnt times that quantity and ends the search. Example: tiers 20→3 and 10→2
     * with 15 units give 2 × 15 = 30, and fewer than 10 units give 0. This variant does not write
     * per-order discounts.
     */
    private fun getFinalDiscountAmountForCtn(): Double {
        val selectedQuantityCtn = getTotalCtn()
        Log.e("TEST210", "selectedQuantity: $selectedQuantityCtn")
        val selectedQuantityPcs: Double
        val selectedQuantityCtnToPcs: Double
        if (promotion!!.qualifierOn == "CRT") {
            selectedQuantityPcs = getTotalCtn()
            selectedQuantityCtnToPcs = getTotalPcsInCtn()
        } else {
            selectedQuantityPcs = getTotalPcs()
            selectedQuantityCtnToPcs = getTotalCtnInPcs()
        }
        var totalDiscountAmount = 0.0
        var remainingQty = (selectedQuantityPcs + selectedQuantityCtnToPcs).toInt()
        for (slab in slabs) {
            if (remainingQty == 0) break
            Log.e("TEST210", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQty.toDouble()
            Log.e("TEST210", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.toAmnt.toDouble()
            Log.e("TEST210", "SlabToAmnt: $slabDiscountPercentage")
            Log.e("TEST210", "slabDiscountPercentage: $slabDiscountPercentage")
            if (remainingQty >= slabFromQty) {
                totalDiscountAmount = slabDiscountPercentage * remainingQty.toDouble()
                remainingQty = 0
            }
        }
        gRemainingQty = 0.0.toDouble()
        Log.e("TEST210", "totalDiscountAmount: $totalDiscountAmount")
        return totalDiscountAmount
    }

    /**
     * Same rule as the carton variant, but the rate is the tier's qty field and the result is
     * spread over the orders by carton share.
     */
    private fun getFinalDiscountAmountForPcs(): Double {
        val selectedQuantityCtn = getTotalCtn()
        Log.e("TEST210", "selectedQuantity: $selectedQuantityCtn")
        val selectedQuantityPcs: Double
        val selectedQuantityCtnToPcs: Double
        if (promotion!!.qualifierOn == "CRT") {
            selectedQuantityPcs = getTotalCtn()
            selectedQuantityCtnToPcs = getTotalPcsInCtn()
        } else {
            selectedQuantityPcs = getTotalPcs()
            selectedQuantityCtnToPcs = getTotalCtnInPcs()
        }
        var totalDiscountAmount = 0.0
        var remainingQty = (selectedQuantityPcs + selectedQuantityCtnToPcs).toInt()
        for (slab in slabs) {
            if (remainingQty == 0) break
            Log.e("TEST210", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQty.toDouble()
            Log.e("TEST210", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.qty.toDouble()
            Log.e("TEST210", "slabDiscountPercentage: $slabDiscountPercentage")
            if (remainingQty >= slabFromQty) {
                totalDiscountAmount = slabDiscountPercentage * remainingQty.toDouble()
                remainingQty = 0
            }
        }
        gRemainingQty = 0.0.toDouble()
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Splits the quantity into tier chunks, largest tier first, and charges each chunk its tier's
     * percentage of its share of the price. Example: 27 pieces priced 270 with tiers 10→5% and
     * 5→2%. Chunks of 20 and 5 cover 25 units worth 250. Then 20/25 × 250 × 5% = 10 plus 5/25 ×
     * 250 × 2% = 1 gives 11, and 2 units stay in gRemainingQty.
     */
    fun getDiscountPercentageForQtyType(): Double {
        val selectedQuantityPcs: Double
        val selectedQuantityCtnToPcs: Double
        val percentageSplitter = StringBuilder()
        var appendText = ""
        if (promotion!!.qualifierOn == "CRT") {
            selectedQuantityPcs = getTotalCtn()
            selectedQuantityCtnToPcs = getTotalPcsInCtn()
        } else {
            selectedQuantityPcs = getTotalPcs()
            selectedQuantityCtnToPcs = getTotalCtnInPcs()
        }
        val totalQty = selectedQuantityPcs + selectedQuantityCtnToPcs
        var totalDiscountFactor = 0.0
        var finalDiscount = 0.0
        var totalDiscountAmount = 0.0
        var remainingQty = totalQty
        for (slab in slabs) {
            val slabFromQty = slab.fromQty.toDouble()
            val slabDiscountPercentage = slab.discount.toDouble()
            if (remainingQty == 0.0) break
            Log.e("getDiscountPercentage1", "remainingQty: $remainingQty")
            Log.e("getDiscountPercentage1", "slabFromQty: $slabFromQty")
            Log.e("getDiscountPercentage1", "slabDiscountPercentage: $slabDiscountPercentage")
            var tempInput = remainingQty
            do {
                val result = (tempInput / slabFromQty).toInt()
                Log.e("getDiscountPercentage1", "result: $result")
                if (tempInput % slabFromQty == 0.0) {
                    val prs = slabFromQty * result
                    totalDiscountFactor += prs
                    // Records each chunk as "size,percentage;" for the pass below. Double's string
                    // form uses a dot and no commas, so the later split on "," cannot break a
                    // number.
                    val appTxt = prs.toString() + "," + slabDiscountPercentage + ";"
                    percentageSplitter.append(appTxt)
                    appendText = appTxt
                    Log.e("getDiscountPercentage1", "appendText: $appendText")
                    Log.e("getDiscountPercentage1", "percentageSplitter: $percentageSplitter")
                    Log.e("getDiscountPercentage1", "totalDiscountAmount1: $totalDiscountAmount")
                    tempInput = 0.0
                    remainingQty = tempInput
                    break
                }
                if (result != 0) {
                    val prs = slabFromQty * result
                    val appTxt = prs.toString() + "," + slabDiscountPercentage + ";"
                    percentageSplitter.append(appTxt)
                    Log.e("getDiscountPercentage1", "totalDiscountAmount2: $totalDiscountAmount")
                    tempInput -= prs
                    Log.e("getDiscountPercentage1", "tempInput: $tempInput")
                    totalDiscountFactor += prs
                    remainingQty = tempInput
                    Log.e("getDiscountPercentage1", "remainingQty: $remainingQty")
                }
            } while (tempInput >= slabFromQty)
        }
        Log.e("getDiscountPercentage1", "totalDiscountAmount0: $totalDiscountAmount")
        Log.e("getDiscountPercentage1", "totalDiscountFactor: $totalDiscountFactor")
        Log.e("getDiscountPercentage1", "remainingQty: $remainingQty")
        Log.e("getDiscountPercentage1", "totalQty: $totalQty")
        // Price of the covered units only, found by scaling the total price by covered over total
        // quantity. A zero quantity gives 0 instead of dividing by zero.
        val discountValueForOneItem = (if (totalQty <= 0) 0.0 else getTotalPrice() * totalDiscountFactor / totalQty)
        totalDiscountAmount = discountValueForOneItem

        // each entry is "factor,percentage;" for one applied slab
        if (percentageSplitter.toString().isNotEmpty()) {
            // dropLastWhile removes the empty piece after the final ";". An empty builder means no
            // tier was reached, and the result stays 0.
            val splitArray = percentageSplitter.toString().split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            Log.e("getDiscountPercentage1", "splitArray: " + Gson().toJson(splitArray))
            for (i in splitArray.indices) {
                val splitArray2 = splitArray[i].split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                Log.e("getDiscountPercentage1", "splitArray2: " + Gson().toJson(splitArray2))
                val factor = splitArray2[0].toDouble()
                Log.e("getDiscountPercentage1", "factor: $factor")
                val percentage = splitArray2[1].toDouble()
                Log.e("getDiscountPercentage1", "percentage: $percentage")
                // factor over totalDiscountFactor is this chunk's share of the covered units, so
                // together the chunks use exactly the covered price.
                finalDiscount += ((factor / totalDiscountFactor) * totalDiscountAmount * percentage) / 100
                Log.e("getDiscountPercentage1", "finalDiscountAmount: $finalDiscount")
            }
        }

        gRemainingQty = remainingQty
        Log.e("getDiscountPercentage1", "totalDiscountAmount1: $totalDiscountAmount")
        return finalDiscount
    }

    /**
     * Picks the highest tier reached by the whole units of the quantity and applies its qty as a
     * percentage to the price of those whole units. Example: 2.5 cartons priced 300 with a tier of
     * 2→10 give 300 × 2 / 2.5 = 240, and 10% of that is 24. The result is spread by price share,
     * and nothing is left in gRemainingQty.
     */
    fun getDiscountPercentageForQtyTypeFoc(): Double {
        val selectedQuantity: Double
        val selectedQuantityPcs: Double
        val selectedQuantityCtnToPcs: Double
        if (promotion!!.qualifierOn == "CRT") {
            selectedQuantity = getTotalCtn() + getTotalPcsInCtn()
            selectedQuantityPcs = getTotalCtn()
            selectedQuantityCtnToPcs = getTotalPcsInCtn()
        } else {
            selectedQuantity = getTotalPcs() + getTotalCtnInPcs()
            selectedQuantityPcs = getTotalPcs()
            selectedQuantityCtnToPcs = getTotalCtnInPcs()
        }
        var totalDiscountAmount = 0.0
        val selectedQtyAfterSlabApply = (selectedQuantityPcs + selectedQuantityCtnToPcs).toInt().toDouble()
        val appropriateSlab = getAppropriateSlabByQnt(
            selectedQtyAfterSlabApply
        )
        if (appropriateSlab != null) {
            val percentage = appropriateSlab.qty
            totalDiscountAmount = getTotalPrice() * selectedQtyAfterSlabApply / selectedQuantity * percentage / 100
        }
        distributeDiscountValueToAllOrders(totalDiscountAmount)
        gRemainingQty = 0.0.toDouble()
        Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")
        return totalDiscountAmount
    }

    /**
     * Returns the first tier whose fromQty the quantity reaches. With slabs sorted descending,
     * that is the highest reached tier. Returns null when the quantity is below all tiers or there
     * are no tiers.
     */
    private fun getApprSlabByQnt(selectedQtyAfterSlabApply: Double): PromoRecalculationResponse.DataSlab? {
        for (slab in slabs) {
            val fromQty = slab.fromQty
            if (selectedQtyAfterSlabApply >= fromQty) return slab
        }
        return null
    }

    /**
     * Same first-reached search as getApprSlabByQnt, used by the foc percent calculation.
     */
    private fun getAppropriateSlabByQnt(selectedQtyAfterSlabApply: Double): PromoRecalculationResponse.DataSlab? {
        for (slab in slabs) {
            val fromQty = slab.fromQty
            if (selectedQtyAfterSlabApply >= fromQty) return slab
        }
        return null
    }

    /**
     * Same search on fromAmnt. It yields the highest reached tier when getPromoSlabs sorted by
     * fromAmnt, which happens when amount thresholds are present.
     */
    private fun getAppropriateSlabByAmnt(selectedValue: Double): PromoRecalculationResponse.DataSlab? {
        for (slab in slabs) {
            val fromQty = slab.fromAmnt

            if (selectedValue >= fromQty) return slab
        }
        return null
    }

    /**
     * Splits a discount by carton share: each order's cartons plus pieces over itemFactor, divided
     * by the promotion's carton-equivalent total. Example: 40 over 10 cartons gives an order of 2
     * cartons and 6 pieces at factor 12 a share of 2.5/10 × 40 = 10. The factor comes from item,
     * not from the order, and orders of other promotions or without a positive totalOrderAmount
     * keep their discount.
     */
    private fun distributeDiscountAmountToAllOrders(totalDiscountAmount: Double) {
        val totalQuantity = getTotalCtn() + getTotalPcsInCtn()
        for (order in orders) {
            var discount: Double
            if (order.promId == item!!.promId && order.totalOrderAmount > 0) {
                val product = getProduct()
                val qty =
                    order.ctn + order.pcs / product.itemFactor.toString().toDouble() // (qty * totalDiscountAmount)/totalQuantity
                Log.e("distribute", "qty: $qty")
                Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
                Log.e("distribute", "totalQuantity: $totalQuantity")
                // A zero or negative total leaves 0.0 instead of dividing by zero.
                discount = if (totalQuantity <= 0) 0.0 else {
                    val d = (totalDiscountAmount * (qty / totalQuantity))
                    d
                }
                Log.e("distribute", "discount: $discount")
                order.discount = discount
            }
        }
    }

    /**
     * Splits a discount by price share: the order's totalOrderAmount over the promotion's rounded
     * price total. Example: an order of 200 out of 800 gets a quarter of a discount of 80, which
     * is 20. The quantity computed here is only logged, and a zero total gives 0.0. Orders of
     * other promotions keep their discount.
     */
    private fun distributeDiscountValueToAllOrders(totalDiscountAmount: Double) {
        val totalQuantity = getTotalCtn() + getTotalPcsInCtn()
        for (order in orders) {
            var discount: Double
            if (order.promId == item!!.promId && order.totalOrderAmount > 0) {
                val product = getProduct()
                val qty = ((order.ctn * product.itemFactor) +
                        order.pcs).toDouble()
                Log.e("distribute", "getItemFactor: ${product.itemFactor}")
                Log.e("distribute", "qty: $qty")
                Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
                Log.e("distribute", "totalQuantity: $totalQuantity")
                Log.e("distribute", "getTotalPrice: ${order.totalOrderAmount}")
                discount = 0.0
                if (getTotalPrice() > 0.0) {
                    discount = (order.totalOrderAmount / getTotalPrice()) * totalDiscountAmount
                }
                Log.e("distribute", "discount: $discount")
                order.discount = discount
            }
        }
    }

    /**
     * Price total of the orders sharing item's promotion: cartons × itemFactor × itemRate plus
     * pieces × itemRate. Free lines are not excluded here.
     */
    fun getTotalPrice(): Double {
        var totalPrice = 0.0
        for (order2 in orders) {
            if (order2.promId == item!!.promId) {
                totalPrice += (order2.ctn.toDouble() * order2.itemFactor * order2.itemRate) + (order2.pcs.toDouble() * order2.itemRate)
            }
        }

        Log.e("PROMOTION_UAE", "totalPrice: $totalPrice")
        return String.format(Locale.ENGLISH, "%.2f", totalPrice).toDouble()
    }

    /**
     * Counts only lines with isFree 0, so free cartons never help reach a tier.
     */
    fun getTotalCtn(): Double {
        var ctn = 0.0
        for (order in orders) {
            if (order.isFree == 0) {
                if (order.promId== item!!.promId) {
                    ctn += (order.ctn.toDouble())
                }
            }
        }
        return ctn
    }

    /**
     * Counts loose pieces of lines with a positive totalOrderAmount; this filter differs from
     * getTotalCtn's isFree check.
     */
    fun getTotalPcs(): Double {
        Log.e("PROMOTION_CAL", "getTotalPcs: orders size: ${orders.size}")
        var pcs = 0.0
        for (order in orders) {
            Log.e("PROMOTION_CAL", "getTotalPcs: order.getPromId: ${order.promId}")
            Log.e("PROMOTION_CAL", "getTotalPcs: item.getPromId: ${item!!.promId}")
            Log.e("PROMOTION_CAL", "getTotalPcs: item.getPromId: ${order.totalOrderAmount}")

            if (order.promId == item!!.promId && order.totalOrderAmount > 0) {
                pcs += (order.pcs)
            }
        }
        return pcs
    }

    /**
     * Expands cartons to pieces with each order's own itemFactor, using the same positive-amount
     * filter as getTotalPcs.
     */
    fun getTotalCtnInPcs(): Double {
        var ctn = 0.0
        for (order in orders) {
            if (order.promId == item!!.promId && order.totalOrderAmount > 0) {
                ctn += (order.ctn.toDouble() * (order.itemFactor.toString()
                    .toDouble()))
            }
        }
        return ctn
    }

    /**
     * Converts loose pieces to carton fractions with each order's itemFactor; for example, 6
     * pieces at factor 12 add 0.5. No free or amount filter applies here.
     */
    fun getTotalPcsInCtn(): Double {
        var pcs = 0.0
        for (order in orders) {
            if (order.promId == item!!.promId) {
                pcs += (order.pcs.toDouble() / (order.itemFactor.toString()
                    .toDouble()))
                Log.e(
                    "getTotalPcsInCtn",
                    "order.getPcs(): " + (order.pcs.toDouble() / (order.itemFactor.toString()
                        .toDouble()))
                )
            }
        }
        return pcs
    }

    /**
     * Builds a Product carrying the current item's factor and rate; the distribute methods use it
     * for every order.
     */
    private fun getProduct(): Product {
        val product = Product()
        product.itemFactor = item!!.itemFactor
        product.price = item!!.itemRate
        return product
    }


    /**
     * Returns 1 when promoId is in dataPromos or dataNormalPromos, else 0. A null dataNormalPromos
     * is skipped, and the normal list is only searched when the advanced one had no match.
     */
    fun isExistPromotion(promoId: Int): Int {
        Log.e("isExistPromotion", "dataPromos.size(): " + dataPromos.size)
        Log.e("isExistPromotion", "dataNormalPromos.size(): " + dataNormalPromos?.size)
        Log.e("isExistPromotion", "dataPromos.size(): " + dataPromos)
        var isExist = 0
        for (data in dataPromos) {
            if (data.promoId == promoId) {
                isExist = 1
                break
            }
        }
        dataNormalPromos?.let {
            if (isExist == 0 && it.isNotEmpty()) {
                for (data in it) {
                    if (data?.prmoId == promoId) {
                        isExist = 1
                        break
                    }
                }
            }
        }

        return isExist
    }

    /**
     * Advanced promotions win when an id is in both lists. An unknown id returns the text
     * "Promotion not found" rather than null, so callers must compare against that string.
     */
    fun promotionType(promoId: Int): String {
        for (data in dataPromos) {
            if (data.promoId == promoId) {
                return "promo_advance"
            }
        }
        dataNormalPromos?.let {
            if (it.isNotEmpty()) {
                for (data in it) {
                    if (data?.prmoId == promoId) {
                        return "promo_normal"
                    }
                }
            }
        }

        return "Promotion not found"
    }

    /**
     * Collects the slabs of promoId and sorts them descending: by fromAmnt when amount thresholds
     * are found, otherwise by fromQty, so the finders return the highest tier reached. Before
     * Android N an empty list is returned, so no tier ever applies there.
     */
    fun getPromoSlabs(promoId: Int): List<PromoRecalculationResponse.DataSlab> {
        val requiredSlabs = arrayListOf<PromoRecalculationResponse.DataSlab>()

        for (i in dataSlabs.indices) {
            if (dataSlabs[i].promoId== promoId) {
                requiredSlabs.add(dataSlabs[i])
            }
        }

        var isAvailableAmtToSlab = 0

        // Scans for a positive fromAmnt; a single hit switches the sorting to amount order.
        for (i in 0 until requiredSlabs.size-1){
            if (requiredSlabs[i].fromAmnt > 0.0){
                isAvailableAmtToSlab = 1
            }
        }

        var sortedSlabs = if (isAvailableAmtToSlab == 1){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requiredSlabs.stream().sorted(Comparator.comparing<PromoRecalculationResponse.DataSlab, Double> { it.fromAmnt }.reversed())
                    .collect(Collectors.toList())
            } else {
                emptyList<PromoRecalculationResponse.DataSlab>()
            }

        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requiredSlabs.stream().sorted(Comparator.comparing<PromoRecalculationResponse.DataSlab, Int> { it.fromQty }.reversed())
                    .collect(Collectors.toList())
            } else {
                emptyList<PromoRecalculationResponse.DataSlab>()
            }

        }
        Log.e("sortedSlabs", "getPromoSlabs: ${Gson().toJson(sortedSlabs)}")

        return sortedSlabs
    }

    /**
     * The loop does not stop on a match, so with duplicate ids the last one wins. Returns null
     * when the id is absent, which the !! callers turn into an exception.
     */
    fun getPromotion(promoId: Int): PromoRecalculationResponse.DataPromo? {
        var promotion: PromoRecalculationResponse.DataPromo? = null
        for (i in dataPromos.indices) {
            if (dataPromos[i].promoId== promoId) {
                promotion = dataPromos[i]
            }
        }
        return promotion
    }


    /**
     * Returns new copies of the promotion's orders with discount, temporaryDiscount and
     * promotionalDiscountOnDelivery all set to the order's share of totalDiscountAmount, and reads
     * none of the fields; orders of other promotions are returned as they are. The share is itemRate × deliveryQty over the rounded price total. Example: 2 × 50 out of 500 with a discount of 25
     * gives 5.
     */
    fun getNewLisDistributingTotalDiscount(
        totalDiscountAmount: Double,
        promoId: Int,
        orders: List<OrderList>
    ): List<OrderList> {
        Log.e("HHGGTTYY", "getNewLisDistributingTotalDiscount: " + orders.toJson())
        Log.e("DiscountCalculation", "Total Discount Amount: $totalDiscountAmount")
        val totalPrice = getTotalPrice(promoId, orders)
        Log.e("DiscountCalculation", "Total Price for Promo ID $promoId: $totalPrice")
        // Only delivered lines of this promotion share the discount; its other lines get all three
        // fields set to 0.0, and lines of other promotions are kept as they are.
        return orders.map { order ->
            if (order.deliveryQty > 0 && order.promId== promoId) {
                // A zero total gives 0.0 instead of dividing by zero.
                val discount = if (totalPrice > 0) {
                    (order.itemRate * order.deliveryQty) / totalPrice * totalDiscountAmount
                } else 0.0
                Log.e(
                    "DiscountCalculation",
                    "Order Item: ${order.itemCode} | Qty: ${order.deliveryQty} | Rate: ${order.itemRate} | Discount: $discount"
                )
                order.copy(discount = discount, temporaryDiscount = discount, promotionalDiscountOnDelivery = discount)
            } else if (order.promId == promoId) {
                Log.e(
                    "DiscountCalculation",
                    "Order Item: ${order.itemCode} not eligible for Promo ID $promoId"
                )
                // not eligible: discount fields are cleared
                order.copy(discount = 0.0, temporaryDiscount = 0.0, promotionalDiscountOnDelivery = 0.0)
            } else order
        }.also {
            Log.e("HHGGTTYY", "getNewLisDistributingTotalDiscount: " + it.toJson())
        }
    }


    /**
     * Sums deliveryQty × itemRate for the promotion's orders and rounds to 2 decimals with
     * Locale.ENGLISH, for the same parsing reason as the other getTotalPrice.
     */
    fun getTotalPrice(promoId: Int, orders: List<OrderList>): Double {
        var totalPrice = 0.0
        Log.e("getTotalPrice", "getTotalPrice: size: ${orders.size}")
        for (order in orders) {
            if (order.promId == promoId) {
                // Add price (rate * quantity)
                Log.e("getTotalPrice", "order.deliveryQty: " + order.deliveryQty)
                Log.e("getTotalPrice", "order.itemRate: " + order.itemRate)
                totalPrice += (order.deliveryQty * order.itemRate)
                Log.e("getTotalPrice", "totalPrice: " + totalPrice)
            }
        }
        Log.e("getTotalPrice", "totalPrice final: " + totalPrice)

        // Return price rounded to 2 decimal places
        return String.format(Locale.ENGLISH, "%.2f", totalPrice).toDouble()
    }



    /**
     * Runs only when some order of the promotion is already a free line (isFree 1) and the normal
     * promotion exists; otherwise it returns (0, 0.0). It returns the free units for full blocks
     * of maxBuyQty plus a money discount for the leftover. Example: maxBuyQty 10, freeItemQty 2,
     * minBuyQty 5, freeItemPrice 12, delivered 27. That gives 4 free units; the 7 left earn 1.4
     * units at 10 × 12 / 12 = 10 each, so the result is (4, 14.0).
     */
    fun getNormalPromoFreeItemQty(orderProduct: OrderList, orders: List<OrderList>, promoId: Int): Pair<Int,Double> {

        Log.e("dialogAskForFOC", "dialogAskForFOC: ${Gson().toJson(orderProduct)}")
        val promoExistOnFoc = orders.any { it.promId== promoId && it.isFree == 1 }
        var freeItemQtn = 0
        var modifiedFreeItemPrice = 0.0
        var discount = 0.0
        if (promoExistOnFoc){
            val promotion = dataNormalPromos?.find { it?.prmoId == promoId }

            if (promotion != null){

                val deliveryQtn = orderProduct.deliveryQty
                val fromQty = promotion.maxBuyQty
                val min = promotion.minBuyQty
                val toQty = promotion.freeItemQty
                val freeItemPrice = promotion.freeItemPrice
                val unModifiedFreeItemPrice = promotion.freeItemPrice
                Log.e("dialogAskForFOC", "promotion: ${promotion.toJson()}")

                // Integer division keeps only full blocks; a maxBuyQty of 0 would throw
                // ArithmeticException.
                freeItemQtn = (deliveryQtn / fromQty) * toQty
                Log.e("dialogAskForFOC", "freeItemQtn: $freeItemQtn")

                val rest = deliveryQtn % fromQty
                Log.e("dialogAskForFOC", "rest: $rest")

                val freeItemQtnRst = (toQty.toDouble() / fromQty) * rest
                Log.e("dialogAskForFOC", "freeItemQtnRst: $freeItemQtnRst")

                // Spreads the free item's price over the bought and free units of one block.
                modifiedFreeItemPrice =
                    (fromQty.toDouble() * freeItemPrice) / (fromQty + toQty).toFloat()
                Log.e("dialogAskForFOC", "modifiedFreeItemPrice: $modifiedFreeItemPrice")
                "dialogAskForFOC:MOD: $modifiedFreeItemPrice:$unModifiedFreeItemPrice:$freeItemQtnRst".loge()
                Log.e("dialogAskForFOC", "rest: $rest")
                Log.e("dialogAskForFOC", "min: $min")
                // A leftover below minBuyQty earns nothing.
                discount = if (rest >= min) freeItemQtnRst * modifiedFreeItemPrice else 0.0
            }
        }


        Log.e("DISCOUNT_ERROR", "dialogAskForFOC: $discount")
        return Pair(freeItemQtn,discount)
    }

    /**
     * Uses the same block arithmetic as getNormalPromoFreeItemQty without requiring an existing
     * free line, and returns money only. That money is the free units of full blocks at the spread
     * price plus the leftover discount; the same example gives 4 × 10 + 14 = 54. The sum is stored
     * in the totalDiscount field, so an unknown promoId returns whatever that field last held.
     */
    fun getNormalPromoDiscount(orderProduct: OrderList, orders: List<OrderList>, promoId: Int) :Double{
        Log.e("dialogAskForFOC", "dialogAskForFOC: ${Gson().toJson(orderProduct)}")
        var freeItemQtn = 0
        var modifiedFreeItemPrice = 0.0
        var discount = 0.0
        val promotion = dataNormalPromos?.find { it?.prmoId == promoId }

        promotion?.let { promotion ->

            val deliveryQtn = orderProduct.deliveryQty
            val fromQty = promotion.maxBuyQty
            val min = promotion.minBuyQty
            val toQty = promotion.freeItemQty
            val freeItemPrice = promotion.freeItemPrice
            val unModifiedFreeItemPrice = promotion.freeItemPrice
            Log.e("dialogAskForFOC", "promotion: ${promotion.toJson()}")

            freeItemQtn = (deliveryQtn / fromQty) * toQty
            Log.e("dialogAskForFOC", "freeItemQtn: $freeItemQtn")

            val rest = deliveryQtn % fromQty
            Log.e("dialogAskForFOC", "rest: $rest")

            val freeItemQtnRst = rest * (toQty.toDouble() / fromQty)
            Log.e("dialogAskForFOC", "freeItemQtnRst: $freeItemQtnRst")

            modifiedFreeItemPrice =
                (fromQty.toDouble() * freeItemPrice) / (fromQty + toQty).toFloat()
            Log.e("dialogAskForFOC", "modifiedFreeItemPrice: $modifiedFreeItemPrice")
            "dialogAskForFOC:MOD: $modifiedFreeItemPrice:$unModifiedFreeItemPrice:$freeItemQtnRst".loge()
            Log.e("dialogAskForFOC", "rest: $rest")
            Log.e("dialogAskForFOC", "min: $min")
            discount = if (rest >= min) freeItemQtnRst * modifiedFreeItemPrice else 0.0
            totalDiscount = (freeItemQtn * modifiedFreeItemPrice) + discount
        }

        Log.e("DISCOUNT_ERROR", "dialogAskForFOC: $discount")
        return totalDiscount


    }



}
