/*
 * Hybrid encryption. encrypt generates a fresh 256-bit AES key and a 12-byte IV and encrypts the
 * data with AES-GCM. It then wraps the AES key with the recipient's RSA public key under OAEP with
 * SHA-256 and returns all three parts as Base64 strings. The receiver needs the wrapped key, the
 * IV and the ciphertext together to decrypt. parsePublicKey turns a Base64 DER key into the
 * PublicKey that encrypt takes.
 */
package app.security;

import android.os.Build;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class HybridCrypto {

  /**
   * Each value is Base64 without line breaks, then trimmed, so it can be sent as text.
   */
  public static class EncryptedPayload {
    public final String ciphertext;
    public final String wrappedKey;
    public final String iv;

    public EncryptedPayload(RawPayload raw) {
      ciphertext = base64Encode(raw.ciphertext).trim();
      wrappedKey = base64Encode(raw.wrappedKey).trim();
      iv = base64Encode(raw.iv).trim();
    }
  }

  private static class RawPayload {
    public final byte[] ciphertext;
    public final byte[] wrappedKey;
    public final byte[] iv;

    public RawPayload(byte[] ciphertext, byte[] wrappedKey, byte[] iv) {
      this.ciphertext = ciphertext;
      this.wrappedKey = wrappedKey;
      this.iv = iv;
    }
  }

  /**
   * Sets SHA-256 for both the OAEP digest and MGF1 instead of leaving them to provider defaults;
   * the unwrapping side must use the same parameters.
   */
  private static OAEPParameterSpec createOaepParams() {
    return new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
            PSource.PSpecified.DEFAULT);
  }

  public static byte[] wrapKeyWithRsa(SecretKey aesKey, PublicKey publicKey) throws Exception {
    Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
    cipher.init(Cipher.ENCRYPT_MODE, publicKey, createOaepParams());
    // Encrypts the raw key bytes, which are 32 bytes for the 256-bit keys made here.
    return cipher.doFinal(aesKey.getEncoded());
  }

  public static EncryptedPayload encrypt(byte[] data, PublicKey rsaPublicKey) throws Exception {
    SecretKey aesKey = generateAesKey();
    // Each call to encrypt pairs a new key with a new IV.
    byte[] iv = generateIv();
    byte[] ciphertext = encryptAesGcm(data, aesKey, iv);
    byte[] wrappedKey = wrapKeyWithRsa(aesKey, rsaPublicKey);
    return new EncryptedPayload(new RawPayload(ciphertext, wrappedKey, iv));
  }

  public static byte[] encryptAesGcm(byte[] data, SecretKey key, byte[] iv) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
    // The GCM output is the ciphertext followed by the 128-bit tag, so 100 input bytes give 116
    // output bytes.
    return cipher.doFinal(data);
  }

  public static SecretKey generateAesKey() throws NoSuchAlgorithmException {
    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
    keyGenerator.init(256);
    return keyGenerator.generateKey();
  }

  public static byte[] generateIv() {
    // 12 bytes (96 bits) is the standard GCM nonce length.
    byte[] iv = new byte[12];
    try {
      // getInstanceStrong exists only from API 26 (Android O), and any exception it throws falls
      // back to fillSecureRandom.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        SecureRandom.getInstanceStrong().nextBytes(iv);
      } else {
        // Older versions have no strong instance
        fillSecureRandom(iv);
      }
    } catch (Exception e) {
      // Fallback if the strong instance fails
      fillSecureRandom(iv);
    }

    return iv;
  }

  /**
   * Fills the byte array with random values from SHA1PRNG, or from the
   * default SecureRandom if SHA1PRNG is unavailable.
   */
  private static void fillSecureRandom(byte[] iv) {
    try {
      SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
    } catch (NoSuchAlgorithmException e) {
      new SecureRandom().nextBytes(iv);
    }
  }

  public static String base64Encode(byte[] data) {
    return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
  }

  public static PublicKey parsePublicKey(String base64Der) throws Exception {
    // Expects Base64 of an X.509 SubjectPublicKeyInfo encoding; a key that is not RSA makes
    // generatePublic fail.
    byte[] derBytes = Base64.decode(base64Der, Base64.DEFAULT);
    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(derBytes);
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
    return keyFactory.generatePublic(keySpec);
  }
}
