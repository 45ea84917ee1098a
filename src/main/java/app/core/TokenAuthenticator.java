/*
 * Lets OkHttp retry a request that failed authentication. authenticate returns either the failed
 * request rebuilt with fresh token headers, which OkHttp then sends again, or null to give up.
 * Session data is an NvspLoginResponse stored as JSON under T_USER_INFO through PrefsHelper.
 * Inside a lock, it reuses a token another thread has already saved, or else calls the refresh
 * endpoint synchronously. If the refresh fails, it clears the session and tells the user on the UI
 * thread.
 */
package app.core;

import android.text.TextUtils;
import android.widget.Toast;

import network.ApiClientProvider;

import com.dravevik.citizen.BaseActivity;
import com.google.gson.GsonBuilder;

import in.gov.dravevik.garuda.e2.models.AuthFlowRequest;
import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import in.gov.dravevik.garuda.e2.repo.TRestClient;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import app.common.AppUtils;
import app.core.PrefsHelper;

public class TokenAuthenticator implements Authenticator {

    private BaseActivity activity;

    public TokenAuthenticator(BaseActivity activity) {
        this.activity = activity;
    }


    /**
     * Only requests whose Authorization header starts with Bearer go on to a refresh attempt. For
     * any other request authenticate returns null, and the failed response reaches the caller.
     */
    private boolean hasBearerToken(okhttp3.Response response) {
        String t = response.request().header("Authorization");
        return t != null && t.startsWith("Bearer");
    }

    private void showLoggedOutToast() {
        Toast.makeText(activity, "You have been logged out! Please Re-login.", Toast.LENGTH_SHORT).show();
    }

    /**
     * header() replaces any existing value, so the retried request carries one value per name. In
     * the calls below these are the access token, the API key as atkn_bnd and the client
     * certificate as rtkn_bnd.
     */
    private Request withAuthHeaders(Request request, String t, String u, String v) {
        return request.newBuilder()
                .header("Authorization", t)
                .header("atkn_bnd", u)
                .header("rtkn_bnd", v).build();
    }

    @Override
    public Request authenticate(Route route, okhttp3.Response failedResponse) throws IOException {
        // With Gson, an empty saved string parses to null, and that leads straight to returning
        // null.
        NvspLoginResponse savedUser = new GsonBuilder().create().fromJson(PrefsHelper.getString(activity, "T_USER_INFO"), NvspLoginResponse.class);
        String t = savedUser == null ? null : savedUser.getAccessToken();
        if (hasBearerToken(failedResponse) && t != null) {
            // Serializes refresh work on this authenticator instance, so requests failing at the
            // same time do not each call the refresh endpoint.
            synchronized (this) {
                NvspLoginResponse userInfo = new GsonBuilder().create().fromJson(PrefsHelper.getString(activity, "T_USER_INFO"), NvspLoginResponse.class);
                String alu = userInfo.getAccessToken();
                String ak = userInfo.getApiKey();
                String cc = userInfo.getClientCertificate();
                String rt;
                retrofit2.Response<NvspLoginResponse> response;
                // If the stored token differs from the one read before the lock, another thread
                // has already refreshed it. The request is then retried with the stored values and
                // no network call is made.
                if (!t.equals(alu))
                    return withAuthHeaders(failedResponse.request(), alu, ak, cc);
                else {
                    TRestClient creationFlowClient = ApiClientProvider.getClient().create(TRestClient.class);
                    AuthFlowRequest ce = new AuthFlowRequest();
                    ce.refreshToken = userInfo.getRefreshToken();
                    // execute() runs the refresh call on the calling thread and blocks until it
                    // returns.
                    response = creationFlowClient.refreshToken(ak, cc, ce).execute();
                }
                if (response.isSuccessful() && response.body() != null && response.body().getAccessToken() != null && !TextUtils.isEmpty(response.body().getAccessToken())) {
                    // Saved with apply(), so a thread that takes the lock next reads the new token
                    // from memory at once.
                    PrefsHelper.applyString(activity, "T_USER_INFO", new GsonBuilder().create().toJson(response.body()));
                    rt = response.body().getAccessToken();
                    ak = response.body().getApiKey();
                    cc = response.body().getClientCertificate();
                    return withAuthHeaders(failedResponse.request(), rt, ak, cc);
                } else {
                    // Any failed refresh ends the session, including a success status with a
                    // missing or empty token. Returning null then lets the original failure reach
                    // the caller.
                    AppUtils.clearSessionAndGoHome(activity);
                    try {
                        // A Toast has to be shown on the UI thread. Any exception thrown while
                        // posting it is ignored.
                        activity.runOnUiThread(() -> showLoggedOutToast());
                    } catch (Exception e) {
                    }
                }
                return null;
            }

        }
        return null;
    }

}
