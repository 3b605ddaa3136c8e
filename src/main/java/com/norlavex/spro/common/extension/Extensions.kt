/*
 * Small helpers the app's screens share: JSON text, toasts, view visibility, money rounding,
 * clipboard and phone calls, image loading, screen changes and the logout data wipe.
 */
package com.norlavex.spro.common.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Country
import com.norlavex.spro.businessObject.MainMenu
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.Utils
import com.velsator.core.CoreApplication
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.utils.RoleConstants
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.datastore.prefUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import com.norlavex.spro.dataStore.Order
import com.norlavex.spro.deliveryModuleUAE.model.DeliveredItemsResponse
import com.norlavex.spro.order.model.OrderProduct
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.promoRecal.model.Product

/**
 * A new Gson with default settings is made per call. A null argument serialises to the text
 * "null", and null fields inside objects are left out.
 */
fun toJson(data: Any?): String = Gson().toJson(data)

/**
 * The extension and the top-level function would both compile to a static toJson(Object) in this
 * file's class. JvmName keeps them apart, so Java callers use toJsonExt; the other Ext names
 * follow the same pattern.
 */
@JvmName("toJsonExt")
fun Any?.toJson(): String = toJson(this)

/**
 * This uses MyApp's context, so it works without an activity. Like any Toast, it must be shown
 * from a thread with a Looper, normally the main one.
 */
