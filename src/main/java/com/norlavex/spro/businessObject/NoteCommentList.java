/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Keeps one ArrayList for its whole life. The getter hands out that list itself, add appends at
 * the end, and setNoteCommentArray clears it before copying in the argument's elements in order.
 */
public class NoteCommentList {
    private ArrayList<NoteComment> noteCommentArray = new ArrayList<>();

    public NoteCommentList() {
    }

    public ArrayList<NoteComment> getNoteCommentArray() {
        return noteCommentArray;
    }

    public void setNoteCommentArray(ArrayList<NoteComment> noteCommentArray) {
        this.noteCommentArray.clear();
        this.noteCommentArray.addAll(noteCommentArray);
    }

    public void add(NoteComment item) {
        noteCommentArray.add(item);
    }

    public void clear() {
        noteCommentArray.clear();
    }
}
