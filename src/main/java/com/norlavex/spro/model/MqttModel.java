/*
 * Reads messaging topics and messages through the content provider, mapping cursor rows by column
 * index onto Topic and Message objects, and stores incoming messages. saveMessage first calls
 * getMessageExist with the incoming message's code and inserts only when no stored row has that
 * code, so receiving the same message twice leaves one row. Reads return empty lists when nothing
 * matches.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.norlavex.spro.businessObject.Message;
import com.norlavex.spro.businessObject.MessageList;
import com.norlavex.spro.businessObject.Topic;
import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.common.utility.User;

public class MqttModel {
    /**
     * Resolver used by every query and by the insert; it is set once in the constructor.
     */
    ContentResolver contentResolver;

    public MqttModel(ContentResolver contentResolver){
        this.contentResolver = contentResolver;
    }

    /**
     * Returns all topics in provider order, with id, code and name read from columns 0 to 2.
     */
    public com.norlavex.spro.businessObject.TopicList getTopic(){
        com.norlavex.spro.businessObject.TopicList  topicList = new com.norlavex.spro.businessObject.TopicList();
        String [] projection = new String [] {
                "topic_id",
                "topic_code",
                "topic_name"

        };

        Cursor cursor  = this.contentResolver.query(DataContract.MqttTopicEntry.CONTENT_URI, projection, null, null, null);
        if(cursor.moveToFirst()){
            do{
                Topic topic = new Topic();
                topic.setTopicId(cursor.getInt(0));
                topic.setTopicCode(cursor.getString(1));
                topic.setTopicName(cursor.getString(2));
                topicList.add(topic);
            }while (cursor.moveToNext());
        }

        cursor.close();
        return topicList;

    }

    public com.norlavex.spro.businessObject.MessageList getMessage(Topic topic, User user){
        com.norlavex.spro.businessObject.MessageList  messageList = new com.norlavex.spro.businessObject.MessageList();
        String [] projection = new String [] {
                "message_code",
                "topic_code",
                "topic_name",
                "message",
                "created_by",
                "created_name",
                "timestamp"


        };

        // The three ? placeholders are bound positionally from selectionArgs, so reordering either
        // the clause or the array changes which value each column is compared with.
        String selection = "topic_code=? " +"OR "
                + "("+ "topic_code=?" +" and " + "created_by=?"  + ")" ;
        String[] selectionArgs = new String[] {
                String.valueOf(topic.getTopicCode()),
                String.valueOf(user.getEmpId()),
                String.valueOf(topic.getTopicCode())
        };

        Cursor cursor  = this.contentResolver.query(DataContract.MqttMessageEntry.CONTENT_URI, projection, selection, selectionArgs, null);
        if(cursor.moveToFirst()){
            do{
                Message message = new Message();
                message.setMessageCode(cursor.getString(0));
                message.setTopicCode(cursor.getString(1));
                message.setTopicName(cursor.getString(2));
                message.setMessage(cursor.getString(3));
                message.setCreatedBy(cursor.getInt(4));
                message.setCreatedName(cursor.getString(5));
                message.setTimestamp(cursor.getString(6));
                messageList.add(message);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return messageList;
    }

    /**
     * Looks up stored messages whose message_code equals the given one. saveMessage uses the size
     * of this list as an existence check, where zero means the code is new.
     */
    public com.norlavex.spro.businessObject.MessageList getMessageExist(Message message){
        MessageList  messageList = new MessageList();
        String [] projection = new String [] {

                "message_code",
                "topic_code",
                "topic_name",
                "message",
                "created_by",
                "created_name",
                "timestamp"


        };

        String selection = "message_code=?";
        String[] selectionArgs = new String[] { String.valueOf(message.getMessageCode()) };

        Cursor cursor  = this.contentResolver.query(DataContract.MqttMessageEntry.CONTENT_URI, projection, selection, selectionArgs, null);
        if(cursor.moveToFirst()){
            do{
                Message anyMessage = new Message();
                anyMessage.setMessageCode(cursor.getString(0));
                anyMessage.setTopicCode(cursor.getString(1));
                anyMessage.setTopicName(cursor.getString(2));
                anyMessage.setMessage(cursor.getString(3));
                anyMessage.setCreatedBy(cursor.getInt(4));
                anyMessage.setCreatedName(cursor.getString(5));
                anyMessage.setTimestamp(cursor.getString(6));
                messageList.add(anyMessage);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return messageList;
    }

    public void saveMessage(Message message) {
        // For example, an incoming message whose code is already stored gives length 1 and nothing
        // is written, while a new code gives 0 and one row is inserted.
        int length = getMessageExist(message).getMessageArray().size();
       if(length==0){
           ContentValues contentValues = new ContentValues();
           // The message code is copied into column_id and token as well as message_code, so all
           // three hold the same value for rows written here.
           contentValues.put("column_id", message.getMessageCode());
           contentValues.put("token", message.getMessageCode());
           contentValues.put("message_code", message.getMessageCode());
           contentValues.put("topic_code", message.getTopicCode());
           contentValues.put("message", message.getMessage());
           contentValues.put("topic_name", message.getTopicName());
           contentValues.put("created_by", message.getCreatedBy());
           contentValues.put("created_name", message.getCreatedName());
           contentValues.put("timestamp", message.getTimestamp());
           contentValues.put("status", message.isStatus());
           // New rows start with is_synced 0; status is stored from isStatus as a boolean value.
           contentValues.put("is_synced", 0);
           contentResolver.insert(DataContract.MqttMessageEntry.CONTENT_URI, contentValues);
       }
    }

}
