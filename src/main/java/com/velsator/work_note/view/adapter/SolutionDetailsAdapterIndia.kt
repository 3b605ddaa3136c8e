/*
 * Binds a list of note questions to RecyclerView rows, one row layout per question type, and
 * mirrors each user choice into the shared selectedAnswers list held by WorkNoteViewModel.
 * getItemViewType and onCreateViewHolder turn the questionType string into a layout.
 * onBindViewHolder then sends each row to a setup function that rebuilds its option widgets from
 * scratch, pre-checks them from the view model or from server flags, and attaches listeners that
 * add or remove Answer objects. Nested checkbox questions expand into company cards, then groups
 * built in a coroutine on the main dispatcher, then SKU checkboxes that may require a camera capture and a
 * quantity entry. The noteEditable and allAccessAble flags decide which widgets the user may
 * toggle, and fragmentManager must be non-null before any image preview or camera dialog opens.
 */
package com.velsator.work_note.view.adapter

import android.annotation.SuppressLint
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
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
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
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * fragmentManager and activity default to null; activity is only used through safe calls, but
 * every dialog call uses fragmentManager!!, so a caller that shows images or the camera must pass
 * one. noteEditable makes checkboxes clickable, and together with allAccessAble it unlocks editing
 * of lifeCycleId 1 answers and skips the camera for nested SKUs.
 */
