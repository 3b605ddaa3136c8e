/*
 * Small helpers shared by every module: logging, toasts, view visibility and clicks, number, date
 * and amount formatting, JSON, keyboard, navigation, location, dialogs and lifecycle-aware flow
 * collection. Java callers reach them through ExtensionsKt.
 */
package com.velsator.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velsator.core.CoreApplication
import com.velsator.core.R
import com.velsator.core.databinding.LayoutPromptDialogBinding
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

private const val LOG_TAG = "SPRO"

private val appContext: Context
    get() = CoreApplication.application.applicationContext

// ---------------------------------------------------------------- logging

/** Logs the receiver at error level under [tag] (the flag by default). */
fun Any?.loge(flag: String = LOG_TAG, tag: String = flag) {
    Log.e(tag, this.toString())
}

fun loge(message: Any?, tag: String = LOG_TAG) {
    Log.e(tag, message.toString())
}

fun logi(message: Any?, tag: String = LOG_TAG) {
    Log.i(tag, message.toString())
}

/** Logs the receiver at debug level; msg, when given, is written before it. */
fun Any?.log(tag: String = LOG_TAG, msg: String = "") {
    Log.d(tag, if (msg.isEmpty()) toString() else "$msg: $this")
}

@JvmName("logOf")
fun log(log: Any?, tag: String = LOG_TAG, msg: String = "") {
    Log.d(tag, if (msg.isEmpty()) log.toString() else "$msg: $log")
}

/** Logs the receiver as JSON. */
fun Any?.logJson(tag: String = LOG_TAG) {
    Log.d(tag, toJson())
}

@JvmName("logJsonOf")
fun logJson(data: Any?, tag: String = LOG_TAG) {
    Log.d(tag, toJson(data))
}

/** The simple class name of the receiver, for log tags. */
fun Any.getTAG(): String = this::class.java.simpleName

@get:JvmName("tagOf")
val Any.TAG: String
    get() = getTAG()

// ---------------------------------------------------------------- toasts

private fun Context?.showToastText(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    val context = this ?: return
    if (message.isNullOrBlank()) return
    Toast.makeText(context, message, duration).show()
}

infix fun Context?.toastyError(message: String?) = showToastText(message, Toast.LENGTH_LONG)
fun Context?.toastySuccess(message: String?) = showToastText(message)
infix fun Context?.toastyInfo(message: String?) = showToastText(message)
fun Context?.toastyInfo(message: String?, duration: Int) = showToastText(message, duration)
fun Context?.toastyWarning(message: String?) = showToastText(message, Toast.LENGTH_LONG)

fun Fragment.toastyError(message: String?) = context.toastyError(message)
fun Fragment.toastySuccess(message: String?) = context.toastySuccess(message)
fun Fragment.toastyInfo(message: String?, duration: Int = Toast.LENGTH_SHORT) = context.toastyInfo(message, duration)
fun Fragment.toastyWarning(message: String?) = context.toastyWarning(message)

@JvmName("toastyErrorIn")
fun toastyError(context: Context?, message: String?) = context.toastyError(message)
@JvmName("toastySuccessIn")
fun toastySuccess(context: Context?, message: String?) = context.toastySuccess(message)
@JvmName("toastyInfoIn")
fun toastyInfo(context: Context?, message: String?) = context.toastyInfo(message)
@JvmName("toastyWarningIn")
fun toastyWarning(context: Context?, message: String?) = context.toastyWarning(message)

@JvmName("toastyErrorIn")
fun toastyError(fragment: Fragment, message: String?) = fragment.toastyError(message)
@JvmName("toastySuccessIn")
fun toastySuccess(fragment: Fragment, message: String?) = fragment.toastySuccess(message)
@JvmName("toastyInfoIn")
fun toastyInfo(fragment: Fragment, message: String?) = fragment.toastyInfo(message)
@JvmName("toastyWarningIn")
fun toastyWarning(fragment: Fragment, message: String?) = fragment.toastyWarning(message)

fun Context?.toast(message: String?, duration: Int = Toast.LENGTH_SHORT) = showToastText(message, duration)
fun Fragment.toast(message: String?, duration: Int = Toast.LENGTH_SHORT) = context.toast(message, duration)

@JvmName("toastIn")
fun toast(context: Context?, message: String?, duration: Int = Toast.LENGTH_SHORT) = context.toast(message, duration)

fun Context.showToast(@StringRes resId: Int) = showToastText(getString(resId))

// ---------------------------------------------------------------- views

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun gone(vararg views: View) = views.forEach { it.gone() }
fun show(vararg views: View) = views.forEach { it.show() }
fun visible(vararg views: View) = views.forEach { it.visible() }

fun View.isVisible(): Boolean = visibility == View.VISIBLE

@get:JvmName("visibleState")
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/** Shows the view when [show] is true, otherwise removes it from the layout; [animate] fades it. */
fun View.changeVisibility(show: Boolean, animate: Boolean = true) {
    if (!animate) {
        visibility = if (show) View.VISIBLE else View.GONE
        return
    }
    if (show) showWithFadeInAnimation() else hideWithFadeOutAnimation()
}

/** Fades the view to [visibility]: in for VISIBLE, out otherwise. */
fun View.animateVisibility(visibility: Int) {
    if (visibility == View.VISIBLE) showWithFadeInAnimation() else hideWithFadeOutAnimation()
}

fun View.enable() {
    isEnabled = true
    alpha = 1f
}

fun View.disable() {
    isEnabled = false
    alpha = 0.5f
}

/** True when the event lies inside the view's bounds, in the view's own coordinates. */
internal fun MotionEvent.isInside(view: View): Boolean =
    x >= 0 && y >= 0 && x <= view.width && y <= view.height

private val View.clickScope: CoroutineScope
    get() = findViewTreeLifecycleOwner()?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)

