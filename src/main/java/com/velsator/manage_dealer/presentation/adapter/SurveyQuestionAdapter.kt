/*
 * Displays survey questions in a RecyclerView and builds each question's answer widgets at bind
 * time: checkboxes, a row of radio buttons, a spinner or a text field. getItemViewType maps a
 * question's type string to one of four item layouts. onBindViewHolder sends the same question to
 * the matching setup method. Every widget first restores its state from viewModel.selectedAnswers,
 * then reports user changes back through addSelectedAnswer or removeSelectedAnswer. The view model
 * therefore holds the answers, and a recycled row is rebuilt from them on each bind.
 */
package com.velsator.manage_dealer.presentation.adapter

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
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
import com.velsator.manage_dealer.R
import com.velsator.manage_dealer.domain.model.Survey
import com.velsator.manage_dealer.domain.model.SurveyAnswer
import com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel

import java.util.Locale

/**
 * The questions list is read by position and never changed here, so positions stay stable for the
 * adapter's lifetime.
 */
class SurveyQuestionAdapter(
    private val questions: List<Survey.SurveyQuestionItem.Question>,
    val viewModel: ManageOutletViewModel
) : RecyclerView.Adapter<SurveyQuestionAdapter.QuestionViewHolder>() {



    /**
     * These view-type codes link getItemViewType to onCreateViewHolder; each code selects one
     * layout.
     */
    companion object {
        private const val VIEW_TYPE_CHECKBOX = 1
        private const val VIEW_TYPE_RADIO = 2
        private const val VIEW_TYPE_DROPDOWN = 3
        private const val VIEW_TYPE_FILL_IN_THE_GAP = 4
    }

    /**
     * Any code outside 1–4 throws, which can only happen if the two when blocks drift apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val layout = when (viewType) {
            VIEW_TYPE_CHECKBOX -> R.layout.item_checkbox_survey
            VIEW_TYPE_RADIO -> R.layout.item_radio_question_survey
            VIEW_TYPE_DROPDOWN -> R.layout.item_dropdown_survey
            VIEW_TYPE_FILL_IN_THE_GAP -> R.layout.item_fill_in_the_gap_survey
            else -> throw IllegalArgumentException("Invalid view type")
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return QuestionViewHolder(view)
    }

    /**
     * The question text is set before dispatch, but setupFillInTheGap overwrites it with the first
     * option's text. A type string matching none of the branches leaves only the title bound.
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

    /**
     * The type is lowercased here, as in onBindViewHolder. A question whose type is not one of
     * the four strings throws.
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

    override fun getItemCount(): Int = questions.size

    /**
     * Each layout holds only the views for its own type, so the other optional fields are null.
     * The setup methods reach them through safe calls.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionName: TextView = itemView.findViewById(R.id.questionName)
        val checkboxGroup: LinearLayout? = itemView.findViewById(R.id.checkboxGroup)
        val radioGroup: RadioGroup? = itemView.findViewById(R.id.radioGroup)
        val spinner: Spinner? = itemView.findViewById(R.id.spinner)
        val etFillInTheGap: TextInputEditText? = itemView.findViewById(R.id.etFillInTheGap)
        var textWatcher: TextWatcher? = null
    }

    /**
     * Checkboxes are created in code, so the group is cleared first; otherwise a recycled row
     * would keep the boxes of an earlier question.
     */
    private fun setupCheckbox(holder: QuestionViewHolder, question: Survey.SurveyQuestionItem.Question) {
        holder.checkboxGroup?.removeAllViews()
        question.options.forEach { option ->
            val checkBox = CheckBox(holder.itemView.context)
            checkBox.text = option.optionText

            // Restore selected state
            checkBox.isChecked = viewModel.selectedAnswers.value?.any {
                it.questionId == question.questionId && it.optionId == option.optionId
            } ?: false

            // The listener is attached after isChecked is restored, so restoring the state does
            // not report an answer.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val selectedAnswer = SurveyAnswer(
                        questionId = question.questionId,
                        optionId = option.optionId,
                        responseValue = option.optionValue
                    )
                    // The extra predicate matches answers by the option's value; how it is applied
                    // is decided in the view model.
                    viewModel.addSelectedAnswer(selectedAnswer){it.responseValue == option.optionValue}
                } else {
                    viewModel.removeSelectedAnswer { it.questionId == question.questionId && it.optionId == option.optionId }
                }
            }

            holder.checkboxGroup?.addView(checkBox)
        }
    }


    /**
     * The group is emptied and set horizontal before the buttons are rebuilt from the options.
     */
    private fun setupRadioButtons(holder: QuestionViewHolder, question: Survey.SurveyQuestionItem.Question) {
        holder.radioGroup?.apply {
            removeAllViews()
            orientation = LinearLayout.HORIZONTAL
        }

        question.options.forEachIndexed { index, option ->
            val radioButton = RadioButton(holder.itemView.context)
            radioButton.text = option.optionText

            radioButton.setTypeface(radioButton.typeface, Typeface.BOLD)

            // "yes" and "no" options get their own colors
            when (option.optionText.lowercase(Locale.ROOT)) {
                "yes" -> radioButton.setTextColor(ContextCompat.getColor(radioButton.context, R.color.green))
                "no" -> radioButton.setTextColor(ContextCompat.getColor(radioButton.context, com.velsator.core.R.color.core_dormant))
                else -> radioButton.setTextColor(ContextCompat.getColor(radioButton.context, R.color.black))
            }

            // A button is checked when an answer exists with this question's id and this option's
            // id.
            val isSelected = viewModel.selectedAnswers.value?.any { it.questionId == question.questionId && it.optionId == option.optionId } ?: false
            radioButton.isChecked = isSelected

            radioButton.setOnClickListener {
                val selectedAnswer = SurveyAnswer(
                    questionId = question.questionId,
                    optionId = option.optionId,
                    responseValue = option.optionValue
                )
                viewModel.addSelectedAnswer(selectedAnswer)
                radioButton.isChecked= true
                // Rebuilding the whole group after storing the answer rereads every button's
                // checked state from selectedAnswers, so the other buttons reflect the new answer.
                setupRadioButtons(holder, question)
            }

            // Width 0 with weight 1 gives every button an equal share of the row. For example, two
            // options each take half.
            val layoutParams = RadioGroup.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f // Distribute space equally
            // The first button hugs the start edge and the rest hug the end, so a two-option row
            // reads left and right.
            layoutParams.gravity = if (index == 0) Gravity.START else Gravity.END
            radioButton.layoutParams = layoutParams

            holder.radioGroup?.addView(radioButton)
        }
    }


    private fun setupDropdown(holder: QuestionViewHolder, question: Survey.SurveyQuestionItem.Question) {
        // A "Select" entry is placed at position 0 ahead of the option texts, so option i sits at
        // spinner position i+1.
        val options = mutableListOf("Select").apply {
            addAll(question.options.map { it.optionText })
        }
        val adapter = ArrayAdapter(holder.itemView.context, android.R.layout.simple_spinner_item, options)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        holder.spinner?.adapter = adapter

        // Only the first stored answer for this question is used, because a dropdown holds one
        // choice.
        val selectedOption = viewModel.selectedAnswers.value?.find { it.questionId == question.questionId }
        selectedOption?.loge("setupDropdown")
        // Position 0 is the "Select" placeholder, so option positions are shifted by one
        val index = question.options.indexOfFirst { selectedOption?.optionId == it.optionId } + 1
        index.loge("setupDropdown")
        // indexOfFirst gives -1 when nothing matches, so index is at least 0 here. With no stored
        // answer it is 0 and the placeholder stays shown.
        if (index >= 0) {
            holder.spinner?.setSelection(index)
        }

        // The listener is set after setSelection. Picking position 0, the placeholder, records
        // nothing.
        holder.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if(position == 0) return
                position.loge("setupDropdown")
                val selectedAnswer = SurveyAnswer(
                    questionId = question.questionId,
                    optionId = question.options[position-1].optionId,
                    responseValue = question.options[position-1].optionValue
                )
                question.options[position-1].toJson().loge("setupDropdown")
                viewModel.addSelectedAnswer(selectedAnswer)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * A text question keeps its single answer slot in options[0], so an empty options list throws
     * here.
     */
    private fun setupFillInTheGap(holder: QuestionViewHolder, question: Survey.SurveyQuestionItem.Question) {
        val option = question.options[0]
        // The option's text becomes the visible prompt in place of the question text.
        holder.questionName.text = option.optionText

        // Any stored answer for this question, whatever its optionId, fills the field.
        val selectedAnswer = viewModel.selectedAnswers.value?.find { it.questionId == question.questionId }

        holder.textWatcher?.let { holder.etFillInTheGap?.removeTextChangedListener(it) }

        // Set existing value if available
        holder.etFillInTheGap?.setText(selectedAnswer?.responseValue)

        // Store the typed text as the answer, or drop the answer when the text is cleared
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit builds an answer from the whole current text. Non-empty text is stored;
            // text cleared to empty removes the answer.
            override fun afterTextChanged(s: Editable?) {
                val answer = SurveyAnswer(question.questionId, option.optionId, s.toString())
                if(s.toString().length > 0)
                    viewModel.addSelectedAnswer(answer)
                else viewModel.removeSelectedAnswer(answer)
            }
        }
        holder.textWatcher = watcher
        holder.etFillInTheGap?.addTextChangedListener(watcher)

    }
}
