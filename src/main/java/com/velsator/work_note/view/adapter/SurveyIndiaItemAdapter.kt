/*
 * Displays survey items as checkable rows, each with carton and piece quantity fields and a photo
 * capture control, and sends every user change to the shared WorkNoteViewModel. The adapter
 * inflates one binding per row, and the inner holder's bind wires that row's widgets to its item.
 * Checking a row builds an Answer from the item and adds it to the view model's selected answers.
 * Unchecking clears the row's inputs and removes that answer. Quantity edits and captured photos
 * are reported through updateSelectedAnswer, keyed by the item's id.
 */
package com.velsator.work_note.view.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.utils.disable
import com.velsator.core.utils.enable
import com.velsator.core.utils.gone
import com.velsator.core.utils.isNullOrZero
import com.velsator.core.utils.isZero
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.work_note.databinding.ItemProductWithCameraQtyBinding
import com.velsator.work_note.model.Answer
import com.velsator.work_note.model.SurveyIndia
import com.velsator.work_note.viewModel.WorkNoteViewModel

/**
 * The capture icon's click passes fragmentManager with a non-null assertion, so a manager must be
 * supplied whenever rows can be checked and photos taken.
 */
class SurveyIndiaItemAdapter(
    private val viewModel: WorkNoteViewModel,
    private val fragmentManager: FragmentManager? = null
) :
    ListAdapter<SurveyIndia.Group.SurveyItem, SurveyIndiaItemAdapter.SurveyIndiaItemViewHolder>(
        DiffCallback()
    ) {

    inner class SurveyIndiaItemViewHolder(val binding: ItemProductWithCameraQtyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var ctnWatcher: TextWatcher? = null
        private var pcsWatcher: TextWatcher? = null
        fun bind(item: SurveyIndia.Group.SurveyItem) {
            binding.apply {
                // The Answer is rebuilt on every bind with qty 0. The real quantity reaches the
                // view model later through updateSelectedAnswer, not through this object.
                val answer = Answer(
                    noteTypeId = item.noteTypeId,
                    noteTypeName = item.noteTypeName,
                    questionId = item.questionId,
                    questionName = item.questionName,
                    answerId = item.id,
                    answerName = item.title,
                    skuCode = item.skuCode,
                    topItem = item.topSku,
                    skuAmount = 0,
                    acmpId = item.acmpId,
                    salesGroupId = item.salesGroupId,
                    imageMandatoy = item.isImgMandatory,
                    qtyMandatoy = item.isQtyMandatory
                )
                loge(item.isImgMandatory, "isImgMandatory")
                productCheckbox.text = item.title
                // Restoring the checked state from the item lets a reused row show this item's
                // selection. The listener below writes every change back to item.isChecked.
                productCheckbox.setOnCheckedChangeListener(null)
                productCheckbox.isChecked = item.isChecked
                productCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    if (isChecked) {
                        etCtn.enable()
                        etPcs.enable()
                        ivCapture.enable()

                        // The predicate compares answer names, so the view model receives a rule
                        // that matches this row's answer by its title rather than by its id.
                        viewModel.addSelectedAnswer(
                            answer,
                            { a -> a.answerName == answer.answerName })
                    } else {
                        // Clearing etCtn and etPcs fires their text watchers, which report a
                        // quantity of 0 for this item before the answer is removed.
                        etCtn.disable()
                        etPcs.disable()
                        ivCapture.disable()
                        ivCapture.show()
                        etCtn.setText("")
                        etPcs.setText("")
                        ivCaptured.gone()
                        ivCaptured.loadDrawable(R.drawable.ic_store)
                        ivDelete.gone()
                        viewModel.removeSelectedAnswer(answer)
                    }
                }
                // This mirrors the listener's enable rules for the first display, because setting
                // isChecked above does not enable the fields by itself.
                if (item.isChecked) {
                    etCtn.enable()
                    etPcs.enable()
                    ivCapture.enable()
                } else {
                    etCtn.disable()
                    etPcs.disable()
                    ivCapture.disable()
                }
                // showQtyBox decides whether the quantity holder is shown at all. The watchers are
                // attached whether it is visible or not.
                if (item.showQtyBox) {
                    holderQty.show()
                } else
                    holderQty.gone()

                loge(item.factor, "itemFactor")
                // Quantity is stored in pieces: cartons * factor + loose pieces
                ctnWatcher?.let { etCtn.removeTextChangedListener(it) }
                val ctnTextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Empty or non-numeric text counts as 0 cartons. For example, factor 12 with
                    // "2" cartons and "5" pieces gives 2*12+5 = 29 pieces.
                    override fun afterTextChanged(s: Editable?) {
                        val givenCtn = s.toString().toIntOrNull() ?: 0
                        // The other field is read at this moment, so the total always combines
                        // both boxes, whichever one was edited.
                        val pcs = etPcs.text.toString().takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
                        val actualQty = (givenCtn * item.factor) + pcs
                        loge(actualQty, "givenCtn")
                        viewModel.updateSelectedAnswer(
                            item.id,
                            actualQty
                        )
                    }
                }
                etCtn.addTextChangedListener(ctnTextWatcher)
                ctnWatcher = ctnTextWatcher

                pcsWatcher?.let { etPcs.removeTextChangedListener(it) }
                val pcsTextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // This is the same total as the carton watcher, computed from the pieces
                        // side. For example, factor 6 with "3" cartons and "4" pieces gives 22.
                        val pcs = s.toString().toIntOrNull() ?: 0
                        val givenCtn =
                            etCtn.text.toString().takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
                        val actualQty = (givenCtn * item.factor) + pcs
                        viewModel.updateSelectedAnswer(
                            item.id,
                            actualQty
                        )
                    }
                }
                etPcs.addTextChangedListener(pcsTextWatcher)
                pcsWatcher = pcsTextWatcher

                // Split the stored quantity back into cartons and pieces
                if (!item.qty.isNullOrZero() && !item.factor.isZero()) {
                    loge(item.qty, "factorkjdflk_qty")
                    loge(item.factor, "factorkjdflk")
                    // The guard skips this split when qty is null or zero, or when factor is zero,
                    // which also prevents dividing by zero. For example, qty 29 with factor 12
                    // gives 2 cartons and 5 pieces. Setting the text fires the watchers, which
                    // recompute 29 and report it back.
                    val ctn = (item.qty / item.factor)
                    val pcs = item.qty % item.factor
                    etCtn.setText(ctn.toString())
                    etPcs.setText(pcs.toString())
                }
                // A stored absolute path brings back the thumbnail and the delete icon. Otherwise
                // the thumbnail falls back to the placeholder and is hidden.
                if (item.imageAbsolutePath.isNotEmpty()) {
                    ivCaptured.loadDrawable(item.imageAbsolutePath)
                    ivCaptured.show()
                    ivDelete.show()
                } else {
                    loge(item.imageAbsolutePath, "imageAbsolutePath")
                    ivCapture.show()
                    ivCaptured.loadDrawable(R.drawable.ic_store)
                    ivCaptured.gone()
                    ivDelete.gone()
                }
                ivCapture.setBounceClickListener() {
                    // selectionLimit 1 means only photoFiles[0] is used, even though multiple
                    // selection is enabled.
                    val bottomSheet = CaptureDialogFragment(
                        isWaterMarkAllowed = true,
                        maxAllowed = 1,
                        photoList = { photoFiles ->
                            if (photoFiles.isNotEmpty()) {
                                // The path is relative to viewModel.folderName. The file is stored
                                // under the item id, so a new capture replaces that item's earlier
                                // file in the map, while the path list keeps appending.
                                val path = "${viewModel.folderName}/${photoFiles[0].name}"
                                viewModel.survayIndiaImages[item.id] = photoFiles[0]
                                viewModel.survayIndiaImagePath.add(path)

                                // Both the folder-relative path and the file's absolute path are
                                // handed to the view model. The absolute path is the one bind
                                // later reads back as imageAbsolutePath.
                                viewModel.updateSelectedAnswer(item.id, path, photoFiles[0].absolutePath)
                                ivCaptured.loadDrawable(photoFiles[0])
                                ivDelete.show()
                                ivCaptured.show()
                                ivCapture.gone()
                            } else {
                                // If the dialog closes with no photo, the thumbnail is reset, and
                                // the capture icon keeps whatever visibility it had.
                                ivDelete.gone()
                                ivCaptured.gone()
                                ivCaptured.loadDrawable(R.drawable.ic_store)

                            }
                        }
                    )
                    bottomSheet.show(fragmentManager!!, "CaptureDialogFragment")
                }

                // This restores the capture icon and the placeholder thumbnail. The listener
                // touches only this row's views.
                ivDelete.setBounceClickListener() {
                    viewModel.survayIndiaImages.remove(item.id)?.let {
                        viewModel.survayIndiaImagePath.remove("${viewModel.folderName}/${it.name}")
                    }
                    viewModel.updateSelectedAnswer(item.id, "", "")
                    ivCapture.show()
                    ivDelete.gone()
                    ivCaptured.gone()
                    ivCaptured.loadDrawable(R.drawable.ic_store)
                }
            }
        }
    }


    /**
     * Both checks use equality, so an item whose fields changed is treated as a different item
     * instead of an updated one.
     */
    class DiffCallback : DiffUtil.ItemCallback<SurveyIndia.Group.SurveyItem>() {
        override fun areItemsTheSame(
            oldItem: SurveyIndia.Group.SurveyItem,
            newItem: SurveyIndia.Group.SurveyItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SurveyIndia.Group.SurveyItem,
            newItem: SurveyIndia.Group.SurveyItem
        ): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyIndiaItemViewHolder {
        val binding = ItemProductWithCameraQtyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SurveyIndiaItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SurveyIndiaItemViewHolder,
        position: Int
    ) {
        // Each bind attaches fresh listeners for the item at this position.
        holder.bind(getItem(position))
    }
}
