package authclient;

import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.AuthToken;
import com.dravevik.citizen.app.AppController;

import java.util.HashMap;

import app.api.RetrofitClients;
import app.common.AppUtils;

import retrofit2.Response;

/**
 * Fetches the forms token for the background work, with the same request as NewFormWork: the
 * credentials "user/password" of X-CRED are split at the first "/" and each part is encrypted
 * with the app's certificate before it is sent to the login backend.
 */
public class AuthTokenClient {

    /** Runs synchronously (inside a Worker); null when the credentials or the request fail. */
    public static Response<AuthToken> fetchToken(String xCred, String xHash) {
        try {
            HashMap<String, Object> credentials = new HashMap<>();
            credentials.put("UserName", AppUtils.encryptWithCertificate(xCred.substring(0, xCred.indexOf("/")), AppController.getInstance()));
            credentials.put("Password", AppUtils.encryptWithCertificate(xCred.substring(xCred.indexOf("/") + 1), AppController.getInstance()));
            RestClient client = RetrofitClients.getNvspLoginRetrofit().create(RestClient.class);
            return client.getFormAuthenticationToken("application/json", xHash, "application/x-www-form-urlencoded", credentials).execute();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
