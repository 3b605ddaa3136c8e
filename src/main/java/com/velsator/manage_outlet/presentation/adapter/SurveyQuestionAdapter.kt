/*
 * Shows survey questions as RecyclerView rows and writes the user's answers into the shared
 * ManageOutletViewModel. getItemViewType maps each question's type string to one of four view
 * types, and onCreateViewHolder inflates the matching layout. onBindViewHolder sets the title,
 * then hands off to one setup method per type, which builds the answer controls. Each setup method
 * reads the view model's selectedAnswers to restore the current state, then attaches listeners
 * that call addSelectedAnswer or removeSelectedAnswer. The view model is the only state shared
 * between rows; the adapter keeps no answers of its own.
 */
package com.velsator.manage_outlet.presentation.adapter

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import com.velsator.manage_outlet.R
import com.velsator.manage_outlet.domain.model.Survey
import com.velsator.manage_outlet.domain.model.SurveyAnswer
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel

class SurveyQuestionAdapter(
    private val questions: List<Survey.SurveyQuestionItem.Question>,
    private val viewModel: ManageOutletViewModel
) : RecyclerView.Adapter<SurveyQuestionAdapter.QuestionViewHolder>() {

    /**
     * These values only need to be distinct and to agree between getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_CHECKBOX = 1
        private const val VIEW_TYPE_RADIO = 2
        private const val VIEW_TYPE_DROPDOWN = 3
        private const val VIEW_TYPE_FILL_IN_THE_GAP = 4
    }

    /**
     * Every control is looked up and typed nullable so that one holder class serves all four
     * layouts. A layout without a given control yields null, and the ?. calls in the setup methods
     * then do nothing for it.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionName: TextView = itemView.findViewById(R.id.questionName)
        val checkboxGroup: LinearLayout? = itemView.findViewById(R.id.checkboxGroup)
        val radioGroup: android.widget.RadioGroup? = itemView.findViewById(R.id.radioGroup)
        val spinner: Spinner? = itemView.findViewById(R.id.spinner)
        val etFillInTheGap: TextInputEditText? = itemView.findViewById(R.id.etFillInTheGap)
        var textWatcher: TextWatcher? = null
    }

    /**
     * The type is lowercased here, as in onBindViewHolder: "Radio" gives 2, while any type not
     * listed throws here before binding runs.
     */
    override fun getItemViewType(position: Int): Int {
        return when (questions[position].questionType.lowercase()) {
            "checkbox" -> VIEW_TYPE_CHECKBOX
            "radio" -> VIEW_TYPE_RADIO
            "dropdown" -> VIEW_TYPE_DROPDOWN
            "text" -> VIEW_TYPE_FILL_IN_THE_GAP
            else -> throw IllegalArgumentException("Invalid question type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = when (viewType) {
            VIEW_TYPE_CHECKBOX -> LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox_survey, parent, false)
            VIEW_TYPE_RADIO -> LayoutInflater.from(parent.context).inflate(R.layout.item_radio_question_survey, parent, false)
            VIEW_TYPE_DROPDOWN -> LayoutInflater.from(parent.context).inflate(R.layout.item_dropdown_survey, parent, false)
            VIEW_TYPE_FILL_IN_THE_GAP -> LayoutInflater.from(parent.context).inflate(R.layout.item_fill_in_the_gap_survey, parent, false)
            else -> throw IllegalArgumentException("Invalid view type")
        }
        return QuestionViewHolder(view)
    }

    /**
     * A recycled holder is bound again for each new position, so every setup method must rebuild
     * or reset the views left by the previous question.
     */
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        holder.questionName.text = question.questionText

        when (question.questionType.lowercase()) {
            "checkbox" -> setupCheckbox(holder, question)
            "radio" -> setupRadioButtons(holder, question)
            "dropdown" -> setupDropdown(holder, question)
            "text" -> setupFillInTheGap(holder, question)
        }
    }

    override fun getItemCount(): Int = questions.size

    private fun setupCheckbox(holder: QuestionViewHolder, question: Survey.SurveyQuestionItem.Question) {
        // Clear previous views to avoid duplicates
        holder.checkboxGroup?.removeAllViews()

        // One CheckBox is created per option. It starts checked when a stored answer has both this
        // questionId and this optionId.
        for (option in question.options) {
            val checkBox = CheckBox(holder.itemView.context)
            checkBox.text = option.optionText
            checkBox.isChecked = viewModel.selectedAnswers.value?.any {
                it.questionId == question.questionId && it.optionId == option.optionId
            } ?: false

            // The listener is attached after isChecked is restored, so restoring the saved state
            // does not fire it. A check builds an answer from the option and passes it along with
            // a predicate that compares responseValue.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val answer = SurveyAnswer(
                        questionId = question.questionId,
                        optionId = option.optionId,
                        responseValue = option.optionValue
                    )
                    viewModel.addSelectedAnswer(answer) {
                        it.responseValue == answer.responseValue
                    }
                } else {
                    viewModel.removeSelectedAnswer { it.questionId == question.questionId && it.optionId == option.optionId }
                }
            }

            holder.checkboxGroup?.addView(checkBox)
        }
    }


    /**
     * This method runs on every bind and again from its own click handler, so it clears the group
     * first to avoid stacking duplicate buttons.
     */
    private fun setupRadioButtons(holder: QuestionViewHolder, question: Survey.SurveyQuestionItem.Question) {
        // Clear previous views and ensure the RadioGroup is set to horizontal
        holder.radioGroup?.apply {
            removeAllViews()
            orientation = RadioGroup.HORIZONTAL
        }

        question.options.forEachIndexed { index, option ->
            val radioButton = RadioButton(holder.itemView.context).apply {
                text = option.optionText

                // Set the text style to bold
                setTypeface(typeface, Typeface.BOLD)

                // Adjust the text color based on the option text
                when (option.optionText.lowercase()) {
                    "yes" -> setTextColor(ContextCompat.getColor(context, R.color.green))
                    "no" -> setTextColor(ContextCompat.getColor(context, com.velsator.core.R.color.core_dormant))
                    else -> setTextColor(ContextCompat.getColor(context, R.color.black)) // Default color for other options
                }

                // Set the checked state based on the ViewModel's selected answers
                isChecked = viewModel.selectedAnswers.value?.any {
                    // Buttons are matched on both questionId and optionId, so an answer to another
                    // question never checks a button here.
                    it.questionId == question.questionId && it.optionId == option.optionId
                } ?: false

                // Handle click events
                setOnClickListener {
                    val answer = SurveyAnswer(
                        questionId = question.questionId,
                        optionId = option.optionId,
                        responseValue = option.optionValue
                    )
                    viewModel.addSelectedAnswer(answer)
                    isChecked = true
                    setupRadioButtons(holder, question)
                }

                // Create and set layout parameters
                layoutParams = android.widget.RadioGroup.LayoutParams(
                    0, // Width
                    android.widget.RadioGroup.LayoutParams.WRAP_CONTENT // Height
                ).apply {
                    // A width of 0 with weight 1 splits the row equally between the buttons. For
                    // options Yes and No, Yes aligns to the start of its half and No to the end,
                    // which pushes them toward opposite edges.
                    weight = 1f // Even distribution
                    gravity = if (index == 0) {
                        android.view.Gravity.START
                    } else {
                        android.view.Gravity.END
                    }
                }
            }

            // Add the RadioButton to the RadioGroup
            holder.radioGroup?.addView(radioButton)
        }
    }


    /**
     * The placeholder at index 0 shifts every option down by one. Options [A, B] become the list
     * ["Select", A, B].
     */
    private fun setupDropdown(holder: QuestionViewHolder, question: Survey.SurveyQuestionItem.Question) {
        // Prepare adapter for the spinner
        val spinnerList = mutableListOf("Select") // Initialize with "Select"
        val options = question.options.map { it.optionText }
        spinnerList.addAll(options)

        val spinnerAdapter = ArrayAdapter(
            holder.itemView.context,
            android.R.layout.simple_spinner_item,
            spinnerList
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        holder.spinner?.adapter = spinnerAdapter

        // Set initial selected answer if available
        val existingAnswer = viewModel.selectedAnswers.value?.find { it.questionId == question.questionId }
        existingAnswer?.loge("setupDropdown")
// Find the index of the selected option
        val selectedIndex = question.options.indexOfFirst {
            existingAnswer?.optionId == it.optionId
        } + 1 // +1 for the "Select" option; 0 when no answer was found

        selectedIndex.loge("setupDropdown")

        if (selectedIndex >= 0) holder.spinner?.setSelection(selectedIndex)


        // Set listener to handle item selection
        holder.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Position 0 is the placeholder and stores nothing. Position 2 maps back to
            // options[1].
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) return // Ignore "Select" option

                position.loge("setupDropdown")
                // Adjust position to account for the "Select" option
                val adjustedPosition = position - 1
                val selectedOption = question.options[adjustedPosition]
                selectedOption.toJson().loge("setupDropdown")
                val answer = SurveyAnswer(
                    questionId = question.questionId,
                    optionId = selectedOption.optionId,
                    responseValue = selectedOption.optionValue
                )
                // Each real selection builds a fresh answer from the chosen option's optionId and
                // optionValue.
                viewModel.addSelectedAnswer(answer)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing
            }
        }
    }



    /**
     * A text question keeps its single blank in options[0]. An empty options list throws here.
     */
    private fun setupFillInTheGap(holder: QuestionViewHolder, question: Survey.SurveyQuestionItem.Question) {
        val fillInTheGap = question.options[0]
        // The option's text replaces the question title that onBindViewHolder just set.
        holder.questionName.text = fillInTheGap.optionText
        val existingAnswer = viewModel.selectedAnswers.value?.find { it.questionId == question.questionId }

        // With no stored answer, the argument is null.
        holder.textWatcher?.let { holder.etFillInTheGap?.removeTextChangedListener(it) }
        holder.etFillInTheGap?.setText(existingAnswer?.responseValue)

        // The watcher is attached after the stored text is restored, so restoring the field does
        // not trigger it.
        holder.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit builds an answer whose responseValue is the full current text. Non-empty
            // text is stored; clearing the field calls removeSelectedAnswer with the same
            // questionId and optionId and an empty value.
            override fun afterTextChanged(s: Editable?) {
                val newAnswer = SurveyAnswer(
                    questionId = question.questionId,
                    optionId = fillInTheGap.optionId,
                    responseValue = s.toString()
                )
                if (s.toString().isNotEmpty()) {
                    viewModel.addSelectedAnswer(newAnswer)
                } else {
                    viewModel.removeSelectedAnswer(newAnswer)
                }
            }
        }
        holder.etFillInTheGap?.addTextChangedListener(holder.textWatcher)
    }







}
