/*
 * Keeps the order being built for one outlet as a LiveData list of OrderProduct lines and mirrors
 * each line into a checkout table through OrderDao. It also computes totals, invoice promotions
 * and free-of-charge offers. Catalog items are loaded by category and marked picked by matching
 * product ids against the current list. Add, update and remove calls change that list and post it
 * back, and updateToCheckout writes single lines to the table. init must run first, because most
 * methods dereference _ordersLD, orderDao and user with !!. Npro data fetching and stock
 * submission go through ApiInterface callbacks.
 */
package com.norlavex.spro.orderUAE.viewModel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.dataStore.Order
import com.norlavex.spro.dataStore.PromoSlab
import com.norlavex.spro.dataStore.Promotion
import com.norlavex.spro.order.model.OrderInfo
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.orderUAE.model.Npro
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails
import com.velsator.core.model.UploadResponse
import com.velsator.core.promoRecal.model.Product
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.Collections

class OrderUaeViewModel : ViewModel() {

    /**
     * Starts at 0 and becomes 1 when isFinalized is set to true or onConfirm runs; init does not
     * reset it.
     */
    var state: Int = 0
    var isEditIntent: Boolean? = null
    var orderTypeId: Int = 0
    var isFinalized: Boolean = false
    set(value) {
        field = value
        // Only a true value touches state, so setting false leaves state as it was.
        if (field){
            state = 1
        }
    }

    var isSubmitted: Boolean = false
    private var currentOutlet: Outlet? = null
    val selectedOutlet: Outlet?
        get() = currentOutlet
    /**
     * Sum of totalPrice over the lines loaded by updateEditedOrder, where free lines count as 0.
     */
    var totalOldAmount: Double = 0.0
        private set
    var selectedDeliveryDate: String = ""
    /**
     * Stays "0" until updateEditedOrder runs, then holds the ordmOrnm of the last row it loaded.
     */
    var updateOrderNo: String = "0"
        private set
    private var items: List<OrderProduct>? = null
    private var orderDao: OrderDao? = null
    /**
     * Most mutators change the list instance held in value and post that same instance, so a read
     * of value right after a mutation already sees the change before the post is delivered.
     */
    private var _ordersLD: MutableLiveData<MutableList<OrderProduct>>? = null
    private var _ordersLDChanged: MutableLiveData<Boolean>? = null
    private var mConfirm: MutableLiveData<Boolean?>? = null
    private var user: User? = null
    private var selectedDamageIds: MutableList<Int>? = null
    var selectedUnsoldItem: MutableList<OrderProduct> = mutableListOf()

    private var invoicePromo : Promotion? = null

    private var focusItems: MutableList<OrderProduct> = mutableListOf()
    private var nproDataList: MutableList<OrderProduct> = mutableListOf()
    /**
     * Replaced with a new instance on every fetchNproData and submitStock call, so observers must
     * attach to the new instance after calling either one.
     */
    lateinit var nproDataResponse: MutableLiveData<Npro?>
    lateinit var note: String


    /**
     * postValue is asynchronous, so _ordersLD.value and mConfirm.value stay null until the main
     * thread handles the posts; methods that return early on a null value do nothing until then.
     */
    fun init(context: Context) {
        items = mutableListOf()
        focusItems = mutableListOf()
        user = User(context)
        _ordersLD = MutableLiveData()
        _ordersLDChanged = MutableLiveData()
        orderDao = OrderDao(context)
        mConfirm = MutableLiveData()
        mConfirm!!.postValue(false)
        _ordersLD!!.postValue(mutableListOf())
        selectedDamageIds = mutableListOf()
        focusItems = orderDao!!.focusItems
        isFinalized = false
        isSubmitted = false
        isEditIntent = false
        updateOrderNo = "0"
        nproDataList = mutableListOf()
        nproDataResponse = MutableLiveData()
        note = ""
    }

