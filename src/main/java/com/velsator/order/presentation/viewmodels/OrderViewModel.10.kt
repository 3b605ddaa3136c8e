/*
 * Holds the products picked for an order in a StateFlow and rebuilds promotion-linked entries
 * whenever a product is added. onAdd gathers the promo products for the added product's promoId
 * and turns them into Order records. It may add one free-item order, removes the old entry by its
 * order id, then re-adds every order with a positive quantity through addItem. The two removeItem
 * overloads drop an entry together with everything tied to it by tagId or, for special promo
 * entries, by tagOrderIdList. The remaining helpers merge orders by productId, pick promo slabs
 * and spread a discount across the selected entries.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.shared.navigator.PromoSlab
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * context is passed to every orderRouteData lookup.
 */
class OrderViewModel(private val context: Context) : ViewModel() {
    /**
     * Every change assigns a new list to value rather than mutating the old one, so collectors of
     * selectedProducts see each change as a new emission.
     */
    private val _selectedProducts = MutableStateFlow<List<OrderProduct>>(mutableListOf())
    val selectedProducts: StateFlow<List<OrderProduct>> =
        _selectedProducts.asStateFlow() // StateFlow as observable & Immutable

    /**
     * onAdd looks up the promotion here by promoId; while this is null no free-item order is
     * built.
     */
    private var promotions: List<Promotion>? = null
    private val orderRouteData = OrderRouteData()
    /**
     * lateinit, so the slab lookups throw UninitializedPropertyAccessException if it has not been
     * assigned first.
     */
    private lateinit var promoSlabs: List<PromoSlab>
    private var orders: MutableList<Order>? = null
    /**
     * onAdd builds a free-item order only when this is above zero.
     */
    private var freeProductQuantity: Int = 0
    private var orderProducts: MutableList<OrderProduct>? = null
    private val tagIdList: MutableList<Int> = mutableListOf()
    private val tagOrderIdList: MutableList<Int> = mutableListOf()

    fun onAdd(orderProduct: OrderProduct): Boolean {
        val promoId = orderProduct.product?.promoId
        var addedError = false
        // Both lists are recreated on each call, so orders built by an earlier onAdd are not
        // carried into this one.
        orderProducts = mutableListOf()
        orders = mutableListOf()
        val orderList = mutableListOf<Int>()
        orderProduct.order?.let { loge(it.id, "asdId") }
        // Promo products of this promotion, one per product id
        orderProducts = orderRouteData.getPromoProducts2(context, promoId!!)
            .distinctBy { it.product?.id }
            .toMutableList()
        // One Order per distinct promo product, with a new id and that product's id, or 0 when the
        // product is missing.
        orderProducts!!.forEach { promoProduct ->
            orders!!.add(
                Order().apply {
                    this.id = getUID()
                    this.productId = promoProduct.product?.id ?: 0
                })
        }
        // Runs after the per-product orders exist and before their ids are copied into orderList.
        updateOrder(orderProduct)
        // These ids become the free-item order's tagOrderIdList, so removing any of these orders
        // later also removes the free item.
        orders!!.forEach {
            orderList.add(it.id)
        }

        val freeItemProductIdList = orderRouteData.getAllFreeProductIdList(context, promoId)
        val promotion = promotions?.firstOrNull { it.promoId == promoId }

        val productTagIdList = mutableListOf<Int>()
        tagIdList.add(orderProduct.product!!.id)

        // A free-item order is built only for a known promotion whose qualifierCategory is "foc"
        // and when freeProductQuantity is positive.
        if (promotion != null && promotion.qualifierCategory == "foc" && freeProductQuantity > 0) {
            orders!!.add(
                Order().apply {
                    this.id = getUID()
                    this.productId = freeItemProductIdList
                    this.tagId = orderProduct.product!!.id
                    this.tagIdList = productTagIdList
                    this.quantity = freeProductQuantity
                    isSpecialPromo = true
                    this.specialPromoQty = freeProductQuantity
                    this.tagOrderIdList = orderList
                    this.promoRef = promoId
                    this.totalPrice = 0.0
                    // Under "CRT" the free quantity is scaled by the free product's itemFactor,
                    // e.g. 2 free with itemFactor 12 gives quantity 24.
                    if (promotion.qualifierOn == "CRT") {
                        val product = orderRouteData.getProduct(context, freeItemProductIdList)
                        this.quantity = freeProductQuantity * product.itemFactor
                        this.specialPromoQty = freeProductQuantity * product.itemFactor
                    }
                })
        }
        orders!!.forEach {
            loge(it.productId, "offerProductId")
        }
        // Drops the added product's previous entry and anything tagged with its id before the
        // rebuilt orders go back in; orderProduct.order must not be null.
        removeItem(orderProduct.order!!.id)
        // Every entry re-added by this call shares this one tagId.
        val tagId = getUID()
        // Only orders with quantity above zero are re-added; orders left at zero are dropped from
        // the selection.
        orders!!.forEach { order ->
            if (order.quantity > 0 ) {
                loge(order.productId, "orderProductId")
                // Each re-added entry gets the product looked up from freeItemProductIdList,
                // stamped with this promoId.
                val freeProductId = orderRouteData.getProduct(context, freeItemProductIdList)
                if(freeProductId == null){
                    loge("item is null", "asdItemIsNull")
                }
                freeProductId.promoId = promoId
                // The free-item order has totalPrice 0.0, so it is skipped here and not scaled by
                // itemFactor a second time.
                if(order.totalPrice > 0 && promotion?.qualifierOn == "CRT" ){
                    order.quantity = order.quantity * freeProductId.itemFactor
                }
                order.tagId = (tagId)
                order.promoRef = (promoId)
                val product = OrderProduct()
                product.order = order
                product.product = freeProductId
                product.isPicked = true
                product.isSpecialPicked = true
                addItem(product)
                addedError = true
            }
        }
        // True once at least one entry has been re-added.
        return addedError
    }

