/*
 * Renders a list of questions in a RecyclerView, picking a layout and input kind from each
 * question's questionType string. Every setup method first reads viewModel.selectedAnswers to
 * restore earlier choices. It then attaches listeners that send Answer objects back through
 * addSelectedAnswer, removeSelectedAnswer or updateSelectedAnswer, so the view model, not the
 * recycled views, keeps the answers. A type must pass getItemViewType before onCreateViewHolder
 * and onBindViewHolder see it. Nested questions build and attach their group views in a coroutine
 * on the main thread; the camera flow needs the fragmentManager given to the
 * constructor.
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
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.textfield.TextInputEditText
import com.velsator.core.model.NoteDto.Data.Question as QuestionDto
import com.velsator.core.model.NoteDto.Data.Question.Company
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The questions list is read by position and never changed here. activity is used only to clear
 * the current focus and may be null, in which case nothing is cleared. fragmentManager is needed
 * only when a group camera icon is tapped.
 */
class QuestionAdapter(
    private val questions: List<QuestionDto>,
    val viewModel: WorkNoteViewModel, private val fragmentManager: FragmentManager? = null,
    private val activity: Activity? = null
) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    /**
     * Each inflated layout holds only one kind of input container, so the lookups for the other
     * kinds return null and every use below goes through a safe call; questionName must exist in
     * every layout.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionName: TextView = itemView.findViewById(R.id.questionName)
        val checkboxGroup: LinearLayout? = itemView.findViewById(R.id.checkboxGroup)
        val radioGroup: RadioGroup? = itemView.findViewById(R.id.radioGroup)
        val spinner: Spinner? = itemView.findViewById(R.id.spinner)
        val etFillInTheGap: TextInputEditText? = itemView.findViewById(R.id.etFillInTheGap)
        var gapWatcher: TextWatcher? = null
    }

    /**
     * Internal view type codes; they only need to be distinct, since getItemViewType produces them
     * and onCreateViewHolder turns them back into layouts.
     */
    companion object {
        private const val VIEW_TYPE_CHECKBOX = 1
        private const val VIEW_TYPE_RADIO = 2
        private const val VIEW_TYPE_DROPDOWN = 3
        private const val VIEW_TYPE_FILL_IN_THE_GAP = 4
        private const val VIEW_TYPE_NESTED_CHECKBOX = 5
    }

    /**
     * Turns a code from getItemViewType into a layout; for example 2 gives item_radio_question.
     * Inflating with the parent but attachToRoot false lets the layout's params be resolved while
     * RecyclerView does the attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        loge(viewType, "workNoteAdd1122: viewType")
        val layoutRes = when (viewType) {
            VIEW_TYPE_CHECKBOX -> R.layout.item_checkbox_question
            VIEW_TYPE_RADIO -> R.layout.item_radio_question
            VIEW_TYPE_DROPDOWN -> R.layout.item_dropdown_question
            VIEW_TYPE_FILL_IN_THE_GAP -> R.layout.item_fill_in_the_gap
            VIEW_TYPE_NESTED_CHECKBOX -> R.layout.item_nested_checkbox
            else -> throw IllegalArgumentException("Invalid view type")
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return QuestionViewHolder(view)
    }

    /**
     * Dispatches on the same case-sensitive strings as getItemViewType. An unknown type never gets
     * here because getItemViewType throws first.
     */
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        holder.questionName.text = question.questionName
        loge(question, "workNoteAdd1122: question")
        when (question.questionType) {
            "Checkbox" -> setupCheckbox(holder, question)
            "Radio Button" -> setupRadioButtons(holder, question)
            "Drop Down" -> setupDropdown(holder, question)
            "Fill in the Gap" -> setupFillInTheGap(holder, question)
            "nested_checkbox" -> setupNestedCheckbox(holder, question)
        }
    }

    /**
     * Exact string match, so "checkbox" in lower case or any other text throws
     * IllegalArgumentException when the list lays out that position.
     */
    override fun getItemViewType(position: Int): Int {
        val questionType = questions[position].questionType
        val resp = when (questionType) {
            "Checkbox" -> VIEW_TYPE_CHECKBOX
            "Radio Button" -> VIEW_TYPE_RADIO
            "Drop Down" -> VIEW_TYPE_DROPDOWN
            "Fill in the Gap" -> VIEW_TYPE_FILL_IN_THE_GAP
            "nested_checkbox" -> VIEW_TYPE_NESTED_CHECKBOX
            else -> throw IllegalArgumentException("Invalid question type")
        }
        loge(resp, "workNoteAdd1122: getItemViewType at position: $position")
        return resp
    }

    override fun getItemCount() = questions.size

    private val groupScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        groupScope.coroutineContext.cancelChildren()
    }

    /**
     * Holders are recycled, so the container is emptied before one CheckBox per option is added. A
     * box starts checked when selectedAnswers holds an entry with the same questionId and
     * answerId.
     */
    private fun setupCheckbox(holder: QuestionViewHolder, question: QuestionDto) {
        holder.checkboxGroup?.removeAllViews()
        question.options.forEach { option ->
            val checkbox = CheckBox(holder.itemView.context).apply {
                text = option.answerName
                // Check if the answer is already selected
                val isChecked = viewModel.selectedAnswers.value?.any {
                    it.questionId == question.questionId && it.answerId == option.answerId
                } ?: false
                // The state is set before the listener is attached, so restoring a stored answer
                // does not fire the listener and send it to the view model again.
                setChecked(isChecked)
                // Checking a box builds an Answer from the question and the option and passes it
                // to addSelectedAnswer together with a predicate.
                setOnCheckedChangeListener { _, isChecked ->
                    // Add the answer to the ViewModel if checked
                    val answer = Answer(
                        noteTypeId = question.noteTypeId,
                        noteTypeName = question.noteTypeName,
                        questionId = question.questionId,
                        questionName = question.questionName,
                        answerId = option.answerId,
                        answerName = option.answerName
                    )
                    if (isChecked) {
                        viewModel.addSelectedAnswer(answer) {
                            it.answerName == answer.answerName  // Match existing answers by name
                        }
                    } else {
                        viewModel.removeSelectedAnswer { it.questionId == question.questionId && it.answerId == option.answerId }
                    }
                }
            }
            holder.checkboxGroup?.addView(checkbox)
        }
    }

    /**
     * Buttons are created in code, and each button's checked state comes from selectedAnswers
     * rather than from the RadioGroup's own state.
     */
    private fun setupRadioButtons(holder: QuestionViewHolder, question: QuestionDto) {
        holder.radioGroup?.removeAllViews()
        question.options.forEach { option ->
            val radioButton = RadioButton(holder.itemView.context).apply {
                text = option.answerName
                // Check if the answer is already selected
                val isChecked = viewModel.selectedAnswers.value?.any {
                    it.questionId == question.questionId && it.answerId == option.answerId
                } ?: false
                setChecked(isChecked)
                // A click listener is used instead of a checked-change listener. After storing the
                // answer, the method calls itself to rebuild every button, so all checked states
                // are read again from selectedAnswers.
                setOnClickListener {
                    // Add the selected answer to the ViewModel
                    val answer = Answer(
                        noteTypeId = question.noteTypeId,
                        noteTypeName = question.noteTypeName,
                        questionId = question.questionId,
                        questionName = question.questionName,
                        answerId = option.answerId,
                        answerName = option.answerName
                    )
                    viewModel.addSelectedAnswer(answer)
                    setChecked(true)
                    setupRadioButtons(holder, question)
                }
            }
            holder.radioGroup?.addView(radioButton)
        }
    }

    private fun setupDropdown(holder: QuestionViewHolder, question: QuestionDto) {
        val options = question.options
        // The "Select" placeholder takes position 0, so spinner position p matches options[p - 1];
        // with options A and B the list is [Select, A, B], and choosing B gives position 2, which
        // is options[1].
        val dropdownList = mutableListOf("Select").apply {
            addAll(options.map { it.answerName })
        }
        val spinnerAdapter = ArrayAdapter(
            holder.itemView.context,
            android.R.layout.simple_spinner_item,
            dropdownList
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // A new ArrayAdapter is set on every bind because the holder may have shown another
        // dropdown question before.
        holder.spinner?.adapter = spinnerAdapter
        // Retrieve the previously selected answer if it exists
        val selectedAnswer =
            viewModel.selectedAnswers.value?.firstOrNull { it.questionId == question.questionId }
        // If there is a previously selected answer, find its index in the options list
        if (selectedAnswer != null) {
            loge(selectedAnswer,"setupDropdown")
        }
        // indexOfFirst returns -1 when there is no stored answer or no option matches, so adding 1
        // gives 0, the placeholder. A stored answer matching the second option gives 2. The result
        // is never below 0.
        val selectedIndex = options.indexOfFirst { it.answerId == selectedAnswer?.answerId }+1
        loge(selectedIndex,"setupDropdown")
        // Apply the selection (index 0 is the "Select" placeholder)
        if (selectedIndex >= 0) {
            holder.spinner?.setSelection(selectedIndex)
        }

        // Set listener to handle selection
        holder.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 0) return
                loge(position,"setupDropdown")
                val option = question.options[position - 1]
                loge(toJson(option),"setupDropdown")
                // Add the selected answer to the ViewModel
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
            }
        }
    }

    /**
     * A gap question takes its answer id and name from the first option and keeps the typed text
     * in manualAns. An empty options list makes options[0] throw.
     */
    private fun setupFillInTheGap(holder: QuestionViewHolder, question: QuestionDto) {
        loge("setupFillInTheGap", "workNoteAdd1122")
        val answer = question.options[0]
        holder.questionName.text = question.questionName
        val selectedAnswer =
            viewModel.selectedAnswers.value?.firstOrNull { it.questionId == question.questionId }
        // The stored text is restored before the watcher is attached, so restoring does not send
        // the answer again; with no stored answer the field shows empty text.
        holder.gapWatcher?.let { holder.etFillInTheGap?.removeTextChangedListener(it) }
        holder.etFillInTheGap?.setText(selectedAnswer?.manualAns)
        holder.gapWatcher = holder.etFillInTheGap?.doAfterTextChanged { text ->
            // Add the filled-in answer to the ViewModel, or remove it when cleared
            val answerObj = Answer(
                noteTypeId = question.noteTypeId,
                noteTypeName = question.noteTypeName,
                questionId = question.questionId,
                questionName = question.questionName,
                answerId = answer.answerId,
                answerName = answer.answerName,
                manualAns = text.toString()
            )
            // Typing "abc" adds an Answer with manualAns "abc". Deleting back to "" calls
            // removeSelectedAnswer with an Answer built from the same question and option ids.
            if (text.toString().isNotEmpty()) {
                viewModel.addSelectedAnswer(answerObj)
            } else {
                viewModel.removeSelectedAnswer(answerObj)
            }
        }
    }

    /**
     * Builds the nested layout in code: a title view, then for each company a header and a
     * collapsible content layout. It returns early when the inflated layout has no
     * nestedCheckboxGroup.
     */
    private fun setupNestedCheckbox(holder: QuestionViewHolder, question: QuestionDto) {
        val layoutInflater = LayoutInflater.from(holder.itemView.context)
        val questionGroup = holder.itemView.findViewById<LinearLayout>(R.id.nestedCheckboxGroup) ?: return // Root container

        for (i in 0 until questionGroup.childCount) (questionGroup.getChildAt(i).tag as? Job)?.cancel()
        questionGroup.removeAllViews() // Clear existing views

        // Inflate the question layout
        val questionView =
            layoutInflater.inflate(R.layout.item_nested_checkbox, questionGroup, false)
        // item_nested_checkbox is inflated a second time inside the container, only to show the
        // question title at the top of the group.
        questionView.findViewById<TextView>(R.id.questionName).text = question.questionName
        questionGroup.addView(questionView)

        question.companyList.forEach { company ->
            val headerView = layoutInflater.inflate(R.layout.company, questionGroup, false)
            val headerCard = headerView.findViewById<CardView>(R.id.company_title_card)
            val headerTitle = headerView.findViewById<TextView>(R.id.company_title)
            val headerExpandButton = headerView.findViewById<ImageView>(R.id.expand_button)

            val companyContentLayout = LinearLayout(holder.itemView.context).apply {
                orientation = LinearLayout.VERTICAL
                // Expansion state is read from the company object, so it survives rebinding and
                // scrolling.
                visibility = if (company.isExpanded) View.VISIBLE else View.GONE
                setPadding(30, 0, 0, 0)
            }

            // With exactly one company the header is hidden, so there is no control to expand the
            // content. It is therefore forced open, and the flag is written back as well.
            if (question.companyList.size == 1) {
                headerCard.gone()
                company.isExpanded = true
                companyContentLayout.visibility = View.VISIBLE
            } else {
                headerCard.show()
            }

            headerTitle.text = company.name
            if (company.isExpanded) headerExpandButton.setImageResource(R.drawable.minus_box_24)

            // The header and its expand icon run the same toggle. It clears focus from any field,
            // such as a quantity input, flips isExpanded, shows or hides the content, and swaps
            // the icon between minus and add.
            headerView.setBounceClickListener {
                activity?.currentFocus?.clearFocus()
                it.requestFocus()
                company.isExpanded = !company.isExpanded
                companyContentLayout.visibility =
                    if (company.isExpanded) View.VISIBLE else View.GONE
                headerExpandButton.setImageResource(
                    if (company.isExpanded) R.drawable.minus_box_24 else R.drawable.add_box_24
                )
            }

            headerExpandButton.setBounceClickListener {
                activity?.currentFocus?.clearFocus()
                it.requestFocus()
                company.isExpanded = !company.isExpanded
                companyContentLayout.visibility =
                    if (company.isExpanded) View.VISIBLE else View.GONE
                headerExpandButton.setImageResource(
                    if (company.isExpanded) R.drawable.minus_box_24 else R.drawable.add_box_24
                )
            }

            // Header and content are added right away in that order, so each company's content
            // sits directly below its header. The group views are appended to the content later,
            // when the coroutine finishes.
            loadGroupViewsAsync(companyContentLayout, company, question, layoutInflater)
            questionGroup.addView(headerView)
            questionGroup.addView(companyContentLayout)
        }
    }

    /**
     * Each call starts its own coroutine in the adapter's Main scope and keeps its Job in the
     * container's tag. Views are built and added to the container on the main thread.
     */
    private fun loadGroupViewsAsync(
        container: LinearLayout,
        company: Company,
        question: QuestionDto,
        layoutInflater: LayoutInflater
    ) {
        container.tag = groupScope.launch {
            val groupViews = buildGroupViews(company, question, layoutInflater)
            groupViews.forEach { container.addView(it) }
        }
    }

    /**
     * Returns two views per group, the header first and then its checkbox container; for example,
     * two groups give four views. The group layout is inflated with no parent, so its root layout
     * params are not resolved against a container.
     */
    fun buildGroupViews(
        company: Company,
        question: QuestionDto,
        layoutInflater: LayoutInflater
    ): List<View> {
        val views = mutableListOf<View>()

        company.groups.forEach { group ->
            val groupView = layoutInflater.inflate(R.layout.group, null)
            val groupTitle = groupView.findViewById<TextView>(R.id.group_title)
            val expandButton = groupView.findViewById<ImageView>(R.id.expand_button)
            val cameraIcon = groupView.findViewById<ImageView>(R.id.camera_button)

            val groupContainer = LinearLayout(groupView.context).apply {
                orientation = LinearLayout.VERTICAL
                // Like companies, the group's expanded flag lives in the group object and sets the
                // starting visibility.
                visibility = if (group.isExpanded) View.VISIBLE else View.GONE
            }

            groupTitle.text = group.name
            if (group.isExpanded) {
                expandButton.rotation = 180f
                groupTitle.typeface = Typeface.DEFAULT_BOLD
            }

            // The group header and its arrow share one toggle. It flips isExpanded, shows or hides
            // the checkboxes, rotates the arrow to 180 degrees when open and to 0 when closed over
            // 200 ms, and bolds the title while open.
            groupView.setBounceClickListener {
                activity?.currentFocus?.clearFocus()
                it.requestFocus()
                group.isExpanded = !group.isExpanded
                groupContainer.visibility = if (group.isExpanded) View.VISIBLE else View.GONE
                expandButton.animate()
                    .rotation(if (group.isExpanded) 180f else 0f)
                    .setDuration(200)
                groupTitle.typeface =
                    if (group.isExpanded) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            expandButton.setBounceClickListener {
                activity?.currentFocus?.clearFocus()
                it.requestFocus()
                group.isExpanded = !group.isExpanded
                groupContainer.visibility = if (group.isExpanded) View.VISIBLE else View.GONE
                expandButton.animate()
                    .rotation(if (group.isExpanded) 180f else 0f)
                    .setDuration(200)
                groupTitle.typeface =
                    if (group.isExpanded) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            // One photo per tap. The saved path is recorded in groupPhotoPaths with this company's
            // id and this group's id.
            cameraIcon.setBounceClickListener {
                openCamera(cameraIcon) { path ->
                    viewModel.groupPhotoPaths.add(
                        GroupPhotoModel(
                            company.id,
                            group.id,
                            path
                        )
                    )
                }
            }
            // topSku is parsed as an Int and sorted high to low, so values "0", "1", "2" come out
            // as 2, 1, 0. The sort keeps the original order among equal values, and a topSku that
            // is not numeric throws NumberFormatException.
            val sortedCheckboxes = group.checkboxes.sortedByDescending { it.topSku.toInt() }

            sortedCheckboxes.forEach { checkboxItem ->
                val checkboxView = layoutInflater.inflate(
                    R.layout.checkbox_layout_with_camera,
                    groupContainer,
                    false
                )
                val checkbox = checkboxView.findViewById<CheckBox>(R.id.checkbox_id)
                val qtyLayout = checkboxView.findViewById<LinearLayout>(R.id.input_layout)
                val qtyEditText = checkboxView.findViewById<EditText>(R.id.etQuantity)

                checkbox.text = checkboxItem.name
                // Only a topSku of exactly "1" gets a bold label.
                if (checkboxItem.topSku == "1") {
                    checkbox.typeface = Typeface.DEFAULT_BOLD
                }

                // Looks up a stored answer whose questionId equals this question's id and whose
                // answerId equals this item's id; a match pre-checks the box.
                val selectedAnswer = viewModel.selectedAnswers.value?.firstOrNull {
                    it.questionId == question.questionId && it.answerId == checkboxItem.id
                }
                if (checkboxItem.isChecked || selectedAnswer != null) {
                    qtyLayout.show()
                    qtyEditText.show()
                    selectedAnswer?.skuAmount?.takeIf { it > 0 }?.let { qtyEditText.setText(it.toString()) }
                }

                qtyEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Each edit sends a quantity keyed by the item id: "12" gives 12, while ""
                        // or "1a" gives 0.
                        val quantity = s.toString().toIntOrNull() ?: 0
                        viewModel.updateSelectedAnswer(checkboxItem.id, quantity)
                    }
                })

                // Answer recorded in the ViewModel when the checkbox is checked
                val answer = Answer(
                    noteTypeId = question.noteTypeId,
                    noteTypeName = question.noteTypeName,
                    questionId = question.questionId,
                    questionName = question.questionName,
                    answerId = checkboxItem.id,
                    answerName = checkboxItem.name,
                    skuCode = checkboxItem.skuCode,
                    topItem = checkboxItem.topSku.toInt(),
                    skuAmount = qtyEditText.text.toString().toIntOrNull() ?: 0,
                    isNestedCheckbox = true,
                    acmpId = checkboxItem.acmpId,
                    salesGroupId = checkboxItem.salesGroupId
                )


                // The Answer above reads its quantity once, when it is built, so later edits reach
                // the view model only through updateSelectedAnswer. The box is checked if either
                // the item's flag or a stored answer says so, and this is set before the listener
                // exists, so it triggers no add or remove.
                checkbox.isChecked = checkboxItem.isChecked || selectedAnswer != null

                // The state is copied into checkboxItem.isChecked so a rebind restores it.
                // Checking shows the quantity field, moves focus to it and adds the answer with a
                // name-matching predicate.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    checkboxItem.isChecked = isChecked
                    if (isChecked) {
                        qtyLayout.show()
                        qtyEditText.show()
                        activity?.currentFocus?.clearFocus()
                        qtyEditText.requestFocus()
                        viewModel.addSelectedAnswer(answer) {
                            it.answerName == answer.answerName
                        }
                    } else {
                        // Unchecking hides the field and clears its text. The clear fires the
                        // watcher, which sends quantity 0 through updateSelectedAnswer before the
                        // answer is removed.
                        qtyLayout.gone()
                        qtyEditText?.gone()
                        qtyEditText?.setText("")
                        viewModel.removeSelectedAnswer(answer)
                    }
                }

                groupContainer.addView(checkboxView)
            }

            // The header is added before its container, so the expandable checkboxes appear
            // directly beneath it.
            views.add(groupView)
            views.add(groupContainer)
        }

        return views
    }

    /**
     * Opens a capture dialog limited to one image. fragmentManager must be non-null here,
     * otherwise the !! throws NullPointerException. The last lambda passed to the dialog does
     * nothing.
     */
    private fun openCamera(imageView: ImageView, photoPath: (String) -> Unit) {
        CaptureDialogFragment(
            isWaterMarkAllowed = true,
            maxAllowed = 1,
            isFaceDetectionMode = false,
            isBlinkEnable = false,
            shouldTakeHalfOfTheScreen = false,
            isCameraFlipEnable = false,
            { files ->
                loge(files.size, "photoFiles size")
                // When a photo comes back, all files are added to groupPhotos. The caller receives
                // folderName, a slash and the first file's name, and that file is loaded into the
                // camera icon with Coil as a thumbnail. With no files, the icon goes back to the
                // default camera drawable.
                if (files.isNotEmpty()) {
                    viewModel.groupPhotos.addAll(files)
                    photoPath(viewModel.folderName + "/" + files[0].name)
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context).data(files[0]).target(imageView).build()
                    )
                } else imageView.setImageResource(com.velsator.core.R.drawable.ic_camera)
            },
            { })
            .show(fragmentManager!!, "CaptureFragment")
    }

}
