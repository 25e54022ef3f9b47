/*
 * Holds one driver record from the login reply's driverlogin array. Gson maps snake_case keys such
 * as driver_mobile_num onto camelCase fields through @SerializedName, and the accessors return
 * them unchanged. All eight fields are Strings, and any key missing from the reply leaves its
 * field null.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("DefaultFileTemplate")
public class Message_l {
    /**
     * The Java name differs from the JSON key. Renaming the field keeps the mapping intact, while
     * editing the annotation value changes which key is read.
     */
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * status and result are separate keys, and both are read as plain strings with no conversion.
     */
    @SerializedName("result")
    @Expose
    private String result;
    /**
     * The session key is stored as the server sends it, and this class neither checks nor
     * transforms it.
     */
    @SerializedName("sessionkey")
    @Expose
    private String sessionkey;
    @SerializedName("driver_mobile_num")
    @Expose
    private String driverMobileNum;

    /**
     * driver_photo is kept exactly as given in the reply, and nothing here checks it or builds a
     * URL from it.
     */
    @SerializedName("driver_photo")
    @Expose
    private String driverPhoto;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("driver_name")
    @Expose
    private String driverName;

    public String getSessionkey() {
        return sessionkey;
    }

    public void setSessionkey(String sessionkey) {
        this.sessionkey = sessionkey;
    }

    public String getDriverMobileNum() {
        return driverMobileNum;
    }

    public void setDriverMobileNum(String driverMobileNum) {
        this.driverMobileNum = driverMobileNum;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
