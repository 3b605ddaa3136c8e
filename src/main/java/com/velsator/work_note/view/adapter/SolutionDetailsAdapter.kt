/*
 * Renders a list of note questions as checkboxes, radio buttons, a dropdown, a free-text field or
 * a company-and-group tree of product checkboxes, and mirrors every choice into the shared
 * WorkNoteViewModel. getItemViewType maps each question's type string to a layout code,
 * onCreateViewHolder inflates that layout, and onBindViewHolder sends the question to the matching
 * setup method. Each setup method reads viewModel.selectedAnswers to restore checked state and
 * then calls addSelectedAnswer or removeSelectedAnswer as the user acts. The nested tree builds
 * and attaches its group views in a coroutine on the main thread. Camera capture
 * and image viewing go through fragmentManager, so it must be supplied whenever items have images
 * or need a photo.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.velsator.core.model.NoteDto
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.gone
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loge
import com.velsator.core.utils.onKeyboardShow
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toJson
import com.velsator.work_note.R
import com.velsator.work_note.model.Answer
import com.velsator.work_note.viewModel.WorkNoteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.velsator.core.R as CoreR

/**
 * Adapter for displaying questions and handling answer selections.
 */
class SolutionDetailsAdapter(
    private val questions: List<NoteDto.Data.Question>,
    private val viewModel: WorkNoteViewModel,
    private val fragmentManager: FragmentManager? = null,
    private val activity: Activity? = null,
    private val noteEditable: Boolean = false,
    private val allAccessAble: Boolean = false
) : RecyclerView.Adapter<SolutionDetailsAdapter.QuestionViewHolder>() {

    /**
     * Layout codes returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to be distinct, and each pairs with one questionType string.
     */
    companion object {
        private const val VIEW_TYPE_CHECKBOX = 1
        private const val VIEW_TYPE_RADIO = 2
        private const val VIEW_TYPE_DROPDOWN = 3
        private const val VIEW_TYPE_FILL_IN_THE_GAP = 4
        private const val VIEW_TYPE_NESTED_CHECKBOX = 5
    }

    // Options flagged selected == 1 that the user has unticked, keyed by question and answer id.
    private val userUncheckedOptions = mutableSetOf<Pair<Any?, Any?>>()

    /**
     * Holds the views of every question layout. Only questionName is non-null, so every inflated
     * layout must contain that id; the other lookups stay null in layouts that lack them, which is
     * why setup code reaches them through safe calls.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionName: TextView = itemView.findViewById(R.id.questionName)
        val checkboxGroup: LinearLayout? = itemView.findViewById(R.id.checkboxGroup)
        val radioGroup: RadioGroup? = itemView.findViewById(R.id.radioGroup)
        val spinner: Spinner? = itemView.findViewById(R.id.spinner)
        val etFillInTheGap: TextInputEditText? = itemView.findViewById(R.id.etFillInTheGap)
    }

    /**
     * Creates a ViewHolder for the appropriate question type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        loge(questions, "workNoteSolution")
        // viewType arrives from getItemViewType, so the else branch is only reached by a code not
        // listed in the companion.
        val view = when (viewType) {
            VIEW_TYPE_CHECKBOX -> LayoutInflater.from(parent.context).inflate(
                R.layout.item_checkbox_question,
                parent,
                false
            )

            VIEW_TYPE_RADIO -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_radio_question, parent, false)

            VIEW_TYPE_DROPDOWN -> LayoutInflater.from(parent.context).inflate(
                R.layout.item_dropdown_question,
                parent,
                false
            )

            VIEW_TYPE_FILL_IN_THE_GAP -> LayoutInflater.from(parent.context).inflate(
                R.layout.item_fill_in_the_gap,
                parent,
                false
            )

            VIEW_TYPE_NESTED_CHECKBOX -> LayoutInflater.from(parent.context).inflate(
                R.layout.item_nested_checkbox,
                parent,
                false
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
        return QuestionViewHolder(view)
    }

    /**
     * Binds the data to the respective view based on the question type.
     */
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // The question is re-read from the list on every bind because holders are recycled across
        // positions and hold no question of their own.
        val question = questions[position]
        holder.questionName.text = question.questionName
        loge(question, "workNoteAdd1122: question")
        // A type string not matched here leaves only the name set, but getItemViewType has already
        // thrown for such a question before any holder is bound.
        when (question.questionType) {
            "Checkbox" -> setupCheckbox(holder, question)
            "Radio Button" -> setupRadioButtons(holder, question)
            "Drop Down" -> setupDropdown(holder, question)
            "Fill in the Gap" -> setupFillInTheGap(holder, question)
            "nested_checkbox" -> setupNestedCheckbox(holder, question)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Matching is exact and case-sensitive, so "checkbox" or "Drop down" would throw instead
        // of picking a layout.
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
    override fun getItemCount(): Int = questions.size

    /**
     * Sets up a checkbox question type.
     */
    private fun setupCheckbox(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        // A recycled holder still carries the checkboxes of the question it showed before, so the
        // group is emptied before this question's options are added.
        holder.checkboxGroup?.removeAllViews()
        question.options.forEach { option ->
            val checkBox = CheckBox(holder.itemView.context).apply {
                text = option.answerName
                // An option starts checked if the view model already stores an answer with the
                // same question and answer ids, or if the server flagged it with selected == 1 and
                // the user has not unticked it.
                // This runs inside apply, before the change listener is attached, so the initial
                // state never fires that listener.
                isChecked =
                    viewModel.selectedAnswers.value?.any { it.questionId == question.questionId && it.answerId == option.answerId } == true ||
                            (option.selected == 1 && (question.questionId to option.answerId) !in userUncheckedOptions)
                loge(noteEditable, "debuignoteEditable")
                // Editing is allowed only in editable notes; the lifecycle branch below may narrow
                // this further for options that start checked.
                isClickable = noteEditable
                if (isChecked) {
                    // Checked options are colored and locked by lifeCycleId: 1 is deep green and
                    // stays clickable only when the note is editable and allAccessAble is true, 11
                    // is light blue and always locked, and any other value is black and locked.
                    // For example, a preselected option with lifeCycleId 11 cannot be unticked
                    // even in an editable note.
                    when (option.lifeCycleId) {
                        1 -> {
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    CoreR.color.core_green_deep
                                )
                            )
                            isClickable = noteEditable && allAccessAble
                        }

                        11 -> {
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    CoreR.color.core_blue_light
                                )
                            )
                            isClickable = false
                        }

                        else -> {
                            setTextColor(ContextCompat.getColor(context, CoreR.color.black))
                            isClickable = false
                        }
                    }
                    // A checked option is written into the view model at bind time so the stored
                    // answers match what is shown, including options preselected by the server.
                    // The trailing lambda passed here matches stored answers by answerName.
                    viewModel.addSelectedAnswer(
                        Answer(
                            noteTypeId = question.noteTypeId,
                            noteTypeName = question.noteTypeName,
                            questionId = question.questionId,
                            questionName = question.questionName,
                            answerId = option.answerId,
                            answerName = option.answerName
                        ).apply {
                            loge(this, "preSelectedAnswer")
                        }
                    ) { it.answerName == option.answerName }
                }
            }
            // Ticking adds an answer built from the question and option; unticking removes an
            // answer built from the same fields.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) userUncheckedOptions.remove(question.questionId to option.answerId)
                else userUncheckedOptions.add(question.questionId to option.answerId)
                if (isChecked) {
                    viewModel.addSelectedAnswer(
                        Answer(
                            noteTypeId = question.noteTypeId,
                            noteTypeName = question.noteTypeName,
                            questionId = question.questionId,
                            questionName = question.questionName,
                            answerId = option.answerId,
                            answerName = option.answerName
                        )
                    ) { it.answerName == option.answerName }

                } else {
                    viewModel.removeSelectedAnswer(
                        Answer(
                            noteTypeId = question.noteTypeId,
                            noteTypeName = question.noteTypeName,
                            questionId = question.questionId,
                            questionName = question.questionName,
                            answerId = option.answerId,
                            answerName = option.answerName
                        )
                    )
                }
            }
            // Options are added in their list order, one checkbox per option.
            holder.checkboxGroup?.addView(checkBox)
        }
    }

    /**
     * Sets up a radio button question type.
     */
    private fun setupRadioButtons(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        // Emptied first because recycled holders keep the buttons of the previous question, and
        // because the click handler below calls this method again to rebuild the group.
        holder.radioGroup?.removeAllViews()
        question.options.forEach { option ->
            val radioButton = RadioButton(holder.itemView.context).apply {
                text = option.answerName
                // Checked state comes only from the view model; unlike checkboxes, no server flag
                // is consulted.
                isChecked =
                    viewModel.selectedAnswers.value?.any { it.questionId == question.questionId && it.answerId == option.answerId } == true
            }
            radioButton.setOnClickListener {
                val selectedAnswer = Answer(
                    noteTypeId = question.noteTypeId,
                    noteTypeName = question.noteTypeName,
                    questionId = question.questionId,
                    questionName = question.questionName,
                    answerId = option.answerId,
                    answerName = option.answerName
                )
                // The answer is stored before the group is rebuilt, so the rebuilt buttons take
                // their checked state from whatever selectedAnswers holds after this call.
                viewModel.addSelectedAnswer(selectedAnswer)
                radioButton.isChecked = true
                // Rebuilding the whole group redraws every button from the view model, so the
                // buttons on screen follow the stored answers rather than only the tapped button's
                // own state.
                setupRadioButtons(holder, question)
            }
            holder.radioGroup?.addView(radioButton)
        }
    }

    /**
     * Sets up a dropdown question type.
     */
    private fun setupDropdown(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        // The list starts with a "Select" placeholder, so spinner position n shows option n - 1.
        // For options [A, B], position 0 is "Select", 1 is A and 2 is B.
        val adapter = ArrayAdapter(
            holder.itemView.context,
            android.R.layout.simple_spinner_item,
            mutableListOf<String>("Select").apply {
                // Options keep their list order after the placeholder, which is what keeps the
                // position - 1 lookup below valid.
                addAll(question.options.map { it.answerName })
            }
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        holder.spinner?.adapter = adapter

        // Only the first stored answer for this question is used to restore the selection.
        val selectedTitle =
            viewModel.selectedAnswers.value?.find { it.questionId == question.questionId }
        selectedTitle?.let {
            loge(selectedTitle, "setupDropdown")
        }
        // Adding 1 shifts the option index past the placeholder. With a stored answer matching B
        // in [A, B], indexOfFirst gives 1 and the position is 2. With no stored answer or no
        // match, indexOfFirst gives -1 and the position is 0, so the spinner shows "Select".
        val selectedPosition =
            question.options.indexOfFirst { it.answerId == selectedTitle?.answerId } + 1
        loge(selectedPosition, "setupDropdown")
        if (selectedPosition >= 0) holder.spinner?.setSelection(selectedPosition)

        // The listener is set on each bind, replacing the one from the question this holder showed
        // before.
        holder.spinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the placeholder, so choosing or restoring it stores nothing
                    // and removes nothing.
                    if (position == 0) return
                    loge(position, "setupDropdown")
                    // Subtracting 1 undoes the placeholder shift to find the chosen option.
                    val selectedOption = question.options[position - 1]
                    loge(toJson(selectedOption), "setupDropdown")
                    val selectedAnswer = Answer(
                        noteTypeId = question.noteTypeId,
                        noteTypeName = question.noteTypeName,
                        questionId = question.questionId,
                        questionName = question.questionName,
                        answerId = selectedOption.answerId,
                        answerName = selectedOption.answerName
                    )
                    // Selecting another entry adds a new answer for the same question; what
                    // happens to the earlier one is decided by the view model.
                    viewModel.addSelectedAnswer(selectedAnswer)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
    }

    /**
     * Shows one text field whose typed text is stored as the manualAns of an answer tied to the
     * question's first option.
     */
    private fun setupFillInTheGap(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        loge("setupFillInTheGap", "workNoteAdd1122")
        // The question must have at least one option, since its id and name label the typed
        // answer; an empty options list makes this lookup throw.
        val answer = question.options[0]
        holder.questionName.text = question.questionName
        val selectedAnswer =
            viewModel.selectedAnswers.value?.firstOrNull { it.questionId == question.questionId }
        // The stored text is restored before this bind's watcher is added, so restoring it does
        // not re-send it to the view model through that watcher.
        (holder.etFillInTheGap?.tag as? TextWatcher)?.let { holder.etFillInTheGap?.removeTextChangedListener(it) }
        holder.etFillInTheGap?.setText(selectedAnswer?.manualAns)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit rebuilds the answer from the current text.
            override fun afterTextChanged(s: Editable?) {
                val selectedAnswer = Answer(
                    noteTypeId = question.noteTypeId,
                    noteTypeName = question.noteTypeName,
                    questionId = question.questionId,
                    questionName = question.questionName,
                    answerId = answer.answerId,
                    answerName = answer.answerName,
                    manualAns = s.toString()
                )
                // Non-empty text is stored and cleared text removes the answer, so an emptied
                // field leaves no blank answer behind.
                if (s.toString().isNotEmpty())
                    viewModel.addSelectedAnswer(selectedAnswer)
                else
                    viewModel.removeSelectedAnswer(selectedAnswer)
            }
        }
        holder.etFillInTheGap?.addTextChangedListener(watcher)
        holder.etFillInTheGap?.tag = watcher
    }

    /**
     * Builds a tree with the question name at the top, then for each company a title card followed
     * by an indented container of groups, each group holding product checkboxes.
     */
    private fun setupNestedCheckbox(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        val inflater = LayoutInflater.from(holder.itemView.context)
        // Binding stops silently when the inflated layout has no nestedCheckboxGroup container.
        val nestedContainer =
            holder.itemView.findViewById<LinearLayout>(R.id.nestedCheckboxGroup) ?: return
        // Emptied because recycled holders keep the tree of the previous question.
        nestedContainer.removeAllViews()

        // The item layout is inflated again only as a header carrying the question name, placed as
        // the first child of the container.
        val questionHeader =
            inflater.inflate(R.layout.item_nested_checkbox, nestedContainer, false).apply {
                findViewById<TextView>(R.id.questionName).text = question.questionName
            }
        nestedContainer.addView(questionHeader)

        for (company in question.companyList) {
            val companyView = inflater.inflate(R.layout.company, nestedContainer, false)
            val companyTitleCard =
                companyView.findViewById<MaterialCardView>(R.id.company_title_card)
            val companyTitleName = companyView.findViewById<TextView>(R.id.company_title)
            val expandIcon = companyView.findViewById<ImageView>(R.id.expand_button)

            // The 30 pixel left padding indents groups under their company card. Starting
            // visibility follows company.isExpanded, which is stored on the model object, so the
            // expanded state survives rebinding.
            val groupContainer = LinearLayout(holder.itemView.context).apply {
                orientation = LinearLayout.VERTICAL
                visibility = if (company.isExpanded) View.VISIBLE else View.GONE
                setPadding(30, 0, 0, 0)
            }
            loge(company.companyColor, "companyColor")
            // companyColor picks the card stroke and title color: 1 is deep green, 11 is blue, and
            // anything else is a white stroke with black text.
            when (company.companyColor) {
                1 -> {
                    companyTitleCard.strokeColor =
                        ContextCompat.getColor(companyTitleCard.context, CoreR.color.core_green_deep)
                    companyTitleName.setTextColor(
                        ContextCompat.getColor(
                            companyTitleCard.context,
                            CoreR.color.core_green_deep
                        )
                    )
                }

                11 -> {
                    companyTitleCard.strokeColor =
                        ContextCompat.getColor(companyTitleCard.context, CoreR.color.core_blue)
                    companyTitleName.setTextColor(
                        ContextCompat.getColor(
                            companyTitleCard.context,
                            CoreR.color.core_blue
                        )
                    )
                }

                else -> {
                    companyTitleCard.strokeColor =
                        ContextCompat.getColor(companyTitleCard.context, CoreR.color.white)
                    companyTitleName.setTextColor(
                        ContextCompat.getColor(
                            companyTitleCard.context,
                            CoreR.color.black
                        )
                    )
                }
            }
            // With a single company the card is hidden and the company forced open, so its groups
            // are always visible and cannot be collapsed.
            if (question.companyList.size == 1) {
                companyTitleCard.gone()
                company.isExpanded = true
                groupContainer.visibility = View.VISIBLE
            } else
                companyTitleCard.show()
            companyTitleName.text = company.name

            // Clears focus from whatever view holds it and moves focus to the tapped view, so an
            // open quantity field loses focus before its section is hidden. It then flips
            // isExpanded and updates the container and icon to match.
            val toggleExpansion: (View) -> Unit = {
                activity?.currentFocus?.clearFocus()
                it.requestFocus()
                company.isExpanded = !company.isExpanded
                groupContainer.visibility = if (company.isExpanded) View.VISIBLE else View.GONE
                expandIcon.setImageResource(if (company.isExpanded) R.drawable.minus_box_24 else R.drawable.add_box_24)
            }
            // The whole card and the icon share one handler, so tapping either toggles the
            // company.
            companyView.setBounceClickListener(toggleExpansion)
            expandIcon.setBounceClickListener(toggleExpansion)

            // The group container is added below right away and empty; its group views are
            // appended when the launched build finishes.
            loadGroupViewsAsync(groupContainer, company, question, inflater)

            nestedContainer.addView(companyView)
            // The card is added before its container, so groups appear directly beneath their
            // company.
            nestedContainer.addView(groupContainer)
        }
    }

    /**
     * Builds a company's group views and appends them to the container in a coroutine on
     * Dispatchers.Main, because views may only be built and attached from the main thread.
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
     * Returns, for each group, a header view followed by its checkbox container, so the list
     * always alternates header and container, in the order of company.groups.
     */
    internal fun buildGroupViews(
        company: NoteDto.Data.Question.Company,
        question: NoteDto.Data.Question,
        inflater: LayoutInflater
    ): List<View> {
        val viewList = mutableListOf<View>()

        for (group in company.groups) {
            // Inflated with no parent because the view is attached later, by loadGroupViewsAsync,
            // to a container not reachable here.
            val groupView = inflater.inflate(R.layout.group, null)
            val groupTitle = groupView.findViewById<TextView>(R.id.group_title)
            val expandIcon = groupView.findViewById<ImageView>(R.id.expand_button)
            val groupImage = groupView.findViewById<ImageView>(R.id.camera_button)
            val groupContainer = LinearLayout(groupView.context).apply {
                orientation = LinearLayout.VERTICAL
                // Starting visibility follows group.isExpanded, which lives on the model object
                // and so survives rebinding.
                visibility = if (group.isExpanded) View.VISIBLE else View.GONE
            }

            // The camera button shows the group image only when groupImage is a non-empty string,
            // and tapping it opens a full-screen viewer on that single image at index 0.
            if (group.groupImage?.isNotEmpty()==true) {
                groupImage.load(group.groupImage)
                groupImage.show()
                groupImage.setBounceClickListener {
                    FullScreenImageDialogFragment(arrayListOf(group.groupImage.toString()), 0)
                        .show(fragmentManager!!, "photo_view")
                }
            } else {
                groupImage.gone()
            }

            groupTitle.text = group.name

            // Like the company toggle it moves focus off any open field first, then flips
            // isExpanded, shows or hides the checkboxes, turns the icon to 180 degrees when open
            // and 0 when closed, and bolds the title while open.
            val toggleGroup: (View) -> Unit = {
                activity?.currentFocus?.clearFocus()
                it.requestFocus()
                group.isExpanded = !group.isExpanded
                groupContainer.visibility = if (group.isExpanded) View.VISIBLE else View.GONE
                expandIcon.animate().rotation(if (group.isExpanded) 180f else 0f).setDuration(200)
                groupTitle.typeface = if (group.isExpanded) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            groupView.setBounceClickListener(toggleGroup)
            expandIcon.setBounceClickListener(toggleGroup)

            // Items are ordered by topSku as a number, highest first, so items with topSku "1"
            // come before those with "0". Every topSku must parse as an integer, because it is
            // converted here and again in each Answer.
            group.checkboxes.sortedByDescending { it.topSku.toInt() }.forEach { checkboxItem ->
                val itemView = inflater.inflate(
                    R.layout.checkbox_layout_with_camera,
                    groupContainer,
                    false
                )
                val checkbox = itemView.findViewById<CheckBox>(R.id.checkbox_id)
                val skuImageCard = itemView.findViewById<MaterialCardView>(R.id.sku_image_card)
                val skuImageView = itemView.findViewById<ImageView>(R.id.sku_imageView)
                val imageCard = itemView.findViewById<MaterialCardView>(R.id.image_card)
                val imageView = itemView.findViewById<ImageView>(R.id.imageView)
                val etQuantityLayout = itemView.findViewById<LinearLayout>(R.id.input_layout)
                val etQuantity = itemView.findViewById<EditText>(R.id.etQuantity)
                checkboxItem.skuImage?.let { loge(it, "debug_skuImage") }
                if (checkboxItem.skuImage?.isNotEmpty() == true) {
                    skuImageCard.show()
                    skuImageView.show()
                        skuImageView.load(checkboxItem.skuImage)
                        skuImageView.setBounceClickListener {
                            FullScreenImageDialogFragment(listOf(checkboxItem.skuImage!!), 0)
                                .show(fragmentManager!!, "photo_view")
                        }

                } else {
                    skuImageCard.gone()
                    skuImageView.gone()
                }
                // A non-null skuAmount is appended in parentheses; for example name "Soap" with
                // skuAmount "12" gives the label "Soap (12)", and a null amount leaves the name
                // alone.
                val amount = if (checkboxItem.skuAmount.isNotNull())" (" +  checkboxItem.skuAmount +")"  else ""
                loge(amount,"amount")
                checkboxItem.skuAmount?.let { loge(it,"amount sku") }
                val textName =checkboxItem.name+amount
                checkbox.text = textName

                loge(textName,"amount with name")

                // Only topSku "1" is bolded, even though the sort above accepts any integer.
                if (checkboxItem.topSku == "1") {
                    checkbox.typeface = Typeface.DEFAULT_BOLD
                }
                // Every edit of the quantity, including the setText in the checked handler below,
                // pushes the amount for this item id to the view model; empty or non-numeric text
                // counts as 0.
                etQuantity.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val quantity = s.toString().toIntOrNull() ?: 0
                        viewModel.updateSelectedAnswer(checkboxItem.id, quantity)
                    }
                })

                // An item starts checked if a stored answer has questionId equal to the question id
                // and answerId equal to the item id, or if the item's own isSelected flag is 1.
                val isSelected = viewModel.selectedAnswers.value?.any {
                    it.questionId == question.questionId && it.answerId == checkboxItem.id
                } == true || checkboxItem.isSelected == 1

                checkbox.isChecked = isSelected
                // Editing is allowed only in editable notes; the lifecycle branch below may narrow
                // this for items that start checked.
                checkbox.isClickable = noteEditable


                if (checkbox.isChecked) {
                    // lifeCycleID 1 colors the item deep green and leaves it clickable only when
                    // noteEditable and allAccessAble are both true; 11 colors it light blue and
                    // locks it; any other value locks it and keeps its default text color.
                    when (checkboxItem.lifeCycleID) {
                        1 -> {
                            checkbox.setTextColor(
                                ContextCompat.getColor(
                                    checkbox.context,
                                    CoreR.color.core_green_deep
                                )
                            )
                            checkbox.isClickable = noteEditable && allAccessAble
                        }

                        11 -> {
                            checkbox.setTextColor(
                                ContextCompat.getColor(
                                    checkbox.context,
                                    CoreR.color.core_blue_light
                                )
                            )
                            checkbox.isClickable = false
                        }

                        else -> {
                            checkbox.isClickable = false
                        }
                    }

                    // A preselected item is written to the view model with the server's amount (0
                    // when skuAmount is null) and its sku image (empty when none), so stored
                    // answers match the screen. This happens before the change listener is
                    // attached, so the initial check does not open the camera.
                    val answer = Answer(
                        noteTypeId = question.noteTypeId,
                        noteTypeName = question.noteTypeName,
                        questionId = question.questionId,
                        questionName = question.questionName,
                        answerId = checkboxItem.id,
                        answerName = checkboxItem.name,
                        skuCode = checkboxItem.skuCode,
                        topItem = checkboxItem.topSku.toInt(),
                        skuAmount = checkboxItem.skuAmount?.toIntOrNull() ?: 0,
                        skuImage = if (checkboxItem.skuImage.isNotNull()) checkboxItem.skuImage.toString() else "",
                        acmpId = checkboxItem.acmpId,
                        salesGroupId = checkboxItem.salesGroupId,
                        isNestedCheckbox = true
                    )
                    viewModel.addSelectedAnswer(answer) { it.answerName == checkboxItem.name }
                }

                // The checked state is copied onto the model item, then handled by mode: in a
                // fully editable note a tick asks for a quantity, otherwise it asks for a photo
                // first.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    checkboxItem.isChecked = isChecked
                    if (isChecked) {
                        if (noteEditable && allAccessAble) {
                            etQuantityLayout.show()
                            etQuantity.show()
                            // Prefills the server amount, or an empty field when it is null or
                            // empty; this setText also fires the quantity watcher above.
                            etQuantity.setText(checkboxItem.skuAmount.takeUnless { it.isNullOrEmpty() }?.toString() ?: "")
                            onKeyboardShow(etQuantity)
                            // manualAmount is read after the prefill, so it equals the server
                            // amount, or 0 when the field is empty.
                            val answer = Answer(
                                noteTypeId = question.noteTypeId,
                                noteTypeName = question.noteTypeName,
                                questionId = question.questionId,
                                questionName = question.questionName,
                                answerId = checkboxItem.id,
                                answerName = checkboxItem.name,
                                skuCode = checkboxItem.skuCode,
                                topItem = checkboxItem.topSku.toInt(),
                                skuAmount = etQuantity.text.toString().toIntOrNull() ?: 0,
                                skuImage = "",
                                acmpId = checkboxItem.acmpId,
                                salesGroupId = checkboxItem.salesGroupId,
                                isNestedCheckbox = true
                            )
                            viewModel.addSelectedAnswer(answer) { it.answerName == checkboxItem.name }
                        } else {
                            // In the photo path the answer is stored only after a capture returns
                            // a path; the checkbox is already ticked while the camera dialog is
                            // open.
                            openCamera(imageView) { path ->
                                if (path.isNotEmpty()) {
                                    imageCard.show()
                                    imageView.show()
                                    etQuantityLayout.show()
                                    etQuantity.show()
                                    activity?.currentFocus?.clearFocus()
                                    etQuantity.requestFocus()

                                    // The stored answer carries the photo path as skuImage and the
                                    // quantity currently in the field.
                                    val answer = Answer(
                                        noteTypeId = question.noteTypeId,
                                        noteTypeName = question.noteTypeName,
                                        questionId = question.questionId,
                                        questionName = question.questionName,
                                        answerId = checkboxItem.id,
                                        answerName = checkboxItem.name,
                                        skuCode = checkboxItem.skuCode,
                                        topItem = checkboxItem.topSku.toInt(),
                                        skuAmount = etQuantity.text.toString().toIntOrNull() ?: 0,
                                        skuImage = path,
                                        acmpId = checkboxItem.acmpId,
                                        salesGroupId = checkboxItem.salesGroupId,
                                        isNestedCheckbox = true
                                    )
                                    viewModel.addSelectedAnswer(answer) { it.answerName == checkboxItem.name }
                                } else {
                                    // An empty path means the capture was cancelled or returned
                                    // nothing, so the tick is undone. The uncheck is posted to run
                                    // after the current check-change dispatch finishes, and when
                                    // it runs it enters this listener's unchecked branch, which
                                    // hides the fields and removes the answer again.
                                    checkbox.post { checkbox.isChecked = false }
                                    etQuantity.gone()
                                    etQuantityLayout.gone()
                                    imageCard.gone()
                                    imageView.gone()
                                    val answer = Answer(
                                        noteTypeId = question.noteTypeId,
                                        noteTypeName = question.noteTypeName,
                                        questionId = question.questionId,
                                        questionName = question.questionName,
                                        answerId = checkboxItem.id,
                                        answerName = checkboxItem.name,
                                        skuCode = checkboxItem.skuCode,
                                        topItem = checkboxItem.topSku.toInt(),
                                        skuAmount = etQuantity.text.toString().toIntOrNull() ?: 0,
                                        acmpId = checkboxItem.acmpId,
                                        salesGroupId = checkboxItem.salesGroupId,
                                        isNestedCheckbox = true
                                    )
                                    viewModel.removeSelectedAnswer(answer)
                                }
                            }
                        }
                    } else {
                        // Unticking hides the quantity and photo, resets the text to black, and
                        // removes the item's answer.
                        etQuantity.gone()
                        etQuantityLayout.gone()
                        imageCard.gone()
                        imageView.gone()
                        checkbox.setTextColor(ContextCompat.getColor(checkbox.context, CoreR.color.black))
                        val answer = Answer(
                            noteTypeId = question.noteTypeId,
                            noteTypeName = question.noteTypeName,
                            questionId = question.questionId,
                            questionName = question.questionName,
                            answerId = checkboxItem.id,
                            answerName = checkboxItem.name,
                            skuCode = checkboxItem.skuCode,
                            topItem = checkboxItem.topSku.toInt(),
                            skuAmount = etQuantity.text.toString().toIntOrNull() ?: 0,
                            acmpId = checkboxItem.acmpId,
                            salesGroupId = checkboxItem.salesGroupId,
                            isNestedCheckbox = true
                        )
                        viewModel.removeSelectedAnswer(answer)
                    }
                }

                // Each item row goes into its group's container, which is hidden or shown by the
                // group toggle.
                groupContainer.addView(itemView)
            }

            // Header first, then container, so each group's items sit directly under its title.
            viewList.add(groupView)
            viewList.add(groupContainer)
        }
        return viewList
    }

    /**
     * Opens the capture dialog and reports one relative path through photoPath: the first captured
     * image's path on success, or an empty string when nothing was captured or the camera was
     * cancelled. Callers treat the empty string as failure.
     */
    private fun openCamera(imageView: ImageView, photoPath: (String) -> Unit) {
        val captureDialogFragment = CaptureDialogFragment(
            isWaterMarkAllowed = true,
            maxAllowed = 1,
            photoList = { capturedImages ->
                loge(capturedImages.size,"photoFiles size")
                if (capturedImages.isNotEmpty()) {
                    // The image files and their paths are appended to separate view model lists,
                    // so every capture across items accumulates there.
                    viewModel.skuImages.addAll(capturedImages)
                    val folderName = "${viewModel.folderName}"
                    // Each path is the view model's folderName, a slash and the file name; for
                    // example folder "notes" and file "a.jpg" give "notes/a.jpg".
                    val setImages = capturedImages.map { "$folderName/${it.name}" }
                    viewModel.skuImagePaths.addAll(setImages)
                    // Only the first image's path is reported and only the first image is shown,
                    // even when several are captured.
                    photoPath(setImages.first())
                    imageView.load(capturedImages[0])
                } else {
                    photoPath("")
                    // With no images the view falls back to the camera icon.
                    imageView.setImageResource(CoreR.drawable.ic_camera)
                }
            },
            onDialogDismissed = {
                photoPath("")
            }
        )
        // fragmentManager must be non-null here; it is the host for the capture dialog.
        captureDialogFragment.show(fragmentManager!!, "CaptureFragment")
    }
}