fun toast(message: String) {
    Toast.makeText(MyApp.context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastExt")
fun String.toast() = toast(this)

/** Type 1 success, 2 warning, 3 error, anything else info; shown as a long toast with its kind. */
fun String.fancyToast(type: Int) {
    // Type 3 with "Upload failed" shows "✖ Upload failed"; 0 or any other unlisted value shows the
    // text bare.
    val kind = when (type) {
        1 -> "✔ "
        2 -> "⚠ "
        3 -> "✖ "
        else -> ""
    }
    Toast.makeText(MyApp.context, kind + this, Toast.LENGTH_LONG).show()
}

fun gone(view: View) {
    view.visibility = View.GONE
}

@JvmName("goneExt")
fun View.gone() = gone(this)

fun show(view: View) {
    view.visibility = View.VISIBLE
}

@JvmName("showExt")
fun View.show() = show(this)

/**
 * Unlike gone(), this keeps the view's space in the layout.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The view is greyed to half opacity as well as disabled; enable() undoes both.
 */
fun disable(view: View) {
    view.isEnabled = false
    view.alpha = 0.5f
}

@JvmName("disableExt")
fun View.disable() = disable(this)

fun View.enable() {
    isEnabled = true
    alpha = 1f
}

/**
 * The clicked view is passed to action, and any earlier click listener is replaced.
 */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** Two decimal places, half up: 2.345 gives 2.35. */
fun roundDecimals(value: Double): Double = roundTo(value, 2)

@JvmName("roundDecimalsExt")
fun Double.roundDecimals(): Double = roundDecimals(this)

/**
 * The value goes through Double.toString so BigDecimal sees the shortest decimal form: new
 * BigDecimal(1.005) would round to 1.00, while this gives 1.01. NaN and infinities are returned
 * unchanged because BigDecimal's string constructor throws on them. HALF_UP rounds away from zero,
 * so -2.345 gives -2.35.
 */
fun roundTo(value: Double, places: Int): Double =
    if (value.isNaN() || value.isInfinite()) value
    else BigDecimal(value.toString()).setScale(places, RoundingMode.HALF_UP).toDouble()

@JvmName("roundToExt")
fun Double.roundTo(places: Int): Double = roundTo(this, places)

/**
 * Locale.US keeps the decimal point a "." whatever the device language; 3.0 gives "3.00". The
 * result is text, not a Double.
 */
fun roundTo2DecimalPlaces(value: Double): String = String.format(java.util.Locale.US, "%.2f", value)

/** The payable after the user's country rounding rule (Utils.convertPayable). */
fun roundPayable(value: Double): Double = Utils.convertPayable(value)

@JvmName("roundPayableExt")
fun Double.roundPayable(): Double = roundPayable(this)

/** 1500.0 gives "1.5K", 2500000.0 gives "2.5M", values under a thousand stay as they are. */
fun Double?.toConvertIntoK(): String {
    // A null receiver counts as 0.0 and gives "0.0".
    val value = this ?: 0.0
    val abs = Math.abs(value)
    // Thresholds are checked on the absolute value before rounding, so -1500.0 gives "-1.5K" and
    // 999.999 gives "1000.0". Output is Double's own text, so 1000.0 gives "1.0K".
    return when {
        abs >= 1_000_000 -> "${roundDecimals(value / 1_000_000)}M"
        abs >= 1_000 -> "${roundDecimals(value / 1_000)}K"
        else -> "${roundDecimals(value)}"
    }
}

/**
 * "A1234" gives "234"; text of three or fewer characters comes back whole.
 */
fun last3Characters(text: String): String = if (text.length > 3) text.substring(text.length - 3) else text

/** "9:5" gives "09:05"; text that is not hour:minute gives "". */
fun String.timeFormation(): String {
    // Any part count other than two gives "", so "12:05:30" and "1205" both do. Each part is
    // trimmed, so " 9 : 5 " gives "09:05".
    val parts = split(":")
    if (parts.size != 2) return ""
    val hour = parts[0].trim().toIntOrNull() ?: return ""
    val minute = parts[1].trim().toIntOrNull() ?: return ""
    return String.format(java.util.Locale.US, "%02d:%02d", hour, minute)
}

/**
 * The first constant whose id equals this Int wins; an id that no constant has gives
 * ROLE_UNKNOWN's name rather than null.
 */
fun Int.findRoleName(): String =
    (RoleConstants.entries.firstOrNull { it.id == this } ?: RoleConstants.ROLE_UNKNOWN).nm

/** The id of the country with the given name, 0 when none matches. */
fun getCountryId(name: String, countries: List<Country>): Int =
    countries.firstOrNull { it.name.equals(name.trim(), ignoreCase = true) }?.id ?: 0

fun String?.callPhoneNumber(context: Context) {
    // A null or blank receiver only shows the toast; no dialer opens.
    if (isNullOrBlank()) {
        Toast.makeText(context, "No mobile number", Toast.LENGTH_SHORT).show()
        return
    }
    // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
    // needed. NEW_TASK lets a non-activity context start it. Unlike CallManager.show, the number
    // is not trimmed.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$this"))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

fun copyToClipboard(context: Context, text: String, message: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip is plain text labelled "text"; the toast shows the caller's message, not the copied
    // text.
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("copyToClipboardExt")
fun Context.copyToClipboard(text: String, message: String) = copyToClipboard(this, text, message)

/**
 * A null bundle starts the screen with no extras, and the current screen keeps running rather than
 * finishing.
 */
fun changeActivity(currentActivity: Activity, nextActivity: Class<*>, bundle: Bundle?) {
    val intent = Intent(currentActivity, nextActivity)
    bundle?.let { intent.putExtras(it) }
    currentActivity.startActivity(intent)
}

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so call this
 * only while it is attached.
 */
fun changeActivity(currentActivity: Fragment, nextActivity: Class<*>, bundle: Bundle?) =
    changeActivity(currentActivity.requireActivity(), nextActivity, bundle)

/**
 * Glide.with(this) ties the request to the view's lifecycle. The same placeholder shows while
 * loading and when the load fails.
 */
fun ImageView.load(data: Any?, placeholder: Int = R.drawable.image) {
    Glide.with(this).load(data).placeholder(placeholder).error(placeholder).into(this)
}

/**
 * The icon of a main-menu entry, chosen by its id. The drawable is looked up by name, so an entry
 * whose icon is not in the app shows the plain image placeholder.
 */
fun ImageView.loadMenuIcon(menuId: Int) {
    // Several ids share one icon; for example, ORDER, ORDER_UAE and NEW_ORDER all give "order". An
    // id in no branch gets "grid_icon".
    val name = when (menuId) {
        MainMenu.DATA_SYNC -> "ic_logo_sync"
        MainMenu.ORDER, MainMenu.ORDER_UAE, MainMenu.NEW_ORDER -> "order"
        MainMenu.ATTENDANCE -> "ic_logo_attandance"
        MainMenu.ACTIVITY, MainMenu.WORK_NOTE, MainMenu.WORK_NOTE_NEW -> "ic_logo_note"
        MainMenu.PRAN_WEB_DO -> "ic_logo_pran"
        MainMenu.RFL_WEB_DO -> "ic_logo_pran_rfl"
        MainMenu.AROUND_ME -> "ic_logo_around"
        MainMenu.PLACE_AROUND -> "ic_logo_places_around"
        MainMenu.DASHBOARD, MainMenu.DASHBOARD_NEW -> "ic_logo_dashboard"
        MainMenu.REPORT -> "report"
        MainMenu.MANAGER_ORDER -> "ic_logo_manager"
        MainMenu.SEARCH -> "ic_logo_search"
        MainMenu.PRE_SALES -> "ic_pre_sales"
        MainMenu.DM_TRIP, MainMenu.DELIVERY -> "ic_logo_delivery"
        MainMenu.VAN_SALES, MainMenu.VAN_DELIVERY -> "ic_van_sales"
        MainMenu.VISIT -> "ic_place_visit"
        MainMenu.COLLECTION -> "ic_collection"
        MainMenu.OUTLET -> "ic_logo_outlet"
        MainMenu.PERSONAL_CREDIT -> "ic_personal_credit"
        MainMenu.PROMOTION -> "ic_logo_offer"
        MainMenu.PRICE_LIST -> "ic_price_list"
        MainMenu.ROUTE_PERMISSION -> "ic_route_permission"
        MainMenu.OUTLET_INFO -> "ic_outlet_info"
        MainMenu.CHEQUE -> "ic_logo_cheque"
        MainMenu.SPECIAL_BLOCK -> "ic_logo_block"
        MainMenu.OUT_OF_STOCK -> "ic_sold_out"
        MainMenu.REGISTER -> "ic_logo_location_register"
        MainMenu.INVENTORY -> "ic_logo_inventory"
        MainMenu.COUNTRY_CHANGE -> "ic_logo_country"
        MainMenu.INDUSTRY_OR_WEB_URL, MainMenu.WEB_LOGIN -> "ic_logo_industry"
        MainMenu.PARTNER -> "ic_logo_partner"
        MainMenu.QR -> "ic_logo_qr_code"
        MainMenu.MQR -> "ic_logo_qrcode"
        MainMenu.OUTLET_MANAGEMENT, MainMenu.OUTLET_UPDATE -> "ic_logo_outlet_management"
        MainMenu.PRINT -> "ic_logo_printer"
        MainMenu.HRIS -> "ic_hris"
        MainMenu.TUTORIAL -> "ic_logo_tutorial"
        MainMenu.ASSET, MainMenu.ASSET_VAULT -> "ic_logo_asset"
        MainMenu.CATELOUGE -> "ic_catelouge"
        MainMenu.CREDIT_APPROVAL -> "credit_approval"
        MainMenu.DEPO_STOCK -> "ic_warehouse_stock"
        MainMenu.TRIP_SUMMARY_REPORT -> "ic_trip_summary_report"
        MainMenu.SPACE_MANAGEMENT -> "ic_space_managment"
        MainMenu.HALF_DAY_REPORT -> "ic_sp_report"
        MainMenu.SURVEY -> "survey"
        MainMenu.PHONE_ORDER -> "phone_po"
        MainMenu.SR_SETUP -> "sr_setup"
        MainMenu.DMS, MainMenu.DMS_LITE -> "ic_dms_dm"
        MainMenu.GRV_RELEASE -> "ic_release_grv"
        MainMenu.VERIFY_TRIP -> "ic_verify_trip"
        MainMenu.MAINTAIN_BLOCK_ORDER -> "ic_maintain_block"
        MainMenu.ITEM_PICKER -> "ic_item_picker"
        MainMenu.ITEM_CHECKER -> "ic_checker"
        MainMenu.INACTIVE_SITES -> "ic_non_productive"
        MainMenu.COMPETITOR_ANALYSIS -> "competitor_analysis"
        MainMenu.MERCHANDISING -> "ic_merchandising"
        MainMenu.RALROREX -> "ic_ralrorex"
        MainMenu.SUPPORT_TICKET -> "ic_support"
        MainMenu.REGISTER_MACHINE -> "machine_qr_scan"
        MainMenu.LOG_OUT -> "ic_logo_logout"
        else -> "grid_icon"
    }
    // getIdentifier returns 0 when no drawable has that name, which selects R.drawable.image. The
    // names must match drawable file names exactly, since nothing checks them at build time.
    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
    setImageResource(if (id != 0) id else R.drawable.image)
}

/**
 * onDone runs only on OK, with the field's text as typed; Cancel or dismissing the dialog calls
 * nothing. A null text starts the field empty.
 */
fun showInputDialog(context: Context, title: String, text: String?, onDone: (String) -> Unit) {
    val input = EditText(context)
    input.setText(text ?: "")
    AlertDialog.Builder(context)
        .setTitle(title)
        .setView(input)
        .setPositiveButton(android.R.string.ok) { _, _ -> onDone(input.text.toString()) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * Logs the user out of this device: the session and app preferences (the chosen server link
 * kept), the core data store, the local SQLite database and, when given, the Room tables.
 */
fun clearAllAppData(context: Context, roomDatabase: AppDatabase?, owner: LifecycleOwner, from: String) {
    // The caller's label goes to the error log so each wipe can be traced to where it was
    // triggered.
    Timber.e("clearAllAppData: $from")
    // The current server link is read before anything is cleared and handed to clear as the one
    // pair to keep.
    val baseUrl = CoreApplication.BASE_URL_DYNAMIC
    getPref().clear("base_url" to baseUrl)
    prefUser.clearAll()
    CoreApplication.application.store.clear()
    DBHandler.delete(context)
    // Room refuses clearAllTables on the main thread, hence Dispatchers.IO. The work runs in the
    // owner's lifecycleScope, so this function returns before the tables are empty, and a launch
    // not yet started is cancelled if the owner is destroyed.
    roomDatabase?.let { db -> owner.lifecycleScope.launch(Dispatchers.IO) { db.clearAllTables() } }
}

@JvmName("clearAllAppDataExt")
fun Context.clearAllAppData(roomDatabase: AppDatabase?, owner: LifecycleOwner, from: String) =
    clearAllAppData(this, roomDatabase, owner, from)

/**
 * Delivery lines as memo products: each delivered quantity at the item's rate (nothing for a free
 * item whose value is not shown), with the discount taken on delivery.
 */
fun List<OrderList>.toOrderProductListFromOrderList(): MutableList<OrderProduct> = mapTo(mutableListOf()) { line ->
    val rate = if (line.isFree == 1 && line.discountValueShow == 0) 0.0 else line.itemRate
    // With deliveryQty 4 at itemRate 25.0, totalPrice is 100.0. A free line with discountValueShow
    // 0 totals 0.0, while the product still carries itemRate as its price.
    OrderProduct(
        order = Order(
            ctn = line.ctn, pcs = line.pcs, quantity = line.deliveryQty, productId = line.itemId,
            promoDisc = line.temporaryDiscount, totalPrice = line.deliveryQty * rate,
            freeItemDiscountValueShow = line.discountValueShow
        ),
        product = Product(name = line.itemName, skuCode = line.itemCode, itemFactor = line.itemFactor, price = line.itemRate)
    )
}

/** Delivered invoice lines as memo products, with the server's line totals, discount and taxes. */
fun List<DeliveredItemsResponse.OrderLine>.toOrderProductListFromOrderLine(): MutableList<OrderProduct> = mapTo(mutableListOf()) { line ->
    OrderProduct(
        order = Order(
            ctn = line.ctn, pcs = line.pcs, quantity = line.qty, totalPrice = line.totalItemPrice,
            promoDisc = line.totalDiscount, gst = line.totalGst, vat = line.totalVat, tvat = line.totalVat,
            freeItemDiscountValueShow = line.discountValueShow
        ),
        product = Product(name = line.productName, skuCode = line.skuPrintName, itemFactor = line.factor, price = line.rate)
    )
}
