/*
 * Holds one entry of the accept-ride reply. Gson fills each private field from the JSON key in its
 * @SerializedName, and the getters and setters pass values through unchanged. Every field is a
 * String, including coordinates, so callers must parse latitudes and longitudes themselves. A key
 * missing from the reply leaves its field null.
 */
package com.zallaro.retrofit.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AcceptList {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("first_name")
    @Expose
    private String first_name;

    @SerializedName("special_request")
    @Expose
    private String special_request;
    /**
     * The key is spelled moblie_number, and the field and accessors keep that spelling. Correcting
     * the annotation string would stop it from matching what the reply sends.
     */
    @SerializedName("moblie_number")
    @Expose
    private String moblie_number;
    @SerializedName("from_location")
    @Expose
    private String from_location;
    /**
     * The key uses a double underscore and the spelling shown, and it must match the reply's key
     * character for character.
     */
    @SerializedName("pickup__addres")
    @Expose
    private String pickup__addres;
    @SerializedName("to_location")
    @Expose
    private String to_location;
    /**
     * Customer pickup coordinates arrive as text under customer_lattitude and customer_longtitude,
     * spelled exactly as shown.
     */
    @SerializedName("customer_lattitude")
    @Expose
    private String customer_lattitude;
    @SerializedName("customer_longtitude")
    @Expose
    private String customer_longtitude;
    /**
     * Destination coordinates are read as text under to_lattitude and to_longtitude, and no
     * numeric check happens here.
     */
    @SerializedName("to_lattitude")
    @Expose
    private String to_lattitude;
    @SerializedName("to_longtitude")
    @Expose
    private String to_longtitude;
    /**
     * drop__address also uses a double underscore, which the accessor names repeat.
     */
    @SerializedName("drop__address")
    @Expose
      private String drop__address;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getSpecial_request() {
        return special_request;
    }

    public void setSpecial_request(String special_request) {
        this.special_request = special_request;
    }

    public String getMoblie_number() {
        return moblie_number;
    }

    public void setMoblie_number(String moblie_number) {
        this.moblie_number = moblie_number;
    }

    public String getFrom_location() {
        return from_location;
    }

    public void setFrom_location(String from_location) {
        this.from_location = from_location;
    }

    public String getPickup__addres() {
        return pickup__addres;
    }

    public void setPickup__addres(String pickup__addres) {
        this.pickup__addres = pickup__addres;
    }

    public String getTo_location() {
        return to_location;
    }

    public void setTo_location(String to_location) {
        this.to_location = to_location;
    }

    public String getDrop__address() {
        return drop__address;
    }

    public void setDrop__address(String drop__address) {
        this.drop__address = drop__address;
    }

    public String getCustomer_lattitude() {
        return customer_lattitude;
    }

    public void setCustomer_lattitude(String customer_lattitude) {
        this.customer_lattitude = customer_lattitude;
    }

    public String getCustomer_longtitude() {
        return customer_longtitude;
    }

    public void setCustomer_longtitude(String customer_longtitude) {
        this.customer_longtitude = customer_longtitude;
    }

    public String getTo_lattitude() {
        return to_lattitude;
    }

    public void setTo_lattitude(String to_lattitude) {
        this.to_lattitude = to_lattitude;
    }

    public String getTo_longtitude() {
        return to_longtitude;
    }

    public void setTo_longtitude(String to_longtitude) {
        this.to_longtitude = to_longtitude;
    }
}
