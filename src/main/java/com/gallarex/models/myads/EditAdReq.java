package com.gallarex.models.myads;

/**
 * Changes to an ad: the fields of a new ad, plus which ad, its winning price as text and the
 * images to drop. It is sent as multipart parts (EditAdvertisement); deletedImages is a
 * comma-separated list.
 */
public class EditAdReq extends AddAdReq {
    private String addId;
    private String winningPrice;
    private String deletedImages;

    public String getAddId() {
        return addId;
    }

    public String getDeletedImages() {
        return deletedImages;
    }

    public String getWinningPrice() {
        return winningPrice;
    }

    public void setAddId(String addId) {
        this.addId = addId;
    }

    public void setDeletedImages(String deletedImages) {
        this.deletedImages = deletedImages;
    }

    public void setWinningPrice(String winningPrice) {
        this.winningPrice = winningPrice;
    }
}
