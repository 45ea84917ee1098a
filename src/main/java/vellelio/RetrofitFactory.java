package vellelio;

import com.dravevik.citizen.DataRepository.DecryptionInterceptorNew;
import com.dravevik.citizen.app.AppController;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import app.api.BackendUrls;
import app.core.PrefsHelper;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private static Retrofit retrofitInstance;

    /**
     * Set up the OkHTTP client for Retrofit
     * @return The prepared OkHTTP client
     */
    private static OkHttpClient buildHttpClient() {
        // Request & response logging interceptor (logging disabled)
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE logs no headers or bodies. The logger is a network interceptor and
        // DecryptionInterceptorNew is an application interceptor. Responses therefore reach the
        // logger first, before DecryptionInterceptorNew sees them.
        // Connect timeout is 10 s; read and write are 30 s each.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Enable automatic cookie handling
        CookieManager cookieManager = new CookieManager();

        // Add interceptor(s)
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new DecryptionInterceptorNew())
                .build();
    }

    /**
     * Set up Retrofit to interface with the server's REST API
     * @return The prepared Retrofit client
     */
    public static Retrofit createRetrofit() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The result of this check is not used; the base URL is fixed
        PrefsHelper.getString(AppController.getInstance(), "candidate_affidavite_api_base_url_pref_key").equalsIgnoreCase("AC");

            // Each call builds a new client with its own CookieManager, so cookies are not shared
            // between callers; the static field only holds the latest instance. The RxJava2
            // adapter lets Apis return the reactive types ElectionService subscribes to.
            retrofitInstance = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://portal.example/api/new/"))
                    .client(buildHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();


        return  retrofitInstance;
    }
}
