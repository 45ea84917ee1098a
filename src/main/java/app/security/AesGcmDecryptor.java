package app.security;

import com.dravevik.mylibrary.flipview.AEE;

import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmDecryptor {

  private final SecureRandom random;
  private final Provider provider;

  /**
   * One cipher per thread, because a Cipher keeps state between init and doFinal and can't serve
   * two calls at once.
   */
  private ThreadLocal<Cipher> cipherHolder = new ThreadLocal<>();

  /**
   * Parametrized constructor.
   * 
   * @param random random number generator
   * @param provider security provider for the cipher, or null for the default one
   */
  public AesGcmDecryptor(SecureRandom random,
          Provider provider) {
    this.random = random;
    this.provider = provider;
  }

  /**
   * Creates a decryptor with a new secure random number generator and the default provider.
   */
  public AesGcmDecryptor() {
    this(new SecureRandom(), null);
  }

  /**
   * Creates this thread's cipher lazily. A missing algorithm or provider surfaces as
   * IllegalStateException.
   */
  private Cipher getCipher() {
    Cipher cipher = cipherHolder.get();
    if (cipher == null) {
      try {
        cipher = provider != null ? Cipher.getInstance("AES/GCM/NoPadding", provider)
                : Cipher.getInstance("AES/GCM/NoPadding");
      } catch (Exception e) {
        throw new IllegalStateException("could not get cipher instance", e);
      }
      cipherHolder.set(cipher);
      cipher = cipherHolder.get();
    }
    return cipher;
  }

  /**
   * Decrypts the message with AES-GCM and returns it as a string.
   */
  public String decrypt(byte[] cipherKey, byte[] nonce, byte[] message, byte[] associatedData)
          throws AEE {
    try {
      Cipher cipher = getCipher();
      // Re-initialising on every call resets the reused cipher. The message must end with the
      // 16-byte tag that matches the 128-bit tag length.
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cipherKey, "AES"),
              new GCMParameterSpec(128, nonce));
      // Associated data must equal what was used when encrypting, or doFinal fails the tag check.
      if (associatedData != null) {
        cipher.updateAAD(associatedData);
      }
      // The plaintext is turned into text as UTF-8.
      return new String(cipher.doFinal(message), StandardCharsets.UTF_8);
    } catch (Exception e) {
      // Any failure, including a tag mismatch or a missing cipher, is reported as AEE.
      throw new AEE("could not decrypt", e);
    }
  }
}
