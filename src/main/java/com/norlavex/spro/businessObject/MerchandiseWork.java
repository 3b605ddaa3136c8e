/*
 * Merchandising work done at a site, with its kind, text and photos.
 */
package com.norlavex.spro.businessObject;

import com.velsator.core.utils.Image;
import java.util.ArrayList;

/**
 * Records one piece of merchandising work: who did it, where, of what kind, a text note and
 * images. All of it is held as plain fields with no logic.
 */
public class MerchandiseWork {
    private String noteId;
    private int empId;
    private Site site;
    private MerchandiseWorkType merchandiseWorkType;
    private String text;
    /**
     * Starts empty so getNoteImages returns a list on a new object. setNoteImages replaces this
     * reference with the caller's list, not a copy, and keeps a null argument as null.
     */
    private ArrayList<Image> noteImages = new ArrayList<>();

    public MerchandiseWork() {
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public Site getSite() {
        return site;
    }

    /**
     * Stores the Site reference as given, so later changes to that object show here.
     */
    public void setSite(Site site) {
        this.site = site;
    }

    public MerchandiseWorkType getMerchandiseWorkType() {
        return merchandiseWorkType;
    }

    public void setMerchandiseWorkType(MerchandiseWorkType merchandiseWorkType) {
        this.merchandiseWorkType = merchandiseWorkType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<Image> getNoteImages() {
        return noteImages;
    }

    public void setNoteImages(ArrayList<Image> noteImages) {
        this.noteImages = noteImages;
    }

}
