/*
 * Maps the monthly data reply: BaseRes plus Total_Earning and Num_Of_Jobs for the month, and a
 * "data" array of Data rows, each giving a category ID, a name and that category's earning. Gson
 * fills the fields by their SerializedName keys, and nothing here relates the per-category
 * earnings to the total.
 */
package com.gallarex.models.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class MonthlyDataRes extends BaseRes {

    @SerializedName("Total_Earning")
    @Expose
    private Float totalEarning;
    @SerializedName("Num_Of_Jobs")
    @Expose
    private Integer numOfJobs;
    /**
     * Left null when the reply has no "data" key, so iterate only after a null check.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public ArrayList<Data> getData() {
        return data;
    }

    public Integer getNumOfJobs() {
        return numOfJobs;
    }

    public Float getTotalEarning() {
        return totalEarning;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setNumOfJobs(Integer numOfJobs) {
        this.numOfJobs = numOfJobs;
    }

    public void setTotalEarning(Float totalEarning) {
        this.totalEarning = totalEarning;
    }

    /**
     * An inner class, so Data rows exist only inside a MonthlyDataRes, and outside code refers to
     * it as MonthlyDataRes.Data.
     */
    public class Data {
        @SerializedName("Category_ID")
        @Expose
        private Integer categoryID;
        @SerializedName("Category_Name")
        @Expose
        private String categoryName;
        /**
         * Float, like the totals, so it cannot hold every cent: 100000.01 is stored as
         * 100000.0078125.
         */
        @SerializedName("Category_Earning")
        @Expose
        private Float categoryEarning;


        public Float getCategoryEarning() {
            return categoryEarning;
        }

        public Integer getCategoryID() {
            return categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryEarning(Float categoryEarning) {
            this.categoryEarning = categoryEarning;
        }

        public void setCategoryID(Integer categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

}