    fun addItem(item: OrderProduct): Int {
        // 1. Generate or use provided orderId
        val currentOrderId = item.order?.id ?: 0 // Use 0 for auto-generation


        // An id of 0 means none was given, so a new one is generated; a non-zero id such as 42 is
        // kept and returned unchanged.
        var finalOrderId = if (currentOrderId != 0) currentOrderId else getUID()

        item.order?.id = finalOrderId
        // The plus operator builds a new list with the item appended, which triggers an emission.
        _selectedProducts.value += item

        loge(_selectedProducts.value.toJson(), "selectedProducts1122")
        loge(_selectedProducts.value.size, "selectedProducts1122")
        return finalOrderId
    }

    fun removeItem(orderIdToRemove: Int) {
        val currentList = _selectedProducts.value
        val originalSize = currentList.size

        // Removing 42 drops the entry with order id 42, entries whose non-zero tagId is 42, and
        // special promo entries (isSpecialPicked and isSpecialPromo) whose tagOrderIdList contains
        // 42.
        val filteredList = currentList.filter { product ->
            // Case 1: a special promo item whose tagOrderIdList contains orderIdToRemove
            val isSpecialAndInTagList = if (
                product.order?.let { it.tagOrderIdList?.isNotEmpty() } == true &&
                product.isSpecialPicked && product.order?.isSpecialPromo == true
            ){
                product.order!!.tagOrderIdList!!.any { tagId -> tagId == orderIdToRemove }
            } else {
                false
            }

            if (isSpecialAndInTagList) {
                Log.e(
                    "getTagIdList",
                    "Marking for removal (special): ${product.order?.id} linked to $orderIdToRemove"
                )
                Log.e("getTagIdList", "op details: ${Gson().toJson(product)}")
            }

            // Case 2: any other item whose 'id' or non-zero 'tagId' matches orderIdToRemove
            val isAssociatedByIdOrTag = !isSpecialAndInTagList &&
                    ((product.order?.id == orderIdToRemove) ||
                            (product.order?.tagId != null && product.order?.tagId != 0 && product.order?.tagId == orderIdToRemove))

            // Combine the conditions: remove if it matches either special promo linking or direct ID/tagId association.
            val shouldRemove = isSpecialAndInTagList || isAssociatedByIdOrTag

            if (isAssociatedByIdOrTag) {
                Log.d(
                    "RemoveItem",
                    "Marking for removal (main/tagged): ${product.order?.id} (tag: ${product.order?.tagId}) due to match with $orderIdToRemove"
                )
            }

            !shouldRemove // Keep item if it should NOT be removed
        }

        // The StateFlow is written only when something was removed, so a miss emits nothing.
        if (filteredList.size != originalSize) {
            _selectedProducts.value = filteredList // Update the StateFlow
            Log.d("StateFlowRemove", "List updated. New size: ${filteredList.size}")
        } else {
            Log.d("StateFlowRemove", "No items removed for orderId: $orderIdToRemove. List unchanged.")
        }
    }

