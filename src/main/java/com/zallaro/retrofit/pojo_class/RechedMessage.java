/*
 * Wraps the message array that both the start and reached requests return, as ReachedList items;
 * the list is null when the key is missing.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechedMessage {

    @SerializedName("message")
    @Expose
    private List<ReachedList> message = null;

    public List<ReachedList> getMessage() {
        return message;
    }

    public void setMessage(List<ReachedList> message) {
        this.message = message;
    }

}
