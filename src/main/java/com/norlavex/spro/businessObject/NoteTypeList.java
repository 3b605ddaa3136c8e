/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Owns one ArrayList for its lifetime. setNoteTypeArray clears and refills that list rather than
 * replacing it, so a list taken earlier from getNoteTypeArray stays current.
 */
public class NoteTypeList {
    private ArrayList<NoteType> noteTypeArray = new ArrayList<>();

    public NoteTypeList() {
    }

    public ArrayList<NoteType> getNoteTypeArray() {
        return noteTypeArray;
    }

    public void setNoteTypeArray(ArrayList<NoteType> noteTypeArray) {
        this.noteTypeArray.clear();
        this.noteTypeArray.addAll(noteTypeArray);
    }

    public void add(NoteType item) {
        noteTypeArray.add(item);
    }

    public void clear() {
        noteTypeArray.clear();
    }
}
