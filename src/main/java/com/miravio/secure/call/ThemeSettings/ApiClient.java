package com.miravio.secure.call.ThemeSettings;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Retrofit requires the base URL to end with a slash so that relative endpoint paths resolve
     * under it.
     */
    public static String baseUrl = "https://themes.example/securethemes/json/";
    private static Retrofit retrofit=null;

    /**
     * Builds the client once; later changes to baseUrl do not reach the cached instance.
     */
    public static Retrofit getClient(){
        if (retrofit==null){
            retrofit=new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return  retrofit;
    }
}
