/*
 * The product lines of one challan (summary receipt), in the order they are printed.
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class ChallanLineList {
    private final ArrayList<ChallanLine> challanLineArray = new ArrayList<>();

    public ArrayList<ChallanLine> getChallanLineArray() {
        return challanLineArray;
    }

    public void add(ChallanLine line) {
        challanLineArray.add(line);
    }
}
