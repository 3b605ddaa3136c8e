/*
 * One comment on a work note.
 */
package com.norlavex.spro.businessObject;

/**
 * Mutable holder with a no-argument constructor and nothing validated, so empId and noteId read 0
 * and the strings read null until set.
 */
public class NoteComment {
    private int empId;
    private String empName;
    /**
     * An int, the same type as Note.id, whereas Note.noteId is a String.
     */
    private int noteId;
    private String dateTime;
    private String comment;

    public NoteComment() {
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
