/*
 * An OkHttp interceptor that replaces each successful response body with text decrypted from a
 * JSON envelope of "data" and "sig". The two fields are Base64-decoded, joined and passed to
 * AesGcmDecryptor with a key and IV from the native library. Unlike a silent fallback, a failed
 * decryption makes the whole call fail with IOException. Non-2xx responses pass through untouched.
 */
package com.dravevik.citizen.DataRepository;

import app.security.AesGcmDecryptor;

import android.util.Base64;

import at.favre.lib.bytes.Bytes;

import java.io.IOException;
import java.nio.ByteBuffer;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DecryptionInterceptorMaster implements Interceptor {

    static {
        // Binds the native methods when the class is first loaded, before any interceptor instance
        // can call them.
        System.loadLibrary("native_lib");
    }

    private native String getNativeValueM();
    private native String getNativeValueMI();
    private native String getNativeValueMK();


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String bodyString;
        String decrypt = "";
        if (response.isSuccessful()) {
            Response.Builder newResp = response.newBuilder();
            bodyString = response.body().string();
            decrypt = decryptResponse(bodyString);
            // A "{}" result aborts the call with IOException, which OkHttp reports to the caller
            // as a failure. This covers both a failed decryption and a payload that decrypts to
            // exactly "{}".
            if ("{}".equals(decrypt))
                throw new IOException("Response could not be verified");
            // The new body is always typed text/plain, whatever Content-Type the server sent.
            newResp.body(ResponseBody.create(MediaType.parse("text/plain"),decrypt));
            response = newResp.build();
        }
        return response;
    }


    private String decodeValueMK()
    {
        // Decodes the Base64 native text into the string whose bytes become the decryption key.
        return new String(Base64.decode(getNativeValueMK(),0));
    }

    private String decodeValueMI()
    {
        // Decodes the Base64 native text into the string whose bytes become the IV.
        return new String(Base64.decode(getNativeValueMI(),0));
    }


    private String decryptResponse(String inp) {

        JSONObject jsonObject = null;
        AesGcmDecryptor aesHelper = new AesGcmDecryptor();
        byte[] decodedPart = null, decodedSig = null, ciphertextAndTag = null;

        try {
            jsonObject = new JSONObject(inp);
            // The "data" bytes come first and the "sig" bytes follow, and decrypt receives them as
            // one array. A missing field or invalid Base64 throws and is caught below.
            decodedPart = Base64.decode(jsonObject.getString("data"), Base64.DEFAULT);
            decodedSig = Base64.decode(jsonObject.getString("sig"), Base64.DEFAULT);
            // decode payload.part + payload.sig into CiphertextAndTag
            ciphertextAndTag =
                    ByteBuffer.allocate(decodedPart.length + decodedSig.length)
                            .put(decodedPart)
                            .put(decodedSig)
                            .array();
            inp = aesHelper.decrypt(decodeValueMK().getBytes(),
                    decodeValueMI().getBytes(), ciphertextAndTag, null);
        } catch (Exception ex)
        {
            // on failure "{}" is returned
            ex.printStackTrace();
            // Any exception from parsing, decoding or decryption makes the result "{}", which
            // intercept turns into an IOException.
            inp = "{}";
        }
        finally {
            // Wipe the intermediate buffers; a failed wipe (e.g. of a missing buffer) yields "{}"
            try {
                Bytes.wrap(decodedPart).mutable().secureWipe();
                Bytes.wrap(decodedSig).mutable().secureWipe();
                Bytes.wrap(ciphertextAndTag).mutable().secureWipe();
            } catch (Exception ex) {
                ex.printStackTrace();
                return "{}";
            }
        }
        return inp;

    }
}
