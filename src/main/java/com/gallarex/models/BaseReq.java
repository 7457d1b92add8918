/*
 * Request base whose toString renders the whole object, subclass fields included, as Gson JSON.
 */
package com.gallarex.models;

import com.google.gson.Gson;

public class BaseReq {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
