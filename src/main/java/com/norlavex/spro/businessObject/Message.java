/*
 * A message received on a topic.
 */
package com.norlavex.spro.businessObject;

/**
 * Mutable holder with a no-argument constructor and one getter and setter per field; nothing is
 * validated or derived, so each field keeps whatever its setter last stored.
 */
public class Message {
    private String messageCode;
    private String topicCode;
    private String topicName;
    private String message;
    /**
     * Numeric id of the creator, 0 until set; createdName is stored separately and is not kept in
     * step with it.
     */
    private int createdBy;
    private String createdName;
    /**
     * Kept as text exactly as given; this class neither parses nor formats it.
     */
    private String timestamp;
    /**
     * Defaults to false and is read through isStatus, which follows the bean naming rule for
     * boolean getters.
     */
    private boolean status;

    public Message() {
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
