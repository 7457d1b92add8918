/*
 * Request and reply for viewing one treasure. The request sends treasure_id and user_id, and the
 * reply adds no fields of its own beyond BaseRes.
 */
package com.gallarex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewTreasureModel {

    public static class ViewTreasureReq extends BaseReq {

        @SerializedName("treasure_id")
        @Expose
        private String treasure_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;

        public String getTreasure_id() {
            return treasure_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setTreasure_id(String treasure_id) {
            this.treasure_id = treasure_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }


    /**
     * Gson ignores keys that have no matching field, so any detail the server returns outside the
     * BaseRes fields is dropped.
     */
    public static class ViewTreasureRes extends BaseRes  {

    }

}
