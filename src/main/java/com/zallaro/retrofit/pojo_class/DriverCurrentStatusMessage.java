/*
 * Maps the drivercurrentstatus JSON array onto DrivercurrentStatusList items. The list stays null
 * when the reply lacks that key, so callers check it before iterating.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverCurrentStatusMessage {

    @SerializedName("drivercurrentstatus")
    @Expose
    private List<DrivercurrentStatusList> drivercurrentstatus = null;

    public List<DrivercurrentStatusList> getMessage() {
        return drivercurrentstatus;
    }

    public void setMessage(List<DrivercurrentStatusList> message) {
        this.drivercurrentstatus = message;
    }

}
