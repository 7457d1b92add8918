/*
 * Maps a response carrying a "favourite" array onto objects that Gson fills, adding that list to
 * whatever BaseRes holds. Each Favourite carries one entry's rating, review count, contact
 * strings, image and numeric user ID, plus a list of Category objects that hold only a name. Every
 * method only gets or sets a field. The lists are returned and stored as the same references, so a
 * change made through a getter shows in this response.
 */
package com.gallarex.models.favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallarex.models.BaseRes;

import java.util.ArrayList;

public class FavouriteListRes extends BaseRes {

    @SerializedName("favourite")
    @Expose
    private ArrayList<Favourite> favourite = null;

    public ArrayList<Favourite> getFavourite() {
        return favourite;
    }

    public void setFavourite(ArrayList<Favourite> favourite) {
        this.favourite = favourite;
    }

    public class Favourite {

        /**
         * A primitive float, so a missing or null Average_Rating reads as 0.0 rather than null,
         * unlike noOfReview below.
         */
        @SerializedName("Average_Rating")
        @Expose
        private float averageRating;
        @SerializedName("category")
        @Expose
        private ArrayList<Category> category = null;
        @SerializedName("Email")
        @Expose
        private String email;
        @SerializedName("Image")
        @Expose
        private String image;
        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * Boxed, so an absent No_Of_Review gives null, and unboxing that into an int throws
         * NullPointerException.
         */
        @SerializedName("No_Of_Review")
        @Expose
        private Integer noOfReview;
        @SerializedName("Phone")
        @Expose
        private String phone;
        /**
         * Read as an Integer here, while the request bodies in this package send User_ID as a
         * String.
         */
        @SerializedName("User_ID")
        @Expose
        private Integer userID;

        public float getAverageRating() {
            return averageRating;
        }

        public ArrayList<Category> getCategory() {
            return category;
        }

        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public Integer getNoOfReview() {
            return noOfReview;
        }

        public String getPhone() {
            return phone;
        }

        public Integer getUserID() {
            return userID;
        }

        public void setAverageRating(float averageRating) {
            this.averageRating = averageRating;
        }

        public void setCategory(ArrayList<Category> category) {
            this.category = category;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNoOfReview(Integer noOfReview) {
            this.noOfReview = noOfReview;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserID(Integer userID) {
            this.userID = userID;
        }

        /**
         * Inner type for each entry of the "category" array; only the Category_Name key is mapped,
         * and any other keys in the entry are dropped.
         */
        public class Category {

            @SerializedName("Category_Name")
            @Expose
            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

        }
    }
}
