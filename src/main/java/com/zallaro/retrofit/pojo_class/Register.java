/*
 * Gson fills status and result from the reply keys of the same names; there are no setters, so the
 * values come only from parsing. ForgotmessageList reuses this shape.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer registration reply: status "1" registered, "0" refused, with result saying why.
 */
public class Register {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
