/*
 * A titled dropdown view that shows one chosen string and opens a searchable list dialog. Taps do
 * nothing useful until onItemSelectListener runs, because that call builds the dialog, collects
 * the flow into lst and a new adapter, links search text to the adapter's filter, and maps a
 * tapped row back to its index in lst. The title, item text and arrow all open the dialog when lst
 * has items, and otherwise call the error listener. setSelection then shows the lst entry at the
 * chosen index.
 */
package com.velsator.core.ui.spinner

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.velsator.core.R
import com.velsator.core.databinding.SearchableSpinnerViewWithTitleBinding
import com.velsator.core.databinding.SpinnerDialogBinding
import com.velsator.core.utils.setBounceClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchableSpinnerWithTitle @JvmOverloads constructor(
    private val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inline layout binding; tvTitle, tvItem and ivArrow are read by the tap handlers, the flow
     * collector and setSelection.
     */
    internal val bindingSpinner: SearchableSpinnerViewWithTitleBinding
    /**
     * Latest emission of the flow given to onItemSelectListener; null before the first emission,
     * and the tap handlers treat null and empty the same way.
     */
    internal var lst: List<String>? = null

    /**
     * A null value leaves the field as it was and only changes the shown text to a default in the
     * hint colour.
     */
    var hintText: String? = null
        set(value) {
            if (value != null) {
                field = value
                bindingSpinner.tvItem.text = value
            } else {
                bindingSpinner.tvItem.text = "Select an item"
                bindingSpinner.tvItem.setTextColor(ContextCompat.getColor(ctx, R.color.text_hint))
            }
        }

    /**
     * Handles null like hintText but keeps the current text colour.
     */
    var text: String? = null
        set(value) {
            if (value != null) {
                field = value
                bindingSpinner.tvItem.text = value
            } else {
                bindingSpinner.tvItem.text = "Select an item"
            }
        }
    var titleText: String? = null
        set(value) {
            field = value
            bindingSpinner.tvTitle.text = value
        }
    var rotate = false

    /**
     * Null until onItemSelectListener builds it, so taps before that call cannot show a dialog.
     */
    private var dialog: Dialog? = null
    private var errorListener: ErrorListener? = null

    init {
        bindingSpinner = SearchableSpinnerViewWithTitleBinding.inflate(LayoutInflater.from(ctx), this@SearchableSpinnerWithTitle)

        // Reads the hint and title XML attributes through their setters, then recycles the array.
        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.SearchableSpinnerWithTitle)
        hintText = typedArray.getString(R.styleable.SearchableSpinnerWithTitle_hint)
        titleText = typedArray.getString(R.styleable.SearchableSpinnerWithTitle_title)
        typedArray.recycle()
        // All three tap targets share one rule: with items in lst, turn the arrow to 180 degrees
        // and show the dialog unless it is already visible; otherwise call the empty-dataset
        // listener.
        setBounceClickListener(bindingSpinner.tvTitle) {
            if (lst != null && lst?.isNotEmpty() == true) {
                bindingSpinner.ivArrow.animate().rotation(180f).setDuration(300).start()
                if (dialog?.isShowing != true) {
                    dialog?.show()
                }
            } else {
                errorListener?.invoke()
            }
        }
        setBounceClickListener( bindingSpinner.tvItem) {
            if (lst != null && lst?.isNotEmpty() == true) {
                bindingSpinner.ivArrow.animate().rotation(180f).setDuration(300).start()
                if (dialog?.isShowing != true) {
                    dialog?.show()
                }
            } else {
                errorListener?.invoke()
            }
        }
        setBounceClickListener(bindingSpinner.ivArrow) {
            if (lst != null && lst?.isNotEmpty() == true) {
                it.animate().rotation(180f).setDuration(300).start()
                if (dialog?.isShowing != true) {
                    dialog?.show()
                }
            } else {
                errorListener?.invoke()
            }
        }
    }

    /**
     * Returns this so it can be chained with onItemSelectListener.
     */
    fun onEmptyDatasetListener(errorListener: ErrorListener): SearchableSpinnerWithTitle {
        this.errorListener = errorListener
        return this
    }

    fun onItemSelectListener(
        dataList: Flow<List<String>>,
        onItemSelected: (position: Int) -> Unit
    ): SearchableSpinnerWithTitle {
        val binding: SpinnerDialogBinding = SpinnerDialogBinding.inflate(LayoutInflater.from(ctx), null, false)

        // Example: hint "Select city" with title "City" gives a dialog title of "City", while hint
        // "Choose" gives "Select City".
        if (hintText?.lowercase()?.contains("select") == true) {
            binding.title.text = "${titleText}"
        } else {
            binding.title.text = "Select $titleText"
        }

        dialog = Dialog(ctx).apply {
            setContentView(binding.root)
            setOnDismissListener {
                bindingSpinner.ivArrow.animate().rotation(0f).setDuration(300).start()
            }
            // Full-width window with a transparent background, so the content layout draws its own
            // backdrop.
            window?.let { window ->
                val params: WindowManager.LayoutParams? = window.attributes
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        // A var because each emission replaces it; the text watcher and item click read the
        // variable when they run, so they always use the newest adapter.
        var adapter: CustomArrayAdapter = CustomArrayAdapter(ctx, emptyList())
        val lifecycleOwner = findViewTreeLifecycleOwner()
        // With no lifecycle owner on the view tree, collection runs in a new main-thread scope
        // that nothing cancels.
        val lifecycleScope = lifecycleOwner?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)

        // Each emission stores lst and swaps in the adapter on the main thread; an empty list
        // resets the item text to the hint.
        lifecycleScope.launch(Dispatchers.Default) {
            dataList.stateIn(lifecycleScope).collect { list ->
                withContext(Dispatchers.Main) {
                    lst = list
                    adapter = CustomArrayAdapter(ctx, list)
                    if (list.isEmpty()) {
                        bindingSpinner.tvItem.text = hintText ?: "Select an item"
                    }
                    binding.listView.adapter = adapter
                }
            }
        }


        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The search query is lowercased before it reaches the adapter's filter.
                adapter.filter.filter(s.toString().lowercase())
            }
        })

        // position counts rows the adapter shows now, which can differ from lst after a search, so
        // the item text is looked up in lst instead. Example: lst is [Paris, Milan, Bangkok] and
        // the search shows Milan and Bangkok; tapping Bangkok at position 1 gives index 2. If lst
        // has duplicates, the first match wins.
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            val selectedItem = adapter.getItem(position)
            val lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope
            lifecycleScope?.launch(Dispatchers.Default) {

                // Map the item picked from the filtered list back to its index in the full list
                val filteredIndex = lst?.indexOf(selectedItem) ?: -1

                withContext(Dispatchers.Main) {
                    if (filteredIndex != -1) {
                        setSelection(filteredIndex)
                        onItemSelected(filteredIndex)
                        bindingSpinner.ivArrow.animate().rotation(0f).setDuration(300).start()
                    }
                }
            }
            // Dismissal happens at once; the selection update lands later on the main thread.
            dialog?.dismiss()
        }

        // Closing keeps the current selection and turns the arrow back to 0 degrees.
        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
            bindingSpinner.ivArrow.animate().rotation(0f).setDuration(300).start()
        }

        return this
    }

    /**
     * A null lst or an out-of-range position shows the hint instead; the accent colour is set in
     * both cases.
     */
    fun setSelection(position: Int) {
        bindingSpinner.tvItem.text = lst?.getOrNull(position) ?: "$hintText"
        bindingSpinner.tvItem.setTextColor(ContextCompat.getColor(ctx, R.color.colorAccent))
    }

    /**
     * Called when a tap finds lst null or empty.
     */
    fun interface ErrorListener {
        operator fun invoke()
    }
}
