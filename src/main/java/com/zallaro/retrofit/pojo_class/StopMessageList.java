package com.zallaro.retrofit.pojo_class;

/**
 * One entry of the stop reply: "1" the trip is completed, "0" refused.
 */
public class StopMessageList extends DrivercurrentStatusList {
}
