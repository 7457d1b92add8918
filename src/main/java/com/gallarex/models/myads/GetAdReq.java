package com.gallarex.models.myads;

/**
 * Asks for the ad to show around a position: the same user and position as an AdListReq.
 */
public class GetAdReq extends AdListReq {
}
