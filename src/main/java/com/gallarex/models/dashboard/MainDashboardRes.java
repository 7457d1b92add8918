/*
 * Maps the main dashboard reply: BaseRes plus an overall Total_Earning and Num_Of_Jobs, and a
 * "data" array of MonthData rows, each carrying a Month_No with its own earning and job count. The
 * same JSON keys appear at both levels, and nothing here checks that the rows add up to the
 * totals.
 */
package com.gallarex.models.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class MainDashboardRes extends BaseRes {

    /**
     * A 32-bit Float holds about seven significant digits, so 1234567.89 in the JSON is stored as
     * 1234567.875.
     */
    @SerializedName("Total_Earning")
    @Expose
    private Float totalEarning;
    @SerializedName("Num_Of_Jobs")
    @Expose
    private Integer numOfJobs;
    /**
     * Null if the reply lacks "data", so read it only after a null check.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<MonthData> data = null;

    public ArrayList<MonthData> getData() {
        return data;
    }

    public Integer getNumOfJobs() {
        return numOfJobs;
    }

    public Float getTotalEarning() {
        return totalEarning;
    }

    public void setData(ArrayList<MonthData> data) {
        this.data = data;
    }

    public void setNumOfJobs(Integer numOfJobs) {
        this.numOfJobs = numOfJobs;
    }

    public void setTotalEarning(Float totalEarning) {
        this.totalEarning = totalEarning;
    }

    /**
     * An inner class, so each MonthData belongs to an enclosing MainDashboardRes.
     */
    public class MonthData {
        @SerializedName("Month_No")
        @Expose
        private Integer monthNo;
        @SerializedName("Total_Earning")
        @Expose
        private Float totalEarning;
        @SerializedName("Num_Of_Jobs")
        @Expose
        private Integer numOfJobs;

        public Integer getMonthNo() {
            return monthNo;
        }

        public Integer getNumOfJobs() {
            return numOfJobs;
        }

        public Float getTotalEarning() {
            return totalEarning;
        }

        public void setMonthNo(Integer monthNo) {
            this.monthNo = monthNo;
        }

        public void setNumOfJobs(Integer numOfJobs) {
            this.numOfJobs = numOfJobs;
        }

        public void setTotalEarning(Float totalEarning) {
            this.totalEarning = totalEarning;
        }
    }


}