/**
 * Shrinks the view while it is pressed and springs it back on release, then calls [onClick]
 * after the 200 ms the animation takes.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setBounceClickListener(onClick: ((View) -> Unit)? = null) {
    val delayRef = Ref.LongRef()
    setOnTouchListener { view, event ->
        view.clickScope.launch(start = CoroutineStart.UNDISPATCHED) {
            bounceClickAnimation(event, delayRef, view)
        }
        false
    }
    setOnClickListener { view ->
        view.clickScope.launch { bounceClickAfterDelay(onClick, view) }
    }
}

/**
 * A press held for [duration] ms calls [longAction]; a shorter press calls [onClick] instead.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnLongClickListenerWithDelay(
    duration: Long,
    longAction: (View) -> Unit,
    onClick: (View) -> Unit = {}
) {
    val isLongClickStarted = Ref.BooleanRef()
    val isLongClickDone = Ref.BooleanRef()
    var job: Job? = null
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isLongClickStarted.element = true
                isLongClickDone.element = false
                job = view.clickScope.launch {
                    longClickAfterDelay(duration, isLongClickStarted, isLongClickDone, longAction, view)
                }
            }
            MotionEvent.ACTION_UP -> {
                isLongClickStarted.element = false
                job?.cancel()
                if (!isLongClickDone.element) onClick(view)
            }
            MotionEvent.ACTION_CANCEL -> {
                isLongClickStarted.element = false
                job?.cancel()
            }
        }
        true
    }
}

/**
 * Runs [action] once on press and then every [intervalMs] ms while the view stays pressed;
 * [onLongClickStopped] runs when it is let go.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnLongClickListenerForRepeatedUIUpdate(
    intervalMs: Long,
    action: () -> Unit,
    onLongClickStopped: () -> Unit = {}
) {
    var job: Job? = null
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                job?.cancel()
                job = view.clickScope.launch {
                    while (isActive) {
                        action()
                        delay(intervalMs)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                job?.cancel()
                job = null
                onLongClickStopped()
            }
        }
        true
    }
}

@JvmName("setBounceClickListenerOn")
fun setBounceClickListener(view: View, onClick: (View) -> Unit) = view.setBounceClickListener(onClick)

@JvmName("setOnLongClickListenerForRepeatedUIUpdateOn")
fun setOnLongClickListenerForRepeatedUIUpdate(
    view: View,
    intervalMs: Long,
    action: () -> Unit,
    onLongClickStopped: () -> Unit = {}
) = view.setOnLongClickListenerForRepeatedUIUpdate(intervalMs, action, onLongClickStopped)

fun TextView.setHtml(html: String?) {
    text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** The trimmed text, or "0" when it is empty, so that numeric callers can parse it. */
fun EditText.getValue(): String = text.toString().trim().ifEmpty { "0" }

@get:JvmName("textValue")
val EditText.value: String
    get() = text.toString().trim()

/** Gives each view a tooltip made of its content description. */
fun enableTooltip(vararg views: View) {
    views.forEach { TooltipCompat.setTooltipText(it, it.contentDescription) }
}

/** Calls [onSelect] with the position of every item the user picks. */
fun Spinner.doOnItemSelect(onSelect: (Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
            onSelect(position)

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

/** Shows a clear icon at the end of the field while it holds text; tapping it empties the field. */
@SuppressLint("ClickableViewAccessibility")
fun EditText.setupClearButtonWithAction(onClear: () -> Unit = {}) {
    val clearIcon = ContextCompat.getDrawable(context, R.drawable.clear_24px)?.apply {
        val size = getPx(24)
        setBounds(0, 0, size, size)
    }
    fun refresh() {
        setCompoundDrawablesRelative(null, null, if (text.isNullOrEmpty()) null else clearIcon, null)
    }
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = refresh()
    })
    setOnTouchListener { _, event ->
        val icon = compoundDrawablesRelative[2]
        if (event.action == MotionEvent.ACTION_UP && icon != null &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            onClear()
            true
        } else false
    }
    refresh()
}

/**
 * A search field with a clear icon: [onTextChanged] gets every edit, [onSearch] gets the text when
 * the keyboard's search action is pressed, and [onClear] gets the emptied text ("") when the icon
 * clears the field.
 */
fun EditText.setupSearchWithClearButtonAndAction(
    onClear: (String) -> Unit = {},
    onSearch: (String) -> Unit = {},
    onTextChanged: (String) -> Unit = {}
) {
    setupClearButtonWithAction { onClear(text.toString()) }
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onTextChanged(s?.toString().orEmpty())
    })
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
            onSearch(text.toString())
            true
        } else false
    }
}

/** Emits the field's text after every edit, starting with the current text. */
fun EditText.doAfterTextChangedFlow(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            trySend(s?.toString().orEmpty())
        }
    }
    trySend(text.toString())
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

private fun Snackbar.setColors(backColor: Int, textColor: Int): Snackbar = apply {
    view.setBackgroundColor(backColor)
    setTextColor(textColor)
}

/** A snackbar shown at the top of the screen. */
fun View.getTopSnackBar(
    message: String,
    duration: Int = Snackbar.LENGTH_SHORT,
    backColor: Int = Color.DKGRAY,
    textColor: Int = Color.WHITE
): Snackbar {
    val snackbar = Snackbar.make(this, message, duration).setColors(backColor, textColor)
    (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        if (params is android.widget.FrameLayout.LayoutParams) params.gravity = Gravity.TOP
        else if (params is androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) params.gravity = Gravity.TOP
        snackbar.view.layoutParams = params
    }
    snackbar.show()
    return snackbar
}

// ---------------------------------------------------------------- images

private fun ImageView.request(source: Any?): RequestBuilder<android.graphics.drawable.Drawable> =
    Glide.with(this).load(if (source is String && source.isBlank()) null else source)

/**
 * Loads a URL, file path, File, Uri or drawable id into the view, with [placeholder] while loading
 * and on failure, cropped to a circle when [isCircle] is set.
 */
fun ImageView.loadDrawable(
    source: Any?,
    @DrawableRes placeholder: Int? = null,
    isCircle: Boolean = false,
    centerCrop: Boolean = false
) {
    var request = request(source)
    if (placeholder != null) request = request.placeholder(placeholder).error(placeholder)
    if (isCircle) request = request.circleCrop() else if (centerCrop) request = request.centerCrop()
    request.into(this)
}

@JvmName("loadDrawableInto")
fun loadDrawable(imageView: ImageView, source: Any?, @DrawableRes placeholder: Int? = null) =
    imageView.loadDrawable(source, placeholder)

fun ImageView.load(source: Any?, @DrawableRes placeholder: Int? = null) = loadDrawable(source, placeholder)

