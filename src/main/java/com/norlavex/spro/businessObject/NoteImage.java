/*
 * An image attached to a work note.
 */
package com.norlavex.spro.businessObject;

/**
 * Plain holder with a getter and setter per field; id defaults to 0 and the text fields default to
 * null.
 */
public class NoteImage {
    private int id;
    /**
     * A String, the same type as Note.noteId and not the int Note.id.
     */
    private String noteId;
    /**
     * Stored as given; this class never builds it from folderName and imageName, and never splits
     * it into them.
     */
    private String path;
    private String imageName;
    private String folderName;

    public NoteImage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

}
