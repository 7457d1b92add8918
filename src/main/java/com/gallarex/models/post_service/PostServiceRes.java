package com.gallarex.models.post_service;

import com.gallarex.models.BaseRes;

/**
 * Reply to creating or editing a service request; only status and msg are read.
 */
public class PostServiceRes extends BaseRes {
}