/** Base address of product and profile images: the user's bucket path, or the default host. */
fun CoreUser.getImageBaseUrl(): String = bucketImagePath.ifEmpty { "https://images.shop.example/" }

@JvmName("imageBaseUrlOf")
fun getImageBaseUrl(user: CoreUser): String = user.getImageBaseUrl()

/** Decodes the file, scaled down to about the screen width of [context]. */
fun File.toBitmap(context: Context): Bitmap? {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(absolutePath, options)
    val target = context.resources.displayMetrics.widthPixels.coerceAtLeast(1)
    var sample = 1
    while (options.outWidth / (sample * 2) >= target) sample *= 2
    return BitmapFactory.decodeFile(absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
}

/** Copies the content behind [uri] into a file in the cache folder. */
fun uriToFile(context: Context, uri: Uri): File? = try {
    var name = "file_${System.currentTimeMillis()}"
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (index >= 0 && cursor.moveToFirst()) {
            cursor.getString(index)?.substringAfterLast('/')
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }?.let { name = it }
        }
    }
    val file = File(context.cacheDir, name)
    context.contentResolver.openInputStream(uri)?.use { input ->
        FileOutputStream(file).use { output -> input.copyTo(output) }
    }
    file
} catch (e: Exception) {
    e.loge("uriToFile")
    null
}

fun getBitmapDescriptor(context: Context, @DrawableRes id: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, id) ?: return null
    val width = drawable.intrinsicWidth.coerceAtLeast(1)
    val height = drawable.intrinsicHeight.coerceAtLeast(1)
    drawable.setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

// ---------------------------------------------------------------- resources and sizes

fun getString(@StringRes resId: Int): String = appContext.getString(resId)

fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(appContext, resId)

fun Fragment.getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(requireContext(), resId)

fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun getPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun getDp(px: Int): Int = getPx(px)

val Float.dp: Float
    get() = getPx(this)

// ---------------------------------------------------------------- null and number helpers

fun Int?.orZero(): Int = this ?: 0
fun String?.orZero(): Int = this?.trim()?.toDoubleOrNull()?.toInt() ?: 0
fun Long?.orZero(): Long = this ?: 0L
fun Float?.orZero(): Float = this ?: 0f
fun Double?.orZero(): Double = this ?: 0.0

@JvmName("doubleOrZero")
fun orZero(value: Double?): Double = value ?: 0.0

fun Int?.orMinusOne(): Int = this ?: -1

fun Number?.isNullOrZero(): Boolean = this == null || toDouble() == 0.0

fun Number?.isZero(): Boolean = this != null && toDouble() == 0.0

fun Boolean?.isTrue(): Boolean = this == true

@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean
    get() = this == true

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

@JvmName("isNotNullValue")
fun isNotNull(value: Any?): Boolean = value != null

