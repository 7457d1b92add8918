/*
 * Reply carrying the unread notification count, the unread chat count and an approval flag, each
 * read as an int.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserOnlineRes extends BaseRes {

    /**
     * Missing keys leave these ints at 0, so a zero count and an absent one look the same;
     * IS_Approved arrives as a number, not a boolean.
     */
    @SerializedName("Num_Unread_Notification")
    @Expose
    private int notificationCount;
    @SerializedName("Num_Unread_Chat")
    @Expose
    private int chatCount;
    @SerializedName("IS_Approved")
    @Expose
    private int isApproved;

    public int getChatCount() {
        return chatCount;
    }

    public int getIsApproved() {
        return isApproved;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public void setIsApproved(int isApproved) {
        this.isApproved = isApproved;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
