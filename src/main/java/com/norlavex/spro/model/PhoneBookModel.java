/*
 * The device's phone book, read through the ContentResolver: each contact number becomes a
 * PhoneBook entry with the contact's name and the number as its code. Without the contacts
 * permission the list is empty.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.norlavex.spro.businessObject.PhoneBook;
import com.norlavex.spro.businessObject.PhoneBookList;

public class PhoneBookModel {
    private final ContentResolver contentResolver;

    public PhoneBookModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** The contacts' numbers in name order. */
    public PhoneBookList getPhoneBookList1() {
        PhoneBookList list = new PhoneBookList();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                PhoneBook entry = new PhoneBook();
                entry.setPhoneBookId(cursor.getInt(0));
                entry.setPhoneBookName(cursor.getString(1));
                entry.setPhoneBookCode(cursor.getString(2));
                list.add(entry);
            }
        } catch (SecurityException e) {
            // No contacts permission: the phone book stays empty.
        }
        return list;
    }
}
