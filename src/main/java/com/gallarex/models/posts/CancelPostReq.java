package com.gallarex.models.posts;

/**
 * Cancels a posted request: a ChangePostStatusReq carrying User_ID and Request_ID.
 */
public class CancelPostReq extends ChangePostStatusReq {
}
