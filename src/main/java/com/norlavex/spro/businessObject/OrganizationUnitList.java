/*
 * An in-memory list of OrganizationUnit objects in insertion order. setOrganizationUnitArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class OrganizationUnitList {
    private ArrayList<OrganizationUnit> organizationUnitArray = new ArrayList<>();

    public OrganizationUnitList() {
    }

    public ArrayList<OrganizationUnit> getOrganizationUnitArray() {
        return organizationUnitArray;
    }

    public void setOrganizationUnitArray(ArrayList<OrganizationUnit> organizationUnitArray) {
        this.organizationUnitArray.clear();
        this.organizationUnitArray.addAll(organizationUnitArray);
    }

    public void add(OrganizationUnit item) {
        organizationUnitArray.add(item);
    }

    public void clear() {
        organizationUnitArray.clear();
    }

    /** The unit with the given id, or an empty unit when the list has none. */
    public OrganizationUnit filterWithId(int id) {
        for (OrganizationUnit unit : organizationUnitArray) {
            if (unit.getId() == id) return unit;
        }
        OrganizationUnit empty = new OrganizationUnit();
        empty.setName("");
        empty.setInvoiceTitle("");
        empty.setAddress("");
        empty.setVatNumber("");
        empty.setExciseNumber("");
        return empty;
    }
}
