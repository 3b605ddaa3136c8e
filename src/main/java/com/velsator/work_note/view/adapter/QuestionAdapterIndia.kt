/*
 * Renders a list of note questions as a RecyclerView, picking one of five row layouts from each
 * question's type string and recording the user's choices in the shared WorkNoteViewModel.
 * getItemViewType and onCreateViewHolder choose the layout; onBindViewHolder then hands the row to
 * a setup routine that rebuilds its controls and restores their state from
 * viewModel.selectedAnswers. Each control writes back through addSelectedAnswer,
 * removeSelectedAnswer or updateSelectedAnswer, so the view model is the single record of answers
 * across rebinds. Nested checkbox rows expand into company, group and item levels, build group
 * views off the main thread and can capture photos through a capture dialog.
 */
package com.velsator.work_note.view.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.velsator.core.model.NoteDto
import com.velsator.core.shared.model.GroupPhotoModel
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toJson
import com.velsator.work_note.R
import com.velsator.work_note.model.Answer
import com.velsator.work_note.viewModel.WorkNoteViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The questions list is only read, so its order fixes row positions. fragmentManager is needed
 * whenever a camera button is tapped, and activity is used only to clear the current focus.
 */
class QuestionAdapterIndia(
    private val questions: List<NoteDto.Data.Question>,
    val viewModel: WorkNoteViewModel,
    private val fragmentManager: FragmentManager? = null,
    private val activity: Activity? = null
) : RecyclerView.Adapter<QuestionAdapterIndia.QuestionViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and consumed by onCreateViewHolder; each one
     * matches one questionType string.
     */
    companion object {
        private const val VIEW_TYPE_CHECKBOX = 1
        private const val VIEW_TYPE_RADIO = 2
        private const val VIEW_TYPE_DROPDOWN = 3
        private const val VIEW_TYPE_FILL_IN_THE_GAP = 4
        private const val VIEW_TYPE_NESTED_CHECKBOX = 5
    }

    /**
     * One holder class serves all five layouts, so every control except questionName is nullable
     * and is null in layouts that lack that id.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionName: TextView = itemView.findViewById(R.id.questionName)
        val checkboxGroup: LinearLayout? = itemView.findViewById(R.id.checkboxGroup)
        val radioGroup: RadioGroup? = itemView.findViewById(R.id.radioGroup)
        val spinner: Spinner? = itemView.findViewById(R.id.spinner)
        val etFillInTheGap: TextInputEditText? = itemView.findViewById(R.id.etFillInTheGap)
    }

    /**
     * The viewType always comes from getItemViewType, so the else branch is reached only if the
     * two mappings drift apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        loge(viewType, "workNoteAdd1122: viewType")
        val view = when (viewType) {
            VIEW_TYPE_CHECKBOX -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_checkbox_question, parent, false)
            VIEW_TYPE_RADIO -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_radio_question, parent, false)
            VIEW_TYPE_DROPDOWN -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dropdown_question, parent, false)
            VIEW_TYPE_FILL_IN_THE_GAP -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fill_in_the_gap, parent, false)
            VIEW_TYPE_NESTED_CHECKBOX -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_nested_checkbox, parent, false)
            else -> throw IllegalArgumentException("Invalid view type")
        }
        return QuestionViewHolder(view)
    }

    /**
     * Only questionType decides the setup routine; an unknown type never gets here because
     * getItemViewType has already thrown for it.
     */
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]

        holder.questionName.text = question.questionName
        loge(question, "workNoteAdd1122: question")
        when (question.questionType) {
            "nested_checkbox" -> setupNestedCheckbox(holder, question)
            "Checkbox" -> setupCheckbox(holder, question)
            "Radio Button" -> setupRadioButtons(holder, question)
            "Drop Down" -> setupDropdown(holder, question)
            "Fill in the Gap" -> setupFillInTheGap(holder, question)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type strings must match exactly, including case and spaces; for example "checkbox"
        // in lower case throws here instead of being shown.
        val viewType = when (questions[position].questionType) {
            "Checkbox" -> VIEW_TYPE_CHECKBOX
            "Radio Button" -> VIEW_TYPE_RADIO
            "Drop Down" -> VIEW_TYPE_DROPDOWN
            "Fill in the Gap" -> VIEW_TYPE_FILL_IN_THE_GAP
            "nested_checkbox" -> VIEW_TYPE_NESTED_CHECKBOX
            else -> throw IllegalArgumentException("Invalid question type")
        }
        loge(viewType, "workNoteAdd1122: getItemViewType at position: $position")
        return viewType
    }


    /**
     * One row per question, with no headers or footers.
     */
    override fun getItemCount(): Int = questions.size


    /**
     * Clears the group first because a recycled holder still holds the checkboxes of the question
     * it showed before.
     */
    private fun setupCheckbox(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        holder.checkboxGroup?.removeAllViews()

        question.options.forEach { option ->
            val checkBox = CheckBox(holder.itemView.context).apply {
                text = option.answerName
                // Checked state is restored from the view model by matching both questionId and
                // answerId, so the same answerId under another question does not check this box.
                isChecked = viewModel.selectedAnswers.value?.any {
                    it.questionId == question.questionId && it.answerId == option.answerId
                } ?: false
                // The listener is attached after isChecked is set, so restoring state during
                // binding does not record an answer again.
                setOnCheckedChangeListener { _, isChecked ->
                    val answer = Answer(
                        noteTypeId = question.noteTypeId,
                        noteTypeName = question.noteTypeName,
                        questionId = question.questionId,
                        questionName = question.questionName,
                        answerId = option.answerId,
                        answerName = option.answerName
                    )
                    if (isChecked) {
                        // The lambda passed to addSelectedAnswer matches on answerName; unchecking
                        // a box removes only this option's answer.
                        viewModel.addSelectedAnswer(answer) {
                            it.answerName == answer.answerName
                        }
                    } else {
                        viewModel.removeSelectedAnswer { it.questionId == question.questionId && it.answerId == option.answerId }
                    }
                }
            }
            holder.checkboxGroup?.addView(checkBox)
        }
    }

    /**
     * Buttons are rebuilt on every call, so their checked state always comes from selectedAnswers
     * and not from earlier clicks.
     */
    private fun setupRadioButtons(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        holder.radioGroup?.removeAllViews()

        question.options.forEach { option ->
            val radioButton = RadioButton(holder.itemView.context).apply {
                text = option.answerName
                isChecked = viewModel.selectedAnswers.value?.any {
                    it.questionId == question.questionId && it.answerId == option.answerId
                } ?: false
                // A click listener is used instead of a RadioGroup change listener, so tapping an
                // already selected button still stores its answer again.
                setOnClickListener {
                    // Always add the selected answer, ensuring it remains selected
                    viewModel.addSelectedAnswer(
                        Answer(
                            noteTypeId = question.noteTypeId,
                            noteTypeName = question.noteTypeName,
                            questionId = question.questionId,
                            questionName = question.questionName,
                            answerId = option.answerId,
                            answerName = option.answerName
                        )
                    )
                    this.isChecked = true // Ensure this radio button stays selected
                    // Rebuilding right after storing the answer redraws every button from
                    // selectedAnswers, so whichever answers the view model keeps for this question
                    // decide which buttons show as checked.
                    setupRadioButtons(holder, question) // Refresh the radio buttons
                }
            }
            holder.radioGroup?.addView(radioButton)
        }
    }

    private fun setupDropdown(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        // Index 0 is a "Select" placeholder, so spinner position p maps to question.options[p -
        // 1]. For options A and B the list is Select, A, B.
        val options = mutableListOf("Select").apply {
            addAll(question.options.map { it.answerName }) // Add actual options
        }

        val adapter = ArrayAdapter(
            holder.itemView.context,
            android.R.layout.simple_spinner_item,
            options
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        holder.spinner?.adapter = adapter

        // Find the selected answer for this question
        val selectedAnswer = viewModel.selectedAnswers.value?.firstOrNull {
            it.questionId == question.questionId
        }
        selectedAnswer?.let {
            loge(it, "setupDropdown")
        }
        // Find the position of the selected answer (adjusting for "Select" offset)
        val selectedPosition = question.options.indexOfFirst { it.answerId == selectedAnswer?.answerId } + 1
        loge(selectedPosition, "setupDropdown")

        // Apply the selected position to the spinner
        if (selectedPosition >= 0) {
            holder.spinner?.setSelection(selectedPosition)
        }

        // Handle item selection
        holder.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    return
                }
                loge(position, "setupDropdown")

                // The position is shifted back by one to skip the placeholder; for example
                // position 2 reads options[1].
                val option = question.options[position - 1] // Adjust for "Select" offset
                loge(option.toJson(), "setupDropdown")

                val answer = Answer(
                    noteTypeId = question.noteTypeId,
                    noteTypeName = question.noteTypeName,
                    questionId = question.questionId,
                    questionName = question.questionName,
                    answerId = option.answerId,
                    answerName = option.answerName
                )

                viewModel.addSelectedAnswer(answer)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing when nothing is selected
            }
        }
    }


    /**
     * Requires the question to have at least one option, because options[0] supplies the answerId
     * and answerName stored with the typed text.
     */
    private fun setupFillInTheGap(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        loge("setupFillInTheGap", "workNoteAdd1122")
        val questionOption = question.options[0]
        holder.questionName.text = question.questionName
        // Find the selected answer for this question
        val selectedAnswer = viewModel.selectedAnswers.value?.find {
            it.questionId == question.questionId
        }

        // Drop the watcher left by an earlier bind of this recycled row
        (holder.etFillInTheGap?.getTag(R.id.etFillInTheGap) as? TextWatcher)?.let {
            holder.etFillInTheGap?.removeTextChangedListener(it)
        }
        // Set the EditText text to the manual answer if it exists
        holder.etFillInTheGap?.setText(selectedAnswer?.manualAns)

        // Listen for text changes
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed before text changes
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No action needed during text changes
            }


            // Every edit builds a fresh Answer carrying the whole current text. A non-empty field
            // adds it, and clearing the field removes the stored answer so no blank entry stays.
            override fun afterTextChanged(s: Editable?) {
                val answer = Answer(
                    questionId = question.questionId,
                    questionName = question.questionName,
                    noteTypeId = question.noteTypeId,
                    noteTypeName = question.noteTypeName,
                    answerId = questionOption.answerId,
                    answerName = questionOption.answerName,
                    manualAns = s.toString()
                )
                if (s.toString().isNotEmpty()) {
                    // If text is entered, add to selectedAnswers
                    viewModel.addSelectedAnswer(answer)
                } else {
                    // If no text, remove from selectedAnswers if it exists
                    viewModel.removeSelectedAnswer(answer)
                }
            }
        }
        holder.etFillInTheGap?.addTextChangedListener(watcher)
        holder.etFillInTheGap?.setTag(R.id.etFillInTheGap, watcher)
    }

    /**
     * The nested row is rebuilt from scratch each bind. A header showing the question name comes
     * first, then for each company a title card and a group container that is filled later.
     */
    private fun setupNestedCheckbox(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        val inflater = LayoutInflater.from(holder.itemView.context)
        val nestedLayout = holder.itemView.findViewById<LinearLayout>(R.id.nestedCheckboxGroup)

        // Dynamically inflate the question header
        nestedLayout?.let { rootLayout ->
            rootLayout.removeAllViews() // Clear existing views

            // The header is inflated from the same item_nested_checkbox layout as the row and
            // added inside the row's nestedCheckboxGroup.
            val questionHeaderView = inflater.inflate(R.layout.item_nested_checkbox, rootLayout, false)
            questionHeaderView.findViewById<TextView>(R.id.questionName).text = question.questionName
            rootLayout.addView(questionHeaderView)

            question.companyList.forEachIndexed { _, company ->
                val companyView = inflater.inflate(R.layout.company_india, rootLayout, false)
                val cardView = companyView.findViewById<CardView>(R.id.company_title_card)
                val companyTitle = companyView.findViewById<TextView>(R.id.company_title)
                val expandButton = companyView.findViewById<ImageView>(R.id.expand_button)
                // The container's first visibility follows company.isExpanded, so a company left
                // expanded stays open after a rebind.
                val groupContainer = LinearLayout(holder.itemView.context).apply {
                    orientation = LinearLayout.VERTICAL
                    visibility = if (company.isExpanded) View.VISIBLE else View.GONE
                    setPadding(0, 0, 0, 0)
                }
                // With exactly one company its title card is hidden and the company is forced
                // open, so its groups show without a tap. With two or more, each card is shown and
                // starts as the flag says.
                if (question.companyList.size == 1) {
                    cardView.gone()
                    company.isExpanded = true // Auto-expand it
                    groupContainer.visibility = View.VISIBLE

                } else {
                    cardView.show()
                }

                // Set company title
                companyTitle.text = company.name

                // Add click listeners for expanding/collapsing
                val toggleExpand: (View) -> Unit = { clickedView ->
                    activity?.currentFocus?.clearFocus()
                    clickedView.requestFocus()
                    company.isExpanded = !company.isExpanded
                    groupContainer.visibility =
                        if (company.isExpanded) LinearLayout.VISIBLE else LinearLayout.GONE
                    expandButton.setImageResource(if (company.isExpanded) R.drawable.minus_box_24 else R.drawable.add_box_24)
                }
                // The whole company view and the expand icon both toggle. Focus is moved to the
                // tapped view first, so a quantity field that has focus gives it up before its
                // container may be hidden.
                companyView.setBounceClickListener { toggleExpand(it) }
                expandButton.setBounceClickListener { toggleExpand(it) }

                // Add groups asynchronously
                loadGroupViewsAsync(groupContainer, company, question, inflater)

                rootLayout.addView(companyView)
                rootLayout.addView(groupContainer)
            }
        }
    }

    /**
     * Group views are built and added to the container in a coroutine on Dispatchers.Main, so they
     * appear after the company rows are already in the layout.
     */
    private fun loadGroupViewsAsync(
        container: LinearLayout,
        company: NoteDto.Data.Question.Company,
        question: NoteDto.Data.Question,
        inflater: LayoutInflater
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val views = buildGroupViews(company, question, inflater)
            views.forEach { container.addView(it) }
        }
    }

    /**
     * Builds, for each group, a header view followed by its child container, so the list
     * alternates header, children, header, children, in the order of company.groups.
     */
    fun buildGroupViews(
        company: NoteDto.Data.Question.Company,
        question: NoteDto.Data.Question,
        inflater: LayoutInflater
    ): List<View> {
        val viewList = mutableListOf<View>()

        company.groups.forEachIndexed { _, group ->
            val groupView = inflater.inflate(R.layout.group_india, null)
            val groupTitle = groupView.findViewById<TextView>(R.id.group_title)
            val expand_button = groupView.findViewById<ImageView>(R.id.expand_button)
            val cameraButton = groupView.findViewById<ImageView>(R.id.camera_button)
            val holderGroup = groupView.findViewById<MaterialCardView>(R.id.holder_group)

            val childContainer = LinearLayout(groupView.context).apply {
                orientation = LinearLayout.VERTICAL
                visibility = if (group.isExpanded) View.VISIBLE else View.GONE
            }
            // The group camera button is hidden; its listener adds a GroupPhotoModel with this
            // company and group id to viewModel.groupPhotoPaths once a photo is captured.
            cameraButton.visibility = View.GONE
            cameraButton.setBounceClickListener {
                openCamera(cameraButton) { imagePath ->
                    val newPhotoPath = GroupPhotoModel(
                        companyId = company.id,
                        groupId = group.id,
                        imagePath = imagePath
                    )
                    viewModel.groupPhotoPaths.add(newPhotoPath)
                }
            }

            groupTitle.text = group.name

            // Toggling flips group.isExpanded, marks the card selected while open and rotates the
            // arrow to 180 degrees open or back to 0 over 200 ms.
            val toggleExpand: (View) -> Unit = { clickedView ->
                activity?.currentFocus?.clearFocus()
                clickedView.requestFocus()
                group.isExpanded = !group.isExpanded
                holderGroup.isSelected = group.isExpanded
                childContainer.visibility =
                    if (group.isExpanded) View.VISIBLE else View.GONE
                expand_button.animate()
                    .rotation(if (group.isExpanded) 180f else 0f)
                    .setDuration(200) // Animation duration in milliseconds
                val typeface = if (group.isExpanded) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            groupView.setBounceClickListener { toggleExpand(it) }
            expand_button.setBounceClickListener { toggleExpand(it) }

            // Items are shown by topSku as a number, highest first; for example topSku values "0",
            // "3" and "1" are shown as 3, 1, 0. A value that is not a number makes toInt throw.
            group.checkboxes.sortedByDescending { it.topSku.toInt() }.forEachIndexed { _, checkBoxItem ->
                val checkboxWithCamera = inflater.inflate(R.layout.checkbox_layout_with_camera_india, childContainer, false)
                val checkbox = checkboxWithCamera.findViewById<CheckBox>(R.id.checkbox_id)
                val input_layout = checkboxWithCamera.findViewById<LinearLayout>(R.id.input_layout)
                val etQuantity = checkboxWithCamera.findViewById<EditText>(R.id.etQuantity)
                val skuImage = checkboxWithCamera.findViewById<ImageView>(R.id.sku_imageView)
                checkbox.text = checkBoxItem.name

                // The Answer is built once per item when the views are built, so its quantity is
                // read from the still empty field and becomes 0. Later quantity changes go through
                // updateSelectedAnswer instead.
                val answer = Answer(
                    noteTypeId = question.noteTypeId,
                    noteTypeName = question.noteTypeName,
                    questionId = question.questionId,
                    questionName = question.questionName,
                    answerId = checkBoxItem.id,
                    answerName = checkBoxItem.name,
                    skuCode = checkBoxItem.skuCode,
                    topItem = checkBoxItem.topSku.toInt(),
                    skuAmount = etQuantity.text.toString().toIntOrNull() ?: 0,
                    skuImage = checkBoxItem.skuImage ?: "",
                    acmpId = checkBoxItem.acmpId,
                    salesGroupId = checkBoxItem.salesGroupId
                )

                // A captured SKU photo path is written both to the item and to this Answer, so an
                // answer added after the capture carries the new image path.
                skuImage.setBounceClickListener {
                    openCamera(skuImage) { imagePath ->
                        checkBoxItem.skuImage = imagePath
                        answer.skuImage = imagePath
                    }
                }

                // Restored check state matches the stored questionId against
                // question.questionId, together with the item's id.
                val isChecked = viewModel.selectedAnswers.value?.any {
                    it.questionId == question.questionId && it.answerId == checkBoxItem.id
                } ?: false

                etQuantity.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // Any quantity edit, including clearing the field, sends the item id and the
                    // parsed number to updateSelectedAnswer; text that does not parse as a number
                    // counts as 0.
                    override fun afterTextChanged(s: Editable?) {
                        val quantity = s.toString().toIntOrNull() ?: 0
                        viewModel.updateSelectedAnswer(checkBoxItem.id, quantity)
                    }
                })

                // The box shows as checked if either the item's own flag or a stored answer says
                // so. The listener is attached afterwards, so this restore does not add an answer.
                checkbox.isChecked = checkBoxItem.isChecked || isChecked
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    checkBoxItem.isChecked = isChecked
                    if (isChecked) {
                        // shouldShowAmountBox chooses the quantity field's behaviour: 0 hides it,
                        // 1 shows it and moves focus into it, and 2 shows it only when showAmntBox
                        // is true. Any other value leaves its visibility as it was.
                        when (viewModel.shouldShowAmountBox) {
                            0 -> {
                                input_layout.gone()
                                etQuantity.gone()
                            }
                            1 -> {
                                input_layout.show()
                                etQuantity.show()
                                activity?.currentFocus?.clearFocus()
                                etQuantity.requestFocus()
                            }
                            2 -> {
                                if (viewModel.showAmntBox) {
                                    input_layout.show()
                                    etQuantity.show()
                                } else {
                                    etQuantity.gone()
                                    input_layout.gone()
                                }
                            }
                        }
                        // Clearing the field fires the quantity watcher, so updateSelectedAnswer
                        // is called with 0 before addSelectedAnswer runs on the next line.
                        etQuantity.setText("")
                        loge(answer.skuImage, "skuImage")

                        viewModel.addSelectedAnswer(answer) {
                            it.answerName == answer.answerName
                        }
                    } else {
                        // Unchecking hides and clears the quantity field, which also sends a
                        // quantity of 0, and then removes the answer from the view model.
                        input_layout.gone()
                        etQuantity.gone()
                        etQuantity.setText("")
                        viewModel.removeSelectedAnswer(answer)
                    }
                }

                childContainer.addView(checkboxWithCamera)
            }

            viewList.add(groupView)
            viewList.add(childContainer)
        }

        return viewList
    }

    /**
     * Opens the capture dialog; fragmentManager must have been given to the adapter, since the !!
     * throws when it is null.
     */
    private fun openCamera(imageView: ImageView, photoPath: (String) -> Unit) {
        val cameraFragment = CaptureDialogFragment(true, 1, photoList = { paths ->
            loge(paths.size, "photoFiles size")
            if (paths.isNotEmpty()) {
                // viewModel.skuImages is replaced with the latest capture, while skuImagePaths
                // keeps growing, by one path for each capture.
                viewModel.skuImages.clear()
                viewModel.skuImages.addAll(paths)

                // Only the first captured file is used: its name is joined to viewModel.folderName
                // to build the path given to the callback, and the same file is loaded into the
                // tapped ImageView with Coil.
                val imagePath = "${viewModel.folderName}/${paths[0].name}"
                viewModel.skuImagePaths.add(imagePath)

                photoPath(imagePath)

                val model = paths[0]
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(model)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)
            } else {
                // When nothing is captured the ImageView falls back to the camera icon, and no
                // path is stored or reported.
                imageView.setImageResource(com.velsator.core.R.drawable.ic_camera)
            }
        }, onDialogDismissed = {})

        cameraFragment.show(fragmentManager!!, "CaptureFragment")
    }

}