fun String?.toDoubleOrZero(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

fun Boolean.toYesNo(): String = if (this) "Yes" else "No"

@JvmName("yesNoOf")
fun toYesNo(value: Boolean): String = value.toYesNo()

fun String?.toNAifEmpty(): String = if (isNullOrBlank()) "N/A" else this

private val BANGLA_DIGITS = charArrayOf('০', '১', '২', '৩', '৪', '৫', '৬', '৭', '৮', '৯')

/** Writes the number with Bangla digits, e.g. 12 becomes "১২". */
fun Int.toBanglaNumber(): String =
    toString().map { if (it in '0'..'9') BANGLA_DIGITS[it - '0'] else it }.joinToString("")

@JvmName("banglaNumberOf")
fun toBanglaNumber(number: Int): String = number.toBanglaNumber()

/** Turns Bangla digits in a date (or any text) into English ones, e.g. "২০২৪-০১-০৫" to "2024-01-05". */
fun String?.toEnglishDateFormat(): String =
    orEmpty().map { c -> BANGLA_DIGITS.indexOf(c).let { if (it >= 0) '0' + it else c } }.joinToString("")

/** "retail_outlet" and "RETAIL OUTLET" both become "Retail Outlet". */
fun String?.toUppercaseType(): String =
    orEmpty().replace('_', ' ').trim().split(Regex("\\s+")).joinToString(" ") { word ->
        word.lowercase().replaceFirstChar { it.titlecase() }
    }

// ---------------------------------------------------------------- rounding and amounts

/** Rounds half up to [decimals] places, so 2.345.roundTo() is 2.35. A null number is 0. */
fun Number?.roundTo(decimals: Int = 2): Double {
    val value = this?.toDouble() ?: return 0.0
    if (value.isNaN() || value.isInfinite()) return value
    return BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}

@JvmName("roundValueTo")
fun roundTo(value: Number?, decimals: Int = 2): Double = value.roundTo(decimals)

private fun formatNumber(value: Double, decimals: Int = 2): String =
    NumberFormat.getNumberInstance(Locale.US).apply {
        maximumFractionDigits = decimals
        minimumFractionDigits = 0
    }.format(value)

/** Thousands separated with up to two decimals, e.g. 12345.678 becomes "12,345.68". */
fun Number?.formatAmount(): String = formatNumber(this?.toDouble() ?: 0.0)

/** The amount with the taka sign, e.g. "৳ 1,250.5". */
fun Number?.addTK(): String = "৳ ${formatAmount()}"

/** The amount rounded to a whole number with the taka sign, e.g. "৳ 1,251". */
fun Number?.roundToTK(): String = "৳ ${formatNumber((this?.toDouble() ?: 0.0).roundTo(0), 0)}"

/**
 * Short amount with the taka sign: 950 stays "৳ 950", 12,500 becomes "৳ 12.5K", 2,300,000
 * becomes "৳ 2.3M".
 */
fun Number?.toTK(): String {
    val value = this?.toDouble() ?: 0.0
    val size = abs(value)
    return when {
        size >= 1_000_000 -> "৳ ${formatNumber(value / 1_000_000, 1)}M"
        size >= 1_000 -> "৳ ${formatNumber(value / 1_000, 1)}K"
        else -> "৳ ${formatNumber(value)}"
    }
}

@JvmName("tkOf")
fun toTK(value: Number?): String = value.toTK()

/** Like toTK, but thousands are written out: 12,500 stays "৳ 12,500", millions become "M". */
fun Number?.toTKExceptK(): String {
    val value = this?.toDouble() ?: 0.0
    return if (abs(value) >= 1_000_000) "৳ ${formatNumber(value / 1_000_000, 1)}M"
    else "৳ ${formatNumber(value)}"
}

/** The number in the device's locale, e.g. 1234 becomes "1,234". */
fun Number?.toStringLocale(): String = NumberFormat.getInstance(Locale.getDefault()).format(this ?: 0)

fun Number?.addPercentage(decimals: Int = 0): String =
    String.format(Locale.US, "%.${decimals}f%%", this?.toDouble() ?: 0.0)

fun Any?.addBracket(): String = "($this)"

/** The receiver as a whole-number percentage of [total]; 0 when the total is 0. */
fun Number?.getPercentage(total: Number?): Int = getPercentageFloat(total).roundToInt()

/** Like Number.getPercentage, also for counts that arrive as text. */
@JvmName("percentageOf")
fun getPercentage(value: Any?, total: Any?): Int = value.asNumber().getPercentage(total.asNumber())

private fun Any?.asNumber(): Number? = if (this is Number) this else this?.toString()?.trim()?.toDoubleOrNull()

fun Number?.getPercentageFloat(total: Number?): Float {
    val whole = total?.toDouble() ?: 0.0
    if (whole == 0.0) return 0f
    return ((this?.toDouble() ?: 0.0) * 100 / whole).toFloat()
}

/** The share of [total] as text, e.g. "25%", or "(25.0%)" when [withDecimal] is set. */
fun Number?.getPercentageTxt(total: Number?, withDecimal: Boolean = false): String {
    val percent = getPercentageFloat(total).toDouble()
    return if (withDecimal) "(${percent.roundTo(1)}%)" else "${percent.roundToInt()}%"
}

/** Growth of the receiver over [previous] as signed text, e.g. 120 over 100 gives "+20.0%". */
fun Number?.getGrowthTxt(previous: Number?, decimals: Int = 1): String {
    val last = previous?.toDouble() ?: 0.0
    val current = this?.toDouble() ?: 0.0
    val growth = if (last == 0.0) (if (current == 0.0) 0.0 else 100.0) else (current - last) * 100 / last
    val text = String.format(Locale.US, "%.${decimals}f%%", growth)
    return if (growth > 0) "+$text" else text
}

@JvmName("growthTxtOf")
fun getGrowthTxt(current: Number?, previous: Number?, decimals: Int = 1): String =
    current.getGrowthTxt(previous, decimals)

// ---------------------------------------------------------------- printing

/** Cuts the text to the printer's [totalLength] characters; shorter text is kept as it is. */
fun getOptimizedPrintText(text: String?, totalLength: Int): String = text.orEmpty().take(totalLength)

fun Int.getOptimizedText(text: String?): String = getOptimizedPrintText(text, this)

@JvmName("optimizedTextOf")
fun getOptimizedText(totalLength: Int, text: String?): String = getOptimizedPrintText(text, totalLength)

private val UNITS = listOf(
    "Zero", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven",
    "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"
)
private val TENS = listOf("", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety")

private fun wholeWords(number: Long): String = when {
    number < 20 -> UNITS[number.toInt()]
    number < 100 -> TENS[(number / 10).toInt()] + if (number % 10 > 0) " " + UNITS[(number % 10).toInt()] else ""
    number < 1000 -> UNITS[(number / 100).toInt()] + " Hundred" + if (number % 100 > 0) " " + wholeWords(number % 100) else ""
    number < 1_000_000 -> wholeWords(number / 1000) + " Thousand" + if (number % 1000 > 0) " " + wholeWords(number % 1000) else ""
    number < 1_000_000_000 -> wholeWords(number / 1_000_000) + " Million" + if (number % 1_000_000 > 0) " " + wholeWords(number % 1_000_000) else ""
    else -> wholeWords(number / 1_000_000_000) + " Billion" + if (number % 1_000_000_000 > 0) " " + wholeWords(number % 1_000_000_000) else ""
}

/**
 * An amount in words for printed memos, cents after "and": "1234.5" gives "One Thousand Two
 * Hundred Thirty Four and Fifty cents". Users of country 6 get " Only" at the end.
 */
fun convertNumberToWord(number: Any?): String {
    val amount = BigDecimal(number?.toString()?.replace(",", "")?.trim()?.toDoubleOrNull()?.toString() ?: "0")
        .setScale(2, RoundingMode.HALF_UP)
    val whole = amount.toLong()
    val cents = amount.remainder(BigDecimal.ONE).movePointRight(2).toInt()
    var result = wholeWords(abs(whole))
    if (cents > 0) result += " and " + wholeWords(cents.toLong()) + " cents"
    return if (com.velsator.core.getUserNullable()?.countryId == 6) "$result Only" else result
}

// ---------------------------------------------------------------- dates

private fun format(pattern: String, millis: Long, locale: Locale = Locale.US): String =
    SimpleDateFormat(pattern, locale).format(Date(millis))

private val PARSE_PATTERNS = listOf(
    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "dd-MM-yyyy"
)

/** Reads a server date or date-time ("2024-01-05" or "2024-01-05 10:30:00") as epoch millis. */
fun String?.toTimeStamp(): Long? {
    val text = this?.trim()?.substringBefore('.')?.takeIf { it.isNotEmpty() } ?: return null
    PARSE_PATTERNS.forEach { pattern ->
        val parsed = runCatching {
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)
        }.getOrNull()
        if (parsed != null) return parsed.time
    }
    return null
}

/** The server's date form, "yyyy-MM-dd". */
fun Long?.toDateServer(): String = format("yyyy-MM-dd", this ?: 0L)

@JvmName("dateServerOf")
fun toDateServer(itemMillis: Long): String = itemMillis.toDateServer()

/** The server's date-time form, "yyyy-MM-dd HH:mm:ss". */
fun Long?.toDateTimeServer(): String = format("yyyy-MM-dd HH:mm:ss", this ?: 0L)

@JvmName("dateTimeServerOf")
fun toDateTimeServer(itemMillis: Long): String = itemMillis.toDateTimeServer()

/** Date as shown to people, e.g. "05 Jan 2024". */
fun Long?.toDateModern(): String = format("dd MMM yyyy", this ?: 0L)

@JvmName("dateModernOf")
fun toDateModern(itemMillis: Long): String = itemMillis.toDateModern()

/** Short date, "dd-MM-yyyy". */
fun Long?.toDate(): String = format("dd-MM-yyyy", this ?: 0L)

/** Both ends of the range as "05 Jan 2024 - 12 Jan 2024". */
fun Pair<Long, Long>.toDateRange(): String = "${first.toDateModern()} - ${second.toDateModern()}"

@JvmName("dateRangeOf")
fun toDateRange(range: Pair<Long, Long>): String = range.toDateRange()

/** Days covered by the range, both ends counted: 1 Jan to 30 Jan gives 30. */
fun Pair<Long, Long>.toDayPassed(): Int {
    val start = Calendar.getInstance().apply { timeInMillis = first; clearTime() }.timeInMillis
    val end = Calendar.getInstance().apply { timeInMillis = second; clearTime() }.timeInMillis
    return (TimeUnit.MILLISECONDS.toDays(end - start) + 1).toInt().coerceAtLeast(0)
}

private fun Calendar.clearTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Date and time as the uploads send it, "yyyy-MM-dd HH:mm:ss". */
fun Long.toFormattedDDYYMMDDDateTime(): String = format("yyyy-MM-dd HH:mm:ss", this)

/** e.g. "05-01-24, Friday". */
fun Long.toFormattedDDMMYYEEDate(): String = format("dd-MM-yy, EEEE", this)

/** Hour (of 12), minute and second of the time, e.g. (9, 5, 30). */
fun Long.toClockTime(): Triple<Int, Int, Int> =
    Triple(format("hh", this).toInt(), format("mm", this).toInt(), format("ss", this).toInt())

/** Time of day, e.g. "09:05 PM". */
fun Long.toTime(): String = format("hh:mm a", this)

/** Three digits taken from the time, e.g. 1700000000123 gives "123". */
fun Long.toThreeDigitRandom(): String = (abs(this) % 1000).toString().padStart(3, '0')

/**
 * A gap in millis as text and whole minutes, e.g. 5,400,000 gives ("1h 30m", 90); null for a
 * negative gap.
 */
fun Long.toDuration(): Pair<String, Int>? {
    if (this < 0) return null
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    val text = if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m"
    return text to minutes.toInt()
}

/** A server date-time as "Jan 05, 2024 09:05 PM"; the text itself when it can't be read. */
fun String?.toMonthDateYearTimeAMPM(): String =
    toTimeStamp()?.let { format("MMM dd, yyyy hh:mm a", it) } ?: orEmpty()

/** A server date-time as "05 Jan 2024, 09:05 PM"; the text itself when it can't be read. */
fun String?.toCustomDateTime(): String =
    toTimeStamp()?.let { format("dd MMM yyyy, hh:mm a", it) } ?: orEmpty()

/** How long ago a server date-time was, e.g. "5 minutes ago" or "2 days ago". */
fun String?.getTimeAgo(): String {
    val time = toTimeStamp() ?: return orEmpty()
    val seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time).coerceAtLeast(0)
    fun ago(count: Long, unit: String) = "$count $unit${if (count == 1L) "" else "s"} ago"
    return when {
        seconds < 60 -> "just now"
        seconds < 3600 -> ago(seconds / 60, "minute")
        seconds < 86400 -> ago(seconds / 3600, "hour")
        seconds < 86400 * 30 -> ago(seconds / 86400, "day")
        seconds < 86400 * 365 -> ago(seconds / (86400 * 30), "month")
        else -> ago(seconds / (86400 * 365), "year")
    }
}

