package com.dravevik.citizen.DataRepository.ServerPakage;

import android.content.Context;
import android.widget.EditText;

import java.io.IOException;

import app.api.RetrofitClients;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fills the regional-language twin of a form field: the English text is sent to the
 * transliteration service with the language scheme of the applicant's state, and the reply is
 * written into the regional field when it arrives.
 */
public class TransliterationHelper {

    /** The transliteration service (base URL from RetrofitClients.getTransliterationRetrofit()). */
    interface TransliterationApi {
        @GET("transliterate")
        Call<String> transliterate(@Query("scheme") String scheme, @Query("text") String text);
    }

    private TransliterationHelper() {
    }

    /**
     * The scheme of a state's regional language. The service keys its schemes by state code
     * (e.g. "S02"), so the code is passed on normalised.
     */
    public static String getLanguageCode(String stateCode) {
        return stateCode == null ? "" : stateCode.trim().toUpperCase();
    }

    public static String getTransliterationSession(String stateCode) {
        return getLanguageCode(stateCode);
    }

    public static String getScheme(String stateCode) {
        return getLanguageCode(stateCode);
    }

    /** Kotlin forms: the scheme for the applicant's state (the assembly does not change it). */
    public static String createTransliterator(Context context, String stateCode, String assemblyCode) {
        return getLanguageCode(stateCode);
    }

    /**
     * Requests the transliteration of englishText and writes it into target. Empty text or an
     * empty scheme sends nothing; a failed request leaves the field as it is, for typing by hand.
     */
    public static void transliterate(String englishText, final EditText target, String scheme) throws IOException {
        if (englishText == null || englishText.trim().isEmpty() || scheme == null || scheme.isEmpty() || target == null) {
            return;
        }
        TransliterationApi api = RetrofitClients.getTransliterationRetrofit().create(TransliterationApi.class);
        api.transliterate(scheme, englishText.trim()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().trim().isEmpty()) {
                    target.setText(response.body().trim());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
