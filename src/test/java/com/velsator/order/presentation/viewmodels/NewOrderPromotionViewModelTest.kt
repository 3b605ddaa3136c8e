package com.velsator.order.presentation.viewmodels

import android.os.Looper
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.PromoSlab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewOrderPromotionViewModelTest {
    private val context = RuntimeEnvironment.getApplication().also { signInUser(it) }
    private val db = database(context)



    private fun NewOrderPromotionViewModel.offer(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return offerInfo!!.value!!
    }

    /** Promotion 7 gives 2 free cartons of product 9 per step of 5 cartons of cola. */
    private fun focByCarton(products: List<Product> = listOf(cola), tag: Int = 7): Pair<NewOrderPromotionViewModel, OrderViewModel> {
        val promotion = Promotion(promoId = 7, qualifierCategory = "foc", qualifierOn = "CRT")
        val data = routeData(promotion, products, listOf(PromoSlab(7, fromQuantity = 5, quantity = 2)), freeProductId = 9)
        val orderVm = orderViewModel(context, data, db)
        val vm = NewOrderPromotionViewModel(context, answering { _, _ -> null }, data)
        vm.init(context, 7, tag, orderVm)
        return vm to orderVm
    }

    /** Free cartons per whole slab step, scaled to pieces, land in the cart beside the bought line. */
    @Test
    fun focByCartonAddsFreeItemsToTheCart() {
        val (vm, orderVm) = focByCarton()

        vm.updateOrder(cola, 11, 0)
        assertTrue(vm.offer().startsWith("4 products will be added"))
        assertTrue(vm.onAdd())
        val lines = orderVm.selectedProducts.value.map { Triple(it.product!!.id, it.order!!.quantity, it.order!!.totalPrice) }
        assertEquals(listOf(Triple(1, 132, 1320.0), Triple(9, 48, 0.0)), lines)

        // Editing the promotion again replaces its lines instead of adding to them.
        vm.init(context, 7, 7, orderVm)
        vm.updateOrder(cola, 5, 0)
        assertTrue(vm.onAdd())
        assertEquals(listOf(1 to 60, 9 to 24), orderVm.selectedProducts.value.map { it.product!!.id to it.order!!.quantity })
    }

    /** Pressing add a second time pushes the promotion's free line once, not once per press. */
    @Test
    fun focAddedTwiceKeepsOneFreeLine() {
        val (vm, orderVm) = focByCarton()

        vm.updateOrder(cola, 11, 0)
        assertTrue(vm.onAdd())
        assertTrue(vm.onAdd())
        assertEquals(listOf(1 to 132, 9 to 48), orderVm.selectedProducts.value.map { it.product!!.id to it.order!!.quantity })
    }

    /** A promotion added to a new order keeps the products picked before it. */
    @Test
    fun aPromotionAddedToANewOrderKeepsTheProductsPickedBefore() {
        val (vm, orderVm) = focByCarton(tag = 0)
        orderVm.insertProduct(OrderProduct(Order(ctn = 1), chips.copy()))

        vm.updateOrder(cola, 5, 0)
        assertTrue(vm.onAdd())
        assertEquals(listOf(9, 1, 9), orderVm.selectedProducts.value.map { it.product!!.id })
    }

    /** A promo product whose line two failed stock checks took back still takes a quantity. */
    @Test
    fun aLineTakenBackByTwoStockChecksStillTakesAQuantity() {
        val (vm, orderVm) = focByCarton(listOf(cola, chips))
        vm.updateOrder(cola, 50, 0)
        vm.updateOrder(chips, 1, 0)
        assertTrue(vm.onAdd())
        assertFalse(vm.isStockAvailableWithFreeItem(context))
        vm.updateOrder(cola, 50, 0)
        assertTrue(vm.onAdd())
        assertFalse(vm.isStockAvailableWithFreeItem(context))

        vm.updateOrder(cola, 5, 0)
        vm.updateOrder(chips, 1, 0)
        assertTrue(vm.onAdd())
        assertTrue(orderVm.selectedProducts.value.any { it.product!!.id == 9 && it.order!!.totalPrice > 0 })
    }

    /** A value slab is the first in list order that the total reaches, its discount scaled and shared by line value. */
    @Test
    fun valueSlabDiscountIsSharedByLineValue() {
        val promotion = Promotion(promoId = 8, qualifierCategory = "value", discountType = "amount")
        val slabs = listOf(PromoSlab(8, fromAmount = 2000.0, discount = 120.0), PromoSlab(8, fromAmount = 1000.0, discount = 50.0))
        val data = routeData(promotion, listOf(cola, chips), slabs)
        val orderVm = orderViewModel(context, data, db)
        val vm = NewOrderPromotionViewModel(context, answering { _, _ -> null }, data)
        vm.init(context, 8, 8, orderVm)

        vm.updateOrder(cola, 10, 0)
        vm.updateOrder(chips, 5, 0)
        assertTrue(vm.offer().startsWith("You will get discount 75.00"))
        vm.onAdd()
        assertEquals(listOf(60.0, 15.0), orderVm.selectedProducts.value.map { it.order!!.promoDisc })

        // Below the lowest threshold nothing is given, and earlier shares are cleared.
        vm.updateOrder(cola, 0, 5)
        vm.updateOrder(chips, 0, 0)
        assertTrue(vm.offer().startsWith("You will get discount 0.00"))
    }
}
