/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class EmployeeList {
    private ArrayList<Employee> employeeArray = new ArrayList<>();

    public EmployeeList() {
    }

    /**
     * Hands out the held list itself, so edits by a caller change this EmployeeList.
     */
    public ArrayList<Employee> getEmployeeArray() {
        return employeeArray;
    }

    /**
     * Empties the held list and then copies the argument's elements into it; a null argument
     * throws NullPointerException only after the clear.
     */
    public void setEmployeeArray(ArrayList<Employee> employeeArray) {
        this.employeeArray.clear();
        this.employeeArray.addAll(employeeArray);
    }

    public void add(Employee item) {
        employeeArray.add(item);
    }

    public void clear() {
        employeeArray.clear();
    }
}
