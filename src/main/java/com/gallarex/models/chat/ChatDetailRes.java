/*
 * Maps a chat detail reply: BaseRes plus a "chat" array whose items become Chat objects, each with
 * a Check_ID, a Date_Time string and a Msg.
 */
package com.gallarex.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class ChatDetailRes extends BaseRes {

    /**
     * Starts as null and stays null if the JSON has no "chat" key; an empty array gives an empty
     * list instead.
     */
    @SerializedName("chat")
    @Expose
    private ArrayList<Chat> chat = null;

    public ArrayList<Chat> getChat() {
        return chat;
    }

    public void setChat(ArrayList<Chat> chat) {
        this.chat = chat;
    }

    /**
     * A non-static inner class, so each Chat is tied to an enclosing ChatDetailRes instance; its
     * date and time stay an unparsed string.
     */
    public class Chat {

        @SerializedName("Check_ID")
        @Expose
        private Integer checkID;
        @SerializedName("Date_Time")
        @Expose
        private String dateTime;
        @SerializedName("Msg")
        @Expose
        private String msg;

        public Integer getCheckID() {
            return checkID;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getMsg() {
            return msg;
        }

        public void setCheckID(Integer checkID) {
            this.checkID = checkID;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

}
