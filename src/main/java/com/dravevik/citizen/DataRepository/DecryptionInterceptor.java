/*
 * An OkHttp interceptor that rewrites each successful response body with its decrypted text.
 * intercept forwards the request and reads the body. verifyAndDecrypt then parses a JSON envelope
 * with "data" and "sig" fields, joins their decoded bytes, and passes them to AesGcmDecryptor with
 * a key and IV taken from the native library. Any failure turns the body into "{}". The static
 * decryptPayload is a separate AES-CBC path, not called by intercept; it builds its key from a
 * database value.
 */
package com.dravevik.citizen.DataRepository;

import app.security.AesGcmDecryptor;

import android.text.TextUtils;
import android.util.Base64;

import at.favre.lib.bytes.Bytes;

import com.dravevik.citizen.DataRepository.dataaccess.DatabaseHelper;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DecryptionInterceptor implements Interceptor {

    static {
        // Runs once, at class initialisation, so every native method below is bound before it can
        // be called. If the library is missing, loading the class throws UnsatisfiedLinkError.
        System.loadLibrary("native_lib");
    }

    private native String getNativeValue();
    private native String getNativeValueI();
    private native String getNativeValueK();
    private static native String getMe();



    private String decodeValueK()
    {
        // The native value is Base64 text. Flag 0 is Base64.DEFAULT. The decoded bytes become a
        // String in the default charset, and getBytes later turns them back into key bytes.
        return new String(Base64.decode(getNativeValueK(),0));
    }

    private String decodeValueI()
    {
        return new String(Base64.decode(getNativeValueI(),0));
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String bodyString;

        // Only 2xx responses are rewritten. Error responses reach the caller with their original
        // body and headers.
        if (response.isSuccessful()) {
            Response.Builder newResp = response.newBuilder();
            String responseContentType = response.header("Content-Type");
            // A missing or empty Content-Type falls back to JSON, so the rebuilt body still has a
            // media type.
            if (TextUtils.isEmpty(responseContentType)) {
                responseContentType = "application/json";
            }

            // string() consumes and closes the original body, which is why a new body must be
            // attached below.
            bodyString = response.body().string();
            String decryptPayload = verifyAndDecrypt(bodyString);

            // Either way the body ends up as the decrypted text, or as "{}" when parsing or
            // decryption failed. Callers never receive the original envelope.
            if (!"{}".equals(decryptPayload)) {
                bodyString = decryptPayload;
            } else {
                bodyString = "{}";
            }

            newResp.body(ResponseBody.create(MediaType.parse(responseContentType), bodyString));
            response = newResp.build();
        }

        return response;
    }
    public static String decryptPayload(String encryptedInfo) {
        String decryptedInfo = null;
        try {

            SecretKeySpec mSecretKeyspec;
            String dbValue=DatabaseHelper.getDBValue("");
            // The key text is characters 23 to 31 of the stored value (nine characters) followed
            // by a fixed decoded suffix. A stored value shorter than 32 characters throws here and
            // yields "{}".
            String t10=dbValue.substring(23,32);
            String value=t10.concat(new String(Base64.decode("RlN3SS5xVA==", Base64.DEFAULT)));
            mSecretKeyspec = new SecretKeySpec(value.getBytes(), "AES");
            // The IV comes from the static native getMe, so this method needs no instance.
            byte[] IVBytes = Base64.decode(getMe(), Base64.DEFAULT);
            byte[] encryptedMessageBytes = Base64.decode(encryptedInfo, Base64.DEFAULT);
            Cipher mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            mCipher.init(Cipher.DECRYPT_MODE, mSecretKeyspec, new IvParameterSpec(IVBytes));
            byte[] decryptedMessageBytes = mCipher.doFinal(encryptedMessageBytes);
            decryptedInfo = new String(decryptedMessageBytes, "UTF-8");

        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key length or a padding mismatch, returns
            // "{}" instead of null.
            return "{}";
        }
        return decryptedInfo;
    }

    private String verifyAndDecrypt(String inp) {

        JSONObject jsonObject = null;
        AesGcmDecryptor aesHelper = new AesGcmDecryptor();
        byte[] decodedPart = null, decodedSig = null, ciphertextAndTag = null;

        try {
            jsonObject = new JSONObject(inp);
            decodedPart = Base64.decode(jsonObject.getString("data"), Base64.DEFAULT);
            decodedSig = Base64.decode(jsonObject.getString("sig"), Base64.DEFAULT);
            // decode payload.part + payload.sig into CiphertextAndTag
            ciphertextAndTag =
                    ByteBuffer.allocate(decodedPart.length + decodedSig.length)
                            .put(decodedPart)
                            .put(decodedSig)
                            .array();
            // The key and IV are passed as the bytes of the decoded native strings, and the last
            // argument is null.
            inp = aesHelper.decrypt(decodeValueK().getBytes(),
                    decodeValueI().getBytes(), ciphertextAndTag, null);
        } catch (Exception ex)
        {
            // on failure "{}" is returned instead of the input
            inp = "{}";
            ex.printStackTrace();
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
