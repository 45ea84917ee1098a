/*
 * An OkHttp interceptor whose successful response bodies are Base64 text of a JSON object with
 * "iv" and "value" fields. decryptValue undoes the Base64, reads both fields and decrypts "value"
 * with AES-CBC using a key from the aes_util native library. When decryption fails, the original
 * body is kept instead of being replaced.
 */
package com.dravevik.citizen.DataRepository;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DecryptionInterceptorNew implements Interceptor {


    static {
        System.loadLibrary("aes_util");
    }
    /**
     * Returns the raw AES key bytes, used directly with no Base64 step.
     */
    private static native byte[]  methodC();


    private static String decryptValue(String str) {

        try {
                // The whole body is Base64 first, and only its decoded UTF-8 text is the JSON
                // envelope.
                JSONObject obj = new JSONObject(new String(Base64.decode(str, Base64.DEFAULT), "UTF-8"));
                // SecretKeySpec takes any length, but Cipher.init rejects keys that are not 16, 24
                // or 32 bytes. That rejection is caught below.
                SecretKeySpec secretKeyspec = new SecretKeySpec(methodC(), "AES");
                byte[] iv = Base64.decode(obj.getString("iv").getBytes("UTF-8"), Base64.DEFAULT);
                byte[] value = Base64.decode(obj.getString("value").getBytes("UTF-8"), Base64.DEFAULT);
                Cipher mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                mCipher.init(Cipher.DECRYPT_MODE, secretKeyspec, new IvParameterSpec(iv));
                byte decryptedMessageBytes[] = mCipher.doFinal(value);
                return new String(decryptedMessageBytes, "UTF-8");
        }catch (Exception ex)
        {
            // Any failure, including a wrong padding or a body that is not an envelope, reports
            // "{}".
            return "{}";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String bodyString;

        if (response.isSuccessful()) {
            Response.Builder newResp = response.newBuilder();
            String responseContentType = response.header("Content-Type");
            if (TextUtils.isEmpty(responseContentType)) {
                responseContentType = "application/json";
            }

            bodyString = response.body().string();
            String decryptPayload = decryptValue(bodyString);

            // On "{}", the original body is forwarded unchanged, e.g. a plain JSON reply that is
            // not wrapped in an envelope. A payload that decrypts to exactly "{}" also keeps the
            // encrypted original.
            if (!"{}".equals(decryptPayload)) {
                bodyString = decryptPayload;
            }

            // string() already closed the old body, so a new one is always attached, even when the
            // text is unchanged.
            newResp.body(ResponseBody.create(MediaType.parse(responseContentType), bodyString));
            response = newResp.build();
        }

        return response;
    }
}
