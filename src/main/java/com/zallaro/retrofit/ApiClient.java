/*
 * getClient builds the Retrofit instance on its first call and returns that same instance
 * afterwards, so every GetApiMethods proxy shares one base URL, Gson converter and HTTP connection
 * pool.
 */
package com.zallaro.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: relative paths in GetApiMethods resolve against BASE_URL and
 * replies are parsed with Gson.
 */
public class ApiClient {

    public static final String BASE_URL = "https://api.example/demo/taxi/MotoUrl/";
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