    /**
     * Reloads the focus items through a new OrderDao, then gives each one the first order line
     * with the same product id, marking it picked.
     */
    fun getFocusItems(context: Context): MutableList<OrderProduct> {
        focusItems = OrderDao(context).getFocusItems()

        // Called for its side effect of creating _ordersLD if it is missing, so the !! below
        // cannot fail on a null field.
        getOrdersLD()
        if (_ordersLD!!.value != null) {
            for (op in focusItems) {
                for ((order, product) in _ordersLD!!.value!!) {
                    if (product!!.id == op.product!!.id) {
                        op.isPicked = true
                        op.order = order
                        break
                    }
                }
            }
        }
        return focusItems
    }

    fun setSelectedOutlet(currSelectedOutlet: Outlet){
        this.currentOutlet =  currSelectedOutlet
    }

    /**
     * Has no effect if init has not created user yet.
     */
    fun setCoWorkSrId(coWorkSrId: Int){
        user?.srId = coWorkSrId
    }


    fun getItems(category: String?): List<OrderProduct>? {
        items = orderDao!!.getItemsByCategory(category)

        return items
    }

    fun getOrdersLD(): LiveData<MutableList<OrderProduct>> {
        if (_ordersLD == null) {
            _ordersLD = MutableLiveData()
        }
        return _ordersLD!!

    }

    fun getOrdersLDChanged(): LiveData<Boolean> {
        if (_ordersLDChanged == null) {
            _ordersLDChanged = MutableLiveData()
        }
        return _ordersLDChanged!!
    }

    /**
     * Returns an empty OrderInfo before the list is first posted. Example: one line with
     * totalPrice 100, promoDisc 5, specialDisc 2, vat 4.65 and gst 0 gives discount 7 and payable
     * 100 - 7 + 0 + 4.65 = 97.65.
     */
    fun calculateOrderInfo(): OrderInfo {
        val orders = _ordersLD!!.value ?: return OrderInfo()
        var discount = 0.0

        var gross = 0.0
        var totalSpecial = 0.0
        var totalPromo = 0.0
        var totalVat = 0.0
        var totalGst = 0.0

        // Destructuring with one name takes only component1, the Order of each line.
        for ((order) in orders) {
            totalPromo += order!!.promoDisc
            totalSpecial += order.specialDisc
            totalVat += order.vat
            totalGst += order.gst
            gross += order.totalPrice
        }

        discount += totalPromo + totalSpecial
        val orderInfo = OrderInfo()
        orderInfo.gross = gross
        orderInfo.payable = gross - discount + totalGst + totalVat
        orderInfo.gst = totalGst
        orderInfo.vat = totalVat
        orderInfo.discount = discount
        return orderInfo
    }

    fun getProduct(id: Int): Product? {
        return orderDao!!.getProduct(id)
    }

    /**
     * Every line with the passed product's id gets the new and old price. Its totalPrice is set to
     * updatedPrice times the quantity of the passed orderProduct, so price 12.5 and quantity 4
     * give 50.
     */
    fun updateChangesAfterRateChange(
        orderProduct: OrderProduct, updatedPrice: Double, previousOLdPrice: Double
    ) {
        val orders = _ordersLD!!.value

        if (orders != null) {
            for (op in orders) {
                if (op.product?.id == orderProduct.product?.id) {
                    op.product?.price = updatedPrice
                    op.product?.oldPrice = previousOLdPrice
                    op.order?.totalPrice = updatedPrice * orderProduct.order!!.quantity
                }
            }
            _ordersLD!!.postValue(orders)
        }
    }

