package com.gallarex.models.jobRequest;

import com.google.gson.f_2;
import com.google.gson.u.a;
import com.google.gson.u.c;

/**
 * Every field is a boxed Integer, so any field left unset stays null rather than 0.
 */
public class JobListReq {

    @a
    @c("User_ID")
    private Integer userID;

    @a
    @c("Category_ID")
    private Integer categoryID;

    @a
    @c("Page")
    private Integer page;

    @a
    @c("Perpage")
    private Integer perpage;

    @a
    @c("Preferred_ID")
    private Integer preferredID;

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Integer getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPerpage() {
        return perpage;
    }

    public void setPerpage(Integer perpage) {
        this.perpage = perpage;
    }

    public Integer getPreferredID() {
        return preferredID;
    }

    public void setPreferredID(Integer preferredID) {
        this.preferredID = preferredID;
    }

    @Override
    public String toString() {
        // Builds a fresh f_2 on each call and returns its r result for this object. The string
        // therefore reflects the field values at the time of the call.
        return new f_2().r(this);
    }
}
