/*
 * Holds one note's title, question, answers and the machine, location, unit and section it
 * concerns.
 */
package com.velsator.work_note.model

data class NoteQuestionAndAnswer(
    val noteId:Int,
    val noteTitle:String,
    val noteQuestion:String,
    val noteAnswer:List<String>,
    val noteTopic:String,
    val machine:String,
    val location:String,
    val businessUnit:String,
    val section:String
)
