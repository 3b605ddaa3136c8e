/*
 * An in-memory list of TargetValue objects in insertion order. setTargetValueArray copies the given
 * elements into the held list, and the getter hands out the held list itself.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class TargetValueList {
    private ArrayList<TargetValue> targetValueArray = new ArrayList<>();

    public TargetValueList() {
    }

    public ArrayList<TargetValue> getTargetValueArray() {
        return targetValueArray;
    }

    public void setTargetValueArray(ArrayList<TargetValue> targetValueArray) {
        this.targetValueArray.clear();
        this.targetValueArray.addAll(targetValueArray);
    }

    public void add(TargetValue item) {
        targetValueArray.add(item);
    }

    public void clear() {
        targetValueArray.clear();
    }

    public double totalTargetAmount() {
        double total = 0;
        for (TargetValue value : targetValueArray) total += value.getTargetValue();
        return total;
    }

    public double totalAchiveAmount() {
        double total = 0;
        for (TargetValue value : targetValueArray) total += value.getAchievementValue();
        return total;
    }

    public double totalShortFallAmount() {
        double total = 0;
        for (TargetValue value : targetValueArray) total += value.shortfall();
        return total;
    }
}
