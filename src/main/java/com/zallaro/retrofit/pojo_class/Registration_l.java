/*
 * Wraps the login reply, with Gson filling the driverlogin array with Message_l records. The list
 * starts empty, so an absent key gives an empty list, not null.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("RedundantSuppression") //To by pass unnecessary warning
public class Registration_l {


    @SerializedName("driverlogin")
    @Expose
    private List<Message_l> message = new ArrayList<>();

    public List<Message_l > getMessage() {
        return message;
    }

    public void setMessage(List<Message_l> message) {
        this.message = message;
    }
}
