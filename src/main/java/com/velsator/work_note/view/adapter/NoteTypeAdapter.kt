/*
 * Shows note types as expandable cards in a RecyclerView, with ListAdapter diffing the lists it is
 * given. Each card shows a title, a description and an icon picked from the type code. When a card
 * is expanded it shows either a nested question list or a meeting panel with saved meeting points
 * and stopwatch controls. The adapter keeps an unfiltered copy of the list for filtering, and it
 * is also the expansion listener handed to every holder. onItemExpanded rebuilds the list so that
 * at most one card is expanded, and moves a newly expanded card to the top. Answers go to
 * WorkNoteViewModel, and meeting points are stored in the datastore under the "meetingPoints" key.
 */
package com.velsator.work_note.view.adapter

import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.R
import com.velsator.core.model.NoteDto
import com.velsator.core.utils.gone
import com.velsator.core.utils.getString
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.stopWatch.StopwatchViewModel
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.work_note.databinding.ItemNoteTypeBinding
import com.velsator.work_note.interfaces.OnItemExpansionListener
import com.velsator.work_note.model.Answer
import com.velsator.work_note.model.MeetingsPoint
import com.velsator.work_note.viewModel.WorkNoteViewModel
import kotlinx.coroutines.launch

/**
 * The host callbacks, the shared view models and the lifecycle owner passed in here are handed to
 * every holder at create or bind time.
 */
