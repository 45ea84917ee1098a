/*
 * Adds a device-id header, taken from AppController.deviceId, to every outgoing request. For 2xx
 * responses it replaces the body with a new one built from the fully read text. The new body gets
 * the response's Content-Type, or application/json when that header is absent or empty.
 */
package app.core;

import android.text.TextUtils;

import com.dravevik.citizen.app.AppController;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = request.newBuilder()
                .addHeader("device-id", AppController.deviceId)
                .build();
        Response response = chain.proceed(newRequest);
        // Rebuild the body of successful responses, defaulting the content type to JSON when missing
        if (response.isSuccessful()) {
            Response.Builder builder = response.newBuilder();
            String ct = response.header("Content-Type");
            if (TextUtils.isEmpty(ct))
                ct = "application/json";
            // string() reads the whole body into memory and consumes the original stream, so a new
            // body must be attached before the response is returned.
            String string = response.body().string();
            if ("{}".equals(string))
                string = "{}";
            ResponseBody body = ResponseBody.create(
                    MediaType.parse(ct)
                    , string);
            builder.body(body);
            response = builder.build();
        }
        return response;
    }

}
