package com.lw.internalmarkiting.data.webservices;

import com.lw.internalmarkiting.data.model.PromoApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The promo server's request: GET promo_apps?package=&lt;asking app&gt;, answered with a JSON array of
 * promo apps whose keys are PromoApp's fields.
 */
interface PromoApi {
    @GET("promo_apps")
    Call<List<PromoApp>> getPromoApps(@Query("package") String packageName);
}
