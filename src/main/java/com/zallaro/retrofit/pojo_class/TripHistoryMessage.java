/*
 * Gson maps each reply key named in a SerializedName annotation onto the field below it, so the
 * keys must match the server's spelling exactly, as in confirm_longtitude or prise. All fields
 * stay strings, coordinates, fare and distance included, and callers parse them where needed. Only
 * headerId is written after parsing.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One trip of the driver_history reply. The date is "yyyy-MM-dd HH:mm:ss"; booking_status "2" is
 * a cancelled trip and "3" a completed one. The header id is not from the server: RideHistory
 * sets it so that trips of one date share a header.
 */
public class TripHistoryMessage {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("from_location")
    @Expose
    private String from_location;
    @SerializedName("to_location")
    @Expose
    private String to_location;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("confirm_latitude")
    @Expose
    private String confirm_latitude;
    @SerializedName("confirm_longtitude")
    @Expose
    private String confirm_longtitude;
    @SerializedName("to_lattitude")
    @Expose
    private String to_lattitude;
    @SerializedName("to_longtitude")
    @Expose
    private String to_longtitude;
    /**
     * The bill's Cash line shows prise as received, for example "420".
     */
    @SerializedName("prise")
    @Expose
    private String prise;
    @SerializedName("total_distance")
    @Expose
    private String total_distance;
    @SerializedName("booking_status")
    @Expose
    private String booking_status;
    /**
     * Carries no annotation; RideHistory sets it after parsing, and trips of one day must get
     * equal ids while trips of different days get different ones, as the history list test checks.
     */
    private int headerId;

    public String getStatus() {
        return status;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFrom_location() {
        return from_location;
    }

    public String getTo_location() {
        return to_location;
    }

    public String getDate() {
        return date;
    }

    public String getConfirm_latitude() {
        return confirm_latitude;
    }

    public String getConfirm_longtitude() {
        return confirm_longtitude;
    }

    public String getTo_lattitude() {
        return to_lattitude;
    }

    public String getTo_longtitude() {
        return to_longtitude;
    }

    public String getPrise() {
        return prise;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public int getHeaderId() {
        return headerId;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }
}