class NoteTypeAdapter(
    private val stopwatchViewModel: StopwatchViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: WorkNoteViewModel
) : ListAdapter<NoteDto.Data, NoteTypeAdapter.MyViewHolder>(DiffCallback()),
    OnItemExpansionListener {

    /**
     * The full list from submitItems. filter always starts from it, so an empty query brings back
     * every item.
     */
    private var originalList: List<NoteDto.Data> = emptyList()
    /**
     * Holds the last filter result. What is on screen is whatever was last passed to submitList.
     */
    private var filteredList: List<NoteDto.Data> = emptyList()

    /**
     * These callbacks are read on every bind, so one assigned later only reaches cards bound after
     * that.
     */
    var onClick: ((NoteDto.Data) -> Unit)? = null
    var onOutletClick: ((NoteDto.Data) -> Unit)? = null
    var onDistributorClick: ((NoteDto.Data) -> Unit)? = null
    /**
     * Receives a position for the host to scroll to. It gets 0 after a card expands and moves to
     * the top.
     */
    var onItemExpandListener: ((Int) -> Unit)? = null

    companion object {
        private const val VIEW_TYPE_NORMAL = 0
    }

    override fun getItemViewType(position: Int): Int = VIEW_TYPE_NORMAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemNoteTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each new holder registers its own stopwatch observer in init.
        return MyViewHolder(binding, viewModel, stopwatchViewModel, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        // Lets the holder report expansion back to onItemExpanded.
        holder.listener = this
        holder.bind(item, onClick, onOutletClick, onDistributorClick,onItemExpandListener, lifecycleOwner)
    }
    class MyViewHolder(
        private val binding: ItemNoteTypeBinding,
        val viewModel: WorkNoteViewModel,
        private val stopwatchViewModel: StopwatchViewModel,
        lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root) {
        var listener: OnItemExpansionListener? = null

        init {
            // Every holder observes the same currentTime for as long as lifecycleOwner lives, so
            // all cards show the same stopwatch text. A null tick leaves the previous text in
            // place.
            stopwatchViewModel.currentTime.observe(lifecycleOwner) { time ->
                if (time != null) {
                    binding.tvCountdownTimer.text = time
                }
            }
        }

        fun bind(
            item: NoteDto.Data,
            onClick: ((NoteDto.Data) -> Unit)?,
            onOutletClick: ((NoteDto.Data) -> Unit)?,
            onDistributorClick: ((NoteDto.Data) -> Unit)?,
            onItemExpandListener: ((Int) -> Unit)?,
            lifecycleOwner: LifecycleOwner
        ) {
            // Type 100 carries a Spannable name and every other type a String. A cast that does
            // not match the runtime type throws ClassCastException.
            if(item.noteTypeId == 100){
                binding.tvTitle.text = item.noteTypeName as Spannable
            }else{
                binding.tvTitle.text = item.noteTypeName as String
            }
            binding.tvDesc.text = item.noteTypeDesc

            item.noteTypeCode.loge("debug1122")
            // The icon is chosen by type code. MNT003 and MNT011 share one drawable, and any
            // unknown code falls back to the meeting icon.
            when (item.noteTypeCode) {
                "MNT002" -> binding.ivIcon.loadDrawable(R.drawable.distributor_visit)
                "MNT003" -> binding.ivIcon.loadDrawable(R.drawable.factory_visit)
                "MNT004" -> binding.ivIcon.loadDrawable(R.drawable.meeting_icon)
                "MNT007" -> binding.ivIcon.loadDrawable(R.drawable.asset_monitoring)
                "MNT010" -> binding.ivIcon.loadDrawable(R.drawable.market_visit)
                "MNT011" -> binding.ivIcon.loadDrawable(R.drawable.factory_visit)
                "MNT100" -> binding.ivIcon.loadDrawable(R.drawable.marki)
                else -> binding.ivIcon.loadDrawable(R.drawable.meeting_icon)
            }

            // A section shows when its own flag is 1 or when requirementStatus selects it (1
            // outlet, 2 distributor, 3 meeting). For example, isOutletRequired 0 with
            // requirementStatus 1 still shows the outlet holder.
            val isOutletVisible = item.isOutletRequired == 1 || item.requirementStatus == 1
            val isDistributorVisible = item.isDistributorRequired == 1 || item.requirementStatus == 2
            val isMeetingVisible     = item.isMeeting == 1 || item.requirementStatus == 3

            // Every non-meeting bind builds a new QuestionAdapter and pushes its amount-box flag
            // into the shared view model, so the last bound non-meeting card sets that flag.
            if (!isMeetingVisible){
                viewModel.shouldShowAmountBox = item.showAmntInputBox
                val questionAdapter = QuestionAdapter(item.questions, viewModel)
                binding.questionsRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
                binding.questionsRecyclerView.adapter = questionAdapter
                questionAdapter.notifyDataSetChanged()
            }


            // The holders shown here are hidden again in the collapsed branch below, so only
            // expanded cards keep them.
            if(isDistributorVisible){
                binding.holderSelectDistributor.show()
            }else{
                binding.holderSelectDistributor.gone()
            }

            if(isOutletVisible){
                binding.holderSelectOutlet.show()
            }else{
                binding.holderSelectOutlet.gone()
            }

            // An expanded card with 3 or more questions wraps its content, and one with fewer
            // fills the parent. For example, 2 questions gives MATCH_PARENT.
            if (item.isExpanded) {
                val hasManyQuestions = item.questions.size >= 3
                itemView.layoutParams.height =
                    if (hasManyQuestions) ViewGroup.LayoutParams.WRAP_CONTENT
                    else ViewGroup.LayoutParams.MATCH_PARENT

                if(isMeetingVisible){
                    binding.bindMeetingView(lifecycleOwner,item)
                }else{
                    binding.meetingLayout.gone()
                    binding.questionsRecyclerView.show()
                }

                if(isOutletVisible){
                    binding.holderSelectOutlet.show()
                }else{
                    binding.holderSelectOutlet.gone()
                }

                if(isDistributorVisible){
                    binding.holderSelectDistributor.show()
                }else{
                    binding.holderSelectDistributor.gone()
                }

                // Asks for a scroll to position 0, where onItemExpanded places the expanded card.
                onItemExpandListener?.invoke(0)
            } else {
                // A collapsed card wraps its content and hides every optional section.
                itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.holderSelectOutlet.gone()
                binding.holderSelectDistributor.gone()
                binding.questionsRecyclerView.gone()
                binding.meetingLayout.gone()

            }
            // The layoutParams height was changed in place, so a new layout pass is needed for it
            // to take effect.
            itemView.requestLayout()

            // Listeners are set again on each bind so that they capture the item this holder now
            // shows.
            binding.materialCardView.setBounceClickListener {
                onClick?.invoke(item)
            }

            binding.holderSelectOutlet.setBounceClickListener {
                onOutletClick?.invoke(item)
            }

            binding.holderSelectDistributor.setBounceClickListener {
                onDistributorClick?.invoke(item)
            }

        }
        /**
         * Swaps the question list for the meeting panel and builds a new points adapter. It loads
         * the saved points asynchronously and wires the stopwatch buttons.
         */
        private fun ItemNoteTypeBinding.bindMeetingView(
            lifecycleOwner: LifecycleOwner,
            item:NoteDto.Data) {
            meetingLayout.show()
            questionsRecyclerView.gone()

            val meetingPointsAdapter = MeetinsPointAdapter()

            // Starts empty, so a missing key or a failed read submits an empty list.
            var saveMeeting = emptyList<MeetingsPoint>()

            // Runs on the owner's lifecycleScope. The adapter is attached below before this read
            // finishes, so the points appear once the read completes.
            lifecycleOwner.lifecycleScope.launch {
                try {
                    val jsonString = store.repo.readString("meetingPoints")
                    if (jsonString != null) {
                        val type = object : TypeToken<List<MeetingsPoint>>() {}.type
                        saveMeeting = Gson().fromJson(jsonString, type)
                    }
                } catch (e: Exception) {
                    "DataStore Error reading key 'meetingPoints': ${e.message}".loge()
                }

                meetingPointsAdapter.submitData(0, saveMeeting.toMutableList())
                // Records an answer from the first question and its first option, carrying the
                // point texts. An empty questions or options list throws IndexOutOfBoundsException
                // here.
                viewModel.addSelectedAnswer(Answer(item.questions[0].noteTypeId,item.questions[0].noteTypeName,item.questions[0].questionId,item.questions[0].questionName,item.questions[0].options[0].answerId,item.questions[0].options[0].answerName, meetingPoints = saveMeeting.map { it.text.orEmpty() }.toMutableList()))
            }

            // After a delete, the remaining list replaces the answer's points and overwrites the
            // stored key, so the next bind reads the shorter list.
            meetingPointsAdapter.onDeleteClick = {onDeletedItem->

                viewModel.addSelectedAnswer(Answer(item.questions[0].noteTypeId,item.questions[0].noteTypeName,item.questions[0].questionId,item.questions[0].questionName,item.questions[0].options[0].answerId,item.questions[0].options[0].answerName, meetingPoints = onDeletedItem.map { it.text.orEmpty() }.toMutableList()))
                store.save("meetingPoints",onDeletedItem)
            }

            rvMeetingPoints.layoutManager = LinearLayoutManager(itemView.context)
            rvMeetingPoints.adapter = meetingPointsAdapter

            // The buttons drive the shared stopwatch. Pause also saves the timer state, and reset
            // does not.
            btnPlay.setBounceClickListener {
                stopwatchViewModel.startTimer()
                btnPlay.context.toastySuccess(getString(com.velsator.work_note.R.string.count_down_started))
            }

            btnPause.setBounceClickListener {
                stopwatchViewModel.pauseTimer()
                stopwatchViewModel.saveTimerState()
                btnPause.context.toastyInfo(getString(com.velsator.work_note.R.string.count_down_paused))
            }

            tvReset.setBounceClickListener {
                stopwatchViewModel.resetTimer()
                tvReset.context.toastyInfo(getString(com.velsator.work_note.R.string.count_down_stopped))
            }
        }
    }

    /**
     * Sets both copies before submitting, so later filtering has a source list. Use this instead
     * of calling submitList directly.
     */
    fun submitItems(list: List<NoteDto.Data>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    /**
     * Does a case-insensitive substring match on the name cast to String, so a Spannable name
     * throws here. Because it rebuilds from originalList, expansion changes made by onItemExpanded
     * are not carried into the result.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter { item ->
                (item.noteTypeName as String).contains(query, ignoreCase = true)
            }
        }
        submitList(filteredList)
    }

    /**
     * item is read before the toggle, so item.isExpanded holds the old state. For example, tapping
     * a collapsed C in [A,B,C] expands C, collapses any other open card, then moves C from 2 to 0,
     * giving [C,A,B], and reports 0. If C was already expanded, originalList is submitted instead
     * and the tapped position is reported.
     */
    override fun onItemExpanded(position: Int) {
        val item = getItem(position)

        val newList = currentList.mapIndexed { index, questionItem ->
            when {
                index == position -> {
                    questionItem.copy(isExpanded = !questionItem.isExpanded)
                }
                questionItem.isExpanded -> {
                    questionItem.copy(isExpanded = false)
                }
                else -> questionItem
            }
        }.toMutableList()

        if (!item.isExpanded) {
            newList.removeAt(position)
            newList.add(0, item.copy(isExpanded = true))
        }

        if (!item.isExpanded) {
            submitList(newList)
            onItemExpandListener?.invoke(0)
        } else {
            submitList(originalList)
            onItemExpandListener?.invoke(position)
        }
    }

    /**
     * Items match by noteTypeId, and their contents are compared with data-class equality. A copy
     * whose isExpanded was toggled therefore counts as changed and is rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<NoteDto.Data>() {
        override fun areItemsTheSame(oldItem: NoteDto.Data, newItem: NoteDto.Data): Boolean {
            return oldItem.noteTypeId == newItem.noteTypeId
        }
        override fun areContentsTheSame(oldItem: NoteDto.Data, newItem: NoteDto.Data): Boolean {
            return oldItem == newItem
        }
    }
}
