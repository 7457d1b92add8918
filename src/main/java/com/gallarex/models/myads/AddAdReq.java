/*
 * Holds every field of a new ad for the multipart upload named in the class comment. Unlike the
 * other request models it has no Gson annotations and pairs a getter with every setter. EditAdReq
 * extends it and adds the ad id, a text winning price and the removed images.
 */
package com.gallarex.models.myads;

import com.gallarex.models.BaseReq;

import java.util.ArrayList;

/**
 * A new ad. It is sent as multipart parts (AddAdvertisement), the images as files.
 */
public class AddAdReq extends BaseReq {
    private String userId;
    private String title;
    private String description;
    private String name;
    private String phoneNo;
    private String location;
    /**
     * Ints default to 0, so range, win_price and winprice_type read as 0 until set.
     */
    private int range;
    /**
     * Dates are plain strings; no format is checked or converted here.
     */
    private String startDate;
    private String endDate;
    /**
     * An int here, while MyAdListRes.MyAd returns winprice as a String.
     */
    private int win_price;
    private int winprice_type;
    private String videourl;
    /**
     * setImages stores the given list itself, not a copy, so later changes to that list show up
     * here; null until set.
     */
    private ArrayList<String> images;

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getRange() {
        return range;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideourl() {
        return videourl;
    }

    public int getWin_price() {
        return win_price;
    }

    public int getWinprice_type() {
        return winprice_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public void setWin_price(int win_price) {
        this.win_price = win_price;
    }

    public void setWinprice_type(int winprice_type) {
        this.winprice_type = winprice_type;
    }
}
