/*
 * A kind of work note (its id, name and code), as kept in the note type table.
 */
package com.norlavex.spro.businessObject;

public class NoteType {
    private int typeId;
    private String noteName;
    private String noteCode;

    public NoteType() {
    }

    public NoteType(int typeId, String noteName) {
        this.typeId = typeId;
        this.noteName = noteName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getNoteCode() {
        return noteCode;
    }

    public void setNoteCode(String noteCode) {
        this.noteCode = noteCode;
    }

}
