/*
 * Checks that an OkHttp interceptor turns an encrypted reply body into its plaintext and leaves a
 * plain body unchanged. serve runs a local HTTP server that returns a fixed body and fetches it
 * through a client carrying the interceptor. The test builds the encrypted body: AES-CBC
 * ciphertext and its IV, each Base64-encoded inside a JSON envelope, which is itself
 * Base64-encoded.
 */
package com.dravevik.citizen.DataRepository;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The portal replies are decrypted with the key of the app's native library aes_util. */
@RunWith(RobolectricTestRunner.class)
public class DecryptionInterceptorNewTest {

    /**
     * Its 32 ASCII bytes make the cipher below AES-256.
     */
    private static final byte[] KEY = "PortalRepliesKeyStandIn2026#$%^&".getBytes(StandardCharsets.US_ASCII);

    private static String serve(String body) throws Exception {
        // Port 0 lets the system pick a free port, read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DecryptionInterceptorNew()).build();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
            return client.newCall(new Request.Builder().url(url).build()).execute().body().string();
        } finally {
            // Stopping in finally frees the port even when the call throws.
            server.stop(0);
        }
    }

    @Test
    public void encryptedReplyIsDecryptedAndPlainReplyPassesThrough() throws Exception {
        // CBC needs an IV of one AES block, 16 bytes.
        byte[] iv = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        byte[] value = cipher.doFinal("{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
        String envelope = "{\"iv\":\"" + Base64.encodeToString(iv, Base64.NO_WRAP) + "\",\"value\":\""
                + Base64.encodeToString(value, Base64.NO_WRAP) + "\"}";
        String body = Base64.encodeToString(envelope.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        assertEquals("{\"status\":\"ok\"}", serve(body));
        // A body that is not an encrypted envelope must come back as sent.
        assertEquals("plain", serve("plain"));
    }
}