/** True when the date-time lies more than three days in the past. */
fun isTimeExceedingThreeDays(dateTime: String?): Boolean {
    val time = dateTime.toTimeStamp() ?: return false
    return System.currentTimeMillis() - time > TimeUnit.DAYS.toMillis(3)
}

/** The weekday name, e.g. "Monday". */
fun Calendar.getDayNameUsingDateFormat(): String = format("EEEE", timeInMillis)

@JvmName("dayNameOf")
fun getDayNameUsingDateFormat(calendar: Calendar): String = calendar.getDayNameUsingDateFormat()

/** Today in the server's date form. */
val todayDateFormatted: String
    get() = System.currentTimeMillis().toDateServer()

@JvmName("todayDate")
fun getTodayDateFormatted(): String = todayDateFormatted

// ---------------------------------------------------------------- JSON

private val gson = Gson()

fun Any?.toJson(): String = gson.toJson(this)

@JvmName("toJsonOf")
fun toJson(data: Any?): String = gson.toJson(data)

/** True for text that parses as a JSON object or array. */
fun String?.isJson(): Boolean {
    if (isNullOrBlank()) return false
    return try {
        val element = JsonParser.parseString(this)
        element.isJsonObject || element.isJsonArray
    } catch (e: Exception) {
        false
    }
}

@get:JvmName("isJsonText")
val String?.isJson: Boolean
    get() = isJson()

@JvmName("isJsonValue")
fun isJson(json: String?): Boolean = json.isJson()

// ---------------------------------------------------------------- errors

/** A message for the user from any failure. */
fun Throwable?.getErrorMessage(): String = when (this) {
    null -> "Something went wrong"
    is java.net.UnknownHostException, is java.net.ConnectException -> "No internet connection"
    is java.net.SocketTimeoutException -> "Connection timed out, please try again"
    else -> message?.takeIf { it.isNotBlank() } ?: "Something went wrong"
}

@JvmName("errorMessageOf")
fun getErrorMessage(e: Throwable?): String = e.getErrorMessage()

@get:JvmName("errorMessageText")
val Throwable?.errorMessage: String
    get() = getErrorMessage()

// ---------------------------------------------------------------- keyboard

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

fun Activity?.closeKeyboard() {
    val activity = this ?: return
    (activity.currentFocus ?: activity.window?.decorView)?.hideKeyboard()
}

fun Fragment.closeKeyboard() = activity.closeKeyboard()

@JvmName("closeKeyboardOf")
fun closeKeyboard(activity: Activity?) = activity.closeKeyboard()

