/*
 * Shows a tappable label that opens a dialog with a searchable list of strings and reports the
 * chosen item's index. onItemSelectListener builds the dialog, collects the given flow into lst
 * and a new CustomArrayAdapter, and wires up search filtering and item clicks. It must run, with
 * the view attached to a lifecycle owner, before a tap can show anything. Taps while lst is
 * missing or empty go to the ErrorListener instead. hintText, text, setSelection and the data
 * collector all write the same label, so the last writer wins.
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
import com.velsator.core.databinding.SearchableSpinnerViewDmsBinding
import com.velsator.core.databinding.SpinnerDialogBinding
import com.velsator.core.utils.setBounceClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchableSpinnerDms @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	private val bindingSpinner = SearchableSpinnerViewDmsBinding.inflate(LayoutInflater.from(context), this)
	/**
	 * The label shows the hint wrapped in dashes, so "City" displays as "--City--", and null shows
	 * the generic placeholder.
	 */
	var hintText: String? = null
		set(value) {
			if (value != null) {
				field = value

				bindingSpinner.selectedName.text = "--$value--"
			} else {
				bindingSpinner.selectedName.text = "--Select--"
			}
		}

	var text: String? = null
		set(value) {
			if (value != null) {
				field = value

				bindingSpinner.selectedName.text = value
			} else {
				bindingSpinner.selectedName.text = "--Select--"
			}
		}
	private var dialog: Dialog? = null

	private var errorListener: ErrorListener? = null
	var lst: List<String>? = null

	init {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchableSpinner)
		hintText = typedArray.getString(R.styleable.SearchableSpinner_hintText)
		typedArray.recycle()

		bindingSpinner.selectedName.setBounceClickListener {
			if (lst != null && lst!!.isNotEmpty()) {
				// The dialog exists only after onItemSelectListener has run, and it is not shown
				// again while it is already visible.
				if (dialog == null || !dialog!!.isShowing) {
					dialog?.show()
				}
			} else {
				errorListener?.invoke()
			}
		}
	}

	/**
	 * Returns this so the setup calls can be chained.
	 */
	fun onEmptyDatasetListener(errorListener: ErrorListener): SearchableSpinnerDms {
		this.errorListener = errorListener
		return this
	}

	fun onItemSelectListener(dataList: Flow<List<String>>, onItemSelected: (Int) -> Unit): SearchableSpinnerDms {
		val dialogLayoutBinding = SpinnerDialogBinding.inflate(LayoutInflater.from(context))
		// A hint such as "Select City" is used as the title unchanged, while "City" becomes
		// "Select City".
		if (hintText?.lowercase()?.contains("select") == true) {
			dialogLayoutBinding.title.text = "$hintText"
		} else {
			dialogLayoutBinding.title.text = "Select $hintText"
		}

		dialog = Dialog(context)
		dialog?.setContentView(dialogLayoutBinding.root)

		val params = dialog?.window?.attributes
		params?.width = ViewGroup.LayoutParams.MATCH_PARENT
		dialog?.window?.attributes = params
		dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

		var adapter = CustomArrayAdapter(context, emptyList())

		// The data flow is shared as a state flow within the view's lifecycle scope
		val lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope
		if (lifecycleScope != null) {
			lifecycleScope.launch(Dispatchers.Default) {
				// stateIn keeps the latest list for the life of the scope. Each emission replaces
				// lst and the adapter, and the list view is updated on the main thread.
				dataList.stateIn(lifecycleScope).collect { languages ->
					withContext(Dispatchers.Main) {
						lst = languages
						adapter = CustomArrayAdapter(context, languages)
						if (languages.isEmpty()) {
							bindingSpinner.selectedName.text = "--${hintText ?: "Select"}--"
						}
						dialogLayoutBinding.listView.adapter = adapter
					}
				}
			}
		}

		dialogLayoutBinding.searchEditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				// The lambda reads the var adapter, so filtering always acts on the adapter from
				// the latest emission.
				adapter.filter.filter(s.toString().lowercase())
			}
		})

		dialogLayoutBinding.listView.setOnItemClickListener { _, _, position, _ ->
			val selectedItem = adapter.getItem(position)

			findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
				// The clicked position counts within the filtered list, so the item is looked up
				// in the full lst. With lst [a, b, c] and the filter "c", position 0 maps to index
				// 2.
				val index = lst?.indexOf(selectedItem) ?: -1

				withContext(Dispatchers.Main) {
					if (index != -1) {
						setSelection(index)
						onItemSelected(index)
					}
				}
			}

			dialog?.dismiss()
		}

		dialogLayoutBinding.btnClose.setOnClickListener {
			dialog?.dismiss()
		}

		return this
	}


	fun setSelection(position: Int) {
		// An index outside lst falls back to a hint placeholder, which is "--Select --" when no
		// hint is set.
		bindingSpinner.selectedName.text = lst?.getOrNull(position) ?: "--${hintText ?: "Select"} --"
	}

	/**
	 * Called when the label is tapped while no items are loaded.
	 */
	fun interface ErrorListener {
		operator fun invoke()
	}
}
