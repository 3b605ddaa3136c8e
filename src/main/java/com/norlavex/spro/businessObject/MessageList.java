/*
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

/**
 * Holds one ArrayList. The getter returns that list itself, and setMessageArray clears it and then
 * copies in the argument's elements in their order.
 */
public class MessageList {
    private ArrayList<Message> messageArray = new ArrayList<>();

    public MessageList() {
    }

    public ArrayList<Message> getMessageArray() {
        return messageArray;
    }

    public void setMessageArray(ArrayList<Message> messageArray) {
        this.messageArray.clear();
        this.messageArray.addAll(messageArray);
    }

    public void add(Message item) {
        messageArray.add(item);
    }

    public void clear() {
        messageArray.clear();
    }
}
