/*
 * A work note: what it says, where and by whom it was written, its kind, photos and the people
 * and departments it is shared with or assigned to.
 */
package com.norlavex.spro.businessObject;

import com.norlavex.spro.worknote.model.AssignedUser;
import com.velsator.core.utils.Image;
import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder filled field by field through setters. No method reads one field to compute
 * another, so the caller must keep related fields consistent, such as the type object and the flat
 * type fields, or the site object and siteCode/siteName.
 */
public class Note {
    /**
     * Numeric id, separate from the text noteId below; neither is derived from the other.
     */
    private int id;
    private String noteId;
    private String tagId;
    /**
     * Starts as an empty NoteType, so getNoteType returns a non-null object unless setNoteType is
     * given null; that object's typeId starts at 0.
     */
    private NoteType noteType = new NoteType();
    /**
     * Stored apart from noteType: after setTypeId(3), getNoteType().getTypeId() still returns 0
     * unless the NoteType object is updated as well.
     */
    private int typeId;
    private String type;
    private String noteTypeCode;
    private int noteSubTypeId;
    private String title;
    private String text;
    /**
     * Starts null, unlike noteType; siteCode and siteName are never read from this object.
     */
    private Site site;
    private String siteCode;
    private String siteName;
    private String date;
    private String remindTime;
    private int empId;
    private String empName;
    /**
     * lat and lon default to 0.0, so an unset position reads as 0.0, 0.0 rather than as missing;
     * geoAdrs is not derived from them.
     */
    private double lat;
    private double lon;
    private String geoAdrs;
    /**
     * statusId and statusName are independent, and setting one leaves the other unchanged.
     */
    private int statusId;
    private String statusName;
    /**
     * The assignment fields are plain strings stored as given; nothing here parses them or links
     * them to the lists below.
     */
    private String assignStatus;
    private String assignFrom;
    private String assignTo;
    private String assignToEmp;
    private String assigneeTo;
    /**
     * Each list starts empty and non-null. The setters store the caller's list reference itself,
     * so later changes to that list show through this note.
     */
    private List<String> employeeArray = new ArrayList<>();
    private List<String> departmentArray = new ArrayList<>();
    private ArrayList<AssignedUser> assignedUsers = new ArrayList<>();
    /**
     * Two image lists, one of strings and one of Image objects, are kept side by side, and neither
     * is filled from the other.
     */
    private ArrayList<String> noteImageArray = new ArrayList<>();
    private ArrayList<Image> noteImages = new ArrayList<>();
    /**
     * Plain int defaulting to 0, holding whatever setSync last wrote.
     */
    private int sync;

    public Note() {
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

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public NoteType getNoteType() {
        return noteType;
    }

    public void setNoteType(NoteType noteType) {
        this.noteType = noteType;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNoteTypeCode() {
        return noteTypeCode;
    }

    public void setNoteTypeCode(String noteTypeCode) {
        this.noteTypeCode = noteTypeCode;
    }

    public int getNoteSubTypeId() {
        return noteSubTypeId;
    }

    public void setNoteSubTypeId(int noteSubTypeId) {
        this.noteSubTypeId = noteSubTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getGeoAdrs() {
        return geoAdrs;
    }

    public void setGeoAdrs(String geoAdrs) {
        this.geoAdrs = geoAdrs;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAssignStatus() {
        return assignStatus;
    }

    public void setAssignStatus(String assignStatus) {
        this.assignStatus = assignStatus;
    }

    public String getAssignFrom() {
        return assignFrom;
    }

    public void setAssignFrom(String assignFrom) {
        this.assignFrom = assignFrom;
    }

    public String getAssignTo() {
        return assignTo;
    }

    public void setAssignTo(String assignTo) {
        this.assignTo = assignTo;
    }

    public String getAssignToEmp() {
        return assignToEmp;
    }

    public void setAssignToEmp(String assignToEmp) {
        this.assignToEmp = assignToEmp;
    }

    public String getAssigneeTo() {
        return assigneeTo;
    }

    public void setAssigneeTo(String assigneeTo) {
        this.assigneeTo = assigneeTo;
    }

    public List<String> getEmployeeArray() {
        return employeeArray;
    }

    public void setEmployeeArray(List<String> employeeArray) {
        // Replaces the held list. After a null argument, getEmployeeArray returns null instead of
        // the initial empty list.
        this.employeeArray = employeeArray;
    }

    public List<String> getDepartmentArray() {
        return departmentArray;
    }

    public void setDepartmentArray(List<String> departmentArray) {
        this.departmentArray = departmentArray;
    }

    public ArrayList<AssignedUser> getAssignedUsers() {
        return assignedUsers;
    }

    public void setAssignedUsers(ArrayList<AssignedUser> assignedUsers) {
        this.assignedUsers = assignedUsers;
    }

    public ArrayList<String> getNoteImageArray() {
        return noteImageArray;
    }

    public void setNoteImageArray(ArrayList<String> noteImageArray) {
        this.noteImageArray = noteImageArray;
    }

    public ArrayList<Image> getNoteImages() {
        return noteImages;
    }

    public void setNoteImages(ArrayList<Image> noteImages) {
        this.noteImages = noteImages;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

}
