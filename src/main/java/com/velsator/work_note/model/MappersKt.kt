/*
 * Turns an asset response into one flat, numbered list of question entries, and turns edits in a
 * text field into a debounced callback. For each asset, the mapper reads the before and after
 * image paths from the view model's maps, keyed by the asset's position. It then emits the asset's
 * own entry followed by one entry per topic. A callback flow wraps a TextWatcher, and the debounce
 * helper collects that flow in a lifecycle scope.
 */
package com.velsator.work_note.model

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.velsator.work_note.viewModel.WorkNoteViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.text.trim

/**
 * Maps AssetResponse to list of QuestionInfo
 */
fun AssetResponse.toAssetList(viewModel: WorkNoteViewModel): List<QuestionInfo> {
    // Shared by all assets, so numbers run on across the whole list instead of restarting for each
    // asset; an asset with two topics takes 0, 1 and 2, and the next asset's entry gets 3.
    var count = 0
     return this.data.assets.flatMapIndexed { index, data ->
         val beforeImagePath = viewModel.beforeImageMap[index.toString()]?.let {
             // Map values are JSON strings holding an ImagePath; a missing key gives an empty
             // path.
             Gson().fromJson(it, ImagePath::class.java)
         }?.absolutePath?:""
        val currentImagePath = viewModel.afterImageMap[index.toString()]?.let {
            Gson().fromJson(it, ImagePath::class.java)
        }?.absolutePath ?:""
         // The parent item is numbered before its topics
         val parentItem =
             QuestionInfo(
                 assetLineId = data.assetLineId,
                 noteTypeId = 7,
                 noteTypeName = "Asset Monitoring",
                 questionId = index,
                 questionType = "Image Before After",
                 questionName = data.assetTypeName,
                 options = listOf(
                     QuestionInfo.OptionInfo(questionId = index, answerId = 0, answerName = "")
                 ),
                 createEnabled = this.data.createEnable,
                 editable = data.editEnable,
                 deletable = data.deleteEnable,
                 assetOwnerId = data.assetOwnershipId,
                 assetOwner = data.assetOwnershipTypeName,
                 beforeImage = beforeImagePath,
                 afterImage = currentImagePath,
                 assetTypeId = data.assetTypeId,
                 index = count.also {
                     // also returns the value from before the increment, so this entry takes the
                     // current count and the next entry gets one more.
                     count++
                 }
             )

        val topicList = data.topics.map { topic ->
             QuestionInfo(
                assetLineId = data.assetLineId,
                noteTypeId = 7,
                noteTypeName = "Asset Monitoring",
                questionId = topic.questionId,
                questionName = topic.questionTitle,
                questionType = topic.questionTypeName,
                options = topic.questions.map { question ->
                    QuestionInfo.OptionInfo(
                        questionId = topic.questionId, // optionId
                        answerId = question.noteQuestionsId, // answerId
                        answerName = question.noteQuestionsName // answerText
                    )
                },
                createEnabled = 0,
                editable = 0,
                deletable = 0,
                assetOwner = "",
                assetOwnerId = data.assetOwnershipId,
                assetTypeId = data.assetTypeId,beforeImage = "", afterImage = "",  index = count.also {
                    count++
                })
        }

         // flatMapIndexed joins these lists in asset order into one list.
         listOf(parentItem) + topicList
    }
}



/**
 * trySend does not suspend the watcher callback; awaitClose keeps the flow open until collection
 * stops, then removes the watcher from the field.
 */
fun TextInputEditText.textChanges(): Flow<CharSequence> = callbackFlow {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            trySend(s)
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    addTextChangedListener(textWatcher)
    awaitClose { removeTextChangedListener(textWatcher) }
}

fun TextInputEditText.watchTextWithDebounce(
    lifecycleScope: LifecycleCoroutineScope,
    debounceTime: Long = 300L,
    onTextChanged: (String) -> Unit
) {
    // Collection belongs to lifecycleScope, so it stops and the watcher is removed when that scope
    // is cancelled.
    lifecycleScope.launch {
        // With the default 300 ms, five quick keystrokes give one callback carrying the trimmed
        // final text; collect() with no action only keeps the chain running.
        this@watchTextWithDebounce.textChanges()
            .debounce(debounceTime)  // Debounce the text changes by debounceTime milliseconds
            .transformLatest { query ->  // Only performs the action for the latest query
                emitAll(flow {
                    onTextChanged(query.toString().trim())  // This function is called after the debounce
                    emit(Unit)
                })
            }
            .collect()
    }
}
