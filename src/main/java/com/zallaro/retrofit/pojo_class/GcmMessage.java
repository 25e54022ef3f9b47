package com.zallaro.retrofit.pojo_class;

/**
 * One entry of the message array of a Justsend reply.
 */
public class GcmMessage extends DrivercurrentStatusList {
}
