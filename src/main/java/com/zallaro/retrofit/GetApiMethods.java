/*
 * Declares the Retrofit endpoints the driver app posts to. Each method sends its String arguments
 * as form-encoded fields to a relative PHP path and returns a Call whose JSON reply maps onto a
 * wrapper type from pojo_class. Nothing is sent until a caller executes or enqueues that Call, and
 * one Call can run only once.
 */
package com.zallaro.retrofit;

import com.zallaro.retrofit.pojo_class.AcceptMesage;
import com.zallaro.retrofit.pojo_class.DriverCurrentStatusMessage;
import com.zallaro.retrofit.pojo_class.ForgitMessage;
import com.zallaro.retrofit.pojo_class.HistoryMessage;
import com.zallaro.retrofit.pojo_class.RechedMessage;
import com.zallaro.retrofit.pojo_class.Register;
import com.zallaro.retrofit.pojo_class.Registration_l;
import com.zallaro.retrofit.pojo_class.StopMessage;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetApiMethods {
    /**
     * Posts the driver id and mobile number, and the reply's driverlogin array is read into
     * Registration_l.
     */
    @FormUrlEncoded
    @POST("driver_login.php")
    Call<Registration_l> createLogIn(@Field("driver_id") String driver_id,
                                     @Field("driver_mobile_num") String mobile_number);
    @FormUrlEncoded
    @POST("customer_registration.php")
    Call<Register> createRegistration(@Field("first_name") String fname,
                                      @Field("last_name") String lname,
                                      @Field("email") String email,
                                      @Field("mobile_number") String mobile_number,
                                      @Field("emergency_number") String emergency_number,
                                      @Field("customer_password") String password
    );

    @FormUrlEncoded
    @POST("drivercurrentstatus.php")
    Call<DriverCurrentStatusMessage> driverCurrentStatus(@Field("driver_id") String driver_id);

    @FormUrlEncoded
    @POST("driver_history.php")
    Call<HistoryMessage> rideHistory(@Field("driver_id") String driver_id);

    /**
     * Unlike the other driver calls, this one sends the id under the key driverid, without an
     * underscore.
     */
    @FormUrlEncoded
    @POST("driver_forget_password.php")
    Call<ForgitMessage> forgotPassword(@Field("driverid") String driver_id);

    /**
     * Both startride and reachedride decode into RechedMessage, so both paths are expected to
     * return the same message-array shape.
     */
    @FormUrlEncoded
    @POST("driver_start1.php")
    Call<RechedMessage> startride(@Field("driver_id") String driver_id);

    @FormUrlEncoded
    @POST("driver_accept1.php")
    Call<RechedMessage> reachedride(@Field("driver_id") String driver_id);

    @FormUrlEncoded
    @POST("driver_stop1_p.php")
    Call<StopMessage> stopride(@Field("driver_id") String driver_id);

    /**
     * The reply decodes into AcceptMesage, whose daccept array holds one AcceptList per entry.
     */
    @FormUrlEncoded
    @POST("driver_accept.php")
    Call<AcceptMesage> acceptride(@Field("driver_id") String driver_id);

    }
