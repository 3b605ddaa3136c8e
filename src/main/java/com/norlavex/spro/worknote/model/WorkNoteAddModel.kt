/*
 * Models a work-note response: an id plus a nullable list of notes, each naming a user and the
 * users assigned to it, with Gson mapping the JSON keys. The companion DiffUtil callback lets list
 * adapters compare instances by id.
 */
package com.norlavex.spro.worknote.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, id is -1 and workNoteList is an empty list.
 */
data class WorkNoteAddModel(val id:Int=-1,@SerializedName("collectionLists") val workNoteList:List<WorkNote>? = mutableListOf()) {

    data class WorkNote(
        @SerializedName("assignedUsers") val assignedUsersList: List<AssignedUser>?,
        @SerializedName("userId") val userId: String,
        @SerializedName("userName") val userName: String
    )

    data class AssignedUser(
        @SerializedName("userId")
        val userId: String,
        @SerializedName("userName")
        val userName: String
    )

    companion object {
        val DIFFER_COLLECTION_NOTES_ADD: DiffUtil.ItemCallback<WorkNoteAddModel> = object : DiffUtil.ItemCallback<WorkNoteAddModel>() {
            override fun areItemsTheSame(oldItem: WorkNoteAddModel, newItem: WorkNoteAddModel): Boolean {
                return oldItem.id == newItem.id
            }

            // Contents count as equal only when the id and the notes both match, so two instances
            // with the same id but different notes are treated as changed.
            override fun areContentsTheSame(oldItem: WorkNoteAddModel, newItem: WorkNoteAddModel): Boolean {
                return oldItem == newItem
            }
        }
    }

}
