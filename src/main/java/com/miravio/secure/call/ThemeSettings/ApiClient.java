package com.miravio.secure.call.ThemeSettings;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Retrofit requires the base URL to end with a slash so that relative endpoint paths resolve
     * under it. The theme server's address: the system property "themes.baseUrl" or an assignment
     * to this field sets it; the default is a placeholder host.
     */
    public static String baseUrl = System.getProperty("themes.baseUrl", "https://themes.example/securethemes/json/");
    private static Retrofit retrofit=null;

    /**
     * Builds the client once per baseUrl. Callbacks run on the main thread.
     */
    public static Retrofit getClient(){
        if (retrofit==null || !retrofit.baseUrl().toString().equals(baseUrl)){
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit=new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(mainHandler::post).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return  retrofit;
    }
}