    /**
     * Replaces the line whose id matches the incoming line and writes it to checkout. Lines with a
     * different id but the same non-zero tagId are dropped from the list and from checkout. If no
     * id matched, the incoming line is appended with isFocConfirm false, and this method does not
     * write it to checkout.
     */
    fun updateOrder(orderProduct: OrderProduct) {
        val orders = _ordersLD!!.value
        Timber.e("updateOrder: _orders: %s", orders?.toJson())

        if (orders != null) {
            var found = false
            var i=0;while( i < orders.size){
                val op = orders[i]
                // specialDisc is zeroed on every line visited, including lines removed later in
                // the same pass.
                op.order!!.specialDisc = 0.0


                if (op.order!!.id == orderProduct.order!!.id) {

                    op.order = orderProduct.order
                    op.order?.promoDisc = orderProduct.order!!.promoDisc
                    op.order?.defaultDisc = orderProduct.order!!.defaultDisc

                    op.isFocConfirm = orderProduct.isFocConfirm

                    updateToCheckout(op, "updateOrder big")
                    found = true
                } else {
                    // tagId 0 means the line belongs to no group, so only a shared non-zero tag
                    // causes removal.
                    if (op.order!!.tagId != 0 && op.order!!.tagId == orderProduct.order!!.tagId) {
                        orders.remove(op)
                        if (orderDao != null) {
                            orderDao!!.removeItemCheckoutByAMIM_ID(
                                op.product!!.id
                            )
                        }
                        // Steps back after the removal so that the i++ below lands on the element
                        // that shifted into slot i.
                        i--;
                    }
                }
                i++;
            }

            if (!found) {
                orderProduct.isFocConfirm = false
                orders.add(orderProduct)
            }

            _ordersLD!!.postValue(orders)
            Log.e("state_save","btnAdd: "+orders.size)
        }
    }

    /**
     * Appends to the current list rather than replacing it, so it expects an empty order. It stops
     * at the first row whose amimId has no local product, so later rows are skipped and nothing is
     * posted.
     */
    fun updateEditedOrder(orders: MutableList<SiteWiseOrderDetails.OrderIdLists>){
        totalOldAmount = 0.0
        val orderListLD = _ordersLD!!.value

        if (orderListLD != null) {
            for (value in orders){
                val selectedProd = getProduct(value.amimId) ?: return
                val orderProduct = OrderProduct()
                orderProduct.product = selectedProd
                orderProduct.product?.price = value.rate
                orderProduct.product?.oldPrice = value.oldRate
                orderProduct.product?.promoId = value.promoId
                orderProduct.product?.defaultDiscountPercent = value.orddDfdPercentage

                val order = Order()
                order.id = value.lineId
                order.quantity = value.qty
                // Splits pieces into cartons and loose pieces: quantity 27 with itemFactor 12
                // gives ctn 2 and pcs 3.
                order.ctn = value.qty / selectedProd.itemFactor
                order.pcs = value.qty % selectedProd.itemFactor
                // tagId and promoRef both take the row's promoId, which groups the promo's lines
                // for the tag-based removals in updateOrder and removeItem.
                order.tagId = value.promoId
                order.freeItemDiscountValueShow = value.discountValueShow
                order.promoRef = value.promoId
                order.promoDisc = value.orddOpds
                order.specialDisc = value.orddSpdo
                order.defaultDisc = value.orddDfdo
                // A totalPrice of 0 marks a free line. updateToCheckout turns it into the
                // isFreeItem flag, and removeItem uses it to skip its tag sweep.
                if(value.isFreeItem == 1){
                    order.totalPrice = 0.0
                } else{
                    order.totalPrice = value.qty*value.rate
                }
                order.isAddedNew = 0
                updateOrderNo = value.ordmOrnm
                totalOldAmount += order.totalPrice
                orderProduct.order = order

                orderListLD.add(orderProduct)
            }
            _ordersLD!!.postValue(orderListLD)
        }
    }

