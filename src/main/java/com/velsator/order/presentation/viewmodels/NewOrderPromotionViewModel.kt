/*
 * Tracks one promotion while the user enters quantities for its products, works out a discount or
 * free-item count from the promotion's slabs, and hands the resulting lines to an OrderViewModel.
 * init must run first: it loads the promotion, its products (deduplicated by skuCode) and its
 * slabs from OrderRouteData, creates one Order per product, and builds the LiveData fields; every
 * other method reads those lists with !!. Each updateOrder call rewrites the matching Order's
 * quantity, ctn, pcs and totalPrice. It then calls updateOfferInfo, which picks a calculation by
 * qualifierCategory, writes each Order's promoDisc share and posts a summary to offerInfo. onAdd
 * appends any free-item order, removes orderId from the OrderViewModel and adds back every order
 * with a positive quantity as a picked OrderProduct. The slab helpers all share the orders list,
 * slabs, freeProductQuantity and gRemainingQty, so their results depend on the order in which they
 * run.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.velsator.core.getUser
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.shared.navigator.PromoSlab
import com.velsator.order.data.source.ApiService

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

/**
 * The injected application context is used for every OrderRouteData lookup, except in init and
 * isStockAvailableWithFreeItem. Those two take a context argument, which shadows this field inside
 * them.
 */
class NewOrderPromotionViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService,
    val orderRouteData: OrderRouteData
): ViewModel() {
    /**
     * Set by init. It keys every OrderRouteData lookup and is stamped as tagId and promoRef on
     * each line that isAdded hands over.
     */
    private var promoId: Int = 0
    /**
     * The promotion's slabs, deduplicated in init. Every tier calculation walks them in list order
     * and consumes the first qualifying slab first, so the stored order decides the result.
     */
    var slabs : List<PromoSlab>? = null
        private set
    /**
     * The item that isAdded removes from the OrderViewModel before it adds this promotion's lines.
     */
    private var orderId: Int = 0
    /**
     * Holds one Order per promo product, created in init. Each isAdded call with a free quantity
     * appends one free-item order, and removeItemsWithPromoRef replaces the list with a filtered
     * copy. Null until init runs.
     */
    private var orders : MutableList<Order>? = null
    /**
     * May be null. The ?. calls in isAdded then skip both the removal and the adding, while
     * removeItemsWithPromoRef uses it with !! and needs it set.
     */
    private var orderVm : OrderViewModel? = null
    /**
     * Products of the promotion after skuCode deduplication, in the order OrderRouteData returned
     * them.
     */
    private var products : MutableList<Product>? = null
    /**
     * Loaded in init. qualifierCategory, discountType and qualifierOn select the branch in almost
     * every method, and most read them with ?: "" so a missing promotion falls through to the
     * default cases.
     */
    var promotion: Promotion? = null
    /**
     * Free-item count from the last "foc" pass of updateOfferInfo, truncated to an Int, cleared
     * when the stock check fails. While it is zero, isAdded adds no free order and
     * isStockAvailableWithFreeItem skips its check.
     */
    private var freeProductQuantity : Int = 0
    /**
     * The quantity or amount that the last slab helper could not fit into a slab, overwritten by
     * each helper that sets it. For example, 7 units against a single slab from 5 leave 2.
     */
    var gRemainingQty = 0.0
    var tagId = 0
    /**
     * Collects the product id on every "foc" pass of updateOfferInfo, one entry per call, so a
     * product updated twice appears twice. isAdded attaches this list to the free-item order.
     */
    private val tagIdList = ArrayList<Int>()
    /**
     * Summary text for the screen. init creates it and clears it to empty text, and
     * updateOfferInfo reposts it after every quantity change.
     */
    var offerInfo:  MutableLiveData<String>? = null
    /**
     * Free-product message. Only init posts to it, once per call.
     */
    var freeProductInfo:  MutableLiveData<String>? = null

    /**
     * Resets all per-promotion state, including the orders list, so calling it again discards
     * earlier entries. The context argument is dereferenced with !! and replaces the injected
     * context for the lookups in this method.
     */
    fun init(context: Context?, promoId: Int, orderId: Int, orderVm: OrderViewModel?) {
        this.promoId = promoId
        this.orderId = orderId


        this.orderVm = orderVm
        products = ArrayList()
        slabs = ArrayList()
        orders = ArrayList()
        offerInfo = MutableLiveData()
        freeProductInfo = MutableLiveData()
        // postValue hands the value to the main thread, so observers receive the empty text after
        // this call rather than synchronously.
        offerInfo!!.postValue("")
        promotion = orderRouteData.getPromotion(context!!, promoId)
        val products = orderRouteData.getPromoProducts(context,promoId)
        // Products that share a skuCode collapse to the first one seen, so each SKU gets exactly
        // one Order below.
        val cleanList = products.distinctBy { it.skuCode }
        this.products = cleanList.toMutableList()
        val slabs = orderRouteData.getPromoSlabs(context,promoId)
        // Slabs without a quantity threshold are told apart by their amount threshold
        val cleanSlabList: List<PromoSlab> = slabs.distinctBy {
            if (it.fromQuantity == 0) it.fromAmount  else it.fromQuantity
        }
        this.slabs = cleanSlabList
        Log.e("TEST109110", "init")
        // Each product becomes a blank Order holding only a productId, taken from the first
        // component of Product. Quantities and prices keep their defaults until updateOrder sets
        // them.
        for (product in this.products!!) {
            val (id) = product
            val order = Order()
            Log.e("promo_issue", "getId_item: $id")
            order.productId = id
            orders!!.add(order)
        }
        // One of three messages is posted. A resolvable free product id gives its name. An id that
        // resolves to no product gives a not-found text with both ids. A "foc" promotion without a
        // free product id gives a not-found text with the promo id. Each early return keeps the
        // final empty post from overwriting the message.
        val freeProductId = orderRouteData.getFreeProductId(context,promoId)
        if (freeProductId > 0) {
            val product = orderRouteData.getProduct(context,freeProductId)
            Log.e("CRASH000", "productId: $freeProductId")
            if (product != null) {
                freeProductInfo!!.postValue("Free product: " + product.name)
                return
            }else{
                freeProductInfo!!.postValue(
                    "Free product not found. Please contact with the concern." +
                            "\nFree Product Id: $freeProductId" +
                            "\nPromo Id: $promoId")
                return
            }
        } else if (this.promotion!!.qualifierCategory == "foc") {
            freeProductInfo!!.postValue("Free product not found. Please contact with the concern.\nPromo Id: $promoId")
            return
        }
        // Reached only when there is no free product id and the category is not "foc", so the
        // free-product line is cleared.
        freeProductInfo!!.postValue("")

    }

    /**
     * Returns true when at least one line with a positive quantity was handed to the
     * OrderViewModel. False means nothing was added, for example when no quantity was entered.
     */
    fun onAdd(): Boolean {
        return isAdded()
    }

    /**
     * Adds the free-item order first so that the loop below includes it, after removing the one an
     * earlier call left. It then replaces the item orderId in the OrderViewModel with this
     * promotion's lines.
     */
    private fun isAdded(): Boolean {
        // A missing promotion reads as an empty category, so no free order is created.
        val qualifierCategory = promotion?.qualifierCategory ?: ""
        if (qualifierCategory == "foc") orders!!.removeAll { it.promoRef == promoId && it.totalPrice == 0.0 && it.quantity > 0 }
        if (qualifierCategory == "foc" && freeProductQuantity > 0) {
            val freeProductId: Int = orderRouteData.getFreeProductId(context,promoId)

            Log.e("TEST109110", "promoId: $promoId")
            Log.e("TEST109110", "freeProductId: $freeProductId")
            val freeItemDiscountValueShow = orderRouteData.getFreeProductDiscountValueShow(context,promoId)


            // The free order carries the free product id, tagId and promoRef equal to promoId, and
            // a totalPrice of 0. The zero price keeps it out of the priced-only distributions, and
            // its place after the product orders keeps it out of the list that
            // removeItemsWithPromoRef keeps.
            val order = Order()
            order.productId = freeProductId
            order.tagId = promoId
            order.promoRef = promoId
            order.tagIdList = tagIdList
            order.freeItemDiscountValueShow = freeItemDiscountValueShow
            val product = orderRouteData.getProduct(context,freeProductId) ?: return false
            var quantity = freeProductQuantity
            var qualifierOn = ""
            qualifierOn = promotion?.qualifierOn ?: ""
            // With a "CRT" qualifier the free count is measured in slab units and is multiplied by
            // itemFactor: 2 free at itemFactor 12 give quantity 24. Otherwise the count is used
            // unchanged.
            if (qualifierOn == "CRT") quantity = freeProductQuantity * product.itemFactor
            order.quantity = quantity
            order.totalPrice = 0.0

            orders!!.add(order)
            // When the flag is 1, the free item's list value (quantity times price) is spread over
            // all orders, including the free one, by each order's quantity times price. This
            // overwrites the promoDisc values set by updateOfferInfo.
            if (freeItemDiscountValueShow == 1) {
                distributeDiscountValueToAllOrdersWithPromoItem(quantity * product.price)
            }
            Log.e("TEST109110", "orders.size after free item added: " + orders!!.size)
        }
        Log.e("TEST109110", "orders.size: " + orders!!.size)
        Log.e("TEST109110", "orderId: $orderId")
        // Removal runs before the loop, so the lines added below replace the item identified by
        // orderId instead of sitting beside it.
        orderVm?.removeItem(orderId)
        Log.e("TEST109110", "orders.size: " + orders!!.size)
        Log.e("TEST109110", "---------------------------------------")
        Log.e("TEST109110", "orders: " + Gson().toJson(orders))
        var added = false
        // Only orders with a positive quantity are handed over. Each one is restamped with promoId
        // and its quantity is split back into ctn and pcs.
        for (order in orders!!) {
            if (order.quantity > 0) {
                Log.e("TEST109110", "order.getProductId(): " + order.productId)
                val product = orderRouteData.getProduct(context,order.productId)!!
                // The shared Product returned by the lookup is marked with this promotion before
                // it is wrapped in the OrderProduct.
                product.promoId = promoId
                order.promoRef = promoId
                order.tagId = promoId
                val quantity = order.quantity
                // With itemFactor above 1, quantity 27 at itemFactor 12 gives ctn 2 and pcs 3.
                // With itemFactor 1 or less everything stays in pcs, so 27 gives ctn 0 and pcs 27.
                val ctn = if (product.itemFactor > 1) quantity / product.itemFactor else 0
                val pcs = if (product.itemFactor > 1) quantity % product.itemFactor else quantity
                order.ctn = ctn
                order.pcs = pcs
                val orderProduct = OrderProduct()
                orderProduct.order = order
                orderProduct.product = product
                orderProduct.isPicked = true
                orderVm?.addItem(orderProduct)

                if (!added) added = true
            }
        }
        return added
    }

    /**
     * Returns true unless some order has both a positive totalPrice and a positive quantity. The
     * free-item order is priced at zero, so it never counts as input.
     */
    fun isNoInputGiven(): Boolean {
        for (order in orders!!) {
            if (order.totalPrice > 0 && order.quantity > 0) {
                return false
            }
        }
        return true
    }

    /**
     * Checks stock only once a free quantity has been computed. Bought and free quantities of one
     * product are summed first, so buying 20 and getting 4 free is checked as 24 against stockQty.
     * On the first product over stock it withdraws this promotion's lines, shows a toast and
     * returns false. The context argument is dereferenced with !!.
     */
    fun isStockAvailableWithFreeItem(context: Context?): Boolean {
        if (freeProductQuantity > 0) {
            for (order in combineOrders(orders!!)) {
                if (order.quantity > 0) {
                    val product = orderRouteData.getProduct(context!!,order.productId)!!
                    if (order.quantity > product.stockQty) {
                        removeItemsWithPromoRef(order.promoRef)
                        Toast.makeText(
                            context,
                            (product.name + " item quantity is more than it's available stock!!"),
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Produces one Order per productId, holding the summed quantity and the promoRef of the first
     * order seen for that product; all other fields keep Order defaults. The map is a HashMap, so
     * the products come out in no fixed order, and that order decides which over-stock product is
     * reported first.
     */
    private fun combineOrders(orders: List<Order>): List<Order> {
        val productIdToQuantityToPromoRefMap: Map<Int, MutableList<Int>> = getProductIdToQuantityToPromoRefMap(orders)
        val combinedOrders: MutableList<Order> = ArrayList()
        for ((key, value) in productIdToQuantityToPromoRefMap) {
            val combinedOrder = Order()
            combinedOrder.productId = key
            combinedOrder.quantity = value[0]
            combinedOrder.promoRef = value[1]
            combinedOrders.add(combinedOrder)
        }
        return combinedOrders
    }

    /**
     * Withdraws the promotion's lines from the OrderViewModel and from the checkout data. It then
     * resets quantity, ctn, pcs, totalPrice and promoDisc on the product orders that init created
     * and that carry this promoRef, and keeps orders with any other promoRef as they are. Free-item
     * orders with this promoRef, which follow the product orders, are dropped, and the free-item
     * count is cleared. orderVm is used with !!.
     */
    private fun removeItemsWithPromoRef(promoRef: Int) {
        val newOrders : MutableList<Order> = ArrayList()
        orderVm!!.removeItemByPromoRef(promoRef)
        for ((index, order) in orders!!.withIndex()) {
            Log.e("TEST109110", "removing: " + order.totalPrice)
            if (order.promoRef == promoRef && index < products!!.size) {
                order.quantity = 0
                order.ctn = 0
                order.pcs = 0
                order.totalPrice = 0.0
                order.promoDisc = 0.0
                newOrders.add(order)
            } else if (order.promoRef != promoRef) {
                newOrders.add(order)
            }
        }
        orders = newOrders
        freeProductQuantity = 0
        // Checkout entries are removed by this view model's promoId, not by the promoRef argument.
        orderRouteData.removeItemCheckoutByPromoId(context,promoId)
        Log.e("removeItems124", "orders: " + (orders?.size ?: 0))
    }

    /**
     * Sums quantity per productId: orders (5, qty 3) and (5, qty 2) give {5: 5}. A product's first
     * order stores its quantity and later orders add to it.
     */
    private fun getIntegerIntegerMap(orders: List<Order>): Map<Int, Int> {
        val productIdToQuantityMap: MutableMap<Int, Int> = HashMap()
        for (order in orders) {
            val productId: Int = order.productId
            val quantity: Int = order.quantity
            val promoRef: Int = order.promoRef
            val currentQuantity = productIdToQuantityMap[productId]
            if (currentQuantity == null) {
                productIdToQuantityMap[productId] = quantity
            } else {
                productIdToQuantityMap[productId] = currentQuantity + quantity
            }
        }
        return productIdToQuantityMap
    }

    /**
     * Maps each productId to a two-element list: index 0 holds the summed quantity and index 1 the
     * promoRef of the product's first order. Later orders only add to index 0, so a second
     * promoRef for the same product is not kept.
     */
    private fun getProductIdToQuantityToPromoRefMap(orders: List<Order>): Map<Int, MutableList<Int>> {
        val productIdToQuantityToPromoRefMap: MutableMap<Int, MutableList<Int>> = HashMap()
        for (order in orders) {
            val productId: Int = order.productId
            val quantity: Int = order.quantity
            val promoRef: Int = order.promoRef
            if (!productIdToQuantityToPromoRefMap.containsKey(productId)) {
                val quantityPromoRefList: MutableList<Int> = ArrayList()
                quantityPromoRefList.add(quantity)
                quantityPromoRefList.add(promoRef)
                productIdToQuantityToPromoRefMap[productId] = quantityPromoRefList
            } else {
                val quantityPromoRefList = productIdToQuantityToPromoRefMap[productId]
                quantityPromoRefList!![0] = quantityPromoRefList[0] + quantity
            }
        }
        return productIdToQuantityToPromoRefMap
    }

    /**
     * Builds one text line per slab, each ending in a newline. The offer word depends on
     * qualifierCategory and discountType. Each slab line starts in a quantity form and is replaced
     * by an amount form for "foc" slabs with a fromAmount, for "value", and for "discount" with
     * "amount" or "percent".
     */
    fun getSlabsInfo(): String {
        val info = StringBuilder()
        val category = promotion?.qualifierCategory ?: ""
        Log.e("PROMO_CHECK", "category: $category")
        var offer = ""
        // An unknown category or discount type leaves the offer word empty. For "discount",
        // qualifierOn is appended after a slash, giving for example "percent discount/CRT".
        when (category) {
            "value" -> {
                offer = if ((promotion?.discountType ?: "") == "amount") {
                    "discount"
                } else if ((promotion?.discountType ?: "") == "percent") {
                    "percent discount"
                } else {
                    ""
                }
            }

            "foc" -> offer = "free items"
            "foc_value" -> {
                offer = if ((promotion?.discountType ?: "") == "amount") {
                    "discount"
                } else if ((promotion?.discountType ?: "") == "percent") {
                    "percent discount"
                } else {
                    ""
                }
            }
            "discount" -> {
                offer = if ((promotion?.discountType ?: "") == "amount") {
                    "discount/" + (promotion?.qualifierOn ?: 0)
                } else if ((promotion?.discountType ?: "") == "percent") {
                    "percent discount/" + (promotion?.qualifierOn ?: "")
                } else {
                    ""
                }
            }
        }
        // Default line. For example, fromQuantity 10, qualifierOn "CRT", quantity 2 and category
        // "foc" give "Buy 10 CRT products / 2 free items".
        for (slab in slabs!!) {
            var slabsInfo = String.format(
                Locale.US, "Buy " + slab.fromQuantity + " " + (promotion?.qualifierOn
                    ?: "") + " products / " + slab.quantity + " " + offer
            )
            // Amount-based "foc" slabs show fromAmount with the currency of the user's app
            // country, followed by the slab's discount as the number of free items.
            if ((promotion?.qualifierCategory ?: "") == "foc" && slab.fromAmount > 0) {
                slabsInfo = String.format(
                    Locale.US, "Buy " + slab.fromAmount + " " + getUser().appCountry.currency + " / get " + slab.discount + " " + offer
                )
            } else if ((promotion?.qualifierCategory ?: "") == "value") {
                slabsInfo = String.format(
                    Locale.US, "Buy more than " + slab.fromAmount + " " + getUser().appCountry.currency + " / get " + slab.discount + " " + offer
                )
            } else if ((promotion?.qualifierCategory ?: "") == "discount") {
                // For "discount" with "amount", the line shows toAmount, the per-unit amount that
                // getFinalDiscountAmountForCtn multiplies by the whole quantity. With "percent" it
                // shows the slab's discount.
                if ((promotion?.discountType ?: "") == "amount") {
                    slabsInfo = String.format(
                        Locale.US, "Buy more than " + slab.fromQuantity + " / get " + slab.toAmount + " " + offer
                    )
                } else if (promotion?.discountType == "percent") {
                    slabsInfo = String.format(
                        Locale.US, "Buy more than " + slab.fromQuantity + " / get " + slab.discount + " " + offer
                    )
                }
            }
            // Every line ends with a newline, so the returned text is empty only when there are no
            // slabs.
            info.append(slabsInfo).append("\n")
        }
        return info.toString()
    }

    /**
     * Returns the deduplicated product list built by init, or null before init.
     */
    fun getPromoProducts(): List<Product>? {
        Log.e("promo_products", "getPromoProducts: " + Gson().toJson(products))
        return products
    }

    /**
     * Fetched from OrderRouteData on every call, with this promoId and the injected context.
     */
    fun getFreeProducts(): List<Product?> {
        return orderRouteData.getFreeProducts(context,promoId)
    }

    /**
     * Exposes offerInfo read-only to observers. It is null until init has created it.
     */
    fun getOfferInfo_2(): LiveData<String>? {
        return offerInfo
    }

    /**
     * Exposes freeProductInfo read-only. It is null until init has created it.
     */
    fun getFreeProductInfo_2(): LiveData<String>? {
        return freeProductInfo
    }

    /**
     * Records the user's entry for one product and recomputes the offer. For example, ctn 2, pcs
     * 3, itemFactor 12 and price 1.5 give quantity 27 and totalPrice 1.5*2*12 + 1.5*3 = 40.5.
     * Every order with that productId is overwritten. A product not in orders changes nothing
     * here, but updateOfferInfo still runs.
     */
    fun updateOrder(product: Product, quantityCrt: Int, quantityPcs: Int) {
        Log.e("TEST109", "initial qty: $quantityCrt")
        Log.e("TEST109", "initial pcs: $quantityPcs")
        Log.e("TEST109", "initial product: " + Gson().toJson(product))
        Log.e("TEST109", "initial orders: " + Gson().toJson(orders))
        for (order in orders!!) {
            if (order.productId == product.id) {
                order.quantity = quantityCrt * product.itemFactor + quantityPcs
                order.ctn = quantityCrt
                order.pcs = quantityPcs
                order.totalPrice = product.price * quantityCrt * product.itemFactor + product.price * quantityPcs
            }
        }
        updateOfferInfo(product)
    }

    /**
     * Picks a calculation by qualifierCategory. Most branches write each priced order's promoDisc
     * through a distribute helper, then sum promoDisc over priced orders for the message, so the
     * shown total is whatever the last distribution left. Categories other than the four handled
     * post nothing.
     */
    fun updateOfferInfo(product: Product) {
        val category = promotion?.qualifierCategory ?: ""
        Log.e("PROMOTION_UAE", "category: $category")
        var discount = 0.0
        when (category) {
            "discount" -> {
                if (promotion?.discountType == "percent") {
                    // The value returned here is the qualified price, not the discount. Only the
                    // promoDisc values that the call writes feed the message below.
                    discount = getDiscountPercentageForQtyType()
                    var totalDiscount = 0.0
                    for (order in orders!!) if (order.totalPrice > 0) totalDiscount += order.promoDisc
                    offerInfo!!.postValue(
                        String.format("You will get discount %.2f" + getUser().currencySymbol, totalDiscount) +
                                "\n\nOrder Details:\n Ctn: " + getTotalCtn() + ", Pcs: " + getTotalPcs() + "\nTotal Price: " + getTotalPrice()
                    )
                } else if ((promotion?.discountType ?: "") == "amount") {
                    // Both helpers choose the unit from qualifierOn themselves and compute the
                    // same total. Each spreads that total over the orders in proportion to their
                    // ctn quantity.
                    discount = if ((promotion?.qualifierOn ?: "") == "CRT") getFinalDiscountAmountForCtn() else getFinalDiscountAmountForPcs()
                    Log.e("distribute", "discount: $discount")
                    var totalDiscount = 0.0
                    for (order in orders!!) if (order.totalPrice > 0) totalDiscount += order.promoDisc
                    offerInfo!!.postValue(
                        String.format("You will get discount %.2f" + getUser().currencySymbol, totalDiscount) +
                                "\n\nOrder Details:\n Ctn: " + getTotalCtn() + ", Pcs: " + getTotalPcs() + "\nTotal Price: " + getTotalPrice()
                    )
                }
                Log.e("TEST110", "discount: $discount")
            }
            "value" -> {

                // Log the current discount type as we enter the method
                Log.e("VL_TEST", "updateOfferInfo - Category: VALUE, Discount Type: ${promotion?.discountType}")

                if (promotion?.discountType == "amount") {
                    // Handles the FIXED DISCOUNT AMOUNT type
                    val discountForThisType = getFinalDiscountAmountForValueType()
                    Log.d("PROMO_VALUE", "Calculated MONETARY discount (Amount Type): $discountForThisType")
                    // The helper has already spread its result once. Spreading the same amount
                    // again here gives the same shares, so promoDisc ends up at the value-weighted
                    // split.
                    distributeDiscountValueToAllOrders(discountForThisType)

                } else if (promotion?.discountType == "percent") {
                    // Handles PERCENTAGE DISCOUNT type
                    val discountPercentageForThisType = getDiscountPercentageForValueType()
                    Log.d("PROMO_VALUE", "Calculated PERCENTAGE discount: $discountPercentageForThisType%")

                    // Convert the percentage to a monetary value to distribute it.
                    val totalOrderPrice = getTotalPrice()
                    val monetaryDiscount = (discountPercentageForThisType / 100.0) * totalOrderPrice
                    Log.d("PROMO_VALUE", "Calculated MONETARY discount (Percent Type): $monetaryDiscount based on price $totalOrderPrice")

                    // Distribute the calculated monetary value
                    distributeDiscountValueToAllOrders(monetaryDiscount)

                } else {
                    // Handle cases where discountType is null or unexpected
                    Log.w("PROMO_VALUE", "Unhandled or null discount type: ${promotion?.discountType} for QUALIFIER_CATEGORY_VALUE. No discount applied.")
                    // A missing or unknown discount type sets every priced order's promoDisc to 0,
                    // so stale shares from earlier calls are not shown.
                    distributeDiscountValueToAllOrders(0.0)
                }

                // --- Unified Offer Info Display (This part runs AFTER the if/else block) ---
                val totalDiscount = orders?.sumOf { if (it.totalPrice > 0) it.promoDisc else 0.0 } ?: run {
                    Log.e("PROMO_VALUE", "Orders list is null, cannot calculate total discount.")
                    0.0
                }
                Log.d("PROMO_VALUE", "Total actual discount to display: $totalDiscount")

                // A null currency symbol becomes empty text instead of the word null.
                val finalFormattedInfo = String.format(
                    Locale.getDefault(),
                    "You will get discount %.2f%s",
                    totalDiscount,
                    getUser().currencySymbol ?: ""
                )
                offerInfo?.postValue("""
        $finalFormattedInfo
        
        Order Details:
        Ctn: ${getTotalCtn()}, Pcs: ${getTotalPcs()}
        Total Price: ${getTotalPrice()}
        """.trimIndent())
            }

            "foc" -> {
                // The first slab decides the mode. A positive fromAmount means tiers of total
                // price; otherwise the tiers count quantity in the qualifierOn unit. The count is
                // truncated to an Int. With no slabs nothing is posted and freeProductQuantity
                // keeps its previous value.
                if (slabs != null && slabs!!.size > 0) {
                    if (slabs!![0].fromAmount > 0) {
                        freeProductQuantity = 0
                        freeProductQuantity = getFreeDiscountItemForAmount().toInt()
                    } else {
                        freeProductQuantity = if (promotion?.qualifierOn == "CRT") getFreeDiscountItemForCrtFoc().toInt() else getFreeDiscountItemForPcsFoc().toInt()
                    }
                    tagIdList.add(product.id)
                    offerInfo!!.postValue(
                        freeProductQuantity.toString() + " products will be added" +
                                "\n\nOrder Details:\n Ctn: " + getTotalCtn() + ", Pcs: " + getTotalPcs() + "\nTotal Price: " + getTotalPrice()
                    )
                }
            }

            "foc_value" -> {
                // With "percent", the single best slab is applied through
                // getDiscountPercentageForQtyTypeFoc. With "amount", the tier walk adds slab
                // quantities per fitted threshold. Any other discount type leaves promoDisc as the
                // previous call set it.
                if (promotion?.discountType == "percent") {
                    discount = getDiscountPercentageForQtyTypeFoc()
                } else if ((promotion?.discountType ?: "") == "amount") {
                    discount = if ((promotion?.qualifierOn ?: "") == "CRT") getFreeDiscountAmountForCrtFoc() else getFreeDiscountAmountForPcsFoc()
                }
                Log.e("distribute", "discount: $discount")
                var totalDiscount = 0.0
                for (order in orders!!) if (order.totalPrice > 0) totalDiscount += order.promoDisc
                offerInfo!!.postValue(
                    String.format("You will get discount %.2f" + getUser().currencySymbol, totalDiscount) +
                            "\n\nOrder Details:\n Ctn: " + getTotalCtn() + ", Pcs: " + getTotalPcs() + "\nTotal Price: " + getTotalPrice()
                )
            }
        }
    }

    /**
     * Gives the whole discount to the first priced order of that product and stops there, so later
     * orders of the same product keep their promoDisc.
     */
    private fun updateDiscount(productId: Int, discount: Double, remainingQty: Double) {
        for (order in orders!!) {
            if (order.productId == productId) {
                if (order.totalPrice > 0) {
                    order.promoDisc = discount
                    break
                }
            }
        }
    }

    /**
     * Counts free units by repeatedly taking the first slab, in list order, whose fromQuantity
     * fits what is left. With slabs (from 5, quantity 2) and (from 3, quantity 1), 7 takes the
     * first slab for 2 with 2 left, then nothing fits, so 2. 11 gives 2 + 2 with 1 left, so 4.
     */
    private fun getFinalQuantity(selectedQuantity: Int): Int {
        var selectedQuantity = selectedQuantity
        Log.e("TEST109", "slab: " + Gson().toJson(slabs))
        Log.e("TEST109", "slab size: " + slabs!!.size)
        var quantity = 0
        // Start over from the first slab after every matching slab, until none matches
        while (true) {
            var matchedSlab: PromoSlab? = null
            for (slab in slabs!!) {
                Log.e("TEST109", "slab: " + Gson().toJson(slab))
                if (selectedQuantity >= slab.fromQuantity) {
                    quantity += slab.quantity
                    selectedQuantity -= slab.fromQuantity
                    matchedSlab = slab
                    break
                }
            }
            if (matchedSlab == null) return quantity
        }
    }

    /**
     * Uses the same restart-from-first-slab walk as getFinalQuantity, but on the combined total in
     * the qualifierOn unit, so fractions count. For "CRT", 4 ctn plus 6 pcs at itemFactor 12 give
     * 4.5.
     */
    private val finalQuantity: Int
        private get() {
            var selectedQuantity = 0.0
            if ((promotion?.qualifierOn ?: "") == "CRT") {
                selectedQuantity = getTotalCtn()
                selectedQuantity += getTotalPcsInCtn()
            } else {
                selectedQuantity = getTotalPcs()
                selectedQuantity += getTotalCtnInPcs()
            }
            var quantity = 0
            Log.e("TEST109", "slab: " + Gson().toJson(slabs))
            Log.e("TEST109", "slab size: " + slabs!!.size)
            // Start over from the first slab after every matching slab, until none matches
            while (true) {
                var matchedSlab: PromoSlab? = null
                for (slab in slabs!!) {
                    Log.e("TEST109", "slab: " + Gson().toJson(slab))
                    if (selectedQuantity >= slab.fromQuantity) {
                        quantity += slab.quantity
                        selectedQuantity -= slab.fromQuantity.toDouble()
                        matchedSlab = slab
                        break
                    }
                }
                if (matchedSlab == null) return quantity
            }
        }

    /**
     * Counts free items in ctn units: total ctn plus pcs converted to ctn. Each slab in list order
     * takes as many whole multiples of fromQuantity as fit, adding its quantity per multiple. With
     * slabs (from 5, quantity 2) then (from 3, quantity 1), 7 units get 2 from the first with 2
     * left and nothing from the second, so 2, and gRemainingQty becomes 2.
     */
    private fun getFreeDiscountItemForCrtFoc(): Double {
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn())
        var totalDiscountAmount = 0.0
        var remainingQty = getTotalCtn()
        remainingQty += getTotalPcsInCtn()
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            // After one pass the remainder is below the threshold, so the do-while ends after its
            // first iteration. An exact multiple adds its count, zeroes the remainder and makes
            // the outer loop skip the remaining slabs.
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += result * slabDiscountPercentage
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }
                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        return totalDiscountAmount
    }

    /**
     * Runs the same tier walk on the total price, so each whole multiple of a slab's fromAmount
     * earns its discount value in free items. A total of 1250 with one slab (fromAmount 500,
     * discount 1) gives 2 and leaves 250 in gRemainingQty.
     */
    private fun getFreeDiscountItemForAmount(): Double {
        val selectedQuantity: Double = getTotalPrice()
        Log.e("freeDiscountItemForPcs", "selectedQuantity: $selectedQuantity")
        var totalDiscountAmount = 0.0
        var remainingQty = selectedQuantity
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("freeDiscountItemForPcs", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromAmount
            Log.e("freeDiscountItemForPcs", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.discount.toDouble()
            Log.e("freeDiscountItemForPcs", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("freeDiscountItemForPcs", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += result * slabDiscountPercentage
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        remainingQty -= result * slabFromQty
                        Log.e("freeDiscountItemForPcs", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("freeDiscountItemForPcs", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        return totalDiscountAmount
    }

    /**
     * Runs the same walk in pcs units: total pcs plus ctn converted with itemFactor. 1 ctn at
     * itemFactor 12 plus 3 pcs make 15; a slab (from 6, quantity 1) fits twice, giving 2 with 3
     * left.
     */
    private fun getFreeDiscountItemForPcsFoc(): Double {
        var totalDiscountAmount = 0.0
        var remainingQty = getTotalPcs()
        remainingQty += getTotalCtnInPcs()
        Log.e("freeDiscountItemForPcs", "selectedQuantity: $remainingQty")
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("freeDiscountItemForPcs", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("freeDiscountItemForPcs", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("freeDiscountItemForPcs", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("freeDiscountItemForPcs", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += result * slabDiscountPercentage
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        remainingQty -= result * slabFromQty
                        Log.e("freeDiscountItemForPcs", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("freeDiscountItemForPcs", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        return totalDiscountAmount
    }

    /**
     * Walks the slabs on a quantity supplied by the caller and adds only how many times each
     * threshold fits, not the slab's quantity. 12 against (from 5, quantity 2) adds 2, not 4. It
     * leaves gRemainingQty and promoDisc untouched.
     */
    fun getFreeDiscountItemForCrtFoc(qty: Double): Double {
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn())
        var totalDiscountAmount = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += result.toDouble()
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += result.toDouble()
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        return totalDiscountAmount
    }

    /**
     * Like getFreeDiscountItemForPcsFoc, but on the given quantity, adding the slab quantity per
     * fit. It does not write gRemainingQty.
     */
    fun getFreeDiscountItemForPcsFoc(qty: Double): Double {
        Log.e("freeDiscountItemForPcs", "selectedQuantity: $qty")
        var totalDiscountAmount = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("freeDiscountItemForPcs", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("freeDiscountItemForPcs", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("freeDiscountItemForPcs", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("freeDiscountItemForPcs", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += result * slabDiscountPercentage
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        remainingQty -= result * slabFromQty
                        Log.e("freeDiscountItemForPcs", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("freeDiscountItemForPcs", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        return totalDiscountAmount
    }

    /**
     * Tier walk on the total price in which each whole multiple of fromAmount earns the slab's
     * discount value. 2300 against (fromAmount 1000, discount 50) gives 100 and leaves 300. It
     * sets gRemainingQty but does not write promoDisc.
     */
    private fun getFinalDiscountAmountForValueTypeOld(): Double {
        var totalDiscountAmount = 0.0
        var remainingQty: Double = getTotalPrice()
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromAmount
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.discount.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += result * slabDiscountPercentage
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        return totalDiscountAmount
    }

    /**
     * Uses the first slab in list order whose fromAmount the total reaches, and scales its
     * discount in proportion. fromAmount 1000, discount 50 and a total of 1500 give 75. With no
     * qualifying slab the result is 0, which is still distributed and so clears earlier shares.
     * gRemainingQty is set to the full price.
     */
    private fun getFinalDiscountAmountForValueType(): Double {
        var totalDiscountAmount = 0.0
        val price: Double = getTotalPrice()
        val slab = getAppropriateSlabByAmnt(price)
        if (slab != null) totalDiscountAmount += slab.discount * price / slab.fromAmount
        distributeDiscountValueToAllOrders(totalDiscountAmount)

        gRemainingQty = price
        Log.e("getDiscountPercentage", "getFinalDiscountAmountForValueType: $totalDiscountAmount")
        return totalDiscountAmount
    }

    /**
     * Percentage tier walk on the total price: each whole multiple of fromAmount earns the slab's
     * discount percent of that multiple. 2300 with (fromAmount 1000, discount 10) earns 200 and
     * leaves 300. The loop condition reads remainingQty directly, and the result is spread over
     * priced orders by value.
     */
    private fun getDiscountPercentageForValueTypeOld(): Double {
        var totalDiscountAmount = 0.0
        var totalDiscountFactor = 0.0
        var remainingQty: Double = getTotalPrice()
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromAmount
            Log.e("getDiscountPercentage", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.discount
            Log.e("getDiscountPercentage", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("getDiscountPercentage", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += remainingQty * (slabDiscountPercentage / 100) * result
                    totalDiscountFactor += result.toDouble()
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabFromQty * result * (slabDiscountPercentage / 100)
                        Log.e("getDiscountPercentage", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= slabFromQty * result
                        Log.e("getDiscountPercentage", "tempInput: $remainingQty")
                        totalDiscountFactor += result.toDouble()
                        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
                    }

                }
            } while (remainingQty >= slabFromQty)
        }
        Log.e("getDiscountPercentage", "totalDiscountAmount: $totalDiscountAmount")
        Log.e("getDiscountPercentage", "totalDiscountFactor: $totalDiscountFactor")
        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
        gRemainingQty = remainingQty
        distributeDiscountValueToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Takes the first slab in list order whose fromAmount the total reaches and applies its
     * discount as a percent of the whole total: 5 on 1500 gives 75. The amount is distributed
     * before it is returned.
     */
    private fun getDiscountPercentageForValueType(): Double {
        var totalDiscountAmount = 0.0
        val price: Double = getTotalPrice()
        val remainingQty: Double = price
        val slab = getAppropriateSlabByAmnt(price)
        if (slab != null) totalDiscountAmount += slab.discount / 100 * price
        distributeDiscountValueToAllOrders(totalDiscountAmount)
        gRemainingQty = remainingQty
        Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")
        return totalDiscountAmount
    }

    /**
     * Public tier walk on a given amount that adds the slab discount per whole fromAmount
     * multiple. It reads slabs only and writes neither gRemainingQty nor any order.
     */
    fun getFinalDiscountAmountForValueType(price: Double): Double {
        var totalDiscountAmount = 0.0
        var remainingQty: Double = price
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromAmount
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.discount.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * result
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        return totalDiscountAmount
    }

    /**
     * Public percentage tier walk on a given amount. Unlike the fixed-amount overload, it spreads
     * its result over the current priced orders.
     */
    fun getDiscountPercentageForValueType(price: Double): Double {
        var totalDiscountAmount = 0.0
        var totalDiscountFactor = 0.0
        var remainingQty: Double = price
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromAmount
            Log.e("getDiscountPercentage", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.discount
            Log.e("getDiscountPercentage", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("getDiscountPercentage", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += remainingQty * (slabDiscountPercentage / 100) * result
                    totalDiscountFactor += result.toDouble()
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabFromQty * result * (slabDiscountPercentage / 100)
                        Log.e("getDiscountPercentage", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= slabFromQty * result
                        Log.e("getDiscountPercentage", "tempInput: $remainingQty")
                        totalDiscountFactor += result.toDouble()
                        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
                    }

                }
            } while (remainingQty >= slabFromQty)
        }
        Log.e("getDiscountPercentage", "totalDiscountAmount: $totalDiscountAmount")
        Log.e("getDiscountPercentage", "totalDiscountFactor: $totalDiscountFactor")
        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
        distributeDiscountValueToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Tier walk in ctn units that adds each slab's quantity per whole fromQuantity multiple, then
     * spreads the total over priced orders by their ctn share. 9 ctn against (from 4, quantity 3)
     * fit twice, giving 6 with 1 left.
     */
    private fun getFreeDiscountAmountForCrtFoc(): Double {
        var totalDiscountAmount = 0.0
        var remainingQty: Double = getTotalCtn()
        remainingQty += getTotalPcsInCtn()
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * result
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    Log.e("TEST110", "tempInput: $remainingQty")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Same as getFreeDiscountAmountForCrtFoc, but counting pcs plus ctn converted with itemFactor.
     */
    private fun getFreeDiscountAmountForPcsFoc(): Double {
        var totalDiscountAmount = 0.0
        var remainingQty: Double = getTotalPcs()
        remainingQty += getTotalCtnInPcs()
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * result
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Same walk on a supplied quantity. It still writes gRemainingQty and distributes over the
     * current orders.
     */
    fun getFreeDiscountAmountForCrtFoc(qty: Double): Double {
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn())
        var totalDiscountAmount = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * result
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    Log.e("TEST110", "tempInput: $remainingQty")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Same walk on a supplied quantity in whatever unit the caller uses. It writes gRemainingQty
     * and distributes in ctn shares.
     */
    fun getFreeDiscountAmountForPcsFoc(qty: Double): Double {
        var totalDiscountAmount = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * result
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Flat per-unit discount in the qualifierOn unit. The first slab in list order whose
     * fromQuantity the whole quantity reaches sets the total to toAmount times all units, not just
     * the qualifying part. remainingQty then becomes 0, which skips later slabs. 12.5 becomes 12;
     * slabs (from 20, toAmount 3) then (from 10, toAmount 2) give 24.
     */
    private fun getFinalDiscountAmountForCtn(): Double {
        Log.e("TEST210", "selectedQuantity: " + getTotalCtn())
        var totalDiscountAmount = 0.0
        var selectedQuantity = 0.0
        if ((promotion?.qualifierOn ?: "") == "CRT") {
            selectedQuantity = getTotalCtn()
            selectedQuantity += getTotalPcsInCtn()
        } else {
            selectedQuantity = getTotalPcs()
            selectedQuantity += getTotalCtnInPcs()
        }
        // Only whole units count towards the slabs
        var remainingQty = selectedQuantity.toInt()
        for (i in slabs!!.indices) {
            val slab: PromoSlab = slabs!![i]
            if (remainingQty == 0) break
            Log.e("TEST210", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST210", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.toAmount
            Log.e("TEST210", "slabDiscountPercentage: $slabDiscountPercentage")
            if (remainingQty >= slabFromQty) {
                totalDiscountAmount = slabDiscountPercentage * remainingQty
                remainingQty = 0
            }
        }
        gRemainingQty = 0.0
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Same body as getFinalDiscountAmountForCtn. The unit comes from qualifierOn, not from the
     * method name.
     */
    private fun getFinalDiscountAmountForPcs(): Double {
        Log.e("TEST210", "selectedQuantity: " + getTotalCtn())
        var totalDiscountAmount = 0.0
        var selectedQuantity = 0.0
        if ((promotion?.qualifierOn ?: "") == "CRT") {
            selectedQuantity = getTotalCtn()
            selectedQuantity += getTotalPcsInCtn()
        } else {
            selectedQuantity = getTotalPcs()
            selectedQuantity += getTotalCtnInPcs()
        }
        // Only whole units count towards the slabs
        var remainingQty = selectedQuantity.toInt()
        for (i in slabs!!.indices) {
            val slab: PromoSlab = slabs!![i]
            if (remainingQty == 0) break
            Log.e("TEST210", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST210", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.toAmount
            Log.e("TEST210", "slabDiscountPercentage: $slabDiscountPercentage")
            if (remainingQty >= slabFromQty) {
                totalDiscountAmount = slabDiscountPercentage * remainingQty
                remainingQty = 0
            }
        }
        gRemainingQty = 0.0
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Tier walk in which the slab quantity is an amount per consumed unit. 7 ctn against (from 5,
     * quantity 2) consume 5 units for 10 and leave 2. An exact multiple earns the value for every
     * remaining unit.
     */
    private fun getFinalDiscountAmountForCtn2(): Double {
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn())
        var totalDiscountAmount = 0.0
        var remainingQty = getTotalCtn()
        remainingQty += getTotalPcsInCtn()
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    Log.e("TEST110", "tempInput: $remainingQty")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result * slabFromQty
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Same per-unit walk as getFinalDiscountAmountForCtn2, counting pcs plus ctn converted with
     * itemFactor.
     */
    private fun getFinalDiscountAmountForPcs2(): Double {
        var totalDiscountAmount = 0.0
        var remainingQty = getTotalPcs()
        remainingQty += getTotalCtnInPcs()
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result * slabFromQty
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Public overload that, unlike the no-argument version, runs the per-unit tier walk of
     * getFinalDiscountAmountForCtn2 on the given quantity. It also writes gRemainingQty and
     * distributes over the current orders.
     */
    fun getFinalDiscountAmountForCtn(qty: Double): Double {
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn())
        var totalDiscountAmount = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    Log.e("TEST110", "tempInput: $remainingQty")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result * slabFromQty
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Per-unit tier walk on the given quantity, with the same side effects on gRemainingQty and
     * promoDisc.
     */
    fun getFinalDiscountAmountForPcs(qty: Double): Double {
        var totalDiscountAmount = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result * slabFromQty
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Identical walk to getFinalDiscountAmountForCtn(qty): slab quantity per consumed unit, then
     * distribution in ctn shares.
     */
    fun getFinalDiscountAmountForCtn2(qty: Double): Double {
        Log.e("TEST110", "selectedQuantity: " + getTotalCtn())
        var totalDiscountAmount = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    Log.e("TEST110", "tempInput: $remainingQty")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result * slabFromQty
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Identical walk to getFinalDiscountAmountForPcs(qty), run on the supplied quantity.
     */
    fun getFinalDiscountAmountForPcs2(qty: Double): Double {
        var totalDiscountAmount = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("TEST110", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("TEST110", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("TEST110", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            var tempInput: Double = remainingQty
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("TEST110", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += slabDiscountPercentage * remainingQty
                    Log.e("TEST110", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += slabDiscountPercentage * result * slabFromQty
                        Log.e("TEST110", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("TEST110", "tempInput: $remainingQty")
                        tempInput = remainingQty
                        Log.e("TEST110", "remainingQty: $remainingQty")
                    }

                }
            } while (tempInput >= slabFromQty)
        }
        gRemainingQty = remainingQty
        distributeDiscountAmountToAllOrders(totalDiscountAmount)
        return totalDiscountAmount
    }

    /**
     * Per-product percentage tier walk. The product's own quantity in the qualifierOn unit is
     * split into whole fromQuantity multiples, each earning price times units times slab quantity
     * / 100. Price 10, 7 units and slab (from 5, quantity 10) give 10*5*0.1 = 5 with 2 left. The
     * result goes only to that product's first priced order.
     */
    private fun getDiscountPercentage(product: Product, price: Double): Double {
        var selectedQuantity = 0.0
        selectedQuantity = if ((promotion?.qualifierOn ?: "") == "CRT") getSelectedQuantityInCtn(product.id) else getSelectedQuantityInPcs(
            product.id
        )
        var totalDiscountAmount = 0.0
        var totalDiscountFactor = 0.0
        var remainingQty = selectedQuantity
        Log.e("getDiscountPercentage", "getAverageCtnPrice: $price")
        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("getDiscountPercentage", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("getDiscountPercentage", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("getDiscountPercentage", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountAmount += price * slabFromQty * (slabDiscountPercentage / 100) * result
                    totalDiscountFactor += result.toDouble()
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        totalDiscountAmount += price * slabFromQty * (slabDiscountPercentage / 100) * result
                        Log.e("getDiscountPercentage", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= slabFromQty * result
                        Log.e("getDiscountPercentage", "tempInput: $remainingQty")
                        totalDiscountFactor += result.toDouble()
                        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
                    }

                }
            } while (remainingQty >= slabFromQty)
        }
        Log.e("getDiscountPercentage", "totalDiscountAmount: $totalDiscountAmount")
        Log.e("getDiscountPercentage", "totalDiscountFactor: $totalDiscountFactor")
        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
        updateDiscount(product.id, totalDiscountAmount, remainingQty)
        return totalDiscountAmount
    }

    /**
     * Splits the total quantity in the qualifierOn unit across slabs in list order, recording each
     * tier as "units,percent" with the percent taken from slab discount. With 7 units, a total
     * price of 70 and one slab (from 5, discount 10), 5 units are consumed and 2 left. With no
     * quantity the walk stops at once, the splitter stays empty and 0 is distributed.
     */
    fun getDiscountPercentageForQtyType(): Double {
        val splitter = StringBuilder()
        var selectedQuantity = 0.0
        selectedQuantity = if ((promotion?.qualifierOn ?: "") == "CRT") {
            getTotalCtn() + getTotalPcsInCtn()
        } else {
            getTotalPcs() + getTotalCtnInPcs()
        }
        val totalDiscountAmount = 0.0
        var totalFactor = 0.0
        var remainingQty: Double = selectedQuantity
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("getDiscountPercentage", "slabFromQty: $slabFromQty")
            val slabPercentage = slab.discount
            Log.e("getDiscountPercentage", "slabDiscountPercentage: $slabPercentage")
            var result: Int
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("getDiscountPercentage", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    val part = slabFromQty * result
                    totalFactor += part
                    val appendText = "$part,$slabPercentage;"
                    splitter.append(appendText)
                    Log.e("getDiscountPercentage", "appendText: $appendText")
                    Log.e("getDiscountPercentage", "percentageSplitter: $splitter")
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        val part = result * slabFromQty
                        splitter.append(part)
                            .append(",")
                            .append(slabPercentage)
                            .append(";")
                        Log.e("getDiscountPercentage", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= part
                        Log.e("getDiscountPercentage", "tempInput: $remainingQty")
                        totalFactor += part
                        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
                    }

                }
            } while (remainingQty >= slabFromQty)
        }
        var finalDiscountAmount = 0.0
        Log.e("getDiscountPercentage", "totalDiscountAmount0: $totalDiscountAmount")
        Log.e("getDiscountPercentage", "totalDiscountFactor: $totalFactor")
        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
        // qualifiedPrice is the share of the total price that the consumed units account for,
        // assuming an even price per unit. In the example, 70 * 5 / 7 = 50.
        val qualifiedPrice = getTotalPrice() * totalFactor / selectedQuantity
        if (splitter.toString().isNotEmpty()) {
            // Entries are "factor,percentage" separated by ';'
            val splitArray: Array<String> = splitter.toString().split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
            Log.e("getDiscountPercentage", "splitArray: " + Gson().toJson(splitArray))
            for (e in splitArray) {
                val splitArray2: Array<String> = e.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.e("getDiscountPercentage", "splitArray2: " + Gson().toJson(splitArray2))
                val factor = splitArray2[0].toDouble()
                Log.e("getDiscountPercentage", "factor: $factor")
                val percentage = splitArray2[1].toDouble()
                Log.e("getDiscountPercentage", "percentage: $percentage")
                // Each tier gets units/totalFactor of qualifiedPrice times its percent. The single
                // entry "5.0,10" gives 5/5 * 50 * 10 / 100 = 5.
                finalDiscountAmount += factor / totalFactor * qualifiedPrice * percentage / 100
                Log.e(
                    "getDiscountPercentage",
                    "finalDiscountAmount: $finalDiscountAmount"
                )
            }
        }
        // Only the discount is spread over orders. The method returns qualifiedPrice, not the
        // discount.
        distributeDiscountValueToAllOrders(finalDiscountAmount)
        gRemainingQty = remainingQty
        Log.e("getDiscountPercentage", "totalDiscountAmount1: $qualifiedPrice")
        return qualifiedPrice
    }

    /**
     * Same split on a supplied quantity, but the percent comes from slab quantity instead of slab
     * discount, and gRemainingQty is left alone. It returns qualifiedPrice and distributes the
     * weighted discount.
     */
    fun getDiscountPercentageForQtyType(qty: Double): Double {
        val splitter = StringBuilder()
        val totalDiscountAmount = 0.0
        var totalDiscountFactor = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("getDiscountPercentage", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("getDiscountPercentage", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("getDiscountPercentage", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountFactor += slabFromQty * result
                    splitter.append(slabFromQty * result)
                        .append(",")
                        .append(slabDiscountPercentage)
                        .append(";")
                    Log.e("getDiscountPercentage", "appendText: " + slabFromQty * result + "," + slabDiscountPercentage + ";")
                    Log.e("getDiscountPercentage", "percentageSplitter: $splitter")
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        splitter.append(result * slabFromQty)
                            .append(",")
                            .append(slabDiscountPercentage)
                            .append(";")
                        Log.e("getDiscountPercentage", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("getDiscountPercentage", "tempInput: $remainingQty")
                        totalDiscountFactor += result * slabFromQty
                        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
                    }

                }
            } while (remainingQty >= slabFromQty)
        }
        var finalDiscountAmount = 0.0
        Log.e("getDiscountPercentage", "totalDiscountAmount0: $totalDiscountAmount")
        Log.e("getDiscountPercentage", "totalDiscountFactor: $totalDiscountFactor")
        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
        val qualifiedPrice = getTotalPrice() * totalDiscountFactor / qty
        if (splitter.toString().isNotEmpty()) {
            // Entries are "factor,percentage" separated by ';'
            val splitArray: Array<String> = splitter.toString().split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
            Log.e("getDiscountPercentage", "splitArray: " + Gson().toJson(splitArray))
            for (e in splitArray) {
                val splitArray2: Array<String> = e.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.e("getDiscountPercentage", "splitArray2: " + Gson().toJson(splitArray2))
                val factor = splitArray2[0].toDouble()
                Log.e("getDiscountPercentage", "factor: $factor")
                val percentage = splitArray2[1].toDouble()
                Log.e("getDiscountPercentae", "percentage: $percentage")
                finalDiscountAmount += factor / totalDiscountFactor * qualifiedPrice * percentage / 100
                Log.e(
                    "getDiscountPercentage",
                    "finalDiscountAmount: $finalDiscountAmount"
                )
            }
        }
        distributeDiscountValueToAllOrders(finalDiscountAmount)
        Log.e("getDiscountPercentage", "totalDiscountAmount1: $qualifiedPrice")
        return qualifiedPrice
    }

    /**
     * Applies the single first slab, in list order, that the whole quantity reaches, using the
     * slab's quantity as a percent of the price share of those whole units. A total of 7.5 units
     * priced 75, whole part 7 and slab (from 5, quantity 10) give 75 * 7 / 7.5 * 0.1 = 7.
     * gRemainingQty is set to 0.
     */
    fun getDiscountPercentageForQtyTypeFoc(): Double {
        var totalQuantity = 0.0
        totalQuantity = if ((promotion?.qualifierOn ?: "") == "CRT") {
            getTotalCtn() + getTotalPcsInCtn()
        } else {
            getTotalPcs() + getTotalCtnInPcs()
        }
        var selectedQuantity = if ((promotion?.qualifierOn ?: "") == "CRT") {
            getTotalCtn()
        } else {
            getTotalPcs()
        }
        selectedQuantity += if ((promotion?.qualifierOn ?: "") == "CRT") {
            getTotalPcsInCtn()
        } else {
            getTotalCtnInPcs()
        }
        // Only whole units count towards the slabs
        val wholeQuantity = selectedQuantity.toInt().toDouble()
        val totalDiscountAmount: Double
        val slab = getAppropriateSlabByQnt(wholeQuantity)
        totalDiscountAmount = if (slab != null) {
            val percentage = slab.quantity.toDouble()
            getTotalPrice() * wholeQuantity / totalQuantity * percentage / 100
        } else {
            0.0
        }
        distributeDiscountValueToAllOrders(totalDiscountAmount)
        gRemainingQty = 0.0
        Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")
        return totalDiscountAmount
    }

    /**
     * Same weighted split as getDiscountPercentageForQtyType(qty), with slab quantity as the
     * percent. It returns qualifiedPrice and distributes the discount.
     */
    fun getDiscountPercentageForQtyTypeFoc(qty: Double): Double {
        val splitter = StringBuilder()
        val totalDiscountAmount = 0.0
        var totalDiscountFactor = 0.0
        var remainingQty: Double = qty
        for (slab in slabs!!) {
            if (remainingQty == 0.0) break
            Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
            val slabFromQty = slab.fromQuantity.toDouble()
            Log.e("getDiscountPercentage", "slabFromQty: $slabFromQty")
            val slabDiscountPercentage = slab.quantity.toDouble()
            Log.e("getDiscountPercentage", "slabDiscountPercentage: $slabDiscountPercentage")
            var result: Int
            do {
                result = (remainingQty / slabFromQty).toInt()
                Log.e("getDiscountPercentage", "result: $result")
                if (remainingQty % slabFromQty == 0.0) {
                    totalDiscountFactor += slabFromQty * result
                    splitter.append(slabFromQty * result)
                        .append(",")
                        .append(slabDiscountPercentage)
                        .append(";")
                    Log.e("getDiscountPercentage", "appendText: " + slabFromQty * result + "," + slabDiscountPercentage + ";")
                    Log.e("getDiscountPercentage", "percentageSplitter: $splitter")
                    Log.e("getDiscountPercentage", "totalDiscountAmount1: $totalDiscountAmount")
                    remainingQty = 0.0
                    break
                } else {
                    if (result != 0) {
                        splitter.append(result * slabFromQty)
                            .append(",")
                            .append(slabDiscountPercentage)
                            .append(";")
                        Log.e("getDiscountPercentage", "totalDiscountAmount2: $totalDiscountAmount")
                        remainingQty -= result * slabFromQty
                        Log.e("getDiscountPercentage", "tempInput: $remainingQty")
                        totalDiscountFactor += result * slabFromQty
                        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
                    }

                }
            } while (remainingQty >= slabFromQty)
        }
        var finalDiscountAmount = 0.0
        Log.e("getDiscountPercentage", "totalDiscountAmount0: $totalDiscountAmount")
        Log.e("getDiscountPercentage", "totalDiscountFactor: $totalDiscountFactor")
        Log.e("getDiscountPercentage", "remainingQty: $remainingQty")
        val qualifiedPrice = getTotalPrice() * totalDiscountFactor / qty
        if (splitter.toString().isNotEmpty()) {
            // Entries are "factor,percentage" separated by ';'
            val splitArray: Array<String> = splitter.toString().split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
            Log.e("getDiscountPercentage", "splitArray: " + Gson().toJson(splitArray))
            for (e in splitArray) {
                val splitArray2: Array<String> = e.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.e("getDiscountPercentage", "splitArray2: " + Gson().toJson(splitArray2))
                val factor = splitArray2[0].toDouble()
                Log.e("getDiscountPercentage", "factor: $factor")
                val percentage = splitArray2[1].toDouble()
                Log.e("getDiscountPercentae", "percentage: $percentage")
                finalDiscountAmount += factor / totalDiscountFactor * qualifiedPrice * percentage / 100
                Log.e(
                    "getDiscountPercentage",
                    "finalDiscountAmount: $finalDiscountAmount"
                )
            }
        }
        distributeDiscountValueToAllOrders(finalDiscountAmount)
        Log.e("getDiscountPercentage", "totalDiscountAmount1: $qualifiedPrice")
        return qualifiedPrice
    }



    /**
     * Gives each priced order the discount in proportion to its totalPrice against
     * getTotalPrice(). Orders totalling 300 and 700 share 50 as 15 and 35. Orders priced at zero
     * keep their previous promoDisc. totalQuantity and qty are computed only for the log lines.
     */
    private fun distributeDiscountValueToAllOrders(totalDiscountAmount: Double) {
        val totalQuantity = getTotalCtn() + getTotalPcsInCtn()
        for (order in orders!!) {
            if (order.totalPrice > 0) {
                val product = orderRouteData.getProduct(context,order.productId)!!
                val qty = (order.ctn * product.itemFactor + order.pcs).toDouble()
                Log.e("distribute", "getItemFactor: " + product.itemFactor)
                Log.e("distribute", "qty: $qty")
                Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
                Log.e("distribute", "totalQuantity: $totalQuantity")
                Log.e("distribute", "getTotalPrice: " + order.totalPrice)
                val discount = order.totalPrice / getTotalPrice() * totalDiscountAmount
                Log.e("distribute", "discount: $discount")
                order.promoDisc = discount
            }
        }
    }

    /**
     * Gives every order, free ones included, a share by quantity times product price against the
     * total including free items. A bought line worth 20 and a free line worth 10 share 10 as
     * about 6.67 and 3.33.
     */
    private fun distributeDiscountValueToAllOrdersWithPromoItem(totalDiscountAmount: Double) {
        Log.e("distribute", "-----------START--------------")
        val totalQuantity = getTotalQuantityWithFreeItem()
        Log.e("distribute", "getItemFactor: " + Gson().toJson(orders))
        Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
        Log.e("distribute", "getTotalPrice: " + getTotalPriceWithFreeItem())
        Log.e("distribute", "totalQuantity: $totalQuantity")
        Log.e("distribute", "-------------------------")
        for (order in orders!!) {
            val product = orderRouteData.getProduct(context,order.productId)!!
            val qty = order.quantity.toDouble()
            Log.e("distribute", "getItemFactor: " + product.itemFactor)
            Log.e("distribute", "qty: $qty")
            Log.e("distribute", "product.getPrice(): " + product.price)
            val orderPrice = qty * product.price
            Log.e("distribute", "orderPrice: $orderPrice")
            val discount = orderPrice / getTotalPriceWithFreeItem() * totalDiscountAmount
            Log.e("distribute", "discount: $discount")
            order.promoDisc = discount
        }
        Log.e("distribute", "-----------END--------------")
    }

    /**
     * Sums quantity over all orders, free-item orders included.
     */
    fun getTotalQuantityWithFreeItem(): Double {
        var totalQuantity = 0.0
        for (order in orders!!) {
            totalQuantity += order.quantity.toDouble()
        }
        return totalQuantity
    }

    /**
     * Prices every order, free ones included, at quantity times product price, then rounds the sum
     * through the country's price format.
     */
    fun getTotalPriceWithFreeItem(): Double {
        var totalPrice = 0.0
        for (order in orders!!) {
            val product = orderRouteData.getProduct(context,order.productId)!!
            totalPrice += order.quantity * product.price
        }
        return getPriceFormatWithoutSymbol(totalPrice).toDouble()
    }

    /**
     * Returns the first slab, in list order, whose fromQuantity is at most qty, or null when none
     * is. If the slabs were sorted ascending, the lowest threshold would always win.
     */
    private fun getAppropriateSlabByQnt(qty: Double): PromoSlab? {
        for (s in slabs!!) {
            if (qty >= s.fromQuantity) {
                return s
            }
        }
        return null
    }

    /**
     * Returns the first slab, in list order, whose fromAmount is at most amount, or null when none
     * is.
     */
    private fun getAppropriateSlabByAmnt(amount: Double): PromoSlab? {
        for (s in slabs!!) {
            if (amount >= s.fromAmount) {
                return s
            }
        }
        return null
    }

    /**
     * Splits discount over priced orders by totalPrice against the given total and stamps
     * promoRef. A total of 100 with orders of 40 and 60 splits 10 as 4 and 6.
     */
    private fun updateDiscount(totalPrice: Double, discount: Double) {
        for (order in orders!!) if (order.totalPrice > 0) {
            order.promoDisc = order.totalPrice / totalPrice * discount
            order.promoRef = promoId
        }
    }

    /**
     * Spreads an amount by each priced order's size in ctn units, ctn + pcs / itemFactor, against
     * the same measure over all orders. Orders of 1.5 and 2 ctn share 7 as 3 and 4.
     */
    private fun distributeDiscountAmountToAllOrders(totalDiscountAmount: Double) {
        val totalQuantity = getTotalCtn() + getTotalPcsInCtn()
        for (order in orders!!) {
            if (order.totalPrice > 0) {
                val product = orderRouteData.getProduct(context,order.productId)!!
                val qty = order.ctn + order.pcs / product.itemFactor.toDouble()
                Log.e("distribute", "qty: $qty")
                Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
                Log.e("distribute", "totalQuantity: $totalQuantity")
                val discount = qty / totalQuantity * totalDiscountAmount
                Log.e("distribute", "discount: $discount")
                order.promoDisc = discount
            }
        }
    }

    /**
     * Removes the unqualified remainder in proportion before sharing. With qty 2, a total of 4 in
     * pcs-as-ctn, remainder 1 and discount 9, the share is (2 - 2/4*1) / (4 - 1) * 9 = 4.5. Its
     * total comes from getTotalPcsInCtn only.
     */
    private fun distributeDiscountPercentageToAllOrders(
        totalDiscount: Double,
        totalDiscountFactor: Double,
        remainingQty: Double
    ) {
        val totalQuantity = getTotalPcsInCtn()
        for (order in orders!!) {
            if (order.totalPrice > 0) {
                val product = orderRouteData.getProduct(context,order.productId)!!
                val qty = order.ctn + order.pcs / product.itemFactor.toDouble()
                Log.e("getDiscountPercentage", "distributeDiscountPercentageToAllOrders: qty: $qty")
                Log.e(
                    "getDiscountPercentage",
                    "distributeDiscountPercentageToAllOrders: totalDiscountFactor: $totalDiscountFactor"
                )
                Log.e(
                    "getDiscountPercentage",
                    "distributeDiscountPercentageToAllOrders: totalQuantity: $totalQuantity"
                )
                val discount = (qty - qty / totalQuantity * remainingQty) /
                        (totalQuantity - remainingQty) * totalDiscount
                order.promoDisc = discount
            }
        }
    }

    /**
     * Uses ctn and pcs with the current product price, not each order's stored totalPrice. It
     * rounds through getPriceFormatWithoutSymbol, so 12.3456 with roundDigit 2 becomes 12.35.
     */
    fun getTotalPrice(): Double {
        var totalPrice = 0.0
        for (order in orders!!) {
            val product = orderRouteData.getProduct(context,order.productId)!!
            totalPrice += (order.ctn * product.itemFactor) * product.price +
                    order.pcs * product.price
        }
        return getPriceFormatWithoutSymbol(totalPrice).toDouble()
    }

    /**
     * Sums ctn over every order, including free-item orders once their ctn has been set.
     */
    fun getTotalCtn(): Double {
        var totalCtn = 0.0
        for (order in orders!!) {
            Log.e("TEST110", "order.getCtn(): " + order.ctn)
            totalCtn += order.ctn.toDouble()
        }
        return totalCtn
    }

    /**
     * Sums raw pcs over every order, with no conversion.
     */
    fun getTotalPcs(): Double {
        var totalPcs = 0.0
        for (order in orders!!) totalPcs += order.pcs.toDouble()
        return totalPcs
    }

    /**
     * Converts each order's ctn to pcs: 2 ctn at itemFactor 12 count as 24.
     */
    fun getTotalCtnInPcs(): Double {
        var totalCtnInPcs = 0.0
        for (order in orders!!) {
            val product = orderRouteData.getProduct(context,order.productId)!!
            totalCtnInPcs += order.ctn * product.itemFactor.toDouble()
        }
        return totalCtnInPcs
    }

    /**
     * Converts pcs to fractional ctn: 6 pcs at itemFactor 12 count as 0.5, so mixed totals can
     * fall between whole slab thresholds.
     */
    fun getTotalPcsInCtn(): Double {
        var totalPcsInCtn = 0.0
        for (order in orders!!) {
            val product = orderRouteData.getProduct(context,order.productId)!!
            totalPcsInCtn += order.pcs / product.itemFactor.toDouble()
            Log.e("TEST110", "order.getPcs(): " + order.pcs / product.itemFactor.toDouble())
        }
        return totalPcsInCtn
    }

    /**
     * Assigns rather than sums, so when several priced orders share the id, the last one decides
     * the value. Returns 0 when no priced order matches.
     */
    fun getSelectedQuantityInCtn(id: Int): Double {
        var selectedQuantityInCtn = 0.0
        for (order in orders!!) {
            if (order.productId == id && order.totalPrice > 0) {
                val product = orderRouteData.getProduct(context,order.productId)!!
                selectedQuantityInCtn = order.ctn + order.pcs / product.itemFactor.toDouble()
            }
        }
        return selectedQuantityInCtn
    }

    /**
     * Like getSelectedQuantityInCtn but in pcs: ctn * itemFactor + pcs of the last matching priced
     * order.
     */
    fun getSelectedQuantityInPcs(id: Int): Double {
        var totalCtnInPcs = 0.0
        for (order in orders!!) {
            if (order.productId == id && order.totalPrice > 0) {
                val product = orderRouteData.getProduct(context,order.productId)!!
                totalCtnInPcs = (order.ctn * product.itemFactor + order.pcs).toDouble()
            }
        }
        return totalCtnInPcs
    }

    /**
     * Counts only the pcs field of priced orders; ctn is not converted.
     */
    val totalPcsQuantity: Double
        get() {
            var totalPcs = 0.0
            for (order in orders!!) if (order.totalPrice > 0) totalPcs += order.pcs.toDouble()
            return totalPcs
        }
    /**
     * Average of price * itemFactor over priced orders. With no priced order it returns NaN, since
     * 0.0 / 0 is NaN for doubles.
     */
    val averageCtnPrice: Double
        get() {
            var totalCtnPrice = 0.0
            var count = 0
            Log.e("getDiscountPercentage", "orders size" + orders!!.size)
            for (order in orders!!) {
                if (order.totalPrice > 0) {
                    ++count
                    val product = orderRouteData.getProduct(context,order.productId)!!
                    totalCtnPrice += product.price * product.itemFactor
                }
            }
            return totalCtnPrice / count
        }

    /**
     * Averages product price over all orders, priced or not, and returns NaN when the list is
     * empty.
     */
    val averagePcsPrice: Double
        get() {
            var totalPrice = 0.0
            for (order in orders!!) {
                val product = orderRouteData.getProduct(context,order.productId)!!
                totalPrice += product.price
            }
            return totalPrice / orders!!.size
        }

    /**
     * Sums the quantity of every slab, whatever the entered quantities.
     */
    val finalDiscount: Int
        get() {
            Log.e("TEST109", "slab: " + Gson().toJson(slabs))
            Log.e("TEST109", "slab size: " + slabs!!.size)
            var i = 0
            for (slab in slabs!!) {
                Log.e("TEST109", "slab: " + Gson().toJson(slab))
                i += slab.quantity
            }
            return i
        }

    /**
     * Prefixes the user's currency symbol to the price rounded to the app country's roundDigit.
     */
    fun getPriceFormat(price: Double): String{
        val vatRounded: Int = getUser().appCountry.roundDigit
        Log.e("PriceFormatting", "VatRounded: $vatRounded")
        return getUser().currencySymbol + getDigitFigure(price, vatRounded)
    }

    fun getDigitFigure(value: Double, digit: Int): String {
        return String.format(Locale.ENGLISH, "%." + digit + "f", value)
    }

    /**
     * Strips the currency symbol and surrounding spaces to leave a plain rounded number, which
     * getTotalPrice parses back to a Double.
     */
    fun getPriceFormatWithoutSymbol(price: Double): String {
        return getPriceFormat(price).replace(getUser().currencySymbol, "").trim()
    }


}
