/*
 * Maps the reply listing chat conversations: BaseRes plus a "chatting" array. Each element is a
 * ChatList holding a name, image, category name, message, date-time, provider, request and user
 * IDs, and an online flag. Gson annotations tie each field to its JSON key, and ChatList.toString
 * turns an entry back into JSON.
 */
package com.gallarex.models.chat;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class ChatListRes extends BaseRes {

    /**
     * Null until a reply with a "chatting" key fills it; an empty array yields an empty list, not
     * null.
     */
    @SerializedName("chatting")
    @Expose
    private ArrayList<ChatList> chatting = null;

    public ArrayList<ChatList> getChatting() {
        return chatting;
    }

    public void setChatting(ArrayList<ChatList> chatting) {
        this.chatting = chatting;
    }

    /**
     * A non-static inner class, so a ChatList exists only with an enclosing ChatListRes.
     */
    public class ChatList {

        /**
         * Primitive int, so a reply without IS_Online leaves it at 0 rather than null, and callers
         * cannot tell a missing key from 0.
         */
        @SerializedName("IS_Online")
        @Expose
        private int IS_Online;

        public int getIS_Online() {
            return IS_Online;
        }

        public void setIS_Online(int IS_Online) {
            this.IS_Online = IS_Online;
        }

        @SerializedName("Category_Name")
        @Expose
        private String categoryName;
        @SerializedName("Date_Time")
        @Expose
        private String dateTime;
        @SerializedName("Image")
        @Expose
        private String image;
        @SerializedName("Msg")
        @Expose
        private String msg;
        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * The IDs are Integer wrappers, so unlike IS_Online they are null when absent, and
         * unboxing a missing one throws NullPointerException.
         */
        @SerializedName("Provider_ID")
        @Expose
        private Integer providerID;
        @SerializedName("Request_ID")
        @Expose
        private Integer requestID;
        @SerializedName("User_ID")
        @Expose
        private Integer userID;

        public String getCategoryName() {
            return categoryName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getImage() {
            return image;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public Integer getProviderID() {
            return providerID;
        }

        public Integer getRequestID() {
            return requestID;
        }

        public Integer getUserID() {
            return userID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProviderID(Integer providerID) {
            this.providerID = providerID;
        }

        public void setRequestID(Integer requestID) {
            this.requestID = requestID;
        }

        public void setUserID(Integer userID) {
            this.userID = userID;
        }

        @Override
        public String toString() {
            return (new Gson().toJson(this));
        }
    }

}
