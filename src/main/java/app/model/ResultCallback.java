/*
 * Callback receiving one result as category, count and string data.
 */
package app.model;

public interface ResultCallback {
    void onResult(int category, int count, String data);
}
