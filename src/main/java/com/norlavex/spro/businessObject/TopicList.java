/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds Topic objects in insertion order; the getter returns the held list itself, and
 * setTopicArray clears it and copies the given elements in.
 */
public class TopicList {
    private ArrayList<Topic> topicArray = new ArrayList<>();

    public TopicList() {
    }

    public ArrayList<Topic> getTopicArray() {
        return topicArray;
    }

    public void setTopicArray(ArrayList<Topic> topicArray) {
        this.topicArray.clear();
        this.topicArray.addAll(topicArray);
    }

    public void add(Topic item) {
        topicArray.add(item);
    }

    public void clear() {
        topicArray.clear();
    }
}