class SolutionDetailsAdapterIndia(private val questions: List<NoteDto.Data.Question>,
                                  val viewModel: WorkNoteViewModel,
                                  private val fragmentManager: FragmentManager? =null,
                                  private val activity: Activity? =null,
                                  private val noteEditable :Boolean = false,
                                  private val allAccessAble :Boolean = false
) :
    RecyclerView.Adapter<SolutionDetailsAdapterIndia.QuestionViewHolder>() {

    /**
     * Each constant selects one row layout in onCreateViewHolder and is produced from a
     * questionType string in getItemViewType; the two when blocks must stay in step or binding
     * throws.
     */
    companion object {
        private const val VIEW_TYPE_CHECKBOX = 1
        private const val VIEW_TYPE_RADIO = 2
        private const val VIEW_TYPE_DROPDOWN = 3
        private const val VIEW_TYPE_FILL_IN_THE_GAP = 4
        private const val VIEW_TYPE_NESTED_CHECKBOX = 5


    }



    /**
     * Every field except questionName is nullable because each layout contains only the container
     * for its own type, so findViewById returns null for the rest and the setup functions reach
     * them through safe calls.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionName: TextView = itemView.findViewById(R.id.questionName)
        val checkboxGroup: LinearLayout? = itemView.findViewById(R.id.checkboxGroup)
        val radioGroup: RadioGroup? = itemView.findViewById(R.id.radioGroup)
        val spinner: Spinner? = itemView.findViewById(R.id.spinner)
        val etFillInTheGap: TextInputEditText? = itemView.findViewById(R.id.etFillInTheGap)
    }

    /**
     * Receives a viewType already checked by getItemViewType, so the else branch only triggers if
     * a new constant is added to one when block and not the other.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {

        loge(questions,"workNoteSolution")

        val layout = when (viewType) {
            VIEW_TYPE_CHECKBOX -> R.layout.item_checkbox_question
            VIEW_TYPE_RADIO -> R.layout.item_radio_question
            VIEW_TYPE_DROPDOWN -> R.layout.item_dropdown_question
            VIEW_TYPE_FILL_IN_THE_GAP -> R.layout.item_fill_in_the_gap
            VIEW_TYPE_NESTED_CHECKBOX -> R.layout.item_nested_checkbox
            else -> throw IllegalArgumentException("Invalid view type")
        }
        // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to
        // the parent.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return QuestionViewHolder(view)
    }

    /**
     * Sets the title, then dispatches on the same questionType strings as getItemViewType; an
     * unknown type never reaches here because getItemViewType has already thrown for it.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {

        val question = questions[position]
        holder.questionName.text = question.questionName
        loge(question, "workNoteAdd1122: question")

        // The strings must match the server values exactly, including case and spaces, e.g. "Drop
        // Down" and not "Dropdown"; a mismatch falls through with only the title bound.
        when (question.questionType) {
            "nested_checkbox" -> setupNestedCheckbox(holder, question)
            "Radio Button" -> setupRadioButtons(holder, question)
            "Fill in the Gap" -> setupFillInTheGap(holder, question)
            "Drop Down" -> setupDropdown(holder, question)
            "Checkbox" -> setupCheckbox(holder, question)
        }
    }

    /**
     * Throws IllegalArgumentException for any questionType outside the five known strings, so a
     * single unexpected question stops the whole list from rendering.
     */
    override fun getItemViewType(position: Int): Int {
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
     * One row per question; an empty list shows nothing and never calls the setup functions.
     */
    override fun getItemCount() = questions.size



    /**
     * Rebuilds one CheckBox per option on every bind, restores its state, and keeps the view model
     * in sync both for pre-selected options and for later toggles.
     */
    private fun setupCheckbox(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        // The holder is recycled between positions, so without clearing, checkboxes from an
        // earlier bind would pile up under the new ones.
        holder.checkboxGroup?.removeAllViews() // Clear previous views

        for (option in question.options) {
            val checkbox = CheckBox(holder.itemView.context)

            checkbox.text = option.answerName
            // An option counts as checked if the view model already holds an answer with the same
            // questionId and answerId, or if the server marked it with selected == 1; either
            // source alone is enough.
            val isChecked = viewModel.selectedAnswers.value?.any {
                it.questionId == question.questionId && it.answerId == option.answerId
            } == true || option.selected == 1
            // Check if the option should be pre-selected based on selected == 1
            checkbox.isChecked = isChecked
            loge(noteEditable,"debuignoteEditable")
            // Baseline clickability; the lifeCycleId branch below can only narrow it for options
            // that start checked.
            checkbox.isClickable = noteEditable

            if (isChecked) {

                // For checked options, lifeCycleId 1 stays editable only when both flags are true
                // and is shown in green, 11 is locked and shown in light blue, and any other value
                // is locked in black; unchecked options keep the baseline set above.
                when (option.lifeCycleId){
                    1 ->{
                        checkbox.setTextColor(ContextCompat.getColor(holder.itemView.context, com.velsator.core.R.color.core_green_deep))
                        checkbox.isClickable = (noteEditable && allAccessAble)

                    }
                     11->{
                         checkbox.setTextColor(ContextCompat.getColor(holder.itemView.context, com.velsator.core.R.color.core_blue_light))
                         checkbox.isClickable =  false
                     }

                    else ->{
                        checkbox.setTextColor(ContextCompat.getColor(holder.itemView.context, com.velsator.core.R.color.black))
                        checkbox.isClickable = false

                    }

                }

                // Pre-checked options are pushed into the view model during bind, so answers
                // coming from the server are part of the saved result even if the user never
                // touches them; the predicate passed along compares answerName.
                val selectedAnswer = Answer(
                    noteTypeId = question.noteTypeId,
                    noteTypeName = question.noteTypeName,
                    questionId = question.questionId,
                    questionName = question.questionName,
                    answerId = option.answerId,
                    answerName = option.answerName
                )
                loge(selectedAnswer, "preSelectedAnswer")
                // Add to selectedAnswers in viewModel (avoiding duplicates)
                viewModel.addSelectedAnswer(selectedAnswer) { it.answerName == selectedAnswer.answerName }
            }

            // Handle checkbox change
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The listener is attached after isChecked is set, so restoring state above
                    // never fires it; only real user toggles reach the add and remove calls.
                    val selectedAnswer = Answer(
                        noteTypeId = question.noteTypeId,
                        noteTypeName = question.noteTypeName,
                        questionId = question.questionId,
                        questionName = question.questionName,
                        answerId = option.answerId,
                        answerName = option.answerName
                    )
                    // Add to selectedAnswers in viewModel (avoiding duplicates)
                    viewModel.addSelectedAnswer(selectedAnswer) { it.answerName == selectedAnswer.answerName }
                } else {
                    // Remove from selectedAnswers in viewModel
                    val selectedAnswer = Answer(
                        noteTypeId = question.noteTypeId,
                        noteTypeName = question.noteTypeName,
                        questionId = question.questionId,
                        questionName = question.questionName,
                        answerId = option.answerId,
                        answerName = option.answerName
                    )
                    // Removal passes a freshly built Answer with the same fields as the one added,
                    // so whatever matching removeSelectedAnswer uses sees identical values.
                    viewModel.removeSelectedAnswer(selectedAnswer)
                }
            }

            // The options are appended in the server order of question.options.
            holder.checkboxGroup?.addView(checkbox)
        }
    }

    /**
     * Rebuilds the radio buttons from the view model on each call; a button is checked only when
     * the view model holds an answer with this questionId and the option's answerId, with no
     * server selected flag here.
     */
    private fun setupRadioButtons(holder: QuestionViewHolder, question: NoteDto.Data.Question) {
        holder.radioGroup?.removeAllViews()

        for (option in question.options) {
            val radioButton = RadioButton(holder.itemView.context)
            radioButton.text = option.answerName

            // Check if the answer is already selected in the viewModel
            val isChecked = viewModel.selectedAnswers.value?.any {
                it.questionId == question.questionId && it.answerId == option.answerId
            } ?: false

            // The click listener stores the answer and then calls setupRadioButtons again, which
            // clears the group and redraws every button from the view model, so the checked state
            // shown always reflects what addSelectedAnswer kept for this question.
            radioButton.isChecked = isChecked

            // Handle radio button selection and clear others
            radioButton.setOnClickListener {
                // Create the selected answer object
                val selectedAnswer = Answer(
                    noteTypeId = question.noteTypeId,
                    noteTypeName = question.noteTypeName,
                    questionId = question.questionId,
                    questionName = question.questionName,
                    answerId = option.answerId,
                    answerName = option.answerName
                )

                // Update selected answers in viewModel
                viewModel.addSelectedAnswer(selectedAnswer)

                // Mark this radio button as checked
                radioButton.isChecked = true

                // Rebuild the buttons to refresh their checked state
                setupRadioButtons(holder, question)

            }

            // RadioGroup only enforces single choice among buttons it owns, but selection here is
            // driven by the view model rebuild, not by the group.
            holder.radioGroup?.addView(radioButton)
        }
    }


    /**
     * The spinner holds a leading "Select" entry, so spinner position p corresponds to
     * question.options[p - 1].
     */
    private fun setupDropdown(holder: QuestionViewHolder, question: NoteDto.Data.Question) {

        // With options A and B the spinner list becomes ["Select", "A", "B"].
        val options = mutableListOf("Select").apply { addAll(question.options.map { it.answerName }) }

        val adapter = ArrayAdapter(holder.itemView.context, android.R.layout.simple_spinner_item, options)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        holder.spinner?.adapter = adapter

        // Set the previously selected option
        val selectedAnswer = viewModel.selectedAnswers.value?.find { it.questionId == question.questionId }
        selectedAnswer?.let { loge(it,"setupDropdown") }
        // indexOfFirst returns -1 when nothing is stored for this question, so adding 1 gives 0
        // and the spinner shows "Select"; a stored answer matching B gives 1 + 1 = 2.
        val selectedPosition = question.options.indexOfFirst { it.answerId == selectedAnswer?.answerId }+1
        loge(selectedPosition,"setupDropdown")
        // The value is never below 0, so setSelection always runs, falling back to the "Select"
        // row when no answer matches.
        if (selectedPosition >= 0) { // Adjust for the "Select" item
            holder.spinner?.setSelection(selectedPosition)
        }

        // Setting a selection can make the spinner report it to this listener; position 0 is
        // ignored, so restoring "Select" adds nothing.
        holder.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, selectedPosition: Int, id: Long) {
                // Skip if "Select" is chosen
                if (selectedPosition == 0) return

                loge(selectedPosition,"setupDropdown")

                // Example: choosing spinner position 2 reads question.options[1], which is B in
                // the list above.
                val option = question.options[selectedPosition - 1]
                loge(option.toJson(),"setupDropdown")
                // Create selected answer object
                val selectedAnswer = Answer(
                    noteTypeId = question.noteTypeId,
                    noteTypeName = question.noteTypeName,
                    questionId = question.questionId,
                    questionName = question.questionName,
                    answerId = option.answerId,
                    answerName = option.answerName
                )

                // Update selectedAnswer in viewModel for this questionId
                viewModel.addSelectedAnswer(selectedAnswer)
            }

            // Clearing the selection leaves the stored answer unchanged.
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Keeps a single free-text answer per question, stored in manualAns on an Answer built from
     * the first option.
     */
    private fun setupFillInTheGap(holder: QuestionViewHolder, question: NoteDto.Data.Question) {

        loge("setupFillInTheGap","workNoteAdd1122")
        // Requires at least one option; an empty options list throws IndexOutOfBoundsException
        // during bind.
        val option = question.options[0]
        // Find the selected answer for this questionId from the ViewModel
        holder.questionName.text = question.questionName
        // Restores the typed text from the first stored answer with this questionId; with none,
        // setText receives null and the field is left empty.
        val selectedAnswer = viewModel.selectedAnswers.value?.find { it.questionId == question.questionId }
        // Set the text of the EditText based on the selected answer
        (holder.etFillInTheGap?.tag as? TextWatcher)?.let { holder.etFillInTheGap?.removeTextChangedListener(it) }
        holder.etFillInTheGap?.setText(selectedAnswer?.manualAns)

        // The watcher is added after setText, so restoring the saved text on this bind does not
        // itself call the view model.
        holder.etFillInTheGap?.tag = holder.etFillInTheGap?.doAfterTextChanged { editable ->
            val selectedAnswer = Answer(
                noteTypeId = question.noteTypeId,
                noteTypeName = question.noteTypeName,
                questionId = question.questionId,
                questionName = question.questionName,
                answerId = option.answerId,
                answerName = option.answerName,
                manualAns = editable.toString() // Save the input value
            )

            // Typing stores the current text, and deleting down to an empty string removes the
            // answer, so a blank field is never saved as an answer.
            if (editable.toString().isNotEmpty()) {
                viewModel.addSelectedAnswer(selectedAnswer) // Add to viewModel if not empty
            } else {
                viewModel.removeSelectedAnswer(selectedAnswer) // Remove if empty
            }
        }
    }

    /**
     * Builds a three-level tree inside the row, company cards, then groups, then SKU checkboxes,
     * with expanded or collapsed state read from and written to the model objects so it survives
     * rebinding.
     */
    private fun setupNestedCheckbox(holder: QuestionViewHolder, question: NoteDto.Data.Question) {


        val context = holder.itemView.context
        val inflater = LayoutInflater.from(context)
        // Returns without binding anything if the inflated layout lacks nestedCheckboxGroup.
        val parentLayout = holder.itemView.findViewById<LinearLayout>(R.id.nestedCheckboxGroup) ?: return

        parentLayout.removeAllViews()

        // The question title is inflated from the same item layout into the cleared container, so
        // each bind begins with exactly one header.
        val view = inflater.inflate(R.layout.item_nested_checkbox, parentLayout, false)
        val questionNameView = view.findViewById<TextView>(R.id.questionName)
        questionNameView.text = question.questionName
        parentLayout.addView(view)



        // Each company adds two children to parentLayout in order: its card view, then the
        // container that holds its groups.
        for (company in question.companyList) {
            val companyView = inflater.inflate(R.layout.company_india, parentLayout, false)
            val companyCard = companyView.findViewById<MaterialCardView>(R.id.company_title_card)
            val companyTitle = companyView.findViewById<TextView>(R.id.company_title)
            val companyExpandButton = companyView.findViewById<ImageView>(R.id.expand_button)

            // Starts visible or hidden from company.isExpanded, so a company the user expanded
            // stays open when the row is bound again.
            val groupContainer = LinearLayout(holder.itemView.context).apply {
                orientation = LinearLayout.VERTICAL
                visibility = if (company.isExpanded) View.VISIBLE else View.GONE
                // setPadding takes pixels, so the 30 px left indent looks narrower on denser
                // screens.
                setPadding(30, 0, 0, 0) // Indentation for sub-groups
            }

            loge(company.companyColor,"companyColor")
            // companyColor 1 gives a deep green stroke and title, 11 blue, and any other value a
            // white stroke with a black title.
            when(company.companyColor){
                1-> {
                    companyCard.setStrokeColor(ContextCompat.getColor(companyCard.context, com.velsator.core.R.color.core_green_deep))
                    companyTitle.setTextColor(ContextCompat.getColor(companyCard.context, com.velsator.core.R.color.core_green_deep))
                }

                11-> {
                    companyCard.setStrokeColor(ContextCompat.getColor(companyCard.context, com.velsator.core.R.color.core_blue))
                    companyTitle.setTextColor(ContextCompat.getColor(companyCard.context, com.velsator.core.R.color.core_blue))
                }


                else ->{
                    companyCard.setStrokeColor(ContextCompat.getColor(companyCard.context, com.velsator.core.R.color.white))
                    companyTitle.setTextColor(ContextCompat.getColor(companyCard.context, com.velsator.core.R.color.black))
                }
            }

            // With exactly one company the card header is hidden and its groups are forced open,
            // because there would be no other way to expand them.
            if(question.companyList.size == 1){
                companyCard.gone()
                company.isExpanded = true
                groupContainer.visibility = View.VISIBLE

            }else {
                companyCard.show()
            }

            companyTitle.text = company.name

            // The card and the expand button each toggle the same company.isExpanded flag and
            // update the container and icon the same way, so either tap gives the same result.
            companyView.setBounceClickListener {
                activity?.currentFocus?.clearFocus() // Clear focus from the current view
                it.requestFocus()

                company.isExpanded = !company.isExpanded
                groupContainer.visibility = if (company.isExpanded) View.VISIBLE else View.GONE

                companyExpandButton.setImageResource(
                    if (company.isExpanded) R.drawable.minus_box_24 else R.drawable.add_box_24
                )

            }

            // Clearing focus first pulls focus away from any quantity field being typed in before
            // the section collapses.
            companyExpandButton.setBounceClickListener {

                activity?.currentFocus?.clearFocus() // Clear focus from the current view
                it.requestFocus()

                company.isExpanded = !company.isExpanded
                groupContainer.visibility = if (company.isExpanded) View.VISIBLE else View.GONE
                companyExpandButton.setImageResource(
                    if (company.isExpanded)  R.drawable.minus_box_24 else R.drawable.add_box_24
                )
            }


            //show group  views
            loadGroupViewsAsync(groupContainer, company, question, inflater)

            // The group container is added before its views are filled in; loadGroupViewsAsync
            // fills it later on the main thread.
            parentLayout.addView(companyView)
            parentLayout.addView(groupContainer)
        }
    }

    /**
     * Runs buildGroupViews and attaches the results on Dispatchers.Main in a launched coroutine,
     * so groups appear a moment after the company card.
     */
    private fun loadGroupViewsAsync(
        groupContainer: LinearLayout,
        company: NoteDto.Data.Question.Company,
        question: NoteDto.Data.Question,
        inflater: LayoutInflater
    ) {
        // The scope is created fresh for each call and is not tied to the adapter or a lifecycle,
        // so the launch finishes even if the row has been recycled by then.
        CoroutineScope(Dispatchers.Main).launch {
            val groupViews = buildGroupViews(company, question, inflater)
            // Views are added in the list order buildGroupViews returns, which alternates header
            // and checkbox container for each group.
            groupViews.forEach {
                groupContainer.addView(it)
            }
        }
    }

    /**
     * Returns two views per group, its header and its checkbox container, so a company with 3
     * groups yields 6 views.
     */
    fun buildGroupViews(company: NoteDto.Data.Question.Company,
                        question: NoteDto.Data.Question,
                        inflater: LayoutInflater): List<View> {

        val views = mutableListOf<View>()


        for (group in company.groups) {
            // Inflated with no parent, so the layout's root layout params are not applied until
            // the view is added to groupContainer.
            val groupView = inflater.inflate(R.layout.group_india, null)
            val groupTitle = groupView.findViewById<TextView>(R.id.group_title)
            val groupExpandButton = groupView.findViewById<ImageView>(R.id.expand_button)
            val cameraButton = groupView.findViewById<ImageView>(R.id.camera_button)

            // Both null and empty groupImage hide the camera button; only a non-empty value loads
            // a thumbnail and makes it open a full-screen preview.
            val isImageAvailable = !group.groupImage.isNullOrEmpty()

            if (isImageAvailable) {


                val imageUrl =  group.groupImage

                // Coil loads the image into cameraButton asynchronously, replacing its icon with
                // the group image once loaded.
                cameraButton.context.imageLoader.enqueue(
                    ImageRequest.Builder(cameraButton.context)
                        .data(imageUrl)
                        .target(cameraButton)
                        .build()
                )

                cameraButton.show()

                // Opens a preview with the single group image at index 0; throws
                // NullPointerException if the adapter has no fragmentManager.
                cameraButton.setBounceClickListener {

                    val imageUrls = listOf(group.groupImage.toString())
                    val dialog = FullScreenImageDialogFragment(imageUrls, 0)
                    dialog.show(fragmentManager!!, "photo_view")
                }
            } else {
                cameraButton.gone()
            }

            // SKU checkboxes live in this container, whose visibility follows group.isExpanded
            // like companies do.
            val checkboxContainer = LinearLayout(groupView.context).apply {
                orientation = LinearLayout.VERTICAL
                visibility = if (group.isExpanded) View.VISIBLE else View.GONE
            }

            groupTitle.text = group.name
            // Expanding rotates the arrow to 180 degrees and bolds the title; collapsing returns
            // to 0 degrees and the default typeface, both derived from the new flag value.
            groupView.setBounceClickListener {
                activity?.currentFocus?.clearFocus() // Clear focus from the current view
                it.requestFocus()

                group.isExpanded = !group.isExpanded
                checkboxContainer.visibility = if (group.isExpanded) View.VISIBLE else View.GONE

                groupExpandButton.animate().rotation(if (group.isExpanded) 180f else 0f).setDuration(200)
                groupTitle.typeface = if (group.isExpanded) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            // Same toggle as the header tap, kept separate so a tap on the arrow is handled on its
            // own view.
            groupExpandButton.setBounceClickListener {
                activity?.currentFocus?.clearFocus() // Clear focus from the current view
                it.requestFocus()

                                group.isExpanded = !group.isExpanded
                checkboxContainer.visibility = if (group.isExpanded) View.VISIBLE else View.GONE

                groupExpandButton.animate().rotation(if (group.isExpanded) 180f else 0f).setDuration(200)
                groupTitle.typeface = if (group.isExpanded) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            // Sorting logic - keep top priority SKUs first
            val sortedCheckboxes = group.checkboxes.sortedByDescending {
                // Orders by topSku as an integer, highest first, e.g. "1" before "0"; the sort is
                // stable, so items with equal values keep the server order. A non-numeric topSku
                // throws NumberFormatException here.
                it.topSku.toInt()
            }

            // Add Checkboxes
            sortedCheckboxes.forEach { checkboxItem ->

                    val checkboxView = inflater.inflate(R.layout.checkbox_layout_with_camera_india, checkboxContainer, false)

                    // Each SKU row is inflated against checkboxContainer with attachToRoot false
                    // and is added at the end of its setup.
                    val checkbox = checkboxView.findViewById<CheckBox>(R.id.checkbox_id)
                    val skuImageCard = checkboxView.findViewById<MaterialCardView>(R.id.sku_image_card)
                    val skuImage = checkboxView.findViewById<ImageView>(R.id.sku_imageView)
                    val imageCard = checkboxView.findViewById<MaterialCardView>(R.id.image_card)
                    val cameraImageView = checkboxView.findViewById<ImageView>(R.id.imageView)
                    val etQuantityLayout = checkboxView.findViewById<LinearLayout>(R.id.input_layout)
                    val etQuantity = checkboxView.findViewById<EditText>(R.id.etQuantity)

                    // Load the SKU image
                    if (checkboxItem.skuImage != null) {
                        loge(checkboxItem.skuImage, "debug_skuImage")
                    }

                    // A null or empty skuImage hides both the card and the image; otherwise Coil
                    // loads it and a tap opens it full screen.
                    if (!checkboxItem.skuImage.isNullOrEmpty()) {
                        skuImageCard.show()
                        skuImage.show()
                        skuImage.context.imageLoader.enqueue(
                            ImageRequest.Builder(skuImage.context)
                                .data(checkboxItem.skuImage)
                                .target(skuImage)
                                .build()
                        )

                        // The !! holds because this listener is only set inside the non-empty
                        // branch above.
                        skuImage.setBounceClickListener {
                            val imageUrls =
                                listOf(
                                    checkboxItem.skuImage!!
                                )
                            val dialog = FullScreenImageDialogFragment(imageUrls, 0)
                            dialog.show(fragmentManager!!, "photo_view")
                        }
                    } else {
                        skuImageCard.gone()
                        skuImage.gone()
                    }

                    // A SKU named Soap with skuAmount "5" shows "Soap (5)"; without an amount it
                    // shows "Soap".
                    val skuAmount = if (isNotNull(checkboxItem.skuAmount)) " (${checkboxItem.skuAmount})" else ""
                    loge(skuAmount,"amount")

                    checkboxItem.skuAmount?.let{
                        loge(checkboxItem.skuAmount,"amount sku")
                    }
                    checkbox.text = "${checkboxItem.name}$skuAmount"
                    loge("${checkboxItem.name}$skuAmount","amount with name")

                // Set bold if topSku == 1
                    if (checkboxItem.topSku == "1") {
                        // Only the exact string "1" is bolded, matching the items the sort above
                        // placed first.
                        checkbox.typeface = Typeface.DEFAULT_BOLD
                    }


                    // Text that is empty or not a whole number is sent as 0, e.g. "12" becomes 12
                    // and "" or "1.5" becomes 0, and the update is keyed by checkboxItem.id.
                    etQuantity.addTextChangedListener(object : TextWatcher {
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
                            val updatedSkuAmount = s.toString().toIntOrNull() ?: 0
                            // Update `skuAmount` of the corresponding `checkboxItem` with its id
                            viewModel.updateSelectedAnswer(checkboxItem.id, updatedSkuAmount)
                        }
                    })
                    // Initial state: checked if the server sets isSelected == 1, or if the view
                    // model holds an answer whose questionId equals the question's id and whose answerId
                    // equals the SKU id.
                    val isVisible = checkboxItem.isSelected == 1 || viewModel.selectedAnswers.value?.any {
                        it.questionId == question.questionId && it.answerId == checkboxItem.id
                    } == true
                    checkbox.isChecked = isVisible
                    // Same rule as the flat checkbox case: clickability starts from noteEditable
                    // and is narrowed below only for rows that start checked.
                    checkbox.isClickable = noteEditable
                    if (checkbox.isChecked) {

                        // lifeCycleID 1 stays editable only when both flags are true, 11 is locked
                        // in light blue, and any other value is locked without a colour change.
                        when (checkboxItem.lifeCycleID){
                            1 ->{
                                checkbox.setTextColor(ContextCompat.getColor(checkbox.context, com.velsator.core.R.color.core_green_deep))
                                checkbox.isClickable = (noteEditable && allAccessAble)

                            }

                            11->{
                                checkbox.setTextColor(ContextCompat.getColor(checkbox.context, com.velsator.core.R.color.core_blue_light))
                                checkbox.isClickable =  false
                            }

                            else ->{
                                checkbox.isClickable = false
                            }

                        }
                        // Auto-add to selected answers if already checked

                        val selectedAnswer = Answer(
                            noteTypeId = question.noteTypeId,
                            noteTypeName = question.noteTypeName,
                            questionId = question.questionId,
                            questionName = question.questionName,
                            answerId = checkboxItem.id,
                            answerName = checkboxItem.name,
                            skuCode = checkboxItem.skuCode,
                            topItem = checkboxItem.topSku.toInt(),
                            skuAmount = checkboxItem.skuAmount?.toIntOrNull()?:0,
                            skuImage = if(isNotNull(checkboxItem.skuImage)) checkboxItem.skuImage.toString() else "",
                            acmpId = checkboxItem.acmpId,
                            salesGroupId = checkboxItem.salesGroupId,
                            isNestedCheckbox = true
                        )
                        // Pre-checked SKUs are registered with their server skuAmount, or 0 when
                        // it is null, and their image path, so they are saved without any user
                        // action.
                        viewModel.addSelectedAnswer(selectedAnswer) { it.answerName == selectedAnswer.answerName }
                    }

                    // Attached after isChecked is set, so restoring state does not open the
                    // camera; from here on every toggle also records the new value in
                    // checkboxItem.isChecked.
                    checkbox.setOnCheckedChangeListener { _, isChecked ->
                        checkboxItem.isChecked = isChecked

                        // Shows the quantity field prefilled with the server amount, brings up the
                        // keyboard, and stores an answer with no image and the amount currently in
                        // the field.
                        fun showQuantity(){
                            etQuantityLayout.show()
                            etQuantity.show()
                            etQuantity.setText(if(checkboxItem.skuAmount.isNullOrEmpty()) "" else checkboxItem.skuAmount.toString()
                            )
                            etQuantity.onKeyboardShow()
                            // Add to selectedAnswers in viewModel (avoiding duplicates)
                            val selectedAnswer = Answer(
                                noteTypeId = question.noteTypeId,
                                noteTypeName = question.noteTypeName,
                                questionId = question.questionId,
                                questionName = question.questionName,
                                answerId = checkboxItem.id,
                                answerName = checkboxItem.name,
                                skuCode = checkboxItem.skuCode,
                                topItem = checkboxItem.topSku.toInt(),
                                skuAmount = etQuantity.text.toString().toIntOrNull()?:0,
                                skuImage = "",
                                acmpId = checkboxItem.acmpId,
                                salesGroupId = checkboxItem.salesGroupId,
                                isNestedCheckbox = true
                            )
                            viewModel.addSelectedAnswer(selectedAnswer) { it.answerName == selectedAnswer.answerName }
                        }
                        if (isChecked) {
                            // When both flags are set the camera is skipped and only the quantity
                            // is requested; otherwise checking a SKU requires a photo first.
                            if (noteEditable && allAccessAble){
                                showQuantity()
                                return@setOnCheckedChangeListener
                            }
                            // Open camera and wait for image result
                            openCamera(cameraImageView) { imagePath ->
                                if (imagePath.isNotEmpty()) {
                                    // If an image is returned, add to selected answers

                                    imageCard.show()
                                    // After a capture the photo card and quantity input appear,
                                    // and focus moves to the quantity field so the amount can be
                                    // typed at once.
                                    cameraImageView.show()
                                    etQuantityLayout.show()
                                    etQuantity.show()
                                    // The stored answer takes skuAmount from the field at capture
                                    // time, 0 if it is still empty; later edits go through the
                                    // TextWatcher instead.
                                    activity?.currentFocus?.clearFocus()
                                     etQuantity.requestFocus()
                                    val selectedAnswer = Answer(
                                        noteTypeId = question.noteTypeId,
                                        noteTypeName = question.noteTypeName,
                                        questionId = question.questionId,
                                        questionName = question.questionName,
                                        answerId = checkboxItem.id,
                                        answerName = checkboxItem.name,
                                        skuCode = checkboxItem.skuCode,
                                        topItem = checkboxItem.topSku.toInt(),
                                        skuAmount = etQuantity.text.toString().toIntOrNull()?:0,
                                        skuImage = imagePath,
                                        acmpId = checkboxItem.acmpId,
                                        salesGroupId = checkboxItem.salesGroupId,
                                        isNestedCheckbox = true
                                    )
                                    viewModel.addSelectedAnswer(selectedAnswer) { it.answerName == selectedAnswer.answerName }
                                } else {
                                    // Unchecking is posted so it runs after the current callback
                                    // returns; the resulting change then calls this listener with
                                    // false, which runs the unchecked branch as well.
                                    checkbox.post {
                                        checkbox.isChecked = false
                                    }
                                    etQuantity.gone()
                                    etQuantityLayout.gone()
                                    imageCard.gone()
                                    cameraImageView.gone()

                                    // If no image (canceled), remove from selected answers
                                    val selectedAnswer = Answer(
                                        noteTypeId = question.noteTypeId,
                                        noteTypeName = question.noteTypeName,
                                        questionId = question.questionId,
                                        questionName = question.questionName,
                                        answerId = checkboxItem.id,
                                        answerName = checkboxItem.name,
                                        skuCode = checkboxItem.skuCode,
                                        topItem = checkboxItem.topSku.toInt(),
                                        skuAmount = etQuantity.text.toString().toIntOrNull()?:0,
                                        acmpId = checkboxItem.acmpId,
                                        salesGroupId = checkboxItem.salesGroupId,
                                        isNestedCheckbox = true
                                    )
                                    // Removes the answer for a SKU whose photo was cancelled, so
                                    // the checkbox and the view model agree.
                                    viewModel.removeSelectedAnswer(selectedAnswer)

                                }
                            }

                        } else {
                            // Hides the quantity and photo widgets and resets the text colour, as
                            // the lifeCycleID colours only apply to rows that start checked.
                            etQuantityLayout.gone()
                            etQuantity.gone()
                            cameraImageView.gone()
                            imageCard.gone()
                            checkbox.setTextColor(ContextCompat.getColor(checkbox.context, com.velsator.core.R.color.black))

                            // If unchecked, remove from selected answers
                            val selectedAnswer = Answer(
                                noteTypeId = question.noteTypeId,
                                noteTypeName = question.noteTypeName,
                                questionId = question.questionId,
                                questionName = question.questionName,
                                answerId = checkboxItem.id,
                                answerName = checkboxItem.name,
                                skuCode = checkboxItem.skuCode,
                                topItem = checkboxItem.topSku.toInt(),
                                skuAmount = etQuantity.text.toString().toIntOrNull()?:0,
                                acmpId = checkboxItem.acmpId,
                                salesGroupId = checkboxItem.salesGroupId,
                                isNestedCheckbox = true
                            )
                            // Only fields that identify the SKU matter for removal here, since the
                            // amount is read from the field again and no image path is set.
                            viewModel.removeSelectedAnswer(selectedAnswer)
                        }
                    }

                    // Rows are added in the sorted order computed above.
                    checkboxContainer.addView(checkboxView)
            }

            // The header is added before its container so the container shows directly beneath it
            // in groupContainer.
            views.add(groupView)
            views.add(checkboxContainer)
        }

        // The list is empty when the company has no groups, leaving the company container blank.
        return views
    }


    /**
     * Opens a one-shot capture dialog and reports back through onImagePicked: a stored image path
     * on success, or an empty string on cancel or dismiss.
     */
    private fun openCamera(imageView: ImageView, onImagePicked: (String) -> Unit) {

        // Asks for up to 1 photo saved in the base folder; the callback receives the captured
        // files.
        val cameraDialogFragment = CaptureDialogFragment(
            isWaterMarkAllowed = true, 1,
            photoList = { photoFiles : List<File> ->

                loge(photoFiles.size,"photoFiles size")

                if (photoFiles.isNotEmpty()) {

                    // The view model keeps the captured files and their relative paths across
                    // SKUs, building each path from folderName and the file name, e.g.
                    // folderName/photo.jpg.
                    viewModel.skuImages.addAll(photoFiles)
                    val imageList = photoFiles.map {
                        "${viewModel.folderName}/${it.name}"
                    }
                    viewModel.skuImagePaths.addAll(imageList)
                    // Passes the first path in the mapped list to the caller, which uses it as the
                    // answer's skuImage.
                    onImagePicked(imageList.first())

                    // The thumbnail is loaded from the captured file itself, not from the relative
                    // path.
                    imageView.context.imageLoader.enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(photoFiles[0])
                            .target(imageView)
                            .build()
                    )


                } else {
                    // An empty result makes the caller uncheck the SKU and remove its answer, and
                    // the thumbnail goes back to the camera icon.
                    onImagePicked("") // Return empty string if canceled

                    imageView.setImageResource(com.velsator.core.R.drawable.ic_camera)
                }
            },
            onDialogDismissed = {
                onImagePicked("") // Return empty string if dismissed
            }
        )
        // Throws NullPointerException if the adapter was created without a fragmentManager.
        cameraDialogFragment.show(fragmentManager!!, "CaptureFragment")

    }


}