/** Focuses the field and opens the keyboard for it; true when the keyboard was asked to show. */
fun EditText.onKeyboardShow(): Boolean {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    return imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) ?: false
}

@JvmName("keyboardShowOn")
fun onKeyboardShow(editText: EditText): Boolean = editText.onKeyboardShow()

/**
 * Emits (keyboard open, keyboard height in px, system bar insets) whenever the window's layout
 * changes.
 */
fun Activity.getKeyboardState(): Flow<Triple<Boolean, Int, Rect>> = callbackFlow {
    val root = window.decorView
    fun state(): Triple<Boolean, Int, Rect> {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = (root.rootView.height - visible.bottom).coerceAtLeast(0)
        val bars = ViewCompat.getRootWindowInsets(root)?.getInsets(WindowInsetsCompat.Type.systemBars())
        val insets = Rect(bars?.left ?: 0, bars?.top ?: 0, bars?.right ?: 0, bars?.bottom ?: 0)
        return Triple(height > root.rootView.height * 0.15, height, insets)
    }
    val listener = ViewTreeObserver.OnGlobalLayoutListener { trySend(state()) }
    trySend(state())
    root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    awaitClose { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
}.distinctUntilChanged()

@JvmName("keyboardStateOf")
fun getKeyboardState(activity: Activity?): Flow<Triple<Boolean, Int, Rect>> =
    activity?.getKeyboardState() ?: flowOf(Triple(false, 0, Rect()))

// ---------------------------------------------------------------- lifecycle and flows

val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

val Fragment.viewLifecycle: Lifecycle
    get() = viewLifecycleOwner.lifecycle

@JvmName("viewLifecycleOf")
fun Fragment.getViewLifecycle(): Lifecycle = viewLifecycle

@JvmName("viewLifecycleScopeOf")
fun getViewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleScope

/**
 * Collects the non-null values of [flow] into [block] while the owner (a fragment's view, or the
 * fragment itself before its view exists) is started, and again on each restart.
 */
fun <T : Any> LifecycleOwner.collectWithLifecycle(flow: Flow<T?>, block: FlowCollector<T>): Job {
    val owner = if (this is Fragment && view != null) viewLifecycleOwner else this
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.filterNotNull().collect(block) }
    }
}

@JvmName("collectWithLifecycleOf")
fun <T : Any> collectWithLifecycle(owner: LifecycleOwner, flow: Flow<T?>, block: FlowCollector<T>): Job =
    owner.collectWithLifecycle(flow, block)

/** Collects the non-null values of [flow] into [block] once, for as long as the fragment's view lives. */
fun <T : Any> Fragment.collectWithLifecycleNoRepeat(flow: Flow<T?>, block: FlowCollector<T>): Job =
    viewLifecycleOwner.lifecycleScope.launch { flow.filterNotNull().collect(block) }

