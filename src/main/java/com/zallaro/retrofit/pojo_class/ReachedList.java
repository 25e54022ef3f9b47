package com.zallaro.retrofit.pojo_class;

/**
 * One entry of the reached and start replies: "1" done, "0" refused.
 */
public class ReachedList extends DrivercurrentStatusList {
}
