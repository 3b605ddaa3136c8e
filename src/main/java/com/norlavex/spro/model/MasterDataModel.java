/*
 * Reads reference lists from the app's content provider and maps each cursor row onto a business
 * object: visit statuses, reasons, employees, menus, attendance, leave, merchandising and note
 * types, sales groups, sub-categories and SKUs. It also writes notes and merchandising work, with
 * their images, back through the same provider. Every read follows one pattern: a fixed
 * projection, an optional selection and sort, then a do/while that copies columns by position into
 * a new object and appends it to a list. No matching rows yields an empty list, except for the two
 * reason lists that start with a prompt entry. Each write inserts the image rows first and then
 * the parent row, both keyed by the same note id.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.norlavex.spro.businessObject.AttendanceType;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.LeaveType;
import com.norlavex.spro.businessObject.MainMenu;
import com.norlavex.spro.businessObject.MerchandiseWork;
import com.norlavex.spro.businessObject.MerchandiseWorkType;
import com.norlavex.spro.businessObject.Note;
import com.norlavex.spro.businessObject.NoteType;
import com.norlavex.spro.businessObject.OrderCancelReason;
import com.norlavex.spro.businessObject.ReturnReason;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SKUList;
import com.norlavex.spro.businessObject.SalesGroup;
import com.norlavex.spro.businessObject.SalesGroupList;
import com.norlavex.spro.businessObject.SiteVisitStatus;
import com.norlavex.spro.businessObject.SiteVisitStatusList;
import com.norlavex.spro.businessObject.StatusChangeReason;
import com.norlavex.spro.businessObject.SubCategory;
import com.norlavex.spro.businessObject.SubCategoryList;
import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.velsator.core.utils.Image;

public class MasterDataModel {
    /**
     * Single resolver that every query and insert in this class goes through; it is set once by
     * the constructor and never replaced.
     */
    ContentResolver contentResolver;

    public MasterDataModel(ContentResolver contentResolver){
        this.contentResolver = contentResolver;
    }

    /**
     * Loads all visit statuses in provider order. Columns are read by index, so the projection
     * order (status_id at 0, status_name at 1) must match the getInt and getString calls below.
     */
    public SiteVisitStatusList siteVisitStatusList(){
        SiteVisitStatusList  siteVisitStatusList = new SiteVisitStatusList();
        String [] projection = new String [] {
                "status_id",
                "status_name"
        };

        Cursor cursor  = this.contentResolver.query(DataContract.SiteVisitStatusEntry.CONTENT_URI, projection, null, null, null);
        // moveToFirst returns false for an empty result, which skips the do/while; without this
        // guard the body would read from a cursor that has no current row.
        if(cursor.moveToFirst()){
            do{
                SiteVisitStatus siteVisitStatus = new SiteVisitStatus();
                siteVisitStatus.setStatusId(cursor.getInt(0));
                siteVisitStatus.setStatusName(cursor.getString(1));
                siteVisitStatusList.add(siteVisitStatus);
            }while (cursor.moveToNext());
        }

        cursor.close();
        return siteVisitStatusList;

    }

    /**
     * Puts a prompt entry with id -1 at index 0, so a picker shows "Select Reason" first and a
     * caller can recognise "nothing chosen" by that id. Stored reasons follow from index 1 in
     * provider order.
     */
    public com.norlavex.spro.businessObject.OrderCancelReasonList orderCancelReasonList(){
        com.norlavex.spro.businessObject.OrderCancelReasonList  orderCancelReasonList = new com.norlavex.spro.businessObject.OrderCancelReasonList();
        orderCancelReasonList.add(new OrderCancelReason(-1, "Select Reason"));
        String [] projection = new String [] {
                "reason_id",
                "reason_name"

        };

        Cursor cursor  = this.contentResolver.query(DataContract.OrderCancelReasonEntry.CONTENT_URI, projection, null, null, null);
        if(cursor.moveToFirst()){
            do{
                orderCancelReasonList.add(new OrderCancelReason(cursor.getInt(0), cursor.getString(1)));
            }while (cursor.moveToNext());
        }

        cursor.close();
        return orderCancelReasonList;

    }

    /**
     * Unlike the other two reason lists, this one has no prompt entry and is sorted by reason_id
     * ascending, so index 0 is the stored reason with the smallest id.
     */
    public com.norlavex.spro.businessObject.ReturnReasonList returnReasonList(){
        com.norlavex.spro.businessObject.ReturnReasonList  returnReasonList = new com.norlavex.spro.businessObject.ReturnReasonList();

        String [] projection = new String [] {
                "reason_id",
                "reason_name"

        };

        Cursor cursor  = this.contentResolver.query(DataContract.ReturnReasonEntry.CONTENT_URI, projection, null, null, "reason_id ASC");
        if(cursor.moveToFirst()){
            do{
                returnReasonList.add(new ReturnReason(cursor.getInt(0), cursor.getString(1)));
            }while (cursor.moveToNext());
        }

        cursor.close();
        return returnReasonList;

    }


    /**
     * Seeds the list with a prompt entry whose id is 0 rather than the -1 used in
     * orderCancelReasonList, so a caller testing for the prompt must check 0 here. An empty table
     * still yields a one-element list.
     */
    public com.norlavex.spro.businessObject.StatusChangeReasonList statusChangeReasonList(){
        com.norlavex.spro.businessObject.StatusChangeReasonList  statusChangeReasonList = new com.norlavex.spro.businessObject.StatusChangeReasonList();
        statusChangeReasonList.add(new StatusChangeReason(0, "Select Reason"));
        String [] projection = new String [] {
                "reason_id",
                "reason_name"

        };

        Cursor cursor  = this.contentResolver.query(DataContract.StatusChangeReasonEntry.CONTENT_URI, projection, null, null, null);
        if(cursor.moveToFirst()){
            do{
                statusChangeReasonList.add(new StatusChangeReason(cursor.getInt(0), cursor.getString(1)));
            }while (cursor.moveToNext());
        }

        cursor.close();
        return statusChangeReasonList;

    }



    /**
     * Reads every employee row with the ten summary columns; mobile, email, company and profile
     * image fields stay unset here and are filled only by employee(int).
     */
    public com.norlavex.spro.businessObject.EmployeeList employeeList(){
        com.norlavex.spro.businessObject.EmployeeList employeeList = new com.norlavex.spro.businessObject.EmployeeList();
        String[] projection = new String[]{
                "emp_id",
                "emp_name",
                "user_name",
                "role_id",
                "role_name",
                "manager_code",
                "emp_code",
                "manager_name",
                "manager_emp_id",
                "manager_user_name"
        };


        Cursor cursor = this.contentResolver.query(DataContract.EmployeeEntry.CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                Employee employee = new Employee();
                employee.setEmpId(cursor.getInt(0));
                employee.setEmpName(cursor.getString(1));
                employee.setUserName(cursor.getString(2));
                employee.setRoleId(cursor.getInt(3));
                employee.setRoleName(cursor.getString(4));
                employee.setManagerCode(cursor.getInt(5));
                employee.setEmpCode(cursor.getInt(6));
                employee.setManagerName(cursor.getString(7));
                employee.setManagerEmpId(cursor.getInt(8));
                employee.setManagerUserName(cursor.getString(9));
                employeeList.add(employee);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return employeeList;

    }
    /**
     * Looks up one employee by id with the full eighteen-column projection. If no row matches, the
     * blank Employee built here is returned. If several rows match, each pass overwrites the same
     * object, so the last row wins.
     */
    public Employee employee(int empId){
        Employee employee = new Employee();

        String[] projection = new String[]{
                "emp_id",
                "emp_name",
                "user_name",
                "role_id",
                "role_name",
                "manager_code",
                "emp_code",
                "manager_name",
                "manager_emp_id",
                "manager_user_name",
                "mobile",
                "email_address",
                "manager_email_address",
                "manager_mobile",
                "company_id",
                "company_name",
                "group_name",
                "profile_image"


        };
        // The int id is concatenated into the selection, e.g. empId 42 gives emp_id=42.
        String selection = "emp_id=" + empId;

        Cursor cursor = this.contentResolver.query(DataContract.EmployeeEntry.CONTENT_URI, projection, selection, null, null);
        if (cursor.moveToFirst()) {
            do {
                employee.setEmpId(cursor.getInt(0));
                employee.setEmpName(cursor.getString(1));
                employee.setUserName(cursor.getString(2));
                employee.setRoleId(cursor.getInt(3));
                employee.setRoleName(cursor.getString(4));
                employee.setManagerCode(cursor.getInt(5));
                employee.setEmpCode(cursor.getInt(6));
                employee.setManagerName(cursor.getString(7));
                employee.setManagerEmpId(cursor.getInt(8));
                employee.setManagerUserName(cursor.getString(9));
                employee.setMobile(cursor.getString(10));
                employee.setEmail(cursor.getString(11));
                employee.setManagerEmail(cursor.getString(12));
                employee.setManagerMobile(cursor.getString(13));
                employee.setCompanyId(cursor.getInt(14));
                employee.setCompanyName(cursor.getString(15));
                employee.setGroupName(cursor.getString(16));
                employee.setProfileImage(cursor.getString(17));

            } while (cursor.moveToNext());

        }
        cursor.close();
        return employee;

    }

    /**
     * Returns menu rows whose id column equals empId, ordered by amnu_oseq ascending so list
     * position follows that sequence; only the id and the sequence number are copied into each
     * MainMenu.
     */
    public com.norlavex.spro.businessObject.MainMenuList  employeeMenuList(int  empId){
        com.norlavex.spro.businessObject.MainMenuList mainMenuList = new com.norlavex.spro.businessObject.MainMenuList();
        String[] projection = new String[]{
                "id",
                "amnu_oseq"

        };

        String selection = "id=" + empId;
        String sortOder = "amnu_oseq ASC";
        Cursor cursor = this.contentResolver.query(DataContract.MenuEntity.CONTENT_URI, projection, selection, null, sortOder);
        if (cursor.moveToFirst()) {
            do {

                MainMenu mainMenu = new MainMenu();
                mainMenu.setId(cursor.getInt(0));
                mainMenu.setOseq(cursor.getInt(1));
                mainMenuList.add(mainMenu);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return mainMenuList;

    }

    /**
     * Maps attendance types (type id, name, code) in provider order, with no filter or sort.
     */
    public com.norlavex.spro.businessObject.AttendanceTypeList  attendanceTypeList(){
        com.norlavex.spro.businessObject.AttendanceTypeList attendanceTypeList = new com.norlavex.spro.businessObject.AttendanceTypeList();
        String[] projection = new String[]{
                "type_id",
                "name",
                "code"

        };

        Cursor cursor = this.contentResolver.query(DataContract.AttendanceTypeEntry.CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                AttendanceType mainMenu = new AttendanceType();
                mainMenu.setTypeId(cursor.getInt(0));
                mainMenu.setName(cursor.getString(1));
                mainMenu.setCode(cursor.getString(2));

                attendanceTypeList.add(mainMenu);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return attendanceTypeList;

    }



    /**
     * Same three-column mapping as attendanceTypeList, except that the type id goes into
     * LeaveType.setId.
     */
    public com.norlavex.spro.businessObject.LeaveTypeList  leaveTypeList(){
        com.norlavex.spro.businessObject.LeaveTypeList leaveTypeList = new com.norlavex.spro.businessObject.LeaveTypeList();
        String[] projection = new String[]{
                "type_id",
                "name",
                "code"

        };

        Cursor cursor = this.contentResolver.query(DataContract.LeaveTypeEntry.CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                LeaveType leaveType = new LeaveType();
                leaveType.setId(cursor.getInt(0));
                leaveType.setName(cursor.getString(1));
                leaveType.setCode(cursor.getString(2));

                leaveTypeList.add(leaveType);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return leaveTypeList;

    }
    /**
     * Same three-column mapping again, read from the merch work type table into
     * MerchandiseWorkType objects.
     */
    public com.norlavex.spro.businessObject.MerchandiseWorkTypeList  merchandiseWorkTypeList(){
        com.norlavex.spro.businessObject.MerchandiseWorkTypeList merchandiseWorkTypeList = new com.norlavex.spro.businessObject.MerchandiseWorkTypeList();
        String[] projection = new String[]{
                "type_id",
                "name",
                "code"

        };

        Cursor cursor = this.contentResolver.query(DataContract.MerchWorkTypeEntry.CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            do {

                MerchandiseWorkType merchandiseWorkType = new MerchandiseWorkType();
                merchandiseWorkType.setId(cursor.getInt(0));
                merchandiseWorkType.setName(cursor.getString(1));
                merchandiseWorkType.setCode(cursor.getString(2));

                merchandiseWorkTypeList.add(merchandiseWorkType);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return merchandiseWorkTypeList;

    }

    /**
     * No selection is passed, so every sales group in the table is returned, ordered by group_id
     * ascending.
     */
    public com.norlavex.spro.businessObject.SalesGroupList empSalesGroup(){
        com.norlavex.spro.businessObject.SalesGroupList salesGroupList = new SalesGroupList();
        String[] projection = new String[]{
                "group_id",
                "group_name"
        };

        String sortOder = "group_id ASC";
        Cursor cursor = this.contentResolver.query(DataContract.SalesGroupEntry.CONTENT_URI, projection, null, null, sortOder);
        if (cursor.moveToFirst()) {
            do {

                com.norlavex.spro.businessObject.SalesGroup salesGroup = new SalesGroup();
                salesGroup.setId(cursor.getInt(0));
                salesGroup.setName(cursor.getString(1));
                salesGroupList.add(salesGroup);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return salesGroupList;
    }



    //**********<Note Object>**************************//

    public com.norlavex.spro.businessObject.NoteTypeList  noteTypeList(){
        // Note types are sorted by type_id ascending; the name and code columns feed setNoteName
        // and setNoteCode.
        com.norlavex.spro.businessObject.NoteTypeList noteTypeList = new com.norlavex.spro.businessObject.NoteTypeList();
        String[] projection = new String[]{
                "type_id",
                "name",
                "code"
        };

        String sortOder = "type_id ASC";
        Cursor cursor = this.contentResolver.query(DataContract.NoteTypeEntity.CONTENT_URI, projection, null, null, sortOder);
        if (cursor.moveToFirst()) {
            do {

                com.norlavex.spro.businessObject.NoteType noteType = new NoteType();
                noteType.setTypeId(cursor.getInt(0));
                noteType.setNoteName(cursor.getString(1));
                noteType.setNoteCode(cursor.getString(2));
                noteTypeList.add(noteType);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return noteTypeList;

    }
    //*************<EMP BY MANAGER ID>*******************//

    public com.norlavex.spro.businessObject.EmployeeList employeeListBySV(User user) {
        // Lists the employees whose manager_code equals the given user's employee code, with the
        // same ten columns as employeeList. The code is quoted in the selection, e.g. emp code
        // 1005 gives manager_code='1005'.
        com.norlavex.spro.businessObject.EmployeeList employeeList = new com.norlavex.spro.businessObject.EmployeeList();
        String[] projection = new String[]{
                "emp_id",
                "emp_name",
                "user_name",
                "role_id",
                "role_name",
                "manager_code",
                "emp_code",
                "manager_name",
                "manager_emp_id",
                "manager_user_name"
        };
        String selection = "manager_code='" + user.getEmpCode()+"'";

        Cursor cursor = this.contentResolver.query(DataContract.EmployeeEntry.CONTENT_URI, projection, selection, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                Employee employee = new Employee();
                employee.setEmpId(cursor.getInt(0));
                employee.setEmpName(cursor.getString(1));
                employee.setUserName(cursor.getString(2));
                employee.setRoleId(cursor.getInt(3));
                employee.setRoleName(cursor.getString(4));
                employee.setManagerCode(cursor.getInt(5));
                employee.setEmpCode(cursor.getInt(6));
                employee.setManagerName(cursor.getString(7));
                employee.setManagerEmpId(cursor.getInt(8));
                employee.setManagerUserName(cursor.getString(9));
                employeeList.add(employee);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return employeeList;
    }




    /**
     * Fetches only the note_type_id of the newest note, taken as the row with the highest id; an
     * empty note table leaves the returned NoteType at its defaults.
     */
    public NoteType lastNote() {
        String[] projection = new String[]{
                "note_type_id"
        };
        NoteType lastNote = new NoteType();
        String sortOder = "id DESC ";
        String limit = " 1";
        // The concatenation yields "id DESC  LIMIT 1", so the row limit travels inside the
        // sort-order argument, because this query call has no separate limit parameter.
        String sortOderWithLimit = sortOder +" LIMIT" + limit;
        Cursor cursor = this.contentResolver.query(DataContract.NoteEntry.CONTENT_URI, projection, null, null, sortOderWithLimit);
        if (cursor.moveToFirst()) {
            do {
                lastNote.setTypeId(cursor.getInt(0));
            } while (cursor.moveToNext());

        }
        cursor.close();
        return lastNote;
    }


    /**
     * Stores a new note as an unsynced row. saveNoteImage inserts the image rows first, then the
     * note row itself is inserted, all sharing note.getNoteId(); the timestamp is taken at save
     * time, not from the note. The site, its current location, the note type and both share arrays
     * are dereferenced directly, so all must be non-null.
     */
    public void saveNote(Note note) {
        ContentValues noteContentValues = new ContentValues();
        noteContentValues.put("note_id", note.getNoteId());
        noteContentValues.put("emp_id", note.getEmpId());
        // The site is stored by its site code here, whereas mdrWork stores getSiteId into the
        // column of the same name.
        noteContentValues.put("site_id", note.getSite().getSiteCode());
        noteContentValues.put("note_type_id", note.getNoteType().getTypeId());
        // Shared employees and departments are stored as the text form of their arrays, so
        // whatever reads these columns must parse that string back.
        noteContentValues.put("share_employee", note.getEmployeeArray().toString());
        noteContentValues.put("share_department", note.getDepartmentArray().toString());
        noteContentValues.put("note_type_id", note.getNoteType().getTypeId());
        noteContentValues.put("date_time", SSCalendar.getCurrentTimeStamp());
        noteContentValues.put("title", note.getTitle());
        noteContentValues.put("note", note.getText());
        noteContentValues.put("lat", note.getSite().getCurrentLocation().getLatitude());
        noteContentValues.put("lon", note.getSite().getCurrentLocation().getLongitude());
        noteContentValues.put("geo_addr", note.getGeoAdrs());
        noteContentValues.put("note_type", note.getNoteTypeCode());
        noteContentValues.put("remind", note.getRemindTime());
        noteContentValues.put("tag_id", note.getTagId());
        // is_synced starts at 0, so the new row reads as not yet synced.
        noteContentValues.put("is_synced", 0);
        saveNoteImage(note);
        contentResolver.insert(DataContract.NoteEntry.CONTENT_URI, noteContentValues);

    }
    //****<<MDR  work save method >>****//
    public void mdrWork(MerchandiseWork merchandiseWork) {
        // Follows the same pattern as saveNote for merchandising work. Images are written first
        // through saveMdrWorkNoteImage, then one row goes into the merch work table. That row
        // carries the work type's id in note_type_id and has no title, tag, reminder or address
        // columns.
        ContentValues noteContentValues = new ContentValues();
        noteContentValues.put("note_id", merchandiseWork.getNoteId());
        noteContentValues.put("emp_id", merchandiseWork.getEmpId());
        noteContentValues.put("site_id", merchandiseWork.getSite().getSiteId());
        noteContentValues.put("note_type_id", merchandiseWork.getMerchandiseWorkType().getId());
        noteContentValues.put("date_time", SSCalendar.getCurrentTimeStamp());
        noteContentValues.put("note", merchandiseWork.getText());
        noteContentValues.put("lat", merchandiseWork.getSite().getCurrentLocation().getLatitude());
        noteContentValues.put("lon", merchandiseWork.getSite().getCurrentLocation().getLongitude());
        noteContentValues.put("is_synced", 0);
        saveMdrWorkNoteImage(merchandiseWork);
        contentResolver.insert(DataContract.MerchWorkEntry.CONTENT_URI, noteContentValues);

    }



    /**
     * Inserts one merch-work image row per image, each holding only the note id and the image
     * name; an empty image list inserts nothing.
     */
    public void saveMdrWorkNoteImage(MerchandiseWork merchandiseWork)
    {
        for(Image image :merchandiseWork.getNoteImages()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("note_id", merchandiseWork.getNoteId());
            contentValues.put("image_name", image.getName());
            contentResolver.insert(DataContract.MerchWorkImageEntry.CONTENT_URI, contentValues);
        }
    }
    //*******<SUB CATEGORY ARRAY>**********//

    public SubCategoryList getSubCategory(){
        // Reads one row per sub-category from the by-sub-category URI. The COUNT(sub_category_id)
        // column at index 3 is stored as the sub-category's SKU count, and the icon sits at index
        // 4.
        SubCategoryList subCategoryList = new SubCategoryList();
        String [] projection = new String [] {
                "sub_category_id",
                "sub_category_name",
                "sub_category_image",
                "COUNT(sub_category_id)",
                "sub_category_icon"

        };
        String sortOder = "sub_category_id ASC";
        Cursor cursor  = this.contentResolver.query(DataContract.SkuEntry.CONTENT_URI_BY_SUB_CATEGORY, projection, null, null,sortOder);
        if(cursor.moveToFirst()){
            do{
                SubCategory subCategory = new SubCategory();
                subCategory.setId(cursor.getInt(0));
                subCategory.setName(cursor.getString(1));
                subCategory.setImage(cursor.getString(2));
                subCategory.setSkuCount(cursor.getInt(3));

                subCategory.setImageIcon(cursor.getString(4));
                subCategoryList.add(subCategory);
            }while (cursor.moveToNext());
        }

        cursor.close();
        return subCategoryList;

    }


    //******<<<SKU LIST BY SUB CATEGORY>>>****////

    public SKUList getSkuList(SubCategory category){
        SKUList skuList = new SKUList();
        String [] projection = new String [] {
                "sku_id",
                "sku_code",
                "sku_name",
                "sku_image",
                "sku_icon"

        };

        // The id is quoted, e.g. id 7 gives sub_category_id='7', and results are ordered by sku_id
        // ascending. Only five columns are read, so carton size stays unset on these SKUs.
        String selection = "sub_category_id='" + category.getId()+"'";
        String sortOder = "sku_id ASC";
        Cursor cursor  = this.contentResolver.query(DataContract.SkuEntry.CONTENT_URI, projection, selection, null,sortOder);
        if(cursor.moveToFirst()){
            do{
                SKU sku = new SKU();
                sku.setSkuId(cursor.getInt(0));
                sku.setSkuCode(cursor.getString(1));
                sku.setSkuName(cursor.getString(2));
                sku.setSkuImage(cursor.getString(3));
                sku.setSkuIcon(cursor.getString(4));
                skuList.add(sku);
            }while (cursor.moveToNext());
        }

        cursor.close();
        return skuList;

    }

    //*****<<SKU ARRAY LIST>>******//

    public SKUList allSkuList(){
        // Loads every SKU ordered by sku_id; unlike getSkuList, it also reads ctn_size at index 5.
        SKUList skuList = new SKUList();
        String [] projection = new String [] {
                "sku_id",
                "sku_code",
                "sku_name",
                "sku_image",
                "sku_icon",
                "ctn_size"
        };

        String sortOder = "sku_id ASC";
        Cursor cursor  = this.contentResolver.query(DataContract.SkuEntry.CONTENT_URI, projection, null, null,sortOder);
        if(cursor.moveToFirst()){
            do{
                SKU sku = new SKU();
                sku.setSkuId(cursor.getInt(0));
                sku.setSkuCode(cursor.getString(1));
                sku.setSkuName(cursor.getString(2));
                sku.setSkuImage(cursor.getString(3));
                sku.setSkuIcon(cursor.getString(4));
                sku.setCtnSize(cursor.getInt(5));
                skuList.add(sku);
            }while (cursor.moveToNext());
        }

        cursor.close();
        return skuList;

    }

    /**
     * Inserts one note-image row per image, keyed by the note id; saveNote calls this before
     * inserting the note row itself.
     */
    public void saveNoteImage(Note note)
    {
        for(Image image :note.getNoteImages()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("note_id", note.getNoteId());
            contentValues.put("image_name", image.getName());
            contentResolver.insert(DataContract.NoteImageEntry.CONTENT_URI, contentValues);
        }
    }



}
