/*
 * Renders a list of asset questions as checkbox, radio, dropdown, free-text or before/after photo
 * rows, and writes every user change back into the WorkNoteViewModel. Questions arrive through
 * updateQuestions. It replaces the list and calls initMap, which seeds viewModel.answerMap with an
 * all-unselected AssetAnswer for each non-photo question, keyed by question.index. On each bind,
 * the row's setup method restores the stored answer from answerMap. Each listener then builds a
 * complete AssetAnswer, stores it in answerMap and passes it to addSelectedAssetAnswer. Photo rows
 * keep captured paths as JSON ImagePath strings in beforeImageMap and afterImageMap, and call
 * onPhotoSet after each capture callback.
 */
package com.velsator.work_note.view.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.utils.loge
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toJson
import com.velsator.work_note.R
import com.velsator.work_note.model.AssetAnswer
import com.velsator.work_note.model.AssetLine
import com.velsator.work_note.model.ImagePath
import com.velsator.work_note.model.Option
import com.velsator.work_note.model.QuestionInfo
import com.velsator.work_note.viewModel.WorkNoteViewModel

import java.io.File

/**
 * fragmentManager is used only to show the capture dialog. onPhotoSet runs after every capture
 * callback, including one that yields an empty path.
 */
class AssetAdapter(
    private val fragmentManager: FragmentManager,
    private val viewModel: WorkNoteViewModel,
    private val onPhotoSet: () -> Unit
) :
    RecyclerView.Adapter<AssetAdapter.QuestionViewHolder>() {


    /**
     * Positions passed to bind and view-type calls index straight into this list. Change it
     * through updateQuestions or clearQuestions so the adapter is notified and answerMap stays
     * seeded.
     */
    val questions = mutableListOf<QuestionInfo>()

    /**
     * These codes must agree between getItemViewType, which produces them, and onCreateViewHolder,
     * which inflates a layout for each.
     */
    companion object {
        private const val VIEW_TYPE_CHECKBOX = 1
        private const val VIEW_TYPE_RADIO = 2
        private const val VIEW_TYPE_DROPDOWN = 3
        private const val VIEW_TYPE_FILL_IN_THE_GAP = 4
        private const val VIEW_TYPE_IMAGE_BEFORE_AFTER = 5
    }

    /**
     * Each layout holds only the views for its own question type, so every lookup except
     * questionName is nullable. questionName is non-null, so every layout must contain
     * R.id.questionName.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionName: TextView = itemView.findViewById(R.id.questionName)
        val checkboxGroup: LinearLayout? = itemView.findViewById(R.id.checkboxGroup)
        val radioGroup: RadioGroup? = itemView.findViewById(R.id.radioGroup)
        val spinner: Spinner? = itemView.findViewById(R.id.spinner)
        val etFillInTheGap: TextInputEditText? = itemView.findViewById(R.id.etFillInTheGap)
        val ivBefore: ShapeableImageView? = itemView.findViewById(R.id.ivBefore)
        val ivAfter: ShapeableImageView? = itemView.findViewById(R.id.ivAfter)
        val beforeImageHolder: LinearLayout? = itemView.findViewById(R.id.beforeImageHolder)
        val afterImageHolder: LinearLayout? = itemView.findViewById(R.id.afterImageHolder)
        val ownerNameHolder: LinearLayout? =
            itemView.findViewById(R.id.owner_Name_Holder)
        val ownerName: TextView? =
            itemView.findViewById(R.id.owner_Name)
        val ownerTitle: TextView? =
            itemView.findViewById(R.id.owner_Name_Title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        // Whatever loge returns, the nested run blocks yield the value of the when expression, so
        // view is always the layout inflated for viewType.
        val view: View = questions.size.loge("QuestionListSize").run {
            viewType.loge("viewType1122").run {
                when (viewType) {
                    VIEW_TYPE_CHECKBOX -> LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_checkbox_question, parent, false)

                    VIEW_TYPE_RADIO -> LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_radio_question, parent, false)

                    VIEW_TYPE_DROPDOWN -> LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_dropdown_question, parent, false)

                    VIEW_TYPE_FILL_IN_THE_GAP -> LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_fill_in_the_gap, parent, false)

                    VIEW_TYPE_IMAGE_BEFORE_AFTER -> LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_image_befor_after, parent, false)

                    else -> throw IllegalArgumentException("Invalid view type")
                }
            }
        }
        // A viewType outside the five codes has already thrown in the when above, so a holder is
        // only built for a known layout.
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // Holders are kept out of the recycled pool, so each setup method binds views that belong
        // to this item only.
        holder.setIsRecyclable(false)
        val question = questions[position]
        holder.questionName.text = question.questionName
        holder.itemView.tag = position
        question.questionType.loge("viewType1122: questionType:").run {
            // The strings must match getItemViewType exactly. An unknown type never reaches this
            // point because getItemViewType throws first.
            when (question.questionType) {
                "Radio Button" -> setupRadioButtons(holder, question, position)
                "Drop Down" -> setupDropdown(holder, question, position)
                "Fill in the Gap" -> setupFillInTheGap(holder, question, position)
                "Image Before After" -> setupImageBeforeAfter(holder, question, position)
                "Checkbox" -> setupCheckbox(holder, question, position)
                else -> {}
            }
        }
    }


    /**
     * Any questionType other than these five exact strings throws while the list is being laid
     * out.
     */
    override fun getItemViewType(position: Int) = when (questions[position].questionType) {
        "Checkbox" -> VIEW_TYPE_CHECKBOX
        "Radio Button" -> VIEW_TYPE_RADIO
        "Drop Down" -> VIEW_TYPE_DROPDOWN
        "Fill in the Gap" -> VIEW_TYPE_FILL_IN_THE_GAP
        "Image Before After" -> VIEW_TYPE_IMAGE_BEFORE_AFTER
        else -> throw IllegalArgumentException("Invalid question type")
    }

    override fun getItemCount(): Int = questions.size

    // Setup checkbox group
    private fun setupCheckbox(holder: QuestionViewHolder, question: QuestionInfo, position: Int) {
        // Clears the checkboxes left by an earlier bind before they are rebuilt from
        // question.options.
        holder.checkboxGroup?.removeAllViews()

        val answer = viewModel.answerMap[question.index] as? AssetAnswer
        // Unselected entries map to -1, so the set holds the selected ids and possibly -1. For
        // stored options (5, isSelect 1) and (7, isSelect 0) the set is {5, -1}, which checks only
        // option 5.
        val selectedList = answer?.selectedOptions?.run {
            map { if (it.isSelect == 1) it.answerId else -1 }.toSet()
        }.orEmpty()
        question.options.forEach { option ->
            CheckBox(holder.itemView.context).apply {
                text = option.answerName
                // The checked state is set before the listener is attached, so restoring a saved
                // answer does not trigger a save.
                isChecked = selectedList.contains(option.answerId)
                // Rebuilds every option's state by finding each checkbox through its answerId tag.
                // This relies on the tag assigned below, which is set before any user click can
                // arrive.
                setOnCheckedChangeListener { _, _ ->
                    val selectedOptions = question.options.map { opt ->
                        val checkBox =
                            holder.checkboxGroup?.findViewWithTag<CheckBox>(opt.answerId)
                        Option(
                            opt.answerId,
                            opt.answerName,
                            if (checkBox?.isChecked == true) 1 else 0
                        )
                    }
                    val selectedAssetAnswer = AssetAnswer(
                        question.assetLineId,
                        question.assetTypeId,
                        question.questionId,
                        question.questionName,
                        selectedOptions,
                        question.index
                    )

                    // The answer is stored by index so later binds restore it, and it is also
                    // handed to the view model's own answer collection.
                    viewModel.answerMap[question.index] = selectedAssetAnswer
                    viewModel.addSelectedAssetAnswer(selectedAssetAnswer)
                }
                tag = option.answerId
                holder.checkboxGroup?.addView(this)
            }
        }
    }

    private fun setupRadioButtons(
        holder: QuestionViewHolder,
        question: QuestionInfo,
        position: Int
    ) {

        holder.radioGroup?.removeAllViews()

        val answer = viewModel.answerMap[question.index] as? AssetAnswer
        // The first stored option with isSelect 1 is read. Its answerId is used; with no such
        // option the value is null, and no button matches it.
        val selectedAnsId = answer?.selectedOptions?.firstOrNull { it.isSelect == 1 }
            ?.answerId
        question.options.forEach { option ->
            RadioButton(holder.itemView.context).apply {
                text = option.answerName
                // Each button needs a distinct id so the RadioGroup can track which one is
                // checked.
                id = View.generateViewId()
                isChecked = selectedAnsId != null && option.answerId == selectedAnsId
                // The group is cleared and this button is then checked at the end of the listener.
                // This leaves exactly one checked button without relying on the group's own check
                // handling.
                setOnClickListener {
                    holder.radioGroup?.clearCheck()
                    // The whole option list is saved with isSelect 1 only on the clicked option,
                    // so the stored answer always lists every choice.
                    val selectedOptions = question.options.map { opt ->
                        Option(
                            opt.answerId,
                            opt.answerName,
                            if (opt.answerId == option.answerId) 1 else 0
                        )
                    }
                    val selectedAssetAnswer = AssetAnswer(
                        question.assetLineId,
                        question.assetTypeId,
                        question.questionId,
                        question.questionName,
                        selectedOptions,
                        question.index
                    )
                    viewModel.answerMap[question.index] = selectedAssetAnswer
                    viewModel.addSelectedAssetAnswer(selectedAssetAnswer)
                    isChecked = true
                }
                holder.radioGroup?.addView(this)
            }
        }
    }

    private fun setupDropdown(
        holder: QuestionViewHolder,
        question: QuestionInfo,
        position: Int
    ) {
        // Spinner position 0 is the "Select" placeholder, so spinner position p corresponds to
        // question.options[p - 1].
        val options = listOf("Select") + question.options.map { it.answerName }
        val adapter = ArrayAdapter(
            holder.itemView.context,
            android.R.layout.simple_spinner_item,
            options
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        holder.spinner?.adapter = adapter
        val answer = viewModel.answerMap[question.index] as? AssetAnswer
        // As with radio buttons, the first stored option with isSelect 1 decides the restored
        // choice.
        val selectedAnsId = answer?.selectedOptions?.firstOrNull { it.isSelect == 1 }
            ?.answerId
        val selectedPos = question.options.indexOfFirst { option ->
            selectedAnsId != null && option.answerId == selectedAnsId
        }
        // The spinner position is shifted by one for the placeholder. For example, option index 2
        // selects spinner row 3, and no match selects row 0.
        holder.spinner?.setSelection(if (selectedPos != -1) selectedPos + 1 else 0)
        holder.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 0) return // Ignore "Select" option
                // With options A, B and C, picking spinner row 2 maps to index 1, which is B.
                val selectedOption = question.options[position - 1]
                // As with radio buttons, every option is saved, and only the picked one has
                // isSelect set to 1.
                val selectedOptions = question.options.map { opt ->
                    Option(
                        opt.answerId,
                        opt.answerName,
                        if (opt.answerId == selectedOption.answerId) 1 else 0
                    )
                }
                val selectedAssetAnswer = AssetAnswer(
                    question.assetLineId,
                    question.assetTypeId,
                    question.questionId,
                    question.questionName,
                    selectedOptions,
                    question.index
                )
                viewModel.answerMap[question.index] = selectedAssetAnswer
                viewModel.addSelectedAssetAnswer(selectedAssetAnswer)
            }

            // Nothing is cleared here, so the last saved choice stays in answerMap.
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun setupFillInTheGap(
        holder: QuestionViewHolder,
        question: QuestionInfo,
        position: Int
    ) {
        question.loge("fill in the gap")
        holder.questionName.text = question.questionName

        val answer = viewModel.answerMap[question.index] as? AssetAnswer
        // A fill-in answer lives in manualAns of the first stored option; it falls back to an
        // empty string when there is none.
        val existingText = answer?.selectedOptions?.firstOrNull()?.manualAns ?: ""

        // The text is set before the new watcher is attached, so restoring it does not save an
        // answer.
        holder.etFillInTheGap?.setText(existingText)

        holder.etFillInTheGap?.apply {
            // Remove old watcher
            val oldWatcher = getTag(R.id.textWatcherTag) as? TextWatcher
            oldWatcher?.let { removeTextChangedListener(it) }

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val newText = s.toString().trim()
                    // An edit whose trimmed text equals the currently stored text is not saved.
                    val storedText = (viewModel.answerMap[question.index] as? AssetAnswer)
                        ?.selectedOptions?.firstOrNull()?.manualAns ?: ""
                    if (newText != storedText) {
                        // first() throws on an empty list, so a fill-in question must carry at
                        // least one option to accept typing.
                        val questionOption = question.options.first()
                        val selectedOption = Option(
                            questionOption.answerId,
                            questionOption.answerName,
                            if (newText.isNotEmpty()) 1 else 0,
                            newText
                        )
                        val selectedAnswer = AssetAnswer(
                            question.assetLineId,
                            question.assetTypeId,
                            question.questionId,
                            question.questionName,
                            listOf(selectedOption),
                            question.index
                        )
                        viewModel.answerMap[question.index] = selectedAnswer
                        viewModel.addSelectedAssetAnswer(selectedAnswer)
                    }
                }
            }

            addTextChangedListener(textWatcher)
            setTag(R.id.textWatcherTag, textWatcher)
        }
    }



    private fun setupImageBeforeAfter(
        holder: QuestionViewHolder,
        question: QuestionInfo,
        position: Int
    ) {

        // The image maps are keyed by the question index as a string.
        val questionKey = question.index.toString()

        holder.ownerName?.text = question.assetOwner
        val beforeImageMap =
            viewModel.beforeImageMap[questionKey]?.let { Gson().fromJson(it, ImagePath::class.java) }
        val afterImageMap =
            viewModel.afterImageMap[questionKey]?.let { Gson().fromJson(it, ImagePath::class.java) }
        // A captured path takes precedence over the question's own image. Without a capture,
        // the question's value is shown as the fallback.
        val beforeImage = beforeImageMap?.absolutePath ?: question.beforeImage
        val afterImage = afterImageMap?.absolutePath ?: question.afterImage

        setupImage(holder.ivBefore, holder.beforeImageHolder, beforeImage, holder.ivBefore?.context)
        setupImage(holder.ivAfter, holder.afterImageHolder, afterImage, holder.ivAfter?.context)
        setupImageClickListener(holder.ivBefore, questionKey, beforeImageMap, position, true)
        setupImageClickListener(holder.ivAfter, questionKey, afterImageMap, position, false)
        // An AssetLine is added on every bind of a photo row, carrying whatever before and after
        // paths were resolved above.
        viewModel.addAssetLine(
            AssetLine(
            beforeImage,
            afterImage,
            question.assetLineId,
            question.assetOwnerId,
            question.assetTypeId,
            question.noteTypeId,
            question.noteTypeName
        )
        )
    }


    /**
     * With a path, the image is loaded, center-cropped and its holder marked selected. Without a
     * path, a context is needed to show the add-photo placeholder, center-inside, with the holder
     * deselected.
     */
    private fun setupImage(
        imageView: ImageView?,
        imageHolder: View?,
        imagePath: String?,
        context: Context?
    ) {
        imageView?.apply {
            if (!imagePath.isNullOrEmpty()) {
                loadDrawable(imagePath)
                scaleType = ImageView.ScaleType.CENTER_CROP
                imageHolder?.isSelected = true
            } else context?.let {
                setImageDrawable(ContextCompat.getDrawable(it, R.drawable.add_a_photo_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageHolder?.isSelected = false
            }
        }
    }


    private fun setupImageClickListener(
        imageView: ImageView?,
        questionKey: String,
        imageMap: ImagePath?,
        position: Int,
        isBefore: Boolean
    ) {
        imageView?.setBounceClickListener {
            // The capture callback runs later, after the dialog returns a photo, so the row may be
            // rebound in the meantime.
            openCamera { photo, photoPath ->
                if (photoPath.isNotEmpty()) {
                    // ImagePath pairs the file's absolute path with the folder-relative path built
                    // in openCamera.
                    val path = ImagePath(photo.absolutePath, photoPath)
                    if (isBefore) {
                        // The JSON is stored under the question key and saved under the selected
                        // outlet's id. The image view's parent is then treated as its holder when
                        // the new photo is shown.
                        viewModel.beforeImageMap[questionKey] =
                            path.toJson()
                        viewModel.saveAssetBeforeAfterImage(viewModel.selectedOutlet.outletId.toString())
                        setupImage(
                            imageView, imageView.parent as? View,
                            path.absolutePath, imageView.context
                        )
                    } else {
                        viewModel.afterImageMap[questionKey] =
                            path.toJson()
                        viewModel.saveAssetBeforeAfterImage(viewModel.selectedOutlet.outletId.toString())
                        setupImage(
                            imageView, imageView.parent as? View,
                            path.absolutePath, imageView.context
                        )
                    }
                    // Rebinding the row makes setupImageBeforeAfter re-read the maps and
                    // re-register its AssetLine with the new path.
                    notifyItemChanged(position)
                }
                onPhotoSet.invoke()
            }

        }
    }


    /**
     * The dialog is opened for one still photo. When at least one file returns, the callback
     * receives that file and viewModel.folderName joined to its name. For example, folder "notes"
     * and file "a.jpg" give "notes/a.jpg".
     */
    private fun openCamera(setImagePath: (File, String) -> Unit) {
        CaptureDialogFragment(
            isWaterMarkAllowed = false,
            maxAllowed = 1,
            photoList = { photoPaths ->
                if (photoPaths.isNotEmpty()) {
                    val photoPath = "${viewModel.folderName}/${photoPaths.first().name}"
                    photoPath.loge("photoPaths")
                    setImagePath(photoPaths.first(), photoPath)
                }
            }
        ).show(fragmentManager, "CaptureFragment")
    }

    // Update questions with new data
    fun updateQuestions(newQuestions: List<QuestionInfo>) {
        // The list is replaced and answerMap is reseeded before notifying, so the first binds find
        // blank answers for every non-photo question.
        questions.clear()
        questions.addAll(newQuestions)
        initMap(newQuestions)
        notifyDataSetChanged()
    }

    /**
     * Only the list is emptied. answerMap and the asset lines kept in the view model are left as
     * they were.
     */
    fun clearQuestions() {
        questions.clear()
        notifyDataSetChanged()
    }

    /**
     * Wipes all answers and asset lines, then gives each non-photo question an AssetAnswer with
     * every option unselected and an AssetLine with empty image paths. Photo questions get nothing
     * here, and their AssetLine is added when the row is bound.
     */
    fun initMap(questions: List<QuestionInfo>) {
        viewModel.answerMap.clear()
        viewModel.clearAssetLine()
        questions.forEach { que ->
            val option = if (que.questionType != "Image Before After"){
                que.options.map { Option(it.answerId,it.answerName, 0) }
            }else mutableListOf()
            val selectedAssetAnswer = AssetAnswer(
                que.assetLineId,
                que.assetTypeId,
                que.questionId,
                que.questionName,
                option,
                que.index
            )
            val assetLine = AssetLine(
                "",
                "",
                que.assetLineId,
                que.assetOwnerId,
                que.assetTypeId,
                que.noteTypeId,
                que.noteTypeName
            )
            // The answer and line built above for photo questions are discarded, so answerMap
            // holds entries only for non-photo questions.
            if (que.questionType != "Image Before After"){
                viewModel.answerMap[que.index] = selectedAssetAnswer
                viewModel.addAssetLine(assetLine)
            }
        }
        viewModel.getAssetLineAnswer().loge("intialAnswer")
    }

}
