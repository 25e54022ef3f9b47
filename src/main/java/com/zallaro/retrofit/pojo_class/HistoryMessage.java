/*
 * Maps the history reply's drivercurrentstatus array into TripHistoryMessage items. Other wrappers
 * share this key, and the list is null when it is absent.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryMessage {

    @SerializedName("drivercurrentstatus")
    @Expose
    private List<TripHistoryMessage> message = null;

    public List<TripHistoryMessage> getMessage() {
        return message;
    }

    public void setMessage(List<TripHistoryMessage> message) {
        this.message = message;
    }

}
