/*
 * Maps a JSON message array into GcmMessage items. When the key is missing, getMessage returns
 * null instead of an empty list.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class Justsend {

    @SerializedName("message")
    @Expose
    private List<GcmMessage> message = null;

    public List<GcmMessage> getMessage() {
        return message;
    }

    public void setMessage(List<GcmMessage> message) {
        this.message = message;
    }

}