    /**
     * The first pass removes every line whose id is orderId, or whose non-zero tagId is orderId
     * (free lines tagged with a parent's id), and deletes each one from checkout by product id.
     * Only the tagId of the last removed line is kept for the second pass.
     */
    fun removeItem(orderId: Int) {
        var deletedPromoId = -1
        var isSP = false
        val orders = _ordersLD!!.value

        if (orders != null) {
            var i = 0;while( i < orders.size){
                val (order, item) = orders[i]

                Log.e("TEST1122","op: "+ Gson().toJson(orders[i]))
                Log.e("TEST1122","orderId: $orderId")
                Log.e("TEST1122","tag1: "+ order!!.tagId)

                // && binds tighter than ||, so the tag test only applies to non-zero tags.
                if (order.id == orderId || order.tagId != 0 && order.tagId == orderId) {
                    deletedPromoId = order.tagId

                    Log.e("TEST1122","tag2: $deletedPromoId")
                    Log.e("TEST1122Promo","isFreeItem: "+ order.totalPrice)
                    // If any removed line is free, the tag sweep below is skipped. For example,
                    // removeItem(5) on parent id 5 and a free line tagged 5 removes both, and the
                    // sweep does not run.
                    if (order.totalPrice == 0.0) {
                        isSP = true
                    }
                    
                    orders.removeAt(i)
                    i--
                    if (orderDao != null) {
                        orderDao!!.removeItemCheckoutByAMIM_ID(item!!.id)
                    }
                }
                i++
            }

            if (!isSP && deletedPromoId != -1) {
                var j = 0;while(j < orders.size){
                        val (order, item) = orders[j]
                        Log.e("TEST1122Promo","sp: tagSp: "+ order!!.tagId)
                        Log.e("TEST1122Promo","sp: tagSp: "+ order.totalPrice)
                        if (order.tagId != 0 && order.tagId == deletedPromoId) {
                            orders.removeAt(j)
                            j--
                            if (orderDao != null) {
                                orderDao!!.removeItemCheckoutByAMIM_ID(item!!.id)
                            }
                        }
                    j++

                }

                _ordersLDChanged!!.postValue(true)
            }

            _ordersLD!!.postValue(orders)
        }
    }

    /**
     * Posts a filtered copy and leaves the held list and the checkout table unchanged. A line with
     * no order is kept, because null never equals orderId or tagId.
     */
    fun removeItem(orderId: Int, tagId: Int) {
        val orders = _ordersLD!!.value ?: return

        val newOrders = orders.filter { op ->
            !(op.order?.id == orderId ||
              (tagId != 0 && op.order?.tagId != 0 && op.order?.tagId == tagId))
        }

        _ordersLD!!.postValue(newOrders.toMutableList())
    }


    /**
     * Posts a filtered copy, so lines whose order carries promoRef are dropped from the LiveData
     * only and not from checkout.
     */
    fun removeItemByPromoRef(promoRef: Int) {
        val orders = _ordersLD?.value ?: return
        val filteredOrders = orders.filterNot { it.order?.promoRef == promoRef }
        _ordersLD!!.postValue(filteredOrders.toMutableList())
    }



    /**
     * The new id is the last line's id plus 1, or 1 for an empty list, and it overwrites any id op
     * already had. The id is returned so callers can tag free lines to it.
     */
    fun addItem(op: OrderProduct): Int {
        // When nothing has been posted yet, a new list is used and posted here.
        val orders = _ordersLD!!.value ?: mutableListOf()

        var newId = 1
        if (orders.size > 0) {
            newId = orders[orders.size - 1].order?.id!! + 1
        }
        if (op.order == null) op.order = Order()
        op.order!!.id = newId
        orders.add(op)

        _ordersLD!!.postValue(orders)

        updateToCheckout(op, "addItem")

        return newId
    }

