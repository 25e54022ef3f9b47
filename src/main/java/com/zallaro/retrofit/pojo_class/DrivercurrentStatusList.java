/*
 * Gson fills the single status field from the reply's "status" key; subclasses reuse it for
 * replies that carry nothing else.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the drivercurrentstatus reply: the stage of the driver's open trip, or "0".
 */
public class DrivercurrentStatusList {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
