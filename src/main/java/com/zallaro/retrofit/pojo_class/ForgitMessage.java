/*
 * Wraps the forgot-password reply's result array in ForgotmessageList items. The list starts
 * empty, so an absent key leaves an empty list rather than null.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForgitMessage {

    @SerializedName("result")
    @Expose
    private List<ForgotmessageList> message = new ArrayList<>();

    public List<ForgotmessageList> getMessage() {
        return message;
    }

    public void setMessage(List<ForgotmessageList> message) {
        this.message = message;
    }

}
