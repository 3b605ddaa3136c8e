/*
 * Shows a clickable label that opens a dialog with a searchable list of strings and reports the
 * index the user picks. The host must call onItemSelectListener to build the dialog and start
 * collecting the list. Until that happens, or while the list is empty, a tap only runs the
 * listener set by onEmptyDatasetListener. The latest emitted list is kept in lst and read by the
 * tap handler, the item-click mapping and setSelection.
 */
package com.velsator.core.ui.spinner

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.velsator.core.R
import com.velsator.core.databinding.SearchableSpinnerViewBinding
import com.velsator.core.databinding.SpinnerDialogBinding
import com.velsator.core.utils.setBounceClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.stateIn

class SearchableSpinner @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var dialog: Dialog? = null
    private val bindingSpinner: SearchableSpinnerViewBinding = SearchableSpinnerViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Items last emitted by the data flow; null until the first emission.
     */
    internal var lst: List<String>? = null

    /**
     * Text shown as the selected value; null until a non-null value is set.
     */
    var text: String? = null
        set(value) {
            // A null value leaves the stored field unchanged and only resets the label to
            // "--Select--".
            if (value != null) {
                field = value
                bindingSpinner.selectedName.text = value
            } else bindingSpinner.selectedName.text = "--Select--"
        }

    /**
     * Hint shown as "--hint--" while nothing is selected.
     */
    var hintText: String? = null
        set(value) {
            // Like text, this writes the label directly, so setting a hint replaces any selected
            // name shown.
            if (value != null) {
                field = value
                bindingSpinner.selectedName.text = "--$value--"
            } else bindingSpinner.selectedName.text = "--Select--"
        }

    private var errorListener: ErrorListener? = null

    fun interface ErrorListener {
        operator fun invoke()
    }

    init {
        // The hint comes from the XML attribute, so the label starts as "--City--" for hint
        // "City", or "--Select--" without one.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchableSpinner)
        hintText = typedArray.getString(R.styleable.SearchableSpinner_hintText)
        typedArray.recycle()
        bindingSpinner.selectedName.setBounceClickListener {
            if (lst.isNullOrEmpty()) {
                errorListener?.invoke()
            } else {
                // When dialog is still null, null == false is false, so the tap does nothing.
                if (dialog?.isShowing == false) {
                    dialog?.show()
                }
            }
        }
    }

    /**
     * @param errorListener this will invoke when list will be empty
     * @return this already initialize searchable spinner
     */
    fun onEmptyDatasetListener(errorListener: ErrorListener): SearchableSpinner {
        this.errorListener = errorListener
        return this
    }

    /**
     * @param dataList flow that emit list items to show
     * @param onItemSelected function which provide selected index value from list
     * @return this already initialize searchable spinner
     */
    fun onItemSelectListener(
        dataList: Flow<List<String>>,
        onItemSelected: (index: Int) -> Unit
    ): SearchableSpinner {
        val binding: SpinnerDialogBinding =
            SpinnerDialogBinding.inflate(LayoutInflater.from(context), null, false)
        // A hint of "Select city" becomes the title unchanged, while "City" gives "Select City".
        if (hintText?.lowercase()?.contains("select") == true) binding.title.text = hintText
        else binding.title.text = hintText?.let { "Select $it" } ?: "Select"
        dialog = Dialog(context)
        dialog?.setContentView(binding.root)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the attributes back is what makes the window apply the changed width.
        dialog?.window?.attributes = dialog?.window?.attributes
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // This is a var because each emission replaces it, and the search watcher and item click
        // read it at call time, so they always use the newest adapter.
        var adapter = CustomArrayAdapter(context, emptyList())

        // With no lifecycle owner found, for example before the view is attached, collection never
        // starts and lst stays null.
        val lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope
        lifecycleScope?.launch(Dispatchers.Default) {
            // stateIn suspends until the first value, then each list is stored and the adapter
            // rebuilt on the main thread.
            dataList.stateIn(lifecycleScope).collect {
                withContext(Dispatchers.Main) {
                    lst = it
                    adapter = CustomArrayAdapter(context, it)
                    // Only an empty list resets the label, so a non-empty update keeps the current
                    // selection text.
                    if (it.isEmpty())
                        bindingSpinner.selectedName.text = "--${hintText ?: "Select"}--"
                    binding.listView.adapter = adapter
                }
            }
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                adapter.filter.filter(s.toString().lowercase())
            }
        })
        // position refers to the filtered adapter, so it is turned back into an item first.
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = adapter.getItem(position)
            // Map the position in the filtered list back to the full list
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
                // indexOf returns the first match: with lst ["A","B","A"], picking the second "A"
                // reports 0.
                val originalPosition = lst?.indexOf(selectedItem) ?: -1
                withContext(Dispatchers.Main) {
                    if (originalPosition != -1) {
                        setSelection(originalPosition)
                        onItemSelected(originalPosition)
                    }
                }
            }
            // The dialog closes at once, before the launched lookup reports the selection.
            dialog?.dismiss()
        }

        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }
        return this
    }

    /**
     * @param position onItemSelected(...) will return position select position
     *   If you using it separately then you can pass your selected position
     */
    fun setSelection(position: Int) {
        // An index outside lst or a null lst shows the hint, such as "--City --" for position 5 in
        // a three-item list.
        bindingSpinner.selectedName.text = lst?.getOrNull(position) ?: "--" + (hintText ?: "Select") + " --"
    }
}
