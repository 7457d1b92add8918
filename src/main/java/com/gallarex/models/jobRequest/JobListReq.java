/*
 * Builds the paging and filter parameters for a job-list request: user, category, preferred ID,
 * page number and page size, each sent under its @SerializedName key. All fields are boxed, so any
 * field left unset stays null.
 */
package com.gallarex.models.jobRequest;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobListReq {

    @Expose
    @SerializedName("User_ID")
    private Integer userID;

    @Expose
    @SerializedName("Category_ID")
    private Integer categoryID;

    @Expose
    @SerializedName("Page")
    private Integer page;

    @Expose
    @SerializedName("Perpage")
    private Integer perpage;

    @Expose
    @SerializedName("Preferred_ID")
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

    /**
     * Default Gson omits null fields. For example, with only page 1 and perpage 10 set, the result
     * is {"Page":1,"Perpage":10}.
     */
    @Override
    public String toString() {
        // Builds a fresh Gson on each call and returns its toJson result for this object. The string
        // therefore reflects the field values at the time of the call.
        return new Gson().toJson(this);
    }
}
