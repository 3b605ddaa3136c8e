/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Keeps Route items in insertion order. getRouteArray exposes the held list itself, and
 * setRouteArray replaces its contents with a copy of the given elements.
 */
public class RouteList {
    private ArrayList<Route> routeArray = new ArrayList<>();

    public RouteList() {
    }

    public ArrayList<Route> getRouteArray() {
        return routeArray;
    }

    public void setRouteArray(ArrayList<Route> routeArray) {
        this.routeArray.clear();
        this.routeArray.addAll(routeArray);
    }

    public void add(Route item) {
        routeArray.add(item);
    }

    public void clear() {
        routeArray.clear();
    }
}