    /**
     * Flattens one line into an OrderIdLists row for the selected outlet. isFreeItem is 1 when
     * totalPrice is 0, and the row is stored with an empty string in its text slot. selectedOutlet
     * must be set, or the !! throws.
     */
    private fun updateToCheckout(op: OrderProduct, from: String) {
        Log.e("updateToCheckout","from: $from")
        Log.e("updateToCheckout", "defaultDisc: ${op.order!!.defaultDisc}")
        val productOrder = SiteWiseOrderDetails.OrderIdLists(op.order!!.id, op.product!!.skuCode,
            op.product!!.id, op.product!!.name, op.product!!.price, op.product!!.oldPrice, op.order!!.totalPrice,
            op.product!!.defaultDiscountPercent, op.order!!.defaultDisc, op.order!!.promoDisc, op.order!!.specialDisc,
            "", op.order!!.quantity, op.order!!.promoRef, if(op.order!!.totalPrice == 0.0) 1 else 0, op.order!!.freeItemDiscountValueShow,
            selectedOutlet!!.code, selectedOutlet!!.name)

        if (orderDao != null) {
            orderDao!!.insertOrUpdateCheckoutItem(productOrder, selectedOutlet!!.code)
        }
    }

    /**
     * Opens the dialog for the first unconfirmed eligible line only and returns true. Every dialog
     * choice sets isFocConfirm, so the next call moves on to the next such line.
     */
    fun isNeedFocConfirm(context: Context): Boolean {
        val orders = _ordersLD!!.value
        if (orders != null) {
            for (op in orders) {
                if (op.focInfo != null && isFocEligible(op) && !op.isFocConfirm) {
                    dialogAskForFOC(op, context)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns false only when quantity is below both maxBuyQtn and minBuyQtn. With min 6 and max
     * 12, quantity 5 gives false and quantity 6 gives true.
     */
    fun isFocEligible(orderProduct: OrderProduct): Boolean {
        if (orderProduct.focInfo == null) {
            return false
        }
        val qty = orderProduct.order!!.quantity

        return if (qty < orderProduct.focInfo!!.maxBuyQtn && qty < orderProduct.focInfo!!.minBuyQtn) {
            false
        } else {
            true
        }
    }

    /**
     * Reposts the current list, or an empty one, and rewrites every line to checkout, with from
     * passed on as the log label.
     */
    fun updateOrders(from: String) {
        val orders = if (_ordersLD == null || _ordersLD!!.value == null) {
            mutableListOf()
        } else {
            _ordersLD!!.value
        }

        _ordersLD!!.postValue(orders)
        for (op in orders!!) { updateToCheckout(op, from) }
    }

    fun getOrderItems(category: String?): List<OrderProduct>? {
        items = orderDao!!.getItemsByCategory(category)

        if (items != null) {
            if (items!!.isNotEmpty()) {
                // Sort by order id; items without an order go first
                Collections.sort(items!!,
                    Comparator { o1: OrderProduct, o2: OrderProduct ->
                        if (o1.component1() != null && o2.component1() != null)
                            o1.component1()!!.id - o2.component1()!!.id
                        else
                            (if (o1.component1() != null) 1 else 0) - (if (o2.component1() != null) 1 else 0)
                    })
            }
        }

        if (_ordersLD!!.value != null) {
            for (op in items!!) {
                // Destructuring position 1 is the Order, position 2 the Product and position 6
                // isFocConfirm; the others are ignored.
                for ((order, product, _, _, _, isFocConfirm) in _ordersLD!!.value!!) {
                    if (product != null && op.product != null && product.id == op.product!!.id) {
                        op.isPicked = true
                        op.order = order
                        op.isFocConfirm = isFocConfirm
                        break
                    }
                }
            }
        }

        return items
    }


    /**
     * Adds the discount of every slab whose target the total reaches, and truncates each discount
     * to a whole number first. With slabs (500, 2.5) and (1000, 3), a total of 1200 gives 2 + 3 =
     * 5. For foc promotions the same sum is read as a free quantity.
     */
    private fun getInvoiceDiscount(invoicePromo: Promotion, totalPrice: Double): Double {
        val slabs: List<PromoSlab?> = orderDao!!.getInvoiceSlabs(invoicePromo.promoId)
        var totalDiscount = 0

        for (slab in slabs) {
            // Positions 7 and 8 of the slab are read as discount and target.
            val (_, _, _, _, _, _, discount, target) = slab!!

            if (totalPrice >= target) {
                totalDiscount += discount.toInt()
            }
        }

        return totalDiscount.toDouble()
    }


    /**
     * Sums quantity times the current product price over non-free lines, ignoring stored
     * totalPrice and discounts; gives 0 before the first post.
     */
    private fun getTotalPrice(): Double {
        val orders = _ordersLD!!.value
        if (orders != null) {
            return orders.filter {
                it.order!!.totalPrice > 0
            }.sumOf {
                it.order!!.quantity * it.product!!.price
            }
        }

        return 0.0
    }

    /**
     * Builds display text for the invoice promotion without changing the order, and returns ""
     * when there is no promotion or no slab is reached. For a 5 percent promotion on 1200, the
     * text is "5.0%, " followed by the formatted 60.
     */
    fun getInvoiceInfo() : String {
        invoicePromo = orderDao!!.invoicePromotion
        if (invoicePromo != null) {
            val totalPrice = getTotalPrice()
            if (invoicePromo!!.qualifierCategory == "value") {
                val invoiceDiscount = getInvoiceDiscount(invoicePromo!!, totalPrice)
                if (invoiceDiscount > 0) {
                    return when (invoicePromo!!.discountType) {
                        "percent" -> {
                            invoiceDiscount.toString() + "%, " + Utils.getPriceFormat((invoiceDiscount / 100) * totalPrice)
                        }
                        else -> {
                            Utils.getPriceFormat(invoiceDiscount)!!
                        }
                    }
                }
            } else if (invoicePromo!!.qualifierCategory == "foc") {
                val productId = orderDao!!.getFreeProductId(invoicePromo!!.promoId)
                // The free product must exist locally, or the !! throws.
                val product = orderDao!!.getProduct(productId)!!
                val productName = product.component6()
                val productDiscount = getInvoiceDiscount(invoicePromo!!, totalPrice)
                if (productDiscount > 0) {
                    return "free product $productName, ${productDiscount.toInt()} qty"
                }
            }
        }

        return ""
    }

    /**
     * For value promotions, a reached slab spreads the discount and returns true; otherwise every
     * line is rewritten to checkout and false is returned. For foc promotions, true is returned
     * only when a new free line is added.
     */
    fun calculateInvoicePromo(): Boolean {
        invoicePromo = orderDao!!.invoicePromotion
        if (invoicePromo != null) {
            val totalPrice = getTotalPrice()
            if (invoicePromo!!.qualifierCategory == "value") {
                val invoiceDiscount = getInvoiceDiscount(invoicePromo!!, totalPrice)
                if (invoiceDiscount > 0) {
                    distributeDiscount(totalPrice, invoiceDiscount)
                    return true
                } else {
                    updateOrders("calculateInvoicePromo")
                }
            } else if (invoicePromo!!.qualifierCategory == "foc") {
                val orders = _ordersLD!!.value
                //remove if current promo already added
                if (orders != null) {
                    // Dropping the previous free line for this promo first keeps repeated calls to
                    // at most one such line.
                    orders.removeAll { op -> op.order!!.tagId == invoicePromo!!.promoId }
                    _ordersLD!!.postValue(orders)
                }
                //calculate and add new free item
                val productId = orderDao!!.getFreeProductId(invoicePromo!!.promoId)
                val freeQty: Int = getInvoiceDiscount(invoicePromo!!, totalPrice).toInt()
                if (freeQty > 0) {
                    val order = Order()
                    order.productId = productId
                    order.tagId = invoicePromo!!.promoId
                    order.promoRef = invoicePromo!!.promoId
                    order.quantity = freeQty
                    val product = orderDao!!.getProduct(productId)!!
                    // For carton-based promotions the free quantity is converted to pieces: 2
                    // cartons with itemFactor 12 give 24.
                    if (invoicePromo!!.qualifierOn == "CRT") {
                        order.quantity = freeQty * product.itemFactor
                    }
                    order.totalPrice = 0.0
                    val orderProduct = OrderProduct()
                    orderProduct.order = order
                    orderProduct.product = product
                    // The free line takes the next id as addItem gives it, the last line's id plus
                    // 1, and is not written to checkout here; orders must already hold a posted
                    // list.
                    order.id = if (orders!!.size > 0) orders[orders.size - 1].order?.id!! + 1 else 1
                    orders.add(orderProduct)
                    _ordersLD!!.postValue(orders)
                    return true
                }
            }
        }
        return false
    }

    /**
     * A percent discount is first turned into an amount on the total. Each paid line then gets a
     * promoDisc in proportion to its quantity times price, replacing its previous value. Example:
     * 5 percent of 1200 is 60, so a 4 x 75 = 300 line gets 60 / 1200 x 300 = 15.
     */
    private fun distributeDiscount(total: Double, discount: Double) {
        var discount = discount
        val orders = _ordersLD!!.value
        if (orders != null) {
            if (invoicePromo!!.discountType == "percent") {
                discount = (discount / 100) * total
            }
            for ((order, product) in orders) {
                if (order!!.totalPrice > 0) {
                    order.promoDisc = discount / total * order.quantity * product!!.price
                    order.promoRef = invoicePromo!!.promoId
                }
            }
            _ordersLD!!.postValue(orders)
        }
    }

    fun onConfirm() {
        mConfirm!!.postValue(true)
        state = 1
    }

    val isConfirmed: LiveData<Boolean?>?
        get() = mConfirm

    /**
     * Each read puts "All" and "Promo Items" in front of the list the DAO returns, so that list
     * must be mutable.
     */
    val categories: List<String?>?
        get() {
            val categories = orderDao!!.productCategoryList
            categories.add(0, "All")
            categories.add(1, "Promo Items")
            return categories
        }

    /**
     * Offers a free quantity plus a remainder discount, or one flat discount. Example: quantity
     * 20, maxBuyQtn 12, minBuyQtn 6, freeItemQtn 1, price 10 gives freeItemQty 1, modItems 8 and
     * modPrice 120 / 13 ≈ 9.23. disc1 is 8 / 12 x 9.23 ≈ 6.15 and disc2 is 9.23 + 6.15 ≈ 15.38.
     */
    fun dialogAskForFOC(order: OrderProduct, context: Context) {
        val qty = order.order!!.quantity
        val mxQty = order.focInfo!!.maxBuyQtn
        val mnQty = order.focInfo!!.minBuyQtn
        val freeQty = order.focInfo!!.freeItemQtn
        val price = order.product!!.price
        val fPrice = order.focInfo!!.freeItemPrice
        val discountPercent = order.focInfo!!.discountPercent
        val mxFrtofF = mxQty + freeQty
        val freeItemQty = (qty / mxQty) * order.focInfo!!.freeItemQtn
        val modItems = qty % mxQty
        val modPrice = mxQty * price / mxFrtofF.toFloat()
        Utils.log("MOD: $modPrice:$fPrice")
        val disc1 = if (modItems >= mnQty) (modItems.toFloat() / mxQty * modPrice).toDouble() else 0.0
        val disc2 = (modPrice * freeItemQty + disc1).toDouble()
        val dm = DialogManager.build(context)
        dm.setTitle(order.product!!.name)
            .setContent(
                """
                    Free item : $freeItemQty pcs and discount : ${
                    Utils.getPriceFormat(disc1)
                }
                    Or
                    Total discount :${Utils.getPriceFormat(disc2)}
                    """.trimIndent()
            )
            .setPositiveTitle("Free")
            .setNeutralTitle("Flat Rate")
            .setNegativeTitle("No")
            .setCancelable(false)
            .show { which ->
                // 1 = Free, 2 = No, 3 = Flat Rate
                when (which) {
                    // Removes the line and anything tagged to it, then re-adds it with disc1, no
                    // tag and a new id from addItem. The free line is tagged with that new id so
                    // that removing the parent also removes it; addItem replaces the preset id of
                    // addedId + 1.
                    1 -> {
                        removeItem(order.order!!.id)
                        order.order!!.promoDisc = disc1
                        order.isFocConfirm = true
                        order.order!!.tagId = 0
                        val addedId = addItem(order)
                        if (freeItemQty > 0) {
                            val order2 = Order()
                            order2.quantity = freeItemQty
                            order2.totalPrice = 0.0
                            order2.id = addedId + 1
                            order2.tagId = addedId
                            order2.productId = order.focInfo!!.freeItemId
                            val op2 = OrderProduct()
                            op2.order = order2
                            op2.product = getProduct(order2.productId)
                            op2.isPicked = true
                            addItem(op2)
                        }
                    }

                    // Removes free lines tagged to this line, clears its promo discount, and saves
                    // it through updateOrder.
                    2 -> {
                        removeFreeItems(order.order!!.id)
                        order.isFocConfirm = true
                        order.order!!.promoDisc = 0.0
                        updateOrder(order)
                    }

                    // Removes free lines and applies disc2 as a flat discount on the paid line.
                    3 -> {
                        removeFreeItems(order.order!!.id)
                        order.order!!.promoDisc = disc2
                        order.isFocConfirm = true
                        updateOrder(order)
                    }
                }
            }
    }


    /**
     * Marks the parent line confirmed and drops free lines tagged with its id from the list only,
     * leaving checkout untouched. It posts after every element, using the manual index so removals
     * skip nothing.
     */
    private fun removeFreeItems(orderId: Int) {
        val orders = _ordersLD!!.value

        if (orders != null) {
            var i = 0;while( i < orders.size){
                val op = orders[i]
                if (op.order != null && op.order!!.id == orderId) {
                    op.isFocConfirm = true
                } else if (op.order != null) {
                    if (op.order!!.totalPrice == 0.0 && op.order!!.tagId == orderId) {
                        orders.removeAt(i)
                        i--
                    }
                }
                _ordersLD!!.postValue(orders)
            i++;}
        }
    }

    /**
     * Requires a selected outlet. On a response, the body is posted, which Retrofit gives as null
     * for unsuccessful responses; on failure only a log is written, so observers receive nothing.
     */
    fun fetchNproData(context: Context){
        nproDataResponse = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        if (user != null) {
            ApiInterface.create().fetchNproData(user!!.countryId , selectedOutlet!!.id).enqueue(object :
                Callback<Npro> {
                override fun onResponse(call: Call<Npro>, response: Response<Npro>) {
                    DialogManager.hideProgressDialog()
                    nproDataResponse.postValue(response.body())
                }

                override fun onFailure(call: Call<Npro>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                }
            })
        }
    }

    /**
     * onSuccess runs only when the body reports success. A missing body or a false flag calls
     * onFailure with the server message or a fallback text, and network failures pass the
     * exception message.
     */
    fun submitStock(context: Context, jsonPayload: String, onSuccess: (String) -> Unit, onFailure: (String) -> Unit) {
        nproDataResponse = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        if (user != null) {
            ApiInterface.create().submitNproOutletStockData(user!!.countryId , selectedOutlet!!.id, jsonPayload).enqueue(object :
                Callback<UploadResponse> {
                override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                    DialogManager.hideProgressDialog()
                    val res = response.body()
                    if (res?.success == true) {
                        onSuccess(res.message)
                    } else {
                        onFailure.invoke(res?.message ?: "Something went wrong")
                    }
                }

                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed: " + t.message)
                    onFailure.invoke(t.message ?: "Something went wrong")
                }
            })
        }
    }
}
