/*
 * Describes one vehicle type for Gson. Each field takes the JSON key in its @SerializedName, and
 * the accessors pass values through untouched. Only status is numeric; the photos, per-kilometre
 * values and travel time stay Strings for the caller to parse.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Vehicletype {

    /**
     * status is a boxed Integer rather than an int, so a missing key reads as null. Unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The three photo keys are read separately, and nothing here relates them or checks their
     * content.
     */
    @SerializedName("vehicle_photo")
    @Expose
    private String vehiclePhoto;
    @SerializedName("vehicle_photo_round")
    @Expose
    private String vehiclePhotoRound;
    @SerializedName("vehicle_photo_color")
    @Expose
    private String vehiclePhotoColor;
    /**
     * first_km and next_km are kept as text exactly as sent, and no units or number parsing are
     * applied here.
     */
    @SerializedName("first_km")
    @Expose
    private String firstKm;
    @SerializedName("next_km")
    @Expose
    private String nextKm;
    /**
     * travel_time is text as well, and this class enforces no unit or format.
     */
    @SerializedName("travel_time")
    @Expose
    private String travelTime;

    /**
     * Returns the boxed value. Comparing it with == against another Integer tests identity, which
     * can fail outside the small cached range even when the values are equal.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVehiclePhoto() {
        return vehiclePhoto;
    }

    public void setVehiclePhoto(String vehiclePhoto) {
        this.vehiclePhoto = vehiclePhoto;
    }

    public String getVehiclePhotoRound() {
        return vehiclePhotoRound;
    }

    public void setVehiclePhotoRound(String vehiclePhotoRound) {
        this.vehiclePhotoRound = vehiclePhotoRound;
    }

    public String getVehiclePhotoColor() {
        return vehiclePhotoColor;
    }

    public void setVehiclePhotoColor(String vehiclePhotoColor) {
        this.vehiclePhotoColor = vehiclePhotoColor;
    }

    public String getFirstKm() {
        return firstKm;
    }

    public void setFirstKm(String firstKm) {
        this.firstKm = firstKm;
    }

    public String getNextKm() {
        return nextKm;
    }

    public void setNextKm(String nextKm) {
        this.nextKm = nextKm;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

}
