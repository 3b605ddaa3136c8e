/*
 * Holds an order-taking screen's state: the picked order products, the chosen outlet and location,
 * and captured photos. It passes check-in, check-out and stock or asset updates on to the route
 * data and repositories. Picked products live in one state flow, and removeFreeItems and
 * updateOrder copy its list, change or drop entries walking from the end, then publish the copy.
 * Before an order is finished, isNeedFocConfirm finds the first product whose free-of-charge offer
 * still needs a choice and opens dialogAskForFOC. That dialog's three buttons write the chosen
 * discount or free items back into the list.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.roomDb.entity.AssetTrackingEntity
import com.velsator.core.roomDb.entity.StockTakingEntity
import com.velsator.core.roomDb.repository.StockTakingRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.utils.showCustomDialogJava
import com.velsator.order.presentation.models.Outlet
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrderViewModel(
    private val context: Context,
    private val orderRouteData: OrderRouteData,
    private val workNoteRepository: WorkNoteRepository,
    private val stockTakingRepository: StockTakingRepository
) : ViewModel() {

    /**
     * Each change publishes a new list, but the OrderProduct objects inside are shared with the
     * old list and are often mutated in place, so observers see those field changes only through
     * the new emission.
     */
    private val _selectedProducts = MutableStateFlow<List<OrderProduct>>(emptyList())
    val selectedProducts: StateFlow<List<OrderProduct>> = _selectedProducts

    private val tagOrderIdList = mutableListOf<Int>()
    /**
     * selectedOutlet, latitude and longitude must all be set before saveCheckInCheckOut or
     * saveCheckOutReason, because their non-null assertions throw otherwise.
     */
    private var selectedOutlet: Outlet? = null
    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * Both photo lists are handed unchanged to saveCheckOutReason along with the outlet details.
     */
    val photos= mutableListOf<File>()
    var photoPaths= mutableListOf<String>()


    suspend fun updateStockTaking(
        stockTakingEntity: StockTakingEntity
    ): Boolean {
        // The copy sets isUpdated to 1, so the stored row is flagged as changed while the caller's
        // entity stays as it was; the Boolean is the repository's result.
        return stockTakingRepository.updateStockTaking(stockTakingEntity.copy(isUpdated = 1))
    }

    suspend fun updateAssetTracking(
        assetTrackingEntity: AssetTrackingEntity
    ): Boolean {
        // Same flagging as for stock taking, done through the work note repository.
        return workNoteRepository.updateAssetTrackingEntity(assetTrackingEntity.copy(isUpdated = 1))
    }


    fun saveCheckInCheckOut() {
        orderRouteData.saveCheckInCheckOut(
            context,
            selectedOutlet?.id!!,
            latitude!!,
            longitude!!
        )
    }

    fun saveCheckOutReason(
        id: String,
        checkOutReason: String,
        extraReason: String? = null,
    ): Boolean {
        // Location travels as one "lat,long" text, and a null extraReason reaches the call as the
        // text "null".
        return orderRouteData.saveCheckOutReason(
            context,
            selectedOutlet?.id!!,
            selectedOutlet!!.name!!,
            selectedOutlet!!.mobile!!,
            selectedOutlet!!.distanceInM!!,
            "$latitude,$longitude",
            id, checkOutReason,
            extraReason.toString(),
            photoPaths,
            photos,
            getFolderName()
        )
    }

    /**
     * Returns true as soon as a dialog is shown for the first product that has focInfo, meets
     * isFocEligible and is not yet confirmed. The choice itself arrives later in the dialog
     * callbacks, so a caller should stop and call again afterwards. False means nothing is left to
     * confirm.
     */
    fun isNeedFocConfirm(context: Context): Boolean {
        val list = selectedProducts.value
        list?.forEach { item ->
            if (item.focInfo != null) {
                if (!isFocEligible(item) || item.isFocConfirm) return@forEach
                dialogAskForFOC(item, context); return true
            }
        }
        return false
    }

    /** check is eligible for FOC product */
    fun isFocEligible(orderProduct: OrderProduct): Boolean {
        val multiPrice = orderProduct.order!!.quantity
        val maxMinInfo = orderProduct.focInfo!!
        // Fails only when the ordered quantity is below both maxBuyQtn and minBuyQtn; for example,
        // with max 10 and min 5 a quantity of 5 passes. Requires order and focInfo to be non-null.
        if (multiPrice < maxMinInfo.maxBuyQtn && multiPrice < orderProduct.focInfo!!.minBuyQtn) return false

        return true
    }

    fun dialogAskForFOC(orderProduct: OrderProduct, context: Context) {
        val maxMinInfo = orderProduct.focInfo ?: return
        val product = orderProduct.product ?: return
        val order = orderProduct.order ?: return

        // Positions are fixed: index 0 is maxBuyQtn, 1 is minBuyQtn and 2 is freeItemQtn.
        val amtFList: List<Int> =
            listOf<Int>(maxMinInfo.maxBuyQtn, maxMinInfo.minBuyQtn, maxMinInfo.freeItemQtn)

        // When the ordered product is itself the free item, its price is spread over paid plus
        // free units: max 10, free 2 and price 120 give 10 * 120 / 12 = 100 per unit.
        val valueFList: List<Double> = if (product.id == maxMinInfo.freeItemId) {
            val finalPrice = amtFList[0] * (product.price) / (amtFList[0] + amtFList[2])
            listOf(finalPrice)
        } else emptyList()

        val calculatedPromoDisc: Double
        val discountAmtP: Double
        val totalNeedFocItem: Int
        val focItemQty: Int

        // valueFList is filled only when the product is the free item, so valueFList[0] is read
        // only in this branch.
        if (product.id == maxMinInfo.freeItemId) {
            val exceedingQty = order.quantity
            focItemQty =
                if (order.isSpecialPromo) exceedingQty - order.specialPromoQty else exceedingQty
            val aPrice = maxMinInfo.freeItemPrice

            // Integer division counts whole offer blocks after special promo units are taken off.
            // With max 10 and free 2, a quantity of 27 gives 2 blocks and 4 free pieces. Anything
            // below 10 gives 0, and then the dialog is not shown.
            totalNeedFocItem = (focItemQty / amtFList[0]) * amtFList[2]
            if (totalNeedFocItem == 0) {
                Toast.makeText(context, "Not applicable for that quantity!!", Toast.LENGTH_SHORT).show()
                return
            }
            // The leftover after whole blocks, taken from the full quantity, earns a pro-rated
            // discount once it reaches minBuyQtn. A leftover of 7 with min 5 gives 2 / 10 * 7 *
            // 100 = 140, added to the existing promoDisc; a leftover of 4 adds nothing.
            val qty = exceedingQty % amtFList[0]
            val promoDisc: Double =
                if (qty >= amtFList[1]) amtFList[2] / amtFList[0].toDouble() * qty * valueFList[0] else 0.0
            discountAmtP = promoDisc + order.promoDisc
            // The flat-rate total prices the free pieces at the spread unit value, so 4 * 100 plus
            // the leftover discount.
            calculatedPromoDisc = totalNeedFocItem * valueFList[0] + discountAmtP
        } else {
            val exceedingQty = order.quantity
            focItemQty =
                if (order.isSpecialPromo) exceedingQty - order.specialPromoQty else exceedingQty
            val aPrice = maxMinInfo.freeItemPrice
            // For a different free product, the free pieces are priced at freeItemPrice and no
            // leftover discount applies: 4 free pieces at 30 add 120 to the existing promoDisc.
            totalNeedFocItem = (focItemQty / amtFList[0]) * amtFList[2]
            if (totalNeedFocItem == 0) {
                Toast.makeText(context, "Not applicable for that quantity!!", Toast.LENGTH_SHORT).show()
                return
            }
            discountAmtP = 0.0
            calculatedPromoDisc =
                (totalNeedFocItem * aPrice) + order.promoDisc
        }
        AlertDialog.Builder(context).setTitle(product.name)
            .setMessage(
                "Free item: $totalNeedFocItem" + " pcs and discount: " + getPriceFormat(
                    discountAmtP,
                ) + "\nOr\nTotal discount: " + getPriceFormat(
                    calculatedPromoDisc,
                )
            )
            .setPositiveButton("Free") { _, _ ->

                removeItem(orderProduct, false)

                // The main product is removed and then added again, and the id addItem returns
                // becomes its tagId. The free line takes that id as its own tagId and tId + 1 as
                // its id, which lets removeFreeItems and updateOrder find it later.
                orderProduct.order!!.promoDisc = discountAmtP
                orderProduct.isFocConfirm = true
                val tId = addItem(orderProduct)
                orderProduct.order!!.tagId = tId
                /* add free item */
                if (totalNeedFocItem > 0) {
                    val order2 = Order().apply {
                        quantity = totalNeedFocItem
                        totalPrice = 0.0
                        id = tId + 1
                        tagId = tId
                        productId = maxMinInfo.freeItemId
                        promoRef = if (product.promoId > 0) product.promoId else product.focPromoId
                    }

                    // If the free product can't be loaded, an error dialog shows, and the main
                    // item stays re-added with its confirmed flag and leftover discount but no
                    // free line.
                    val freeProduct = orderRouteData.getProduct(context, order2.productId)
                    if (freeProduct == null) {
                        showCustomDialogJava(
                            context,
                            2,
                            "Error",
                            "Free product not found. Please contact with the concern.\nPromo Id: ${product.focPromoId}, Free Item Id: ${maxMinInfo.freeItemId}",
                            false,
                            "Ok",
                            "",
                            false,
                            null,
                            { },
                            {})
                        return@setPositiveButton
                    }

                    val orderProduct1 = OrderProduct()
                    orderProduct1.order = order2
                    orderProduct1.product = freeProduct
                    orderProduct1.picked = true

                    // Free pieces are split by the product's itemFactor: 4 pieces with a factor of
                    // 12 give 0 cartons and 4 pieces.
                    val ctn1 = order2.quantity / freeProduct.itemFactor
                    val pcs1 = order2.quantity % freeProduct.itemFactor

                    order2.ctn = ctn1
                    order2.pcs = pcs1
                    addItem(orderProduct1)
                }
            }
            .setNeutralButton("Flat Rate Discount") { dialog, _ ->
                dialog.dismiss()
                // The flat-rate and decline choices both drop any earlier free lines for this
                // order before updating it, so switching away from Free leaves no free items
                // behind.
                removeFreeItems(order.id)
                order.promoDisc = calculatedPromoDisc
                orderProduct.isFocConfirm = true
                updateOrder(orderProduct, false)
            }
            .setNegativeButton("No Thanks") { dialog, _ ->
                dialog.dismiss()
                removeFreeItems(order.id)
                orderProduct.isFocConfirm = true
                order.promoDisc = 0.0
                updateOrder(orderProduct, false)
            }
            .setCancelable(false).show()
    }


    fun removeFreeItems(
        orderId: Int
    ) {
        // Walks from the end so removeAt does not shift entries not yet visited. A line counts as
        // this order's free item only when its totalPrice is exactly 0.0 and its tagId equals
        // orderId. The main order line itself is only marked confirmed.
        val updatedList = _selectedProducts.value.toMutableList()

        var i = updatedList.size - 1
        while (i >= 0) {
            val existingProduct = updatedList[i]
            if (existingProduct.order?.id == orderId) {
                existingProduct.isFocConfirm = true
            } else if (existingProduct.order?.totalPrice == 0.0 && existingProduct.order?.tagId == orderId) {
                updatedList.removeAt(i)
            }
            i--
        }

        _selectedProducts.value = updatedList
    }

    /**
     * Replaces the matching order line's data, or appends orderProduct as unconfirmed when no line
     * has its id, so a new product goes through the FOC check again.
     */
    fun updateOrder(
        orderProduct: OrderProduct?,
        isRemoveSpecialFreeItems: Boolean
    ) {
        if (orderProduct == null) return

        var isExistOrderId = false
        val updatedList = _selectedProducts.value.toMutableList()

        var i = updatedList.size - 1
        while (i >= 0) {
            val product = updatedList[i]
            // specialDisc is cleared on every line visited, not only on the matching one.
            product.order?.specialDisc = 0.0
            // The when takes the first matching case, so special-free-item removal is checked
            // before the id match. A line whose own id matches is never dropped by the tagId
            // cases. Lines tagged to this order, or tagged -1, are removed.
            when {
                isRemoveSpecialFreeItems && product.order?.tagOrderIdList?.contains(orderProduct.order?.id) == true && product.isSpecialPicked && product.order?.isSpecialPromo == true -> {
                    updatedList.removeAt(i)
                }

                product.order?.id == orderProduct.order?.id -> {
                    product.order = orderProduct.order
                    product.order?.promoDisc = orderProduct.order?.promoDisc ?: 0.0
                    // promoRef prefers the product's promoId when it is positive and otherwise
                    // uses focPromoId, the same rule used for free lines in dialogAskForFOC.
                    product.order?.promoRef =
                        if ((orderProduct.product?.promoId
                                ?: 0) > 0
                        ) orderProduct.product?.promoId ?: 0 else orderProduct.product?.focPromoId
                            ?: 0
                    product.isFocConfirm = orderProduct.isFocConfirm
                    isExistOrderId = true
                }

                product.order?.tagId == orderProduct.order?.id -> {
                    updatedList.removeAt(i)
                }

                product.order?.tagId == -1 -> {
                    updatedList.removeAt(i)
                }
            }
            i--
        }

        if (!isExistOrderId) {
            orderProduct.isFocConfirm = false
            updatedList.add(orderProduct)
        }

        _selectedProducts.value = updatedList
    }

    /** Check overlay permission for app*/
    fun hasOverlayPermission(context: android.content.Context): Boolean {
        // Settings.canDrawOverlays exists from API 23 onward.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            // Pre-M permission always granted
            true
        }
    }


    fun getProduct(id: Int): Product? {
        // Looks up the product through the route data, using this view model's own context.
        return orderRouteData.getProduct(context, id)
    }
}