/** Delivers the first value only, then stops observing. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}

/** Returns a function that runs [action] only after [waitMs] ms without another call. */
fun <T> debounce(waitMs: Long, scope: CoroutineScope, action: (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { value ->
        job?.cancel()
        job = scope.launch {
            delay(waitMs)
            action(value)
        }
    }
}

fun <T> List<T>.convertListToFlow(): Flow<List<T>> = flowOf(this)

@JvmName("listFlowOf")
fun <T> convertListToFlow(list: List<T>): Flow<List<T>> = flowOf(list)

/** The flow with every list element passed through [transform] (toString by default). */
fun <T> Flow<List<T>>.mapList(transform: suspend (T) -> String = { it.toString() }): Flow<List<String>> =
    MapListFlow(this, transform)

suspend fun <T> IO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> MAIN(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

// ---------------------------------------------------------------- activity, navigation, system

/** The activity behind a context, unwrapping ContextWrappers. */
fun Context.requireActivity(): Activity {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Context $this is not an activity")
}

@JvmName("activityOf")
fun requireActivity(context: Context): Activity = context.requireActivity()

/** Navigates to [resId] when it is an action of the current destination or a destination of its graph or the graphs around it; else (a double tap) does nothing. */
@JvmOverloads
fun Fragment.navigateSafe(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    try {
        val controller = findNavController()
        val destination = controller.currentDestination
        if (destination?.getAction(resId) != null || (destination?.parent ?: controller.graph).findNode(resId) != null) {
            controller.navigate(resId, args, navOptions)
        }
    } catch (e: Exception) {
        e.loge("navigateSafe")
    }
}

@JvmName("navigateSafeFrom")
fun navigateSafe(fragment: Fragment, @IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    fragment.navigateSafe(resId, args, navOptions)

/** Goes back: pops this fragment's back stack, or lets the activity handle it. */
fun Fragment.onBackPressed(view: View? = null) {
    if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
}

@JvmName("onBackPressedOf")
fun onBackPressed(fragment: Fragment, view: View? = null) = fragment.onBackPressed(view)

/** Goes back past [callback]: it is switched off first so that the default handling runs. */
fun ComponentActivity.onBackPressedIgnoreCallback(callback: OnBackPressedCallback? = null) {
    callback?.isEnabled = false
    onBackPressedDispatcher.onBackPressed()
}

fun Fragment.onBackPressedIgnoreCallback(callback: OnBackPressedCallback? = null) {
    callback?.isEnabled = false
    requireActivity().onBackPressedDispatcher.onBackPressed()
}

@JvmName("onBackPressedIgnoreCallbackOf")
fun onBackPressedIgnoreCallback(activity: ComponentActivity, callback: OnBackPressedCallback?) =
    activity.onBackPressedIgnoreCallback(callback)

/** Colours the status bar; [isLightStatusBar] gives it dark icons for light colours. */
fun Activity.changeStatusBarColor(@ColorRes color: Int, isLightStatusBar: Boolean = true) {
    window.statusBarColor = ContextCompat.getColor(this, color)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar
}

fun Fragment.changeStatusBarColor(@ColorRes color: Int, isLightStatusBar: Boolean = true) {
    activity?.changeStatusBarColor(color, isLightStatusBar)
}

@JvmName("changeStatusBarColorOf")
fun changeStatusBarColor(activity: Activity, @ColorRes color: Int, isLightStatusBar: Boolean = true) =
    activity.changeStatusBarColor(color, isLightStatusBar)

fun Activity.setStatusBarColor(@ColorRes color: Int, isLightStatusBar: Boolean) =
    changeStatusBarColor(color, isLightStatusBar)

@JvmName("setStatusBarColorOf")
fun setStatusBarColor(activity: Activity, @ColorRes color: Int, isLightStatusBar: Boolean) =
    activity.changeStatusBarColor(color, isLightStatusBar)

/** Switches the app's strings to [language] ("en", "bn", ...). */
fun Context?.changeLanguage(language: String?) {
    val context = this ?: return
    val locale = Locale(language?.takeIf { it.isNotBlank() } ?: "en")
    Locale.setDefault(locale)
    listOf(context.resources, context.applicationContext.resources).forEach { resources ->
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}

@JvmName("changeLanguageOf")
fun changeLanguage(context: Context?, language: String?) = context.changeLanguage(language)

fun Context.setClipBoardData(data: String?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("data", data.orEmpty()))
}

@JvmName("setClipBoardDataOf")
fun setClipBoardData(context: Context, data: String?) = context.setClipBoardData(data)

fun isConnectedToInternet(): Boolean {
    val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

private fun Context.startOrNull(intent: Intent): Boolean = try {
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    false
}

/** Opens the place in Google Maps, or in any map app when Google Maps is not installed. */
fun Context.openGoogleMaps(lat: Double?, lng: Double?) {
    val uri = Uri.parse("geo:${lat.orZero()},${lng.orZero()}?q=${lat.orZero()},${lng.orZero()}")
    val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.google.android.apps.maps")
    if (!startOrNull(intent)) startOrNull(Intent(Intent.ACTION_VIEW, uri))
}

@JvmName("openGoogleMapsOf")
fun openGoogleMaps(context: Context, lat: Double?, lng: Double?) = context.openGoogleMaps(lat, lng)

/** Opens the dialer with the number. */
fun Context.makePhoneCallOrWhatsApp(number: String?) {
    startOrNull(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${number.orEmpty()}")))
}

/**
 * Calls the number in Bangladesh (country 1); elsewhere opens a WhatsApp chat with it, falling back
 * to the dialer when WhatsApp is missing.
 */
fun makePhoneCallOrWhatsApp(context: Context, number: String?, countryId: Int) {
    if (countryId != 1) {
        val digits = number.orEmpty().filter { it.isDigit() }
        val chat = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits"))
            .setPackage("com.whatsapp")
        if (context.startOrNull(chat)) return
    }
    context.makePhoneCallOrWhatsApp(number)
}

/** A tag id unique to the user and the moment: employee, country and time. */
fun generateTagId(empId: Int, countryId: Int): String = "$empId$countryId${System.currentTimeMillis()}"

// ---------------------------------------------------------------- recording

private var recorder: MediaRecorder? = null

/**
 * Starts recording the microphone into a new .mp3 file in the app's external files folder and
 * hands its path (or the failure's message) to [onResult].
 */
fun startRecording(context: Context, onResult: (String) -> Unit) {
    stopRecording(context)
    val file = File(context.getExternalFilesDir(null), "recording_${System.currentTimeMillis()}.mp3")
    try {
        @Suppress("DEPRECATION")
        recorder = MediaRecorder()
        recorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
        onResult(file.absolutePath)
    } catch (e: Exception) {
        recorder?.release()
        recorder = null
        onResult(e.getErrorMessage())
    }
}

/** Stops and saves the recording that startRecording began, if any. */
fun stopRecording(context: Context) {
    val active = recorder ?: return
    recorder = null
    try {
        active.stop()
    } catch (e: Exception) {
        e.loge("stopRecording")
    } finally {
        active.release()
    }
}

// ---------------------------------------------------------------- location

private fun Context.hasLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

/** The current position as (latitude, longitude); (0.0, 0.0) without permission or a fix. */
@SuppressLint("MissingPermission")
suspend fun Context?.getCurrentLocationSuspend(): Pair<Double, Double> {
    val context = this ?: return 0.0 to 0.0
    if (!context.hasLocationPermission()) return 0.0 to 0.0
    return try {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val location = client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).await()
            ?: client.lastLocation.await()
        location?.let { it.latitude to it.longitude } ?: (0.0 to 0.0)
    } catch (e: Exception) {
        e.loge("getCurrentLocationSuspend")
        0.0 to 0.0
    }
}

@JvmName("currentLocationOf")
suspend fun getCurrentLocationSuspend(context: Context?): Pair<Double, Double> =
    context.getCurrentLocationSuspend()

/** Reports the current position to [onSuccess], or a reason to [onFailure]. */
@SuppressLint("MissingPermission")
fun getCurrentLocation(
    context: Context?,
    onSuccess: (Double, Double) -> Unit,
    onFailure: (String) -> Unit = {}
) {
    if (context == null || !context.hasLocationPermission()) {
        onFailure("Location permission not granted")
        return
    }
    LocationServices.getFusedLocationProviderClient(context)
        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
        .addOnSuccessListener(OnSuccessListenerAdapter { result ->
            val location = result as? Location
            if (location != null) onSuccess(location.latitude, location.longitude)
            else onFailure("Unable to get location")
        })
        .addOnFailureListener { onFailure(it.getErrorMessage()) }
}

fun Pair<Double, Double>.toLocation(): Location = Location("").apply {
    latitude = first
    longitude = second
}

fun Pair<Double, Double>.toLatLng(): LatLng = LatLng(first, second)

fun Location?.toLatLng(): LatLng? = this?.let { LatLng(it.latitude, it.longitude) }

/** Distance in metres from [location] (latitude, longitude) to the given point. */
fun getDistance(location: Pair<Double, Double>, lat: Double?, lon: Double?): Float {
    val result = FloatArray(1)
    Location.distanceBetween(location.first, location.second, lat.orZero(), lon.orZero(), result)
    return result[0]
}

/** The street address at the point, or null when the geocoder has none. */
@Suppress("DEPRECATION")
fun getGeoAddress(context: Context?, lat: Double, lon: Double): String? {
    if (context == null) return null
    return try {
        Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1)
            ?.firstOrNull()?.getAddressLine(0)
    } catch (e: Exception) {
        e.loge("getGeoAddress")
        null
    }
}

@JvmName("geoAddressOf")
fun Context?.getGeoAddress(lat: Double, lon: Double): String? = getGeoAddress(this, lat, lon)

/** A country as the app knows it: its name and server id (-1 when the app has no id for it). */
data class CountryInfo(val countryName: String, val countryId: Int)

/**
 * The country at this (latitude, longitude), or null when the geocoder names none. Only the
 * signed-in user's own country has a known id.
 */
@Suppress("DEPRECATION")
fun Pair<Double, Double>.getCountryInfo(context: Context): CountryInfo? {
    val name = try {
        Geocoder(context, Locale.ENGLISH).getFromLocation(first, second, 1)?.firstOrNull()?.countryName
    } catch (e: Exception) {
        e.loge("getCountryInfo")
        null
    } ?: return null
    val user = com.velsator.core.getUserNullable()
    val id = if (user != null && user.countryName.equals(name, ignoreCase = true)) user.countryId else -1
    return CountryInfo(name, id)
}

/** Looks the address up off the main thread and hands it (or "") to [onAddress] on the main thread. */
fun getGeoAddress(context: Context?, location: Location, onAddress: (String) -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        val address = getGeoAddress(context, location.latitude, location.longitude).orEmpty()
        withContext(Dispatchers.Main) { onAddress(address) }
    }
}

// ---------------------------------------------------------------- dialogs

private fun promptIcon(type: Int): Pair<Int, Int> = when (type) {
    1 -> R.drawable.ic_help to R.drawable.sel_btn_help
    2 -> R.drawable.ic_wrong to R.drawable.sel_btn_wrong
    3 -> R.drawable.ic_success to R.drawable.sel_btn_success
    4 -> R.drawable.icon_warning to R.drawable.sel_btn_warning
    else -> R.drawable.ic_info to R.drawable.sel_btn_info
}

/**
 * Shows the prompt dialog: [type] picks the icon and button colour (0 info, 1 help, 2 error,
 * 3 success, 4 warning), the message may hold HTML, and [items] fill the list under it. The
 * negative button shows only when [negativeText] is given or [showNegative] is set.
 */
private fun Context.showPrompt(
    type: Int,
    title: String?,
    message: String?,
    isCancelable: Boolean,
    positiveText: String?,
    negativeText: String?,
    showNegative: Boolean,
    items: List<String>?,
    onPositive: () -> Unit,
    onNegative: () -> Unit
): Dialog {
    val binding = LayoutPromptDialogBinding.inflate(LayoutInflater.from(this))
    val dialog = Dialog(this)
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.setCancelable(isCancelable)
    val (icon, button) = promptIcon(type)
    binding.logoIv.setImageResource(icon)
    binding.tvTitle.text = title.orEmpty()
    if (title.isNullOrEmpty()) binding.tvTitle.gone()
    binding.tvContent.setHtml(message)
    if (message.isNullOrEmpty()) binding.tvContent.gone()
    if (!items.isNullOrEmpty()) {
        binding.recyclerViewList.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position]
            }

            override fun getItemCount() = items.size
        }
        binding.recyclerViewList.show()
    } else binding.recyclerViewList.gone()
    binding.btnPositive.setBackgroundResource(button)
    binding.btnPositive.text = positiveText?.takeIf { it.isNotEmpty() } ?: getString(R.string.ok)
    binding.btnPositive.setOnClickListener {
        dialog.dismiss()
        onPositive()
    }
    if (!negativeText.isNullOrEmpty() || showNegative) {
        binding.btnNegative.text = negativeText?.takeIf { it.isNotEmpty() } ?: getString(R.string.cancel)
        binding.btnNegative.setOnClickListener {
            dialog.dismiss()
            onNegative()
        }
        binding.btnNegative.show()
    } else binding.btnNegative.gone()
    dialog.show()
    return dialog
}

