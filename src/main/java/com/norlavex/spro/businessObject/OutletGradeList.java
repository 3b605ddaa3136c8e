/*
 * An in-memory list of OutletGrade objects in insertion order. setOutletGradeArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;
import java.util.Collections;

public class OutletGradeList {
    private ArrayList<OutletGrade> outletGradeArray = new ArrayList<>();

    public OutletGradeList() {
    }

    public ArrayList<OutletGrade> getOutletGradeArray() {
        return outletGradeArray;
    }

    public void setOutletGradeArray(ArrayList<OutletGrade> outletGradeArray) {
        this.outletGradeArray.clear();
        this.outletGradeArray.addAll(outletGradeArray);
    }

    public void add(OutletGrade item) {
        outletGradeArray.add(item);
    }

    public void clear() {
        outletGradeArray.clear();
    }

    public void sortById() {
        Collections.sort(outletGradeArray, (a, b) -> Integer.compare(a.getId(), b.getId()));
    }
}
