/*
 * Maps the stop-ride reply's drivercurrentstatus array into StopMessageList items, the same key
 * other wrappers read. The list is null if the key is absent.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StopMessage {

    @SerializedName("drivercurrentstatus")
    @Expose
    private List<StopMessageList> message = null;

    public List<StopMessageList> getMessage() {
        return message;
    }

    public void setMessage(List<StopMessageList> message) {
        this.message = message;
    }

}
