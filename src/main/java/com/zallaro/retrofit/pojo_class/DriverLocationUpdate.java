/*
 * Reads the drivercurrentstatus array into DriverCurrentLocaion items, using the same key as the
 * status, history and stop wrappers. The list is null if the key is missing.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverLocationUpdate {

    @SerializedName("drivercurrentstatus")
    @Expose
    private List<DriverCurrentLocaion> message = null;

    public List<DriverCurrentLocaion> getMessage() {
        return message;
    }

    public void setMessage(List<DriverCurrentLocaion> message) {
        this.message = message;
    }

}
