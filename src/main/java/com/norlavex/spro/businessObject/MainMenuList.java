/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class MainMenuList {
    private ArrayList<MainMenu> mainMenuArray = new ArrayList<>();

    public MainMenuList() {
    }

    /**
     * Gives out the held list itself; the field is never reassigned.
     */
    public ArrayList<MainMenu> getMainMenuArray() {
        return mainMenuArray;
    }

    /**
     * Replaces the contents by clearing and then copying, so this list does not follow later
     * changes to the argument; null throws NullPointerException once the clear has run.
     */
    public void setMainMenuArray(ArrayList<MainMenu> mainMenuArray) {
        this.mainMenuArray.clear();
        this.mainMenuArray.addAll(mainMenuArray);
    }

    public void add(MainMenu item) {
        mainMenuArray.add(item);
    }

    public void clear() {
        mainMenuArray.clear();
    }
}
