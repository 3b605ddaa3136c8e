/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class DepartmentList {
    private ArrayList<Department> departmentArray = new ArrayList<>();

    public DepartmentList() {
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public ArrayList<Department> getDepartmentArray() {
        return departmentArray;
    }

    /**
     * Copies the elements after clearing, so later changes to the argument are not seen; a null
     * argument throws NullPointerException after the clear, leaving this list empty.
     */
    public void setDepartmentArray(ArrayList<Department> departmentArray) {
        this.departmentArray.clear();
        this.departmentArray.addAll(departmentArray);
    }

    public void add(Department item) {
        departmentArray.add(item);
    }

    public void clear() {
        departmentArray.clear();
    }
}
