/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * getNoteArray returns the held list itself. setNoteArray empties that list and then copies in the
 * argument's elements, so later edits to the argument do not reach it.
 */
public class NoteList {
    private ArrayList<Note> noteArray = new ArrayList<>();

    public NoteList() {
    }

    public ArrayList<Note> getNoteArray() {
        return noteArray;
    }

    public void setNoteArray(ArrayList<Note> noteArray) {
        this.noteArray.clear();
        this.noteArray.addAll(noteArray);
    }

    public void add(Note item) {
        noteArray.add(item);
    }

    public void clear() {
        noteArray.clear();
    }
}
