/*
 * Wraps the accept reply, with Gson filling the daccept JSON array with AcceptList items;
 * getMessage returns null when the key is absent.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AcceptMesage {

    @SerializedName("daccept")
    @Expose
    private List<AcceptList> daccept = null;

    public List<AcceptList> getMessage() {
        return daccept;
    }

    public void setMessage(List<AcceptList> message) {
        this.daccept = message;
    }

}
