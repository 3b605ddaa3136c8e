/*
 * Shows the given category strings as a two-column grid in a dialog, passes the tapped string to
 * the caller's callback and then closes itself. The grid is built in onCreateView. The window is
 * widened to full screen width in onStart, and onCreateDialog makes the dialog dismissible by an
 * outside tap.
 */
package com.velsator.order.presentation.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.velsator.order.databinding.FragmentNewOrderCategoryChooseBinding
import com.velsator.order.presentation.adapter.CategoryAdapter

class CategoryChooseBottomSheet(
    private val categoryList: List<String>,
    private val onItemSelected: (String) -> Unit
) : DialogFragment() {

    private lateinit var adapter: CategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentNewOrderCategoryChooseBinding.inflate(inflater, container, false)
        adapter = CategoryAdapter(categoryList) { selectedItem ->
            onItemSelected(selectedItem)
            dismiss() // Dismiss the dialog after selection
        }
        // Two columns, so five categories fill three rows and the last row holds one item.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog and its window exist. Width fills the screen while
        // height wraps the grid's content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true) // Make sure the dialog can be dismissed by touching outside
        return dialog
    }
}