    /**
     * Applies the same rules as the id-based overload, but tag lists are checked only when
     * isSpecialItemRemove is true, and every entry must have a non-null order.
     */
    fun removeItem(orderProduct: OrderProduct, isSpecialItemRemove: Boolean) {
        val id = orderProduct.order!!.id
        val list = selectedProducts.value.toMutableList()
        var i = 0
        // i advances only when nothing is removed, so the element that shifts into slot i after a
        // removal is still checked.
        while (i < list.size) {
            val product = list[i]
            var isRemoved = false
            if (isSpecialItemRemove && (product.order!!.tagOrderIdList != null) && ( product.order!!.tagOrderIdList!!.size > 0)) {
                Log.e("getTagIdList", "removeItem: ${product.order!!.tagOrderIdList}")
                Log.e("getTagIdList", "id: ${product.order!!.id}")
                Log.e("getTagIdList", "oppp: ${ Gson().toJson(product)}")
                if(product.isSpecialPicked && product.order!!.isSpecialPromo){
                    val size: Int = product.order!!.tagOrderIdList!!.size
                    for (j in 0 until size) {
                        if (product.order!!.tagOrderIdList!!.get(j) == orderProduct.order!!.id) {
                            list.removeAt(i)
                            isRemoved = true
                            break
                        }
                    }
                }
            }
            if (isRemoved) {
                continue
            }

            if (product.order!!.id == id || (product.order!!.tagId != 0 && product.order!!.tagId == id)) {
                list.removeAt(i)
            } else {
                i++
            }
        }
        // Assigned even when nothing changed.
        _selectedProducts.value = list
    }

    /**
     * Gives one Order per productId with the summed quantity and the promoRef of the first order
     * seen, e.g. quantities 3 and 5 for product 7 give one order of 8.
     */
    private fun combineOrders(orders: MutableList<Order>): MutableList<Order> {
        val orderCombined: MutableList<Order> = ArrayList()
        val productIdQuantityToPromoRefMap = getProductIdToQuantityToPromoRefMap(orders)

        for ((key, value) in productIdQuantityToPromoRefMap) {
            val pricedOrder = Order()
            pricedOrder.productId = (key)
            pricedOrder.quantity = (value[0])
            pricedOrder.promoRef = (value[1])

            orderCombined.add(pricedOrder)
        }
        return orderCombined
    }

    /**
     * Each value is a two-element list holding quantity and promoRef; only the quantity at index 0
     * accumulates.
     */
    private fun getProductIdToQuantityToPromoRefMap(orders: MutableList<Order>): MutableMap<Int, MutableList<Int>> {
        val productIdQuantityToPromoRefMap: MutableMap<Int, MutableList<Int>> = HashMap()
        orders.forEach { order ->
            if (!productIdQuantityToPromoRefMap.containsKey(order.productId)) {
                productIdQuantityToPromoRefMap[order.productId] = mutableListOf(order.quantity, order.promoRef)
            } else {
                productIdQuantityToPromoRefMap[order.productId]!![0] += order.quantity
            }
        }
        return productIdQuantityToPromoRefMap
    }


    /**
     * Each priced entry's share is totalPrice divided by getTotalPrice(), e.g. 200 of 1000 with a
     * discount of 50 gives 10; qty and totalQuantity are only logged.
     */
    private fun distributeDiscountValueToAllOrders(totalDiscountAmount: Double) {
        val totalQuantity: Double =
            getTotalCtn() + getTotalPcsInCtn()

        for (op in selectedProducts.value) {
            // Entries whose totalPrice is not positive keep their existing promoDisc.
            if (op.order!!.totalPrice > 0) {
                val product = op.product!!
                val qty: Double = (op.order!!.ctn * product.itemFactor + op.order!!.pcs).toDouble()

                Log.e("distribute", "getItemFactor: ${product.itemFactor}")
                Log.e("distribute", "qty: $qty")
                Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
                Log.e("distribute", "totalQuantity: $totalQuantity")
                Log.e("distribute", "getTotalPrice: ${op.order!!.totalPrice}")

                val discount: Double = op.order!!.totalPrice / getTotalPrice() * totalDiscountAmount
                Log.e("distribute", "discount: $discount")
                op.order!!.promoDisc = discount
            }
        }
    }

