package com.miravio.secure.call.ThemeSettings;

import r.a0.o_2;
import retrofit2.Call;

public interface ThemeApi {
    /**
     * Relative path, resolved against the Retrofit base URL; uid is fixed at 2 for every call.
     */
    @o_2("gettheme.php?uid=2")
    Call<ThemeResponse> getThemes();
}
