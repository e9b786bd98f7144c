/*
 * Retrofit endpoint: one POST to gettheme.php, parsed into a ThemeResponse.
 */
package com.miravio.secure.call.ThemeSettings;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ThemeApi {
    @POST("gettheme.php?uid=2")
    Call<ThemeResponse> getThemes();
}
