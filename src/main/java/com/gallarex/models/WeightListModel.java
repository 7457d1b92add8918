/*
 * Models a request for weight options: WeightListReq sends a user id, and Gson fills WeightListRes
 * with WeightListData entries from the key weightList. Each entry has an id, a display text and a
 * unit, all Strings.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WeightListModel {

    public static class WeightListRes extends BaseRes {

        @SerializedName("weightList")
        @Expose
        private ArrayList<WeightListData> weightListData;

        public ArrayList<WeightListData> getWeightListData() {
            return weightListData;
        }

        public void setWeightListData(ArrayList<WeightListData> weightListData) {
            this.weightListData = weightListData;
        }
    }


    public static class WeightListData implements Serializable {

        /**
         * The key is spelled weigthID in the annotation, and that string, not the Java name
         * weight_id, is what must match the server.
         */
        @SerializedName("weigthID")
        @Expose
        private String weight_id;
        @SerializedName("weightText")
        @Expose
        private String weight;
        @SerializedName("weightUnit")
        @Expose
        private String weightUnit;

        public String getWeight() {
            return weight;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public String getWeight_id() {
            return weight_id;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }

        public void setWeight_id(String weight_id) {
            this.weight_id = weight_id;
        }

        /**
         * Returns only the weight text, without the unit, so anything that renders an entry
         * through toString shows just that text; it returns null when weightText was absent.
         */
        @Override
        public String toString() {
            return getWeight();
        }
    }

    public static class WeightListReq extends BaseReq {

        @SerializedName("User_ID")
        @Expose
        private String User_ID;

        /**
         * The only constructor takes the user id, so the class has no no-argument constructor.
         */
        public WeightListReq(String user_id){
            this.User_ID = user_id;
        }

        public String getUser_ID() {
            return User_ID;
        }

        public void setUser_ID(String user_ID) {
            User_ID = user_ID;
        }
    }


}
