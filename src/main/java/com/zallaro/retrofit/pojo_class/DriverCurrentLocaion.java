package com.zallaro.retrofit.pojo_class;

/**
 * One entry of the location update reply: "1" stored, "-1" the session key is no longer valid.
 */
public class DriverCurrentLocaion extends DrivercurrentStatusList {
}
