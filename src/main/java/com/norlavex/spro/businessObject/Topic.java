/*
 * A message topic the user is subscribed to.
 */
package com.norlavex.spro.businessObject;

/**
 * Mutable bean made with the no-argument constructor; topicId starts at 0 and topicCode and
 * topicName at null, and each value is kept only as set.
 */
public class Topic {
    private int topicId;
    private String topicCode;
    private String topicName;

    public Topic() {
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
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

}
