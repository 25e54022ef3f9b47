package com.zallaro.retrofit.pojo_class;

/**
 * One entry of the forgot password reply: status "1" for a known driver, with a result text.
 */
public class ForgotmessageList extends Register {
}
