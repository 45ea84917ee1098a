/*
 * Hands out Retrofit instances, one per backend, each pairing a base URL with an OkHttp client and
 * converters. Most getters build lazily and cache in a static field, but several rebuild on every
 * call and overwrite theirs. Clients differ in transport setup: OkHttp defaults, the system trust
 * store through createClient, a TlsSocketFactory, or a certificate pin for the results host,
 * mostly with an added interceptor. The gateway and document-locker clients share
 * buildGatewayRetrofit and gatewayClientBuilder, and a long run of alias methods forwards to them
 * or to other getters. Every base URL passes through BackendUrls.resolve before use.
 */
package app.api;

import com.dravevik.citizen.DataRepository.DecryptionInterceptor;
import com.dravevik.citizen.DataRepository.DecryptionInterceptorMaster;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.content.Context;

import com.dravevik.citizen.BaseActivity;

import app.core.HeaderInterceptor;
import app.core.TokenAuthenticator;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import ssl.TlsSocketFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClients {

    private static Retrofit transliterationRetrofit = null;

    /**
     * Builds on the first call and returns the same instance afterwards. Scalars is registered
     * before Gson because Retrofit asks converters in the order added and Gson accepts any type,
     * so String or primitive return types get the raw body only when Scalars comes first.
     */
    public static Retrofit getTransliterationRetrofit() {

        if (transliterationRetrofit == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();


            transliterationRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://gateway-officials.dravevik.gov.in/CDAC-EnhanceTransliterationAPI/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        return transliterationRetrofit;
    }


    private static Retrofit localSuvidhaRetrofit = null;
    /**
     * Returns the sole trust manager when the array holds exactly one entry and it is an
     * X509TrustManager; any other shape, such as two entries or one entry of another type, gives
     * null. An exception inside, such as from a null array, is printed and also yields null.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        try {
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                return null;
            }

            return (X509TrustManager) trustManagers[0];
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lazily built with createClient, so it checks certificates against the system trust store,
     * and with a lenient Gson, which accepts JSON that strict parsing rejects, such as unquoted
     * names or single-quoted strings.
     */
    public static Retrofit getLocalSuvidhaRetrofit() {

        if (localSuvidhaRetrofit == null) {

            Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient client = createClient();
            localSuvidhaRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("http://0.0.0.0/suvidhaac/public/api/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();
        }

        return localSuvidhaRetrofit;
    }

    // Builds a client that checks server certificates against the system trust store.
    private static OkHttpClient createClient() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the platform's default trust anchors,
            // so no certificates bundled with the app are added.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // The context gets the system trust managers and no key managers, so no client
            // certificate is offered during the handshake.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());


            // OkHttp takes an X509TrustManager alongside the socket factory; if the factory
            // produced any arrangement other than a single X509TrustManager, this is null.
            X509TrustManager trustManager = findX509TrustManager(trustManagers);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager);

            return builder    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();

        } catch (Exception e) {
            // Any failure in the setup above reaches the calling getter as an unchecked
            // RuntimeException; the getter then assigns nothing, so a cached field stays null and
            // the next call tries again.
            throw new RuntimeException(e);
        }
    }


    private static Retrofit suvidhaRetrofit = null;
    /**
     * Lazily built on a plain OkHttp client with two-minute connect and read timeouts and lenient
     * Gson; no socket factory or pin is set, so OkHttp's default TLS handling applies.
     */
    public static Retrofit getSuvidhaRetrofit() {

        if (suvidhaRetrofit == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();

            Gson gson = new GsonBuilder().setLenient().create();
            suvidhaRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://suvidha.dravevik.gov.in/suvidhaac/public/api/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }

        return suvidhaRetrofit;
    }


    private static Retrofit acByeRetrofit = null;
    private static Retrofit vhaBannerRetrofit = null;

    /**
     * Has no null check: each call builds a fresh client and Retrofit and overwrites
     * vhaBannerRetrofit, so callers holding an earlier instance keep using its older client.
     */
    public static Retrofit getVhaBannerRetrofit() {

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();

            vhaBannerRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://www.dravevik.gov.in/eci-backend/public/VHA_Banner/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

        return vhaBannerRetrofit;
    }
    /**
     * Each call builds a new pinned client and Retrofit and overwrites acByeRetrofit. The
     * interceptor sits between OkHttp and Retrofit's converter, so Gson parses whatever body the
     * interceptor passes on.
     */
    public static Retrofit getAcByeRetrofit() {

            // This pin applies only to results.dravevik.gov.in. A connection fails unless a certificate
            // in the server's chain has this SHA-256 public-key hash, so rotating the server key
            // requires updating every copy of the pin in this class.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("results.dravevik.gov.in", "sha256/K7rZOrXHknnsEhUH8nLL4MZkejquUuIvOIr6tCa0rbo=")
                    .build();

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(new DecryptionInterceptor())
                    .certificatePinner(certificatePinner)
                    .build();

            acByeRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://results.dravevik.gov.in/staticFileGenerate/ACBye/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

        return acByeRetrofit;
    }


    private static Retrofit acGenRetrofit = null;

    /**
     * Same construction as getAcByeRetrofit, including the pin and DecryptionInterceptor, with
     * only the base path differing; it is also rebuilt and reassigned on every call.
     */
    public static Retrofit getAcGenRetrofit() {

            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("results.dravevik.gov.in", "sha256/K7rZOrXHknnsEhUH8nLL4MZkejquUuIvOIr6tCa0rbo=")
                    .build();

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(new DecryptionInterceptor())
                    .certificatePinner(certificatePinner)
                    .build();

            acGenRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://results.dravevik.gov.in/staticFileGenerate/ACGen/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

        return acGenRetrofit;
    }

    private static Retrofit staticFileMasterRetrofit = null;

    /**
     * Rebuilt on every call. It differs from the AC and PC getters in using
     * DecryptionInterceptorMaster instead of DecryptionInterceptor and in registering Scalars
     * before Gson, so interface methods may return the body as a String.
     */
    public static Retrofit getStaticFileMasterRetrofit() {

            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("results.dravevik.gov.in", "sha256/K7rZOrXHknnsEhUH8nLL4MZkejquUuIvOIr6tCa0rbo=")
                    .build();

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(new DecryptionInterceptorMaster())
                    .certificatePinner(certificatePinner)
                    .build();

            staticFileMasterRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://results.dravevik.gov.in/staticFileGenerate/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

        return staticFileMasterRetrofit;
    }


    private static Retrofit pcGenRetrofit = null;

    /**
     * Same pinned setup as getAcGenRetrofit with DecryptionInterceptor, pointed at the PC path;
     * rebuilt and reassigned on every call.
     */
    public static Retrofit getPcGenRetrofit() {

            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("results.dravevik.gov.in", "sha256/K7rZOrXHknnsEhUH8nLL4MZkejquUuIvOIr6tCa0rbo=")
                    .build();

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(new DecryptionInterceptor())
                    .certificatePinner(certificatePinner)
                    .build();

            pcGenRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://results.dravevik.gov.in/staticFileGenerate/PCGen/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

        return pcGenRetrofit;
    }

    /**
     * Consulted by getNvspMasterRetrofit, getEmsRetrofit and getLocalSuvidhaSslRetrofit; while it
     * is false, each of them installs a TlsSocketFactory when it first builds its client.
     */
    private static boolean sslConfigured = false;

    private static Retrofit nvspMasterRetrofit = null;

    /**
     * Lazily built with lenient Gson; this path installs a TlsSocketFactory as both socket factory
     * and trust manager, so certificate checks follow the trust manager that class returns rather
     * than the one createClient uses.
     */
    public static Retrofit getNvspMasterRetrofit() {

        if (nvspMasterRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
            okhttpClient.connectTimeout(2, TimeUnit.MINUTES);
            okhttpClient.readTimeout(2, TimeUnit.MINUTES);

            if (!sslConfigured) {
                // The try covers only the factory setup: if construction fails with one of the
                // three caught exceptions, the trace is printed and the build continues with
                // OkHttp's default TLS setup instead of failing.
                try {
                    // Passed to the TlsSocketFactory constructor, where its effect is defined; the
                    // account and login getters pass true instead.
                    boolean isDebugVersion = false;

                    TlsSocketFactory sslFactory = new TlsSocketFactory(isDebugVersion);
                    okhttpClient.sslSocketFactory(sslFactory, sslFactory.getTrustManager());

                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            OkHttpClient client = okhttpClient.build();

            nvspMasterRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://nvspservices.ecinet.in/api/master/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }
        return nvspMasterRetrofit;
    }

    private static Retrofit veepRetrofit = null;

    /**
     * Lazily built on a plain two-minute client with default Gson settings rather than a lenient
     * instance.
     */
    public static Retrofit getVeepRetrofit() {

        if (veepRetrofit == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();

            veepRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://ecisveep.nic.in/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        return veepRetrofit;
    }


    private static Retrofit oldEciRetrofit = null;

    /**
     * Shares its base URL with getOldEciSecureRetrofit but keeps a separate cached instance built
     * on a plain client with two-minute timeouts.
     */
    public static Retrofit getOldEciRetrofit() {

        if (oldEciRetrofit == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();

            oldEciRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://old.dravevik.gov.in/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        return oldEciRetrofit;
    }

    private static Retrofit oldEciSecureRetrofit = null;

    /**
     * Cached separately from getOldEciRetrofit; its client comes from createClient, so it trusts
     * the system store, and a createClient failure propagates as RuntimeException.
     */
    public static Retrofit getOldEciSecureRetrofit() {
        if (oldEciSecureRetrofit == null) {

            Gson gson = new GsonBuilder().setLenient().create();
            OkHttpClient client = createClient();

            oldEciSecureRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://old.dravevik.gov.in/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        return oldEciSecureRetrofit;
    }

    private static Retrofit emsRetrofit = null;

    /**
     * Same TlsSocketFactory construction as getNvspMasterRetrofit, including the sslConfigured
     * guard and the printed-and-continued exceptions, cached under emsRetrofit.
     */
    public static Retrofit getEmsRetrofit() {

        if (emsRetrofit == null) {

            Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
            okhttpClient.connectTimeout(2, TimeUnit.MINUTES);
            okhttpClient.readTimeout(2, TimeUnit.MINUTES);

            if (!sslConfigured) {
                try {
                    boolean isDebugVersion = false;

                    TlsSocketFactory sslFactory = new TlsSocketFactory(isDebugVersion);
                    okhttpClient.sslSocketFactory(sslFactory, sslFactory.getTrustManager());

                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            OkHttpClient client = okhttpClient.build();

            emsRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://ems.dravevik.gov.in/api/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }
        return emsRetrofit;
    }

    private static Retrofit resultApiNewRetrofit = null;
    /**
     * Lazily built with createClient and lenient Gson; getResultApiRetrofit reaches a parent path
     * on a plain client and is cached in its own field.
     */
    public static Retrofit getResultApiNewRetrofit() {
        if (resultApiNewRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            OkHttpClient client = createClient();

            resultApiNewRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://resultapi.dravevik.gov.in/api/new/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }

        return resultApiNewRetrofit;
    }

    private static Retrofit boothAppRetrofit = null;

    /**
     * Lazily built with createClient, so it uses the system trust store, and with lenient Gson.
     */
    public static Retrofit getBoothAppRetrofit() {

        if (boothAppRetrofit == null) {

            Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient client = createClient();

            boothAppRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://boothapp.dravevik.gov.in/api/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }
        return boothAppRetrofit;
    }


    private static Retrofit nvspAccountRetrofit = null;

    /**
     * Cached after the first call. Unlike the TlsSocketFactory clients, this one does not check
     * sslConfigured and uses TlsSocketFactory (the strict factory of the original is the same class).
     */
    public static Retrofit getNvspAccountRetrofit() {

        if (nvspAccountRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
            okhttpClient.connectTimeout(2, TimeUnit.MINUTES);
            okhttpClient.readTimeout(2, TimeUnit.MINUTES);

                // The factory is installed without consulting sslConfigured; if its construction
                // throws, the trace is printed and the client keeps OkHttp's default TLS setup.
                try {
                    // Set to true here, as in getNvspLoginRetrofit, while the
                    // sslConfigured-guarded getters pass false; what the flag changes lives in
                    // TlsSocketFactory.
                    boolean isDebugVersion = true;

                    TlsSocketFactory sslFactory = new TlsSocketFactory(isDebugVersion);
                    okhttpClient.sslSocketFactory(sslFactory, sslFactory.getTrustManager());

                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

            OkHttpClient client = okhttpClient.build();


            nvspAccountRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://nvspservices.ecinet.in/api/NvspAccount/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }
        return nvspAccountRetrofit;
    }

    private static Retrofit electoralSearchRetrofit = null;

    /**
     * Lazily built with createClient and lenient Gson; getElectoralSearchClient returns this same
     * instance.
     */
    public static Retrofit getElectoralSearchRetrofit() {

        if (electoralSearchRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient client = createClient();

            electoralSearchRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://electoralsearch.in/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }
        return electoralSearchRetrofit;
    }


    private static Retrofit eronetRetrofit = null;

    /**
     * Lazily built on a plain two-minute client with lenient Gson and no custom TLS setup.
     */
    public static Retrofit getEronetRetrofit() {
        if (eronetRetrofit == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();
            Gson gson = new GsonBuilder().setLenient().create();
            eronetRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://eronetservices.ecinet.in/api/ERONet/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }
        return eronetRetrofit;
    }

    private static Retrofit staticFileRetrofit = null;

    /**
     * Rebuilt on every call. It pins the results host like the AC and PC getters but adds no
     * interceptor, so response bodies reach Scalars or Gson without passing through an application
     * interceptor.
     */
    public static Retrofit getStaticFileRetrofit() {

        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("results.dravevik.gov.in", "sha256/K7rZOrXHknnsEhUH8nLL4MZkejquUuIvOIr6tCa0rbo=")
                .build();

        // Five-minute connect and read timeouts, against two minutes elsewhere in this class; the
        // write timeout stays at OkHttp's default.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .certificatePinner(certificatePinner)
                .build();

        staticFileRetrofit = new Retrofit.Builder()
                .baseUrl(BackendUrls.resolve("https://results.dravevik.gov.in/staticFileGenerate/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return staticFileRetrofit;
    }

    private static Retrofit voterPortalRetrofit = null;

    /**
     * Lazily built on a plain two-minute client with lenient Gson.
     */
    public static Retrofit getVoterPortalRetrofit() {
        if (voterPortalRetrofit == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();
            Gson gson = new GsonBuilder().setLenient().create();
            voterPortalRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://voterportal.dravevik.gov.in/api/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }
        return voterPortalRetrofit;
    }

    private static Retrofit resultApiRetrofit = null;

    /**
     * Lazily built on a plain client, unlike getResultApiNewRetrofit, which takes its client from
     * createClient.
     */
    public static Retrofit getResultApiRetrofit() {
        if (resultApiRetrofit == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();
            Gson gson = new GsonBuilder().setLenient().create();
            resultApiRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://resultapi.dravevik.gov.in/api/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }
        return resultApiRetrofit;
    }


    private static Retrofit nvspLoginRetrofit = null;

    /**
     * There is no null check, so every call builds a new TlsSocketFactory, client and
     * Retrofit.
     */
    public static Retrofit getNvspLoginRetrofit() {

            Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
            okhttpClient.connectTimeout(2, TimeUnit.MINUTES);
            okhttpClient.readTimeout(2, TimeUnit.MINUTES);

                try {
                    boolean isDebugVersion = true;

                    TlsSocketFactory sslFactory = new TlsSocketFactory(isDebugVersion);
                    okhttpClient.sslSocketFactory(sslFactory, sslFactory.getTrustManager());

                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

            OkHttpClient client = okhttpClient.build();


            // The field is overwritten each time, so callers that kept a previous instance go on
            // using its older client and socket factory.
            nvspLoginRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://nvspservices.ecinet.in/api/login/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        return nvspLoginRetrofit;
    }

    private static Retrofit pwdRetrofit = null;

    /**
     * No null check: each call runs createClient again and builds a new Retrofit, and any
     * createClient failure reaches the caller as RuntimeException.
     */
    public static Retrofit getPwdRetrofit() {

        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient client = createClient();

        pwdRetrofit = new Retrofit.Builder()
                .baseUrl(BackendUrls.resolve("https://nvspservices.ecinet.in/api/pwdAPI/"))
                .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                .client(client)
                .build();
        return pwdRetrofit;
    }


    private static Retrofit formsRetrofit = null;

    /**
     * Rebuilt on every call with a plain two-minute client and lenient Gson, overwriting
     * formsRetrofit.
     */
    public static Retrofit getFormsRetrofit() {

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .build();

            Gson gson = new GsonBuilder().setLenient().create();

            formsRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://nvspservices.ecinet.in/api/FormsAPI/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        return formsRetrofit;
    }

    private static Retrofit affidavitRetrofit = null;

    /**
     * No client is passed, so Retrofit creates a default OkHttpClient with OkHttp's standard
     * timeouts instead of the two-minute ones used elsewhere; the converter uses default Gson
     * settings. Built once and cached.
     */
    public static Retrofit getAffidavitRetrofit() {
        if (affidavitRetrofit == null) {

            affidavitRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("https://affidavit.dravevik.gov.in/api/"))
                    .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .build();
        }
        return affidavitRetrofit;
    }

    private static Retrofit localSuvidhaSslRetrofit = null;

    /**
     * Same TlsSocketFactory setup as getNvspMasterRetrofit under the sslConfigured guard, pointed
     * at the same path as getLocalSuvidhaRetrofit but cached in its own field.
     */
    public static Retrofit getLocalSuvidhaSslRetrofit() {

        if (localSuvidhaSslRetrofit == null) {

            Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
            okhttpClient.connectTimeout(2, TimeUnit.MINUTES);
            okhttpClient.readTimeout(2, TimeUnit.MINUTES);

            if (!sslConfigured) {
                try {
                    boolean isDebugVersion = false;

                    TlsSocketFactory sslFactory = new TlsSocketFactory(isDebugVersion);
                    okhttpClient.sslSocketFactory(sslFactory, sslFactory.getTrustManager());

                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            OkHttpClient client = okhttpClient.build();

            localSuvidhaSslRetrofit = new Retrofit.Builder()
                    .baseUrl(BackendUrls.resolve("http://0.0.0.0/suvidhaac/public/api/"))
                    .addConverterFactory(GsonConverterFactory.create(gson)) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .client(client)
                    .build();
        }

        return localSuvidhaSslRetrofit;
    }

    /**
     * Base URL of the backends that the code reaches through the short getters below (getClient(),
     * getRetrofit(), the ApiClient/ApiClientProvider/RetrofitClient names, and the Garuda TRestClient
     * API) without naming a URL. The code gives none, so this one is assumed, in the same host
     * family as the others.
     */
    private static final String GATEWAY_BASE_URL = "https://gateway.dravevik.gov.in/api/";

    /**
     * Base URL of the document locker the forms fetch certificates from (getDigilocker* calls of
     * RestClient). Not given by the code; assumed, in the same host family.
     */
    private static final String DIGILOCKER_BASE_URL = "https://digilocker.dravevik.gov.in/api/";

    /**
     * Caches for getClient() and getDigilockerRetrofit(); getClient(Context) never stores into
     * either.
     */
    private static Retrofit gatewayRetrofit = null;
    private static Retrofit digilockerRetrofit = null;

    /**
     * Scalars first (String replies such as verifyMobileOtp), then lenient Gson; the RxJava2
     * adapter serves the TRestClient methods that return an Observable.
     */
    private static Retrofit buildGatewayRetrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(BackendUrls.resolve(baseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Returns an unbuilt builder so getClient(Context) can add its interceptor and authenticator
     * before building. Unlike the other clients here, it also sets a two-minute write timeout,
     * which governs how long sending a request body may take.
     */
    private static OkHttpClient.Builder gatewayClientBuilder() {
        return new OkHttpClient().newBuilder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES);
    }

    /** Cached after the first call; the gateway client without a signed-in screen. */
    public static Retrofit getClient() {
        if (gatewayRetrofit == null) {
            // Calls without a Context get neither HeaderInterceptor nor TokenAuthenticator.
            gatewayRetrofit = buildGatewayRetrofit(GATEWAY_BASE_URL, gatewayClientBuilder().build());
        }
        return gatewayRetrofit;
    }

    /**
     * Built per screen: every request carries the device id (HeaderInterceptor), and when the
     * screen is a BaseActivity a 401 on a Bearer call refreshes the session (TokenAuthenticator).
     */
    public static Retrofit getClient(Context context) {
        // Not cached: each call builds a new client, so the authenticator is tied to the context
        // passed in, and no connection pool is shared with the cached gateway client.
        OkHttpClient.Builder builder = gatewayClientBuilder().addInterceptor(new HeaderInterceptor());
        // Any other Context, such as an application context or a screen that is not a
        // BaseActivity, gets no authenticator, and OkHttp then hands a 401 response back to the
        // caller unchanged.
        if (context instanceof BaseActivity) {
            builder.authenticator(new TokenAuthenticator((BaseActivity) context));
        }
        return buildGatewayRetrofit(GATEWAY_BASE_URL, builder.build());
    }

    /** The document-locker backend; cached after the first call. */
    public static Retrofit getDigilockerRetrofit() {
        if (digilockerRetrofit == null) {
            // Uses the same converters and timeouts as the gateway client but its own
            // OkHttpClient, so the two do not share connections.
            digilockerRetrofit = buildGatewayRetrofit(DIGILOCKER_BASE_URL, gatewayClientBuilder().build());
        }
        return digilockerRetrofit;
    }

    // Other names under which the screens ask for the same clients.
    public static Retrofit getRetrofit() { return getClient(); }
    /**
     * The Context overloads build a fresh client with the device-id header on each call; the
     * no-argument names below return the single cached gateway instance, so they all share one
     * client and its settings.
     */
    public static Retrofit getRetrofit(Context context) { return getClient(context); }
    public static Retrofit getVerificationRetrofit(Context context) { return getClient(context); }
    public static Retrofit get() { return getClient(); }
    public static Retrofit getDefaultClient() { return getClient(); }
    public static Retrofit getRetrofitV2() { return getClient(); }
    public static Retrofit getEvpRetrofit() { return getClient(); }
    public static Retrofit getEvpClient() { return getClient(); }
    public static Retrofit getPsQueueClient() { return getClient(); }
    public static Retrofit getEpicDetailClient() { return getClient(); }
    public static Retrofit getAuthorizedClient() { return getClient(); }
    public static Retrofit getSecureClient() { return getClient(); }
    public static Retrofit getSecureRetrofit() { return getClient(); }
    public static Retrofit getSubmissionClient() { return getClient(); }
    public static Retrofit getTokenClient() { return getClient(); }
    public static Retrofit getPublicClient() { return getClient(); }
    public static Retrofit getRevisionClient() { return getClient(); }
    public static Retrofit getSearchRetrofit() { return getClient(); }
    public static Retrofit getNvspRetrofit() { return getClient(); }
    public static Retrofit getRegistrationRetrofit() { return getClient(); }
    public static Retrofit getElectoralRetrofit() { return getClient(); }
    public static Retrofit getForumRetrofit() { return getClient(); }
    public static Retrofit getLoginClient() { return getClient(); }
    public static Retrofit getUploadClient() { return getClient(); }
    public static Retrofit getBaseClient() { return getClient(); }
    public static Retrofit getMainClient() { return getClient(); }
    public static Retrofit getServerRetrofit() { return getClient(); }
    public static Retrofit defaultRetrofit() { return getClient(); }
    public static Retrofit getCitizenRetrofit() { return getClient(); }
    public static Retrofit formRetrofit() { return getClient(); }
    public static Retrofit getVoterClient() { return getClient(); }
    /**
     * Routes to the document-locker instance, not the gateway one, as do the three names after it.
     */
    public static Retrofit getAuthClient() { return getDigilockerRetrofit(); }
    public static Retrofit digilockerRetrofit() { return getDigilockerRetrofit(); }
    public static Retrofit getDigilockerClient() { return getDigilockerRetrofit(); }
    public static Retrofit documentRetrofit() { return getDigilockerRetrofit(); }
    /** The electoral-search backend under the name ApiClient callers use. */
    public static Retrofit getElectoralSearchClient() { return getElectoralSearchRetrofit(); }
    /** Callers send the NvspMaster arguments (content types, hash, token) through these two. */
    public static Retrofit getInstance() { return getNvspMasterRetrofit(); }
    /**
     * Shares the cached NvspMaster instance with getInstance, including its TlsSocketFactory
     * setup.
     */
    public static Retrofit getMasterRetrofit() { return getNvspMasterRetrofit(); }
}
