/*
 * An in-memory list of PhoneBook objects in insertion order. setPhoneBookArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookList {
    private ArrayList<PhoneBook> phoneBookArray = new ArrayList<>();

    public PhoneBookList() {
    }

    public ArrayList<PhoneBook> getPhoneBookArray() {
        return phoneBookArray;
    }

    public void setPhoneBookArray(ArrayList<PhoneBook> phoneBookArray) {
        this.phoneBookArray.clear();
        this.phoneBookArray.addAll(phoneBookArray);
    }

    public void add(PhoneBook item) {
        phoneBookArray.add(item);
    }

    public void clear() {
        phoneBookArray.clear();
    }

    /** The entries whose name or code contains the text, ignoring case. */
    public ArrayList<PhoneBook> filterSearchRowByText(String text) {
        ArrayList<PhoneBook> result = new ArrayList<>();
        String key = text == null ? "" : text.toLowerCase();
        for (PhoneBook phoneBook : phoneBookArray) {
            if ((phoneBook.getPhoneBookName() != null && phoneBook.getPhoneBookName().toLowerCase().contains(key))
                    || (phoneBook.getPhoneBookCode() != null && phoneBook.getPhoneBookCode().toLowerCase().contains(key))) {
                result.add(phoneBook);
            }
        }
        return result;
    }

    /** The codes of the group entries, which a note is shared with as departments. */
    public List<String> getGroupList() {
        List<String> groups = new ArrayList<>();
        for (PhoneBook phoneBook : phoneBookArray) {
            if (phoneBook.isGroup()) groups.add(phoneBook.getPhoneBookCode());
        }
        return groups;
    }
}
