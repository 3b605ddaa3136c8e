/*
 * The note list of the older work-note and note report screens: NoteAdapter's rows without the
 * completion progress (list type 2).
 */
package com.norlavex.spro.worknote.view.old_

import android.content.Context
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.worknote.adapter.NoteAdapter

class NoteOldAdapter(context: Context?, posts: List<Note>, empId: Int) : NoteAdapter(context, posts, empId, 2)