    /**
     * Weights every entry, free items included, by quantity times price, e.g. 4 at 25 is 100 of a
     * 400 total and gets a quarter of the discount.
     */
    private fun distributeDiscountValueToAllOrdersWithPromoItem(totalDiscountAmount: Double) {
        Log.e("distribute", "-----------START--------------")
        val totalQuantity: Double = getTotalQuantityWithFreeItem()
        val products = selectedProducts.value

        Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
        Log.e("distribute", "getTotalPrice: ${getTotalPriceWithFreeItem()}")
        Log.e("distribute", "totalQuantity: $totalQuantity")
        Log.e("distribute", "-------------------------")

        for (op in products) {
            val product = op.product!!
            val qty: Double = op.order!!.quantity.toDouble()

            Log.e("distribute", "getItemFactor: ${product.itemFactor}")
            Log.e("distribute", "qty: $qty")
            Log.e("distribute", "product.getPrice(): ${product.price}")

            val orderPrice: Double = qty * product.price
            Log.e("distribute", "orderPrice: $orderPrice")

            val discount: Double = orderPrice / getTotalPriceWithFreeItem() * totalDiscountAmount
            Log.e("distribute", "discount: $discount")
            op.order!!.promoDisc = discount
        }
        Log.e("distribute", "-----------END--------------")
    }

    /**
     * Plain sum of order quantity across every selected entry.
     */
    fun getTotalQuantityWithFreeItem(): Double {
        var qmt = 0.0
        for (op in selectedProducts.value) {
            qmt += op.order!!.quantity
        }
        return qmt
    }

    /**
     * The raw sum goes through getPriceFormatWithoutSymbol and is parsed back, so the result
     * follows that helper's rounding.
     */
    fun getTotalPriceWithFreeItem(): Double {
        var price = 0.0
        for (op in selectedProducts.value) {
            val product = op.product!!
            price += (op.order!!.quantity * product.price)
        }
        return getPriceFormatWithoutSymbol(price).toDouble()

    }



    /**
     * Returns the first slab, in list order, whose fromQuantity is at most qty, so the order of
     * promoSlabs decides which slab matches; null when none does.
     */
    private fun getAppropriateSlabByQnt(qty: Double): PromoSlab? {
        for (promoSlab in promoSlabs) {
            if (qty >= promoSlab.fromQuantity) {
                return promoSlab
            }
        }
        return null
    }

    /**
     * Same first-match rule as the quantity lookup, applied to fromAmount.
     */
    private fun getAppropriateSlabByAmnt(amount: Double): PromoSlab? {
        for (promoSlab in promoSlabs) {
            if (amount >= promoSlab.fromAmount) {
                return promoSlab
            }
        }
        return null
    }


    /**
     * Quantity is measured in cartons: ctn plus pcs divided by itemFactor as a Double, e.g. 2 ctn
     * and 6 pcs with itemFactor 12 gives 2.5, which is 25% of a total of 10.
     */
    private fun distributeDiscountAmountToAllOrders(totalDiscountAmount: Double) {
        val totalQuantity: Double =
            getTotalCtn() + getTotalPcsInCtn()

        for (op in selectedProducts.value) {
            if (op.totalPrice > 0) {
                val product = op.product!!
                val qty: Double =
                    op.order!!.ctn.toDouble() + op.order!!.pcs / product.itemFactor.toString()
                        .toDouble()


                Log.e("distribute", "qty: $qty")
                Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
                Log.e("distribute", "totalQuantity: $totalQuantity")

                val discount: Double = (qty / totalQuantity) * totalDiscountAmount
                Log.e("distribute", "discount: $discount")
                op.order!!.promoDisc = discount

            }
        }
    }
}