@JvmOverloads
fun Context.showCustomDialog(
    type: Int = 0,
    title: String? = null,
    message: String? = null,
    isCancelable: Boolean = true,
    positiveText: String? = null,
    negativeText: String? = null,
    showNegative: Boolean = false,
    items: List<String>? = null,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {}
): Dialog = showPrompt(
    type, title, message, isCancelable, positiveText, negativeText, showNegative, items,
    onPositiveClick, onNegativeClick
)

@JvmName("showCustomDialogIn")
fun showCustomDialog(
    context: Context,
    type: Int = 0,
    title: String? = null,
    message: String? = null,
    isCancelable: Boolean = true,
    positiveText: String? = null,
    negativeText: String? = null,
    showNegative: Boolean = false,
    items: List<String>? = null,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {}
): Dialog = context.showCustomDialog(
    type, title, message, isCancelable, positiveText, negativeText, showNegative, items,
    onPositiveClick, onNegativeClick
)

/** showCustomDialog for Java callers, whose callbacks return nothing. */
fun Context.showCustomDialogJava(
    type: Int,
    title: String?,
    message: String?,
    isCancelable: Boolean,
    positiveText: String?,
    negativeText: String?,
    showNegative: Boolean,
    items: List<String>?,
    onPositiveClick: Runnable,
    onNegativeClick: Runnable
): Dialog = showPrompt(
    type, title, message, isCancelable, positiveText, negativeText, showNegative, items,
    { onPositiveClick.run() }, { onNegativeClick.run() }
)

@JvmName("showCustomDialogJavaIn")
fun showCustomDialogJava(
    context: Context,
    type: Int,
    title: String?,
    message: String?,
    isCancelable: Boolean,
    positiveText: String?,
    negativeText: String?,
    showNegative: Boolean,
    items: List<String>?,
    onPositiveClick: Runnable,
    onNegativeClick: Runnable
): Dialog = context.showCustomDialogJava(
    type, title, message, isCancelable, positiveText, negativeText, showNegative, items,
    onPositiveClick, onNegativeClick
)

/** An error prompt whose single button runs [onRetry] ([activity] hosts it). */
fun Context.showDialogFlowError(message: String?, activity: Activity, onRetry: () -> Unit) {
    activity.showCustomDialog(type = 2, message = message, isCancelable = false, onPositiveClick = onRetry)
}

/** A warning prompt with one OK button. */
fun Activity.showSweetAlert(message: String?, title: String? = null) {
    showCustomDialog(type = 4, title = title, message = message)
}
