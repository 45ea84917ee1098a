/*
 * Callback that receives the payload once the user accepts the download terms.
 */
package downloads;

public interface TermsListener {
    void onTermsAgreed(Object data);
}
